package com.pos.sdk.printer;

/** @brief 프린터 한 대의 정보 (PosPrinter.getPrinterInfo 가 채운다) */
public class PosPrinterInfo {
    /**
     * Fields not yet filled read 0 or null, the Java field defaults.
     */
    public int mType;           ///< 프린터 종류
    public String mName;        ///< 이름
    public String mAddress;     ///< 주소 (MAC 등)
    public int mPixelX;         ///< 가로 점 수
    public int mHavePaper;      ///< 용지 유무
}
