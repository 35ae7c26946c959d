/*
 * Requests department lists, department details and quota information from the server. Every
 * method posts a string map to a getServerUrl address through the NetClient singleton and returns
 * immediately. The RawResponseHandler later parses a successful body into BaseBean and passes it,
 * with BranchBean.class and the caller's HttpBack, to JsonFormatUtils.format. On failure it
 * forwards the status and the getErrorMsg text to HttpBack.onFailure. Only plan attaches the
 * shared Constants.token; the list and detail requests carry no token.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

/**
 * fileName：BranchNetworkUtils
 * fileUse:科室
 */
public class BranchNetworkUtils extends NetworkBaseUtils {

    /**
     * Tag for the log lines written by each callback.
     */
    private static final String TAG = "BranchNetworkUtils";

    /**
     * 科室列表
     */
    public void getList(String content, String isRecommend, String level, int page, int size, final HttpBack<BranchBean> httpBack) {
        String url = getServerUrl("/api/branch/list");
        Map<String, String> params = new HashMap<>();
        // String arguments go into the map unchanged, null values included; no defaults are filled
        // in here.
        params.put("content", content);
        params.put("isRecommend", isRecommend);
        params.put("level", level);
        // page and size become decimal strings by concatenation, so page 2 with size 20 is sent as
        // "2" and "20".
        params.put("page", page + "");
        params.put("size", size + "");
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getList onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack,BranchBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getList onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 科室详情
     */
    public void getDetail(final String branchId, String userId, final HttpBack<BranchBean> httpBack) {
        String url = getServerUrl("/api/branch/detail");
        Map<String, String> params = new HashMap<>();
        params.put("branchId", branchId);
        // userId is sent next to branchId and no token is added, so this call does not read
        // Constants.token.
        params.put("userId", userId);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "getDetail onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack,BranchBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getDetail onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }


    /** 限号信息
     */
    public void plan(final String type, final HttpBack<BranchBean> httpBack) {
        String url = getServerUrl("/api/branch/plan");
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // Unlike getList and getDetail, this request includes the token when one is set.
        if (!TextUtils.isEmpty(Constants.token)) {
            params.put("token", Constants.token);
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String bodyStr) {
                MyLog.e(TAG, "plan onSuccess " +  bodyStr);
                BaseBean baseBean = JSONObject.parseObject(bodyStr, BaseBean.class);
                // The reply goes through the same BranchBean formatting path as the list and
                // detail requests.
                new JsonFormatUtils().format(baseBean, httpBack,BranchBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "plan onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
