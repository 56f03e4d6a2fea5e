/*
 * Wraps a remote contactless card-reader service behind the IPosPiccCardReaderImpl Binder proxy. A
 * session opens with a per-instance Binder token, then detects a card, exchanges APDUs or raw
 * commands, queries the current operation, waits for card removal, and closes with the same token.
 * Every call other than open first checks a local opened flag, logs and returns -1 or null when it
 * is unset, and reports a RemoteException the same way after printing it.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;

public class PosPiccCardReader {

    public static final int CARDREADER_DETECT_MODE_ISO14443 = 0; // all ISO14443_A/ISO14443_B picc card
    public static final int CARDREADER_DETECT_MODE_EMV = 1;
    public static final int CARDREADER_DETECT_MODE_A = 'A'; // only ISO14443_A picc card
    public static final int CARDREADER_DETECT_MODE_B = 'B'; // only ISO14443_B picc card

    private static final String TAG = "PosPiccCardReader";

    /**
     * Null when the constructor gets a null binder, and then every public method here throws
     * NullPointerException instead of returning -1.
     */
    private IPosPiccCardReaderImpl mCardReader;
    private boolean mDeviceOpened;
    /**
     * This same Binder instance goes to both open and close, so the service sees one token for the
     * whole session.
     */
    private IBinder mCb;

    protected PosPiccCardReader(IBinder obj) {
        mCardReader = IPosPiccCardReaderImpl.Stub.asInterface(obj);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    public int open() {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // A repeated open is refused locally without calling the service.
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.open(mCb);
            // Only a return of 0 counts as opened. After a RemoteException, ret stays -1 and the
            // flag does not change.
            mDeviceOpened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int detect() {
        // A null mode string is forwarded unchanged, so the service decides which cards a plain
        // detect looks for.
        return detect(null);
    }

    public int detect(String cardDetectModel) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.detect(cardDetectModel);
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

    public int transmitApdu(byte[] apdu_command, PosByteArray apdu_response, PosByteArray sw) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }

        try {
            // The command and both result holders go to the service as given. Nothing here checks
            // them for null or sizes them.
            return mCardReader.transmitApdu(apdu_command, apdu_response, sw);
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

    public int getCurrentOperation() {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "getCurrentOperation:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.getCurrentOperation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int removeCard() {
        // -1 for timeout and slot is passed through unchanged for the service to interpret.
        return removeCard(-1, -1);
    }

    public int removeCard(int timeoutsec) {
        return removeCard(timeoutsec, -1);
    }

    /**
     * remove the picc card from the reader
     */
    public int removeCard(int timeoutsec, int _slot) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "removeCard:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.removeCard(timeoutsec, _slot);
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
            // Cleared only on a 0 result. A failed close keeps the reader marked open, so close
            // can be tried again.
            mDeviceOpened = (ret != 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
