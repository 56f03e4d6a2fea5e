package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** @brief 비접촉 커널의 CAPK 목록 (CAPK 마다 9F01 TLV 하나) */
public class CapkListKernel {

    private static final String TAG_CAPK_ITEM = "9F01";

    private List<CapkKernel> mCapkList = new ArrayList<CapkKernel>();

    public void add(CapkKernel mCapkKernel) {
        mCapkList.add(mCapkKernel);
    }

    /**
     * Returns the live list, so changes made through it change what build() writes.
     */
    public List<CapkKernel> all() {
        return mCapkList;
    }

    /** @brief RID 와 색인이 같은 CAPK 가 있으면 바꾸고 그 자리를, 없으면 -1 을 돌려준다 */
    public int updata(CapkKernel mCapkKernel) {
        // Both RID and index must match byte for byte. The first match is replaced, and -1 means
        // nothing was added.
        for (int i = 0; i < mCapkList.size(); i++) {
            CapkKernel mOld = mCapkList.get(i);
            if (Arrays.equals(mOld.m_pRID, mCapkKernel.m_pRID) && Arrays.equals(mOld.m_pIndex, mCapkKernel.m_pIndex)) {
                mCapkList.set(i, mCapkKernel);
                return i;
            }
        }
        return -1;
    }

    public byte[] build() {
        List<byte[]> items = new ArrayList<byte[]>();
        for (CapkKernel mKernel : mCapkList) {
            items.add(mKernel.build());
        }
        return KernelTlv.buildItems(TAG_CAPK_ITEM, items);
    }

    /** @brief build() 가 만든 문자열의 CAPK 들로 목록을 바꾼다 */
    public void parser(String str) {
        // Clears first, so a string with no 9F01 items yields an empty list.
        mCapkList.clear();
        BerTlvs mBerTlvs = KernelTlv.parse(str);
        for (BerTlv mTlv : mBerTlvs.findAll(new BerTag(TAG_CAPK_ITEM))) {
            // The item bytes go back to hex text for the CapkKernel string constructor.
            mCapkList.add(new CapkKernel(BCDHelper.bcdToString(mTlv.getBytesValue(), 0, mTlv.getBytesValue().length)));
        }
    }
}
