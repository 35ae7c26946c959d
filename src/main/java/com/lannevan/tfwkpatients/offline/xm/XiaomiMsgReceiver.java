/*
 * Handles Xiaomi push SDK callbacks. A successful "register" command hands its first argument,
 * logged as the regId, to MainActivity.regToIm. A tapped notification relaunches the app's own
 * package, with the message's "ext" extra copied onto the launch Intent. Both callbacks log what
 * they receive.
 */
package com.lannevan.tfwkpatients.offline.xm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.lannevan.tfwkpatients.ui.MainActivity;

import java.util.List;

/**
 * @description:小米离线推送
 */

public class XiaomiMsgReceiver extends PushMessageReceiver {

    private static final String TAG = "XiaomiMsgReceiver";

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e(TAG,"onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Only the first command argument is used; a null or empty argument list gives null, which
        // is still logged and is then screened out by the isEmpty check below.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log = "cmd: " + command + " | arg: " + cmdArg1 + " | result: "
                + message.getResultCode() + " | reason: " + message.getReason();
        Log.e(TAG,log);
        // Only the "register" command with result code 0 goes further; any other command or code
        // is just logged.
        if ("register".equals(command) && message.getResultCode() == 0L) {
            Log.e(TAG, "收到 regId: " + cmdArg1);
            if (!TextUtils.isEmpty(cmdArg1)) {
                MainActivity.regToIm(cmdArg1);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.e(TAG,"onNotificationMessageClicked  " + message.toString());
        Log.e(TAG,"onNotificationMessageClicked  " + (String)message.getExtra().get("ext"));
        try {
            // getLaunchIntentForPackage returns null when the package has no launch activity;
            // putExtra would then throw, and the outer catch absorbs it, so the tap opens nothing.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.lannevan.tfwkpatients");
            // If reading the extra throws, this value stays empty, so the launch still goes ahead
            // with an empty "ext".
            String getExtra = "";
            try{
                getExtra = (String)message.getExtra().get("ext");
            }catch (Exception e){
                e.printStackTrace();
            }
            intent.putExtra("ext",getExtra);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
