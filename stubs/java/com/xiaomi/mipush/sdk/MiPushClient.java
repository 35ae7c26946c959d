// Stand-in for the Xiaomi push SDK's MiPushClient, which is not available to this build. There is
// no push service behind it: registerPush answers at once with a "register" command message,
// result code 0 and this install's regId, broadcast to the app's PushMessageReceiver (see there
// for the manifest entry it needs). It must stay free of inner and anonymous classes: the name
// MiPushClient$3 belongs to a class of the project.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.push.PushStateStore;

import java.util.Collections;

public abstract class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    static Context sContext;

    public static void registerPush(Context context, String appId, String appKey) {
        sContext = context.getApplicationContext();
        String regId = MiPushAppInfo.get(sContext).register(appId, appKey);
        MiPushCommandMessage message = new MiPushCommandMessage(COMMAND_REGISTER,
                Collections.singletonList(regId), 0L, "");
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(sContext.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, message);
        sContext.sendBroadcast(intent);
    }

    public static void enablePush(Context context) {
        PushStateStore.getInstance(context).setEnabled(true);
    }
}
