/*
 * Saves a delivery address through the "me" network service and tells an AddressDataListener
 * whether it worked. A loading dialog opens first and every callback closes it. Only a String
 * reply is passed on as success. Failures go to the listener with the error text instead of being
 * shown directly.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * @Description:添加地址
 */
public class AddAddressP extends PresenterBase {
  private AddressDataListener addressDataListener;

  public AddAddressP(AddressDataListener addressDataListener,Activity activity) {
    this.addressDataListener=addressDataListener;
    this.setActivity(activity);
  }

  /**
   * The six values go to addAddress in this order; isdefault stays a boolean rather than a String.
   */
  public void myAddress(String address, String district, boolean isdefault, String   name, String phone,  String token) {
    showLoadingDialog();
    NetworkUtils.getNetworkUtils();
    NetworkUtils.getMeNetworkUtils().addAddress(address,district,isdefault,name,phone,token, new HttpBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean result) {
        // A BaseBean reply closes the dialog but does not call the listener.
        dismissProgressDialog();

      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        addressDataListener.addressDataOnSuccess(data);
      }

      @Override
      public void onSuccess(ArrayList<BaseBean> result) {
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        // No message is shown here, so the listener is expected to display it.
        addressDataListener.addressDataOnFaile(error_msg);
      }
    });
  }

  public interface AddressDataListener {
    void addressDataOnSuccess(String data);

    void addressDataOnFaile(String message);
  }
}
