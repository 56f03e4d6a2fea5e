package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/** @brief 오프라인 암호 PIN 검증에 쓰는 카드의 RSA PIN 키 (서비스와 Parcel 로 주고받는다) */
public class PedRsaPinKey implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PedRsaPinKey> CREATOR = new Parcelable.Creator<PedRsaPinKey>() {
        public PedRsaPinKey createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel, which writes nothing, so each received object
            // is a new empty one.
            return new PedRsaPinKey();
        }

        public PedRsaPinKey[] newArray(int size) {
            return new PedRsaPinKey[size];
        }
    };
}
