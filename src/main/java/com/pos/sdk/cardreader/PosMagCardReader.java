package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;

/**
 * This class provides the methods to access the Magnetic card.
 */
public class PosMagCardReader {

	/**
	 * Trace Index: Trace 0
	 */
	public static final int CARDREADER_TRACE_INDEX_0 = 0;
	/**
	 * Trace Index: Trace 1
	 */
	public static final int CARDREADER_TRACE_INDEX_1 = 1;
	/**
	 * Trace Index: Trace 2
	 */
	public static final int CARDREADER_TRACE_INDEX_2 = 2;
	/**
	 * Trace Index: Trace 3
	 */
	public static final int CARDREADER_TRACE_INDEX_3 = 3;

	/**
	 * Card Data Type: plain text.
	 */
	public static final int CARDREADER_DATA_TYPE_PLAIN = 1;
	/**
	 * Card Data Type: encrypt.
	 */
	public static final int CARDREADER_DATA_TYPE_ENCRYPT = 2;

	private static final String TAG = "PosMagCardReader";
	private IPosMagCardReaderImpl mCardReader;

	private boolean mDeviceOpened;	
	private IBinder mCb;

	protected PosMagCardReader(IBinder service) {
		mCardReader = IPosMagCardReaderImpl.Stub.asInterface(service);
		mDeviceOpened = false;
		// One token per instance, passed to both open and close.
		mCb = new Binder();
	}

	/**
	 * 打开磁卡设备.
	 * 
	 * @return 0 - 成功 -1 - 失败
	 */
	public int open() {
		// Plain data needs no key, so the key index and mode are sent as -1.
		return open(CARDREADER_DATA_TYPE_PLAIN, -1, -1);
	}

	/**
	 * 打开磁卡设备, 需数据加密
	 * 
	 * @param ttk_idx
	 *            密钥编号
	 * @param mode
	 *            密钥模式
	 * @return 0 - 成功 -1 - 失败
	 */
	public int open(int ttk_idx, int mode) {
		// Always requests encrypted data with the given key index and mode.
		return open(CARDREADER_DATA_TYPE_ENCRYPT, ttk_idx, mode);
	}

	/**
	 * 打开磁卡设备,选择是否加密
	 * 
	 * @param dataType
	 *            数据类型，是否加密，1：不需要加密，2 需要加密
	 * @param ttk_idx
	 *            密钥编号
	 * @param mode
	 *            密钥模式
	 * @return 0 - 成功 -1 - 失败
	 */
	public int open(int dataType, int ttk_idx, int mode) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		// While the flag is set, open fails without reaching the service. Call close first.
		if(mDeviceOpened) {
			PosLog.e(TAG, "open:: device is already opened!");
			return -1;
		}
		int result = -1;
		try {
			// dataType, ttk_idx and mode go to the service unchecked. The flag turns on only for a
			// result of exactly 0. A RemoteException returns -1 and leaves the flag off.
			result = mCardReader.open(dataType, ttk_idx, mode, mCb);
			mDeviceOpened = (0 == result) ? true : false;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Detect the card state of the reader.
	 * 
	 * @return the detection result of the reader, or -1 if the device is not
	 *         opened or the call fails.
	 */
	public int detect() {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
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
	 * Get the card reader information.
	 * 
	 * @return The CardReaderInfo object.
	 */
	public PosCardReaderInfo getCardReaderInfo() {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		// Null means either the device is not opened or the remote call failed.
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
	 * Get the byte array of cardholder account data from specified Track data.
	 * 
	 * @param trace_index
	 *            The specified Track index. Can be either CARDREADER_TRACE_INDEX_0 or
	 *            CARDREADER_TRACE_INDEX_1 or CARDREADER_TRACE_INDEX_2 or
	 *            CARDREADER_TRACE_INDEX_3.
	 * @return A byte array of cardholder account data.
	 */
	public byte[] getTraceData(int trace_index) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "getTraceData:: device is not opened!");
			return null;
		}
		try {
			// trace_index is passed unchecked. Null is returned both when the reader is closed and
			// when the remote call fails.
			return mCardReader.getTraceData(trace_index);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Close the MAG reader.
	 * 
	 * @return 0 - success. -1 - fail.
	 */
	public int close() {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "close:: device is not opened!");
			return -1;
		}
		int result = -1;
		try {
			result = mCardReader.close(mCb);
			// The flag stays set when close fails or throws, so close can be retried.
			mDeviceOpened = (0 == result) ? false : true;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}
	

}
