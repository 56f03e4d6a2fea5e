package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * 密码键盘的设备接口
 */
public class PinpadBinder extends BaseService {

    public static final int MODE_FIXED = 0;
    public static final int MODE_RANDOM = 1;

    private static final String TAG = "AIDLPinpad";
    private OnPinInputListener pinpad_listener = null;
    private SpFunctions spdev = new SpFunctions();

    private PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();
    public static final int ONLINE_PIN = 0x83;//联机密码
    public static final int OFFLINE_EN_PIN = 0x87;//脱机加密PIN
    public static final int OFFLINE_PIN = 0x86;// 脱机PIN

    private GlobalTransData mPosApp = GlobalTransData.getInstance();
    // PinEventListener是内部类，负责监听密码键盘事件
    private PinEventListener pinEventListener = new PinEventListener();
    private int keyBoardMode = 1; // 键盘模式，0为固定模式，1为随机模式 默认为随机键盘

    private byte[] randomKeys = null;

    private PinpadBroadcastReceiver pinpadBroadcastReceiver = null;

    private boolean beep = true;

    private int SpButtonNum = 0;

    private boolean ListenerLock = false;

    private boolean isDukptKey = false;

    private sensorBroadcastReceiver receiver = null;

    private boolean ifDebufSN = false;

    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private String AlgPaddingMode = "RSA/ECB/PKCS1Padding";

    // 密码键盘每行最多个按键数
    private int ONEROW = 6;
    // 最大按键数量
    private int MAXINDEX = 64;
    // 数组最大行数
    private int MAXROWS = MAXINDEX / ONEROW;

    // 硬件传感器触发时重置写密钥状态并删除持久化文件
    public class sensorBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.si(getClass(), "进入sensorBroadcastReceiver");
            LogUtil.si(getClass(), "Enter the sensorBroadcastReceiver");
            int status = intent.getIntExtra("state", -1);
            switch (status) {
                case 1:
                    try {
                        String KEY = KeyTools.GetKeyString(1, 16);

                        if (KEY != null) {
                            validateSdkVersion("2.1.26_20170608");
                            mPosSecManager.PedSetWriteKeyResult(1, 0);
                        }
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

    @JavascriptInterface
    public void PinBeepStart() {
        PinpadBeepManager.getInstance().beep();
    }

    public PinpadBinder(Context context) {
        androidContext = context;
        spdev.PedSetIntervaltime(10);
        LogUtil.si(getClass(), "获取PinpadBinder");
        LogUtil.si(getClass(), "Get the PinpadBinder");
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

        androidContext.registerReceiver(receiver, sensorIntentFilter);

        PinpadBeepManager.getInstance().InitRadio();
    }

    @JavascriptInterface
    public void setPinpadMode(int mode) throws Exception {
        if (mode == 0 || mode == 1) {
            GlobalTransData.getInstance().setPinpadMode(mode);
            keyBoardMode = mode;
        } else {
            throw new Exception("The pinpad mode went wrong");
        }
    }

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

    @JavascriptInterface
    public void inputOfflinePin(byte[] lenLimit, int timeout) throws Exception {

        mPosSecManager.registerListener(pinEventListener);
        ListenerLock = false;
        isDukptKey = false;

        String limits = "";
        for (int i = 0; i < lenLimit.length; i++) {
            limits += lenLimit[i];
            if (i < (lenLimit.length - 1)) {
                limits += ',';
            }
        }
        String pinLen = limits;

        int cardNumSlot = 0;
        int iRet = -1;
        LogUtil.si(getClass(), "设置长度为 " + pinLen);
        LogUtil.si(getClass(), "Set length to  " + pinLen);

        LogUtil.si(getClass(), "卡槽为 " + (cardNumSlot + 1));
        LogUtil.si(getClass(), "The slot for " + (cardNumSlot + 1));

        LogUtil.si(getClass(), "timeout " + timeout);

        if (timeout < 0) {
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

        LogUtil.si(getClass(), "PedVerifyPlainPin iRet = " + iRet);
    }

    @JavascriptInterface
    public boolean format() throws Exception {
        boolean ret = false;

        int Status = -1;
        // 密钥初始化

        Status = spdev.PedErase();

        if (KeyTools.GetKeyString(1, 16) != null) {
            try {
                validateSdkVersion("2.1.26_20170608");
                mPosSecManager.PedSetWriteKeyResult(1, 0);
            } catch (Exception e) {
            }
        }

        // 删除ENC文件
        try {
            KeyTools.deleteAllPersistFiles();
        } catch (Exception e) {
        }

        if (Status == 0) {
            LogUtil.si(getClass(), "format() sucess");
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }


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
        if (layout.length == 96) {
            cancleMode = false;
        }
        LogUtil.si(getClass(), "cancleMode:" + cancleMode);
        LogUtil.si(getClass(), "ifSupportPinPadCancleMode():" + Property.getInstance().ifSupportPinPadCancleMode());
        System.arraycopy(layout, 0, keylayout, 0, layout.length);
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
        LogUtil.si(getClass(), "inputOnlinePin:PedSetKeyLayout iret = " + iret);
    }


    private void switchFixToRandomBytes(byte[] des, byte[] fix_src, byte[] random) {
        LogUtil.si(getClass(), "switchFixToRandomBytes");
        LogUtil.si(getClass(), "random>>>" + BCDHelper.hex2DebugHexString(random, random.length));
        System.arraycopy(fix_src, 0, des, 0, fix_src.length);
        LogUtil.si(getClass(), "step1>>>" + BCDHelper.hex2DebugHexString(des, des.length));

        for (int i = 0; i < random.length; i++) {
            if (i == 9 || i > 10) {
                continue;
            }
            LogUtil.si(getClass(), "i = " + i + " random[i] = " + random[i]);
            int pos = 0;
            if ((random[i] - 0x30) != 0) {
                pos = (random[i] - 0x30 - 1) * 8;
            } else {
                pos = 80;
            }
            LogUtil.si(getClass(), "pos = " + (random[i] - 0x30 - 1) * 8);
            System.arraycopy(fix_src, pos, des, i * 8, 8);
        }
    }

    /**
     * 获取真随机数
     */
    @JavascriptInterface
    public String getRandom(int randomLength) throws Exception {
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

        Status = spdev.PedWriteKey(srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx,0, dstKeyLen, bufIn, mode, kcv);

        if (Status == 0) {
            LogUtil.si(getClass(), "LoadKey:" + "true");
            ret = true;
        } else {
            LogUtil.si(getClass(), "LoadKey:" + "false" + " " + Status);
        }

        return ret;

    }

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
        int ret = -1;
        PosByteArray resp = new PosByteArray();
        try {
            ret = mPosSecManager.GmTransmitData(data, resp);
        } catch (Exception e) {
            LogUtil.se(getClass(), "GM_RAW接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(getClass(), "GM_RAW interface does not support or exist，Please confirm whether the device has a state chip");
        }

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

}
