/*
 * Drives the service ordering flow: it fetches service categories, project lists and details,
 * evaluations, consumables, service times and agreements, then creates an order and requests
 * payment. Every method opens a dialog with showLoginDialog and issues one call through the order
 * network helper. In its callbacks, each method closes that dialog and, in most methods, forwards
 * one reply shape to the single OnCodeLoginListener given to the constructor. Every failure closes
 * the dialog and shows the server message with makeText. insertHsWithSingle chains into hsPay, so
 * the screen creates and pays for an order with one call.
 */
package com.lannevan.tfwkpatients.presenter.hs;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderHSP extends PresenterBase {
    /**
     * Set once in the constructor and called with no null check and no activity-state check
     * (unlike HomeP), so a null listener would fail when the first matching reply arrives.
     */
    private OnCodeLoginListener onCodeLoginListener;

    public OrderHSP(OnCodeLoginListener onCodeLoginListener, Activity activity) {
        this.onCodeLoginListener = onCodeLoginListener;
        setActivity(activity);
    }

    /**
     * Categories arrive as a list and go to onServiceTypeSuccess, which three other methods here
     * also use, so a listener that issues more than one of these requests must track which one a
     * reply answers.
     */
    public void selectServiceClassify() {
        // Each method opens the dialog with showLoginDialog, and every callback branch closes it
        // with dismissProgressDialog.
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().selectServiceClassify(new HttpBack<ServiceTypeInfo>() {
            @Override
            public void onSuccess(ArrayList<ServiceTypeInfo> result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceTypeSuccess(result);
            }

            @Override
            public void onSuccess(ServiceTypeInfo result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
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
     * Project lists go to onServiceListSuccess, which they share with selectAgreementList; cid and
     * name are passed through unchecked.
     */
    public void selectServiceProjectList(String cid,String name) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().selectServiceProjectList(cid,name,new HttpBack<ServiceHSBean>() {

            @Override
            public void onSuccess(ArrayList<ServiceHSBean> result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceListSuccess(result);
            }

            @Override
            public void onSuccess(ServiceHSBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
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
     * Unlike the list requests, project details arrive as one bean, and only the single-object
     * overload forwards them to onServiceInfoSuccess.
     */
    public void selectServiceProjectInfo(String cid) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().selectServiceProjectInfo(cid,new HttpBack<ServiceInfoHSBean>() {

            @Override
            public void onSuccess(ArrayList<ServiceInfoHSBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ServiceInfoHSBean result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceInfoSuccess(result);
            }

            @Override
            public void onSuccess(String data) {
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
     * Handled exactly like selectServiceProjectInfo, so the listener cannot tell the two replies
     * apart by callback alone.
     */
    public void getInfoById(String cid) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().getInfoById(cid,new HttpBack<ServiceInfoHSBean>() {

            @Override
            public void onSuccess(ArrayList<ServiceInfoHSBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ServiceInfoHSBean result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceInfoSuccess(result);
            }

            @Override
            public void onSuccess(String data) {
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
     * Evaluation items are typed as ServiceTypeInfo and reported through onServiceTypeSuccess, the
     * same callback as the category list.
     */
    public void selectSingleEvaluateList(String cid,String no) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().selectSingleEvaluateList(cid,no,new HttpBack<ServiceTypeInfo>() {

            @Override
            public void onSuccess(ArrayList<ServiceTypeInfo> result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceTypeSuccess(result);
            }

            @Override
            public void onSuccess(ServiceTypeInfo result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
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
     * Consumables for a service also come back as ServiceTypeInfo items through
     * onServiceTypeSuccess.
     */
    public void selectConsumableListByServiceId(String cid) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().selectConsumableListByServiceId(cid,new HttpBack<ServiceTypeInfo>() {

            @Override
            public void onSuccess(ArrayList<ServiceTypeInfo> result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceTypeSuccess(result);
            }

            @Override
            public void onSuccess(ServiceTypeInfo result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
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
     * Service times reuse onServiceTypeSuccess as well; this request takes no arguments.
     */
    public void getServiceTime() {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().getServiceTime(new HttpBack<ServiceTypeInfo>() {

            @Override
            public void onSuccess(ArrayList<ServiceTypeInfo> result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceTypeSuccess(result);
            }

            @Override
            public void onSuccess(ServiceTypeInfo result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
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
     * The service agreement arrives as one ServiceInfoHSBean and shares onServiceInfoSuccess with
     * the two detail requests.
     */
    public void getServiceAgreement() {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().getServiceAgreement(new HttpBack<ServiceInfoHSBean>() {

            @Override
            public void onSuccess(ArrayList<ServiceInfoHSBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ServiceInfoHSBean result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceInfoSuccess(result);
            }

            @Override
            public void onSuccess(String data) {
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
     * Agreement lists for the given id share onServiceListSuccess with the project list request.
     */
    public void selectAgreementList(String id) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().selectAgreementList(id,new HttpBack<ServiceHSBean>() {

            @Override
            public void onSuccess(ArrayList<ServiceHSBean> result) {
                dismissProgressDialog();
                onCodeLoginListener.onServiceListSuccess(result);
            }

            @Override
            public void onSuccess(ServiceHSBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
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
     * Requests payment for an order; the reply is read as a raw string, so only the String
     * overload produces a result for the listener.
     */
    public void hsPay(ServiceRequestBean bean) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().hsPay(bean,new HttpBack<BaseBean>() {

            // List and BaseBean replies only close the dialog and never reach the listener.
            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // The string is wrapped in a fresh OrderBean as its payMethod; this local bean
                // shadows the method parameter of the same name, which is left unchanged.
                OrderBean bean = new OrderBean();
                bean.setPayMethod(data);
                onCodeLoginListener.onServicePay(bean);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
                // A failure still calls onServicePay, after the toast, with payMethod set to an
                // empty string, so the screen learns of a failed payment through the same callback
                // as a success.
                OrderBean bean = new OrderBean();
                bean.setPayMethod("");
                onCodeLoginListener.onServicePay(bean);
            }
        });
    }

    /**
     * Creates the order and then pays for it: the String reply is taken as the new order number.
     */
    public void insertHsWithSingle(ServiceRequestBean bean) {
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getOrderHSNetworkUtils().insertHsWithSingle(bean,new HttpBack<BaseBean>() {

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // The order number is written into the caller's own request bean, which is then
                // reused for hsPay; hsPay opens its dialog again for the payment step.
                bean.setOrderNo(data);
                hsPay(bean);
            }

            // A failed insert shows the message but calls no listener, unlike a failed payment,
            // and hsPay is never reached.
            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * Every result this presenter delivers goes through these four methods; the List parameters
     * receive the ArrayList from the network reply.
     */
    public interface OnCodeLoginListener {
        void onServiceTypeSuccess(List<ServiceTypeInfo> bean);
        void onServiceListSuccess(List<ServiceHSBean> bean);
        void onServiceInfoSuccess(ServiceInfoHSBean bean);
        void onServicePay(OrderBean bean);
    }
}
