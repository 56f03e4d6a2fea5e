/*
 * Holds one revoked-certificate entry as three byte arrays under tags 9F01 to 9F03 and converts it
 * to and from a BER-TLV block. build() and parser() are package-private, so entries are encoded
 * and decoded through RevocationIPKListKernel, which wraps each entry's bytes in an item tag of
 * its own.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief 폐기된 발급사 공개키 인증서 한 건: RID, CAPK 색인, 인증서 일련번호 */
public class RevocationIPKKernel {

    private static final String TAG_REVOCATION_RID = "9F01";
    private static final String TAG_REVOCATION_CAPK_INDEX = "9F02";
    private static final String TAG_REVOCATION_SERIAL_NO = "9F03";

    /**
     * The fields stay null until a setter or parser() fills them, and build() passes them to
     * addBytes as they are.
     */
    private byte[] m_pRID;
    private byte[] m_pCapkIndex;
    private byte[] m_pSerialNo;

    byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        KernelTlv.addBytes(mBerTlvBuilder, TAG_REVOCATION_RID, m_pRID);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_REVOCATION_CAPK_INDEX, m_pCapkIndex);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_REVOCATION_SERIAL_NO, m_pSerialNo);
        return mBerTlvBuilder.buildArray();
    }

    void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_pRID = KernelTlv.getBytes(mBerTlvs, TAG_REVOCATION_RID);
        m_pCapkIndex = KernelTlv.getBytes(mBerTlvs, TAG_REVOCATION_CAPK_INDEX);
        m_pSerialNo = KernelTlv.getBytes(mBerTlvs, TAG_REVOCATION_SERIAL_NO);
    }

    public void setM_pRID(byte[] m_pRID) {
        this.m_pRID = m_pRID;
    }

    public void setM_pCapkIndex(byte[] m_pCapkIndex) {
        this.m_pCapkIndex = m_pCapkIndex;
    }

    public void setM_pSerialNo(byte[] m_pSerialNo) {
        this.m_pSerialNo = m_pSerialNo;
    }
}
