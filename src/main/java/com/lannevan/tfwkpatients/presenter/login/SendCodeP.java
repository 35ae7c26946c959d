/*
 * Requests verification codes from the user service, either for an account or for adding a patient
 * from name, phone and certificate details. Results go to one SendCodeListener. Both requests open
 * a loading dialog that every callback closes. Error code -102 gets its own failure callback, but
 * the two methods differ in whether the message is also shown.
 */
package com.lannevan.tfwkpatients.presenter.login;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.AddPatienResultCodeBean;

import java.util.ArrayList;

public class SendCodeP extends PresenterBase {

  /**
   * Final, so every request made by this presenter reports to the same listener.
   */
  private final SendCodeListener sendCodeListener;

  public SendCodeP(SendCodeListener sendCodeListener,Activity activity) {
    this.sendCodeListener = sendCodeListener;
    this.setActivity(activity);
  }

  /**
   * account, type and passwordStr go to sendCode unchanged; type is an int whose values are
   * defined by the network layer.
   */
  public void sendCode(String account, int type,final String   passwordStr) {
    showLoadingDialog();
    NetworkUtils.getNetworkUtils().getUserNetworkUtils().sendCode(account, type, passwordStr, new HttpBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean result) {
        dismissProgressDialog();
        sendCodeListener.sendCodeSuccess(result);
      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        // All three success forms go to sendCodeSuccess(Object), so the listener must check for
        // BaseBean, String or ArrayList.
        sendCodeListener.sendCodeSuccess(data);
      }

      @Override
      public void onSuccess(ArrayList<BaseBean> result) {
        dismissProgressDialog();
        sendCodeListener.sendCodeSuccess(result);
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        // For -102 the listener's failure callback runs and then the message is shown as well.
        // Example: code -102 gives sendCodeFailure plus the message; code -1 gives only the
        // message.
        if (error_code==-102){
          sendCodeListener.sendCodeFailure();
        }
        makeText(error_msg);
      }
    });
  }



  /**
   * Answers with AddPatienResultCodeBean yet uses the same sendCodeSuccess(Object), so a listener
   * serving both methods must tell the bean types apart.
   */
  public void addPatienSendCode(String name,String phone,String certificateNumber,String certificateType) {
    showLoadingDialog();
    NetworkUtils.getNetworkUtils().getUserNetworkUtils().addPatienSendCode(name, phone, certificateNumber, certificateType, new HttpBack<AddPatienResultCodeBean>() {
      @Override
      public void onSuccess(AddPatienResultCodeBean result) {
        dismissProgressDialog();
        sendCodeListener.sendCodeSuccess(result);
      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        sendCodeListener.sendCodeSuccess(data);
      }

      @Override
      public void onSuccess(ArrayList<AddPatienResultCodeBean> result) {
        dismissProgressDialog();
        sendCodeListener.sendCodeSuccess(result);
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        // Unlike sendCode, here -102 calls only sendCodeFailure and no message is shown; any other
        // code shows only the message.
        if (error_code==-102){
          sendCodeListener.sendCodeFailure();
        }else {
          makeText(error_msg);
        }
      }
    });
  }



  public interface SendCodeListener {
    void sendCodeSuccess(Object object);

    void sendCodeFailure();
  }
}
