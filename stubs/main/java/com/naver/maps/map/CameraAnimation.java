// Stand-in for the Naver Maps SDK's CameraAnimation: the one animation kind the app asks for.
package com.naver.maps.map;

/**
 * @brief 카메라 이동 애니메이션 종류
 */
public enum CameraAnimation {
    Easing
}
