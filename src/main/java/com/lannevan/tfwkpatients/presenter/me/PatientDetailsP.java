/*
 * Presenter that loads one patient's details and marks a patient as the default, each through the
 * Me network utils with an anonymous HttpBack. Details go to the PatientDetailsListener passed to
 * the constructor. The default-patient outcome goes to an optional OnSetDefaultPatientListener set
 * afterwards. Details failures reach the listener, while default-patient failures are only shown
 * with makeText.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;

import java.util.ArrayList;

public class PatientDetailsP extends PresenterBase {

    private PatientDetailsListener patientDetailsListener;
    /**
     * Optional; while it is null, setDefaultPatient still sends its request but its success is not
     * reported.
     */
    OnSetDefaultPatientListener onSetDefaultPatientListener;

    public PatientDetailsP(PatientDetailsListener patientDetailsListener, Activity activity) {
        this.patientDetailsListener = patientDetailsListener;
        setActivity(activity);
    }

    public void setOnSetDefaultPatientListener(OnSetDefaultPatientListener onSetDefaultPatientListener) {
        this.onSetDefaultPatientListener = onSetDefaultPatientListener;
    }

    /**
     * Fetches details for id with token. Only the single-bean reply is forwarded; string and list
     * replies just dismiss the dialog.
     */
    public void patientDetails(String id, String token) {
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().patientDetails(id, token, new HttpBack<PatientDetailBean>() {
            @Override
            public void onSuccess(PatientDetailBean result) {
                dismissProgressDialog();
                try {
                    // The isFinishing check keeps a closing screen from being updated, and the
                    // catch prints any exception the listener throws.
                    if (activity != null && !activity.isFinishing()) {
                        patientDetailsListener.patientDetailsOnSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<PatientDetailBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // No activity check here, so the listener is called on failure even while the
                // screen is finishing.
                patientDetailsListener.patientDetailsOnFaile(error_msg);
            }
        });
    }
    /**
     * Marks patient id as the default. Any of the three success shapes counts, since the listener
     * takes no data.
     */
    public void setDefaultPatient(String id, String token) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().setDefaultPatient(id, token, new HttpBack<PatientDetailBean>() {
            @Override
            public void onSuccess(PatientDetailBean result) {
                dismissProgressDialog();
                if (onSetDefaultPatientListener != null) {
                    onSetDefaultPatientListener.setDefaultPatientSuccess();
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                if (onSetDefaultPatientListener != null) {
                    onSetDefaultPatientListener.setDefaultPatientSuccess();
                }
            }

            @Override
            public void onSuccess(ArrayList<PatientDetailBean> result) {
                dismissProgressDialog();
                if (onSetDefaultPatientListener != null) {
                    onSetDefaultPatientListener.setDefaultPatientSuccess();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Errors are shown with makeText only; OnSetDefaultPatientListener has no failure
                // method.
                makeText(error_msg);
            }
        });
    }


    public interface PatientDetailsListener {

        /**
         * Receives the bean decoded from the details reply.
         */
        void patientDetailsOnSuccess(PatientDetailBean loginBean);

        void patientDetailsOnFaile(String errorMsg);

    }

    public interface OnSetDefaultPatientListener {

        void setDefaultPatientSuccess();
    }
}
