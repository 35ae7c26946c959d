/*
 * Loads the user's patient list, with no paging arguments, and hands it to the listener given in
 * the constructor. The loading dialog opens before the request, and each response handler closes
 * it. Only a list response is delivered, and only while the activity is present and not finishing;
 * a failure always forwards its message.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的患者列表相关 表现器
 */
public class MyPatientListP extends PresenterBase {
    private PatientListDataListener orderDataListener;

    /**
     * The listener is stored once here and used later without a null check.
     */
    public MyPatientListP(PatientListDataListener orderDataListener, Activity activity) {
        this.orderDataListener = orderDataListener;
        setActivity(activity);
    }

    public void myPatientList() {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils();
        // Single-bean and raw-string responses only close the dialog and deliver nothing.
        NetworkUtils.getMeNetworkUtils().myPatient(new HttpBack<MyPatientBean>() {
            @Override
            public void onSuccess(MyPatientBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MyPatientBean> result) {
                // Here the dismiss runs before the try, so the dialog closes even if the listener
                // throws.
                dismissProgressDialog();
                try {
                    // The list is skipped when the activity is null or finishing, and listener
                    // exceptions are caught and printed.
                    if (activity != null && !activity.isFinishing()) {
                        orderDataListener.PatientDataOnSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Forwards the message with no activity check and no catch; the error code is
                // dropped.
                orderDataListener.PatientDataOnFaile(error_msg);
            }
        });
    }

    /**
     * 数据监听器
     */
    public interface PatientListDataListener {
        void PatientDataOnSuccess(List<MyPatientBean> patientList);

        void PatientDataOnFaile(String error);
    }
}
