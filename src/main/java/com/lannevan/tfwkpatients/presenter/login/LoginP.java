/*
 * Runs two login requests, one with account, code and password and one with account and password,
 * and hands the returned UserInfo to a single OnCodeLoginListener. Each request opens a dialog
 * that every callback closes. Only the UserInfo success form reaches the listener. The String and
 * list forms just close the dialog, and failures show the error text.
 */
package com.lannevan.tfwkpatients.presenter.login;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class LoginP extends PresenterBase {

    /**
     * Serves both login modes: codeLogin reports through onCodeLoginSuccess and pwdLogin through
     * onPwdLoginSuccess.
     */
    private OnCodeLoginListener onCodeLoginListener;

    public LoginP(OnCodeLoginListener onCodeLoginListener, Activity activity) {
        this.onCodeLoginListener = onCodeLoginListener;
        this.setActivity(activity);
    }


    /**
     * Arguments go to loginCode in the order account, code, pwd; swapping code and pwd at a call
     * site would not be caught, since all three are Strings.
     */
    public void codeLogin(String account, String code, String pwd) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getUserNetworkUtils().loginCode(account, code,pwd,new HttpBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                dismissProgressDialog();
                onCodeLoginListener.onCodeLoginSuccess(result);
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
                // Failures never reach the listener; the error text is shown and the screen stays
                // where it is.
                makeText(error_msg);
            }
        });
    }


    /**
     * Returns the same UserInfo type as codeLogin, but uses the password callback so the screen
     * can tell which login finished.
     */
    public void pwdLogin(String account, String password) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getUserNetworkUtils().loginPwd(account, password, new HttpBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                dismissProgressDialog();
                onCodeLoginListener.onPwdLoginSuccess(result);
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
                makeText(error_msg);
            }
        });
    }


    public interface OnCodeLoginListener {
        void onCodeLoginSuccess(UserInfo userInfo);

        void onPwdLoginSuccess(UserInfo userInfo);
    }
}
