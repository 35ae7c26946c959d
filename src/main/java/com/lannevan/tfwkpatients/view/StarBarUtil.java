package com.lannevan.tfwkpatients.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a mark from 0 to 5. Stars up to the mark are filled, the star the mark
 * falls in is filled in part, the rest are grey. When touch is allowed, touching or dragging over
 * the row sets the mark; with integer marks it is rounded up to a whole star.
 */
public class StarBarUtil extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILL = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;
    private static final int STAR_SIZE_DP = 16;
    private static final int STAR_DISTANCE_DP = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int starDistance;
    private float starMark = 0;
    private boolean canTouch = false;
    private boolean integerMark = false;

    public StarBarUtil(Context context) {
        this(context, null);
    }

    public StarBarUtil(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (STAR_SIZE_DP * density + 0.5f);
        starDistance = (int) (STAR_DISTANCE_DP * density + 0.5f);
    }

    /**
     * Clamped to 0..5; rounded up to a whole star when integer marks are on.
     */
    public void setStarMark(float mark) {
        float value = integerMark ? (float) Math.ceil(mark) : mark;
        starMark = Math.max(0, Math.min(STAR_COUNT, value));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + starSize * STAR_COUNT + starDistance * (STAR_COUNT - 1);
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starDistance);
            buildStar(left, top);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(COLOR_FILL);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setStarMark(markAt(event.getX()));
                return true;
            default:
                return true;
        }
    }

    /**
     * Mark for a touch at x: whole stars to the left of x plus the touched part of the star under
     * it.
     */
    private float markAt(float x) {
        float pos = x - getPaddingLeft();
        if (pos <= 0) {
            return 0;
        }
        int step = starSize + starDistance;
        int index = (int) (pos / step);
        float inStar = pos - index * step;
        return index + Math.min(1, inStar / starSize);
    }

    /**
     * Five-pointed star inside the starSize square at (left, top).
     */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle)) + outer * 0.1f;
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
