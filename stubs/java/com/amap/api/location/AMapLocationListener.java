// Stand-in for the AMap (Gaode) location SDK's AMapLocationListener, which is not available to
// this build. It receives the fixes that the stand-in AMapLocationClient delivers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
