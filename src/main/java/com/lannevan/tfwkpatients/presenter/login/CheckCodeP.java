/*
 * Verifies a phone number and its verification code with the user service and reports the result
 * to a screen through CheckCodeListener. A dialog opens before the request and every callback
 * closes it first. Success values are passed on unchanged. A failure only shows the error text.
 */
package com.lannevan.tfwkpatients.presenter.login;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class CheckCodeP extends PresenterBase {


    /**
     * Given once in the constructor and called on every success; never replaced.
     */
    private CheckCodeListener checkCodeListener;

    public CheckCodeP(CheckCodeListener checkCodeListener, Activity activity) {
        this.checkCodeListener = checkCodeListener;
        this.setActivity(activity);
    }

    public void checkCode(String phone, String code) {
        showLoginDialog();
        // HttpBack has three success overloads and all three call checkCodeSuccess with the raw
        // value, so the listener may get a BaseBean, a String or an ArrayList of BaseBean and must
        // check which.
        NetworkUtils.getNetworkUtils().getUserNetworkUtils().checkCode(phone, code, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
                checkCodeListener.checkCodeSuccess(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                checkCodeListener.checkCodeSuccess(data);
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
                checkCodeListener.checkCodeSuccess(result);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // The listener hears nothing on failure; the user only sees the error message.
                makeText(error_msg);
            }
        });
    }


    public interface CheckCodeListener {
        void checkCodeSuccess(Object object);
    }
}
