/*
 * Callback that receives the search keyword list loaded by HomeP.
 */
package com.lannevan.tfwkpatients.presenter.home;

import com.lannevan.tfwkpatients.bean.KeywordsBean;

import java.util.ArrayList;

public interface OnGetKeywordsListener {
    void onGetKeywords(ArrayList<KeywordsBean> result);
}
