package com.pos.sdk.utils;

import java.util.Arrays;

/**
 * @brief SP 와 주고받는 TLV 목록을 만들고 차례로 읽는다
 * 태그 1바이트, 길이는 BER 형식(127 이하면 1바이트, 아니면 0x81/0x82 뒤에 길이), 정수 값은 빅엔디언.
 */
public class PosTlv {
    private final byte[] mBuffer;
    private int mOffset;
    private int mTag;
    private int mDataOffset;
    private int mDataLen;
    private boolean mValid;

    /** @brief 버퍼의 첫 TLV 객체에 자리잡는다 */
    public PosTlv(byte[] buffer) {
        mBuffer = buffer;
        mOffset = 0;
        parse();
    }

    /** @brief 현재 자리에 온전한 TLV 객체가 있는지 */
    public boolean isValidObject() {
        return mValid;
    }

    /** @brief 현재 객체의 태그 */
    public int getTag() {
        return mTag;
    }

    /** @brief 현재 객체의 값 */
    public byte[] getData() {
        return Arrays.copyOfRange(mBuffer, mDataOffset, mDataOffset + mDataLen);
    }

    /** @brief 다음 TLV 객체로 넘어간다 */
    public void nextObject() {
        if (mValid) {
            // The next object starts right after the current value. Once parsing fails, mValid
            // stays false, so iteration stops at the first truncated or malformed object.
            mOffset = mDataOffset + mDataLen;
            parse();
        }
    }

    private void parse() {
        // Cleared first so every early return leaves the object invalid. mTag, mDataOffset and
        // mDataLen then keep their previous values.
        mValid = false;
        // At least a tag byte and one length byte must remain.
        if (mBuffer == null || mOffset + 2 > mBuffer.length) {
            return;
        }
        int pos = mOffset;
        int tag = mBuffer[pos++] & 0xff;
        int len = mBuffer[pos++] & 0xff;
        // With the high bit set, the low bits count the length bytes that follow. Only 1 or 2 are
        // accepted, e.g. 82 01 2C gives 300.
        if ((len & 0x80) != 0) {
            int n = len & 0x7f;
            if (n < 1 || n > 2 || pos + n > mBuffer.length) {
                return;
            }
            len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (mBuffer[pos++] & 0xff);
            }
        }
        // The whole value must lie inside the buffer.
        if (pos + len > mBuffer.length) {
            return;
        }
        mTag = tag;
        mDataOffset = pos;
        mDataLen = len;
        mValid = true;
    }

    /** @brief 1바이트 값의 TLV 객체 */
    public static byte[] constructTlvObject(int tag, byte value) {
        return constructTlvObject(tag, new byte[] {value});
    }

    /** @brief 2바이트(빅엔디언) 값의 TLV 객체 */
    public static byte[] constructTlvObject(int tag, short value) {
        // Big-endian, e.g. 0x1234 gives 12 34.
        return constructTlvObject(tag, new byte[] {(byte) (value >> 8), (byte) value});
    }

    /** @brief 4바이트(빅엔디언) 값의 TLV 객체 */
    public static byte[] constructTlvObject(int tag, int value) {
        return constructTlvObject(tag, new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    /** @brief 바이트 배열 값의 TLV 객체 */
    public static byte[] constructTlvObject(int tag, byte[] data) {
        int len = data.length;
        byte[] lenBytes;
        // Up to 127 fits one byte, 128..255 follows 0x81, and larger follows 0x82 with two bytes.
        // Data must therefore be at most 65535 bytes.
        if (len < 0x80) {
            lenBytes = new byte[] {(byte) len};
        } else if (len <= 0xff) {
            lenBytes = new byte[] {(byte) 0x81, (byte) len};
        } else {
            lenBytes = new byte[] {(byte) 0x82, (byte) (len >> 8), (byte) len};
        }
        byte[] tlv = new byte[1 + lenBytes.length + len];
        // Only the low byte of tag is kept. Tags are one byte.
        tlv[0] = (byte) tag;
        System.arraycopy(lenBytes, 0, tlv, 1, lenBytes.length);
        System.arraycopy(data, 0, tlv, 1 + lenBytes.length, len);
        return tlv;
    }
}
