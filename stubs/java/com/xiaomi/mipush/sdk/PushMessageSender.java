// Stand-in for the Xiaomi push SDK's sender of client requests, which is not available to this
// build. There is no push server behind the stand-in, so a request is only logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.push.MessageType;
import com.xiaomi.push.PushRequest;

import java.util.Map;

public class PushMessageSender {

    private static final String TAG = "PushMessageSender";
    private static PushMessageSender instance;

    private PushMessageSender() {
    }

    public static synchronized PushMessageSender getInstance(Context context) {
        if (instance == null) {
            instance = new PushMessageSender();
        }
        return instance;
    }

    public void send(PushRequest request, MessageType type, boolean encrypt, Map<String, String> metaInfo) {
        Log.i(TAG, "no push server: " + type + " request " + request.getAction() + " (" + request.packetId + ") not sent");
    }
}
