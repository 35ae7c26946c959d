/*
 * Draws a horizontally centred row of short rounded bars, one per item, with the bar at
 * selectedIndex in the highlight colour and the others grey. setSize and setSelectedIndex change
 * that state and ask for a redraw through postInvalidate. Bar length, thickness and gap are dp
 * values converted to pixels when the view is built. onMeasure uses fixed pixel sizes for any
 * dimension that is measured AT_MOST.
 */
package com.lannevan.tfwkpatients.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.utils.Utils;

public class HomeDoctorIndicator extends View {
    /**
     * size is the number of bars; a selectedIndex outside 0..size-1 leaves every bar grey.
     */
    int size = 3;
    int selectedIndex = 0;
    /**
     * Field initialisers run after the super constructor, so getContext() is already set here.
     */
    int itemWidth = Utils.dp2px(getContext(),10);
    int itemHeight = Utils.dp2px(getContext(),2);
    int itemMargin = Utils.dp2px(getContext(),5);
    /**
     * These defaults are raw pixels, not dp, and are used only when a dimension is measured
     * AT_MOST.
     */
    int defaultWidth = 100;
    int defaultHeight = 20;

    public HomeDoctorIndicator(Context context) {
        super(context);
    }

    public HomeDoctorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDoctorIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A new Paint is built on every draw.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        //使画出的线两端为圆形
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width equals itemHeight, and with round caps each bar reaches half that width
        // past both of its end points.
        paint.setStrokeWidth(itemHeight);

        //(View宽度-所有线段总长)/2，使线段居中
        int left = (getWidth() - (itemWidth * size + itemMargin * (size-1))) / 2;
        //重新设置画笔颜色
        //画线段
        for (int i = 0; i < size; i++) {
            if(i == selectedIndex){
                paint.setColor(getContext().getResources().getColor(R.color.color_507CEA));
            }else {
                paint.setColor(getContext().getResources().getColor(R.color.color_CCCCCC));
            }
            // Example: size 3 with 10dp bars and 5dp gaps spans 40dp, so in a 100dp-wide view left
            // is 30dp and bar i runs from 30+15i to 40+15i dp; y = itemHeight/2 places the stroke
            // from the top edge down to itemHeight.
            canvas.drawLine(left + ((itemWidth+itemMargin)*i), itemHeight/2f, left + itemWidth + ((itemWidth+itemMargin)*i), itemHeight/2f, paint);
        }
    }

    public void setSize(int size) {
        this.size = size;
        // postInvalidate queues onDraw on the UI thread, so these setters can be called from
        // another thread.
        postInvalidate();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super stores a default measurement first; when neither mode is AT_MOST, no branch below
        // runs and that result stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        //getSize:获取View的大小（大小加模式用0b00111111111111111111111111111111表示）
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST replaces the parent's upper bound with the fixed default in that dimension.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            //如果View的宽高均不是精准模式
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            //如果View宽不是精准模式
            setMeasuredDimension(defaultWidth, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            //如果View高不是精准模式
            setMeasuredDimension(widthSpecSize, defaultHeight);
        }
    }
}
