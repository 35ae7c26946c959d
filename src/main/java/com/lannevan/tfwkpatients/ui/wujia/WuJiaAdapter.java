/*
 * Binds each priced item to a row of the item_wujia layout, filling name, retail price,
 * specification, minimum pack and note text views. The rows come from the list given to the
 * constructor, which WuJiaActivity replaces through setNewData.
 */
package com.lannevan.tfwkpatients.ui.wujia;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.WuJiaBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class WuJiaAdapter extends BaseQuickAdapter<WuJiaBean, BaseViewHolder> {
    public WuJiaAdapter(List<WuJiaBean> data) {
        super(R.layout.item_wujia, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuJiaBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_jiage, item.getRetailPrice());
        helper.setText(R.id.tv_guige, item.getSpecs());
        helper.setText(R.id.tv_danwei, item.getMiniPack());
        helper.setText(R.id.tv_beizhu, item.getNote());
    }
}
