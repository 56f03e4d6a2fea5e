package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/** @brief PED 에 쓸 키의 정보 (서비스와 Parcel 로 주고받는다) */
public class PedKeyInfo implements Parcelable {
    public int srcKeyType;      ///< 이 키를 풀 키의 종류 (0 이면 평문)
    public int srcKeyIdx;       ///< 이 키를 풀 키의 색인
    public int dstKeyType;      ///< 쓸 키의 종류
    public int dstKeyIdx;       ///< 쓸 키의 색인
    public int algorithm;       ///< 알고리즘 (0 DES, 32 SM4)
    public int dstKeyLen;       ///< 키 길이
    public byte[] dstKeyValue;  ///< 키 (암호문이나 평문)

    public PedKeyInfo() {
    }

    public PedKeyInfo(int srcKeyType, int srcKeyIdx, int dstKeyType, int dstKeyIdx, int algorithm, int dstKeyLen,
                      byte[] dstKeyValue) {
        this.srcKeyType = srcKeyType;
        this.srcKeyIdx = srcKeyIdx;
        this.dstKeyType = dstKeyType;
        this.dstKeyIdx = dstKeyIdx;
        this.algorithm = algorithm;
        this.dstKeyLen = dstKeyLen;
        this.dstKeyValue = dstKeyValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six ints travel as one array in this order. createFromParcel picks them by position
        // v[0]..v[5], so reordering or adding a field must change both sides.
        dest.writeIntArray(new int[]{srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx, algorithm, dstKeyLen});
        dest.writeByteArray(dstKeyValue);
    }

    public static final Parcelable.Creator<PedKeyInfo> CREATOR = new Parcelable.Creator<PedKeyInfo>() {
        public PedKeyInfo createFromParcel(Parcel in) {
            int[] v = in.createIntArray();
            // The key bytes are read after the int array, matching the write order. A null
            // dstKeyValue comes back as null.
            return new PedKeyInfo(v[0], v[1], v[2], v[3], v[4], v[5], in.createByteArray());
        }

        public PedKeyInfo[] newArray(int size) {
            return new PedKeyInfo[size];
        }
    };
}
