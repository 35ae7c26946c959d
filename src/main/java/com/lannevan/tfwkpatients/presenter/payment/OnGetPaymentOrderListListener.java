/*
 * Callback that PaymentP.orders uses to deliver a patient's list of PaymentOrderListItemBean
 * orders.
 */
package com.lannevan.tfwkpatients.presenter.payment;

import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;

import java.util.ArrayList;

/**
 * 门诊缴费 查询门诊单列表
 */
public interface OnGetPaymentOrderListListener {
    void OnGetPaymentOrderList(ArrayList<PaymentOrderListItemBean> mdata);
}
