/*
 * Encodes one RuPay service entry as a flat BER-TLV byte array and decodes it back from a hex
 * string, using the KernelTlv helpers for the shared tag and value work. The active flag, service
 * id, qualifier and data each sit under their own tag. Up to ten nested acquirer parameter blocks
 * are each built by RuPayPRMacqParam and stored as one value under tags 5F01 through 5F0A.
 */
package com.bw.jni.entity;

import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

import com.bw.jni.util.tlv.BerTag;

/** @brief RuPay 서비스 한 건 (서비스 ID, 한정자, 데이터, 매입사 PRM 키 10개는 5F01~5F0A) */
public class RuPayServicesParam {

    private static final String TAG_SERVICE_ACTIVE = "9F01";
    private static final String TAG_SERVICE_ID = "9F02";
    private static final String TAG_SERVICE_QUALIFIER = "9F03";
    private static final String TAG_SERVICE_DATA = "9F04";
    /**
     * Fixes both the array size and the tag range: slot i maps to tag 5F followed by i+1 in two
     * hex digits, so slot 0 is 5F01 and slot 9 is 5F0A.
     */
    private static final int PRMACQ_COUNT = 10;

    private boolean m_Active;
    private String m_ServiceID;
    private byte[] m_ServiceQualifier;
    private byte[] m_ServiceData;
    private RuPayPRMacqParam[] m_RuPayPRMacqParams = new RuPayPRMacqParam[PRMACQ_COUNT];

    public byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        KernelTlv.addFlags(mBerTlvBuilder, TAG_SERVICE_ACTIVE, m_Active);
        // The id is written as the raw bytes of the string in the platform default charset, and a
        // null id adds no tag at all.
        if (m_ServiceID != null) {
            mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(TAG_SERVICE_ID), m_ServiceID.getBytes()));
        }
        KernelTlv.addBytes(mBerTlvBuilder, TAG_SERVICE_QUALIFIER, m_ServiceQualifier);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_SERVICE_DATA, m_ServiceData);
        for (int i = 0; i < m_RuPayPRMacqParams.length; i++) {
            if (m_RuPayPRMacqParams[i] != null) {
                // Each non-null slot is serialized first and nested as an opaque value, so empty
                // slots leave gaps in the tag sequence that parser tolerates.
                KernelTlv.addBytes(mBerTlvBuilder, String.format("5F%02X", i + 1), m_RuPayPRMacqParams[i].build());
            }
        }
        return mBerTlvBuilder.buildArray();
    }

    public void parser(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_Active = KernelTlv.getFlag(mBerTlvs, TAG_SERVICE_ACTIVE, 0, false);
        BerTlv mIdTlv = mBerTlvs.find(new BerTag(TAG_SERVICE_ID));
        m_ServiceID = mIdTlv == null ? null : mIdTlv.getTextValue();
        m_ServiceQualifier = KernelTlv.getBytes(mBerTlvs, TAG_SERVICE_QUALIFIER);
        m_ServiceData = KernelTlv.getBytes(mBerTlvs, TAG_SERVICE_DATA);
        // The array is replaced rather than reused, so slots filled before this call do not
        // survive when the input lacks their tag.
        m_RuPayPRMacqParams = new RuPayPRMacqParam[PRMACQ_COUNT];
        for (int i = 0; i < m_RuPayPRMacqParams.length; i++) {
            String prmacq = KernelTlv.getHex(mBerTlvs, String.format("5F%02X", i + 1));
            if (prmacq != null) {
                m_RuPayPRMacqParams[i] = new RuPayPRMacqParam();
                m_RuPayPRMacqParams[i].parser(prmacq);
            }
        }
    }

    public void setM_Active(boolean m_Active) {
        this.m_Active = m_Active;
    }

    public String getM_ServiceID() {
        return m_ServiceID;
    }

    public void setM_ServiceID(String m_ServiceID) {
        this.m_ServiceID = m_ServiceID;
    }

    public void setM_ServiceQualifier(byte[] m_ServiceQualifier) {
        this.m_ServiceQualifier = m_ServiceQualifier;
    }

    public void setM_ServiceData(byte[] m_ServiceData) {
        this.m_ServiceData = m_ServiceData;
    }

    public RuPayPRMacqParam[] getM_RuPayPRMacqParams() {
        return m_RuPayPRMacqParams;
    }
}
