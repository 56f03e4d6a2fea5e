/*
 * Holds the two flag-and-value pairs described on the class and its fields. It moves them across
 * an Android Parcel as three ints followed by a long, in the same order in writeToParcel,
 * readFromParcel and CREATOR.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 非接触借记/信用时，当卡片返回 8A 值为‘ Y3’或‘ Y1’ 时，终端额外参数结构体定义
 */
public class PosEmvTmecParam implements Parcelable{
	public int ucECTSIFlg;				///<ECTSI是否能够识别，若为1则ECTSI能被识别，若为0则ECTSI不能被识别
	public int  ucECTSIVal;				///<ECTSI（Issuer update processing Support Indicator）取值为0~15，ucECTSIFlg为1时才有效
	public int ucECTTLFlg;				///<ECTTL: EC Term Transaction Limit 。如果ECTTLFlg 为1, 需要读取卡片返回 9F7B 的值来对比，若
											//交易金额大于等于卡片返回值，则终端拒绝交易。请注意，9F7B 占 6 字节，单位为分。本函数中接口的单
											//位元是元。将其做零处理请参考 PBOC
	public long ulECTTLVal;				///<ECTTL: EC Term Transaction Limit 。
	
	/**
	 * All values start at zero, so both flags read as off until they are set.
	 */
	public PosEmvTmecParam() {
		ucECTSIFlg = 0;
		ucECTSIVal = 0;
		ucECTTLFlg = 0;
		ulECTTLVal = 0L;
	}
	/**
	 * Stores the values as given. The 0~15 range and the 0 or 1 flag values in the field comments
	 * are left to the caller.
	 */
	public PosEmvTmecParam(int ucECTSIFlg, int ucECTSIVal, int ucECTTLFlg, long ulECTTLVal) {
		this.ucECTSIFlg = ucECTSIFlg;
		this.ucECTSIVal = ucECTSIVal;
		this.ucECTTLFlg = ucECTTLFlg;
		this.ulECTTLVal = ulECTTLVal;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ucECTSIFlg);
		dest.writeInt(ucECTSIVal);
		dest.writeInt(ucECTTLFlg);
		dest.writeLong(ulECTTLVal);
	}
	
	public void readFromParcel(Parcel input){
		ucECTSIFlg = input.readInt();
		ucECTSIVal = input.readInt();
		ucECTTLFlg = input.readInt();
		ulECTTLVal = input.readLong();
	}
	
	/**
	 * Uses the same read order as readFromParcel. ulECTTLVal must be read with readLong because
	 * writeToParcel stored it with writeLong.
	 */
	public static final Parcelable.Creator<PosEmvTmecParam> CREATOR = new Parcelable.Creator<PosEmvTmecParam>() {
		public PosEmvTmecParam createFromParcel(Parcel in) {
			int ectsiFlg = in.readInt();
			int ectsiValue = in.readInt();
			int ecttlFlg = in.readInt();
			long ecttlVal = in.readLong();
			return new PosEmvTmecParam(ectsiFlg,ectsiValue,ecttlFlg,ecttlVal);
		}

		public PosEmvTmecParam[] newArray(int size) {
			return new PosEmvTmecParam[size];
		}
	};
	
	/**
	 * Prints the raw numbers, with ulECTTLVal shown as stored and no unit conversion.
	 */
	@Override
	public String toString(){
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("PosEmvTmecParam:");
		strBuf.append("ucECTSIFlg= " + ucECTSIFlg + ", ");
		strBuf.append("ucECTSIVal= " + ucECTSIVal + ", ");
		strBuf.append("ucECTTLFlg= " + ucECTTLFlg + ", ");
		strBuf.append("ulECTTLVal= " + ulECTTLVal);
		return strBuf.toString();
	}
}
