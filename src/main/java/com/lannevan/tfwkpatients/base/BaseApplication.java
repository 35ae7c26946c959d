package com.lannevan.tfwkpatients.base;

import android.app.Application;
import android.content.Context;

import com.lannevan.tfwkpatients.bean.CustomerServiceBean;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The manifest application. It wires the network helpers to itself and restores the saved login
 * before any screen starts.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * WeChat API, registered with Constants.WEIXIN_APP_ID. Used to send pay requests and to
     * handle the pay result intent.
     */
    public static IWXAPI api;

    /**
     * App-wide nurse-mode switch: 0 hides the nurse entries, 1 shows them.
     */
    public static int hsIsShow;

    public static CustomerServiceBean telPhone;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The static helper getters of NetworkUtils need the shared instance and its application.
        NetworkUtils.getNetworkUtils().setApplication(this);
        // Restores the login saved by an earlier run.
        Constants.token = SPUtils.getStringData(this, "token", "");
        Constants.userInfo = SPUtils.getUserInfo(this);
        api = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID);
        api.registerApp(Constants.WEIXIN_APP_ID);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Called once the user accepts the privacy policy.
     */
    public void initUM() {
    }
}
