// Stand-in for ultra-ptr's PtrFrameLayout (in.srain.cube.views.ptr). The served 1.0.11 never asks
// its handler about load-more, so the project's PtrDefaultHandler2 pages could not be reached; this
// package replaces it. A ViewGroup around one content child (the list from the layout) with a text
// header and footer: pulling down, when the handler allows it, begins a refresh; pulling up, when a
// PtrDefaultHandler2 allows it, begins a load-more. Either lasts until refreshComplete(). The pull
// gesture, indicators and layout are in stubs.pull.PullLayout, shared with the SmartRefreshLayout
// stand-in.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

import stubs.pull.PullLayout;

public class PtrFrameLayout extends PullLayout {

    private PtrHandler ptrHandler;
    private boolean disableWhenHorizontalMove;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        return getPullState() != STATE_IDLE;
    }

    /** Begins a refresh as if the user had pulled down; ignored while one is running. */
    public void autoRefresh() {
        if (getPullState() != STATE_IDLE) {
            return;
        }
        startRefresh();
    }

    /** Ends the running refresh or load-more and hides the header / footer. */
    public final void refreshComplete() {
        setPullState(STATE_IDLE);
    }

    // ---------------------------------------------------------------- PullLayout hooks

    @Override
    protected void startRefresh() {
        setPullState(STATE_REFRESHING);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    @Override
    protected void startLoadMore() {
        setPullState(STATE_LOADING);
        ((PtrDefaultHandler2) ptrHandler).onLoadMoreBegin(this);
    }

    @Override
    protected boolean canStartRefresh() {
        return getPullState() == STATE_IDLE && ptrHandler != null
                && ptrHandler.checkCanDoRefresh(this, findContent(), headerIndicator());
    }

    @Override
    protected boolean canStartLoadMore() {
        return getPullState() == STATE_IDLE && ptrHandler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) ptrHandler).checkCanDoLoadMore(this, findContent(),
                        footerIndicator());
    }

    @Override
    protected boolean disablesHorizontalMove() {
        return disableWhenHorizontalMove;
    }

    @Override
    protected String headerText(int phase) {
        if (phase == PHASE_BUSY) {
            return "正在刷新...";
        }
        return phase == PHASE_RELEASE ? "松开刷新" : "下拉刷新";
    }

    @Override
    protected String footerText(int phase) {
        if (phase == PHASE_BUSY) {
            return "正在加载...";
        }
        return phase == PHASE_RELEASE ? "松开加载更多" : "上拉加载更多";
    }
}
