/*
 * Shows a year-month-day picker whose pick listener formats the chosen date, writes it into a
 * TextView and then passes the same string to a caller's OnDateSelect callback.
 */
package com.lannevan.tfwkpatients.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date pickers.
 */
public class TimePickerUtil {

    /**
     * Shows a year / month / day picker titled title. The picked date, as "yyyy-MM-dd", is shown
     * in textView and handed to callBack.
     */
    public static void getDateData(Activity activity, String title, final TextView textView, final OnDateSelect callBack) {
        // The listener runs on each confirmed pick; callBack is called without a null check, so
        // callers must pass one.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Zero-padded pattern, so 5 March 2021 gives "2021-03-05".
                String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                textView.setText(time);
                // Runs after setText, so the callback sees the view already updated.
                callBack.onDateSelect(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setTitleText(title)
                .build()
                .show();
    }

    public interface OnDateSelect {
        void onDateSelect(String time);
    }
}
