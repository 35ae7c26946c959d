/*
 * Presenter that submits a login name and a new password through the Me network utils and reports
 * to the UpdatePwdListenr given at construction. The raw-string reply is the only success passed
 * on, unchanged. Bean and list replies just close the dialog.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class UpdatePwdP extends PresenterBase {

    private UpdatePwdListenr updatePwdListenr;

    public UpdatePwdP(UpdatePwdListenr updatePwdListenr, Activity activity) {
        this.updatePwdListenr = updatePwdListenr;
        setActivity(activity);
    }

    public void updatePwd(String loginName, String password) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().updatePwd(loginName, password, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
               dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    dismissProgressDialog();
                    // Forwarded only while the activity exists and is not finishing; listener
                    // exceptions are caught and printed.
                    if (activity != null && !activity.isFinishing()) {
                        updatePwdListenr.updatePwdSuccess(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // No activity check on failure, so the listener is told even if the screen is
                // closing. Only the message is passed, not error_code.
                updatePwdListenr.updatePwdOnFaile(error_msg);
            }
        });
    }


    /**
     * updatePwdSuccess receives the raw response string, not a parsed bean.
     */
    public interface UpdatePwdListenr {

        void updatePwdSuccess(String data);

        void updatePwdOnFaile(String errorMsg);

    }
}
