/*
 * Shows the chosen patient's medical-record list for a date range and opens a detail screen when a
 * row is tapped. initView sets up the filter view, the adapter and the presenter, and then starts
 * the first load through onFilterChange with the one-month filter. Each filter change clears the
 * list and asks the presenter for new records. The presenter then calls back onGetBingLiList,
 * which appends the results and refreshes the adapter.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.BingLiBean;
import com.lannevan.tfwkpatients.presenter.bingli.BingLiP;
import com.lannevan.tfwkpatients.presenter.bingli.OnGetBingLiListListener;
import com.lannevan.tfwkpatients.ui.dangan.adapter.BingLiAdapter;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.view.DateFilterView;

import java.util.ArrayList;

public class BingLiActivity extends BaseActivity implements DateFilterView.OnFilterChangeListener, OnGetBingLiListListener {

    @BindView(R.id.filterView)
    DateFilterView filterView;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    BingLiAdapter adapter;
    BingLiP mBingLiP;
    /**
     * This is the adapter's backing list. It is cleared and refilled in place but never replaced,
     * and the row-click handler reads from it by position.
     */
    ArrayList<BingLiBean> dataList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("病历资料");
        filterView.setOnFilterChangeListener(this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BingLiAdapter(dataList);
        adapter.bindToRecyclerView(rvMain);

        // The "adviceIds" and "fileUrl" extra keys must match the keys BingLiDetailActivity reads
        // with getStringExtra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(this, BingLiDetailActivity.class)
                    .putExtra("adviceIds", dataList.get(position).getAdviceIds())
                    .putExtra("fileUrl", dataList.get(position).getFileUrl())
            );
        });

        mBingLiP = new BingLiP(this);
        mBingLiP.setOnGetBingLiListListener(this);

        // The first load uses the same path as a user's filter change. It has to come after
        // mBingLiP is created, because onFilterChange calls it.
        onFilterChange(DateFilterView.FilterEnum.近一个月);
    }

    @Override
    public void onFilterChange(DateFilterView.FilterEnum filter) {
        // Clearing the list before the request removes the rows of the previous range while the
        // new ones load.
        dataList.clear();
        adapter.setNewData(dataList);
        // Constants.patient must not be null here. DangAnActivity opens this screen only after
        // checking that a patient with an id is chosen. The id is turned into a String by
        // appending an empty string.
        mBingLiP.getRecordCasesList(Constants.patient.getPatientId() + "", filter.enName);
    }

    @Override
    public void onGetBingLiList(ArrayList<BingLiBean> result) {
        dataList.addAll(result);
        adapter.setNewData(dataList);
        // The empty view is set only when the list is still empty after a response has arrived.
        if (dataList.isEmpty()) {
            adapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_li;
    }
}
