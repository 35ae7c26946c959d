/*
 * Branch tab of the search screen. It stores the current query and pages through BranchP results
 * into BranchAdapter under a SmartRefreshLayout. doSearch sets content and calls autoRefresh,
 * which leads to onRefresh, resets page to 1 and calls getData. Load-more increments page before
 * requesting. onGetBranchList uses page to decide whether to replace or append the results.
 * setUserVisibleHint covers a search that arrived before the view existed.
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
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.presenter.branch.BranchP;
import com.lannevan.tfwkpatients.presenter.branch.OnBranchListListener;
import com.lannevan.tfwkpatients.ui.branch.BranchDetailActivity;

import java.util.ArrayList;

/**
 * 搜索\科室 Fragment
 */
public class SearchBranchFragment extends BaseFragment implements SearchControl ,OnBranchListListener,OnRefreshLoadMoreListener {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BranchP mBranchP;
    private BranchAdapter branchAdapter;
    private ArrayList<BranchBean> branchList = new ArrayList<>();

    /**
     * The page is 1-based. It is reset on refresh, increased on load-more, and read when results
     * arrive to choose between replacing and appending.
     */
    int page = 1;
    int size = 10;
    /**
     * An empty content means no search has been made, which keeps the visibility hook from loading
     * anything.
     */
    String content = "";

    public static SearchBranchFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchBranchFragment f = new SearchBranchFragment();
        f.setArguments(bundle);
        return f;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBranchP = new BranchP(getActivity());
        mBranchP.setOnBranchListListener(this);

        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMain.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        branchAdapter = new BranchAdapter(branchList);
        branchAdapter.bindToRecyclerView(rvMain);

        // position indexes branchList, the same list the adapter shows, so the tapped row maps to
        // its branch id.
        branchAdapter.setOnItemClickListener((adapter, view, position) -> BranchDetailActivity.forward(getActivity(), branchList.get(position).getBranchId()));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshLayout is null until the view is created. When the tab becomes visible with a
        // stored query but no results yet, the deferred search runs here.
        if (branchList.isEmpty() && isVisibleToUser && refreshLayout != null && !TextUtils.isEmpty(content)) {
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
        branchList.clear();
        // Passing the emptied list makes the adapter show no rows.
        branchAdapter.setNewData(branchList);
    }

    private void getData() {
        // The query is sent with two empty filter strings and the current page and size.
        mBranchP.getList(content, "", "", page, size);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is increased before the request is sent. Replies for page 2 and later are
        // appended.
        page++;
        getData();
    }

    @Override
    public void onGetBranchList(ArrayList<BranchBean> list) {
        // An empty first page ends the refresh with no more data, so load-more stops. For example,
        // page 2 returning 10 rows gives 20 shown, and an empty page 3 ends load-more.
        if (page == 1) {
            branchList.clear();
            if (list.isEmpty()) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (list.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        branchList.addAll(list);

        branchAdapter.setNewData(branchList);
        // The empty view is set only when the whole list, not just the latest page, has no rows.
        if (branchList.isEmpty()) {
            branchAdapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_refresh_rv;
    }

}
