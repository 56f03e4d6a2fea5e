package com.tormerix.aidl;

/** @brief 인쇄 진행 콜백 */
public interface OnPrinterListener {

    /** @brief 인쇄 시작 */
    void onStart();

    /** @brief 인쇄 끝 */
    void onFinish();

    /** @brief 인쇄 오류 (PrinterBinder.PRINTER_ERROR_* 코드와 설명) */
    void onError(int errorCode, String detail);
}
