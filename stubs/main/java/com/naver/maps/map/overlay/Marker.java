// Stand-in for the Naver Maps SDK's Marker overlay: keeps its position and the map it is on
// (setMap(null) takes it off); nothing is drawn.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

/**
 * @brief 지도 마커
 */
public final class Marker {
    private LatLng position;
    private NaverMap map;

    public Marker() {
    }

    public void setPosition(@NonNull LatLng position) {
        this.position = position;
    }

    /**
     * @brief 마커를 지도에 올린다 (null 이면 지도에서 내린다)
     */
    public void setMap(@Nullable NaverMap map) {
        this.map = map;
    }
}
