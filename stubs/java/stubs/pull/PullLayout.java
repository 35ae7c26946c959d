// Shared base of two stand-ins: com.scwang.smartrefresh.layout.SmartRefreshLayout and
// in.srain.cube.views.ptr.PtrFrameLayout. Part of no library: a ViewGroup around one content child
// with a text header and footer. Pulling down shows the header and, released far enough, begins a
// refresh; pulling up does the same with the footer and a load-more. The subclasses decide when a
// pull may begin, what begins on release, and the indicator texts.
package stubs.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class PullLayout extends ViewGroup {

    protected static final int STATE_IDLE = 0;
    protected static final int STATE_REFRESHING = 1;
    protected static final int STATE_LOADING = 2;

    /** Indicator phases passed to headerText / footerText. */
    protected static final int PHASE_PULL = 0;
    protected static final int PHASE_RELEASE = 1;
    protected static final int PHASE_BUSY = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    /** Share of the finger's travel that moves the content while pulling. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * The header and footer are plain centred text views here, whereas the libraries' classic
     * indicators also show an arrow and a progress icon beside the text.
     */
    private final TextView headerView;
    private final TextView footerView;
    private final int indicatorHeight;
    private final int touchSlop;

    private View contentView;

    private int state = STATE_IDLE;
    private int drag = DRAG_NONE;
    private boolean preventForHorizontal;
    /** Pull distance while dragging: above 0 shows the header, below 0 the footer. */
    private int dragOffset;
    private float downX;
    private float downY;
    private float lastY;

    protected PullLayout(Context context, AttributeSet attrs) {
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

    // ---------------------------------------------------------------- hooks

    /** Whether pulling down may begin now. */
    protected abstract boolean canStartRefresh();

    /** Whether pulling up may begin now. */
    protected abstract boolean canStartLoadMore();

    /** A pull down was released far enough (also used by the subclasses' own auto refresh). */
    protected abstract void startRefresh();

    /** A pull up was released far enough. */
    protected abstract void startLoadMore();

    /** Header text for a phase; may be called from this constructor. */
    protected abstract String headerText(int phase);

    /** Footer text for a phase; may be called from this constructor. */
    protected abstract String footerText(int phase);

    /** When true, a gesture that first moves sideways never pulls. */
    protected boolean disablesHorizontalMove() {
        return false;
    }

    /** Called each time the content child is looked up afresh. */
    protected void onContentLookup() {
    }

    // ---------------------------------------------------------------- state

    protected final int getPullState() {
        return state;
    }

    protected final boolean isPulling() {
        return drag != DRAG_NONE;
    }

    protected final TextView headerIndicator() {
        return headerView;
    }

    protected final TextView footerIndicator() {
        return footerView;
    }

    /**
     * The content jumps straight to its new rest position on the next layout; PtrFrameLayout and
     * SmartRefreshLayout instead animate the header or footer into place or back out of sight.
     */
    protected final void setPullState(int newState) {
        state = newState;
        dragOffset = 0;
        updateIndicators();
        requestLayout();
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

    protected final void updateIndicators() {
        if (state == STATE_REFRESHING) {
            headerView.setText(headerText(PHASE_BUSY));
        } else if (dragOffset >= indicatorHeight) {
            headerView.setText(headerText(PHASE_RELEASE));
        } else {
            headerView.setText(headerText(PHASE_PULL));
        }
        if (state == STATE_LOADING) {
            footerView.setText(footerText(PHASE_BUSY));
        } else if (-dragOffset >= indicatorHeight) {
            footerView.setText(footerText(PHASE_RELEASE));
        } else {
            footerView.setText(footerText(PHASE_PULL));
        }
    }

    /** The one child that is neither the header nor the footer, or null. */
    protected final View findContent() {
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                    break;
                }
            }
            onContentLookup();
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
                    if (disablesHorizontalMove() && !preventForHorizontal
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
                // A release refreshes once the pull reaches exactly one indicator height;
                // ultra-ptr's PtrFrameLayout by default asks for 1.2 times the header height
                // before a release refreshes.
                if (released == DRAG_DOWN && dragOffset >= indicatorHeight) {
                    startRefresh();
                } else if (released == DRAG_UP && -dragOffset >= indicatorHeight) {
                    startLoadMore();
                } else {
                    setPullState(STATE_IDLE);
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
