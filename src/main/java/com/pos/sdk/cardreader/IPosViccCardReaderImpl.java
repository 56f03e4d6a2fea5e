/*
 * Defines the binder contract for a VICC card reader service, plus the two halves that carry its
 * calls between processes. A client gets an interface through Stub.asInterface. In the service's
 * own process it receives the Stub subclass itself. Otherwise it receives a Proxy that writes each
 * call into a Parcel and sends it under a numbered transaction. On the service side,
 * Stub.onTransact matches that number, reads the arguments back in the same order and calls the
 * concrete method. It then writes a no-exception header, the int status and, for calls with a
 * PosByteArray output, a presence flag followed by the buffer. Proxy and Stub share only
 * DESCRIPTOR and the TRANSACTION_ codes, so both sides must be built from the same declaration
 * order.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/** @brief 근접(ISO15693, VICC) 카드 리더 바인더 인터페이스 */
public interface IPosViccCardReaderImpl extends IInterface {
    /**
     * The callback binder is sent as a strong binder reference, so the service receives a handle
     * to the caller's object rather than a copy. Every method returns the implementation's int
     * status unchanged, and no value is interpreted on either side of the transport.
     */
    int open(IBinder callback) throws RemoteException;
    /**
     * This is the only method whose uid is an output. The caller's PosByteArray is never written
     * into the request, and after the call it is filled from the reply only when it is non-null.
     */
    int inventory(int mode, int afi, PosByteArray uid) throws RemoteException;
    /**
     * Here and in the methods below, uid travels as a length-prefixed byte array. A null array is
     * written as length -1 and comes back as null from createByteArray, so an implementation sees
     * null rather than an empty array.
     */
    int quiet(int mode, byte[] uid) throws RemoteException;
    /**
     * statusReq crosses the wire as the int 1 or 0. respBuf is output only: whatever it holds
     * before the call is never sent.
     */
    int readBlock(int mode, byte[] uid, int blkAddr, boolean statusReq, PosByteArray respBuf) throws RemoteException;
    int writeBlock(int mode, byte[] uid, int blkAddr, byte[] writeBuf) throws RemoteException;
    int lockBlock(int mode, byte[] uid, int blkAddr) throws RemoteException;
    /**
     * blkAddr and numOfBlock pass through as plain ints with no range check on either side, so any
     * limits belong to the implementation.
     */
    int readMultiBlock(int mode, byte[] uid, int blkAddr, int numOfBlock, boolean statusReq, PosByteArray respBuf) throws RemoteException;
    int writeMultiBlock(int mode, byte[] uid, int blkAddr, int numOfBlock, byte[] writeBuf) throws RemoteException;
    int select(int mode, byte[] uid) throws RemoteException;
    int reset(int mode, byte[] uid) throws RemoteException;
    int writeAFI(int mode, byte[] uid, int afi) throws RemoteException;
    int lockAFI(int mode, byte[] uid) throws RemoteException;
    int writeDSFID(int mode, byte[] uid, int dsfid) throws RemoteException;
    int lockDSFID(int mode, byte[] uid) throws RemoteException;
    int getSystemInfo(int mode, byte[] uid, PosByteArray respBuf) throws RemoteException;
    int getMultiBlockSecurityStatus(int mode, byte[] uid, int blkAddr, int numOfBlock, PosByteArray respBuf) throws RemoteException;
    /**
     * cmdBuf is forwarded exactly as given, and the reply buffer comes back through respBuf with
     * the same presence flag used by the other output methods.
     */
    int transmitRawCmd(int mode, byte[] cmdBuf, PosByteArray respBuf) throws RemoteException;
    int close(IBinder callback) throws RemoteException;

    /**
     * Service-side base class. A concrete reader extends Stub, implements the abstract methods and
     * returns the Stub as its binder. The same object is what asInterface hands back to callers in
     * the service's own process.
     */
    abstract class Stub extends Binder implements IPosViccCardReaderImpl {
        /**
         * Interface token written at the head of every request and checked by enforceInterface.
         * Client and service must use the identical string, or every call fails with a
         * SecurityException before reaching the implementation.
         */
        private static final String DESCRIPTOR = "IPosViccCardReaderImpl";

        /**
         * Codes follow declaration order starting at FIRST_CALL_TRANSACTION, which is 1. So open
         * is 1 and close is 1 + 17 = 18. Inserting or reordering a method shifts every later code,
         * and a client built against the old numbering would then land in the wrong case of
         * onTransact.
         */
        private static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_inventory = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_quiet = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_readBlock = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_writeBlock = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_lockBlock = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_readMultiBlock = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_writeMultiBlock = (IBinder.FIRST_CALL_TRANSACTION+7);
        private static final int TRANSACTION_select = (IBinder.FIRST_CALL_TRANSACTION+8);
        private static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION+9);
        private static final int TRANSACTION_writeAFI = (IBinder.FIRST_CALL_TRANSACTION+10);
        private static final int TRANSACTION_lockAFI = (IBinder.FIRST_CALL_TRANSACTION+11);
        private static final int TRANSACTION_writeDSFID = (IBinder.FIRST_CALL_TRANSACTION+12);
        private static final int TRANSACTION_lockDSFID = (IBinder.FIRST_CALL_TRANSACTION+13);
        private static final int TRANSACTION_getSystemInfo = (IBinder.FIRST_CALL_TRANSACTION+14);
        private static final int TRANSACTION_getMultiBlockSecurityStatus = (IBinder.FIRST_CALL_TRANSACTION+15);
        private static final int TRANSACTION_transmitRawCmd = (IBinder.FIRST_CALL_TRANSACTION+16);
        /**
         * close holds the highest code. A method appended after it would take
         * FIRST_CALL_TRANSACTION + 18 and leave the existing numbers unchanged.
         */
        private static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION+17);

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it in
            // the same process, so asInterface can return it directly and skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder, such as one from a service connection, into the interface. Null gives
         * null. A binder whose object lives in this process gives that object. Any other binder
         * gives a new Proxy, so each call with a remote binder creates a separate Proxy.
         */
        public static IPosViccCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // For a binder from another process queryLocalInterface returns null, and control
            // falls through to the Proxy below.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check makes an object registered under the same descriptor string but
            // of an unrelated type fall through to a Proxy rather than fail on the cast.
            if ((local != null) && (local instanceof IPosViccCardReaderImpl)) {
                return (IPosViccCardReaderImpl) local;
            }

            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so the object handed to clients and the object that
            // receives transactions are the same instance.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every case follows one pattern. It checks the token, reads arguments in exactly the
            // order the Proxy wrote them, and calls the implementation. It then writes the
            // no-exception header before any result, because the Proxy reads that header first.
            switch (code) {
                // Answers the framework's descriptor query, such as IBinder.getInterfaceDescriptor
                // on a remote handle. It needs no token check because the caller does not yet know
                // the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_open: {
                    // enforceInterface reads the token written by writeInterfaceToken and throws a
                    // SecurityException on mismatch, so the argument reads below never run against
                    // a request meant for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder yields null when the client passed a null callback, and
                    // open receives that null as is.
                    IBinder _arg0 = data.readStrongBinder();
                    int _result = this.open(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_inventory: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // No data for this buffer is in the request, so a fresh empty PosByteArray is
                    // created here. The implementation fills it, and it is sent back after the
                    // status.
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.inventory(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The presence flag 1 is written unconditionally, matching the Proxy's 0 !=
                    // readInt() test. The 1 passed to writeToParcel as flags equals
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE. Reply layout: header, status, 1,
                    // buffer contents.
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_quiet: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // createByteArray reads the length prefix and returns null for -1, so a null
                    // uid from the client reaches quiet as null.
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.quiet(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_readBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    // Any non-zero int reads as true. The Proxy's 1 for true and 0 for false
                    // round-trip exactly, and a hand-built request carrying 2 would also mean
                    // true.
                    boolean _arg3 = (0 != data.readInt());
                    PosByteArray _arg4 = new PosByteArray();
                    int _result = this.readBlock(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_writeBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    // The data to write arrives as a second length-prefixed array after blkAddr.
                    // Its length is passed through without comparing it to any block size.
                    byte[] _arg3 = data.createByteArray();
                    int _result = this.writeBlock(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_lockBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _result = this.lockBlock(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_readMultiBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    // The boolean sits fifth, after blkAddr and numOfBlock, matching the Proxy's
                    // write order. Moving either int would shift it onto the wrong value.
                    boolean _arg4 = (0 != data.readInt());
                    PosByteArray _arg5 = new PosByteArray();
                    int _result = this.readMultiBlock(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg5.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_writeMultiBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    // numOfBlock and the length of writeBuf are read independently, and matching
                    // them to each other is left to the implementation.
                    byte[] _arg4 = data.createByteArray();
                    int _result = this.writeMultiBlock(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_select: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.select(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.reset(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_writeAFI: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _result = this.writeAFI(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_lockAFI: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.lockAFI(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_writeDSFID: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _result = this.writeDSFID(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_lockDSFID: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.lockDSFID(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getSystemInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    // Same output pattern as inventory. Only what the implementation puts into
                    // this new buffer travels back, because nothing from the client's respBuf was
                    // received.
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.getSystemInfo(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_getMultiBlockSecurityStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    // Unlike readMultiBlock, no statusReq flag precedes the buffer here, so the
                    // request holds four fields: mode, uid, blkAddr and numOfBlock.
                    PosByteArray _arg4 = new PosByteArray();
                    int _result = this.getMultiBlockSecurityStatus(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_transmitRawCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    // cmdBuf reaches the implementation exactly as received, with no framing added
                    // or stripped in this layer.
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.transmitRawCmd(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null callback from the client arrives here as null, the same as in open.
                    IBinder _arg0 = data.readStrongBinder();
                    int _result = this.close(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Codes not matched above, including framework codes, go to Binder's default handling
            // rather than being rejected here.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation holding the remote binder. Each method becomes one
         * synchronous transaction whose field order mirrors the matching case in Stub.onTransact.
         */
        private static class Proxy implements IPosViccCardReaderImpl {
            /**
             * Remote binder used for every call. It is set once in the constructor and not
             * replaced afterwards.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this Proxy. Passing it back through
                // asInterface in the same process therefore yields another Proxy over the same
                // binder.
                return mRemote;
            }

            /**
             * Answered locally from the constant, with no transaction to the service.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int open(IBinder callback) throws RemoteException {
                // Both parcels come from Android's pool and are returned in the finally block.
                // This happens even when transact or readException throws, so no call leaves a
                // parcel outstanding.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    // The token must be written before any argument, because the Stub calls
                    // enforceInterface before reading anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback);
                    // Flags 0 makes this a two-way call: the calling thread blocks until the
                    // service's onTransact returns and fills the reply.
                    mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    // Must run before the result is read. It consumes the header written by
                    // writeNoException, or rethrows the exception the service wrote in its place,
                    // so _result is never read from an error reply.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // _result is always assigned here, because any failure inside the try leaves the
                // method by exception before this return.
                return _result;
            }

            @Override
            public int inventory(int mode, int afi, PosByteArray uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeInt(afi);
                    mRemote.transact(Stub.TRANSACTION_inventory, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The flag is read before the null test because && evaluates left to right.
                    // With a null uid, the returned buffer stays unread in the reply, which is
                    // recycled immediately after.
                    if ((0 != _reply.readInt()) && (null != uid)) {
                        uid.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int quiet(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    // A null uid is written as length -1 and reaches the Stub as null, not as an
                    // empty array.
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_quiet, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readBlock(int mode, byte[] uid, int blkAddr, boolean statusReq, PosByteArray respBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blkAddr);
                    // Booleans are sent as ints, for example statusReq true becomes 1 here and 0
                    // != 1 turns it back into true in the Stub.
                    _data.writeInt(((statusReq) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_readBlock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // respBuf is filled in place rather than replaced, so a caller that needs the
                    // block data must pass a non-null buffer and read it after the call.
                    if ((0 != _reply.readInt()) && (null != respBuf)) {
                        respBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeBlock(int mode, byte[] uid, int blkAddr, byte[] writeBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blkAddr);
                    // The write order mode, uid, blkAddr, writeBuf must equal the Stub's read
                    // order. Swapping the two arrays would hand the data to the implementation as
                    // the uid.
                    _data.writeByteArray(writeBuf);
                    mRemote.transact(Stub.TRANSACTION_writeBlock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int lockBlock(int mode, byte[] uid, int blkAddr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blkAddr);
                    mRemote.transact(Stub.TRANSACTION_lockBlock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readMultiBlock(int mode, byte[] uid, int blkAddr, int numOfBlock, boolean statusReq, PosByteArray respBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blkAddr);
                    // blkAddr then numOfBlock must stay in this order, since both are ints and a
                    // swap would go undetected by the Parcel.
                    _data.writeInt(numOfBlock);
                    _data.writeInt(((statusReq) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_readMultiBlock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt()) && (null != respBuf)) {
                        respBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeMultiBlock(int mode, byte[] uid, int blkAddr, int numOfBlock, byte[] writeBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blkAddr);
                    _data.writeInt(numOfBlock);
                    // The data array follows the block count, mirroring the Stub's writeMultiBlock
                    // case.
                    _data.writeByteArray(writeBuf);
                    mRemote.transact(Stub.TRANSACTION_writeMultiBlock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int select(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_select, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int reset(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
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
            public int writeAFI(int mode, byte[] uid, int afi) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    // afi is sent as a full int, so any narrowing to a smaller field happens in
                    // the implementation.
                    _data.writeInt(afi);
                    mRemote.transact(Stub.TRANSACTION_writeAFI, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int lockAFI(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_lockAFI, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeDSFID(int mode, byte[] uid, int dsfid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    // dsfid is sent as a full int, following the same pattern as afi in writeAFI.
                    _data.writeInt(dsfid);
                    mRemote.transact(Stub.TRANSACTION_writeDSFID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int lockDSFID(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_lockDSFID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSystemInfo(int mode, byte[] uid, PosByteArray respBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_getSystemInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Reads the presence flag, then fills respBuf with the system information
                    // bytes when the caller supplied a buffer.
                    if ((0 != _reply.readInt()) && (null != respBuf)) {
                        respBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getMultiBlockSecurityStatus(int mode, byte[] uid, int blkAddr, int numOfBlock, PosByteArray respBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blkAddr);
                    _data.writeInt(numOfBlock);
                    mRemote.transact(Stub.TRANSACTION_getMultiBlockSecurityStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Same conditional fill as readMultiBlock, with the security status bytes
                    // written into respBuf.
                    if ((0 != _reply.readInt()) && (null != respBuf)) {
                        respBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmd(int mode, byte[] cmdBuf, PosByteArray respBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    // The raw command bytes go as one length-prefixed array, and a null cmdBuf
                    // reaches the service as null.
                    _data.writeByteArray(cmdBuf);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt()) && (null != respBuf)) {
                        respBuf.readFromParcel(_reply);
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
                    // A null callback is written as a null binder reference and read back as null
                    // by the Stub's readStrongBinder.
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
