// Stand-in for the Naver Maps SDK's LatLng (a map coordinate; the SDK is not served here):
// only the (lat, lng) constructor and the latitude/longitude fields the app reads.
package com.naver.maps.geometry;

/**
 * @brief 위도/경도 좌표
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
