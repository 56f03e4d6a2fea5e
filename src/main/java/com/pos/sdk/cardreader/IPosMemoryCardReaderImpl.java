/*
 * Defines a Binder IPC contract for a memory card reader, made of an interface of card operations,
 * a Stub that a service extends to receive calls, and a Proxy that a client gets from asInterface
 * to send them. Each Proxy method writes the interface token and its arguments into a parcel in a
 * fixed order, transacts with a numeric code, and reads back an exception marker and an int
 * result. For open, read, pac and transmitRawCmd, the reply then carries a presence flag followed
 * by a PosByteArray. Stub.onTransact reads the same fields in the same order, calls the
 * implementation and writes the reply in the layout the Proxy expects, so both sides must change
 * together.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/**
 * Operations a memory card reader service offers across processes; most return an int status
 * produced by the implementation, and the PosByteArray parameters are output holders filled from
 * the reply.
 */
public interface IPosMemoryCardReaderImpl extends IInterface 
{
	abstract int getSupportCardType() throws RemoteException;
	abstract boolean isSupportCardType(int posCardType) throws RemoteException;
	/**
	 * The cb binder is passed through unchanged to the implementation, and rspBytes receives
	 * whatever bytes the implementation puts into its own PosByteArray.
	 */
	abstract int open(int posCardType, PosByteArray rspBytes, IBinder cb) throws RemoteException;
	abstract int close(IBinder cb) throws RemoteException;
	
	abstract int read(int cardType, int zone, int address, int len, int opFlag,
			int specFlag, PosByteArray data) throws RemoteException;

	abstract int write(int cardType, int zone, int address, int opFlag,
			int specFlag, byte[] data) throws RemoteException;
	
	abstract int verify(int cardType, int zone, int opFlag,
			int specFlag, byte[] pin) throws RemoteException;

	abstract int update(int cardType, int zone, int opFlag,
			int specFlag, byte[] newkey) throws RemoteException;


	/**
	 * Same argument layout as verify and update except that no input bytes are sent; the
	 * implementation's output comes back in data.
	 */
	abstract int pac(int type, int zone, int opFlag, int specFlag, PosByteArray data) throws RemoteException;
	abstract int status() throws RemoteException;
	/**
	 * Sends caller-built bytes as one opaque array and returns the reply bytes in outputBytes,
	 * with no card type or zone fields.
	 */
	abstract int transmitRawCmd(byte[] inputBytes, PosByteArray outputBytes) throws RemoteException;
	/**
	 * Server-side base: a service subclasses it and implements the interface methods, and Binder
	 * delivers incoming calls to onTransact.
	 */
	abstract static class Stub extends Binder implements IPosMemoryCardReaderImpl
	{
		/**
		 * Written first into every request by the Proxy and checked by the Stub, and also the key
		 * under which the Stub registers itself for same-process lookup.
		 */
		private static final String DESCRIPTOR = "IPosMemoryCardReaderImpl";
		
		/**
		 * These codes identify each call on the wire; the Proxy sends them as literal numbers 1 to
		 * 11, which must stay equal to these constants.
		 */
		private static final int TRANSACTION_getSupportCardType = 1;
		private static final int TRANSACTION_isSupportCardType = 2;
		private static final int TRANSACTION_open = 3;
		private static final int TRANSACTION_close = 4;
		private static final int TRANSACTION_read = 5;
		private static final int TRANSACTION_write = 6;
		private static final int TRANSACTION_verify = 7;
		private static final int TRANSACTION_update = 8;
		private static final int TRANSACTION_pac = 9;
		private static final int TRANSACTION_status = 10;
		private static final int TRANSACTION_transmitRawCmd = 11;
		
		/**
		 * Returns null for a null binder, the object itself when the binder lives in this process
		 * (so calls skip parceling), and otherwise a Proxy that marshals every call.
		 */
		public static IPosMemoryCardReaderImpl asInterface(IBinder binder)
		{
			if (binder == null)
			{
				return null;
			}
			
			IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
			
			if ((localInterface != null) && ((localInterface instanceof IPosMemoryCardReaderImpl)))
			{
				return (IPosMemoryCardReaderImpl)localInterface;
			}
			
			return new IPosMemoryCardReaderImpl.Stub.Proxy(binder);
		}
		
		public Stub()
		{
			// Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
			// finds it for in-process callers.
			attachInterface(this, DESCRIPTOR);
		}
		
		public IBinder asBinder()
		{
			return this;
		}

		/**
		 * Reads the arguments in exactly the order the matching Proxy method wrote them, calls the
		 * implementation, then writes the no-exception marker, the int result and any output
		 * bytes.
		 */
		public boolean onTransact(int code, Parcel parcelIn, Parcel parcelOut, int flags) throws RemoteException
		{
			int intResult;
			IBinder cb;
			byte[] reqBuf;

			switch (code)
			{
				// Answers the standard descriptor query without checking the token, since that
				// query does not carry one.
				case INTERFACE_TRANSACTION:
				{
					parcelOut.writeString(DESCRIPTOR);
					return true;
				}
				case Stub.TRANSACTION_getSupportCardType:
				{
					// Rejects a request whose leading token is not DESCRIPTOR before any argument
					// is read.
					parcelIn.enforceInterface(DESCRIPTOR);
					intResult = getSupportCardType();
					parcelOut.writeNoException();
					parcelOut.writeInt(intResult);
					return true;
				}
				case Stub.TRANSACTION_isSupportCardType:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					// intResult is reused here to hold the incoming card type argument, not a
					// result.
					intResult = parcelIn.readInt();
					boolean result = isSupportCardType(intResult);
					parcelOut.writeNoException();
					// The boolean goes out as 1 or 0, and the Proxy treats only the value 1 as
					// true.
					parcelOut.writeInt((result ? 1 : 0));
					return true;
				}
				case Stub.TRANSACTION_open:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					intResult = parcelIn.readInt();
					cb = parcelIn.readStrongBinder();
					// A fresh holder is passed to the implementation, so the bytes returned are
					// only those the implementation writes into it.
					PosByteArray rspBytes = new PosByteArray();
					int result = open(intResult, rspBytes, cb);
					parcelOut.writeNoException();
					parcelOut.writeInt(result);
					// The presence flag is always 1 here, so the Proxy always goes on to read the
					// PosByteArray that follows; the flag and the array must stay in this order.
					parcelOut.writeInt(1);
					rspBytes.writeToParcel(parcelOut, 1);
					return true;
				}
				case Stub.TRANSACTION_close:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					cb = parcelIn.readStrongBinder();
					intResult = close(cb);
					parcelOut.writeNoException();
					parcelOut.writeInt(intResult);
					return true;
				}
				case Stub.TRANSACTION_read:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					// Reads the six ints in the order card type, zone, address, len, opFlag,
					// specFlag; for example a Proxy call read(2, 0, 16, 8, 0, 0) arrives with
					// intResult 2, zone 0, address 16 and len 8.
					intResult = parcelIn.readInt();
					int zone = parcelIn.readInt();
					int address = parcelIn.readInt();
					int len = parcelIn.readInt();
					int opFlag = parcelIn.readInt();
					int specFlag = parcelIn.readInt();
					PosByteArray rspBytes = new PosByteArray();
					int result = read(intResult, zone, address, len, opFlag, specFlag, rspBytes);
					parcelOut.writeNoException();
					parcelOut.writeInt(result);
					parcelOut.writeInt(1);
					rspBytes.writeToParcel(parcelOut, 1);
					return true;
				}
				case Stub.TRANSACTION_write:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					intResult = parcelIn.readInt();
					int zone = parcelIn.readInt();
					int address = parcelIn.readInt();
					int opFlag = parcelIn.readInt();
					int specFlag = parcelIn.readInt();
					// createByteArray yields null when the sender wrote a null array, so write may
					// receive null data.
					reqBuf = parcelIn.createByteArray();
					int result = write(intResult, zone, address, opFlag,
							specFlag, reqBuf);
					parcelOut.writeNoException();
					parcelOut.writeInt(result);
					return true;
				}
				case Stub.TRANSACTION_verify:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					intResult = parcelIn.readInt();
					int zone = parcelIn.readInt();
					int opFlag = parcelIn.readInt();
					int specFlag = parcelIn.readInt();
					// The PIN bytes follow the four ints; a null PIN from the Proxy arrives as
					// null.
					reqBuf = parcelIn.createByteArray();
					int result = verify(intResult, zone, opFlag, specFlag, reqBuf);
					parcelOut.writeNoException();
					parcelOut.writeInt(result);
					return true;
				}
				case Stub.TRANSACTION_update:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					intResult = parcelIn.readInt();
					int zone = parcelIn.readInt();
					int opFlag = parcelIn.readInt();
					int specFlag = parcelIn.readInt();
					// New key bytes are read after the four ints, matching the order used by
					// Proxy.update.
					reqBuf = parcelIn.createByteArray();
					int result = update(intResult, zone, opFlag, specFlag, reqBuf);
					parcelOut.writeNoException();
					parcelOut.writeInt(result);
					return true;
				}
				case Stub.TRANSACTION_pac:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					intResult = parcelIn.readInt();
					int zone = parcelIn.readInt();
					int opFlag = parcelIn.readInt();
					int specFlag = parcelIn.readInt();
					PosByteArray rspBytes = new PosByteArray();
					// Unlike write, verify and update, pac sends no input bytes and instead
					// returns bytes in the same flag-then-array form as read.
					int result = pac(intResult, zone, opFlag, specFlag, rspBytes);
					parcelOut.writeNoException();
					parcelOut.writeInt(result);
					parcelOut.writeInt(1);
					rspBytes.writeToParcel(parcelOut, 1);
					
					return true;
				}
				case Stub.TRANSACTION_status:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					intResult = status();
					parcelOut.writeNoException();
					parcelOut.writeInt(intResult);
					return true;
				}
				case Stub.TRANSACTION_transmitRawCmd:
				{
					parcelIn.enforceInterface(DESCRIPTOR);
					// The raw command is the only argument, so the request is just the token
					// followed by one byte array.
					reqBuf = parcelIn.createByteArray();
					PosByteArray outputBytes = new PosByteArray();
					int result = transmitRawCmd(reqBuf, outputBytes);
					parcelOut.writeNoException();
					parcelOut.writeInt(result);
					parcelOut.writeInt(1);
					outputBytes.writeToParcel(parcelOut, 1);
					return true;
				}
			}

			// Codes not handled above fall through to Binder's default handling.
			return super.onTransact(code, parcelIn, parcelOut, flags);
		}
		
		private static class Proxy implements IPosMemoryCardReaderImpl
		{
			/**
			 * The remote binder every call is sent through; asBinder returns it so callers can
			 * reach the underlying connection.
			 */
			private final IBinder mRemote;
			
			Proxy(IBinder remote)
			{
				mRemote = remote;
			}

			public IBinder asBinder()
			{
				return mRemote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}
			
			public int getSupportCardType() throws RemoteException
			{
				// Both parcels are recycled in the finally block, so they go back to the pool even
				// when transact or readException throws.
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				// The -1 default is overwritten by the reply's int whenever transact and
				// readException complete without throwing.
				int result = -1;

				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getSupportCardType, 
							parcelIn, parcelOut, 0);
					// Rethrows an exception the service side wrote into the reply; otherwise it
					// consumes the no-exception marker so the next readInt gets the result.
					parcelOut.readException();
					result = parcelOut.readInt();
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				
				return result;
			}

			public boolean isSupportCardType(int cardType) throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				boolean result = false;
				
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeInt(cardType);
					mRemote.transact(Stub.TRANSACTION_isSupportCardType, parcelIn, parcelOut, 0);
					parcelOut.readException();
					// Any value other than exactly 1 becomes false.
					result = (parcelOut.readInt() == 1);
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}

				return result;
			}

			public int open(int cardType, PosByteArray rspBytes, IBinder cb) throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeInt(cardType);
					parcelIn.writeStrongBinder(cb);
					// The literal 3 must equal TRANSACTION_open, since the Stub switches on that
					// constant.
					this.mRemote.transact(3, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
					// The flag is read before the null check because of operand order, so it is
					// always consumed; passing a null rspBytes simply leaves the returned bytes
					// unread.
					if (parcelOut.readInt() != 0 && rspBytes != null)
					{
						rspBytes.readFromParcel(parcelOut);
					}
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;
			}

			public int close(IBinder cb) throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeStrongBinder(cb);
					// Sends the same kind of callback binder that open took; the Stub passes it to
					// close unchanged.
					this.mRemote.transact(4, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;
			}

			public int read(int cardType, int zone, int address, int len, int opFlag,
					int specFlag, PosByteArray rspBytes) throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeInt(cardType);
					parcelIn.writeInt(zone);
					parcelIn.writeInt(address);
					parcelIn.writeInt(len);
					parcelIn.writeInt(opFlag);
					parcelIn.writeInt(specFlag);
					// A successful reply here is laid out as the no-exception marker, the result
					// int, the flag 1 and then the PosByteArray contents.
					this.mRemote.transact(5, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
					if (parcelOut.readInt() != 0 && rspBytes != null)
					{
						rspBytes.readFromParcel(parcelOut);
					}
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;
			}
			
			public int write(int cardType, int zone, int address, int opFlag, int specFlag,
					byte[] reqBuf) throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeInt(cardType);
					parcelIn.writeInt(zone);
					parcelIn.writeInt(address);
					parcelIn.writeInt(opFlag);
					parcelIn.writeInt(specFlag);
					// A null reqBuf is written as a null array and reaches the Stub's write as
					// null.
					parcelIn.writeByteArray(reqBuf);
					this.mRemote.transact(6, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;
			}

			public int verify(int cardType, int zone, int opFlag, int specFlag, byte[] reqBuf)
					throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeInt(cardType);
					parcelIn.writeInt(zone);
					parcelIn.writeInt(opFlag);
					parcelIn.writeInt(specFlag);
					// The PIN bytes are written last, after the four ints, matching the Stub's
					// read order for verify.
					parcelIn.writeByteArray(reqBuf);
					this.mRemote.transact(7, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;
			}
			
			public int update(int cardType, int zone, int opFlag, int specFlag, byte[] reqBuf)
					throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeInt(cardType);
					parcelIn.writeInt(zone);
					parcelIn.writeInt(opFlag);
					parcelIn.writeInt(specFlag);
					// Same wire layout as verify; only the transaction code 8 tells the two calls
					// apart on the Stub side.
					parcelIn.writeByteArray(reqBuf);
					this.mRemote.transact(8, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;
			}

			public int pac(int cardType, int zone, int opFlag, int specFlag, PosByteArray rspBytes)
					throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeInt(cardType);
					parcelIn.writeInt(zone);
					parcelIn.writeInt(opFlag);
					parcelIn.writeInt(specFlag);
					this.mRemote.transact(9, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
					// As with read, the output bytes are copied into rspBytes only when the flag
					// is nonzero and a holder was supplied.
					if (parcelOut.readInt() != 0 && rspBytes != null)
					{
						rspBytes.readFromParcel(parcelOut);
					}
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;	
			}
			
			public int status() throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					// The request carries only the interface token, and the reply only the status
					// int.
					this.mRemote.transact(10, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;	
			}
			
			public int transmitRawCmd(byte[] inputBytes, PosByteArray outputBytes) throws RemoteException
			{
				Parcel parcelIn = Parcel.obtain();
				Parcel parcelOut = Parcel.obtain();
				int result = -1;
				try
				{
					parcelIn.writeInterfaceToken(DESCRIPTOR);
					parcelIn.writeByteArray(inputBytes);
					// The literal 11 must equal TRANSACTION_transmitRawCmd on the Stub side.
					this.mRemote.transact(11, parcelIn, parcelOut, 0);
					parcelOut.readException();
					result = parcelOut.readInt();
					// outputBytes is filled from the reply only when the caller passed a non-null
					// holder; otherwise the reply bytes are discarded.
					if (parcelOut.readInt() != 0 && outputBytes != null)
					{
						outputBytes.readFromParcel(parcelOut);
					}
				}
				finally
				{
					parcelOut.recycle();
					parcelIn.recycle();
				}
				return result;
			}
		}
	}
}
