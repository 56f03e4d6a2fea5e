/*
 * Wraps a binder connection to a memory-card reader service and forwards card operations to it.
 * Every operation has short overloads that fill in the stored card type and zero zone and flag
 * values, and each ends in one full-parameter method that makes the remote call. Instances track
 * whether the reader was opened through them. open must succeed before read, write, verify,
 * update, pac or transmitRawCmd, which otherwise return -1 without calling the service. A
 * RemoteException is printed and the call returns its default of -1, or false.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;

/**
 * Each public method that reaches the service first throws NullPointerException when the proxy is
 * null, before any open check is made.
 */
public class PosMemoryCardReader {

    /**
     * Card type codes, sent as the type argument of open and of the full overloads; the default
     * type of a new instance is SLE4442 (0x0007).
     */
    public static final int MEMORY_CARD_TYPE_UNKNOW     = 0x0000;   /**< Unknow Memory Card */
    public static final int MEMORY_CARD_TYPE_AT88SC101  = 0x0001;   /**< AT88SC101 */
    public static final int MEMORY_CARD_TYPE_AT88SC102  = 0x0002;   /**< AT88SC102 */
    public static final int MEMORY_CARD_TYPE_AT88SC1604 = 0x0003;   /**< AT88SC1604 */
    public static final int MEMORY_CARD_TYPE_AT88SC153  = 0x0004;   /**< AT88SC153 */
    public static final int MEMORY_CARD_TYPE_AT88SC1608 = 0x0005;   /**< AT88SC1608 */
    public static final int MEMORY_CARD_TYPE_SLE4428    = 0x0006;   /**< SLE4428 */
    public static final int MEMORY_CARD_TYPE_SLE4442    = 0x0007;   /**< SLE4442 */

    /*
     * I2C memory card ATMEL 24Cxx series
     */
    public static final int MEMORY_CARD_TYPE_AT24C01    = 0x0010;   /**< AT24C01 */
    /**
     * The 24Cxx codes begin at 0x0010 and do not continue the 0x0000 to 0x0007 range above, so the
     * type codes are not contiguous.
     */
    public static final int MEMORY_CARD_TYPE_AT24C02    = 0x0011;   /**< AT24C02 */
    public static final int MEMORY_CARD_TYPE_AT24C04    = 0x0012;   /**< AT24C04 */
    public static final int MEMORY_CARD_TYPE_AT24C08    = 0x0013;   /**< AT24C08 */
    public static final int MEMORY_CARD_TYPE_AT24C16    = 0x0014;   /**< AT24C16 */
    public static final int MEMORY_CARD_TYPE_AT24C32    = 0x0015;   /**< AT24C32 */
    public static final int MEMORY_CARD_TYPE_AT24C64    = 0x0016;   /**< AT24C64 */
    public static final int MEMORY_CARD_TYPE_AT24C128   = 0x0017;   /**< AT24C128 */
    public static final int MEMORY_CARD_TYPE_AT24C256   = 0x0018;   /**< AT24C256 */
    public static final int MEMORY_CARD_TYPE_AT24C512   = 0x0019;   /**< AT24C512 */

    /*
     * Zone type of AT88SC101
     */
    public static final int AT88SC101_ZONE_TYPE_FZ    = 0x00;       /**< Floating Zone(FZ)  */
    /**
     * Zone codes are numbered separately for each chip, so a number names a different zone per
     * card type: 0x01 is IZ here but UZ1 for AT88SC153 and PZ for SLE4442.
     */
    public static final int AT88SC101_ZONE_TYPE_IZ    = 0x01;       /**< Issuer Zone(IZ) */
    public static final int AT88SC101_ZONE_TYPE_SC    = 0x02;       /**< Security Code(SC) */
    public static final int AT88SC101_ZONE_TYPE_SCAC  = 0x03;       /**< Security Code Access Condition(SCAC) */
    public static final int AT88SC101_ZONE_TYPE_CPZ   = 0x04;       /**< Crypto Protection Zone(CPZ) */
    public static final int AT88SC101_ZONE_TYPE_AZ1   = 0x05;       /**< User Application Zone 1(AZ1) */
    public static final int AT88SC101_ZONE_TYPE_EZ1   = 0x06;       /**< User Application Zone 1 Encryption Codes(EZ1) */
    public static final int AT88SC101_ZONE_TYPE_EC    = 0x07;       /**< Encryption Codes(EC) */
    public static final int AT88SC101_ZONE_TYPE_MTZ   = 0x08;       /**< Issuer Related Data(MTZ) */

    /**
     * LSB-first and MSB-first choices for this chip; 0x00, the value the short overloads send as
     * specFlag, equals the LSB entry.
     */
    public static final int AT88SC101_SP_FLAG_LSB     = 0x00;       //LSB first
    public static final int AT88SC101_SP_FLAG_MSB     = 0x01;       //MSB first

    public static final int AT88SC101_OP_FLAG_SL1     = 0x00;       //SLE1
    public static final int AT88SC101_OP_FLAG_SL2     = 0x01;       //SLE2

    /*
     * Zone type of AT88SC102
     */
    public static final int AT88SC102_ZONE_TYPE_FZ    = 0x00;       /**< Floating Zone(FZ) */
    public static final int AT88SC102_ZONE_TYPE_IZ    = 0x01;       /**< Issuer Zone(IZ) */
    public static final int AT88SC102_ZONE_TYPE_SC    = 0x02;       /**< Security Code(SC) */
    public static final int AT88SC102_ZONE_TYPE_SCAC  = 0x03;       /**< Security Code Access Condition(SCAC) */
    public static final int AT88SC102_ZONE_TYPE_CPZ   = 0x04;       /**< Crypto Protection Zone(CPZ) */
    public static final int AT88SC102_ZONE_TYPE_AZ1   = 0x05;       /**< User Application Zone 1(AZ1) */
    public static final int AT88SC102_ZONE_TYPE_EZ1   = 0x06;       /**< User Application Zone 1 Encryption Codes(EZ1) */
    public static final int AT88SC102_ZONE_TYPE_AZ2   = 0x07;       /**< User Application Zone 2(AZ2) */
    public static final int AT88SC102_ZONE_TYPE_EZ2   = 0x08;       /**< User Application Zone 2 Encryption Codes(EZ2) */
    public static final int AT88SC102_ZONE_TYPE_EC    = 0x09;       /**< Encryption Codes(EC) */
    public static final int AT88SC102_ZONE_TYPE_MTZ   = 0x0A;       /**< Issuer Related Data(MTZ) */

    public static final int AT88SC102_SP_FLAG_LSB     = 0x00;       //LSB first
    public static final int AT88SC102_SP_FLAG_MSB     = 0x01;       //MSB first

    public static final int AT88SC102_OP_FLAG_SL1     = 0x00;       //SLE1
    public static final int AT88SC102_OP_FLAG_SL2     = 0x01;       //SLE2

    /*
     * Zone type of AT88SC153
     */
    public static final int AT88SC153_ZONE_TYPE_UZ0   = 0x00;       //User Zone 0
    public static final int AT88SC153_ZONE_TYPE_UZ1   = 0x01;       //User Zone 1
    public static final int AT88SC153_ZONE_TYPE_UZ2   = 0x02;       //User Zone 2
    public static final int AT88SC153_ZONE_TYPE_CZ    = 0x03;       //Control Zone
    public static final int AT88SC153_ZONE_TYPE_AZ    = 0x04;       //Application Zone
    public static final int AT88SC153_ZONE_TYPE_FZ    = 0x05;       //Fab Zone

    public static final int AT88SC153_OP_FLAG_PW_R    = 0x00;       //Enable Password Read Actions
    public static final int AT88SC153_OP_FLAG_PW_W    = 0x01;       //Enable Password Write Actions

    /*
     * Zone type of AT88SC1604
     */
    public static final int AT88SC1604_ZONE_TYPE_FZ   = 0x00;       //Floating Zone
    public static final int AT88SC1604_ZONE_TYPE_IZ   = 0X01;       //Issuer Zone
    public static final int AT88SC1604_ZONE_TYPE_SC   = 0X02;       //Security Code Zone
    public static final int AT88SC1604_ZONE_TYPE_SCAC = 0x03;       //Security Code Access Condition Zone
    public static final int AT88SC1604_ZONE_TYPE_CPZ  = 0x04;       //Crypto Protection Zone
    public static final int AT88SC1604_ZONE_TYPE_SC1  = 0X05;       //Secret Code 1
    public static final int AT88SC1604_ZONE_TYPE_S1AC = 0X06;       //Secret Code 1 Access Condition
    /**
     * These codes are not in declaration order: for zone 1 the values run EZ1 = 0x07, E1AC = 0x08,
     * AZ1 = 0x09, and zones 2 to 4 follow the same pattern at steps of four (SC2 = 0x0A, EZ2 =
     * 0x0B, ..., AZ4 = 0x15).
     */
    public static final int AT88SC1604_ZONE_TYPE_AZ1  = 0X09;       //Application Zone 1
    public static final int AT88SC1604_ZONE_TYPE_E1AC = 0X08;       //Encryption Code Access Condition For Application Zone 1
    public static final int AT88SC1604_ZONE_TYPE_EZ1  = 0X07;       //Encryption Code For Application Zone 1
    public static final int AT88SC1604_ZONE_TYPE_SC2  = 0X0A;       //Secret Code 2
    public static final int AT88SC1604_ZONE_TYPE_AZ2  = 0X0D;       //Application Zone 2
    public static final int AT88SC1604_ZONE_TYPE_E2AC = 0X0C;       //Encryption Code Access Condition For Application Zone 2
    public static final int AT88SC1604_ZONE_TYPE_EZ2  = 0X0B;       //Encryption Code For Application Zone 2
    public static final int AT88SC1604_ZONE_TYPE_SC3  = 0X0E;       //Secret Code 3
    public static final int AT88SC1604_ZONE_TYPE_AZ3  = 0X11;       //Application Zone 3
    public static final int AT88SC1604_ZONE_TYPE_E3AC = 0X10;       //Encryption Code Access Condition For Application Zone 3
    public static final int AT88SC1604_ZONE_TYPE_EZ3  = 0X0F;       //Encryption Code For Application Zone 3
    public static final int AT88SC1604_ZONE_TYPE_SC4  = 0X12;       //Secret Code 4
    public static final int AT88SC1604_ZONE_TYPE_AZ4  = 0X15;       //Application Zone 4
    public static final int AT88SC1604_ZONE_TYPE_E4AC = 0X14;       //Encryption Code Access Condition For Application Zone 4
    public static final int AT88SC1604_ZONE_TYPE_EZ4  = 0X13;       //Encryption Code For Application Zone 4
    public static final int AT88SC1604_ZONE_TYPE_MTZ  = 0X16;       //Manufacturer Transport Zone

    public static final int AT88SC1604_SP_FLAG_LSB    = 0x00;       //LSB first
    public static final int AT88SC1604_SP_FLAG_MSB    = 0x01;       //MSB first

    public static final int AT88SC1604_OP_FLAG_SL1    = 0x00;       //SLE1
    public static final int AT88SC1604_OP_FLAG_SL2    = 0x01;       //SLE2

    /*
     * Zone type of AT88SC1608
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ0  = 0x00;       //User Zone 0
    public static final int AT88SC1608_ZONE_TYPE_UZ1  = 0x01;       //User Zone 1
    public static final int AT88SC1608_ZONE_TYPE_UZ2  = 0x02;       //User Zone 2
    public static final int AT88SC1608_ZONE_TYPE_UZ3  = 0x03;       //User Zone 3
    public static final int AT88SC1608_ZONE_TYPE_UZ4  = 0x04;       //User Zone 4
    public static final int AT88SC1608_ZONE_TYPE_UZ5  = 0x05;       //User Zone 5
    public static final int AT88SC1608_ZONE_TYPE_UZ6  = 0x06;       //User Zone 6
    public static final int AT88SC1608_ZONE_TYPE_UZ7  = 0x07;       //User Zone 7
    public static final int AT88SC1608_ZONE_TYPE_CZ   = 0x08;       //Control Zone
    public static final int AT88SC1608_ZONE_TYPE_AZ   = 0x09;       //Authentication Zone
    public static final int AT88SC1608_ZONE_TYPE_FZ   = 0x0A;       //Factor Zone

    public static final int AT88SC1608_OP_FLAG_PW_R   = 0x00;       //Enable Password Read Actions
    public static final int AT88SC1608_OP_FLAG_PW_W   = 0x01;       //Enable Password Write Actions

    /*
     * Zone type of SLE4442
     */
    public static final int SLE4442_ZONE_TYPE_MZ      = 0x00;       //Memory Zone
    public static final int SLE4442_ZONE_TYPE_PZ      = 0x01;       //Protection Zone
    public static final int SLE4442_ZONE_TYPE_SZ      = 0x02;       //Security Zone

    /*
     * Operation flag of SLE4428
     */
    public static final int SLE4428_OP_FLAG_RW        = 0x01;       //Read ro write data of main memory
    /**
     * These flags start at 0x01, so the short overloads that pass 0 as opFlag match neither of
     * them.
     */
    public static final int SLE4428_OP_FLAG_RW_WITH_BP= 0x02;       //Read ro write data of main memory with built-in bit-protection mechanism

    /**
     * Log tag used by PosLog when an operation is refused because of the open state.
     */
    private static final String TAG = "PosMemoryCardReader";

    /**
     * Proxy from IPosMemoryCardReaderImpl.Stub.asInterface; with the standard generated stub it is
     * null when the binder passed in was null.
     */
    private IPosMemoryCardReaderImpl mCardReader;
    /**
     * Type used by every overload without a type argument; open replaces it with the type it
     * opened on success.
     */
    private int mCardType;
    /**
     * Set only by this instance's open and close results, so it reflects this object's calls, not
     * the reader's real state.
     */
    private boolean mDeviceOpened = false;
    /**
     * Binder token created once per instance and passed to the service by open and by close, so
     * both calls hand over the same object.
     */
    private IBinder mCb;

    /**
     * Not public, so instances come from code in the same package or a subclass that already holds
     * the reader binder.
     */
    protected PosMemoryCardReader(IBinder cr) {
        mCardReader = IPosMemoryCardReaderImpl.Stub.asInterface(cr);
        mCardType = MEMORY_CARD_TYPE_SLE4442;
        mDeviceOpened = false;
        mCb = new Binder();
    }

    /**
     * Needs no open; returns -1 if the remote call fails.
     */
    public int getSupportCardType() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        int cardType = -1;
        try {
            cardType = mCardReader.getSupportCardType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return cardType;
    }

    /**
     * Needs no open; returns false if the remote call fails.
     */
    public boolean isSupportCardType(int cardType) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        boolean isSupported = false;
        try {
            isSupported = mCardReader.isSupportCardType(cardType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSupported;
    }

    /**
     * Changing the type while opened does not reopen the reader, but later short overloads send
     * the new type with their calls.
     */
    public synchronized void setCardType(int type) {
        mCardType = type;
    }

    /**
     * Opens with the stored type and no extra data.
     */
    public int open() {
        return open(mCardType, null);
    }

    public int open(PosByteArray posByteArray) {
        return open(mCardType, posByteArray);
    }

    /**
     * Returns the service result, 0 meaning success; a local -1 means it was already opened or the
     * remote call threw.
     */
    public int open(int type, PosByteArray posByteArray) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // A second open is refused without contacting the service, even when the type differs;
        // close must succeed first.
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            //NOTE: the type must be known before open the device
            ret = mCardReader.open(type, posByteArray, mCb);
            // Any nonzero result leaves the flag false, so a failed open can be retried.
            mDeviceOpened = ret == 0;
            if (mDeviceOpened) {
                // Example: open(MEMORY_CARD_TYPE_AT24C02, null) returning 0 stores 0x0011, so a
                // later read(addr, len, buf) sends type 0x0011.
                mCardType = type;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Needs a successful open; passes the same token given to open.
     */
    public int close() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.close(mCb);
            // The flag stays true when close returns nonzero, or when it throws, so close can be
            // called again and open stays refused.
            mDeviceOpened = ret != 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Zone, opFlag and specFlag are all sent as 0, which for SLE4442 is the Memory Zone.
     */
    public int read(int addr, int len, PosByteArray posByteArray) {
        return read(mCardType, 0, addr, len, 0, 0, posByteArray);
    }

    /**
     * Sends 0 as opFlag and specFlag.
     */
    public int read(int zone, int addr, int len, PosByteArray posByteArray) {
        return read(mCardType, zone, addr, len, 0, 0, posByteArray);
    }

    /**
     * Uses the stored type with the caller's zone and flags.
     */
    public int read(int zone, int addr, int len, int opFlag, int specFlag, PosByteArray posByteArray) {
        return read(mCardType, zone, addr, len, opFlag, specFlag, posByteArray);
    }

    /**
     * The buffer object is handed to the service for the read data; the return value is passed
     * back unchanged unless the call is refused or throws.
     */
    public int read(int type, int zone, int addr, int len, int opFlag, int specFlag, PosByteArray posByteArray) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "read:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.read(type, zone, addr, len, opFlag, specFlag, posByteArray);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sends zone, opFlag and specFlag as 0 with the stored type.
     */
    public int write(int addr, byte[] data) {
        return write(mCardType, 0, addr, 0, 0, data);
    }

    /**
     * Sends 0 as opFlag and specFlag.
     */
    public int write(int zone, int addr, byte[] data) {
        return write(mCardType, zone, addr, 0, 0, data);
    }

    public int write(int zone, int addr, int opFlag, int specFlag, byte[] data) {
        return write(mCardType, zone, addr, opFlag, specFlag, data);
    }

    /**
     * Refuses with -1 before open; data goes to the service as given, with no length or address
     * check here.
     */
    public int write(int type, int zone, int addr, int opFlag, int specFlag, byte[] data) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "write:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.write(type, zone, addr, opFlag, specFlag, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sends zone, opFlag and specFlag as 0, so the card-specific defaults are whatever zero means
     * for the stored type.
     */
    public int verify(byte[] data) {
        return verify(mCardType, 0, 0, 0, data);
    }

    public int verify(int zone, byte[] data) {
        return verify(mCardType, zone, 0, 0, data);
    }

    /**
     * Uses the stored type with the caller's zone and flags.
     */
    public int verify(int zone, int opFlag, int specFlag, byte[] data) {
        return verify(mCardType, zone, opFlag, specFlag, data);
    }

    /**
     * Same open check and error handling as read and write; the service result is returned as is.
     */
    public int verify(int type, int zone, int opFlag, int specFlag, byte[] data) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "verify:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.verify(type, zone, opFlag, specFlag, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sends zone, opFlag and specFlag as 0 with the stored type.
     */
    public int update(byte[] data) {
        return update(mCardType, 0, 0, 0, data);
    }

    public int update(int zone, byte[] data) {
        return update(mCardType, zone, 0, 0, data);
    }

    /**
     * Uses the stored type with the caller's zone and flags.
     */
    public int update(int zone, int opFlag, int specFlag, byte[] data) {
        return update(mCardType, zone, opFlag, specFlag, data);
    }

    /**
     * Refuses with -1 before open; otherwise returns whatever the service reports.
     */
    public int update(int type, int zone, int opFlag, int specFlag, byte[] data) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "update:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.update(type, zone, opFlag, specFlag, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sends zone, opFlag and specFlag as 0; the result buffer is passed to the service to be
     * filled.
     */
    public int pac(PosByteArray posByteArray) {
        return pac(mCardType, 0, 0, 0, posByteArray);
    }

    public int pac(int zone, PosByteArray posByteArray) {
        return pac(mCardType, zone, 0, 0, posByteArray);
    }

    /**
     * Uses the stored type with the caller's zone and flags.
     */
    public int pac(int zone, int opFlag, int specFlag, PosByteArray posByteArray) {
        return pac(mCardType, zone, opFlag, specFlag, posByteArray);
    }

    /**
     * Same open check and error handling as the other full overloads.
     */
    public int pac(int type, int zone, int opFlag, int specFlag, PosByteArray posByteArray) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "pac:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.pac(type, zone, opFlag, specFlag, posByteArray);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Has no open check, so it can be called before open or after close; -1 means the remote call
     * failed.
     */
    public int status() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        int ret = -1;
        try {
            ret = mCardReader.status();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sends no type, so the stored card type is not passed along; cmdApdu goes to the service as
     * given and the response is placed in rspApdu.
     */
    public int transmitRawCmd(byte[] cmdApdu, PosByteArray rspApdu) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.transmitRawCmd(cmdApdu, rspApdu);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
