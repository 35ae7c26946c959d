/*
 * Shows today's queue entries for the selected patient in a pull-to-refresh list. The patient
 * starts as the shared Constants.patient. initView wires the presenter, adapter and refresh
 * layout, then starts a refresh only when a patient is present. Each refresh either stops at once,
 * when there is no patient or the patient has no ID, or asks QueueP for today's list; the callback
 * onGetQueueList then fills the list and ends the refresh. Tapping the patient name opens the
 * patient picker, and a picked patient with an ID replaces patientBean and triggers a new refresh.
 */
package com.lannevan.tfwkpatients.ui.queue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.QueueBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.presenter.queue.OnGetQueueListListener;
import com.lannevan.tfwkpatients.presenter.queue.QueueP;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class QueueActivity extends BaseActivity implements OnGetQueueListListener, OnRefreshListener{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_current_person)
    TextView tvCurrentPerson;

    /**
     * Backing list given to the adapter at construction; onGetQueueList refills it with each new
     * result.
     */
    private ArrayList<QueueBean> queueList = new ArrayList<>();
    private QueueP mQueueP;
    private QueueAdapter queueAdapter;
    MyPatientBean patientBean;
    /**
     * Formats the request date as a four-digit year, two-digit month and two-digit day joined by
     * dashes.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getLayoutId() {
        return R.layout.activity_queue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("排队叫号");
        mQueueP = new QueueP(this);
        // The listener must be in place before autoRefresh below, which leads to onRefresh and a
        // presenter request whose result comes back through it.
        mQueueP.setOnGetQueueListListener(this);
        queueAdapter = new QueueAdapter(queueList);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        queueAdapter.bindToRecyclerView(rvMain);
        queueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
        // Only pull-down refresh is used, since the whole list arrives in one call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        patientBean = Constants.patient;
        if (patientBean == null) {
            ToastUtil.toastShortMessage("请选择就诊人");
        }else {
            tvCurrentPerson.setText(patientBean.getName());
            // With no patient nothing is requested, and the list stays empty until a patient is
            // picked.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onGetQueueList(ArrayList<QueueBean> list) {
        // The new result is copied into queueList before the same list is handed to the adapter.
        queueList.clear();
        queueList.addAll(list);
        queueAdapter.setNewData(list);
        // Ends the spinner started by onRefresh or autoRefresh.
        refreshLayout.finishRefresh();
        // The empty-view layout is attached only when the result has no rows.
        if (queueList.isEmpty())
            queueAdapter.setEmptyView(R.layout.recycler_empty_view);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (patientBean == null) {
            ToastUtil.toastShortMessage("请选择就诊人");
            // Each early exit must end the refresh itself, because only the presenter path reaches
            // onGetQueueList.
            refreshLayout.finishRefresh();
        } else if (TextUtils.isEmpty(patientBean.getPatientId())){
            UIUtils.toastShortMessage("就诊人未绑定病案号");
            refreshLayout.finishRefresh();
        } else {
            // Sends the patient ID and today's date formatted by sdf, so only the current day's
            // entries are requested.
            mQueueP.list(patientBean.getPatientId(),sdf.format(new Date(System.currentTimeMillis())));
        }
    }

    @OnClick(R.id.tv_current_person)
    public void clickPerson(){
        MyPatientActivity.forward(this,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 606 with RESULT_OK is handled; any other result leaves the current
        // patient unchanged.
        if (requestCode==606&&resultCode== Activity.RESULT_OK){
            MyPatientBean patientBean = (MyPatientBean) data.getSerializableExtra("patient");
            if(patientBean!=null){
                // A picked patient without an ID is rejected and the previous patient stays, so
                // this path never hands onRefresh an empty ID.
                if (TextUtils.isEmpty(patientBean.getPatientId())){
                    UIUtils.toastShortMessage("就诊人未绑定病案号");
                }else{
                    this.patientBean = patientBean;
                    tvCurrentPerson.setText(patientBean.getName());
                    // autoRefresh runs through onRefresh, which reads the patientBean field that
                    // was just replaced.
                    refreshLayout.autoRefresh();
                }
            }
        }
    }
}
