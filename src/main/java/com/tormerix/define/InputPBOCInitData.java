package com.tormerix.define;

import android.content.Intent;

/** @brief startTransfer / startEmvProcess 에 건네는 거래 시작 값 (Intent 의 값을 읽는다) */
public class InputPBOCInitData {

    /** @brief 거래 금액 (분 단위, long) */
    public static final String AMOUNT = "amount";
    /** @brief 기타 금액 (캐시백, 분 단위, long) */
    public static final String OTHER_AMOUNT = "otherAmount";
    /** @brief 카드 찾기 제한 시간 (초) */
    public static final String TIMEOUT = "timeout";
    public static final String IS_SUPPORT_EC = "isSupportEC";
    public static final String IS_SUPPORT_QPBOC = "isSupportQPBOC";
    public static final String IS_FORCE_ONLINE = "isForceOnline";
    public static final String IS_EMV_LOAD_SPEC = "isEMV_LOAD_SPEC";
    public static final String IS_EMV_LOAD_UNSPEC = "isEMV_LOAD_UNSPEC";
    /** @brief 찾을 카드: 자기, 접촉 IC, 비접촉, M1 (boolean) */
    public static final String USE_MAG = "useMag";
    public static final String USE_ICC = "useIcc";
    public static final String USE_PICC = "usePicc";
    public static final String USE_M1 = "useM1";

    private Intent intent;

    /**
     * The intent is held, not copied, so each getter reads its current extras.
     */
    public InputPBOCInitData(Intent intent) {
        this.intent = intent;
    }

    public long getAmount() {
        // An amount put as int rather than long is not read and gives 0, as does a missing one.
        return intent.getLongExtra(AMOUNT, 0);
    }

    public long getOtherAmount() {
        return intent.getLongExtra(OTHER_AMOUNT, 0);
    }

    /** @brief 카드 찾기 제한 시간, 주지 않으면 60 초 */
    public int getTimeout() {
        // Must be put as int. A missing or differently typed value gives 60.
        return intent.getIntExtra(TIMEOUT, 60);
    }

    public boolean isECSupport() {
        return intent.getBooleanExtra(IS_SUPPORT_EC, false);
    }

    public boolean isQPBOCSupport() {
        // Defaults to true when absent, unlike the other flags, which default to false.
        return intent.getBooleanExtra(IS_SUPPORT_QPBOC, true);
    }

    public boolean isPBOCForceOnline() {
        return intent.getBooleanExtra(IS_FORCE_ONLINE, false);
    }

    public boolean isEMV_LOAD_SPEC() {
        return intent.getBooleanExtra(IS_EMV_LOAD_SPEC, false);
    }

    public boolean isEMV_LOAD_UNSPEC() {
        return intent.getBooleanExtra(IS_EMV_LOAD_UNSPEC, false);
    }

    /** @brief 자기 카드를 찾을지 (mCurrTran.getCardDevice() 로 읽힌다) */
    public boolean isMagCardUsed() {
        // The card flags all default to false, so an intent without them selects no card source.
        return intent.getBooleanExtra(USE_MAG, false);
    }

    public boolean isICCardUsed() {
        return intent.getBooleanExtra(USE_ICC, false);
    }

    public boolean isRFCardUsed() {
        return intent.getBooleanExtra(USE_PICC, false);
    }

    public boolean isM1CardUsed() {
        return intent.getBooleanExtra(USE_M1, false);
    }
}
