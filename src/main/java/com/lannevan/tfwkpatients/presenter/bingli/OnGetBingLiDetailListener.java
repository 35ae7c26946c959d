/*
 * Receives the prescription list that BingLiP loads for advice ids, passed on unchanged.
 */
package com.lannevan.tfwkpatients.presenter.bingli;

import com.lannevan.tfwkpatients.bean.BingLiRpBean;

import java.util.ArrayList;

public interface OnGetBingLiDetailListener {

    void onGetBingLiDetail(ArrayList<BingLiRpBean> data);
}
