// Stand-in for the Naver Maps SDK's OnMapReadyCallback: what MapFragment.getMapAsync hands its NaverMap to.
package com.naver.maps.map;

import androidx.annotation.NonNull;

/**
 * @brief 지도 준비 완료 콜백 (MapFragment.getMapAsync)
 */
public interface OnMapReadyCallback {
    void onMapReady(@NonNull NaverMap naverMap);
}
