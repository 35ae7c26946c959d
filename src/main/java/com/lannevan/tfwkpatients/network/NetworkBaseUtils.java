/*
 * Base class for the network helpers. It builds endpoint URLs from a configurable base, rewrites
 * transport error text into user-facing messages, and supplies the default token/ch form map and a
 * query-string builder. It holds the application set through setApplication, which getErrorMsg
 * uses to start LoginActivity when an error message signals an expired session.
 */
package com.lannevan.tfwkpatients.network;

import android.content.Intent;
import android.text.TextUtils;

import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class NetworkBaseUtils {
    /*** 基础属性*/
    protected BaseApplication application;

    public BaseApplication getApplication() {
        return application;
    }

    public void setApplication(BaseApplication application) {
        this.application = application;
    }


    /**将错误信息转化为汉字*/
    protected String getErrorMsg(String errorMsg){
        // The checks are case-insensitive and run in order: "timeout" wins first, then
        // UnknownHostException; any other message is returned unchanged.
        if(errorMsg.toLowerCase().indexOf("timeout") != -1){
            return "网络连接超时！";
        }else if(errorMsg.toLowerCase().indexOf("UnknownHostException".toLowerCase()) != -1){
            return "网络连接不可用！";
        }else if(errorMsg.contains("未登录") || errorMsg.contains("过期") || errorMsg.contains("失效")){
            ///跳到登录页面
            Intent intent = new Intent(application.getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.getApplicationContext().startActivity(intent);
        }
        return errorMsg;
    }

    protected HashMap getReqParams(String url){
       HashMap<String, String> paramMap = new HashMap<String, String>();
       if(!TextUtils.isEmpty(Constants.token)){
           paramMap.put("token", Constants.token);
       }
       paramMap.put("ch", "1");
       return paramMap;
   }

    /**根据接口节点组装url*/
    public String getServerUrl(final String nodePath){
        // The base comes from the tfwk.server.url system property, with a built-in default;
        // "/api/index/banner" is appended to that base.
        return System.getProperty("tfwk.server.url", "https://app-server.example").concat(nodePath);
    }

    protected String getParamsStr(String url, Map<String, String> params){
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(url)){
            sb.append(url);
            sb.append("?");
        }
        // Builds, for example, "u?a=1" from url "u" and {a=1}; every value must be non-null, and
        // the url or the map must be non-empty, so that there is a trailing character to delete.
        for(String key : params.keySet()){
            String value = params.get(key).toString();
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("&");
        }
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }
}
