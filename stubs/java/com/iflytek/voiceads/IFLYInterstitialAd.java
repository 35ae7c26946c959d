// Stand-in for the iFlytek ad SDK's IFLYInterstitialAd, which is not available to this build. There
// is no ad server behind it, so an ad never loads: loadAd reports an AdError to the listener on
// the main thread, and showAd has nothing to show.
package com.iflytek.voiceads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IFLYInterstitialAd {

    private final String adUnitId;
    private IFLYAdSize adSize;

    private IFLYInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static IFLYInterstitialAd createInterstitialAd(Context context, String adUnitId) {
        return new IFLYInterstitialAd(adUnitId);
    }

    public void setAdSize(IFLYAdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(final IFLYAdListener listener) {
        final AdError error = new AdError("no interstitial ad for " + adUnitId + " (" + adSize + "): no ad server");
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(error));
    }

    public void showAd() {
    }
}
