/*
 * Sends a payment request with order, cost, delivery and pay-method fields through the pay network
 * helper, showing a loading dialog until an answer arrives. The result goes to a Face callback.
 * The useful answer comes back as a plain string. A non-empty string is reported as success and
 * passed on unchanged. An empty string or a transport failure is reported through onPayFailure.
 * Bean and list successes only close the dialog and report nothing.
 */
package com.lannevan.tfwkpatients.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class PayP extends PresenterBase {

    Face face;

    public PayP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void pay(String addressId, String cost, String id, String orderNo, String payMethod,
                    String payType, String payType1, String subject, String takeType, int isPay, String kdf) {
        showLoadingDialog();
        // The helper takes kdf before isPay, the reverse of this method's parameter order, so keep
        // the two swapped when editing this call.
        NetworkUtils.getPayNetworkUtils().pay(addressId, cost, id, orderNo, payMethod, payType, payType1, subject, takeType, kdf, isPay, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // TextUtils.isEmpty treats null and "" the same, so both produce the fixed failure
                // text instead of an empty success payload.
                if (TextUtils.isEmpty(data)) {
                    face.onPayFailure("支付失败");
                } else {
                    face.onPaySuccess(data);
                }
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // The server's message is forwarded as-is, so the error text the UI shows comes
                // from the backend.
                face.onPayFailure(error_msg);
            }
        });
    }

    public interface Face {
        void onPaySuccess(String data);

        void onPayFailure(String error);
    }
}
