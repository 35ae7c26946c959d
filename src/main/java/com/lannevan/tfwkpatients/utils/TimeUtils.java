package com.lannevan.tfwkpatients.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date parsing and formatting for server date strings ("yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd").
 */
public class TimeUtils {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    private static final String[] WEEK_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_LONG = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Weekday of a "yyyy-MM-dd" date: type 0 gives the short form ("周一"), any other type the
     * long form ("星期一"). A value that is not a date, such as "全部", gives "".
     */
    public static String dateToWeek(String date, int type) {
        Date d = parse(date, PATTERN_DATE);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return type == 0 ? WEEK_SHORT[index] : WEEK_LONG[index];
    }

    /**
     * Cuts a "yyyy-MM-dd HH:mm:ss" time down to its date, e.g. "2021-03-05 14:20:00" gives
     * "2021-03-05". Any other value is returned as it is, and null gives "".
     */
    public static String dateFormatChange(String time) {
        if (time == null) {
            return "";
        }
        Date d = parse(time, PATTERN_DATE_TIME);
        if (d == null) {
            return time;
        }
        return new SimpleDateFormat(PATTERN_DATE).format(d);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the value has another form.
     */
    public static Date string2Date(String time) {
        return parse(time, PATTERN_DATE_TIME);
    }

    /**
     * "" for a null date.
     */
    public static String date2String(Date date, DateFormat format) {
        if (date == null) {
            return "";
        }
        return format.format(date);
    }

    private static Date parse(String value, String pattern) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
