/*
 * Keeps an ordered list of revocation entries and encodes the whole list as one block. Each
 * entry's encoded bytes become the value of a separate 9F01 item, in list order.
 */
package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvs;

import java.util.ArrayList;
import java.util.List;

/** @brief 폐기된 발급사 공개키 인증서 목록 (항목마다 9F01 TLV 하나) */
public class RevocationIPKListKernel {

    private static final String TAG_REVOCATION_ITEM = "9F01";

    private List<RevocationIPKKernel> mList = new ArrayList<RevocationIPKKernel>();

    public void add(RevocationIPKKernel mKernel) {
        mList.add(mKernel);
    }

    public byte[] build() {
        List<byte[]> items = new ArrayList<byte[]>();
        for (RevocationIPKKernel mKernel : mList) {
            items.add(mKernel.build());
        }
        return KernelTlv.buildItems(TAG_REVOCATION_ITEM, items);
    }

    /** @brief build() 가 만든 문자열의 항목들로 목록을 바꾼다 */
    public void parser(String str) {
        mList.clear();
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        // findAll returns every 9F01 item, so repeated items become separate entries. Each value
        // is turned back into the string form that RevocationIPKKernel.parser takes.
        for (BerTlv mTlv : mBerTlvs.findAll(new BerTag(TAG_REVOCATION_ITEM))) {
            RevocationIPKKernel mKernel = new RevocationIPKKernel();
            mKernel.parser(BCDHelper.bcdToString(mTlv.getBytesValue(), 0, mTlv.getBytesValue().length));
            mList.add(mKernel);
        }
    }
}
