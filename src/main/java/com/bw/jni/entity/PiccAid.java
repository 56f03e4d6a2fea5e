package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;

/** @brief 단말 관리 TLV 에서 읽은 비접촉 AID 매개변수 (PiccParam.PiccAddAid 가 커널 AID 로 바꾼다) */
public class PiccAid {
    /**
     * These are public fields with fixed-size buffers that are filled in place. Only the first
     * AidLen bytes of AID are meaningful.
     */
    public byte[] AID = new byte[17];                   ///< AID
    /**
     * Java byte is signed, so a length stored above 127 reads back as negative.
     */
    public byte AidLen = 0;                             ///< AID 길이
    public int SelFlag = 0;                             ///< 부분 일치 허용 여부
    public byte[] Version = new byte[3];                ///< 응용 버전
    public byte TargetPer = 0;                          ///< 목표 백분율
    public byte MaxTargetPer = 0;                       ///< 최대 목표 백분율
    public int FloorLimitCheck = 0;                     ///< 최저 한도 검사
    public int RandTransSel = 0;                        ///< 무작위 거래 선택
    public int VelocityCheck = 0;                       ///< 빈도 검사
    public long FloorLimit = 0;                         ///< 최저 한도
    public long Threshold = 0;                          ///< 무작위 선택 임계값
    public byte[] TACDenial = new byte[6];              ///< TAC-거절
    public byte[] TACOnline = new byte[6];              ///< TAC-온라인
    public byte[] TACDefault = new byte[6];             ///< TAC-기본
    public byte[] dDOL = new byte[256];                 ///< 기본 DDOL (첫 바이트가 길이)
    public byte[] tDOL = new byte[256];                 ///< 기본 TDOL (첫 바이트가 길이)
    public byte OnlinePinSpt = 0;                       ///< 온라인 PIN 지원
    public int ucECTSIFlg = 0;                          ///< 전자현금 단말 지원 표시 사용
    public int ucECTSIVal = 0;                          ///< 전자현금 단말 지원 표시
    public int ucECTTLFlg = 0;                          ///< 전자현금 거래 한도 사용
    public long ulECTTLVal = 0;                         ///< 전자현금 거래 한도
    public int IfContactlessTransMoneyLimitExist = 0;   ///< 비접촉 거래 한도 있음
    public long ContactlessTransMoneyLimit = 0;         ///< 비접촉 거래 한도
    public int IfTermDoCvmMoneyLimitExist = 0;          ///< CVM 한도 있음
    public long TermDoCvmMoneyLimit = 0;                ///< CVM 한도
    public int IfContactlessOfflineTransMoneyLimitExist = 0; ///< 비접촉 오프라인 한도 있음
    public long ContactlessOfflineTransMoneyLimit = 0;  ///< 비접촉 오프라인 한도
    public long TermLeastTransLimit = 0;                ///< 전자현금 거래 한도
    public int useTC = 0;                               ///< Capability 사용
    public byte[] Capability = new byte[3];             ///< 단말 능력
    public int useTTQ = 0;                              ///< TTQ 사용
    public byte[] TTQ = new byte[4];                    ///< Visa 단말 거래 한정자
    public int useNoCVM = 0;                            ///< NoCVM 사용
    public byte[] NoCVM = new byte[1];                  ///< MasterCard CVM 불필요 능력
    public int useDF8B02 = 0;                           ///< DF8B02 사용
    public byte[] DF8B02 = new byte[4];                 ///< 상태 검사/0원 검사 표시
    public int useTMRD = 0;                             ///< TMRD 사용
    /**
     * Must keep its 8-byte size if callers copy into it by fixed length.
     */
    public byte[] TMRD = new byte[8];                   ///< 단말 위험 관리 데이터

    @Override
    public String toString() {
        // Prints only the first AidLen bytes of the 17-byte AID, so AidLen must lie within 0 to
        // 17. All 3 Version bytes are printed. TACs, DOLs and capability bytes are left out.
        return "PiccAid:AID= " + BCDHelper.bcdToString(AID, 0, AidLen) + ", SelFlag= " + SelFlag
                + ", Version= " + BCDHelper.bcdToString(Version, 0, Version.length)
                + ", FloorLimit= " + FloorLimit + ", Threshold= " + Threshold
                + ", TargetPer= " + TargetPer + ", MaxTargetPer= " + MaxTargetPer
                + ", ContactlessTransMoneyLimit= " + ContactlessTransMoneyLimit
                + ", ContactlessOfflineTransMoneyLimit= " + ContactlessOfflineTransMoneyLimit
                + ", TermDoCvmMoneyLimit= " + TermDoCvmMoneyLimit + ", useTC= " + useTC + ", useTTQ= " + useTTQ
                + ", useNoCVM= " + useNoCVM + ", useDF8B02= " + useDF8B02 + ", useTMRD= " + useTMRD;
    }
}
