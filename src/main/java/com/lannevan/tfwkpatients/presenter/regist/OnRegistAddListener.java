/*
 * Callback both RegistP order methods use to deliver the created OrderBean.
 */
package com.lannevan.tfwkpatients.presenter.regist;

import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;

/**
 * 门诊挂号下单
 */
public interface OnRegistAddListener {
    void onRegistAdd(OrderBean bean);
}
