package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;

import java.util.List;

/**
 * @brief 커널 매개변수 TLV 의 값 규칙 (ConfigKernel, QuicsParameter, QvsdcDrlParam 과 같은 규칙)
 * 참/거짓 묶음은 항목마다 "01"/"00" 한 바이트, 숫자는 10진 자릿수를 BCD 로, 바이트 값은 그대로 둔다.
 */
final class KernelTlv {

    private KernelTlv() {
    }

    /** @brief 참/거짓 값들을 한 바이트씩 ("01"/"00") 한 TLV 로 넣는다 */
    static void addFlags(BerTlvBuilder builder, String tag, boolean... flags) {
        // A flag's position in the arguments is its byte position in the value. Appending a flag
        // keeps older values readable, because getFlag returns the default when the value is too
        // short. Inserting or reordering shifts every later flag.
        StringBuilder config = new StringBuilder();
        for (boolean flag : flags) {
            config.append(flag ? "01" : "00");
        }
        builder.addBerTlv(new BerTlv(new BerTag(tag), BCDHelper.StrToBCD(config.toString())));
    }

    /** @brief 숫자를 10진 자릿수의 BCD 로 넣는다 */
    static void addInt(BerTlvBuilder builder, String tag, int value) {
        // Decimal digits are written as hex nibbles, and getInt parses the hex text back as
        // decimal. For example, 1500 becomes bytes 15 00 and reads back as "1500".
        builder.addBerTlv(new BerTlv(new BerTag(tag), BCDHelper.StrToBCD(String.valueOf(value))));
    }

    /** @brief 바이트 값을 넣는다 (null 이면 넣지 않는다) */
    static void addBytes(BerTlvBuilder builder, String tag, byte[] value) {
        // A null field writes no TLV and getBytes gives null for a missing tag, so null survives a
        // round trip.
        if (value != null) {
            builder.addBerTlv(new BerTlv(new BerTag(tag), value));
        }
    }

    /**
     * @brief 목록의 항목마다 같은 태그의 TLV 하나씩 이어 붙인다
     * BerTlvBuilder 의 기본 버퍼(5120바이트)보다 긴 목록(기본 CAPK 목록 등)도 담도록 버퍼 크기를 미리 잰다.
     */
    static byte[] buildItems(String tag, List<byte[]> items) {
        int size = 0;
        for (byte[] item : items) {
            // Six bytes per item cover a two-byte tag such as 9F01 plus a length field of up to
            // four bytes. For example, a 200-byte item takes 9F 01 81 C8 plus 200 bytes, using 204
            // of the 206 reserved.
            size += item.length + 6;
        }
        BerTlvBuilder builder = new BerTlvBuilder(null, new byte[size], 0, size);
        for (byte[] item : items) {
            builder.addBerTlv(new BerTlv(new BerTag(tag), item));
        }
        return builder.buildArray();
    }

    /** @brief build() 가 만든 16진 문자열을 TLV 목록으로 읽는다 */
    static BerTlvs parse(String str) {
        return new BerTlvParser().parse(BCDHelper.StrToBCD(str));
    }

    /** @brief 참/거짓 묶음의 index 번째 값 (없으면 def) */
    static boolean getFlag(BerTlvs tlvs, String tag, int index, boolean def) {
        // find returns the first TLV with this tag, so later duplicates are ignored.
        BerTlv tlv = tlvs.find(new BerTag(tag));
        // A missing tag, or a value shorter than index+1, gives def, so values holding fewer flags
        // still load.
        if (tlv == null || tlv.getBytesValue().length <= index) {
            return def;
        }
        // Any byte other than 0x01 reads as false.
        return tlv.getBytesValue()[index] == 0x01;
    }

    /** @brief 숫자 값 (없으면 def) */
    static int getInt(BerTlvs tlvs, String tag, int def) {
        BerTlv tlv = tlvs.find(new BerTag(tag));
        // Only decimal digits parse. A value containing hex digits A to F, or an empty value,
        // throws NumberFormatException out of the caller's parser().
        return tlv == null ? def : Integer.parseInt(tlv.getHexValue());
    }

    /** @brief 바이트 값 (없으면 null) */
    static byte[] getBytes(BerTlvs tlvs, String tag) {
        BerTlv tlv = tlvs.find(new BerTag(tag));
        return tlv == null ? null : tlv.getBytesValue();
    }

    /** @brief 중첩된 매개변수의 16진 문자열 (없으면 null) */
    static String getHex(BerTlvs tlvs, String tag) {
        BerTlv tlv = tlvs.find(new BerTag(tag));
        return tlv == null ? null : tlv.getHexValue();
    }
}
