/*
 * Holds one CAPK (RID, index, modulus, exponent, checksum) and writes it as a flat BER-TLV record.
 * The public constructor takes hex text, and the package constructor reads a record's hex text
 * back, as CapkListKernel does for each 9F01 item.
 */
package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

/** @brief 비접촉 커널에 넣는 CAPK 한 건 (값은 16진 문자열로 받는다) */
public class CapkKernel {

    private static final String TAG_CAPK_RID = "9F01";
    private static final String TAG_CAPK_INDEX = "9F02";
    private static final String TAG_CAPK_MODULUS = "9F03";
    private static final String TAG_CAPK_EXPONENT = "9F04";
    private static final String TAG_CAPK_CHECKSUM = "9F05";

    /**
     * These are package-visible so CapkListKernel.updata() can compare them; a key is identified
     * by RID and index together.
     */
    byte[] m_pRID;
    byte[] m_pIndex;
    private byte[] m_pModulus;
    private byte[] m_pExponent;
    private byte[] m_pCheckSum;

    /**
     * StrToBCD packs each argument's hex text two characters per byte, so an index of 09 becomes
     * the single byte 09.
     */
    public CapkKernel(String rid, String index, String modulus, String exponent, String checkSum) {
        m_pRID = BCDHelper.StrToBCD(rid);
        m_pIndex = BCDHelper.StrToBCD(index);
        m_pModulus = BCDHelper.StrToBCD(modulus);
        m_pExponent = BCDHelper.StrToBCD(exponent);
        m_pCheckSum = BCDHelper.StrToBCD(checkSum);
    }

    /**
     * A tag the record lacks leaves its field null, and build() then omits that tag.
     */
    CapkKernel(String str) {
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        m_pRID = KernelTlv.getBytes(mBerTlvs, TAG_CAPK_RID);
        m_pIndex = KernelTlv.getBytes(mBerTlvs, TAG_CAPK_INDEX);
        m_pModulus = KernelTlv.getBytes(mBerTlvs, TAG_CAPK_MODULUS);
        m_pExponent = KernelTlv.getBytes(mBerTlvs, TAG_CAPK_EXPONENT);
        m_pCheckSum = KernelTlv.getBytes(mBerTlvs, TAG_CAPK_CHECKSUM);
    }

    byte[] build() {
        BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
        KernelTlv.addBytes(mBerTlvBuilder, TAG_CAPK_RID, m_pRID);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_CAPK_INDEX, m_pIndex);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_CAPK_MODULUS, m_pModulus);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_CAPK_EXPONENT, m_pExponent);
        KernelTlv.addBytes(mBerTlvBuilder, TAG_CAPK_CHECKSUM, m_pCheckSum);
        return mBerTlvBuilder.buildArray();
    }
}
