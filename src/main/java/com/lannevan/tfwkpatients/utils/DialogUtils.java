package com.lannevan.tfwkpatients.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannevan.tfwkpatients.R;

import java.io.File;

/**
 * Bottom pop-up windows.
 */
public class DialogUtils {

    /**
     * Wraps contentView in a screen-wide, focusable pop-up that closes on a touch outside it. The
     * caller shows it (showAtLocation / showAsDropDown).
     */
    public static PopupWindow showPopWindow(View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * Camera / album chooser at the bottom of the screen. The camera writes the photo into
     * saveFile and answers under cameraCode; the album pick answers under albumCode with the
     * chosen image's uri in the result intent.
     */
    public static void showPhotoDialog(final Activity activity, final File saveFile, final int cameraCode,
                                       final int albumCode) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_photo, null);
        final PopupWindow popupWindow = showPopWindow(contentView);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        contentView.findViewById(R.id.tv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                FileUtil.startActionCapture(activity, saveFile, cameraCode);
            }
        });
        contentView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, albumCode);
            }
        });
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
