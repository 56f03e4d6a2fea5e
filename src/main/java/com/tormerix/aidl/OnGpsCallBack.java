package com.tormerix.aidl;

import com.tormerix.define.GpsSource;

/** @brief GPS 위치 콜백 */
public interface OnGpsCallBack {

    /** @brief 위치 서비스가 위치를 알려 왔을 때 */
    void onGetGps(GpsSource gps);

    /** @brief 위치 서비스를 쓸 수 없을 때 */
    void onError(String msg);
}
