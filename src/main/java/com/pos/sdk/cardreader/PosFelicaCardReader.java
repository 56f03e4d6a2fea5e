/*
 * Wraps the FeliCa reader binder handed out by PosCardReaderManager. Calls follow a fixed order:
 * open must return 0 before any other method works, and close must return 0 before open can be
 * called again. mDeviceOpened tracks this locally, and every method checks it and returns -1 or
 * null, without contacting the service, when the state is wrong. Each method forwards its
 * arguments unchanged to the remote interface and turns a RemoteException into -1 or null. The
 * nested Parameters class stores typed settings under string keys; setParameters sends them
 * flattened and getParameters parses them back.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosParameters;

import java.util.List;

public class PosFelicaCardReader {
    private static final String TAG = "PosFelicaCardReader";
    /**
     * Null only if asInterface got a null binder. In that case every public method throws
     * NullPointerException rather than returning an error code.
     */
    private IPosFelicaCardReaderImpl mCardReader;
    /**
     * Local record of whether open succeeded. It is set only by open and close here and is never
     * read back from the service.
     */
    private boolean mDeviceOpened;
    /**
     * One token object per wrapper, passed to both open and close so the service receives the same
     * binder on both calls.
     */
    private IBinder mCb;
    protected PosFelicaCardReader(IBinder b) {
        //请注意，mCardReader定义的是aidl文件中的接口名
        mCardReader = IPosFelicaCardReaderImpl.Stub.asInterface(b);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    public final static int FELICA_ID_SIZE = 8;
    public final static int FELICA_PM_SIZE = 8;
    public final static int FELICA_CNT_SIZE = 1;
    public final static int FELICA_SFLAG_SIZE = 1;
    public final static int FELICA_CODE_SIZE = 1;
    public final static int FELICA_BLKN_SIZE_S = 2;
    public final static int FELICA_BLKN_SIZE_L = 3;
    public final static int FELICA_SYS_CODE_SIZE = 2;
    public final static int FELICA_REQ_DATA_SIZE = 2;

    public final static int FELICA_NODE_SIZE = 2;
    public final static int FELICA_BLOCK_SIZE = 16;

    /**
     * Returns -1 without a remote call if already opened. The flag becomes true only when the
     * service returns 0. A nonzero result or a RemoteException leaves it false, and the exception
     * case returns -1.
     */
    public int open() {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.open(mCb);
            mDeviceOpened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * params is flattened into one string before sending, so a null params throws
     * NullPointerException here.
     */
    public int setParameters(Parameters params) {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "setParameters:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.setParameters(params.flatten());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Builds a fresh Parameters from the service's flattened string on each call. Changes to the
     * returned object reach the reader only when it is passed back to setParameters.
     */
    public Parameters getParameters() {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "getParameters:: device is not opened!");
            return null;
        }

        try {
            Parameters p = new Parameters();
            String s = mCardReader.getParameters();
            p.unflatten(s);
            return p;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same as detect(0).
     */
    public int detect() {
        return detect(0);
    }

    /**
     * Fills in a fixed two-byte system code of 0xFF 0xFF and a request value of 0x01, and passes
     * rsvd through as the time slot, so detect() sends time slot 0.
     */
    public int detect(int rsvd) {
        byte[] systemCode = new byte[]{(byte)0xFF, (byte)0xFF};
        int systemCodeReq = 0x01;
        int timeSlot = rsvd;
        return detect(systemCode, systemCodeReq, timeSlot);
    }

    /**
     * Returns the service result as is. -1 is also used locally for "not opened" and for a
     * RemoteException, so a caller seeing -1 cannot tell those cases apart from a service-side -1.
     */
    public int detect(byte[] systemCode, int systemCodeReq, int timeSlot) {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.detect(systemCode, systemCodeReq, timeSlot);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public PosCardReaderInfo getCardReaderInfo() {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
            return null;
        }

        try {
            return mCardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Like the other card commands below, this passes its arguments straight to the service. The
     * FELICA_*_SIZE constants above are not checked against idm or the list entries anywhere in
     * this class.
     */
    public int requestService(byte[] idm, List<byte[]> nodeCode, PosByteArray response) {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "requestService:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.requestService(idm, nodeCode, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public int readNoSecure(byte[] idm, List<byte[]> service, List<byte[]> block, PosByteArray response) {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "readNoSecure:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.readNoSecure(idm, service, block, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * service, block and blockData are sent as separate lists; this class does not check that
     * their lengths match.
     */
    public int writeNoSecure(byte[] idm, List<byte[]> service, List<byte[]> block, List<byte[]> blockData, PosByteArray response) {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "writeNoSecure:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.writeNoSecure(idm, service, block, blockData, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * transmitCmd and transmitRawCmd differ in this class only in the remote method they call;
     * state checks and error handling are identical.
     */
    public int transmitCmd(byte[] rawCmd, PosByteArray response) {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitCmd:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.transmitCmd(rawCmd, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public int transmitRawCmd(byte[] rawCmd, PosByteArray response) {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.transmitRawCmd(rawCmd, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public int removeCard() {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "removeCard:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.removeCard();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Returns -1 without a remote call if not opened. The flag is cleared only when the service
     * returns 0. A nonzero result or a RemoteException leaves the reader marked open, so close can
     * be called again.
     */
    public int close() {
        if (mCardReader == null) throw new NullPointerException("mCardReader is null!!");
        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.close(mCb);
            mDeviceOpened = !(ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    //请参考PosFelicaCardReader.Parameters.KEY_开头的字段
    public static class Parameters extends PosParameters {
        /**
         * Each setting is stored under a "felica-" key through the PosParameters set, getInt and
         * getBoolean methods. Values set here change only this object until it is passed to
         * setParameters.
         */
        public static final String KEY_TYPE = "felica-type";

        public void setType(int type) {
            set(KEY_TYPE, type);
        }

        public int getType() {
            return getInt(KEY_TYPE);
        }

        public static final String KEY_READER_RATE = "felica-reader-rate";

        public void setReaderRate(int type) {
            set(KEY_READER_RATE, type);
        }

        public int getReaderRate() {
            return getInt(KEY_READER_RATE);
        }

        public static final String KEY_CARD_RATE = "felica-card-rate";

        public void setCardRate(int rate) {
            set(KEY_CARD_RATE, rate);
        }

        public int getCardRate() {
            return getInt(KEY_CARD_RATE);
        }

        public static final String KEY_FRAME_MODE = "felica-frame-mode";

        public void setFrameMode(int frameMode) {
            set(KEY_FRAME_MODE, frameMode);
        }

        public int getFrameMode() {
            return getInt(KEY_FRAME_MODE);
        }

        public static final String KEY_FRAME_WAIT_TIME = "felica-frame-wait-time";

        public void setFrameWaitTime(int frameWaitTime) {
            set(KEY_FRAME_WAIT_TIME, frameWaitTime);
        }

        public int getFrameWaitTime() {
            return getInt(KEY_FRAME_WAIT_TIME);
        }

        public static final String KEY_FRAME_GUARD_TIME = "felica-frame-guard-time";

        public void setFrameGuardTime(int frameGuardTime) {
            set(KEY_FRAME_GUARD_TIME, frameGuardTime);
        }

        public int getFrameGuardTime() {
            return getInt(KEY_FRAME_GUARD_TIME);
        }

        public static final String KEY_FRAME_SIZE = "felica-frame-size";

        public void setFrameSize(int frameSize) {
            set(KEY_FRAME_SIZE, frameSize);
        }

        public int getFrameSize() {
            return getInt(KEY_FRAME_SIZE);
        }

        public static final String KEY_CRC_ENABLE = "felica-crc-enable";

        /**
         * Booleans go through the same key store as the integer settings, using the PosParameters
         * boolean overloads.
         */
        public void setCrcEnable(boolean enable) {
            set(KEY_CRC_ENABLE, enable);
        }

        public boolean getCrcEnable() {
            return getBoolean(KEY_CRC_ENABLE);
        }

        public static final String KEY_AUTO_SET_RFREG = "felica-auto-set-rfreg";

        public void setAutoSetRFRegister(boolean enabled) {
            set(KEY_AUTO_SET_RFREG, enabled);
        }

        public boolean getAutoSetRFRegister() {
            return getBoolean(KEY_AUTO_SET_RFREG);
        }
    }
}
