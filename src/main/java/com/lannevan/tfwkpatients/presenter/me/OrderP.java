/*
 * Presenter for the order screens. Each public method opens a progress dialog, sends one request
 * through NetworkUtils and handles the reply in an anonymous HttpBack, which has three onSuccess
 * forms (single bean, raw string, list) plus onFailure, and every branch dismisses the dialog.
 * Order lists go to the OrderDataListener given to the constructor. Cancel, end-service and
 * payment results go to the optional OrderCancelListener installed with setOrderCancelListener.
 * Failures either reach OrderDataListener or are shown with makeText. The callbacks read the
 * activity stored by setActivity in the constructor.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderP extends PresenterBase {

    /**
     * Set only in the constructor and called in the list callbacks without a null check, so a
     * non-null listener must be passed.
     */
    private OrderDataListener orderDataListener;

    public OrderP(OrderDataListener orderDataListener, Activity activity) {
        this.orderDataListener = orderDataListener;
        // Stores the host activity in the base class; most callbacks below skip listener calls
        // while this reference is null.
        setActivity(activity);
    }

    /**
     * Optional: if it is never set, cancel, end-service and payment successes only dismiss the
     * dialog, because every use null-checks the field first.
     */
    public void setOrderCancelListener(OrderCancelListener orderCancelListener) {
        this.orderCancelListener = orderCancelListener;
    }

    /**
     * Package-private and shared by orderCancel, orderCancelHS, endServiceOrder and hsPay.
     */
    OrderCancelListener orderCancelListener;


    /**
     * Requests one page of orders filtered by type, keyword and orderStatus. Only the list form of
     * success forwards data, so a reply decoded as a single OrderBean or as a string closes the
     * dialog and delivers nothing.
     */
    public void orderList(int page, int size,int type, String keyword,int orderStatus) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().orderList(page, size,type, keyword,orderStatus,new HttpBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrderBean> result) {
                dismissProgressDialog();
                // Exceptions thrown by the listener are caught and printed, so a failing screen
                // update does not escape the network callback.
                try {
                    if (activity!=null){
                        orderDataListener.getOrderDataSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                if (activity!=null){
                    // Unlike the success branch, this call has no try/catch, so an exception from
                    // the listener leaves onFailure.
                    orderDataListener.getOderDataFail(error_msg);
                }
            }
        });
    }


    /**
     * Same flow as orderList, but against orderListHS with only a status filter. Results reach the
     * same getOrderDataSuccess, so a screen using both queries cannot tell from the callback which
     * one answered.
     */
    public void orderListHS(int page, int size,int status) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().orderListHS(page, size, status,new HttpBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrderBean> result) {
                dismissProgressDialog();
                try {
                    if (activity!=null){
                        orderDataListener.getOrderDataSuccess(result);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // This branch has no activity check, so the listener is told of the failure even
                // when no activity is set.
                orderDataListener.getOderDataFail(error_msg);
            }
        });
    }

    /**
     * Cancels order id with the given remark. Only a reply decoded as a single OrderBean counts as
     * confirmation, and the listener receives the caller's id (final so the callback can capture
     * it), not server data.
     */
    public void orderCancel(final String id,String remark) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().orderCancel(id,remark, new HttpBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean result) {
                dismissProgressDialog();
                if (activity != null) {
                    try {
                        if (orderCancelListener != null) {
                            orderCancelListener.onOrderCancelSuccess(id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrderBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Failures are only shown via makeText, so the cancel listener hears nothing when
                // a cancel fails.
                makeText(error_msg);
            }
        });
    }
    /**
     * Sends a payment request built from a ServiceRequestBean through the order-HS network utils.
     * Success is signalled only by the raw-string reply.
     */
    public void hsPay( ServiceRequestBean ids) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().hsPay(ids, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                if (activity != null) {
                    try {
                        if (orderCancelListener != null) {
                            // Here the server's reply string, not an order id, becomes the
                            // argument, so a shared listener must tell payment results from
                            // cancellations itself.
                            orderCancelListener.onOrderCancelSuccess(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }


    /**
     * Cancels through orderCancelHS. Both the bean reply and the string reply count as success and
     * report the caller's id; the list reply does not.
     */
    public void orderCancelHS(final String id) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().orderCancelHS(id, new HttpBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean result) {
                dismissProgressDialog();
                // This branch has neither an activity check nor a try/catch, so the listener runs
                // even with no activity set, and its exceptions propagate.
                if (orderCancelListener != null) {
                    orderCancelListener.onOrderCancelSuccess(id);
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                if (activity != null) {
                    try {
                        if (orderCancelListener != null) {
                            orderCancelListener.onOrderCancelSuccess(id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(ArrayList<OrderBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * Ends a service order. As in orderCancel, only the single-bean reply triggers
     * onOrderCancelSuccess with the given id, so the same cancel listener receives both kinds of
     * result.
     */
    public void endServiceOrder(final String id) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().endServiceOrder(id, new HttpBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean result) {
                dismissProgressDialog();
                if (activity != null) {
                    try {
                        if (orderCancelListener != null) {
                            orderCancelListener.onOrderCancelSuccess(id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrderBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * Callback for orderList and orderListHS. The fail method receives only the server message;
     * the numeric error code is not passed on.
     */
    public interface OrderDataListener {

        void getOrderDataSuccess(List<OrderBean> loginBean);

        void getOderDataFail(String errorMsg);
    }

    /**
     * Single callback for cancel, end-service and payment results. The argument is the order id,
     * except after hsPay, where it is the raw reply string.
     */
    public interface OrderCancelListener {

        void onOrderCancelSuccess(String id);

    }

}
