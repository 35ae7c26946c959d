/*
 * Connects OrderCompletedFragment's three view fields to views in its inflated layout, and later
 * clears them. The constructor finds each view by id and casts it to the field's type, failing if
 * a view is missing. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.lannevan.tfwkpatients.ui.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderCompletedFragment_ViewBinding implements Unbinder {
    private OrderCompletedFragment target;

    public OrderCompletedFragment_ViewBinding(OrderCompletedFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.online_guahao_order_recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderCompletedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.mPtrFrame = null;
        target.txt_tips = null;
    }
}
