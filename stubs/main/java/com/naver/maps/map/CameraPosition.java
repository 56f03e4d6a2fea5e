// Stand-in for the Naver Maps SDK's CameraPosition: where the map camera looks (only the target the app reads).
package com.naver.maps.map;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

/**
 * @brief 카메라 위치 (지도 중심 좌표)
 */
public final class CameraPosition {
    @NonNull
    public final LatLng target;

    public CameraPosition(@NonNull LatLng target) {
        this.target = target;
    }
}
