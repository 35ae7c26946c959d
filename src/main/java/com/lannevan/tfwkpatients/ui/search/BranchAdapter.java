/*
 * Fills each row of the branch search list from a BranchBean: a Glide-loaded image, the branch
 * name and an indented remark.
 */
package com.lannevan.tfwkpatients.ui.search;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.List;

public class BranchAdapter extends BaseQuickAdapter<BranchBean, BaseViewHolder> {

    public BranchAdapter(List<BranchBean> data) {
        super(R.layout.item_branch_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBean item) {
        // The stored image path goes through Constants.getImageUrl first, and Glide loads the
        // result into iv_img with the adapter's context.
        Glide.with(mContext).load(Constants.getImageUrl(item.getImgUrl())).into((ImageView)helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_name,item.getBranchName());
        // The remark is prefixed with five full-width spaces, which indent its first line in the
        // row.
        helper.setText(R.id.tv_shuoming,"　　　　　"+item.getRemark());
    }
}
