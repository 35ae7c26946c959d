/*
 * Sends outpatient registration requests for one activity: two ways of placing an order from a
 * RegistAddRequestBean, and a list query by patient id. Each method shows the loading dialog first
 * and closes it in every callback. add and regist_other_order share onRegistAddListener, so a
 * screen that calls both cannot tell from the callback which request produced the OrderBean.
 * Results are forwarded whenever a listener is set.
 */
package com.lannevan.tfwkpatients.presenter.regist;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.QuHaoBean;
import com.lannevan.tfwkpatients.bean.RegistAddRequestBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;

import java.util.ArrayList;

public class RegistP extends PresenterBase {
    OnGetRegistListListener onGetRegistListListener;
    OnRegistAddListener onRegistAddListener;

    public RegistP(Activity activity) {
        this.setActivity(activity);
    }

    /**
     * Places a registration order; the request bean is passed to the network helper as is.
     */
    public void add(final RegistAddRequestBean requestBean) {
        showLoadingDialog();
        NetworkUtils.getRegistNetworkUtils().add(requestBean, new HttpBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean t) {
                dismissProgressDialog();
                // Only the single-bean success delivers the order; the list and String overloads
                // just close the dialog.
                if (onRegistAddListener != null) {
                    onRegistAddListener.onRegistAdd(t);
                }
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrderBean> mdata) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                // A failed order shows the server message and does not reach onRegistAddListener.
                makeText(msg);
            }
        });
    }

    public void regist_other_order(final RegistAddRequestBean requestBean) {
        showLoadingDialog();
        // Same flow as add but calls the helper's regist_other_order request; the result arrives
        // on the same listener.
        NetworkUtils.getRegistNetworkUtils().regist_other_order(requestBean, new HttpBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean t) {
                dismissProgressDialog();
                if (onRegistAddListener != null) {
                    onRegistAddListener.onRegistAdd(t);
                }
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrderBean> mdata) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                makeText(msg);
            }
        });
    }


    /**
     * Queries a patient's registration list; only the ArrayList overload passes data on.
     */
    public void getList(final String patientId) {
        showLoadingDialog();
        NetworkUtils.getRegistNetworkUtils().getList(patientId, new HttpBack<QuHaoBean>() {
            @Override
            public void onSuccess(QuHaoBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<QuHaoBean> mdata) {
                dismissProgressDialog();
                if (onGetRegistListListener != null) {
                    onGetRegistListListener.onGetRegistList(mdata);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed query closes the dialog without a message, leaving the list listener
                // uncalled.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Stores one listener per presenter; a later call replaces it for responses that arrive
     * afterwards.
     */
    public void setOnGetRegistListListener(OnGetRegistListListener onGetRegistListListener) {
        this.onGetRegistListListener = onGetRegistListListener;
    }

    public void setOnRegistAddListener(OnRegistAddListener onRegistAddListener) {
        this.onRegistAddListener = onRegistAddListener;
    }
}
