/*
 * Fetches a patient's queue entries for a given date string and hands the list to the listener
 * stored by setOnGetQueueListListener. list shows the loading dialog before the request and every
 * callback closes it; only the ArrayList success delivers data, and only while the activity is
 * still open.
 */
package com.lannevan.tfwkpatients.presenter.queue;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.QueueBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class QueueP extends PresenterBase {
    OnGetQueueListListener onGetQueueListListener;

    public QueueP(Activity activity) {
        this.setActivity(activity);
    }

    public void list(final String patientId,final String dateStr) {
        showLoadingDialog();
        // The single-bean and String overloads only close the dialog, so a response not parsed as
        // a list is never shown.
        NetworkUtils.getQueueNetworkUtils().list(patientId,dateStr, new HttpBack<QueueBean>() {
            @Override
            public void onSuccess(QueueBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<QueueBean> mdata) {
                try {
                    dismissProgressDialog();
                    // Returns early if the screen was closed during the request, so the listener
                    // never touches a finishing activity.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    if (onGetQueueListListener != null) {
                        onGetQueueListListener.onGetQueueList(mdata);
                    }
                } catch (Exception e) {
                    // Listener exceptions are printed rather than thrown back into the network
                    // callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures close the dialog silently; the listener is not told and no message is
                // shown.
                dismissProgressDialog();
            }
        });
    }

    public void setOnGetQueueListListener(OnGetQueueListListener onGetQueueListListener) {
        this.onGetQueueListListener = onGetQueueListListener;
    }
}
