/*
 * Sends the account requests: verification codes, code or password login, registration, logout,
 * code checks and the code for adding a patient. Each method builds a parameter map, posts it
 * through NetClient's shared net utils and returns at once; the result arrives later through the
 * HttpBack callback. A reply body is parsed with fastjson into the BaseBean envelope and handed to
 * JsonFormatUtils.format with the class the payload should become. Transport errors go straight to
 * httpBack.onFailure with the code unchanged and the text passed through getErrorMsg. The two
 * login methods store any returned token in Constants.token and with SPUtils, and
 * addPatienSendCode later sends Constants.token, so it relies on an earlier login.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.me.bean.AddPatienResultCodeBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getServerUrl, getReqParams and getErrorMsg are not declared here; they are inherited through
 * NetworkBaseUtils.
 */
public class UserNetworkUtils extends NetworkBaseUtils {

    /**
     * The class declares no fields, so an instance holds no state of its own. Callers may create a
     * new one for each request.
     */
    public UserNetworkUtils() {
    }

    /**
     * 发送验证码
     *
     * @param loginName
     * @param type
     * @param passwordStr
     * @param httpBack
     */
    public void sendCode(final String loginName, int type, final String passwordStr, final HttpBack<BaseBean> httpBack) {
        // Declared final so the anonymous response handler can read it. Most handlers here log it
        // together with the reply body.
        final String url = getServerUrl(Url.SEND_CODE);
        // Starts from the base parameters for this url. Any later put with a key that getReqParams
        // already filled replaces that value.
        Map<String, String> map = getReqParams(url);
        map.put("serviceId", Constants.SERVICEID);
        map.put("loginName", loginName);
        // The int is turned into text by concatenation; for example type 2 is sent as "2".
        map.put("type", type + "");
        // A null or empty password is left out of the request entirely rather than sent as an
        // empty value.
        if (!TextUtils.isEmpty(passwordStr)) {
            map.put("password", passwordStr);
        }
        // The call is asynchronous: sendCode returns before the server answers, and exactly one of
        // the two handler methods below reports the outcome.
        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        // The whole body is read as the common envelope. The typed payload is
                        // produced only in the next step, from the class given to format.
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        JsonFormatUtils jf = new JsonFormatUtils();
                        // format receives the envelope, the caller's callback and the target
                        // class. Here the target is BaseBean itself, so callers get the envelope
                        // type back.
                        jf.format(baseBean, httpBack, BaseBean.class);
                    }

                    @Override
                    public void onFailure(int errCode, String error_msg) {
                        // No envelope exists on this path, so the callback gets only the transport
                        // code and the message as getErrorMsg rewrites it.
                        httpBack.onFailure(errCode, getErrorMsg(error_msg));
                    }
                });
    }

    /**
     * 新增就诊人发送验证码
     *
     * @param name
     * @param phone
     * @param certificateNumber
     * @param certificateType
     * @param httpBack
     */
    public void addPatienSendCode(String name, String phone, String certificateNumber, String certificateType, final HttpBack<AddPatienResultCodeBean> httpBack) {
        // Posts to the same path as Url.PATIENT_SEND. The reply payload is read as
        // AddPatienResultCodeBean.
        final String url = getServerUrl(Url.ADD_PATIEN_SEND);
        Map<String, String> map = getReqParams(url);
        map.put("name", name);
        map.put("phone", phone);
        map.put("certificateNumber", certificateNumber);
        map.put("certificateType", certificateType);
        // Constants.token holds whatever the last successful login stored. Before any login it
        // carries that field's initial value.
        map.put("token", Constants.token);
        map.put("serviceId", Constants.SERVICEID);
        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        // Logs the url and the full reply body on every success.
                        MyLog.e("postRequest", "接口url===" + url + "返回数据===" + resBody);
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        JsonFormatUtils jf = new JsonFormatUtils();
                        jf.format(baseBean, httpBack, AddPatienResultCodeBean.class);
                    }

                    @Override
                    public void onFailure(int errCode, String error_msg) {
                        httpBack.onFailure(errCode, getErrorMsg(error_msg));
                    }
                });
    }

    /**
     * Description: 登录接口
     */
    public void loginCode(String phone, String code, String password, final HttpBack<UserInfo> httpBack) {
        // Code login and loginPwd both post to Url.LOGIN. This one also sends serviceId, code and
        // a fixed type of "0".
        final String url = getServerUrl(Url.LOGIN);
        Map<String, String> map = getReqParams(url);
        map.put("loginName", phone);
        // When Constants.SERVICEID is null or empty, the literal "tfwk1111" is sent instead, so
        // the request never goes out without a serviceId.
        if(TextUtils.isEmpty(Constants.SERVICEID)){
            map.put("serviceId","tfwk1111");
        }else{
            map.put("serviceId", Constants.SERVICEID);
        }
        map.put("password", password);
        map.put("code", code);
        map.put("type", "0");

        // The keys are copied into a list and walked by index, so logging reads a fixed snapshot
        // of the map's key set.
        List<String> keys = new ArrayList<>(map.keySet());
        for(int i=0; i<keys.size(); i++){
            String key = keys.get(i);
            // credentials are not written to the log
            if ("password".equals(key) || "code".equals(key)) {
                continue;
            }
            // Every parameter except password and code is logged as key||value, including the
            // serviceId chosen above.
            MyLog.e("tagtag", key+"||"+map.get(key));
        }

        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        MyLog.e("postRequest", "接口url===" + url + "返回数据===" + resBody);
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        // The token is replaced only when the reply carries a non-empty one. A
                        // reply without a token leaves the earlier token in place.
                        if (!TextUtils.isEmpty(baseBean.getToken())) {
                            Constants.token = baseBean.getToken();
                            // The same token goes into SPUtils under the key "token" as well as
                            // into the static field, so both copies match after a login.
                            SPUtils.setStringData(BaseApplication.getContext(), "token", baseBean.getToken());
                        }
                        JsonFormatUtils jf = new JsonFormatUtils();
                        // The token is saved before format runs, so code reached from the callback
                        // already sees the new Constants.token.
                        jf.format(baseBean, httpBack, UserInfo.class);
                    }

                    @Override
                    public void onFailure(int errCode, String error_msg) {
                        httpBack.onFailure(errCode, getErrorMsg(error_msg));
                    }
                });
    }

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @param httpBack
     */
    public void loginPwd(String phone, String password, final HttpBack<UserInfo> httpBack) {
        // Uses the same LOGIN path as loginCode but sends only loginName and password on top of
        // the base parameters: no serviceId, code or type.
        final String url = getServerUrl(Url.LOGIN);
        Map<String, String> map = getReqParams(url);
        map.put("loginName", phone);
        map.put("password", password);

        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        MyLog.e("postRequest", "接口url===" + url + "返回数据===" + resBody);
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        // Same token handling as loginCode: memory and SPUtils are updated only
                        // when the reply holds a non-empty token.
                        if (!TextUtils.isEmpty(baseBean.getToken())) {
                            Constants.token = baseBean.getToken();
                            SPUtils.setStringData(BaseApplication.getContext(), "token", baseBean.getToken());
                        }
                        JsonFormatUtils jf = new JsonFormatUtils();
                        jf.format(baseBean, httpBack, UserInfo.class);
                    }

                    @Override
                    public void onFailure(int errCode, String error_msg) {
                        httpBack.onFailure(errCode, getErrorMsg(error_msg));
                    }
                });
    }

    /**
     * Description: 注册
     */
    public void register(String phone, String password, final HttpBack<BaseBean> httpBack) {
        // Only loginName and password are added. No serviceId or code is sent, unlike sendCode and
        // checkCode.
        final String url = getServerUrl(Url.REGISTER);
        Map<String, String> map = getReqParams(url);
        map.put("loginName", phone);
        map.put("password", password);

        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        MyLog.e("postRequest", "接口url===" + url + "返回数据===" + resBody);
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        JsonFormatUtils jf = new JsonFormatUtils();
                        jf.format(baseBean, httpBack, BaseBean.class);
                    }

                    @Override
                    public void onFailure(int errCode, String error_msg) {
                        httpBack.onFailure(errCode, getErrorMsg(error_msg));
                    }
                });
    }

    //登出
    public void loginOut(final HttpBack<BaseBean> httpBack) {
        // Nothing is added to the base map, so the request carries only what getReqParams supplies
        // for this url. The local token and SPUtils entry are not cleared here.
        final String url=getServerUrl(Url.LOGINOUT);
        Map<String,String> map=getReqParams(url);
        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        MyLog.e("postRequest", "接口url===" + url + "返回数据===" + resBody);
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        JsonFormatUtils jf = new JsonFormatUtils();
                        jf.format(baseBean, httpBack, BaseBean.class);
                    }

                    @Override
                    public void onFailure(int errCode, String error_msg) {
                        httpBack.onFailure(errCode, getErrorMsg(error_msg));
                    }
                });
    }


    /**
     * Checks a code against a loginName and the service id. The reply is delivered as a BaseBean
     * envelope.
     */
    public void checkCode(String phone, String code, final HttpBack<BaseBean> httpBack) {
        final String url = getServerUrl(Url.CHECK_CODE);
        Map<String, String> map = getReqParams(url);
        map.put("loginName", phone);
        map.put("code", code);
        map.put("serviceId", Constants.SERVICEID);
        // Logs once per call, before the request is sent, so repeated calls show up as repeated
        // lines.
        MyLog.e("checkCode_post_count", "调用调用调用调用调用调用");
        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        MyLog.e("postRequest", "接口url===" + url + "返回数据===" + resBody);
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        JsonFormatUtils jf = new JsonFormatUtils();
                        jf.format(baseBean, httpBack, BaseBean.class);
                    }

                    @Override
                    public void onFailure(int errCode, String error_msg) {
                        httpBack.onFailure(errCode, getErrorMsg(error_msg));
                    }
                });
    }

}
