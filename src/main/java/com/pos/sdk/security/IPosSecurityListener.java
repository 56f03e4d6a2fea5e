/*
 * Defines the callbacks a security service uses to report keypad, PIN block, PIN verify,
 * self-check, sensor and key management results, together with the Binder plumbing that carries
 * them between processes. The receiving process subclasses Stub. The sending side gets an
 * IPosSecurityListener from Stub.asInterface, which yields the Stub itself in the same process and
 * a Proxy otherwise. Each Proxy method writes an interface token and its arguments into a Parcel
 * and sends them under a per-method transaction code. Stub.onTransact checks the token, reads the
 * arguments in the same order and calls the matching method on itself.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** @brief 보안(PED) 서비스가 키패드, PIN 블록, 센서 등의 사건을 알려 주는 리스너 바인더 */
public interface IPosSecurityListener extends IInterface {
    /**
     * Each of the nine methods is tied to one transaction code in Stub. Its parameter order is the
     * order in which Proxy writes and onTransact reads the values.
     */
    void onInfo(int what, int arg2) throws RemoteException;
    void onError(int what, int arg2) throws RemoteException;
    void onKeyboardShow(byte[] keyNums, int timeout) throws RemoteException;
    void onKeyboardInput(int inputState) throws RemoteException;
    void onPedPinBlockRet(int retSize, byte[] pinOrRspData) throws RemoteException;
    void onPedVerifyPin(int retSize, byte[] rspData) throws RemoteException;
    void onHwSelfCheckRet(int section, int retCode) throws RemoteException;
    void onHwSensorTriggered(int spStatus, byte[] sensorStatus, byte[] triggerTime) throws RemoteException;
    void onPedKeyManageRet(int retCode) throws RemoteException;

    /**
     * This is the abstract receiving side: a subclass supplies the nine callbacks, and the Binder
     * framework calls onTransact when a remote Proxy sends one.
     */
    abstract class Stub extends Binder implements IPosSecurityListener {
        /**
         * Every Proxy call writes this interface token first, and enforceInterface checks it. Both
         * ends must use the same string, or enforceInterface throws for each incoming call.
         */
        private static final String DESCRIPTOR = "IPosSecurityListener";

        /**
         * The codes start at FIRST_CALL_TRANSACTION and rise by one per method in declaration
         * order. Sender and receiver must agree on them, so inserting a method in the middle
         * shifts every later code, and an older peer would then dispatch calls to the wrong
         * callback.
         */
        private static final int TRANSACTION_onInfo = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_onKeyboardShow = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_onKeyboardInput = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_onPedPinBlockRet = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_onPedVerifyPin = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_onHwSelfCheckRet = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_onHwSensorTriggered = (IBinder.FIRST_CALL_TRANSACTION+7);
        private static final int TRANSACTION_onPedKeyManageRet = (IBinder.FIRST_CALL_TRANSACTION+8);

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface can find it and
         * in-process callers skip marshaling entirely.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object when the binder belongs to
         * this process and implements this interface, and otherwise a new Proxy that forwards each
         * call across processes.
         */
        public static IPosSecurityListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosSecurityListener)) {
                return (IPosSecurityListener) local;
            }

            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming call by its code. Codes not listed here, including those of any
         * method added on only one side, go to Binder's own handler.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without reading arguments or checking
                // the token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onInfo: {
                    // Each case first checks the token, then reads its arguments in exactly the
                    // order Proxy wrote them. Reading them in another order would hand the
                    // callback wrong values or misread the parcel.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onInfo(_arg0, _arg1);
                    // An empty success reply is written only after the callback returns, and
                    // Proxy.readException consumes it on the caller's side.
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

                case TRANSACTION_onKeyboardShow: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the sender wrote a null array, so a
                    // subclass can receive null for keyNums and the other array arguments.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    this.onKeyboardShow(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onKeyboardInput: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onKeyboardInput(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPedPinBlockRet: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    this.onPedPinBlockRet(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPedVerifyPin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    this.onPedVerifyPin(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onHwSelfCheckRet: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onHwSelfCheckRet(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onHwSensorTriggered: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    // The two arrays are read in the order Proxy wrote them, sensorStatus before
                    // triggerTime.
                    byte[] _arg2 = data.createByteArray();
                    this.onHwSensorTriggered(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPedKeyManageRet: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onPedKeyManageRet(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Falls through to Binder's default handling for any code not matched above.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * This sending side is used when the listener lives in another process. It holds only the
         * remote binder and turns each call into one blocking transaction.
         */
        private static class Proxy implements IPosSecurityListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than itself, so passing this listener on to
                // another call sends the same remote object.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onInfo(int what, int arg2) throws RemoteException {
                // The parcels come from a pool and are returned in the finally block even when
                // transact or readException throws, so none leak. The same pattern repeats in
                // every method below.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(arg2);
                    // Flags 0 makes this a two-way call: the caller blocks until the remote
                    // onTransact finishes and its reply arrives.
                    mRemote.transact(Stub.TRANSACTION_onInfo, _data, _reply, 0);
                    // Rethrows on this side any exception the remote wrote into the reply. After a
                    // normal reply it returns without effect.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int what, int arg2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(arg2);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onKeyboardShow(byte[] keyNums, int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null keyNums is written as a null marker and arrives as null at the
                    // receiver.
                    _data.writeByteArray(keyNums);
                    _data.writeInt(timeout);
                    mRemote.transact(Stub.TRANSACTION_onKeyboardShow, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onKeyboardInput(int inputState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(inputState);
                    mRemote.transact(Stub.TRANSACTION_onKeyboardInput, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPedPinBlockRet(int retSize, byte[] pinOrRspData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(retSize);
                    // retSize is sent as a separate int ahead of the array and is not derived from
                    // the array's length, so the two can disagree.
                    _data.writeByteArray(pinOrRspData);
                    mRemote.transact(Stub.TRANSACTION_onPedPinBlockRet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPedVerifyPin(int retSize, byte[] rspData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(retSize);
                    _data.writeByteArray(rspData);
                    mRemote.transact(Stub.TRANSACTION_onPedVerifyPin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHwSelfCheckRet(int section, int retCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(section);
                    _data.writeInt(retCode);
                    mRemote.transact(Stub.TRANSACTION_onHwSelfCheckRet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHwSensorTriggered(int spStatus, byte[] sensorStatus, byte[] triggerTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(spStatus);
                    // The two arrays are written back to back, and onTransact must read them in
                    // this order.
                    _data.writeByteArray(sensorStatus);
                    _data.writeByteArray(triggerTime);
                    mRemote.transact(Stub.TRANSACTION_onHwSensorTriggered, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPedKeyManageRet(int retCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(retCode);
                    // Like every method here, this blocks even though nothing comes back except a
                    // possible exception.
                    mRemote.transact(Stub.TRANSACTION_onPedKeyManageRet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
