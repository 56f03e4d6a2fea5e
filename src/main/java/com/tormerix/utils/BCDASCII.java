package com.tormerix.utils;

/** @brief ASCII 16진 숫자("12AB")와 압축 BCD 바이트(12 AB) 사이의 변환 */
public class BCDASCII {

    /** @brief 바이트 배열 앞 len 바이트를 대문자 16진 문자열로 */
    public static String bytesToHexString(byte[] data, int len) {
        return BCDHelper.bcdToString(data, 0, len);
    }

    /**
     * @brief ascii[ascOffset..] 의 ascLen 자를 BCD 로 묶어 새 배열로 돌려준다
     * @param rightAlign 자릿수가 홀수일 때 true 면 앞에 0 을 채우고(오른쪽 맞춤), false 면 뒤에 0 을 채운다
     */
    public static byte[] fromASCIIToBCD(byte[] ascii, int ascOffset, int ascLen, boolean rightAlign) {
        // Packs two digits per byte, rounded up, so 3 digits need 2 bytes.
        byte[] bcd = new byte[(ascLen + 1) / 2];
        fromASCIIToBCD(ascii, ascOffset, ascLen, bcd, 0, rightAlign);
        return bcd;
    }

    /** @brief 문자열판: str 의 offset 부터 len 자를 BCD 로 */
    public static byte[] fromASCIIToBCD(String str, int offset, int len, boolean rightAlign) {
        return fromASCIIToBCD(str.getBytes(), offset, len, rightAlign);
    }

    /** @brief ascii[ascOffset..] 의 ascLen 자를 BCD 로 묶어 bcd[bcdOffset..] 에 쓴다 */
    public static void fromASCIIToBCD(byte[] ascii, int ascOffset, int ascLen, byte[] bcd, int bcdOffset,
                                      boolean rightAlign) {
        // With an odd count and rightAlign, every digit shifts one nibble right: "123" gives 01
        // 23. Otherwise it gives 12 30.
        int pad = (ascLen % 2 == 1 && rightAlign) ? 1 : 0;
        for (int i = 0; i < (ascLen + 1) / 2; i++) {
            // Cleared first because the loop below ORs nibbles into place.
            bcd[bcdOffset + i] = 0;
        }
        for (int i = 0; i < ascLen; i++) {
            int pos = i + pad;
            // A non-hex character gives digit -1, which the mask turns into F.
            int nibble = Character.digit((char) ascii[ascOffset + i], 16) & 0x0f;
            bcd[bcdOffset + pos / 2] |= (byte) (pos % 2 == 0 ? nibble << 4 : nibble);
        }
    }
}
