// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
// It works on the in-memory IM service of the imsdk stand-in (com.tencent.imsdk.v2.IMCloud).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.IMUserInfoBean;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {

    /**
     * Starts the IM SDK with user's sdkAppID and logs user in (identifier / userSig), then sets
     * the IM profile (identifierNick, headurl) and posts ImInitFinish. Failures are only logged.
     */
    public static void init(Context context, IMUserInfoBean user, TUIKitConfigs configs) {
        TUIKitImpl.init(context, user, configs);
    }

    public static void addIMEventListener(IMEventListener listener) {
        TUIKitImpl.addIMEventListener(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        TUIKitImpl.removeIMEventListener(listener);
    }

    /** Whether sender is one of the IM service's own accounts ("administrator", "admin"). */
    public static boolean isSystemMsg(String sender) {
        return "administrator".equalsIgnoreCase(sender) || "admin".equalsIgnoreCase(sender);
    }

    /** The context given to init, or the app's before that. */
    public static Context getAppContext() {
        Context context = TUIKitImpl.getAppContext();
        return context != null ? context : BaseApplication.getContext();
    }
}
