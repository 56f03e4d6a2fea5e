package com.tormerix.packet8583.model;

import java.util.List;

/** @brief 8583 비트맵: 비트 n 은 필드 n (바이트의 앞 비트부터, getBit 은 0부터 센다) */
public class BitMap {

    private final byte[] bits;

    /** @brief size 비트짜리 빈 비트맵 (64, 128, 또는 하위 필드 수) */
    public BitMap(int size) {
        // The size rounds up to whole bytes: 64 gives 8, 128 gives 16, and 12 gives 2.
        bits = new byte[(size + 7) / 8];
    }

    /** @brief 받은 비트맵 바이트로 */
    public BitMap(byte[] data) {
        // The bytes are copied so later changes to data do not alter this bitmap.
        bits = data.clone();
    }

    /** @brief 받은 비트맵 바이트로 (해석용) */
    public static BitMap addBits(byte[] data) {
        return new BitMap(data);
    }

    /** @brief 필드 번호들(1부터)의 비트를 켜고 비트맵 바이트를 돌려준다 */
    public byte[] addBits(List<Integer> fields) {
        for (int field : fields) {
            // Field n sets mask 0x80 >> ((n-1) % 8) in byte (n-1) / 8. Field 1 is byte 0 0x80, and
            // field 12 is byte 1 0x10. Bits already on stay on.
            bits[(field - 1) / 8] |= (byte) (0x80 >> ((field - 1) % 8));
        }
        // A copy is returned. The bits stay set in this object for later calls.
        return bits.clone();
    }

    /** @brief index(0부터) 비트가 켜져 있으면 1, 아니면 0 */
    public int getBit(int index) {
        // An index out of range reads as 0 instead of throwing.
        if (index < 0 || index / 8 >= bits.length) {
            return 0;
        }
        // Index 11 is field 12: byte 1, mask 0x10.
        return (bits[index / 8] >> (7 - index % 8)) & 1;
    }
}
