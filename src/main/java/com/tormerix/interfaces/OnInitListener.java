package com.tormerix.interfaces;

/** @brief ServiceManager.forceinit 가 끝났을 때의 콜백 */
public interface OnInitListener {

    /** @brief 모든 서비스를 다시 만들었다 */
    void onSucc();
}
