/*
 * Holds the ExpressPay kernel settings and converts them to and from one BER-TLV record. The
 * record holds four switches as one byte each under 9F01, the default risk parameters as a nested
 * QvsdcRiskParam record under 9F02, and each set DRL entry as a nested QvsdcDrlParam record.
 * parser() rebuilds every part from the hex text, so anything the record lacks takes the same
 * defaults as a new object instead of keeping earlier values.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief American Express(ExpressPay) 커널 매개변수 (DRL 17개는 5F01~5F11) */
public class AmexParameter {

    private static final String TAG_AMEX = "9F01";
    private static final String TAG_AMEX_RISK_DEFAULT = "9F02";
    private static final int DRL_COUNT = 17;

    private boolean m_Support_DRL = false;
    private boolean m_Support_Mobile_Cvm = true;
    private boolean m_Support_Online_PIN = true;
    private boolean m_Support_Signature = true;

    private QvsdcRiskParam m_RiskParam_Default = new QvsdcRiskParam();

    /**
     * build() skips null slots, and a slot's position decides its tag, so slot 3 alone is written
     * as 5F04 and parser() puts it back in slot 3.
     */
    private QvsdcDrlParam[] mDrlParams = new QvsdcDrlParam[DRL_COUNT];

    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        KernelTlv.addFlags(mBerTlvBuilder, TAG_AMEX, m_Support_DRL, m_Support_Mobile_Cvm, m_Support_Online_PIN,
                m_Support_Signature);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_AMEX_RISK_DEFAULT, m_RiskParam_Default.build());
        for (int i = 0; i < mDrlParams.length; i++) {
            if (mDrlParams[i] != null) {
                // String.format gives two upper-case hex digits, so i = 0 gives 5F01 and i = 16
                // gives 5F11.
                KernelTlv.addBytes(mBerTlvBuilder, String.format("5F%02X", i + 1), mDrlParams[i].build());
            }
        }
        return mBerTlvBuilder.buildArray();
    }

    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_Support_DRL = KernelTlv.getFlag(mBerTlvs, TAG_AMEX, 0, false);
        m_Support_Mobile_Cvm = KernelTlv.getFlag(mBerTlvs, TAG_AMEX, 1, true);
        m_Support_Online_PIN = KernelTlv.getFlag(mBerTlvs, TAG_AMEX, 2, true);
        m_Support_Signature = KernelTlv.getFlag(mBerTlvs, TAG_AMEX, 3, true);
        m_RiskParam_Default = new QvsdcRiskParam();
        String risk = KernelTlv.getHex(mBerTlvs, TAG_AMEX_RISK_DEFAULT);
        if (risk != null) {
            m_RiskParam_Default.parser(risk);
        }
        mDrlParams = new QvsdcDrlParam[DRL_COUNT];
        for (int i = 0; i < mDrlParams.length; i++) {
            String drl = KernelTlv.getHex(mBerTlvs, String.format("5F%02X", i + 1));
            if (drl != null) {
                mDrlParams[i] = new QvsdcDrlParam();
                mDrlParams[i].parser(drl);
            }
        }
    }

    public void setM_Support_DRL(boolean m_Support_DRL) {
        this.m_Support_DRL = m_Support_DRL;
    }

    public void setM_Support_Mobile_Cvm(boolean m_Support_Mobile_Cvm) {
        this.m_Support_Mobile_Cvm = m_Support_Mobile_Cvm;
    }

    public void setM_Support_Online_PIN(boolean m_Support_Online_PIN) {
        this.m_Support_Online_PIN = m_Support_Online_PIN;
    }

    public void setM_Support_Signature(boolean m_Support_Signature) {
        this.m_Support_Signature = m_Support_Signature;
    }

    public QvsdcRiskParam getM_RiskParam_Default() {
        return m_RiskParam_Default;
    }

    public void setM_RiskParam_Default(QvsdcRiskParam m_RiskParam_Default) {
        this.m_RiskParam_Default = m_RiskParam_Default;
    }

    /**
     * The array is stored as given: build() walks its full length, while parser() refills a fresh
     * array of DRL_COUNT slots.
     */
    public void setmDrlParams(QvsdcDrlParam[] mDrlParams) {
        this.mDrlParams = mDrlParams;
    }
}
