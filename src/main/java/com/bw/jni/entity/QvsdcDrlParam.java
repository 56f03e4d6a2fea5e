/*
 * Holds one set of contactless reader limits and check switches, and converts it to and from a
 * BER-TLV byte blob. build() writes the active flag in every case, writes the other fields only
 * when they are set, and writes each path flag only alongside its check flag; parser() takes the
 * hex text of such a blob and restores fields from the tags present. Whether a tag is present
 * carries meaning: a missing limit tag becomes -1 and a missing check tag turns that check off, so
 * build() and parser() must keep the same conditions. main() shows a round trip.
 */
package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;

public class QvsdcDrlParam {

    private final static String TAG_QVSDC_DRL_ACTIVE = "9F01";

    private boolean m_Active;

    private final static String TAG_QVSDC_DRL_PROGRAME_ID = "9F02";

    private String m_AppProgrameID;

    private final static String TAG_QVSDC_DRL_CONTACTLESSTRANSLIMIT = "9F03";

    /**
     * Limits are written as their decimal digits and read back by parsing the value's hex text as
     * decimal, so 3000 is stored as value text "3000" and returns as 3000. A new object holds 0,
     * not -1, so all three limits are written unless they are set to -1.
     */
    private int m_ContactlessTransLimit;

    private final static String TAG_QVSDC_DRL_CONTACTLESSCVMLIMIT = "9F04";

    private int m_ContactlessCVMLimit;

    private final static String TAG_QVSDC_DRL_CONTACTLESSFLOORLIMIT = "9F05";

    private int m_ContactlessFloorLimit;

    private final static String TAG_QVSDC_DRL_ACTIVE_STATUS_CHECK = "9F06";

    private boolean m_ActiveStatusCheck;

    private final static String TAG_QVSDC_DRL_ACTIVE_STATUS_PATH = "9F07";

    /**
     * Defaults to true. This flag and m_ZeroAmtPath are only written when their check flag is on,
     * and parser() leaves them unchanged when the check tag is absent.
     */
    private boolean m_ActiveStatusPath = true;

    private final static String TAG_QVSDC_DRL_ZERO_AMT_CHECK = "9F08";

    private boolean m_ActiveZeroAmtCheck;

    private final static String TAG_QVSDC_DRL_ZERO_AMT_PATH = "9F09";

    private boolean m_ZeroAmtPath = true;

    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        // The active tag is written even when the flag is false, because parser() reads it without
        // a null check.
        if (m_Active)
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                    TAG_QVSDC_DRL_ACTIVE), BCDHelper.StrToBCD("01")));
        else
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                    TAG_QVSDC_DRL_ACTIVE), BCDHelper.StrToBCD("00")));
        // The text is written with the platform default charset and read back by parser() with
        // getTextValue(); a null ID leaves the tag out.
        if (m_AppProgrameID != null)
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                    TAG_QVSDC_DRL_PROGRAME_ID), m_AppProgrameID.getBytes()));

        // A limit of -1 means "not set" and is left out of the TLV data
        if (m_ContactlessTransLimit != -1)
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                    TAG_QVSDC_DRL_CONTACTLESSTRANSLIMIT), BCDHelper.StrToBCD(String
                    .valueOf(m_ContactlessTransLimit))));
        if (m_ContactlessCVMLimit != -1)
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                    TAG_QVSDC_DRL_CONTACTLESSCVMLIMIT), BCDHelper.StrToBCD(String
                    .valueOf(m_ContactlessCVMLimit))));

        if (m_ContactlessFloorLimit != -1)
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                    TAG_QVSDC_DRL_CONTACTLESSFLOORLIMIT), BCDHelper.StrToBCD(String
                    .valueOf(m_ContactlessFloorLimit))));

        // The path tag depends on the check tag: parser() reads the path only after it finds the
        // check tag, and it calls getIntValue() on the path without a null check, so the two tags
        // are written together.
        if (m_ActiveStatusCheck) {
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                    TAG_QVSDC_DRL_ACTIVE_STATUS_CHECK), BCDHelper.StrToBCD("01")));

            if (m_ActiveStatusPath)
                mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                        TAG_QVSDC_DRL_ACTIVE_STATUS_PATH), BCDHelper.StrToBCD("01")));
            else
                mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                        TAG_QVSDC_DRL_ACTIVE_STATUS_PATH), BCDHelper.StrToBCD("00")));
        }
        if (m_ActiveZeroAmtCheck) {
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                    TAG_QVSDC_DRL_ZERO_AMT_CHECK), BCDHelper.StrToBCD("01")));
            if (m_ZeroAmtPath)
                mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                        TAG_QVSDC_DRL_ZERO_AMT_PATH), BCDHelper.StrToBCD("01")));
            else
                mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                        TAG_QVSDC_DRL_ZERO_AMT_PATH), BCDHelper.StrToBCD("00")));
        }

        byte[] build = mBerTlvBuilder.buildArray();
        return build;
    }

    public void parser(String str) {
        BerTlvParser mParser = new BerTlvParser();
        BerTlvs mBerTlvs = mParser.parse(BCDHelper.StrToBCD(str));
        // Tag 9F01 must be present; a blob without it fails here with a NullPointerException.
        byte[] data = mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_ACTIVE)).getBytesValue();
        String mConfigStr = BCDHelper.bcdToString(data, 0, data.length);
        m_Active = mConfigStr.substring(0, 2).equals("01");
        // If the ID tag is absent, the field keeps whatever value it held before this call.
        if (mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_PROGRAME_ID)) != null)
            m_AppProgrameID = mBerTlvs.find(new BerTag(
                    TAG_QVSDC_DRL_PROGRAME_ID)).getTextValue();
        // Integer.parseInt reads the hex text as decimal digits, so a value that holds the hex
        // digits A-F throws NumberFormatException. A missing tag stores -1, so build() leaves the
        // tag out again.
        if (mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_CONTACTLESSTRANSLIMIT)) != null)
            m_ContactlessTransLimit = Integer.parseInt(mBerTlvs.find(new BerTag(
                    TAG_QVSDC_DRL_CONTACTLESSTRANSLIMIT)).getHexValue());
        else
            m_ContactlessTransLimit = -1;

        if (mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_CONTACTLESSCVMLIMIT)) != null)
            m_ContactlessCVMLimit = Integer.parseInt(mBerTlvs.find(new BerTag(
                    TAG_QVSDC_DRL_CONTACTLESSCVMLIMIT)).getHexValue());
        else
            m_ContactlessCVMLimit = -1;

        if (mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_CONTACTLESSFLOORLIMIT)) != null)
            m_ContactlessFloorLimit = Integer.parseInt(mBerTlvs.find(new BerTag(
                    TAG_QVSDC_DRL_CONTACTLESSFLOORLIMIT)).getHexValue());
        else
            m_ContactlessFloorLimit = -1;

        if (mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_ACTIVE_STATUS_CHECK)) != null) {
            m_ActiveStatusCheck = true;

            // getIntValue() of a one-byte 01 value is 1, so only that byte sets the path true; the
            // 00 that build() writes reads back as false.
            if (mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_ACTIVE_STATUS_PATH))
                    .getIntValue() == 1)
                m_ActiveStatusPath = true;
            else
                m_ActiveStatusPath = false;
        } else
            m_ActiveStatusCheck = false;

        // Follows the same pattern as the status check; when the tag is absent, m_ZeroAmtPath
        // keeps its earlier value.
        if (mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_ZERO_AMT_CHECK)) != null) {
            m_ActiveZeroAmtCheck = true;

            if (mBerTlvs.find(new BerTag(TAG_QVSDC_DRL_ZERO_AMT_PATH))
                    .getIntValue() == 1)
                m_ZeroAmtPath = true;
            else
                m_ZeroAmtPath = false;
        } else
            m_ActiveZeroAmtCheck = false;
    }

    public boolean isM_Active() {
        return m_Active;
    }

    public void setM_Active(boolean m_Active) {
        this.m_Active = m_Active;
    }

    public String getM_AppProgrameID() {
        return m_AppProgrameID;
    }

    public void setM_AppProgrameID(String m_AppProgrameID) {
        this.m_AppProgrameID = m_AppProgrameID;
    }

    public int getM_ContactlessTransLimit() {
        return m_ContactlessTransLimit;
    }

    public void setM_ContactlessTransLimit(int m_ContactlessTransLimit) {
        this.m_ContactlessTransLimit = m_ContactlessTransLimit;
    }

    public int getM_ContactlessCVMLimit() {
        return m_ContactlessCVMLimit;
    }

    public void setM_ContactlessCVMLimit(int m_ContactlessCVMLimit) {
        this.m_ContactlessCVMLimit = m_ContactlessCVMLimit;
    }

    public int getM_ContactlessFloorLimit() {
        return m_ContactlessFloorLimit;
    }

    public void setM_ContactlessFloorLimit(int m_ContactlessFloorLimit) {
        this.m_ContactlessFloorLimit = m_ContactlessFloorLimit;
    }

    public boolean isM_ActiveStatusCheck() {
        return m_ActiveStatusCheck;
    }

    public void setM_ActiveStatusCheck(boolean m_ActiveStatusCheck) {
        this.m_ActiveStatusCheck = m_ActiveStatusCheck;
    }

    public boolean isM_ActiveStatusPath() {
        return m_ActiveStatusPath;
    }

    public void setM_ActiveStatusPath(boolean m_ActiveStatusPath) {
        this.m_ActiveStatusPath = m_ActiveStatusPath;
    }

    public boolean isM_ActiveZeroAmtCheck() {
        return m_ActiveZeroAmtCheck;
    }

    public void setM_ActiveZeroAmtCheck(boolean m_ActiveZeroAmtCheck) {
        this.m_ActiveZeroAmtCheck = m_ActiveZeroAmtCheck;
    }

    public boolean isM_ZeroAmtPath() {
        return m_ZeroAmtPath;
    }

    public void setM_ZeroAmtPath(boolean m_ZeroAmtPath) {
        this.m_ZeroAmtPath = m_ZeroAmtPath;
    }

    /**
     * Round-trip demo: builds a blob, prints it as hex, parses that hex into a fresh object and
     * prints the rebuilt blob, so the two printed lines can be compared.
     */
    public static void main(String[] args) {
        QvsdcDrlParam mDrlParam = new QvsdcDrlParam();
        mDrlParam.m_Active = true;
        mDrlParam.m_ActiveStatusCheck = true;
        mDrlParam.m_ActiveStatusPath = true;
        mDrlParam.m_ContactlessCVMLimit = 1000;
        mDrlParam.m_ContactlessFloorLimit = 2000;
        mDrlParam.m_ContactlessTransLimit = 3000;
        QvsdcDrlParam mDrlParam1 = new QvsdcDrlParam();
        // Each build() call produces a new array, so calling it twice here encodes the same data
        // twice.
        System.out.println(BCDHelper.bcdToString(mDrlParam.build(),0,mDrlParam.build().length));
        mDrlParam1.parser(BCDHelper.bcdToString(mDrlParam.build(),0,mDrlParam.build().length));
        System.out.println(BCDHelper.bcdToString(mDrlParam1.build(),0,mDrlParam1.build().length));
    }
}
