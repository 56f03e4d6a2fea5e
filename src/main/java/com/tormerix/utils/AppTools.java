package com.tormerix.utils;

import com.pos.sdk.accessory.PosAccessoryManager;

/** @brief 단말 SDK 버전 도구 */
public class AppTools {

    /**
     * @brief 단말 SDK 버전이 minVersion (예 "2.0.38_20171204") 보다 낮으면 예외를 던진다
     * 그 버전에 생긴 단말 기능을 쓰기 전에 부른다. 단말 서비스가 없거나 버전을 읽지 못해도 예외다.
     */
    public static void validateSdkVersion(String minVersion) {
        String version = PosAccessoryManager.getDefault().getVersion(PosAccessoryManager.VERSION_TYPE_SDK);
        // A null version counts as too low and throws.
        if (version == null || compareVersion(version, minVersion) < 0) {
            throw new IllegalStateException("SDK version " + version + " is lower than " + minVersion);
        }
    }

    /** @brief Android 5.0(L) 이상 단말의 SDK 버전 (2.1.x 계열) 을 같은 방법으로 검사한다 */
    public static void validateSdkVersionL(String minVersion) {
        validateSdkVersion(minVersion);
    }

    /** @brief "주.부.수정_날짜" 꼴의 두 버전을 숫자마다 차례로 견준다 */
    private static int compareVersion(String version, String minVersion) {
        // Both '.' and '_' split, so the date is compared as one more number. "2.0.38" against
        // "2.0.38_20171204" compares 0 with 20171204 and is lower. A non-numeric part such as "V2"
        // makes parseLong throw NumberFormatException.
        String[] cur = version.trim().split("[._]");
        String[] min = minVersion.split("[._]");
        for (int i = 0; i < Math.max(cur.length, min.length); i++) {
            long a = i < cur.length ? Long.parseLong(cur[i]) : 0;
            long b = i < min.length ? Long.parseLong(min[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    /** @brief beginTime(ms) 부터 timeout(ms) 이 지났는지. timeout 0 은 제한 없음 */
    public static boolean isTimeout(long beginTime, int timeout) {
        // Requires strictly more than timeout to elapse. A timeout of 0 never expires.
        return timeout != 0 && System.currentTimeMillis() - beginTime > timeout;
    }

    /** @brief 고유 코드 계산에 쓰는 단말 일련번호: 앞뒤 공백을 떼고 왼쪽에 0 을 채워 16 자리로 (더 길면 그대로) */
    public static String getFixedDeviceSn(String sn) {
        // "12345" becomes "0000000000012345".
        return AppUtil.fillZeroLeft(sn.trim(), 16);
    }
}
