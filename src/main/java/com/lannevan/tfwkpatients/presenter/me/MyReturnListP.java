/*
 * Loads one page of the user's return list through the network helper's myReturnList and passes it
 * to the listener given in the constructor. The loading dialog opens first, and every handler
 * closes it. Only a list response reaches the listener, and only while the activity is present and
 * not finishing; a failure always passes its message on.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.MyReturnListBean;

import java.util.ArrayList;
import java.util.List;

public class MyReturnListP extends PresenterBase {
    private GetDataListener orderDataListener;

    /**
     * The listener is stored once and later used without a null check.
     */
    public MyReturnListP(GetDataListener orderDataListener, Activity activity) {
        this.orderDataListener = orderDataListener;
        setActivity(activity);
    }

    public void myEvaluateList(int page1, int size, String userId) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils();
        // page1, size and userId go through unchanged; single-bean and raw-string responses only
        // close the dialog.
        NetworkUtils.getMeNetworkUtils().myReturnList(page1, size, userId, new HttpBack<MyReturnListBean>() {
            @Override
            public void onSuccess(MyReturnListBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MyReturnListBean> result) {
                dismissProgressDialog();
                try {
                    // The list is dropped once the activity is gone or finishing; exceptions
                    // thrown by the listener are caught and printed.
                    if (activity != null && !activity.isFinishing()) {
                        orderDataListener.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Forwards only the error message, with no activity check and no try.
                orderDataListener.onFaile(error_msg);
            }
        });
    }

    /**
     * 数据监听
     */
    public interface GetDataListener {
        /**
         * onSuccess gets the list handler's ArrayList as a List.
         */
        void onSuccess(List<MyReturnListBean> returnList);

        void onFaile(String error);
    }
}
