package com.lannevan.tfwkpatients.im;

import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * Builds the TUIKit settings passed to TUIKit.init.
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();
        // 4 = errors only
        sdkConfig.setLogLevel(4);
        return TUIKitConfigs.getConfigs().setSdkConfig(sdkConfig);
    }
}
