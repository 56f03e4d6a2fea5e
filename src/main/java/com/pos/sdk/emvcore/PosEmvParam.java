/*
 * Holds one set of merchant and terminal parameters and moves it across an Android Parcel.
 * writeToParcel writes the thirteen fields in a fixed order. readFromParcel and
 * CREATOR.createFromParcel read them back in exactly that order, so all three must change
 * together. toString renders each array as hex through PosUtils and each scalar as a number, for
 * logging.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvParam implements Parcelable{
	 public byte[] MerchName;	   ///< EMV 参数(商户名称)
	 public byte[] MerchCateCode;	///< EMV 参数(商户类别代码)
	 public byte[] MerchId;	///< EMV 参数 (商户标识)
	 public byte[] TermId;	///< EMV 参数 (终端标识)
	 public byte TerminalType;	///< EMV 参数(终端类型)
	 public byte[] Capability;	///< EMV 参数(终端能力)
	 public byte[] ExCapability;	///< EMV 参数(扩展终端能力)
	 public byte TransCurrExp;	///< EMV 参数(交易货币指数)
	 public byte ReferCurrExp;	///< EMV 参数(参考货币指数)
	 public byte[] ReferCurrCode;	///< EMV 参数(参考货币代码)
	 public byte[] CountryCode;	///< EMV 参数(国家代码)
	 public byte[] TransCurrCode;	///< EMV 参数(交易货币代码)
	 public long ReferCurrCon;	///< EMV 参数(参考货币转换)

	 /**
	  * Allocates zero-filled arrays at fixed lengths, such as 8 bytes for TermId and 3 for
	  * Capability, so a new instance can be filled by index without creating arrays first.
	  */
	 public PosEmvParam() {
		 MerchName = new byte[256];
		 MerchCateCode = new byte[2];
		 MerchId = new byte[15];
		 TermId = new byte[8];
		 TerminalType = 0;
		 Capability = new byte[3];
		 ExCapability = new byte[5];
		 TransCurrExp = 0;
		 ReferCurrExp = 0;
		 ReferCurrCode = new byte[2];
		 CountryCode = new byte[2];
		 TransCurrCode = new byte[2];
		 ReferCurrCon = 0;
	}
	 /**
	  * Keeps the given arrays by reference, with no copy and no length check, so later changes to
	  * a caller's array show up here. A null array is accepted and is written to the Parcel as
	  * null.
	  */
	 public PosEmvParam(byte[] MerchName,byte[] MerchCateCode,byte[] MerchId,byte[] TermId,
			 byte TerminalType, byte[] Capability, byte[] ExCapability, byte TransCurrExp, byte ReferCurrExp,
			 byte[] ReferCurrCode, byte[] CountryCode, byte[] TransCurrCode, long ReferCurrCon) {
		 this.MerchName = MerchName;
		 this.MerchCateCode = MerchCateCode;
		 this.MerchId = MerchId;
		 this.TermId = TermId;
		 this.TerminalType = TerminalType;
		 this.Capability = Capability;
		 this.ExCapability = ExCapability;
		 this.TransCurrExp = TransCurrExp;
		 this.ReferCurrExp = ReferCurrExp;
		 this.ReferCurrCode = ReferCurrCode;
		 this.CountryCode = CountryCode;
		 this.TransCurrCode = TransCurrCode;
		 this.ReferCurrCon = ReferCurrCon;
	}
	 
	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each writeByteArray stores the length before the bytes, so arrays of any length round-trip.
	 * A reader gets back the written lengths, not the defaults from the no-argument constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(MerchName);
		dest.writeByteArray(MerchCateCode);
		dest.writeByteArray(MerchId);
		dest.writeByteArray(TermId);
		dest.writeByte(TerminalType);
		dest.writeByteArray(Capability);
		dest.writeByteArray(ExCapability);
		dest.writeByte(TransCurrExp);
		dest.writeByte(ReferCurrExp);
		dest.writeByteArray(ReferCurrCode);
		dest.writeByteArray(CountryCode);
		dest.writeByteArray(TransCurrCode);
		dest.writeLong(ReferCurrCon);
	}
	
	/**
	 * Expects the Parcel to be positioned at data written by writeToParcel. Each array field is
	 * replaced with a newly created array rather than filled in place, so references held
	 * elsewhere to the old arrays stop tracking this object.
	 */
	public void readFromParcel(Parcel input){
		MerchName = input.createByteArray();
		MerchCateCode = input.createByteArray();
		MerchId = input.createByteArray();
		TermId = input.createByteArray();
		TerminalType = input.readByte();
		Capability = input.createByteArray();
		ExCapability = input.createByteArray();
		TransCurrExp = input.readByte();
		ReferCurrExp = input.readByte();
		ReferCurrCode = input.createByteArray();
		CountryCode = input.createByteArray();
		TransCurrCode = input.createByteArray();
		ReferCurrCon = input.readLong();
	}	
	
	/**
	 * Reads the same sequence as readFromParcel into locals and passes it to the full constructor.
	 * A new field must go into writeToParcel, readFromParcel and this method at the same position.
	 */
	public static final Parcelable.Creator<PosEmvParam> CREATOR = new Parcelable.Creator<PosEmvParam>() {
		public PosEmvParam createFromParcel(Parcel in) {
			byte[] MerchName = in.createByteArray();
			byte[] MerchCateCode = in.createByteArray();
			byte[] MerchId = in.createByteArray();
			byte[] TermId = in.createByteArray();
			byte TerminalType = in.readByte();
			byte[] Capability = in.createByteArray();
			byte[] ExCapability = in.createByteArray();
			byte TransCurrExp = in.readByte();
			byte ReferCurrExp = in.readByte();
			byte[] ReferCurrCode = in.createByteArray();
			byte[] CountryCode = in.createByteArray();
			byte[] TransCurrCode = in.createByteArray();
			long ReferCurrCon = in.readLong();
			return new PosEmvParam(MerchName, MerchCateCode, MerchId, TermId, TerminalType, Capability, ExCapability,
					TransCurrExp, ReferCurrExp, ReferCurrCode, CountryCode, TransCurrCode, ReferCurrCon);
		}

		public PosEmvParam[] newArray(int size) {
			return new PosEmvParam[size];
		}
	};
	/**
	 * Byte fields concatenate as signed decimals, so a TerminalType of 0x80 prints as -128.
	 * ReferCurrCon comes last and has no trailing separator.
	 */
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("PosEmvParam:");
		String MerchName = "MerchName= " + PosUtils.bytesToHexString(this.MerchName) + ", ";
		String MerchCateCode = "MerchCateCode= " + PosUtils.bytesToHexString(this.MerchCateCode) + ", ";
		String MerchId = "MerchId= " + PosUtils.bytesToHexString(this.MerchId) + ", ";
		String TermId = "TermId= " + PosUtils.bytesToHexString(this.TermId) + ", ";
		String TerminalType = "TerminalType= " + this.TerminalType + ", ";
		String Capability = "Capability= " + PosUtils.bytesToHexString(this.Capability) + ", ";
		String ExCapability = "ExCapability= " + PosUtils.bytesToHexString(this.ExCapability) + ", ";
		String TransCurrExp = "TransCurrExp= " + this.TransCurrExp + ", ";
		String ReferCurrExp = "ReferCurrExp= " + this.ReferCurrExp + ", ";
		String ReferCurrCode = "ReferCurrCode= " + PosUtils.bytesToHexString(this.ReferCurrCode) + ", ";
		String CountryCode = "CountryCode= " + PosUtils.bytesToHexString(this.CountryCode) + ", ";
		String TransCurrCode = "TransCurrCode= " + PosUtils.bytesToHexString(this.TransCurrCode) + ", ";
		String ReferCurrCon = "ReferCurrCon= " + this.ReferCurrCon;
		strBuf.append(MerchName + MerchCateCode + MerchId + TermId + TerminalType+
		Capability + ExCapability + TransCurrExp + ReferCurrExp + ReferCurrCode+
		CountryCode + TransCurrCode + ReferCurrCon);
		return strBuf.toString();
	}
}
