package com.pos.sdk.utils;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;

/** @brief POS SDK 의 바이트 변환과 보조 함수 */
public class PosUtils {

    /** @brief 바이트 배열을 대문자 16진 문자열로 바꾼다 (null 이면 "null") */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            // The mask turns the byte into 0..255, so each byte gives exactly two digits.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** @brief 빅엔디언 4바이트를 int 로 바꾼다 */
    public static int bytesToIntBe(byte[] src) {
        // Needs at least four bytes, otherwise ArrayIndexOutOfBoundsException. Extra bytes are
        // ignored. Example: 00 00 01 2C gives 300.
        return ((src[0] & 0xff) << 24) | ((src[1] & 0xff) << 16) | ((src[2] & 0xff) << 8) | (src[3] & 0xff);
    }

    /** @brief 빅엔디언 2바이트를 부호 없는 값으로 바꾼다 */
    public static int bytesToShortBe(byte[] src) {
        // The result is always 0..65535, e.g. FF FF gives 65535, not -1.
        return ((src[0] & 0xff) << 8) | (src[1] & 0xff);
    }

    /** @brief int 를 리틀엔디언 4바이트로 바꾼다 */
    public static byte[] intToBytesLe(int value) {
        // Little-endian, the opposite of the readers above, e.g. 300 gives 2C 01 00 00.
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** @brief 지정한 밀리초 동안 멈춘다 */
    public static void delayms(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers still see it. The delay may end early.
            Thread.currentThread().interrupt();
        }
    }

    /** @brief 매니저가 어떤 SDK 위에서 시작했는지 디버그 로그로 남긴다 */
    public static void checkVersion(String tag) {
        if (PosConstants.DEBUG) {
            PosLog.d(tag, "checkVersion:: " + tag);
        }
    }
}
