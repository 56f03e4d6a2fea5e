/*
 * Holds one AID's terminal settings and converts them to and from a flat BER-TLV record. build()
 * writes nine switches as one byte each under 9F01, writes byte arrays under their own tags when
 * they are not null, and writes the eight amounts and percentages as BCD of their decimal text.
 * parser() reads the hex text of such a record back into the same fields. AidListKernel wraps each
 * record in its own 9F01 item and matches entries by their AID bytes.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief 비접촉 커널에 넣는 AID 한 건의 매개변수 */
public class AidKernel {

    /**
     * These tags name fields inside one AID record only. The record sits in the value of a 9F01
     * item in AidListKernel, and 9F01 is a primitive tag, so the list parser never looks inside it
     * and the reuse of 9F01 here does not clash.
     */
    private static final String TAG_AID_CONFIG = "9F01";
    private static final String TAG_AID = "9F02";
    private static final String TAG_AID_APP_VER = "9F03";
    private static final String TAG_AID_DEFAULT_DDOL = "9F04";
    private static final String TAG_AID_DEFAULT_TDOL = "9F05";
    private static final String TAG_AID_TAC_DEFAULT = "9F06";
    private static final String TAG_AID_TAC_DENIAL = "9F07";
    private static final String TAG_AID_TAC_ONLINE = "9F08";
    private static final String TAG_AID_TERMINAL_FLOOR_LIMIT = "9F09";
    private static final String TAG_AID_THRESHOLD_VALUE = "9F0A";
    private static final String TAG_AID_TARGET_PERCENTAGE = "9F0B";
    private static final String TAG_AID_MAX_TARGET_PERCENTAGE = "9F0C";
    private static final String TAG_AID_EC_TRANS_LIMIT = "9F0D";
    private static final String TAG_AID_CONTACTLESS_MAX_TRANS_AMOUNT = "9F0E";
    private static final String TAG_AID_CONTACTLESS_FLOOR_LIMIT = "9F0F";
    private static final String TAG_AID_CONTACTLESS_CVM_AMOUNT = "9F10";
    private static final String TAG_AID_TERMINAL_CAPABILITIES = "9F11";
    private static final String TAG_AID_VISA_TTQ = "9F12";
    private static final String TAG_AID_MASTER_NO_CVM = "9F13";
    private static final String TAG_AID_TRMD = "9F14";

    /**
     * Byte-valued fields are written only when they are non-null; an unset one leaves its tag out
     * of the record and comes back as null from parser().
     */
    private byte[] m_pAID;
    private byte[] m_pAppVer;
    private boolean m_MatchFlag;
    private byte[] m_Default_DDOL;
    private byte[] m_Default_TDOL;
    private byte[] m_TAC_Default;
    private byte[] m_TAC_Denial;
    private byte[] m_TAC_Online;
    /**
     * KernelTlv.addInt writes these as BCD of their decimal text, and parser() reads them back
     * with Integer.parseInt on the hex text. For example, a floor limit of 5000 becomes the two
     * bytes 50 00 and parses back to 5000.
     */
    private int m_TerminalFloorLimit;
    private int m_TresholdValue;
    private int m_TargetPercentage;
    private int m_MaxTargetPercentage;
    private int m_EC_Trans_Limit;
    private int m_ContactlessMaxTransAmount;
    private int m_ContactlessFloorLimit;
    private int m_ContactlessCVMAmount;

    /**
     * Each m_use switch travels in the 9F01 flag bytes separately from the value it guards, so
     * build() writes a value such as m_VisaTTQ whenever it is non-null, whatever its switch says.
     */
    private boolean m_useTC;
    private byte[] m_TerminalCapabilities;
    private boolean m_useVisaTTQ;
    private byte[] m_VisaTTQ;
    private boolean m_useMasterNoCvm;
    private byte[] m_MasterNoCvm;
    private boolean m_useActiveStatusCheck;
    private boolean m_ActiveStatusCheck;
    private boolean m_useZeroAmountCheck;
    private boolean m_ActiveZeroAmtCheck;
    private boolean m_ZeroAmtPath;
    private byte[] m_TerminalRiskManagementData;

    /**
     * Returns one flat record with the flag block first, then the byte and numeric fields;
     * AidListKernel.build() wraps the result in a 9F01 item.
     */
    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        // Please pay attention to the order: parser() reads the flags back by position
        KernelTlv.addFlags(mBerTlvBuilder, TAG_AID_CONFIG, m_MatchFlag, m_useTC, m_useVisaTTQ, m_useMasterNoCvm,
                m_useActiveStatusCheck, m_ActiveStatusCheck, m_useZeroAmountCheck, m_ActiveZeroAmtCheck, m_ZeroAmtPath);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID, m_pAID);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_APP_VER, m_pAppVer);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_DEFAULT_DDOL, m_Default_DDOL);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_DEFAULT_TDOL, m_Default_TDOL);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_TAC_DEFAULT, m_TAC_Default);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_TAC_DENIAL, m_TAC_Denial);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_TAC_ONLINE, m_TAC_Online);
        // Numeric fields are always written, so the 0 default in parser() applies only to records
        // that lack the tag.
        KernelTlv.addInt(mBerTlvBuilder, TAG_AID_TERMINAL_FLOOR_LIMIT, m_TerminalFloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_AID_THRESHOLD_VALUE, m_TresholdValue);
        KernelTlv.addInt(mBerTlvBuilder, TAG_AID_TARGET_PERCENTAGE, m_TargetPercentage);
        KernelTlv.addInt(mBerTlvBuilder, TAG_AID_MAX_TARGET_PERCENTAGE, m_MaxTargetPercentage);
        KernelTlv.addInt(mBerTlvBuilder, TAG_AID_EC_TRANS_LIMIT, m_EC_Trans_Limit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_AID_CONTACTLESS_MAX_TRANS_AMOUNT, m_ContactlessMaxTransAmount);
        KernelTlv.addInt(mBerTlvBuilder, TAG_AID_CONTACTLESS_FLOOR_LIMIT, m_ContactlessFloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_AID_CONTACTLESS_CVM_AMOUNT, m_ContactlessCVMAmount);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_TERMINAL_CAPABILITIES, m_TerminalCapabilities);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_VISA_TTQ, m_VisaTTQ);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_MASTER_NO_CVM, m_MasterNoCvm);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AID_TRMD, m_TerminalRiskManagementData);
        return mBerTlvBuilder.buildArray();
    }

    /**
     * Takes the hex text of one record and assigns every field, so nothing from an earlier state
     * survives: missing flags become false, missing numbers 0 and missing byte values null. Flags
     * are read by position from the 9F01 value. For example, 01 00 00 00 00 00 00 00 00 sets only
     * m_MatchFlag, and a shorter value leaves the later flags false.
     */
    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_MatchFlag = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 0, false);
        m_useTC = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 1, false);
        m_useVisaTTQ = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 2, false);
        m_useMasterNoCvm = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 3, false);
        m_useActiveStatusCheck = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 4, false);
        m_ActiveStatusCheck = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 5, false);
        m_useZeroAmountCheck = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 6, false);
        m_ActiveZeroAmtCheck = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 7, false);
        m_ZeroAmtPath = KernelTlv.getFlag(mBerTlvs, TAG_AID_CONFIG, 8, false);
        m_pAID = KernelTlv.getBytes(mBerTlvs, TAG_AID);
        m_pAppVer = KernelTlv.getBytes(mBerTlvs, TAG_AID_APP_VER);
        m_Default_DDOL = KernelTlv.getBytes(mBerTlvs, TAG_AID_DEFAULT_DDOL);
        m_Default_TDOL = KernelTlv.getBytes(mBerTlvs, TAG_AID_DEFAULT_TDOL);
        m_TAC_Default = KernelTlv.getBytes(mBerTlvs, TAG_AID_TAC_DEFAULT);
        m_TAC_Denial = KernelTlv.getBytes(mBerTlvs, TAG_AID_TAC_DENIAL);
        m_TAC_Online = KernelTlv.getBytes(mBerTlvs, TAG_AID_TAC_ONLINE);
        // Integer.parseInt on the hex text works because build() wrote decimal digits; a value
        // holding the hex letters A to F would make it throw NumberFormatException.
        m_TerminalFloorLimit = KernelTlv.getInt(mBerTlvs, TAG_AID_TERMINAL_FLOOR_LIMIT, 0);
        m_TresholdValue = KernelTlv.getInt(mBerTlvs, TAG_AID_THRESHOLD_VALUE, 0);
        m_TargetPercentage = KernelTlv.getInt(mBerTlvs, TAG_AID_TARGET_PERCENTAGE, 0);
        m_MaxTargetPercentage = KernelTlv.getInt(mBerTlvs, TAG_AID_MAX_TARGET_PERCENTAGE, 0);
        m_EC_Trans_Limit = KernelTlv.getInt(mBerTlvs, TAG_AID_EC_TRANS_LIMIT, 0);
        m_ContactlessMaxTransAmount = KernelTlv.getInt(mBerTlvs, TAG_AID_CONTACTLESS_MAX_TRANS_AMOUNT, 0);
        m_ContactlessFloorLimit = KernelTlv.getInt(mBerTlvs, TAG_AID_CONTACTLESS_FLOOR_LIMIT, 0);
        m_ContactlessCVMAmount = KernelTlv.getInt(mBerTlvs, TAG_AID_CONTACTLESS_CVM_AMOUNT, 0);
        m_TerminalCapabilities = KernelTlv.getBytes(mBerTlvs, TAG_AID_TERMINAL_CAPABILITIES);
        m_VisaTTQ = KernelTlv.getBytes(mBerTlvs, TAG_AID_VISA_TTQ);
        m_MasterNoCvm = KernelTlv.getBytes(mBerTlvs, TAG_AID_MASTER_NO_CVM);
        m_TerminalRiskManagementData = KernelTlv.getBytes(mBerTlvs, TAG_AID_TRMD);
    }

    /**
     * AidListKernel.updata() reads this and compares it with Arrays.equals to find the entry to
     * replace, so two entries with the same AID bytes match.
     */
    public byte[] getM_pAID() {
        return m_pAID;
    }

    public void setM_pAID(byte[] m_pAID) {
        this.m_pAID = m_pAID;
    }

    public void setM_pAppVer(byte[] m_pAppVer) {
        this.m_pAppVer = m_pAppVer;
    }

    /**
     * m_MatchFlag is flag byte 0 of the 9F01 block.
     */
    public void setM_MatchFlag(boolean m_MatchFlag) {
        this.m_MatchFlag = m_MatchFlag;
    }

    public void setM_Default_DDOL(byte[] m_Default_DDOL) {
        this.m_Default_DDOL = m_Default_DDOL;
    }

    public void setM_Default_TDOL(byte[] m_Default_TDOL) {
        this.m_Default_TDOL = m_Default_TDOL;
    }

    public void setM_TAC_Default(byte[] m_TAC_Default) {
        this.m_TAC_Default = m_TAC_Default;
    }

    public void setM_TAC_Denial(byte[] m_TAC_Denial) {
        this.m_TAC_Denial = m_TAC_Denial;
    }

    public void setM_TAC_Online(byte[] m_TAC_Online) {
        this.m_TAC_Online = m_TAC_Online;
    }

    public int getM_TerminalFloorLimit() {
        return m_TerminalFloorLimit;
    }

    /**
     * Takes a long but keeps only its low 32 bits, so amounts above 2147483647 wrap; for example,
     * 2147483648 becomes -2147483648.
     */
    public void setM_TerminalFloorLimit(long m_TerminalFloorLimit) {
        this.m_TerminalFloorLimit = (int) m_TerminalFloorLimit;
    }

    public void setM_TresholdValue(long m_TresholdValue) {
        this.m_TresholdValue = (int) m_TresholdValue;
    }

    public void setM_TargetPercentage(int m_TargetPercentage) {
        this.m_TargetPercentage = m_TargetPercentage;
    }

    public void setM_MaxTargetPercentage(int m_MaxTargetPercentage) {
        this.m_MaxTargetPercentage = m_MaxTargetPercentage;
    }

    public void setM_EC_Trans_Limit(long m_EC_Trans_Limit) {
        this.m_EC_Trans_Limit = (int) m_EC_Trans_Limit;
    }

    public int getM_ContactlessMaxTransAmount() {
        return m_ContactlessMaxTransAmount;
    }

    public void setM_ContactlessMaxTransAmount(long m_ContactlessMaxTransAmount) {
        this.m_ContactlessMaxTransAmount = (int) m_ContactlessMaxTransAmount;
    }

    public int getM_ContactlessFloorLimit() {
        return m_ContactlessFloorLimit;
    }

    public void setM_ContactlessFloorLimit(long m_ContactlessFloorLimit) {
        this.m_ContactlessFloorLimit = (int) m_ContactlessFloorLimit;
    }

    public int getM_ContactlessCVMAmount() {
        return m_ContactlessCVMAmount;
    }

    public void setM_ContactlessCVMAmount(long m_ContactlessCVMAmount) {
        this.m_ContactlessCVMAmount = (int) m_ContactlessCVMAmount;
    }

    public void setM_useTC(boolean m_useTC) {
        this.m_useTC = m_useTC;
    }

    public void setM_TerminalCapabilities(byte[] m_TerminalCapabilities) {
        this.m_TerminalCapabilities = m_TerminalCapabilities;
    }

    public void setM_useVisaTTQ(boolean m_useVisaTTQ) {
        this.m_useVisaTTQ = m_useVisaTTQ;
    }

    public void setM_VisaTTQ(byte[] m_VisaTTQ) {
        this.m_VisaTTQ = m_VisaTTQ;
    }

    public void setM_useMasterNoCvm(boolean m_useMasterNoCvm) {
        this.m_useMasterNoCvm = m_useMasterNoCvm;
    }

    public void setM_MasterNoCvm(byte[] m_MasterNoCvm) {
        this.m_MasterNoCvm = m_MasterNoCvm;
    }

    public void setM_useActiveStatusCheck(boolean m_useActiveStatusCheck) {
        this.m_useActiveStatusCheck = m_useActiveStatusCheck;
    }

    public void setM_ActiveStatusCheck(boolean m_ActiveStatusCheck) {
        this.m_ActiveStatusCheck = m_ActiveStatusCheck;
    }

    public void setM_useZeroAmountCheck(boolean m_useZeroAmountCheck) {
        this.m_useZeroAmountCheck = m_useZeroAmountCheck;
    }

    public void setM_ActiveZeroAmtCheck(boolean m_ActiveZeroAmtCheck) {
        this.m_ActiveZeroAmtCheck = m_ActiveZeroAmtCheck;
    }

    /**
     * m_ZeroAmtPath is the ninth and last flag byte, index 8 in parser().
     */
    public void setM_ZeroAmtPath(boolean m_ZeroAmtPath) {
        this.m_ZeroAmtPath = m_ZeroAmtPath;
    }

    public void setM_TerminalRiskManagementData(byte[] m_TerminalRiskManagementData) {
        this.m_TerminalRiskManagementData = m_TerminalRiskManagementData;
    }
}
