/*
 * Wraps the patient network calls for a screen: fetching the patient list and updating
 * risk-assessment and profile details. Each request calls showLoadingDialog, passes its arguments
 * and an HttpBack to NetworkUtils.getPatientNetworkUtils(), and each callback calls
 * dismissProgressDialog. The list is delivered from the list-shaped onSuccess; both update methods
 * deliver the single-bean reply to their listener, and a plain string reply calls the same
 * listener with null. Update failures show error_msg through ToastUtils.s, while list failures
 * only close the dialog.
 */
package com.lannevan.tfwkpatients.presenter.patient;

import android.app.Activity;

import com.luck.picture.lib.tools.ToastUtils;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;

import java.util.ArrayList;

public class PatientP extends PresenterBase {

    /**
     * One listener per request type, read when the reply arrives; a null field means the result is
     * dropped.
     */
    OnGetPatientListListener onGetPatientListListener;
    OnUpdateRiskInfoListener onUpdateRiskInfoListener;
    OnUpdateBaseInfoListener onUpdateBaseInfoListener;

    public PatientP(Activity activity) {
        super.setActivity(activity);
    }

    /**
     * Takes no arguments, so which patients are listed is decided by the network layer; string,
     * single-bean and failure replies close the dialog with no callback.
     */
    public void getList() {
        showLoadingDialog();
        NetworkUtils.getPatientNetworkUtils().getList(new HttpBack<MyPatientBean>() {
            @Override
            public void onSuccess(ArrayList<MyPatientBean> t) {
                // Exceptions from the listener are caught and printed here rather than escaping
                // into the network callback.
                try {
                    dismissProgressDialog();
                    if (!(activity == null || activity.isFinishing())) {
                        if (onGetPatientListListener != null)
                            onGetPatientListListener.onGetPatientList(t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(MyPatientBean patientBean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 更新风险度评估信息
     */
    public void updateRiskInfo(String patientId, String isSmoke, String isDrink, String isBlood, String isBloodFat,
                               String isDiabetes, String previous, String family) {
        // All eight values are strings passed in this exact order; since they share a type,
        // swapping two arguments would compile and send the wrong field.
        showLoadingDialog();
        NetworkUtils.getPatientNetworkUtils().updateRiskInfo(patientId, isSmoke, isDrink, isBlood,
                isBloodFat, isDiabetes, previous, family, new HttpBack<PatientDetailBean>() {
                    @Override
                    public void onSuccess(ArrayList<PatientDetailBean> t) {
                        dismissProgressDialog();
                    }

                    // A string reply counts as success without a body: the listener gets null, so
                    // implementations must handle a null bean, and this path has no activity or
                    // try guard unlike the bean path below.
                    @Override
                    public void onSuccess(String s) {
                        dismissProgressDialog();
                        if (onUpdateRiskInfoListener != null)
                            onUpdateRiskInfoListener.onUpdateRiskInfo(null);
                    }

                    @Override
                    public void onSuccess(PatientDetailBean patientDetailBean) {
                        try {
                            dismissProgressDialog();
                            // The bean path delivers only while the activity is present and not
                            // finishing.
                            if (!(activity == null || activity.isFinishing())) {
                                if (onUpdateRiskInfoListener != null)
                                    onUpdateRiskInfoListener.onUpdateRiskInfo(patientDetailBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int error_code, String error_msg) {
                        dismissProgressDialog();
                        // Unlike getList, an update failure shows error_msg to the user as a
                        // toast; error_code is not used.
                        ToastUtils.s(getActivity(), error_msg);
                    }
                });
    }

    /**
     * 修改资料
     */
    public void updateBaseInfo(PatientDetailBean bean, String photo) {
        showLoadingDialog();
        // bean and photo go to the network layer unchanged; this method does not read either one.
        NetworkUtils.getPatientNetworkUtils().updateBaseInfo(bean, photo, new HttpBack<PatientDetailBean>() {
            @Override
            public void onSuccess(ArrayList<PatientDetailBean> t) {
                dismissProgressDialog();
            }

            // As in updateRiskInfo, a string reply calls the listener with null and skips the
            // activity check.
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                if (onUpdateBaseInfoListener != null)
                    onUpdateBaseInfoListener.onUpdateBaseInfo(null);
            }

            @Override
            public void onSuccess(PatientDetailBean patientDetailBean) {
                try {
                    dismissProgressDialog();
                    if (!(activity == null || activity.isFinishing())) {
                        if (onUpdateBaseInfoListener != null)
                            onUpdateBaseInfoListener.onUpdateBaseInfo(patientDetailBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // The toast uses getActivity() from PresenterBase, the activity stored by the
                // constructor.
                ToastUtils.s(getActivity(),error_msg);
            }
        });
    }

    public void setOnGetPatientListListener(OnGetPatientListListener onGetPatientListListener) {
        this.onGetPatientListListener = onGetPatientListListener;
    }

    public void setOnUpdateRiskInfoListener(OnUpdateRiskInfoListener onUpdateRiskInfoListener) {
        this.onUpdateRiskInfoListener = onUpdateRiskInfoListener;
    }

    public void setOnUpdateBaseInfoListener(OnUpdateBaseInfoListener onUpdateBaseInfoListener) {
        this.onUpdateBaseInfoListener = onUpdateBaseInfoListener;
    }

    public interface OnGetPatientListListener {
        void onGetPatientList(ArrayList<MyPatientBean> bean);
    }

    /**
     * bean is null when the server answered with a plain string instead of a patient detail.
     */
    public interface OnUpdateRiskInfoListener {
        void onUpdateRiskInfo(PatientDetailBean bean);
    }

    /**
     * As with the risk listener, bean may be null after a string reply, and the callback runs
     * after the dialog is dismissed.
     */
    public interface OnUpdateBaseInfoListener {
        void onUpdateBaseInfo(PatientDetailBean bean);
    }
}
