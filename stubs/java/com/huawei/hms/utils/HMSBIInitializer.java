// Stand-in for Huawei HMS Core's HMSBIInitializer, which is not available to this build. It starts
// HMS usage reporting; there is no HMS Core behind the stand-in, so nothing is reported.
package com.huawei.hms.utils;

import android.content.Context;

public class HMSBIInitializer {

    private static HMSBIInitializer instance;

    private HMSBIInitializer() {
    }

    public static synchronized HMSBIInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new HMSBIInitializer();
        }
        return instance;
    }

    public void initBI() {
    }
}
