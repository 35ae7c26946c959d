/*
 * Posts a chat notification that opens MessageActivity when tapped. Its badge number is the
 * conversation manager's total unread count.
 */
package com.lannevan.tfwkpatients.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.msg.MessageActivity;

public class MessageNotifyUtils {

    public static void show(Context context,String title, String content) {
        // 获取NotificationManager实例
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0 (API 26) on; creating an existing
        // channel again leaves its importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("chat", "聊天信息", NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, MessageActivity.class);
        // With request code 0 and FLAG_CANCEL_CURRENT, any earlier pending intent for the same
        // activity intent is cancelled and replaced by a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The channel id "chat" must match the channel created above; versions before 8.0 ignore
        // it.
        Notification notification = new NotificationCompat.Builder(context, "chat")
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_app)
                .setAutoCancel(true)
                .setNumber(ConversationManagerKit.getInstance().getUnreadTotal())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_app))
                .setContentIntent(pendingIntent)
                .build();
        // The fixed id 1 makes each call replace the previous notification instead of adding
        // another.
        notifyManager.notify(1,notification);
    }
}
