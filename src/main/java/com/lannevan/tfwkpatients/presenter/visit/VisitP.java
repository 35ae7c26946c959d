/*
 * Submits a follow-up visit and fetches one visit's details through the visit network utility,
 * reporting results to the Face callback given at construction. Both requests show a progress
 * dialog that every HttpBack callback closes. Only the single-bean success callback passes data
 * on, and only while the activity is not finishing. A failed submit also shows the returned error
 * message, while a failed detail fetch only closes the dialog.
 */
package com.lannevan.tfwkpatients.presenter.visit;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.CommitReturnVisitBean;
import com.lannevan.tfwkpatients.bean.VisitOrderBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * 随访Controller控制器。
 */
public class VisitP extends PresenterBase {
    /**
     * Called without a null check. Any exception raised while delivering is caught in the callback
     * and printed.
     */
    VisitP.Face face;

    /**
     * @param face 结果回调接口
     * @param activity 上下文为activity
     */
    public VisitP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 添加随访。
     * @param returnVisitBean 回访信息类
     */
    public void add(CommitReturnVisitBean returnVisitBean) {
        showProgressDialog();
        NetworkUtils.getVisitNetworkUtils().add(returnVisitBean, new HttpBack<VisitOrderBean>() {
            @Override
            public void onSuccess(VisitOrderBean result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        // Gets the visit bean that the submit request returned.
                        face.onCommitSuccess(result);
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
            public void onSuccess(ArrayList<VisitOrderBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Only the submit path passes the failure text on to makeText; the error code is
                // not used.
                makeText(error_msg);
            }
        });
    }

    /**
     * 获取随访详情
     * @param userId 用户id
     * @param visitId 随访id
     */
    public void getVisitByVisitId(final String userId, final String visitId) {
        showProgressDialog();
        // Both ids are passed through to the network call unchanged. The result reaches
        // face.onGetDetail only through the single-bean callback.
        NetworkUtils.getVisitNetworkUtils().getVisitByVisitId(userId, visitId, new HttpBack<VisitOrderBean>() {
            @Override
            public void onSuccess(VisitOrderBean result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        face.onGetDetail(result);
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
            public void onSuccess(ArrayList<VisitOrderBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 随访结果回调接口。
     */
    public interface Face {
        void onCommitSuccess(VisitOrderBean result);

        void onGetDetail(VisitOrderBean result);
    }
}
