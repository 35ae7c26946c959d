/*
 * Presenter that sends an address edit (id, address text, district, default flag, contact name,
 * phone and token) through the Me network utils. It reports the outcome to the AddressDataListener
 * given at construction. Only the raw-string reply counts as success and is passed on unchanged;
 * bean and list replies just close the progress dialog.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class UpdateAddressP extends PresenterBase {

    private AddressDataListener addressDataListener;

    public UpdateAddressP(AddressDataListener addressDataListener, Activity activity) {
        this.addressDataListener = addressDataListener;
        setActivity(activity);
    }

    public void updateAddress(int id,String address, String district, boolean isDefault, String name,String phone, String token) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().updateAddress( id,address, district, isDefault, name, phone, token,new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                // The dismiss is inside the try as well. The activity must exist and not be
                // finishing before the listener is called, and any exception it throws is caught
                // and printed.
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        addressDataListener.addressDataOnSuccess(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // The failure path has no activity check, and the error code is dropped; only the
                // message is passed.
                addressDataListener.addressDataOnFaile(error_msg);
            }
        });
    }


    public interface AddressDataListener {

        void addressDataOnSuccess(String data);

        void addressDataOnFaile(String errorMsg);

    }
}
