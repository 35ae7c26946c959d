/*
 * Binds a hospital-system patient record using a code, name, phone and certificate details, and
 * reports to an AddHISDataListener. A loading dialog opens first and every callback closes it.
 * Both the BaseBean and String success forms end in a String for the listener. Failures pass the
 * error text to the listener.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * @Description:绑定HIS患者
 */
public class AddHISP extends PresenterBase {
  /**
   * Set once in the constructor; called from every path except the list success.
   */
  private AddHISDataListener addHISDataListener;

  public AddHISP(AddHISDataListener addHISDataListener,Activity activity) {
    this.addHISDataListener=addHISDataListener;
    this.setActivity(activity);
  }

  public void addHIS(String code, String name, String phone, String certificateNumber, String certificateType) {
    showLoadingDialog();
    NetworkUtils.getNetworkUtils();
    NetworkUtils.getMeNetworkUtils().addHIS(code,name,phone,certificateNumber,certificateType, new HttpBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean result) {
        dismissProgressDialog();

        // The bean is reduced to its getDesc text, so the listener always receives a String
        // whichever success form arrives.
        addHISDataListener.AddHISDataOnSuccess(result.getDesc());
      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        addHISDataListener.AddHISDataOnSuccess(data);
      }

      @Override
      public void onSuccess(ArrayList<BaseBean> result) {
        // A list reply only closes the dialog.
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        addHISDataListener.AddHISDataOnFaile(error_msg);
      }
    });
  }

  public interface AddHISDataListener {
    void AddHISDataOnSuccess(String data);

    void AddHISDataOnFaile(String message);
  }
}
