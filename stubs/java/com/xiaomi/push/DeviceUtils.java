// Stand-in for the Xiaomi push SDK's device helper, which is not available to this build.
package com.xiaomi.push;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    private static final String PREFS = "mipush_stand_in";

    /**
     * The device id of the first SIM slot, or null when the app may not read it (any app without
     * the phone-state permission, and every ordinary app since Android 10).
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The device id of the second SIM slot, or null as for getImei.
     */
    public static String getImei2(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId(1);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Keeps the packet id of the last client request.
     */
    public static void savePacketId(Context context, String packetId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("packetId", packetId).apply();
    }

    /**
     * The Android user (profile) the app runs as; 0 for the owner.
     */
    public static int getSpaceId() {
        return Process.myUid() / 100000;
    }
}
