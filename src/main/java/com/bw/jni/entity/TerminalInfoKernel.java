/*
 * Holds terminal and merchant settings as raw byte arrays and converts them to and from one flat
 * BER-TLV block. The build method writes the ten fields in fixed tag order 9F01 through 9F0A
 * through KernelTlv.addBytes. The parser method reads the same ten tags back from a hex string and
 * overwrites each field. The setters store the caller's arrays as given. The values are opaque
 * here: no length or format is checked on either path.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief 비접촉 커널에 넘기는 단말기와 가맹점 정보 */
public class TerminalInfoKernel {

    /**
     * These tag values repeat the ones RuPayServicesParam uses for other fields, so a tag's
     * meaning depends on which container is being parsed. A block built here must be decoded with
     * this class, not with another entity that shares the numbers.
     */
    private static final String TAG_TERMINAL_ID = "9F01";
    private static final String TAG_TERMINAL_COUNTRY_CODE = "9F02";
    private static final String TAG_TERMINAL_ENTRY_MODE = "9F03";
    private static final String TAG_MERCHANT_ID = "9F04";
    private static final String TAG_MERCHANT_CATEGORY_CODE = "9F05";
    private static final String TAG_MERCHANT_LOCATION = "9F06";
    private static final String TAG_TRANS_CURRENCY_CODE = "9F07";
    private static final String TAG_TRANS_CURRENCY_EXP = "9F08";
    private static final String TAG_TRANS_REF_CURRENCY_CODE = "9F09";
    private static final String TAG_TRANS_REF_CURRENCY_EXP = "9F0A";

    private byte[] m_TerminalID;
    private byte[] m_TerminalCountryCode;
    private byte[] m_TerminalEntryMode;
    private byte[] m_Merchant_ID;
    private byte[] m_Merchant_Category_Code;
    private byte[] m_Merchant_Location;
    private byte[] m_Trans_Currency_Code;
    private byte[] m_Trans_Currency_Exp;
    private byte[] m_Trans_Ref_Currency_Code;
    private byte[] m_Trans_Ref_Currency_Exp;

    /**
     * Each field goes into the builder in the same order as the tag constants, and buildArray
     * returns the concatenated TLVs. How a null field is handled is left entirely to
     * KernelTlv.addBytes.
     */
    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        KernelTlv.addBytes(mBerTlvBuilder, TAG_TERMINAL_ID, m_TerminalID);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_TERMINAL_COUNTRY_CODE, m_TerminalCountryCode);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_TERMINAL_ENTRY_MODE, m_TerminalEntryMode);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MERCHANT_ID, m_Merchant_ID);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MERCHANT_CATEGORY_CODE, m_Merchant_Category_Code);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MERCHANT_LOCATION, m_Merchant_Location);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_TRANS_CURRENCY_CODE, m_Trans_Currency_Code);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_TRANS_CURRENCY_EXP, m_Trans_Currency_Exp);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_TRANS_REF_CURRENCY_CODE, m_Trans_Ref_Currency_Code);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_TRANS_REF_CURRENCY_EXP, m_Trans_Ref_Currency_Exp);
        return mBerTlvBuilder.buildArray();
    }

    /**
     * Every field is reassigned from the freshly parsed input, so a tag missing from the string
     * replaces the old value with whatever KernelTlv.getBytes yields for an absent tag, instead of
     * keeping it.
     */
    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_TerminalID = KernelTlv.getBytes(mBerTlvs, TAG_TERMINAL_ID);
        m_TerminalCountryCode = KernelTlv.getBytes(mBerTlvs, TAG_TERMINAL_COUNTRY_CODE);
        m_TerminalEntryMode = KernelTlv.getBytes(mBerTlvs, TAG_TERMINAL_ENTRY_MODE);
        m_Merchant_ID = KernelTlv.getBytes(mBerTlvs, TAG_MERCHANT_ID);
        m_Merchant_Category_Code = KernelTlv.getBytes(mBerTlvs, TAG_MERCHANT_CATEGORY_CODE);
        m_Merchant_Location = KernelTlv.getBytes(mBerTlvs, TAG_MERCHANT_LOCATION);
        m_Trans_Currency_Code = KernelTlv.getBytes(mBerTlvs, TAG_TRANS_CURRENCY_CODE);
        m_Trans_Currency_Exp = KernelTlv.getBytes(mBerTlvs, TAG_TRANS_CURRENCY_EXP);
        m_Trans_Ref_Currency_Code = KernelTlv.getBytes(mBerTlvs, TAG_TRANS_REF_CURRENCY_CODE);
        m_Trans_Ref_Currency_Exp = KernelTlv.getBytes(mBerTlvs, TAG_TRANS_REF_CURRENCY_EXP);
    }

    /**
     * The setters keep a reference to the given array rather than a copy, so changing that array
     * afterwards changes what build emits.
     */
    public void setM_TerminalID(byte[] m_TerminalID) {
        this.m_TerminalID = m_TerminalID;
    }

    public void setM_TerminalCountryCode(byte[] m_TerminalCountryCode) {
        this.m_TerminalCountryCode = m_TerminalCountryCode;
    }

    public void setM_TerminalEntryMode(byte[] m_TerminalEntryMode) {
        this.m_TerminalEntryMode = m_TerminalEntryMode;
    }

    public void setM_Merchant_ID(byte[] m_Merchant_ID) {
        this.m_Merchant_ID = m_Merchant_ID;
    }

    public void setM_Merchant_Category_Code(byte[] m_Merchant_Category_Code) {
        this.m_Merchant_Category_Code = m_Merchant_Category_Code;
    }

    public void setM_Merchant_Location(byte[] m_Merchant_Location) {
        this.m_Merchant_Location = m_Merchant_Location;
    }

    public void setM_Trans_Currency_Code(byte[] m_Trans_Currency_Code) {
        this.m_Trans_Currency_Code = m_Trans_Currency_Code;
    }

    public void setM_Trans_Currency_Exp(byte[] m_Trans_Currency_Exp) {
        this.m_Trans_Currency_Exp = m_Trans_Currency_Exp;
    }

    public void setM_Trans_Ref_Currency_Code(byte[] m_Trans_Ref_Currency_Code) {
        this.m_Trans_Ref_Currency_Code = m_Trans_Ref_Currency_Code;
    }

    public void setM_Trans_Ref_Currency_Exp(byte[] m_Trans_Ref_Currency_Exp) {
        this.m_Trans_Ref_Currency_Exp = m_Trans_Ref_Currency_Exp;
    }
}
