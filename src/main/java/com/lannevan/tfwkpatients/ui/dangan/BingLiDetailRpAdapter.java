/*
 * Fills one row per prescription item in a record's detail, showing a numbered index, the name,
 * the specification, the quantity and the usage.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.BingLiRpBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class BingLiDetailRpAdapter extends BaseQuickAdapter<BingLiRpBean.AdviceDetailListBean, BaseViewHolder> {
    public BingLiDetailRpAdapter(List<BingLiRpBean.AdviceDetailListBean> data) {
        super(R.layout.item_bing_li_detail_rp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BingLiRpBean.AdviceDetailListBean item) {
        // The position and 1 are added as numbers before "." is appended, so position 0 gives "1."
        // and position 4 gives "5.".
        helper.setText(R.id.tv_index, helper.getAdapterPosition() + 1 + ".");
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_guige, item.getSpecification());
        helper.setText(R.id.tv_shuliang2, item.getQuantityDesc());
        // Method, dosage and frequency are joined with commas. A null part appears as the text
        // "null".
        helper.setText(R.id.tv_yongfa, item.getMethodDesc() + "," +
                item.getUseNormsDesc() + "," + item.getFrequenceDesc());

    }
}
