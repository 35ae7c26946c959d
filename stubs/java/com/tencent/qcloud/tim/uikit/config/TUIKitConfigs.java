// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/** Settings handed to TUIKit.init: the IM SDK configuration. */
public class TUIKitConfigs {
    private V2TIMSDKConfig sdkConfig;

    public static TUIKitConfigs getConfigs() {
        return new TUIKitConfigs();
    }

    public TUIKitConfigs setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }
}
