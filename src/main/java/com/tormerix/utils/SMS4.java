package com.tormerix.utils;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;

/** @brief 소프트웨어 SM4 (국밀) ECB: BouncyCastle 의 SM4Engine */
public class SMS4 {

    /** @brief data (16 바이트 배수) 를 16 바이트 key 로 SM4 ECB 복호화한다 */
    public static byte[] decodeSMS4(byte[] data, byte[] key) {
        SM4Engine engine = new SM4Engine();
        // false selects decryption.
        engine.init(false, new KeyParameter(key));
        byte[] out = new byte[data.length];
        // A trailing part shorter than 16 bytes is not decrypted and stays zero in the output.
        for (int off = 0; off + 16 <= data.length; off += 16) {
            engine.processBlock(data, off, out, off);
        }
        return out;
    }
}
