/*
 * Centered dialog fragment with a single confirm view; tapping it closes the dialog and then
 * reports code 0 to the stored callback. The callback is set by getInstance, which also keeps the
 * new instance in a static field.
 */
package com.lannevan.tfwkpatients.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.listener.CallBackListener;
import com.lannevan.tfwkpatients.utils.Utils;

public class VersionTipsDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private View txt_sure;
    /**
     * Holds the instance most recently made by getInstance.
     */
    private static VersionTipsDialog versionTipsDialog;
    private int sex = 1;
    private CallBackListener callBackListener;


    /**
     * Only stored and returned; the dialog's behavior does not read it.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public static VersionTipsDialog getInstance(CallBackListener callBackListener) {
        // Each call makes a new instance and replaces the static reference to the previous one.
        versionTipsDialog = new VersionTipsDialog();
        versionTipsDialog.callBackListener = callBackListener;
        return versionTipsDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = Utils.onCreateDialog(getActivity(), R.layout.dialog_version_tips, true, Gravity.CENTER, 0.4f);
        txt_sure = dialog.findViewById(R.id.txt_sure);
        txt_sure.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_sure) {
            // Dismisses this instance and then fires the callback with code 0.
            dismiss();
            // Without a listener, the tap only closes the dialog.
            if (callBackListener != null) {
                callBackListener.CallBack(0, null);
            }
        }
    }
}
