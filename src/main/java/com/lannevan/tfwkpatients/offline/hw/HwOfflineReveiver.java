/*
 * Receives a broadcast and only logs it: first the whole Intent as Gson JSON, then the string
 * extra under "ext". Nothing is stored or passed on, and each step is guarded so that one failure
 * still lets the rest run.
 */
package com.lannevan.tfwkpatients.offline.hw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

/**
 * @description:华为离线推送
 */

public class HwOfflineReveiver extends BroadcastReceiver {

    private static final String TAG = "HwOfflineReveiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive");
        // Reflecting the whole Intent can fail (e.g. on fields of platform classes); that must not
        // stop the receiver.
        try {
            Log.e(TAG, "intent --> " + new Gson().toJson(intent));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        String content;
        // When the Intent has no extras, getExtras returns null and the next call throws; the
        // catch turns that into a logged null content.
        try {
            Bundle bundle = intent.getExtras();
            content = bundle.getString("ext");
        } catch (Exception e) {
            e.printStackTrace();
            content = null;
        }
        Log.e(TAG, "onReceive content ->" + content);
    }
}
