package com.pos.sdk.security;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.PosServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;

public class PosSecurityManager {
    private static final String TAG = "PosSecurityManager";
    private static final boolean DEBUG = PosConstants.DEBUG;
    
    /**
     * The instance is created eagerly when the class is initialized. The constructor, with its
     * looper choice and service registration, therefore runs on whichever thread first initializes
     * the class.
     */
    private static PosSecurityManager mInstance = new PosSecurityManager();
    
    private EventHandler mEventHandler;
    private SecurityListener mSecurityListener;
    /**
     * The list is guarded by synchronizing on itself, which works because the field is never
     * reassigned after construction.
     */
    private ArrayList<EventListener> mListeners;
    
    private IBinder mICallBack;
    
    /**
     * These private codes are shared only between SecurityListener, which sends them, and
     * EventHandler, which handles them. They must stay distinct.
     */
    private static final int SECURITY_MSG_ONINFO = 1;
    private static final int SECURITY_MSG_ONERROR = 2;
    private static final int SECURITY_MSG_ONKEYBOARD_SHOW = 3;
    private static final int SECURITY_MSG_ONKEYBOARD_INPUT = 4;
    private static final int SECURITY_MSG_ONPED_PINBLOCK_RET = 5;
    private static final int SECURITY_MSG_ONPED_VERIFY_PIN = 6;
    private static final int SECURITY_MSG_ONHW_SELFCHECK_RET = 7;
    private static final int SECURITY_MSG_ONHW_SENSOR_TRIGGERED = 8;
    private static final int SECURITY_MSG_ONPED_KEY_MANAGE = 9;

    public static final int SP_STATUS_OK = 0;
    public static final int SP_STATUS_TRIGGERED = 1;
    public static final int SP_STATUS_LOCK = 2;
    public static final int SP_STATUS_UNKNOW = -1;

    public static interface EventListener {
        void onInfo(PosSecurityManager manager, int what, int arg2);

        void onError(PosSecurityManager manager, int what, int arg2);

        void onKeyboardShow(PosSecurityManager manager, byte[] keyNums, int timeout);

        void onKeyboardInput(PosSecurityManager manager, int inputState);

        void onPedPinBlockRet(PosSecurityManager manager, int retSize, byte[] pinOrRspData);

        void onPedVerifyPin(PosSecurityManager manager, int retSize, byte[] rspData);

        void onHwSelfCheckRet(PosSecurityManager manager, int section, int retCode);

        void onHwSensorTriggered(PosSecurityManager manager, int spStatus, byte[] spIndex, byte[] alarmStatus);

        void onPedKeyManageRet(PosSecurityManager manager, int retCode);
    }
    /**
     * TLK key type.
     */
    public static final int PED_TLK = 1;
    /**
     * TMK key type.
     */
    public static final int PED_TMK = 2;
    /**
     * TPK key type.
     */
    public static final int PED_TPK = 3;
    /**
     * TAK key type.
     */
    public static final int PED_TAK = 4;
    /**
     * TEK key type.
     */
    public static final int PED_TEK = 6;
    /**
     * TDK key type.
     */
    public static final int PED_TDK = 5;
    /**
     * TTK key type.
     */
    public static final int PED_TTK = 9;

    /**
     * TIK key type.
     */
    public static final int PED_TIK = 0x10;
    /**
     * TRK key type.
     */
    public static final int PED_TRK = 0x11;

    public static final int PED_PINBLOCK_RET_TYPE_DEFAULT = 0x83;
    public static final int PED_PINBLOCK_RET_TYPE_PSAM = 0x92;

    /**
     * Pinblock use Terminal Pin Key(TPK).
     */
    public static final int PED_PINBLOCK_FETCH_MODE_TPK = 1;
    /**
     * Pinblock use DUKPT key.
     */
    public static final int PED_PINBLOCK_FETCH_MODE_DUKPT = 2;

    /** ISO9564 format 0. */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0 = 0x20;
    /** ISO9564 format 1. */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1 = 0x21;
    /** ISO9564 format 2. */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2 = 0x22;
    /** HKEPS format. */
    public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS = 0x23;

    /** ISO9564 format 0, KSN_INC variant. */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0_KSN_INC = 0;
    /** ISO9564 format 1, KSN_INC variant. */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1_KSN_INC = 1;
    /** ISO9564 format 2, KSN_INC variant. */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2_KSN_INC = 2;
    /** HKEPS format, KSN_INC variant. */
    public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS_KSN_INC = 3;

    /** Show keyboard layout. */
    public static final int PED_PINBLOCK_KEYBOARD_SHOW = 0x55;
    /** Input pin from keyboard layout. */
    public static final int PED_PINBLOCK_KEYBOARD_INPUT = 0x51;

    /** PedGetPinBlock ISO9564 format 0. */
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_0 = 0;
    /** PedGetPinBlock ISO9564 format 1. */
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_1 = 1;
    /** PedGetPinBlock ISO9564 format 2. */
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_2 = 2;
    /** PedGetPinBlock HKEPS format. */
    public static final int PED_PINBLOCK_TPK_FMT_HKEPS = 3;
    public static final int PED_VERIFY_PIN_TYPE_PLAIN = 0x86;
    public static final int PED_VERIFY_PIN_TYPE_CIPHER = 0x87;

    /**
     * These are bit flags combined with OR for SysHwSelfCheck; for example, MAG | ICC gives 0x03.
     * ALL sets all eight low bits, including ones no flag here names.
     */
    public static final int HW_SELF_CHECK_MASK_MAG = 0x01;
    public static final int HW_SELF_CHECK_MASK_ICC = 0x02;
    public static final int HW_SELF_CHECK_MASK_PICC = 0x04;
    public static final int HW_SELF_CHECK_MASK_FLASH = 0x08;
    public static final int HW_SELF_CHECK_MASK_KEY = 0x10;
    public static final int HW_SELF_CHECK_MASK_ALL = 0xFF;

    /**
     * Calculate DES with ECB-decrypt mode.
     */
    public static final int PED_CALC_DES_MODE_ECB_DEC = 0;
    /**
     * Calculate DES with ECB-encrypt mode.
     */
    public static final int PED_CALC_DES_MODE_ECB_ENC = 1;
    /**
     * Calculate DES with CBC-decrypt mode.
     */
    public static final int PED_CALC_DES_MODE_CBC_DEC = 2;
    /**
     * Calculate DES with CBC-encrypt mode.
     */
    public static final int PED_CALC_DES_MODE_CBC_ENC = 3;
    /**
     * Calculate AES with ECB-decrypt mode.
     */
    public static final int PED_CALC_DES_MODE_AES_ECB_DEC = 0x10;
    /**
     * Calculate AES with ECB-encrypt mode.
     */
    public static final int PED_CALC_DES_MODE_AES_ECB_ENC = 0x11;
    /**
     * Calculate AES with CBC-decrypt mode.
     */
    public static final int PED_CALC_DES_MODE_AES_CBC_DEC = 0x12;
    /**
     * Calculate AES with CBC-encrypt mode.
     */
    public static final int PED_CALC_DES_MODE_AES_CBC_ENC = 0x13;
    /**
     * Calculate SM4 with ECB-decrypt mode.
     */
    public static final int PED_CALC_DES_MODE_SM4_ECB_DEC = 0x20;
    /**
     * Calculate SM4 with ECB-encrypt mode.
     */
    public static final int PED_CALC_DES_MODE_SM4_ECB_ENC = 0x21;
    /**
     * Calculate SM4 with CBC-decrypt mode.
     */
    public static final int PED_CALC_DES_MODE_SM4_CBC_DEC = 0x22;
    /**
     * Calculate SM4 with CBC-encrypt mode.
     */
    public static final int PED_CALC_DES_MODE_SM4_CBC_ENC = 0x23;

    public static final int PED_WRITE_KEY_RESULT_OK = 0;
    public static final int PED_WRITE_KEY_RESULT_ERROR_EMPTY = 1;
    public static final int PED_WRITE_KEY_RESULT_ERROR_WRITE = 2;
    public static final int PED_WRITE_KEY_RESULT_ERROR_CHECK = 3;

    public static final int PED_WRITE_KEY_TYPE_SN = 1;
    public static final int PED_WRITE_KEY_TYPE_WK = 2;

    public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY = 0x80;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY = 0x81;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY = 0x82;
    public static final int PED_KEY_MANAGE_CMD_KEEP_STATE = 0x83;   /* 密钥状态保持 */
    public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY_NEW = 0x84;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY_NEW = 0x85;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY_NEW = 0x86;

    public static final int PED_KEY_MANAGE_ERROR_TRY_PASSWD_EXCEED = 0xFE9E;
    public static final int PED_KEY_MANAGE_ERROR_CHANGE_PASSWD = 0xFE9F;  /* 错误密码，要求修改密码 */
    public static final int PED_KEY_MANAGE_ERROR_PASSWD = 0xFEA0;  /* 错误密码 */

    public static final int PED_REMOTE_UNLOCK_ALG_RSA1024_SHA1 = 0;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA1024_SHA256 = 1;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA2048_SHA1 = 2;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA2048_SHA256 = 3;
    
    private PosSecurityManager() {
        mListeners = new ArrayList<EventListener>();
        Looper looper;
        // Events are delivered on the looper of the constructing thread if it has one, otherwise
        // on the main looper. If neither exists, mEventHandler stays null and SecurityListener
        // drops every service event.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        
        // One Binder token is created per manager. It is passed to every call that starts or
        // cancels an interactive operation: PIN block, PIN verify, PSAM PIN block, cancel, self
        // check and app service state. Because getDefault() always returns one instance, all of
        // these calls from this process share the same token.
        mICallBack = new Binder(); 
        mSecurityListener = new SecurityListener();
        try {
            // The service listener is registered here, before any EventListener exists, so service
            // events flow from construction on. With no listeners, they are dispatched to an empty
            // list. Only RemoteException is caught.
            getService().registerListener(mSecurityListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        
        PosUtils.checkVersion(TAG);
    }
    
    /**
     * Always returns the same eagerly created instance, never null.
     */
    public static PosSecurityManager getDefault() {
        return mInstance;
    }
    
    /**
     * Get the IPosSecurityService interface.
     * 
     * @return IPosSecurityService
     */
    private IPosSecurityService getService() {
        // The service is looked up by name on every call and never cached. Each method therefore
        // talks to whatever binder is registered under that name at the moment of the call.
        IBinder binder = ServiceManager.getService("com.pos.service.security");
        return IPosSecurityService.Stub.asInterface(binder);
    }

    /**
     * Encrypt or decrypt small amount of data with the specified DES key.
     * 
     * @param keyId Key index.
     * 
     * @param mode
     *            <ul>
     *            <li>{@link #PED_CALC_DES_MODE_ECB_DEC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_ECB_ENC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_CBC_DEC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_CBC_ENC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_AES_ECB_DEC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_AES_ECB_ENC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_AES_CBC_DEC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_AES_CBC_ENC}</li>
     *            </ul>
     * @param inBuf Input data buffer.
     * 
     * @param initVector Initial vector for CBC encrypt or decrypt.
     * 
     * @param rspBuf Output buffer. return the length and data.
     * 
     * @return Return 0 is success, other is failure.
     */
    public int PedCalDes(int keyId, int mode, byte[] inBuf, byte[] initVector,
            PosByteArray rspBuf) {
        // This wraps the four-argument PedCalDes. Every path ends in that call and returns its
        // result unchanged, with -1 meaning a failed binder call.
        int ret;
        switch (mode) {
        /*
         * DES CBC: the initial vector is XORed into the input before encryption,
         * or into the output after decryption.
         */
            case PED_CALC_DES_MODE_CBC_DEC: {
                // For DES CBC decrypt, the service is called with the CBC mode itself. Only on a 0
                // return is initVector XORed over the leading bytes of the result. Only
                // min(initVector.length, rspBuf.len) bytes change: with an 8-byte vector and a
                // 16-byte result, bytes 0..7 are XORed and bytes 8..15 stay as returned. A nonzero
                // return, a null vector or a null rspBuf leaves the output untouched.
                ret = PedCalDes(keyId, mode, inBuf, rspBuf);
                if(ret == 0 && initVector != null && rspBuf != null) {
                    /*Do xor operation*/
                    int len = initVector.length > rspBuf.len ? rspBuf.len : initVector.length;
                    for (int i = 0; i < len; ++i) {
                        rspBuf.buffer[i] = (byte) (rspBuf.buffer[i] ^ initVector[i]);
                    }
                }
                return ret;
            }
            case PED_CALC_DES_MODE_CBC_ENC: {
                // The XOR is written back into the caller's inBuf before the service call. After
                // this method returns, the array holds input XOR initVector, not the original
                // data, so copy it first if it is needed again. Only the first
                // min(initVector.length, inBuf.length) bytes change: with an 8-byte vector over 16
                // bytes of input, bytes 0..7 are XORed and bytes 8..15 are sent unchanged. If
                // initVector or inBuf is null, the XOR is skipped.
                if(initVector != null && inBuf != null) {
                    /*Do xor operation*/
                    int len = initVector.length > inBuf.length ? inBuf.length : initVector.length;
                    for (int i = 0; i < len; ++i) {
                        inBuf[i] = (byte) (inBuf[i] ^ initVector[i]);
                    }
                } 
                return PedCalDes(keyId, mode, inBuf, rspBuf);
            }
            case PED_CALC_DES_MODE_ECB_DEC:
            case PED_CALC_DES_MODE_ECB_ENC:
            case PED_CALC_DES_MODE_AES_ECB_DEC:
            case PED_CALC_DES_MODE_AES_ECB_ENC:
            // The AES CBC modes reach the service without initVector, and so do the SM4 modes and
            // any unknown value that falls to the default branch. This method applies the vector
            // only for the two DES CBC modes.
            case PED_CALC_DES_MODE_AES_CBC_DEC:
            case PED_CALC_DES_MODE_AES_CBC_ENC:{
                return PedCalDes(keyId, mode, inBuf, rspBuf);
            }
            default :
                break;
        }
        return PedCalDes(keyId, mode, inBuf, rspBuf);
    }
    
    /**
     * Encrypt or decrypt small amount of data with the specified DES key.
     * 
     * @param keyId Key index.
     * 
     * @param mode
     *            <ul>
     *            <li>{@link #PED_CALC_DES_MODE_ECB_DEC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_ECB_ENC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_CBC_DEC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_CBC_ENC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_AES_ECB_DEC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_AES_ECB_ENC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_AES_CBC_DEC}</li>
     *            <li>{@link #PED_CALC_DES_MODE_AES_CBC_ENC}</li>
     *            </ul>
     * @param inBuf Input data buffer.
     * 
     * @param rspBuf Output buffer. return the length and data.
     * 
     * @return Return 0 is success, other is failure.
     */
    public int PedCalDes(int keyId, int mode, byte[] inBuf, PosByteArray rspBuf) {
        // A RemoteException is printed and turned into -1. The int-returning wrappers below all
        // follow this shape.
        try {
            return getService().PedCalDes(keyId, mode, inBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Write a key into terminal pinpad.
     * 
     * @param keyInfo Key information with data.
     * 
     * @param rspInfo Return check value of key.
     * 
     * @return Return 0 is success, other is failure.
     * 
     * @see PedKcvInfo
     */
    public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo rspInfo) {
        try {
            return getService().PedWriteKey(keyInfo, rspInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Write a TIK key into terminal pinpad.
     * 
     * @param groupIdx specified write to which group.
     * 
     * @param keyIdx TLK key index.
     * 
     * @param keyLen Length of keyData.
     * 
     * @param keyData TIK key.
     * 
     * @param ksnData Initial KSN data.
     * 
     * @param rspInfo Return check value of key.
     * 
     * @return Return 0 is success, other is failure.
     * 
     * @see PedKcvInfo
     */

    public int PedWriteTIK(int groupIdx, int keyIdx, int keyLen, byte[] keyData, byte[] ksnData,
            PedKcvInfo rspInfo) {
        try {
            return getService().PedWriteTIK(groupIdx, keyIdx, keyLen, keyData, ksnData, rspInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Input pin to terminal with terminal pinpad.
     * 
     * @param fetchMode 
     *             <ul>
     *             <li>{@link #PED_PINBLOCK_FETCH_MODE_TPK}</li>
     *             <li>{@link #PED_PINBLOCK_FETCH_MODE_DUKPT}</li>
     *             </ul>
     * @param keyIdOrGroupIdx if fetchMode is PED_PINBLOCK_FETCH_MODE_DUKPT, it is group index for DUKPT key.
     * if fetchMode is PED_PINBLOCK_FETCH_MODE_TPK, it is TPK key index.
     * @param mode
     *             <ul>
     *             <li>{@link #PED_PINBLOCK_TPK_FMT_ISO9564_0}</li>
     *             <li>{@link #PED_PINBLOCK_TPK_FMT_ISO9564_1}</li>
     *             <li>{@link #PED_PINBLOCK_TPK_FMT_ISO9564_2}</li>
     *             <li>{@link #PED_PINBLOCK_TPK_FMT_HKEPS}</li>
     *              <li>{@link #PED_PINBLOCK_DUKPT_FMT_ISO9564_0}</li>
     *             <li>{@link #PED_PINBLOCK_DUKPT_FMT_ISO9564_0_KSN_INC}</li>
     *             <li>{@link #PED_PINBLOCK_DUKPT_FMT_ISO9564_1}</li>
     *             <li>{@link #PED_PINBLOCK_DUKPT_FMT_ISO9564_1_KSN_INC}</li>
     *             <li>{@link #PED_PINBLOCK_DUKPT_FMT_ISO9564_2}</li>
     *             <li>{@link #PED_PINBLOCK_DUKPT_FMT_ISO9564_2_KSN_INC}</li>
     *             <li>{@link #PED_PINBLOCK_DUKPT_FMT_HKEPS}</li>
     *             <li>{@link #PED_PINBLOCK_DUKPT_FMT_HKEPS_KSN_INC}</li>
     *             </ul>
     * @param timeout Timeout value in milliseconds.
     * 
     * @param accNo Card info, it is used by ISO9564 format 0 to calculate pinBlock.
     * 
     * @param expPinLenInd Expected input pin length indicator.
     * 
     * @return Return 0 is success, other is failure.
     */

    public int PedGetPinBlock(int fetchMode, int keyIdOrGroupIdx, int mode, int timeout,
            byte[] accNo, String expPinLenInd) {
        // No output buffer is taken here. Pin block data reaches the app through
        // EventListener.onPedPinBlockRet, so register a listener before calling.
        try {
            return getService().PedGetPinBlock(fetchMode, keyIdOrGroupIdx, mode,
                    timeout, accNo, expPinLenInd, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the routine to calculate mac used tak key which is specified by keyIdx.
     * 
     * @param keyIdx Key index.
     * 
     * @param mode MAC calculation mode.
     * 
     * @param inBuf The input data used to calculate mac.
     * 
     * @param initVector Initial vector. calculate initVector ^ inBuf and buffered to inBuf as input data.
     * 
     * @param rspBuf Calculate result buffer.
     * 
     * @return 0: success , other failed.
     */

    public int PedGetMac(int keyIdx, int mode, byte[] inBuf, byte[] initVector, PosByteArray rspBuf) {
        // initVector is folded into the caller's inBuf in place, so the array is changed when the
        // call returns. The length used is the shorter of the two. An 8-byte vector over 24 bytes
        // of data XORs bytes 0..7 only. A vector longer than the data is cut to inBuf.length. If
        // either argument is null, the XOR is skipped and inBuf is sent as given.
        if (initVector != null && inBuf != null) {
            /*Do xor operation*/
            int len = initVector.length > inBuf.length ? inBuf.length : initVector.length;
            for (int i = 0; i < len; ++i) {
                inBuf[i] = (byte) (inBuf[i] ^ initVector[i]);
            }
        }
        return PedGetMac(keyIdx, mode, inBuf, rspBuf);
    }
    
    /**
     * Provide the routine to calculate mac used tak key which is specified by keyIdx.
     * 
     * @param keyIdx Key index.
     * 
     * @param mode MAC calculation mode.
     * 
     * @param inBuf The input data used to calculate mac.
     * 
     * @param rspBuf Calculate result buffer.
     * 
     * @return 0: success , other failed.
     */

    public int PedGetMac(int keyIdx, int mode, byte[] inBuf, PosByteArray rspBuf) {
        try {
            return getService().PedGetMac(keyIdx, mode, inBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the routine to calculate mac used dukpt key which is specified by groupIdx.
     * 
     * @param groupIdx Group index of dukpt key.
     * 
     * @param mode MAC calculation mode.
     * 
     * @param inBuf The input data used to calculate mac.
     * 
     * @param initVector Initial vector. calculate initVector ^ inBuf and buffered to inBuf as input data.
     * 
     * @param rspBuf Calculate result buffer.
     * 
     * @param rspKsnBuf dukpt key serial no.
     * 
     * @return 0: success , other failed.
     */

    public int PedGetMacDukpt(int groupIdx, int mode, byte[] inBuf, byte[] initVector,
            PosByteArray rspBuf, PosByteArray rspKsnBuf) {
        // This is the same in-place XOR as in PedGetMac. The caller's inBuf is modified over
        // min(initVector.length, inBuf.length) bytes, and the step is skipped when either array is
        // null.
        if (initVector != null && inBuf != null) {
            /*Do xor operation*/
            int len = initVector.length > inBuf.length ? inBuf.length : initVector.length;
            for (int i = 0; i < len; ++i) {
                inBuf[i] = (byte) (inBuf[i] ^ initVector[i]);
            }
        } 
        return PedGetMacDukpt(groupIdx, mode, inBuf, rspBuf, rspKsnBuf);
    }
    
    /**
     * Provide the routine to calculate mac used dukpt key which is specified by groupIdx.
     * 
     * @param groupIdx Group index of dukpt key.
     * 
     * @param mode MAC calculation mode.
     * 
     * @param inBuf The input data used to calculate mac.
     * 
     * @param rspBuf Calculate result buffer.
     * 
     * @param rspKsnBuf dukpt key serial no.
     * 
     * @return 0: success , other failed.
     */

    public int PedGetMacDukpt(int groupIdx, int mode, byte[] inBuf, PosByteArray rspBuf,
            PosByteArray rspKsnBuf) {
        try {
            return getService().PedGetMacDukpt(groupIdx, mode, inBuf, rspBuf, rspKsnBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Plain pin verify
     * 
     * @param slot Slot number.
     * 
     * @param mode Verify mode.
     * 
     * @param timeout Timeout in milliseconds to wait for input
     * 
     * @param expPinLenMap Expected input pin length indicator.
     * 
     * @return Return 0 is success, other is failure.
     */
    public int PedVerifyPlainPin(int slot, int mode, int timeout, String expPinLenMap) {
        try {
            return getService().PedVerifyPlainPin(slot, mode, timeout, expPinLenMap, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Cipher pin verify with an RSA pin key.
     * 
     * @param slot Slot number.
     * 
     * @param mode Verify mode.
     * 
     * @param timeout Timeout in milliseconds to wait for input.
     * 
     * @param expPinLenInd Expected input pin length indicator.
     * 
     * @param rsaKey PedRsaPinKey object.
     *             
     * @return Return 0 is success, other is failure.
     */

    public int PedVerifyCipherPin(int slot, int mode, int timeout, String expPinLenInd,
            PedRsaPinKey rsaKey) {
        try {
            return getService().PedVerifyCipherPin(slot, mode, timeout, expPinLenInd, rsaKey,
                    mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the routine to get check value of key.
     * 
     * @param keyType Key type.
     * 
     *            <ul>
     *            <li>TMK: {@link #PED_TMK}</li>
     *            <li>TPK: {@link #PED_TPK}</li>
     *            <li>TAK: {@link #PED_TAK}</li>
     *            <li>TDK: {@link #PED_TDK}</li>
     *            <li>TTK: {@link #PED_TTK}</li>
     *            <li>TEK: {@link #PED_TEK}</li>
     *            </ul>
     * @param keyIdx Key index by keyType.
     * 
     * @param kcvInfo Key check value information.
     * 
     * @param rspBuf Get key check data buffer.
     * 
     * @return Return 0 is success, other is failure.
     */

    public int PedGetKcv(int keyType, int keyIdx, PedKcvInfo kcvInfo, PosByteArray rspBuf) {
        try {
            return getService().PedGetKcv(keyType, keyIdx, kcvInfo, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the routine to write key variant.
     * 
     * @param mode Key type.
     * 
     * @param keyIdx Key index. 
     * 
     * @param varData Variant data.
     * 
     * @return Return 0 is success, other is failure.
     */

    public int PedWriteKeyVar(int mode, int keyIdx, byte[] varData) {
        try {
            return getService().PedWriteKeyVar(mode, keyIdx, varData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the method to control the time interval of Ped components.
     * 
     * @param tpkTime The interval time of TPK.
     * 
     * @param takTime The interval time of TAK.
     * 
     * @return 0: success , other failed.
     */

    public int PedSetIntervalTime(int tpkTime, int takTime) {
        try {
            return getService().PedSetIntervalTime(tpkTime, takTime);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the method to set key tags.
     * 
     * @param keyTags key tags.
     * 
     * @return 0: success , other failed.
     */
    public int PedSetKeyTag(byte[] keyTags) {
        try {
            return getService().PedSetKeyTag(keyTags);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Erase the pinpad keys, please use it carefully.
     */
    public int PedErase() {
        try {
            return getService().PedErase();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Write a rsa key to terminal.
     * 
     * @param keyIdx RSA key index.
     * 
     * @param mod Modulus of rsa key.
     * 
     * @param exp The exponent of rsa key.
     * 
     * @return 0: success , other failed.
     */

    public int PedWriteRsaKey(int keyIdx, byte[] mod, byte[] exp) {
        try {
            return getService().PedWriteRsaKey(keyIdx, mod, exp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
 
    /**
     * Provide the method to recover data by RSA algorithm.
     * 
     * @param keyIdx RSA key index.
     * 
     * @param recoverData Recover data.
     * 
     * @param rspBuf Return data buffer after recovered.
     * 
     * @return 0: success , other failed.
     */

    public int PedRsaRecover(int keyIdx, byte[] recoverData, PosByteArray rspBuf) {
        try {
            return getService().PedRsaRecover(keyIdx, recoverData, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the method for handling data by DUKPT algorithm.
     * 
     * @param groupIdx dukpt key group index.
     * 
     * @param keyType 
     *            <ul>
     *            <li>PED_TIK: {@link #PED_TIK}</li>
     *            <li>PED_TDK: {@link #PED_TDK}</li>
     *            <li>PED_TEK: {@link #PED_TEK}</li>
     *            <li>PED_TRK: {@link #PED_TRK}</li>
     *            </ul>
     * @param initVector Initial vector.
     * 
     * @param desMode DES encrypt or decrypt mode.
     * 
     * @param inputData Original data.
     * 
     * @param rspKsn PosByteArray object for KSN return by DUKPT algorithm.
     * 
     * @param rspData PosByteArray objec for data by DUKPT algorithm. 
     * 
     * @return 0: success , other failed.
     */

    public int PedDukptDes(int groupIdx, int keyType, byte[] initVector, int desMode,
            byte[] inputData, PosByteArray rspKsn, PosByteArray rspData) {
        try {
            return getService().PedDukptDes(groupIdx, keyType, initVector, desMode, inputData,
                    rspKsn, rspData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the method to get ksn data which is used by DUKPT algorithm.
     * 
     * @param groupIdx Group index.
     * 
     * @param rspKsn Return KSN data.
     * 
     * @return 0: success , other failed.
     */

    public int PedGetDukptKsn(int groupIdx, PosByteArray rspKsn) {
        try {
            return getService().PedGetDukptKsn(groupIdx, rspKsn);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the method to manually increase ksn data which is used by DUKPT algorithm.
     * 
     * @param groupIdx Group index.
     * 
     * @return 0: success , other failed.
     */

    public int PedDukptIncreaseKsn(int groupIdx) {
        try {
            return getService().PedDukptIncreaseKsn(groupIdx);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Get terminal random data.
     * 
     * @param randomLen Require the length of return random data.
     * 
     * @param rspBuf Return random data.
     * 
     * @return 0: success , other failed.
     */

    public int PedGetRandom(int randomLen, PosByteArray rspBuf) {
        try {
            return getService().PedGetRandom(randomLen, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Input pin to PSAM.
     * 
     * @param slot PSAM slot.
     * 
     * @param mode Pinblock format.
     * 
     * @param timeout Timeout value in milliseconds.
     * 
     * @param accNo Card info, it is used by ISO9564 format 0 to calculate pinBlock.
     * 
     * @param expPinLenInd Expected input pin length indicator.
     * 
     * @param cmd Send to PSAM with the cmd data.
     * 
     * @return Return 0 is success, other is failure.
     */
    public int PedGetPsamPinBlock(int slot, int mode, int timeout, byte[] accNo, String expPinLenInd, byte[] cmd) {
        try {
            return getService().PedGetPsamPinBlock(slot, mode, timeout, accNo, expPinLenInd, cmd,
                    mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
 
    public int PedKeyManage(int mode) {
        try {
            return getService().PedKeyManage(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    /**
     * PIN input cancellation.
     * 
     * @return Return 0 is success, other is failure.
     */
    public int PedCancelPinBlock() {
        try {
            // This sends the same mICallBack token that PedGetPinBlock, PedVerifyPlainPin,
            // PedVerifyCipherPin and PedGetPsamPinBlock pass.
            return getService().PedCancelPinBlock(mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Set virtual keyboard layout to platform.
     * 
     * @param keyLayout Virtual keys information.
     * 
     * @param keyType Touch panel type.
     * 
     * @return Return 0 is success, other is failure.
     */
    public int PedSetKeyLayout(byte[] keyLayout, int keyType) {
        try {
            return getService().PedSetKeyLayout(keyLayout, keyType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Set virtual keyboard layout to platform.
     * 
     * @param keyLayout Virtual keys information.
     * 
     * @param keyType Touch panel type.
     * 
     * @param cancelKey Whether the cancel key acts as exit.
     * 
     * @return Return 0 is success, other is failure.
     * 
     * @see #PedSetKeyLayout(byte[], int)
     */
    public int PedSetKeyLayoutEx(byte[] keyLayout, int keyType, boolean cancelKey) {
        try {
            return getService().PedSetKeyLayoutEx(keyLayout, keyType, cancelKey);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Provide the method for security control status set and get.
     * 
     * @param controlData Set control data.
     * 
     * @param rspData Get data.
     * 
     * @return 0: success , other failed.
     */
    public int SysSensorCheck(byte[] controlData, PosByteArray rspData) {
        try {
            return getService().SysSensorCheck(controlData, rspData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int SysActSecurityFun(byte[] cmdData, PosByteArray rspData) {
        try {
            return getService().SysActSecurityFun(cmdData, rspData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Start a hardware self check; the result arrives through onHwSelfCheckRet.
     * 
     * @param mask HW_SELF_CHECK_MASK_* bits.
     */
    public int SysHwSelfCheck(int mask) {
        try {
            return getService().SysHwSelfCheck(mask, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Set the app service state.
     */
    public void SysSetAppServiceState(boolean exit) {
        try {
            // Failure is only printed, and the caller is not told whether the state was set.
            getService().SysSetAppServiceState(exit, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public boolean SysGetAppServiceState() {
        try {
            return getService().SysGetAppServiceState();
        } catch (RemoteException e) {
            e.printStackTrace();
            // On a RemoteException this returns false, which callers cannot tell apart from a real
            // false state.
            return false;
        }
    }
    
    public void SysSetWriteKeyResult(int ret) {
        try {
            getService().SysSetWriteKeyResult(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public int SysGetWriteKeyResult() {
        try {
            return getService().SysGetWriteKeyResult();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
         
    public int GmTransmitData(byte[] inData, PosByteArray outData) {
        try {
            return getService().GmTransmitData(inData, outData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
        
    public int GmSM2Encrypt(byte[] publicKey, byte[] sourceData, PosByteArray outData) {
        try {
            return getService().GmSM2Encrypt(publicKey, sourceData, outData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
         
    public int GmSM2Decrypt(byte[] privateKey, byte[] encrypedtData, PosByteArray outData) {
        try {
            return getService().GmSM2Decrypt(privateKey, encrypedtData, outData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
          
    public int GmSM2Sign(byte[] privateKey, byte[] sourceData, PosByteArray outData) {
        try {
            return getService().GmSM2Sign(privateKey, sourceData, outData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
           
    public int GmSM2Verify(byte[] publicKey, byte[] sourceData, byte[] signData) {
        try {
            return getService().GmSM2Verify(publicKey, sourceData, signData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
          
    public int GmSM2Digest(byte[] publicKey, byte[] identifyData, byte[] sourceData, PosByteArray outData) {
        try {
            return getService().GmSM2Digest(publicKey, identifyData, sourceData, outData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
             
    public int GmSM3Digest(byte[] sourceData, PosByteArray outData) {
        try {
            return getService().GmSM3Digest(sourceData, outData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    public String GmGetVersion() {
        try {
            return getService().GmGetVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            // This returns null when the binder call fails.
            return null;
        }
    }
	 
    /**
     * Set Key entry to system key storage area
     * 
     * @param aName name of key entry
     * 
     * @param aKeyData bytes of key data
     * 
     * @return 0 if success, other else fail
     */
    public int PedSetKeyEntry(String aName, byte[] aKeyData) {
        try {
            return getService().PedSetKeyEntry(aName, aKeyData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    /**
     * Get Key entry from system key storage area
     * 
     * @param aName name of key entry
     * 
     * @param aKeyData bytes of key data
     * 
     * @return 0 if success, other else fail
     */
    public int PedGetKeyEntry(String aName, PosByteArray aKeyData) {
        try {
            return getService().PedGetKeyEntry(aName, aKeyData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    /**
     * RemoteUnlock Request
     * 
     * @param cmdIdx PED_REMOTE_UNLOCK_ALG_* algorithm.
     * 
     * @return 0 if success, other else fail
     */
    public int SysRemoteUnlockReq(int cmdIdx, PosByteArray rspData) {
        try {
            return getService().SysRemoteUnlockReq(cmdIdx, rspData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    /**
     * RemoteUnlock Response
     * 
     * @return 0 if success, other else fail
     */
    public int SysRemoteUnlockRsp(int cmdIdx, byte[] rspData) {
        try {
            return getService().SysRemoteUnlockRsp(cmdIdx, rspData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    /**
     * Delete Key entry from system key storage area
     * 
     * @param aName name of key entry
     * 
     * @return 0 if success, other else fail
     */
    public int PedDeleteKeyEntry(String aName) {
        try {
            return getService().PedDeleteKeyEntry(aName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    /**
     * List key entry in system key storage area
     * 
     * @param aName name of key entry prefix filter
     * 
     * @return String[] a list of key entry
     */
    public String[] PedListKeyEntry(String aName) {
        try {
            return getService().PedListKeyEntry(aName);
        } catch (RemoteException e) {
            e.printStackTrace();
            // This returns null on failure, so check for null before iterating the result.
            return null;
        }
    }
    
    /**
     * Get key entry storage size
     * 
     * @param aName name of key entry
     * 
     * @return size of key entry
     */
    public long PedGetKeyEntrySize(String aName) {
        try {
            return getService().PedGetKeyEntrySize(aName);
        } catch (RemoteException e) {
            e.printStackTrace();
            // On a RemoteException this returns 0, which looks the same as an empty entry.
            return 0;
        }
    }
       
    public int GmGetInfo(byte[] tag, PosByteArray info) {
        try {
            return getService().GmGetInfo(tag, info);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
  
    public void PedSetWriteKeyResult(int type, int ret) {
        try {
            getService().PedSetWriteKeyResult(type, ret);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public int PedGetWriteKeyResult(int type) {
        try {
            return getService().PedGetWriteKeyResult(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    public PedKeyInfo[] PedGetWriteKeyInfo() {
        try {
            return getService().PedGetWriteKeyInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            // This returns null on failure, so check for null before using the array.
            return null;
        }
    }
    
    public int PedCalcDesEx(int mode, byte[] key, byte[] inData, byte[] iv, PosByteArray out) {
        try {
            return getService().PedCalcDesEx(mode, key, inData, iv, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    
    /**
     * Register a listener to receive the "security" events(such as keypad input/output key/rsa
     * verify etc) from the POS.
     * 
     * @param listener the callback that will run
     */
    public void registerListener(PosSecurityManager.EventListener listener) {
        // Null listeners and listeners already in the list are ignored, so adding the same
        // listener twice still delivers each event to it once.
        synchronized (mListeners) {
            if (DEBUG) {
                PosLog.d(TAG, "registerListener listener= " + listener);
            }
            if (listener != null) {
                if (!mListeners.contains(listener)) {
                    if (!PosServiceManager.getDefault().isSupportMultiUsersCallback()) {
                        // When the service does not support callbacks for several users, a new
                        // listener replaces all earlier ones, so this mode never holds more than
                        // one listener. Registering A and then B leaves only B, and A stops
                        // getting events without being told.
                        mListeners.clear();
                    }
                    mListeners.add(listener);
                    // The list reaches size 1 only on the first add or right after the clear
                    // above. In single-listener mode, every new listener therefore registers
                    // mSecurityListener with the service again. The constructor has already
                    // registered it once, so this call repeats that registration rather than
                    // making the first one.
                    if (mListeners.size() == 1) {
                        try {
                            getService().registerListener(mSecurityListener);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Unregister a "security" events listener.
     * 
     * @param listener the callback that will run
     */
    public void unregisterListener(PosSecurityManager.EventListener listener) {
        if (DEBUG) {
            PosLog.d(TAG, "unregisterListener listener= " + listener);
        }
        
        // This is the same lock that dispatch holds, so unregistering waits while callbacks for an
        // event are running on another thread.
        synchronized (mListeners) {
            // Removing the last listener does not unregister mSecurityListener from the service.
            // Events keep arriving and are dispatched to an empty list. Passing null, or a
            // listener that was never added, does nothing.
            mListeners.remove(listener);
        }
    }

    /**
     * Delivers service events to the registered listeners on the looper chosen in the constructor.
     * mSecurityManager is always the singleton and is passed as the first argument of every
     * callback.
     */
    private class EventHandler extends Handler {
        private PosSecurityManager mSecurityManager = null;

        public EventHandler(PosSecurityManager manager, Looper looper) {
            super(looper);
            mSecurityManager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            // Message codes without a case are ignored. Each case reads the arg1, arg2 and obj
            // slots that the matching SecurityListener method filled.
            switch (msg.what) {
                case SECURITY_MSG_ONINFO: {
                    synchronized (mListeners) {
                        // Each event iterates a copy of the list, so a callback may register or
                        // unregister listeners without a ConcurrentModificationException. The lock
                        // is reentrant for this thread. Other threads calling registerListener or
                        // unregisterListener wait until every callback for the event has returned.
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            // A listener that throws is logged and skipped, and the remaining
                            // listeners still get the event.
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onInfo listener= " + l + ", msg.arg1= "
                                            + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                }
                                l.onInfo(mSecurityManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onInfo failed", e);
                            }
                        }
                    }
                    break;
                }
                case SECURITY_MSG_ONERROR: {
                    synchronized (mListeners) {
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onError listener= " + l + ", msg.arg1= "
                                            + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                }
                                l.onError(mSecurityManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onError failed", e);
                            }
                        }
                    }
                    break;
                }
                case SECURITY_MSG_ONKEYBOARD_SHOW: {
                    synchronized (mListeners) {
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onKeyboardShow listener= " + l + ", msg.arg1= "
                                            + msg.arg1);
                                }
                                // Here the timeout travels in arg1 and keyNums in obj, the reverse
                                // of the EventListener argument order. See onKeyboardShow in
                                // SecurityListener.
                                l.onKeyboardShow(mSecurityManager, (byte[]) msg.obj, msg.arg1);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onKeyboardShow failed", e);
                            }
                        }
                    }
                    break;
                }
                case SECURITY_MSG_ONKEYBOARD_INPUT: {
                    synchronized (mListeners) {
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onKeyboardInput listener= " + l + ", msg.arg1= "
                                            + msg.arg1);
                                }
                                l.onKeyboardInput(mSecurityManager, msg.arg1);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onKeyboardInput failed", e);
                            }
                        }
                    }
                    break;
                }
                case SECURITY_MSG_ONPED_PINBLOCK_RET: {
                    synchronized (mListeners) {
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onPedPinBlockRet listener= " + l + ", msg.arg1= "
                                            + msg.arg1);
                                }
                                // retSize is in arg1 and the data array in obj, as packed by
                                // SecurityListener.onPedPinBlockRet.
                                l.onPedPinBlockRet(mSecurityManager, msg.arg1, (byte[]) msg.obj);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onPedPinBlockRet failed", e);
                            }
                        }
                    }
                    break;
                }
                case SECURITY_MSG_ONPED_VERIFY_PIN: {
                    synchronized (mListeners) {
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onPedVerifyPin listener= " + l + ", msg.arg1= "
                                            + msg.arg1);
                                }
                                l.onPedVerifyPin(mSecurityManager, msg.arg1, (byte[]) msg.obj);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onPedVerifyPin failed", e);
                            }
                        }
                    }
                    break;
                }
                case SECURITY_MSG_ONPED_KEY_MANAGE: {
                    synchronized (mListeners) {
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onPedKeyManageRet listener= " + l + ", triggered= "
                                            + msg.arg1);
                                }
                                l.onPedKeyManageRet(mSecurityManager, msg.arg1);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onPedKeyManageRet failed", e);
                            }
                        }
                    }
                    break;
                }
                case SECURITY_MSG_ONHW_SELFCHECK_RET: {
                    synchronized (mListeners) {
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onHwSelfCheckRet listener= " + l + ", msg.arg1= "
                                            + msg.arg1);
                                }
                                l.onHwSelfCheckRet(mSecurityManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onHwSelfCheckRet failed", e);
                            }
                        }
                    }
                    break;
                }
                case SECURITY_MSG_ONHW_SENSOR_TRIGGERED: {
                    synchronized (mListeners) {
                        for (EventListener l : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onHwSensorTriggered listener= " + l + ", triggered= "
                                            + msg.arg1);
                                }
                                Bundle data = null;
                                data = (Bundle)msg.obj;
                                // These keys must match the ones
                                // SecurityListener.onHwSensorTriggered puts into the Bundle. The
                                // listener's third argument receives the "sensorValue" bytes and
                                // the fourth the "triggerTime" bytes, whatever EventListener names
                                // those parameters. If msg.obj is not a Bundle, the cast throws
                                // and is logged like any listener failure.
                                byte[] sensorStatus = data.getByteArray("sensorValue");
                                byte[] triggerTime = data.getByteArray("triggerTime");
                                l.onHwSensorTriggered(mSecurityManager, msg.arg1, sensorStatus, triggerTime);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onHwSensorTriggered failed", e);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * This runs on a binder thread of this process. Every callback becomes a Message, so listeners
     * run on the EventHandler's looper thread instead. Byte arrays go into the message as they
     * arrive and are not copied.
     */
    private class SecurityListener extends IPosSecurityListener.Stub {
        @Override
        public void onInfo(int what, int arg2) throws RemoteException {
            // A null handler means no looper was found at construction, and the event is dropped.
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONINFO, what,
                        arg2));
            }
        }

        @Override
        public void onError(int what, int arg2) throws RemoteException {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONERROR, what,
                        arg2));
            }
        }

        @Override
        public void onKeyboardShow(byte[] keyNums, int timeout) throws RemoteException {
            if (mEventHandler != null) {
                // The timeout goes in arg1 and keyNums in obj. handleMessage depends on this slot
                // layout.
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONKEYBOARD_SHOW,
                        timeout, 0, keyNums));
            }
        }

        @Override
        public void onKeyboardInput(int inputState) throws RemoteException {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONKEYBOARD_INPUT, inputState, 0));
            }
        }

        @Override
        public void onPedPinBlockRet(int retSize, byte[] pinOrRspData) throws RemoteException {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONPED_PINBLOCK_RET,
                        retSize, 0, pinOrRspData));
            }
        }

        @Override
        public void onPedVerifyPin(int retSize, byte[] rspData) throws RemoteException {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONPED_VERIFY_PIN,
                        retSize, 0, rspData));
            }
        }
        
        @Override
        public void onHwSelfCheckRet(int section, int retCode) throws RemoteException {
            if (mEventHandler != null) {
                // section goes in arg1 and retCode in arg2, and handleMessage passes them on in
                // that order.
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONHW_SELFCHECK_RET, section,
                        retCode));
            }
        }
        
        @Override
        public void onHwSensorTriggered(int spStatus, byte[] sensorStatus, byte[] triggerTime) throws RemoteException {
            if (mEventHandler != null) {
                // A Bundle carries both arrays because a Message has only one obj slot.
                // handleMessage reads them back by these key names.
                Bundle data = new Bundle();
                data.putByteArray("sensorValue", sensorStatus);
                data.putByteArray("triggerTime", triggerTime);
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONHW_SENSOR_TRIGGERED,
                        spStatus, 0, data));
            }
        }

        @Override
        public void onPedKeyManageRet(int retCode) throws RemoteException {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(SECURITY_MSG_ONPED_KEY_MANAGE, retCode, 0));
            }
        }
    }

}
