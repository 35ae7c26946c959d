/*
 * Turns the BaseBean envelope of a response into calls on a caller's callback, in two parallel
 * sets. For HttpBack, code 0 means success, -401 clears the stored login and may open the login
 * screen, and any other code is a failure. For HttpBackEx, code 200 means success and every other
 * code is a failure. On success, data with no text goes to onSuccess(String); data starting with
 * "{" is parsed into one object, data starting with "[" into a list, and anything else is passed
 * through as a raw string.
 */
package com.lannevan.tfwkpatients.network;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class JsonFormatUtils {

    private static final String TAG = "JsonFormatUtils";

    /**
     * Static and shared by all instances; a -401 opens LoginActivity only while this is true, and
     * nothing in this class sets it.
     */
    public static boolean hasLogin;

    /**解析对象*/
    public <T> void formatObject(BaseBean baseBean, HttpBack<T> httpBack, Class<T> t) {
        // Parses the data text into one instance of t with fastjson and hands it to the
        // single-object overload.
        T result = JSONObject.parseObject(baseBean.getData(), t);
        httpBack.onSuccess(result);
    }

    /**解析数组数据*/
    public <T> void formatArray(BaseBean baseBean, HttpBack<T> httpBack, Class<T> t) {
        // The cast assumes fastjson returns its list as an ArrayList, which the HttpBack list
        // overload requires.
        ArrayList<T> result = (ArrayList<T>) JSONArray.parseArray(baseBean.getData(), t);
        httpBack.onSuccess(result);
    }

    public <T> void format(BaseBean baseBean, HttpBack<T> httpBack, Class<T> t) {
        // For HttpBack, success is code 0.
        if(baseBean.getCode() == 0){
            String data = baseBean.getData();
            // A null or empty data field counts as a bare success, and that same null or empty
            // value is what the string callback receives.
            if(TextUtils.isEmpty(data)){
                // 仅返回 code 是否是成功或者失败，但不针对返回的数据进行解析
                httpBack.onSuccess(data);
            }else {
                // Only the first character decides: "{\"id\":1}" goes to formatObject, "[...]"
                // goes to formatArray, and "ok" or " {..." with a leading space is passed on as a
                // raw string.
                if(data.startsWith("{")){
                    // 针对单个数据解析
                    formatObject(baseBean, httpBack, t);
                }else if(data.startsWith("[")){
                    // 针对数组数据解析
                    formatArray(baseBean, httpBack, t);
                }else{
                    if(data == null || data.equals("")){
                        httpBack.onSuccess(baseBean.getDesc());
                    }else{
                        // 针对基础数据进行解析
                        httpBack.onSuccess(data);
                    }
                }
            }
        } else if (-401 == baseBean.getCode()){
            // The caller hears about the failure first; after that the token and user info are
            // cleared from memory and from the "token" and "userinfo" preference keys, so later
            // requests go out without a token.
            httpBack.onFailure(baseBean.getCode(), baseBean.getDesc());
            Constants.token = null;
            Constants.userInfo = null;
            SPUtils.remove(BaseApplication.getContext(), "token");
            SPUtils.remove(BaseApplication.getContext(), "userinfo");
            if(hasLogin){
                // Shows a "please log in again" toast; NEW_TASK is required because the activity
                // is started from the application context rather than from an activity.
                Toast.makeText(BaseApplication.getContext(),"请重新登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getContext().startActivity(intent);
            }
        }else{
            httpBack.onFailure(baseBean.getCode(), baseBean.getDesc());
        }
    }

    /**解析对象*/
    public <T> void formatObject(BaseBean baseBean, HttpBackEx<T> httpBack, Class<T> t) {
        T result = JSONObject.parseObject(baseBean.getData(), t);
        httpBack.onSuccess(result);
    }

    /**解析数组数据*/
    public <T> void formatArray(BaseBean baseBean, HttpBackEx<T> httpBack, Class<T> t) {
        List<T> tempList = JSONArray.parseArray(baseBean.getData(), t);
        ArrayList<T> result = (ArrayList<T>) tempList;
        // maxRow is read from the envelope and delivered together with the list, so callers get
        // the total count alongside the page.
        httpBack.onSuccess(baseBean.getMaxRow(), result);
    }

    public <T> void format(BaseBean baseBean, HttpBackEx<T> httpBack, Class<T> t) {
        // For HttpBackEx, success is code 200, and -401 gets no logout handling here.
        if(baseBean.getCode() == 200){
            String data = baseBean.getData();
            if(TextUtils.isEmpty(data)){
                // 仅返回 code 是否是成功或者失败，但不针对返回的数据进行解析
                httpBack.onSuccess(data);
            }else {
                if(data.startsWith("{")){
                    // 针对单个数据解析
                    formatObject(baseBean, httpBack, t);
                }else if(data.startsWith("[")){
                    // 针对数组数据解析
                    formatArray(baseBean, httpBack, t);
                }else{
                    if(data == null || data.equals("")){
                        httpBack.onSuccess(baseBean.getDesc());
                    }else{
                        // 针对基础数据进行解析
                        httpBack.onSuccess(data);
                    }
                }
            } }else{
            // The numeric code is converted to text, so 500 is delivered as "500".
            httpBack.onFailure(baseBean.getCode() + "", baseBean.getDesc());
        }
    }
}
