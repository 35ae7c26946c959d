/*
 * Reads a patient's queue entries for a date and pushes a content string for a patient, each
 * through an asynchronous NetClient post. Each reply is parsed into a BaseBean envelope and handed
 * to JsonFormatUtils.format with the expected bean class. Network failures go straight to the
 * callback's onFailure, with the message passed through getErrorMsg. The list request carries the
 * session token from Constants; the push map holds only patientId and content.
 */
package com.lannevan.tfwkpatients.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.QueueBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

public class QueueNetworkUtils extends NetworkBaseUtils {
    private static final String TAG = "QueueNetworkUtils";

    /**
     * dateStr is sent exactly as given, so its format depends on the caller. The reply is decoded
     * as QueueBean.
     */
    public void list(String patientId, String dateStr, HttpBack<QueueBean> httpBack) {
        String url = getServerUrl("/api/queue/list");
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("dateStr", dateStr);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "list onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                // JSONObject.parseObject throws if the reply is not valid JSON, and in that case
                // format is never reached.
                new JsonFormatUtils().format(bean, httpBack, QueueBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "list onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Sends the content string for the patient. The parsed result reaches httpBack typed as
     * BaseBean.
     */
    public void push(String patientId, String content, HttpBack<BaseBean> httpBack) {
        String url = getServerUrl("/api/queue/push");
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("content", content);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "push onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                // BaseBean serves here as both the envelope type and the target class, so the
                // callback's type is the envelope type itself.
                new JsonFormatUtils().format(bean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "push onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
