// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core), which no registry here serves. The
// content from getImplLayoutId() sits in the middle of the window. Its size comes from the layout's
// root, or from getPopupWidth() / getPopupHeight() when above 0, and is capped by getMaxWidth() /
// getMaxHeight() when above 0.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        if (getPopupWidth() > 0) {
            lp.width = getPopupWidth();
        }
        if (getPopupHeight() > 0) {
            lp.height = getPopupHeight();
        }
        addView(content, lp);
    }

    /** Largest width of the content in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content in px; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Fixed width of the content in px; 0 to use the layout's own. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Fixed height of the content in px; 0 to use the layout's own. */
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean tooWide = maxWidth > 0 && child.getMeasuredWidth() > maxWidth;
            boolean tooHigh = maxHeight > 0 && child.getMeasuredHeight() > maxHeight;
            if (tooWide || tooHigh) {
                int width = tooWide ? maxWidth : child.getMeasuredWidth();
                int height = tooHigh ? maxHeight : child.getMeasuredHeight();
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }
}
