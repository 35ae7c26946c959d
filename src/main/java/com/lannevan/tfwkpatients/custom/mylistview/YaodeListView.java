/*
 * Wraps a swipe-to-refresh container and a RecyclerView, plus three pre-inflated state views
 * (loading, empty, error) that are handed to the adapter as its empty view. Callers drive it in
 * pairs: startRefreshStatus before a request, then setNewData or onFailure; startLoadMore, then
 * addData or onLoadMoreFailure. A page shorter than mPageSize tells the adapter that loading more
 * has reached the end. mCanRefresh gates every change to the swipe container, so a list with
 * refresh turned off stays off. setQuickAdapter must come before setOnLoadMoreListener and
 * addData, which use the adapter without a null check.
 */
package com.lannevan.tfwkpatients.custom.mylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;

import java.util.List;

/**
 * 封装的RecyclerView组件
 */

public class YaodeListView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mBaseQuickAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView.LayoutManager mLayoutManager;
    private View mLoadingView;
    private View mNotDataView;
    private View mErrView;
    private TextView mTvEmptyTip;
    private TextView mTvErrTip;
    private int mPageSize = 10;//分页大小，用于判断是否加载到了尾部
    /**
     * When false, all refresh and load-more steps below leave the swipe container untouched, and
     * it stays disabled after setCanRefresh(false).
     */
    private boolean mCanRefresh = true;
    /**
     * String resource id written into the empty view's tip each time an empty or null first page
     * arrives, so setNoDataRes takes effect on the next refresh.
     */
    private int mNoDataRes = R.string.no_data;

    public YaodeListView(@NonNull Context context) {
        super(context);
        init();
    }

    public YaodeListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YaodeListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater lif = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's children become children of this frame; the
        // findViewById calls below depend on that.
        lif.inflate(R.layout.yaode_list_view, this, true);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);

        //加载状态
        mLoadingView = lif.inflate(R.layout.recycler_loading_view, (ViewGroup) mRecyclerView.getParent(), false);
        //无数据状态
        mNotDataView = lif.inflate(R.layout.recycler_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Looked up once here and rewritten per empty result in finishRefreshStatusSuccess.
        mTvEmptyTip = mNotDataView.findViewById(R.id.tv_no_data_tip);
        //错误状态
        mErrView = lif.inflate(R.layout.recycler_error_view, (ViewGroup) mRecyclerView.getParent(), false);
        mTvErrTip = mErrView.findViewById(R.id.tv_err_tip);
    }

    public void setItemViewCacheSize(int num) {
        if (mRecyclerView != null)
            mRecyclerView.setItemViewCacheSize(num);
    }


    /**
     * 设置适配器
     * 并给适配器增加loadMoreView
     *
     * @param baseQuickAdapter
     */
    public void setQuickAdapter(BaseQuickAdapter baseQuickAdapter) {
        mBaseQuickAdapter = baseQuickAdapter;
        // The load-more footer is set before the adapter is attached, so the list never shows the
        // adapter's default footer.
        mBaseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * 设置LayoutManager
     *
     * @param layoutManager
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setCanRefresh(boolean canRefresh) {
        // Also disables the swipe gesture at once; later success and failure handlers re-enable it
        // only while this flag is true.
        mCanRefresh = canRefresh;
        mSwipeRefreshLayout.setEnabled(canRefresh);
    }

    //=================================通用处理===========================================

    public void startRefreshStatus(boolean isRefresh) {
        // With isRefresh false the spinner is stopped and the swipe gesture disabled; a later
        // finish or failure call turns it back on.
        if (mSwipeRefreshLayout != null && mCanRefresh) {
            if (isRefresh) mSwipeRefreshLayout.setRefreshing(true);
            else {
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(false);
            }
        }
        if (mBaseQuickAdapter != null) {
            //开始刷新先从没有数据的界面开始
            mBaseQuickAdapter.setEnableLoadMore(false);
            mBaseQuickAdapter.setEmptyView(mLoadingView);
        }
    }

    /**
     * Does nothing at all when no adapter is set; otherwise the data is replaced first, then the
     * finish step picks the state view from the same list.
     */
    public void setNewData(List list) {
        if (mBaseQuickAdapter != null) {
            mBaseQuickAdapter.setNewData(list);
            finishRefreshStatusSuccess(list);
        }
    }

    public void addData(List list) {
        // No adapter null check here, unlike setNewData; setQuickAdapter must have run.
        mBaseQuickAdapter.addData(list);
        finishLoadMoreSuccess(list);
    }

    public void startLoadMore() {
        // Blocks a pull-to-refresh while a page is loading; finishLoadMoreSuccess or
        // onLoadMoreFailure re-enables it.
        if (mCanRefresh && mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(false);
    }

    public void finishRefreshStatusSuccess(List list) {
        //根据是否可以下拉刷新判断结束刷新动画
        if (mCanRefresh && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
            if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
        }
        //根据接口返回确定是否显示其他布局
        if (list != null) {
            // With mPageSize 10: an empty or null list shows the no-data view; 4 items ends
            // load-more; 10 or more makes no load-more call here.
            if (list.size() == 0) {
                if (mTvEmptyTip != null)
                    mTvEmptyTip.setText(mNoDataRes);
                if (mBaseQuickAdapter != null) mBaseQuickAdapter.setEmptyView(mNotDataView);
            } else if (list.size() > 0 && list.size() < mPageSize) {
                if (mBaseQuickAdapter != null) mBaseQuickAdapter.loadMoreEnd(false);
            }
        } else {
            if (mTvEmptyTip != null) mTvEmptyTip.setText(mNoDataRes);
            if (mBaseQuickAdapter != null) mBaseQuickAdapter.setEmptyView(mNotDataView);
        }
    }

    //根据本次加载的数据量结束加载更多状态
    protected void finishLoadMoreSuccess(List list) {
        //数据不足一页或为空时表示已加载到尾部
        if (list != null && list.size() != 0) {
            // With mPageSize 10: 7 items → loadMoreEnd, 10 → loadMoreComplete so the next page can
            // load, empty or null → loadMoreEnd.
            if (list.size() < mPageSize) {
                if (mBaseQuickAdapter != null) mBaseQuickAdapter.loadMoreEnd(false);
            } else {
                if (mBaseQuickAdapter != null) mBaseQuickAdapter.loadMoreComplete();
            }
        } else {
            if (mBaseQuickAdapter != null) mBaseQuickAdapter.loadMoreEnd(false);
        }
        // Undoes the disable done by startLoadMore.
        if (mCanRefresh && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    public void onLoadMoreFailure() {
        // The swipe gesture is re-enabled on failure too, so a failed page doesn't leave refresh
        // blocked.
        if (mBaseQuickAdapter != null) mBaseQuickAdapter.loadMoreFail();
        if (mCanRefresh && mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(true);
    }

    //=================================对外方法===========================================

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        // Uses the adapter directly, so it must follow setQuickAdapter.
        mBaseQuickAdapter.setOnLoadMoreListener(listener, mRecyclerView);
    }

    /**
     * 设置无数据标识
     */
    public void setNoDataRes(int noDataRes) {
        mNoDataRes = noDataRes;
    }

    /**
     * 设置分页大小
     *
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        // Should match the request's page size; with 0, no non-empty list is shorter than a page,
        // so only an empty or null page ends load-more.
        mPageSize = pageSize;
    }

    /**
     * 增加特殊的分割线
     * 例如设置第一条的title头部等
     *
     * @param itemDecoration 设置
     */
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * 定制请求失败时显示的布局内容
     *
     * @param errMsg
     */
    public void onFailure(String errMsg) {
        // The spinner is stopped even without an adapter; the error view and message need all
        // three of mErrView, mTvErrTip and the adapter.
        if (mCanRefresh && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
            if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mErrView != null && mTvErrTip != null && mBaseQuickAdapter != null) {
            mTvErrTip.setText(errMsg);
            mBaseQuickAdapter.setEmptyView(mErrView);
        }
    }
}
