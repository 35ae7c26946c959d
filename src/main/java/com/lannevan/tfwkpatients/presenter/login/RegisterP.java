/*
 * Sends registration, made of an account and a verification code, and sends logout, reporting both
 * through one RegisterListener. Each call opens a dialog that every callback closes. BaseBean and
 * String successes reach the listener. List successes only close the dialog, and failures show the
 * error text.
 */
package com.lannevan.tfwkpatients.presenter.login;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class RegisterP extends PresenterBase {


    /**
     * Shared by register and loginOut; both report through registerSuccess.
     */
    private RegisterListener registerListener;

    public RegisterP(RegisterListener registerListener, Activity activity) {
        this.registerListener = registerListener;
        this.setActivity(activity);
    }

    public void register(String account, String code) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getUserNetworkUtils().register(account, code, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
                registerListener.registerSuccess(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // A String reply carries no bean, so a fresh empty BaseBean is passed to still
                // signal success; the listener cannot read server fields from it.
                registerListener.registerSuccess(new BaseBean());
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                // List replies close the dialog but tell the listener nothing.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * Reuses registerSuccess for logout. A screen that calls both register and loginOut cannot
     * tell from the callback which one finished, so it must track that itself.
     */
    public void loginOut() {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getUserNetworkUtils().loginOut(new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
                registerListener.registerSuccess(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // As in register, a String reply is turned into an empty BaseBean so the success
                // callback still fires.
                registerListener.registerSuccess(new BaseBean());
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }


    public interface RegisterListener {
        void registerSuccess(BaseBean baseBean);
    }
}
