/*
 * Fetches the customer-service phone number, the customer-service details, the pickup methods and
 * paged system messages through the "me" network helper, and hands each result to a listener that
 * the caller registers by setter. Each request method passes an anonymous HttpBack with one
 * handler per response shape: single bean, raw string, list and failure. Every handler dismisses
 * the progress dialog, but only some shapes reach a listener. Each listener is null-checked, so a
 * request whose listener was never set still completes and only closes the dialog. A listener is
 * read when the response arrives, so set it before starting the request.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.CustomerServiceBean;
import com.lannevan.tfwkpatients.bean.PeiSongTypeBean;
import com.lannevan.tfwkpatients.bean.SystemMsgBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class MeP extends PresenterBase {


    /**
     * Receives the number from getCustomTel; if left null, the number is dropped after the dialog
     * closes.
     */
    public void setOnGetTel(OnGetTel onGetTel) {
        this.onGetTel = onGetTel;
    }

    OnGetTel onGetTel;

    /**
     * Receives the bean from getTakeMethod; if left null, the result is dropped.
     */
    public void setOnGetTakeMethod(OnGetTakeMethod onGetTakeMethod) {
        this.onGetTakeMethod = onGetTakeMethod;
    }

    OnGetTakeMethod onGetTakeMethod;

    /**
     * Receives the list or error text from getSysMsg; if left null, both are dropped.
     */
    public void setOnGetSysMsgListener(OnGetSysMsgListener onGetSysMsgListener) {
        this.onGetSysMsgListener = onGetSysMsgListener;
    }

    OnGetSysMsgListener onGetSysMsgListener;

    /**
     * Receives the bean from getCustomType; if left null, the result is dropped.
     */
    public void setOnGetCustomService(OnGetCustomService onGetCustomService) {
        this.onGetCustomService = onGetCustomService;
    }

    OnGetCustomService onGetCustomService;

    /**
     * Only stores the activity through PresenterBase.setActivity; no request starts until one of
     * the request methods is called.
     */
    public MeP(Activity activity) {
        setActivity(activity);
    }

    /**
     * 我的-- 客服--电话
     */
    public void getCustomTel() {
        // The return value is unused; this call comes before getMeNetworkUtils in every request
        // method here.
        NetworkUtils.getNetworkUtils();
        // Two handlers forward the number: a BaseBean response passes its getData() value and a
        // raw-string response passes the string itself, so onGetTel gets a String either way,
        // while list and failure responses only close the dialog.
        NetworkUtils.getMeNetworkUtils().getCustomTel(new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
                if (onGetTel != null) {
                    onGetTel.onGetTel(result.getData());
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                if (onGetTel != null) {
                    onGetTel.onGetTel(data);
                }
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 我的-- 客服
     */
    public void getCustomType() {
        NetworkUtils.getNetworkUtils();
        // Only a single CustomerServiceBean response reaches onGetCustomService; string, list and
        // failure responses only close the dialog, and failures are not reported.
        NetworkUtils.getMeNetworkUtils().getCustomType(new HttpBack<CustomerServiceBean>() {
            @Override
            public void onSuccess(CustomerServiceBean result) {
                dismissProgressDialog();
                if (onGetCustomService != null) {
                    onGetCustomService.OnGetCustomService(result);
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CustomerServiceBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 提货方式
     */
    public void getTakeMethod() {
        // In this class only getTakeMethod opens the loading dialog before sending; the other
        // request methods only dismiss it.
        showLoadingDialog();
        NetworkUtils.getNetworkUtils();
        NetworkUtils.getMeNetworkUtils().getTakeMethod(new HttpBack<PeiSongTypeBean>() {
            @Override
            public void onSuccess(PeiSongTypeBean result) {
                dismissProgressDialog();
                // Only the single-bean response is forwarded; the other three handlers only close
                // the dialog.
                if (onGetTakeMethod != null) {
                    onGetTakeMethod.OnGetTakeMethod(result);
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<PeiSongTypeBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取电话
     *
     */
    public interface OnGetTel {
        void onGetTel(String tel);
    }

    /**
     * 提货方式
     *
     */
    public interface OnGetTakeMethod {
        void OnGetTakeMethod(PeiSongTypeBean tel);
    }

    /**
     * 系统消息
     */
    public void getSysMsg(int page, int size) {
        NetworkUtils.getNetworkUtils();
        // page and size go to the request unchanged, with no bounds check here; only the list
        // response and the failure reach onGetSysMsgListener, while a single SystemMsgBean or a
        // raw string only closes the dialog.
        NetworkUtils.getMeNetworkUtils().getSysMsg(page, size, new HttpBack<SystemMsgBean>() {
            @Override
            public void onSuccess(SystemMsgBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<SystemMsgBean> result) {
                dismissProgressDialog();
                if (onGetSysMsgListener != null) {
                    onGetSysMsgListener.onGetMsg(result);
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                if (onGetSysMsgListener != null) {
                    // The error code is dropped; only the message text reaches onGetMsgError.
                    onGetSysMsgListener.onGetMsgError(error_msg);
                }
            }
        });
    }


    /**
     * onGetMsg receives the list handler's result, and onGetMsgError receives only the failure
     * message.
     */
    public interface OnGetSysMsgListener {
        void onGetMsg(ArrayList<SystemMsgBean> result);

        void onGetMsgError(String msg);
    }


    /**
     * 联系客服
     */
    public interface OnGetCustomService {
        /**
         * Receives the single CustomerServiceBean from getCustomType.
         */
        void OnGetCustomService(CustomerServiceBean bean);
    }
}
