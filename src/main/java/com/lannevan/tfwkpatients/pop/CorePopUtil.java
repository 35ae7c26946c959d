package com.lannevan.tfwkpatients.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the bottom pop-ups: inflates layoutRes into mView and wraps it in a screen-wide
 * PopupWindow. Subclasses find their views in initLayout, which they call from their own
 * constructor once their fields are set.
 */
public abstract class CorePopUtil {

    /**
     * The view the pop-up is shown over; its window is where showAtLocation places it.
     */
    protected View mParent;
    protected View mView;
    protected Context mContext;
    protected PopupWindow popupWindow;

    public CorePopUtil(View parent, Context context, int layoutRes) {
        this.mParent = parent;
        this.mContext = context;
        this.mView = LayoutInflater.from(context).inflate(layoutRes, null);
        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract void initLayout(View view, Context context);

    /**
     * Shows the pop-up at the bottom of the window that holds the parent view.
     */
    public void showAtLocation() {
        popupWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    public void dismissPop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
