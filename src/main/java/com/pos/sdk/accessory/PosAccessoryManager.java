/*
 * Client-side front end for the system binder service registered as "com.pos.service.accessory".
 * Most public methods fetch that service again through getService and forward the call. A
 * RemoteException is turned into a printed stack trace and a return of -1 or null; void methods
 * simply return. Some methods first build TLV payloads (RF temporary registers, PSAM/ICC module
 * info, unlock mode, cash box pulses) or parse TLV replies (system info by tag, RF temporary
 * register values). A single instance, created when the class loads, keeps a lock-guarded listener
 * list. It registers one binder callback with the service when the first listener arrives and
 * unregisters it when the last one leaves. Service callbacks are posted to a Handler and then
 * handed to every listener on that Handler's looper.
 */
package com.pos.sdk.accessory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.PosServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PosAccessoryManager {

    public interface EventListener {

        public void onTransmitRawCmdRet(PosAccessoryManager mgr, byte[] data);

        public void onInfo(PosAccessoryManager mgr, int what, int msg);

        public void onError(PosAccessoryManager mgr, int what, int msg);
    }

    public static final int VERSION_TYPE_SP = 1; // sp firmware version
    public static final int VERSION_TYPE_MP = 2; // mp firmware version
    public static final int VERSION_TYPE_AP = 3; // ap version
    public static final int VERSION_TYPE_HW = 4; // hardware version
    public static final int VERSION_TYPE_SDK = 5; // sdk version
    public static final int VERSION_TYPE_PSN = 6; // product serial number
    public static final int VERSION_TYPE_DSN = 7; // device serial number
    public static final int VERSION_TYPE_DSN2 = 8; // device serial number
    public static final int VERSION_TYPE_KERNEL = 9; // kernel version
    public static final int VERSION_TYPE_FLASHID = 10; // flashid
    public static final int VERSION_TYPE_CUSTOMER_NAME = 11; // customer version (main name)
    public static final int VERSION_TYPE_CUSTOMER_SUBNAME = 12; // customer version (sub name)
    public static final int VERSION_TYPE_EXTERNAL_BASE = 0xFF00;

    /**
     * TLV tags for system info. getSystemInfo(int, PosByteArray) matches against them, and the
     * setSp* helpers build TLVs with them. The ICC tag is nested inside a SYSTEM_INFO TLV rather
     * than sent on its own.
     */
    public static final int SYSTEM_INFO_TAG_SYSTEM_INFO_ICC = 0x44;
    public static final int SYSTEM_INFO_TAG_BATTERY_VOLTAGE = 0xa1;
    public static final int SYSTEM_INFO_TAG_SYSTEM_INFO = 0xa2;
    public static final int SYSTEM_INFO_TAG_UNLOCK_MODE = 0xa3;

    /**
     * Values for setSpUnlockMode, sent to the service as a single byte under
     * SYSTEM_INFO_TAG_UNLOCK_MODE.
     */
    public static final int SYSTEM_UNLOCK_MODE_SIMPLE = 1;
    public static final int SYSTEM_UNLOCK_MODE_AL_OR_AR = 2;
    public static final int SYSTEM_UNLOCK_MODE_AL = 3;
    public static final int SYSTEM_UNLOCK_MODE_AR = 4;
    public static final int SYSTEM_UNLOCK_MODE_AL_AND_AR = 5;

    /**
     * Values for the moduleType argument of setSpIccModuleInfo and setSpPsamModuleInfo, which
     * masks the argument to one byte.
     */
    public static final int SYSTEM_ICC_MODULE_TYPE_UNKNOW = 0;
    public static final int SYSTEM_ICC_MODULE_TYPE_NONE = 1;
    public static final int SYSTEM_ICC_MODULE_TYPE_TDA8023 = 2;
    public static final int SYSTEM_ICC_MODULE_TYPE_NCN8025 = 3;
    public static final int SYSTEM_ICC_MODULE_TYPE_THM38034 = 4;

    /**
     * Each colour is a distinct bit of one byte and is passed as the color argument of setLed or
     * setLedFlash.
     */
    public static final int LED_RED = 0x80;
    public static final int LED_YELLOW = 0x40;
    public static final int LED_GREEN = 0x20;
    public static final int LED_BLUE = 0x10;

    public static final int RF_REGISTER_DIGITAL_TEST = 0x50;
    public static final int RF_REGISTER_CARRIER_ON = 0x51;
    public static final int RF_REGISTER_CARRIER_OFF = 0x52;
    public static final int RF_REGISTER_CARRIER_RESET = 0x53;
    public static final int RF_REGISTER_WUPA = 0x54;
    public static final int RF_REGISTER_WUPB = 0x55;
    public static final int RF_REGISTER_POLLING = 0x56;
    public static final int RF_REGISTER_ACTIVE = 0x57;
    public static final int RF_REGISTER_TRANSAC_A = 0x58;
    public static final int RF_REGISTER_TRANSAC_B = 0x59;

    public static final int RF_REGISTER_ADDR = 0x27;
    /**
     * Tags understood by setRFTempRegister and getRFTempRegisterValue. TYPE_A, TYPE_B and TYPE_F
     * carry address/value byte pairs; the others carry a single value of one, two or four bytes.
     */
    public static final int RF_REGISTER_TYPE_A_OCCV = 0x31;
    public static final int RF_REGISTER_TYPE_M1_OCCV = 0x32;
    public static final int RF_REGISTER_TYPE_A_MICV = 0x33;
    public static final int RF_REGISTER_TYPE_B_MICV = 0x34;
    public static final int RF_REGISTER_TYPE_F_MICV = 0x35;
    public static final int RF_REGISTER_PERMIT_TYPE_FOR_DETECT = 0x3f;
    public static final int RF_REGISTER_TYPE_F_MODULATION_TABLE = 0x4f;
    public static final int RF_REGISTER_TYPE_F_MODULATION_SOURCE = 0x4c;
    public static final int RF_REGISTER_TYPE_B_MODULATION_TABLE = 0x4e;
    public static final int RF_REGISTER_TYPE_B_MODULATION_SOURCE = 0x4b;
    public static final int RF_REGISTER_TYPE_A_MODULATION_TABLE = 0x4d;
    public static final int RF_REGISTER_TYPE_A_MODULATION_SOURCE = 0x4a;
    public static final int RF_REGISTER_CACHE_BUF_SIZE = 0x36;
    public static final int RF_REGISTER_TYPE_A_SENSITIVITY = 0x37;
    public static final int RF_REGISTER_TYPE_B_SENSITIVITY = 0x38;
    public static final int RF_REGISTER_TYPE_F_SENSITIVITY = 0x39;
    public static final int RF_REGISTER_TYPE_A_ANTENNA_GAIN = 0x3A;
    public static final int RF_REGISTER_TYPE_B_ANTENNA_GAIN = 0x3B;
    public static final int RF_REGISTER_TYPE_F_ANTENNA_GAIN = 0x3C;
    public static final int RF_REGISTER_TYPE_A = 0x3D;
    public static final int RF_REGISTER_TYPE_B = 0x3E;
    public static final int RF_REGISTER_TYPE_F = 0x40;
    public static final int RF_REGISTER_TYPE_ISO15693 = 0x41;

    /**
     * Values for the spId parameters. Every overload without an spId shown here uses index 0,
     * either through SP_INDEX_1 or as a literal 0.
     */
    public static final int SP_INDEX_1 = 0;
    public static final int SP_INDEX_2 = 1;

    private static final String TAG = "PosAccessoryManager";

    private static final boolean DEBUG = PosConstants.DEBUG;
    /**
     * Message codes used by AccessoryListener to tell EventHandler which listener method to call.
     */
    private static final int ACCESSORY_MSG_ONINFO = 1;
    private static final int ACCESSORY_MSG_ONERROR = 2;
    private static final int ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET = 3;

    /**
     * Built eagerly during class initialization. The looper the constructor picks therefore
     * belongs to whichever thread first touches this class.
     */
    private static PosAccessoryManager mInstance = new PosAccessoryManager();
    private EventHandler mEventHandler;
    /**
     * Guarded by synchronizing on the list itself; EventHandler takes the same lock while it
     * delivers events.
     */
    private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();
    /**
     * One binder stub shared by all listeners. The service sees only this object, never the app's
     * EventListener instances.
     */
    private AccessoryListener mAccessoryListener;

    private PosAccessoryManager() {

        // Prefer the current thread's looper, then the main looper. With neither, mEventHandler
        // stays null and AccessoryListener drops every callback.
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        mAccessoryListener = new AccessoryListener();
    }

    public static PosAccessoryManager getDefault() {
        return mInstance;
    }

    /**
     * Looks the service up on every call instead of caching it. If the service is not registered,
     * asInterface yields null, and the callers' RemoteException handlers do not catch the
     * resulting NullPointerException.
     */
    private IPosAccessoryService getService() {
        return IPosAccessoryService.Stub.asInterface(
                ServiceManager.getService("com.pos.service.accessory"));
    }

    /**
     * Failures are only printed, so the caller cannot tell whether the time was set.
     */
    public void setDateTime(byte[] dt) {
        try {
            getService().setDateTime(dt);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public byte[] getDateTime() {
        try {
            return getService().getDateTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSpVersion() {
        try {
            // The only getter that runs PosUtils.checkVersion before the remote call. A
            // RemoteException thrown anywhere in this try block gives null.
            PosUtils.checkVersion(TAG);
            return getService().getSpVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getApVersion() {
        try {
            return getService().getApVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSdkVersion() {
        try {
            return getService().getSdkVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * type is one of the VERSION_TYPE_* constants and is passed through unchanged; returns null if
     * the remote call fails.
     */
    public String getVersion(int type) {
        try {
            return getService().getVersion(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setLed(int color, boolean active) {
        try {
            getService().setLed(color, active);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setLedFlash(int color, int maxOnTimeMs, int maxOffTimeMs) {
        try {
            getService().setLedFlash(color, maxOnTimeMs, maxOffTimeMs);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setBeep(boolean active, int frequency, int maxOnTimeMs) {
        try {
            getService().setBeep(active, frequency, maxOnTimeMs);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setRFRegister(int type, int address, int value) {
        try {
            getService().setRFRegister(type, address, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The service fills out. A -1 caused by a failed remote call looks the same to the caller as a
     * -1 returned by the service.
     */
    public int getRFRegister(byte[] in, PosByteArray out) {
        try {
            return getService().getRFRegister(in, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getAttackedLogs(byte[] in, PosByteArray out) {
        try {
            return getService().getAttackedLogs(in, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int switchI2CInteractive(byte[] in, PosByteArray out) {
        try {
            return getService().switchI2CInteractive(in, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Synchronous variant; the reply, if any, is written into out by the service.
     */
    public int transmitRawCmd(boolean isPolling, byte[] in, PosByteArray out) {
        try {
            return getService().transmitRawCmd(isPolling, in, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getRFRegisterValue(int type, int address) {
        try {
            return getService().getRFRegisterValue(type, address);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setFactoryFlag(int flag) {
        try {
            return getService().setFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getFactoryFlag(int flag) {
        try {
            return getService().getFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int clearFactoryFlag(int flag) {
        try {
            return getService().clearFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setRFRegisterRaw(byte[] in) {
        try {
            return getService().setRFRegisterRaw(in);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setRFTempRegisterRaw(byte[] in) {
        try {
            return getService().setRFTempRegisterRaw(in);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getRFTempRegisterValueRaw(byte[] in, PosByteArray out) {
        try {
            return getService().getRFTempRegisterValueRaw(in, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setParameters(byte[] in, PosByteArray out) {
        try {
            return getService().setParameters(in, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setProperty(String key, String value) {
        try {
            return getService().setProperty(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    // Reads the full system info TLV list and copies the data of the requested tag into out.
    public int getSystemInfo(int tag, PosByteArray out) {
        // A null out returns -1 without contacting the service.
        int ret = -1;

        if (out == null) {
            PosLog.e(TAG, "getSystemInfo:: invalid parameters!");
            return ret;
        }

        byte[] rspTlvs = null;
        PosByteArray pos_rspbuf = new PosByteArray();
        // An empty request makes the service return its complete system info TLV list.
        byte[] in = new byte[] {};
        // Delegates to the byte[] overload, so a RemoteException also yields -1 here.
        ret = getSystemInfo(in, pos_rspbuf);

        // If the call succeeds but no TLV carries the requested tag, out is left untouched and 0
        // is still returned.
        if ((ret == 0) && (pos_rspbuf.buffer != null)) {
            PosTlv PosTlvObject = new PosTlv(pos_rspbuf.buffer);

            while (PosTlvObject.isValidObject()) {
                int curTag = PosTlvObject.getTag();
                // Only the first TLV with a matching tag is used. For example, a reply holding
                // tags 0xa1 then 0xa2, queried for 0xa2, skips the first and copies the data of
                // the second.
                if (curTag == tag) {
                    rspTlvs = PosTlvObject.getData();
                    // out gets its own copy plus the matching length, so it does not share the
                    // parser's array.
                    out.buffer = Arrays.copyOf(rspTlvs, rspTlvs.length);
                    out.len = rspTlvs.length;
                    break;
                }

                // Moves to the next TLV; the loop stops once isValidObject reports false.
                PosTlvObject.nextObject();
            }
        }
        return ret;
    }

    public int getSystemInfo(byte[] in, PosByteArray rspbuf) {
        try {
            return getService().getSystemInfo(in, rspbuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setScannerLed(boolean enable) {
        try {
            return getService().setScannerLed(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int openCashbox() {
        try {
            return getService().openCashbox();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getSpVersionEx(int spId) {
        try {
            return getService().getSpVersionEx(spId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int setParametersEx(int spId, byte[] in, PosByteArray rspbuf) {
        try {
            return getService().setParametersEx(spId, in, rspbuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setScannerLed(int spId, boolean enable) {
        int ret = -1;

        byte[] data = new byte[] {};
        // Sends a TLV with tag 0x8f and empty data through setParametersEx with a null response
        // buffer, so no reply data is collected.
        byte[] tlv = PosTlv.constructTlvObject(0x8f, data);
        ret = setParametersEx(spId, tlv, null);

        return ret;
    }

    /**
     * Sends two 0x8f TLVs to the given SP, data 00 00 and then 00 01, with a 500 ms pause between
     * them. The calling thread blocks for that pause.
     */
    public int openCashbox(int spId) {
        int ret = -1;

        byte[] data;
        byte[] tlv;

        data = new byte[] {0x00, 0x00};
        tlv = PosTlv.constructTlvObject(0x8f, data);
        ret = setParametersEx(spId, tlv, null);
        // The second step runs only if the first returned 0; the result of the last step that ran
        // is returned.
        if (ret == 0) {
            PosUtils.delayms(500);
            data = new byte[] {0x00, 0x01};
            tlv = PosTlv.constructTlvObject(0x8f, data);
            ret = setParametersEx(spId, tlv, null);
        }

        return ret;
    }

    public int transmitRawCmdEx(int spId, boolean isPolling, byte[] in, PosByteArray out) {
        try {
            return getService().transmitRawCmdEx(spId, isPolling, in, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Encodes one register setting as a single TLV, chosen by tag, and sends it through
     * setRFTempRegisterRaw. Returns that call's result, or -1 if any exception is thrown before it
     * returns.
     */
    public int setRFTempRegister(int tag, int address, int value) {
        int ret = -1;
        PosLog.d(
                TAG,
                "setRFTempRegister cardType=0x"
                        + Integer.toHexString(tag)
                        + ", address= 0x"
                        + Integer.toHexString(address)
                        + ", value=0x"
                        + Integer.toHexString(value));

        try {
            byte[] tlvs;
            switch (tag) {
                case RF_REGISTER_TYPE_A:
                case RF_REGISTER_TYPE_B:
                case RF_REGISTER_TYPE_F: {
                    // Packs address into the high byte and value into the low byte of a short. For
                    // example, address 0x12 and value 0x34 give 0x1234. value is ORed in unmasked,
                    // so both must fit in one byte to keep the address intact.
                    tlvs =
                            PosTlv.constructTlvObject(
                                    tag, (short) ((address << 8 | value) & 0xffff));
                    break;
                }
                case RF_REGISTER_TYPE_M1_OCCV: // TLV_tag_multiple_byte_param, one byte value
                case RF_REGISTER_TYPE_A_OCCV:
                case RF_REGISTER_TYPE_A_MICV:
                case RF_REGISTER_TYPE_B_MICV:
                case RF_REGISTER_TYPE_F_MICV:
                case RF_REGISTER_TYPE_A_ANTENNA_GAIN:
                case RF_REGISTER_TYPE_B_ANTENNA_GAIN:
                case RF_REGISTER_TYPE_F_ANTENNA_GAIN:
                case RF_REGISTER_TYPE_A_SENSITIVITY: {
                    // These tags always get a single byte; for example, value 0x1A5 is sent as
                    // 0xA5.
                    tlvs = PosTlv.constructTlvObject(tag, (byte) (value & 0xff));
                    break;
                }
                case RF_REGISTER_CACHE_BUF_SIZE: // TLV_tag_int_param, four byte value
                default:
                    // one byte value, except the cache buffer size
                    if ((tag != RF_REGISTER_CACHE_BUF_SIZE)
                            && (tag >= RF_REGISTER_TYPE_A_OCCV) && (tag <= RF_REGISTER_TYPE_F_ANTENNA_GAIN)) {
                        tlvs = PosTlv.constructTlvObject(tag, (byte) (value & 0xff));
                    }
                    else {
                        tlvs = PosTlv.constructTlvObject(tag, value);
                    }
                    break;
            }

            ret = setRFTempRegisterRaw(tlvs);
            if (ret != 0) {
                PosLog.e(TAG, "setRFTempRegister:: failed!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Reads the whole temporary register list in one remote call with a null request, then scans
     * it for tag. address is used only for the TYPE_A, TYPE_B and TYPE_F pair lists.
     */
    public int getRFTempRegisterValue(int tag, int address) {
        int ret = -1;
        PosByteArray rsp_buf = new PosByteArray();
        byte[] data;

        try {

            ret = getService().getRFTempRegisterValueRaw(null, rsp_buf);

            if (ret == 0) {
                PosTlv tlvObject = new PosTlv(rsp_buf.buffer);

                while (tlvObject.isValidObject()) {
                    if (tlvObject.getTag() == tag) {
                        data = tlvObject.getData();

                        switch (tag) {
                            case RF_REGISTER_TYPE_A:
                            case RF_REGISTER_TYPE_B:
                            case RF_REGISTER_TYPE_F: {
                                // The data is a run of address/value byte pairs. For example, data
                                // {0x12, 0x34, 0x20, 0x05} with address 0x20 returns 0x05. If no
                                // pair matches, the scan goes on to later TLVs.
                                for (int i = 0; i < data.length; i += 2) {
                                    if ((data[i] & 0xff) == address) {
                                        return (data[i + 1] & 0xff);
                                    }
                                }
                                break;
                            }

                            default: {
                                // A single value is decoded by its length: one byte unsigned, or
                                // two or four bytes through the PosUtils Be helpers. Any other
                                // length is logged and the scan continues.
                                switch (data.length) {
                                    case 1:
                                        return (data[0] & 0xff);

                                    case 2:
                                        return PosUtils.bytesToShortBe(data);

                                    case 4:
                                        return PosUtils.bytesToIntBe(data);

                                    default:
                                        PosLog.e(TAG, "getRFTempRegisterValue:: Parse value length error, len= " + data.length);
                                        break;
                                }
                                break;
                            }
                        }
                    }
                    tlvObject.nextObject();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Reached when the tag or address is not found, or the value cannot be parsed. Returns the
        // raw read's result, which is 0 after a successful read, so it cannot be told apart from a
        // register value of 0.
        return ret;
    }

    /**
     * Uses SP index 0. The timeout is passed to the service unchanged.
     */
    public int setSpCmdTimeout(long timeout) {
        return setSpCmdTimeout(0, timeout);
    }

    public int setSpCmdTimeout(int spId, long timeout) {
        try {
            return getService().setSpCmdTimeout(spId, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setSpPsamModuleInfo(int moduleType) {
        // Uses SP index 0 and PSAM index 1.
        return setSpPsamModuleInfo(SP_INDEX_1, 1, moduleType);
    }

    public int setSpPsamModuleInfo(int psamIndex, int moduleType) {
        return setSpPsamModuleInfo(SP_INDEX_1, psamIndex, moduleType);
    }

    /**
     * Builds a nested TLV. The inner TLV is the ICC tag with one moduleType byte. That inner TLV
     * is prefixed by one psamIndex byte and wrapped in SYSTEM_INFO_TAG_SYSTEM_INFO. For example,
     * psamIndex 1 and moduleType 3 give outer data of 0x01 followed by the inner TLV carrying
     * 0x03.
     */
    public int setSpPsamModuleInfo(int spId, int psamIndex, int moduleType) {
        int ret = -1;

        byte[] l2Data = PosTlv.constructTlvObject(SYSTEM_INFO_TAG_SYSTEM_INFO_ICC, (byte) (moduleType & 0xff));
        byte[] l1Data = new byte[l2Data.length + 1];
        l1Data[0] = (byte) (psamIndex & 0xff);
        System.arraycopy(l2Data, 0, l1Data, 1, l2Data.length);
        byte[] tlv = PosTlv.constructTlvObject(SYSTEM_INFO_TAG_SYSTEM_INFO, l1Data);
        ret = setSpSystemInfo(spId, tlv);
        return ret;
    }

    public int setSpIccModuleInfo(int moduleType) {
        return setSpIccModuleInfo(SP_INDEX_1, moduleType);
    }

    /**
     * Same layout as setSpPsamModuleInfo, with the index byte set to 0.
     */
    public int setSpIccModuleInfo(int spId, int moduleType) {
        int ret = -1;

        byte[] l2Data = PosTlv.constructTlvObject(SYSTEM_INFO_TAG_SYSTEM_INFO_ICC, (byte) (moduleType & 0xff));
        byte[] l1Data = new byte[l2Data.length + 1];
        l1Data[0] = (byte) (0x00); // icc index fixed as 0
        System.arraycopy(l2Data, 0, l1Data, 1, l2Data.length);
        byte[] tlv = PosTlv.constructTlvObject(SYSTEM_INFO_TAG_SYSTEM_INFO, l1Data);
        ret = setSpSystemInfo(spId, tlv);
        return ret;
    }

    public int setSpUnlockMode(int mode) {
        return setSpUnlockMode(SP_INDEX_1, mode);
    }

    public int setSpUnlockMode(int spId, int mode) {
        int ret = -1;
        // Unlike the module-info setters, the mode is not nested: it is a single one-byte TLV
        // under the unlock-mode tag.
        byte[] tlv = PosTlv.constructTlvObject(SYSTEM_INFO_TAG_UNLOCK_MODE, (byte) (mode & 0xff));
        ret = setSpSystemInfo(spId, tlv);
        return ret;
    }

    public int setSpSystemInfo(byte[] tlvs) {
        return setSpSystemInfo(SP_INDEX_1, tlvs);
    }

    public int setSpSystemInfo(int spId, byte[] tlvs) {
        try {
            return getService().setSpSystemInfo(spId, tlvs);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Null and already-registered listeners are ignored. When the service does not support
     * callbacks for multiple users, the list is cleared first, so only the newest listener is
     * kept.
     */
    public void registerListener(EventListener listener) {
        synchronized (mListeners) {
            if (DEBUG)
                PosLog.d(TAG, "registerListener listener= " + listener);

            if ((listener != null) && (!mListeners.contains(listener))) {
                if (!PosServiceManager.getDefault().isSupportMultiUsersCallback()) {
                    mListeners.clear();
                }

                mListeners.add(listener);
                // The binder stub is registered only when the list grows to one entry. In
                // single-listener mode that happens on every new listener, so the same stub is
                // registered again each time.
                if (mListeners.size() == 1) {
                    try {
                        getService().registerListener(mAccessoryListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void unregisterListener(EventListener listener) {
        if (DEBUG)
            PosLog.d(TAG, "unregisterListener listener= " + listener);

        synchronized (mListeners) {
            // Removing a listener that is not in the list still unregisters the stub from the
            // service when the list is empty.
            mListeners.remove(listener);
            if (mListeners.size() == 0) {
                try {
                    getService().unregisterListener(mAccessoryListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the looper chosen in the constructor and turns queued service callbacks into
     * EventListener calls.
     */
    private class EventHandler extends Handler {
        private PosAccessoryManager mAccessoryManager;

        public EventHandler(PosAccessoryManager manager, Looper looper) {
            super(looper);
            mAccessoryManager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET:
                    synchronized (mListeners) {
                        // Iterates over a copy of the list, so a listener that registers or
                        // unregisters during the callback does not disturb the loop. The same
                        // thread can re-enter the lock.
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            // A listener that throws is logged, and the remaining listeners are
                            // still called.
                            try {
                                if (DEBUG)
                                    PosLog.d(TAG, "onTransmitRawCmdRet listener= " + listener);

                                // msg.obj carries the byte array from
                                // AccessoryListener.onTransmitRawCmdRet, passed on without
                                // copying.
                                listener.onTransmitRawCmdRet(mAccessoryManager, (byte[]) msg.obj);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onTransmitRawCmdRet failed", e);
                            }
                        }
                    }
                    break;
                case ACCESSORY_MSG_ONINFO:
                    synchronized (mListeners) {
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG)
                                    PosLog.d(TAG, "onInfo listener= " + listener + ", msg.arg1= " + msg.arg1
                                            + ", msg.arg2=" + msg.arg2);

                                // arg1 and arg2 carry the service's what and msg values unchanged.
                                listener.onInfo(mAccessoryManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onInfo failed", e);
                            }
                        }
                    }
                    break;
                case ACCESSORY_MSG_ONERROR:
                    synchronized (mListeners) {
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG)
                                    PosLog.d(TAG, "onError listener= " + listener + ", msg.arg1= " + msg.arg1
                                            + ", msg.arg2=" + msg.arg2);

                                listener.onError(mAccessoryManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onError failed", e);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives callbacks from the service on binder threads. It posts them to mEventHandler and
     * does not call listeners itself, so delivery happens on the handler's looper.
     */
    private class AccessoryListener extends IPosAccessoryListener.Stub {
        @Override
        public void onTransmitRawCmdRet(byte[] data) {
            // With no handler, the event is silently dropped.
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(
                        ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET, data));
            }
        }

        @Override
        public void onInfo(int what, int msg) {
            if (mEventHandler != null) {
                // what and msg travel as the message's arg1 and arg2.
                mEventHandler.sendMessage(mEventHandler.obtainMessage(
                        ACCESSORY_MSG_ONINFO, what, msg));
            }
        }

        @Override
        public void onError(int what, int msg) {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(
                        ACCESSORY_MSG_ONERROR, what, msg));
            }
        }
    }
}
