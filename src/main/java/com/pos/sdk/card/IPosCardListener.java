/*
 * Carries card-service callbacks (info, error, card detected) across Binder as plain int
 * arguments. The service holds an IPosCardListener, and asInterface gives it either the local
 * object or a Proxy for a remote one. Proxy methods write the interface token, then the ints in
 * declaration order, and send them under a fixed transaction code. Stub.onTransact checks the
 * token, reads the ints in that same order and calls the implementation, so both sides must agree
 * on codes and argument order.
 */
package com.pos.sdk.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** @brief 카드 서비스가 정보, 오류, 카드 감지를 알려 주는 리스너 바인더 */
public interface IPosCardListener extends IInterface {
    void onInfo(int category, int extra) throws RemoteException;
    void onError(int category, int errorCode) throws RemoteException;
    void onCardDetected(int category) throws RemoteException;

    abstract class Stub extends Binder implements IPosCardListener {
        private static final String DESCRIPTOR = "IPosCardListener";

        /**
         * These codes number the callbacks in declaration order from FIRST_CALL_TRANSACTION. A
         * peer built with a different order would reach the wrong method.
         */
        private static final int TRANSACTION_onInfo = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_onCardDetected = (IBinder.FIRST_CALL_TRANSACTION+2);

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it when
            // caller and listener share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosCardListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the implementation is returned as is, so calls skip parceling.
            if ((local != null) && (local instanceof IPosCardListener)) {
                return (IPosCardListener) local;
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
                // Answers a peer asking which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onInfo: {
                    // enforceInterface throws if the caller wrote a different interface token. The
                    // reads must follow the Proxy's write order, so category comes first and then
                    // extra.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onInfo(_arg0, _arg1);
                    // An empty no-exception header is written so the Proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onCardDetected: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onCardDetected(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosCardListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Gives the same descriptor the Stub registers under, so both ends name the interface
             * alike.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onInfo(int category, int extra) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    _data.writeInt(extra);
                    // With flags 0 the call is synchronous, so the caller blocks until the
                    // listener's method returns. readException then rethrows any exception the
                    // remote side reported.
                    mRemote.transact(Stub.TRANSACTION_onInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int category, int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    _data.writeInt(errorCode);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCardDetected(int category) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    // Only category is written, matching the single readInt in the Stub's
                    // onCardDetected case.
                    mRemote.transact(Stub.TRANSACTION_onCardDetected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
