package com.lannevan.tfwkpatients.ui.dangan;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.BingLiRpBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * One prescription per row: patient, department, doctor, date, complaint and diagnosis, then its
 * medicine lines (Rp) through BingLiDetailRpAdapter. The record's file (fileUrl, given by the
 * list screen) is shown as an image at the foot of each prescription; it is hidden when empty.
 */
public class BingLiDetailAdapter extends BaseQuickAdapter<BingLiRpBean, BaseViewHolder> {
    private String fileUrl;

    public BingLiDetailAdapter(String fileUrl, List<BingLiRpBean> data) {
        super(R.layout.item_bing_li_detail, data);
        this.fileUrl = fileUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, BingLiRpBean item) {
        helper.setText(R.id.tv_code, "No：" + item.getHistoryId());
        helper.setText(R.id.tv_name, item.getPatientName());
        helper.setText(R.id.tv_gender, item.getGender());
        helper.setText(R.id.tv_birthday, item.getBirthday());
        helper.setText(R.id.tv_feibie, item.getPatientTypeName());
        helper.setText(R.id.tv_keshi, item.getBranchName());
        helper.setText(R.id.tv_doctor, item.getDoctorName());
        helper.setText(R.id.tv_date, item.getAdviceDate());
        helper.setText(R.id.tv_miaoshu, item.getIllDescription());
        helper.setText(R.id.tv_zhenduan, item.getDiagnosis());

        RecyclerView rvRp = helper.getView(R.id.rv_rp);
        // The detail list may be absent; an empty list is bound then, so a recycled row never
        // keeps another prescription's lines.
        List<BingLiRpBean.AdviceDetailListBean> details = item.getAdviceDetailList() == null
                ? new ArrayList<BingLiRpBean.AdviceDetailListBean>() : item.getAdviceDetailList();
        BingLiDetailRpAdapter rpAdapter = new BingLiDetailRpAdapter(details);
        rvRp.setLayoutManager(new LinearLayoutManager(mContext));
        rpAdapter.bindToRecyclerView(rvRp);

        ImageView ivFile = helper.getView(R.id.iv_file);
        if (TextUtils.isEmpty(fileUrl)) {
            ivFile.setVisibility(View.GONE);
        } else {
            ivFile.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Constants.getImageUrl(fileUrl)).into(ivFile);
        }
    }
}
