package com.tormerix.utils;

import android.os.SystemProperties;

import com.tormerix.log.LogUtil;

/** @brief 단말 시스템 속성 도구 */
public class AppUtil {

    /** @brief 시스템 속성을 읽는다. 값이 없으면 def */
    public static String getProp(String key, String def) {
        return SystemProperties.get(key, def);
    }

    /** @brief 시스템 속성을 쓴다. 권한이 없어 쓰지 못하면 로그만 남긴다 */
    public static void setProp(String key, String value) {
        try {
            SystemProperties.set(key, value);
        } catch (RuntimeException e) {
            LogUtil.si(AppUtil.class, "setProp " + key + " failed: " + e.getMessage());
        }
    }

    /**
     * Set by TransStart and cleared by TransEnd. It only decides whether TransEnd logs, so a
     * repeated TransEnd stays silent.
     */
    private static boolean sInTrans = false;

    /** @brief 카드 거래가 시작됨을 적어 둔다 */
    public static void TransStart() {
        sInTrans = true;
        LogUtil.si(AppUtil.class, "TransStart");
    }

    /** @brief 카드 거래가 끝났음을 적어 둔다 */
    public static void TransEnd() {
        if (sInTrans) {
            LogUtil.si(AppUtil.class, "TransEnd");
        }
        sInTrans = false;
    }

    /** @brief str 의 왼쪽에 0 을 채워 len 자리로 (이미 길면 그대로) */
    public static String fillZeroLeft(String str, int len) {
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < len) {
            // "123" with len 6 becomes "000123"; a longer str is returned unchanged.
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /** @brief short 를 상위 바이트부터 2 바이트로 */
    public static byte[] shortToByte2(short value) {
        // 0x1234 gives 12 34. Negative values keep their two's-complement bytes.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** @brief SP 버전("3.5.5", "V3.5.6_20180101" …)의 앞 세 숫자가 3.5.6 보다 낮은지. 읽지 못하면 false */
    public static boolean ifSpVersionDown356(String spVersion) {
        if (spVersion == null) {
            return false;
        }
        // Uses the first x.y.z match anywhere in the string, so a "V" prefix or a date suffix is
        // ignored.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)").matcher(spVersion);
        if (!m.find()) {
            return false;
        }
        // Packs the numbers as major*10000 + minor*100 + patch. "3.5.5" gives 30505, which is
        // below 30506, so the result is true.
        int v = Integer.parseInt(m.group(1)) * 10000 + Integer.parseInt(m.group(2)) * 100 + Integer.parseInt(m.group(3));
        return v < 30506;
    }

    /**
     * @brief BER-TLV 하나를 읽는다 (offset 은 태그의 첫 바이트)
     * @return {태그, 값의 오프셋, 값의 길이}; 데이터가 모자라면 null
     */
    public static int[] TLVParse_new(byte[] data, int offset) {
        if (offset >= data.length) {
            return null;
        }
        int i = offset;
        int tag = data[i++] & 0xff;
        // If the low five bits are all set, the tag continues. Following bytes are added while
        // their top bit is set, so 9F 26 gives 0x9F26.
        if ((tag & 0x1f) == 0x1f) {
            do {
                if (i >= data.length) {
                    return null;
                }
                tag = (tag << 8) | (data[i] & 0xff);
            } while ((data[i++] & 0x80) != 0);
        }
        if (i >= data.length) {
            return null;
        }
        int len = data[i++] & 0xff;
        // 0x81 means one length byte follows and 0x82 means two. Values of 0x80 and below are
        // taken as the length itself.
        if (len > 0x80) {
            int n = len & 0x7f;
            len = 0;
            for (int k = 0; k < n; k++) {
                if (i >= data.length) {
                    return null;
                }
                len = (len << 8) | (data[i++] & 0xff);
            }
        }
        // Only the tag and length bytes are bounds-checked. The caller must check that the value
        // offset + len fits in data.
        return new int[]{tag, i, len};
    }

    /** @brief TLVParse_new 과 같되 결과를 short 로 (두 바이트 태그는 (short) 0x9F06 처럼 음수가 된다) */
    public static short[] TLVParse(byte[] data, int offset) {
        int[] r = TLVParse_new(data, offset);
        // Offsets and lengths over 32767 also turn negative in the short form.
        return r == null ? null : new short[]{(short) r[0], (short) r[1], (short) r[2]};
    }

    /**
     * @brief 태그 tag 와 value[valueOffset..] 의 len 바이트를 BER-TLV 로 out[outOffset..] 에 붙인다
     * tag 는 부호 없는 값으로 본다: 0x95 는 한 바이트, (short) 0x9F26 은 두 바이트로 쓴다.
     * @return 붙인 뒤의 out 오프셋
     */
    public static int TLVAppend(short tag, byte[] value, int valueOffset, byte[] out, int outOffset, int len) {
        int t = tag & 0xffff;
        // Tags above 0xFF are written as two bytes, high first. A short cannot hold a three-byte
        // tag.
        if (t > 0xff) {
            out[outOffset++] = (byte) (t >> 8);
        }
        out[outOffset++] = (byte) t;
        // A length of 0x7F or less is one byte, 0x80..0xFF is 81 xx, and larger is 82 hi lo, so
        // 200 gives 81 C8.
        if (len > 0xff) {
            out[outOffset++] = (byte) 0x82;
            out[outOffset++] = (byte) (len >> 8);
        } else if (len > 0x7f) {
            out[outOffset++] = (byte) 0x81;
        }
        out[outOffset++] = (byte) len;
        // out must have room for the tag, length and value, or the writes and arraycopy throw.
        System.arraycopy(value, valueOffset, out, outOffset, len);
        return outOffset + len;
    }
}
