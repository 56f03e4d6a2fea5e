package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/** @brief PED 에 쓸 키의 정보 (서비스와 Parcel 로 주고받는다) */
public class PedKeyInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PedKeyInfo> CREATOR = new Parcelable.Creator<PedKeyInfo>() {
        public PedKeyInfo createFromParcel(Parcel in) {
            return new PedKeyInfo();
        }

        public PedKeyInfo[] newArray(int size) {
            return new PedKeyInfo[size];
        }
    };
}
