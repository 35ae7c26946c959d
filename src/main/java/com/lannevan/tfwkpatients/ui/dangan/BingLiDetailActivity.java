/*
 * Shows the prescriptions for one medical record. It reads the "adviceIds" and "fileUrl" extras
 * that BingLiActivity sets when a row is tapped. The presenter is asked for the prescriptions of
 * those ids, and its callback onGetBingLiDetail appends them to the list behind the adapter.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.BingLiRpBean;
import com.lannevan.tfwkpatients.presenter.bingli.BingLiP;
import com.lannevan.tfwkpatients.presenter.bingli.OnGetBingLiDetailListener;

import java.util.ArrayList;

public class BingLiDetailActivity extends BaseActivity implements OnGetBingLiDetailListener {

    @BindView(R.id.rv_main)
    RecyclerView rv_main;

    String adviceIds;
    String fileUrl;
    BingLiP bingLiP;

    BingLiDetailAdapter adapter;

    ArrayList<BingLiRpBean> dataList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("处方详情");
        // Both values come only from the launching intent. If an extra is absent, its field is
        // null.
        adviceIds = getIntent().getStringExtra("adviceIds");
        fileUrl = getIntent().getStringExtra("fileUrl");

        // The adapter is given fileUrl together with the shared dataList. Later results are added
        // to that same list.
        adapter = new BingLiDetailAdapter(fileUrl, dataList);
        rv_main.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rv_main);

        bingLiP = new BingLiP(this);
        // The listener is registered before the request is sent, so the result can be delivered to
        // this activity.
        bingLiP.setOnGetBingLiDetailListener(this);

        bingLiP.getRecordPrescriptions(adviceIds);
    }

    @Override
    public void onGetBingLiDetail(ArrayList<BingLiRpBean> result) {
        // Results are appended, not replacing the list. Each response adds its rows to whatever is
        // already shown.
        dataList.addAll(result);
        adapter.setNewData(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_li_detail;
    }
}
