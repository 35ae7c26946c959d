/*
 * Creates a patient record from a long list of personal, guardian and contact fields and reports
 * to an AddPatienDataListener. A loading dialog opens first and every callback closes it. Only a
 * String reply is treated as success for the listener. A BaseBean or list reply just closes the
 * dialog, and failures hand the error text to the listener.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * @Description:新增就诊人
 */
public class AddPatienP extends PresenterBase {
  /**
   * Set once in the constructor; it receives both the String success and the failure message.
   */
  private AddPatienDataListener addPatienDataListener;

  public AddPatienP(AddPatienDataListener addPatienDataListener,Activity activity) {
    this.addPatienDataListener=addPatienDataListener;
    this.setActivity(activity);
  }

  /**
   * Adds a patient. The 24 arguments go to addPatien in exactly this order, so any change to that
   * signature must be matched here.
   */
  public void addPatien(int type, String name, String certificateType, String certificateNumber, String birthday
    , String sex, String guardians_relationType, String phone, String code, String nationality
    , String nationalityName, String nation, String nationName, String livingArea, String address
    , String workUnit, String guardians_name, String guardians_certificateType
    , String guardians_certificateNumber, String guardians_hisId, String guardians_id, String lxr, String lxrCard
    , String lxrPhone) {
    showLoadingDialog();
    NetworkUtils.getNetworkUtils();
    // type is the only int; all other fields are Strings, so a misplaced argument compiles without
    // error.
    NetworkUtils.getMeNetworkUtils().addPatien(type,name,certificateType,certificateNumber,birthday,sex,guardians_relationType,phone
      ,code,nationality,nationalityName,nation,nationName,livingArea,address,workUnit,guardians_name
      ,guardians_certificateType,guardians_certificateNumber,guardians_hisId,guardians_id,lxr,lxrCard
      ,lxrPhone, new HttpBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean result) {
        // A BaseBean reply closes the dialog but sends nothing on, so a screen waiting for
        // AddPatienDataOnSuccess would keep waiting.
        dismissProgressDialog();

      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        addPatienDataListener.AddPatienDataOnSuccess(data);
      }

      @Override
      public void onSuccess(ArrayList<BaseBean> result) {
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        // No message is shown here; the listener must show the error itself.
        addPatienDataListener.AddPatienDataOnFaile(error_msg);
      }
    });
  }

  public interface AddPatienDataListener {
    void AddPatienDataOnSuccess(String data);

    void AddPatienDataOnFaile(String message);
  }
}
