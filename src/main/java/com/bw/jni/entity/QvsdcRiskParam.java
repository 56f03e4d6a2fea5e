/*
 * Holds one contactless risk-management set and converts it to and from a BER-TLV block. Seven
 * switches are packed under 9F01, and four int limits sit under 9F02 to 9F05. It is used nested:
 * QvsdcParameter keeps four of these, embeds each one's build() output as a tag value, and passes
 * the hex of that value back to parser(). No field has an initializer, so a new instance starts
 * with every switch false and every limit 0.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief 비접촉 커널의 위험 관리 매개변수 (한도와 검사 여부) */
public class QvsdcRiskParam {

    /**
     * These tags are relative to this block only; once nested, the whole block sits under its
     * parent's tag.
     */
    private static final String TAG_RISK_CONFIG = "9F01";
    private static final String TAG_RISK_FLOOR_LIMIT = "9F02";
    private static final String TAG_RISK_CONTACTLESS_FLOOR_LIMIT = "9F03";
    private static final String TAG_RISK_CONTACTLESS_TRANS_LIMIT = "9F04";
    private static final String TAG_RISK_CONTACTLESS_CVM_LIMIT = "9F05";

    /**
     * The switch fields map to getFlag indexes 0 to 6 in declaration order, the same order in
     * which build() passes them to addFlags.
     */
    private boolean m_ActiveCFLCheck;
    private boolean m_ActiveCTLCheck;
    private boolean m_ActiveCVMCheck;
    private boolean m_ActiveStatusCheck;
    private boolean m_ActiveZeroAmtCheck;
    private boolean m_ContactlessFloorLimitExist;
    private boolean m_ZeroAmtPath;

    /**
     * Limits are ints written with addInt. parser() reads them with a fallback of 0, which equals
     * their initial value here.
     */
    private int m_FloorLimit;
    private int m_ContactlessFloorLimit;
    private int m_ContactlessTransLimit;
    private int m_ContactlessCVMLimit;

    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        // Please pay attention to the order: parser() reads the flags back by position
        KernelTlv.addFlags(mBerTlvBuilder, TAG_RISK_CONFIG, m_ActiveCFLCheck, m_ActiveCTLCheck, m_ActiveCVMCheck,
                m_ActiveStatusCheck, m_ActiveZeroAmtCheck, m_ContactlessFloorLimitExist, m_ZeroAmtPath);
        KernelTlv.addInt(mBerTlvBuilder, TAG_RISK_FLOOR_LIMIT, m_FloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_RISK_CONTACTLESS_FLOOR_LIMIT, m_ContactlessFloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_RISK_CONTACTLESS_TRANS_LIMIT, m_ContactlessTransLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_RISK_CONTACTLESS_CVM_LIMIT, m_ContactlessCVMLimit);
        return mBerTlvBuilder.buildArray();
    }

    /**
     * Every switch falls back to false and every limit to 0, the same values a new instance starts
     * with.
     */
    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_ActiveCFLCheck = KernelTlv.getFlag(mBerTlvs, TAG_RISK_CONFIG, 0, false);
        m_ActiveCTLCheck = KernelTlv.getFlag(mBerTlvs, TAG_RISK_CONFIG, 1, false);
        m_ActiveCVMCheck = KernelTlv.getFlag(mBerTlvs, TAG_RISK_CONFIG, 2, false);
        m_ActiveStatusCheck = KernelTlv.getFlag(mBerTlvs, TAG_RISK_CONFIG, 3, false);
        m_ActiveZeroAmtCheck = KernelTlv.getFlag(mBerTlvs, TAG_RISK_CONFIG, 4, false);
        m_ContactlessFloorLimitExist = KernelTlv.getFlag(mBerTlvs, TAG_RISK_CONFIG, 5, false);
        m_ZeroAmtPath = KernelTlv.getFlag(mBerTlvs, TAG_RISK_CONFIG, 6, false);
        // Here the transaction limit is tag 9F04 and the CVM limit is 9F05, whereas MirParameter
        // uses 9F04 for its CVM limit. Only the constants in this class apply to this block.
        m_FloorLimit = KernelTlv.getInt(mBerTlvs, TAG_RISK_FLOOR_LIMIT, 0);
        m_ContactlessFloorLimit = KernelTlv.getInt(mBerTlvs, TAG_RISK_CONTACTLESS_FLOOR_LIMIT, 0);
        m_ContactlessTransLimit = KernelTlv.getInt(mBerTlvs, TAG_RISK_CONTACTLESS_TRANS_LIMIT, 0);
        m_ContactlessCVMLimit = KernelTlv.getInt(mBerTlvs, TAG_RISK_CONTACTLESS_CVM_LIMIT, 0);
    }

    public void setM_ActiveCFLCheck(boolean m_ActiveCFLCheck) {
        this.m_ActiveCFLCheck = m_ActiveCFLCheck;
    }

    public void setM_ActiveCTLCheck(boolean m_ActiveCTLCheck) {
        this.m_ActiveCTLCheck = m_ActiveCTLCheck;
    }

    public void setM_ActiveCVMCheck(boolean m_ActiveCVMCheck) {
        this.m_ActiveCVMCheck = m_ActiveCVMCheck;
    }

    public void setM_ActiveStatusCheck(boolean m_ActiveStatusCheck) {
        this.m_ActiveStatusCheck = m_ActiveStatusCheck;
    }

    public void setM_ActiveZeroAmtCheck(boolean m_ActiveZeroAmtCheck) {
        this.m_ActiveZeroAmtCheck = m_ActiveZeroAmtCheck;
    }

    public void setM_ContactlessFloorLimitExist(boolean m_ContactlessFloorLimitExist) {
        this.m_ContactlessFloorLimitExist = m_ContactlessFloorLimitExist;
    }

    public void setM_ZeroAmtPath(boolean m_ZeroAmtPath) {
        this.m_ZeroAmtPath = m_ZeroAmtPath;
    }

    public void setM_FloorLimit(int m_FloorLimit) {
        this.m_FloorLimit = m_FloorLimit;
    }

    /**
     * m_FloorLimit and the switches have setters but no getters; only the three contactless limits
     * can be read back.
     */
    public int getM_ContactlessFloorLimit() {
        return m_ContactlessFloorLimit;
    }

    public void setM_ContactlessFloorLimit(int m_ContactlessFloorLimit) {
        this.m_ContactlessFloorLimit = m_ContactlessFloorLimit;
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
}
