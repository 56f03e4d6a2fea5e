/*
 * Probes the device once at startup for optional POS SDK classes, methods and fields, and for one
 * native library, and records each result as a flag that the rest of the program reads through
 * getInstance(). The probes use reflection (Class.forName plus getMethod or getField) only to test
 * that a member exists; except for getNumberOfSp, nothing found is invoked. Until init runs, every
 * flag holds its field default, and init writes its results on the object it is called on, so it
 * must be called on getInstance() for readers of the singleton to see them. Other flags are only
 * set through setters, and the constructor reads the nopci system property.
 */
package com.tormerix.define;

import android.content.Context;
import android.os.Build;

import java.io.File;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppTools;
import com.tormerix.utils.AppUtil;
import com.pos.sdk.security.PedRsaPinKey;
import com.pos.sdk.servicemanager.PosServiceManager;

public class Property {

    /**
     * System property key read once in the constructor; nopci becomes true only when its value is
     * exactly the string "true".
     */
    private static final String NO_PCI = "ro.nopci";

    /**
     * Static, so one value is shared by every Property object even though the setters below are
     * instance methods.
     */
    public static int BeepFreq = 2000;
    public static int BeepTime = 100;

    public void setBeepFreq(int freq) {
        BeepFreq = freq;
    }

    public void setBeepTime(int time) {
        BeepTime = time;
    }

    private static Property instance = null;

    /**
     * Runs the capability probes in a fixed sequence, each in its own try block, so one missing
     * class or method changes only its own flag and never stops the later probes.
     */
    public void init(Context mContext) {
        if (instance == null)
            instance = new Property();
        try {
            // Only the existence of PedSetKeyEntry(String, byte[]) is checked; the method is never
            // called here.
            Class posSecMClazz = Class.forName("com.pos.sdk.security.PosSecurityManager");
            posSecMClazz.getMethod("PedSetKeyEntry", String.class, byte[].class);
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "存在persist安全类接口");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "persist security class interface exist");
            isPersistApiExist = true;
        } catch (ClassNotFoundException e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "不存在PosSecurityManager类");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no PosSecurityManager class");
            isPersistApiExist = false;
        } catch (NoSuchMethodException e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "不存在PedSetKeyEntry方法");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no PedSetKeyEntry method");
            isPersistApiExist = false;
        } catch (SecurityException e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "Trigger a SecurityException");
            isPersistApiExist = false;
        }

        try {
            // The catch below takes any Exception from this block, so an exception thrown by
            // either version check also leaves isCardReaderExist false, even though the class was
            // found.
            Class.forName("com.pos.sdk.cardreader.PosCardReaderManager");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "存在PosCardReaderManager类");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "PosCardReaderManager exist");
            isCardReaderExist = true;
            // API level 22 is Android 5.1; lower levels are checked with validateSdkVersion and
            // higher ones with validateSdkVersionL, each against its own minimum version string.
            if (Build.VERSION.SDK_INT < 22) {
            	LogUtil.si(getClass(), LogUtil.LOG_INIT, "Build.VERSION.SDK_INT < 22");
                AppTools.validateSdkVersion("2.0.38_20171204");
            } else {
            	LogUtil.si(getClass(), LogUtil.LOG_INIT, "Build.VERSION.SDK_INT >= 22");
                AppTools.validateSdkVersionL("2.1.36_20171110");
            }
        } catch (Exception e) {
            isCardReaderExist = false;
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "不存在PosCardReaderManager类");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no PosCardReaderManager class");
        }

        try {
            Class posServiceMClazz = Class.forName("com.pos.sdk.servicemanager.PosServiceManager");
            posServiceMClazz.getMethod("getNumOfSpCount");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "getNumOfSpCount interface exist");
            ifGetSpNumApiExist = true;
        } catch (ClassNotFoundException e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no PosServiceManager class");
            ifGetSpNumApiExist = false;
        } catch (NoSuchMethodException e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no getNumOfSpCount method");
            ifGetSpNumApiExist = false;
        } catch (SecurityException e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "Trigger a SecurityException");
            ifGetSpNumApiExist = false;
        }

        try {
            Class posSetProMClazz = Class.forName("com.pos.sdk.accessory.PosAccessoryManager");
            posSetProMClazz.getMethod("setProperty", String.class, String.class);
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "存在setProperty安全类接口");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is a setProperty security class interface");
            // The same version property is written whether or not setProperty exists; only the log
            // lines differ between the two branches.
            AppUtil.setProp("sys.pos.main_sdk_version", "2.0.37.20200611");
        } catch (Exception e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "不存在setProperty安全接口");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no setProperty security interface");
            AppUtil.setProp("sys.pos.main_sdk_version", "2.0.37.20200611");
        }
        try {
            // loadLibrary reports a missing library with UnsatisfiedLinkError, which is an Error
            // and not an Exception, so this block catches Throwable to turn that case into false.
            System.loadLibrary("BW_POS_Kernel_v1.0");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "存在BW_POS_Kernel_v1.0");
            ifSupportOverseaCards = true;
        } catch (Throwable e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "不存在BW_POS_Kernel_v1.0");
            ifSupportOverseaCards = false;
        }

        try {
            Class posSerMClazz = Class.forName("com.pos.sdk.servicemanager.PosServiceManager");
            posSerMClazz.getMethod("getNumberOfSp");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "存在getNumberOfSp安全类接口");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is a getNumberOfSp class interface");
            // Any failure, whether the method is missing or the call throws, leaves spNum at 1;
            // for example, a device whose service reports 2 sets spNum to 2, and an SDK without
            // getNumberOfSp keeps 1.
            spNum = PosServiceManager.getDefault().getNumberOfSp();
        } catch (Exception e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "不存在getNumberOfSp安全接口");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no getNumberOfSp interface");
            spNum = 1;
        }

        try {
            Class emvCoreMClazz = Class.forName("com.pos.sdk.emvcore.PosEmvCoreManager");
            emvCoreMClazz.getMethod("EmvGetIccRsaPinKey", PedRsaPinKey.class);
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "存在EmvGetIccRsaPinKey脱机密文PIN接口");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is a EmvGetIccRsaPinKey class interface");
            ifSupportEncPinVerify = true;
        } catch (Exception e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "不存在EmvGetIccRsaPinKey脱机密文PIN接口");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no EmvGetIccRsaPinKey interface");
            ifSupportEncPinVerify = false;
        }

        try {
            Class aidMClazz = Class.forName("com.pos.sdk.emvcore.PosEmvAppList");
            // getField finds only public fields, so a non-public Capability field counts as
            // absent.
            aidMClazz.getField("Capability");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is a field Capability");
            ifSupportSetAidCapability = true;
        } catch (Exception e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no field Capability");
            ifSupportSetAidCapability = false;
        }
        try {
            // Probed in a separate try block so that a missing Capability field does not hide an
            // ExCapability field, or the reverse.
            Class aidMClazz = Class.forName("com.pos.sdk.emvcore.PosEmvAppList");
            aidMClazz.getField("ExCapability");
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is a field ExCapability");
            ifSupportSetAidExCapability = true;
        } catch (Exception e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no field ExCapability");
            ifSupportSetAidExCapability = false;
        }

        try {
            Class posSecurityManagerClazz = Class.forName("com.pos.sdk.security.PosSecurityManager");
            // getMethod needs the exact parameter types (byte[], int, boolean); an overload with
            // any other signature leaves the flag false.
            posSecurityManagerClazz.getMethod("PedSetKeyLayoutEx", byte[].class, int.class, boolean.class);
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is a PedSetKeyLayoutEx class interface");
            ifSupportPinPadCancleMode = true;
        } catch (Exception e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no PedSetKeyLayoutEx interface");
            ifSupportPinPadCancleMode = false;
        }

        try {
            Class posEmvCoreManagerClazz = Class.forName("com.pos.sdk.emvcore.PosEmvCoreManager");
            posEmvCoreManagerClazz.getMethod("EmvSetTlvData", int.class, byte[].class, int.class);
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is a EmvSetTlvData class interface");
            ifSupportSetEmvTlv = true;
        } catch (Exception e) {
            LogUtil.si(getClass(), LogUtil.LOG_INIT, "There is no EmvSetTlvData interface");
            ifSupportSetEmvTlv = false;
        }

        // getExternalFilesDir returns null when shared storage is not available, and in that case
        // appPath keeps its empty-string default.
        File externalFilesDir = mContext.getExternalFilesDir("");
        if (externalFilesDir != null)
            appPath = externalFilesDir.getPath();

        // Logs every flag, including ones that init does not set (isLibExist, isPrintLibExist,
        // ifEmvParamSetBySdk, nopci, ifSupportCardType), which show their defaults or earlier
        // setter values.
        LogUtil.si(getClass(), "isLibExist:" + isLibExist);
        LogUtil.si(getClass(), "isPrintLibExist:" + isPrintLibExist);
        LogUtil.si(getClass(), "isCardReaderExist:" + isCardReaderExist);
        LogUtil.si(getClass(), "isPersistApiExist:" + isPersistApiExist);
        LogUtil.si(getClass(), "ifGetSpNumApiExist:" + ifGetSpNumApiExist);
        LogUtil.si(getClass(), "ifSupportOverseaCards:" + ifSupportOverseaCards);
        LogUtil.si(getClass(), "ifEmvParamSetBySdk:" + ifEmvParamSetBySdk);
        LogUtil.si(getClass(), "ifSupportEncPinVerify:" + ifSupportEncPinVerify);
        LogUtil.si(getClass(), "spNum:" + spNum);
        LogUtil.si(getClass(), "nopci:" + nopci);
        LogUtil.si(getClass(), "ifSupportCardType:" + ifSupportCardType);
        LogUtil.si(getClass(), "ifSupportSetAidCapability:" + ifSupportSetAidCapability);
        LogUtil.si(getClass(), "ifSupportSetAidExCapability:" + ifSupportSetAidExCapability);
        LogUtil.si(getClass(), "appPath:" + appPath);
        LogUtil.si(getClass(), "ifSupportPinPadCancleMode:" + ifSupportPinPadCancleMode);
        LogUtil.si(getClass(), "ifSupportSetEmvTlv:" + ifSupportSetEmvTlv);

    }

    /**
     * Lazily creates the single instance on first call; the constructor's read of the nopci
     * property happens at that moment.
     */
    public static Property getInstance() {
        if (instance == null)
            instance = new Property();
        return instance;
    }

    /***
     * 安全库是否存在
     */
    private boolean isLibExist = false;

    /**
     * Stored only through this setter; no probe in init changes it.
     */
    public void setIsLibExist(boolean isLibExist) {
        this.isLibExist = isLibExist;
    }

    public boolean getIsLibExist() {
        return isLibExist;
    }

    /***
     * 打印库是否存在
     */
    private boolean isPrintLibExist = false;

    /**
     * Like isLibExist, this flag is set only from outside, through setPrintLibExist.
     */
    public boolean isPrintLibExist() {
        return isPrintLibExist;
    }

    public void setPrintLibExist(boolean isPrintLibExist) {
        this.isPrintLibExist = isPrintLibExist;
    }

    /***
     * 寻卡接口是否存在
     */
    private boolean isCardReaderExist = false;

    /**
     * Set by the PosCardReaderManager probe in init and can be overridden afterwards by
     * setCardReaderExist.
     */
    public boolean isCardReaderExist() {
        return isCardReaderExist;
    }

    public void setCardReaderExist(boolean isCardReaderExist) {
        this.isCardReaderExist = isCardReaderExist;
    }

    /***
     * persist安全接口是否存在
     */
    private boolean isPersistApiExist = false;

    /***
     * getNumOfSpCount获取设备槽位个数接口是否存在
     */
    private boolean ifGetSpNumApiExist = false;

    /***
     * 是否支持原海外卡接口
     */
    private boolean ifSupportOverseaCards = true;

    /***
     * EMV参数设置是不是走的SDK接口
     */
    public boolean ifEmvParamSetBySdk = true;

    /***
     * 是否支持密文PIN验证
     */
    public boolean ifSupportEncPinVerify = false;

    /***
     * 是否获取临接触卡类型
     */
    public boolean ifSupportCardType = false;

    /***
     * 是否支持setAID中capability字段
     */
    public boolean ifSupportSetAidCapability = false;

    /***
     * 是否支持setAID中ExCapability字段
     */
    public boolean ifSupportSetAidExCapability = false;

    /***
     * Contactless交易在setAmount中传NULL接口
     */
    public boolean ifSupportSetContactlessAmtNULL = false;

    /***
     * 支持几个槽位
     */
    public int spNum = 1;

    /***
     * 是否有加密芯片
     */
    public boolean nopci = false;

    /***
     * 是否强制支持不输密码
     */
    public boolean ifForceSupportPinByPass = true;

    /**
     * Public, and also reached through setPinPadEDataMode and getPinPadEDataMode, so both routes
     * change the same value.
     */
    public boolean eDataMode = false;

    /**
     * Empty until init finds an external files directory.
     */
    private String appPath = "";

    /**
     * Stored and returned as given; this class gives no meaning to its values and the default is
     * 0.
     */
    private int contatctlessLedDisplay = 0;

    private boolean ifSupportPrintOptimization = false;

    /**
     * Set by the PedSetKeyLayoutEx probe in init and read through ifSupportPinPadCancleMode().
     */
    private boolean ifSupportPinPadCancleMode = false;

    /**
     * Set by the EmvSetTlvData(int, byte[], int) probe in init.
     */
    private boolean ifSupportSetEmvTlv = false;

    /**
     * Private so that instances come only from getInstance and init; the comparison is
     * case-sensitive, so "TRUE" or "1" leaves nopci false, and an unset property uses the default
     * "false".
     */
    private Property() {
        nopci = AppUtil.getProp(NO_PCI, "false").equals("true") ? true : false;

    }

    /**
     * The getter and setter pairs from here on let callers read or override what init recorded.
     */
    public boolean isGetSpNumApiExist() {
        return ifGetSpNumApiExist;
    }

    public void setGetSpNumApiExist(boolean isGetSpNumApiExist) {
        ifGetSpNumApiExist = isGetSpNumApiExist;
    }

    public boolean isPersistApiExist() {
        return isPersistApiExist;
    }

    public void setPersistApiExist(boolean isPersistApiExist) {
        this.isPersistApiExist = isPersistApiExist;
    }

    public boolean isIfSupportOverseaCards() {
        return ifSupportOverseaCards;
    }

    public void setIfSupportOverseaCards(boolean ifSupportOverseaCards) {
        this.ifSupportOverseaCards = ifSupportOverseaCards;
    }

    /**
     * Reads the same public field that callers can also access directly.
     */
    public boolean ifSupportSetAidCapability() {
        return this.ifSupportSetAidCapability;
    }

    public boolean ifSupportSetAidExCapability() {
        return ifSupportSetAidExCapability;
    }

    /**
     * 是否需要强制支持不输PIN
     *
     * @return
     */
    public boolean isIfForceSupportPinByPass() {
        // Defaults to true; init never changes it, so only setIfForceSupportPinByPass can turn it
        // off.
        return ifForceSupportPinByPass;
    }

    public void setIfForceSupportPinByPass(boolean ifForceSupportPinByPass) {
        this.ifForceSupportPinByPass = ifForceSupportPinByPass;
    }

    public void setPinPadEDataMode(boolean isEDataMode) {
        this.eDataMode = isEDataMode;
    }

    public boolean getPinPadEDataMode() {
        return eDataMode;
    }

    /**
     * The field has no getter in this class; callers read the public field directly.
     */
    public void setIfSupportSetContactlessAmtNULL(boolean ifSupportSetContactlessAmtNULL) {
        this.ifSupportSetContactlessAmtNULL = ifSupportSetContactlessAmtNULL;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setContatctlessLedDisplayType(int ledDisplay) {
        this.contatctlessLedDisplay = ledDisplay;
    }

    public int getContatctlessLedDisplayType() {
        return contatctlessLedDisplay;
    }

    public boolean ifSupportPrintOptimization() {
        return ifSupportPrintOptimization;
    }

    public boolean ifSupportPinPadCancleMode() {
        return ifSupportPinPadCancleMode;
    }

    public boolean ifSupportSetEmvTlv() {
        return ifSupportSetEmvTlv;
    }

}
