package com.tormerix.pboc;

import android.content.Intent;

import com.tormerix.aidl.OnPBOCListener;
import com.tormerix.log.LogUtil;

import java.util.List;

/**
 * @brief PBOC/EMV 흐름이 알리는 일(결과 코드)을 클라이언트의 OnPBOCListener 콜백으로 옮긴다
 * notifyResult(코드, 값, 데이터): 값은 카드 종류/거래 결과/PIN 종류 등 정수, 데이터는 Intent 나 목록·문자열.
 */
public class PbocCallbackHandler {

    /** @brief onError(data) */
    public static final int ERROR = 0;
    /** @brief onFindingCard(카드 종류, data) */
    public static final int FINDING_CARD = 1;
    /** @brief onStartPBOC() */
    public static final int START_PBOC = 2;
    /** @brief onRequestAmount() */
    public static final int REQUEST_AMOUNT = 3;
    /** @brief onSelectApplication(응용 이름 목록) */
    public static final int SELECT_APPLICATION = 4;
    /** @brief onConfirmCardInfo(data) */
    public static final int CONFIRM_CARD_INFO = 5;
    /** @brief onRequestInputPIN(값이 1 이면 오프라인 PIN, 값(1 오프라인 / 2 온라인)) */
    public static final int REQUEST_INPUT_PIN = 6;
    /** @brief onConfirmCertInfo(증서 종류, 증서 번호): data 의 "certType", "certNo" */
    public static final int CONFIRM_CERT_INFO = 7;
    /** @brief onRequestSinature() */
    public static final int REQUEST_SIGNATURE = 8;
    /** @brief onTransactionResult(결과, data) */
    public static final int TRANSACTION_RESULT = 9;
    /** @brief onFindSelectAid(응용 이름) */
    public static final int FIND_SELECT_AID = 10;
    /** @brief onContactBeforeGPO() */
    public static final int CONTACT_BEFORE_GPO = 11;
    /** @brief onContactBeforeReadRecord() */
    public static final int CONTACT_BEFORE_READ_RECORD = 12;
    /** @brief onContactBeforeGAC1() */
    public static final int CONTACT_BEFORE_GAC1 = 13;
    /** @brief onContactBeforeGAC2() */
    public static final int CONTACT_BEFORE_GAC2 = 14;

    /**
     * One process-wide instance, so every flow reports to whichever listener was set last.
     */
    private static PbocCallbackHandler instance = null;
    private OnPBOCListener listener = null;

    public static synchronized PbocCallbackHandler getInstence() {
        if (instance == null) {
            instance = new PbocCallbackHandler();
        }
        return instance;
    }

    /** @brief 이번 거래의 결과를 받을 리스너 */
    public void initCallBack(OnPBOCListener listener) {
        // Replaces any earlier listener. Passing null makes later notifications only log.
        this.listener = listener;
    }

    /**
     * Sends value 0 and no data. Use it for codes whose callback takes no arguments.
     */
    public void notifyResult(int code) {
        dispatch(code, 0, null, null);
    }

    public void notifyResult(int code, Intent data) {
        dispatch(code, 0, data, null);
    }

    /**
     * Only this overload carries extra, so SELECT_APPLICATION (a List<String>) and FIND_SELECT_AID
     * (a String) must come through here.
     */
    public void notifyResult(int code, Intent data, Object extra) {
        dispatch(code, 0, data, extra);
    }

    /**
     * Carries the integer value that FINDING_CARD, REQUEST_INPUT_PIN and TRANSACTION_RESULT pass
     * on. Every other overload sends 0.
     */
    public void notifyResult(int code, int value, Intent data) {
        dispatch(code, value, data, null);
    }

    /** @brief 코드에 맞는 콜백을 부른다; 리스너가 던진 예외는 로그만 남긴다 */
    @SuppressWarnings("unchecked")
    private void dispatch(int code, int value, Intent data, Object extra) {
        LogUtil.si(getClass(), "notifyResult code = " + code + " value = " + value);
        if (listener == null) {
            LogUtil.si(getClass(), "no OnPBOCListener");
            return;
        }
        // A throwing callback, a wrong extra type (ClassCastException) and a missing data Intent
        // (NullPointerException) all end in the catch below, so the caller of notifyResult never
        // sees them.
        try {
            // A code outside 0..14 matches no branch and is dropped without notice.
            if (code == ERROR) {
                listener.onError(data);
            } else if (code == FINDING_CARD) {
                listener.onFindingCard(value, data);
            } else if (code == START_PBOC) {
                listener.onStartPBOC();
            } else if (code == REQUEST_AMOUNT) {
                listener.onRequestAmount();
            } else if (code == SELECT_APPLICATION) {
                listener.onSelectApplication((List<String>) extra);
            } else if (code == CONFIRM_CARD_INFO) {
                listener.onConfirmCardInfo(data);
            } else if (code == REQUEST_INPUT_PIN) {
                // Value 1 gives offline true, and 2 or anything else gives false. The raw value is
                // passed as well.
                listener.onRequestInputPIN(value == 1, value);
            } else if (code == CONFIRM_CERT_INFO) {
                // Needs data. With null data the callback is not made and only the log line
                // remains.
                listener.onConfirmCertInfo(data.getStringExtra("certType"), data.getStringExtra("certNo"));
            } else if (code == REQUEST_SIGNATURE) {
                listener.onRequestSinature();
            } else if (code == TRANSACTION_RESULT) {
                listener.onTransactionResult(value, data);
            } else if (code == FIND_SELECT_AID) {
                listener.onFindSelectAid((String) extra);
            } else if (code == CONTACT_BEFORE_GPO) {
                listener.onContactBeforeGPO();
            } else if (code == CONTACT_BEFORE_READ_RECORD) {
                listener.onContactBeforeReadRecord();
            } else if (code == CONTACT_BEFORE_GAC1) {
                listener.onContactBeforeGAC1();
            } else if (code == CONTACT_BEFORE_GAC2) {
                listener.onContactBeforeGAC2();
            }
        } catch (Exception e) {
            LogUtil.si(getClass(), "OnPBOCListener threw: " + e);
        }
    }
}
