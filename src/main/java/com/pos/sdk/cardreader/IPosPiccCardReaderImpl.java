/*
 * Defines the Binder contract for a contactless (PICC) card reader service, in the standard AIDL
 * shape. Stub.asInterface returns either the in-process implementation or a Proxy. Proxy methods
 * marshal arguments into a Parcel under numbered codes, and Stub.onTransact unmarshals them in the
 * same order, calls the implementation and writes a status int plus any out-buffers. Its
 * descriptor and numbering are separate from the Mifare reader's, so enforceInterface rejects a
 * call meant for that interface.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/** @brief 비접촉(PICC) 카드 리더 바인더 인터페이스 */
public interface IPosPiccCardReaderImpl extends IInterface {
    int open(IBinder callback) throws RemoteException;
    /**
     * cardDetectModel is sent as a string, null allowed, and the service answers with an int
     * status only.
     */
    int detect(String cardDetectModel) throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    /**
     * Two out parameters return in a fixed order, apduResponse then sw, and neither is sent to the
     * service.
     */
    int transmitApdu(byte[] apduCommand, PosByteArray apduResponse, PosByteArray sw) throws RemoteException;
    int transmitRawCmd(byte[] cmd, PosByteArray rsp) throws RemoteException;
    /**
     * Takes no arguments; the service reports an int code.
     */
    int getCurrentOperation() throws RemoteException;
    int removeCard(int timeoutsec, int slot) throws RemoteException;
    int close(IBinder callback) throws RemoteException;

    /**
     * Service-side base class: a concrete reader extends it, and onTransact dispatches incoming
     * transactions to its methods.
     */
    abstract class Stub extends Binder implements IPosPiccCardReaderImpl {
        /**
         * Every proxy call writes this token, and every stub case checks it. Because it differs
         * from the Mifare descriptor, each binder accepts only calls for its own interface.
         */
        private static final String DESCRIPTOR = "IPosPiccCardReaderImpl";

        /**
         * Codes are offsets 0 to 7 from FIRST_CALL_TRANSACTION. Proxy and stub must share this
         * numbering, and new methods belong at the end to keep existing codes stable.
         */
        private static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_detect = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_getCardReaderInfo = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_transmitApdu = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_transmitRawCmd = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_getCurrentOperation = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_removeCard = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION+7);

        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface in the same process returns it
            // directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a same-process binder of this type is returned as is.
         * Anything else gets a new Proxy on each call.
         */
        public static IPosPiccCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosPiccCardReaderImpl)) {
                return (IPosPiccCardReaderImpl) local;
            }

            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token and reads arguments in the order the Proxy wrote them. It
         * calls the implementation, then writes the no-exception header before any result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0 = data.readStrongBinder();
                    int _result = this.open(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_detect: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString yields null when the client sent null.
                    String _arg0 = data.readString();
                    int _result = this.detect(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getCardReaderInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    PosCardReaderInfo _result = this.getCardReaderInfo();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_transmitApdu: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    // The implementation fills two fresh holders. Each goes back as a 1 marker
                    // plus the buffer, response before sw, which is the order the proxy reads
                    // them.
                    PosByteArray _arg1 = new PosByteArray();
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.transmitApdu(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_transmitRawCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.transmitRawCmd(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_getCurrentOperation: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentOperation();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_removeCard: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.removeCard(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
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
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that turns each method into a blocking transact on the remote
         * binder held in mRemote.
         */
        private static class Proxy implements IPosPiccCardReaderImpl {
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

            /**
             * Obtains pooled parcels, writes the token and callback, and transacts with flags 0
             * for a two-way call. readException rethrows service-side errors, and finally recycles
             * both parcels even on failure.
             */
            @Override
            public int open(IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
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
            public int detect(String cardDetectModel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null cardDetectModel is sent as null, distinct from an empty string.
                    _data.writeString(cardDetectModel);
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
                    // A 0 means the service returned null; otherwise CREATOR rebuilds the object
                    // from the reply.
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
            public int transmitApdu(byte[] apduCommand, PosByteArray apduResponse, PosByteArray sw) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(apduCommand);
                    mRemote.transact(Stub.TRANSACTION_transmitApdu, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // When the response marker is set, its bytes are always consumed. A null
                    // apduResponse is replaced by a throwaway PosByteArray so the parcel position
                    // moves past the response, and the sw marker is then read at the right place.
                    // Skipping this read would make the sw marker come from inside the response
                    // bytes.
                    if (0 != _reply.readInt()) {
                        ((null != apduResponse) ? apduResponse : new PosByteArray()).readFromParcel(_reply);
                    }
                    // sw is the last field in the reply, so a null sw can simply leave its bytes
                    // unread.
                    if ((0 != _reply.readInt()) && (null != sw)) {
                        sw.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmd(byte[] cmd, PosByteArray rsp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(cmd);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // rsp is filled only when the marker is set and a holder was given. Nothing
                    // follows the buffer, so a null rsp leaves no later field misaligned.
                    if ((0 != _reply.readInt()) && (null != rsp)) {
                        rsp.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentOperation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends only the token; the reply holds a single int after the exception
                    // header.
                    mRemote.transact(Stub.TRANSACTION_getCurrentOperation, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int removeCard(int timeoutsec, int slot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // timeoutsec is written before slot, matching the stub's read order.
                    _data.writeInt(timeoutsec);
                    _data.writeInt(slot);
                    mRemote.transact(Stub.TRANSACTION_removeCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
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
                    // The callback goes out as a binder reference, just as in open.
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
