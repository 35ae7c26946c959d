/*
 * Fetches case and prescription data for a patient from the server. Each method builds its address
 * through getServerUrl and fills a string map with its query values, plus the shared
 * Constants.token when that token is non-empty. It then posts the map asynchronously through the
 * NetClient singleton and returns before any reply arrives. A successful body is parsed into a
 * BaseBean and handed, with the expected bean class and the caller's HttpBack, to
 * JsonFormatUtils.format. A transport failure goes to HttpBack.onFailure with its message passed
 * through getErrorMsg.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.BingLiBean;
import com.lannevan.tfwkpatients.bean.BingLiRpBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

/**
 * fileName：BingLiNetworkUtils
 */
public class BingLiNetworkUtils extends NetworkBaseUtils {

    /**
     * Log tag shared by every callback in this class.
     */
    private static final String TAG = "BingLiNetworkUtils";

    /**
     * 获取病例数据
     */
    public void getRecordCasesList(final String patientId, final String filter, final HttpBack<BingLiBean> httpBack) {
        String url = getServerUrl("/api/record/getRecordCasesList");
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("filter", filter);
        // The token is left out when it is null or empty, so the request still goes out, just
        // without it.
        if (!TextUtils.isEmpty(Constants.token)) {
            params.put("token", Constants.token);
        }
        // enqueue returns at once; the handler below runs later with the HTTP status and the raw
        // body.
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getRecordCasesList onSuccess " +  bodyStr);
                // The body is mapped onto BaseBean first; BingLiBean.class is then passed on to
                // format together with httpBack.
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack,BingLiBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getRecordCasesList onFailure " + statusCode + " " + error_msg);
                // Transport failures skip BaseBean parsing and go straight to the caller with the
                // status code.
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }


    /**
     * 获取病例数据
     */
    public void getMedicalRecordCases(final String patientId, final String filter, final HttpBack<BingLiBean> httpBack) {
        // Takes the same patientId, filter and optional token as getRecordCasesList but posts them
        // to the medical record endpoint.
        String url = getServerUrl("/api/medicalrecord/getMedicalRecordCases");
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("filter", filter);
        if (!TextUtils.isEmpty(Constants.token)) {
            params.put("token", Constants.token);
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getRecordCasesList onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack,BingLiBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getRecordCasesList onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * adviceIds is sent as one unchanged string value, and the reply payload is typed as
     * BingLiRpBean instead of BingLiBean; the token, success and failure handling follow the same
     * path as the two case requests.
     */
    public void getRecordPrescriptions(final String adviceIds, final HttpBack<BingLiRpBean> httpBack) {
        String url = getServerUrl("/api/record/getRecordPrescriptions");
        Map<String, String> params = new HashMap<>();
        params.put("adviceIds", adviceIds);
        if (!TextUtils.isEmpty(Constants.token)) {
            params.put("token", Constants.token);
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getRecordPrescriptions onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack,BingLiRpBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getRecordPrescriptions onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
