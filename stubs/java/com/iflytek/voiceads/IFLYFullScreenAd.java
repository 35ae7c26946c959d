// Stand-in for the iFlytek ad SDK's IFLYFullScreenAd, which is not available to this build. There
// is no ad server behind it, so an ad never loads: loadAd reports an AdError to the listener on
// the main thread, and showAd has nothing to show.
package com.iflytek.voiceads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IFLYFullScreenAd {

    private final String adUnitId;
    private IFLYAdSize adSize;

    private IFLYFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static IFLYFullScreenAd createFullScreenAd(Context context, String adUnitId) {
        return new IFLYFullScreenAd(adUnitId);
    }

    public void setAdSize(IFLYAdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Ad settings such as the display time; without an ad to show they have no effect.
     */
    public void setParameter(String key, String value) {
    }

    public void loadAd(final IFLYAdListener listener) {
        final AdError error = new AdError("no full-screen (splash) ad for " + adUnitId + " (" + adSize + "): no ad server");
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(error));
    }

    public void showAd() {
    }
}
