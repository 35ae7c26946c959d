package com.lannevan.tfwkpatients.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.math.BigDecimal;

/**
 * 工具类
 */
public class Utils {

    /**
     * Two back presses within this many milliseconds quit the app.
     */
    private static final long QUIT_INTERVAL = 2000;
    private static long lastBackTime = 0;

    /**
     * Double-back rule for the main screen. The first back press shows a hint and returns true;
     * a second one within QUIT_INTERVAL returns false, telling the caller to quit. Any other key
     * returns true.
     */
    public static boolean quit(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastBackTime != 0 && now - lastBackTime < QUIT_INTERVAL) {
            lastBackTime = 0;
            return false;
        }
        lastBackTime = now;
        UIUtils.toastShortMessage("再按一次退出程序");
        return true;
    }

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Adds through BigDecimal so that, for example, 0.1 + 0.2 gives 0.3 rather than
     * 0.30000000000000004.
     */
    public static double addDouble(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Builds a title-less dialog showing layoutId, placed by gravity over a background dimmed by
     * dimAmount (0 clear to 1 black). The window is as wide as the screen, so the layout decides
     * its own margins.
     */
    public static Dialog onCreateDialog(FragmentActivity activity, int layoutId, boolean cancelable,
                                        int gravity, float dimAmount) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = gravity;
            lp.dimAmount = dimAmount;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }
}
