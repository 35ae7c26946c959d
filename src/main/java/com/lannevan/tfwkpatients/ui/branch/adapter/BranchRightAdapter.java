/*
 * Renders the right column of sub-branches with fixed styling: the check icon is always hidden,
 * and every row has color_666666 text on colorwhite, so no row looks selected.
 */
package com.lannevan.tfwkpatients.ui.branch.adapter;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class BranchRightAdapter extends BaseQuickAdapter<BranchBean, BaseViewHolder> {

    public BranchRightAdapter(List<BranchBean> data) {
        // Reuses the left column's item layout, so that layout must provide the tv_name,
        // iv_selected and rootView ids used in convert.
        super(R.layout.item_branch_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBean item) {
        helper.setText(R.id.tv_name,item.getBranchName());
        helper.setVisible(R.id.iv_selected,false);
        helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.color_666666));
        helper.setBackgroundColor(R.id.rootView,mContext.getResources().getColor(R.color.colorwhite));
    }
}
