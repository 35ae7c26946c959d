/*
 * Wraps one app-wide Toast, built from layout_toast_view, so that a new message replaces any toast
 * still on screen instead of waiting behind it. Both constructors cancel the static toast and then
 * overwrite it. The instance methods act on whatever toast that field holds at the time, which may
 * belong to a later ToastView. setLongTime calls show once a second to keep the message up past
 * the short duration.
 */
package com.lannevan.tfwkpatients.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lannevan.tfwkpatients.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 封装的Toast 避免连续点击显示多个Toast
 */
public class ToastView {
    /**
     * Uses gravity both for the text and for the toast's position on screen. Unlike the
     * two-argument constructor, it does not show the toast, so call show() or setLongTime
     * afterwards.
     */
    public ToastView(Context context, String str, int gravity) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_toast_view, null);
        TextView textView = layout.findViewById(R.id.toast_text);
        textView.setText(str);
        textView.setGravity(gravity);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(gravity, 0, 0);
    }
    /**
     * Centers the toast on screen and shows it at once.
     */
    public ToastView(Context context, String str) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_toast_view, null);
        TextView textView = layout.findViewById(R.id.toast_text);
        textView.setText(str);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static Toast toast = null;

    private Timer timer;
    private int time;

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    /**
     * 设置显示时间 例如3000  表示3秒
     *
     * @param duration
     */
    public void setLongTime(int duration) {
        time = duration;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Worked example: a duration of 3000 shows at 0, 1000 and 2000 ms, when time is
                // 3000, 2000 and 1000. At 3000 ms time is 0, the check fails and the timer is
                // cancelled. A duration of 2500 shows twice.
                if ((time - 1000) >= 0) {
                    show();
                    time -= 1000;
                } else {
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    public void show() {
        toast.show();
    }

    /**
     * Static, so a caller can dismiss the current toast without holding a ToastView. It does
     * nothing before the first toast is built.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
