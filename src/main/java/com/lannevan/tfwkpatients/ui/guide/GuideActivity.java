/*
 * Shows a paged list of "就医指南" news items with pull-to-refresh and load-more. initView connects
 * NewsP, the adapter and the refresh layout, then autoRefresh triggers onRefresh. onRefresh resets
 * page to 1 and onLoadMore increments it, and both call getData. The onGetNewsList callback clears
 * newList on page 1 or appends to it otherwise. It then closes the matching refresh or load-more
 * state, and shows an empty view if nothing was loaded.
 */
package com.lannevan.tfwkpatients.ui.guide;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.presenter.news.NewsP;
import com.lannevan.tfwkpatients.ui.information.NewsDetailActivity;
import com.lannevan.tfwkpatients.ui.information.NewsType;
import com.lannevan.tfwkpatients.ui.information.adapter.NewsAdapter;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;

//就医指南
public class GuideActivity extends BaseActivity implements NewsP.OnGetNewsListListener, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    NewsAdapter adapter;
    /**
     * The adapter works on this same list, so a click position indexes straight into it.
     */
    ArrayList<NewsBean> newList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsP mNewsP;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("就医指南");
        mNewsP = new NewsP(this);
        mNewsP.setOnGetNewsListListener(this);

        adapter = new NewsAdapter(newList);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvMain);
        // Opens the detail screen for the tapped item, passing its numeric id as a string together
        // with the guide news type.
        adapter.setOnItemClickListener((adapter1, view, position) -> NewsDetailActivity.forward(GuideActivity.this, newList.get(position).getId() + "", NewsType.就医指南.type));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which is what sets page from 0 to 1 before the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onGetNewsList(ArrayList<NewsBean> list) {
        // Page 1 means a refresh, so old items are dropped; an empty first page marks the list as
        // having no more data, which disables further load-more.
        if (page == 1) {
            newList.clear();
            if(list.isEmpty()){
                refreshLayout.finishRefreshWithNoMoreData();
            }else{
                refreshLayout.finishRefresh();
            }
        } else {
            if(list.isEmpty()){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }

        newList.addAll(list);
        // The same list instance is passed back to the adapter after every response, whether it
        // was cleared or appended to.
        adapter.setNewData(newList);
        if(newList.isEmpty()){
            // The empty view is set only when the whole list is empty, not merely the last page.
            adapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    /**
     * Starts at 0; for example, a refresh sets 1 and two load-mores then request pages 2 and 3.
     */
    int page = 0;
    int size = 10;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    private void getData() {
        // When no user is logged in, -1 is sent in place of the user id, and the other unused
        // filters are sent as empty strings.
        mNewsP.getList("", NewsType.就医指南.type, page, "", size, Constants.userInfo == null ? -1 : Constants.userInfo.getId());
    }
}
