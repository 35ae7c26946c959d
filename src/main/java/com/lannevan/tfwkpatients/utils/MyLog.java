/*
 * Wraps android.util.Log so that all output can be switched off through one static flag, isflagd,
 * which init sets. Each level has a form that takes an explicit tag and a form that uses the
 * shared static TAG, and a null tag falls back to a fixed one.
 */
package com.lannevan.tfwkpatients.utils;

import android.util.Log;

public class MyLog {
    /**
     * 是否输出log日志
     */
    public static boolean isflagd = true;

    public static void init(boolean isflag) {
        isflagd = isflag;
    }

    /**
     * This field is public and mutable, so reassigning it changes the tag for every
     * single-argument call, and setting it to null selects the fallback tag.
     */
    public static String TAG = "lannevan_patient";

    /**
     * The parameter shadows the static TAG, so passing null logs under "log_i" even when the
     * static tag is set.
     */
    public static void i(String TAG, String msg) {
        if (isflagd) {
            if (TAG == null) {
                Log.i("log_i", msg);
            } else {
                Log.i(TAG, msg);
            }
        }
    }

    public static void i(String msg) {
        if (isflagd) {
            if (TAG == null) {
                Log.i("log_i", msg);
            } else {
                Log.i(TAG, msg);
            }
        }
    }

    public static void e(String TAG, String msg) {
        if (isflagd) {
            if (TAG == null) {
                Log.e("log_e", msg);
            } else {
                Log.e(TAG, msg);
            }
        }
    }

    public static void e(String msg) {
        if (isflagd) {
            if (TAG == null) {
                Log.e("log_e", msg);
            } else {
                Log.e(TAG, msg);
            }
        }
    }

    /**
     * With a null tag, debug output uses "log_e", the same fallback tag that e uses.
     */
    public static void d(String TAG, String msg) {
        if (isflagd) {
            if (TAG == null) {
                Log.d("log_e", msg);
            } else {
                Log.d(TAG, msg);
            }
        }
    }

    public static void d(String msg) {
        if (isflagd) {
            if (TAG == null) {
                Log.d("log_e", msg);
            } else {
                Log.d(TAG, msg);
            }
        }
    }
}
