/*
 * Loads medical-record data for a patient through the BingLi network helper and forwards it to
 * listeners set after construction. Two list requests, recorded cases and medical-record cases,
 * share one list listener. They stamp every returned bean with type 0 or 1 respectively, so the
 * receiver can tell the two lists apart. A third request fetches prescriptions for advice ids and
 * sends them to a separate detail listener. Each request shows a loading dialog first and
 * dismisses it in every callback. Failures and non-list successes reach no listener.
 */
package com.lannevan.tfwkpatients.presenter.bingli;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.BingLiBean;
import com.lannevan.tfwkpatients.bean.BingLiRpBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class BingLiP extends PresenterBase {


    /**
     * Package-private and null until a setter runs; the callbacks read them when the response
     * arrives, not when the request starts.
     */
    OnGetBingLiListListener onGetBingLiListListener;
    OnGetBingLiDetailListener onGetBingLiDetailListener;
    /**
     * Listeners are not taken here; attach them with the setters before responses arrive, or
     * results are dropped.
     */
    public BingLiP(Activity activity) {
        setActivity(activity);
    }

    public void getRecordCasesList(String patientId, String filter) {
        showLoadingDialog();
        NetworkUtils.getBingLiNetworkUtils().getRecordCasesList(patientId,filter, new HttpBack<BingLiBean>() {
            @Override
            public void onSuccess(BingLiBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BingLiBean> result) {
                dismissProgressDialog();
                // With no listener the list is discarded and not even stamped.
                if(onGetBingLiListListener != null){
                    // A null or empty list skips stamping but is still delivered, so the receiver
                    // must handle null and empty input.
                    if(result != null && !result.isEmpty()){
                        for(BingLiBean bean : result){
                            // Type 0 marks beans from the recorded-cases endpoint.
                            bean.setType(0);
                        }
                    }
                    onGetBingLiListListener.onGetBingLiList(result);
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    public void getMedicalRecordCases(String patientId, String filter) {
        showLoadingDialog();
        NetworkUtils.getBingLiNetworkUtils().getMedicalRecordCases(patientId,filter, new HttpBack<BingLiBean>() {
            @Override
            public void onSuccess(BingLiBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BingLiBean> result) {
                dismissProgressDialog();
                if(onGetBingLiListListener != null){
                    if(result != null && !result.isEmpty()){
                        for(BingLiBean bean : result){
                            // Type 1 marks beans from the medical-record endpoint, the counterpart
                            // of the 0 set in getRecordCasesList.
                            bean.setType(1);
                        }
                    }
                    // Same listener as getRecordCasesList. With both requests in flight, lists
                    // arrive in response order and only the bean type tells them apart; an empty
                    // list carries no type.
                    onGetBingLiListListener.onGetBingLiList(result);
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    public void getRecordPrescriptions(String adviceIds) {
        showLoadingDialog();
        NetworkUtils.getBingLiNetworkUtils().getRecordPrescriptions(adviceIds, new HttpBack<BingLiRpBean>() {
            @Override
            public void onSuccess(BingLiRpBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BingLiRpBean> result) {
                dismissProgressDialog();
                if(onGetBingLiDetailListener != null){
                    // The prescription list is delivered unchanged, with no stamping or empty
                    // check.
                    onGetBingLiDetailListener.onGetBingLiDetail(result);
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                // Failure is silent apart from closing the dialog.
                dismissProgressDialog();
            }
        });
    }
    public void setOnGetBingLiListListener(OnGetBingLiListListener onGetBingLiListListener) {
        this.onGetBingLiListListener = onGetBingLiListListener;
    }

    public void setOnGetBingLiDetailListener(OnGetBingLiDetailListener onGetBingLiDetailListener) {
        this.onGetBingLiDetailListener = onGetBingLiDetailListener;
    }
}
