/*
 * Deletes a saved address by id through the "me" network service and reports to an
 * OnDeleteAddressListener. A loading dialog opens first and every callback closes it. Only a
 * String reply reaches the listener as success, and failures pass the error text to it.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * @Description:删除地址
 */
public class DeleteAddressP extends PresenterBase {
  private OnDeleteAddressListener onDeleteAddressListener;

  public DeleteAddressP(OnDeleteAddressListener onDeleteAddressListener,Activity activity) {
    this.onDeleteAddressListener=onDeleteAddressListener;
    this.setActivity(activity);
  }

  /**
   * id names the address and token is passed along with it unchanged.
   */
  public void deleteAddress(int id, String token) {
    showLoadingDialog();
    NetworkUtils.getNetworkUtils();
    NetworkUtils.getMeNetworkUtils().deleteAddress(id,token, new HttpBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean result) {
        // A BaseBean reply only closes the dialog; the listener is not told.
        dismissProgressDialog();

      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        onDeleteAddressListener.deleteAddressOnSuccess(data);
      }

      @Override
      public void onSuccess(ArrayList<BaseBean> result) {
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        // Failure goes to the listener and no message is shown here.
        onDeleteAddressListener.deleteAddressOnFaile(error_msg);
      }
    });
  }

  public interface OnDeleteAddressListener {
    void deleteAddressOnSuccess(String data);

    void deleteAddressOnFaile(String message);
  }
}
