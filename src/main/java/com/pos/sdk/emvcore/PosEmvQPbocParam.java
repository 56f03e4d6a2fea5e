/*
 * Carries a 4-byte attribute array, two flags and two optional currency arrays across an Android
 * Parcel. writeToParcel, readFromParcel and CREATOR share one field order, and toString formats
 * the arrays as hex for logs.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvQPbocParam implements Parcelable{
	 public byte[] TerminalTransAttr;	    //终端交易属性
	 public boolean IsElcOffRefund;        //是否为电子现金脱机退货
	 public boolean QFastBusFlag;			//发卡行是否支持行业快速通道
	 public byte[] cardCurrency51;		    //客户指定的51域卡片货币代码，传入时需要将2字节的货币代码前添加一字节的货币代码长度（如：008456）
	 public byte[] cardCurrency71;		    //客户指定的71域卡片货币代码，传入时需要将2字节的货币代码前添加一字节的货币代码长度（如：018456）

	 /**
	  * Starts TerminalTransAttr at a fixed 4-byte default and leaves both currency arrays null.
	  * writeToParcel writes those as null arrays, and both readers return them as null.
	  */
	 public PosEmvQPbocParam() {
		 TerminalTransAttr = new byte[]{0x36, (byte) 0x80, 0x00, (byte) 0x80};
		 IsElcOffRefund = false;
		 QFastBusFlag = false;
		 cardCurrency51 = null;
		 cardCurrency71 = null;
	}
	 public PosEmvQPbocParam(byte[] TerminalTransAttr, boolean IsElcOffRefund,boolean QFastBusFlag,
			 byte[] cardCurrency51, byte[] cardCurrency71) {
		 this.TerminalTransAttr = TerminalTransAttr;
		 this.IsElcOffRefund = IsElcOffRefund;
		 this.QFastBusFlag = QFastBusFlag;
		 this.cardCurrency51 = cardCurrency51;
		 this.cardCurrency71 = cardCurrency71;
	}
	 
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The booleans go out as the ints 1 or 0 through writeInt. Both readers treat any nonzero int
	 * as true, so the two int slots must stay between TerminalTransAttr and cardCurrency51.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(TerminalTransAttr);
		dest.writeInt(IsElcOffRefund ? 1:0);
		dest.writeInt(QFastBusFlag ? 1:0);
		dest.writeByteArray(cardCurrency51);
		dest.writeByteArray(cardCurrency71);
	}
	
	public void readFromParcel(Parcel input){
		TerminalTransAttr = input.createByteArray();
		IsElcOffRefund = (input.readInt() != 0);
		QFastBusFlag = (input.readInt() != 0);
		cardCurrency51 = input.createByteArray();
		cardCurrency71 = input.createByteArray();
	}	
	
	/**
	 * Reads in the same order as writeToParcel and readFromParcel, then hands the values to the
	 * full constructor, which keeps the arrays by reference.
	 */
	public static final Parcelable.Creator<PosEmvQPbocParam> CREATOR = new Parcelable.Creator<PosEmvQPbocParam>() {
		public PosEmvQPbocParam createFromParcel(Parcel in) {
			byte[] TerminalTransAttr = in.createByteArray();
			boolean IsElcOffRefund = (in.readInt() != 0);
			boolean QFastBusFlag = (in.readInt() != 0);
			byte[] cardCurrency51 = in.createByteArray();
			byte[] cardCurrency71 = in.createByteArray();

			return new PosEmvQPbocParam(TerminalTransAttr, IsElcOffRefund, QFastBusFlag, cardCurrency51, cardCurrency71);
		}

		public PosEmvQPbocParam[] newArray(int size) {
			return new PosEmvQPbocParam[size];
		}
	};
	/**
	 * Booleans print as true or false, and cardCurrency71 ends the string without a separator.
	 */
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("PosEmvQPbocParam:");
		String TerminalTransAttr = "TerminalTransAttr= " + PosUtils.bytesToHexString(this.TerminalTransAttr) + ", ";
		String IsElcOffRefund = "IsElcOffRefund= " + this.IsElcOffRefund + ", ";
		String QFastBusFlag = "QFastBusFlag= " + this.QFastBusFlag + ", ";
		String cardCurrency51 = "cardCurrency51= " + PosUtils.bytesToHexString(this.cardCurrency51) + ", ";
		String cardCurrency71 = "cardCurrency71= " + PosUtils.bytesToHexString(this.cardCurrency71) ;
		strBuf.append(TerminalTransAttr + IsElcOffRefund + QFastBusFlag + cardCurrency51 + cardCurrency71);
		return strBuf.toString();
	}
}
