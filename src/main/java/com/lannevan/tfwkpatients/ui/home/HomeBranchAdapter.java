package com.lannevan.tfwkpatients.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.List;

/**
 * Recommended departments on the home page: one card (image and name) per department in a
 * horizontal list. HomeFragment opens the department detail on a tap.
 */
public class HomeBranchAdapter extends BaseQuickAdapter<BranchBean, BaseViewHolder> {

    public HomeBranchAdapter(List<BranchBean> data) {
        super(R.layout.item_home_branch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        Glide.with(mContext)
                .load(Constants.getImageUrl(item.getImgUrl()))
                .placeholder(R.mipmap.empty_ico)
                .error(R.mipmap.empty_ico)
                .into(ivImg);
        helper.setText(R.id.tv_name, item.getBranchName());
    }
}
