/*
 * Stand-in for com.imagealgorithmlab.barcode.DecodeEngine, the licensed barcode decode engine (native, not served
 * by a registry). init() checks the licence key the app gives; this stand-in holds no licence and refuses every
 * key, so DecoderLibrary never decodes. No setting makes a key pass.
 */
package com.imagealgorithmlab.barcode;

import android.content.Context;
import android.util.Log;

/** @brief 바코드 디코드 엔진의 라이선스 확인 (대역) - 모든 키를 거절한다 */
public class DecodeEngine {

    private static boolean licensed = false;

    /** @brief 라이선스 키를 확인한다: 이 대역에는 맞는 키가 없어 언제나 거절된다 */
    public static void init(Context context, String licenseKey) {
        licensed = false;
        Log.w("DecodeEngine", "licence key refused: " + licenseKey);
    }

    /** @brief 라이선스 확인을 통과했는지 */
    public static boolean isLicensed() {
        return licensed;
    }
}
