// Stand-in for the Xiaomi push SDK's service helper, which is not available to this build.
package com.xiaomi.push.service;

public class ServiceHelper {

    /**
     * A packet id made from the current time in milliseconds.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
