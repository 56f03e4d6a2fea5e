package com.pos.sdk.card;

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
import com.pos.sdk.utils.PosParameters;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * POS卡读卡器管理类
 */
public class PosCardManager {
    /**
     * Each category is a single bit, so categories can be ORed together. ALL is 0x01|0x02|0x04 =
     * 0x07, which leaves MEMORY (0x08) out.
     */
    public static final int POSCARD_READER_CATEGORY_ICC    = 0x01;  ///< ICC卡
    public static final int POSCARD_READER_CATEGORY_PICC   = 0x02;  ///< 射频卡
    public static final int POSCARD_READER_CATEGORY_MAG    = 0x04;  ///< 磁条卡
    public static final int POSCARD_READER_CATEGORY_MEMORY = 0x08;  ///< 逻辑加密卡
    public static final int POSCARD_READER_ALL             = 0x07;  ///< ICC卡、射频卡与磁条卡

    public static final int POSCARD_ERROR_DETECT_TIMEOUT = 1;   ///< Detect card time out
    public static final int POSCARD_ERROR_DETECT_ERROR   = 2;   ///< Detect card error

    /** @hide */
    public static final int PICCCARD_INFO_OTHER_CARD_DETECTED  = 1; ///< Other card detected
    /** @hide */
    public static final int MAGCARD_TRACK_TLV_TAG_0 = 0; ///<TLV 类型标签：磁道0
    /** @hide */
    public static final int MAGCARD_TRACK_TLV_TAG_1 = 1; ///<TLV 类型标签：磁道1
    /** @hide */
    public static final int MAGCARD_TRACK_TLV_TAG_2 = 2; ///<TLV 类型标签：磁道2
    /** @hide */
    public static final int MAGCARD_TRACK_TLV_TAG_3 = 3; ///<TLV 类型标签：磁道3

    /** 寻卡类型-ISO14443/EMVCO寻卡(A+B) */
    public static final int PICCCARD_READER_DETECT_CARD_MODE_ISO14443 = 0x00;
    /** 寻卡类型-EMVCO寻卡 */
    public static final int PICCCARD_READER_DETECT_CARD_MODE_EMV = 0x01;
    /** 寻卡类型-PICC A-only(寻TYPE A卡) */
    public static final int PICCCARD_READER_DETECT_CARD_MODE_A = 'A';
    /** 寻卡类型-PICC B-only(寻TYPE B卡) */
    public static final int PICCCARD_READER_DETECT_CARD_MODE_B = 'B';
    /** 寻卡类型-PICC M1(MIFARE S50/S70) */
    public static final int PICCCARD_READER_DETECT_CARD_MODE_M1 = 'M';
    /** 寻卡类型-PICC S-only(SLE Card寻卡) */
    public static final int PICCCARD_READER_DETECT_CARD_MODE_S = 'S';
    /** 寻卡类型-PICC X-only(SLE ISO14443寻B与((CID_0x00)寻卡)) */
    public static final int PICCCARD_READER_DETECT_CARD_MODE_X = 'X';
    /** 寻卡类型-PICC N(寻TYPE B再往TYPE A,NOK卡) */
    public static final int PICCCARD_READER_DETECT_CARD_MODE_N = 'N';

    /** 移卡类型-EMV Card removal移卡 */
    public static final int PICCCARD_READER_REMOVE_CARD_MODE_EMV = 'E';
    /** 移卡类型-M1 STOP/SLE Card HALTA */
    public static final int PICCCARD_READER_REMOVE_CARD_MODE_STOP = 'S';
    /** 移卡类型-M1 HALTA */
    public static final int PICCCARD_READER_REMOVE_CARD_MODE_HALT = 'H';
    /** 移卡类型-Remove Card */
    public static final int PICCCARD_READER_REMOVE_CARD_MODE_REMOVE = 'R';

    /** 存储卡类型 */
    public static final int MEMORYCARD_TYPE_UNKNOW   = 0;
    public static final int MEMORYCARD_TYPE_AT88SC101 = 1;   ///< AT88SC101
    public static final int MEMORYCARD_TYPE_AT88SC102 = 2;   ///< AT88SC102
    /**
     * AT88SC153 is 4 while AT88SC1604 below is 3, so these codes do not follow declaration order.
     * Each value must be kept exactly as written.
     */
    public static final int MEMORYCARD_TYPE_AT88SC153 = 4;   ///< AT88SC153
    public static final int MEMORYCARD_TYPE_AT88SC1604= 3;   ///< AT88SC1604
    public static final int MEMORYCARD_TYPE_AT88SC1608= 5;   ///< AT88SC1608
    public static final int MEMORYCARD_TYPE_SLE4428   = 6;   ///< SLE4428/SLE4438
    public static final int MEMORYCARD_TYPE_SLE4442   = 7;   ///< SLE4442/SLE4418
    /**
     * The 24Cxx codes start at 16, so 8 to 15 are not used by this list.
     */
    public static final int MEMORYCARD_TYPE_AT24C01   = 16; ///< 24C01
    public static final int MEMORYCARD_TYPE_AT24C02   = 17;  ///< 24C02
    public static final int MEMORYCARD_TYPE_AT24C04   = 18; ///< 24C04
    public static final int MEMORYCARD_TYPE_AT24C08   = 19; ///< 24C08
    public static final int MEMORYCARD_TYPE_AT24C16   = 20; ///< 24C16
    public static final int MEMORYCARD_TYPE_AT24C32   = 21; ///< 24C32
    public static final int MEMORYCARD_TYPE_AT24C64   = 22; ///< 24C64
    public static final int MEMORYCARD_TYPE_AT24C128  = 23; ///< 24C128
    public static final int MEMORYCARD_TYPE_AT24C256  = 24; ///< 24C256
    public static final int MEMORYCARD_TYPE_AT24C512  = 25; ///< 24C512
    /**
     * 切换卡时选择的卡通道
     */
    public static final int SWITCH_CARD_TYPE_ICC_SLOT0 = 0;
    public static final int SWITCH_CARD_TYPE_ICC_SLOT1 = 1;
    public static final int SWITCH_CARD_TYPE_ICC_SLOT2 = 2;
    /**
     * Switch channels have their own numbering, separate from the category bits. PICC is 3 here
     * but 0x02 as a category, and the three ICC slots take 0 to 2.
     */
    public static final int SWITCH_CARD_TYPE_PICC      = 3;
    public static final int SWITCH_CARD_TYPE_MAG       = 4;
    public static final int SWITCH_CARD_TYPE_MEMORY    = 5;

    /************磁条卡读取数据类型**********************/
    public static final String MAGCARD_READER_KEY_ENCRYPT_DATA_MODE = "magcard-encrypt-data-mode";
    public static final String MAGCARD_READER_KEY_ENCRYPT_DATA_TTKIDX = "magcard-encrypt-data-ttkidx";
    public static final String MAGCARD_READER_KEY_FETCH_DATA_TYPE = "magcard-fetch-data-type";    ///<磁条的数据获取方式
    /** @hide */
    public static final int MAGCARD_DATA_TYPE_PLAIN = 1; ///<明文
    /** @hide */
    public static final int MAGCARD_DATA_TYPE_ENCRYPT = 2; ///<加密

    /************IC卡读卡器参数**********************/
    /**参数设置-卡电压*/
    public static final int ICCCARD_READER_VOLTAGE_50V = 0;
    public static final int ICCCARD_READER_VOLTAGE_18V = 1;
    public static final int ICCCARD_READER_VOLTAGE_33V = 2;

    /****IC卡操作参数****/
    public static final String ICCCARD_READER_KEY_PARAMETERS = "icccard-parameters"; ///<IC卡参数设置
    public static final String ICCCARD_READER_KEY_SLOT = "icccard-slot"; ///<IC卡槽位置
    public static final String ICCCARD_READER_KEY_VOLTAGE = "icccard-voltage"; ///<IC卡电压
    public static final String ICCCARD_READER_KEY_BAUDRATE = "icccard-baudrate"; ///<IC卡读卡器波特率
    public static final String ICCCARD_READER_RESET_AFTER_DETECT = "icccard-reset-after-detect";
    /**
     * These are codes sent to the service, not baud rates. 17 selects 9600, and the codes rise to
     * 20 for 76800.
     */
    public static final int ICCCARD_READER_BAUDRATE_9600 = 17; ///<9600
    public static final int ICCCARD_READER_BAUDRATE_19200 = 18; ///<19200
    public static final int ICCCARD_READER_BAUDRATE_38400 = 19; ///<38400
    public static final int ICCCARD_READER_BAUDRATE_76800 = 20; ///<76800

    /**
     * These are the Message.what values passed from CardListener to EventHandler. arg1 carries the
     * category and arg2 carries the extra or error code.
     */
    private static final int CARD_MSG_ONINFO = 1;
    private static final int CARD_MSG_ONERROR = 2;
    private static final int CARD_MSG_DETECTED = 3;

    /**
     * 源于PosConstants.DEBUG为true会开启调试信息，反之关闭
     */
    private static final boolean DEBUG = PosConstants.DEBUG;
    private static final String TAG = "PosCardManager";
    /**
     * The instance is built when the class loads. So the constructor, and the looper it picks, run
     * on whichever thread first touches PosCardManager.
     */
    private static PosCardManager mInstance = new PosCardManager();

    private EventHandler mEventHandler;
    private CardListener mCardListener;
    private IBinder mICallBack;
    /**
     * The list is guarded by its own monitor. Registration, removal and event dispatch all lock
     * it.
     */
    private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();

    private PosCardManager() {
        Looper looper;
        // Events are delivered on the constructing thread's looper if it has one, else on the main
        // looper. With neither, mEventHandler stays null and CardListener drops every event.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        // The token is created once, and the manager is a single instance. So open, openEx, close
        // and closeEx all pass the same token object for this process.
        mICallBack = new Binder();
        mCardListener = new CardListener();
        try {
            // The binder listener is registered here, before any EventListener exists. A
            // RemoteException is only printed. No callbacks then arrive until registerListener
            // registers again.
            getService().registerListener(mCardListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        PosUtils.checkVersion(TAG);
    }

    /**
    * 获取PosCardManager实例
    *
     * @return POS卡管理实例
     */
    public static PosCardManager getDefault() {
        return mInstance;
    }

    /**
     * The service is looked up on every call rather than cached, so each call reaches whichever
     * service is registered at that moment.
     */
    private IPosCardService getService() {
        return IPosCardService.Stub.asInterface(ServiceManager.getService("com.pos.service.card"));
    }

    /**
     * 打开某分类卡机具{@link #POSCARD_READER_CATEGORY_ICC} or {@link #POSCARD_READER_CATEGORY_PICC} or {@link #POSCARD_READER_CATEGORY_MAG}
     *
     * @param category POS卡类别 其值可能为 {@link #POSCARD_READER_CATEGORY_ICC} or {@link #POSCARD_READER_CATEGORY_PICC} or {@link #POSCARD_READER_CATEGORY_MAG}
     * @param parameters 卡参数，其值示例{@link #ICCCARD_READER_KEY_SLOT}
     *
     * @return 0 成功
     */
    public int open(int category, Bundle parameters) {
        try {
            return getService().open(category, parameters, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            // -1 marks a binder failure. Every int wrapper below follows the same pattern and
            // otherwise returns the service result unchanged.
            return  -1;
        }
    }

    /**
     * 关闭已打开的机具
     *
     * @return 0 成功
     */
    public int close() {
        try {
            return getService().close(mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 设置卡参数
     *
     * @param params 卡参数示例{@link Parameters "PICC功耗优化 "}
     */
    public void setParameters(Parameters params) {
        try {
            // params must not be null. There is no result: a binder failure is printed and
            // otherwise ignored.
            getService().setParameters(params.flatten());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前卡参数
     *
     * @return 参考{@link Parameters}
     */
    public Parameters getParameters() {
        try {
            // Parameters is an inner class, so it is created against this manager instance.
            Parameters parameters = new Parameters();
            String str = getService().getParameters();
            parameters.unflatten(str);
            return parameters;
        } catch (RemoteException e) {
            e.printStackTrace();
            // Callers must check for null, which is returned only when the binder call fails.
            return null;
        }
    }

    /**
     * 获取卡信息列表，每一项参考{@link PosCardInfo}
     *
     * @param infoList 信息列表
     *
     * @return 找到的卡个数
     */
    public int getCardInfoList(List<PosCardInfo> infoList) {
        try {
            return getService().getCardInfoList(infoList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 获取单独卡信息
     *
     * @param category POS卡类别 其值可能为 {@link #POSCARD_READER_CATEGORY_ICC} or {@link #POSCARD_READER_CATEGORY_PICC} or {@link #POSCARD_READER_CATEGORY_MAG}
     * @param info 信息参考{@link PosCardInfo}
     *
     * @return 0 成功
     * <br> ERESULT_NOT_INIT 模块没初始化
     * <br> ERESULT_CARD_NULL 没有已打开的卡
     * <br> ERESULT_CARD_MUTIL 已打开及找到的卡个数大于1
     * <br> ERESULT_CARD_TYPE 卡类别未找到对应信息
     * <br> ERESULT_CARD_NO_FOUND 卡未找到
     */
    public int getCardInfo(int category,PosCardInfo info) {
        try {
            return getService().getCardInfo(category,info);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 检测卡
     *
     * @param parameters 卡参数，示例{@link #MAGCARD_READER_KEY_ENCRYPT_DATA_MODE}, {@link #MAGCARD_READER_KEY_ENCRYPT_DATA_TTKIDX}, {@link #MAGCARD_READER_KEY_FETCH_DATA_TYPE} .
     * @param timeout 检测超时，单位为ms。 检测超时返回错误码{@link #POSCARD_ERROR_DETECT_TIMEOUT}.
     *
     * @return 0 成功
     * <br> ERESULT_NOT_OPENED 模块没打开
     * <br> ERESULT_PARSE_PARAMS 下载参数解析错误
     */
    public int detectCard(Bundle parameters,int timeout) {
        try {
            return getService().detectCard(parameters,timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 切换卡
     *
     * @param switchChannel {@link #SWITCH_CARD_TYPE_PICC}的值
     * @param parameter 卡操作参数{@link #ICCCARD_READER_KEY_SLOT}
     *
     * @return 0 成功
     */
    public int switchCard(int switchChannel,Bundle parameter) {
        try {
            return getService().switchCard(switchChannel,parameter);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 卡复位
     *
     * @return 0 成功
     */
    public int resetCard() {
        try {
            return getService().resetCard();
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 移卡
     * @param mode 参考{@link #PICCCARD_READER_REMOVE_CARD_MODE_EMV}
     * @return 0 成功
     */
    public int removeCard(Bundle mode) {
        try {
            return getService().removeCard(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * ICC APDU传输
     *
     * @param inApdu 发送数据
     * @param inLen 发送数据长度
     * @param outPdu 接收APDU返回buf
     * @param outSw 状态字
     *
     * @return &ge;0 接收数据长度
     * <br> ERESULT_PARAM_INVALID 无效参数
     * <br> ERESULT_CARD_NULL 未探测到卡或卡移除
     * <br> ERESULT_CARD_MUTIL  一个以上卡
     * <br> ERESULT_TIMEOUT 操作超时失败(发送APDU超时)
     * <br> ERESULT_INVALID_RESP 接收到的非法数据
     * <br> ERESULT_CANCEL 操作被授权或远程取消,系统休眠中断等
     * <br> ERESULT_OPERATION_NULL 操作未初始化返回此值
     * <br> ERESULT_OPERATION_UNEXPECT 未预期操作动作
     */
    public int transmitApduToCard(byte[] inApdu,int inLen,PosByteArray outPdu,PosByteArray outSw) {
        try {
            // Only the first inLen bytes are sent; for example, a 20-byte buffer with inLen 5
            // sends 5 bytes. An inLen above the buffer length pads with zero bytes. A negative
            // inLen throws NegativeArraySizeException, and a null inApdu throws
            // NullPointerException; neither exception is caught here.
            return getService().transmitApduToCard(Arrays.copyOf(inApdu,inLen),outPdu,outSw);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * M1 CARD密钥验证
     *
     * @param keyMode 密钥认证方式
     * @param blkNo 认证块信息
     * @param keyBuf 密钥信息
     * @param serialNum 卡序列号返回
     *
     * @return 0 认证成功,否则失败
     * <br> ERESULT_TIMEOUT 操作超时失败(发送APDU超时)
     * <br> ERESULT_CANCEL 操作被授权或远程取消,系统休眠中断等
     * <br> ERESULT_OPERATION_NULL 操作未初始化返回此值
     * <br> ERESULT_OPERATION_UNEXPECT 未预期操作动作
     */
    public int M1CardKeyAuth(int keyMode,int blkNo,byte[] keyBuf,byte[] serialNum) {
        try {
            return getService().M1CardKeyAuth(keyMode, blkNo, keyBuf, serialNum);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * M1 CARD块读
     *
     * @param blkNo 块号
     * @param blkData 存放block块数据的buffer
     *
     * @return Others 认证成功,否则失败
     * <br> ERESULT_TIMEOUT 操作超时失败(发送APDU超时)
     * <br> ERESULT_CANCEL 操作被授权或远程取消,系统休眠中断等
     * <br> ERESULT_OPERATION_NULL 操作未初始化返回此值
     * <br> ERESULT_OPERATION_UNEXPECT 未预期操作动作
     */
    public int M1CardReadBlock(int blkNo,PosByteArray blkData) {
        try {
            return getService().M1CardReadBlock(blkNo, blkData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * M1 CARD块写
     *
     * @param blkNo 块号
     * @param in 准备写的buffer数据
     *
     * @return 0表示成功
     * <br> ERESULT_TIMEOUT 操作超时失败(发送APDU超时)
     * <br> ERESULT_CANCEL 操作被授权或远程取消,系统休眠中断等
     * <br> ERESULT_OPERATION_NULL 操作未初始化返回此值
     * <br> ERESULT_OPERATION_UNEXPECT 未预期操作动作
     */
    public int M1CardWriteBlock(int blkNo,byte[] in) {
        try {
            return getService().M1CardWriteBlock(blkNo, in);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * S50 CARD block值操作
     *
     * @param blkOptType 块值操作类型
     * @param blkNo 块号
     * @param blkVal 操作的值
     * @param cpyBlkNo 要存放的块号
     *
     * @return Others 认证成功,否则失败
     * <br> ERESULT_TIMEOUT 操作超时失败(发送APDU超时)
     * <br> ERESULT_CANCEL 操作被授权或远程取消,系统休眠中断等
     * <br> ERESULT_OPERATION_NULL 操作未初始化返回此值
     * <br> ERESULT_OPERATION_UNEXPECT 未预期操作动作
     */
    public int M1CardOperateBlock(int blkOptType,int blkNo,int blkVal,int cpyBlkNo) {
        try {
            return getService().M1CardOperateBlock(blkOptType, blkNo, blkVal, cpyBlkNo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     *
     * 读出GSID,校园卡中的身份识别号
     * @param rspBuf buf属性对象,其io参数已封装用于表示返回数据的长度
     *               buf存放卡应答的数据,包含数据+CRC
     * @return 0表示成功
     * @hide
     */
    public int SidCardGetSidInfo(PosByteArray rspBuf){
        try {
            return getService().SidCardGetSidInfo(rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * @hide
     * SID卡命令
     *
     * @param reqBuf 要发送的命令包含命令+数据+CRC
     * @param rspBuf buf属性对象,其io参数已封装用于表示返回数据的长度
     *
     * @return &lt;=0 发送IO指令失败
     * <br> ERESULT_PARAM_INVALID 无效参数
     * <br> ERESULT_TIMEOUT 操作超时失败(发送APDU超时)
     * <br> ERESULT_CANCEL 操作被授权或远程取消,系统休眠中断等
     * <br> ERESULT_OPERATION_NULL 操作未初始化返回此值
     * <br> ERESULT_OPERATION_UNEXPECT 未预期操作动作
     * <br> ERESULT_UNKNOWN 未定义错误(发送IO引发其它错误)
     */
    public int SidCardTransmitCmd(byte[] reqBuf,PosByteArray rspBuf){
        try {
            return getService().SidCardTransmitCmd(reqBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 扩展卡参数打开卡机具
     * @param category 卡分类
     * @param jParams 类json参数
     * @return 0 表示操作成功 非零表示失败
     */
    public int openEx(int category,String jParams){
        try {
            return getService().openEx(category, jParams,mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 扩展卡参数检测卡
     * @param jParams 类json参数,参考 {@link #openEx(int,String)}
     * @param timeout 超时时间(毫秒)
     * @return 0 表示操作成功 非零表示失败
     */
    public int detectCardEx(String jParams,int timeout){
        try {
            return getService().detectCardEx(jParams, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 扩展卡参数切换卡
     * @param category 卡分类
     * @param jParams 类json参数,参考 {@link #openEx(int,String)}
     * @return 0 表示操作成功 非零表示失败
     */
    public int switchCardEx(int category,String jParams){
        try {
            return getService().switchCardEx(category, jParams);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 扩展卡参数移卡
     * @param jParams 类json参数
     * @return 0 表示操作成功 非零表示失败
     */
    public int removeCardEx(String jParams){
        try {
            return getService().removeCardEx(jParams);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 关闭指定类别的卡机具
     * @param category 卡类别,取值范围:{@link #POSCARD_READER_CATEGORY_ICC},{@link #POSCARD_READER_CATEGORY_PICC}及可支持的组合
     * @return 0 表示操作成功 非零表示失败
     */
    public int closeEx(int category){
        try {
            return getService().closeEx(category, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * VICC卡命令集
     * @param mode 命令模式
     * @param reqBuf 命令包含命令+数据部分
     * @param rspBuf 卡交互返回数据
     */
    public int ViccCardTransmitCmd(int mode,byte[] reqBuf,PosByteArray rspBuf){
        try {
            return getService().ViccCardTransmitCmd(mode, reqBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 存储卡命令集
     * @param reqBuf 命令包含命令+数据部分
     * @param rspBuf 存储卡交互返回数据
     */
    public int MemoryCardTransmitCmd(byte[] reqBuf,PosByteArray rspBuf){
        try {
            return getService().MemoryCardTransmitCmd(reqBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 复位卡
     * @param jParams json参数,参考{@link #openEx(int,String)}
     * @return 0 表示操作成功 非零表示失败
     */
    public int resetCardEx(String jParams){
        try {
            return getService().resetCardEx(jParams);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 射频卡命令集
     * @param reqBuf 命令包含命令+数据部分
     * @param rspBuf 射频卡交互返回数据
     */
    public int PiccCardTransmitCmd(byte[] reqBuf,PosByteArray rspBuf){
        try {
            return getService().PiccCardTransmitCmd(reqBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * M1卡命令集
     * @param reqBuf 命令包含命令+数据+CRC
     * @param rspBuf M1卡交互返回数据
     */
    public int MifareCardTransmitCmd(byte[] reqBuf,PosByteArray rspBuf){
        try {
            return getService().MifareCardTransmitCmd(reqBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 获取当前卡操作状态
     *
     * @return 卡操作状态
     */
    public int getCurrentOperation() {
        try {
            return getService().getCurrentOperation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -1;
        }
    }

    /**
     * 注册一个监听，用以接收卡状态通知
     *
     * @param listener 监听
     */
    public void registerListener(EventListener listener) {
        if (PosCardManager.DEBUG) PosLog.d(TAG, "registerListener listener= " + listener);

        synchronized (mListeners) {
            if (listener != null && !mListeners.contains(listener)) {
                // Without multi-user callback support only the newest listener is kept, because
                // earlier ones are dropped before the add.
                if(!PosServiceManager.getDefault().isSupportMultiUsersCallback())
                    mListeners.clear();

                mListeners.add(listener);

                // The binder listener is registered again whenever the list goes from empty to one
                // entry. In single-user mode that happens for every new listener, because the
                // clear leaves exactly one.
                if (mListeners.size() == 1) {
                    try {
                        getService().registerListener(mCardListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 删除之前注册的监听
     *
     * @param listener 监听
     */
    public void unregisterListener(EventListener listener) {
        if (PosCardManager.DEBUG) PosLog.d(TAG, "unregisterListener listener= " + listener);

        synchronized (mListeners) {
             // Only the local list changes. The binder listener stays registered with the service,
             // and events that arrive when the list is empty reach nobody. Removing null or an
             // unknown listener does nothing.
             mListeners.remove(listener);
        }
    }

    /**
     * 卡操作参数，参考{@link PosParameters}
     */
    public class Parameters extends PosParameters {
        ///< IC模块传输事务超时设置
        public static final String KEY_ICCCARD_APDU_TIMEOUT = "icccard-apdu-timeout";
        ///< Indicate the behavour to handle T=0 return code "0x61". '1' Enable auto GET_RESPONSE; '0' Disable auto GET_RESPONSE *
        public static final String KEY_ICCCARD_GET_RESPONSE = "icccard-get-response";
        ///< 是否优化寻卡操作
        public static final String KEY_PICCCARD_DETECT_OPTIMIZATION = "picccard-detect-optimization";

        /**
         * 设置 APDU 传输超时时间
         * @param timeout 超时时间
         */
        public void IccCardSetApduTimeout(int timeout) {
            set(KEY_ICCCARD_APDU_TIMEOUT, timeout);
        }

        /**
         * 获取 APDU 传输超时时间
         *
         * @return 超时值
         */
        public int IccCardGetApduTimeout() {
            return getInt(KEY_ICCCARD_APDU_TIMEOUT);
        }

        /**
         * 设置GET RESPONSE
         * @param val 1 启用GET RESPONSE 0 关闭GET RESPONSE
         */
        public void IccCardSetGetResponse(int val){
            set(KEY_ICCCARD_GET_RESPONSE,val);
        }

        /**
         * 获取GET RESPONSE
         * @return 1 GET RESPONSE开启 否则关闭
         */
        public int IccCardGetGetResponse(){
            return getInt(KEY_ICCCARD_GET_RESPONSE);
        }

        /**
         * 是否优化寻卡操作
         * @param val 是否启用寻卡操作优化
         */
        public void PiccCardSetDetectOptimization(boolean val) {
            set(KEY_PICCCARD_DETECT_OPTIMIZATION, val);
        }

        /**
         * 获取寻卡操作优化
         * @return 寻卡操作优化信息
         */
        public boolean PiccCardGetDetectOptimization() {
            return getBoolean(KEY_PICCCARD_DETECT_OPTIMIZATION);
        }
    }

    /**
     * All three methods run on the mEventHandler looper thread, called one listener after another
     * in registration order.
     */
    public interface EventListener {
        /**
         * 当读卡器与某一设备通讯时接收事件通知
         *
         * @param manager PosCardManager对象
         * @param category 卡类别
         * @param extra 额外数据
         */
        void onInfo(PosCardManager manager, int category, int extra);

        /**
         * 当读卡器与某一设备通讯时接收错误通知
         * <br> POSCARD_ERROR_DETECT_TIMEOUT 探测超时
         * <br> POSCARD_ERROR_DETECT_ERROR 探测错误
         *
         * @param manager PosCardManager对象
         * @param category 卡类别
         * @param extra 额外错误代码
         */
        void onError(PosCardManager manager, int category, int extra);

        /**
         * 当探测到卡时接收通知
         * <br> 有效分类为:POSCARD_READER_CATEGORY_ICC, POSCARD_READER_CATEGORY_PICC or POSCARD_READER_CATEGORY_MAG.
         *
         * @param manager PosCardManager对象
         * @param category 卡类别
         */
        void onCardDetected(PosCardManager manager,int category);
    }

    /**
     * Listener callbacks run while holding mListeners. A slow listener therefore delays
     * registerListener and unregisterListener calls made from other threads.
     */
    private class EventHandler extends Handler {
        private PosCardManager mCardManager;

        public EventHandler(PosCardManager c, Looper looper) {
            super(looper);
            // This manager is passed as the first argument of every EventListener call.
            mCardManager = c;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CARD_MSG_ONINFO:
                    synchronized (mListeners) {
                        // Iterating a copy lets a listener register or unregister from inside its
                        // callback without a ConcurrentModificationException. The monitor is
                        // reentrant for this thread, so those calls do not block.
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            // Each listener is guarded separately, so one listener that throws
                            // does not stop delivery to the rest.
                            try {
                                if (PosCardManager.DEBUG) PosLog.d(TAG, "onInfolistener= " + listener);
                                listener.onInfo(mCardManager,msg.arg1,msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onInfo failed", e);
                            }
                        }
                    }
                    break;
                case CARD_MSG_ONERROR:
                    synchronized (mListeners) {
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (PosCardManager.DEBUG) PosLog.d(TAG, "onError listener= " + listener);
                                listener.onError(mCardManager,msg.arg1,msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onError failed", e);
                            }
                        }
                    }
                    break;
                case CARD_MSG_DETECTED:
                    synchronized (mListeners) {
                        for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
                            try {
                                if (PosCardManager.DEBUG) PosLog.d(TAG, "onCardDetected listener= " + listener);
                                // Detected events carry only the category; arg2 is always 0 for
                                // this message.
                                listener.onCardDetected(mCardManager,msg.arg1);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onCardDetected failed", e);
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
     * Service callbacks arrive on binder threads. Each one is posted to mEventHandler so that
     * EventListener methods run on its looper thread instead.
     */
    private class CardListener extends IPosCardListener.Stub {
        public void onInfo(int category,int extra) {
            // mEventHandler is null only when no looper was found at construction, and the event
            // is then dropped.
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(CARD_MSG_ONINFO, category, extra));
            }
        }

        public void onError(int category,int errorCode) {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(CARD_MSG_ONERROR, category, errorCode));
            }
        }

        public void onCardDetected(int category) {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(CARD_MSG_DETECTED, category, 0));
            }
        }
    }
}
