/*
 * Presenter that sends the user's profile fields through updateUserinfo and reports to the
 * UpdateUserInfoListener given at construction. Here the decoded UserInfo bean is the success
 * result passed on, while the string and list replies only dismiss the progress dialog. Failures
 * pass only the server message.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class UpdateUserinfoP extends PresenterBase {

    private UpdateUserInfoListener updateUserInfoListener;

    public UpdateUserinfoP(UpdateUserInfoListener updateUserInfoListener, Activity activity) {
        this.updateUserInfoListener = updateUserInfoListener;
        setActivity(activity);
    }

    /**
     * All eight strings are passed through unchanged and in the same order; callers must supply
     * them in the network method's order.
     */
    public void updateUserInfo(String code, String age, String birthday, String idCard,String loginName, String sex,String userName, String photoUrl) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().updateUserinfo( code, age, birthday, idCard,  loginName,  sex,  userName,  photoUrl,new HttpBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                try {
                    dismissProgressDialog();
                    // Forwarded only while the activity exists and is not finishing; any exception
                    // from the listener is caught and printed.
                    if (activity != null && !activity.isFinishing()) {
                        updateUserInfoListener.UpdateUserInfoOnSuccess(result);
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
            public void onSuccess(ArrayList<UserInfo> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // No activity check on failure, so the listener runs even after the screen starts
                // finishing.
                updateUserInfoListener.aUpdateUserInfoOnFaile(error_msg);
            }
        });
    }


    public interface UpdateUserInfoListener {

        /**
         * Receives the UserInfo bean decoded from the update reply.
         */
        void UpdateUserInfoOnSuccess(UserInfo data);

        void aUpdateUserInfoOnFaile(String errorMsg);

    }
}
