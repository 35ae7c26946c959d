/*
 * Issues doctor-related server requests: doctor lists and details, following a doctor, evaluation
 * and visit lists, and two schedule queries. Each method fills a string map, posts it to a
 * getServerUrl address through the NetClient singleton and returns at once, so the result reaches
 * the caller only through HttpBack. For most methods a successful body is parsed into BaseBean and
 * passed with the expected bean class to JsonFormatUtils.format. returnVisit and plan instead
 * parse the data field themselves with DoctorPlanBean.fromNoFormatJson when the code is 0.
 * Failures forward the status and the getErrorMsg text to HttpBack.onFailure, and the shared
 * Constants.token is added only by attention, returnVisit and plan.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.bean.DoctorPlanBean;
import com.lannevan.tfwkpatients.bean.VisitBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * fileName：DoctorNetworkUtils
 */
public class DoctorNetworkUtils extends NetworkBaseUtils {

    /**
     * Log tag used by all callbacks in this class.
     */
    private static final String TAG = "DoctorNetworkUtils";

    /**
     * 医生列表
     */
    public void getList(String branchId, String inquiryType, String isRecommend, String page, String size, String sortType, String titleId, String userId, String content, String isAttention, final HttpBack<DoctorBean> httpBack) {
        String url = getServerUrl("/api/doctor/list");
        // All ten values, page and size included, arrive as strings and are stored unchanged, so
        // null or empty values reach the request map with no defaults applied.
        Map<String, String> params = new HashMap<>();
        params.put("branchId", branchId);
        params.put("inquiryType", inquiryType);
        params.put("isRecommend", isRecommend);
        params.put("page", page);
        params.put("size", size);
        params.put("sortType", sortType);
        params.put("titleId", titleId);
        params.put("userId", userId);
        params.put("content", content);
        params.put("isAttention", isAttention);
        // The callback runs after the post completes; until then the caller has no result.
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getList onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack,DoctorBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getList onFailure " + statusCode + " " + error_msg);
                // Failure handling matches the other methods: log, then forward the status and the
                // getErrorMsg result.
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 医生详情
     */
    public void getDetail(final String doctorId, String userId, final HttpBack<DoctorBean> httpBack) {
        String url = getServerUrl("/api/doctor/detail");
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        // userId travels alongside doctorId with no token, so this call does not read
        // Constants.token.
        params.put("userId", userId);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getDetail onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack,DoctorBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getDetail onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 关注
     */
    public void attention(final String doctorId, final HttpBack<BaseBean> httpBack) {
        String url = getServerUrl("/api/doctor/attention");
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        // attention is the first method here to add the token; when the token is empty the request
        // is still posted, only without it.
        if (!TextUtils.isEmpty(Constants.token)) {
            params.put("token", Constants.token);
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getDetail onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                // Here the target type passed to format is BaseBean.class itself, matching the
                // HttpBack<BaseBean> parameter.
                new JsonFormatUtils().format(baseBean, httpBack,BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getDetail onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 评论列表
     */
    public void getEvaluation(final String doctorId, int page, int size, final HttpBack<MyEvaluationBean> httpBack) {
        String url = getServerUrl("/api/doctor/getEvaluation");
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        // page and size are converted by string concatenation, so page 1 with size 10 is sent as
        // "1" and "10".
        params.put("page", page + "");
        params.put("size", size + "");
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getEvaluation onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                // Evaluation results are typed as MyEvaluationBean, which is imported from the
                // ui.me.bean package rather than the main bean package.
                new JsonFormatUtils().format(baseBean, httpBack,MyEvaluationBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getEvaluation onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 回访列表
     */
    public void getVisitList(String doctorId, int page, int size, final HttpBack<VisitBean> httpBack) {
        // Visit lists come from the visit endpoint rather than a doctor path, though they are
        // filtered by doctorId.
        String url = getServerUrl("/api/visit/list");
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        // Same int-to-string conversion as getEvaluation; no token is sent.
        params.put("page", page + "");
        params.put("size", size + "");
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getVisitList onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack,VisitBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getVisitList onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }


    /**
     * Posts type, branchId, doctorId, doctorName and titleId, plus the token when set, to the
     * returnVisit endpoint. These values are stored unchanged, nulls included, unlike plan, which
     * turns null or empty doctorName and titleId into empty strings.
     */
    public void returnVisit(final String type, final String branchId, final String doctorId, String doctorName, String titleId, final HttpBack<DoctorPlanBean> httpBack) {
        String url = getServerUrl("/api/doctor/returnVisit");
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(Constants.token)) {
            params.put("token", Constants.token);
        }
        params.put("type", type);
        params.put("branchId", branchId);
        params.put("doctorId", doctorId);
        params.put("doctorName", doctorName);
        params.put("titleId", titleId);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "returnVisit onSuccess " +  bodyStr);
                // fastjson maps the full body; getCode and getData are read from this BaseBean
                // below.
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                // A code other than 0 goes through JsonFormatUtils.format, as in the other requests.
                // On success, only the data field is read and parsed by
                // DoctorPlanBean.fromNoFormatJson; the resulting list goes straight to
                // httpBack.onSuccess.
                if (baseBean.getCode() != 0) {
                    new JsonFormatUtils().format(baseBean, httpBack, DoctorPlanBean.class);
                    return;
                }
                // The list from fromNoFormatJson is handed over as is; an empty data field gets no
                // special handling here.
                ArrayList<DoctorPlanBean> schedulingBeans = DoctorPlanBean.fromNoFormatJson(baseBean.getData());
                httpBack.onSuccess(schedulingBeans);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "returnVisit onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 号源列表
     */
    public void plan(final String type, final String branchId, final String doctorId, String doctorName, String titleId, String userId, String serviceId,
                     final String size, String inquiryType, final String page, String sortType, final HttpBack<DoctorPlanBean> httpBack) {
        String url = getServerUrl("/api/doctor/plan");
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(Constants.token)) {
            params.put("token", Constants.token);
        }
        params.put("type", type);
        params.put("branchId", branchId);
        params.put("doctorId", doctorId);
        // TextUtils.isEmpty is true for both null and "", so a null doctorName is sent as
        // doctorName="" rather than null.
        params.put("doctorName", !TextUtils.isEmpty(doctorName) ? doctorName : "");
        // titleId gets the same treatment; every other argument, including the String page and
        // size, is stored unchanged.
        params.put("titleId", !TextUtils.isEmpty(titleId) ? titleId : "");
        params.put("userId", userId);
        params.put("serviceId", serviceId);
        params.put("size", size);
        params.put("inquiryType", inquiryType);
        params.put("page", page);
        params.put("sortType", sortType);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "plan onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                // Same split as returnVisit: a non-zero code is left to JsonFormatUtils.format and
                // the method returns, while code 0 skips format and parses the data field directly
                // into a DoctorPlanBean list.
                if (baseBean.getCode() != 0) {
                    new JsonFormatUtils().format(baseBean, httpBack, DoctorPlanBean.class);
                    return;
                }
                ArrayList<DoctorPlanBean> schedulingBeans = DoctorPlanBean.fromNoFormatJson(baseBean.getData());
                httpBack.onSuccess(schedulingBeans);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "plan onFailure " + statusCode + " " + error_msg);
                // Transport failures bypass the code check entirely and go to onFailure with the
                // raw status code.
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

}
