// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), which no registry here serves. The
// popup is a FrameLayout shown as the full-window content of a Dialog; the subclass fills it on the
// first show(), after which onCreate() runs once. Back or a touch outside the content dismisses it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private PopupAnimator popupAnimator;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout resource of the popup's own content. */
    protected abstract int getImplLayoutId();

    /** Adds the content (from getImplLayoutId()) to this view. */
    protected abstract void initPopupContent();

    /** Runs once, after the content was added. */
    protected void onCreate() {
    }

    /** An animator for showing / dismissing; none by default. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
            popupAnimator = getPopupAnimator();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        dialog.show();
        if (popupAnimator != null) {
            popupAnimator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (popupAnimator != null) {
                popupAnimator.animateDismiss();
            }
            dialog.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !isOnContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean isOnContent(MotionEvent event) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }
}
