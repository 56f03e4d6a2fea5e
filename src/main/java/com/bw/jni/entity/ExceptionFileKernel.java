/*
 * Holds one exception-file entry, with the PAN bytes under 9F01 and the serial number under 9F02,
 * and writes or reads it as a flat BER-TLV record for ExceptionFileListKernel.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief 예외 파일(거래 거절 카드) 한 건: PAN 과 PAN 일련번호 */
public class ExceptionFileKernel {

    private static final String TAG_EXCEPTION_PAN = "9F01";
    private static final String TAG_EXCEPTION_SERIAL_NO = "9F02";

    private byte[] m_pPan;
    private byte[] m_pSerialNo;

    byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        KernelTlv.addBytes(mBerTlvBuilder, TAG_EXCEPTION_PAN, m_pPan);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_EXCEPTION_SERIAL_NO, m_pSerialNo);
        return mBerTlvBuilder.buildArray();
    }

    /**
     * Both fields are assigned, so a missing tag gives null, and build() then omits that tag.
     */
    void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_pPan = KernelTlv.getBytes(mBerTlvs, TAG_EXCEPTION_PAN);
        m_pSerialNo = KernelTlv.getBytes(mBerTlvs, TAG_EXCEPTION_SERIAL_NO);
    }

    public void setM_pPan(byte[] m_pPan) {
        this.m_pPan = m_pPan;
    }

    public void setM_pSerialNo(byte[] m_pSerialNo) {
        this.m_pSerialNo = m_pSerialNo;
    }
}
