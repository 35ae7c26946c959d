// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry here serves.
// A ViewGroup around one content child (the list or scroll view from the layout) with a text header
// and footer of its own. Pulling down at the top of the content starts a refresh; pulling up at the
// end, or scrolling the content to its end, starts a load-more. The refreshing / loading state lasts
// until the matching finish* call. The pull gesture, indicators and layout are in stubs.pull.PullLayout,
// shared with the PtrFrameLayout stand-in.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

import stubs.pull.PullLayout;

public class SmartRefreshLayout extends PullLayout implements RefreshLayout {

    private View scrollTarget;
    private View listenedTarget;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /**
     * The refresh starts at once here, with no animation; the real SmartRefreshLayout first
     * scrolls its header into view before the refresh begins.
     */
    @Override
    public boolean autoRefresh() {
        if (getPullState() != STATE_IDLE || !enableRefresh || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (getPullState() == STATE_REFRESHING) {
            setPullState(STATE_IDLE);
        }
        return this;
    }

    /**
     * The success flag is ignored, so a failed refresh ends exactly like a successful one; the
     * real SmartRefreshLayout shows a failure state in its header when it is false.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        noMoreData = true;
        finishRefresh();
        updateIndicators();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (getPullState() == STATE_LOADING) {
            setPullState(STATE_IDLE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
        updateIndicators();
        return this;
    }

    // ---------------------------------------------------------------- PullLayout hooks

    @Override
    protected void startRefresh() {
        // A new first page may have more pages again.
        noMoreData = false;
        setPullState(STATE_REFRESHING);
        refreshListener.onRefresh(this);
    }

    @Override
    protected void startLoadMore() {
        setPullState(STATE_LOADING);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    protected boolean canStartRefresh() {
        View target = findScrollTarget();
        return getPullState() == STATE_IDLE && enableRefresh && refreshListener != null
                && target != null && !target.canScrollVertically(-1);
    }

    @Override
    protected boolean canStartLoadMore() {
        View target = findScrollTarget();
        return getPullState() == STATE_IDLE && enableLoadMore && !noMoreData && loadMoreListener != null
                && target != null && !target.canScrollVertically(1);
    }

    @Override
    protected String headerText(int phase) {
        if (phase == PHASE_BUSY) {
            return "正在刷新...";
        }
        return phase == PHASE_RELEASE ? "释放立即刷新" : "下拉可以刷新";
    }

    @Override
    protected String footerText(int phase) {
        if (phase == PHASE_BUSY) {
            return "正在加载...";
        }
        if (noMoreData) {
            return "没有更多数据了";
        }
        return phase == PHASE_RELEASE ? "释放立即加载" : "上拉加载更多";
    }

    @Override
    protected void onContentLookup() {
        scrollTarget = null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        findScrollTarget();
    }

    /** Called when the content scrolled towards its end: at the end, the next page is asked for. */
    private void onContentScrolledDown() {
        if (!isPulling() && canStartLoadMore()) {
            startLoadMore();
        }
    }

    // ---------------------------------------------------------------- content

    private static boolean isScrollable(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView;
    }

    /** The content itself when it scrolls, else its first scrolling descendant, else the content. */
    private View findScrollTarget() {
        View content = findContent();
        if (content == null) {
            return null;
        }
        if (scrollTarget != null && isScrollable(scrollTarget) && isDescendant(scrollTarget, content)) {
            return scrollTarget;
        }
        scrollTarget = content;
        ArrayDeque<View> queue = new ArrayDeque<View>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (isScrollable(view)) {
                scrollTarget = view;
                break;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        listenToScrolls(scrollTarget);
        return scrollTarget;
    }

    private static boolean isDescendant(View view, View ancestor) {
        View current = view;
        while (current != null) {
            if (current == ancestor) {
                return true;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return false;
    }

    private void listenToScrolls(View target) {
        if (target == listenedTarget) {
            return;
        }
        listenedTarget = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && recyclerView == listenedTarget) {
                        onContentScrolledDown();
                    }
                }
            });
        } else if (isScrollable(target)) {
            target.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && v == listenedTarget) {
                        onContentScrolledDown();
                    }
                }
            });
        }
    }
}
