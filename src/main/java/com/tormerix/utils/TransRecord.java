package com.tormerix.utils;

import com.tormerix.define.InputPBOCInitData;

/** @brief 현재 거래 한 건: 종류, 금액, 쓰는 카드 장치, 카드 번호, 매체, EC/강제 온라인 여부 */
public class TransRecord {

    /**
     * Fields start at Java defaults: null strings and device, 0 for type and media, and false
     * flags. Setters store values unchecked.
     */
    private int type;
    private String amt;
    private String otherAmt;
    private InputPBOCInitData cardDevice;
    private String cardNumber;
    private int media;
    private boolean bSupportEc;
    private boolean bEcBusiness;
    private boolean bForceOnline;

    /** @brief 거래 종류 (TransactionType) */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** @brief 금액(분 단위 숫자 문자열) */
    public String getAmt() {
        return amt;
    }

    /**
     * Stored as given, with no digit or length check here.
     */
    public void setAmt(String amt) {
        this.amt = amt;
    }

    /**
     * Kept as text like amt, also with no check.
     */
    public String getOtherAmt() {
        return otherAmt;
    }

    public void setOtherAmt(String otherAmt) {
        this.otherAmt = otherAmt;
    }

    /** @brief 거래 시작 자료: 어떤 카드 장치(마그네틱, IC, 비접촉, M1)를 쓰는지 */
    public InputPBOCInitData getCardDevice() {
        return cardDevice;
    }

    public void setCardDevice(InputPBOCInitData cardDevice) {
        this.cardDevice = cardDevice;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /** @brief 거래 매체 (ConstParam.BUSI_ICC / BUSI_PICC) */
    public int getMedia() {
        return media;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public boolean isbSupportEc() {
        return bSupportEc;
    }

    public void setbSupportEc(boolean bSupportEc) {
        this.bSupportEc = bSupportEc;
    }

    public boolean isbEcBusiness() {
        return bEcBusiness;
    }

    public void setbEcBusiness(boolean bEcBusiness) {
        this.bEcBusiness = bEcBusiness;
    }

    public boolean isbForceOnline() {
        return bForceOnline;
    }

    public void setbForceOnline(boolean bForceOnline) {
        this.bForceOnline = bForceOnline;
    }
}
