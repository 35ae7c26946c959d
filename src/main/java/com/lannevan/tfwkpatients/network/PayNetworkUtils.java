/*
 * Submits payment for an existing order to /api/order/pay and reports the result through an
 * HttpBack callback. The method turns its arguments into a string map and fills defaults for blank
 * inputs. It adds the session token and the current user id from Constants, then posts
 * asynchronously through NetClient. Its success handler checks the response envelope itself rather
 * than passing it to JsonFormatUtils.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

public class PayNetworkUtils extends NetworkBaseUtils {
    private static final String TAG = "PayNetworkUtils";

    public void pay(String addressId, String cost, String id, String orderNo, String payMethod, String payType, String payType1, String subject, String takeType, String kdf, int isPay, HttpBack<BaseBean> httpBack) {
        String url = getServerUrl("/api/order/pay");
        Map<String, String> map = new HashMap<>();
        // A null or empty addressId is sent as "0" rather than left out, and payMethod is handled
        // the same way, so the server always receives both keys.
        map.put("addressId", TextUtils.isEmpty(addressId) ? "0" : addressId);
        map.put("cost", cost);
        map.put("id", id);
        map.put("isPay", "" + isPay);
        map.put("orderNo", orderNo);
        map.put("payMethod", TextUtils.isEmpty(payMethod) ? "0" : payMethod);
        map.put("payType", payType);
        map.put("payType1", payType1);
        map.put("subject", subject);
        map.put("token", Constants.token);
        map.put("kdf", kdf);
        // takeType is always sent; when it is blank, the fixed literal in the else branch is used.
        if (!TextUtils.isEmpty(takeType)) {
            map.put("takeType", takeType);
        } else {
            map.put("takeType", "自取");
        }
        // Constants.userInfo must already be set before pay is called; the id becomes text by
        // concatenation, so 42 is sent as "42".
        map.put("userId", "" + Constants.userInfo.getId());
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "list onSuccess " + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                // Success needs both code 0 and a non-empty data string. For example, a reply with
                // code 0 and empty data goes to onFailure with code 0 and the server's desc. The
                // callback gets the raw data string, not the parsed bean.
                if (bean.getCode() == 0 && !TextUtils.isEmpty(bean.getData())) {
                    httpBack.onSuccess(bean.getData());
                } else {
                    httpBack.onFailure(bean.getCode(), bean.getDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "list onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
