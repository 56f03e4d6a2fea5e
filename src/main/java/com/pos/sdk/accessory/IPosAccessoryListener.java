/*
 * Defines three callbacks that another process delivers over Binder: raw command reply bytes, info
 * events and error events. The reply bytes travel as one byte array, and each event travels as two
 * ints. Stub is the receiving side: it unpacks each incoming transaction by code and calls the
 * matching abstract method that a listener subclass implements. Proxy is the sending side: it
 * packs the same arguments into a Parcel in the same order and waits for the call to finish.
 * asInterface returns the object itself when the binder lives in this process, and a Proxy
 * otherwise.
 */
package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** @brief 부속 장치 서비스가 정보, 오류, SP 원시 명령 응답을 알려 주는 리스너 바인더 */
public interface IPosAccessoryListener extends IInterface {
    void onTransmitRawCmdRet(byte[] data) throws RemoteException;
    void onInfo(int what, int msg) throws RemoteException;
    void onError(int what, int msg) throws RemoteException;

    abstract class Stub extends Binder implements IPosAccessoryListener {
        /**
         * Proxy writes this as the interface token and Stub checks it with enforceInterface, so
         * both ends must hold the same string. asInterface also uses it as the key to find a local
         * object.
         */
        private static final String DESCRIPTOR = "IPosAccessoryListener";

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position. Proxy and Stub in
         * different processes must agree, so renumbering breaks existing callers.
         */
        private static final int TRANSACTION_onTransmitRawCmdRet = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_onInfo = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION+2);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface can hand it back
            // to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosAccessoryListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // A non-null result means the binder belongs to this process, so calls go straight to
            // the object without parceling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosAccessoryListener)) {
                return (IPosAccessoryListener) local;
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
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onTransmitRawCmdRet: {
                    // Throws SecurityException when the sender wrote a different interface token.
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    this.onTransmitRawCmdRet(_arg0);
                    // Writes a normal-return header so the Proxy's readException finds nothing to
                    // rethrow.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order the Proxy wrote them: what first, then msg.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onInfo(_arg0, _arg1);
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
            }
            // Codes not listed here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosAccessoryListener {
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
            public void onTransmitRawCmdRet(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    // Flag 0 makes a two-way call, so the sending thread waits until the
                    // listener's onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_onTransmitRawCmdRet, _data, _reply, 0);
                    // Rethrows any exception the receiving side recorded in the reply.
                    _reply.readException();
                } finally {
                    // Both parcels return to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onInfo(int what, int msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(msg);
                    mRemote.transact(Stub.TRANSACTION_onInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int what, int msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(msg);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
