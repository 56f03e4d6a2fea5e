/*
 * Carries the card reader service across Android Binder. A caller asks for the supported reader
 * types as one int, and for a reader type int it receives an IBinder for that reader. Stub is the
 * server half: it unpacks each incoming parcel and calls the abstract methods that an
 * implementation supplies. Proxy is the client half: it packs the same arguments and reads the
 * reply. Both halves depend on the shared transaction codes and on writing and reading parcel
 * fields in the same order.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** @brief 카드 리더 시스템 서비스: 지원 리더 종류와 종류별 리더 바인더를 내준다 */
public interface IPosCardReaderService extends IInterface {
    int getSupportTypes() throws RemoteException;
    IBinder getCardReaderByType(int readerType) throws RemoteException;

    /**
     * The service implementation extends this server-side base and fills in both methods, and
     * Binder delivers each incoming call to onTransact.
     */
    abstract class Stub extends Binder implements IPosCardReaderService {
        private static final String DESCRIPTOR = "IPosCardReaderService";

        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION. Stub and Proxy read the same
         * constants, so reordering them changes the wire protocol for any peer built with the old
         * values.
         */
        private static final int TRANSACTION_getSupportTypes = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_getCardReaderByType = (IBinder.FIRST_CALL_TRANSACTION+1);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder is a Stub with this descriptor in the same
         * process, queryLocalInterface hands back that object and calls skip parceling; otherwise
         * a Proxy wraps the remote binder.
         */
        public static IPosCardReaderService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosCardReaderService)) {
                return (IPosCardReaderService) local;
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
                    // Answers the standard descriptor query, which lets a peer check which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_getSupportTypes: {
                    // Rejects a parcel whose leading token, written by Proxy's
                    // writeInterfaceToken, is not this descriptor, and does so before any argument
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSupportTypes();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getCardReaderByType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    IBinder _result = this.getCardReaderByType(_arg0);
                    reply.writeNoException();
                    // A null binder from the implementation passes through and reaches the caller
                    // as null.
                    reply.writeStrongBinder(_result);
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
        private static class Proxy implements IPosCardReaderService {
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
            public int getSupportTypes() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSupportTypes, _data, _reply, 0);
                    // Rethrows any exception the server side reported before the result int is
                    // read, and the finally block still recycles both parcels.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder getCardReaderByType(int readerType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(readerType);
                    mRemote.transact(Stub.TRANSACTION_getCardReaderByType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
