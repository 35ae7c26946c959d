package com.lannevan.tfwkpatients.ui.follow;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.List;

/**
 * Doctor row: photo, name, title, department, specialties and a follow/unfollow button. The
 * button label follows isAttention ("Y" = followed); a tap is handed to OnClickAttentionListener,
 * which sends the toggle and reloads the list.
 */
public class DoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    private OnClickAttentionListener onClickAttentionListener;

    public DoctorAdapter(List<DoctorBean> data) {
        super(R.layout.item_doctor, data);
    }

    public void setOnClickAttentionListener(OnClickAttentionListener onClickAttentionListener) {
        this.onClickAttentionListener = onClickAttentionListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DoctorBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext)
                .load(Constants.getImageUrl(item.getPhotoUrl()))
                .placeholder(R.mipmap.ic_avatar_doctor3)
                .error(R.mipmap.ic_avatar_doctor3)
                .into(ivAvatar);
        helper.setText(R.id.tv_name, item.getDoctorName());
        helper.setText(R.id.tv_zhicheng, item.getTitleName());
        helper.setText(R.id.tv_keshi, item.getBranchName());
        // Specialties come ";"-separated, as on the detail screen; shown here on one line.
        String expert = item.getExpert();
        helper.setText(R.id.tv_shanchang, "擅长：" + (TextUtils.isEmpty(expert) ? "" : expert.replace(";", "、")));

        TextView tvAttention = helper.getView(R.id.tv_attention);
        // Same rule as the detail screen: "Y" in any case means followed.
        if ("Y".equalsIgnoreCase(item.getIsAttention())) {
            tvAttention.setText("已关注");
            tvAttention.setTextColor(0xFF999999);
        } else {
            tvAttention.setText("+ 关注");
            tvAttention.setTextColor(0xFF507CEA);
        }
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAttentionListener != null) {
                    onClickAttentionListener.OnClickAttention(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickAttentionListener {
        void OnClickAttention(DoctorBean doctor, int position);
    }
}
