/*
 * Holds the Visa contactless kernel settings and nests other parameter objects inside one BER-TLV
 * block. Four switches sit under 9F01, four QvsdcRiskParam blocks under 9F02 to 9F05, and up to
 * sixteen QvsdcDrlParam blocks under 5F01 to 5F10. build() asks each nested object for its own
 * bytes and stores them as its tag's value. parser() reads each nested value with KernelTlv.getHex
 * and hands it to a new nested object's parser(), so each level decodes only its own tags.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/**
 * @brief Visa payWave(qVSDC) 커널 매개변수
 * DRL 16개는 5F01~5F10 에 둔다 (PiccParam.AddDRL_VISA 가 받는 DRL 묶음과 같은 태그).
 */
public class QvsdcParameter {

    private static final String TAG_QVSDC = "9F01";
    private static final String TAG_QVSDC_RISK_DEFAULT = "9F02";
    private static final String TAG_QVSDC_RISK_PURCHASE = "9F03";
    private static final String TAG_QVSDC_RISK_CASH = "9F04";
    private static final String TAG_QVSDC_RISK_CASHBACK = "9F05";
    /**
     * DRL_COUNT fixes the slot range. Slot i uses tag 5F followed by i+1 in two hex digits, so
     * slot 0 is 5F01 and slot 15 is 5F10.
     */
    private static final int DRL_COUNT = 16;

    private boolean m_Offline_Only = false;
    private boolean m_Support_Online_PIN = true;
    private boolean m_Support_Signature = true;
    private boolean m_Support_CDCVM = true;

    /**
     * Each risk set starts as a new QvsdcRiskParam with every switch false and every limit 0,
     * because that class has no field initializers.
     */
    private QvsdcRiskParam m_RiskParam_Default = new QvsdcRiskParam();
    private QvsdcRiskParam m_RiskParam_Purchase = new QvsdcRiskParam();
    private QvsdcRiskParam m_RiskParam_Cash = new QvsdcRiskParam();
    private QvsdcRiskParam m_RiskParam_Cashback = new QvsdcRiskParam();

    /**
     * Slots start null, and build() leaves a null slot out entirely.
     */
    private QvsdcDrlParam[] mDrlParams = new QvsdcDrlParam[DRL_COUNT];

    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        // The order here is the index order used in parser(): m_Offline_Only is 0 and
        // m_Support_CDCVM is 3.
        KernelTlv.addFlags(mBerTlvBuilder, TAG_QVSDC, m_Offline_Only, m_Support_Online_PIN, m_Support_Signature,
                m_Support_CDCVM);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_QVSDC_RISK_DEFAULT, m_RiskParam_Default.build());
        KernelTlv.addBytes(mBerTlvBuilder, TAG_QVSDC_RISK_PURCHASE, m_RiskParam_Purchase.build());
        KernelTlv.addBytes(mBerTlvBuilder, TAG_QVSDC_RISK_CASH, m_RiskParam_Cash.build());
        KernelTlv.addBytes(mBerTlvBuilder, TAG_QVSDC_RISK_CASHBACK, m_RiskParam_Cashback.build());
        // The loop runs over the array's own length, so an array passed to setDrlParams decides
        // how many slots are written.
        for (int i = 0; i < mDrlParams.length; i++) {
            if (mDrlParams[i] != null) {
                KernelTlv.addBytes(mBerTlvBuilder, String.format("5F%02X", i + 1), mDrlParams[i].build());
            }
        }
        return mBerTlvBuilder.buildArray();
    }

    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_Offline_Only = KernelTlv.getFlag(mBerTlvs, TAG_QVSDC, 0, false);
        m_Support_Online_PIN = KernelTlv.getFlag(mBerTlvs, TAG_QVSDC, 1, true);
        m_Support_Signature = KernelTlv.getFlag(mBerTlvs, TAG_QVSDC, 2, true);
        m_Support_CDCVM = KernelTlv.getFlag(mBerTlvs, TAG_QVSDC, 3, true);
        m_RiskParam_Default = parseRisk(mBerTlvs, TAG_QVSDC_RISK_DEFAULT);
        m_RiskParam_Purchase = parseRisk(mBerTlvs, TAG_QVSDC_RISK_PURCHASE);
        m_RiskParam_Cash = parseRisk(mBerTlvs, TAG_QVSDC_RISK_CASH);
        m_RiskParam_Cashback = parseRisk(mBerTlvs, TAG_QVSDC_RISK_CASHBACK);
        // A new array is made before reading. Any slot whose tag is missing from the input ends up
        // null, even if it held a DRL before.
        mDrlParams = new QvsdcDrlParam[DRL_COUNT];
        for (int i = 0; i < mDrlParams.length; i++) {
            String drl = KernelTlv.getHex(mBerTlvs, String.format("5F%02X", i + 1));
            if (drl != null) {
                mDrlParams[i] = new QvsdcDrlParam();
                mDrlParams[i].parser(drl);
            }
        }
    }

    /**
     * When getHex returns null for the tag, the caller still gets a new QvsdcRiskParam with false
     * switches and zero limits instead of null. This lets build() call build() on all four risk
     * sets without a null check.
     */
    private static QvsdcRiskParam parseRisk(BerTlvs tlvs, String tag) {
        QvsdcRiskParam risk = new QvsdcRiskParam();
        String hex = KernelTlv.getHex(tlvs, tag);
        if (hex != null) {
            risk.parser(hex);
        }
        return risk;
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

    /**
     * Getters return the live object, so changes made through it reach the next build(). After
     * parser(), a previously returned object is no longer the one in use.
     */
    public QvsdcRiskParam getM_RiskParam_Default() {
        return m_RiskParam_Default;
    }

    public void setM_RiskParam_Default(QvsdcRiskParam m_RiskParam_Default) {
        this.m_RiskParam_Default = m_RiskParam_Default;
    }

    public QvsdcRiskParam getM_RiskParam_Purchase() {
        return m_RiskParam_Purchase;
    }

    public void setM_RiskParam_Purchase(QvsdcRiskParam m_RiskParam_Purchase) {
        this.m_RiskParam_Purchase = m_RiskParam_Purchase;
    }

    public void setM_RiskParam_Cash(QvsdcRiskParam m_RiskParam_Cash) {
        this.m_RiskParam_Cash = m_RiskParam_Cash;
    }

    public void setM_RiskParam_Cashback(QvsdcRiskParam m_RiskParam_Cashback) {
        this.m_RiskParam_Cashback = m_RiskParam_Cashback;
    }

    /**
     * Returns the internal array itself, so writing into a slot changes what build() emits.
     */
    public QvsdcDrlParam[] getDrlParams() {
        return mDrlParams;
    }

    public void setDrlParams(QvsdcDrlParam[] mDrlParams) {
        this.mDrlParams = mDrlParams;
    }
}
