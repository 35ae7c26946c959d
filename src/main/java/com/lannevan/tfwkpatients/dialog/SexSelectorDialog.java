/*
 * Bottom dialog fragment for choosing sex. getInstance stores the current code and a callback on
 * the new instance; onCreateDialog highlights the matching option ("1" man, "2" woman) and wires
 * four buttons. Tapping man or woman reports 1 or 2 through CallBack and closes; OK and No only
 * close without a callback.
 */
package com.lannevan.tfwkpatients.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.listener.CallBackListener;
import com.lannevan.tfwkpatients.utils.Utils;

public class SexSelectorDialog extends DialogFragment {

    private Dialog dialog;
    /**
     * Default when no code is given; getInstance overwrites it, and a null value there would make
     * the equals calls below throw.
     */
    private String sex = "1";
    private CallBackListener callBackListener;

    public static SexSelectorDialog getInstance(String sex, CallBackListener callBackListener) {
        SexSelectorDialog sexSelectorDialog = new SexSelectorDialog();
        sexSelectorDialog.callBackListener = callBackListener;
        sexSelectorDialog.sex = sex;
        return sexSelectorDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = Utils.onCreateDialog(getActivity(), R.layout.dialog_sex_selector, true, Gravity.BOTTOM, 0.4f);
        final TextView txt_No = dialog.findViewById(R.id.txt_No);
        final TextView txt_OK = dialog.findViewById(R.id.txt_OK);
        final TextView txt_man = dialog.findViewById(R.id.txt_man);
        final TextView txt_woman = dialog.findViewById(R.id.txt_woman);
        // Any code other than "1" or "2" leaves both options unhighlighted.
        if (sex.equals("1")) {
            txt_man.setTextColor(getActivity().getResources().getColor(R.color.color_507CEA));
        } else if (sex.equals("2")) {
            txt_woman.setTextColor(getActivity().getResources().getColor(R.color.color_507CEA));
        }
        // OK does not confirm a choice; only the man and woman rows report one.
        txt_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets an int code, while the incoming value is a String.
                if (callBackListener != null) callBackListener.CallBack(1, null);
                dialog.dismiss();
            }
        });
        txt_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) callBackListener.CallBack(2, null);
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
