// Stand-in for ultra-ptr's PtrFrameLayout (in.srain.cube.views.ptr). The served 1.0.11 never asks
// its handler about load-more, so the project's PtrDefaultHandler2 pages could not be reached; this
// package replaces it. A ViewGroup around one content child (the list from the layout) with a text
// header and footer: pulling down, when the handler allows it, begins a refresh; pulling up, when a
// PtrDefaultHandler2 allows it, begins a load-more. Either lasts until refreshComplete().
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public class PtrFrameLayout extends ViewGroup {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING_MORE = 2;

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
    private PtrHandler ptrHandler;
    private boolean disableWhenHorizontalMove;

    private int state = STATE_IDLE;
    private int drag = DRAG_NONE;
    private boolean preventForHorizontal;
    /** Pull distance while dragging: above 0 shows the header, below 0 the footer. */
    private int dragOffset;
    private float downX;
    private float downY;
    private float lastY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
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

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    /** When true, a gesture that first moves sideways (e.g. in a pager) never pulls. */
    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    /** True while a refresh or a load-more runs. */
    public boolean isRefreshing() {
        return state != STATE_IDLE;
    }

    /** Begins a refresh as if the user had pulled down; ignored while one is running. */
    public void autoRefresh() {
        if (state != STATE_IDLE) {
            return;
        }
        startRefresh();
    }

    /** Ends the running refresh or load-more and hides the header / footer. */
    public final void refreshComplete() {
        setState(STATE_IDLE);
    }

    // ---------------------------------------------------------------- state

    private void startRefresh() {
        setState(STATE_REFRESHING);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void startLoadMore() {
        setState(STATE_LOADING_MORE);
        ((PtrDefaultHandler2) ptrHandler).onLoadMoreBegin(this);
    }

    private void setState(int newState) {
        state = newState;
        dragOffset = 0;
        updateIndicators();
        requestLayout();
    }

    private boolean canStartRefresh() {
        return state == STATE_IDLE && ptrHandler != null
                && ptrHandler.checkCanDoRefresh(this, contentView, headerView);
    }

    private boolean canStartLoadMore() {
        return state == STATE_IDLE && ptrHandler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) ptrHandler).checkCanDoLoadMore(this, contentView, footerView);
    }

    private int currentOffset() {
        if (state == STATE_REFRESHING) {
            return indicatorHeight;
        }
        if (state == STATE_LOADING_MORE) {
            return -indicatorHeight;
        }
        return dragOffset;
    }

    private void updateIndicators() {
        if (state == STATE_REFRESHING) {
            headerView.setText("正在刷新...");
        } else if (dragOffset >= indicatorHeight) {
            headerView.setText("松开刷新");
        } else {
            headerView.setText("下拉刷新");
        }
        if (state == STATE_LOADING_MORE) {
            footerView.setText("正在加载...");
        } else if (-dragOffset >= indicatorHeight) {
            footerView.setText("松开加载更多");
        } else {
            footerView.setText("上拉加载更多");
        }
    }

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
        }
        return contentView;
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
                preventForHorizontal = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float step = y - lastY;
                lastY = y;
                if (drag == DRAG_NONE) {
                    float totalY = y - downY;
                    float totalX = ev.getX() - downX;
                    if (disableWhenHorizontalMove && !preventForHorizontal
                            && Math.abs(totalX) > touchSlop && Math.abs(totalX) > Math.abs(totalY)) {
                        preventForHorizontal = true;
                    }
                    if (!preventForHorizontal && Math.abs(totalY) > touchSlop
                            && Math.abs(totalY) > Math.abs(totalX)) {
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
