/*
 * Presenter for doctor screens: doctor lists and details, following a doctor, evaluations,
 * return-visit records and plans, and a news list fetched through the news network helper. Each
 * request shows the loading dialog, calls a network helper, and passes parsed data to one
 * registered listener. Data is usually delivered only from the success form that matches the
 * expected shape, and only while the activity exists and is not finishing. Every failure closes
 * the dialog and shows the server message through makeText. The two paged requests replace the
 * list on page 1 and append on later pages, and returnVisit and plan share one listener.
 */
package com.lannevan.tfwkpatients.presenter.doctor;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.bean.DoctorPlanBean;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.bean.VisitBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.ArrayList;

/**
 * 功能模块：医生 doctor
 */
public class DoctorP extends PresenterBase {

    /**
     * 回调 获取医生列表
     */
    OnGetDoctorListListener onGetDoctorListListener;
    /**
     * 回调 获取医生详情
     */
    OnGetDoctorDetailListener onGetDoctorDetailListener;
    /**
     * 回调 关注成功
     */
    OnAttentionListener onAttentionListener;
    /**
     * 获取评价列表
     */
    OnGetEvaluationBeanListener onGetEvaluationBeanListener;

    /**
     * 获取回访列表
     */
    OnGetVisitListListener onGetVisitListListener;

    /**
     * 我的回访   查看回访详情
     */
    OnGetReturnVisitListener onGetReturnVisitListener;

    /**
     * 获取医信讲堂列表
     */
    GetYxjtListener getYxjtListener;


    /**
     * Passes the screen to the base presenter. The callbacks check the inherited activity before
     * they reach any listener.
     */
    public DoctorP(Activity ac) {
        setActivity(ac);
    }

    /**
     * The ten string filters go to the doctor network helper in this order. Because page and size
     * are strings here, callers format them. The whole returned list goes to onGetDoctorList, so
     * any merging of pages is left to the screen.
     */
    public void getList(final String branchId, final String inquiryType, final String isRecommend, final String page,
                        final String size, final String sortType, final String titleId, final String userId,
                        final String content, final String isAttention) {
        showLoadingDialog();
        NetworkUtils.getDoctorNetworkUtils().getList(branchId, inquiryType, isRecommend, page,
                size, sortType, titleId, userId, content, isAttention, new HttpBack<DoctorBean>() {

                    @Override
                    public void onSuccess(DoctorBean result) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ArrayList<DoctorBean> result) {
                        try {
                            dismissProgressDialog();
                            // The dialog is dismissed before these checks, so it closes even when
                            // the result is dropped because the screen is missing, the screen is
                            // finishing or no listener is set. Exceptions thrown by the listener
                            // are caught and printed.
                            if (activity != null && !activity.isFinishing() && onGetDoctorListListener != null) {
                                onGetDoctorListListener.onGetDoctorList(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int error_code, String error_msg) {
                        // Unlike the branch presenter, failures here show error_msg to the user
                        // through makeText.
                        dismissProgressDialog();
                        makeText(error_msg);
                    }
                });
    }

    public void getDetail(final String doctorId, final String userId) {
        showLoadingDialog();
        NetworkUtils.getDoctorNetworkUtils().getDetail(doctorId, userId, new HttpBack<DoctorBean>() {

            // Only the single-bean success carries a doctor detail. The string and list forms
            // close the dialog and discard their data.
            @Override
            public void onSuccess(DoctorBean result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing() && onGetDoctorDetailListener != null) {
                        onGetDoctorDetailListener.onGetDoctorDetail(result);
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
            public void onSuccess(ArrayList<DoctorBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                // Before the message is shown, the error and both ids are logged under one tag, so
                // a failed lookup can be matched to its doctorId and userId.
                MyLog.e("DoctorP.getDetail()", error_msg);
                MyLog.e("DoctorP.getDetail()", doctorId);
                MyLog.e("DoctorP.getDetail()", userId);
                makeText(error_msg);
            }
        });
    }

    /**
     * 用户关注医生
     */
    public void attention(final String doctorId) {
        // Any of the three success forms counts as a completed follow and calls onAttention, which
        // carries no data. Only the bean form also checks the activity and catches exceptions from
        // the listener.
        showLoadingDialog();
        NetworkUtils.getDoctorNetworkUtils().attention(doctorId, new HttpBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing() && onAttentionListener != null) {
                        onAttentionListener.onAttention();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // The string and list forms call the listener whenever it is set, without the
                // activity check that the bean form makes.
                if (onAttentionListener != null) {
                    onAttentionListener.onAttention();
                }
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
                if (onAttentionListener != null) {
                    onAttentionListener.onAttention();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * 获得医生评价
     */
    public void getEvaluation(final String doctorId, final int page, final int size) {
        // Requests one page of evaluations for doctorId, with page and size kept as ints. The list
        // success passes that page to onGetEvaluationBean unchanged.
        showLoadingDialog();
        NetworkUtils.getDoctorNetworkUtils().getEvaluation(doctorId, page, size, new HttpBack<MyEvaluationBean>() {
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
                    if (activity != null && !activity.isFinishing() && onGetEvaluationBeanListener != null) {
                        onGetEvaluationBeanListener.onGetEvaluationBean(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * 获取回访列表，第 1 页替换列表，其余页追加
     */
    public void getVisitList(final String doctorId, final int pageIndex, final int pageSize) {
        // pageIndex is final because the callback reads it later to choose between replacing and
        // appending.
        showLoadingDialog();
        NetworkUtils.getDoctorNetworkUtils().getVisitList(doctorId, pageIndex, pageSize, new HttpBack<VisitBean>() {
            @Override
            public void onSuccess(VisitBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<VisitBean> result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing() && onGetVisitListListener != null) {
                        // Page 1 means a fresh load, so setVisitList replaces the screen's list.
                        // Any other index, such as 2 or 3, goes to addVisitList to extend it. An
                        // index of 0 would therefore append, not replace.
                        if (1 == pageIndex) {
                            onGetVisitListListener.setVisitList(result);
                        } else {
                            onGetVisitListListener.addVisitList(result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure closes the dialog and shows the server message, like the list, detail and
            // follow calls.
            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * 获取医信讲堂列表，第 1 页替换列表，其余页追加
     */
    public void getYxjtNewsList(final int pageIndex, final int pageSize, final String doctorIdStr) {
        showLoadingDialog();
        // Goes through the news helper, not the doctor helper. The ints become strings by
        // concatenation, so pageIndex 2 and pageSize 10 are sent as "2" and "10". doctorIdStr
        // passes through unchanged.
        NetworkUtils.getNewsNetworkUtils().getYxjtNewsList(
                pageIndex + "", pageSize + "", doctorIdStr, new HttpBack<NewsBean>() {
                    @Override
                    public void onSuccess(NewsBean result) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ArrayList<NewsBean> result) {
                        try {
                            dismissProgressDialog();
                            if (activity != null && !activity.isFinishing() && getYxjtListener != null) {
                                // Same page rule as the visit list: page 1 calls
                                // setYxjtListSuccess and every other page calls
                                // addYxjtListSuccess.
                                if (1 == pageIndex) {
                                    getYxjtListener.setYxjtListSuccess(result);
                                } else {
                                    getYxjtListener.addYxjtListSuccess(result);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failure closes the dialog and shows the server message. No listener is reached.
                    @Override
                    public void onFailure(int error_code, String error_msg) {
                        dismissProgressDialog();
                        makeText(error_msg);
                    }
                });
    }

    /**
     * 回访计划     回访详情
     */
    public void returnVisit(final String type, final String branchId, final String doctorId, final String doctorName, final String titleId) {
        showLoadingDialog();
        // The five filters go to the helper's returnVisit request. The list success goes to
        // onGetReturnVisit on the listener that plan also uses.
        NetworkUtils.getDoctorNetworkUtils().returnVisit(type, branchId, doctorId, doctorName, titleId, new HttpBack<DoctorPlanBean>() {
            @Override
            public void onSuccess(DoctorPlanBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<DoctorPlanBean> result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing() && onGetReturnVisitListener != null) {
                        onGetReturnVisitListener.onGetReturnVisit(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * 回访计划   查询指定条件的回访计划
     */
    public void plan(final String type, final String branchId, final String doctorId, final String doctorName, final String titleId, final String userId,
                     final String serviceId, final String size, final String inquiryType, final String page, final String sortType) {
        showLoadingDialog();
        // The eleven string filters go to the helper's plan request in this order. Page and size
        // arrive as strings, so callers format them.
        NetworkUtils.getDoctorNetworkUtils().plan(type, branchId, doctorId, doctorName, titleId, userId, serviceId, size, inquiryType, page, sortType, new HttpBack<DoctorPlanBean>() {
            @Override
            public void onSuccess(DoctorPlanBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<DoctorPlanBean> result) {
                try {
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing() && onGetReturnVisitListener != null) {
                        // Uses the same listener field as returnVisit but calls onPlan, so a
                        // screen implementing both methods can tell the two responses apart.
                        // Replacing that listener changes delivery for both requests.
                        onGetReturnVisitListener.onPlan(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }


    /**
     * Each setter replaces the previous listener. Null turns off delivery for that request,
     * because every callback tests the field first.
     */
    public void setOnGetDoctorListListener(OnGetDoctorListListener onGetDoctorListListener) {
        this.onGetDoctorListListener = onGetDoctorListListener;
    }

    public void setOnGetDoctorDetailListener(OnGetDoctorDetailListener onGetDoctorDetailListener) {
        this.onGetDoctorDetailListener = onGetDoctorDetailListener;
    }

    public void setOnAttentionListener(OnAttentionListener onAttentionListener) {
        this.onAttentionListener = onAttentionListener;
    }

    public void setOnGetEvaluationBeanListener(OnGetEvaluationBeanListener onGetEvaluationBeanListener) {
        this.onGetEvaluationBeanListener = onGetEvaluationBeanListener;
    }

    public void setOnGetVisitListListener(OnGetVisitListListener onGetVisitListListener) {
        this.onGetVisitListListener = onGetVisitListListener;
    }

    /**
     * 回访计划   回访详情   查询指定条件的回访计划
     */
    public interface OnGetReturnVisitListener {
        /**
         * Called from returnVisit's list success with the plan beans.
         */
        void onGetReturnVisit(ArrayList<DoctorPlanBean> datas);

        /**
         * Called from plan's list success. It shares the interface with onGetReturnVisit, so one
         * setter wires both requests.
         */
        void onPlan(ArrayList<DoctorPlanBean> datas);
    }

    public void setOnGetReturnVisitListener(OnGetReturnVisitListener onGetReturnVisitListener) {
        this.onGetReturnVisitListener = onGetReturnVisitListener;
    }

    /**
     * 获取医信讲堂
     */
    public void setGetYxjtListener(GetYxjtListener getYxjtListener) {
        // Only getYxjtNewsList reads this field, when its list success arrives.
        this.getYxjtListener = getYxjtListener;
    }

    public interface GetYxjtListener {
        /**
         * 获取医信讲堂列表
         */
        void setYxjtListSuccess(ArrayList<NewsBean> list);

        /**
         * Receives every page after the first, to be added after the items already shown.
         */
        void addYxjtListSuccess(ArrayList<NewsBean> list);
    }

    /**
     * 我的回访  回访列表回调
     */
    public interface OnGetVisitListListener {
        /**
         * Receives page 1 of getVisitList, replacing what is shown.
         */
        void setVisitList(ArrayList<VisitBean> list);

        /**
         * Receives later pages of getVisitList, to be appended.
         */
        void addVisitList(ArrayList<VisitBean> list);
    }

    /**
     * 医生评价回调
     */
    public interface OnGetEvaluationBeanListener {
        /**
         * Receives one page of evaluations from getEvaluation. The page number is not passed, so
         * the screen tracks which page it requested.
         */
        void onGetEvaluationBean(ArrayList<MyEvaluationBean> datas);
    }

    /**
     * 回调 获取医生列表
     */
    public interface OnGetDoctorListListener {
        /**
         * Receives the whole list from getList exactly as the helper returned it.
         */
        void onGetDoctorList(ArrayList<DoctorBean> datas);
    }

    /**
     * 回调 获取医生详情
     */
    public interface OnGetDoctorDetailListener {
        /**
         * 医生详情
         */
        void onGetDoctorDetail(DoctorBean doctorBean);
    }

    /**
     * 关注
     */
    public interface OnAttentionListener {
        /**
         * Takes no arguments, because any success form of attention triggers it whatever data came
         * back.
         */
        void onAttention();
    }


}
