/*
 * Presenter for branch (分院) screens. Each request shows the loading dialog, calls the branch
 * network helper, and passes the result to the listener the screen registered through a setter.
 * Data is delivered from one success form per request: the list form for the list and plan
 * requests, and the single-bean form for the detail request. Delivery also needs the activity to
 * be present and not finishing. Every callback form, failure included, closes the dialog. A
 * failure here shows no message and calls no listener. The listener is read when the response
 * arrives, so registering it any time before then is enough.
 */
package com.lannevan.tfwkpatients.presenter.branch;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * 功能模块：分院 branch
 */
public class BranchP extends PresenterBase {

    /**
     * 获取分院列表接口回调
     */
    OnBranchListListener onBranchListListener;
    /**
     * 获取分院详情接口回调
     */
    OnBranchDetailListener onBranchDetailListener;
    /**
     * 获取分院计划安排接口回调
     */
    OnBranchPlanListener onBranchPlanListener;

    /**
     * Passes the screen to the base presenter. The callbacks below check the inherited activity
     * before they notify a listener.
     */
    public BranchP(Activity ac) {
        setActivity(ac);
    }

    /**
     * All arguments go to the network helper unchanged. The whole returned list goes to
     * onGetBranchList with no merging, so paging across calls is left to the screen.
     */
    public void getList(final String content, final String isRecommend, final String level, final int page, final int size) {
        showLoadingDialog();
        NetworkUtils.getBranchNetworkUtils().getList(content, isRecommend, level, page, size, new HttpBack<BranchBean>() {

            @Override
            public void onSuccess(BranchBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BranchBean> result) {
                try {
                    dismissProgressDialog();
                    // The dialog is dismissed one line earlier, so it closes even when the result
                    // is dropped because the screen is missing, the screen is finishing or no
                    // listener is set. Any exception from the listener is caught and printed here
                    // instead of reaching the network layer.
                    if (activity != null && !activity.isFinishing() && onBranchListListener != null) {
                        onBranchListListener.onGetBranchList(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure only closes the dialog. No listener is told and no message is shown.
            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * @param flag 是否显示加载框
     */
    public void getDetail(final String branchId, final String userId, boolean flag) {
        // With flag false no dialog is shown, yet each callback below still calls
        // dismissProgressDialog.
        if (flag)
            showLoadingDialog();
        NetworkUtils.getBranchNetworkUtils().getDetail(branchId, userId, new HttpBack<BranchBean>() {

            // Only the single-bean success delivers a detail. The string and list forms close the
            // dialog and drop their data.
            @Override
            public void onSuccess(BranchBean result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing() && onBranchDetailListener != null) {
                        onBranchDetailListener.onGetBranchDetail(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BranchBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Shorter form that fetches the detail without showing the loading dialog.
     */
    public void getDetail(final String branchId, final String userId) {
        getDetail(branchId, userId, false);
    }

    public void plan(final String type) {
        showLoadingDialog();
        NetworkUtils.getBranchNetworkUtils().plan(type, new HttpBack<BranchBean>() {

            @Override
            public void onSuccess(BranchBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            // Plan results go to onGetBranchPlan with the same activity and null checks as the
            // list request. The type argument is passed through unchanged.
            @Override
            public void onSuccess(ArrayList<BranchBean> result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing() && onBranchPlanListener != null) {
                        onBranchPlanListener.onGetBranchPlan(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Each setter replaces any earlier listener. Passing null stops delivery for that request,
     * because every callback tests the field for null first.
     */
    public void setOnBranchListListener(OnBranchListListener onBranchListListener) {
        this.onBranchListListener = onBranchListListener;
    }

    public void setOnBranchDetailListener(OnBranchDetailListener onBranchDetailListener) {
        this.onBranchDetailListener = onBranchDetailListener;
    }

    public void setOnBranchPlanListener(OnBranchPlanListener onBranchPlanListener) {
        this.onBranchPlanListener = onBranchPlanListener;
    }
}
