/*
 * Forwards vicinity-card commands to a remote reader interface obtained from a binder, with a
 * local opened flag guarding every command. open must return 0 before any other command is sent,
 * and close clears the flag only when it also returns 0. inventory stores the mode it was given in
 * mMode, and every overload without a mode argument reuses that stored value, so calling inventory
 * first sets the mode for the commands after it. Each command returns the remote result code, or
 * -1 when the device is not open or the remote call throws RemoteException. A null remote
 * interface makes every public method throw NullPointerException.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;

public class PosViccCardReader {
	private static final String TAG = "PosViccCardReader";
	/**
	 * Set true only when open returns 0 and false only when close returns 0; every command except
	 * open refuses to run while it is false.
	 */
	private boolean mDeviceOpened;
	/**
	 * Null when the constructor got a null binder, because AIDL asInterface returns null for it;
	 * that case surfaces as the NullPointerException thrown at the top of each method.
	 */
	private IPosViccCardReaderImpl mCardReader;
	/**
	 * The same Binder object is passed to both open and close, so both calls carry one token for
	 * this wrapper instance.
	 */
	private IBinder mCb;
	/**
	 * Last mode passed to inventory; it stays 0 until inventory runs, so a mode-less overload
	 * called before any inventory sends mode 0 to the reader.
	 */
	private int mMode;
	
	/**
	 * Mode that the two short inventory overloads pass when the caller gives no mode.
	 */
	public static final int MODE_ISO15693 = 5;

	/**
	 * Only wraps the binder in a proxy; the reader is not opened here, so open must be called
	 * before any command.
	 */
	protected PosViccCardReader(IBinder mCardReaderBinder) {
		mCardReader = IPosViccCardReaderImpl.Stub.asInterface(mCardReaderBinder);
		mDeviceOpened = false;
		mCb = new Binder();
	}

	/**
	 * A second open on an already opened wrapper returns -1 without contacting the remote side.
	 */
	public int open() {
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (mDeviceOpened) {
			PosLog.e(TAG, "open:: device is already opened!");
			return ret;
		}
		try {
			ret = mCardReader.open(mCb);
			// Any non-zero result leaves the flag false; for example a result of 3 is returned as
			// 3 and later commands still fail with -1.
			mDeviceOpened = (ret == 0);
			return ret;
		} catch (RemoteException e) {
			// The exception is logged and swallowed, so the caller gets -1 and the flag keeps its
			// previous value.
			e.printStackTrace();
		}
		return ret;
	}
	
	public int inventory(PosByteArray uid) {
		// Passes -1 as afi and mode 5; unlike other mode-less overloads it does not reuse mMode.
		return inventory(PosViccCardReader.MODE_ISO15693, -1, uid);
	}
	
	public int inventory(final int afi, PosByteArray uid) {
		return inventory(PosViccCardReader.MODE_ISO15693, afi, uid);
	}
	
	/**
	 * The uid buffer is handed to the remote call as is; whatever it holds afterwards comes from
	 * that call.
	 */
	public int inventory(final int mode, final int afi, PosByteArray uid) {
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "inventory:: device is not opened!");
			return ret;
		}
		try {
			// Stored before the remote call, so the mode is kept even when the call fails or
			// throws; for example inventory(uid) sets mMode to 5, and a later readBlock(3, buf)
			// then sends mode 5.
			mMode = mode;
			ret = mCardReader.inventory(mode, afi, uid);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int quiet(byte[] uid){
		// Uses the mode from the last inventory call, not a fixed default.
		return quiet(mMode, uid);
	}
	
	public int quiet(final int mode, byte[] uid){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "quiet:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.quiet(mode, uid);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int readBlock(int blkAddr, PosByteArray respBuf){
		// Mode-less readBlock overloads fill in mMode, a null uid when none is given and false for
		// statusReq when it is omitted.
		return readBlock(mMode,null, blkAddr, false, respBuf);
	}
	
	public int readBlock(byte[] uid, int blkAddr, PosByteArray respBuf){
		return readBlock(mMode, uid, blkAddr, false, respBuf);
	}
	
	public int readBlock(int blkAddr, boolean statusReq, PosByteArray respBuf){
		return readBlock(mMode,null, blkAddr, statusReq, respBuf);
	}
	
	public int readBlock(byte[] uid, int blkAddr, boolean statusReq, PosByteArray respBuf){
		return readBlock(mMode, uid, blkAddr, statusReq, respBuf);
	}
	
	/**
	 * Checks for null and the opened flag, then forwards every argument unchanged; blkAddr is not
	 * range-checked here.
	 */
	public int readBlock(final int mode, byte[] uid, int blkAddr, boolean statusReq, PosByteArray respBuf){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "readBlock:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.readBlock(mode, uid, blkAddr, statusReq, respBuf);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int writeBlock(int blkAddr, byte[] writeBuf){
		// Writes with the stored mode and a null uid; writeBuf is forwarded without a length
		// check.
		return writeBlock(mMode,null, blkAddr, writeBuf);
	}
	
	public int writeBlock(byte[] uid, int blkAddr, byte[] writeBuf){
		return writeBlock(mMode,uid, blkAddr, writeBuf);
	}
	
	public int writeBlock(final int mode, byte[] uid, int blkAddr, byte[] writeBuf){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "writeBlock:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.writeBlock(mode, uid, blkAddr, writeBuf);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int lockBlock(int blkAddr){
		// Lock overloads reuse mMode and default uid to null, like the read and write overloads.
		return lockBlock(mMode,null,blkAddr);
	}
	
	public int lockBlock(byte[] uid, int blkAddr){
		return lockBlock(mMode,uid,blkAddr);
	}
	
	public int lockBlock(final int mode, byte[] uid, int blkAddr){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "lockBlock:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.lockBlock(mode, uid, blkAddr);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int readMultiBlock(int blkAddr, int numOfBlock, PosByteArray respBuf){
		// numOfBlock and blkAddr are forwarded as given, with no range or overflow check in this
		// class.
		return readMultiBlock(mMode,null,blkAddr,numOfBlock,false,respBuf);
	}
	
	public int readMultiBlock(int blkAddr, int numOfBlock, boolean statusReq, PosByteArray respBuf){
		return readMultiBlock(mMode,null,blkAddr,numOfBlock,statusReq,respBuf);
	}
	
	public int readMultiBlock(byte[] uid, int blkAddr, int numOfBlock, boolean statusReq, PosByteArray respBuf){
		return readMultiBlock(mMode,uid,blkAddr,numOfBlock,statusReq,respBuf);
	}
	
	/**
	 * Same guard order as the other commands: the null check throws first, then a closed device
	 * returns -1 before any remote call.
	 */
	public int readMultiBlock(final int mode, byte[] uid, int blkAddr, int numOfBlock, boolean statusReq, PosByteArray respBuf){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "readMultiBlock:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.readMultiBlock(mode, uid, blkAddr, numOfBlock, statusReq, respBuf);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int writeMultiBlock(int blkAddr, int numOfBlock, byte[] writeBuf){
		// Defaults to mMode and a null uid; writeBuf length is not compared with numOfBlock here.
		return writeMultiBlock(mMode, null, blkAddr, numOfBlock, writeBuf);
	}
	
	public int writeMultiBlock(byte[] uid, int blkAddr, int numOfBlock, byte[] writeBuf){
		return writeMultiBlock(mMode,uid,blkAddr,numOfBlock,writeBuf);
	}
	
	public int writeMultiBlock(final int mode, byte[] uid, int blkAddr, int numOfBlock, byte[] writeBuf){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "writeMultiBlock:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.writeMultiBlock(mode, uid, blkAddr, numOfBlock, writeBuf);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int select(byte[] uid){
		// The uid is required here; no overload supplies a null default.
		return select(mMode,uid);
	}
	
	public int select(final int mode, byte[] uid){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "select:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.select(mode, uid);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int reset(){
		// With no uid, null is forwarded together with the stored mode.
		return reset(mMode,null);
	}
	
	public int reset(byte[] uid){
		return reset(mMode,uid);
	}
	
	public int reset(final int mode, byte[] uid){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "reset:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.reset(mode, uid);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int writeAFI(final int afi){
		// afi is passed as an int with no range check before forwarding.
		return writeAFI(mMode,null,afi);
	}
	
	public int writeAFI(byte[] uid, final int afi){
		return writeAFI(mMode,uid,afi);
	}
	
	public int writeAFI(final int mode, byte[] uid, final int afi){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "writeAFI:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.writeAFI(mode, uid, afi);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int lockAFI(){
		// Defaults to mMode and a null uid.
		return lockAFI(mMode,null);
	}
	
	public int lockAFI(byte[] uid){
		return lockAFI(mMode,uid);
	}
	
	public int lockAFI(final int mode, byte[] uid){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "lockAFI:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.lockAFI(mode, uid);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public int writeDSFID(int dsfid){
		// dsfid is forwarded unchanged with the stored mode and a null uid.
		return writeDSFID(mMode,null,dsfid);
	}
	
	public int writeDSFID(byte[] uid, int dsfid){
		return writeDSFID(mMode,uid,dsfid);
	}
	
	public int writeDSFID(int mode, byte[] uid, int dsfid){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "writeDSFID:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.writeDSFID(mode, uid, dsfid);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int lockDSFID(){
		// Defaults to mMode and a null uid.
		return lockDSFID(mMode,null);
	}
	
	public int lockDSFID(byte[] uid){
		return lockDSFID(mMode,uid);
	}
	
	public int lockDSFID(final int mode, byte[] uid){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "lockDSFID:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.lockDSFID(mode, uid);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public int getSystemInfo(PosByteArray respBuf){
		// respBuf is handed to the remote call; its contents afterwards come from that call.
		return getSystemInfo(mMode,null, respBuf);
	}
	
	public int getSystemInfo(byte[] uid, PosByteArray respBuf){
		return getSystemInfo(mMode,uid, respBuf);
	}
	
	public int getSystemInfo(final int mode, byte[] uid, PosByteArray respBuf){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "getSystemInfo:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.getSystemInfo(mode, uid, respBuf);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Uses mMode and a null uid; blkAddr and numOfBlock are passed through unchecked.
	 */
	public int getMultiBlockSecurityStatus(int blkAddr, int numOfBlock, PosByteArray respBuf){
		return getMultiBlockSecurityStatus(mMode,null,blkAddr,numOfBlock,respBuf);
	}
	
	public int getMultiBlockSecurityStatus(byte[] uid, int blkAddr, int numOfBlock, PosByteArray respBuf){
		return getMultiBlockSecurityStatus(mMode, uid, blkAddr, numOfBlock, respBuf);
	}
	
	public int getMultiBlockSecurityStatus(final int mode, byte[] uid, int blkAddr, int numOfBlock, PosByteArray respBuf){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "getMultiBlockSecurityStatus:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.getMultiBlockSecurityStatus(mode, uid, blkAddr, numOfBlock, respBuf);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * cmdBuf is sent unchanged under the stored mode; unlike the other commands there is no uid
	 * argument.
	 */
	public int transmitRawCmd(byte[] cmdBuf, PosByteArray respBuf){
		return transmitRawCmd(mMode,cmdBuf,respBuf);
	}
	
	public int transmitRawCmd(final int mode, byte[] cmdBuf, PosByteArray respBuf){
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.transmitRawCmd(mode, cmdBuf, respBuf);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Closing a wrapper that is not open returns -1 without a remote call; the same mCb token used
	 * by open is passed back.
	 */
	public int close() {
		int ret = -1;
		if (mCardReader == null) {
			throw new NullPointerException("mCardReader is null!!");
		}
		if (!mDeviceOpened) {
			PosLog.e(TAG, "close:: device is not opened!");
			return ret;
		}
		try {
			ret = mCardReader.close(mCb);
			// the device stays open only if closing failed
			mDeviceOpened = (ret != 0);
			return ret;
		} catch (RemoteException e) {
			// On RemoteException the flag stays true, so close can be called again.
			e.printStackTrace();
		}
		return ret;
	}

}
