/*
 * Gives process-wide access to the card reader system service. getDefault builds one shared
 * instance. Each getXxxCardReader asks the service for one reader type's binder through
 * getCardReaderByType, wraps it in the matching class and caches the wrapper, so repeated calls
 * return the same object. The cache is cleared when the instance is built and whenever the
 * "com.pos.action.RECONNECT_POS_SERVICE" broadcast arrives, so the next getter call fetches a
 * fresh binder. The service itself is looked up by name on every call rather than held.
 */
package com.pos.sdk.cardreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosUtils;

public class PosCardReaderManager {
    private static final String TAG = "PosCardReaderManager";
    private static final boolean DEBUG = PosConstants.DEBUG;
    private static PosCardReaderManager mInstance;
    private PosPsamCardReader mPsamCardReader;
    private PosIccCardReader mIccCardReader;
    private PosMemoryCardReader mMemoryCardReader;
    private PosPiccCardReader mPiccCardReader;
    private PosMifareCardReader mMifareCardReader;
    private PosViccCardReader mViccCardReader;
    private PosSidCardReader mSidCardReader;
    private PosMagCardReader mMagCardReader;
    private PosFelicaCardReader mFelicaCardReader;

    //卡机支持的读卡器类型
    public static final int CARDREADER_TYPE_UNKNOW = 0;
    /**
     * Each reader type occupies its own bit (PSAM 1, ICC 2, MEMORY 4, and so on up to FELICA 256),
     * so several types can be combined in one int with | and tested with &. UNKNOW is 0, the same
     * value getSupportTypes returns on failure.
     */
    public static final int CARDREADER_TYPE_PSAM = 1;
    public static final int CARDREADER_TYPE_ICC = 1 << 1;
    public static final int CARDREADER_TYPE_MEMORY = 1 << 2;
    public static final int CARDREADER_TYPE_PICC = 1 << 3;
    public static final int CARDREADER_TYPE_MIFARE = 1 << 4;
    public static final int CARDREADER_TYPE_VICC = 1 << 5;
    public static final int CARDREADER_TYPE_SID = 1 << 6;
    public static final int CARDREADER_TYPE_MAG = 1 << 7;
    public static final int CARDREADER_TYPE_FELICA = 1 << 8;

    public static final int CARDREADER_VOLTAGE_50V = 0;
    public static final int CARDREADER_VOLTAGE_18V = 1;
    public static final int CARDREADER_VOLTAGE_33V = 2;

    public static final int CARDREADER_BAUDRATE_9600 = 0x11;
    public static final int CARDREADER_BAUDRATE_19200 = 0x12;
    public static final int CARDREADER_BAUDRATE_38400 = 0x13;

    public static final int CARDREADER_APDU_GET_RSP_TYPE_MANUAL = 0;
    public static final int CARDREADER_APDU_GET_RSP_TYPE_AUTO = 1;
    public static final int CARDREADER_APDU_GET_RSP_TYPE_MANUAL_BY_SDK = 2;

    public static final int CARDREADER_PICC_CARD_TYPE_A = 1;
    public static final int CARDREADER_PICC_CARD_TYPE_B = 2;
    public static final int CARDREADER_PICC_CARD_TYPE_FELICA = 3;
    public static final int CARDREADER_PICC_CARD_TYPE_MIFARE = 4;
    public static final int CARDREADER_PICC_CARD_TYPE_VICC = 5;

    /**
     * Each rate equals the figure in its name times 1000, so 106K is 106000.
     */
    public static final int CARDREADER_PICC_RATE_106K = 106000;
    public static final int CARDREADER_PICC_RATE_212K = 212000;
    public static final int CARDREADER_PICC_RATE_424K = 424000;
    public static final int CARDREADER_PICC_RATE_848K = 848000;

    public static final int CARDREADER_PICC_FRAME_MODE_SHORT = 7;
    public static final int CARDREADER_PICC_FRAME_MODE_NORMAL = 9;

    /**
     * Remove modes are the character codes of single letters, for example 'E' is 69 and 'R' is 82.
     */
    public static final int CARDREADER_PICC_REMOVE_MODE_EMV = 'E';
    public static final int CARDREADER_PICC_REMOVE_MODE_HALT = 'H';
    public static final int CARDREADER_PICC_REMOVE_MODE_REMOVE = 'R';
    public static final int CARDREADER_PICC_REMOVE_MODE_STOP = 'S';

    /**
     * The (byte) cast keeps each tag in one byte. 'A', 'B' and 'C' are below 128, so the values
     * stay 65, 66 and 67.
     */
    public static final int CARDREADER_TLV_TAG_BAUDRATE = (byte)'A';
    public static final int CARDREADER_TLV_TAG_VOLTAGE = (byte)'B';
    public static final int CARDREADER_TLV_TAG_WTX = (byte)'C';

    /**
     * Only the reconnect action clears the cached wrappers; any other action is logged when DEBUG
     * is on and otherwise ignored. Each cached wrapper holds a binder obtained before the
     * reconnect.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DEBUG) PosLog.d(TAG, "onReceive:: action= " + action);
            if (action.equals("com.pos.action.RECONNECT_POS_SERVICE")) {
                resetCardReader();
            }
        }
    };

    /**
     * Private so that getDefault is the only way to get an instance. The receiver is registered on
     * the context passed to the first getDefault call.
     */
    private PosCardReaderManager(Context context) {
        resetCardReader();
        context.registerReceiver(mReceiver, new IntentFilter("com.pos.action.RECONNECT_POS_SERVICE"));
        PosUtils.checkVersion(TAG);
    }

    /**
     * Synchronized so two threads calling at once cannot build two instances. Once the instance
     * exists, the context of later calls is ignored.
     */
    public static synchronized PosCardReaderManager getDefault(Context context) {
        if (mInstance == null) {
            mInstance = new PosCardReaderManager(context);
        }
        return mInstance;
    }

    /**
     * Returns 0 both when the service is not registered and when the remote call throws, so 0
     * cannot tell "no readers" apart from "service unreachable".
     */
    public int getSupportTypes() {
        try {
            IPosCardReaderService service = getService();
            if (service != null) {
                return service.getSupportTypes();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Lazily fetches and caches the PSAM wrapper under the instance lock. When the service gives
     * no binder, the failure is logged, the field stays null and null is returned, so the next
     * call tries again instead of keeping the failure. The other eight getters below follow the
     * same pattern with their own type constant.
     */
    public synchronized PosPsamCardReader getPsamCardReader() {
        if (mPsamCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_PSAM);
            if (b != null) {
                mPsamCardReader = new PosPsamCardReader(b);
            } else {
                PosLog.e(TAG, "getPsamCardReader failed!");
            }
        }
        return mPsamCardReader;
    }

    public synchronized PosIccCardReader getIccCardReader() {
        if (mIccCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_ICC);
            if (b != null) {
                mIccCardReader = new PosIccCardReader(b);
            } else {
                PosLog.e(TAG, "getIccCardReader failed!");
            }
        }
        return mIccCardReader;
    }

    public synchronized PosMemoryCardReader getMemoryCardReader() {
        if (mMemoryCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_MEMORY);
            if (b != null) {
                mMemoryCardReader = new PosMemoryCardReader(b);
            } else {
                PosLog.e(TAG, "getMemoryCardReader failed!");
            }
        }
        return mMemoryCardReader;
    }

    public synchronized PosPiccCardReader getPiccCardReader() {
        if (mPiccCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_PICC);
            if (b != null) {
                mPiccCardReader = new PosPiccCardReader(b);
            } else {
                PosLog.e(TAG, "getPiccCardReader failed!");
            }
        }
        return mPiccCardReader;
    }

    public synchronized PosMifareCardReader getMifareCardReader() {
        if (mMifareCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_MIFARE);
            if (b != null) {
                mMifareCardReader = new PosMifareCardReader(b);
            } else {
                PosLog.e(TAG, "getMifareCardReader failed!");
            }
        }
        return mMifareCardReader;
    }

    public synchronized PosViccCardReader getViccCardReader() {
        if (mViccCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_VICC);
            if (b != null) {
                mViccCardReader = new PosViccCardReader(b);
            } else {
                PosLog.e(TAG, "getViccCardReader failed!");
            }
        }
        return mViccCardReader;
    }

    public synchronized PosSidCardReader getSidCardReader() {
        if (mSidCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_SID);
            if (b != null) {
                mSidCardReader = new PosSidCardReader(b);
            } else {
                PosLog.e(TAG, "getSidCardReader failed!");
            }
        }
        return mSidCardReader;
    }

    public synchronized PosMagCardReader getMagCardReader() {
        if (mMagCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_MAG);
            if (b != null) {
                mMagCardReader = new PosMagCardReader(b);
            } else {
                PosLog.e(TAG, "getMagCardReader failed!");
            }
        }
        return mMagCardReader;
    }

    public synchronized PosFelicaCardReader getFelicaCardReader() {
        if (mFelicaCardReader == null) {
            IBinder b = getCardReaderByType(CARDREADER_TYPE_FELICA);
            if (b != null) {
                mFelicaCardReader = new PosFelicaCardReader(b);
            } else {
                PosLog.e(TAG, "getFelicaCardReader failed!");
            }
        }
        return mFelicaCardReader;
    }

    /**
     * ServiceManager.getService yields null when nothing is registered under that name, and
     * asInterface turns a null binder into null. Callers check for that null before use.
     */
    private IPosCardReaderService getService() {
        return IPosCardReaderService.Stub.asInterface(ServiceManager.getService("com.pos.service.cardreader"));
    }

    /**
     * Returns null if the service is missing or the remote call throws RemoteException. The
     * getters treat null as "reader not available" and log it.
     */
    private IBinder getCardReaderByType(int readerType) {
        IBinder b = null;
        try {
            IPosCardReaderService service = getService();
            if (service != null) {
                b = service.getCardReaderByType(readerType);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Only drops the cached wrappers; it does not close any reader a caller opened through them.
     * Callers still holding an old wrapper keep that object.
     */
    private void resetCardReader() {
        //清空读卡器对象
        mPsamCardReader = null;
        mIccCardReader = null;
        mMemoryCardReader = null;
        mPiccCardReader = null;
        mMifareCardReader = null;
        mViccCardReader = null;
        mSidCardReader = null;
        mMagCardReader = null;
        mFelicaCardReader = null;
    }
}
