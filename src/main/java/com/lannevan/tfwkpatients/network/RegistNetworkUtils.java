/*
 * Handles three registration requests: creating a registration order, listing a patient's other
 * registrations, and placing an order through the other-registration endpoint. Both order methods
 * read their fields from a RegistAddRequestBean, copy them into a string map with the session
 * token from Constants, and post it asynchronously through NetClient. Each reply is parsed into a
 * BaseBean envelope and forwarded to JsonFormatUtils.format with the result class: OrderBean for
 * the two order calls and QuHaoBean for the list. Transport failures reach httpBack.onFailure with
 * the raw status code.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.QuHaoBean;
import com.lannevan.tfwkpatients.bean.RegistAddRequestBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

public class RegistNetworkUtils extends NetworkBaseUtils {
    private static final String TAG = "RegistNetworkUtils";

    /**
     * requestBean must not be null, because its getters are called directly. Every field except
     * cost2 and planId is put into the map whatever its value, null included.
     */
    public void add(RegistAddRequestBean requestBean, HttpBack<OrderBean> httpBack) {
        String url = getServerUrl("/api/regist/add");
        Map<String, String> map = new HashMap<>();
        map.put("branchId", requestBean.getBranchId());
        map.put("branchName", requestBean.getBranchName());
        map.put("cost", requestBean.getCost());
        // cost2 and planId are optional and are added only when non-empty. For example, a bean
        // whose planId is "" sends no planId key at all rather than an empty value.
        if (!TextUtils.isEmpty(requestBean.getCost2()))
            map.put("cost2", requestBean.getCost2());
        map.put("doctorId", requestBean.getDoctorId());
        map.put("doctorName", requestBean.getDoctorName());
        map.put("patientId", requestBean.getPatientId());
        if (!TextUtils.isEmpty(requestBean.getPlanId()))
            map.put("planId", requestBean.getPlanId());
        map.put("registDate", requestBean.getRegistDate());
        map.put("registHalf", requestBean.getRegistHalf());
        // orderType is sent only by add; regist_other_order sends reservationId in its place.
        map.put("orderType", requestBean.getOrderType());
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "getList onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtils().format(bean, httpBack, OrderBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getList onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Sends only patientId and the token, and the reply is decoded as QuHaoBean.
     */
    public void getList(String patientId, HttpBack<QuHaoBean> httpBack) {
        String url = getServerUrl("/api/regist/other/list");
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "getList onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtils().format(bean, httpBack, QuHaoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getList onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Uses the same request bean type as add but sends a different set of fields: cost2, planId
     * and orderType are never included, and reservationId is added.
     */
    public void regist_other_order(RegistAddRequestBean requestBean, HttpBack<OrderBean> httpBack) {
        String url = getServerUrl("/api/regist/other/order");
        Map<String, String> map = new HashMap<>();
        map.put("branchId", requestBean.getBranchId());
        map.put("branchName", requestBean.getBranchName());
        map.put("cost", requestBean.getCost());
        map.put("doctorId", requestBean.getDoctorId());
        map.put("doctorName", requestBean.getDoctorName());
        map.put("patientId", requestBean.getPatientId());
        map.put("registDate", requestBean.getRegistDate());
        map.put("registHalf", requestBean.getRegistHalf());
        // reservationId is put into the map whatever its value, unlike the optional keys in add,
        // which are skipped when empty.
        map.put("reservationId", requestBean.getReservationId());
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "regist_other_order onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                // The envelope is left unchecked here; format receives it together with OrderBean
                // as the expected data class.
                new JsonFormatUtils().format(bean, httpBack, OrderBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "regist_other_order onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
