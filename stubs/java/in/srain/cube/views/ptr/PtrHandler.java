// Stand-in for ultra-ptr's PtrHandler (in.srain.cube.views.ptr). The served 1.0.11 has no
// load-more, which the project's PtrDefaultHandler2 handlers need, so this package replaces it.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /** Asked when the user starts pulling down: whether a refresh may begin. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** A refresh began; the frame stays refreshing until refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
