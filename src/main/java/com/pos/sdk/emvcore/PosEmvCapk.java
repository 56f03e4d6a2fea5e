/*
 * Holds one certification-authority public key record as public fields and lets it cross process
 * boundaries as an Android Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in that same order into the all-fields constructor, so the two must
 * change together. The length fields travel separately from the arrays they describe.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

/** @brief 인증기관 공개키(CAPK) 한 건 */
public class PosEmvCapk implements Parcelable {
    public byte[] RID;          ///< 응용 제공자 ID
    public byte KeyID;          ///< 공개키 색인
    public byte HashInd;        ///< 해시 알고리즘 표시
    public byte ArithInd;       ///< 공개키 알고리즘 표시
    public int ModulLen;        ///< 모듈러스 실제 길이
    public byte[] Modul;        ///< 모듈러스
    public int ExponentLen;     ///< 지수 실제 길이
    public byte[] Exponent;     ///< 지수
    public byte[] ExpDate;      ///< 만료일 (YYMMDD)
    public byte[] CheckSum;     ///< 검사값

    /**
     * Allocates zeroed buffers of fixed capacity with both lengths at 0, so ModulLen and
     * ExponentLen, not the array lengths, say how many bytes of Modul and Exponent are in use.
     */
    public PosEmvCapk() {
        RID = new byte[5];
        KeyID = 0;
        HashInd = 0;
        ArithInd = 0;
        ModulLen = 0;
        Modul = new byte[248];
        ExponentLen = 0;
        Exponent = new byte[3];
        ExpDate = new byte[3];
        CheckSum = new byte[20];
    }

    /**
     * Keeps the given arrays by reference, so later changes by the caller show through this
     * object.
     */
    public PosEmvCapk(byte[] RID, byte KeyID, byte HashInd, byte ArithInd, int ModulLen, byte[] Modul,
            int ExponentLen, byte[] Exponent, byte[] ExpDate, byte[] CheckSum) {
        this.RID = RID;
        this.KeyID = KeyID;
        this.HashInd = HashInd;
        this.ArithInd = ArithInd;
        this.ModulLen = ModulLen;
        this.Modul = Modul;
        this.ExponentLen = ExponentLen;
        this.Exponent = Exponent;
        this.ExpDate = ExpDate;
        this.CheckSum = CheckSum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(RID);
        dest.writeByte(KeyID);
        dest.writeByte(HashInd);
        dest.writeByte(ArithInd);
        dest.writeInt(ModulLen);
        dest.writeByteArray(Modul);
        dest.writeInt(ExponentLen);
        dest.writeByteArray(Exponent);
        dest.writeByteArray(ExpDate);
        dest.writeByteArray(CheckSum);
    }

    public static final Parcelable.Creator<PosEmvCapk> CREATOR = new Parcelable.Creator<PosEmvCapk>() {
        public PosEmvCapk createFromParcel(Parcel in) {
            byte[] RID = in.createByteArray();
            byte KeyID = in.readByte();
            byte HashInd = in.readByte();
            byte ArithInd = in.readByte();
            int ModulLen = in.readInt();
            byte[] Modul = in.createByteArray();
            int ExponentLen = in.readInt();
            byte[] Exponent = in.createByteArray();
            byte[] ExpDate = in.createByteArray();
            byte[] CheckSum = in.createByteArray();
            return new PosEmvCapk(RID, KeyID, HashInd, ArithInd, ModulLen, Modul, ExponentLen, Exponent, ExpDate, CheckSum);
        }

        public PosEmvCapk[] newArray(int size) {
            return new PosEmvCapk[size];
        }
    };

    @Override
    public String toString() {
        // Passes the whole Modul and Exponent arrays to the hex formatter, not only the first
        // ModulLen or ExponentLen bytes.
        return "PosEmvCapk:RID= " + PosUtils.bytesToHexString(RID) + ", KeyID= " + KeyID + ", HashInd= " + HashInd
                + ", ArithInd= " + ArithInd + ", ModulLen= " + ModulLen + ", Modul= " + PosUtils.bytesToHexString(Modul)
                + ", ExponentLen= " + ExponentLen + ", Exponent= " + PosUtils.bytesToHexString(Exponent)
                + ", ExpDate= " + PosUtils.bytesToHexString(ExpDate) + ", CheckSum= " + PosUtils.bytesToHexString(CheckSum);
    }
}
