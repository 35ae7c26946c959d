package com.lannevan.tfwkpatients.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lannevan.tfwkpatients.base.BaseApplication;

/**
 * Toasts shown with the application context, so callers need no Context of their own.
 */
public class UIUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * A toast can only be shown from the main thread; calls from other threads are posted to it.
     */
    private static void show(final String message, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), message, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getContext(), message, duration).show();
                }
            });
        }
    }
}
