/*
 * Defines the Binder contract between a client and a Mifare card reader service, in the standard
 * AIDL shape. A client calls Stub.asInterface on a binder and gets either the in-process
 * implementation or a Proxy. Each Proxy method writes the interface token and its arguments into a
 * Parcel, sends them under a numbered transaction code, and unpacks a status int plus any out-data
 * from the reply. On the service side, Stub.onTransact reads the same fields in the same order,
 * calls the concrete implementation and writes the results back. Both sides must agree on
 * DESCRIPTOR, the transaction numbering and each parcel layout, or calls land on the wrong method
 * or are rejected.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/** @brief Mifare 카드 리더 바인더 인터페이스 */
public interface IPosMifareCardReaderImpl extends IInterface {
    /**
     * Every method returns an int status chosen by the service. The callback is passed as a binder
     * reference to the client's object rather than as copied data.
     */
    int open(int cardMask, IBinder callback) throws RemoteException;
    int detect() throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    /**
     * rsp is an out parameter: nothing in it is sent, and the proxy fills it from the reply after
     * the call. Passing null makes the proxy drop the returned bytes.
     */
    int transmitApdu(byte[] cmd, PosByteArray rsp) throws RemoteException;
    /**
     * Uses the same out-parameter handling as transmitApdu, under its own transaction code.
     */
    int transmitRawCmd(byte[] cmd, PosByteArray rsp) throws RemoteException;
    int auth(int keyType, int blockNo, byte[] key, byte[] uid) throws RemoteException;
    /**
     * data is an out parameter filled from the reply. Only index, blockNo and len travel to the
     * service.
     */
    int read(int index, int blockNo, int len, PosByteArray data) throws RemoteException;
    int write(int index, int blockNo, byte[] data) throws RemoteException;
    /**
     * The four ints and inBuf are sent in declaration order, and only a status comes back.
     */
    int operate(int operateType, int index, int srcBlock, int dstBlock, byte[] inBuf) throws RemoteException;
    int removeCard(int timeoutsec, int slotNo) throws RemoteException;
    int close(IBinder callback) throws RemoteException;
    int detectEx(String modeStr) throws RemoteException;
    int setCardType(int cardType) throws RemoteException;

    /**
     * Service-side base class: a concrete reader extends it and supplies the interface methods,
     * and onTransact dispatches incoming transactions to them.
     */
    abstract class Stub extends Binder implements IPosMifareCardReaderImpl {
        /**
         * Every proxy call writes this token, and every stub case checks it. A client and a
         * service built with different strings refuse each other's calls. It is also the key that
         * queryLocalInterface looks up.
         */
        private static final String DESCRIPTOR = "IPosMifareCardReaderImpl";

        /**
         * Codes are positional offsets 0 to 12 from FIRST_CALL_TRANSACTION. Renumbering or
         * inserting a method on only one side sends calls to the wrong case, so proxy and stub
         * must share this list and new methods belong at the end.
         */
        private static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_detect = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_getCardReaderInfo = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_transmitApdu = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_transmitRawCmd = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_auth = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_read = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_write = (IBinder.FIRST_CALL_TRANSACTION+7);
        private static final int TRANSACTION_operate = (IBinder.FIRST_CALL_TRANSACTION+8);
        private static final int TRANSACTION_removeCard = (IBinder.FIRST_CALL_TRANSACTION+9);
        private static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION+10);
        private static final int TRANSACTION_detectEx = (IBinder.FIRST_CALL_TRANSACTION+11);
        private static final int TRANSACTION_setCardType = (IBinder.FIRST_CALL_TRANSACTION+12);

        /**
         * attachInterface records this object under DESCRIPTOR, so asInterface in the same process
         * can return it directly instead of building a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is already this type is
         * returned as is, so calls become plain method calls with no parceling. Anything else is
         * wrapped in a new Proxy on each call.
         */
        public static IPosMifareCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosMifareCardReaderImpl)) {
                return (IPosMifareCardReaderImpl) local;
            }

            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder object, so it returns itself.
            return this;
        }

        /**
         * Runs for each incoming call on the service side. Each case checks the token and reads
         * arguments in exactly the order the matching Proxy method wrote them. It then invokes the
         * implementation and writes a no-exception header followed by the results. Returning true
         * tells Binder the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This is the framework's query for the interface name. It is answered without a
                // token check and writes only the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_open: {
                    // enforceInterface rejects a parcel whose leading token is not DESCRIPTOR, so
                    // a mismatched caller fails before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The callback arrives as a binder handle to the client's object, or null if
                    // the client sent null.
                    IBinder _arg1 = data.readStrongBinder();
                    int _result = this.open(_arg0, _arg1);
                    // writeNoException must come before the result, because Proxy.readException
                    // consumes this header before the proxy reads the int.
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
                    // A nullable parcelable is sent as a 1 marker followed by the object, or a
                    // lone 0 for null. For example, a null info produces a reply of the header
                    // plus int 0, and the proxy then returns null.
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
                    // The out buffer is created here because the proxy never sends the caller's
                    // PosByteArray. The implementation fills this one in place.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.transmitApdu(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The status comes first, then a 1 marker and the buffer. The marker is
                    // unconditionally 1 because this buffer is never null, and the proxy reads in
                    // the same order.
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_transmitRawCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    // Uses the same layout as transmitApdu: status, marker, buffer.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.transmitRawCmd(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_auth: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // key and uid are read in that order as length-prefixed arrays. A null array
                    // written by the proxy arrives here as null.
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    int _result = this.auth(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_read: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // Only the three ints travel in. The bytes the implementation produces return
                    // in this buffer after the status.
                    PosByteArray _arg3 = new PosByteArray();
                    int _result = this.read(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_write: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // data follows the two ints, and the reply carries only a status.
                    byte[] _arg2 = data.createByteArray();
                    int _result = this.write(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_operate: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _result = this.operate(_arg0, _arg1, _arg2, _arg3, _arg4);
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

                case TRANSACTION_detectEx: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the client sent null, so detectEx receives
                    // exactly what the client passed, null included.
                    String _arg0 = data.readString();
                    int _result = this.detectEx(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_setCardType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.setCardType(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling, which covers framework-reserved codes
            // and reports anything else as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that turns each method into a blocking transact on the remote
         * binder. Its only state is that final binder reference.
         */
        private static class Proxy implements IPosMifareCardReaderImpl {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so re-passing asBinder hands over
                // the service's binder.
                return mRemote;
            }

            /**
             * Not part of the interface; it reports the token this proxy writes.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * This pattern is shared by every proxy method. It obtains pooled parcels, writes the
             * token and arguments, and calls transact with flags 0, a blocking two-way call. It
             * then rethrows any service-side exception via readException and reads the result. The
             * finally block recycles both parcels even when transact or readException throws.
             */
            @Override
            public int open(int cardMask, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cardMask);
                    _data.writeStrongBinder(callback);
                    // transact can throw RemoteException, for example a DeadObjectException when
                    // the service process has died. The finally block still recycles both parcels.
                    mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    // readException must run before any reply data is read. It consumes the status
                    // header and throws if the service side raised an exception.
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
            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosCardReaderInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCardReaderInfo, _data, _reply, 0);
                    _reply.readException();
                    // A 0 here means the service returned null. Otherwise the object follows and
                    // is rebuilt with PosCardReaderInfo.CREATOR.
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
            public int transmitApdu(byte[] cmd, PosByteArray rsp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // cmd is sent as a length-prefixed array, and the rsp holder itself is never
                    // sent.
                    _data.writeByteArray(cmd);
                    mRemote.transact(Stub.TRANSACTION_transmitApdu, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // rsp is filled in place only when the marker is non-zero and the caller
                    // supplied a holder. With a null rsp the response bytes are left unread, and
                    // no later field depends on their position because nothing follows them.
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
                    // Uses the same reply layout and null-holder rule as transmitApdu.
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
            public int auth(int keyType, int blockNo, byte[] key, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(blockNo);
                    // key is written before uid, matching the order the Stub reads them. Swapping
                    // the two lines would hand the UID to the service as the key.
                    _data.writeByteArray(key);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_auth, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int read(int index, int blockNo, int len, PosByteArray data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeInt(blockNo);
                    _data.writeInt(len);
                    mRemote.transact(Stub.TRANSACTION_read, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Uses the same marker-then-buffer check as transmitApdu; a null data argument
                    // discards the returned bytes.
                    if ((0 != _reply.readInt()) && (null != data)) {
                        data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int write(int index, int blockNo, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeInt(blockNo);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_write, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int operate(int operateType, int index, int srcBlock, int dstBlock, byte[] inBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(operateType);
                    _data.writeInt(index);
                    _data.writeInt(srcBlock);
                    _data.writeInt(dstBlock);
                    // inBuf goes last, after the four ints, as the Stub case expects.
                    _data.writeByteArray(inBuf);
                    mRemote.transact(Stub.TRANSACTION_operate, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int removeCard(int timeoutsec, int slotNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // timeoutsec is written before slotNo; the stub reads them in that same order.
                    _data.writeInt(timeoutsec);
                    _data.writeInt(slotNo);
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
            public int detectEx(String modeStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // modeStr may be null, and writeString encodes null distinctly from an empty
                    // string.
                    _data.writeString(modeStr);
                    mRemote.transact(Stub.TRANSACTION_detectEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setCardType(int cardType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends a single int, and the reply carries only the status.
                    _data.writeInt(cardType);
                    mRemote.transact(Stub.TRANSACTION_setCardType, _data, _reply, 0);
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
