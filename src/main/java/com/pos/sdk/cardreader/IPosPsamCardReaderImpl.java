/*
 * Carries PSAM card reader calls across an Android Binder boundary, between a client and the
 * process that serves the reader. A caller gets an implementation from Stub.asInterface. In the
 * same process that is the Stub subclass itself. Otherwise it is a Proxy that writes the interface
 * token and arguments into a Parcel, sends them under a fixed transaction code and reads the
 * reply. Stub.onTransact does the reverse on the service side: it sends each code to the matching
 * abstract method and writes results back in the order the Proxy reads them, so both sides must
 * agree on the descriptor, the code numbering and every reply's field order.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/** @brief PSAM 카드 리더 바인더 인터페이스 */
public interface IPosPsamCardReaderImpl extends IInterface {
    int getNumberOfSlots() throws RemoteException;
    /**
     * The Proxy writes slot, paramBuf and callback in that order, and onTransact reads them back
     * in the same order; the int result passes through from the service unchanged.
     */
    int open(int slot, byte[] paramBuf, IBinder callback) throws RemoteException;
    int detect() throws RemoteException;
    int reset() throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    void setTransmitApduTimeout(long timeoutMs) throws RemoteException;
    void setTransmitApduGetRspType(int type) throws RemoteException;
    /**
     * rspBuf and swBuf are out-parameters only: the Proxy sends just inBuf, the service fills
     * fresh PosByteArray objects, and the reply contents are then read into the caller's
     * instances.
     */
    int transmitApdu(byte[] inBuf, PosByteArray rspBuf, PosByteArray swBuf) throws RemoteException;
    int close(IBinder callback) throws RemoteException;
    /**
     * Sends the same slot and paramBuf layout as open, but no callback binder.
     */
    int switchSlot(int slot, byte[] paramBuf) throws RemoteException;

    abstract class Stub extends Binder implements IPosPsamCardReaderImpl {
        /**
         * Every Proxy call writes this string as its interface token, and onTransact checks it
         * with enforceInterface, which throws on a mismatch; queryLocalInterface also uses it as
         * the lookup key.
         */
        private static final String DESCRIPTOR = "IPosPsamCardReaderImpl";

        /**
         * The codes start at FIRST_CALL_TRANSACTION and rise by one per method, so with
         * FIRST_CALL_TRANSACTION equal to 1, transmitApdu is code 8. The Proxy and onTransact
         * share these constants, so a peer with different numbering would run the wrong method.
         */
        private static final int TRANSACTION_getNumberOfSlots = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_detect = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_getCardReaderInfo = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_setTransmitApduTimeout = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_setTransmitApduGetRspType = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_transmitApdu = (IBinder.FIRST_CALL_TRANSACTION+7);
        private static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION+8);
        private static final int TRANSACTION_switchSlot = (IBinder.FIRST_CALL_TRANSACTION+9);

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is how
         * asInterface hands in-process callers the object directly instead of wrapping it.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, or the local object when it is registered under
         * DESCRIPTOR and implements this interface; otherwise it builds a new Proxy on each call.
         */
        public static IPosPsamCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosPsamCardReaderImpl)) {
                return (IPosPsamCardReaderImpl) local;
            }

            // Reached for a binder from another process, or for a local object of some other type
            // registered under the same descriptor.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the service side for each incoming call. Each case checks the token, reads
         * arguments in the order the Proxy wrote them, calls the implementation, and then writes
         * writeNoException followed by any results. Returning true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This is the Binder-level descriptor query; it reads no token and replies with
                // DESCRIPTOR only.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_getNumberOfSlots: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getNumberOfSlots();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // createByteArray returns null when the Proxy wrote a null paramBuf, so open
                    // can receive null here.
                    byte[] _arg1 = data.createByteArray();
                    IBinder _arg2 = data.readStrongBinder();
                    int _result = this.open(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_detect: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.detect();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.reset();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getCardReaderInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    PosCardReaderInfo _result = this.getCardReaderInfo();
                    reply.writeNoException();
                    // The reply is a presence flag of 1 followed by the object, or a 0 alone. The
                    // Proxy reads the flag first and returns null for 0, so a null result survives
                    // the round trip.
                    if (_result != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_setTransmitApduTimeout: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    this.setTransmitApduTimeout(_arg0);
                    // Void methods still write the no-exception header, because the Proxy always
                    // calls readException on the reply.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setTransmitApduGetRspType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setTransmitApduGetRspType(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_transmitApdu: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    // Empty buffers are created here because nothing is sent for rspBuf or swBuf;
                    // the implementation fills them before they are written back.
                    PosByteArray _arg1 = new PosByteArray();
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.transmitApdu(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Each out buffer is preceded by a flag of 1 to match the Proxy's readInt
                    // checks. The reply order is result, then rspBuf flag and data, then swBuf
                    // flag and data.
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0 = data.readStrongBinder();
                    int _result = this.close(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_switchSlot: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.switchSlot(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side, used when the service is in another process. Each method obtains two
         * Parcels and calls transact with flags 0, which waits for the reply. Both Parcels are
         * recycled in finally, so they go back to the pool even when transact or readException
         * throws.
         */
        private static class Proxy implements IPosPsamCardReaderImpl {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int getNumberOfSlots() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNumberOfSlots, _data, _reply, 0);
                    // readException throws the exception the service side wrote, if any, before
                    // the result is read; after writeNoException it just consumes the header.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int open(int slot, byte[] paramBuf, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slot);
                    _data.writeByteArray(paramBuf);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int detect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_detect, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosCardReaderInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCardReaderInfo, _data, _reply, 0);
                    _reply.readException();
                    // Only a non-zero flag is followed by a PosCardReaderInfo; reading with the
                    // CREATOR on a 0 would consume bytes that are not there.
                    if (0 != _reply.readInt()) {
                        _result = PosCardReaderInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setTransmitApduTimeout(long timeoutMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timeoutMs);
                    mRemote.transact(Stub.TRANSACTION_setTransmitApduTimeout, _data, _reply, 0);
                    // This void call still waits for the reply and reads its header, so an
                    // exception from the service reaches the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTransmitApduGetRspType(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_setTransmitApduGetRspType, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int transmitApdu(byte[] inBuf, PosByteArray rspBuf, PosByteArray swBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(inBuf);
                    mRemote.transact(Stub.TRANSACTION_transmitApdu, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // When the caller passes a null rspBuf, a throwaway PosByteArray still reads
                    // the buffer data. This moves the Parcel past it, so the next readInt lands on
                    // the swBuf flag instead of inside the response bytes.
                    if (0 != _reply.readInt()) {
                        ((null != rspBuf) ? rspBuf : new PosByteArray()).readFromParcel(_reply);
                    }
                    // swBuf is the last field, so when it is null its bytes can be left unread
                    // without shifting anything.
                    if ((0 != _reply.readInt()) && (null != swBuf)) {
                        swBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int close(IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int switchSlot(int slot, byte[] paramBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slot);
                    _data.writeByteArray(paramBuf);
                    mRemote.transact(Stub.TRANSACTION_switchSlot, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
