// Stand-in for Huawei HMS Core's HmsInstanceId, which is not available to this build. getToken
// hands back the push token of this app install: generated on first use and kept in the app's
// SharedPreferences, so the same install always gets the same token.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private static final String PREFS = "hms_stand_in";

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * The token for the given app id and scope ("HCM" for push). The SDK reports a failure as an
     * ApiException; the stand-in always has a token.
     */
    public synchronized String getToken(String appId, String scope) throws ApiException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "token_" + appId + "_" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }
}
