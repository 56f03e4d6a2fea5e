package com.bw.jni.util.tlv;

import com.payneteasy.tlv.HexUtil;

import java.util.Arrays;

/**
 * @brief ber-tlv 의 BerTag 에 16진 문자열 생성자를 더한 태그
 * 라이브러리의 equals 는 클래스까지 같아야 참이라, 파싱된 태그와 바이트만으로 비교하도록 equals 를 둔다
 * (BerTlv.find 는 찾는 태그 쪽의 equals 를 부른다).
 */
public class BerTag extends com.payneteasy.tlv.BerTag {

    /**
     * Takes a hex tag string such as "9F02".
     */
    public BerTag(String hex) {
        super(HexUtil.parseHex(hex));
    }

    public BerTag(byte[] bytes) {
        super(bytes);
    }

    @Override
    public boolean equals(Object o) {
        // Only the tag bytes are compared, so a tag parsed by the library matches new
        // BerTag("9F02") even though the classes differ.
        return o instanceof com.payneteasy.tlv.BerTag && Arrays.equals(bytes, ((com.payneteasy.tlv.BerTag) o).bytes);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
