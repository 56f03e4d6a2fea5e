// Stand-in for the Naver Maps SDK's LatLngBounds (a coordinate box; the SDK is not served here):
// only the type, which the stray first-commit file com/naver/maps/map/style/sources/Tileset.java holds as a field.
package com.naver.maps.geometry;

/**
 * @brief 좌표 영역 (Tileset 의 bounds 필드 타입)
 */
public final class LatLngBounds {
}
