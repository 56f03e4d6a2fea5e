package com.bw.jni.util;

/** @brief 커널 매개변수의 16진(BCD) 문자열과 바이트 배열을 서로 바꾼다 */
public class BCDHelper {

    /**
     * @brief 16진 숫자 문자열을 바이트로 묶는다 ("9F3704" -> 9F 37 04)
     * 자릿수가 홀수면 앞에 0 을 채운다 ("12000" -> 01 20 00) 그래서 숫자 값은 그대로 되읽힌다.
     */
    public static byte[] StrToBCD(String str) {
        // Input must be non-null and contain hex digits only. A leading zero is added for odd
        // lengths, for example "123" becomes 01 23.
        if (str.length() % 2 != 0) {
            str = "0" + str;
        }
        byte[] bcd = new byte[str.length() / 2];
        for (int i = 0; i < bcd.length; i++) {
            // Each pair of characters becomes one byte: "9F" gives high nibble 9 and low nibble F,
            // so 0x9F.
            bcd[i] = (byte) ((Character.digit(str.charAt(i * 2), 16) << 4) | Character.digit(str.charAt(i * 2 + 1), 16));
        }
        return bcd;
    }

    /** @brief 바이트 배열의 일부를 대문자 16진 문자열로 푼다 */
    public static String bcdToString(byte[] bcd, int offset, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        // offset + len must not run past the end of bcd.
        for (int i = offset; i < offset + len; i++) {
            // The mask is needed because a Java byte is signed. 0x9F >> 4 gives -7 without it, but
            // 9 with it.
            sb.append(Character.toUpperCase(Character.forDigit((bcd[i] >> 4) & 0x0f, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(bcd[i] & 0x0f, 16)));
        }
        return sb.toString();
    }
}
