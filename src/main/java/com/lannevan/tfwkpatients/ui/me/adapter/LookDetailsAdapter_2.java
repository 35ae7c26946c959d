/*
 * Inflates item_look_details_2 for each string in its list. convert binds nothing, so every row
 * shows the layout exactly as inflated.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;

import java.util.List;

/**
 * 查看详情
 */
public class LookDetailsAdapter_2 extends BaseQuickAdapter<String,BaseViewHolder> {

    public LookDetailsAdapter_2(List<String > data) {
        super(R.layout.item_look_details_2,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
