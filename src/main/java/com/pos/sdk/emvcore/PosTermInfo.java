/*
 * Holds a flat record of 32 public fields (25 single bytes, two ints and five byte arrays) and
 * moves it across Android Parcels. writeToParcel emits the fields in one fixed order.
 * readFromParcel refills an existing instance from that order, and CREATOR builds a new instance
 * from the same order through the full constructor. toString renders the same fields for logging,
 * hex-encoding the arrays through PosUtils. No method checks array lengths or byte values, so
 * whatever a caller sets is carried through unchanged.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

/**
 * Every field is public and mutable, so callers read and set values directly; the class adds no
 * getters, setters or validation.
 */
public class PosTermInfo implements Parcelable {
    /**
     * Single-byte values; writeToParcel stores each with writeByte, and the no-arg constructor
     * starts each at 0.
     */
    public byte bLanguage;
    public byte bBatchCapture;
    public byte bShowRandNum;
    public byte POSEntryMode;
    /**
     * Byte-array values; the no-arg constructor sizes these three at 6 bytes each, but nothing
     * enforces that length after construction or after unparceling.
     */
    public byte[] AmtNet;
    public byte[] AmtAuthBin;
    public byte[] AmtTrans;
    /**
     * Written and read with writeInt/readInt, unlike the byte fields around them, so a reader must
     * consume an int slot at this point in the sequence.
     */
    public int BatchTransNum;
    public int TransSeqCount;
    /**
     * Sized 6 and 2 bytes by the no-arg constructor; like the other arrays, these may be replaced
     * by arrays of any length, or by null, through the full constructor or readFromParcel.
     */
    public byte[] AuthorCode;
    public byte[] AuthRespCode;
    /**
     * Another run of single-byte values, 21 in all through RFU, each parceled with writeByte in
     * declaration order.
     */
    public byte bAppSelFlag;
    public byte bCardRefer;
    public byte bForcedOnline;
    public byte bBypassPIN;
    public byte bEquippedPINPAD;
    public byte bEnterAmtSamePAD;
    public byte bHolderConfirm;
    public byte bIssuerRefer;
    public byte bSurportAdvices;
    public byte bSurportTAC;
    public byte bExceptionFile;
    public byte bDefaultTDOL;
    public byte bDefaultDDOL;
    public byte MagFailtoIC;
    public byte bActionRequired;
    public byte bTransType;
    public byte bGetDataPIN;
    public byte bSurportPSESel;
    public byte bLimitCheckAmtAll;
    public byte bTermEcSpt;
    public byte RFU;

    /**
     * Builds an all-zero instance: every byte and int field is 0 and each array is a fresh
     * zero-filled array, so toString and writeToParcel start with non-null arrays to work on.
     */
    public PosTermInfo() {
        this.bLanguage = (byte)0;
        this.bBatchCapture = (byte)0;
        this.bShowRandNum = (byte)0;
        this.POSEntryMode = (byte)0;
        // This constructor is the only place sizes are set; a default instance parcels its arrays
        // as length-prefixed runs of 6, 6, 6, 6 and 2 bytes.
        this.AmtNet = new byte[6];
        this.AmtAuthBin = new byte[6];
        this.AmtTrans = new byte[6];
        this.BatchTransNum = 0;
        this.TransSeqCount = 0;
        this.AuthorCode = new byte[6];
        this.AuthRespCode = new byte[2];
        this.bAppSelFlag = (byte)0;
        this.bCardRefer = (byte)0;
        this.bForcedOnline = (byte)0;
        this.bBypassPIN = (byte)0;
        this.bEquippedPINPAD = (byte)0;
        this.bEnterAmtSamePAD = (byte)0;
        this.bHolderConfirm = (byte)0;
        this.bIssuerRefer = (byte)0;
        this.bSurportAdvices = (byte)0;
        this.bSurportTAC = (byte)0;
        this.bExceptionFile = (byte)0;
        this.bDefaultTDOL = (byte)0;
        this.bDefaultDDOL = (byte)0;
        this.MagFailtoIC = (byte)0;
        this.bActionRequired = (byte)0;
        this.bTransType = (byte)0;
        this.bGetDataPIN = (byte)0;
        this.bSurportPSESel = (byte)0;
        this.bLimitCheckAmtAll = (byte)0;
        this.bTermEcSpt = (byte)0;
        this.RFU = (byte)0;
    }

    /**
     * Stores every argument as given, in field order. The five arrays are kept by reference, so a
     * caller that later edits an array it passed in also changes this object. CREATOR relies on
     * this parameter order matching the order in which it reads from the Parcel.
     */
    public PosTermInfo(byte bLanguage, byte bBatchCapture, byte bShowRandNum, byte POSEntryMode, byte[] AmtNet,
                          byte[] AmtAuthBin, byte[] AmtTrans, int BatchTransNum, int TransSeqCount, byte[] AuthorCode,
                          byte[] AuthRespCode, byte bAppSelFlag, byte bCardRefer, byte bForcedOnline, byte bBypassPIN,
                          byte bEquippedPINPAD, byte bEnterAmtSamePAD, byte bHolderConfirm, byte bIssuerRefer,
                          byte bSurportAdvices, byte bSurportTAC, byte bExceptionFile, byte bDefaultTDOL, byte bDefaultDDOL,
                          byte MagFailtoIC, byte bActionRequired, byte bTransType, byte bGetDataPIN, byte bSurportPSESel,
                          byte bLimitCheckAmtAll, byte bTermEcSpt, byte RFU) {
        this.bLanguage = bLanguage;
        this.bBatchCapture = bBatchCapture;
        this.bShowRandNum = bShowRandNum;
        this.POSEntryMode = POSEntryMode;
        this.AmtNet = AmtNet;
        this.AmtAuthBin = AmtAuthBin;
        this.AmtTrans = AmtTrans;
        this.BatchTransNum = BatchTransNum;
        this.TransSeqCount = TransSeqCount;
        this.AuthorCode = AuthorCode;
        this.AuthRespCode = AuthRespCode;
        this.bAppSelFlag = bAppSelFlag;
        this.bCardRefer = bCardRefer;
        this.bForcedOnline = bForcedOnline;
        this.bBypassPIN = bBypassPIN;
        this.bEquippedPINPAD = bEquippedPINPAD;
        this.bEnterAmtSamePAD = bEnterAmtSamePAD;
        this.bHolderConfirm = bHolderConfirm;
        this.bIssuerRefer = bIssuerRefer;
        this.bSurportAdvices = bSurportAdvices;
        this.bSurportTAC = bSurportTAC;
        this.bExceptionFile = bExceptionFile;
        this.bDefaultTDOL = bDefaultTDOL;
        this.bDefaultDDOL = bDefaultDDOL;
        this.MagFailtoIC = MagFailtoIC;
        this.bActionRequired = bActionRequired;
        this.bTransType = bTransType;
        this.bGetDataPIN = bGetDataPIN;
        this.bSurportPSESel = bSurportPSESel;
        this.bLimitCheckAmtAll = bLimitCheckAmtAll;
        this.bTermEcSpt = bTermEcSpt;
        this.RFU = RFU;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel needs no special-object flag.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 32 fields in declaration order: four bytes, three arrays, two ints, two arrays,
     * then 21 bytes. Adding, removing or reordering a line here requires the same change in
     * readFromParcel and in CREATOR, or every later field will be read from the wrong position.
     * The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.bLanguage);
        dest.writeByte(this.bBatchCapture);
        dest.writeByte(this.bShowRandNum);
        dest.writeByte(this.POSEntryMode);
        // writeByteArray prefixes each array with its length, or -1 for null, so a 6-byte AmtNet
        // takes a length slot followed by its six bytes.
        dest.writeByteArray(this.AmtNet);
        dest.writeByteArray(this.AmtAuthBin);
        dest.writeByteArray(this.AmtTrans);
        dest.writeInt(this.BatchTransNum);
        dest.writeInt(this.TransSeqCount);
        dest.writeByteArray(this.AuthorCode);
        dest.writeByteArray(this.AuthRespCode);
        dest.writeByte(this.bAppSelFlag);
        dest.writeByte(this.bCardRefer);
        dest.writeByte(this.bForcedOnline);
        dest.writeByte(this.bBypassPIN);
        dest.writeByte(this.bEquippedPINPAD);
        dest.writeByte(this.bEnterAmtSamePAD);
        dest.writeByte(this.bHolderConfirm);
        dest.writeByte(this.bIssuerRefer);
        dest.writeByte(this.bSurportAdvices);
        dest.writeByte(this.bSurportTAC);
        dest.writeByte(this.bExceptionFile);
        dest.writeByte(this.bDefaultTDOL);
        dest.writeByte(this.bDefaultDDOL);
        dest.writeByte(this.MagFailtoIC);
        dest.writeByte(this.bActionRequired);
        dest.writeByte(this.bTransType);
        dest.writeByte(this.bGetDataPIN);
        dest.writeByte(this.bSurportPSESel);
        dest.writeByte(this.bLimitCheckAmtAll);
        dest.writeByte(this.bTermEcSpt);
        dest.writeByte(this.RFU);
    }

    /**
     * Refills this existing instance from a Parcel written by writeToParcel. Each array reference
     * is replaced with a newly created array rather than copied into the old one, so arrays
     * previously shared with a caller stop being linked. The read sequence must mirror
     * writeToParcel exactly.
     */
    public void readFromParcel(Parcel source) {
        this.bLanguage = source.readByte();
        this.bBatchCapture = source.readByte();
        this.bShowRandNum = source.readByte();
        this.POSEntryMode = source.readByte();
        // createByteArray reads the length prefix and allocates that many bytes, returning null
        // where a null array was written.
        this.AmtNet = source.createByteArray();
        this.AmtAuthBin = source.createByteArray();
        this.AmtTrans = source.createByteArray();
        // Two ints follow the three arrays here, matching the writeInt calls in writeToParcel.
        this.BatchTransNum = source.readInt();
        this.TransSeqCount = source.readInt();
        this.AuthorCode = source.createByteArray();
        this.AuthRespCode = source.createByteArray();
        this.bAppSelFlag = source.readByte();
        this.bCardRefer = source.readByte();
        this.bForcedOnline = source.readByte();
        this.bBypassPIN = source.readByte();
        this.bEquippedPINPAD = source.readByte();
        this.bEnterAmtSamePAD = source.readByte();
        this.bHolderConfirm = source.readByte();
        this.bIssuerRefer = source.readByte();
        this.bSurportAdvices = source.readByte();
        this.bSurportTAC = source.readByte();
        this.bExceptionFile = source.readByte();
        this.bDefaultTDOL = source.readByte();
        this.bDefaultDDOL = source.readByte();
        this.MagFailtoIC = source.readByte();
        this.bActionRequired = source.readByte();
        this.bTransType = source.readByte();
        this.bGetDataPIN = source.readByte();
        this.bSurportPSESel = source.readByte();
        this.bLimitCheckAmtAll = source.readByte();
        this.bTermEcSpt = source.readByte();
        this.RFU = source.readByte();
    }

    /**
     * Builds a one-line dump of all fields. Scalar bytes are concatenated as signed decimal, so a
     * stored 0x80 appears as -128, while arrays go through PosUtils.bytesToHexString.
     */
    public String toString() {
        String s1 = "bLanguage= " + bLanguage + ", ";
        String s2 = "bBatchCapture= " + bBatchCapture + ", ";
        String s3 = "bShowRandNum= " + bShowRandNum + ", ";
        String s4 = "POSEntryMode= " + POSEntryMode + ", ";
        String s5 = "AmtNet= " + PosUtils.bytesToHexString(AmtNet) + ", ";
        String s6 = "AmtAuthBin= " + PosUtils.bytesToHexString(AmtAuthBin) + ", ";
        String s7 = "AmtTrans= " + PosUtils.bytesToHexString(AmtTrans) + ", ";
        String s8 = "BatchTransNum= " + BatchTransNum + ", ";
        String s9 = "TransSeqCount= " + TransSeqCount + ", ";
        String s10 = "AuthorCode= " + PosUtils.bytesToHexString(AuthorCode);
        String s11 = "AuthRespCode= " + PosUtils.bytesToHexString(AuthRespCode);
        String s12 = "bAppSelFlag= " + bAppSelFlag + ", ";
        String s13 = "bCardRefer= " + bCardRefer + ", ";
        String s14 = "bForcedOnline= " + bForcedOnline + ", ";
        String s15 = "bBypassPIN= " + bBypassPIN + ", ";
        String s16 = "bEquippedPINPAD= " + bEquippedPINPAD + ", ";
        String s17 = "bEnterAmtSamePAD= " + bEnterAmtSamePAD + ", ";
        String s18 = "bHolderConfirm= " + bHolderConfirm + ", ";
        String s19 = "bIssuerRefer= " + bIssuerRefer + ", ";
        String s20 = "bSurportAdvices= " + bSurportAdvices + ", ";
        String s21 = "bSurportTAC= " + bSurportTAC + ", ";
        String s22 = "bExceptionFile= " + bExceptionFile + ", ";
        String s23 = "bDefaultTDOL= " + bDefaultTDOL + ", ";
        String s24 = "bDefaultDDOL= " + bDefaultDDOL + ", ";
        String s25 = "MagFailtoIC= " + MagFailtoIC + ", ";
        String s26 = "bActionRequired= " + bActionRequired + ", ";
        String s27 = "bTransType= " + bTransType + ", ";
        String s28 = "bGetDataPIN= " + bGetDataPIN + ", ";
        String s29 = "bSurportPSESel= " + bSurportPSESel + ", ";
        String s30 = "bLimitCheckAmtAll= " + bLimitCheckAmtAll + ", ";
        String s31 = "bTermEcSpt= " + bTermEcSpt + ", ";
        String s32 = "RFU= " + RFU;

        // Joins the 32 pieces in field order after the class-name prefix.
        return "PosTermInfo:" + s1 + s2 + s3 + s4 + s5 + s6 + s7
                + s8 + s9 + s10 + s11 + s12 + s13 + s14 + s15 + s16 + s17
                + s18 + s19 + s20 + s21 + s22 + s23 + s24 + s25 + s26 + s27
                + s28 + s29 + s30 + s31 + s32;
    }

    /**
     * Parcelable factory that Android looks up by the name CREATOR. It reads the same 32-field
     * sequence as readFromParcel into locals and hands them to the full constructor, so the read
     * order, the constructor's parameter order and writeToParcel's write order must all agree.
     */
    public static final Creator<PosTermInfo> CREATOR = new Creator<PosTermInfo>() {
        public PosTermInfo createFromParcel(Parcel source) {
            byte bLanguage = source.readByte();
            byte bBatchCapture = source.readByte();
            byte bShowRandNum = source.readByte();
            byte POSEntryMode = source.readByte();
            byte[] AmtNet = source.createByteArray();
            byte[] AmtAuthBin = source.createByteArray();
            byte[] AmtTrans = source.createByteArray();
            int BatchTransNum = source.readInt();
            int TransSeqCount = source.readInt();
            byte[] AuthorCode = source.createByteArray();
            byte[] AuthRespCode = source.createByteArray();
            byte bAppSelFlag = source.readByte();
            byte bCardRefer = source.readByte();
            byte bForcedOnline = source.readByte();
            byte bBypassPIN = source.readByte();
            byte bEquippedPINPAD = source.readByte();
            byte bEnterAmtSamePAD = source.readByte();
            byte bHolderConfirm = source.readByte();
            byte bIssuerRefer = source.readByte();
            byte bSurportAdvices = source.readByte();
            byte bSurportTAC = source.readByte();
            byte bExceptionFile = source.readByte();
            byte bDefaultTDOL = source.readByte();
            byte bDefaultDDOL = source.readByte();
            byte MagFailtoIC = source.readByte();
            byte bActionRequired = source.readByte();
            byte bTransType = source.readByte();
            byte bGetDataPIN = source.readByte();
            byte bSurportPSESel = source.readByte();
            byte bLimitCheckAmtAll = source.readByte();
            byte bTermEcSpt = source.readByte();
            byte RFU = source.readByte();

            // Arrays from createByteArray pass straight to the constructor, which keeps them by
            // reference, so the new object holds the freshly read arrays.
            return new PosTermInfo(bLanguage, bBatchCapture, bShowRandNum, POSEntryMode,
                    AmtNet, AmtAuthBin, AmtTrans, BatchTransNum, TransSeqCount,
                    AuthorCode, AuthRespCode, bAppSelFlag, bCardRefer, bForcedOnline,
                    bBypassPIN, bEquippedPINPAD, bEnterAmtSamePAD, bHolderConfirm,
                    bIssuerRefer, bSurportAdvices, bSurportTAC, bExceptionFile,
                    bDefaultTDOL, bDefaultDDOL, MagFailtoIC, bActionRequired,
                    bTransType, bGetDataPIN, bSurportPSESel, bLimitCheckAmtAll,
                    bTermEcSpt, RFU);
        }

        // Allocates a typed array of null slots for Parcel code that unmarshals arrays of this
        // type; size is used as given.
        public PosTermInfo[] newArray(int size) {
            return new PosTermInfo[size];
        }
    };
}
