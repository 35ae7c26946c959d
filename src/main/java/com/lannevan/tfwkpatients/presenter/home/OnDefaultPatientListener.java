/*
 * Callback that receives the single default patient bean HomeP loads.
 */
package com.lannevan.tfwkpatients.presenter.home;

import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;

public interface OnDefaultPatientListener {
    void onGetPatient(MyPatientBean result);
}
