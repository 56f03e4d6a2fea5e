/*
 * Holds one entry of three values, a 5-byte ucRid, a one-byte ucIndex and a 3-byte ucCertSn by
 * default. It passes them through an Android Parcel in that order, which writeToParcel,
 * readFromParcel and CREATOR must share.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvRevocList implements Parcelable{

    public byte[] ucRid;		///< Rid
    /**
     * As a signed Java byte, an index above 127 is stored as a negative value: 200 becomes -56,
     * and toString prints -56. Masking with & 0xFF recovers the 0~255 value.
     */
    public byte ucIndex;		///< Index 0~255
    public byte[] ucCertSn;		///< 证书序列号

	public PosEmvRevocList() {
		ucRid = new byte[5];
		ucIndex = 0;
		ucCertSn = new byte[3];
	}
    public PosEmvRevocList(byte[] ucRid, byte ucIndex, byte[] ucCertSn) {
		this.ucRid = ucRid;
		this.ucIndex = ucIndex;
		this.ucCertSn = ucCertSn;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(ucRid);
		dest.writeByte(ucIndex);
		dest.writeByteArray(ucCertSn);
	}
	
	public void readFromParcel(Parcel input){
		ucRid = input.createByteArray();
		ucIndex = input.readByte();
		ucCertSn = input.createByteArray();
	}	
	
	public static final Parcelable.Creator<PosEmvRevocList> CREATOR = new Parcelable.Creator<PosEmvRevocList>() {
		public PosEmvRevocList createFromParcel(Parcel in) {
			byte[] ucRid = in.createByteArray();
			byte ucIndex = in.readByte();
			byte[] ucCertSn = in.createByteArray();
			return new PosEmvRevocList(ucRid, ucIndex, ucCertSn);
		}

		public PosEmvRevocList[] newArray(int size) {
			return new PosEmvRevocList[size];
		}
	};
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("PosEmvRevocList:");
		String ucRid = "ucRid= " + PosUtils.bytesToHexString(this.ucRid) + ", ";
		String ucIndex = "ucIndex= " + this.ucIndex + ", ";
		String ucCertSn = "ucCertSn= " + PosUtils.bytesToHexString(this.ucCertSn);
		strBuf.append(ucRid + ucIndex + ucCertSn);
		return strBuf.toString();
	}
}
