// Stand-in for the Xiaomi push SDK's check for a usable push environment, which is not available
// to this build. The stand-in service is part of the app, so it is never disabled.
package com.xiaomi.push;

public class PushEnvironment {

    public static boolean isDisabled() {
        return false;
    }
}
