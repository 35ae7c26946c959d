/*
 * Loads one order's details by id and visitId and passes them to the listener given in the
 * constructor. Unlike the list presenters beside it, this one delivers the single-bean response
 * and ignores list and raw-string replies. The loading dialog opens first and is closed by every
 * handler. A failure always forwards its message.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;

import java.util.ArrayList;

/**
 * 订单详情相关 表现器
 */
public class OrderDetailsP extends PresenterBase {
    private OrderDetailDataListener orderDetailDataListener;

    /**
     * The listener is kept from here on and called without a null check.
     */
    public OrderDetailsP(OrderDetailDataListener orderDetailDataListener, Activity activity) {
        this.orderDetailDataListener = orderDetailDataListener;
        setActivity(activity);
    }


    public void orderDetails(String id, String visitId) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils();
        // id and visitId go to the request as given; nothing here checks them for null or empty.
        NetworkUtils.getMeNetworkUtils().orderDetail(id, visitId, new HttpBack<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean result) {
                dismissProgressDialog();
                try {
                    // The bean is delivered only if the activity is present and not finishing;
                    // exceptions from the listener are caught and printed.
                    if (activity != null && !activity.isFinishing()) {
                        orderDetailDataListener.OrderDetailDataOnSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrderDetailsBean> result) {
                // A list reply only closes the dialog, so a list response never reaches the
                // listener.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Called whatever the activity's state is, with only the message; the error code
                // is dropped.
                orderDetailDataListener.OrderDetailDataOnFaile(error_msg);
            }
        });
    }

    /**
     * 数据监听器
     */
    public interface OrderDetailDataListener {
        void OrderDetailDataOnSuccess(OrderDetailsBean orderDetails);

        void OrderDetailDataOnFaile(String error);
    }
}
