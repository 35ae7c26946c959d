package com.lannevan.expand;

import com.lannevan.expand.network.NetUtils;

/**
 * Entry point of the library. It holds the one network client the app shares.
 */
public class m {
    private static m instance;
    private final NetUtils netUtils = new NetUtils();

    public static synchronized m getInstance() {
        if (instance == null) {
            instance = new m();
        }
        return instance;
    }

    public NetUtils getNetUtils() {
        return netUtils;
    }
}
