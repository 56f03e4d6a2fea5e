package com.tormerix.utils;

/** @brief 간단한 문자열 판별 도구 */
public class SimpleUtil {

    /** @brief 비어 있지 않고 숫자로만 된 문자열인지 (8583 데이터 필드 id 판별) */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // ASCII digits only. Signs, spaces and digits from other scripts fail.
            if (str.charAt(i) < '0' || str.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
