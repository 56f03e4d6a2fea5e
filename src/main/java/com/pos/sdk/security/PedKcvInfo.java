/*
 * Carries a KCV check mode and its check bytes across a process boundary as a Parcelable.
 * writeToParcel writes the int and then the byte array, and CREATOR reads them back in that same
 * order, so both methods must change together.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/** @brief 키를 쓰거나 KCV 를 구할 때 건네는 검증 방식과 검증 데이터 */
public class PedKcvInfo implements Parcelable {
    public int checkMode;       ///< KCV 검증 방식
    public byte[] checkBuf;     ///< 검증 데이터 (첫 바이트가 길이)

    public PedKcvInfo() {
        checkMode = 0;
        checkBuf = null;
    }

    public PedKcvInfo(int checkMode, byte[] checkBuf) {
        this.checkMode = checkMode;
        this.checkBuf = checkBuf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkMode);
        dest.writeByteArray(checkBuf);
    }

    public static final Parcelable.Creator<PedKcvInfo> CREATOR = new Parcelable.Creator<PedKcvInfo>() {
        public PedKcvInfo createFromParcel(Parcel in) {
            int checkMode = in.readInt();
            // A null checkBuf written by writeByteArray comes back as null here, so an object made
            // with the default constructor keeps its null buffer after the round trip.
            byte[] checkBuf = in.createByteArray();
            return new PedKcvInfo(checkMode, checkBuf);
        }

        public PedKcvInfo[] newArray(int size) {
            return new PedKcvInfo[size];
        }
    };
}
