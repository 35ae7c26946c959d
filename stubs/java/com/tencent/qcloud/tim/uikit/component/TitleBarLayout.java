// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar: back on the left, title in the middle, "资料" on the right once it has a listener. */
public class TitleBarLayout extends LinearLayout {
    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int h = dp(48);
        mLeft = item(context, "返回");
        addView(mLeft, new LayoutParams(dp(64), h));
        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTitle, new LayoutParams(0, h, 1));
        mRight = item(context, "资料");
        mRight.setVisibility(INVISIBLE);
        addView(mRight, new LayoutParams(dp(64), h));
    }

    private TextView item(Context context, String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextSize(15);
        t.setTextColor(Color.parseColor("#507CEA"));
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * The real TUIKit title bar's setTitle also takes a position (left, middle or right); this
     * stub has one setTitle and only a middle title.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRight.setOnClickListener(listener);
        mRight.setVisibility(listener != null ? VISIBLE : INVISIBLE);
    }
}
