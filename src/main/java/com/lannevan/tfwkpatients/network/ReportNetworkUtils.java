/*
 * Fetches patient reports from four endpoints. There is a filtered list and a single record
 * decoded as ReportJCBean, and a matching pair decoded as ReportJYBean. Each method sends the
 * session token from Constants with one or two identifiers and posts asynchronously through
 * NetClient. It parses the reply into a BaseBean envelope and hands it to JsonFormatUtils.format
 * with the result class. The list and single-record calls of each pair use the same bean class, so
 * one callback type serves both.
 */
package com.lannevan.tfwkpatients.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.ReportJCBean;
import com.lannevan.tfwkpatients.bean.ReportJYBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

public class ReportNetworkUtils extends NetworkBaseUtils {
    private static final String TAG = "ReportNetworkUtils";

    /**
     * Queries the report-check list for one patient. The result reaches httpBack as ReportJCBean.
     */
    public void getReportCheckList(String patientId, String filter, HttpBack<ReportJCBean> httpBack) {
        String url = getServerUrl("/api/report/getReportCheckList");
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        // filter is put into the map exactly as given, even when it is null or empty.
        map.put("filter", filter);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "getReportCheckList onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                // If the reply is not valid JSON, JSONObject.parseObject throws before format
                // runs, so httpBack receives neither callback.
                new JsonFormatUtils().format(bean, httpBack, ReportJCBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getReportCheckList onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Fetches one record by sheetId. The result reaches httpBack as the same ReportJCBean type
     * that the list call uses.
     */
    public void getReportCheck(String sheetId, HttpBack<ReportJCBean> httpBack) {
        String url = getServerUrl("/api/report/getReportCheck");
        Map<String, String> map = new HashMap<>();
        map.put("sheetId", sheetId);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "getReportCheck onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtils().format(bean, httpBack, ReportJCBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getReportCheck onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Sends the same patientId, filter and token keys as getReportCheckList, but to the test-list
     * endpoint and with ReportJYBean as the result class.
     */
    public void getReportTestList(String patientId, String filter, HttpBack<ReportJYBean> httpBack) {
        String url = getServerUrl("/api/report/getReportTestList");
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("filter", filter);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "getReportTestList onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtils().format(bean, httpBack, ReportJYBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getReportTestList onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * A single test report is looked up by examId, where the check counterpart uses sheetId.
     */
    public void getReportTest(String examId, HttpBack<ReportJYBean> httpBack) {
        String url = getServerUrl("/api/report/getReportTest");
        Map<String, String> map = new HashMap<>();
        map.put("examId", examId);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "getReportTest onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                // The code and data fields are not read here; handling them is left to
                // JsonFormatUtils.format.
                new JsonFormatUtils().format(bean, httpBack, ReportJYBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Network or HTTP failures skip parsing entirely. The callback gets the status
                // code and the message after getErrorMsg.
                MyLog.e(TAG, "getReportTest onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
