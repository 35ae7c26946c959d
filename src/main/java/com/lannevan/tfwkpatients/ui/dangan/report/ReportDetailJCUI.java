/*
 * Shows one ReportJYBean report fetched by the id in the launching intent, with header fields in
 * tv1–tv6 and the per-item results in a list. initView sets up the list adapter and the presenter
 * and then requests the report. OnGetReportJYDetail fills the views and keeps the file URL. The
 * iv_share button later hands that URL to showPic.
 */
package com.lannevan.tfwkpatients.ui.dangan.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.ReportJYBean;
import com.lannevan.tfwkpatients.presenter.report.OnGetReportJYDetailListener;
import com.lannevan.tfwkpatients.presenter.report.ReportP;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailJCUI extends BaseActivity implements OnGetReportJYDetailListener {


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
    @BindView(R.id.rv)
    RecyclerView rv;

    private String id;

    ReportP mReportP;
    /**
     * Null until the detail response arrives. While it is null or empty, the share button shows a
     * toast instead.
     */
    private String picUrl;
    List<ReportJYBean.ExamItemInfoListBean> zhibiaoList = new ArrayList<>();
    CommonAdapter<ReportJYBean.ExamItemInfoListBean> zhibiaoAdapter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("报告单详情");
        // The intent must carry extras holding an "id" string; JianYanFragment passes the exam id.
        // Without extras, getExtras() returns null and this line throws.
        id = getIntent().getExtras().getString("id");
        zhibiaoAdapter = new CommonAdapter<ReportJYBean.ExamItemInfoListBean>(this, R.layout.item_hospital_report_jczb, zhibiaoList) {
            @Override
            protected void convert(ViewHolder holder, ReportJYBean.ExamItemInfoListBean item, int position) {
                holder.setText(R.id.tv_name, item.getLabRepItemName())
                        .setText(R.id.tv_fanwei, "参考范围：" + item.getLabContextstr());
                // Units are appended only when present. For example, result 5.2 with units mmol/L
                // shows "5.2/ mmol/L", while empty units show just "5.2".
                if (TextUtils.isEmpty(item.getLabRepUnits())) {
                    holder.setText(R.id.tv_val, "" + item.getLabRepResult());
                } else {
                    holder.setText(R.id.tv_val, item.getLabRepResult() + "/ " + item.getLabRepUnits());
                }
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(zhibiaoAdapter);
        // The listener is set before getReportTest so the presenter can report back through
        // OnGetReportJYDetail.
        mReportP = new ReportP(this);
        mReportP.setOnGetReportJYDetailListener(this);
        mReportP.getReportTest(id);
    }

    @OnClick(R.id.iv_share)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(picUrl)) {
            List<String> list = new ArrayList<>();
            list.add(picUrl);
            showPic(list, 0);
        } else {
            ToastUtil.toastShortMessage("暂无报告哦~");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_report_detail_jc;
    }

    @Override
    public void OnGetReportJYDetail(ReportJYBean bean) {
        tv1.setText("申请科室：" + bean.getApplyBranchName());
        tv2.setText("检验内容：" + bean.getExamName());
        tv3.setText("就诊人员：" + bean.getPatientName() + " " + bean.getPatientSex() + " " + bean.getAge());
        picUrl = bean.getFileUrl();
        // Only the label is written; no bean field fills this row.
        tv4.setText("标本种类：");
        tv5.setText("采样时间：" + bean.getReportDate());
        tv6.setText("检验时间：" + bean.getExamDate());
//        设置表格数据
        if (bean.getExamItemInfoList() != null && bean.getExamItemInfoList().size() > 0) {
            zhibiaoList.clear();
            zhibiaoList.addAll(bean.getExamItemInfoList());
            zhibiaoAdapter.notifyDataSetChanged();
        }
    }
}
