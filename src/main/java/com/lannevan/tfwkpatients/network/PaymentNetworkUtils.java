/*
 * Wraps three payment endpoints: listing a patient's payment orders, fetching one by trade number,
 * and creating a payment from advice ids. Each method builds a string map that includes the
 * session token from Constants and posts it asynchronously through NetClient. The reply is parsed
 * into a BaseBean envelope, which is handed to JsonFormatUtils.format along with the expected
 * result class. Transport failures skip parsing and go straight to the caller's onFailure. The
 * methods keep no instance state; the only value they share is Constants.token.
 */
package com.lannevan.tfwkpatients.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.PaymentOrderListItemBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

public class PaymentNetworkUtils extends NetworkBaseUtils {
    private static final String TAG = "PaymentNetworkUtils";

    /**
     * Returns as soon as the request is enqueued; the list result arrives later, only through
     * httpBack.
     */
    public void orders(String patientId, HttpBack<PaymentOrderListItemBean> httpBack) {
        String url = getServerUrl("/api/payment/list");
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "orders onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                // The envelope's code and data are not checked here. JsonFormatUtils.format
                // receives the envelope, the callback and the class PaymentOrderListItemBean
                // expected in the data.
                new JsonFormatUtils().format(bean, httpBack, PaymentOrderListItemBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "orders onFailure " + statusCode + " " + error_msg);
                // When the request itself fails, no envelope is parsed. The callback gets the HTTP
                // status code and the error text after getErrorMsg.
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Looks up one entry by tradeNo. The result type is the nested ParentsBean, not the list item
     * type used by orders.
     */
    public void detail(String tradeNo, HttpBack<PaymentOrderListItemBean.ParentsBean> httpBack) {
        String url = getServerUrl("/api/payment/detail");
        Map<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "detail onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtils().format(bean, httpBack, PaymentOrderListItemBean.ParentsBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "detail onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * adviceIds is a single string, so the caller must join several ids before calling. The reply
     * is decoded as an OrderBean.
     */
    public void add(String adviceIds, String patientId, String sumCost, String branchId, String branchName, HttpBack<OrderBean> httpBack) {
        String url = getServerUrl("/api/payment/add");
        Map<String, String> map = new HashMap<>();
        map.put("adviceIds", adviceIds);
        map.put("patientId", patientId);
        map.put("sumCost", sumCost);
        map.put("branchId", branchId);
        map.put("branchName", branchName);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "add onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtils().format(bean, httpBack, OrderBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "add onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
