// Stand-in for the iFlytek ad SDK's IFLYAdListener, which is not available to this build.
package com.iflytek.voiceads;

public interface IFLYAdListener {
    void onAdReceive();

    void onAdFailed(AdError error);

    void onAdClick();

    void onAdClose();
}
