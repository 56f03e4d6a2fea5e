/*
 * Holds the D-PAS kernel settings as one BER-TLV record: five switches under 9F01, one byte each,
 * and the default risk parameters as a nested QvsdcRiskParam record under 9F02. parser() replaces
 * every field. When the record is missing a switch or the flag value is too short, it uses false
 * for the offline-only switch and true for the others, matching the field initializers.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief Discover(D-PAS) 커널 매개변수 */
public class DiscoverParameter {

    private static final String TAG_DISCOVER = "9F01";
    private static final String TAG_DISCOVER_RISK_DEFAULT = "9F02";

    private boolean m_Offline_Only = false;
    private boolean m_Support_Online_PIN = true;
    private boolean m_Support_Signature = true;
    private boolean m_Support_CDCVM = true;
    private boolean m_Support_Status_Check = true;

    private QvsdcRiskParam m_RiskParam_Default = new QvsdcRiskParam();

    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        // The argument order is the index that parser() uses, so with the defaults the value is 00
        // 01 01 01 01.
        KernelTlv.addFlags(mBerTlvBuilder, TAG_DISCOVER, m_Offline_Only, m_Support_Online_PIN, m_Support_Signature,
                m_Support_CDCVM, m_Support_Status_Check);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_DISCOVER_RISK_DEFAULT, m_RiskParam_Default.build());
        return mBerTlvBuilder.buildArray();
    }

    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_Offline_Only = KernelTlv.getFlag(mBerTlvs, TAG_DISCOVER, 0, false);
        m_Support_Online_PIN = KernelTlv.getFlag(mBerTlvs, TAG_DISCOVER, 1, true);
        m_Support_Signature = KernelTlv.getFlag(mBerTlvs, TAG_DISCOVER, 2, true);
        m_Support_CDCVM = KernelTlv.getFlag(mBerTlvs, TAG_DISCOVER, 3, true);
        m_Support_Status_Check = KernelTlv.getFlag(mBerTlvs, TAG_DISCOVER, 4, true);
        // A fresh object is created before parsing, so a record without 9F02 gives default risk
        // values rather than the previous ones.
        m_RiskParam_Default = new QvsdcRiskParam();
        String risk = KernelTlv.getHex(mBerTlvs, TAG_DISCOVER_RISK_DEFAULT);
        if (risk != null) {
            m_RiskParam_Default.parser(risk);
        }
    }

    public void setM_Offline_Only(boolean m_Offline_Only) {
        this.m_Offline_Only = m_Offline_Only;
    }

    public void setM_Support_Online_PIN(boolean m_Support_Online_PIN) {
        this.m_Support_Online_PIN = m_Support_Online_PIN;
    }

    public void setM_Support_Signature(boolean m_Support_Signature) {
        this.m_Support_Signature = m_Support_Signature;
    }

    public void setM_Support_CDCVM(boolean m_Support_CDCVM) {
        this.m_Support_CDCVM = m_Support_CDCVM;
    }

    public void setM_Support_Status_Check(boolean m_Support_Status_Check) {
        this.m_Support_Status_Check = m_Support_Status_Check;
    }

    /**
     * Returns the held object itself, so changes made through it show up in the next build().
     */
    public QvsdcRiskParam getM_RiskParam_Default() {
        return m_RiskParam_Default;
    }

    public void setM_RiskParam_Default(QvsdcRiskParam m_RiskParam_Default) {
        this.m_RiskParam_Default = m_RiskParam_Default;
    }
}
