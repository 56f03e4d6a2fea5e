package com.tormerix.utils;

/** @brief MAC 계산(UnionPay ECB MAC)에 쓰는 바이트 도구 */
public class PSAM {

    /** @brief 두 배열을 바이트마다 XOR (짧은 쪽 길이만큼) */
    public static byte[] XOR(byte[] a, byte[] b) {
        // Extra bytes of the longer array are dropped.
        byte[] out = new byte[Math.min(a.length, b.length)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /** @brief 바이트 배열을 대문자 16진 문자열로 */
    public static String bytes2HexString(byte[] data) {
        return BCDHelper.bcdToString(data, 0, data.length);
    }

    /** @brief 16진 문자열을 바이트 배열로 */
    public static byte[] hexString2Bytes(String hex) {
        return BCDHelper.StrToBCD(hex);
    }

    /** @brief src[begin..end) 를 잘라 새 배열로 */
    public static byte[] subByte(byte[] src, int begin, int end) {
        // Throws if begin > end or begin is past src. An end past src pads the result with zeros.
        return java.util.Arrays.copyOfRange(src, begin, end);
    }
}
