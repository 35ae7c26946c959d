/*
 * Sends the chat-related requests: hsIsShow's customer-model lookup, IM login info, a location
 * report during a chat, and saving or updating chat messages on the server. Each method adds
 * Constants.token only when it is non-empty, sends the form through NetClient, parses the body
 * into BaseBean, and routes it through JsonFormatUtils.format; transport failures reach
 * httpBack.onFailure via getErrorMsg. hsIsShow sends a GET request and the others send POST
 * requests. saveMessage serialises the whole MessageInfo with Gson and maps its message type to a
 * small server-side type code, and it is the only method here that accepts a null httpBack.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.IMUserInfoBean;
import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class IMNetworkUtils extends NetworkBaseUtils {

    private static final String TAG = "QueueNetworkUtils";

    /**
     * The only GET request in this class; the token is passed through the same params call used by
     * the POST methods.
     */
    public void hsIsShow(final HttpBack<IMUserInfoBean> httpBack){
        String url = getServerUrl("/api/hs/withsingle/selectCustomerModel");

        Map<String, String> formBodyBuilder = new HashMap();
        if(!TextUtils.isEmpty(Constants.token)){
            formBodyBuilder.put("token", Constants.token);
        }
        NetClient.getInstance().getNetUtils().get().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "hsIsShow onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, IMUserInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "hsIsShow onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Fetches the data the client needs for the IM login, parsed as IMUserInfoBean; without a
     * stored token the form is sent empty.
     */
    public void loginInfo(final HttpBack<IMUserInfoBean> httpBack){
        String url = getServerUrl("/api/im/loginInfo");

        Map<String, String> formBodyBuilder = new HashMap();
        if(!TextUtils.isEmpty(Constants.token)){
            formBodyBuilder.put("token", Constants.token);
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "loginInfo onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, IMUserInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "loginInfo onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**聊天时上报位置信息接口*/
    public void chatLocation(String visitId, String latitudeLongitude, String detailedAddress, final HttpBack<IMUserInfoBean> httpBack){
        // The coordinates travel as a single pre-formatted string, together with the visit they
        // belong to and a readable address, all put without null checks.
        String url = getServerUrl("/api/im/insertImLocationRecord");

        Map<String, String> formBodyBuilder = new HashMap();
        if(!TextUtils.isEmpty(Constants.token)){
            formBodyBuilder.put("token", Constants.token);
        }
        formBodyBuilder.put("visitId", visitId);
        formBodyBuilder.put("latitudeLongitude", latitudeLongitude);
        formBodyBuilder.put("detailedAddress", detailedAddress);
        NetClient.getInstance().getNetUtils().post().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "hsIsShow onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, IMUserInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "hsIsShow onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**将IM聊天消息保存到服务端*/
    public void saveMessage(MessageInfo timMessage, final String visitId, final HttpBack<UserInfo> httpBack){
        String url = getServerUrl("/api/im/saveMessage");

        Map<String, String> formBodyBuilder = new HashMap();
        if(!TextUtils.isEmpty(Constants.token)){
            formBodyBuilder.put("token", Constants.token);
        }
        // The entire MessageInfo is serialised with Gson into content, so every field Gson can
        // reach on it is sent, not just the text.
        formBodyBuilder.put("content", new Gson().toJson(timMessage));
        // Yields a fresh 32-character hex value on each call, because the hyphens are stripped
        // from the UUID's 36-character form.
        formBodyBuilder.put("random", UUID.randomUUID().toString().replaceAll("-",""));
        // seq and visitId both carry the visitId argument.
        formBodyBuilder.put("seq", visitId);
        // The client clock's epoch milliseconds as a decimal string, so the server receives the
        // client-side time at which the message was saved.
        formBodyBuilder.put("time", System.currentTimeMillis() + "");


        // Maps the message type to the server's type code; for example, msgType 48 (voice) is sent
        // as "3", and any type not listed here falls back to "1", the same code as text.
        if(timMessage.getMsgType() == 0){//文本消息
            formBodyBuilder.put("type", "1");
        }else if(timMessage.getMsgType() == 32){//图片消息
            formBodyBuilder.put("type", "2");
        }else if(timMessage.getMsgType() == 48){//语音消息
            formBodyBuilder.put("type", "3");
        }else if(timMessage.getMsgType() == 64){//视频消息
            formBodyBuilder.put("type", "4");
        }else if(timMessage.getMsgType() == 80){//文件消息
            formBodyBuilder.put("type", "5");
        }else if(timMessage.getMsgType() == 264){
            formBodyBuilder.put("type", "6");
        }else{
            formBodyBuilder.put("type", "1");
        }
        formBodyBuilder.put("visitId", visitId);

        NetClient.getInstance().getNetUtils().post().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "saveMessage onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                // A null httpBack is allowed here, so a caller can save a message without handling
                // a reply; the response is still parsed and logged.
                if(httpBack != null){
                    JsonFormatUtils formatUtils = new JsonFormatUtils();
                    formatUtils.format(baseBean, httpBack, UserInfo.class);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "saveMessage onFailure " + statusCode + " " + error_msg);
                if(httpBack != null){
                    httpBack.onFailure(statusCode, getErrorMsg(error_msg));
                }
            }
        });
    }

    /**
     * action and type are passed through as given strings; unlike saveMessage, httpBack must be
     * non-null, because both callbacks call it without a check.
     */
    public void updateMessage(String action, String type, final String visitId, final HttpBack<UserInfo> httpBack){
        String url = getServerUrl("/api/im/updateMessage");

        Map<String, String> formBodyBuilder = new HashMap();
        if(!TextUtils.isEmpty(Constants.token)){
            formBodyBuilder.put("token", Constants.token);
        }
        formBodyBuilder.put("action", action);
        formBodyBuilder.put("time", System.currentTimeMillis() + "");
        formBodyBuilder.put("type", type);
        formBodyBuilder.put("visitId", visitId);

        NetClient.getInstance().getNetUtils().post().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "updateMessage onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, UserInfo.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "updateMessage onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
