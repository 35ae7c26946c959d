/*
 * Connects OrderPayFragment's three view fields to the views of its inflated layout and releases
 * them again. The constructor looks up each view by id and expected type, and an exception is
 * thrown if one is absent. unbind may run only once, and it nulls the fields so the fragment no
 * longer holds the views.
 */
package com.lannevan.tfwkpatients.ui.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  public OrderPayFragment_ViewBinding(OrderPayFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.online_guahao_order_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any second unbind call throw.
    this.target = null;

    target.recyclerview = null;
    target.mPtrFrame = null;
    target.txt_tips = null;
  }
}
