/*
 * Binds an existing patient record and deletes patients through the "me" network service, with
 * separate listeners for the two actions. bindPatien opens a loading dialog and reports through
 * the listener set in the constructor. deletePatient reports through an optional listener that is
 * set later. All of its callbacks check for null, so deletes run without error when no listener is
 * set, and their results are then dropped. Each callback in both methods calls
 * dismissProgressDialog first.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * @Description:绑定就诊人
 */
public class BindPatienP extends PresenterBase {
  /**
   * Holds the bind listener despite its name; it is required and called from bind callbacks only.
   */
  private BindPatienDataListener addPatienDataListener;
  /**
   * Optional; stays null until setDeletePatientListener is called.
   */
  private DeletePatientListener deletePatientListener;

  /**
   * Must be called before deletePatient if the screen needs its result; a later call only affects
   * replies that arrive afterwards.
   */
  public void setDeletePatientListener(DeletePatientListener deletePatientListener) {
    this.deletePatientListener = deletePatientListener;
  }

  public BindPatienP(BindPatienDataListener addPatienDataListener,Activity activity) {
    this.addPatienDataListener=addPatienDataListener;
    this.setActivity(activity);
  }

  /**
   * id and filingType are ints; every other value is a String, passed to bindPatien in exactly
   * this order.
   */
  public void bindPatien(String address, String birthday, String certificateNumber, String certificateType
    , int id, int filingType, String isDefault, String isFiling, String isRealname
    , String livingArea, String lxr, String lxrCard, String name, String nation
    , String nationality, String phone, String sex, String type, String userId
    , String workUnit, String nationalityName, String nationName, String cardNo) {
    showLoadingDialog();
    NetworkUtils.getNetworkUtils();
    NetworkUtils.getMeNetworkUtils().bindPatien(address,birthday,certificateNumber,certificateType,id,filingType
      ,isDefault,isFiling,isRealname,livingArea,lxr,lxrCard,name,nation,nationality,phone
      ,sex,type,userId,workUnit,nationalityName,nationName,cardNo, new HttpBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean result) {
        dismissProgressDialog();
        // The bean is reduced to its getDesc text so the listener gets a String from either
        // success form.
        addPatienDataListener.bindOnSuccess(result.getDesc());
      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        addPatienDataListener.bindOnSuccess(data);
      }

      @Override
      public void onSuccess(ArrayList<BaseBean> result) {
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        addPatienDataListener.bindOnFaile(error_msg);
      }
    });
  }

  /**
   * Opens no dialog of its own, unlike bindPatien.
   */
  public void deletePatient(int id) {

    NetworkUtils.getNetworkUtils();
    NetworkUtils.getMeNetworkUtils().deletePatient(id, new HttpBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean result) {
        dismissProgressDialog();
        // Each delete callback checks for null, so a delete with no listener set still completes,
        // just silently.
        if (deletePatientListener!=null){
          deletePatientListener.onDeleteSuccess(result.getDesc());
        }
      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        if (deletePatientListener!=null){
          deletePatientListener.onDeleteSuccess(data);
        }
      }

      @Override
      public void onSuccess(ArrayList<BaseBean> result) {
        // A list reply closes the dialog and informs neither listener.
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        if (deletePatientListener!=null){
          deletePatientListener.onDeleteFailure(error_msg);
        }
      }
    });
  }


  public interface BindPatienDataListener {
    void bindOnSuccess(String data);

    void bindOnFaile(String message);
  }


  public interface DeletePatientListener{
    void onDeleteSuccess(String data);
    void onDeleteFailure(String message);

  }
}
