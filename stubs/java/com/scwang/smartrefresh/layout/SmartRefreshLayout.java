// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry here serves.
// A ViewGroup around one content child (the list or scroll view from the layout) with a text header
// and footer of its own. Pulling down at the top of the content starts a refresh; pulling up at the
// end, or scrolling the content to its end, starts a load-more. The refreshing / loading state lasts
// until the matching finish* call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    /** Share of the finger's travel that moves the content while pulling. */
    private static final float DRAG_RATE = 0.5f;

    private final TextView headerView;
    private final TextView footerView;
    private final int indicatorHeight;
    private final int touchSlop;

    private View contentView;
    private View scrollTarget;
    private View listenedTarget;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;

    private int state = STATE_IDLE;
    private int drag = DRAG_NONE;
    /** Pull distance while dragging: above 0 shows the header, below 0 the footer. */
    private int dragOffset;
    private float downX;
    private float downY;
    private float lastY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = createIndicator(context);
        footerView = createIndicator(context);
        addView(headerView);
        addView(footerView);
        updateIndicators();
    }

    private static TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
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

    @Override
    public boolean autoRefresh() {
        if (state != STATE_IDLE || !enableRefresh || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            setState(STATE_IDLE);
        }
        return this;
    }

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
        if (state == STATE_LOADING) {
            setState(STATE_IDLE);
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

    // ---------------------------------------------------------------- state

    private void startRefresh() {
        // A new first page may have more pages again.
        noMoreData = false;
        setState(STATE_REFRESHING);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(STATE_LOADING);
        loadMoreListener.onLoadMore(this);
    }

    private void setState(int newState) {
        state = newState;
        dragOffset = 0;
        updateIndicators();
        requestLayout();
    }

    private boolean canStartRefresh() {
        View target = findScrollTarget();
        return state == STATE_IDLE && enableRefresh && refreshListener != null
                && target != null && !target.canScrollVertically(-1);
    }

    private boolean canStartLoadMore() {
        View target = findScrollTarget();
        return state == STATE_IDLE && enableLoadMore && !noMoreData && loadMoreListener != null
                && target != null && !target.canScrollVertically(1);
    }

    /** Called when the content scrolled towards its end: at the end, the next page is asked for. */
    private void onContentScrolledDown() {
        if (drag == DRAG_NONE && canStartLoadMore()) {
            startLoadMore();
        }
    }

    private int currentOffset() {
        if (state == STATE_REFRESHING) {
            return indicatorHeight;
        }
        if (state == STATE_LOADING) {
            return -indicatorHeight;
        }
        return dragOffset;
    }

    private void updateIndicators() {
        if (state == STATE_REFRESHING) {
            headerView.setText("正在刷新...");
        } else if (dragOffset >= indicatorHeight) {
            headerView.setText("释放立即刷新");
        } else {
            headerView.setText("下拉可以刷新");
        }
        if (state == STATE_LOADING) {
            footerView.setText("正在加载...");
        } else if (noMoreData) {
            footerView.setText("没有更多数据了");
        } else if (-dragOffset >= indicatorHeight) {
            footerView.setText("释放立即加载");
        } else {
            footerView.setText("上拉加载更多");
        }
    }

    // ---------------------------------------------------------------- content

    private View findContent() {
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                    break;
                }
            }
            scrollTarget = null;
        }
        return contentView;
    }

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

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || findContent() == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                drag = DRAG_NONE;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float step = y - lastY;
                lastY = y;
                if (drag == DRAG_NONE) {
                    float totalY = y - downY;
                    float totalX = ev.getX() - downX;
                    if (Math.abs(totalY) > touchSlop && Math.abs(totalY) > Math.abs(totalX)) {
                        if (totalY > 0 && canStartRefresh()) {
                            drag = DRAG_DOWN;
                        } else if (totalY < 0 && canStartLoadMore()) {
                            drag = DRAG_UP;
                        }
                        if (drag != DRAG_NONE) {
                            cancelChildren(ev);
                            return true;
                        }
                    }
                    return super.dispatchTouchEvent(ev);
                }
                int offset = dragOffset + Math.round(step * DRAG_RATE);
                if (drag == DRAG_DOWN) {
                    offset = Math.max(0, Math.min(offset, getHeight()));
                } else {
                    offset = Math.min(0, Math.max(offset, -getHeight()));
                }
                dragOffset = offset;
                updateIndicators();
                requestLayout();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag == DRAG_NONE) {
                    return super.dispatchTouchEvent(ev);
                }
                int released = drag;
                drag = DRAG_NONE;
                if (released == DRAG_DOWN && dragOffset >= indicatorHeight) {
                    startRefresh();
                } else if (released == DRAG_UP && -dragOffset >= indicatorHeight) {
                    startLoadMore();
                } else {
                    setState(STATE_IDLE);
                }
                return true;
            default:
                if (drag != DRAG_NONE) {
                    return true;
                }
                return super.dispatchTouchEvent(ev);
        }
    }

    private void cancelChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = findContent();
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int indicatorWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int indicatorHeightSpec = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        headerView.measure(indicatorWidthSpec, indicatorHeightSpec);
        footerView.measure(indicatorWidthSpec, indicatorHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = currentOffset();
        int left = getPaddingLeft();
        int right = left + headerView.getMeasuredWidth();
        int contentTop = getPaddingTop() + offset;
        int contentBottom = contentTop;
        View content = findContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int childLeft = getPaddingLeft() + lp.leftMargin;
            int childTop = contentTop + lp.topMargin;
            content.layout(childLeft, childTop, childLeft + content.getMeasuredWidth(),
                    childTop + content.getMeasuredHeight());
            contentBottom = childTop + content.getMeasuredHeight() + lp.bottomMargin;
        }
        headerView.layout(left, contentTop - indicatorHeight, right, contentTop);
        footerView.layout(left, contentBottom, right, contentBottom + indicatorHeight);
        findScrollTarget();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
