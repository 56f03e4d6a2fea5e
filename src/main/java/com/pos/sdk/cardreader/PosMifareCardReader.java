/*
 * Wraps a remote Mifare card-reader service reached through a Binder, forwarding each call to the
 * IPosMifareCardReaderImpl proxy and reporting failures as -1 or null. A local opened flag gates
 * the calls: open must return 0 before detect, auth, read, write, operate and the rest reach the
 * service, and a close that returns 0 clears the flag. The three ISO14443 raw helpers frame their
 * input into one byte command and send it through transmitRawCmd, so they share its checks. Short
 * overloads fill default arguments and delegate to the fullest form.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

public class PosMifareCardReader {

    /**
     * Each card type is a distinct bit, so several can be combined into one mask for open(int),
     * e.g. CLASSIC | DESFIRE = 0x02 | 0x08 = 0x0A; whether the service accepts a combined mask is
     * up to the service.
     */
    public static final int CARD_TYPE_NONE         = 0x00;
    public static final int CARD_TYPE_MIFARE_ULTRALIGHT = 0x01;
    public static final int CARD_TYPE_MIFARE_CLASSIC    = 0x02;
    public static final int CARD_TYPE_MIFARE_PLUS       = 0x04;
    public static final int CARD_TYPE_MIFARE_DESFIRE    = 0x08;

    /**
     * These are character codes, not small integers; detectEx(int) turns one into a one-character
     * string before sending it.
     */
    public static final int CARDREADER_DETECT_MODE_M    = 'M';
    public static final int CARDREADER_DETECT_MODE_X    = 'X';
    public static final int CARDREADER_DETECT_MODE_N    = 'N';

    // used to auth a M1 card block
    public static final int AUTH_KEY_TYPE_CLASSIC_A     = 'A'; // TYPE_A
    public static final int AUTH_KEY_TYPE_CLASSIC_B     = 'B'; // TYPE_B

    // used to operate a M1 card block
    public static final int OPERATE_BLK_TYPE_TRANSFER   = '>'; // transfer
    public static final int OPERATE_BLK_TYPE_ADD        = '+'; // add value
    public static final int OPERATE_BLK_TYPE_SUBSTRACT  = '-'; // sub value

    // used to auth a DES/ML card block
    public static final int AUTH_KEY_TYPE_TDES          = 'T'; // 3DES key
    public static final int AUTH_KEY_TYPE_AES           = 'S'; // AES key

    // used by transmitIso14443_3RawData: flags
    public static final int FLAG_ISO14443_3_RAW_TXCRC_EN_MASK   = 0x01; // tx crc enable
    public static final int FLAG_ISO14443_3_RAW_TXPAR_EN_MASK   = 0x02; // tx parity enable
    public static final int FLAG_ISO14443_3_RAW_TXREVEN_MASK    = 0x08; // tx is reverse-even, not normal-odd
    public static final int FLAG_ISO14443_3_RAW_TXODD_MASK      = 0x04; // tx is odd

    /**
     * Transmit options sit in the low four bits and receive options in the high four, so both fit
     * in the single flag byte that transmitIso14443_3RawData writes, e.g. TXCRC_EN | RXCRC_EN =
     * 0x11.
     */
    public static final int FLAG_ISO14443_3_RAW_RXCRC_EN_MASK   = 0x10; // rx crc enable
    public static final int FLAG_ISO14443_3_RAW_RXPAR_EN_MASK   = 0x20; // rx parity enable
    public static final int FLAG_ISO14443_3_RAW_RXODD_MASK      = 0x40; // rx is odd
    public static final int FLAG_ISO14443_3_RAW_RXEVEN_MASK     = 0x80; // rx is reverse-even, not normal-odd

    private static final String TAG = "PosMifareCardReader";

    /**
     * Stays null when the constructor is given a null binder, and then each public method except
     * the three raw helpers throws NullPointerException. The raw helpers reach that check through
     * transmitRawCmd once their own argument check passes.
     */
    private IPosMifareCardReaderImpl mCardReader;
    /**
     * Tracked only on this side: set when open returns 0 and cleared when close returns 0. The
     * service is never asked whether the device is really open.
     */
    private boolean mDeviceOpened;
    /**
     * One Binder is created per reader and handed to both open and close, so the service sees the
     * same token at both ends of a session.
     */
    private IBinder mCb;

    protected PosMifareCardReader(IBinder obj) {
        mCardReader = IPosMifareCardReaderImpl.Stub.asInterface(obj);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    public int open(){
        // With no mask given, only CARD_TYPE_MIFARE_CLASSIC is requested.
        return open(CARD_TYPE_MIFARE_CLASSIC);
    }

    public int open(int cardMask) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // A second open is refused here without contacting the service, so the session opened
        // first stays in place.
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.open(cardMask, mCb);
            // Only a return of exactly 0 marks the device open. If a RemoteException is thrown,
            // ret stays -1 and the flag is left as it was.
            mDeviceOpened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int detect() {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public PosCardReaderInfo getCardReaderInfo() {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
            return null;
        }

        try {
            return mCardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int transmitApdu(byte[] cmd, PosByteArray rsp) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.transmitApdu(cmd, rsp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int transmitRawCmd(byte[] cmd, PosByteArray rsp) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.transmitRawCmd(cmd, rsp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int auth(int keyType, int blockNo, byte[] key) {
        // Passes a null uid; the 4-argument form forwards uid unchanged, so the service decides
        // what null means.
        return auth(keyType, blockNo, key, null);
    }

    public int auth(int keyType, int blockNo, byte[] key, byte[] uid) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "auth:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.auth(keyType, blockNo, key, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int read(int blockNo, PosByteArray data) {
        // Defaults to index 0 and a length of 16 bytes.
        return read(0, blockNo, 16, data);
    }

    public int read(int blockNo, int len, PosByteArray data) {
        return read(0, blockNo, len, data);
    }

    public int read(int index, int blockNo, int len, PosByteArray data) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "read:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.read(index, blockNo, len, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int write(int blockNo, byte[] data) {
        return write(0, blockNo, data);
    }

    public int write(int index, int blockNo, byte[] data) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "write:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.write(index, blockNo, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int operate(int operateType, int srcBlock, int dstBlock, int value) {
        // The int value is turned into bytes by PosUtils.intToBytesLe and index defaults to 0, so
        // this ends up on the same path as the byte-array overload.
        return operate(operateType,0, srcBlock, dstBlock, PosUtils.intToBytesLe(value));
    }

    public int operate(int operateType, int srcBlock, int dstBlock, byte[] inBuf) {
        return operate(operateType,0, srcBlock, dstBlock, inBuf);
    }

    public int operate(int operateType, int index, int srcBlock, int dstBlock, byte[] inBuf) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "operate:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.operate(operateType, index, srcBlock, dstBlock, inBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int removeCard() {
        // -1 is forwarded unchanged for both timeout and slot; this class gives the sentinel no
        // meaning of its own.
        return removeCard(-1, -1);
    }

    public int removeCard(int timeoutsec) {
        return removeCard(timeoutsec, -1);
    }

    public int removeCard(int timeoutsec, int slotNo) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "removeCard:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.removeCard(timeoutsec, slotNo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int close() {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.close(mCb);
            // The flag is cleared only when the service returns 0. Any other result leaves the
            // reader marked open, so close can be called again instead of being refused as "not
            // opened".
            mDeviceOpened = (ret != 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int detectEx(int mode) {
        // The code is cast to a char and made into a one-character string, e.g.
        // CARDREADER_DETECT_MODE_M (77) becomes "M".
        return detectEx(String.valueOf((char) mode));
    }
    public int detectEx(String modeStr) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "detectEx:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.detectEx(modeStr);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setCardType(int cardType) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "setCardType:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.setCardType(cardType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int transmitIso14443_3RawCmd(byte[] cmd, PosByteArray rsp) {
        // The check runs before any framing. Its -1 looks the same to the caller as -1 from
        // transmitRawCmd or from the service.
        if (cmd == null || cmd.length < 1 || rsp == null) {
            PosLog.e(TAG, "transmitIso14443_3RawCmd:: invalid parameters!");
            return -1;
        }

        // header: first command byte, sub-command 0x91, two zero bytes, payload length
        byte[] rawCmd = new byte[cmd.length + 4];
        // cmd[0] stays first and the rest of cmd becomes the payload after a 5-byte header. The
        // buffer is therefore cmd.length + 4 bytes, e.g. a 3-byte cmd gives 7 bytes with rawCmd[4]
        // = 2 and cmd[1..2] at offsets 5 and 6.
        rawCmd[0] = cmd[0];
        rawCmd[1] = (byte)0x91;
        rawCmd[2] = (byte)0x00;
        rawCmd[3] = (byte)0x00;
        // Only the low eight bits of the payload length fit in this byte, e.g. 257 payload bytes
        // would store 0x01.
        rawCmd[4] = (byte)(cmd.length-1);
        System.arraycopy(cmd, 1, rawCmd, 5, cmd.length-1);
        // Sending through transmitRawCmd applies its null-stub and not-opened checks to this
        // frame.
        return this.transmitRawCmd(rawCmd, rsp);
    }

    public int transmitIso14443_3RawData(byte[] dataBuf, int rxFlag, int txKeepBits, PosByteArray rsp) {
        if (dataBuf == null || dataBuf.length < 1 || rsp == null) {
            PosLog.e(TAG, "transmitIso14443_3RawData:: invalid parameters!");
            return -1;
        }

        // header: zero byte, sub-command 0x92, flags, last bits, payload length
        byte[] rawCmd = new byte[dataBuf.length + 5];
        rawCmd[0] = (byte)0x00;
        rawCmd[1] = (byte)0x92;
        // rxFlag is written as one byte, so any FLAG_ISO14443_3_RAW_* masks it carries must
        // already be ORed together. txKeepBits also keeps only its low eight bits.
        rawCmd[2] = (byte)(rxFlag & 0xFF);
        rawCmd[3] = (byte)(txKeepBits & 0xFF);
        // Unlike the other two helpers, the whole dataBuf is payload and the header is a full 5
        // bytes. The frame is therefore dataBuf.length + 5 bytes, e.g. 2 data bytes give 7.
        rawCmd[4] = (byte)(dataBuf.length & 0xFF);
        System.arraycopy(dataBuf, 0, rawCmd, 5, dataBuf.length);
        return this.transmitRawCmd(rawCmd, rsp);
    }

    public int transmitIso14443_4RawCmd(byte[] cmd, PosByteArray rsp) {
        if (cmd == null || cmd.length < 1 || rsp == null) {
            PosLog.e(TAG, "transmitIso14443_4RawCmd:: invalid parameters!");
            return -1;
        }

        // header: first command byte, sub-command 0x90, two zero bytes, payload length
        byte[] rawCmd = new byte[cmd.length + 4];
        // Framed the same way as transmitIso14443_3RawCmd but with sub-command 0x90, e.g. a 4-byte
        // cmd gives 8 bytes with rawCmd[4] = 3.
        rawCmd[0] = cmd[0];
        rawCmd[1] = (byte)0x90;
        rawCmd[2] = (byte)0x00;
        rawCmd[3] = (byte)0x00;
        rawCmd[4] = (byte)((cmd.length-1) & 0xFF);
        System.arraycopy(cmd, 1, rawCmd, 5, cmd.length-1);
        return this.transmitRawCmd(rawCmd, rsp);
    }
}
