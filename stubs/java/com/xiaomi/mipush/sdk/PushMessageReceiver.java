// Stand-in for the Xiaomi push SDK's PushMessageReceiver, which is not available to this build.
// The stand-in push service talks to the app through a broadcast with action ACTION_RECEIVE_MESSAGE
// sent to the app's own package, so the app's subclass must be declared in the manifest with an
// intent-filter for that action. A broadcast carrying a MiPushCommandMessage under EXTRA_COMMAND
// reaches onReceiveRegisterResult when its command is "register"; one carrying a MiPushMessage
// under EXTRA_CLICKED_MESSAGE reaches onNotificationMessageClicked.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_COMMAND = "mipush_command";
    public static final String EXTRA_CLICKED_MESSAGE = "mipush_clicked_message";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Serializable command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
        }
        Serializable clicked = intent.getSerializableExtra(EXTRA_CLICKED_MESSAGE);
        if (clicked instanceof MiPushMessage) {
            onNotificationMessageClicked(context, (MiPushMessage) clicked);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
