/*
 * Builds a client-info-update request carrying an MD5 hash of the IMEI, optionally followed by a
 * second IMEI, plus stored extras and a space id, and sends it as a notification through
 * PushMessageSender. It reads the shared static MiPushClient.sContext at every step, so that
 * context must be set before run is called.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.ActionCode;
import com.xiaomi.push.DeviceUtils;
import com.xiaomi.push.HashUtils;
import com.xiaomi.push.MessageType;
import com.xiaomi.push.PushEnvironment;
import com.xiaomi.push.PushRequest;
import com.xiaomi.push.PushStateStore;
import com.xiaomi.push.service.ServiceHelper;

import java.util.HashMap;

final class MiPushClient$3 implements Runnable {
    MiPushClient$3() {
    }

    @Override
    public void run() {
        // Nothing is sent when the environment is disabled, or when no IMEI is available and the
        // state store is not enabled.
        if (PushEnvironment.isDisabled() || (DeviceUtils.getImei(MiPushClient.sContext) == null && !PushStateStore.getInstance(MiPushClient.sContext).isEnabled())) {
            return;
        }
        PushRequest clientInfoUpdatePushRequest = new PushRequest();
        clientInfoUpdatePushRequest.setAppId(MiPushAppInfo.get(MiPushClient.sContext).getAppId());
        clientInfoUpdatePushRequest.setAction(ActionCode.ClientInfoUpdate.value);
        clientInfoUpdatePushRequest.setPacketId(ServiceHelper.getTimestamp());
        clientInfoUpdatePushRequest.setExtra(new HashMap());
        // Holds the value sent as imei_md5, for example the hash alone, or the hash, a comma and
        // the second IMEI.
        String advertisingId = "";
        String imei = DeviceUtils.getImei(MiPushClient.sContext);
        if (!TextUtils.isEmpty(imei)) {
            advertisingId = "" + HashUtils.md5(imei);
        }
        imei = DeviceUtils.getImei2(MiPushClient.sContext);
        // The second IMEI is appended unhashed and only when the first hash exists, so a second
        // IMEI on its own is dropped.
        if (!(TextUtils.isEmpty(advertisingId) || TextUtils.isEmpty(imei))) {
            advertisingId = advertisingId + "," + imei;
        }
        if (!TextUtils.isEmpty(advertisingId)) {
            clientInfoUpdatePushRequest.getExtra().put("imei_md5", advertisingId);
        }
        PushStateStore.getInstance(MiPushClient.sContext).addExtras(clientInfoUpdatePushRequest.getExtra());
        DeviceUtils.savePacketId(MiPushClient.sContext, clientInfoUpdatePushRequest.packetId);
        // A negative space id counts as absent and is not put into the extras.
        int spaceId = DeviceUtils.getSpaceId();
        if (spaceId >= 0) {
            clientInfoUpdatePushRequest.getExtra().put("space_id", Integer.toString(spaceId));
        }
        PushMessageSender.getInstance(MiPushClient.sContext).send(clientInfoUpdatePushRequest, MessageType.Notification, false, null);
    }
}
