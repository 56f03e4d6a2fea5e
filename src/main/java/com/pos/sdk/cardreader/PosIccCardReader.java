package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;

/**
 * This class provides the methods to access ICC card.
 */
public class PosIccCardReader {

	private static final String TAG = "PosIccCardReader";
	private IPosIccCardReaderImpl mCardReader;
	//record the state of device opened or closed
	private boolean mDeviceOpened;
	private IBinder mCb;

	protected PosIccCardReader(IBinder service) {
		// The generated Stub.asInterface returns null for a null binder, and every device call
		// then throws NullPointerException.
		mCardReader = IPosIccCardReaderImpl.Stub.asInterface(service);
		mDeviceOpened = false;
		// One token per instance, passed to both open and close, so the service gets the same
		// object for both calls.
		mCb = new Binder();
	}

	/**
	 * 打开IC卡设备
	 * 
	 * @return 0 - 成功 -1 - 失败
	 */
	public int open() {
		// Only the reader index byte 0 is sent, with no baudrate or voltage tag.
		return open(new byte[] { 0 });
	}

	/**
	 * Open the ICC reader with the specified baudrate value.
	 * 
	 * @param baudrate
	 *            The baudrate to be set.
	 * @return 0 - success. -1 - fail.
	 */
	public int open(int baudrate) {
		// This check runs before the null service check, so a bad code returns -1 even when no
		// service is bound, and nothing is sent.
		if (!isValidBaudrate(baudrate)) {
			PosLog.e(TAG, "open:: invalid parameters: baudrate= " + baudrate);
			return -1;
		}
		// Tag 0x41 carries the baudrate code as one byte. The accepted codes 17 to 19 fit, so 18
		// becomes 0x12.
		byte[] baudrate_tlv = PosTlv.constructTlvObject(0x41,
				(byte) (baudrate & 0xff));
		// The layout is the reader index byte, then the TLV. Baudrate 18 gives {0, TLV(0x41,
		// 0x12)}.
		byte[] paramBuf = new byte[1 + baudrate_tlv.length];
		paramBuf[0] = 0;
		System.arraycopy(baudrate_tlv, 0, paramBuf, 1, baudrate_tlv.length);
		return open(paramBuf);
	}
	
	/**
	 * Open the ICC reader with the specified baudrate value and power voltage value.
	 * @param baudrate The baudrate to be set. 
	 * @param voltage The power voltage to be set.
	 * @return 
	 * 	0 - success.
	 * 	-1 - fail.
	 */
	public int open(int baudrate, int voltage) {
		if (!isValidBaudrate(baudrate) || !isValidPowerVol(voltage)) {
			PosLog.e(TAG, "open:: invalid parameters: baudrate= " + baudrate + ", voltage= " + voltage);
			return -1;
		}
		byte[] baudrate_tlv = PosTlv.constructTlvObject(0x41,
				(byte) (baudrate & 0xff));
		byte[] voltage_tlv = PosTlv.constructTlvObject(0x42,
				(byte) (voltage & 0xff));
		// The baudrate TLV comes first and the voltage TLV directly after it, at offset 1 +
		// baudrate_tlv.length. The arraycopy offsets must keep this order.
		byte[] paramBuf = new byte[1 + baudrate_tlv.length + voltage_tlv.length];
		paramBuf[0] = 0;
		System.arraycopy(baudrate_tlv, 0, paramBuf, 1, baudrate_tlv.length);
		System.arraycopy(voltage_tlv, 0, paramBuf, 1 + baudrate_tlv.length, voltage_tlv.length);
		return open(paramBuf);
	}
	
	/**
	 * Open the ICC reader with the specified power voltage value.
	 * @param voltage The power voltage to be set.
	 * @return 
	 * 	0 - success.
	 * 	-1 - fail.
	 */
	public int openWithPowerVol(int voltage) {
		if (!isValidPowerVol(voltage)) {
			PosLog.e(TAG, "openWithPowerVol:: invalid parameters: voltage= " + voltage);
			return -1;
		}
		// Tag 0x42 carries the voltage code 0, 1 or 2 as one byte.
		byte[] voltage_tlv = PosTlv.constructTlvObject(0x42,
				(byte) (voltage & 0xff));
		byte[] paramBuf = new byte[1 + voltage_tlv.length];
		paramBuf[0] = 0;
		System.arraycopy(voltage_tlv, 0, paramBuf, 1, voltage_tlv.length);
		return open(paramBuf);
	}

	/**
	 * 打开IC卡设备
	 * 
	 * @param paramBuf
	 *            A byte array of the parameters which contains the tag value(s)
	 *            of the ICC reader parameter(s) to be set. The first byte in
	 *            the parameter buffer is the index for which ICC reader to be
	 *            opened, and the tag values of the parameter(s) which
	 *            will be set are started from the 2nd byte. If only the IC card
	 *            socket needs be set, set this parameter to be new byte[] = {0}
	 * @return 0 - 成功 -1 - 失败
	 */
	public int open(byte[] paramBuf) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		// A second open while the flag is set fails here without reaching the service. Call close
		// first.
		if (mDeviceOpened) {
			PosLog.e(TAG, "open:: device is already opened!");
			return -1;
		}
		int result = -1;
		try {
			// The flag turns on only for a result of exactly 0. Any other result leaves it off. A
			// RemoteException also leaves it off and returns -1.
			result = mCardReader.open(paramBuf, mCb);
			mDeviceOpened = (0 == result) ? true : false;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Detect if IC card is inserted to the reader.
	 * 
	 * @return the detection result of the reader, or -1 if the device is not
	 *         opened or the call fails.
	 */
	public int detect() {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		// Every call below needs a successful open. The -1 returned here is the same value
		// returned on a RemoteException.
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
	 * Reset the card.
	 * 
	 * @return 0 - success -1 - fail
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
	 * Get the IC card reader information.
	 * 
	 * @return The CardReaderInfo object.
	 */
	public PosCardReaderInfo getCardReaderInfo() {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
			// Null means either the device is not opened or the remote call failed.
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
	 * Set the timeout value of waiting APDU response message after Transmit
	 * APDU.
	 * 
	 * @param timeout
	 *            the timeout value in milliseconds
	 */
	public void setTransmitApduTimeout(long timeout) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "setTransmitApduTimeout:: device is not opened!");
			// While the device is closed, the timeout is dropped with only a log line.
			return;
		}
		try {
			mCardReader.setTransmitApduTimeout(timeout);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set the type of {@link #transmitApdu(byte[], PosByteArray, PosByteArray) transmitApdu} to
	 * get the GET_RESPONSE return code.
	 * 
	 * @param type the response type to be used.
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
			mCardReader.setTransmitApduGetRspType(type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Transmit the APDU command message.
	 * 
	 * @param inBuf
	 *            An input byte array which contains the APDU command message to
	 *            be transmitted to ICC card.
	 * @param rspBuf
	 *            An object of PosByteArray class which will be used to return
	 *            the response bytes(other than the last 2 SW bytes) received
	 *            from the ICC card.
	 * @param swBuf
	 *            An object of PosByteArray class which will be used to return
	 *            the last 2 bytes (SW bytes) received from the ICC card.
	 * 
	 * @return 0 - success; -1 if the device is not opened or the call fails;
	 *         other values are error codes of the reader.
	 * @see PosByteArray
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
			return mCardReader.transmitApdu(inBuf, rspBuf, swBuf);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Close the ICC reader.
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
			// The flag stays set when close fails or throws, so close can be retried and the other
			// calls keep working.
			mDeviceOpened = (0 == result) ? false : true;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Set the baudrate for communication with IC Card.
	 * 
	 * @param baudrate
	 *            the baudrate value to be set.
	 * @return 0 - success. -1 - fail.
	 */
	public int setBaudrate(int baudrate) {
		// Unlike open(int), this changes a reader that is already open, through setParameters. It
		// returns -1 while the reader is closed.
		if (!isValidBaudrate(baudrate)) {
			PosLog.e(TAG, "setBaudrate:: invalid parameters: voltage= " + baudrate);
			return -1;
		}
		byte[] baudrate_tlv = PosTlv.constructTlvObject(0x41,
				(byte) (baudrate & 0xff));
		byte[] paramBuf = new byte[1 + baudrate_tlv.length];
		paramBuf[0] = 0;
		System.arraycopy(baudrate_tlv, 0, paramBuf, 1, baudrate_tlv.length);
		return setParameters(paramBuf);
	}

	/**
	 * Set the power voltage for the IC Card.
	 * 
	 * @param vol
	 *            The power voltage to be set.
	 * @return 0 - success. -1 - fail.
	 */
	public int setPowerVol(int vol) {
		if (!isValidPowerVol(vol)) {
			PosLog.e(TAG, "setPowerVol:: invalid parameters: voltage= " + vol);
			return -1;
		}
		byte[] vol_tlv = PosTlv.constructTlvObject(0x42, (byte) (vol & 0xff));
		byte[] paramBuf = new byte[1 + vol_tlv.length];
		paramBuf[0] = 0;
		System.arraycopy(vol_tlv, 0, paramBuf, 1, vol_tlv.length);
		return setParameters(paramBuf);
	}

	/**
	 * Set the parameter for the ICC reader.
	 * 
	 * @param paramBuf
	 *            A byte array parameter buffer which contains the tag value(s)
	 *            of the ICC reader parameter(s) to be set. The first byte in
	 *            the parameter buffer is the index for which ICC reader to be
	 *            set, and the tag values of the parameter(s) which will be set
	 *            are started from the 2nd byte.
	 * @return 0 - success. -1 - fail.
	 */
	public int setParameters(byte[] paramBuf) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "setParameters:: device is not opened!");
			return -1;
		}
		try {
			return mCardReader.setParameters(paramBuf);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	// accepted baudrate codes
	private static boolean isValidBaudrate(int baudrate) {
		// Only these three codes are accepted. They are sent as the value of tag 0x41.
		switch (baudrate) {
		case 17:
		case 18:
		case 19:
			return true;
		default:
			return false;
		}
	}

	// accepted power voltage codes
	private static boolean isValidPowerVol(int powerVol) {
		// Only these three codes are accepted. They are sent as the value of tag 0x42.
		switch (powerVol) {
		case 0:
		case 1:
		case 2:
			return true;
		default:
			return false;
		}
	}
	
}
