package com.tormerix.define;

import android.content.Intent;

/** @brief 자기 카드를 읽은 결과: 건네받은 Intent 에 트랙과 카드 정보를 담는다 (onFindingCard 의 data) */
public class OutputMagCardInfo {

    public static final String TRACKS = "TRACKS";
    public static final String HAS_TRACKS = "HAS_TRACKS";
    public static final String TRACK2 = "TRACK2";
    public static final String TRACK3 = "TRACK3";
    public static final String PAN = "PAN";
    public static final String MASKED_PAN = "MASKED_PAN";
    public static final String SERVICE_CODE = "SERVICE_CODE";
    public static final String EXPIRED_DATE = "EXPIRED_DATE";

    private Intent intent;

    /**
     * Values are written into the given intent itself, and getIntent returns that same object.
     */
    public OutputMagCardInfo(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    /** @brief 1~3 트랙의 내용 (없는 트랙은 null) */
    public void setTracks(String[] tracks) {
        // Stored as a String[] extra, so it must be read back with getStringArrayExtra.
        intent.putExtra(TRACKS, tracks);
    }

    /** @brief 1~3 트랙마다 읽혔는지 */
    public void setHasTracks(boolean[] hasTracks) {
        // Stored as a boolean[] extra, so it must be read back with getBooleanArrayExtra. Index i
        // matches tracks[i].
        intent.putExtra(HAS_TRACKS, hasTracks);
    }

    public void setTrack2HexString(String track2) {
        intent.putExtra(TRACK2, track2);
    }

    public void setTrack3HexString(String track3) {
        intent.putExtra(TRACK3, track3);
    }

    /** @brief 카드 번호 */
    public void setPAN(String pan) {
        // Setting a key again replaces its previous value in the intent.
        intent.putExtra(PAN, pan);
    }

    /** @brief 가운데를 가린 카드 번호 */
    public void setMaskedPAN(String maskedPan) {
        intent.putExtra(MASKED_PAN, maskedPan);
    }

    /** @brief 2 트랙의 서비스 코드 (3 자리) */
    public void setServiceCode(String serviceCode) {
        intent.putExtra(SERVICE_CODE, serviceCode);
    }

    /** @brief 2 트랙의 유효 기간 (YYMM) */
    public void setExpiredDate(String expiredDate) {
        intent.putExtra(EXPIRED_DATE, expiredDate);
    }
}
