/*
 * Carries a magnetic card reader's controls across Android Binder, using the same split as the
 * other reader interfaces. Stub decodes each transaction and calls the abstract implementation,
 * while Proxy encodes calls and decodes replies. Opening takes three ints and a callback binder,
 * and getTraceData returns a byte array for a given index. Every call is synchronous and begins
 * with an interface token that the Stub checks before reading arguments.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** @brief 마그네틱 카드 리더 바인더 인터페이스 */
public interface IPosMagCardReaderImpl extends IInterface {
    int open(int dataType, int ttkIdx, int mode, IBinder callback) throws RemoteException;
    int detect() throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    byte[] getTraceData(int traceIndex) throws RemoteException;
    int close(IBinder callback) throws RemoteException;

    abstract class Stub extends Binder implements IPosMagCardReaderImpl {
        private static final String DESCRIPTOR = "IPosMagCardReaderImpl";

        /**
         * There are five codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub
         * and Proxy share them, so reordering one changes the protocol for any peer that uses the
         * old numbering.
         */
        private static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_detect = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_getCardReaderInfo = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_getTraceData = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION+4);

        /**
         * Registers this object under DESCRIPTOR, so asInterface returns it directly to callers in
         * the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A local Stub is returned as is, and any other binder is wrapped in a
         * Proxy.
         */
        public static IPosMagCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosMagCardReaderImpl)) {
                return (IPosMagCardReaderImpl) local;
            }

            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    // The three ints are read in the order Proxy wrote them: dataType, ttkIdx,
                    // mode, then the callback binder. Swapping two reads would pass values to the
                    // wrong parameters without error, because all three are ints.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    IBinder _arg3 = data.readStrongBinder();
                    int _result = this.open(_arg0, _arg1, _arg2, _arg3);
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

                case TRANSACTION_getCardReaderInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    PosCardReaderInfo _result = this.getCardReaderInfo();
                    reply.writeNoException();
                    // A 1 marker followed by the object's fields, or a bare 0 for null; Proxy's
                    // getCardReaderInfo reads the marker first.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_getTraceData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _result = this.getTraceData(_arg0);
                    reply.writeNoException();
                    // writeByteArray carries a null result as null and a non-null one
                    // length-prefixed. On the proxy side, createByteArray therefore returns either
                    // null or an array of the same length.
                    reply.writeByteArray(_result);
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
            }
            // Unrecognized codes fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that holds the remote binder; asBinder returns that binder
         * rather than the proxy.
         */
        private static class Proxy implements IPosMagCardReaderImpl {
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
            public int open(int dataType, int ttkIdx, int mode, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dataType);
                    _data.writeInt(ttkIdx);
                    _data.writeInt(mode);
                    _data.writeStrongBinder(callback);
                    // Flags 0 make this a blocking two-way call that waits for the stub's reply.
                    mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    // Rethrows any exception the stub side reported, and does so before the result
                    // int is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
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
            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosCardReaderInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCardReaderInfo, _data, _reply, 0);
                    _reply.readException();
                    // A 0 marker means the implementation returned null, so no fields follow and
                    // the caller gets null.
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
            public byte[] getTraceData(int traceIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(traceIndex);
                    mRemote.transact(Stub.TRANSACTION_getTraceData, _data, _reply, 0);
                    _reply.readException();
                    // createByteArray allocates a new array from the reply, so the returned data
                    // stays valid after the parcel is recycled.
                    _result = _reply.createByteArray();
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
                    // close sends its own callback binder, passed separately from the one given to
                    // open.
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
        }
    }
}
