package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** @brief 비접촉 커널의 AID 목록 (AID 마다 9F01 TLV 하나) */
public class AidListKernel {

    private static final String TAG_AID_ITEM = "9F01";

    private List<AidKernel> mAidList = new ArrayList<AidKernel>();

    /** @brief AID 를 목록 끝에 더한다 */
    public void add(AidKernel mAidKernel) {
        mAidList.add(mAidKernel);
    }

    /**
     * Returns the live list, so changes made through it change what build() writes.
     */
    public List<AidKernel> all() {
        return mAidList;
    }

    /** @brief 같은 AID 가 있으면 바꾸고 그 자리를, 없으면 -1 을 돌려준다 */
    public int updata(AidKernel mAidKernel) {
        // Matches on AID bytes only and replaces the first match. On -1 nothing is added, so call
        // add() to insert.
        for (int i = 0; i < mAidList.size(); i++) {
            if (Arrays.equals(mAidList.get(i).getM_pAID(), mAidKernel.getM_pAID())) {
                mAidList.set(i, mAidKernel);
                return i;
            }
        }
        return -1;
    }

    public byte[] build() {
        List<byte[]> items = new ArrayList<byte[]>();
        for (AidKernel mKernel : mAidList) {
            items.add(mKernel.build());
        }
        return KernelTlv.buildItems(TAG_AID_ITEM, items);
    }

    /** @brief build() 가 만든 문자열의 AID 들로 목록을 바꾼다 */
    public void parser(String str) {
        // Clears first, so a string with no 9F01 items leaves an empty list.
        mAidList.clear();
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        for (BerTlv mTlv : mBerTlvs.findAll(new BerTag(TAG_AID_ITEM))) {
            AidKernel mAidKernel = new AidKernel();
            // The item bytes are turned back into hex text because AidKernel.parser takes a
            // string.
            mAidKernel.parser(BCDHelper.bcdToString(mTlv.getBytesValue(), 0, mTlv.getBytesValue().length));
            mAidList.add(mAidKernel);
        }
    }
}
