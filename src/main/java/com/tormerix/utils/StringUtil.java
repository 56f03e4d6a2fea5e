package com.tormerix.utils;

/** @brief 로그용 문자열 도구 */
public class StringUtil {

    /** @brief 바이트 배열을 바이트마다 띄어 쓴 대문자 16진 문자열로 */
    public static String toHexString(byte[] data) {
        // Defaults to the spaced form.
        return toHexString(data, true);
    }

    /** @brief 바이트 배열을 대문자 16진 문자열로. withSpace 면 바이트 사이를 띄운다 */
    public static String toHexString(byte[] data, boolean withSpace) {
        // Null gives an empty string in both forms instead of throwing.
        if (data == null) {
            return "";
        }
        return withSpace ? BCDHelper.hex2DebugHexString(data, data.length) : BCDHelper.bcdToString(data, 0, data.length);
    }
}
