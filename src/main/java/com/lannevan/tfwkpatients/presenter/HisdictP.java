/*
 * Fetches the dictionary entries for one dictionary type through the "me" network helper and
 * returns them to the listener given at construction. Only the list-shaped success reaches the
 * listener. The requested type travels back with the list. Single-bean and string successes and
 * failures just dismiss the progress dialog, so the listener hears nothing in those cases.
 */
package com.lannevan.tfwkpatients.presenter;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;

import java.util.ArrayList;

public class HisdictP extends PresenterBase {

    private HisdictDataListener hisdictDataListener;

    public HisdictP(HisdictDataListener hisdictDataListener, Activity activity) {
        this.hisdictDataListener = hisdictDataListener;
        setActivity(activity);
    }

    public void hisdict(String dict_type){
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().hisDict(dict_type, new HttpBack<HisdictBean>() {
            @Override
            public void onSuccess(HisdictBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<HisdictBean> result) {
                dismissProgressDialog();
                // dict_type is the captured argument, so one listener serving several hisdict
                // calls can tell which type each returned list belongs to.
                hisdictDataListener.HisdictDataSuccess(dict_type, result);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                // No listener call on failure: a caller waiting for HisdictDataSuccess gets no
                // signal that the request ended.
                dismissProgressDialog();
            }
        });
    }

    public interface HisdictDataListener{
        void HisdictDataSuccess(String dict_type, ArrayList<HisdictBean> datas);
    }
}
