/*
 * Holds the EMV terminal parameters for one AID entry as public byte, int and byte-array fields,
 * and carries them between Android processes as a Parcelable. Three public constructors chain from
 * the shortest to the longest, and only the longest assigns fields. The shorter ones fill the
 * later fields (Capability, useTC, ExCapability, useATC) with zeroed arrays and zero bytes.
 * writeToParcel, readFromParcel and CREATOR.createFromParcel all walk the fields in one fixed
 * order, and that order is the parcel layout, so adding or moving a field means changing all three
 * together. toString renders every field on one line for logging.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

/**
 * The class is AID paramter. The class is important
 * for processing emv transaction.
 */
public class PosEmvAppList implements Parcelable {

    /**
     * The default buffers give the starting sizes: 33 bytes here, 17 for AID, 6 for each TAC and
     * for AcquierId, and 256 for each DOL. The constructors replace them with whatever arrays the
     * caller passes, so this class enforces no length.
     */
    public byte[] AppName = new byte[33];           //填入AppName
    public byte[] AID = new byte[17];               //填入AID
    /**
     * Nothing here checks that AidLen agrees with AID.length; both are stored and parcelled
     * exactly as given.
     */
    public byte AidLen = 0;                         //填入AID Len
    /**
     * Each of these single-byte flags and percentages is a signed Java byte, so a value above 127
     * is held as a negative number: 0x80 is stored as -128, and toString prints -128.
     */
    public byte SelFlag = 0;                        //填入Select Flag
    public byte Priority = 0;                       //填入Priority
    public byte TargetPer = 0;                      //填入目标百分数
    public byte MaxTargetPer = 0;                   //填入最大目标百分数
    public byte FloorLimitCheck = 0;                //填入Floor Limit Flag
    public byte RandTransSel = 0;                   //填入随机交易选择标志
    public byte VelocityCheck = 0;                  //填入Velocity Check标志
    public int FloorLimit = 0;                      //填入Floor Limit,4个字节
    public int Threshold = 0;                       //填入Threshold Value ,4个字节

    //填入TAC-Denial
    public byte[] TACDenial = new byte[6];

    //填入TAC-Online
    public byte[] TACOnline = new byte[6];

    //填入TAC-Default
    public byte[] TACDefault = new byte[6];

    //填入Acquire Identifier
    public byte[] AcquierId = new byte[6];

    //填入dDOL
    public byte[] dDOL = new byte[256];

    //填入tDOL
    public byte[] tDOL = new byte[256];

    //填入EMV应用版本
    public byte[] Version = new byte[3];

    //填入风险管理数据，最大10字节
    public byte[] RiskManData = new byte[10];

    public byte OnlinePinSpt = 0;

    /**
     * ucECTSIFlg, ucECTSIVal, ucECTTLFlg and ulECTTLVal travel together in this order in the
     * parcel, and only ulECTTLVal is an int.
     */
    public byte ucECTSIFlg = 0;

    public byte ucECTSIVal = 0;

    public byte ucECTTLFlg = 0;

    public int ulECTTLVal = 0;
    /**
     * Each If...Exist byte sits directly before the int it names, both here and in the parcel.
     * This class stores the flag and the amount independently and never reads one to decide about
     * the other.
     */
    public byte IfContactlessTransMoneyLimitExist = 0;
    public int ContactlessTransMoneyLimit = 0;
    public byte IfTermDoCvmMoneyLimitExist = 0;
    public int TermDoCvmMoneyLimit = 0;
    public byte IfContactlessOfflineTransMoneyLimitExist = 0;
    public int ContactlessOfflineTransMoneyLimit = 0;
    /**
     * Unlike the three limits above, this one has no matching If...Exist byte.
     */
    public int TermLeastTransLimit = 0;
    /**
     * Three bytes by default, and the 32-argument constructor passes a fresh zeroed 3-byte array
     * here.
     */
    public byte[] Capability = new byte[3];
    /**
     * Follows Capability in the parcel order; the 32-argument constructor sets it to 0.
     */
    public byte useTC = 0;
    /**
     * Five bytes by default, and both shorter constructors end up passing a fresh zeroed 5-byte
     * array.
     */
    public byte[] ExCapability = new byte[5];
    /**
     * This is the last value in the parcel, and both readers read it last. A field appended after
     * it must be appended in writeToParcel, readFromParcel and createFromParcel alike.
     */
    public byte useATC = 0;

    /**
     * Leaves every field at its declared default: zero-filled arrays of the declared sizes and
     * zero scalars. readFromParcel can then overwrite them.
     */
    public PosEmvAppList() {

    }

    /**
     * The 32-argument form forwards to the 34-argument constructor with a new zeroed 3-byte
     * Capability and a useTC of 0. Its parameter ifcontactlessOfflineLimitExist lands in the
     * IfContactlessTransMoneyLimitExist position of the full constructor.
     */
    public PosEmvAppList(byte[] appName, byte[] aid, byte aidLen,
                            byte selFlag, byte priority, byte targetPer,
                            byte maxTargetPer, byte floorLimitCheck,
                            byte randTransSel, byte velocityCheck,
                            int floorLimit, int thresHold, byte[] tacDenial,
                            byte[] tacOnline, byte[] tacDefault, byte[] acq,
                            byte[] ddol, byte[] tdol, byte[] version,
                            byte[] riskManData, byte onlinePinSpt,
                            byte ectSiFlg, byte ectSiVal, byte ectTlflg,
                            int ectTlval,
                            byte ifcontactlessOfflineLimitExist,
                            int contactlessTransMoneyLimit,
                            byte ifTermDoCvmMoneyLimitExist,
                            int termDoCvmMoneyLimit,
                            byte ifContactlessOfflineTransMoneyLimitExist,
                            int contactlessOfflineTransMoneyLimit,
                            int termLeastTransLimit) {
        this(appName, aid, aidLen, selFlag, priority, targetPer, maxTargetPer,
                floorLimitCheck, randTransSel, velocityCheck, floorLimit,
                thresHold, tacDenial, tacOnline, tacDefault, acq, ddol, tdol,
                version, riskManData, onlinePinSpt, ectSiFlg, ectSiVal, ectTlflg,
                ectTlval, ifcontactlessOfflineLimitExist, contactlessTransMoneyLimit,
                ifTermDoCvmMoneyLimitExist, termDoCvmMoneyLimit, ifContactlessOfflineTransMoneyLimitExist,
                contactlessOfflineTransMoneyLimit, termLeastTransLimit, new byte[3], (byte) 0);
    }

    /**
     * The 34-argument form forwards to the full constructor with a new zeroed 5-byte ExCapability
     * and a useATC of 0. A call through the 32-argument form therefore ends with all four later
     * fields zeroed.
     */
    public PosEmvAppList(byte[] appName, byte[] aid, byte aidLen,
                            byte selFlag, byte priority, byte targetPer,
                            byte maxTargetPer, byte floorLimitCheck,
                            byte randTransSel, byte velocityCheck,
                            int floorLimit, int thresHold, byte[] tacDenial,
                            byte[] tacOnline, byte[] tacDefault, byte[] acq,
                            byte[] ddol, byte[] tdol, byte[] version,
                            byte[] riskManData, byte onlinePinSpt,
                            byte ectSiFlg, byte ectSiVal, byte ectTlflg,
                            int ectTlval, byte ifcontactlessOfflineLimitExist,
                            int contactlessTransMoneyLimit, byte ifTermDoCvmMoneyLimitExist,
                            int termDoCvmMoneyLimit, byte ifContactlessOfflineTransMoneyLimitExist,
                            int contactlessOfflineTransMoneyLimit, int termLeastTransLimit, byte[] capability, byte useTc) {
        this(appName, aid, aidLen, selFlag, priority, targetPer, maxTargetPer,
                floorLimitCheck, randTransSel, velocityCheck, floorLimit,
                thresHold, tacDenial, tacOnline, tacDefault, acq, ddol, tdol,
                version, riskManData, onlinePinSpt, ectSiFlg, ectSiVal, ectTlflg,
                ectTlval, ifcontactlessOfflineLimitExist, contactlessTransMoneyLimit,
                ifTermDoCvmMoneyLimitExist, termDoCvmMoneyLimit, ifContactlessOfflineTransMoneyLimitExist,
                contactlessOfflineTransMoneyLimit, termLeastTransLimit, capability, useTc, new byte[5], (byte) 0);
    }

    /**
     * The parameters shadow the fields of the same name, which is why each assignment goes through
     * this. Arrays are stored by reference, not copied, so a caller that changes an array
     * afterwards also changes this object, and a null argument stays null.
     */
    public PosEmvAppList(byte[] AppName, byte[] AID, byte AidLen, byte SelFlag,
                            byte Priority, byte TargetPer, byte MaxTargetPer,
                            byte FloorLimitCheck, byte RandTransSel, byte VelocityCheck,
                            int FloorLimit, int Threshold, byte[] TACDenial, byte[] TACOnline, byte[] TACDefault,
                            byte[] AcquierId, byte[] dDOL, byte[] tDOL, byte[] Version, byte[] RiskManData,
                            byte OnlinePinSpt, byte ucECTSIFlg, byte ucECTSIVal, byte ucECTTLFlg, int ulECTTLVal,
                            byte IfContactlessTransMoneyLimitExist, int ContactlessTransMoneyLimit, byte IfTermDoCvmMoneyLimitExist, int TermDoCvmMoneyLimit,
                            byte IfContactlessOfflineTransMoneyLimitExist, int ContactlessOfflineTransMoneyLimit, int TermLeastTransLimit, byte[] Capability, byte useTC, byte[] ExCapability, byte useATC) {
        this.AppName = AppName;
        this.AID = AID;
        this.AidLen = AidLen;
        this.SelFlag = SelFlag;
        this.Priority = Priority;
        this.TargetPer = TargetPer;
        this.MaxTargetPer = MaxTargetPer;
        this.FloorLimitCheck = FloorLimitCheck;
        this.RandTransSel = RandTransSel;
        this.VelocityCheck = VelocityCheck;
        this.FloorLimit = FloorLimit;
        this.Threshold = Threshold;
        this.TACDenial = TACDenial;
        this.TACOnline = TACOnline;
        this.TACDefault = TACDefault;
        this.AcquierId = AcquierId;
        this.dDOL = dDOL;
        this.tDOL = tDOL;
        this.Version = Version;
        this.RiskManData = RiskManData;
        this.OnlinePinSpt = OnlinePinSpt;
        this.ucECTSIFlg = ucECTSIFlg;
        this.ucECTSIVal = ucECTSIVal;
        this.ucECTTLFlg = ucECTTLFlg;
        this.ulECTTLVal = ulECTTLVal;
        this.IfContactlessTransMoneyLimitExist = IfContactlessTransMoneyLimitExist;
        this.ContactlessTransMoneyLimit = ContactlessTransMoneyLimit;
        this.IfTermDoCvmMoneyLimitExist = IfTermDoCvmMoneyLimitExist;
        this.TermDoCvmMoneyLimit = TermDoCvmMoneyLimit;
        this.IfContactlessOfflineTransMoneyLimitExist = IfContactlessOfflineTransMoneyLimitExist;
        this.ContactlessOfflineTransMoneyLimit = ContactlessOfflineTransMoneyLimit;
        this.TermLeastTransLimit = TermLeastTransLimit;
        // These four fields are set here on every path, even from the shorter constructors, which
        // supply the zeroed values.
        this.Capability = Capability;
        this.useTC = useTC;
        this.ExCapability = ExCapability;
        this.useATC = useATC;
    }

    /**
     * Returns 0 because the parcel holds only bytes, ints and byte arrays, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the fixed order the two readers expect. Each byte array is written
     * with its length first, or -1 when null, which lets createByteArray rebuild it at its actual
     * size rather than the declared default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.AppName);
        dest.writeByteArray(this.AID);
        dest.writeByte(this.AidLen);
        dest.writeByte(this.SelFlag);
        dest.writeByte(this.Priority);
        dest.writeByte(this.TargetPer);
        dest.writeByte(this.MaxTargetPer);
        dest.writeByte(this.FloorLimitCheck);
        dest.writeByte(this.RandTransSel);
        dest.writeByte(this.VelocityCheck);
        // FloorLimit and Threshold go out as full 4-byte ints, so both readers must use readInt at
        // this point, not readByte.
        dest.writeInt(this.FloorLimit);
        dest.writeInt(this.Threshold);
        dest.writeByteArray(this.TACDenial);
        dest.writeByteArray(this.TACOnline);
        dest.writeByteArray(this.TACDefault);
        dest.writeByteArray(this.AcquierId);
        dest.writeByteArray(this.dDOL);
        dest.writeByteArray(this.tDOL);
        dest.writeByteArray(this.Version);
        dest.writeByteArray(this.RiskManData);
        dest.writeByte(this.OnlinePinSpt);
        dest.writeByte(this.ucECTSIFlg);
        dest.writeByte(this.ucECTSIVal);
        dest.writeByte(this.ucECTTLFlg);
        dest.writeInt(this.ulECTTLVal);
        dest.writeByte(this.IfContactlessTransMoneyLimitExist);
        dest.writeInt(this.ContactlessTransMoneyLimit);
        dest.writeByte(this.IfTermDoCvmMoneyLimitExist);
        dest.writeInt(this.TermDoCvmMoneyLimit);
        dest.writeByte(this.IfContactlessOfflineTransMoneyLimitExist);
        dest.writeInt(this.ContactlessOfflineTransMoneyLimit);
        dest.writeInt(this.TermLeastTransLimit);
        // The four later fields come after TermLeastTransLimit, so every reader must consume them
        // in this same trailing position.
        dest.writeByteArray(this.Capability);
        dest.writeByte(this.useTC);
        dest.writeByteArray(this.ExCapability);
        dest.writeByte(this.useATC);


    }

    /**
     * Refills this existing object in the same order as writeToParcel, mutating it in place rather
     * than building a new instance. The parcel must be positioned at the start of this object's
     * data.
     */
    public void readFromParcel(Parcel source) {
        // createByteArray allocates a new array of the written length, replacing the default
        // buffer, and a field written as null reads back as null.
        this.AppName = source.createByteArray();
        this.AID = source.createByteArray();
        this.AidLen = source.readByte();
        this.SelFlag = source.readByte();
        this.Priority = source.readByte();
        this.TargetPer = source.readByte();
        this.MaxTargetPer = source.readByte();
        this.FloorLimitCheck = source.readByte();
        this.RandTransSel = source.readByte();
        this.VelocityCheck = source.readByte();
        this.FloorLimit = source.readInt();
        this.Threshold = source.readInt();
        this.TACDenial = source.createByteArray();
        this.TACOnline = source.createByteArray();
        this.TACDefault = source.createByteArray();
        this.AcquierId = source.createByteArray();
        this.dDOL = source.createByteArray();
        this.tDOL = source.createByteArray();
        this.Version = source.createByteArray();
        this.RiskManData = source.createByteArray();
        this.OnlinePinSpt = source.readByte();
        this.ucECTSIFlg = source.readByte();
        this.ucECTSIVal = source.readByte();
        this.ucECTTLFlg = source.readByte();
        this.ulECTTLVal = source.readInt();
        this.IfContactlessTransMoneyLimitExist = source.readByte();
        this.ContactlessTransMoneyLimit = source.readInt();
        this.IfTermDoCvmMoneyLimitExist = source.readByte();
        this.TermDoCvmMoneyLimit = source.readInt();
        this.IfContactlessOfflineTransMoneyLimitExist = source.readByte();
        this.ContactlessOfflineTransMoneyLimit = source.readInt();
        this.TermLeastTransLimit = source.readInt();
        this.Capability = source.createByteArray();
        this.useTC = source.readByte();
        this.ExCapability = source.createByteArray();
        this.useATC = source.readByte();
    }

    /**
     * Rebuilds an instance by reading each value into a local in parcel order, then passing all 36
     * to the full constructor. The read order must match writeToParcel exactly, because reading an
     * int where a byte was written would shift every later read.
     */
    public static final Parcelable.Creator<PosEmvAppList> CREATOR = new Creator<PosEmvAppList>() {
        @Override
        public PosEmvAppList createFromParcel(Parcel source) {
            byte[] AppName = source.createByteArray();
            byte[] AID = source.createByteArray();
            byte AidLen = source.readByte();
            byte SelFlag = source.readByte();
            byte Priority = source.readByte();
            byte TargetPer = source.readByte();
            byte MaxTargetPer = source.readByte();
            byte FloorLimitCheck = source.readByte();
            byte RandTransSel = source.readByte();
            byte VelocityCheck = source.readByte();
            int FloorLimit = source.readInt();
            int Threshold = source.readInt();
            byte[] TACDenial = source.createByteArray();
            byte[] TACOnline = source.createByteArray();
            byte[] TACDefault = source.createByteArray();
            byte[] AcquierId = source.createByteArray();
            byte[] dDOL = source.createByteArray();
            byte[] tDOL = source.createByteArray();
            byte[] Version = source.createByteArray();
            byte[] RiskManData = source.createByteArray();
            byte OnlinePinSpt = source.readByte();
            byte ucECTSIFlg = source.readByte();
            byte ucECTSIVal = source.readByte();
            byte ucECTTLFlg = source.readByte();
            int ulECTTLVal = source.readInt();
            byte IfContactlessTransMoneyLimitExist = source.readByte();
            int ContactlessTransMoneyLimit = source.readInt();
            byte IfTermDoCvmMoneyLimitExist = source.readByte();
            int TermDoCvmMoneyLimit = source.readInt();
            byte IfContactlessOfflineTransMoneyLimitExist = source.readByte();
            int ContactlessOfflineTransMoneyLimit = source.readInt();
            int TermLeastTransLimit = source.readInt();
            byte[] Capability = source.createByteArray();
            byte useTC = source.readByte();
            byte[] ExCapability = source.createByteArray();
            byte useATC = source.readByte();
            return new PosEmvAppList(AppName, AID, AidLen, SelFlag, Priority, TargetPer, MaxTargetPer, FloorLimitCheck, RandTransSel, VelocityCheck, FloorLimit,
                    Threshold, TACDenial, TACOnline, TACDefault, AcquierId, dDOL, tDOL, Version, RiskManData, OnlinePinSpt, ucECTSIFlg, ucECTSIVal, ucECTTLFlg,
                    ulECTTLVal, IfContactlessTransMoneyLimitExist, ContactlessTransMoneyLimit, IfTermDoCvmMoneyLimitExist, TermDoCvmMoneyLimit, IfContactlessOfflineTransMoneyLimitExist,
                    ContactlessOfflineTransMoneyLimit, TermLeastTransLimit, Capability, useTC, ExCapability, useATC);
        }

        // Parcel uses this when unparcelling arrays of this type, and every slot starts as null.
        @Override
        public PosEmvAppList[] newArray(int size) {
            return new PosEmvAppList[size];
        }
    };

    /**
     * Joins one "Name= value, " piece per field in the same order as the parcel layout. Array
     * fields go through PosUtils.bytesToHexString, while byte and int fields print in signed
     * decimal, so a byte holding 0xC0 shows as -64.
     */
    @Override
    public String toString() {
        String appName = "AppName= " + PosUtils.bytesToHexString(AppName) + ", ";
        String aid = "AID= " + PosUtils.bytesToHexString(AID) + ", ";
        String aidLen = "AidLen= " + AidLen + ", ";
        String selFlag = "SelFlag= " + SelFlag + ", ";
        String priority = "Priority= " + Priority + ", ";
        String targetPer = "TargetPer= " + TargetPer + ", ";
        String maxTargetPer = "MaxTargetPer= " + MaxTargetPer + ", ";
        String floorLimitCheck = "FloorLimitCheck= " + FloorLimitCheck + ", ";
        String randTransSel = "RandTransSel= " + RandTransSel + ", ";
        String velocityCheck = "VelocityCheck= " + VelocityCheck + ", ";
        String floorLimit = "FloorLimit= " + FloorLimit + ", ";
        String threshold = "Threshold= " + Threshold + ", ";
        String tACDenial = "TACDenial= " + PosUtils.bytesToHexString(TACDenial) + ", ";
        String tACOnline = "TACOnline= " + PosUtils.bytesToHexString(TACOnline) + ", ";
        String tACDefault = "TACDefault= " + PosUtils.bytesToHexString(TACDefault) + ", ";
        String acquierId = "AcquierId= " + PosUtils.bytesToHexString(AcquierId) + ", ";
        String dDOL1 = "dDOL= " + PosUtils.bytesToHexString(dDOL) + ", ";
        String tDOL1 = "tDOL= " + PosUtils.bytesToHexString(tDOL) + ", ";
        String version = "Version= " + PosUtils.bytesToHexString(Version) + ", ";
        String riskManData = "RiskManData= " + PosUtils.bytesToHexString(RiskManData) + ", ";
        String onlinePinSpt = "OnlinePinSpt= " + OnlinePinSpt + ", ";
        String ucECTSIFlg1 = "ucECTSIFlg= " + ucECTSIFlg + ", ";
        String ucECTSIVal1 = "ucECTSIVal= " + ucECTSIVal + ", ";
        String ucECTTLFlg1 = "ucECTTLFlg= " + ucECTTLFlg + ", ";
        String ulECTTLVal1 = "ulECTTLVal= " + ulECTTLVal + ", ";
        String ifContactlessTransMoneyLimitExist = "IfContactlessTransMoneyLimitExist= " + IfContactlessTransMoneyLimitExist + ", ";
        String contactlessTransMoneyLimit = "ContactlessTransMoneyLimit= " + ContactlessTransMoneyLimit + ", ";
        String ifTermDoCvmMoneyLimitExist = "IfTermDoCvmMoneyLimitExist= " + IfTermDoCvmMoneyLimitExist + ", ";
        String termDoCvmMoneyLimit = "TermDoCvmMoneyLimit= " + TermDoCvmMoneyLimit + ", ";
        String ifContactlessOfflineTransMoneyLimitExist = "IfContactlessOfflineTransMoneyLimitExist= " + IfContactlessOfflineTransMoneyLimitExist + ", ";
        String contactlessOfflineTransMoneyLimit = "ContactlessOfflineTransMoneyLimit= " + ContactlessOfflineTransMoneyLimit + ", ";
        // This piece has no trailing comma and space, so the Capability text follows its value
        // directly, giving for example "TermLeastTransLimit= 0Capability= ...".
        String termLeastTransLimit = "TermLeastTransLimit= " + TermLeastTransLimit;
        String capability = "Capability= " + PosUtils.bytesToHexString(Capability) + ", ";
        String useTC = "useTC= " + this.useTC + ", ";
        String exCapability = "ExCapability= " + PosUtils.bytesToHexString(ExCapability) + ", ";
        String useATC = "useATC= " + this.useATC;
        return "PosEmvAppList:" + appName + aid + aidLen + selFlag + priority + targetPer + maxTargetPer + floorLimitCheck + randTransSel + velocityCheck + floorLimit + threshold + tACDenial + tACOnline + tACDefault
                + acquierId + dDOL1 + tDOL1 + version + riskManData + onlinePinSpt + ucECTSIFlg1 + ucECTSIVal1 + ucECTTLFlg1 + ulECTTLVal1 + ifContactlessTransMoneyLimitExist + contactlessTransMoneyLimit
                + ifTermDoCvmMoneyLimitExist + termDoCvmMoneyLimit + ifContactlessOfflineTransMoneyLimitExist + contactlessOfflineTransMoneyLimit + termLeastTransLimit + capability + useTC + exCapability + useATC;
    }
}
