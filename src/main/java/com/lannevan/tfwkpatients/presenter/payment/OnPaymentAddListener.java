/*
 * Callback that PaymentP.add uses to deliver the OrderBean created by a payment.
 */
package com.lannevan.tfwkpatients.presenter.payment;

import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;

/**
 * 门诊缴费
 */
public interface OnPaymentAddListener {
    void OnPaymentAdd(OrderBean bean);
}
