/*
 * Lists the current patient's ReportJCBean reports and reloads them through ReportP whenever the
 * date filter changes. initView builds the adapter over dataList and wires the row click, the
 * filter listener and the presenter. It then calls onFilterChange(null) so the first load uses the
 * default range. ReportP answers through OnGetReportJCList, which refills dataList. A tapped row
 * opens ReportDetailJYUI with that row's sheet id under the key "id".
 */
package com.lannevan.tfwkpatients.ui.dangan.report;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.bean.ReportJCBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.presenter.report.OnGetReportJCListListener;
import com.lannevan.tfwkpatients.presenter.report.ReportP;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.view.DateFilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查报告
 */

public class JianChaFragment extends BaseFragment implements OnGetReportJCListListener, DateFilterView.OnFilterChangeListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_main)
    RecyclerView rv;

    @BindView(R.id.filterView)
    DateFilterView filterView;

    ReportJCAdapter adapter;
    ReportP mReportP;

    public static JianChaFragment newInstance() {
        Bundle args = new Bundle();
        JianChaFragment fragment = new JianChaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hospital_health_report;
    }

    /**
     * Backing list given to the adapter when it is built. The click handler indexes it by adapter
     * position, so it must hold the rows in the order they are shown.
     */
    List<ReportJCBean> dataList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ReportJCAdapter(dataList);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getSheetId());
                IntentUtils.startActivity(getActivity(), ReportDetailJYUI.class, bundle);
            }
        });
        filterView.setOnFilterChangeListener(this);
        // The presenter and its listener must exist before the onFilterChange call below, because
        // that call sends the first request.
        mReportP = new ReportP(getActivity());
        mReportP.setOnGetReportJCListListener(this);
        onFilterChange(null);
    }

    @Override
    public void OnGetReportJCList(ArrayList<ReportJCBean> result) {
        // Clearing before addAll replaces the rows instead of appending, so each response shows
        // only its own reports. A null result would throw at addAll.
        dataList.clear();
        dataList.addAll(result);
        adapter.setNewData(dataList);
    }

    @Override
    public void onFilterChange(DateFilterView.FilterEnum filter) {
        // Null, as passed by initView, selects the 近一个月 range; any other filter sends its own
        // enName. The patient id is turned into a string by concatenating it with "".
        if (filter == null)
            mReportP.getReportCheckList(Constants.patient.getPatientId() + "", DateFilterView.FilterEnum.近一个月.enName);
        else
            mReportP.getReportCheckList(Constants.patient.getPatientId() + "", filter.enName);
    }
}
