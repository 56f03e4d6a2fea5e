package com.tormerix.define;

import android.content.Intent;

/** @brief 비접촉/M1 카드를 찾은 결과: 건네받은 Intent 에 카드 종류와 일련번호를 담는다 */
public class OutputRFCardPassInfo {

    public static final String RF_CARD_TYPE = "RF_CARD_TYPE";
    public static final String SERIALNO = "SERIALNO";

    private Intent intent;

    public OutputRFCardPassInfo(Intent intent) {
        // The Intent passed in is kept, not copied. Both setters write into it, and getIntent
        // returns that same object.
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    /** @brief 카드 종류 (260 비접촉, 261 M1) */
    public void setRFCardType(int type) {
        // The extra is stored as an int under RF_CARD_TYPE. Calling this again overwrites the
        // earlier value.
        intent.putExtra(RF_CARD_TYPE, type);
    }

    /** @brief 칩의 일련번호 */
    public void setSERIALNO(byte[] serialNo) {
        intent.putExtra(SERIALNO, serialNo);
    }
}
