// Stand-in for the Xiaomi push SDK's app registration record, which is not available to this
// build. It keeps the app id, app key and regId of this install in the app's SharedPreferences;
// the regId is generated on the first registration and stays the same afterwards.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushAppInfo {

    private static final String PREFS = "mipush_stand_in";
    private static MiPushAppInfo instance;

    private final SharedPreferences prefs;

    private MiPushAppInfo(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized MiPushAppInfo get(Context context) {
        if (instance == null) {
            instance = new MiPushAppInfo(context);
        }
        return instance;
    }

    public String getAppId() {
        return prefs.getString("appId", null);
    }

    /**
     * Records the app's credentials and returns the regId of this install.
     */
    synchronized String register(String appId, String appKey) {
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString("appId", appId).putString("appKey", appKey).putString("regId", regId).apply();
        return regId;
    }
}
