/*
 * Supplies item_look_details_1 rows for a list of strings. convert sets nothing, so each row shows
 * the layout as inflated.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;

import java.util.List;

public class OrderDetailsAdapter_1 extends BaseQuickAdapter<String, BaseViewHolder> {


    public OrderDetailsAdapter_1(List<String> data) {
        super(R.layout.item_look_details_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
