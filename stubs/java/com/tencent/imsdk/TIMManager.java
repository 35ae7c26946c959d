// Stand-in for the Tencent IM SDK (imsdk) class of the same name; it is not the real SDK.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMOfflinePushToken offlinePushToken;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the device's push token for the logged-in user. */
    public void setOfflinePushToken(TIMOfflinePushToken token, final TIMCallBack callBack) {
        final int code;
        final String desc;
        if (IMCloud.getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            code = IMCloud.ERR_SDK_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (token == null || TextUtils.isEmpty(token.getToken())) {
            code = IMCloud.ERR_INVALID_PARAMETERS;
            desc = "invalid token";
        } else {
            offlinePushToken = token;
            code = 0;
            desc = "";
        }
        if (callBack == null) {
            return;
        }
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(code, desc);
                }
            }
        });
    }
}
