package com.pos.sdk;

import android.util.Log;

/** @brief POS SDK 로그 출력 */
public class PosLog {

    /** @brief 디버그 로그 */
    public static void d(String tag, String msg) {
        // Logs unconditionally. PosConstants.DEBUG is not checked here.
        Log.d(tag, msg);
    }

    /** @brief 오류 로그 */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** @brief 예외를 함께 남기는 오류 로그 */
    public static void e(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
