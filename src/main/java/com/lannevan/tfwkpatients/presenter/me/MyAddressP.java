/*
 * Loads one page of the user's address list and reports it to the listener given in the
 * constructor. The request's handlers close the progress dialog on every response shape. Only a
 * list response is forwarded as data, and only while the activity exists and is not finishing; a
 * failure's message is always forwarded.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址相关 表现器
 */
public class MyAddressP extends PresenterBase {
    /**
     * Set only in the constructor and used without a null check, so a non-null listener has to be
     * passed in.
     */
    private MyAddressDataListener myAddressDataListener;

    public MyAddressP(MyAddressDataListener myAddressDataListener, Activity activity) {
        this.myAddressDataListener = myAddressDataListener;
        setActivity(activity);
    }

    /**
     * 我的地址列表
     *
     * @param page
     * @param size
     * @param userId
     */
    public void myAddress(int page, int size, String userId) {
        NetworkUtils.getNetworkUtils();
        // page, size and userId go to the request unchanged; single-bean and raw-string responses
        // only close the dialog.
        NetworkUtils.getMeNetworkUtils().myAddress(page, size, userId, new HttpBack<MyAddressBean>() {
            @Override
            public void onSuccess(MyAddressBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MyAddressBean> result) {
                try {
                    dismissProgressDialog();
                    // Drops the list when the activity is gone or finishing; the try block catches
                    // and prints anything the listener throws, so it does not escape the network
                    // callback.
                    if (activity != null && !activity.isFinishing()) {
                        myAddressDataListener.addressListDataOnSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Unlike the success path, this runs whatever the activity's state is and is not
                // wrapped in try.
                myAddressDataListener.addressListDataOnFaile(error_msg);
            }
        });
    }

    /**
     * 数据监听器
     */
    public interface MyAddressDataListener {
        void addressListDataOnSuccess(List<MyAddressBean> addressList);

        void addressListDataOnFaile(String error);
    }
}
