package com.tormerix.utils;

import android.content.Context;

import com.pos.sdk.security.PedRsaPinKey;
import com.tormerix.define.TermParam;

/** @brief SDK 전역 거래 데이터: 버전 정보, 현재 거래, 단말 매개변수, 핀패드 설정 (싱글턴) */
public class GlobalTransData {

    /**
     * getInstance creates it lazily. The fields themselves are not synchronized.
     */
    private static GlobalTransData instance;

    /** @brief 애플리케이션 컨텍스트 (init 에서 받는다) */
    public Context mContext;
    /** @brief 현재 거래 */
    public TransRecord mCurrTran = new TransRecord();
    /** @brief 단말 매개변수(단말 번호, 가맹점) init 전에는 null */
    public TermParam mTerm;
    /** @brief 찾은 카드 종류: 257 없음/실패, 258 마그네틱, 259 접촉 IC, 260 비접촉, 261 M1 */
    public int CardType;
    /** @brief 카드 찾기 시간 제한(초) */
    public int SearchCardTimeout;
    /** @brief 스캔 시간 제한 */
    public long ScanTimeout;
    /** @brief QPBOC 를 지원하는지, 지정/비지정 계좌 충전 거래인지 */
    public boolean ifQSupport;
    public boolean ifEMV_LOAD_SPEC;
    public boolean ifEMV_LOAD_UNSPEC;
    /** @brief 오프라인 암호 PIN 검증에 쓰는 카드 공개키 */
    public PedRsaPinKey pinKey;
    /** @brief 버전과 앱 정보 */
    public String sdkVersion;
    public String spVersion;
    public String apVersion;
    public String appName;
    public String appPackageName;
    public String appVersion;

    /**
     * Starts at 1, so the keyboard is random until setPinpadMode changes it.
     */
    private int pinpadMode = 1;
    private int pinVerifyType;
    private int rfCount;
    private boolean aidInit;
    private boolean capkInit;

    /**
     * Synchronized so two threads cannot create two instances.
     */
    public static synchronized GlobalTransData getInstance() {
        if (instance == null) {
            instance = new GlobalTransData();
        }
        return instance;
    }

    /** @brief 컨텍스트를 받고 단말 매개변수를 연다 */
    public void init(Context context) {
        // Must run before KeyTools is used, because its storage folder comes from mContext.
        mContext = context;
        mTerm = new TermParam(context);
    }

    /** @brief 키보드 모드: 0 고정 배열, 1 무작위 배열 */
    public int getPinpadMode() {
        return pinpadMode;
    }

    public void setPinpadMode(int mode) {
        pinpadMode = mode;
    }

    /** @brief 오프라인 PIN 검증 방식: 0 평문, 1 암호(pinKey), 2 온라인 */
    public int getPinVerifyType() {
        return pinVerifyType;
    }

    public void setPinVerifyType(int type) {
        pinVerifyType = type;
    }

    /** @brief 비접촉 카드를 읽은 횟수를 하나 늘린다 */
    public void addRfCount() {
        rfCount++;
    }

    /** @brief AID / CAPK 매개변수를 적재했는지 */
    public void setAidInit(boolean init) {
        aidInit = init;
    }

    public void setCapkInit(boolean init) {
        capkInit = init;
    }
}
