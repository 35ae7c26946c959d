/*
 * Doctor tab of the search screen. It stores the current query and pages through DoctorP results
 * into DoctorAdapter under a SmartRefreshLayout: doSearch sets content and calls autoRefresh,
 * onRefresh resets page to 1, onLoadMore increments it, and onGetDoctorList replaces or appends
 * based on page. The adapter's follow button calls DoctorP.attention. When that succeeds,
 * onAttention reloads from page 1 so the follow state shown is current. setUserVisibleHint runs a
 * search that arrived before the view existed.
 */
package com.lannevan.tfwkpatients.ui.search;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.ui.follow.DoctorAdapter;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;

/**
 * 搜索\医生 Fragment
 */
public class SearchDoctorFragment extends BaseFragment implements SearchControl, DoctorP.OnGetDoctorListListener, OnRefreshLoadMoreListener, DoctorP.OnAttentionListener, DoctorAdapter.OnClickAttentionListener {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    DoctorP mDoctorP;
    private DoctorAdapter adapter;
    private ArrayList<DoctorBean> doctorList = new ArrayList<>();

    /**
     * The page is 1-based. onGetDoctorList reads it to decide whether the reply replaces or
     * extends doctorList.
     */
    int page = 1;
    int size = 10;
    String content = "";

    public static SearchDoctorFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchDoctorFragment f = new SearchDoctorFragment();
        f.setArguments(bundle);
        return f;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDoctorP = new DoctorP(getActivity());
        mDoctorP.setOnGetDoctorListListener(this);
        mDoctorP.setOnAttentionListener(this);

        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMain.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new DoctorAdapter(doctorList);
        adapter.setOnClickAttentionListener(this);
        adapter.bindToRecyclerView(rvMain);

        // position indexes doctorList, the list the adapter shows, to find the doctor id to open.
        adapter.setOnItemClickListener((adapter, view, position) -> DoctorDetailActivity.forward(getActivity(), doctorList.get(position).getDoctorId()));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshLayout stays null until the view exists. When the tab becomes visible with a
        // stored query and no rows, the pending search runs.
        if (doctorList.isEmpty() && isVisibleToUser && refreshLayout != null && !TextUtils.isEmpty(content)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void doSearch(String inputStr) {
        content = inputStr;

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void doCancel() {
        content = "";
        doctorList.clear();
        // doCancel can arrive before initView has created the adapter, so the adapter is updated
        // only when it exists.
        if (adapter != null) {
            adapter.setNewData(doctorList);
        }
    }

    @Override
    public void onGetDoctorList(ArrayList<DoctorBean> list) {
        // For page 1 the list is cleared first. An empty first page ends the refresh with no more
        // data, which also disables load-more.
        if (page == 1) {
            doctorList.clear();
            if (list.isEmpty()) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            // On later pages an empty reply marks the end of the results; otherwise that page's
            // rows are appended after the earlier ones.
            if (list.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        doctorList.addAll(list);

        adapter.setNewData(doctorList);
        // The empty view appears only when no doctor rows remain at all.
        if (doctorList.isEmpty()) {
            adapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_refresh_rv;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is increased before the request, so a reply for page 3 is appended after the
        // rows of pages 1 and 2.
        page++;
        getData();
    }

    private void getData() {
        // Page and size are sent as strings together with the query and the logged-in user's id,
        // so Constants.userInfo must already be set.
        mDoctorP.getList("", "", "", page + "", size + "", "", "", Constants.userInfo.getId() + "", content, "");
    }

    @Override
    public void onAttention() {
        // A full refresh resets page to 1, so after a follow the list shows only its first page
        // again.
        refreshLayout.autoRefresh();
    }

    @Override
    public void OnClickAttention(DoctorBean doctor, int position) {
        // Only the doctor id is sent; the updated follow state comes back through the onAttention
        // reload.
        mDoctorP.attention(doctor.getDoctorId());
    }
}
