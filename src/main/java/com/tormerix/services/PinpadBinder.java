/*
 * Exposes the device PIN pad and key store through @JavascriptInterface methods built on
 * PosSecurityManager and SpFunctions. Keys persist as hex strings in KeyTools under an (index,
 * type) pair from getKeyIndex. Before each cipher, MAC, KCV or PIN-block call, the area-based
 * methods rewrite the needed chain into shared device slots: type 2 index 61 for the protect key,
 * index 62 for the main and typed work keys, and type 5 index 63 for a work-key copy. PIN entry is
 * asynchronous: the input methods register PinEventListener, which reports EMV results and calls
 * the OnPinInputListener, so that listener must be set first. Owner lists gate work keys per
 * package, and DUKPT, SM2/SM3 and software RSA calls share the class.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.tormerix.aidl.OnPinInputListener;
import com.tormerix.base.application.BaseService;
import com.tormerix.define.GlobalDef;
import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.KeyTools;
import com.tormerix.utils.PinpadBeepManager;
import com.tormerix.utils.SpFunctions;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;
import com.tormerix.utils.DES;
import com.tormerix.utils.SMS4;
import com.tormerix.utils.AppTools;
import com.tormerix.utils.PSAM;
import com.tormerix.utils.MacUtil;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.tormerix.utils.BCDASCII;
import com.pos.sdk.security.PedKcvInfo;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import com.tormerix.utils.FileOperate;
import java.io.File;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import com.pos.sdk.utils.PosUtils;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import javax.crypto.Cipher;
import com.tormerix.pboc.PbocAppActivity;

/**
 * 密码键盘的设备接口
 * Support for pin
 */
public class PinpadBinder extends BaseService {

    /**
     * The two values setPinpadMode accepts for keyBoardMode. With 0, onKeyboardShow shows the
     * digits in order and setPinpadLayout remaps the caller's layout onto the device's real key
     * order. With 1, the device order is passed through untouched.
     */
    public static final int MODE_FIXED = 0;
    public static final int MODE_RANDOM = 1;

    private static final String TAG = "AIDLPinpad";
    /**
     * Target of the results PinEventListener produces. The callbacks use it without a null check
     * inside try blocks, so a PIN entry started before setOnPinInputListener ends with the
     * exception swallowed and no notification reaching the caller.
     */
    private OnPinInputListener pinpad_listener = null;
    /**
     * One SpFunctions instance shared by key writes, PedDes, PedGetMac, KCV reads and
     * random-number requests. The constructor sets its interval to 10 before anything else uses
     * it.
     */
    private SpFunctions spdev = new SpFunctions();

    /**
     * Security-manager handle used for PIN entry, listener registration, KCV objects, DUKPT and
     * the SM2/SM3 pass-through calls.
     */
    private PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();
    /**
     * 0x83 is 131, the what value onError checks before setting the online PIN result. 0x86 and
     * 0x87 below are 134 and 135, the values its offline branches check.
     */
    public static final int ONLINE_PIN = 0x83;//联机密码
    public static final int OFFLINE_EN_PIN = 0x87;//脱机加密PIN
    public static final int OFFLINE_PIN = 0x86;// 脱机PIN

    /**
     * Shared transaction singleton. setPinpadLayout reads its spVersion, and the online PIN
     * methods log the card number of its current transaction.
     */
    private GlobalTransData mPosApp = GlobalTransData.getInstance();
    // PinEventListener是内部类，负责监听密码键盘事件
    private PinEventListener pinEventListener = new PinEventListener();
    /**
     * The constructor replaces this default with the mode stored in GlobalTransData, and
     * setPinpadMode updates both together, so the field mirrors the stored value.
     */
    private int keyBoardMode = 1; // 键盘模式，0为固定模式，1为随机模式 默认为随机键盘

    /**
     * Key order the device reported, kept only in fixed mode by onKeyboardShow. setPinpadLayout in
     * fixed mode reads it, so a layout can be remapped only after the keyboard has been shown for
     * the current entry.
     */
    private byte[] randomKeys = null;

    /**
     * Set to a new receiver on each online PIN entry that goes through the system pinpad service.
     */
    private PinpadBroadcastReceiver pinpadBroadcastReceiver = null;

    /**
     * Read only when building the system-service intent; the listener callbacks call PinBeepStart
     * regardless of it.
     */
    private boolean beep = true;

    /**
     * Count of key codes the last onKeyboardShow delivered, 0 before any. setPinpadLayout uses it
     * to choose which layout sizes it accepts.
     */
    private int SpButtonNum = 0;

    /**
     * Lets onKeyboardShow act once per entry. It sets this flag on its first call, and the PIN
     * input methods clear it before starting the device entry.
     */
    private boolean ListenerLock = false;

    /**
     * True only after inputOnlinePinDukpt. onPedPinBlockRet uses it to choose between passing raw
     * data and re-encoding a length-prefixed PIN block.
     */
    private boolean isDukptKey = false;

    /**
     * Receiver for the hardware-sensor broadcast, registered in the constructor.
     */
    private sensorBroadcastReceiver receiver = null;

    /**
     * Starts false and nothing in this class assigns it, so LoadKeySM4 takes the branch that
     * passes 32 to PedWriteKey.
     */
    private boolean ifDebufSN = false;

    /**
     * Same text as the literal that signBySha256WithRsa and verifySignBySha256WithRsa pass to
     * Signature.getInstance.
     */
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    /**
     * Shared by encryptByRSA and decryptByRSA, so setRsaAlgPaddingMode changes every later RSA
     * cipher call on this instance. With PKCS1 padding and the 2048-bit keys GenerateRsaKeyPair
     * makes, one call accepts at most 256 - 11 = 245 plaintext bytes.
     */
    private String AlgPaddingMode = "RSA/ECB/PKCS1Padding";

    // 密码键盘每行最多个按键数
    private int ONEROW = 6;
    // 最大按键数量
    private int MAXINDEX = 64;
    // 数组最大行数
    private int MAXROWS = MAXINDEX / ONEROW;

    // 硬件传感器触发时重置写密钥状态并删除持久化文件
    public class sensorBroadcastReceiver extends BroadcastReceiver {

        /**
         * Only state 1 is handled; a missing extra reads as -1 and falls to the default. For state
         * 1, the write-key result is set when a serial-number key string exists, and then the
         * persisted key files are deleted. An exception at any step is printed and stops the
         * remaining steps.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.si(getClass(), "进入sensorBroadcastReceiver");
            LogUtil.si(getClass(), "Enter the sensorBroadcastReceiver");
            int status = intent.getIntExtra("state", -1);
            switch (status) {
                case 1:
                    try {
                        // Index 1, type 16 is where loadSnKey saves the serial-number key, so this
                        // lookup decides whether the device write-key result is updated.
                        String KEY = KeyTools.GetKeyString(1, 16);

                        if (KEY != null) {
                            validateSdkVersion("2.1.26_20170608");
                            mPosSecManager.PedSetWriteKeyResult(1, 0);
                        }
                        // Runs whether or not that key existed, unless an earlier step threw. A
                        // sensor event with state 1 therefore removes the stored keys that the
                        // area loaders read back.
                        KeyTools.deleteAllPersistFiles();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * PinEventListener calls this on accepted keys, on a returned PIN block and on several onError
     * codes. The beep field is not consulted here.
     */
    @JavascriptInterface
    public void PinBeepStart() {
        PinpadBeepManager.getInstance().beep();
    }

    /**
     * Sets the shared SpFunctions interval, restores the stored keyboard mode, creates the
     * encrypted key file, listens for the sensor broadcast and prepares the beep player. A failure
     * to create the file is only logged, so the binder is still built.
     */
    public PinpadBinder(Context context) {
        androidContext = context;
        spdev.PedSetIntervaltime(10);
        LogUtil.si(getClass(), "获取PinpadBinder");
        LogUtil.si(getClass(), "Get the PinpadBinder");
        // Keeps the mode chosen by an earlier setPinpadMode call across new binder instances.
        keyBoardMode = GlobalTransData.getInstance().getPinpadMode();
        // 创建ENC文件
        try {
            KeyTools.createEncFile();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.si(getClass(), "创建Enc文件失败 " + e.getMessage());
            LogUtil.si(getClass(), "Failed to create Enc file " + e.getMessage());
        }
        receiver = new sensorBroadcastReceiver();
        IntentFilter sensorIntentFilter = new IntentFilter(
                "com.pos.action.HW_SENSOR_TRIGGERED");

        // The registerReceiver overload that takes an export flag exists from API 33, so older
        // releases use the two-argument form. The action is com.pos.action.HW_SENSOR_TRIGGERED
        // either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidContext.registerReceiver(receiver, sensorIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            androidContext.registerReceiver(receiver, sensorIntentFilter);
        }

        // Prepared here so PinBeepStart can play without further setup.
        PinpadBeepManager.getInstance().InitRadio();
    }

    /**
     * Accepts only 0 or 1 and writes the value both to GlobalTransData and to keyBoardMode. Any
     * other value throws and leaves both unchanged.
     */
    @JavascriptInterface
    public void setPinpadMode(int mode) throws Exception {
        if (mode == 0 || mode == 1) {
            GlobalTransData.getInstance().setPinpadMode(mode);
            keyBoardMode = mode;
        } else {
            throw new Exception("The pinpad mode went wrong");
        }
    }

    /**
     * A null listener throws. Otherwise the new listener replaces any earlier one; the two
     * branches differ only in what they log.
     */
    @JavascriptInterface
    public void setOnPinInputListener(OnPinInputListener listener)
            throws Exception {
        LogUtil.si(getClass(), "setOnPinInputListener---0");

        if (listener == null)
            throw new Exception("The OnPinInputListener cannot be null");

        if (pinpad_listener == null) {
            LogUtil.si(getClass(), "pinpad_listener为空");
            LogUtil.si(getClass(), "Pinpad_listener is empty");
            pinpad_listener = listener;
        } else {
            LogUtil.si(getClass(), "pinpad_listener不为空");
            LogUtil.si(getClass(), "Pinpad_listener isn't empty");
            pinpad_listener = listener;
        }
    }

    /**
     * Starts offline PIN verification on the device for card slot 0 and returns at once; the
     * outcome arrives later through onPedVerifyPin or onError. A verify type of 1 in
     * GlobalTransData selects cipher verification with its pinKey; any other value selects plain
     * verification.
     */
    @JavascriptInterface
    public void inputOfflinePin(byte[] lenLimit, int timeout) throws Exception {

        // The listener has to be registered before the verify call so its callbacks are received.
        // Clearing ListenerLock lets the coming onKeyboardShow be handled, and isDukptKey false
        // keeps PIN-block handling in its non-DUKPT form.
        mPosSecManager.registerListener(pinEventListener);
        ListenerLock = false;
        isDukptKey = false;

        // Joins the allowed lengths with commas, so {4, 5, 6} becomes "4,5,6" for the device call.
        String limits = "";
        for (int i = 0; i < lenLimit.length; i++) {
            limits += lenLimit[i];
            if (i < (lenLimit.length - 1)) {
                limits += ',';
            }
        }
        String pinLen = limits;

        // The slot is fixed at 0; the log shows it as slot 1.
        int cardNumSlot = 0;
        int iRet = -1;
        LogUtil.si(getClass(), "设置长度为 " + pinLen);
        LogUtil.si(getClass(), "Set length to  " + pinLen);

        LogUtil.si(getClass(), "卡槽为 " + (cardNumSlot + 1));
        LogUtil.si(getClass(), "The slot for " + (cardNumSlot + 1));

        LogUtil.si(getClass(), "timeout " + timeout);

        // A negative timeout selects 5 * 60 * 1000 = 300000 ms. Otherwise values above 1000 are
        // taken as milliseconds and the rest as seconds: 30 gives 30000 ms, 5000 stays 5000 ms,
        // and exactly 1000 is multiplied to 1000000 ms.
        if (timeout < 0) {
            // Type 1 uses cipher verification with the stored pinKey. onPedVerifyPin checks the
            // same type to decide which EMV result setter to call.
            if (GlobalTransData.getInstance().getPinVerifyType() == 1) {
                iRet = mPosSecManager.PedVerifyCipherPin(cardNumSlot, 0,
                        5 * 60 * 1000, pinLen,
                        GlobalTransData.getInstance().pinKey);
            } else {
                iRet = mPosSecManager.PedVerifyPlainPin(cardNumSlot, 0,
                        5 * 60 * 1000, pinLen);
            }
        } else {
            if (GlobalTransData.getInstance().getPinVerifyType() == 1) {
                iRet = mPosSecManager.PedVerifyCipherPin(
                        cardNumSlot,
                        0,
                        timeout > 1000 ? timeout : timeout * 1000,
                        pinLen,
                        GlobalTransData
                                .getInstance()
                                .pinKey);
            } else {
                iRet = mPosSecManager.PedVerifyPlainPin(cardNumSlot, 0,
                        timeout > 1000 ? timeout : timeout * 1000, pinLen);
            }
        }

        // iRet is only logged; the caller learns the result from the listener, not from this
        // method.
        LogUtil.si(getClass(), "PedVerifyPlainPin iRet = " + iRet);
    }

    /**
     * Erases the device keys, updates the write-key result when a serial-number key string is
     * stored, and deletes the persisted key files. Exceptions from the last two steps are dropped,
     * and the boolean reflects PedErase alone.
     */
    @JavascriptInterface
    public boolean format() throws Exception {
        boolean ret = false;

        int Status = -1;
        // 密钥初始化

        Status = spdev.PedErase();

        // The stored string is read before the files are deleted below, so this check sees the
        // state from before the format.
        if (KeyTools.GetKeyString(1, 16) != null) {
            try {
                validateSdkVersion("2.1.26_20170608");
                mPosSecManager.PedSetWriteKeyResult(1, 0);
            } catch (Exception e) {
            }
        }

        // 删除ENC文件
        try {
            // Runs even when PedErase failed, so the store that the area loaders read is cleared
            // in either case.
            KeyTools.deleteAllPersistFiles();
        } catch (Exception e) {
        }

        // Status 0 from the erase is the only success; the store and write-result steps above do
        // not affect the return.
        if (Status == 0) {
            LogUtil.si(getClass(), "format() sucess");
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }


    /**
     * Delegates with cancleMode false.
     */
    public void setPinpadLayout(byte[] layout) throws Exception {
        setPinpadLayout(layout, false);
    }


    /**
     * 设置密码键盘布局 说明：6英寸,五寸刷卡版只传96个字节的键值
     * 四寸密码键盘需要传96个字节的键值，若API版本小于3.5.6则不需要再传8字节的特殊键(若传则恢复默认，或者重启后生效)，否则需要传其余的8字节
     *
     * @param layout 密码键盘布局，按键0-9，X，F为 0x30,0x39,0x58,0x46 例如：无序按键布局，4476
     *               2229例如：无序按键布局，4476 2229
     *               里面布局的数字可以重复，但键值是ASCII升序结果![0x30,0x30,0x34,0x34,0x36,0x37,0x36,0x32,0x32,0x32,0x32,0x39,0x46,0x46,0x46,0x46,0x46,0x46,0x00,0x00,0x00,0x00,0x00,0x00]
     * @param cancleMode true-设置为退格和取消模式， false-不为退格和取消模式
     */
    @JavascriptInterface
    public void setPinpadLayout(byte[] layout, boolean cancleMode) throws Exception {
        // 设置密码键盘布局
        // 旧三寸：只传96个字节的键值，X值就是退格键
        byte[] keylayout;

        // Picks the buffer size from the key count of the last onKeyboardShow. 12 keys allow only
        // 96 bytes, and 13 keys allow 96 or 104 bytes into a 104-byte buffer. A count of 0 or any
        // other value falls back to AppUtil.ifSpVersionDown356: true allows only 96 bytes, false
        // allows 96 or 104.
        if (SpButtonNum == 0) {
            if (AppUtil.ifSpVersionDown356(mPosApp.spVersion)) {
                keylayout = new byte[96];
                if (layout.length != 96) {
                    throw new Exception("SetPinpadLayout error of key-value length");
                }

            } else {
                keylayout = new byte[104];
                if (layout.length != 96 && layout.length != 104) {
                    throw new Exception("SetPinpadLayout error of key-value length");
                }
            }
        } else if (SpButtonNum == 12) {
            keylayout = new byte[96];
            if (layout.length != 96) {
                throw new Exception("SetPinpadLayout error of key-value length");
            }

        } else if (SpButtonNum == 13) {

            keylayout = new byte[104];
            if (layout.length != 96 && layout.length != 104) {
                throw new Exception("SetPinpadLayout error of key-value length");
            }
        } else {
            if (AppUtil.ifSpVersionDown356(mPosApp.spVersion)) {
                keylayout = new byte[96];
                if (layout.length != 96) {
                    throw new Exception("SetPinpadLayout error of key-value length");
                }

            } else {
                keylayout = new byte[104];
                if (layout.length != 96 && layout.length != 104) {
                    throw new Exception("SetPinpadLayout error of key-value length");
                }
            }

        }
        int iret = 0;
        LogUtil.si(getClass(), "layout.length:" + layout.length);
        // A 96-byte layout carries no extra 8-byte block, so cancleMode is turned off whatever the
        // caller passed.
        if (layout.length == 96) {
            cancleMode = false;
        }
        LogUtil.si(getClass(), "cancleMode:" + cancleMode);
        LogUtil.si(getClass(), "ifSupportPinPadCancleMode():" + Property.getInstance().ifSupportPinPadCancleMode());
        // When 96 bytes go into a 104-byte buffer, the last 8 bytes stay zero.
        System.arraycopy(layout, 0, keylayout, 0, layout.length);
        // In fixed mode the user saw the digits in order. Each digit's 8-byte block is therefore
        // moved to the position where the device actually placed that digit, using randomKeys,
        // which only onKeyboardShow fills.
        if (keyBoardMode == 0) {
            byte[] random = new byte[keylayout.length];
            switchFixToRandomBytes(random, keylayout, randomKeys);
            LogUtil.si(getClass(),
                    "inputOnlinePin:转换完成的乱序按键位置为 = "
                            + BCDHelper.hex2DebugHexString(random,
                            random.length));
            LogUtil.si(getClass(),
                    "InputOnlinePin: the switch completes the chaotic sequence key position = "
                            + BCDHelper.hex2DebugHexString(random,
                            random.length));
            // Property decides whether the device gets the extended call that carries cancleMode;
            // otherwise cancleMode is not sent at all.
            if (Property.getInstance().ifSupportPinPadCancleMode()) {
                iret = mPosSecManager.PedSetKeyLayoutEx(random, 0, cancleMode);
            } else {
                iret = mPosSecManager.PedSetKeyLayout(random, 0);
            }
        } else {
            if (Property.getInstance().ifSupportPinPadCancleMode()) {
                iret = mPosSecManager.PedSetKeyLayoutEx(keylayout, 0, cancleMode);
            } else {
                iret = mPosSecManager.PedSetKeyLayout(keylayout, 0);
            }
        }
        // iret is only logged; a device-side failure does not throw.
        LogUtil.si(getClass(), "inputOnlinePin:PedSetKeyLayout iret = " + iret);
    }


    /**
     * Copies fix_src into des, then for key positions 0 to 8 and 10 copies in the 8-byte block of
     * the digit the device put at that position. Digit d from 1 to 9 comes from offset (d - 1) * 8
     * and 0 from offset 80, matching onKeyboardShow's in-order view. Example: random[0] = '7'
     * (0x37) copies fix_src[48..55] into des[0..7].
     */
    private void switchFixToRandomBytes(byte[] des, byte[] fix_src, byte[] random) {
        LogUtil.si(getClass(), "switchFixToRandomBytes");
        LogUtil.si(getClass(), "random>>>" + BCDHelper.hex2DebugHexString(random, random.length));
        System.arraycopy(fix_src, 0, des, 0, fix_src.length);
        LogUtil.si(getClass(), "step1>>>" + BCDHelper.hex2DebugHexString(des, des.length));

        for (int i = 0; i < random.length; i++) {
            // Position 9 and positions past 10 are not digit keys in the in-order view
            // onKeyboardShow builds, so their blocks keep what was copied from fix_src.
            if (i == 9 || i > 10) {
                continue;
            }
            LogUtil.si(getClass(), "i = " + i + " random[i] = " + random[i]);
            int pos = 0;
            // '0' is 0x30, so subtracting 0x30 gives the digit value. 0 maps to block 10 and the
            // other digits to block d - 1.
            if ((random[i] - 0x30) != 0) {
                pos = (random[i] - 0x30 - 1) * 8;
            } else {
                pos = 80;
            }
            LogUtil.si(getClass(), "pos = " + (random[i] - 0x30 - 1) * 8);
            // random[i] is expected to hold an ASCII digit. With '0'..'9' the source offset stays
            // between 0 and 80, inside a 96-byte layout.
            System.arraycopy(fix_src, pos, des, i * 8, 8);
        }
    }

    /**
     * 获取真随机数
     */
    @JavascriptInterface
    public String getRandom(int randomLength) throws Exception {
        // Asks the device for randomLength random bytes and returns the first randomLength of them
        // as text from BCDHelper.bcdToString.
        String ret = "";
        PosByteArray puiRandom = spdev.getRandom(randomLength);
        LogUtil.si(
                getClass(),
                "获取随机数byte为："
                        + BCDHelper.bcdToString(puiRandom.buffer, 0,
                        puiRandom.buffer.length));
        LogUtil.si(
                getClass(),
                "Get the random number byte is："
                        + BCDHelper.bcdToString(puiRandom.buffer, 0,
                        puiRandom.buffer.length));
        ret = BCDHelper.bcdToString(puiRandom.buffer, 0, randomLength);
        return ret;
    }

    /**
     * Cancels a running PIN entry on the device.
     */
    @JavascriptInterface
    public void ClosePinpad() {
        mPosSecManager.PedCancelPinBlock();
    }

    /**
     * 加载密钥
     *
     * @param srcKeyType 算法
     * @param srcKeyIdx  加密密钥的索引
     * @param dstKeyType 加载的密钥类型
     * @param dstKeyIdx  加载的密钥索引
     * @param dstKeyLen  加载的密钥长度
     * @param bufIn      密钥密文
     * @param mode       直接传0即可
     * @param aucCheckBufIn kcv：8个16进制字符
     */
    @JavascriptInterface
    public boolean LoadKey(int srcKeyType, int srcKeyIdx, int dstKeyType,
                           int dstKeyIdx, int dstKeyLen, byte[] bufIn, int mode,
                           byte[] aucCheckBufIn) throws Exception {
        // Writes one key through PedWriteKey and reports success only for status 0. The check
        // value is sent as a length-prefixed buffer: a 4-byte aucCheckBufIn becomes [4, k0, k1,
        // k2, k3]. The new byte[5] that callers pass when they have no check value becomes [5, 0,
        // 0, 0, 0, 0], and null gives the single byte [0].
        boolean ret = false;
        // kcv
        byte[] kcv = new byte[1 + (aucCheckBufIn == null ? 0 : aucCheckBufIn.length)];

        LogUtil.si(getClass(), "LoadKey:");
        LogUtil.si(getClass(), "srcKeyType:" + srcKeyType + " srcKeyIdx:" + srcKeyIdx+" dstKeyType:" + dstKeyType + " dstKeyIdx:" + dstKeyIdx + " dstKeyLen:" + dstKeyLen+" bufIn:" + BCDHelper.hex2DebugHexString(bufIn, bufIn.length));
        LogUtil.si(getClass(), "mode:" + mode);
        // Both key types must appear in GlobalDef.keyTypes before anything is written.
        validateInclude(srcKeyType, "srcKeyType",GlobalDef.keyTypes);
        validateInclude(dstKeyType, "dstKeyType",GlobalDef.keyTypes);

        if (null != aucCheckBufIn) {
            LogUtil.si(getClass(),
                    "aucCheckBufIn:"
                            + BCDHelper.hex2DebugHexString(aucCheckBufIn,
                            aucCheckBufIn.length));
            kcv[0] = (byte) aucCheckBufIn.length;
            System.arraycopy(aucCheckBufIn, 0, kcv, 1, aucCheckBufIn.length);
        }

        int Status = -1;

        // The fifth argument is 0 here, where LoadKeySM4 normally passes 32; otherwise the two
        // writes are the same.
        Status = spdev.PedWriteKey(srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx,0, dstKeyLen, bufIn, mode, kcv);

        if (Status == 0) {
            LogUtil.si(getClass(), "LoadKey:" + "true");
            ret = true;
        } else {
            LogUtil.si(getClass(), "LoadKey:" + "false" + " " + Status);
        }

        return ret;

    }

    /**
     * Same write as LoadKey but returns PedWriteKey's raw status. loadDukptTLK needs that status
     * to tell the 0xFEC7 result apart from other failures.
     */
    @JavascriptInterface
    public int LoadKeyI(int srcKeyType, int srcKeyIdx, int dstKeyType,
                        int dstKeyIdx, int dstKeyLen, byte[] bufIn, int mode,
                        byte[] aucCheckBufIn) throws Exception {
        // kcv
        byte[] kcv = new byte[1 + (aucCheckBufIn == null ? 0 : aucCheckBufIn.length)];

        LogUtil.si(getClass(), "LoadKey:");
        LogUtil.si(getClass(), "srcKeyType:" + srcKeyType + " srcKeyIdx:" + srcKeyIdx+" dstKeyType:" + dstKeyType + " dstKeyIdx:" + dstKeyIdx + " dstKeyLen:" + dstKeyLen+" bufIn:" + BCDHelper.hex2DebugHexString(bufIn, bufIn.length));
        LogUtil.si(getClass(), "mode:" + mode);
        validateInclude(srcKeyType, "srcKeyType", GlobalDef.keyTypes);
        validateInclude(dstKeyType, "dstKeyType", GlobalDef.keyTypes);

        if (null != aucCheckBufIn) {
            LogUtil.si(getClass(),
                    "aucCheckBufIn:"
                            + BCDHelper.hex2DebugHexString(aucCheckBufIn,
                            aucCheckBufIn.length));
            kcv[0] = (byte) aucCheckBufIn.length;
            System.arraycopy(aucCheckBufIn, 0, kcv, 1, aucCheckBufIn.length);
        }

        int Status = -1;

        Status = spdev.PedWriteKey(srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx, 0, dstKeyLen, bufIn, mode, kcv);

        return Status;

    }

    /**
     * 加载国密密钥
     *
     * @param srcKeyType 算法
     * @param srcKeyIdx  加密密钥的索引
     * @param dstKeyType 加载的密钥类型
     * @param dstKeyIdx  加载的密钥索引
     * @param dstKeyLen  加载的密钥长度
     * @param bufIn      密钥密文
     * @param mode       直接传0即可
     * @param aucCheckBufIn kcv：8个16进制字符
     */
    @JavascriptInterface
    public boolean LoadKeySM4(int srcKeyType, int srcKeyIdx, int dstKeyType,
                              int dstKeyIdx, int dstKeyLen, byte[] bufIn, int mode,
                              byte[] aucCheckBufIn) throws Exception {
        // Same length-prefixed check value and status handling as LoadKey. The SM4 loaders and the
        // serial-number key use this path.
        boolean ret = false;
        // kcv
        byte[] kcv = new byte[1 + (aucCheckBufIn == null ? 0 : aucCheckBufIn.length)];

        LogUtil.si(getClass(), "LoadKey:");
        LogUtil.si(getClass(), "srcKeyType:" + srcKeyType + " srcKeyIdx:" + srcKeyIdx+" dstKeyType:" + dstKeyType + " dstKeyIdx:" + dstKeyIdx + " dstKeyLen:" + dstKeyLen+" bufIn:" + BCDHelper.hex2DebugHexString(bufIn, bufIn.length));
        LogUtil.si(getClass(), "mode:" + mode);
        validateInclude(srcKeyType, "srcKeyType",GlobalDef.keyTypes);
        validateInclude(dstKeyType, "dstKeyType",GlobalDef.keyTypes);

        if (null != aucCheckBufIn) {
            LogUtil.si(getClass(),
                    "aucCheckBufIn:"
                            + BCDHelper.hex2DebugHexString(aucCheckBufIn,
                            aucCheckBufIn.length));
            kcv[0] = (byte) aucCheckBufIn.length;
            System.arraycopy(aucCheckBufIn, 0, kcv, 1, aucCheckBufIn.length);
        }

        int Status = -1;
        // ifDebufSN stays false in this class, so the write with 32 as the fifth argument is the
        // one taken.
        if (ifDebufSN) {
            Status = spdev.PedWriteKey(srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx,
                    0, dstKeyLen, bufIn, mode, kcv);
        } else {
            Status = spdev.PedWriteKey(srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx,
                    32, dstKeyLen, bufIn, mode, kcv);
        }
        if (Status == 0) {
            LogUtil.si(getClass(), "LoadKey:" + "true");
            ret = true;
        } else {
            LogUtil.si(getClass(), "LoadKey:" + "false" + " " + Status);
        }

        return ret;

    }


    /**
     * 透传原始报文
     * @param data : 原始报文数据
     * @return 结果数据 返回null则发生错误
     */
    @JavascriptInterface
    public PosByteArray GM_RAW(byte[] data) {
        // Sends raw bytes to the device's SM interface. An exception, such as the call being
        // absent, is logged and ret stays -1.
        int ret = -1;
        PosByteArray resp = new PosByteArray();
        try {
            ret = mPosSecManager.GmTransmitData(data, resp);
        } catch (Exception e) {
            LogUtil.se(getClass(), "GM_RAW接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(getClass(), "GM_RAW interface does not support or exist，Please confirm whether the device has a state chip");
        }

        // A caller gets resp only for status 0; any other status or an exception gives null.
        return (ret==0)?resp:null;
    }
    /**
     * SM2加密
     * @param key 公钥明文
     * @param data : 待加密数据
     * @return 结果数据 返回null则发生错误
     */
    @JavascriptInterface
    public PosByteArray GM_SM2_Encrypt(byte[] key, byte[] data) {
        // Same pattern as GM_RAW: the device encrypts data with the given public key, and null
        // means failure or an unsupported device.
        int ret = -1;
        PosByteArray resp = new PosByteArray();
        try {
            ret = mPosSecManager.GmSM2Encrypt(key,data, resp);
        } catch (Exception e) {
            LogUtil.se(getClass(), "GM_SM2_Encrypt接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(getClass(), "The GM_SM2_Encrypt interface does not support or does not exist，Please confirm whether the device has a state chip");
        }

        return (ret==0)?resp:null;
    }
    /**
     * SM2解密
     * @param key 私钥明文
     * @param data : 待解密数据
     * @return 结果数据 返回null则发生错误
     */
    @JavascriptInterface
    public PosByteArray GM_SM2_Decrypt(byte[] key, byte[] data) {
        // Decrypts with the given private key; null on a nonzero status or an exception.
        int ret = -1;
        PosByteArray resp = new PosByteArray();
        try {
            ret = mPosSecManager.GmSM2Decrypt(key,data, resp);
        } catch (Exception e) {
            LogUtil.se(getClass(), "GM_SM2_Decrypt接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(getClass(), "GM_SM2_Decrypt interface does not support or does not exist，Please confirm whether the device has a state chip");
        }

        return (ret==0)?resp:null;
    }
    /**
     * SM2签名
     * @param key 私钥明文
     * @param data : 待签名的哈希数据
     * @return 结果数据 返回null则发生错误
     */
    @JavascriptInterface
    public PosByteArray GM_SM2_Sign(byte[] key, byte[] data) {
        // Signs the given hash with the private key; null on a nonzero status or an exception.
        int ret = -1;
        PosByteArray resp = new PosByteArray();
        try {
            ret = mPosSecManager.GmSM2Sign(key,data, resp);
        } catch (Exception e) {
            LogUtil.se(getClass(), "GM_SM2_Sign接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(getClass(), "The GM_SM2_Sign interface does not support or does not exist，Please confirm whether the device has a state chip");
        }

        return (ret==0)?resp:null;
    }


    /**
     * 验签
     */
    @JavascriptInterface
    public boolean GM_SM2_Verify(final byte[] publicKey,final byte[] hashData,final byte[] signData) {
        // True only when the device returns 0; an exception leaves ret at -1 and gives false.
        int ret = -1;
        try {
            ret = mPosSecManager.GmSM2Verify(publicKey, hashData, signData);
        }catch (Exception e){
            LogUtil.se(this.getClass(),"GM_SM2_Verify接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(this.getClass(),"The GM_SM2_Verify interface does not support or does not exist，Please confirm whether the device has a state chip");
        }
        return ret==0;
    }

    /**
     * 运算摘要
     */
    @JavascriptInterface
    public PosByteArray GM_SM2_Digest(final byte[] publicKey,final byte[] id,final byte[] hashData) {
        // Computes the SM2 digest over public key, id and hash on the device; null unless the call
        // returns 0.
        PosByteArray respArray = new PosByteArray();
        int ret = -1;
        try {
            ret = mPosSecManager.GmSM2Digest(publicKey, id, hashData, respArray);
        }catch (Exception e){
            LogUtil.se(this.getClass(),"GM_SM2_Digest接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(this.getClass(),"The GM_SM2_Digest interface does not support or exist，Please confirm whether the device has a state chip");
        }
        if(ret != 0){
            return null;
        }
        return respArray;
    }

    /**
     * 获取消息摘要
     */
    @JavascriptInterface
    public PosByteArray GM_SM3_Digest(final byte[] Data) {
        // SM3 digest computed on the device; null unless the call returns 0.
        PosByteArray respArray = new PosByteArray();
        int ret = -1;
        try {
            ret = mPosSecManager.GmSM3Digest(Data, respArray);
        }catch (Exception e){
            LogUtil.se(this.getClass(),"GM_SM3_Digest接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(this.getClass(),"GM_SM3_Digest interface does not support or exist，Please confirm whether the device has a state chip");
        }
        if(ret != 0){
            return null;
        }
        return respArray;
    }


//*************************************************************************************************

    /**
     * 计算区域下密钥的存储索引
     * keyType=1（TLK）时索引即为区域号
     * 其他密钥类型的索引为 (area-1)*1000+mkid
     * @param area 区域 1-60
     * @param keyType 密钥类型
     * @param mkid tmk索引 1-1000
     */
    private int getKeyIndex(int area, int keyType, int mkid) throws Exception{
        // Maps an area and main-key id to a store index. Type 1 uses the area alone. Other types
        // use (area - 1) * 1000 + mkid, so area 3 with mkid 25 gives 2025, and area 60 with mkid
        // 1000 gives 60000.
        LogUtil.si(this.getClass(),"getKeyIndex");
        validateInclude(keyType,"keyType", GlobalDef.keyTypes);
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(mkid,"mkid",1);
        validateMaxNumber(mkid,"mkid",1000);

        int keyid;
        if(keyType == 1 )
            keyid = area;
        else
            keyid = (area-1) * 1000 + mkid;
        LogUtil.si(this.getClass(),"keyid:" + keyid);
        return keyid;
    }

    /**
     * 注入顶层保护密钥
     * @param area 区域 1-60
     * @param keyValue 密钥值
     */
    @JavascriptInterface
    public boolean loadProtectKeyByArea(int area, String keyValue) throws Exception {
        // Checks the arguments and hands the clear protect key to loadTlk. loadTlk writes it to
        // the device and stores it under the area number with type 1.
        LogUtil.si(this.getClass(),"loadProtectKeyByArea");
        validateNull(keyValue,"keyValue");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        return loadTlk(area, keyValue);
    }

    /**
     * 注入顶层保护密钥（国密算法）
     * @param area 区域 1-60
     * @param keyValue 密钥值 32位
     */
    @JavascriptInterface
    public boolean loadProtectKeySM4ByArea(int area, String keyValue) throws Exception {
        // Same as loadProtectKeyByArea but requires exactly 32 characters and writes through the
        // SM4 path.
        LogUtil.si(this.getClass(),"loadProtectKeyByArea");
        validateNull(keyValue,"keyValue");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateEqual(keyValue.length(),"The length of the keyValue ", 32);
        return loadTlkSM4(area, keyValue);
    }

    /**
     * 注入主密钥
     * @param area 区域 1-60
     * @param tmkid 主密钥id 1-1000
     * @param key 主密钥
     * @param kcv 校验
     */
    @JavascriptInterface
    public boolean loadMainKeyWithKcvByArea(int area, int tmkid, String key, String kcv) throws Exception{
        // Loads a main key that arrives encrypted under the area's protect key. The protect key is
        // first put back at type 2 index 61, and the encrypted key is written to index 62 under
        // it. On success the store keeps "havetlk&key" or "havetlk&key&kcv", so LoadTmkOfArea can
        // repeat the same two-step load later.
        LogUtil.si(this.getClass(),"loadMainKeyWithKcvByArea");
        validateNull(key,"key");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(tmkid,"tmkid",1);
        validateMaxNumber(tmkid,"tmkid",1000);
        // The result is not checked; the LoadKey below decides the outcome.
        LoadTlkOfArea(area);
        byte[] bs = new byte[key.length()/2+key.length()%2];
        byte[] kcvblock = null;
        // LoadKey adds the length byte itself, so kcvblock is passed on as the plain check bytes.
        if(kcv!=null){
            kcvblock= BCDHelper.stringToBcd(kcv, kcv.length());
            byte[] tmp = new byte[kcvblock.length+1];
            tmp[0]=(byte)kcvblock.length;
            System.arraycopy(kcvblock,0,tmp,1,kcvblock.length);
        }
        byte[] keyblock =BCDHelper.stringToBcd(key, key.length());
        LogUtil.si(this.getClass(),"AIDL主密钥索引为:"+tmkid);
        LogUtil.si(this.getClass(),"AIDL master key index is:"+tmkid);
        LogUtil.si(this.getClass(),"AIDL主密钥为:"+key);
        LogUtil.si(this.getClass(),"AIDL master key is:"+key);
        LogUtil.si(this.getClass(),"AIDL主密钥byte为:"+BCDHelper.bcdToString(keyblock,0,keyblock.length));
        LogUtil.si(this.getClass(),"AIDL master key byte is:"+BCDHelper.bcdToString(keyblock,0,keyblock.length));
        LogUtil.si(this.getClass(),"AIDL主密钥kcv为:"+kcv);
        LogUtil.si(this.getClass(),"AIDL master key KCV is:"+kcv);
        if(kcvblock!=null){
            LogUtil.si(this.getClass(),"AIDL主密钥kcv byte为:"+BCDHelper.bcdToString(kcvblock,0,kcvblock.length));
            LogUtil.si(this.getClass(),"AIDL main key KCV byte is:"+BCDHelper.bcdToString(kcvblock,0,kcvblock.length));
        }

        if(kcvblock!=null){
            LogUtil.si(this.getClass(),"kcv不为null");
            LogUtil.si(this.getClass(),"KCV not null");
            // Source type 2 index 61 is the protect-key slot loaded above. Mode 1 is used whenever
            // a check value is present and mode 0 otherwise.
            boolean r = LoadKey(2, 61,2,62,keyblock.length,keyblock,1,kcvblock);
            if(r){
                // Keeps the ciphertext and check value as given, not the clear key, which is why
                // UpdateMainKeyByArea refuses entries starting with havetlk.
                return (KeyTools.SaveKey(getKeyIndex(area, 2, tmkid), 2,"havetlk&"+key+"&"+kcv ));
            }else {
                return false;
            }
        }else {
            LogUtil.si(this.getClass(),"kcv为null");
            LogUtil.si(this.getClass(),"KCV is null");
            // Without a check value, mode 0 and a zero-filled 5-byte buffer are sent.
            boolean r = LoadKey(2, 61,2,62,keyblock.length,keyblock,0,new byte[5]);
            if(r){
                return (KeyTools.SaveKey(getKeyIndex(area, 2, tmkid), 2, "havetlk&"+key));
            }else {
                return false;
            }
        }
    }

    /**
     * 注入主密钥（国密算法）
     * @param area 区域 1-60
     * @param tmkid 主密钥id 1-1000
     * @param key 主密钥(密钥长度为32位)
     * @param kcv 校验
     */
    @JavascriptInterface
    public boolean loadMainKeyWithKcvSM4ByArea(int area, int tmkid, String key, String kcv) throws Exception{
        // SM4 counterpart of loadMainKeyWithKcvByArea. The key must be 32 characters, and the
        // protect key is restored through LoadTlkSM4OfArea, whose result is likewise not checked.
        LogUtil.si(this.getClass(),"loadMainKeyWithKcvByArea");
        validateNull(key,"key");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(tmkid,"tmkid",1);
        validateMaxNumber(tmkid,"tmkid",1000);
        validateEqual(key.length(), "key.length()", 32);
        LoadTlkSM4OfArea(area);
        byte[] bs = new byte[key.length()/2+key.length()%2];
        byte[] kcvblock = null;
        if(kcv!=null){
            kcvblock= BCDHelper.stringToBcd(kcv, kcv.length());
            byte[] tmp = new byte[kcvblock.length+1];
            tmp[0]=(byte)kcvblock.length;
            System.arraycopy(kcvblock,0,tmp,1,kcvblock.length);
        }
        byte[] keyblock =BCDHelper.stringToBcd(key, key.length());
        LogUtil.si(this.getClass(),"AIDL主密钥索引为:"+tmkid);
        LogUtil.si(this.getClass(),"AIDL master key index is:"+tmkid);
        LogUtil.si(this.getClass(),"AIDL主密钥为:"+key);
        LogUtil.si(this.getClass(),"AIDL master key is:"+key);
        LogUtil.si(this.getClass(),"AIDL主密钥byte为:"+BCDHelper.bcdToString(keyblock,0,keyblock.length));
        LogUtil.si(this.getClass(),"AIDL master key byte is:"+BCDHelper.bcdToString(keyblock,0,keyblock.length));
        LogUtil.si(this.getClass(),"AIDL主密钥kcv为:"+kcv);
        LogUtil.si(this.getClass(),"AIDL master key KCV is:"+kcv);
        if(kcvblock!=null){
            LogUtil.si(this.getClass(),"AIDL主密钥kcv byte为:"+BCDHelper.bcdToString(kcvblock,0,kcvblock.length));
            LogUtil.si(this.getClass(),"AIDL master key KCV byte is:"+BCDHelper.bcdToString(kcvblock,0,kcvblock.length));
        }

        if(kcvblock!=null){
            LogUtil.si(this.getClass(),"kcv不为null");
            LogUtil.si(this.getClass(),"KCV not null");
            // Same slots as the DES path: the protect key at index 61 decrypts into main-key index
            // 62.
            boolean isInject = LoadKeySM4(2, 61, 2, 62, keyblock.length, keyblock, 1, kcvblock);
            if(isInject){
                return (KeyTools.SaveKey(getKeyIndex(area, 2, tmkid), 2,"havetlk&" + key + "&" + kcv ));
            }else {
                return false;
            }
        }else {
            LogUtil.si(this.getClass(),"kcv为null");
            LogUtil.si(this.getClass(),"kcv is null");
            boolean isInject = LoadKeySM4(2, 61, 2, 62, keyblock.length, keyblock, 0, new byte[5]);
            if(isInject){
                return (KeyTools.SaveKey(getKeyIndex(area, 2, tmkid), 2, "havetlk&" + key));
            }else {
                return false;
            }
        }
    }

    /**
     * 注入主密钥
     * @param area 区域 1-60
     * @param index 主密钥id 1-1000
     * @param key 主密钥明文
     */
    @JavascriptInterface
    public boolean loadMainKeyByArea(int area, int index, String key) throws Exception{
        // Loads a clear main key straight into type 2 index 62. On success it records the result
        // with SysSetWriteKeyResult, stores the clear key, writes the upload record and broadcasts
        // through sTlk. A failed device write reports 2 and returns false without touching the
        // store.
        LogUtil.si(this.getClass(),"loadMainKeyByArea");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(index,"index",1);
        validateMaxNumber(index,"index",1000);
        // No null check precedes this, so a null key throws here as a NullPointerException from
        // key.length().
        byte[] keyblock =BCDHelper.stringToBcd(key, key.length());
        LogUtil.si(this.getClass(),"AIDL主密钥索引为:"+index);
        LogUtil.si(this.getClass(),"AIDL master key index is:"+index);
        // Source type 0 index 0 is the form used for clear loads elsewhere in the class, as in
        // LoadTlkOfArea.
        boolean r = LoadKey(0, 0,2,62,keyblock.length,keyblock,0,new byte[5]);
        if(r){
            try {
                // Exceptions from the write-result call are ignored, so the result of the key
                // write decides the return.
                mPosSecManager.SysSetWriteKeyResult(0);
            }catch (Exception e0){}
            // A plain hex string without the havetlk prefix is what LoadTmkOfArea treats as a
            // clear key to reload.
            if(KeyTools.SaveKey(getKeyIndex(area, 2, index), 2, key)) {
                // The final 1 sets this record apart from the SM4 loader's, which passes 2.
                KeyTools.SaveUploadKeyFile(3, 2, area, index, key, 1);
                // Broadcast only after both the device write and the store succeeded.
                sTlk();
                return true;
            }
            else {

                return false;
            }
        }else {

            try {
                mPosSecManager.SysSetWriteKeyResult(2);
            }catch (Exception e0){}
            return false;
        }
    }

    /**
     * 注入主密钥(国密算法)
     * @param area 区域 1-60
     * @param index 主密钥id 1-1000
     * @param key 主密钥明文(密钥长度为32位)
     */
    @JavascriptInterface
    public boolean loadMainKeySM4ByArea(int area, int index, String key) throws Exception{
        // SM4 form of loadMainKeyByArea, requiring 32 characters. Unlike the DES form, a failed
        // device write is not reported through SysSetWriteKeyResult.
        LogUtil.si(this.getClass(),"loadMainKeySM4ByArea");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(index,"index",1);
        validateMaxNumber(index,"index",1000);
        validateEqual(key.length(), "key.length()", 32);
        byte[] keyblock = BCDHelper.stringToBcd(key, key.length());
        LogUtil.si(this.getClass(),"AIDL主密钥索引为:"+index);
        LogUtil.si(this.getClass(),"AIDL master key index is:"+index);
        boolean isInject = LoadKeySM4(0, 0, 2, 62, keyblock.length, keyblock, 0, new byte[5]);
        if(isInject){
            try {
                mPosSecManager.SysSetWriteKeyResult(0);
            }catch (Exception e0){}
            if(KeyTools.SaveKey(getKeyIndex(area, 2, index), 2, key)) {
                KeyTools.SaveUploadKeyFile(3, 2, area, index, key, 2);
                sTlk();
                return true;
            }
            else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * 更新主密钥
     * @param area 区域 1-60
     * @param index 主密钥id 1-1000
     * @param key 主密钥密文
     */
    @JavascriptInterface
    public boolean UpdateMainKeyByArea(int area, int index,  String key) throws Exception{
        // Replaces a clear-stored main key with a new one sent encrypted under the current one.
        // The input and the stored key go to DES.DES_3_ECB with flag 1. The result is loaded as a
        // clear key by loadMainKeyByArea, which also rewrites the store and the upload record.
        LogUtil.si(this.getClass(),"UpdateMainKeyByArea");
        validateNull(key,"key");
        // getKeyIndex checks the area and index ranges here, before any device work.
        String tmk = KeyTools.GetKeyString(getKeyIndex(area, 2, index),2);
        if(tmk == null)
            throw new Exception("The main key is not loaded,unable to update,use the loadMainKeyByArea interface for the first time");
        LogUtil.si(this.getClass(),"待更新key为 " + key);
        LogUtil.si(this.getClass(),"To update key for  " + key);
        // A havetlk entry holds ciphertext under the protect key, not a clear key, so it cannot
        // serve as the decryption key.
        if(tmk.startsWith("havetlk"))
            throw new Exception("This interface cannot support TMK updates with top-level TLK");
        String result = DES.DES_3_ECB(key, tmk, 1);
        return this.loadMainKeyByArea(area, index, result);
    }

    /**
     * 更新主密钥(国密算法)
     * @param area 区域 1-60
     * @param index 主密钥id 1-1000
     * @param key 主密钥密文(明文密钥长度为32位)
     */
    @JavascriptInterface
    public boolean UpdateMainKeySM4ByArea(int area, int index,  String key) throws Exception{
        // SM4 counterpart. The 32-character input is decrypted with the stored key by
        // SMS4.decodeSMS4, and the result, as hex text, goes to loadMainKeySM4ByArea.
        LogUtil.si(this.getClass(),"UpdateMainKeySM4ByArea");
        validateNull(key,"key");
        validateEqual(key.length(), "key.length()", 32);
        String tmk = KeyTools.GetKeyString(getKeyIndex(area, 2, index),2);
        if(tmk == null) {
            throw new Exception("The main key is not loaded,unable to update,use the loadMainKeyByArea interface for the first time");
        }
        LogUtil.si(this.getClass(),"待更新key为 " + key);
        LogUtil.si(this.getClass(),"To update key for  " + key);
        if(tmk.startsWith("havetlk")) {
            throw new Exception("This interface cannot support TMK updates with top-level TLK");
        }
        byte[] result = SMS4.decodeSMS4(BCDHelper.stringToBcd(key, key.length()), BCDHelper.stringToBcd(tmk, tmk.length()));
        return this.loadMainKeySM4ByArea(area, index, BCDHelper.bcdToString(result, 0, result.length));
    }

    /**
     * 注入工作密钥
     * @param area 区域 1-60
     * @param mkid 主密钥id 1-1000
     * @param keyValue mac密钥值
     * @param check 校验 可null KCV
     */
    @JavascriptInterface
    public boolean loadMacKeyByArea(int area, int mkid,  String keyValue, String check) throws Exception{
        // Loads a MAC key encrypted under the area's main key. The main key is reloaded into index
        // 62, the MAC key is written as type 4 index 62 under it, the calling package becomes an
        // owner, and the ciphertext is stored under getKeyIndex(area, 4, mkid). Returns false when
        // the main key cannot be loaded.
        LogUtil.si(this.getClass(),"loadWorkKey");
        validateNull(keyValue,"keyValue");
        // Hex text must come in pairs: "ABC" has length 3 and throws, while "ABCD" passes.
        if(keyValue.length() % 2 > 0){
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(mkid,"mkid",1);
        validateMaxNumber(mkid,"mkid",1000);
        if(LoadTmkOfArea(area, mkid)){
            if(check != null ){
                byte[] keyblock = BCDHelper.stringToBcd(keyValue,keyValue.length());
                byte[] kcvblock = BCDHelper.stringToBcd(check,check.length());
                // Mode 1 is used when a check value is given. The check bytes travel without a
                // length prefix because LoadKey adds it.
                boolean r = LoadKey(2, 62,4,62,keyblock.length,keyblock,1,kcvblock);
                if(r){
                    // The owner is added before the key is stored, so from now on OwnerPermission
                    // for type 4 on this area and id includes the loading app.
                    addKeyOwner(area, mkid, 4, GlobalTransData.getInstance().appPackageName);
                    // The stored text is the ciphertext; LoadTakOfArea later writes it again under
                    // the reloaded main key.
                    return (KeyTools.SaveKey(getKeyIndex(area, 4, mkid), 4,keyValue));
                }else {
                    return false;
                }
            }else {
                byte[] keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                boolean r = LoadKey(2, 62,4,62,keyblock.length,keyblock, 0,new byte[5]);
                if(r){
                    addKeyOwner(area, mkid, 4, GlobalTransData.getInstance().appPackageName);
                    return (KeyTools.SaveKey(getKeyIndex(area, 4, mkid), 4, keyValue));
                }else {
                    return false;
                }
            }
        }
        // Reached when LoadTmkOfArea returns false, for example when no main key is stored for
        // this area and id.
        return false;
    }

    /**
     * 注入工作密钥(国密算法)
     * @param area 区域 1-60
     * @param mkid 主密钥id 1-1000
     * @param keyValue mac密钥值
     * @param check 校验 可null KCV
     */
    @JavascriptInterface
    public boolean loadMacKeySM4ByArea(int area, int mkid,  String keyValue, String check) throws Exception{
        // SM4 counterpart of loadMacKeyByArea, using LoadTmkSM4OfArea and LoadKeySM4 with the same
        // slots, owner step and storage.
        LogUtil.si(this.getClass(),"loadWorkKey");
        validateNull(keyValue,"keyValue");
        if(keyValue.length() % 2 > 0){
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(mkid,"mkid",1);
        validateMaxNumber(mkid,"mkid",1000);
        if(LoadTmkSM4OfArea(area, mkid)){
            if(check != null ){
                byte[] keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                byte[] kcvblock = BCDHelper.stringToBcd(check,check.length());
                boolean isInject = LoadKeySM4(2, 62, 4, 62, keyblock.length, keyblock, 1, kcvblock);
                if(isInject){
                    addKeyOwner(area, mkid, 4, GlobalTransData.getInstance().appPackageName);
                    return (KeyTools.SaveKey(getKeyIndex(area, 4, mkid), 4, keyValue));
                }else {
                    return false;
                }
            }else {
                byte[] keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                boolean isInject = LoadKeySM4(2, 62, 4, 62, keyblock.length, keyblock, 0, new byte[5]);
                if(isInject){
                    addKeyOwner(area, mkid, 4, GlobalTransData.getInstance().appPackageName);
                    return (KeyTools.SaveKey(getKeyIndex(area, 4, mkid), 4, keyValue));
                }else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 先加载区域的TMK，再用TMK加载PIN密钥
     * @param area
     * @param mkid
     * @param keyValue
     * @param check
     * @return
     */
    @JavascriptInterface
    public boolean loadPinKeyByArea(int area, int mkid, String keyValue, String check) throws Exception {
        // Same sequence as loadMacKeyByArea with type 3, the type LoadTpkOfArea reloads before PIN
        // entry. The owner and the stored ciphertext use index getKeyIndex(area, 3, mkid).
        LogUtil.si(getClass(),"loadPinKeyByArea");
        validateNull(keyValue, "keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (LoadTmkOfArea(area, mkid)) {
            byte[] keyblock;
            byte[] kcvblock;
            if (check != null) {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                kcvblock = BCDHelper.stringToBcd(check, check.length());
                if (LoadKey(2, 62,
                        3, 62, keyblock.length,
                        keyblock, 1, kcvblock)) {
                    // Adds the calling package to the type 3 owner list that inputOnlinePinByArea
                    // checks before allowing entry.
                    addKeyOwner(area, mkid, 3, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 3, mkid), 3, keyValue);
                } else {
                    return false;
                }
            } else {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                if (LoadKey(2, 62,
                        3, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    addKeyOwner(area, mkid, 3, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 3, mkid), 3, keyValue);
                }else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * SM4 counterpart of loadPinKeyByArea; the stored type 3 entry is read back by
     * LoadTpkSM4OfArea.
     */
    @JavascriptInterface
    public boolean loadPinKeySM4ByArea(int area, int mkid, String keyValue, String check) throws Exception {
        LogUtil.si(getClass(),"loadPinKeyByArea");
        validateNull(keyValue, "keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (LoadTmkSM4OfArea(area, mkid)) {
            byte[] keyblock;
            byte[] kcvblock;
            if (check != null) {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                kcvblock = BCDHelper.stringToBcd(check, check.length());
                if (LoadKeySM4(2, 62,
                        3, 62, keyblock.length,
                        keyblock, 1, kcvblock)) {
                    addKeyOwner(area, mkid, 3, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 3, mkid), 3, keyValue);
                } else {
                    return false;
                }
            } else  {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                if (LoadKeySM4(2, 62,
                        3, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    addKeyOwner(area, mkid, 3, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 3, mkid), 3, keyValue);
                }else {
                    return false;
                }
            }
        }else {
            return false;
        }
    }

    /**
     * Same sequence with type 6, the type LoadTekOfArea reloads for data and track encryption.
     */
    @JavascriptInterface
    public boolean loadTDKeyByArea(int area, int mkid, String keyValue, String check) throws Exception {
        LogUtil.si(getClass(),"loadTDKeyByArea");
        validateNull(keyValue, "keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (LoadTmkOfArea(area, mkid)) {
            byte[] keyblock;
            byte[] kcvblock;
            if (check != null) {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                kcvblock = BCDHelper.stringToBcd(check, check.length());
                if (LoadKey(2, 62,
                        6, 62, keyblock.length,
                        keyblock, 1, kcvblock)) {
                    addKeyOwner(area, mkid, 6, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 6, mkid), 6, keyValue);
                } else{
                    return false;
                }
            }else {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                if (LoadKey(2, 62,
                        6, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    addKeyOwner(area, mkid, 6, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 6, mkid), 6, keyValue);
                } else{
                    return false;
                }
            }

        }else {
            return false;
        }
    }

    /**
     * SM4 counterpart of loadTDKeyByArea, read back by LoadTekSM4OfArea.
     */
    @JavascriptInterface
    public boolean loadTDKeySM4ByArea(int area, int mkid, String keyValue, String check) throws Exception {
        LogUtil.si(getClass(),"loadTDKeyByArea");
        validateNull(keyValue, "keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (LoadTmkSM4OfArea(area, mkid)) {
            byte[] keyblock;
            byte[] kcvblock;
            if (check != null) {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                kcvblock = BCDHelper.stringToBcd(check, check.length());
                if (LoadKeySM4(2, 62,
                        6, 62, keyblock.length,
                        keyblock, 1, kcvblock)) {
                    addKeyOwner(area, mkid, 6, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 6, mkid), 6, keyValue);
                } else {
                    return false;
                }
            }else {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                if (LoadKeySM4(2, 62,
                        6, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    addKeyOwner(area, mkid, 6, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 6, mkid), 6, keyValue);
                } else {
                    return false;
                }
            }
        }else {
            return false;
        }
    }

    /**
     * 序列号内置算法
     * 1.创建序列号密钥
     * @param cnkey
     * @return
     * @throws Exception
     */
    public boolean loadSnKey(String cnkey) throws Exception {
        // Loads the serial-number key in the clear into type 6 index 64, the slot
        // encryptDataBySnKey uses, and stores it under index 1, type 16. The hex length must be a
        // multiple of 16: 32 characters pass, 24 throw.
        if (cnkey == null || cnkey.length() % 16 != 0) {
            LogUtil.se(getClass(), "序列号密钥格式错误！");
            LogUtil.se(getClass(), "Key format error of serial number!");
            throw new Exception("Key format error of serial number!");
        }
        byte[] key = BCDHelper.stringToBcd(cnkey, cnkey.length());
        // The write goes through LoadKeySM4, so it uses that method's fifth argument of 32.
        if (LoadKeySM4(0, 0,
                6, 64, key.length, key,
                0, new byte[5])) {
            LogUtil.si(getClass(), "序列号密钥载入成功！");
            LogUtil.si(getClass(), "Serial number key loaded successfully!");
            try {
                validateSdkVersion("2.1.26_20170608");
                // 设置密钥写入结果
                mPosSecManager.PedSetWriteKeyResult(0x01, 0x00);
            } catch (Exception e) {
                // 忽略异常
            }
            // Stored only after the device accepted the key. loadSnk reads this entry back before
            // each unique-code computation, and the sensor receiver and format test for it.
            KeyTools.SaveKey(1, 16, cnkey);
            return true;
        } else
        {
            LogUtil.se(getClass(), "序列号密钥载入失败！");
            LogUtil.se(getClass(), "Serial number key load failed!");
            return false;
        }
    }

    // 2.计算
    public String getEncryptedUniqueCode(String sn, String random) throws Exception {
        // Produces the unique code from a device serial and a random string. The stored
        // serial-number key is reloaded, the serial is normalised by AppTools.getFixedDeviceSn,
        // and the concatenation runs through macSM4. The 8 result bytes are returned as a String;
        // a failure inside the MAC returns null instead of throwing.
        if (sn == null || random == null) {
            LogUtil.se(getClass(), "getEncryptedUniqueCode数据不对");
            LogUtil.se(getClass(), "getEncryptedUniqueCode data is not correct");
            throw new Exception("getEncryptedUniqueCode data is not correct");
        }
        // macSM4 encrypts at index 64 through encryptDataBySnKey, so the key is written there
        // again first; a false result throws.
        if (!loadSnk()) {
            throw new Exception("Load the sn key error");
        }
        // Only the normalised serial enters the MAC, followed directly by the random text with no
        // separator.
        String fixedSn = AppTools.getFixedDeviceSn(sn);
        try {
            byte[] mac = macSM4(fixedSn + random);
            LogUtil.si(getClass(), "计算MAC后的数据：" + BCDHelper.hex2DebugHexString(mac, mac.length));
            LogUtil.si(getClass(), "Calculate the data after the MAC：" + BCDHelper.hex2DebugHexString(mac, mac.length));
            // new String uses the platform default charset on bytes taken from hex text.
            return new String(mac);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用序列号密钥加密数据
     */
    public String encryptDataBySnKey(String data) throws Exception {
        // Encrypts hex text with the key at index 64 through PedDes with mode 1 and returns the
        // result as hex. The status is only logged and does not change what is returned.
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(getClass(), "bcdData[" + bcdData.length + "] :" + BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        int ret = spdev.PedDes(64, bcdData.length, bcdData,
                enCodeTrack, 0x01);
        LogUtil.si(getClass(), "加密返回值为 " + ret);
        LogUtil.si(getClass(), "The encrypted return value is " + ret);
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * 对数据进行macSM4算法计算
     *
     * @param data 数据
     * @return 唯一识别计算结果
     * @throws Exception the exception 计算异常
     */
    private byte[] macSM4(String data) throws Exception {
        // The text is turned into bytes with the platform default charset before the byte form
        // runs.
        LogUtil.si(getClass(), "唯一标识计算数据 " + data);
        LogUtil.si(getClass(), "Unique identification of calculated data  " + data);
        return macSM4(data.getBytes());
    }

    /**
     * 根据计算步骤完成计算数据的唯一识别
     *
     * @param data 待计算的数据
     * @return 唯一识别码
     * @throws Exception the exception 计算异常
     */
    private byte[] macSM4(byte[] data) throws Exception {
        // XORs the data in 16-byte groups, with the last group zero-padded. The XOR result becomes
        // hex text; its first 16 characters, as bytes, are encrypted with the serial-number key,
        // XORed with the next 16 characters, and encrypted again. The first 8 characters of that
        // last hex result are returned as bytes.
        LogUtil.si(getClass(), "唯一标识计算数据bytes " + BCDHelper.bcdToString(data, 0, data.length));
        LogUtil.si(getClass(), "The unique identification of the calculated data bytes  " + BCDHelper.bcdToString(data, 0, data.length));
        //按16字节分组
        int group = (data.length + 15) / 16;
        // 20 bytes give (20 + 15) / 16 = 2 groups: bytes 0 to 15, then bytes 16 to 19 followed by
        // 12 zeros.
        int offset = 0;
        byte[] edata = null;
        for (int i = 0; i < group; i++) {
            byte[] temp = new byte[16];
            if (i != group - 1) {
                System.arraycopy(data, offset, temp, 0, 16);
                offset = offset + 16;
            } else {
                // The last group copies only what remains, so the rest of temp stays zero.
                System.arraycopy(data, offset, temp, 0, data.length - offset);
            }
            if (i != 0) {
                edata = PSAM.XOR(edata, temp);
            } else {
                edata = temp;
            }
        }//end for

        //TM2：异或结果转为十六进制后得到32字节数据
        LogUtil.si(getClass(), "TM2--edate:" + PSAM.bytes2HexString(edata));
        //取数据的0到16位
        byte[] allBuff = PSAM.bytes2HexString(PSAM.subByte(edata, 0, 16)).getBytes();
        LogUtil.si(getClass(), "TM2:" + PSAM.bytes2HexString(allBuff));
        // The first 16 ASCII characters of the hex text are themselves hex-encoded, so PedDes
        // encrypts those 16 character bytes. The XOR below uses characters 16 to 31.
        String hex = PSAM.bytes2HexString(PSAM.subByte(allBuff, 0, 16));
        LogUtil.si(getClass(), "TM3:" + hex);

        //TM4
        String das = encryptDataBySnKey(hex);

        LogUtil.si(getClass(), "TM4--das:" + das);

        // The encrypted hex text is turned back into bytes so it can be XORed with the second half
        // of allBuff.
        edata = PSAM.hexString2Bytes(das);
        LogUtil.si(getClass(), "TM4:" + PSAM.bytes2HexString(edata));

        //取AllBuff数据的16到32位与加密的das进行异或
        hex = PSAM.bytes2HexString(PSAM.XOR(edata, PSAM.subByte(allBuff, 16, 32)));
        //TM5
        das = encryptDataBySnKey(hex);
        LogUtil.si(getClass(), "TM5:" + das);
        // The result is the first 8 characters of the final hex text, as bytes, not 8 raw cipher
        // bytes.
        byte[] macbyte = PSAM.subByte(das.getBytes(), 0, 8);

        return macbyte;

    }

    /**
     * 加载区域的TLK
     *
     * @param area 区域值，范围1-60
     * @return 加载是否成功 失败：false 成功：true tlk加载必须在tmk之前
     * @throws Exception the exception 加载异常
     */
    private boolean LoadTlkOfArea(int area) throws Exception {
        // Writes the area's stored protect key in the clear into type 2 index 61, the source slot
        // that later main-key loads decrypt with. Area 0 returns false before the range checks. A
        // missing key returns false, and so does a refused device write.
        LogUtil.si(getClass(), "LoadTlkOfArea [area] = " + area);
        if (area == 0) {
            return false;
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        String TLK = KeyTools.GetKeyString(area, 1);
        LogUtil.si(getClass(), area + "区域TLK = " + (TLK == null ? null : "***"));
        LogUtil.si(getClass(), area + "Regional TLK = " + (TLK == null ? null : "***"));
        if (TLK != null) {
            byte[] keyblock = BCDHelper.stringToBcd(TLK, TLK.length());
            if (LoadKey(0, 0,
                    2, 61, keyblock.length, keyblock,
                    0, new byte[5])) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载区域的TLK
     *
     * @param area 区域值，范围1-60
     * @return 加载是否成功 失败：false 成功：true tlk加载必须在tmk之前
     * @throws Exception the exception 加载异常
     */
    private boolean LoadTlkSM4OfArea(int area) throws Exception {
        // SM4 counterpart of LoadTlkOfArea without the area 0 shortcut, so 0 goes to the range
        // check.
        LogUtil.si(getClass(), "LoadTlkOfArea [area] = " + area);
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        String TLK = KeyTools.GetKeyString(area, 1);
        LogUtil.si(getClass(), area + "区域TLK = " + (TLK == null ? null : "***"));
        LogUtil.si(getClass(), area + "Regional TLK = " + (TLK == null ? null : "***"));
        if (TLK != null) {
            byte[] keyblock = BCDHelper.stringToBcd(TLK, TLK.length());
            if (LoadKeySM4(0, 0,
                    2, 61, keyblock.length, keyblock,
                    0, new byte[5])) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载区域的TMK
     *
     * @param area 区域值，范围1-60
     * @param mkid TMK的mkid，范围1-1000
     * @return 加载是否成功 失败：false 成功：true
     * @throws Exception the exception
     */
    private boolean LoadTmkOfArea(int area, int mkid) throws Exception {
        // Rebuilds type 2 index 62 from the stored main-key entry. A plain entry is written in the
        // clear. A havetlk entry first restores the protect key at index 61, then writes the
        // stored ciphertext under it, with the check value when the entry has one. Any other
        // shape, a missing entry or a refused write returns false.
        LogUtil.si(getClass(), "LoadTmkOfArea [area] = " + area + " [mkid] = " + mkid);
        if (area == 0) {
            return false;
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        String TMK = KeyTools.GetKeyString(getKeyIndex(area, 2,
                mkid), 2);
        LogUtil.si(getClass(), area + "区域TMK = " + (TMK == null ? null : "***"));
        LogUtil.si(getClass(), area + "Regional TMK = " + (TMK == null ? null : "***"));
        if (TMK != null) {
            //"havetlk&" + mEncryTmkKey + "&" + checkOfTmk
            if (TMK.startsWith("havetlk")) {
                // Its result is not checked; only the LoadKey below decides the return.
                LoadTlkOfArea(area);
                byte[] keyblock;
                byte[] kcvblock;
                // "havetlk&CIPHER&KCV" splits into three parts and "havetlk&CIPHER" into two; the
                // part at index 1 is the ciphertext.
                String[] tmklist = TMK.split("&");
                LogUtil.si(getClass(), "tmklist.length = " + tmklist.length);
                LogUtil.si(getClass(), "tmklist.toString = " + tmklist.toString());
                if (tmklist.length == 3) {
                    LogUtil.si(getClass(), "tmklist[0] = " + tmklist[0]);
                    LogUtil.si(getClass(), "tmklist[1] = " + tmklist[1]);
                    LogUtil.si(getClass(), "tmklist[2] = " + tmklist[2]);
                    keyblock = BCDHelper.stringToBcd(tmklist[1], tmklist[1].length());
                    kcvblock = BCDHelper.stringToBcd(tmklist[2], tmklist[2].length());
                    if (LoadKey(2, 61,
                            2, 62,
                            keyblock.length, keyblock,
                            1, kcvblock)) {
                        return true;
                    }
                } else if (tmklist.length == 2) {
                    LogUtil.si(getClass(), "tmklist[0] = " + tmklist[0]);
                    LogUtil.si(getClass(), "tmklist[1] = " + tmklist[1]);
                    keyblock = BCDHelper.stringToBcd(tmklist[1], tmklist[1].length());
                    if (LoadKey(2, 61,
                            2, 62,
                            keyblock.length, keyblock,
                            0, new byte[5])) {
                        return true;
                    }
                } else {
                    return false;
                }

            } else {
                // A plain entry is the clear key from loadMainKeyByArea, written from type 0 index
                // 0 like other clear loads.
                byte[] keyblock = BCDHelper.stringToBcd(TMK, TMK.length());
                if (LoadKey(0, 0,
                        2, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载区域的TMK
     *
     * @param area 区域值，范围1-60
     * @param mkid TMK的mkid，范围1-1000
     * @return 加载是否成功 失败：false 成功：true
     * @throws Exception the exception
     */
    private boolean LoadTmkSM4OfArea(int area, int mkid) throws Exception {
        // SM4 counterpart of LoadTmkOfArea using LoadTlkSM4OfArea and LoadKeySM4, without the area
        // 0 shortcut.
        LogUtil.si(getClass(), "LoadTmkSM4OfArea [area] = " + area + " [mkid] = " + mkid);
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        String TMK = KeyTools.GetKeyString(getKeyIndex(area, 2,
                mkid), 2);
        LogUtil.si(getClass(), area + "区域TMK = " + (TMK == null ? null : "***"));
        LogUtil.si(getClass(), area + "Regional TMK = " + (TMK == null ? null : "***"));
        if (TMK != null) {
            //"havetlk&" + mEncryTmkKey + "&" + checkOfTmk
            if (TMK.startsWith("havetlk")) {
                LoadTlkSM4OfArea(area);
                byte[] keyblock;
                byte[] kcvblock;
                String[] tmklist = TMK.split("&");
                LogUtil.si(getClass(), "tmklist.length = " + tmklist.length);
                LogUtil.si(getClass(), "tmklist.toString = " + tmklist.toString());
                if (tmklist.length == 3) {
                    LogUtil.si(getClass(), "tmklist[0] = " + tmklist[0]);
                    LogUtil.si(getClass(), "tmklist[1] = " + tmklist[1]);
                    LogUtil.si(getClass(), "tmklist[2] = " + tmklist[2]);
                    keyblock = BCDHelper.stringToBcd(tmklist[1], tmklist[1].length());
                    kcvblock = BCDHelper.stringToBcd(tmklist[2], tmklist[2].length());
                    if (LoadKeySM4(2, 61,
                            2, 62,
                            keyblock.length, keyblock,
                            1, kcvblock)) {
                        return true;
                    }
                } else if (tmklist.length == 2) {
                    LogUtil.si(getClass(), "tmklist[0] = " + tmklist[0]);
                    LogUtil.si(getClass(), "tmklist[1] = " + tmklist[1]);
                    keyblock = BCDHelper.stringToBcd(tmklist[1], tmklist[1].length());
                    if (LoadKeySM4(2, 61,
                            2, 62,
                            keyblock.length, keyblock,
                            0, new byte[5])) {
                        return true;
                    }
                } else {
                    return false;
                }

            } else {
                byte[] keyblock = BCDHelper.stringToBcd(TMK, TMK.length());
                if (LoadKeySM4(0, 0,
                        2, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载区域的TAK
     *
     * @param area 区域值范围1-60
     * @param mkid TAK的Mkid范围1-1000
     * @return 加载是否成功 失败：false 成功：true
     * @throws Exception the exception
     */
    private boolean LoadTakOfArea(int area, int mkid) throws Exception {
        // Reloads the main key, then writes the stored MAC-key ciphertext under it twice. One copy
        // goes to type 5 index 63, the index PedDes and mac() are given. The other goes to type 4
        // index 62, the index PedGetMac and the type 4 KCV reads use. Only the second write
        // decides the return, and a failed main-key load throws instead of returning false.
        LogUtil.si(getClass(), "LoadTakOfArea [area] = " + area + " [mkid] = " + mkid);
        if (area == 0) {
            return false;
        }
        if (LoadTmkOfArea(area, mkid)) {
            LogUtil.si(getClass(), "载入TMK成功");
            LogUtil.si(getClass(), "Load TMK success");
        } else {
            throw new Exception("Failed to load TMK");
        }
        // Without a stored MAC key, TAK is null and the length call below throws a
        // NullPointerException.
        String TAK = KeyTools.GetKeyString(getKeyIndex(area, 4,
                mkid), 4);
        byte[] keyblock = BCDHelper.stringToBcd(TAK, TAK.length());
        LogUtil.si(getClass(), "TAK = " + TAK);
        //同一密钥也载入到类型5、索引63，结果不检查
        LoadKey(2, 62,
                5, 63, keyblock
                        .length, keyblock, 0,
                new byte[5]);
        boolean ret = LoadKey(2, 62, 4,
                62, keyblock.length, keyblock,
                0, new byte[5]);
        LogUtil.si(getClass(), "ret = " + ret);
        if (ret) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * SM4 counterpart of LoadTakOfArea with the same two writes and no area 0 shortcut.
     */
    private boolean LoadTakSM4OfArea(int area,int mkid) throws Exception{
        LogUtil.si(this.getClass(),"LoadTakOfArea [area] = "+area +" [mkid] = "+mkid);
    	if(LoadTmkSM4OfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		throw new Exception("Failed to load TMK");
    	}
    	String TAK = KeyTools.GetKeyString(getKeyIndex(area,4,mkid),4);
    	byte[] keyblock = BCDHelper.stringToBcd(TAK, TAK.length());
    	LogUtil.si(this.getClass(),"TAK length = " + TAK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKeySM4(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKeySM4(2, 62, 4, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
	    if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }

    /**
     * Same two writes for the PIN key, with type 3 at index 62 being the slot PedGetPinBlock is
     * given as 0x3e. Before throwing on a failed main-key load, it sets the EMV online PIN result
     * to -13, as inputOnlinePinByArea's own failure paths do.
     */
    private boolean LoadTpkOfArea(int area,int mkid) throws Exception{
    	LogUtil.si(this.getClass(),"LoadTpkOfArea [area] = "+area +" [mkid] = "+mkid);
    	if(area == 0){
    		return false;
    	}
    	if(LoadTmkOfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		// Set before the throw so the EMV side sees the failure even when the caller only
    		// catches the exception.
    		PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-13);
    		throw new Exception("Failed to load TMK");
    	}
    	String TPK = KeyTools.GetKeyString(getKeyIndex(area,3,mkid),3);
    	byte[] keyblock = BCDHelper.stringToBcd(TPK, TPK.length());
    	LogUtil.si(this.getClass(),"TPK length = " + TPK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKey(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKey(2, 62, 3, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
	    if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }
    
    /**
     * SM4 counterpart of LoadTpkOfArea; a failed main-key load throws without setting an EMV
     * result.
     */
    private boolean LoadTpkSM4OfArea(int area,int mkid) throws Exception{
    	LogUtil.si(this.getClass(),"LoadTpkSM4OfArea [area] = "+area +" [mkid] = "+mkid);
    	if(LoadTmkSM4OfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		throw new Exception("Failed to load TMK");
    	}
    	String TPK = KeyTools.GetKeyString(getKeyIndex(area,3,mkid),3);
    	byte[] keyblock = BCDHelper.stringToBcd(TPK, TPK.length());
    	LogUtil.si(this.getClass(),"TPK length = " + TPK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKeySM4(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKeySM4(2, 62, 3, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
	    if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }

    /**
     * Same two writes for the data key: type 6 at index 62, read by the type 6 KCV calls, and the
     * type 5 copy at 63 used by PedDes.
     */
    private boolean LoadTekOfArea(int area,int mkid) throws Exception{
    	LogUtil.si(this.getClass(),"LoadTekOfArea [area] = "+area +" [mkid] = "+mkid);
    	if(area == 0){
    		return false;
    	}
    	if(LoadTmkOfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		throw new Exception("Failed to load TMK");
    	}
    	String TEK = KeyTools.GetKeyString(getKeyIndex(area,6,mkid),6);
    	byte[] keyblock = BCDHelper.stringToBcd(TEK, TEK.length());
    	LogUtil.si(this.getClass(),"TEK length = " + TEK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKey(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKey(2, 62, 6, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
    	if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }
    
    /**
     * SM4 counterpart of LoadTekOfArea without the area 0 shortcut.
     */
    private boolean LoadTekSM4OfArea(int area,int mkid) throws Exception{
        LogUtil.si(this.getClass(),"LoadTekOfArea [area] = "+area +" [mkid] = "+mkid);
    	if(LoadTmkSM4OfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		throw new Exception("Failed to load TMK");
    	}
    	String TEK = KeyTools.GetKeyString(getKeyIndex(area,6,mkid),6);
    	byte[] keyblock = BCDHelper.stringToBcd(TEK, TEK.length());
    	LogUtil.si(this.getClass(),"TEK length = " + TEK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKeySM4(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKeySM4(2, 62, 6, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
	    if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }
    
    /**
     * Writes a clear protect key to device index 61 with PedWriteTMK. On success it stores the key
     * under the given index with type 1, reports write result 0, writes the upload record and
     * broadcasts. A failed write reports 2 and returns false with nothing stored.
     */
    private boolean loadTlk(int index, String key) throws Exception {
        LogUtil.si(this.getClass(),"loadTlk");
        
        // A null key returns false here, so the validateNull below never sees null.
        if ( key == null ) {
            return false;
        }

        validateNull( key, "key");
        byte[] keyblock = BCDHelper.stringToBcd(key, key.length());
        
        LogUtil.si(this.getClass(),"AIDLtlk索引为:"+index);
        LogUtil.si(this.getClass(),"AIDLtlk index is:"+index);
        LogUtil.si(this.getClass(),"AIDLtlk长度为:"+key.length());
        LogUtil.si(this.getClass(),"AIDLtlk length is:"+key.length());
        LogUtil.si(this.getClass(),"AIDLtlkbyte长度为:"+keyblock.length);
        LogUtil.si(this.getClass(),"AIDLtlkbyte length is:"+keyblock.length);
        
        int ret = spdev.PedWriteTMK( keyblock, 61, keyblock.length );
        if( ret != 0 ) {
            LogUtil.si(this.getClass(),"载入主密钥失败 " + ret);
            LogUtil.si(this.getClass(),"Failed to load the main key " + ret);
            try{
                mPosSecManager.SysSetWriteKeyResult(2);
            }catch(Exception e){}
            return false;
        }
        // Its boolean is not checked; the method returns true once the device write succeeded.
        KeyTools.SaveKey(index, 1, key);
        
        try{
            mPosSecManager.SysSetWriteKeyResult(0);
        }catch(Exception e){}
        // Record arguments are 3, type 1, the area, main-key id 0, the key and 1, where the SM4
        // variant passes 2.
        KeyTools.SaveUploadKeyFile(3, 1, index, 0, key,1);
        
        sTlk();
        return true;
    }

    /**
     * SM4 form of loadTlk using PedWriteTMKSM4; storage, result reporting and broadcast are the
     * same.
     */
    private boolean loadTlkSM4(int index, String key) throws Exception {
        LogUtil.si(this.getClass(),"loadTlkSM4");

        if ( key == null ) {
            return false;
        }

        validateNull( key, "key");
        byte[] keyblock = BCDHelper.stringToBcd(key, key.length());

        LogUtil.si(this.getClass(),"AIDLtlk索引为:"+index);
        LogUtil.si(this.getClass(),"AIDLtlk index is:"+index);
        LogUtil.si(this.getClass(),"AIDLtlk长度为:"+key.length());
        LogUtil.si(this.getClass(),"AIDLtlk length is:"+key.length());
        LogUtil.si(this.getClass(),"AIDLtlkbyte长度为:"+keyblock.length);
        LogUtil.si(this.getClass(),"AIDLtlkbyte length is:"+keyblock.length);

        int ret = spdev.PedWriteTMKSM4( keyblock, 61, keyblock.length );
        if( ret != 0 ) {
            LogUtil.si(this.getClass(),"载入主密钥失败 " + ret);
            LogUtil.si(this.getClass(),"Failed to load the main key " + ret);
            try{
                mPosSecManager.SysSetWriteKeyResult(2);
            }catch(Exception e){}
            return false;
        }
        KeyTools.SaveKey(index, 1, key);

        try{
            mPosSecManager.SysSetWriteKeyResult(0);
        }catch(Exception e){}
        KeyTools.SaveUploadKeyFile(3, 1, index, 0, key, 2);

        sTlk();
        return true;
    }

    /**
     * 发送广播备份上传TLK
     */
    private void sTlk(){
        // Sends the backup-upload broadcast; the loaders call it only after a successful write and
        // store.
        LogUtil.si(this.getClass(),"sTlk");
        Intent btlk = new Intent("com.pos.action.instrance.backup.upload.tlk");
        androidContext.sendBroadcast(btlk);
    }

    /**
     * 导入SNK
     * @throws Exception
     */
    private boolean loadSnk() throws Exception {
        // Writes the stored serial-number key in the clear to type 6 index 64 and updates the
        // device write-key result. Returns false when the device refuses the key.
        LogUtil.si(this.getClass(),"loadSnk");
        String key = KeyTools.GetKeyString(1,16);
        // The key comes from index 1, type 16, where loadSnKey saved it, and is given to
        // validateNull before use.
        validateNull( key, "key" );

        byte[] keyblock = BCDHelper.stringToBcd(key, key.length());

        LogUtil.si(this.getClass(),"AIDLsnk长度为:"+key.length());
        LogUtil.si(this.getClass(),"AIDLsnk length is:"+key.length());
        LogUtil.si(this.getClass(),"AIDLsnkbyte长度为:"+keyblock.length);
        LogUtil.si(this.getClass(),"AIDLsnkbyte length is:"+keyblock.length);

        if (LoadKeySM4(0, 0, 6, 64, keyblock.length, keyblock, 0, new byte[5])) {
            LogUtil.si(this.getClass(), "序列号密钥载入成功！");
            LogUtil.si(this.getClass(), "Serial number key loaded successfully!");
            try{
                validateSdkVersion("2.1.26_20170608");
                mPosSecManager.PedSetWriteKeyResult(1, 0);
            }catch(Exception e){
            }
            return true;
        } else {
            LogUtil.se(this.getClass(), "序列号密钥载入失败！");
            LogUtil.se(this.getClass(), "Serial number key load failed!");
            return false;
        }
    }

    /**
     * Reloads the area's protect key into index 61 and reads its check value through SpFunctions.
     * checkBuff starts with length 8 followed by 8 zero bytes. A failed reload throws.
     */
    @JavascriptInterface
    public String calcKcvForProtectKeyByArea(int area) throws Exception {
        byte[] checkBuff=new byte[9];
        checkBuff[0]=0x08;
        
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        
        if(LoadTlkOfArea(area)){
            return spdev.PedGetKcv(2, 61, 0, checkBuff);
        }else{
            throw new Exception("Failed to load TLK");
        }
    }

    /**
     * Same as above for the main key at index 62, after LoadTmkOfArea.
     */
    @JavascriptInterface
    public String calcKcvForMainKeyByArea(int area, int mkid) throws Exception {
        byte[] checkBuff=new byte[9];
        checkBuff[0]=0x08;
        
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        
        if(LoadTmkOfArea(area,mkid)){
            return spdev.PedGetKcv(2, 62, 0, checkBuff);
        }else{
            throw new Exception("Failed to load TMK");
        }
    }

    /**
     * Checks the owner list, then reloads the chosen work key and reads its check value. keyType 1
     * goes through LoadTpkOfArea and reads type 3, 2 goes through LoadTekOfArea and reads type 6,
     * and 3 goes through LoadTakOfArea and reads type 4. The owner check is made with keyType as
     * given.
     */
    @JavascriptInterface
    public String calcKcvForWorkKeyByArea(int area, int mkid, int keyType) throws Exception {
        byte[] checkBuff=new byte[9];
        checkBuff[0]=0x08;
        
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        
        if(!OwnerPermission(area,mkid,keyType)){
            LogUtil.se(this.getClass(),"用户非法，请添加owner列表");
            LogUtil.se(this.getClass(),"Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        
            // A loader returning false gives null; a failed main-key load inside the loader throws
            // instead.
            switch( keyType ) {
                case 1:
                    if(LoadTpkOfArea(area,mkid)){
                        return spdev.PedGetKcv(3, 62, 0, checkBuff);
                    }else{
                        return null;
                    }
                case 2:
                    if(LoadTekOfArea(area,mkid)){
                        return spdev.PedGetKcv(6, 62, 0, checkBuff);
                    }else{
                        return null;
                    }
                case 3:
                    if(LoadTakOfArea(area,mkid)){
                        return spdev.PedGetKcv(4, 62, 0, checkBuff);
                    }else{
                        return null;
                    }
                default:
                    throw new Exception("KeyType does not exist");
            }
    }


    /**
     * Encrypts hex text with the chosen work key, using the same keyType mapping as
     * calcKcvForWorkKeyByArea. Whichever key is loaded, PedDes works on index 63, the type 5 copy
     * each loader writes, with mode 1. The loader's result is checked; the device status is not.
     */
    @JavascriptInterface
    public String encryptDataByArea(int area, int mkid, int keyType, String data) throws Exception {
        validateNull( data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if(!OwnerPermission(area,mkid,keyType)){
            LogUtil.se(this.getClass(),"用户非法，请添加owner列表");
            LogUtil.se(this.getClass(),"Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length()/2 + data.length() % 2];
        
        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(this.getClass(),"bcdData["+bcdData.length+"] :"+BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        switch( keyType ) {
            case 1:
                if(LoadTpkOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    return null;
                }
                break;
            case 2:
                if(LoadTekOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    return null;
                }
                break;
            case 3:
                if(LoadTakOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    return null;
                }
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        LogUtil.si(this.getClass(),"加密后的数据:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        LogUtil.si(this.getClass(),"Encrypted data:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }


    public String encryptDataCBCByArea(int area, int mkid, int keyType, String data,String iv) throws Exception{
        validateNull( data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        validateEqual(iv.length(),"iv",16);
        validateMinNumber(data.length(),"data",16);
        if(!OwnerPermission(area,mkid,keyType)){
            LogUtil.se(this.getClass(),"用户非法，请添加owner列表");
            LogUtil.se(this.getClass(),"Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length()/2 + data.length() % 2];

        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());
        byte[] temp = BCDHelper.stringToBcd(iv, iv.length());
        // XorBcd gets 8 as its length, matching the 8 bytes the 16-character IV packs into.
        bcdData = MacUtil.XorBcd(bcdData,temp,8);
        LogUtil.si(this.getClass(),"bcdData["+bcdData.length+"] :"+BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        switch( keyType ) {
            case 1:
                if(LoadTpkOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 3);
                }else{
                    return null;
                }
                break;
            case 2:
                if(LoadTekOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 3);
                }else{
                    return null;
                }
                break;
            case 3:
                if(LoadTakOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 3);
                }else{
                    return null;
                }
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        LogUtil.si(this.getClass(),"加密后的数据:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        LogUtil.si(this.getClass(),"Encrypted data:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }


    /**
     * SM4 form of encryptDataByArea through the SM4 loaders. A loader returning false throws a
     * specific exception instead of returning null.
     */
    @JavascriptInterface
    public String encryptDataSM4ByArea(int area, int mkid, int keyType, String data) throws Exception {
        validateNull( data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);

        if(!OwnerPermission(area, mkid, keyType)){
            LogUtil.se(this.getClass(),"用户非法，请添加owner列表");
            LogUtil.se(this.getClass(),"Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length()/2 + data.length() % 2];
        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(this.getClass(),"bcdData["+bcdData.length+"] :"+BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        switch( keyType ) {
            case 1:
                if(LoadTpkSM4OfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    throw new Exception("Failed to load tpk");
                }
                break;
            case 2:
                if(LoadTekSM4OfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    throw new Exception("Failed to load tek");
                }
                break;
            case 3:
                if(LoadTakSM4OfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    throw new Exception("Failed to load tak");
                }
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        LogUtil.si(this.getClass(),"加密后的数据:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        LogUtil.si(this.getClass(),"Encrypted data:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * Decrypts with the data key (keyType 2) or the MAC key (3) via PedDes mode 0 at index 63.
     * keyType 1 is refused, and a loader returning false gives null.
     */
    @JavascriptInterface
    public String decryptDataByArea(int area, int mkid, int keyType, String data) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!OwnerPermission(area, mkid, keyType)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        bs = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(getClass(), "bcdData[" + bs.length + "] :"
                + BCDHelper.hex2DebugHexString(bs, bs.length));
        byte[] enCodeTrack = new byte[bs.length];
        switch (keyType) {
            case 1:
                throw new Exception("KeyType.PIN_KEY cannot be used to decrypt");
            case 2:
                if (!LoadTekOfArea(area, mkid)) {
                    return null;
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 0);
                break;
            case 3:
                if (!LoadTakOfArea(area, mkid)) {
                    return null;
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 0);
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * Reverse of encryptDataCBCByArea: PedDes runs with mode 2, and the output is then combined
     * with the IV through MacUtil.XorBcd over 8 bytes.
     */
    public String decryptDataCBCByArea(int area, int mkid, int keyType, String data, String iv) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        validateEqual(iv.length(), "iv", 16);
        validateMinNumber(data.length(), "data", 16);
        if (!OwnerPermission(area, mkid, keyType)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        bs = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(getClass(), "bcdData[" + bs.length + "] :"
                + BCDHelper.hex2DebugHexString(bs, bs.length));
        byte[] enCodeTrack = new byte[bs.length];
        switch (keyType) {
            case 1:
                throw new Exception("KeyType.PIN_KEY cannot be used to decrypt");
            case 2:
                if (!LoadTekOfArea(area, mkid)) {
                    return null;
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 2);
                break;
            case 3:
                if (!LoadTakOfArea(area, mkid)) {
                    return null;
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 2);
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        // 与 IV 异或
        byte[] temp = BCDHelper.stringToBcd(iv, iv.length());
        enCodeTrack = MacUtil.XorBcd(enCodeTrack, temp, 8);
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * @param mode 0-- x9.19-1，1-- x9.19-2，2-- x9.19-3，3-- x9.19-4，4-- x9.19-5
     */
    @JavascriptInterface
    public String calcMACByArea(int area, int mkid, String data, int mode) throws Exception {
        // Computes a MAC with the area's MAC key. Modes 0 to 4 are accepted. Mode 3 runs the
        // software mac() at index 63, while 0, 1, 2 and 4 go to PedGetMac at index 62, with mode 4
        // sent as 3. The first 8 of the 16 output bytes are returned as text.
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);

        int index = 62;
        byte[] out_tmp = new byte[16];
        byte[] out = new byte[8];
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        byte[] assicData;

        // Values outside 0 to 4 are logged as exceptions and rejected before any key is loaded.
        if (mode != 0 && mode != 1 && mode != 2 && mode != 3 && mode != 4) {
            LogUtil.se(getClass(), new Exception("MAC加密模式错误"));
            LogUtil.se(getClass(), new Exception("MAC encryption mode error"));
            throw new Exception("MAC encryption mode error");
        }
        // The MAC owner check uses store type 4, the type loadMacKeyByArea adds owners to.
        if (!OwnerPermission(area, mkid, 4)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        if (!LoadTakOfArea(area, mkid)) {
            throw new Exception("Failed to load TAK");
        }
        // Mode 3 returns from inside a try, so its failures give null instead of throwing.
        if (mode == 3) {
            try {
                byte[] mac = mac(data, 63);
                return BCDHelper.bcdToString(mac, 0, mac.length);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        if (mode == 4) { // if X9.19-5 MAC arithmetic, the MAC arithmetic is X9.19-4
            mode = 3;
        }
        // The hex text's ASCII bytes are packed back into bytes by BCDASCII.fromASCIIToBCD before
        // the device call.
        assicData = data.toString().getBytes();
        bs = BCDASCII.fromASCIIToBCD(assicData, 0, assicData.length, false);
        // The status is not checked, so the returned text is whatever out_tmp holds afterwards.
        spdev.PedGetMac(index, bs.length, bs, out_tmp, mode);
        System.arraycopy(out_tmp, 0, out, 0, 8);
        LogUtil.si(getClass(), "计算MAC后的数据：" + BCDHelper.hex2DebugHexString(out, out.length));
        LogUtil.si(getClass(), "Calculate the data after the MAC："
                + BCDHelper.hex2DebugHexString(out, out.length));
        return BCDHelper.bcdToString(out, 0, out.length);
    }


    /**
     * <p>
     * Encrypts magnetic track data with the TEK of the area <br>
     * 磁道数据用 TEK 密钥加密
     * </p>
     * ============================================================
     *
     * @param data 磁道数据
     */
    @JavascriptInterface
    public String encryptMagTrackByArea(int area, int mkid, String data) throws Exception {
        // Encrypts track data with the area's data key after framing it: '=' becomes 'D', the
        // length goes in front, and '0's pad the text to a multiple of 16 characters. The owner
        // check uses type 6, and the encryption runs through a fresh SpFunctions at index 63 with
        // mode 1.
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!OwnerPermission(area, mkid, 6)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        if (!LoadTekOfArea(area, mkid)) {
            throw new Exception("Failed to load TEK");
        }
        SpFunctions spDev = new SpFunctions();
        // 如果用户输入的数据中有“=”号的话，需要将其进行转换
        String srcData;
        srcData = data.replace('=', 'D');
        int len = srcData.length();
        // Lengths above 50 get a 4-digit prefix and shorter ones their plain decimal: 75
        // characters gain "0075", 37 gain "37", and 8 gain "8".
        if (len > 50) {
            String s1 = String.valueOf(len);
            s1 = AppUtil.fillZeroLeft(s1, 4);
            srcData = s1 + srcData;
        } else {
            srcData = String.valueOf(len) + srcData;
        }
        LogUtil.si(getClass(), "len:" + len);
        String zero = "0000000000000000";
        len = srcData.length();
        // Example: "37" plus 37 characters is 39, so 16 - 39 % 16 = 9 zeros bring it to 48.
        if (len % 16 != 0) {
            len = 16 - len % 16;
            srcData = srcData + zero.substring(0, len);
        }
        byte[] assicData;
        assicData = srcData.getBytes();
        byte[] bs = new byte[srcData.length() / 2 + srcData.length() % 2];

        bs = BCDHelper.stringToBcd(srcData, srcData.length());
        len = bs.length;
        byte[] enCodeTrack = new byte[bs.length];

        // The status is not checked; the output buffer is returned as hex text.
        spDev.PedDes(63, len, bs, enCodeTrack, 1);
        LogUtil.si(getClass(), "磁道加密后的数据:" + new String(enCodeTrack));
        LogUtil.si(getClass(), "Data after the magnetic track is encrypted:" + new String(enCodeTrack));
        LogUtil.si(getClass(), BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * ======================国密接口============================
     */
    /**
     * 用区域内的 TEK 或 TAK（SM4）解密数据
     */
    @JavascriptInterface
    public String decryptDataSM4ByArea(int area, int mkid, int keyType, String data) throws Exception {
        // SM4 form of decryptDataByArea with PedDes mode 0 at index 63; a loader returning false
        // throws.
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!OwnerPermission(area, mkid, keyType)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        bs = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(getClass(), "bcdData[" + bs.length + "] :"
                + BCDHelper.hex2DebugHexString(bs, bs.length));
        byte[] enCodeTrack = new byte[bs.length];
        switch (keyType) {
            case 1:
                throw new Exception("KeyType.PIN_KEY cannot be used to decrypt");
            case 2:
                if (!LoadTekSM4OfArea(area, mkid)) {
                    throw new Exception("Failed to load tek");
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 0);
                break;
            case 3:
                if (!LoadTakSM4OfArea(area, mkid)) {
                    throw new Exception("Failed to load tak");
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 0);
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * @param mode 0-- x9.19-1，1-- x9.19-2，2-- x9.19-3，3-- x9.19-4，4-- x9.19-5
     */
    @JavascriptInterface
    public String calcMACSM4ByArea(int area, int mkid, String data, int mode) throws Exception {
        // SM4 form of calcMACByArea. Mode 3 runs macSM4(data, 63) with 16-byte groups; the other
        // modes go to PedGetMac at index 62.
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        int index = 62;
        byte[] out_tmp = new byte[16];
        byte[] out = new byte[8];
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        byte[] assicData;

        if (mode != 0 && mode != 1 && mode != 2 && mode != 3 && mode != 4) {
            LogUtil.se(getClass(), new Exception("MAC加密模式错误"));
            LogUtil.se(getClass(), new Exception("MAC encryption mode error"));
            throw new Exception("MAC encryption mode error");
        }
        if (!OwnerPermission(area, mkid, 4)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        if (!LoadTakSM4OfArea(area, mkid)) {
            throw new Exception("Failed to load TAK");
        }
        if (mode == 3) {
            try {
                byte[] mac = macSM4(data, 63);
                return BCDHelper.bcdToString(mac, 0, mac.length);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        if (mode == 4) { // if X9.19-5 MAC arithmetic, the MAC arithmetic is X9.19-4
            mode = 3;
        }

        assicData = data.toString().getBytes();
        bs = BCDASCII.fromASCIIToBCD(assicData, 0, assicData.length, false);
        spdev.PedGetMac(index, bs.length, bs, out_tmp, mode);
        System.arraycopy(out_tmp, 0, out, 0, 8);
        LogUtil.si(getClass(), "计算MAC后的数据：" + BCDHelper.hex2DebugHexString(out, out.length));
        LogUtil.si(getClass(), "Calculate the data after the MAC："
                + BCDHelper.hex2DebugHexString(out, out.length));
        return BCDHelper.bcdToString(out, 0, out.length);
    }

    @JavascriptInterface
    public String encryptMagTrackSM4ByArea(int area, int mkid, String data) throws Exception {
        // Encrypts one 16-byte block taken from the track. '=' becomes 'D', odd-length text gets a
        // trailing '0', and the packed bytes fill a block preset to 0xFF.
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!OwnerPermission(area, mkid, 6)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        if (!LoadTekSM4OfArea(area, mkid)) {
            throw new Exception("Failed to load TEK");
        }
        SpFunctions spDev = new SpFunctions();
        // 如果用户输入的数据中有“=”号的话，需要将其进行转换
        String srcData;
        srcData = data.replace('=', 'D');

        int len = srcData.length();
        // Packing needs an even number of hex characters: "12D4F" becomes "12D4F0".
        if (len % 2 != 0) {
            srcData = srcData + "0";
            len++;
        }
        LogUtil.si(getClass(), "len:" + len);
        byte[] bs = BCDHelper.stringToBcd(srcData, srcData.length());
        byte[] enctrack = new byte[16];
        BCDHelper.memset(enctrack, (byte) -1, 16);
        // At 17 bytes or more, the 16 bytes just before the last are taken: 20 bytes give bytes 3
        // to 18. Shorter input copies everything except the last byte and leaves the rest as 0xFF.
        if (bs.length >= 17) {
            System.arraycopy(bs, bs.length - 17, enctrack, 0, 16);
        } else {
            System.arraycopy(bs, 0, enctrack, 0, bs.length - 1);
        }
        byte[] enCodeTrack = new byte[16];
        // A fresh SpFunctions instance at index 63 with mode 1; the status is not checked.
        spDev.PedDes(63, enctrack.length, enctrack, enCodeTrack, 1);
        LogUtil.si(getClass(), "enCodeTrack " + BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    @JavascriptInterface
    public String getProtectKeyKcvStringByArea(int area){
        // Restores the area's protect key and reads its check value through the security manager
        // with an 8-byte check buffer. The restore's result is not checked. Only PedGetKcv's
        // status chooses between the hex text of posByteArray's first len bytes and null, and
        // exceptions are printed and give null.
        PedKcvInfo pedKcvInfo = new PedKcvInfo(0,new byte[]{8,0,0,0,0,0,0,0,0});
        int keyIndex = 61;
        PosByteArray posByteArray = new PosByteArray();
        int ret = -1;
        String kcvStr = null;
        try {
            LoadTlkOfArea(area);
            ret = mPosSecManager.PedGetKcv(2,keyIndex,pedKcvInfo,posByteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(ret == 0){
            kcvStr = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
            return kcvStr;
        }else {
            return kcvStr;
        }
    }

    @JavascriptInterface
    public byte[] getProtectKeyKcvBytesByArea(int area){
        // Byte form of the call above. It returns the whole buffer rather than cutting it at
        // posByteArray.len.
        PedKcvInfo pedKcvInfo = new PedKcvInfo(0,new byte[]{8,0,0,0,0,0,0,0,0});
        int keyIndex = 61;
        PosByteArray posByteArray = new PosByteArray();
        int ret = -1;
        byte[] kcvBytes = null;
        try {
            LoadTlkOfArea(area);
            ret = mPosSecManager.PedGetKcv(2,keyIndex,pedKcvInfo,posByteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(ret == 0){
            kcvBytes = posByteArray.buffer;
            return kcvBytes;
        }else {
            return kcvBytes;
        }
    }

    @JavascriptInterface
    public String getMainKeyKcvStringByArea(int area, int tmkid){
        // Same pattern for the main key at index 62, after LoadTmkOfArea.
        PedKcvInfo pedKcvInfo = new PedKcvInfo(0,new byte[]{8,0,0,0,0,0,0,0,0});
        int keyIndex = 62;
        PosByteArray posByteArray = new PosByteArray();
        int ret = -1;
        String kcvStr = null;
        try {
            LoadTmkOfArea(area,tmkid);
            ret = mPosSecManager.PedGetKcv(2,keyIndex,pedKcvInfo,posByteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(ret == 0){
            kcvStr = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
            return kcvStr;
        }else {
            return kcvStr;
        }
    }

	@JavascriptInterface
	public byte[] getMainKeyKcvBytesByArea(int area, int tmkid){
		// Byte form for the main key; the whole buffer is returned on status 0, null otherwise.
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		int ret = -1;
		byte[] kcv = null;
		try {
			LoadTmkOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(2, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = posByteArray.buffer;
		}
		return kcv;
	}
	@JavascriptInterface
	public String getMacKeyKcvStringByArea(int area, int tmkid){
		// MAC key check value read from type 4 index 62 after LoadTakOfArea. A failed main-key
		// load throws inside, is printed, and gives null.
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		int ret = -1;
		String kcv = null;
		try {
			LoadTakOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(4, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
		}
		return kcv;
	}
	@JavascriptInterface
	public byte[] getMacKeyKcvBytesByArea(int area, int tmkid){
		// Byte form for the MAC key, returning the whole buffer on status 0.
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		byte[] kcv = null;
		int ret = -1;
		try {
			LoadTakOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(4, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = posByteArray.buffer;
		}
		return kcv;
	}
	@JavascriptInterface
	public String getPinKeyKcvStringByArea(int area, int tmkid){
		// PIN key check value from type 3 index 62 after LoadTpkOfArea, returned as hex text of
		// len bytes.
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		String kcv = null;
		int ret = -1;
		try {
			LoadTpkOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(3, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
		}
		return kcv;
	}
	@JavascriptInterface
	public byte[] getPinKeyKcvBytesByArea(int area, int tmkid){
		// Byte form for the PIN key.
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		byte[] kcv = null;
		int ret = -1;
		try {
			LoadTpkOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(3, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = posByteArray.buffer;
		}
		return kcv;
	}
	@JavascriptInterface
	public String getTDKeyKcvStringByArea(int area, int tmkid){
		// Data key check value from type 6 index 62 after LoadTekOfArea.
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		String kcv = null;
		int ret = -1;
		try {
			LoadTekOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(6, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
		}
		return kcv;
	}
	@JavascriptInterface
	public byte[] getTDKeyKcvBytesByArea(int area, int tmkid){
		// Byte form for the data key.
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		byte[] kcv = null;
		int ret = -1;
		try {
			LoadTekOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(6, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = posByteArray.buffer;
		}
		return kcv;
	}

	/**
	 * load TLK key
	 * @param tlk : key as a BCD string
	 * @return If successful, it will return true. Otherwise,it will return false.
	 * when occur error, will throw exception.
	 */
	@JavascriptInterface
	public boolean loadDukptTLK(String tlk) throws Exception  {
		// Loads a DUKPT protect key in the clear to type 1 index 1. Status 0 returns true. 0xFEC7
		// triggers format() and another attempt through recursion, so each such status leads to
		// another format. Any other status returns false.
		LogUtil.si(getClass(), "loadDukptTLK");
		//when tlk is null, throw exception
		validateNull(tlk, "tlk");
		byte[] tlkvalue = BCDHelper.stringToBcd(tlk, tlk.length());
		
		// LoadKeyI is used because the raw status must be compared, which LoadKey's boolean would
		// hide.
		int ret = LoadKeyI(0, 0, 1, 1, tlkvalue.length, tlkvalue, 0, new byte[5]);
		LogUtil.si(getClass(), "loadDukptTLK [ret] = " + ret);
		if(ret==0){
			return true;
		}
		//a TLK already exists: format the device and load again
		if(ret==0xFEC7){
			LogUtil.si(getClass(), "原来设备存在TLK，准备执行format操作");
			LogUtil.si(getClass(), "The original device has TLK，prepare to perform the format operation");
			// format() declares Exception, but only RemoteException is caught here, so other
			// exceptions from it reach the caller.
			try {
				format();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// format() also erases the device and deletes the persisted key files before this
			// retry.
			return loadDukptTLK(tlk);
		}
		return false;
	}
	

	/**
	 * load TLK key
	 * @param tlk : key
	 * @return If successful, it will return true. Otherwise,it will return false.
	 * when occur error, will throw exception.
	 */
	@JavascriptInterface
	public boolean loadDukptTLK(byte[] tlk) throws Exception  {
		// Byte-array form with the same status handling and retry.
		LogUtil.si(getClass(), "loadDukptTLK");
		//when tlk is null, throw exception
		validateNull(tlk, "tlk");
		
		int ret = LoadKeyI(0, 0, 1, 1, tlk.length, tlk, 0, new byte[5]);
		LogUtil.si(getClass(), "loadDukptTLK [ret] = " + ret);
		if(ret==0){
			return true;
		}
		//a TLK already exists: format the device and load again
		if(ret==0xFEC7){
			LogUtil.si(getClass(), "原来设备存在TLK，准备执行format操作");
			LogUtil.si(getClass(), "The original device has TLK，prepare to perform the format operation");
			try {
				format();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return loadDukptTLK(tlk);
		}
		return false;
	}
	/**
	 * input online pin block, with a timeout of 60000 ms
	 * @param area : key area
	 * @param mkid : main key id
	 * @param panBlock : pan string. If null, 0000000000000000 is used; if shorter than 13, it is padded with leading 0.
	 *                   The 12 digits before the last one are used.
	 * @param lenLimit : input pin lengths
	 * when occur error, will throw exception. 
	 */
	@JavascriptInterface
	public void inputOnlinePinByArea(int area, int mkid,  String panBlock, byte[] lenLimit) throws Exception {
		// Uses 60000 as the timeout, which the five-argument form keeps as milliseconds.
		inputOnlinePinByArea(area, mkid,  60000, panBlock, lenLimit);
	}
	/**
	 * input online pin block
	 * @param area : key area
	 * @param mkid : main key id
	 * @param timeout: overtime time. Values below 1000 are taken as seconds, others as ms; 0 or less means 60000 ms
	 * @param panBlock : pan string. If null, 0000000000000000 is used; if shorter than 13, it is padded with leading 0.
	 *                   The 12 digits before the last one are used.
	 * @param lenLimit : input pin lengths
	 * when occur error, will throw exception. 
	 */
	public void inputOnlinePinByArea(int area, int mkid, int timeout, String panBlock, byte[] lenLimit) throws Exception {
		// Starts online PIN entry with the area's PIN key and returns at once; the block arrives
		// through onPedPinBlockRet, or a failure through onError. An owner or key-load failure
		// sets the EMV online PIN result to -13 and throws. When the system pinpad service is
		// present, the request goes out as a broadcast instead.
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		// 0 or less becomes 60000 ms. 1 to 999 are seconds, so 30 gives 30000. 1000 and above are
		// milliseconds.
		if(timeout<=0){
			timeout = 60*1000;
		}else if(timeout<1000){
			timeout = timeout*1000;
		}
		// The owner check uses type 3, the list loadPinKeyByArea adds to.
		if(!OwnerPermission(area, mkid, 3)){
			LogUtil.se(getClass(), "用户非法，请添加owner列表");
			LogUtil.se(getClass(), "Users of illegal，please add the owner list");
			PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-13);
			throw new Exception("Users of illegal，please add the owner list");
		}
		
		// A false return means the PIN key write failed after the main key loaded; LoadTpkOfArea
		// throws on its own when the main key fails.
		if(LoadTpkOfArea(area, mkid)==false){
			PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-13);
			throw new Exception("Load TPK failure");
		}
		LogUtil.si(getClass(), "进入inputOnlinePin");
		LogUtil.si(getClass(), "panBlock为 " + panBlock);
		LogUtil.si(getClass(), "timeout: " + timeout);
		
		String limits = "";
		for(int i=0;i<lenLimit.length;i++){
			limits =limits + lenLimit[i];
			if(i<lenLimit.length-1){
				limits = limits+',';
			}
		}
		
		// The system property value must be exactly "true"; its default here is "false".
		String rom = AppUtil.getProp("ro.scan.ifpinpadservicesupport", "false");
		if(rom.equals("true")){
			LogUtil.si(getClass(), "存在系统pinpad服务！！使用系统服务");
			LogUtil.si(getClass(), "Exist pinpad system service!Use system services");
			// The receiver is given the listener so results from the service reach it. A new
			// receiver is registered on each call through this path.
			pinpadBroadcastReceiver = new PinpadBroadcastReceiver(pinpad_listener,androidContext);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				androidContext.registerReceiver(pinpadBroadcastReceiver, new IntentFilter("recvpinblock"), Context.RECEIVER_NOT_EXPORTED);
			} else {
				androidContext.registerReceiver(pinpadBroadcastReceiver, new IntentFilter("recvpinblock"));
			}
			
			Intent intent = new Intent("startgetpinblock");
			// The amount comes from the current transaction in GlobalTransData, which must be set
			// before this path runs.
			intent.putExtra("amount", GlobalTransData.getInstance().mCurrTran.getAmt());	
			intent.putExtra("panblock", panBlock);
			// The extras carry a fixed timeout text of 60000 and index 63; the normalised timeout
			// above is not forwarded.
			intent.putExtra("timeout", "60000");
			intent.putExtra("tpkindex", String.valueOf(63));
			intent.putExtra("lenlimit", limits);
			intent.putExtra("format", "0");
			intent.putExtra("beep", beep);
			androidContext.sendBroadcast(intent);
			// Returns before registering PinEventListener, so none of its callbacks handle this
			// entry.
			return;
		}
		// Clears the lock so the first onKeyboardShow of this entry is handled, and marks the
		// entry as non-DUKPT for onPedPinBlockRet.
		ListenerLock=false;
		isDukptKey = false;
		mPosSecManager.registerListener(pinEventListener);
		LogUtil.si(getClass(), "设置长度为 " + limits);
		LogUtil.si(getClass(), "Set length to " + limits);
		LogUtil.si(getClass(), "设置卡号为 " + mPosApp.mCurrTran.getCardNumber());
		LogUtil.si(getClass(), "Set the card number as " + mPosApp.mCurrTran.getCardNumber());
		
		// Normalises the PAN: null becomes sixteen zeros, 13 or more characters are kept, and
		// shorter values are zero-padded on the left to 16. Example: "12345" becomes
		// "0000000000012345".
		String pan="";
		if (panBlock == null) {
			pan = "0000000000000000";
		} else if (panBlock.length() >= 13) {
			pan = panBlock;
		} else {
			// String.format("%%0%dd", 11) yields the pattern "%011d", and formatting 0 with it
			// gives eleven zeros.
			int add = 16 - panBlock.length();
			String fmt = String.format("%%0%dd", add);
			String addstr = String.format(fmt, 0);
			pan = addstr + panBlock;
		}
		// take the 12 digits before the last one
		pan = pan.substring(pan.length() - 13, pan.length() - 1);
		
		// 24-byte buffer holding the 16 ASCII digits of the padded PAN followed by 8 zero bytes.
		byte[] PPan = new byte[24];
		// The substring above always has 12 characters, so 4 zeros are added. Example:
		// "1234567890123456" gives "456789012345" and then "0000456789012345".
		int leftlen = 16 - pan.length();
		// 不足的，前面补0
		for (int i = 0; i < leftlen; i++) {
			pan = "0" + pan;
		}
		byte[] ptmp = pan.getBytes();
		System.arraycopy(ptmp, 0, PPan, 0, 16);
		byte[] pFmtdata = new byte[8];
		
		// Copies the zero-filled pFmtdata into bytes 16 to 23, which are already zero in a new
		// array.
		System.arraycopy(pFmtdata, 0, PPan, 16, 8);
		// 0x3e is 62, the index LoadTpkOfArea writes the type 3 PIN key to.
		int pinkeyindex = 0x3e;
		LogUtil.si(getClass(), "pinkeyindex = " + pinkeyindex);
		// iRet is only logged; the outcome reaches the caller through PinEventListener.
		int iRet = mPosSecManager.PedGetPinBlock(1, pinkeyindex, 0, timeout, PPan, limits);
		LogUtil.si(getClass(), "setPinLengthLimit iRet = " + iRet);
		
	}
	
	/**
	 * input online pin block with an SM4 pin key, with a timeout of 60000 ms
	 * @param area : key area
	 * @param mkid : main key id
	 * @param panBlock : pan string. If null, 0000000000000000 is used; if shorter than 13, it is padded with leading 0.
	 *                   The 12 digits before the last one are used.
	 * @param lenLimit : input pin lengths
	 * when occur error, will throw exception. 
	 */
	@JavascriptInterface
	public void inputOnlinePinSM4ByArea(int area, int mkid, String panBlock, byte[] lenLimit) throws Exception {
		// Passes 60000, which the five-argument form keeps as milliseconds.
		inputOnlinePinSM4ByArea(area, mkid,  60000, panBlock, lenLimit);
	}
	/**
	 * input online pin block with an SM4 pin key
	 * @param area : key area
	 * @param mkid : main key id
	 * @param timeout : overtime time. Values below 1000 are taken as seconds, others as ms; a negative value means 60000 ms
	 * @param panBlock : pan string. If null, 0000000000000000 is used; if shorter than 13, it is padded with leading 0.
	 *                   The 12 digits before the last one are used.
	 * @param lenLimit : input pin lengths
	 * when occur error, will throw exception. 
	 */
	public void inputOnlinePinSM4ByArea(int area, int mkid, int timeout, String panBlock, byte[] lenLimit) throws Exception {
		// SM4 counterpart of inputOnlinePinByArea, without the system-service path and without
		// setting EMV results on failure.
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		// Only negative values become 60000 ms here. 0 is multiplied and stays 0, 1 to 999 are
		// seconds, and 1000 and above are milliseconds.
		if(timeout<0){
			timeout = 60*1000;
		}else if(timeout<1000){
			timeout = timeout*1000;
		}
		if(!OwnerPermission(area, mkid, 3)){
			LogUtil.se(getClass(), "用户非法，请添加owner列表");
			LogUtil.se(getClass(), "Users of illegal，please add the owner list");
			throw new Exception("Users of illegal，please add the owner list");
		}
		if(LoadTpkSM4OfArea(area, mkid)==false){
			throw new Exception("Load TPK failure");
		}
		LogUtil.si(getClass(), "进入inputOnlinePinSM4ByArea");
		LogUtil.si(getClass(), "Enter the inputOnlinePinSM4ByArea");
		LogUtil.si(getClass(), "panBlock为 " + panBlock);
		LogUtil.si(getClass(), "panBlock is " + panBlock);
		LogUtil.si(getClass(), "timeout: " + timeout);
		
		
		// The lock and DUKPT flag are reset and the listener registered before the device call, as
		// in the DES form.
		ListenerLock=false;
		isDukptKey = false;
		mPosSecManager.registerListener(pinEventListener);
		String limits = "";
		for(int i=0;i<lenLimit.length;i++){
			limits =limits + lenLimit[i];
			if(i<lenLimit.length-1){
				limits = limits+',';
			}
		}
		LogUtil.si(getClass(), "设置长度为 " + limits);
		LogUtil.si(getClass(), "Set length to " + limits);
		LogUtil.si(getClass(), "设置卡号为 " + mPosApp.mCurrTran.getCardNumber());
		LogUtil.si(getClass(), "Set the card number as " + mPosApp.mCurrTran.getCardNumber());
		
		String pan="";
		if (panBlock == null) {
			pan = "0000000000000000";
		} else if (panBlock.length() >= 13) {
			pan = panBlock;
		} else {
			int add = 16 - panBlock.length();
			String fmt = String.format("%%0%dd", add);
			String addstr = String.format(fmt, 0);
			pan = addstr + panBlock;
		}
		// take the 12 digits before the last one
		pan = pan.substring(pan.length() - 13, pan.length() - 1);
		
		byte[] PPan = new byte[24];
		int leftlen = 16 - pan.length();
		// 不足的，前面补0
		for (int i = 0; i < leftlen; i++) {
			pan = "0" + pan;
		}
		byte[] ptmp = pan.getBytes();
		System.arraycopy(ptmp, 0, PPan, 0, 16);
		byte[] pFmtdata = new byte[8];
		
		System.arraycopy(pFmtdata, 0, PPan, 16, 8);
		int pinkeyindex = 0x3e;
		LogUtil.si(getClass(), "pinkeyindex = " + pinkeyindex);
		// Same PAN buffer and slot 0x3e as the DES form.
		int iRet = mPosSecManager.PedGetPinBlock(1, pinkeyindex, 0, timeout, PPan, limits);
		LogUtil.si(getClass(), "setPinLengthLimit iRet = " + iRet);
		
	}
	
	/**
	 * 添加白名单: 为密钥添加一个owner
	 * @param area : key area
	 * @param mkid : main key id
	 * @param keyType :key type
	 * @param ownerPackName : 添加owner package name
	 * @return : If successful, it will return true. Otherwise,it will return false.
	 * when occur error, will throw exception.
	 */
	@JavascriptInterface
	public boolean addKeyOwner(int area, int mkid,  int keyType, String ownerPackName) throws Exception{
		// Adds a package to a key's owner list without duplicates, creating the list when none
		// exists, and saves it back. The return value is KeyTools.SaveKeyOwner's.
		validateNull(ownerPackName, "ownerPackName");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		validateInclude(keyType, "keyType", GlobalDef.keyTypes);
		List<Object> allReadyHaveOwnerL;
		// getKeyIndex also checks keyType against GlobalDef.keyTypes before the list is read.
		allReadyHaveOwnerL = KeyTools.GetKeyOwnerStringList(getKeyIndex(area, keyType, mkid), keyType);
		if(allReadyHaveOwnerL!=null){
			if(!allReadyHaveOwnerL.contains(ownerPackName)){
				allReadyHaveOwnerL.add(ownerPackName);
			}
		}else{
			allReadyHaveOwnerL = new ArrayList<Object>();
			allReadyHaveOwnerL.add(ownerPackName);
		}
		return KeyTools.SaveKeyOwner(getKeyIndex(area, keyType, mkid), keyType, allReadyHaveOwnerL);
	}
	/**
	 * 删除白名单: 从密钥的owner列表中删除一个owner
	 * @param area : key area
	 * @param mkid : main key id
	 * @param keyType :key type
	 * @param ownerPackName : 删除的owner package name
	 * @return : always true.
	 * when occur error, will throw exception.
	 */
	@JavascriptInterface
	public boolean deleteKeyOwner(int area, int mkid, int keyType, String ownerPackName) throws Exception{
		// Removes one package from the list and saves it; when no list exists nothing is saved.
		// Returns true in both cases.
		validateNull(ownerPackName, "ownerPackName");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		validateInclude(keyType, "keyType", GlobalDef.keyTypes);
		List<Object> allReadyHaveOwnerL;
		allReadyHaveOwnerL = KeyTools.GetKeyOwnerStringList(getKeyIndex(area, keyType, mkid), keyType);
		if(allReadyHaveOwnerL!=null){
			LogUtil.si(getClass(), "删除之前的owner " + allReadyHaveOwnerL.toString());
			LogUtil.si(getClass(),"Delete the previous owner " +  allReadyHaveOwnerL.toString());
			// List.remove(Object) drops the first equal entry. A package not in the list leaves it
			// unchanged, and the list is saved anyway.
			allReadyHaveOwnerL.remove(ownerPackName);
			KeyTools.SaveKeyOwner(getKeyIndex(area, keyType, mkid), keyType, allReadyHaveOwnerL);
			LogUtil.si(getClass(), "删除之后的owner " + allReadyHaveOwnerL.toString());
			LogUtil.si(getClass(),"The owner after the deletion " +  allReadyHaveOwnerL.toString());
		}
		return true;
	}
	/**
	 * 密钥权限是否属于本应用
	 * @param area : key area
	 * @param mkid : main key id
	 * @param keyType : key type
	 * @return : 如果没有owner或owner包含本应用，true，否则，false
	 */
	@JavascriptInterface
	public boolean OwnerPermission(int area, int mkid, int keyType) throws Exception{
		// Decides whether the calling app may use a key. No list or an empty list returns true;
		// otherwise the package name in GlobalTransData must be listed. Removing every owner with
		// deleteKeyOwner therefore reopens the key.
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		validateInclude(keyType, "keyType", GlobalDef.keyTypes);
		List<Object> allReadyHaveOwnerL;
		allReadyHaveOwnerL = KeyTools.GetKeyOwnerStringList(getKeyIndex(area, keyType, mkid), keyType);
		if(allReadyHaveOwnerL != null && allReadyHaveOwnerL.size()>0){
			//if the key owners don't contain the current package name, this app can't use the key
			if(!allReadyHaveOwnerL.contains(GlobalTransData.getInstance().appPackageName)){
				LogUtil.si(getClass(),"[area] " + area + " [mkid] " + mkid + " [keyType] " + keyType + "密钥owner设置，不包含" +  GlobalTransData.getInstance().appPackageName);
				LogUtil.si(getClass(),"[area] " + area + " [mkid] " + mkid + " [keyType] " + keyType + "Key owner setup，exclude" +  GlobalTransData.getInstance().appPackageName);
				return false;
			}
		}
		return true;
	}

    //导入加密的DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptEncTIK(int grpid, String tik, String ksn, String kcv) throws Exception {
        // Writes an encrypted DUKPT initial key and KSN to a group through PedWriteTIK with 1 as
        // the second argument, where the plain loaders pass 0. The key must convert to 8 or 16
        // bytes. Without a check value, mode 0 and a zero 5-byte buffer are sent; with one, mode 1
        // and [length, check bytes].
        LogUtil.si(getClass(),"loadDukptTIK");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        byte[] tikvalue = BCDHelper.stringToBcd(tik, tik.length());
        if (tikvalue.length != 8 && tikvalue.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }
        byte[] ksnvalue = BCDHelper.stringToBcd(ksn, ksn.length());

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        if (kcv == null) {
            LogUtil.si(getClass(),"不校验kcv");
            LogUtil.si(getClass(),"Don't check KCV");
            ret = mPosSecManager.PedWriteTIK(grpid, 1, tikvalue.length, tikvalue, ksnvalue, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        } else {
            LogUtil.si(getClass(),"校验kcv");
            LogUtil.si(getClass(),"Check KCV");
            // Example: 3 check bytes give checkBuf [3, c0, c1, c2].
            piKcvInfo.checkMode = 1;
            byte[] kcvvalue = BCDHelper.stringToBcd(kcv, kcv.length());
            piKcvInfo.checkBuf = new byte[kcvvalue.length + 1];
            piKcvInfo.checkBuf[0] = (byte) kcvvalue.length;
            System.arraycopy(kcvvalue, 0, piKcvInfo.checkBuf, 1, kcvvalue.length);
            ret = mPosSecManager.PedWriteTIK(grpid, 1, tikvalue.length, tikvalue, ksnvalue, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        }
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    //导入加密的DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptEncTIK(int grpid, byte[] tik, byte[] ksn, byte[] kcv) throws Exception {
        // Byte-array form of the same encrypted load; the kcv bytes go in as given, behind their
        // length.
        LogUtil.si(getClass(),"loadDukptTIK");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        if (tik.length != 8 && tik.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        if (kcv == null) {
            LogUtil.si(getClass(),"不校验kcv");
            LogUtil.si(getClass(),"Don't check KCV");
            ret = mPosSecManager.PedWriteTIK(grpid, 1, tik.length, tik, ksn, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        } else {
            LogUtil.si(getClass(),"校验kcv");
            LogUtil.si(getClass(),"Check KCV");
            piKcvInfo.checkMode = 1;
            piKcvInfo.checkBuf = new byte[kcv.length + 1];
            piKcvInfo.checkBuf[0] = (byte) kcv.length;
            System.arraycopy(kcv, 0, piKcvInfo.checkBuf, 1, kcv.length);
            ret = mPosSecManager.PedWriteTIK(grpid, 1, tik.length, tik, ksn, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        }
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    //导入DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptTIK(int grpid, String tik, String ksn, String kcv) throws Exception {
        // Plain DUKPT load with the same checks and check-value handling as loadDukptEncTIK, but
        // with 0 as PedWriteTIK's second argument.
        LogUtil.si(getClass(),"loadDukptTIK");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        byte[] tikvalue = BCDHelper.stringToBcd(tik, tik.length());
        if (tikvalue.length != 8 && tikvalue.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }
        byte[] ksnvalue = BCDHelper.stringToBcd(ksn, ksn.length());

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        if (kcv == null) {
            LogUtil.si(getClass(),"不校验kcv");
            LogUtil.si(getClass(),"Don't check KCV");
            ret = mPosSecManager.PedWriteTIK(grpid, 0, tikvalue.length, tikvalue, ksnvalue, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        } else {
            LogUtil.si(getClass(),"校验kcv");
            LogUtil.si(getClass(),"Check KCV");
            piKcvInfo.checkMode = 1;
            byte[] kcvvalue = BCDHelper.stringToBcd(kcv, kcv.length());
            piKcvInfo.checkBuf = new byte[kcvvalue.length + 1];
            piKcvInfo.checkBuf[0] = (byte) kcvvalue.length;
            System.arraycopy(kcvvalue, 0, piKcvInfo.checkBuf, 1, kcvvalue.length);
            ret = mPosSecManager.PedWriteTIK(grpid, 0, tikvalue.length, tikvalue, ksnvalue, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        }
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    //导入DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptTIK(int grpid, byte[] tik, byte[] ksn, byte[] kcv) throws Exception {
        // Byte-array form of the plain DUKPT load.
        LogUtil.si(getClass(),"loadDukptTIK");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        if (tik.length != 8 && tik.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        if (kcv == null) {
            LogUtil.si(getClass(),"不校验kcv");
            LogUtil.si(getClass(),"Don't check KCV");
            ret = mPosSecManager.PedWriteTIK(grpid, 0, tik.length, tik, ksn, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        } else {
            LogUtil.si(getClass(),"校验kcv");
            LogUtil.si(getClass(),"Check KCV");
            piKcvInfo.checkMode = 1;
            piKcvInfo.checkBuf = new byte[kcv.length + 1];
            piKcvInfo.checkBuf[0] = (byte) kcv.length;
            System.arraycopy(kcv, 0, piKcvInfo.checkBuf, 1, kcv.length);
            ret = mPosSecManager.PedWriteTIK(grpid, 0, tik.length, tik, ksn, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        }
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Takes a base key instead of an initial key. DukptBDK2IPEK derives a 16-byte key from it and
     * the KSN, which is written as a plain load without a check value. A null derivation returns
     * false.
     */
    public boolean loadDukptTIKByBDK(int grpid, byte[] tik, byte[]  ksn) throws Exception {
        LogUtil.si(getClass(),"loadDukptTIKByBDK byte[]");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        if (tik.length != 8 && tik.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }
        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        // The 16-byte result, not tik, is what PedWriteTIK receives, so its length argument is 16
        // whatever size the base key had.
        byte[] ipek =  DukptBDK2IPEK(tik,ksn);
        if (ipek == null)
        {
            return false;
        }
        LogUtil.si(getClass(),"ipek len:" + ipek.length);
        LogUtil.si(getClass(),"Don't check KCV");
        ret = mPosSecManager.PedWriteTIK(grpid, 0, ipek.length, ipek, ksn, piKcvInfo);
        LogUtil.si(getClass(),"ret = " + ret);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }
    //导入DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptTIKByBDK(int grpid, String tik, String ksn) throws Exception {
        // String form: both arguments are converted from hex text before the same derivation and
        // write.
        LogUtil.si(getClass(),"loadDukptTIKByBDK str");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        byte[] tikvalue = BCDHelper.stringToBcd(tik, tik.length());
        if (tikvalue.length != 8 && tikvalue.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }
        byte[] ksnvalue = BCDHelper.stringToBcd(ksn, ksn.length());

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        byte[] ipek =  DukptBDK2IPEK(tikvalue,ksnvalue);
        if (ipek == null)
        {
            return false;
        }
        LogUtil.si(getClass(),"ipek len:" + ipek.length);
        LogUtil.si(getClass(),"Don't check KCV");
        ret = mPosSecManager.PedWriteTIK(grpid, 0, ipek.length, ipek, ksnvalue, piKcvInfo);
        LogUtil.si(getClass(),"ret = " + ret);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Derives the 16-byte initial key from a base key and KSN. The first 8 KSN bytes, with the low
     * 5 bits of byte 7 cleared, are encrypted once with the base key and once with the base key
     * XORed by the C0C0C0C0 mask. The first 8 bytes of each result form the left and right halves.
     */
    private byte[] DukptBDK2IPEK(byte[] bdk,byte []ksn ) throws Exception {
        byte[] key_mask = BCDHelper.StrToBCD("C0C0C0C000000000C0C0C0C000000000");	// 密钥掩码
        byte[] ksn_mask = BCDHelper.StrToBCD("FFFFFFFFFFFFFFE0");	// ksn掩码
        byte[] iv = BCDHelper.StrToBCD("0000000000000000");
        PosByteArray ipek1=new PosByteArray() ;
        PosByteArray ipek2=new PosByteArray() ;
        byte[] temp_ksn = new byte[16];
        byte[] temp_bdk = new byte[16];
        byte[] outData = new byte[16];
        int ret;

        // At least 8 KSN bytes are needed because the loop below reads ksn[0] to ksn[7].
        if (ksn.length < 8) {
            throw new Exception("ksn length error，must > 8");
        }
        if (bdk.length != 8 && bdk.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }

        //取ksn前8字节并清除计数器位
        for (int i=0; i<8; i++) {
            // The mask's last byte is 0xE0, so only byte 7 changes: 0x3F becomes 0x3F & 0xE0 =
            // 0x20. Bytes 8 to 15 of temp_ksn stay zero.
            temp_ksn[i] = (byte)(ksn[i] & ksn_mask[i]);		// 前8字节低5位清零
        }

        LogUtil.si(getClass(),"tempKsn:" + BCDHelper.bcdToString(temp_ksn, 0, temp_ksn.length));

        //生成新bdk
        for (int i=0; i<bdk.length; i++) {
            // An 8-byte base key fills only the first half of temp_bdk; bytes 8 to 15 stay zero.
            temp_bdk[i] = (byte)(bdk[i] ^ key_mask[i]);
        }

        LogUtil.si(getClass(),"tempBdk len:" + temp_bdk.length);

        // Mode 3 with a zero IV; a nonzero status ends the derivation with null.
        ret = mPosSecManager.PedCalcDesEx(3, bdk, temp_ksn, iv, ipek1) ;
        LogUtil.si(getClass(),"ret:" + ret);
        if (ret != 0) return null;// 计算错误
        LogUtil.si(getClass(),"ipek1 len:" + ipek1.len);

        mPosSecManager.PedCalcDesEx(3, temp_bdk, temp_ksn, iv, ipek2) ;
        LogUtil.si(getClass(),"ret:" + ret);
        if (ret != 0) return null;// 计算错误
        LogUtil.si(getClass(),"ipek2 len:" + ipek2.len);

        // Both results need at least 8 bytes; otherwise null.
        if (ipek2.len >= 8 && ipek1.len >= 8) {
            System.arraycopy(ipek1.buffer, 0, outData, 0, 8);
            System.arraycopy(ipek2.buffer, 0, outData, 8, 8);
        } else {
            return null;
        }
        LogUtil.si(getClass(),"outData len:" + outData.length);

        return outData;


    }
    //获取pin
    @JavascriptInterface
    public void inputOnlinePinDukpt(int grpid, int fmt, int timeout, String panBlock, byte[] lenLimit) throws Exception {
        // Starts PIN entry with a DUKPT group key and returns. The result arrives through
        // onPedPinBlockRet, where isDukptKey makes the raw data go to the listener.
        LogUtil.si(getClass(),"进入inputOnlinePinDukpt");
        LogUtil.si(getClass(),"grpid " + grpid);
        LogUtil.si(getClass(),"fmt " + fmt);
        LogUtil.si(getClass(),"timeout " + timeout);
        LogUtil.si(getClass(),"panBlock " + panBlock);

        validateNull(lenLimit, "lenLimit");

        ListenerLock = false;
        isDukptKey = true;
        LogUtil.si(getClass(),"lenLimit " + BCDHelper.bcdToString(lenLimit, 0, lenLimit.length));
        mPosSecManager.registerListener(pinEventListener);
        String limits = "";
        for (int i = 0; i < lenLimit.length; i++) {
            limits += lenLimit[i];
            if (i < lenLimit.length - 1) {
                limits += ',';
            }
        }

        // No normalisation here: the timeout is always treated as seconds, so 30 gives 30000 ms
        // and 60000 gives 60000000 ms.
        int maxInputTime = timeout * 1000;
        String tpan = panBlock;
        String pan;
        if (tpan == null)
            pan = "0000000000000000";
        else {
            if (tpan.length() < 13) {
                String fmts = String.format("%%0%dd", 16 - tpan.length());
                String val = String.format(fmts, 0);
                pan = val + tpan;
            } else {
                pan = tpan;
            }
        }

        // Same 12-digit PAN extraction and 24-byte buffer as inputOnlinePinByArea.
        String pan1 = pan.substring(pan.length() - 13, pan.length() - 1);
        byte[] pPan = new byte[24];
        int leftlen = 16 - pan1.length();

        for (int idx = 0; idx < leftlen; idx++) {
            pan1 = "0" + pan1;
        }

        byte[] ptmp = pan1.getBytes();
        System.arraycopy(ptmp, 0, pPan, 0, 16);

        byte[] pFmtdata = new byte[8];
        System.arraycopy(pFmtdata, 0, pPan, 16, 8);

        // The first argument is 2 here and 1 in the area-based entry; grpid and fmt go straight to
        // the device.
        int iRet = mPosSecManager.PedGetPinBlock(2, grpid, fmt, maxInputTime, pPan, limits);
        LogUtil.si(getClass(),"PedGetPinBlock iRet = " + iRet);
    }

    // 计算mac
    @JavascriptInterface
    public int calMacForDukpt(int grpid, int mode, byte[] data,  PosByteArray mac,PosByteArray ksn){
        // Direct pass-through to PedGetMacDukpt. The caller gets the raw status and reads the MAC
        // and KSN from the objects it supplied.
        LogUtil.si(getClass(),"进入calMacForDukpt:" + BCDHelper.bcdToString(data, 0, data.length));
        return  mPosSecManager.PedGetMacDukpt(grpid, mode, data,mac,ksn);
    }

    //  DUKPT DES计算
    @JavascriptInterface
    public int calDesForDukpt(int grpid,int keyType, byte[] initVector, int mode, byte[] data,PosByteArray rspBuf, PosByteArray rspKsn){
        // A null IV becomes 16 zero bytes. PedDukptDes receives rspKsn before rspBuf, the reverse
        // of this method's parameter order.
        LogUtil.si(getClass(),"进入calDesForDukpt:" + BCDHelper.bcdToString(data, 0, data.length));
        byte[] iv;
        if (initVector == null)
            iv = new byte[16];
        else
            iv = initVector;
        return mPosSecManager.PedDukptDes(grpid, keyType, iv, mode, data, rspKsn, rspBuf);
    }

    //  获取下一次KSN
    @JavascriptInterface
    public int getKsnForNextTime(int grpid, PosByteArray rspKsn ){
        // Returns the raw status; the KSN is written into rspKsn.
        LogUtil.si(getClass(),"进入getKsnForNextTime");
        return mPosSecManager.PedGetDukptKsn(grpid, rspKsn);
    }

    // 增加ksn 的计数器
    @JavascriptInterface
    public int IncreaseKsn(int grpid ){
        // Advances the group's KSN counter on the device and returns the raw status.
        LogUtil.si(getClass(),"进入IncreaseKsn");
        return mPosSecManager.PedDukptIncreaseKsn(grpid);
    }




    /**
     * Affects only the system-service path, where the value is sent as the beep extra.
     */
    @JavascriptInterface
    public void setPinpadBeep(boolean beep) {
        this.beep = beep;
    }

    /**
     * Hands the file name to FileOperate.copyFileToSD with target directory
     * /sdcard/pinpadService/raw/ and name beep.wav, then logs whether that file exists.
     */
    @JavascriptInterface
    public void setPinpadClickBeepAssert(String fileName) throws IOException {
        FileOperate.copyFileToSD(androidContext, fileName, "/sdcard/pinpadService/raw/", "beep.wav");
        LogUtil.si(getClass(),"Click文件是否存在" + new File("/sdcard/pinpadService/raw/beep.wav").exists());
        LogUtil.si(getClass(),"Is it The Click file exists " + new File("/sdcard/pinpadService/raw/beep.wav").exists());
    }

    /**
     * Same copy, saved as voice.wav.
     */
    @JavascriptInterface
    public void setPinpadVoiceAssert(String fileName) throws IOException {
        FileOperate.copyFileToSD(androidContext, fileName, "/sdcard/pinpadService/raw/", "voice.wav");
        LogUtil.si(getClass(),"Click文件是否存在" + new File("/sdcard/pinpadService/raw/voice.wav").exists());
        LogUtil.si(getClass(),"Is it The Click file exists " + new File("/sdcard/pinpadService/raw/voice.wav").exists());
    }


    /**
     * 描述 随机生成一个2048个RSA密钥对并保存
     */
    @JavascriptInterface
    public void GenerateRsaKeyPair(int index) throws Exception {
        // Creates a 2048-bit RSA pair and stores the encoded private key under type 18 and the
        // public key under type 17 at the given index, which is checked against 0 and 20.
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        SecureRandom secureRandom = new SecureRandom();
        keyPairGenerator.initialize(2048, secureRandom);
        KeyPair keyPair = keyPairGenerator.genKeyPair();
        // getEncoded gives X.509 for the public key and PKCS#8 for the private one, the formats
        // getPublicKey and getPrivateKey parse back.
        byte[] publicKey = keyPair.getPublic().getEncoded();
        byte[] privateKey = keyPair.getPrivate().getEncoded();
        LogUtil.si(getClass(),"rsa publickey format:" + keyPair.getPublic().getFormat() + " alg:" + keyPair.getPublic().getAlgorithm());
        LogUtil.si(getClass(),"rsa privatekey format:" + keyPair.getPrivate().getFormat() + " alg:" + keyPair.getPrivate().getAlgorithm());
        LogUtil.si(getClass(),"generate rsa publickey:" + BCDHelper.bcdToString(publicKey, 0, publicKey.length));
        LogUtil.si(getClass(),"generate rsa privatekey len:" + privateKey.length);
        KeyTools.SaveKey(index, 18, privateKey);
        KeyTools.SaveKey(index, 17, publicKey);
    }

    /**
     * 描述 移除指定密钥索引的RSA公私钥
     */
    @JavascriptInterface
    public void removeRSAKey(int index) throws Exception {
        // Deletes both halves at the index: type 18 private, type 17 public.
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        KeyTools.DeleteKey(index, 18);
        KeyTools.DeleteKey(index, 17);
    }

    @JavascriptInterface
    public boolean storeCertificate(int certIndex, byte[] certData) throws Exception {
        validateMinNumber(certIndex, "certIndex", 0);
        validateMaxNumber(certIndex, "certIndex", 20);
        validateNull(certData, "certData");
        return KeyTools.SaveKey(certIndex, 19, certData);
    }

    @JavascriptInterface
    public byte[] getCertificate(int certIndex) throws Exception {
        validateMinNumber(certIndex, "certIndex", 0);
        validateMaxNumber(certIndex, "certIndex", 20);
        return KeyTools.GetKeyBytes(certIndex, 19);
    }

    @JavascriptInterface
    public byte[] getRsaPublicKey(int index) {
        // Type 17 bytes; range failures and store errors are printed and give null.
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return KeyTools.GetKeyBytes(index, 17);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses X.509-encoded bytes into an RSA public key; a bad encoding prints the error and
     * returns null.
     */
    private PublicKey getPublicKey(byte[] keyBytes) {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses PKCS#8 bytes into an RSA private key; null on a bad encoding.
     */
    private PrivateKey getPrivateKey(byte[] keyBytes) {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
            return privateKey;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * 功能：设置RSA加密算法及填充模式，默认为RSA/ECB/PKCS1Padding
     * 参数：
     *      mode: 加密算法填充模式
     */
    @JavascriptInterface
    public void setRsaAlgPaddingMode(String mode) throws Exception{
        // The transformation is used as given by Cipher.getInstance at the next RSA call, so a bad
        // name only surfaces there, where encryptByRSA or decryptByRSA print it and return null.
        validateNull(mode, "alg and padding mode");
        AlgPaddingMode = mode;
    }

    /*
     * 功能：使用RSA公钥对数据进行加密
     * 参数：
     *      index: RSA密钥索引
     *      data: 待加密的明文数据
     * 返回值：
     *      RSA加密后的密文数据
     */
    @JavascriptInterface
    public byte[] encrypByRsaPub(int index, byte[] data) {
        // Encrypts with the stored public key under the current transformation; null on any
        // failure.
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return encryptByRSA(getPublicKey(KeyTools.GetKeyBytes(index, 17)), data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 功能：使用RSA私钥对数据进行加密
     * 参数：
     *      index: 密钥索引
     *      data: 待加密的明文数据
     * 返回值：
     *      RSA加密后的密文数据
     */
    @JavascriptInterface
    public byte[] encrypByRsaPri(int index, byte[] data) {
        // Encrypts with the stored private key; null on any failure.
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return encryptByRSA(getPrivateKey(KeyTools.GetKeyBytes(index, 18)), data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 功能：使用RSA公钥对数据进行解密
     * 参数：
     *      index: RSA密钥索引
     *      data: 待解密的密文数据
     * 返回值：
     *      RSA解密后的明文数据
     */
    @JavascriptInterface
    public byte[] decryptByRsaPub(int index, byte[] data) {
        // Decrypts with the stored public key; null on any failure.
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return decryptByRSA(getPublicKey(KeyTools.GetKeyBytes(index, 17)), data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 功能：使用RSA私钥对数据进行解密
     * 参数：
     *      index: RSA密钥索引
     *      data: 待解密的密文数据
     * 返回值：
     *      RSA解密后的明文数据
     */
    @JavascriptInterface
    public byte[] decryptByRsaPri(int index, byte[] data) {
        // Decrypts with the stored private key. Its null result is what
        // decryptByRsaPriAndLoadProtectKeyByArea passes to validateNull.
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return decryptByRSA(getPrivateKey(KeyTools.GetKeyBytes(index, 18)), data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a new Cipher per call from AlgPaddingMode and encrypts the whole input in one
     * doFinal. Null inputs or any exception give null.
     */
    private byte[] encryptByRSA(Key key, byte[] originData) {
        if (key == null || originData == null) {
            LogUtil.se(PinpadBinder.class, "encryptByRSA:: invalid parameters!");
            return null;
        }
        byte[] encryptData = null;
        try {
            Cipher encryptInstance = Cipher.getInstance(AlgPaddingMode);
            encryptInstance.init(Cipher.ENCRYPT_MODE, key);
            encryptData = encryptInstance.doFinal(originData, 0, originData.length);
            LogUtil.si(PinpadBinder.class, "encryptByRSA:" + "plainBytes length: "
                    + originData.length + "\n encryptByRSA: encryptBytes: "
                    + PosUtils.bytesToHexString(encryptData));
        }catch (Exception e){
            e.printStackTrace();
        }
        return encryptData;
    }

    /**
     * Decryption counterpart; its error log reuses encryptByRSA's message text.
     */
    private byte[] decryptByRSA(Key key, byte[] encodeData){
        if (key == null || encodeData == null) {
            LogUtil.se(PinpadBinder.class, "encryptByRSA:: invalid parameters!");
            return null;
        }
        byte[] decodeData = null;
        try {
            Cipher decryptInstance = Cipher.getInstance(AlgPaddingMode);
            decryptInstance.init(Cipher.DECRYPT_MODE, key);
            decodeData = decryptInstance.doFinal(encodeData, 0, encodeData.length);
            LogUtil.si(PinpadBinder.class, "decryptByRSA: encryptBytes: "
                    + PosUtils.bytesToHexString(encodeData) + "\n decryptByRSA: plainBytes length: "
                    + decodeData.length);
        }catch (Exception e){
            e.printStackTrace();
        }

        return decodeData;
    }

    /*
     * 功能：使用RSA私钥对数据进行解密，并将解密后的数据加载到加密安全区
     * 参数：
     *      rsa_index: RSA密钥索引
     *      input: 加密数据
     *      mk_area: 导入主密钥区域
     * 返回值：
     *      true  - success
     *      false - failed
     */
    @JavascriptInterface
    public boolean decryptByRsaPriAndLoadProtectKeyByArea(int rsa_index, byte[] input, int mk_area) throws Exception {
        // Recovers a protect key sent encrypted with the device's RSA public key and loads it. The
        // private key at rsa_index decrypts the input, the bytes become hex text, and
        // loadProtectKeyByArea writes and stores the key. That method's 1 to 60 area check still
        // applies, although 0 passes the check here.
        LogUtil.si(getClass(),"decryptByRsaPriAndLoadProtectKeyByArea");
        LogUtil.si(getClass(),"rsaIndex=" + rsa_index + " encryptedData=" + BCDHelper.bcdToString(input, 0, input.length) + " area=" + mk_area);
        //Validate parameters
        validateMinNumber(rsa_index, "rsa index", 0);
        validateMinNumber(mk_area, "area", 0);
        validateNull(input, "encryptedData");

        //Decrypt data with the RSA private key at the given index
        byte[] decData = decryptByRsaPri(rsa_index, input);
        // A failed decryption returns null from decryptByRsaPri, and that null is what
        // validateNull receives.
        validateNull(decData, "decryptByRsaPri data");
        LogUtil.si(getClass(),"decData length=" + decData.length);

        //Save protect key
        return loadProtectKeyByArea(mk_area, BCDHelper.bcdToString(decData, 0, decData.length));
    }
    /*
     * 功能：使用RSA私钥对数据进行解密，并将解密后的数据加载到加密安全区
     * 参数：
     *      rsa_index: RSA密钥索引
     *      input: 加密数据
     *      mk_area: 导入主密钥区域
     *      data_index_start: 解密后密钥明文保护密钥开始位置
     *      data_index_end: 解密后密钥明文保护密钥结束位置
     * 返回值：
     *      true  - success
     *      false - failed
     */
    @JavascriptInterface
    public boolean decryptByRsaPriAndLoadProtectKeyByArea(int rsa_index, byte[] input, int mk_area,
                                                  int data_index_start, int data_index_end) throws Exception {
        // Same flow, but only bytes data_index_start up to, not including, data_index_end of the
        // decrypted result become the key. For example, 2 and 18 take 16 bytes starting at byte 2.
        LogUtil.si(getClass(),"decryptByRsaPriAndLoadProtectKeyByArea");
        LogUtil.si(getClass(),"rsaIndex=" + rsa_index + " encryptedData=" + BCDHelper.bcdToString(input, 0, input.length) + " area=" + mk_area +
                " decryptedIndexStart=" + data_index_start + " decryptedIndexEnd=" + data_index_end);
        //Validate parameters
        validateMinNumber(rsa_index, "rsa index", 0);
        validateMinNumber(mk_area, "area", 0);
        validateNull(input, "encryptedData");
        validateMinNumber(data_index_start,"decryptedIndexStart",0);
        validateMinNumber(data_index_end,"decryptedIndexEnd",0);
        validateMinNumber(data_index_end,"decryptedIndexEnd",data_index_start);
        byte[] decData = new byte[data_index_end - data_index_start];
        //Decrypt data with the RSA private key at the given index
        byte[] tmp = decryptByRsaPri(rsa_index, input);
        validateNull(tmp, "decryptByRsaPri data");
        LogUtil.si(getClass(),"tmp length=" + tmp.length);
        // An end past the decrypted length makes System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(tmp, data_index_start, decData, 0, decData.length);
        LogUtil.si(getClass(),"decData length=" + decData.length);
        return loadProtectKeyByArea(mk_area, BCDHelper.bcdToString(decData, 0, decData.length));

    }

    /**
     * Odd-length hex text gets a trailing '0', so "ABC" becomes "ABC0" before packing.
     */
    private byte[] mac(String data, int index) throws Exception {
        if( data.length()%2 != 0) {
            LogUtil.si(getClass(),"传入计算mac的数据长度为 "+data.length()+"非整数，需要补齐");
            LogUtil.si(getClass(),"The data length of the incoming calculation of MAC is "+data.length()+"noninteger，need to be complemented");
            data += "0";
        }
        byte[] tdata = BCDHelper.stringToBcd(data, data.length());
        return (mac(tdata,index));
    }

    /**
     * Software MAC over 8-byte groups, with the last group zero-padded. The XOR of all groups
     * becomes hex text; its first 8 characters, as bytes, are encrypted at the given index, XORed
     * with characters 8 to 15, and encrypted again. The first 8 characters of the final hex text
     * are returned as bytes.
     */
    private byte[]mac(byte[] data, int index) throws Exception{

        // 10 bytes give (10 + 7) / 8 = 2 groups: bytes 0 to 7, then bytes 8 and 9 followed by six
        // zeros.
        int group = (data.length+7)/8;
        int offset = 0;
        byte[] edata = null;
        byte[] temp = null;
        for (int i=0; i<group; i++) {
            temp = new byte[8];
            if( i!= group-1){
                System.arraycopy(data, offset, temp, 0, 8);
                offset=offset+8;
            }else{
                System.arraycopy(data, offset, temp, 0, data.length-offset);
            }

            if( i != 0 ){
                edata = PSAM.XOR(edata, temp);
            }else{
                edata = temp;
            }
        }
        LogUtil.si(getClass(),"TM2--edate:"+PSAM.bytes2HexString(edata));
        // The last 8 bytes of an 8-byte edata are all of it, so this is the XOR result's hex text
        // as ASCII bytes.
        byte[] allBuff = PSAM.bytes2HexString(PSAM.subByte(edata, edata.length - 8, edata.length)).getBytes();
        LogUtil.si(getClass(),"TM2:"+PSAM.bytes2HexString(allBuff));
        String das = PSAM.bytes2HexString(PSAM.subByte(allBuff, 0, 8));
        LogUtil.si(getClass(),"TM3:"+das);
        LogUtil.si(getClass(),"encryptDataByindex:[index] = " + index + " [data] = " + das);
        // calcMACByArea passes 63, the type 5 copy that LoadTakOfArea writes.
        das = encryptDataByindex(index, das);
        LogUtil.si(getClass(),"TM4--das:"+das);
        edata = (PSAM.hexString2Bytes(das));
        LogUtil.si(getClass(),"TM4:"+PSAM.bytes2HexString(edata));
        das = PSAM.bytes2HexString(PSAM.XOR(edata, PSAM.subByte(allBuff, 8, 16)));
        das = encryptDataByindex(index, das);
        LogUtil.si(getClass(),"TM5:"+das);
        byte[] macbyte = PSAM.subByte(das.getBytes(), 0, 8);
        return macbyte;

    }
    /**
     * Same trailing-zero padding, then the 16-byte variant.
     */
    private byte[] macSM4(String data, int index) throws Exception {
        if( data.length()%2 != 0) {
            LogUtil.si(getClass(),"传入计算macSM4的数据长度为 "+data.length()+"非整数，需要补齐");
            LogUtil.si(getClass(),"The data length of the incoming calculation of macSM4 is "+data.length()+"noninteger，need to be complemented");
            data += "0";
        }
        byte[] tdata = BCDHelper.stringToBcd(data, data.length());
        return (macSM4(tdata,index));
    }
    /**
     * Same steps as mac(byte[]) with 16-byte groups and 16-character halves, encrypting at the
     * given index rather than through the serial-number key.
     */
    private byte[]macSM4(byte[] data, int index) throws Exception{
        LogUtil.si(getClass(),"唯一标识计算数据bytes " + BCDHelper.bcdToString(data, 0, data.length));
        LogUtil.si(getClass(),"The unique identification of the calculated data bytes  " + BCDHelper.bcdToString(data, 0, data.length));
        int group = (data.length+15)/16;
        int offset = 0;
        byte[] edata = null;
        byte[] temp = null;
        for (int i=0; i<group; i++) {
            temp = new byte[16];
            if( i!= group-1){
                System.arraycopy(data, offset, temp, 0, 16);
                offset=offset+16;
            }else{
                System.arraycopy(data, offset, temp, 0, data.length-offset);
            }

            if( i != 0 ){
                edata = PSAM.XOR(edata, temp);
            }else{
                edata = temp;
            }
        }
        LogUtil.si(getClass(),"TM2--edate:"+PSAM.bytes2HexString(edata));
        byte[] allBuff = PSAM.bytes2HexString(PSAM.subByte(edata, 0, 16)).getBytes();
        LogUtil.si(getClass(),"TM2:"+PSAM.bytes2HexString(allBuff));

        String das = PSAM.bytes2HexString(PSAM.subByte(allBuff, 0, 16));
        LogUtil.si(getClass(),"TM3:"+das);
        das = encryptDataByindex(index, das);
        LogUtil.si(getClass(),"TM4--das:"+das);
        edata = (PSAM.hexString2Bytes(das));
        LogUtil.si(getClass(),"TM4:"+PSAM.bytes2HexString(edata));
        das = PSAM.bytes2HexString(PSAM.XOR(edata, PSAM.subByte(allBuff, 16, 32)));
        das = encryptDataByindex(index, das);
        LogUtil.si(getClass(),"TM5:"+das);
        byte[] macbyte = PSAM.subByte(das.getBytes(), 0, 8);
        return macbyte;
    }
    /**
     * Encrypts hex text at a device index with PedDes mode 1 and returns hex; the status is not
     * checked.
     */
    private String encryptDataByindex(int index, String data) throws Exception{
        if(data == null)
            throw new Exception("Data should not be null");
        byte[] bs = new byte[data.length()/2 + data.length()%2];
        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());

        LogUtil.si(getClass(),"bcdData["+bcdData.length+"] :"+BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        spdev.PedDes(index, bcdData.length, bcdData, enCodeTrack, 1);
        LogUtil.si(getClass(),"加密后的数据:" + BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        LogUtil.si(getClass(),"Encrypted data:" + BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /*
     * 功能：使用RSA私钥对数据进行签名
     * 参数：
     *      index: RSA密钥索引
     *      data: 待签名的明文数据
     * 返回值：
     *      RSA签名后的数据
     */
    public byte[] signBySha256WithRsa(int index, String data) throws Exception{
        // Signs the UTF-8 bytes of data with the private key stored at the index.
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        Signature instance = Signature.getInstance("SHA256withRSA");
        instance.initSign(getPrivateKey(KeyTools.GetKeyBytes(index, 18)));
        instance.update(data.getBytes("UTF-8"));
        byte[] retByte = instance.sign();
        return retByte;
    }

    /*
     * 功能：使用RSA公钥对签名进行验签
     * 参数：
     *      index: RSA密钥索引
     *      signed_data: 待验签的数据
     *      string_data: 签名前的原始数据
     * 返回值：
     *      true  - success
     *      false - failed
     */
    public boolean verifySignBySha256WithRsa(int index, byte[] signed_data, String string_data) throws Exception{
        // Verifies the signature over the UTF-8 bytes of string_data using the stored public key,
        // and returns Signature.verify's result.
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        Signature instance = Signature.getInstance("SHA256withRSA");
        instance.initVerify(getPublicKey(KeyTools.GetKeyBytes(index, 17)));
        instance.update(string_data.getBytes("UTF-8"));
        boolean retCode = instance.verify(signed_data);
        return retCode;
    }

    /*
     * 功能：检查指定区域的密钥是否存在
     * 参数：
     *      area: 密钥区域
     *      mkid: 主密钥索引
     *      key_index: 密钥类型
     * 返回值：
     *      true  - 存在
     *      false - 不存在
     */
    public boolean KeyExists(int area, int mkid, int key_index) {
        // Tests whether a key is stored. Type 1 is looked up by area alone, and types 2, 3, 4, 5,
        // 6 and 9 by getKeyIndex. Lookups that throw, including those rejected by getKeyIndex's
        // range or type checks, are printed and count as absent; other types return false.
        String tmp_key_hash = null;
        switch (key_index) {
            case 1:
                try {
                    tmp_key_hash = KeyTools.GetKeyString(area, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tmp_key_hash != null;
            case 2:
                try {
                    tmp_key_hash = KeyTools.GetKeyString(getKeyIndex(area, 2, mkid), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tmp_key_hash != null;
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
                try {
                    tmp_key_hash = KeyTools.GetKeyString(getKeyIndex(area, key_index, mkid), key_index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When no entry is found, control falls into default and returns false.
                if(tmp_key_hash != null)
                    return true;
            default:
                return false;
        }
    }
    /*
     * 功能：Check TLK if exists
     * 参数：
     *      area: 密钥区域
     * 返回值：
     *      true  - success
     *      false - failed
     */
    public boolean KeyTlkExists(int area){
        // mkid 0 passes because the type 1 branch does not call getKeyIndex, whose range check
        // would reject it.
        return KeyExists(area, 0, 1);
    }
    /*
     * 功能：保存RSA公钥数据
     * 参数：
     *      index: RSA密钥索引
     *      data: RSA公钥数据
     * 返回值：
     *      true  - success
     *      false - failed
     */
    public boolean loadRsaPublicKey(final int index, final byte data[]) throws Exception {
        // Stores caller-supplied public-key bytes under type 17 at a checked index; store errors
        // are printed and give false. getPublicKey later expects X.509 encoding.
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        try{
            boolean retCode = KeyTools.SaveKey(index, 17, data);
            return retCode;
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds an X.509-encoded RSA public key from hex text of the modulus and exponent; for
     * example, exponent "010001" is 65537. Algorithm or spec errors give null.
     */
    public byte[] covertPublicKey(String modulusKey,String publicKeyStr) {
        try {
            BigInteger modulus = new BigInteger(modulusKey,16);
            BigInteger publicExponent = new BigInteger(publicKeyStr, 16);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus,publicExponent);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(publicKeySpec);
            return publicKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] covertPublicKey(byte[] modulusKey,byte[] exponentKey) {
        try {
            // new BigInteger(byte[]) reads two's-complement big-endian, so a modulus whose first
            // byte has its top bit set needs a leading zero byte to stay positive.
            BigInteger modulus = new BigInteger(modulusKey);
            BigInteger publicExponent = new BigInteger(exponentKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus,publicExponent);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(publicKeySpec);
            return publicKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * Receives the device callbacks for the PIN entry started by the input methods and turns them
	 * into EMV results and OnPinInputListener calls. onPedPinBlockRet and onError unregister the
	 * listener; onPedVerifyPin leaves it registered.
	 */
	private class PinEventListener implements PosSecurityManager.EventListener {

	
		/**
		 * Handles the card's status bytes for offline PIN verification: data[1] and data[2] are
		 * read as the two status bytes, and errorcode joins them. Exceptions, including the one
		 * from a null data array, are swallowed, so no listener call happens then.
		 */
		@Override
		public void onPedVerifyPin(PosSecurityManager securityManager, int result, byte[] data) {
			try {
				LogUtil.si(getClass(), "onPedVerifyPin:" + result);
				if(data != null){
					LogUtil.si(getClass(), "onPedVerifyPin:"+ BCDHelper.hex2DebugHexString(data, data.length));
				}
				// The conditional adds 256 to negative values, but the cast back to byte restores
				// the same bits, so sw1 equals data[1].
				byte sw1 = (byte)(data[1] >= 0 ? data[1] : data[1] + 256);
				byte sw2 = (byte)(data[2] >= 0 ? data[2] : data[2] + 256);
			    // 0x63 and 0xC2 give 0x63C2 = 25538, while 0x90 0x00 gives 0x9000, which is -28672
			    // as a short.
			    short errorcode = (short)((short)((sw1 & 0x00FF) << 8) + (short)(sw2 & 0x00FF));               
			    LogUtil.si(getClass(), "errorcode:"+ errorcode);
			   
			    // Success: verify type 1 reports 0 through the encrypted-PIN setter and other
			    // types through the plain setter, then the listener gets onConfirm(null, true).
			    if(sw1 == (byte)(0x90) && sw2 == (byte)(0x00)){
			    	LogUtil.si(getClass(), "脱机密文验证成功!设置内核验证结果标志为0");
			    	if(GlobalTransData.getInstance().getPinVerifyType() == 1){
			    		PosEmvCoreManager.getDefault().EmvSetEncryPinResult(0);
			    	}else{
			    		PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(0);
			    	}
			    	pinpad_listener.onConfirm(null, true);
			    }else if(sw1 == (byte)(0x63) && (byte)(sw2 & 0xC0) == (byte)(0xC0)){
			    	// The low bits of sw2 count the remaining tries, so 0xC3 leaves 3. When sw2 is
			    	// exactly 0xC0 the EMV result is -22. Otherwise, for encrypted PIN, a nonzero
			    	// EmvGetEncPinRandom replaces errorcode with 27013 before onError.
			    	LogUtil.si(getClass(), "脱机密文验证失败!还有"+ (byte)(sw2 - 0xC0) +"次机会!");
			    	if(sw2 == (byte)0xC0) {
			    		LogUtil.si(getClass(), "设置-22验证码" );
			    		if(GlobalTransData.getInstance().getPinVerifyType() == 1){
			    			PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-22);
			    		}else{
			    			PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-22);
			    		}
			    	}else {
				    	if(GlobalTransData.getInstance().getPinVerifyType() == 1){
				    		if(PbocAppActivity.getInstance().EmvGetEncPinRandom() != 0) {
				    			LogUtil.se(getClass(), "脱机密文随机码获取失败" );
				    			errorcode = 27013; //脱机密文随机码获取失败
				    		}
				    	}
			    	}
			    	pinpad_listener.onError(errorcode);
			    }else if(sw1 == (byte)(0x69) && (sw2== (byte)(0x83) || sw2 == (byte)(0x84))){
			    	// 0x6983 and 0x6984 set -22 for the matching verify type and pass the joined
			    	// code to onError.
			    	LogUtil.se(getClass(), "脱机密文验证失败!69或83错误,设置-22验证码" );
			    	if(GlobalTransData.getInstance().getPinVerifyType() == 1){
			    		PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-22);
			    	}else{
			    		PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-22);
			    	}
			    	pinpad_listener.onError(errorcode);
			    }else{
			    	// Any other status sets -4.
			    	LogUtil.se(getClass(), "脱机密文验证失败!设置-4验证码" );
			    	if(GlobalTransData.getInstance().getPinVerifyType() == 1){
			    		PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-4);
			    	}else{
			    		PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-4);
			    	}
			    	pinpad_listener.onError(errorcode);
			    }
		    }catch (Exception e) {

		    }
		
		}

		/**
		 * Delivers the PIN block, unregisters the listener, ends the transaction, beeps and
		 * reports online result 0. Non-DUKPT data carries a length byte followed by the block,
		 * which is re-encoded as hex text and handed over as that text's bytes. DUKPT data is
		 * passed untouched.
		 */
		@Override
		public void onPedPinBlockRet(PosSecurityManager securityManager, int result, byte[] data) {
			try {
				LogUtil.si(getClass(), "onPedPinBlockRet: length = "+ data.length);
				if(!isDukptKey) {
					// data[0] = 8 copies data[1] to data[8]. A length larger than the data that
					// follows makes the copy throw, and the catch drops the callback.
					int pwdlen = data[0];
					byte[] KeyValue = new byte[pwdlen];
					System.arraycopy(data, 1, KeyValue,0,pwdlen);
					String pinblock = BCDHelper.bcdToString(KeyValue, 0, pwdlen);
	                mPosSecManager.unregisterListener(pinEventListener);
	        		AppUtil.TransEnd();
	        		PinBeepStart();
	        		PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
	        		pinpad_listener.onConfirm(pinblock.getBytes(),false);
				}else {
    				mPosSecManager.unregisterListener(pinEventListener);
    				AppUtil.TransEnd();
    				PinBeepStart();
	        		PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
    				pinpad_listener.onConfirm(data,false);	
				}
			}catch (Exception e) {

		    }
		}		

		/**
		 * Runs when the device shows its keypad and reports the key codes in password. The first
		 * call per entry records the key count for setPinpadLayout. It then forwards the codes, or
		 * in fixed mode keeps them in randomKeys and forwards an in-order view.
		 */
		@Override
		public void onKeyboardShow(PosSecurityManager securityManager, byte[] password, int result) {
			
			LogUtil.si(getClass(), "onKeyboardShow: length = " + password.length + " data = " + BCDHelper.hex2DebugHexString(password,password.length));
			LogUtil.si(getClass(), "onKeyboardShow: timeout = " + result);
	        // Later show events in the same entry are ignored until an input method clears the
	        // lock.
	        if (ListenerLock) return;
	        ListenerLock = true;
			try {
				
				SpButtonNum = password.length;

				// fix starts as a copy, so positions other than 0 to 8 and 10 keep the device's
				// codes. At least 11 codes are needed, or the writes throw and are swallowed.
				if (keyBoardMode == 0) {
					randomKeys = new byte[password.length];
					byte fix[] = new byte[password.length];  
	                System.arraycopy(password, 0, randomKeys, 0, password.length);  
	                System.arraycopy(password, 0, fix, 0, password.length);  
					// show the digit keys in sequential order '1'..'9', '0'
					fix[0] = 0x31;
					fix[1] = 0x32;
					fix[2] = 0x33;
					fix[3] = 0x34;
					fix[4] = 0x35;
					fix[5] = 0x36;
					fix[6] = 0x37;
					fix[7] = 0x38;
					fix[8] = 0x39;
					fix[10] = 0x30;
				    LogUtil.si(getClass(), "onKeyboardShow: 乱序按键 "+BCDHelper.hex2DebugHexString(randomKeys,randomKeys.length));
				    LogUtil.si(getClass(), "onKeyboardShow: Random button "+BCDHelper.hex2DebugHexString(randomKeys,randomKeys.length));
				    LogUtil.si(getClass(), "onKeyboardShow: 顺序按键"+BCDHelper.hex2DebugHexString(fix,fix.length));
				    LogUtil.si(getClass(), "onKeyboardShow: Sequence button "+BCDHelper.hex2DebugHexString(fix,fix.length));
					pinpad_listener.onPinpadShow(fix);
				}else{
					// Random mode forwards the device's own arrangement.
					pinpad_listener.onPinpadShow(password);
				}
			} catch (Exception e) {
			}
		}

		/**
		 * Informational messages are only logged.
		 */
		@Override
		public void onInfo(PosSecurityManager securityManager, int msg, int ext) {
			LogUtil.si(getClass(), "onKeyboardonInfo:" + msg +" "+ext);
		}
		
		/**
		 * Ends the entry: unregisters the listener and ends the transaction before looking at
		 * extra. what tells online (131) from offline (134, 135) entry, and extra picks the
		 * outcome. Each case sets the matching EMV result, then confirms, cancels or reports the
		 * code to the listener.
		 */
		@Override
		public void onError(PosSecurityManager securityManager, int what, int extra) {
			LogUtil.si(getClass(), "onError:" + what +" "+extra);
			mPosSecManager.unregisterListener(pinEventListener);
			AppUtil.TransEnd();
			try {
				switch (extra) {
				// Extra 2 is handled as completion: a beep, result 0 for an online entry, and
				// onConfirm(null, true).
				case 2:
					PinBeepStart();
					if(what == 131){
			    		LogUtil.si(getClass(), "联机密码输入完成，验证码0" );
						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
					}
					pinpad_listener.onConfirm(null, true);
					break;
					
				// These three codes set -2 for offline entries and pass extra to onError.
				case 64519:
				case 64520:
				case 64522:
					if(what == 134 || what == 135){
						if(GlobalTransData.getInstance().getPinVerifyType() == 1){
							PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-2);
						}else{
							PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-2);
						}
					}
				
					pinpad_listener.onError(extra);
					break;
					
				// These codes are handled as a cancel. In E-Data mode with forced bypass, the
				// entry is confirmed with -14 offline or 0 online according to the verify type.
				// Without bypass in that mode, -7 is set and onCancel runs. Outside E-Data mode,
				// -7 is set according to what and onCancel runs.
				case 64524:
				case 65531:
				case 65533:
					PinBeepStart();
					if(Property.getInstance().getPinPadEDataMode()) {
						LogUtil.si(getClass(), "Pinpad input Cancel E-Data Mode, pin verify type--" + GlobalTransData.getInstance().getPinVerifyType());
						LogUtil.si(getClass(), "Pinpad input Cancel E-Data Mode, is support pin by pass--" + Property.getInstance().isIfForceSupportPinByPass());
						if(Property.getInstance().isIfForceSupportPinByPass()) {
							if(GlobalTransData.getInstance().getPinVerifyType() == 1) {
					    		LogUtil.si(getClass(), "脱机密文pin直接确认输入,强制pin by pass，验证码 -14" );
								PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-14);
							} else if(GlobalTransData.getInstance().getPinVerifyType() == 0) {
					    		LogUtil.si(getClass(), "脱机明文pin直接确认输入,强制pin by pass，验证码 -14" );
								PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-14);
							} else if(GlobalTransData.getInstance().getPinVerifyType() == 2) {
					    		LogUtil.si(getClass(), "联机pin直接确认输入,强制pin by pass，验证码 0" );
								PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
							} 
							pinpad_listener.onConfirm(null, true);
						} else { 
							if(GlobalTransData.getInstance().getPinVerifyType() == 1) {
					    		LogUtil.si(getClass(), "脱机密文pin取消，验证码 -7" );
								PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-7);
							} else if(GlobalTransData.getInstance().getPinVerifyType() == 0) {
					    		LogUtil.si(getClass(), "脱机明文pin取消，验证码 -7" );
								PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-7);
							} else if(GlobalTransData.getInstance().getPinVerifyType() == 2) {
					    		LogUtil.si(getClass(), "联机pin取消，验证码 -7" );
								PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-7);
							}
							pinpad_listener.onCancel();
						}
					} else {
						LogUtil.si(getClass(), "Pinpad input Cancel common Mode");
						if(what == 131){
				    		LogUtil.si(getClass(), "联机密码用户取消,验证码-7");
							PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-7);
						}else if(what == 134 || what == 135){
				    		LogUtil.si(getClass(), "脱机密码用户取消,验证码-7");
							if(GlobalTransData.getInstance().getPinVerifyType() == 1){
								PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-7);
							}else{
								PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-7);
							}
						}
						pinpad_listener.onCancel();
					}

					break;
				// Passed straight to onError with no EMV result.
				case 65229:
					pinpad_listener.onError(extra);
					break;
				// Online entries get -7 before onError.
				case 65230:
					if(what == 131){
						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-7);
					}
					pinpad_listener.onError(extra);
					break;
				// Handled as a bypass confirmation without a beep. Online entries get 0 when
				// Property forces bypass and -14 otherwise, offline entries get -14, and the
				// listener gets onConfirm(null, true).
				case 65231:
    				if(what == 131){
    					
    					if(Property.getInstance().ifForceSupportPinByPass){
    						LogUtil.si(getClass(), "联机密码直接确认输入,强制pin by pass，验证码 0" );
    						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
    					}else{
    						LogUtil.si(getClass(), "联机密码直接确认输入,验证码-14" );
    						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-14);
    					}
    				}else if(what == 134 || what == 135){
    					LogUtil.si(getClass(), "脱机密码直接确认，验证码-14" );
    					if(GlobalTransData.getInstance().getPinVerifyType() == 1){
    						PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-14);
    					}else{
    						PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-14);
    					}
    				}

					pinpad_listener.onConfirm(null, true);

					break;
				// Like 65231 but with a beep and without the offline branch.
				case 65532:
					PinBeepStart();
    				if(what == 131){
    					if(Property.getInstance().ifForceSupportPinByPass){
    						LogUtil.si(getClass(), "联机密码直接确认输入,强制pin by pass，验证码 0" );
    						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
    					}else{
    						LogUtil.si(getClass(), "联机密码直接确认输入,验证码-14" );
    						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-14);
    					}
    				}
					pinpad_listener.onConfirm(null, true);
					break;
				// Online entries and what 134 get -14; what 135 sets no EMV result before onError.
				case 65535:
					// Timeout
					if(what == 131){
						LogUtil.se(getClass(), "联机密码输入超时,验证码-14");
						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-14);
						
					}else if(what == 134){
						LogUtil.se(getClass(), "脱机密码输入超时,验证码-14");
						if(GlobalTransData.getInstance().getPinVerifyType() == 1){
							PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-14);
							
						}else{
							PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-14);
							
						}
					}
					pinpad_listener.onError(extra);
					
				    break;

				// Unlisted codes set -13 for online entries and reach onError.
				default:
					if(what == 131){
						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-13);
					}
					
					pinpad_listener.onError(extra);
					break;
				} 
			}catch (Exception e) {

				
		    }
		}

		/**
		 * Self-check results are only logged.
		 */
		@Override
		public void onHwSelfCheckRet(PosSecurityManager securityManager, int what, int extra) {
			LogUtil.si(getClass(), "onHwSelfCheckRet:" + what);
		}

		/**
		 * Only logged here; the key deletion on sensor state 1 happens in sensorBroadcastReceiver.
		 */
		@Override
		public void onHwSensorTriggered(PosSecurityManager securityManager, int what, byte[] sensorData, byte[] sensorExtra) {
			LogUtil.si(getClass(), "onHwSensorTriggered:" + what);
		}

		/**
		 * Forwards each key event with a type from 0 to 0x24 (36) to onInput after a beep. Other
		 * values are dropped without a beep.
		 */
		@Override
		public void onKeyboardInput(PosSecurityManager securityManager, int inputKeyType) {
			LogUtil.si(getClass(), "onKeyboardInput:" + inputKeyType);

			if (inputKeyType < 0 || inputKeyType > 0x24)
				return;
			PinBeepStart();
			try {
				pinpad_listener.onInput(inputKeyType,0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Key-management results are only logged.
		 */
		@Override
		public void onPedKeyManageRet(PosSecurityManager securityManager, int result) {
			LogUtil.si(getClass(), "onPedKeyManageRet:" + result);
		}

		

	}

}
