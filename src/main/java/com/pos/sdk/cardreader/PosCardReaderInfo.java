/*
 * Carries what a reader reports about a detected card (a category, a card type, a channel and two
 * optional byte arrays) and moves it between processes as a Parcelable. writeToParcel,
 * CREATOR.createFromParcel and readFromParcel all use the same order: three ints, then the serial
 * number, then the attribute. Any field added must go into all three at the same position. The
 * copy constructor and copyFrom duplicate the arrays, while the field-wise constructor keeps the
 * caller's arrays. toString shows the arrays as hex through PosUtils.
 */
package com.pos.sdk.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

import java.util.Arrays;

public class PosCardReaderInfo implements Parcelable {
    public int mCategory;

    public int mCardType;

    public int mCardChannel;

    public byte[] mSerialNum;

    public byte[] mAttribute;

    /**
     * Leaves both arrays null. Parcel.writeByteArray accepts null, and createByteArray gives null
     * back on the reading side.
     */
    public PosCardReaderInfo() {
        mCategory = 0;
        mCardType = 0;
        mCardChannel = 0;
        mSerialNum = null;
        mAttribute = null;
    }

    /**
     * Stores the given arrays by reference, so later changes the caller makes to them show through
     * in this object. CREATOR hands over freshly created arrays here without a second copy.
     */
    public PosCardReaderInfo(int category, int cardType, int channel, byte[] serialNum, byte[] attribute) {
        mCategory = category;
        mCardType = cardType;
        mCardChannel = channel;
        mSerialNum = serialNum;
        mAttribute = attribute;
    }

    /**
     * Copies the arrays with Arrays.copyOf so the new object shares no array with the source. A
     * null source array stays null here because the field starts null. A null argument throws
     * NullPointerException at the first field read.
     */
    public PosCardReaderInfo(PosCardReaderInfo cardReaderInfo) {
        mCategory = cardReaderInfo.mCategory;
        mCardType = cardReaderInfo.mCardType;
        mCardChannel = cardReaderInfo.mCardChannel;
        if (cardReaderInfo.mSerialNum != null) {
            mSerialNum = Arrays.copyOf(cardReaderInfo.mSerialNum, cardReaderInfo.mSerialNum.length);
        }
        if (cardReaderInfo.mAttribute != null) {
            mAttribute = Arrays.copyOf(cardReaderInfo.mAttribute, cardReaderInfo.mAttribute.length);
        }
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mCategory);
        parcel.writeInt(mCardType);
        parcel.writeInt(mCardChannel);
        parcel.writeByteArray(mSerialNum);
        parcel.writeByteArray(mAttribute);
    }

    public static final Creator<PosCardReaderInfo> CREATOR = new Creator<PosCardReaderInfo>() {
        @Override
        public PosCardReaderInfo createFromParcel(Parcel parcel) {
            int cate = parcel.readInt();
            int type = parcel.readInt();
            int chan = parcel.readInt();
            byte[] serialNum = parcel.createByteArray();
            byte[] attribute = parcel.createByteArray();
            return new PosCardReaderInfo(cate, type, chan, serialNum, attribute);
        }

        @Override
        public PosCardReaderInfo[] newArray(int size) {
            return new PosCardReaderInfo[size];
        }
    };

    /**
     * Overwrites every field in place, in the same order as writeToParcel, so an existing object
     * can be refilled instead of going through CREATOR.
     */
    public void readFromParcel(Parcel parcel) {
        mCategory = parcel.readInt();
        mCardType = parcel.readInt();
        mCardChannel = parcel.readInt();
        mSerialNum = parcel.createByteArray();
        mAttribute = parcel.createByteArray();
    }

    /**
     * Unlike the copy constructor, this works on an object that may already hold arrays. A null
     * array in the source leaves this object's current array untouched rather than clearing it.
     * For example, after copying from an object with no serial number, the old serial number
     * remains.
     */
    public void copyFrom(PosCardReaderInfo cardReaderInfo) {
        mCategory = cardReaderInfo.mCategory;
        mCardType = cardReaderInfo.mCardType;
        mCardChannel = cardReaderInfo.mCardChannel;
        if (cardReaderInfo.mSerialNum != null) {
            mSerialNum = Arrays.copyOf(cardReaderInfo.mSerialNum, cardReaderInfo.mSerialNum.length);
        }
        if (cardReaderInfo.mAttribute != null) {
            mAttribute = Arrays.copyOf(cardReaderInfo.mAttribute, cardReaderInfo.mAttribute.length);
        }
    }

    @Override
    public String toString() {
        String cate = "mCategory= " + mCategory + ", ";
        String type = "mCardType= " + mCardType + ", ";
        String chan = "mCardChannel= " + mCardChannel + ", ";
        String serial = "mSerialNum= " + PosUtils.bytesToHexString(mSerialNum) + ", ";
        String attri = "mAttribute= " + PosUtils.bytesToHexString(mAttribute);
        return "PosCardReaderInfo:" + cate + type + chan + serial + attri;
    }
}
