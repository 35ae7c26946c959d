/*
 * Lists the selected patient's appointments ready for pick-up and opens the payment screen for a
 * tapped row. Patient selection and refresh work as on the queue screen: the patient comes from
 * Constants.patient or the picker result, and onRefresh stops early without a usable patient ID.
 * Otherwise RegistP fetches the list, and its callback onGetRegistList refills quhaoList and ends
 * the refresh. quhaoList has to mirror the adapter's rows, because the click handler reads from it
 * by position.
 */
package com.lannevan.tfwkpatients.ui.quhao;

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
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.QuHaoBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.presenter.regist.OnGetRegistListListener;
import com.lannevan.tfwkpatients.presenter.regist.RegistP;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.util.ArrayList;

public class QuHaoActivity extends BaseActivity implements OnGetRegistListListener, OnRefreshListener{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_current_person)
    TextView tvCurrentPerson;

    /**
     * Read by position in the item click handler, so it must hold the same rows in the same order
     * as the adapter.
     */
    private ArrayList<QuHaoBean> quhaoList = new ArrayList<>();
    RegistP mRegistP;
    private QuHaoAdapter adapter;
    MyPatientBean patientBean;

    @Override
    public int getLayoutId() {
        // Reuses the queue screen's layout, which supplies the refreshLayout, rv_main and
        // tv_current_person views bound above.
        return R.layout.activity_queue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("预约取号");
        mRegistP = new RegistP(this);
        mRegistP.setOnGetRegistListListener(this);
        adapter = new QuHaoAdapter(quhaoList);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvMain);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the appointment at the tapped position to QuhaoPayActivity, which builds
                // its whole screen from that one bean.
                QuhaoPayActivity.forward(QuHaoActivity.this,quhaoList.get(position));
            }

        });
        // Only pull-down refresh is used, since the list comes whole in one call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);

        patientBean = Constants.patient;
        if (patientBean == null) {
            UIUtils.toastShortMessage("请选择就诊人");
        }else {
            tvCurrentPerson.setText(patientBean.getName());
            // Without a patient the screen waits for a pick and requests nothing.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onGetRegistList(ArrayList<QuHaoBean> list) {
        // Cleared and refilled before the adapter update, so click positions map to the rows now
        // shown.
        quhaoList.clear();
        quhaoList.addAll(list);
        adapter.setNewData(list);
        refreshLayout.finishRefresh();
        if (quhaoList.isEmpty())
            adapter.setEmptyView(R.layout.recycler_empty_view);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (patientBean == null) {
            UIUtils.toastShortMessage("请选择就诊人");
            // These early exits end the refresh themselves, because onGetRegistList is never
            // reached on them.
            refreshLayout.finishRefresh();
        } else if (TextUtils.isEmpty(patientBean.getPatientId())){
            UIUtils.toastShortMessage("就诊人未绑定病案号");
            refreshLayout.finishRefresh();
        } else {
            // Unlike the queue screen, no date is sent, only the patient ID turned into a string
            // by the concatenation.
            mRegistP.getList(patientBean.getPatientId()+"");
        }
    }

    @OnClick(R.id.tv_current_person)
    public void clickPerson(){
        MyPatientActivity.forward(this,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 606 with RESULT_OK is acted on.
        if (requestCode==606&&resultCode== Activity.RESULT_OK){
            MyPatientBean patientBean = (MyPatientBean) data.getSerializableExtra("patient");
            if(patientBean!=null){
                // A patient with no ID is refused, and the current one is kept.
                if (TextUtils.isEmpty(patientBean.getPatientId())){
                    UIUtils.toastShortMessage("就诊人未绑定病案号");
                }else{
                    this.patientBean = patientBean;
                    tvCurrentPerson.setText(patientBean.getName());
                    refreshLayout.autoRefresh();
                }
            }
        }
    }
}
