package com.tormerix.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** @brief 소프트웨어 3DES (키 갱신 때 새 키를 옛 키로 풀 때 쓴다) */
public class DES {

    /**
     * @brief 16진 문자열 data 를 16진 키(16 바이트 K1K2 또는 24 바이트)로 3DES ECB 처리한다 (채움 없음)
     * @param mode 0 암호화, 1 복호화
     * @return 결과 16진 문자열
     */
    public static String DES_3_ECB(String data, String key, int mode) throws Exception {
        byte[] k = BCDHelper.StrToBCD(key);
        // A double-length key K1K2 is stretched to K1K2K1 by copying its first 8 bytes to the end.
        if (k.length == 16) {
            byte[] k3 = new byte[24];
            System.arraycopy(k, 0, k3, 0, 16);
            System.arraycopy(k, 0, k3, 16, 8);
            k = k3;
        }
        // With NoPadding, data must be a multiple of 8 bytes (16 hex digits) or doFinal throws.
        // Any mode other than 0 decrypts.
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(mode == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DESede"));
        byte[] out = cipher.doFinal(BCDHelper.StrToBCD(data));
        return BCDHelper.bcdToString(out, 0, out.length);
    }
}
