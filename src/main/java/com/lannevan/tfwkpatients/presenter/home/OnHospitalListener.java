/*
 * Callback that receives the single hospital bean loaded by HomeP.
 */
package com.lannevan.tfwkpatients.presenter.home;

import com.lannevan.tfwkpatients.bean.HospitalBean;

/**
 * 获取医院
 */
public interface OnHospitalListener {
    void onGetHospital(HospitalBean result);
}
