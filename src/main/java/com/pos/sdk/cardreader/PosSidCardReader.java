/*
 * Wraps a remote SID card-reader service in a local object that tracks only whether the device is
 * open. Calls go in order: open, then detect, reader info, command transmission, removeCard and
 * parameter get/set, then close. Each of these returns -1 or null locally when the device is not
 * open, open refuses when it is already open, and a RemoteException is printed and reported the
 * same way. Reader settings travel as a flattened string. The nested Parameters class stores named
 * integer and boolean values, which setParameters flattens and getParameters rebuilds with
 * unflatten.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosParameters;

/**
 * SID 读卡机接口，封装对 SID 读卡服务的调用。
 */
public class PosSidCardReader {

    private static final String TAG = "PosSidCardReader";

    /**
     * Null when the binder was null, since the AIDL asInterface then returns null; each public
     * method throws NullPointerException in that case.
     */
    private IPosSidCardReaderImpl mCardReader;
    // 设备是否已打开
    private boolean mDeviceOpened;
    /**
     * Binder passed to both open and close, the same object each time.
     */
    private IBinder mCb;

    /**
     * Starts closed and, unlike the PSAM reader, keeps no slot state.
     */
    protected PosSidCardReader(IBinder binder) {
        mCardReader = IPosSidCardReaderImpl.Stub.asInterface(binder);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    /**
     * 打开SID读卡设备
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int open() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // A second open is refused with -1 before the service is contacted.
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;

        try {
            ret = mCardReader.open(mCb);
            // Only a result of 0 marks the device open; a RemoteException leaves the flag
            // unchanged and returns -1.
            mDeviceOpened = (ret == 0 ? true : false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 检测 SID 卡是否存在
     *
     * @return int -- 返回值：探测结果，0-- 存在，其它值-- 不存在
     */
    public int detect() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // Without a successful open() this returns -1 locally; the same check guards every call
        // below.
        if (!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }

        try {
            // 0 means a card is present; a -1 from a closed device or a RemoteException looks the
            // same as an absent card.
            return mCardReader.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 获取SID卡的读卡器信息
     *
     * @return PosCardReaderInfo -- 读卡器信息。如果失败，则返回null
     */
    public PosCardReaderInfo getCardReaderInfo() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
            return null;
        }

        // A closed device and a RemoteException both give null.
        try {
            return mCardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 发送协议命令
     *
     * @param reqBuf [IN] -- 输入指令
     * @param rspBuf [OUT] -- 返回读取到的应答内容
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int transmitCmd(byte[] reqBuf, PosByteArray rspBuf) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitCmd:: device is not opened!");
            return -1;
        }

        try {
            // reqBuf is passed as is and rspBuf receives the response; the service's status code
            // is returned unchanged.
            return mCardReader.transmitCmd(reqBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 发送原始命令
     *
     * @param inBuf [IN] -- 输入原始指令
     * @param rspBuf [OUT] -- 返回读取到的应答内容
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int transmitRawCmd(byte[] inBuf, PosByteArray rspBuf) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            // Sent through a separate remote method from transmitCmd, with the same open check and
            // the same -1 on RemoteException.
            return mCardReader.transmitRawCmd(inBuf, rspBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 将卡片拿离 SID 卡读卡天线后，重置相关状态，以便继续后续读卡工作。
     * 模式与通道均使用 -1。
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int removeCard() {
        // Both arguments default to -1, so removeCard() equals removeCard(-1, -1).
        return removeCard(-1, -1);
    }

    /**
     * 将卡片拿离 SID 卡读卡天线后，重置相关状态，以便继续后续读卡工作（通道使用 -1）
     *
     * @param mode [IN]  -- 模式
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int removeCard(int mode) {
        // Channel defaults to -1, so removeCard(2) is sent as removeCard(2, -1).
        return removeCard(mode, -1);
    }

    /**
     * 将卡片拿离 SID 卡读卡天线后，重置相关状态，以便继续后续读卡工作
     *
     * @param mode [IN]  -- 模式
     * @param channel [IN] -- 通道
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int removeCard(int mode, int channel) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "removeCard:: device is not opened!");
            return -1;
        }

        try {
            // mode and channel are forwarded without local checks, -1 included.
            return mCardReader.removeCard(mode, channel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 关闭SID读卡设备
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int close() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // Closing a device that is not open returns -1.
        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        int ret = -1;

        try {
            ret = mCardReader.close(mCb);
            // Only 0 clears the open flag; a nonzero result keeps the device marked open so close
            // can be retried.
            mDeviceOpened = (ret == 0 ? false : true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 设置SID 读卡器参数
     *
     * @param params [IN] -- 参数内容，使用 {@link Parameters} 构建
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int setParameters(Parameters params) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "setParameters:: device is not opened!");
            return -1;
        }

        try {
            // params must not be null: flatten() is called on it, and only RemoteException is
            // caught here.
            return mCardReader.setParameters(params.flatten());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 获取SID读卡器参数
     *
     * @return Parameters -- 返回SID 读卡机配置信息，若失败，则返回null
     */
    public Parameters getParameters() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "getParameters:: device is not opened!");
            return null;
        }

        try {
            // A new Parameters is filled by unflattening the string the service returns; a
            // RemoteException gives null instead.
            Parameters param = new Parameters();
            String flattenStr = mCardReader.getParameters();
            param.unflatten(flattenStr);
            return param;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /** SID读卡器参数配置类 */
    public static class Parameters extends PosParameters {
        /** 数据帧模式序号 */
        public final static String KEY_TYPE = "sid-type";
        /** 设备读/写通信波特率序号 */
        public final static String KEY_READER_RATE = "sid-reader-rate";
        /** 卡片读/写通信波特率序号 */
        public final static String KEY_CARD_RATE = "sid-card-rate";
        /** 表示卡片的帧模式等相关配置序号 */
        public final static String KEY_FRAME_MODE = "sid-frame-mode";
        /** 帧等待时间序号 */
        public final static String KEY_FRAME_WAIT_TIME = "sid-frame-wait-time";
        /** 帧防护时间序号 */
        public final static String KEY_FRAME_GUARD_TIME = "sid-frame-guard-time";
        /** 帧大小序号 */
        public final static String KEY_FRAME_SIZE = "sid-frame-size";
        /** CRC 校验位使能序号 */
        public final static String KEY_CRC_ENABLE = "sid-crc-enable";

        /**
         * 设置数据帧模式序号
         * @param type [IN] -- 数据帧模式序号
         */
        public void setType(int type) {
            set(KEY_TYPE, type);
        }

        /** 获取数据帧模式序号 */
        public int getType() {
            // Each getter reads the value stored under its key through PosParameters, whether it
            // was set locally or restored by unflatten in getParameters.
            return getInt(KEY_TYPE);
        }

        /**
         * 设置设备读/写通信波特率序号
         * @param rate [IN] -- 设备读/写通信波特率序号
         */
        public void setReaderRate(int rate) {
            set(KEY_READER_RATE, rate);
        }

        /** 获取设备读/写通信波特率序号 */
        public int getReaderRate() {
            return getInt(KEY_READER_RATE);
        }

        /**
         * 设置卡片读/写通信波特率序号
         * @param rate [IN] -- 卡片读/写通信波特率序号
         */
        public void setCardRate(int rate) {
            set(KEY_CARD_RATE, rate);
        }

        /** 获取卡片读/写通信波特率序号 */
        public int getCardRate() {
            return getInt(KEY_CARD_RATE);
        }

        /**
         * 设置表示卡片的帧模式等相关配置序号
         * @param mode [IN] -- 表示卡片的帧模式等相关配置序号
         */
        public void setFrameMode(int mode) {
            set(KEY_FRAME_MODE, mode);
        }

        /** 获取表示卡片的帧模式等相关配置序号 */
        public int getFrameMode() {
            return getInt(KEY_FRAME_MODE);
        }

        /**
         * 设置帧等待时间序号
         * @param fwt [IN] -- 帧等待时间序号
         */
        public void setFrameWaitTime(int fwt) {
            set(KEY_FRAME_WAIT_TIME, fwt);
        }

        /** 获取帧等待时间序号 */
        public int getFrameWaitTime() {
            // No setter or getter in this class checks the range of its value; any int is stored
            // and sent as given.
            return getInt(KEY_FRAME_WAIT_TIME);
        }

        /**
         * 设置帧防护时间序号
         * @param fgt [IN] -- 帧防护时间序号
         */
        public void setFrameGuardTime(int fgt) {
            set(KEY_FRAME_GUARD_TIME, fgt);
        }

        /** 获取帧防护时间序号 */
        public int getFrameGuardTime() {
            return getInt(KEY_FRAME_GUARD_TIME);
        }

        /**
         * 设置帧大小序号
         * @param size [IN] -- 帧大小序号
         */
        public void setFrameSize(int size) {
            set(KEY_FRAME_SIZE, size);
        }

        /** 获取帧大小序号 */
        public int getFrameSize() {
            return getInt(KEY_FRAME_SIZE);
        }

        /**
         * 设置CRC 校验位使能序号
         * @param enable [IN] -- CRC 校验位使能标识
         */
        public void setCrcEnable(boolean enable) {
            set(KEY_CRC_ENABLE, enable);
        }

        /** 获取CRC 校验位使能序号 */
        public boolean getCrcEnable() {
            // CRC enable is the only boolean setting; it is stored and read with the boolean
            // accessors rather than as an int.
            return getBoolean(KEY_CRC_ENABLE);
        }
    }

}
