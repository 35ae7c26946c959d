/*
 * Callback that receives the price item list loaded by HomeP.getPrice.
 */
package com.lannevan.tfwkpatients.presenter.home;

import com.lannevan.tfwkpatients.bean.WuJiaBean;

import java.util.ArrayList;

public interface OnPriceListener {
    void onGetPrice(ArrayList<WuJiaBean> result);
}
