/*
 * Receives BingLiP's case lists, each bean typed 0 or 1 by the request that produced it.
 */
package com.lannevan.tfwkpatients.presenter.bingli;

import com.lannevan.tfwkpatients.bean.BingLiBean;

import java.util.ArrayList;

public interface OnGetBingLiListListener {
    void onGetBingLiList(ArrayList<BingLiBean> data);
}
