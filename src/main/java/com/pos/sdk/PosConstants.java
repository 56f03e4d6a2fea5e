package com.pos.sdk;

/** @brief POS SDK 공통 상수 */
public class PosConstants {
    /** @brief 참이면 각 매니저가 디버그 로그를 남긴다 */
    public static final boolean DEBUG = false;
}
