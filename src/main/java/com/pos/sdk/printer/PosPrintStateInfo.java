package com.pos.sdk.printer;

/** @brief 프린터의 현재 인쇄 상태 (PosPrinter.getPrintStateInfo 가 채운다) */
public class PosPrintStateInfo {
    /**
     * Reads 0 until filled, since Java int fields default to zero.
     */
    public int mState;          ///< 인쇄 상태 (1 이면 인쇄 끝)
}
