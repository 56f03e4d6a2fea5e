/*
 * Holds a set of contactless kernel flags plus a default risk-parameter object, and converts them
 * to and from a BER-TLV byte blob. build() writes the eleven flags under tag 9F01 and nests the
 * bytes from QvsdcRiskParam.build() under tag 9F02; parser() takes the hex text of such a blob and
 * restores both. The two methods share a fixed flag order, so a flag's position in the 9F01 value
 * is its identity, and any flag that is added or moved must change in both methods together.
 */
package com.bw.jni.entity;

import com.tormerix.log.LogUtil;
import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;

import java.io.Serializable;

public class QuicsParameter implements Serializable, IKernel {

    private static final long serialVersionUID = 1L;

    /**
     * These defaults apply to a new object until setters or parser() overwrite them; parser()
     * replaces every flag, so none of these defaults survive a parse.
     */
    private boolean m_Support_PBOC = false;

    private boolean m_Support_QPBOC = true;

    private boolean m_Support_Contactless = false;

    private boolean m_Offline_Only = false;

    private boolean m_Support_Online_PIN = true;

    private boolean m_Support_Signature = true;

    private boolean m_Support_Online_ODA = false;

    private boolean m_Support_Status_Check = true;

    private boolean m_Support_CDCVM = true;

    private boolean m_Support_ExceptionFile = true;

    private boolean m_Support_SM = true;

    /**
     * These tags are local to this blob: QvsdcDrlParam uses the same 9F01 and 9F02 values for
     * different fields, so a tag only has meaning inside its enclosing structure.
     */
    private final static String TAG_QVSDC = "9F01";

    private final static String TAG_QVSDC_RISK_DEFAULT = "9F02";

    /**
     * Null until a setter or parser() supplies it; build() calls its build() directly, so it must
     * be set before build() runs.
     */
    private QvsdcRiskParam m_RiskParam_Default;

    /**
     * Appends a two-character code for the flag, "01" for true and "00" for false, which parser()
     * compares back against "01".
     */
    private void setConfig(boolean is,StringBuilder mConfig)
    {
        if(is)
            mConfig.append("01");
        else
            mConfig.append("00");
    }

    @Override
    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        // One byte per flag, in the same order parser() reads them back
        StringBuilder mConfigStr = new StringBuilder();
        setConfig(m_Support_PBOC,mConfigStr);

        setConfig(m_Support_QPBOC,mConfigStr);
        setConfig(m_Support_Contactless,mConfigStr);
        setConfig(m_Offline_Only,mConfigStr);
        setConfig(m_Support_Online_PIN,mConfigStr);
        setConfig(m_Support_Signature,mConfigStr);
        setConfig(m_Support_Online_ODA,mConfigStr);
        setConfig(m_Support_Status_Check,mConfigStr);
        setConfig(m_Support_CDCVM,mConfigStr);
        setConfig(m_Support_ExceptionFile,mConfigStr);
        setConfig(m_Support_SM,mConfigStr);
        // With eleven flags the string is 22 characters long, so the 9F01 value is eleven bytes.
        mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                TAG_QVSDC), BCDHelper.StrToBCD(mConfigStr.toString())));
        // The risk parameters are embedded as one opaque nested TLV value rather than flattened
        // into this level.
        mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
                TAG_QVSDC_RISK_DEFAULT), m_RiskParam_Default.build()));

        byte[] build = mBerTlvBuilder.buildArray();
        // The full output is logged as hex text, the same form that parser() accepts.
        LogUtil.si(this.getClass(), "QpbocParameter:" + BCDHelper.bcdToString(build,0,build.length));
        return build;
    }

    @Override
    public void parser(String str) {
        // Expects the hex text of a blob that contains both tags; find() returns null for a
        // missing tag, so a blob without 9F01 or 9F02 ends in a NullPointerException rather than
        // keeping the defaults.
        BerTlvParser mParser = new BerTlvParser();
        BerTlvs mBerTlvs = mParser.parse(BCDHelper.StrToBCD(str));
        byte[] data = mBerTlvs.find(new BerTag(TAG_QVSDC)).getBytesValue();
        String mConfigStr = BCDHelper.bcdToString(data, 0, data.length);

        // Each flag is two characters of the hex text, for example characters 8-9 hold online PIN;
        // only an exact "01" reads as true and any other byte reads as false. A value shorter than
        // eleven bytes makes substring throw, and any extra bytes are ignored.
        m_Support_PBOC = mConfigStr.substring(0, 2).equals("01");
        m_Support_QPBOC = mConfigStr.substring(2, 4).equals("01");
        m_Support_Contactless = mConfigStr.substring(4, 6).equals("01");
        m_Offline_Only = mConfigStr.substring(6, 8).equals("01");
        m_Support_Online_PIN = mConfigStr.substring(8, 10).equals("01");
        m_Support_Signature = mConfigStr.substring(10, 12).equals("01");
        m_Support_Online_ODA = mConfigStr.substring(12, 14).equals("01");
        m_Support_Status_Check = mConfigStr.substring(14, 16).equals("01");
        m_Support_CDCVM = mConfigStr.substring(16, 18).equals("01");
        m_Support_ExceptionFile = mConfigStr.substring(18, 20).equals("01");
        m_Support_SM = mConfigStr.substring(20, 22).equals("01");

        // A fresh risk object replaces any earlier one and is filled from the hex text of the 9F02
        // value.
        m_RiskParam_Default = new QvsdcRiskParam();
        m_RiskParam_Default.parser(mBerTlvs.find(new BerTag(TAG_QVSDC_RISK_DEFAULT)).getHexValue());
    }

    public boolean isM_Support_PBOC() {
        return m_Support_PBOC;
    }

    public void setM_Support_PBOC(boolean m_Support_PBOC) {
        this.m_Support_PBOC = m_Support_PBOC;
    }

    public boolean isM_Support_QPBOC() {
        return m_Support_QPBOC;
    }

    public void setM_Support_QPBOC(boolean m_Support_QPBOC) {
        this.m_Support_QPBOC = m_Support_QPBOC;
    }

    public boolean isM_Support_Contactless() {
        return m_Support_Contactless;
    }

    public void setM_Support_Contactless(boolean m_Support_Contactless) {
        this.m_Support_Contactless = m_Support_Contactless;
    }

    public boolean isM_Offline_Only() {
        return m_Offline_Only;
    }

    public void setM_Offline_Only(boolean m_Support_Online) {
        this.m_Offline_Only = m_Support_Online;
    }

    public boolean isM_Support_Online_PIN() {
        return m_Support_Online_PIN;
    }

    public void setM_Support_Online_PIN(boolean m_Support_Online_PIN) {
        this.m_Support_Online_PIN = m_Support_Online_PIN;
    }

    public boolean isM_Support_Signature() {
        return m_Support_Signature;
    }

    public void setM_Support_Signature(boolean m_Support_Signature) {
        this.m_Support_Signature = m_Support_Signature;
    }

    public boolean isM_Support_Online_ODA() {
        return m_Support_Online_ODA;
    }

    public void setM_Support_Online_ODA(boolean m_Support_Online_ODA) {
        this.m_Support_Online_ODA = m_Support_Online_ODA;
    }

    public boolean isM_Support_Status_Check() {
        return m_Support_Status_Check;
    }

    public void setM_Support_Status_Check(boolean m_Support_Status_Check) {
        this.m_Support_Status_Check = m_Support_Status_Check;
    }

    public boolean isM_Support_CDCVM() {
        return m_Support_CDCVM;
    }

    public void setM_Support_CDCVM(boolean m_Support_CDCVM) {
        this.m_Support_CDCVM = m_Support_CDCVM;
    }

    public boolean isM_Support_ExceptionFile() {
        return m_Support_ExceptionFile;
    }

    public void setM_Support_ExceptionFile(boolean m_Support_ExceptionFile) {
        this.m_Support_ExceptionFile = m_Support_ExceptionFile;
    }

    public boolean isM_Support_SM() {
        return m_Support_SM;
    }

    public void setM_Support_SM(boolean m_Support_SM) {
        this.m_Support_SM = m_Support_SM;
    }

    public QvsdcRiskParam getM_RiskParam_Default() {
        return m_RiskParam_Default;
    }

    public void setM_RiskParam_Default(QvsdcRiskParam m_RiskParam_Default) {
        this.m_RiskParam_Default = m_RiskParam_Default;
    }
}
