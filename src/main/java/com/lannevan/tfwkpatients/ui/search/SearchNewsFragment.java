/*
 * Shows hospital news results for a search query in a paged, pull-to-refresh list. A query arrives
 * through doSearch, is stored in content and starts an auto refresh. The refresh layout then calls
 * onRefresh or onLoadMore, which set page and ask NewsP for that page. NewsP answers through
 * onGetNewsList, which merges the page into newList and ends the refresh or load-more animation.
 * newList is the same list the adapter holds, so the click handler can index it by position.
 * initView must run before any fetch, because it creates the presenter and registers the
 * listeners.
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
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.presenter.news.NewsP;
import com.lannevan.tfwkpatients.ui.information.NewsDetailActivity;
import com.lannevan.tfwkpatients.ui.information.NewsType;
import com.lannevan.tfwkpatients.ui.information.adapter.NewsAdapter;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;

/**
 * 医院资讯搜索
 */
public class SearchNewsFragment extends BaseFragment implements SearchControl, NewsP.OnGetNewsListListener, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    private NewsP mNewsP;
    private NewsAdapter newsAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter from initView onward, so every change here must be followed by
     * setNewData to redraw.
     */
    private ArrayList<NewsBean> newList = new ArrayList<>();

    /**
     * Page sent with the next request, starting at 1. onRefresh resets it and onLoadMore
     * increments it, so after two load-mores getData sends page 3 with size 10.
     */
    int page = 1;
    int size = 10;
    /**
     * Current query. Empty means no search is active, and setUserVisibleHint then skips the auto
     * refresh.
     */
    String content = "";

    public static SearchNewsFragment newInstance() {
        Bundle args = new Bundle();
        SearchNewsFragment fragment = new SearchNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_refresh_rv;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNewsP = new NewsP(getActivity());
        mNewsP.setOnGetNewsListListener(this);

        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMain.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        newsAdapter = new NewsAdapter(newList);
        newsAdapter.bindToRecyclerView(rvMain);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsDetailActivity.forward(getActivity(), String.valueOf(newList.get(position).getId()), NewsType.院内资讯.type);
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts a search when the fragment becomes visible with a stored query and no results
        // yet, such as when doSearch ran before the view existed. The null check covers calls made
        // before the view is bound.
        if (newList.isEmpty() && isVisibleToUser && refreshLayout != null && !TextUtils.isEmpty(content)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void doSearch(String content) {
        this.content = content;
        // autoRefresh leads to onRefresh, which resets page to 1 before fetching. If the view is
        // not bound yet, the query is kept for setUserVisibleHint.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void doCancel() {
        content = "";
        newList.clear();
        if (newsAdapter != null) {
            newsAdapter.setNewData(newList);
        }
    }

    @Override
    public void onGetNewsList(ArrayList<NewsBean> list) {
        // Page 1 replaces the list and ends the pull-to-refresh, while later pages append and end
        // the load-more. An empty page is marked as no more data, which stops further load
        // requests.
        if (page == 1) {
            newList.clear();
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
        newList.addAll(list);
        newsAdapter.setNewData(newList);

        if (newList.isEmpty()) {
            newsAdapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    private void getData() {
        // Constants.userInfo must be set before a fetch, because its id is read here on every
        // request.
        mNewsP.getList(content, NewsType.院内资讯.type, page, "", size, Constants.userInfo.getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        getData();
    }
}
