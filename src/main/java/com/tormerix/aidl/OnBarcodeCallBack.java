package com.tormerix.aidl;

/** @brief 스캔 결과 콜백 (BarcodeResultAction 방송의 결과를 받는다) */
public interface OnBarcodeCallBack {

    /** @brief 스캔이 성공해 코드 문자열을 받았을 때 */
    void onScanResult(String result);

    /** @brief 스캔이 결과 코드(resultCode, 0 이 아님)로 끝났을 때: 취소, 시간 초과 등 */
    void onFinish(int code, String result);
}
