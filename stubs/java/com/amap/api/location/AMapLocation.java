// Stand-in for the AMap (Gaode) location SDK's AMapLocation, which is not available to this build.
// One fix handed out by the stand-in AMapLocationClient: error code 0 with a position, or a
// non-zero error code and no position. Like the SDK, text parts that are not known read "".
package com.amap.api.location;

public class AMapLocation {

    /**
     * The fix was obtained.
     */
    static final int LOCATION_SUCCESS = 0;
    /**
     * No position could be obtained: the stand-in has no position configured.
     */
    static final int ERROR_CODE_FAILURE_LOCATION = 12;
    /**
     * The kind of source a fix came from; the stand-in's only source is its settings, reported
     * as a cached position.
     */
    static final int LOCATION_TYPE_FIX_CACHE = 4;

    private final int errorCode;
    private final int locationType;
    private final double latitude;
    private final double longitude;
    private final String address;

    AMapLocation(int errorCode, int locationType, double latitude, double longitude, String address) {
        this.errorCode = errorCode;
        this.locationType = locationType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address == null ? "" : address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The stand-in's positions carry no accuracy estimate.
     */
    public float getAccuracy() {
        return 0f;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
