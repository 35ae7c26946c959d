// Stand-in for the iFlytek ad SDK's IFLYAdSize, which is not available to this build.
package com.iflytek.voiceads;

public enum IFLYAdSize {
    FULLSCREEN,
    INTERSTITIAL
}
