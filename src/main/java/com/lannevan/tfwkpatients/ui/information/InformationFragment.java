/*
 * Shows a paged news list filtered by a horizontal row of branch tabs. The tab list starts with
 * two fixed entries, the first selected, and branches fetched through NewsP are appended after
 * them. The selected tab decides the branch filter that getData sends with each request. A refresh
 * resets to page 1 and load-more advances the page. onGetNewsList either replaces or extends the
 * list, then ends the matching refresh or load-more state. Tab clicks change the selection and
 * start a new refresh.
 */
package com.lannevan.tfwkpatients.ui.information;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.bean.NewsBranchBean;
import com.lannevan.tfwkpatients.presenter.news.NewsP;
import com.lannevan.tfwkpatients.ui.information.adapter.NewsAdapter;
import com.lannevan.tfwkpatients.ui.information.adapter.NewsTabAdapter;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;

public class InformationFragment extends BaseFragment implements NewsP.OnGetNewsBranchListener, NewsP.OnGetNewsListListener
        , OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsTabAdapter tabAdapter;
    private NewsAdapter newsAdapter;

    private NewsP mNewsP;

    /**
     * Tab clicks, getData and the branch callback all read or change selection through this list.
     */
    private ArrayList<NewsBranchBean> branchList = new ArrayList<>();
    /**
     * Accumulates every page loaded since the last page-1 response.
     */
    private ArrayList<NewsBean> newList = new ArrayList<>();

    /**
     * Page numbers start at 1, and each request asks for size items.
     */
    int page = 1;
    int size = 10;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNewsP = new NewsP(getActivity());
        mNewsP.setOnGetNewsBranchListener(this);
        mNewsP.setOnGetNewsListListener(this);

        // The tabs are set up first so that a selected tab exists when the refresh started by
        // initAdapter asks for data.
        initTabAdapter();
        initAdapter();
        mNewsP.getBranch();
    }

    private void initTabAdapter() {
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.drawable_news_tab_divider));
        rvTab.addItemDecoration(decoration);
        tabAdapter = new NewsTabAdapter(branchList);
        tabAdapter.bindToRecyclerView(rvTab);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only one tab stays selected: every flag is cleared, then the tapped one is set,
            // before the list reloads.
            for (NewsBranchBean bean : branchList) {
                bean.setSelected(false);
            }
            branchList.get(position).setSelected(true);
            tabAdapter.setNewData(branchList);
            // Reloads from page 1 with the new tab's filter through onRefresh.
            refreshLayout.autoRefresh();
        });
        // The two fixed tabs precede any fetched branches, and type 0 is selected by default.
        NewsBranchBean branchBean = new NewsBranchBean();
        branchBean.setBeanType(0);
        branchBean.setSelected(true);
        branchList.add(branchBean);
        NewsBranchBean havePro = new NewsBranchBean();
        havePro.setBeanType(1);
        branchList.add(havePro);
        tabAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMain.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        newsAdapter = new NewsAdapter(newList);
        newsAdapter.bindToRecyclerView(rvMain);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The news id is passed as a string, with the same news type used when listing.
            NewsDetailActivity.forward(getActivity(), String.valueOf(newList.get(position).getId()), NewsType.院内资讯.type);
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_information;
    }

    @Override
    public void onGetNewsBranch(ArrayList<NewsBranchBean> list) {
        // Fetched branches are appended after the two fixed tabs, so the positions of the fixed
        // tabs never change.
        branchList.addAll(list);
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetNewsList(ArrayList<NewsBean> list) {
        // A page-1 result replaces the list. If it is empty, the refresh ends with no more data,
        // so load-more stops firing.
        if (page == 1) {
            newList.clear();
            if (list.isEmpty()) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            // On later pages an empty result ends paging. For example, if page 3 returns nothing,
            // finishLoadMoreWithNoMoreData is called and the list keeps pages 1 and 2.
            if (list.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        newList.addAll(list);
        newsAdapter.setNewData(newList);
        // The empty view appears only when no rows remain after a page-1 replace.
        if (newList.isEmpty()) {
            newsAdapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    private void getData() {
        for (NewsBranchBean bean : branchList) {
            if (bean.isSelected()) {
                // Type 0 sends an empty branch, type 1 sends "0", and a fetched branch sends its
                // own name.
                String branchName = bean.getBeanType() == 0 ? "" :
                        bean.getBeanType() == 1 ? "0" : bean.getBranchName();
                mNewsP.getList("", NewsType.院内资讯.type, page,
                        branchName, size,
                        Constants.userInfo == null ? -1 : Constants.userInfo.getId());
                // Only the first selected tab is used. With no tab selected, no request is sent
                // and the refresh indicator is left running.
                break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page so that onGetNewsList clears the old items.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the first load-more after a refresh asks for
        // page 2.
        page++;
        getData();
    }
}
