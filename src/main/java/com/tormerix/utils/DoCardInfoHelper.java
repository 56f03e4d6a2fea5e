package com.tormerix.utils;

/** @brief 자기 카드 2 트랙(ASCII, "PAN=YYMM서비스코드...")에서 카드 정보를 뽑는다 */
public class DoCardInfoHelper {

    /** @brief 2 트랙에서 구분자('=' 또는 'D') 의 위치, 없으면 -1 */
    private static int separator(byte[] track2, int len) {
        for (int i = 0; i < len && i < track2.length; i++) {
            // 'D' and 'd' count as separators as well as '='.
            if (track2[i] == '=' || track2[i] == 'D' || track2[i] == 'd') {
                return i;
            }
        }
        return -1;
    }

    /** @brief 카드 번호: 구분자 앞의 숫자들 (시작 표지 ';' 등 숫자가 아닌 글자는 뺀다) */
    public static String GetCardNumber(byte[] track2, int len) {
        int end = separator(track2, len);
        if (end < 0) {
            // With no separator, all of len is scanned.
            end = Math.min(len, track2.length);
        }
        StringBuilder pan = new StringBuilder();
        for (int i = 0; i < end; i++) {
            // For example, ";6212345678901234=2512101?" gives "6212345678901234".
            if (track2[i] >= '0' && track2[i] <= '9') {
                pan.append((char) track2[i]);
            }
        }
        return pan.toString();
    }

    /** @brief 유효 기간 YYMM: 구분자 뒤 4 자리, 없으면 null */
    public static String getMagCardExtDate(byte[] track2) {
        int sep = separator(track2, track2.length);
        // Needs four bytes after the separator. With the example above, the expiry is "2512".
        if (sep < 0 || sep + 5 > track2.length) {
            return null;
        }
        return new String(track2, sep + 1, 4);
    }

    /** @brief 서비스 코드: 유효 기간 뒤 3 자리, 없으면 null */
    public static String getMagCardServerCode(byte[] track2) {
        int sep = separator(track2, track2.length);
        // Needs sep + 8 bytes: the separator, four expiry digits and three service-code digits.
        // The example above gives "101".
        if (sep < 0 || sep + 8 > track2.length) {
            return null;
        }
        return new String(track2, sep + 5, 3);
    }

    /**
     * @brief 카드 번호를 보일 꼴로: mask 이면 앞 6 자리와 끝 4 자리만 남기고 가운데를 '*' 로 가린다
     * 10 자리 이하는 가릴 가운데가 없어 그대로 둔다.
     */
    public static String formatCardNum(String cardNum, boolean mask) {
        // A 16-digit number becomes its first 6 digits, 6 stars and its last 4.
        if (cardNum == null || !mask || cardNum.length() <= 10) {
            return cardNum;
        }
        StringBuilder masked = new StringBuilder(cardNum.substring(0, 6));
        for (int i = 6; i < cardNum.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(cardNum.substring(cardNum.length() - 4)).toString();
    }
}
