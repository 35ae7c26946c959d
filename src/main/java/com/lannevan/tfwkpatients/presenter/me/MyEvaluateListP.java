/*
 * Loads one page of the user's evaluations and submits new evaluations, in two forms that differ
 * only by whether a doctorId is sent. List results go to the listener set with
 * setOrderDataListener, and submission results go to the one set with setOnAddEvaluation. Both
 * submission methods share that listener, so it cannot tell which call replied. Each request opens
 * the loading dialog first, and every handler closes it. Only the single-bean reply of a
 * submission checks whether the activity is finishing; the other submission replies report success
 * with a null bean, so that listener has to accept null.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价表现器
 */
public class MyEvaluateListP extends PresenterBase {
    /**
     * Read without a null check by myEvaluateList, so setOrderDataListener must run before that
     * method is called.
     */
    private GetDataListener orderDataListener;
    /**
     * Null-checked at every use; left unset, submissions still run and only close the dialog.
     */
    OnAddEvaluation onAddEvaluation;

    public MyEvaluateListP(Activity activity) {
        setActivity(activity);
    }

    public void setOrderDataListener(GetDataListener orderDataListener) {
        this.orderDataListener = orderDataListener;
    }
    public void setOnAddEvaluation(OnAddEvaluation onAddEvaluation) {
        this.onAddEvaluation = onAddEvaluation;
    }

    /**
     * 评价列表
     *
     * @param page1
     * @param size
     * @param userId
     */
    public void myEvaluateList(int page1, int size, String userId) {
        showLoadingDialog();
        NetworkUtils.getNetworkUtils();
        // page1, size and userId go to the request unchanged; only the list response delivers
        // data.
        NetworkUtils.getMeNetworkUtils().myEvaluateList(page1, size, userId, new HttpBack<MyEvaluationBean>() {
            @Override
            public void onSuccess(MyEvaluationBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MyEvaluationBean> result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        // The list is dropped once the activity is gone or finishing; a listener
                        // exception is caught and printed here.
                        orderDataListener.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // This failure path has no activity check and no try, so the listener is called
                // whatever the activity's state is.
                orderDataListener.onFaile(error_msg);
            }
        });
    }
    public void addEvaluation(String content,String doctorId,String evaluationStar,String orderId,String userId){
        showLoadingDialog();
        NetworkUtils.getNetworkUtils();
        // content, doctorId, evaluationStar, orderId and userId go to the request as given;
        // evaluationStar is a String and is not parsed or checked here.
        NetworkUtils.getMeNetworkUtils().addEvaluation(content, doctorId, evaluationStar, orderId,userId, new HttpBack<MyEvaluationBean>() {
            @Override
            public void onSuccess(MyEvaluationBean result) {
                try {
                    dismissProgressDialog();
                    // Only this bean reply checks the activity and catches listener exceptions;
                    // the string and list handlers below call the listener directly.
                    if (activity != null && !activity.isFinishing()) {
                        if (onAddEvaluation != null) {
                            onAddEvaluation.onSuccess(result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                if (onAddEvaluation != null) {
                    // A raw-string reply still counts as success, but no bean is built from it, so
                    // the listener receives null.
                    onAddEvaluation.onSuccess(null);
                }
            }

            @Override
            public void onSuccess(ArrayList<MyEvaluationBean> result) {
                dismissProgressDialog();
                if (onAddEvaluation != null) {
                    // A list reply also becomes onSuccess(null); the list's contents are dropped.
                    onAddEvaluation.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                if (onAddEvaluation != null) {
                    onAddEvaluation.onFaile(error_msg);
                }
            }
        });
    }
    /**
     * Same handling as addEvaluation, with the same listener, but no doctorId is sent and
     * addEvaluationHS is called on the network helper instead.
     */
    public void addEvaluationHS(String content, String evaluationStar, String orderId,String userId){
        showLoadingDialog();
        NetworkUtils.getNetworkUtils();
        NetworkUtils.getMeNetworkUtils().addEvaluationHS(content, evaluationStar, orderId,userId, new HttpBack<MyEvaluationBean>() {
            @Override
            public void onSuccess(MyEvaluationBean result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        if (onAddEvaluation != null) {
                            onAddEvaluation.onSuccess(result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                if (onAddEvaluation != null) {
                    onAddEvaluation.onSuccess(null);
                }
            }

            @Override
            public void onSuccess(ArrayList<MyEvaluationBean> result) {
                dismissProgressDialog();
                if (onAddEvaluation != null) {
                    onAddEvaluation.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                if (onAddEvaluation != null) {
                    onAddEvaluation.onFaile(error_msg);
                }
            }
        });
    }

    /**
     * 数据监听
     */
    public interface GetDataListener {
        void onSuccess(List<MyEvaluationBean> returnList);

        void onFaile(String error);
    }
    /**
     * onSuccess gets the submitted bean, or null for string and list replies; onFaile gets only
     * the error message.
     */
    public interface OnAddEvaluation {
        void onSuccess(MyEvaluationBean returnList);

        void onFaile(String error);
    }
}
