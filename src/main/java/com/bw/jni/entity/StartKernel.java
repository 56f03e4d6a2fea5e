package com.bw.jni.entity;

/** @brief 비접촉 거래를 시작할 때 커널에 넘기는 값: 금액, 기타 금액, 거래 종류, 로그 여부 */
public class StartKernel {

    private String m_Amount;
    private String m_OtherAmount;
    /**
     * This stays 0 and logging stays off until the setters are called.
     */
    private int m_TransType;
    private boolean m_OpenLog;

    public StartKernel(String amount, String otherAmount) {
        m_Amount = amount;
        m_OtherAmount = otherAmount;
    }

    /** @brief 커널 로그를 켜거나 끈다 */
    public void openLog(boolean open) {
        m_OpenLog = open;
    }

    /** @brief 거래 종류 (9C 값: 00 구매, 01 현금, 09 캐시백, 20 환불 등) */
    public void setTransType(int transType) {
        m_TransType = transType;
    }
}
