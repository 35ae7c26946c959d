/*
 * Wraps the home-screen endpoints in asynchronous calls: banners, the default patient, hospital
 * data, paged prices, search keywords, agreements and file upload. Each method builds its URL with
 * getServerUrl, optionally fills a form map with the saved Constants.token, and sends it through
 * NetClient with a RawResponseHandler. On success the raw body is parsed into the BaseBean
 * envelope and handed to JsonFormatUtils.format, which picks the object, list or string callback
 * of httpBack from the shape of the data field. On a transport failure, httpBack.onFailure gets
 * the status code and the message as rewritten by getErrorMsg. Results reach the caller only
 * through httpBack, never through a return value.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.AgreementBean;
import com.lannevan.tfwkpatients.bean.BannerBean;
import com.lannevan.tfwkpatients.bean.HospitalBean;
import com.lannevan.tfwkpatients.bean.KeywordsBean;
import com.lannevan.tfwkpatients.bean.WuJiaBean;
import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Inherits getServerUrl, getErrorMsg and getReqParams; because getErrorMsg starts LoginActivity
 * through the application field, setApplication must be called before a failure whose message
 * contains login-expired wording arrives.
 */
public class HomeNetworkUtils extends NetworkBaseUtils {

    private static final String TAG = "HomeNetworkUtils";

    /**
     * Posts with no form fields at all, so no token is sent; the banner data may come back as one
     * object or a list, and format routes it to the matching onSuccess overload.
     */
    public void getBanner(final HttpBack<BannerBean> httpBack){
        String url = getServerUrl("/api/index/banner");
        NetClient.getInstance().getNetUtils().post().url(url).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "getBanner onSuccess " + result);
                // The body must be the code/data/desc envelope that BaseBean maps, because format
                // reads its code and data.
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                // A new JsonFormatUtils is created per response; format needs no instance state
                // apart from the static hasLogin flag.
                formatUtils.format(baseBean, httpBack, BannerBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getBanner onFailure " + statusCode + " " + error_msg);
                // The raw error text is passed through getErrorMsg, so, for example, a message
                // containing "timeout" reaches the caller as the connection-timeout text rather
                // than the exception text.
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Same flow and result type as getBanner, but against the slideshow endpoint; its log lines
     * use the getBanner label.
     */
    public void getHomeBanner(final HttpBack<BannerBean> httpBack){
        String url = getServerUrl("/api/index/getSlideshow");
        NetClient.getInstance().getNetUtils().post().url(url).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "getBanner onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, BannerBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getBanner onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Hits the same endpoint as getDefaultPatient, but puts the token without an emptiness check,
     * so the form carries whatever Constants.token holds, including null.
     */
    public void getProvicy(final HttpBack<MyPatientBean> httpBack){
        String url = getServerUrl("/api/index/getDefaultPatient");

        Map<String, String> formBodyBuilder = new HashMap();
        formBodyBuilder.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "getDefaultPatient onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, MyPatientBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getDefaultPatient onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**获取默认就诊人信息*/
    public void getDefaultPatient(final HttpBack<MyPatientBean> httpBack){
        // Default-patient lookup for the logged-in user; the token is what identifies whose
        // default patient is returned.
        String url = getServerUrl("/api/index/getDefaultPatient");
        Map<String, String> formBodyBuilder = new HashMap();
        // The token field is added only when non-empty, so a logged-out client sends an empty
        // form.
        if(!TextUtils.isEmpty(Constants.token)){
            formBodyBuilder.put("token", Constants.token);
        }
        // Its return value is not used; the request below is built from url and formBodyBuilder
        // directly.
        getParamsStr(url, formBodyBuilder);
        NetClient.getInstance().getNetUtils().post().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "getDefaultPatient onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, MyPatientBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getDefaultPatient onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**获取医院信息*/
    public void getHospital(final HttpBack<HospitalBean> httpBack){
        // Takes no parameters and sends no token; HospitalBean results go through the same
        // object-or-list routing as every other call here.
        String url = getServerUrl("/api/index/hospital");
        NetClient.getInstance().getNetUtils().post().url(url).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "getHospital onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, HospitalBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getHospital onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**分页获取价格信息*/
    public void getPrice(int page, int size, String costType, String spellId, final HttpBack<WuJiaBean> httpBack){
        // Paged request: page and size become decimal strings, so page 2 and size 20 are sent as
        // "2" and "20"; costType and spellId are put exactly as given, with no emptiness check.
        String url = getServerUrl("/api/index/price");
        Map<String, String> formBodyBuilder = new HashMap();
        formBodyBuilder.put("page", page + "");
        formBodyBuilder.put("size", size + "");
        formBodyBuilder.put("costType", costType);
        formBodyBuilder.put("spellId", spellId);
        // The token is optional here, so the same call also works for a user who is not logged in.
        if(!TextUtils.isEmpty(Constants.token)){
            formBodyBuilder.put("token", Constants.token);
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "getPrice onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, WuJiaBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getPrice onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Takes no parameters and sends no token; the keyword list is usually delivered through the
     * list overload when data starts with "[".
     */
    public void getKeywords(final HttpBack<KeywordsBean> httpBack){
        String url = getServerUrl("/api/search/getKeywords");
        NetClient.getInstance().getNetUtils().post().url(url).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "getKeywords onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, KeywordsBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getKeywords onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Sends only the caller's type value as a form field, with no token, so agreement text can be
     * fetched before login.
     */
    public void agreement(String type, final HttpBack<AgreementBean> httpBack){
        String url = getServerUrl("/api/index/agreement");

        Map<String, String> formBodyBuilder = new HashMap();
        formBodyBuilder.put("type", type);
        NetClient.getInstance().getNetUtils().post().url(url).params(formBodyBuilder).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "agreement onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(baseBean, httpBack, AgreementBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "agreement onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * Multipart upload: the upload builder carries both the form fields and the fileList map,
     * whose keys name each file part.
     */
    public void putUploadFile(FileTypeEnum fileTypeEnum, Map<String, File> fileList, final HttpBack<String> httpBack){
        String url = getServerUrl("/api/file/upload");

        // getReqParams supplies the token (when present) and ch=1, so this is the only call in
        // this class that sends ch.
        Map<String, String> formBodyBuilder = getReqParams(url);
        // Sent as the enum's numeric value in decimal, so a value() of 3 goes as "3".
        formBodyBuilder.put("relationtype", "" + fileTypeEnum.value());

        NetClient.getInstance().getNetUtils().upload().url(url)
                .params(formBodyBuilder).files(fileList).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String result) {
                MyLog.e(TAG, "putUploadFile onSuccess " + result);
                BaseBean baseBean = JSONObject.parseObject(result, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                // With String.class, a plain-text data field (not starting with "{" or "[")
                // reaches the caller through onSuccess(String).
                formatUtils.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "agreement onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
