package com.tormerix.define;

/** @brief 거래 매체(카드 종류) 상수 */
public class ConstParam {

    /** @brief 접촉식 IC 카드 거래 */
    public static final int BUSI_ICC = 1;
    /** @brief 비접촉 카드 거래 */
    public static final int BUSI_PICC = 2;
}
