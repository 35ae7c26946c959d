/*
 * Connects three views from the given root to the fields of an AllOrderHSFragment and later
 * disconnects them. The constructor looks up each id and fails if a view is missing or of the
 * wrong type.
 */
package com.lannevan.tfwkpatients.ui.hs.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllOrderHSFragment_ViewBinding implements Unbinder {
  private AllOrderHSFragment target;

  public AllOrderHSFragment_ViewBinding(AllOrderHSFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.online_guahao_order_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderHSFragment target = this.target;
    // A second unbind throws because target was cleared the first time. Afterwards the fragment's
    // view fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.txt_tips = null;
    target.mPtrFrame = null;
  }
}
