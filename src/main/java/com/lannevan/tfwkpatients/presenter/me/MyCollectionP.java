/*
 * Loads one page of the user's collection and reports it to the listener given in the constructor.
 * The loading dialog opens before the request, and every response handler closes it. Only a list
 * response is delivered, and only while the activity is alive and not finishing; failures always
 * pass their message on.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.MyCollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏相关表现器
 */
public class MyCollectionP extends PresenterBase {
    private MyCollectDataListener myCollectDataListener;

    public MyCollectionP(MyCollectDataListener myCollectDataListener, Activity activity) {
        this.myCollectDataListener = myCollectDataListener;
        setActivity(activity);
    }

    public void myCollection(int page, int size, String id) {
        // Opened before sending; every response shape below dismisses it, so the dialog never
        // stays up after a reply.
        showLoadingDialog();
        NetworkUtils.getNetworkUtils();
        NetworkUtils.getMeNetworkUtils().myCollects(page, size, id, new HttpBack<MyCollectionBean>() {
            @Override
            public void onSuccess(MyCollectionBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MyCollectionBean> result) {
                try {
                    dismissProgressDialog();
                    // Skips delivery once the activity is null or finishing; the catch prints
                    // exceptions from the listener instead of letting them escape.
                    if (activity != null && !activity.isFinishing()) {
                        myCollectDataListener.MyCollectionDataOnSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Forwards only the message; the code is dropped, and no activity check applies
                // here.
                myCollectDataListener.MyCollectionDataOnFaile(error_msg);
            }
        });
    }

    /**
     * The success callback gets the list handler's ArrayList as a List.
     */
    public interface MyCollectDataListener {
        void MyCollectionDataOnSuccess(List<MyCollectionBean> myFannsList);

        void MyCollectionDataOnFaile(String error);
    }
}
