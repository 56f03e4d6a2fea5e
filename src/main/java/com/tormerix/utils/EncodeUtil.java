package com.tormerix.utils;

/** @brief 8583 필드 값 변환 도구 (16진 문자열, 비트 문자열, 길이 바이트, 채움) */
public class EncodeUtil {

    /**
     * Index is a nibble value 0 to 15, so the digits come out uppercase.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** @brief 바이트 배열을 대문자 16진 문자열로 (null 이면 빈 문자열) */
    public static String hex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The & 0x0F drops sign extension: byte 0xAB is -85, >> 4 gives -6, and the mask turns
            // it into 0xA.
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /** @brief 바이트 배열을 바이트당 8자리 '0'/'1' 비트 문자열로 (앞 비트부터) */
    public static String binary(byte[] data) {
        // Null data throws here, unlike hex.
        StringBuilder sb = new StringBuilder(data.length * 8);
        for (byte b : data) {
            for (int i = 7; i >= 0; i--) {
                sb.append((b >> i) & 1);
            }
        }
        return sb.toString();
    }

    /** @brief '0'/'1' 비트 문자열을 바이트 배열로 (8자리마다 한 바이트, 모자란 끝은 0) */
    public static byte[] binary(String bits) {
        // Rounds up, so 9 bits take 2 bytes. Any char other than '1' counts as 0, so "101" gives
        // A0.
        byte[] out = new byte[(bits.length() + 7) / 8];
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') {
                out[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return out;
    }

    /** @brief 길이 값을 digits 자리 10진 ASCII 로 (앞은 '0' 채움) */
    public static byte[] ascii(int value, int digits) {
        // ascii(7, 3) gives "007". A value with more digits than asked for is returned whole,
        // longer than digits.
        return addBlankLeft(String.valueOf(value), digits - String.valueOf(value).length(), "0").getBytes();
    }

    /** @brief 길이 값을 size 바이트 BCD 로 (예: bcd(123, 2) = 01 23) */
    public static byte[] bcd(int value, int size) {
        byte[] out = new byte[size];
        // Fills from the last byte, two decimal digits per byte. Digits beyond 2 * size are
        // dropped, so bcd(12345, 2) gives 23 45.
        for (int i = size - 1; i >= 0; i--) {
            out[i] = (byte) ((value % 10) | ((value / 10 % 10) << 4));
            value /= 100;
        }
        return out;
    }

    /** @brief 왼쪽에 fill 을 count 번 붙인다 */
    public static String addBlankLeft(String value, int count, String fill) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(fill);
        }
        return sb.append(value).toString();
    }

    /** @brief 오른쪽에 fill 을 count 번 붙인다 */
    public static String addBlankRight(String value, int count, String fill) {
        StringBuilder sb = new StringBuilder(value);
        for (int i = 0; i < count; i++) {
            sb.append(fill);
        }
        return sb.toString();
    }
}
