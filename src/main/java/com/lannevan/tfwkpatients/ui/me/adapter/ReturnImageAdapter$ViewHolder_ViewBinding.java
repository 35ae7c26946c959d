/*
 * Connects ReturnImageAdapter.ViewHolder's iv_cover field to its view and clears it again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class ReturnImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReturnImageAdapter.ViewHolder target;

    public ReturnImageAdapter$ViewHolder_ViewBinding(ReturnImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the source view has no iv_cover child of ImageView type.
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReturnImageAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_cover = null;
    }
}
