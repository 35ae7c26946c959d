package com.lannevan.tfwkpatients.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Starts screens by class and opens the app's system settings page.
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        addNewTaskIfNeeded(context, intent);
        context.startActivity(intent);
    }

    /**
     * The bundle is always attached, so even an empty one leaves getIntent().getExtras() non-null
     * on the started screen.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        addNewTaskIfNeeded(context, intent);
        context.startActivity(intent);
    }

    /**
     * Opens the system details page of this app, where a denied permission can be granted, and
     * tells the user why.
     */
    public static void goSetPermissions(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        addNewTaskIfNeeded(context, intent);
        context.startActivity(intent);
        UIUtils.toastShortMessage("请在设置中开启所需权限");
    }

    /**
     * A context that is not an Activity can only start a screen in a new task.
     */
    private static void addNewTaskIfNeeded(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
