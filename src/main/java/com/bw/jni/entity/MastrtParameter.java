/*
 * Holds the MasterCard kernel settings and converts them to and from one BER-TLV byte block whose
 * tags 9F01 to 9F0D belong to this class alone. build() writes the nine byte-array settings
 * through KernelTlv.addBytes, then the four int limits through KernelTlv.addInt. parser() reads
 * the same tags back from a string and assigns every field, so a parse replaces whatever the
 * initializers or setters left there. The tag constants are the only link between the two methods,
 * so changing a tag on one side without the other breaks the round trip.
 */
package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/**
 * @brief MasterCard PayPass 커널 매개변수
 * 능력 값의 기본은 PiccParam.UpdateCvmCvp_All_Mastrt 의 기본값, 한도의 기본은 LoadParam 의 기본 AID 값과 같다.
 */
public class MastrtParameter {

    /**
     * These tag numbers are keys inside this class's own block only. MirParameter, QvsdcParameter
     * and the others reuse 9F01 and up with other meanings, so a block must be parsed by the same
     * class that built it.
     */
    private static final String TAG_MASTRT_SECURITY_CAP = "9F01";
    private static final String TAG_MASTRT_CARD_DATA_INPUT_CAP = "9F02";
    private static final String TAG_MASTRT_CVM_CAP_CVM_REQ = "9F03";
    private static final String TAG_MASTRT_CVM_CAP_NO_CVM_REQ = "9F04";
    private static final String TAG_MASTRT_MS_CVM_CAP_CVM_REQ = "9F05";
    private static final String TAG_MASTRT_MS_CVM_CAP_NO_CVM_REQ = "9F06";
    private static final String TAG_MASTRT_KERNEL_CONFIG = "9F07";
    private static final String TAG_MASTRT_DEFAULT_UDOL = "9F08";
    private static final String TAG_MASTRT_TRMD = "9F09";
    private static final String TAG_MASTRT_CONTACTLESS_FLOOR_LIMIT = "9F0A";
    private static final String TAG_MASTRT_CONTACTLESS_CVM_LIMIT = "9F0B";
    private static final String TAG_MASTRT_TRANS_LIMIT_NO_OD_CVM = "9F0C";
    private static final String TAG_MASTRT_TRANS_LIMIT_OD_CVM = "9F0D";

    /**
     * Capability bytes start from hex strings converted by BCDHelper.StrToBCD. These are only
     * starting values: a setter or parser() replaces each array as a whole.
     */
    private byte[] m_SecurityCap = BCDHelper.StrToBCD("08");
    private byte[] m_CardDataInputCap = BCDHelper.StrToBCD("00");
    private byte[] m_CvmCapCvmReq = BCDHelper.StrToBCD("60");
    private byte[] m_CvmCapNoCvmReq = BCDHelper.StrToBCD("08");
    private byte[] m_MS_CvmCapCvmReq = BCDHelper.StrToBCD("10");
    private byte[] m_MS_CvmCapNoCvmReq = BCDHelper.StrToBCD("00");
    private byte[] m_KernelConfig = BCDHelper.StrToBCD("20");
    /**
     * m_DefaultUdol and m_TRMD have no initializer, so they are null until a setter or parser()
     * assigns them. build() passes them to KernelTlv.addBytes as they are.
     */
    private byte[] m_DefaultUdol;
    private byte[] m_TRMD;

    /**
     * Limits are plain ints. The defaults of 10000, 5000, 20000 and 20000 hold only for an object
     * that has not been parsed, because parser() overwrites all four.
     */
    private int m_ContactlessFloorLimit = 10000;
    private int m_ContactlessCVMLimit = 5000;
    private int m_ContactlessTransLimitNoODCvm = 20000;
    private int m_ContactlessTransLimitOdCvm = 20000;

    /**
     * Writes the byte settings first, in tag order 9F01 to 9F09, then the int limits 9F0A to 9F0D.
     * buildArray() returns the encoded TLV bytes.
     */
    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_SECURITY_CAP, m_SecurityCap);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_CARD_DATA_INPUT_CAP, m_CardDataInputCap);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_CVM_CAP_CVM_REQ, m_CvmCapCvmReq);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_CVM_CAP_NO_CVM_REQ, m_CvmCapNoCvmReq);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_MS_CVM_CAP_CVM_REQ, m_MS_CvmCapCvmReq);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_MS_CVM_CAP_NO_CVM_REQ, m_MS_CvmCapNoCvmReq);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_KERNEL_CONFIG, m_KernelConfig);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_DEFAULT_UDOL, m_DefaultUdol);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_MASTRT_TRMD, m_TRMD);
        // addInt receives the raw int, so the default floor limit goes in as the number 10000. How
        // that number is laid out inside the value is decided by KernelTlv.
        KernelTlv.addInt(mBerTlvBuilder, TAG_MASTRT_CONTACTLESS_FLOOR_LIMIT, m_ContactlessFloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_MASTRT_CONTACTLESS_CVM_LIMIT, m_ContactlessCVMLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_MASTRT_TRANS_LIMIT_NO_OD_CVM, m_ContactlessTransLimitNoODCvm);
        KernelTlv.addInt(mBerTlvBuilder, TAG_MASTRT_TRANS_LIMIT_OD_CVM, m_ContactlessTransLimitOdCvm);
        return mBerTlvBuilder.buildArray();
    }

    /**
     * Every field is reassigned from what KernelTlv returns for its tag. No earlier value survives
     * a parse, even for a tag the input lacks.
     */
    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_SecurityCap = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_SECURITY_CAP);
        m_CardDataInputCap = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_CARD_DATA_INPUT_CAP);
        m_CvmCapCvmReq = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_CVM_CAP_CVM_REQ);
        m_CvmCapNoCvmReq = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_CVM_CAP_NO_CVM_REQ);
        m_MS_CvmCapCvmReq = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_MS_CVM_CAP_CVM_REQ);
        m_MS_CvmCapNoCvmReq = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_MS_CVM_CAP_NO_CVM_REQ);
        m_KernelConfig = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_KERNEL_CONFIG);
        m_DefaultUdol = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_DEFAULT_UDOL);
        m_TRMD = KernelTlv.getBytes(mBerTlvs, TAG_MASTRT_TRMD);
        // The int limits pass 0 as the getInt fallback rather than the field defaults. After
        // parser(), an absent limit therefore holds getInt's result for 0, not the initial 10000
        // or 5000.
        m_ContactlessFloorLimit = KernelTlv.getInt(mBerTlvs, TAG_MASTRT_CONTACTLESS_FLOOR_LIMIT, 0);
        m_ContactlessCVMLimit = KernelTlv.getInt(mBerTlvs, TAG_MASTRT_CONTACTLESS_CVM_LIMIT, 0);
        m_ContactlessTransLimitNoODCvm = KernelTlv.getInt(mBerTlvs, TAG_MASTRT_TRANS_LIMIT_NO_OD_CVM, 0);
        m_ContactlessTransLimitOdCvm = KernelTlv.getInt(mBerTlvs, TAG_MASTRT_TRANS_LIMIT_OD_CVM, 0);
    }

    /**
     * Setters keep the passed array itself. Later changes the caller makes to that array show up
     * in the next build().
     */
    public void setM_SecurityCap(byte[] m_SecurityCap) {
        this.m_SecurityCap = m_SecurityCap;
    }

    public void setM_CardDataInputCap(byte[] m_CardDataInputCap) {
        this.m_CardDataInputCap = m_CardDataInputCap;
    }

    public void setM_CvmCapCvmReq(byte[] m_CvmCapCvmReq) {
        this.m_CvmCapCvmReq = m_CvmCapCvmReq;
    }

    public void setM_CvmCapNoCvmReq(byte[] m_CvmCapNoCvmReq) {
        this.m_CvmCapNoCvmReq = m_CvmCapNoCvmReq;
    }

    public void setM_MS_CvmCapCvmReq(byte[] m_MS_CvmCapCvmReq) {
        this.m_MS_CvmCapCvmReq = m_MS_CvmCapCvmReq;
    }

    public void setM_MS_CvmCapNoCvmReq(byte[] m_MS_CvmCapNoCvmReq) {
        this.m_MS_CvmCapNoCvmReq = m_MS_CvmCapNoCvmReq;
    }

    public void setM_KernelConfig(byte[] m_KernelConfig) {
        this.m_KernelConfig = m_KernelConfig;
    }

    public void setM_DefaultUdol(byte[] m_DefaultUdol) {
        this.m_DefaultUdol = m_DefaultUdol;
    }

    public void setM_TRMD(byte[] m_TRMD) {
        this.m_TRMD = m_TRMD;
    }

    public void setM_ContactlessFloorLimit(int m_ContactlessFloorLimit) {
        this.m_ContactlessFloorLimit = m_ContactlessFloorLimit;
    }

    public void setM_ContactlessCVMLimit(int m_ContactlessCVMLimit) {
        this.m_ContactlessCVMLimit = m_ContactlessCVMLimit;
    }

    public void setM_ContactlessTransLimitNoODCvm(int m_ContactlessTransLimitNoODCvm) {
        this.m_ContactlessTransLimitNoODCvm = m_ContactlessTransLimitNoODCvm;
    }

    public void setM_ContactlessTransLimitOdCvm(int m_ContactlessTransLimitOdCvm) {
        this.m_ContactlessTransLimitOdCvm = m_ContactlessTransLimitOdCvm;
    }
}
