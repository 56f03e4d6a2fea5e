/*
 * Wraps a remote PSAM card-reader service in a local object that tracks whether the device is open
 * and which slot is current. Open variants that take baudrate, voltage or wait-time arguments
 * encode them as TLV items under tags 0x41, 0x42 and 0x43. When more than one is given, the items
 * are concatenated, and every variant ends in open(int, byte[]); the switchSlot, setBaudrate and
 * setPowerVol variants end in switchSlot(int, byte[]) the same way. Calls go in order: open, then
 * card operations and settings, then close. Card operations return -1 or null locally when the
 * device is not open, and open refuses when it already is.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;

/**
 * PSAM 读卡机接口，封装对 PSAM 读卡服务的调用。
 */
public class PosPsamCardReader {

    private static final String TAG = "PosPsamCardReader";

    /** 默认的SAM卡槽 */
    public static final int DEFAULT_SLOT = 1;

    /**
     * Proxy obtained from the binder through the AIDL Stub; asInterface gives null for a null
     * binder, which is why each public call that reaches the service first throws
     * NullPointerException when this is null.
     */
    private IPosPsamCardReaderImpl mCardReader;
    // 设备是否已打开
    private boolean mDeviceOpened;
    /**
     * One Binder created per reader and handed to both open and close, so the service sees the
     * same object on both calls.
     */
    private IBinder mCb;
    /**
     * Slot used by open() and by setBaudrate/setPowerVol; it changes only after a successful open
     * or switchSlot, and goes back to DEFAULT_SLOT after a successful close.
     */
    private int mSlot;

    protected PosPsamCardReader(IBinder binder) {
        mCardReader = IPosPsamCardReaderImpl.Stub.asInterface(binder);
        mDeviceOpened = false;
        mCb = new Binder();
        mSlot = DEFAULT_SLOT;
    }

    /**
     * 获取所有支持的卡槽数(SAM卡槽)
     *
     * @return int -- 返回值：卡槽数量，失败返回-1
     */
    public int getNumberOfSlots() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // Works without open(): the slot count is queried directly, and a RemoteException is
        // printed and reported as -1.
        try {
            return mCardReader.getNumberOfSlots();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 打开SAM读卡设备（使用当前卡槽号，初始为默认卡槽）。
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int open() {
        // Opens on mSlot, which is DEFAULT_SLOT until a successful open or switchSlot changes it
        // and again after a successful close; the null parameter buffer is passed through
        // unchanged.
        return open(mSlot, (byte[])null);
    }

    /**
     * 打开SAM读卡设备（使用指定卡槽号）
     *
     * @param slot [IN] -- 卡槽号
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int open(int slot) {
        return open(slot, (byte[])null);
    }

    /**
     * 打开SAM读卡设备（指定卡槽号、指定通信波特率）
     *
     * @param slot [IN] -- 卡槽号
     * @param baudrate [IN] -- 用于配置SAM卡通信波特率。
     * <pre>
     *          0x11：波特率为9600bps
     *          0x12：波特率为19200bps
     *          0x13：波特率为38400bps
     * </pre>
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int open(int slot, int baudrate) {
        // Baudrate must be one of the codes 0x11, 0x12 or 0x13, not a bit rate: open(1, 9600)
        // returns -1 here before the service is contacted.
        if (!isValidBaudrate(baudrate)) {
            PosLog.e(TAG, "open:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }

        // 0x41: 波特率参数标签
        byte[] paramBuf = PosTlv.constructTlvObject(0x41,
                (byte)(baudrate & 0xFF));
        // Only the low byte of baudrate is sent, e.g. 0x12 becomes the single value byte 0x12
        // under tag 0x41; the already-open check happens afterwards in open(int, byte[]).
        return open(slot, paramBuf);
    }

    /**
     * 打开SAM读卡设备（指定卡槽号、指定通信波特率及卡片电压）
     *
     * @param slot [IN] -- 卡槽号
     * @param baudrate [IN] -- 用于配置SAM卡通信波特率。
     * <pre>
     *          0x11：波特率为9600bps
     *          0x12：波特率为19200bps
     *          0x13：波特率为38400bps
     * </pre>
     * @param voltage [IN] -- 给卡片上电时的电压值，取值如下：
     * <pre>
     *          0x00：供电电压为3.3V
     *          0x01：供电电压为2.5V
     *          0x02：供电电压为1.8V
     * </pre>
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int open(int slot, int baudrate, int voltage) {
        // Both codes are checked before anything is built, so one bad value rejects the whole
        // call, e.g. baudrate 0x11 with voltage 0x03 returns -1.
        if (!isValidBaudrate(baudrate) || !isValidPowerVol(voltage)) {
            PosLog.e(TAG, "open:: invalid parameters: baudrate= "
                    + baudrate
                    + ", voltage= "
                    + voltage
                    );
            return -1;
        }

        byte[] baudrateBuf =
                PosTlv.constructTlvObject(0x41,
                        (byte)(baudrate & 0xFF));
        // 0x42: 供电电压参数标签
        byte[] voltageBuf =
                PosTlv.constructTlvObject(0x42,
                        (byte)(voltage & 0xFF));
        // The two TLV items are laid end to end, baudrate first, so paramBuf.length is the sum of
        // both item lengths and both settings reach the service in one buffer.
        byte[] paramBuf = new byte[baudrateBuf.length + voltageBuf.length];
        System.arraycopy(baudrateBuf, 0, paramBuf, 0, baudrateBuf.length);
        System.arraycopy(voltageBuf, 0, paramBuf, baudrateBuf.length, voltageBuf.length);
        return open(slot, paramBuf);
    }

    /**
     * 打开SAM读卡设备（指定卡槽号、指定卡片电压）
     *
     * @param slot [IN] -- 卡槽号
     * @param voltage [IN] -- 给卡片上电时的电压值，取值如下：
     * <pre>
     *          0x00：供电电压为3.3V
     *          0x01：供电电压为2.5V
     *          0x02：供电电压为1.8V
     * </pre>
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int openWithPowerVol(int slot, int voltage) {
        if (!isValidPowerVol(voltage)) {
            PosLog.e(TAG, "openWithPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        // Only the voltage item is sent; no baudrate item is included.
        byte[] paramBuf =
                PosTlv.constructTlvObject(0x42,
                        (byte)(voltage & 0xFF));
        return open(slot, paramBuf);
    }

    /**
     * 打开SAM读卡设备（指定卡槽号、指定超时等待时间扩展系数）
     *
     * @param slot [IN] -- 卡槽号
     * @param wtx [IN] -- 超时等待时间扩展系数，仅使用低8位
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int openWithWTX(int slot, int wtx) {
        // 0x43: 超时等待时间扩展系数参数标签
        byte[] paramBuf = PosTlv.constructTlvObject(0x43,
                (byte)(wtx & 0xFF));
        // wtx has no range check: any int is accepted and cut to its low byte, so 0x1FF is sent as
        // 0xFF and 0x100 as 0x00.
        return open(slot, paramBuf);
    }

    /**
     * 打开SAM读卡设备（指定卡槽号、其他可扩展参数）
     *
     * @param slot [IN] -- 卡槽号
     * @param paramBuf [IN] -- 可扩展参数。TLV格式，可使用
     *                 PosTlv.constructTlvObject 构造指定参数内容。
     *                 传入null表示使用默认值。

     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int open(int slot, byte[] paramBuf) {
        // Every open overload ends here, so this is the only place that checks for a double open
        // and the only place that sets the open flag.
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // A second open while already open is refused with -1 without contacting the service;
        // close() must come first.
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;

        try {
            ret = mCardReader.open(slot, paramBuf, mCb);
            // Only a return of exactly 0 marks the device open; any other code leaves it closed,
            // and a failed open keeps mSlot at its previous value.
            mDeviceOpened = (ret == 0 ? true : false);
            if (mDeviceOpened) {
                mSlot = slot;
            }
        } catch (RemoteException e) {
            // On RemoteException the flag is left unchanged and ret stays -1.
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 检测SAM卡是否存在
     *
     * @return int -- 返回值：探测结果，0-- 存在，其它值-- 不存在
     */
    public int detect() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // Without a successful open() this returns -1 without contacting the service; the same
        // open check guards each card operation below.
        if (!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * SAM卡复位，并获得复位应答
     *
     * @return int -- 返回值：复位之后的状态。如：0-SDK_OK，复位成功；-1-SDK_ERR，复位失败
     */
    public int reset() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "reset:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 获取SAM卡的读卡器信息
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

        try {
            // A closed device and a RemoteException both give null, so callers must null-check the
            // result.
            return mCardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 设置 transmitApdu 时获取 SAM 应答数据的超时时间
     *
     * @param timeoutMs [IN] -- 超时时间(单位:ms)
     */
    public void setTransmitApduTimeout(long timeoutMs) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // These two setters return nothing, so a closed device or a RemoteException shows only in
        // the log or the stack trace.
        if (!mDeviceOpened) {
            PosLog.e(TAG, "setTransmitApduTimeout:: device is not opened!");
            return;
        }

        try {
            // timeoutMs is forwarded without a range check; zero or negative values reach the
            // service as given.
            mCardReader.setTransmitApduTimeout(timeoutMs);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 transmitApdu 时获取 SAM 应答数据的方式
     *
     * @param type [IN] -- 获取方式
     */
    public void setTransmitApduGetRspType(int type) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "setTransmitApduGetRspType:: device is not opened!");
            return;
        }

        try {
            // type is forwarded without any local check.
            mCardReader.setTransmitApduGetRspType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送APDU到SAM卡
     *
     * @param inBuf [IN] -- APDU请求指令
     * @param rspBuf [OUT] -- 返回APDU应答数据
     * @param swBuf [OUT] -- 返回卡的状态字
     *
     * @return int -- 0--成功，非0--操作失败
     */
    public int transmitApdu(byte[] inBuf, PosByteArray rspBuf, PosByteArray swBuf) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }

        try {
            // rspBuf and swBuf are outputs for the remote call; a -1 result can also come from a
            // closed device or a RemoteException, which the return code alone cannot tell apart.
            return mCardReader.transmitApdu(inBuf, rspBuf, swBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 下电，释放SAM读卡设备
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int close() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // close() on a device that is not open returns -1, so a repeated close is reported as a
        // failure.
        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        int ret = -1;

        try {
            ret = mCardReader.close(mCb);
            // Only 0 marks the device closed; a nonzero result keeps it open so close can be
            // called again, and on success the slot returns to DEFAULT_SLOT for the next open().
            mDeviceOpened = (ret == 0 ? false : true);
            if (!mDeviceOpened) {
                mSlot = DEFAULT_SLOT;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * SAM卡座切换（指定新的卡槽号、指定新的通信波特率)
     *
     * @param slot [IN] -- 卡槽号
     * @param baudrate [IN] -- 用于配置SAM卡通信波特率。
     * <pre>
     *          0x11：波特率为9600bps
     *          0x12：波特率为19200bps
     *          0x13：波特率为38400bps
     * </pre>
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int switchSlot(int slot, int baudrate) {
        // Validation runs before the open check in switchSlot(int, byte[]), so an invalid baudrate
        // returns -1 even on a closed device.
        if (!isValidBaudrate(baudrate)) {
            PosLog.e(TAG, "switchSlot:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }

        byte[] paramBuf = PosTlv.constructTlvObject(0x41,
                (byte)(baudrate & 0xFF));

        return switchSlot(slot, paramBuf);
    }

    /**
     * SAM卡座切换（指定新的卡槽号、指定新的通信波特率及卡片电压）
     *
     * @param slot [IN] -- 卡槽号
     * @param baudrate [IN] -- 用于配置SAM卡通信波特率。
     * <pre>
     *          0x11：波特率为9600bps
     *          0x12：波特率为19200bps
     *          0x13：波特率为38400bps
     * </pre>
     * @param voltage [IN] -- 给卡片上电时的电压值，取值如下：
     * <pre>
     *          0x00：供电电压为3.3V
     *          0x01：供电电压为2.5V
     *          0x02：供电电压为1.8V
     * </pre>
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int switchSlot(int slot, int baudrate, int voltage) {
        if (!isValidBaudrate(baudrate) || !isValidPowerVol(voltage)) {
            PosLog.e(TAG, "switchSlot:: invalid parameters "
                    + "baudrate= "
                    + baudrate
                    + ", voltage= "
                    + voltage
                    );
            return -1;
        }

        byte[] baudrateBuf =
                PosTlv.constructTlvObject(0x41,
                        (byte)(baudrate & 0xFF));
        byte[] voltageBuf =
                PosTlv.constructTlvObject(0x42,
                        (byte)(voltage & 0xFF));
        // Same concatenation as the three-argument open: the baudrate item followed by the voltage
        // item.
        byte[] paramBuf = new byte[baudrateBuf.length + voltageBuf.length];
        System.arraycopy(baudrateBuf, 0, paramBuf, 0, baudrateBuf.length);
        System.arraycopy(voltageBuf, 0, paramBuf, baudrateBuf.length, voltageBuf.length);

        return switchSlot(slot, paramBuf);
    }

    /**
     * SAM卡座切换（指定新的卡槽号、指定新的卡片电压）
     *
     * @param slot [IN] -- 卡槽号
     * @param voltage [IN] -- 给卡片上电时的电压值，取值如下：
     * <pre>
     *          0x00：供电电压为3.3V
     *          0x01：供电电压为2.5V
     *          0x02：供电电压为1.8V
     * </pre>
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int switchSlotWithPowerVol(int slot, int voltage) {
        if (!isValidPowerVol(voltage)) {
            PosLog.e(TAG, "switchSlotWithPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        byte[] paramBuf =
                PosTlv.constructTlvObject(0x42,
                        (byte)(voltage & 0xFF));
        return switchSlot(slot, paramBuf);
    }

    /**
     * SAM卡座切换（指定新的卡槽号、指定新的其他可扩展参数）
     * <br><br>
     * <b>切换成功后，读卡器将指向新设定的卡槽号。</b>
     *
     * @param slot [IN] -- 卡槽号
     * @param paramBuf [IN] -- 可扩展参数。TLV格式，可使用
     *                 PosTlv.constructTlvObject 构造指定参数内容。
     *
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int switchSlot(int slot, byte[] paramBuf) {
        // All switchSlot overloads and setBaudrate/setPowerVol end here; the device must already
        // be open, because the switch goes through the open session instead of calling open again.
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "switchSlot:: device is not opened!");
            return -1;
        }

        int ret = -1;

        try {
            ret = mCardReader.switchSlot(slot, paramBuf);
            // mSlot follows the service only on a 0 result; after a failed switch the reader still
            // points at the old slot, and the open flag is not touched either way.
            if (ret == 0) {
                mSlot = slot;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 设置SAM卡的通信波特率
     *
     * @param baudrate [IN] -- 波特率值，该值必须在此范围内：
     * <pre>
     *          0x11：波特率为9600bps
     *          0x12：波特率为19200bps
     *          0x13：波特率为38400bps
     * </pre>
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int setBaudrate(int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            PosLog.e(TAG, "setBaudrate:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }

        byte[] paramBuf = PosTlv.constructTlvObject(0x41,
                (byte)(baudrate & 0xFF));

        // The baudrate is changed by switching to the current slot with only a baudrate item, so
        // this needs an open device and leaves mSlot as it was.
        return switchSlot(mSlot, paramBuf);
    }

    /**
     * 设置SAM卡的电源电压
     *
     * @param voltage [IN] -- 电源电压，该值必须在此范围：
     * <pre>
     *          0x00：供电电压为3.3V
     *          0x01：供电电压为2.5V
     *          0x02：供电电压为1.8V
     * </pre>
     * @return int -- 返回值：本次操作错误码。如：0-SDK_OK，成功；-1-SDK_ERR，失败
     */
    public int setPowerVol(int voltage) {
        if (!isValidPowerVol(voltage)) {
            PosLog.e(TAG, "setPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        byte[] paramBuf =
                PosTlv.constructTlvObject(0x42,
                        (byte)(voltage & 0xFF));

        // Voltage uses the same approach: a switchSlot to mSlot carrying only the 0x42 item.
        return switchSlot(mSlot, paramBuf);
    }

    /**
     * Accepts only the three baudrate codes 0x11, 0x12 and 0x13; any other value, including 0,
     * returns false.
     */
    private static boolean isValidBaudrate(int baudrate) {
        switch (baudrate) {
        case 0x11:
        case 0x12:
        case 0x13:
            return true;
        default:
            break;
        }

        return false;
    }

    /**
     * Accepts only the voltage codes 0x00, 0x01 and 0x02; e.g. 3 or -1 returns false.
     */
    private static boolean isValidPowerVol(int voltage) {
        switch (voltage) {
        case 0x00:
        case 0x01:
        case 0x02:
            return true;
        default:
            break;
        }

        return false;
    }
}
