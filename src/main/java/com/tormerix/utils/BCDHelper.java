package com.tormerix.utils;

/**
 * @brief BCD(16진) 바이트와 문자열, 정수 사이의 변환과 바이트 배열 도구
 * StrToBCD / bcdToString 은 커널 쪽 com.bw.jni.util.BCDHelper 의 것을 그대로 쓴다.
 */
public class BCDHelper extends com.bw.jni.util.BCDHelper {

    /** @brief 숫자 문자열 str 의 앞 len 자리를 BCD 로 묶는다. 자릿수가 홀수면 앞에 0 을 채운다 */
    public static byte[] stringToBcd(String str, int len) {
        // Throws StringIndexOutOfBoundsException when len exceeds the length of str.
        return StrToBCD(str.substring(0, len));
    }

    /** @brief 로그용: 바이트 배열 앞 len 바이트를 "9F 26 08" 처럼 띄어 쓴 16진 문자열로 */
    public static String hex2DebugHexString(byte[] data, int len) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(len * 3);
        // Stops at the shorter of len and data.length, so a len beyond the array does not throw.
        for (int i = 0; i < len && i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(bcdToString(data, i, 1));
        }
        return sb.toString();
    }

    /** @brief 정수를 상위 바이트부터 4 바이트로 (big-endian) */
    public static byte[] intToBytes2(int value) {
        // 0x01020304 gives 01 02 03 04.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** @brief C 의 memcmp 처럼 a[aOff..] 와 b[bOff..] 의 len 바이트가 같은지 */
    public static boolean memcmp(byte[] a, int aOff, byte[] b, int bOff, int len) {
        // There is no bounds check, so ranges past either array throw
        // ArrayIndexOutOfBoundsException. A len of 0 returns true.
        for (int i = 0; i < len; i++) {
            if (a[aOff + i] != b[bOff + i]) {
                return false;
            }
        }
        return true;
    }

    /** @brief C 의 memset 처럼 buf 의 앞 len 바이트를 value 로 채운다 */
    public static void memset(byte[] buf, byte value, int len) {
        // Throws if len exceeds buf.length.
        java.util.Arrays.fill(buf, 0, len, value);
    }
}
