/*
 * Binds each doctor entry to a row of item_doctor_plan. The row shows an avatar loaded with Glide
 * from the address built by Constants.getImageUrl, or an empty avatar when there is no photo. It
 * also shows the name, title, introduction and remaining count, plus one tag per part of the
 * semicolon-separated expert text in a FlowLayout.
 */
package com.lannevan.tfwkpatients.ui.doctorplan;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.DoctorPlanAdditionalProperties1Bean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.Constants;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class DoctorPlanAdapter extends BaseQuickAdapter<DoctorPlanAdditionalProperties1Bean, BaseViewHolder> {
    public DoctorPlanAdapter(List<DoctorPlanAdditionalProperties1Bean> data) {
        super(R.layout.item_doctor_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorPlanAdditionalProperties1Bean item) {
        NiceImageView ivAvatar = helper.getView(R.id.iv_avatar);
        if (!TextUtils.isEmpty(item.getPhotoUrl())) {
            Glide.with(mContext).load(Constants.getImageUrl(item.getPhotoUrl())).into(ivAvatar);
        } else {
            // Rows are recycled, so without this clear a reused row would keep the previous
            // doctor's photo.
            Glide.with(mContext).clear(ivAvatar);
        }
        helper.setText(R.id.tv_name, item.getDoctorName());
        helper.setText(R.id.tv_zhicheng, item.getTitleName());
        helper.setText(R.id.tv_shuoming, item.getIntroduce());
        helper.setText(R.id.tvRemain, "剩余 " + item.getRegistRemain());

        FlowLayout flowLayout = helper.getView(R.id.fl_label);
        // Old tags are removed first for the same recycling reason; otherwise tags from earlier
        // doctors would pile up.
        flowLayout.removeAllViews();
        String expert = item.getExpert();
        if (!TextUtils.isEmpty(expert)) {
            // For example, "a;b" gives two tags. "a;;b" gives three tags with an empty middle one,
            // and a trailing ";" adds no tag because split drops trailing empty strings.
            String[] split = expert.split(";");
            for (String s : split) {
                View view = mLayoutInflater.inflate(R.layout.item_expert, flowLayout, false);
                TextView textView = view.findViewById(R.id.tv);
                textView.setText(s);
                flowLayout.addView(view);
            }
        }
    }
}
