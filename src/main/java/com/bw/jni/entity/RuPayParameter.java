/*
 * Holds the RuPay kernel settings and converts them to and from one BER-TLV block. Five switches
 * sit under 9F01, four ints under 9F02 to 9F05, a byte array under 9F06, and up to twenty
 * RuPayServicesParam blocks under 5F01 to 5F14. build() stores each non-null service slot's own
 * build() output as its tag's value, and parser() feeds the hex of each value it finds to a new
 * RuPayServicesParam. parser() reassigns every field.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief RuPay 커널 매개변수 (서비스 20칸은 5F01~5F14) */
public class RuPayParameter {

    private static final String TAG_RUPAY = "9F01";
    private static final String TAG_RUPAY_FLOOR_LIMIT = "9F02";
    private static final String TAG_RUPAY_CONTACTLESS_FLOOR_LIMIT = "9F03";
    private static final String TAG_RUPAY_CONTACTLESS_CVM_LIMIT = "9F04";
    private static final String TAG_RUPAY_RECOVERY_TIME_LIMIT = "9F05";
    private static final String TAG_RUPAY_PRMISS_KEY = "9F06";
    /**
     * SERVICE_COUNT sets both the array size and the tag range. Slot 19 becomes tag 5F14, because
     * 20 is 14 in hex.
     */
    private static final int SERVICE_COUNT = 20;

    /**
     * There are no initializers, so a new object has every switch false, every int 0 and
     * m_PRMissKey null. The switch and int values match the fallbacks parser() uses.
     */
    private boolean m_ActiveCFLCheck;
    private boolean m_ActiveCTLCheck;
    private boolean m_ActiveCVMCheck;
    private boolean m_ContactlessFloorLimitExist;
    private boolean m_Support_ServiceCreation;

    private int m_FloorLimit;
    private int m_ContactlessFloorLimit;
    private int m_ContactlessCVMLimit;
    private int m_RecoveryTimelimit;

    private byte[] m_PRMissKey;

    private RuPayServicesParam[] m_RuPayServicesParams = new RuPayServicesParam[SERVICE_COUNT];

    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        // Argument order sets each switch's index in parser(): m_ActiveCFLCheck is 0 and
        // m_Support_ServiceCreation is 4.
        KernelTlv.addFlags(mBerTlvBuilder, TAG_RUPAY, m_ActiveCFLCheck, m_ActiveCTLCheck, m_ActiveCVMCheck,
                m_ContactlessFloorLimitExist, m_Support_ServiceCreation);
        KernelTlv.addInt(mBerTlvBuilder, TAG_RUPAY_FLOOR_LIMIT, m_FloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_RUPAY_CONTACTLESS_FLOOR_LIMIT, m_ContactlessFloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_RUPAY_CONTACTLESS_CVM_LIMIT, m_ContactlessCVMLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_RUPAY_RECOVERY_TIME_LIMIT, m_RecoveryTimelimit);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_RUPAY_PRMISS_KEY, m_PRMissKey);
        // Null slots are skipped, so an empty service slot adds no tag. The loop follows the
        // current array's length.
        for (int i = 0; i < m_RuPayServicesParams.length; i++) {
            if (m_RuPayServicesParams[i] != null) {
                KernelTlv.addBytes(mBerTlvBuilder, String.format("5F%02X", i + 1), m_RuPayServicesParams[i].build());
            }
        }
        return mBerTlvBuilder.buildArray();
    }

    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_ActiveCFLCheck = KernelTlv.getFlag(mBerTlvs, TAG_RUPAY, 0, false);
        m_ActiveCTLCheck = KernelTlv.getFlag(mBerTlvs, TAG_RUPAY, 1, false);
        m_ActiveCVMCheck = KernelTlv.getFlag(mBerTlvs, TAG_RUPAY, 2, false);
        m_ContactlessFloorLimitExist = KernelTlv.getFlag(mBerTlvs, TAG_RUPAY, 3, false);
        m_Support_ServiceCreation = KernelTlv.getFlag(mBerTlvs, TAG_RUPAY, 4, false);
        m_FloorLimit = KernelTlv.getInt(mBerTlvs, TAG_RUPAY_FLOOR_LIMIT, 0);
        m_ContactlessFloorLimit = KernelTlv.getInt(mBerTlvs, TAG_RUPAY_CONTACTLESS_FLOOR_LIMIT, 0);
        m_ContactlessCVMLimit = KernelTlv.getInt(mBerTlvs, TAG_RUPAY_CONTACTLESS_CVM_LIMIT, 0);
        m_RecoveryTimelimit = KernelTlv.getInt(mBerTlvs, TAG_RUPAY_RECOVERY_TIME_LIMIT, 0);
        m_PRMissKey = KernelTlv.getBytes(mBerTlvs, TAG_RUPAY_PRMISS_KEY);
        // A new array replaces the old one before reading, so any slot absent from the input
        // becomes null.
        m_RuPayServicesParams = new RuPayServicesParam[SERVICE_COUNT];
        for (int i = 0; i < m_RuPayServicesParams.length; i++) {
            String service = KernelTlv.getHex(mBerTlvs, String.format("5F%02X", i + 1));
            if (service != null) {
                m_RuPayServicesParams[i] = new RuPayServicesParam();
                m_RuPayServicesParams[i].parser(service);
            }
        }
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

    public void setM_ContactlessFloorLimitExist(boolean m_ContactlessFloorLimitExist) {
        this.m_ContactlessFloorLimitExist = m_ContactlessFloorLimitExist;
    }

    /**
     * Takes a Boolean object and unboxes it into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setM_Support_ServiceCreation(Boolean m_Support_ServiceCreation) {
        this.m_Support_ServiceCreation = m_Support_ServiceCreation;
    }

    public void setM_FloorLimit(int m_FloorLimit) {
        this.m_FloorLimit = m_FloorLimit;
    }

    public void setM_ContactlessFloorLimit(int m_ContactlessFloorLimit) {
        this.m_ContactlessFloorLimit = m_ContactlessFloorLimit;
    }

    public void setM_ContactlessCVMLimit(int m_ContactlessCVMLimit) {
        this.m_ContactlessCVMLimit = m_ContactlessCVMLimit;
    }

    public void setM_RecoveryTimelimit(int m_RecoveryTimelimit) {
        this.m_RecoveryTimelimit = m_RecoveryTimelimit;
    }

    public void setM_PRMissKey(byte[] m_PRMissKey) {
        this.m_PRMissKey = m_PRMissKey;
    }

    /**
     * Returns the live array, so filling or clearing a slot changes what the next build() writes.
     */
    public RuPayServicesParam[] getM_RuPayServicesParams() {
        return m_RuPayServicesParams;
    }

    public void setM_RuPayServicesParams(RuPayServicesParam[] m_RuPayServicesParams) {
        this.m_RuPayServicesParams = m_RuPayServicesParams;
    }
}
