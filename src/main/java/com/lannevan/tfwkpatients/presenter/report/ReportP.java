/*
 * Fetches check (JC) and test (JY) reports, either as lists or as single details, through the
 * report network utility. Each result goes to a listener that the caller registers. Every fetch
 * shows a loading dialog, and all four callbacks of the HttpBack it passes dismiss that dialog, so
 * it closes whatever shape of reply or failure arrives. Only one callback per request forwards
 * data: the list overload for list fetches and the single-bean overload for detail fetches. The
 * other callbacks, failure included, only close the dialog.
 */
package com.lannevan.tfwkpatients.presenter.report;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.ReportJCBean;
import com.lannevan.tfwkpatients.bean.ReportJYBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * 报告Controller控制器。获取检查、检验报告。
 */
public class ReportP extends PresenterBase {
    /**
     * Holds one listener per request kind, and each may stay null; a null listener means the
     * matching reply is dropped once the dialog closes. A setter replaces the previous listener,
     * so only the latest one receives results.
     */
    OnGetReportJCListListener onGetReportJCListListener;
    OnGetReportJYListListener onGetReportJYListListener;
    OnGetReportJCDetailListener onGetReportJCDetailListener;
    OnGetReportJYDetailListener onGetReportJYDetailListener;

    /**
     * @param activity 上下文
     */
    public ReportP(Activity activity) {
        setActivity(activity);
    }

    /**
     * 获取报告检查列表。
     * @param patientId 患者id
     * @param filter 筛选器
     */
    public void getReportCheckList(final String patientId, final String filter) {
        // Each of the four callbacks closes the dialog opened here, so every reply path must keep
        // its dismiss call or the dialog stays on screen.
        showLoadingDialog();
        NetworkUtils.getReportNetworkUtils().getReportCheckList(patientId, filter, new HttpBack<ReportJCBean>() {
            @Override
            public void onSuccess(ReportJCBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            // Only this overload forwards data for the list request. The list is passed to the
            // listener as received, with no check for null or empty.
            @Override
            public void onSuccess(ArrayList<ReportJCBean> result) {
                try {
                    dismissProgressDialog();
                    // Delivery is skipped when the activity is gone or finishing, so a late reply
                    // does not touch a closed screen. The surrounding try also catches any
                    // exception the listener throws and only prints it.
                    if (activity != null && !activity.isFinishing()) {
                        if (onGetReportJCListListener != null)
                            onGetReportJCListListener.OnGetReportJCList(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failure only closes the dialog. The error code and message are not shown, and no
            // listener is called.
            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取报告检查详情。
     * @param sheetId 报告单id
     */
    public void getReportCheck(final String sheetId) {
        showLoadingDialog();
        // For the detail fetch the single-bean overload forwards the result, while the string and
        // list overloads only close the dialog.
        NetworkUtils.getReportNetworkUtils().getReportCheck(sheetId, new HttpBack<ReportJCBean>() {
            @Override
            public void onSuccess(ReportJCBean result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        if (onGetReportJCDetailListener != null)
                            onGetReportJCDetailListener.OnGetReportJCDetail(result);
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
            public void onSuccess(ArrayList<ReportJCBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取报告检验列表。
     * @param patientId 患者id
     * @param filter 筛选器
     */
    public void getReportTestList(final String patientId, final String filter) {
        showLoadingDialog();
        // Follows the same flow as getReportCheckList, with ReportJYBean lists going to the JY
        // list listener.
        NetworkUtils.getReportNetworkUtils().getReportTestList(patientId, filter, new HttpBack<ReportJYBean>() {
            @Override
            public void onSuccess(ReportJYBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ReportJYBean> result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        if (onGetReportJYListListener != null)
                            onGetReportJYListListener.OnGetReportJYList(result);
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
     * 获取报告检验详情。
     * @param examId 检验单id
     */
    public void getReportTest(final String examId) {
        showLoadingDialog();
        // Follows the same flow as getReportCheck, with one ReportJYBean going to the JY detail
        // listener.
        NetworkUtils.getReportNetworkUtils().getReportTest(examId, new HttpBack<ReportJYBean>() {
            @Override
            public void onSuccess(ReportJYBean result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        if (onGetReportJYDetailListener != null)
                            onGetReportJYDetailListener.OnGetReportJYDetail(result);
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
            public void onSuccess(ArrayList<ReportJYBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 设置Controller控制器获取报告检查列表成功监听。
     * @param onGetReportJCListListener 监听参数
     */
    public void setOnGetReportJCListListener(OnGetReportJCListListener onGetReportJCListListener) {
        // This is a plain assignment. Passing null stops delivery of check-list results from then
        // on.
        this.onGetReportJCListListener = onGetReportJCListListener;
    }

    /**
     * 设置Controller控制器获取报告检验列表成功监听。
     * @param onGetReportJYListListener 监听参数
     */
    public void setOnGetReportJYListListener(OnGetReportJYListListener onGetReportJYListListener) {
        this.onGetReportJYListListener = onGetReportJYListListener;
    }

    /**
     * 设置Controller控制器获取报告检查详情成功监听。
     * @param onGetReportJCDetailListener 监听参数
     */
    public void setOnGetReportJCDetailListener(OnGetReportJCDetailListener onGetReportJCDetailListener) {
        this.onGetReportJCDetailListener = onGetReportJCDetailListener;
    }

    /**
     * 设置Controller控制器获取报告检验详情成功监听。
     * @param onGetReportJYDetailListener 监听参数
     */
    public void setOnGetReportJYDetailListener(OnGetReportJYDetailListener onGetReportJYDetailListener) {
        this.onGetReportJYDetailListener = onGetReportJYDetailListener;
    }
}
