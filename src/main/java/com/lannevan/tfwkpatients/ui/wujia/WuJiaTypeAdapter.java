/*
 * Binds each cost type dictionary entry to a one-text row of the item_costtype layout showing its
 * name, forming the type dropdown in WuJiaActivity.
 */
package com.lannevan.tfwkpatients.ui.wujia;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;

import java.util.List;

public class WuJiaTypeAdapter extends BaseQuickAdapter<HisdictBean, BaseViewHolder> {
    public WuJiaTypeAdapter(List<HisdictBean> data) {
        super(R.layout.item_costtype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisdictBean item) {
        helper.setText(R.id.tv, item.getName());
    }
}
