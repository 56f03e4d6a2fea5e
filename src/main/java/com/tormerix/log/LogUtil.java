package com.tormerix.log;

import android.util.Log;

/** @brief SDK 로그 출력 (android.util.Log, 태그는 호출한 클래스 이름) */
public class LogUtil {

    /** @brief 초기화 과정 로그를 남길지 */
    public static boolean LOG_INIT = true;

    /** @brief 정보 로그 */
    public static void si(Class<?> clazz, String msg) {
        Log.i(clazz.getSimpleName(), String.valueOf(msg));
    }

    /** @brief 분류 스위치(LOG_INIT 등)가 켜져 있을 때만 남기는 정보 로그 */
    public static void si(Class<?> clazz, boolean ifLog, String msg) {
        if (ifLog) {
            si(clazz, msg);
        }
    }
}
