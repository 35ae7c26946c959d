/*
 * Wraps three outpatient payment requests for one activity: listing a patient's orders, fetching
 * order detail by trade number, and submitting a payment. Each request method shows the loading
 * dialog, calls the payment network helper, and closes the dialog again in every callback branch.
 * Results reach the screen only through the listener stored by the matching setter, so the setter
 * must run before the response arrives or the result is dropped. The two list queries also stop
 * before delivering when the activity is null or finishing.
 */
package com.lannevan.tfwkpatients.presenter.payment;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;

import java.util.ArrayList;

public class PaymentP extends PresenterBase {
    /**
     * Receives the order list from orders; while null, list results are discarded after the dialog
     * closes.
     */
    OnGetPaymentOrderListListener onGetPaymentOrderListListener;

    OnGetPaymentOrderDetailListener onGetPaymentOrderDetailListener;

    OnPaymentAddListener onPaymentAddListener;

    /**
     * Stores the activity in PresenterBase, where the callbacks later read it to decide whether
     * the screen is still open.
     */
    public PaymentP(Activity activity) {
        this.setActivity(activity);
    }

    public void orders(final String patientId) {
        showLoadingDialog();
        // Only the ArrayList overload forwards data; the single-bean and String overloads just
        // close the dialog, so a response parsed as one object reaches no listener.
        NetworkUtils.getPaymentNetworkUtils().orders(patientId, new HttpBack<PaymentOrderListItemBean>() {
            @Override
            public void onSuccess(PaymentOrderListItemBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<PaymentOrderListItemBean> mdata) {
                try {
                    dismissProgressDialog();
                    // Skips delivery into a screen that was closed while the request was in
                    // flight.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    if (onGetPaymentOrderListListener != null) {
                        onGetPaymentOrderListListener.OnGetPaymentOrderList(mdata);
                    }
                } catch (Exception e) {
                    // An exception thrown by the listener is printed here instead of propagating
                    // back into the network callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed query closes the dialog without a message or listener call, so the
                // screen keeps its previous data.
                dismissProgressDialog();
            }
        });
    }

    public void detail(final String tradeNo) {
        showLoadingDialog();
        // Same flow as orders, but the list goes to the detail listener's OnGetPaymentOrderList
        // method.
        NetworkUtils.getPaymentNetworkUtils().detail(tradeNo, new HttpBack<PaymentOrderListItemBean.ParentsBean>() {
            @Override
            public void onSuccess(PaymentOrderListItemBean.ParentsBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<PaymentOrderListItemBean.ParentsBean> mdata) {
                try {
                    dismissProgressDialog();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    if (onGetPaymentOrderDetailListener != null) {
                        onGetPaymentOrderDetailListener.OnGetPaymentOrderList(mdata);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Submits a payment for the given advice ids and total; every argument is handed to the
     * network helper unchanged.
     */
    public void add(final String adviceIds, String patientId, String sumCost, String branchId, String branchName) {
        showLoadingDialog();
        NetworkUtils.getPaymentNetworkUtils().add(adviceIds, patientId, sumCost, branchId, branchName,new HttpBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean t) {
                try {
                    dismissProgressDialog();
                    // A missing listener is folded into the same early return, so after the dialog
                    // closes nothing else happens.
                    if (activity == null || activity.isFinishing() || onPaymentAddListener == null) {
                        return;
                    }
                    onPaymentAddListener.OnPaymentAdd(t);
                } catch (Exception e) {
                    e.printStackTrace();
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
                // Unlike the two queries, a failed submission shows the server message through
                // makeText.
                makeText(msg);
            }
        });
    }

    /**
     * Each setter just replaces the field, so calling it again overrides the previous listener for
     * later responses.
     */
    public void setOnGetPaymentOrderListListener(OnGetPaymentOrderListListener onGetPaymentOrderListListener) {
        this.onGetPaymentOrderListListener = onGetPaymentOrderListListener;
    }

    public void setOnGetPaymentOrderDetailListener(OnGetPaymentOrderDetailListener onGetPaymentOrderDetailListener) {
        this.onGetPaymentOrderDetailListener = onGetPaymentOrderDetailListener;
    }

    public void setOnPaymentAddListener(OnPaymentAddListener onPaymentAddListener) {
        this.onPaymentAddListener = onPaymentAddListener;
    }

}
