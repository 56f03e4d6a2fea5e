package com.tormerix.log;

import android.util.Log;

/** @brief SDK 로그 출력 (android.util.Log, 태그는 호출한 클래스 이름) */
public class LogUtil {

    /** @brief 초기화 과정 로그를 남길지 */
    public static boolean LOG_INIT = true;
    /** @brief ISO-8583 조립/해석 로그를 남길지 */
    public static boolean LOG_8583 = true;
    /** @brief 인쇄 로그를 남길지 */
    public static boolean LOG_PRINT = true;
    /** @brief 로그 전체 스위치 (closeLog 로 끈다) 커널에도 그대로 넘긴다 */
    public static boolean ifShowLog = true;

    /** @brief 로그를 켠다 */
    public static void openLog() {
        ifShowLog = true;
    }

    /** @brief 로그와 모든 분류 스위치를 켠다 */
    public static void openAllLog() {
        ifShowLog = true;
        LOG_INIT = true;
        LOG_8583 = true;
        LOG_PRINT = true;
    }

    /** @brief 로그를 끈다 (오류 로그 se 는 그대로 남는다) */
    public static void closeLog() {
        ifShowLog = false;
    }

    /** @brief 거래 시작 때 앞 거래의 카드 데이터 로그를 지운다: 카드 데이터는 따로 모아 두지 않으므로 지울 것이 없다 */
    public static void clearIcData() {
    }

    /** @brief 정보 로그 */
    public static void si(Class<?> clazz, String msg) {
        // String.valueOf turns a null msg into the text "null" instead of throwing.
        if (ifShowLog) {
            Log.i(clazz.getSimpleName(), String.valueOf(msg));
        }
    }

    /** @brief 정보 로그 (si 와 같다) */
    public static void i(Class<?> clazz, String msg) {
        si(clazz, msg);
    }

    /** @brief 오류 로그 */
    public static void se(Class<?> clazz, String msg) {
        // Error logs ignore ifShowLog, so closeLog does not silence them.
        Log.e(clazz.getSimpleName(), String.valueOf(msg));
    }

    /** @brief 분류 스위치가 켜져 있을 때만 남기는 오류 로그 */
    public static void se(Class<?> clazz, boolean ifLog, String msg) {
        // ifLog is a category switch such as LOG_8583 or LOG_INIT.
        if (ifLog) {
            se(clazz, msg);
        }
    }

    /** @brief 예외를 오류 로그로 */
    public static void se(Class<?> clazz, Exception e) {
        // Passing e as the third argument makes Log print its stack trace too.
        Log.e(clazz.getSimpleName(), String.valueOf(e), e);
    }

    /** @brief 분류 스위치(LOG_INIT 등)가 켜져 있을 때만 남기는 정보 로그 */
    public static void si(Class<?> clazz, boolean ifLog, String msg) {
        if (ifLog) {
            si(clazz, msg);
        }
    }
}
