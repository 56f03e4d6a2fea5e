package com.pos.sdk.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

import java.util.Arrays;

/**
 * POS的卡信息
 */
public class PosCardInfo implements Parcelable {

    /**
     * 卡类别{@link PosCardManager#POSCARD_READER_CATEGORY_ICC} or {@link PosCardManager#POSCARD_READER_CATEGORY_PICC} or {@link PosCardManager#POSCARD_READER_CATEGORY_MAG}<br>
     */
    public int mCategory;

    /**
     * 卡操作模式(见全局定义)<br>
     * 当卡类别为ICC及PICC时，CARD_TYPE可以为如下选项:<br>
     * {@link PosCardManager#PICCCARD_READER_DETECT_CARD_MODE_EMV} {@link PosCardManager#PICCCARD_READER_DETECT_CARD_MODE_ISO14443} {@link PosCardManager#PICCCARD_READER_DETECT_CARD_MODE_A}<br>
     * {@link PosCardManager#PICCCARD_READER_DETECT_CARD_MODE_B} {@link PosCardManager#PICCCARD_READER_DETECT_CARD_MODE_M1} {@link PosCardManager#PICCCARD_READER_DETECT_CARD_MODE_S}|<br>
     * {@link PosCardManager#PICCCARD_READER_DETECT_CARD_MODE_X} {@link PosCardManager#PICCCARD_READER_DETECT_CARD_MODE_N} <br>
     *  当卡类别为磁条卡时，CARD_TYPE 可以为如下选项:
     * {@link PosCardManager#MAGCARD_DATA_TYPE_PLAIN} 或 {@link PosCardManager#MAGCARD_DATA_TYPE_ENCRYPT}<br>
     */
    public int mCardType;

    /**
     * 卡通道(卡座序号)，当mCategory为ICC时有效<br>
     *     详见{@link PosCardManager}
     */
    public int mCardChannel;

    /**
     * PICC卡序列号
     */
    public byte[] mSerialNum;

    /**
     * 卡片信息内容,当mCategory为PICC时有效
     */
    public byte[] mAttribute;
      
    /**
     * Pos卡信息默认构造函数
     */
    public PosCardInfo() {
        mCategory = 0;
        mCardType = 0;
        mCardChannel = 0;
        mSerialNum = null;
        mAttribute = null;
    }
    
    /**
     *PosCardInfo构造函数
     *
     * @param category POS卡类别
     * @param cardType POS卡操作模式
     * @param cardChannel PICC 通道
     * @param SerialNum PICC卡序列号
     * @param attribute PICC卡信息内容
     */
    public PosCardInfo(int category,int cardType,int cardChannel,byte[] SerialNum,byte[] attribute) {
        // The arrays are kept by reference, not copied, so later changes the caller makes to them
        // show through this object.
        mCategory = category;
        mCardType = cardType;
        mCardChannel = cardChannel;
        mSerialNum = SerialNum;
        mAttribute = attribute;
    }

    /**
     * PosCardInfo复制构造函数
     *
     * @param info PosCardInfo对象
     */
    public PosCardInfo(PosCardInfo info) {
        // The ints are copied as values. The arrays are copied below so the new object shares no
        // bytes with info.
        this.mCategory = info.mCategory;
        this.mCardType = info.mCardType;
        this.mCardChannel = info.mCardChannel;
        // A null array in info is skipped, so the field keeps its default of null.
        if (info.mSerialNum != null)
            this.mSerialNum = Arrays.copyOf(info.mSerialNum, info.mSerialNum.length);
        if (info.mAttribute != null)
            this.mAttribute = Arrays.copyOf(info.mAttribute, info.mAttribute.length);
    }

    /**
     * 此parcel的类型描述
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * 将对象写入一个parcel中
     *
     * @param out the Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    public void writeToParcel(Parcel out, int flags) {
        // The field order here must match readFromParcel and CREATOR exactly. writeByteArray also
        // writes a null array, and createByteArray reads it back as null.
        out.writeInt(mCategory);
        out.writeInt(mCardType);
        out.writeInt(mCardChannel);
        out.writeByteArray(mSerialNum);
        out.writeByteArray(mAttribute);
    }
    
    /**
     * 从parcel中读取值
     * @param source 一个parcel
     */
    public void readFromParcel(Parcel source) {
        // This reads in the same order writeToParcel writes. Reordering either side shifts every
        // later field.
        mCategory = source.readInt();
        mCardType = source.readInt();
        mCardChannel = source.readInt();
        mSerialNum = source.createByteArray();
        mAttribute = source.createByteArray();
    }

    /**
     * 将所有数据从info复制到此对象中
     *
     * @param info PosCardInfo对象
     */
    public void copyFrom(PosCardInfo info) {
        // Non-null arrays are copied, so this object keeps no link to the buffers in info.
        this.mCategory = info.mCategory;
        this.mCardType = info.mCardType;
        this.mCardChannel = info.mCardChannel;
        if (info.mSerialNum != null)
            this.mSerialNum = Arrays.copyOf(info.mSerialNum, info.mSerialNum.length);
        if (info.mAttribute != null)
            this.mAttribute = Arrays.copyOf(info.mAttribute, info.mAttribute.length);
    }

    /**
     * 将对象转化成一个字符串
     *
     * @return 值的字符串格式
     */
    public String toString() {
        String str1 = "mCategory= " + mCategory + ", ";
        String str2 = "mCardType= " + mCardType + ", ";
        String str3 = "mCardChannel= " + mCardChannel + ", ";
        String str4 = "mSerialNum= " + PosUtils.bytesToHexString(mSerialNum) + ", ";
        String str5 = "mAttribute= " + PosUtils.bytesToHexString(mAttribute);

        return "PosCardInfo:" + str1 + str2 + str3 + str4 + str5;
    }
    
    /**
     * Android finds this static field by name to rebuild a PosCardInfo from a parcel. It must read
     * the fields in the order writeToParcel writes them.
     */
    public static final Creator<PosCardInfo> CREATOR = new Creator<PosCardInfo>() {
        public PosCardInfo createFromParcel(Parcel in) {
            int mCategory = in.readInt();
            int mCardType = in.readInt();
            int mCardChannel = in.readInt();
            byte[] mSerialNum = in.createByteArray();
            byte[] mAttribute = in.createByteArray();

            PosCardInfo info = new PosCardInfo(mCategory,mCardType,mCardChannel,mSerialNum,mAttribute);

            return info;
        }

        public PosCardInfo[] newArray(int size) {
            return new PosCardInfo[size];
        }
    };
}
