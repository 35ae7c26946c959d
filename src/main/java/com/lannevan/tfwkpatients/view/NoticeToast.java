package com.lannevan.tfwkpatients.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lannevan.tfwkpatients.R;

/**
 * In-app notice of a new message ("sender:text"), shown as a toast at the top of the screen. A new
 * notice replaces the one still showing.
 */
public class NoticeToast {

    private static Toast toast = null;

    public static void showToast(Context context, String msg) {
        Context appContext = context.getApplicationContext();
        View layout = LayoutInflater.from(appContext).inflate(R.layout.layout_notice_toast, null);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        tvContent.setText(msg);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(appContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }
}
