package com.lannevan.tfwkpatients.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.List;

/**
 * Recommended doctors on the home page: one card (photo, name, title, department) per doctor in a
 * horizontal list. HomeFragment opens the doctor detail on a tap.
 */
public class HomeDoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    public HomeDoctorAdapter(List<DoctorBean> data) {
        super(R.layout.item_home_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext)
                .load(Constants.getImageUrl(item.getPhotoUrl()))
                .placeholder(R.mipmap.ic_avatar_doctor3)
                .error(R.mipmap.ic_avatar_doctor3)
                .into(ivAvatar);
        helper.setText(R.id.tv_name, item.getDoctorName());
        helper.setText(R.id.tv_zhicheng, item.getTitleName());
        helper.setText(R.id.tv_keshi, item.getBranchName());
    }
}
