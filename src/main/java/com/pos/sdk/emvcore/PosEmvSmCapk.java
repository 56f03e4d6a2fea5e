/*
 * Holds one public key record and moves it across an Android Parcel. The record holds RID, key
 * index, hash and algorithm indicators, expiry date, the x and y values, an exponent with its
 * length, and a check value. The field order in writeToParcel is repeated in readFromParcel and
 * CREATOR.createFromParcel. toString dumps every array as hex through PosUtils for logging.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvSmCapk implements Parcelable{
    public byte[] RID;			///< 应用提供商ID
    public byte KeyID;			///< 应用公钥索引
    public byte HashInd;			///< 哈希算法标志
    public byte ArithInd;			///< 算法标志
    public byte[] ExpDate;			///< 证书失效日期(YYMMDD)
    public byte[] Px;    	        ///< 证书公钥的x值(大端)
    public byte[] Py;             ///< 证书公钥的y值(大端)
    /**
     * ExponentLen is stored apart from Exponent and is not derived from Exponent.length. The
     * no-argument constructor pairs a 3-byte array with a length of 0.
     */
    public int ExponentLen;		///< Exponent实际长度
    public byte[] Exponent;       ///< 认证中心公钥指数
    public byte[] checkSum; 	    ///< 校验值

	/**
	 * Allocates zeroed arrays at fixed sizes: 32 bytes each for Px, Py and checkSum, 5 for RID,
	 * and 3 each for ExpDate and Exponent.
	 */
	public PosEmvSmCapk() {
    	 RID = new byte[5];
    	 KeyID = 0;
    	 HashInd = 0;
    	 ArithInd = 0;
    	 ExpDate = new byte[3];
    	 Px = new byte[32];
    	 Py = new byte[32];
    	 ExponentLen = 0;
    	 Exponent = new byte[3];
    	 checkSum = new byte[32];
	}
    /**
     * Takes every array by reference, without copying or checking sizes, so Px and Py may be any
     * length here.
     */
    public PosEmvSmCapk(byte[] RID, byte KeyID, byte HashInd, byte ArithInd, byte[] ExpDate,
			byte[] Px, byte[] Py, int ExponentLen, byte[] Exponent, byte[] checkSum) {
    	 this.RID = RID;
    	 this.KeyID = KeyID;
    	 this.HashInd = HashInd;
    	 this.ArithInd = ArithInd;
    	 this.ExpDate = ExpDate;
    	 this.Px = Px;
    	 this.Py = Py;
    	 this.ExponentLen = ExponentLen;
    	 this.Exponent = Exponent;
    	 this.checkSum = checkSum;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * ExponentLen is the only int in the stream and sits between Py and Exponent. Moving it here
	 * without doing the same in both readers shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(RID);
		dest.writeByte(KeyID);
		dest.writeByte(HashInd);
		dest.writeByte(ArithInd);
		dest.writeByteArray(ExpDate);
		dest.writeByteArray(Px);
		dest.writeByteArray(Py);
		dest.writeInt(ExponentLen);
		dest.writeByteArray(Exponent);
		dest.writeByteArray(checkSum);
	}
	
	public void readFromParcel(Parcel input){
		RID = input.createByteArray();
		KeyID = input.readByte();
		HashInd = input.readByte();
		ArithInd = input.readByte();
		ExpDate = input.createByteArray();
		Px = input.createByteArray();
		Py = input.createByteArray();
		ExponentLen = input.readInt();
		Exponent = input.createByteArray();
		checkSum = input.createByteArray();
	}	
	
	public static final Parcelable.Creator<PosEmvSmCapk> CREATOR = new Parcelable.Creator<PosEmvSmCapk>() {
		public PosEmvSmCapk createFromParcel(Parcel in) {
			byte[] RID = in.createByteArray();
			byte KeyID = in.readByte();
			byte HashInd = in.readByte();
			byte ArithInd = in.readByte();
			byte[] ExpDate = in.createByteArray();
			byte[] Px = in.createByteArray();
			byte[] Py = in.createByteArray();
			int ExponentLen = in.readInt();
			byte[] Exponent = in.createByteArray();
			byte[] checkSum = in.createByteArray();
			return new PosEmvSmCapk(RID, KeyID, HashInd, ArithInd, ExpDate, Px, Py, ExponentLen, Exponent, checkSum);
		}

		public PosEmvSmCapk[] newArray(int size) {
			return new PosEmvSmCapk[size];
		}
	};
	/**
	 * KeyID, HashInd and ArithInd print as signed decimals, so a KeyID of 0x90 shows as -112. The
	 * three ExpDate bytes show as six hex digits.
	 */
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("PosEmvSmCapk:");
		String RID = "RID= " + PosUtils.bytesToHexString(this.RID) + ", ";
		String KeyID = "KeyID= " + this.KeyID + ", ";
		String HashInd = "HashInd= " + this.HashInd + ", ";
		String ArithInd = "ArithInd= " + this.ArithInd + ", ";
		String ExpDate = "ExpDate= " + PosUtils.bytesToHexString(this.ExpDate) + ", ";
		String Px = "Px= " + PosUtils.bytesToHexString(this.Px) + ", ";
		String Py = "Py= " + PosUtils.bytesToHexString(this.Py) + ", ";
		String ExponentLen = "ExponentLen= " + this.ExponentLen + ", ";
		String Exponent = "Exponent= " + PosUtils.bytesToHexString(this.Exponent) + ", ";
		String checkSum = "checkSum= " + PosUtils.bytesToHexString(this.checkSum);
		strBuf.append(RID + KeyID + HashInd + ArithInd + ExpDate + Px + Py + ExponentLen + Exponent + checkSum);
		return strBuf.toString();
	}
}
