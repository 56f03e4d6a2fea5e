/*
 * Holds the MIR kernel settings and converts them to and from a BER-TLV block. Eleven on/off
 * switches are packed under one tag, 9F01, and five int limits sit under 9F02 to 9F06. build()
 * passes the switches to KernelTlv.addFlags as an ordered argument list, and parser() reads each
 * one back with KernelTlv.getFlag by its index. The argument position in build() and the index in
 * parser() together define each switch. parser() reassigns every field, and getters exist for only
 * three of the limits.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief MIR 커널 매개변수 (한도의 기본은 LoadParam 이 다른 커널에 쓰는 기본 위험 관리 값과 같다) */
public class MirParameter {

    /**
     * TAG_MIR carries all eleven switches in one value; each of the other tags holds a single int.
     */
    private static final String TAG_MIR = "9F01";
    private static final String TAG_MIR_FLOOR_LIMIT = "9F02";
    private static final String TAG_MIR_CONTACTLESS_FLOOR_LIMIT = "9F03";
    private static final String TAG_MIR_CONTACTLESS_CVM_LIMIT = "9F04";
    private static final String TAG_MIR_TRANS_LIMIT_NO_CVM = "9F05";
    private static final String TAG_MIR_TRANS_LIMIT_CVM = "9F06";

    /**
     * Each initial value matches the fallback that parser() passes to getFlag for the same switch.
     * Indexes 0, 2, 3, 4, 7, 8, 9 and 10 use true; indexes 1, 5 and 6 use false.
     */
    private boolean m_Support_Contactless = true;
    private boolean m_Offline_Only = false;
    private boolean m_Support_Online_PIN = true;
    private boolean m_Support_Signature = true;
    private boolean m_Support_CDCVM = true;
    private boolean m_Delayed_Authorization = false;
    private boolean m_Unable_Online = false;
    private boolean m_ActiveCFLCheck = true;
    private boolean m_ActiveCTLCheck = true;
    private boolean m_ActiveCVMCheck = true;
    private boolean m_ContactlessFloorLimitExist = true;

    /**
     * Unlike the switches, these limit defaults (1200, 1200, 3000, 4000 and 4000) differ from the
     * 0 that parser() passes to getInt for each of them.
     */
    private int m_FloorLimit = 1200;
    private int m_ContactlessFloorLimit = 1200;
    private int m_ContactlessCVMLimit = 3000;
    private int m_ContactlessTransLimit_NoCvm = 4000;
    private int m_ContactlessTransLimit_Cvm = 4000;

    /**
     * Writes the switches first under their single tag, then the limits in tag order 9F02 to 9F06.
     */
    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        // Please pay attention to the order: parser() reads the flags back by position
        KernelTlv.addFlags(mBerTlvBuilder, TAG_MIR, m_Support_Contactless, m_Offline_Only, m_Support_Online_PIN,
                m_Support_Signature, m_Support_CDCVM, m_Delayed_Authorization, m_Unable_Online, m_ActiveCFLCheck,
                m_ActiveCTLCheck, m_ActiveCVMCheck, m_ContactlessFloorLimitExist);
        KernelTlv.addInt(mBerTlvBuilder, TAG_MIR_FLOOR_LIMIT, m_FloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_MIR_CONTACTLESS_FLOOR_LIMIT, m_ContactlessFloorLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_MIR_CONTACTLESS_CVM_LIMIT, m_ContactlessCVMLimit);
        KernelTlv.addInt(mBerTlvBuilder, TAG_MIR_TRANS_LIMIT_NO_CVM, m_ContactlessTransLimit_NoCvm);
        KernelTlv.addInt(mBerTlvBuilder, TAG_MIR_TRANS_LIMIT_CVM, m_ContactlessTransLimit_Cvm);
        return mBerTlvBuilder.buildArray();
    }

    /**
     * Each getFlag index must equal the zero-based position of the same field in the addFlags call
     * in build(). For example, m_Unable_Online is the seventh argument there and is read here with
     * index 6.
     */
    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_Support_Contactless = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 0, true);
        m_Offline_Only = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 1, false);
        m_Support_Online_PIN = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 2, true);
        m_Support_Signature = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 3, true);
        m_Support_CDCVM = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 4, true);
        m_Delayed_Authorization = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 5, false);
        m_Unable_Online = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 6, false);
        m_ActiveCFLCheck = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 7, true);
        m_ActiveCTLCheck = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 8, true);
        m_ActiveCVMCheck = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 9, true);
        m_ContactlessFloorLimitExist = KernelTlv.getFlag(mBerTlvs, TAG_MIR, 10, true);
        // Limits fall back with 0. A block without 9F02 therefore leaves m_FloorLimit holding
        // getInt's result for 0 rather than the initial 1200.
        m_FloorLimit = KernelTlv.getInt(mBerTlvs, TAG_MIR_FLOOR_LIMIT, 0);
        m_ContactlessFloorLimit = KernelTlv.getInt(mBerTlvs, TAG_MIR_CONTACTLESS_FLOOR_LIMIT, 0);
        m_ContactlessCVMLimit = KernelTlv.getInt(mBerTlvs, TAG_MIR_CONTACTLESS_CVM_LIMIT, 0);
        m_ContactlessTransLimit_NoCvm = KernelTlv.getInt(mBerTlvs, TAG_MIR_TRANS_LIMIT_NO_CVM, 0);
        m_ContactlessTransLimit_Cvm = KernelTlv.getInt(mBerTlvs, TAG_MIR_TRANS_LIMIT_CVM, 0);
    }

    /**
     * Setters only store the value; nothing reaches the encoded block until build() runs again.
     */
    public void setM_Support_Contactless(boolean m_Support_Contactless) {
        this.m_Support_Contactless = m_Support_Contactless;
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

    public void setM_Delayed_Authorization(boolean m_Delayed_Authorization) {
        this.m_Delayed_Authorization = m_Delayed_Authorization;
    }

    public void setM_Unable_Online(boolean m_Unable_Online) {
        this.m_Unable_Online = m_Unable_Online;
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

    public void setM_FloorLimit(int m_FloorLimit) {
        this.m_FloorLimit = m_FloorLimit;
    }

    public int getM_ContactlessFloorLimit() {
        return m_ContactlessFloorLimit;
    }

    public void setM_ContactlessFloorLimit(int m_ContactlessFloorLimit) {
        this.m_ContactlessFloorLimit = m_ContactlessFloorLimit;
    }

    public int getM_ContactlessCVMLimit() {
        return m_ContactlessCVMLimit;
    }

    public void setM_ContactlessCVMLimit(int m_ContactlessCVMLimit) {
        this.m_ContactlessCVMLimit = m_ContactlessCVMLimit;
    }

    public int getM_ContactlessTransLimit_NoCvm() {
        return m_ContactlessTransLimit_NoCvm;
    }

    public void setM_ContactlessTransLimit_NoCvm(int m_ContactlessTransLimit_NoCvm) {
        this.m_ContactlessTransLimit_NoCvm = m_ContactlessTransLimit_NoCvm;
    }

    /**
     * m_ContactlessTransLimit_Cvm has a setter but no getter, so within this class only build()
     * reads it.
     */
    public void setM_ContactlessTransLimit_Cvm(int m_ContactlessTransLimit_Cvm) {
        this.m_ContactlessTransLimit_Cvm = m_ContactlessTransLimit_Cvm;
    }
}
