package com.tormerix.utils;

/** @brief MAC / CBC 계산 도구 */
public class MacUtil {

    /** @brief data 의 앞 len 바이트를 mask 와 XOR 한 사본 (나머지 바이트는 그대로) */
    public static byte[] XorBcd(byte[] data, byte[] mask, int len) {
        byte[] out = data.clone();
        // Stops at the shortest of len, data and mask, so an oversized len does not throw.
        for (int i = 0; i < len && i < out.length && i < mask.length; i++) {
            out[i] = (byte) (out[i] ^ mask[i]);
        }
        return out;
    }
}
