// Stand-in for the load-more handler PtrDefaultHandler2 of ultra-ptr (in.srain.cube.views.ptr),
// which the served 1.0.11 lacks. PtrFrameLayout asks it when the user pulls up, and calls
// onLoadMoreBegin when the pull is released far enough.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    /** True when the content is at its end, so pulling up would not scroll it instead. */
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }

    /** A load-more began; the frame stays busy (isRefreshing()) until refreshComplete(). */
    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
