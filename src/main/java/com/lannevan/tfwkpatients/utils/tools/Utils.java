/*
 * Static helpers that keep the application context and produce device identifiers. init must run
 * before getContext. getDeviceId checks the phone-state permission, reads the telephony ID or
 * falls back to ANDROID_ID, and stores the result in SPUtils under "imei". getUUID derives a UUID
 * from the ANDROID_ID hash, and getAppUUid reuses or creates a random UUID under that same key.
 */
package com.lannevan.tfwkpatients.utils.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.luck.picture.lib.tools.SPUtils;

import java.util.UUID;

/**
 * 工具类
 */
public final class Utils {

    /**
     * Throws so that even reflective construction fails; every member is static.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Context context;

    /**
     * Request code passed to requestPermissions; the calling Activity receives it in its
     * permission result callback.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(final Context context) {
        // Stores the application context rather than the caller's, so the static field does not
        // hold on to an Activity.
        Utils.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Precondition: init has been called, otherwise this throws.
        if (context != null) return context;
        throw new NullPointerException("should be initialized in application");
    }

    private static Context mContext;


    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String deviceId = "";
            // Without the permission it requests it and returns "" without caching anything; the
            // cast requires the passed context to be an Activity.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            } else {
                if (telephonyManager.getDeviceId()!=null) {
                    deviceId = telephonyManager.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                // Shares the "imei" key with getAppUUid, so an ID cached here is what getAppUUid
                // later returns.
                SPUtils.getInstance().put("imei", deviceId);
            }
            Log.d("deviceId--->", deviceId);
            return deviceId;
        }
        return "";
    }

    public static String getAndroidID(Context mContext) {
        String ANDROID_ID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return ANDROID_ID == null ? "" : ANDROID_ID;
    }

    /**
     * 根据硬件获取  UUID
     */
    private static String getDeviceUUid(Context mContext) {
        String androidID = getAndroidID(mContext);
        // Both halves come from one 32-bit hash. Hash 1 gives most bits 1 and least bits 1 << 32,
        // printing 00000000-0000-0001-0000-000100000000. A negative hash is sign-extended in the
        // high half.
        UUID uuid = new UUID(androidID.hashCode(), ((long) androidID.hashCode() << 32));
        return uuid.toString();
    }

    /**
     * 获取作为应用下次启动的进行比对的识别号，没有时生成随机UUID并存入SP
     */
    private static String getAppUUid(Context mContext) {
        SPUtils spUtils = SPUtils.getInstance();
        // Reuses any value already stored, including one written by getDeviceId.
        String uuid = spUtils.getString("imei");
        if (TextUtils.isEmpty(uuid)) {

            UUID randomUUID = UUID.randomUUID();
            uuid = randomUUID.toString();
            spUtils.put("imei", uuid);
        }
        return uuid;
    }

    /**
     * 获取唯一id
     */
    public static String getUUID(Context mContext) {
        String uuid = getDeviceUUid(mContext);

        if (TextUtils.isEmpty(uuid)) {
            uuid = getAppUUid(mContext);
        }
        return uuid;
    }


}
