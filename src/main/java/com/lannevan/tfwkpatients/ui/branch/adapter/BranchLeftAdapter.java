/*
 * Renders the left column of top-level branches, showing each entry's name and styling the row
 * from its selected flag, which BranchSelectActivity keeps set on one row.
 */
package com.lannevan.tfwkpatients.ui.branch.adapter;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.util.List;

public class BranchLeftAdapter extends BaseQuickAdapter<BranchBean, BaseViewHolder> {

    public BranchLeftAdapter(List<BranchBean> data) {
        super(R.layout.item_branch_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBean item) {
        helper.setText(R.id.tv_name,item.getBranchName());
        // The selected flag drives the icon through setGone. Selected rows get color_507CEA text
        // on colorwhite, and other rows get color_666666 text on colorF9F9F9.
        helper.setGone(R.id.iv_selected,item.isSelected());
        helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(item.isSelected()?R.color.color_507CEA:R.color.color_666666));
        helper.setBackgroundColor(R.id.rootView,mContext.getResources().getColor(item.isSelected()?R.color.colorwhite:R.color.colorF9F9F9));
    }
}
