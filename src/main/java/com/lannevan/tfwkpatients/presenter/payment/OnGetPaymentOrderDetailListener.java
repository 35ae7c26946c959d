/*
 * Callback that PaymentP.detail uses to deliver the ParentsBean list fetched for one trade number.
 */
package com.lannevan.tfwkpatients.presenter.payment;

import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;

import java.util.ArrayList;

/**
 * 缴费订单查询明细
 */
public interface OnGetPaymentOrderDetailListener {
    void OnGetPaymentOrderList(ArrayList<PaymentOrderListItemBean.ParentsBean> mdata);
}
