/*
 * Shows one ReportJCBean report fetched by the id in the launching intent. Its fields go to the
 * labelled rows tv1–tv6 and tv16–tv19 and to the unlabelled rows tv11–tv15. initView registers
 * this activity as ReportP's listener and then asks for the report. OnGetReportJCDetail fills the
 * views and keeps the file URL that the iv_share button opens.
 */
package com.lannevan.tfwkpatients.ui.dangan.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.ReportJCBean;
import com.lannevan.tfwkpatients.presenter.report.OnGetReportJCDetailListener;
import com.lannevan.tfwkpatients.presenter.report.ReportP;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailJYUI extends BaseActivity implements OnGetReportJCDetailListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.vi_yulan)
    ImageView viYulan;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.tv16)
    TextView tv16;
    @BindView(R.id.tv17)
    TextView tv17;
    @BindView(R.id.tv18)
    TextView tv18;
    @BindView(R.id.tv19)
    TextView tv19;

    private String id;

    ReportP mReportP;
    /**
     * Set from the response. Until then, or when the report has no file, the share button only
     * shows a toast.
     */
    private String picUrl;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("报告单详情");
        // Needs intent extras with an "id" string; JianChaFragment passes the sheet id. With no
        // extras this line throws a NullPointerException.
        id=getIntent().getExtras().getString("id");
        mReportP=new ReportP(this);
        mReportP.setOnGetReportJCDetailListener(this);
        mReportP.getReportCheck(id);
    }

    @OnClick(R.id.iv_share)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(picUrl)) {
            List<String> list = new ArrayList<>();
            list.add(picUrl);
            // The single URL is passed as a one-element list starting at index 0.
            showPic(list, 0);
        } else {
            ToastUtil.toastShortMessage("暂无报告哦~");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_report_detail_jy;
    }

    @Override
    public void OnGetReportJCDetail(ReportJCBean bean) {
        picUrl=bean.getFileUrl();
        tv1.setText("申请科室："+bean.getApplyBranchName());
        tv2.setText("检验内容："+bean.getItemName());
        tv3.setText("就诊人员："+bean.getPatientName()+" "+bean.getPatientSex()+" "+bean.getAge());
        // tv4 and tv18 both show the report date, under different labels.
        tv4.setText("医嘱时间："+bean.getReportDate());
        tv5.setText("检查时间："+bean.getCheckDate());
        // The sheet id and the values in tv11–tv15 are set without a label prefix.
        tv6.setText(bean.getSheetId());
        tv11.setText(bean.getClinicalDiagnosis());
        tv12.setText(bean.getItemName());
        tv13.setText(bean.getMethod());
        tv14.setText(bean.getDescription());
        tv15.setText(bean.getDiagnosis());
        tv16.setText("报告医师："+bean.getReportDoctorName());
        tv17.setText("审核医生："+bean.getConfirmDoctorName());
        tv18.setText("报告日期："+bean.getReportDate());
        tv19.setText("审核时间："+bean.getConfirmDate());
    }
}
