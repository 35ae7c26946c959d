/*
 * A custom View whose whole state is the checked flag. A tap goes through performClick to
 * setChecked, which stores the new value, schedules a redraw and notifies the listener. onMeasure
 * asks for a default size in dp, and onDraw paints the track and knob inside the padding box from
 * the current flag. Only one listener is kept, and setting another replaces it.
 */
package com.lannevan.tfwkpatients.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob: blue with the knob on the right when
 * checked, grey with the knob on the left when not. A tap toggles it.
 */
public class MySwitchButton extends View {

    private static final int COLOR_ON = 0xFF507CEA;
    private static final int COLOR_OFF = 0xFFE5E5E5;
    /**
     * Sizes in dp. onMeasure turns them into pixels with the display density, so at density 3 the
     * width is 50 * 3 = 150 px.
     */
    private static final int DEFAULT_WIDTH_DP = 50;
    private static final int DEFAULT_HEIGHT_DP = 28;

    /**
     * Created once and reused by each onDraw; only its colour changes between track and knob.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public MySwitchButton(Context context) {
        this(context, null);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable so that a tap reaches performClick, which toggles the state.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes the state and, when it really changes, tells the listener.
     */
    public void setChecked(boolean checked) {
        // Setting the same value returns here, so no redraw is scheduled and the listener hears
        // nothing.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so an OnClickListener on this view already sees the
        // new state.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes the exact size under EXACTLY, the smaller of default and limit under
        // AT_MOST, and the default when unspecified.
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Padding can leave no room. Stopping here also keeps the radius below from being zero or
        // negative.
        if (right <= left || height <= 0) {
            return;
        }
        // Half the height makes both ends of the track full semicircles.
        float radius = height / 2;
        trackRect.set(left, top, right, bottom);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // The knob is a little smaller than the track's half-height, leaving a ring of track
        // around it. With a height of 28 px, the radius is 14 and knobRadius is 14 - 2 = 12.
        float knobRadius = radius - height / 14;
        // The knob centre sits one radius in from the chosen end, so the knob stays inside the
        // track's round end.
        float knobX = checked ? right - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, top + radius, knobRadius, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MySwitchButton view, boolean isChecked);
    }
}
