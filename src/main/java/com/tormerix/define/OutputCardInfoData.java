package com.tormerix.define;

import android.content.Intent;

/** @brief IC/비접촉 카드에서 읽은 카드 정보: 건네받은 Intent 에 담는다 (onConfirmCardInfo 의 data) */
public class OutputCardInfoData {

    public static final String PAN = "PAN";
    public static final String TRACK2 = "TRACK2";
    public static final String CARD_SN = "CARD_SN";
    public static final String EXPIRED_DATE = "EXPIRED_DATE";

    private Intent intent;

    /**
     * Values are written into the given intent itself, and getIntent returns that same object.
     */
    public OutputCardInfoData(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    /** @brief 카드 번호 (태그 5A) */
    public void setPAN(String pan) {
        // The keys PAN, TRACK2 and EXPIRED_DATE equal those in OutputMagCardInfo, so using both
        // classes on one intent overwrites these values.
        intent.putExtra(PAN, pan);
    }

    /** @brief 2 트랙 등가 데이터 (태그 57) */
    public void setTrack2(String track2) {
        intent.putExtra(TRACK2, track2);
    }

    /** @brief 카드 일련번호 (태그 5F34) */
    public void setCardSN(String cardSn) {
        intent.putExtra(CARD_SN, cardSn);
    }

    /** @brief 유효 기간 YYMMDD (태그 5F24) */
    public void setExpiredDate(String expiredDate) {
        intent.putExtra(EXPIRED_DATE, expiredDate);
    }
}
