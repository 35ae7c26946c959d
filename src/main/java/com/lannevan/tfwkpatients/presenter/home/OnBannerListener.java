/*
 * Callback that receives the home banner list once HomeP loads it.
 */
package com.lannevan.tfwkpatients.presenter.home;

import com.lannevan.tfwkpatients.bean.BannerBean;

import java.util.ArrayList;

public interface OnBannerListener {
    void onGetBanner(ArrayList<BannerBean> result);
}
