package com.lannevan.expand;

import com.lannevan.expand.network.NetUtils;

/**
 * Entry point of the library. It holds the one network client the app shares.
 */
public class NetClient {
    private static NetClient instance;
    private final NetUtils netUtils = new NetUtils();

    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    public NetUtils getNetUtils() {
        return netUtils;
    }
}
