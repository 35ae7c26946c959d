// Stand-in for the AMap (Gaode) location SDK's AMapLocationClient, which is not available to this
// build. There is no location service behind it: the position comes from the system properties
// "amap.latitude" and "amap.longitude" (decimal degrees) and "amap.address". startLocation hands
// fixes to the listener on the main thread, one at once and then one per option interval unless
// the option asks for a single fix, until stopLocation. Without both coordinates every fix carries
// a non-zero error code and no position.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliverFix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    /**
     * Like the SDK, a client can only be made once the privacy notice has been shown, contains the
     * privacy policy, and the user has agreed to it.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("AMap privacy compliance not confirmed: call updatePrivacyShow and updatePrivacyAgree first");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    /** Releases the client: no more fixes and no listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliverFix() {
        if (!started) {
            return;
        }
        AMapLocation location = readFix();
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(deliver, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation readFix() {
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        if (latitude != null && longitude != null) {
            try {
                double lat = Double.parseDouble(latitude.trim());
                double lng = Double.parseDouble(longitude.trim());
                String address = option.isNeedAddress() ? System.getProperty("amap.address") : null;
                return new AMapLocation(AMapLocation.LOCATION_SUCCESS, AMapLocation.LOCATION_TYPE_FIX_CACHE, lat, lng, address);
            } catch (NumberFormatException e) {
                // A malformed coordinate is no position at all.
            }
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, 0, 0, 0, null);
    }
}
