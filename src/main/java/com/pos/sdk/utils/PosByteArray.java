package com.pos.sdk.utils;

import android.os.Parcel;

/** @brief 서비스가 결과 바이트를 채워 돌려주는 출력용 버퍼 (데이터와 그 길이) */
public class PosByteArray {
    public byte[] buffer;
    public int len;

    public PosByteArray() {
        buffer = null;
        len = 0;
    }

    /** @brief 버퍼를 Parcel 에 쓴다 */
    public void writeToParcel(Parcel dest, int flags) {
        // buffer is written before len and readFromParcel reads them in that order, so the two
        // must change together.
        dest.writeByteArray(buffer);
        dest.writeInt(len);
    }

    /** @brief Parcel 에서 버퍼를 읽는다 */
    public void readFromParcel(Parcel source) {
        buffer = source.createByteArray();
        len = source.readInt();
    }
}
