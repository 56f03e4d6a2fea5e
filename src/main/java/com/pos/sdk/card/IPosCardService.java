/*
 * Carries calls to the POS card service across the Android Binder boundary in both directions. A
 * client gets an IPosCardService from Stub.asInterface, which hands back the service object itself
 * inside the same process and otherwise wraps the IBinder in a Proxy. Each Proxy method writes the
 * interface token and its arguments into a Parcel, sends them under a transaction code, then reads
 * back an exception header, an int status and any output objects. Stub.onTransact reads the same
 * fields in the same order, calls the concrete service, and writes the reply. The two processes
 * share only DESCRIPTOR and the TRANSACTION_ codes, so both, and the field order of every call,
 * must match exactly.
 */
package com.pos.sdk.card;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.List;

/** @brief POS 카드(IC, 비접촉, 마그네틱, M1 등) 시스템 서비스의 바인더 인터페이스 */
public interface IPosCardService extends IInterface {
    /**
     * The listener crosses the boundary as a strong binder, so the service can later call back
     * into the caller's process; the receiving side rebuilds it with
     * IPosCardListener.Stub.asInterface.
     */
    void registerListener(IPosCardListener listener) throws RemoteException;
    /**
     * Returns the service's int status; parameters may be null, which travels as a 0 presence flag
     * with no Bundle data after it.
     */
    int open(int category, Bundle parameters, IBinder callback) throws RemoteException;
    int close(IBinder callback) throws RemoteException;
    void setParameters(String params) throws RemoteException;
    String getParameters() throws RemoteException;
    /**
     * Output-only list: nothing from infoList is sent, and after the call the service's list is
     * read into it from the reply, so the caller must pass a list object.
     */
    int getCardInfoList(List<PosCardInfo> infoList) throws RemoteException;
    /**
     * Only category is sent; info is output-only and is filled from the reply when it is not null.
     */
    int getCardInfo(int category, PosCardInfo info) throws RemoteException;
    /**
     * parameters may be null; timeout is passed to the service unchanged and is not interpreted
     * here.
     */
    int detectCard(Bundle parameters, int timeout) throws RemoteException;
    int switchCard(int switchChannel, Bundle parameter) throws RemoteException;
    int resetCard() throws RemoteException;
    int removeCard(Bundle mode) throws RemoteException;
    /**
     * Only inApdu is sent; outPdu and outSw are output-only and are filled from the reply after
     * the status.
     */
    int transmitApduToCard(byte[] inApdu, PosByteArray outPdu, PosByteArray outSw) throws RemoteException;
    /**
     * keyBuf and serialNum go as byte arrays; a null array survives the trip as null, because
     * writeByteArray marks it with a negative length and createByteArray turns that back into
     * null.
     */
    int M1CardKeyAuth(int keyMode, int blkNo, byte[] keyBuf, byte[] serialNum) throws RemoteException;
    int M1CardReadBlock(int blkNo, PosByteArray blkData) throws RemoteException;
    int M1CardWriteBlock(int blkNo, byte[] in) throws RemoteException;
    int M1CardOperateBlock(int blkOptType, int blkNo, int blkVal, int cpyBlkNo) throws RemoteException;
    int SidCardGetSidInfo(PosByteArray rspBuf) throws RemoteException;
    int SidCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) throws RemoteException;
    /**
     * The Ex calls carry their options as a String in place of a Bundle; writeString and
     * readString already carry null as null, so no presence flag is written for jParams.
     */
    int openEx(int category, String jParams, IBinder callback) throws RemoteException;
    int detectCardEx(String jParams, int timeout) throws RemoteException;
    int switchCardEx(int category, String jParams) throws RemoteException;
    int removeCardEx(String jParams) throws RemoteException;
    int closeEx(int category, IBinder callback) throws RemoteException;
    int ViccCardTransmitCmd(int mode, byte[] reqBuf, PosByteArray rspBuf) throws RemoteException;
    int MemoryCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) throws RemoteException;
    int resetCardEx(String jParams) throws RemoteException;
    int PiccCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) throws RemoteException;
    int MifareCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) throws RemoteException;
    int getCurrentOperation() throws RemoteException;

    /**
     * Service-side base class: a concrete card service extends it and implements the interface
     * methods, and the Binder runtime delivers each incoming call to onTransact on a binder
     * thread, so calls from several clients may run at the same time.
     */
    abstract class Stub extends Binder implements IPosCardService {
        /**
         * Token written first by every Proxy call and checked by enforceInterface on every Stub
         * case; a Parcel carrying a different token is rejected, so both processes must use this
         * exact string.
         */
        private static final String DESCRIPTOR = "IPosCardService";

        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION up to +28; a client and a service
         * built with different numbering would dispatch calls to the wrong method, so a new call
         * needs the next unused offset at the end rather than a renumbering.
         */
        private static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_setParameters = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_getParameters = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_getCardInfoList = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_getCardInfo = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_detectCard = (IBinder.FIRST_CALL_TRANSACTION+7);
        private static final int TRANSACTION_switchCard = (IBinder.FIRST_CALL_TRANSACTION+8);
        private static final int TRANSACTION_resetCard = (IBinder.FIRST_CALL_TRANSACTION+9);
        private static final int TRANSACTION_removeCard = (IBinder.FIRST_CALL_TRANSACTION+10);
        private static final int TRANSACTION_transmitApduToCard = (IBinder.FIRST_CALL_TRANSACTION+11);
        private static final int TRANSACTION_M1CardKeyAuth = (IBinder.FIRST_CALL_TRANSACTION+12);
        private static final int TRANSACTION_M1CardReadBlock = (IBinder.FIRST_CALL_TRANSACTION+13);
        private static final int TRANSACTION_M1CardWriteBlock = (IBinder.FIRST_CALL_TRANSACTION+14);
        private static final int TRANSACTION_M1CardOperateBlock = (IBinder.FIRST_CALL_TRANSACTION+15);
        private static final int TRANSACTION_SidCardGetSidInfo = (IBinder.FIRST_CALL_TRANSACTION+16);
        private static final int TRANSACTION_SidCardTransmitCmd = (IBinder.FIRST_CALL_TRANSACTION+17);
        private static final int TRANSACTION_openEx = (IBinder.FIRST_CALL_TRANSACTION+18);
        private static final int TRANSACTION_detectCardEx = (IBinder.FIRST_CALL_TRANSACTION+19);
        private static final int TRANSACTION_switchCardEx = (IBinder.FIRST_CALL_TRANSACTION+20);
        private static final int TRANSACTION_removeCardEx = (IBinder.FIRST_CALL_TRANSACTION+21);
        private static final int TRANSACTION_closeEx = (IBinder.FIRST_CALL_TRANSACTION+22);
        private static final int TRANSACTION_ViccCardTransmitCmd = (IBinder.FIRST_CALL_TRANSACTION+23);
        private static final int TRANSACTION_MemoryCardTransmitCmd = (IBinder.FIRST_CALL_TRANSACTION+24);
        private static final int TRANSACTION_resetCardEx = (IBinder.FIRST_CALL_TRANSACTION+25);
        private static final int TRANSACTION_PiccCardTransmitCmd = (IBinder.FIRST_CALL_TRANSACTION+26);
        private static final int TRANSACTION_MifareCardTransmitCmd = (IBinder.FIRST_CALL_TRANSACTION+27);
        private static final int TRANSACTION_getCurrentOperation = (IBinder.FIRST_CALL_TRANSACTION+28);

        /**
         * attachInterface records this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface find it for callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder lives in this process,
         * queryLocalInterface yields the Stub itself, so calls become plain Java calls with no
         * Parcel work and output objects are filled directly by reference. Otherwise each call
         * here creates a new Proxy around the same binder.
         */
        public static IPosCardService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosCardService)) {
                return (IPosCardService) local;
            }

            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder object, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Framework query for the descriptor of a remote binder; it is answered with
                // DESCRIPTOR without reaching the service implementation.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_registerListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener binder is converted to the interface type before the service
                    // sees it, so the service never handles a raw IBinder here.
                    IPosCardListener _arg0 = IPosCardListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Bundle _arg1;
                    // A nullable Bundle arrives as an int flag and then its contents; flag 0 means
                    // the Proxy had null and wrote nothing more. For open(2, null, cb) the data
                    // holds the token, 2, 0 and then the binder, and reading the flag first keeps
                    // readStrongBinder aligned on the binder.
                    if (0 != data.readInt()) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // The callback binder is passed through raw; the service decides what it is
                    // used for.
                    IBinder _arg2 = data.readStrongBinder();
                    int _result = this.open(_arg0, _arg1, _arg2);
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

                case TRANSACTION_setParameters: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.setParameters(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getParameters: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getParameters();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_getCardInfoList: {
                    data.enforceInterface(DESCRIPTOR);
                    // The list argument is output-only, so a fresh empty list is handed to the
                    // service to fill; the status is written before the list because that is the
                    // order Proxy.getCardInfoList reads them.
                    List<PosCardInfo> _arg0 = new ArrayList<PosCardInfo>();
                    int _result = this.getCardInfoList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeTypedList(_arg0);
                    return true;
                }

                case TRANSACTION_getCardInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // A fresh PosCardInfo receives the service's answer; the caller's own object
                    // never reaches this side.
                    PosCardInfo _arg1 = new PosCardInfo();
                    int _result = this.getCardInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The 1 is the presence flag the Proxy checks before reading the object; flag
                    // 1 to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                    // return value. Since the Stub writes 1 here, the Proxy skips the object only
                    // when its caller passed null.
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_detectCard: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // timeout follows the Bundle, matching the Proxy, which writes the flag and
                    // Bundle before the timeout.
                    int _arg1 = data.readInt();
                    int _result = this.detectCard(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_switchCard: {
                    data.enforceInterface(DESCRIPTOR);
                    // Here the int comes before the Bundle, the reverse of detectCard, so each
                    // side must keep its own method's order.
                    int _arg0 = data.readInt();
                    Bundle _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    int _result = this.switchCard(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_resetCard: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token; the reply carries only the header and the
                    // status.
                    int _result = this.resetCard();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_removeCard: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result = this.removeCard(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_transmitApduToCard: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reply layout is status, 1, outPdu data, 1, outSw data; the Proxy depends on
                    // this order to tell the two output buffers apart.
                    byte[] _arg0 = data.createByteArray();
                    PosByteArray _arg1 = new PosByteArray();
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.transmitApduToCard(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_M1CardKeyAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // keyBuf is read before serialNum; both are byte arrays, so swapping their
                    // order on one side would pass the wrong bytes with no error.
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    int _result = this.M1CardKeyAuth(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_M1CardReadBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.M1CardReadBlock(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    // The block content goes back as a PosByteArray after the status and the
                    // presence flag.
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_M1CardWriteBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The block number precedes the data bytes, mirroring Proxy.M1CardWriteBlock.
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.M1CardWriteBlock(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_M1CardOperateBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    // Four plain ints are read in order blkOptType, blkNo, blkVal, cpyBlkNo; a
                    // change in order on either side would silently hand the service swapped
                    // values, since nothing in the data marks which int is which.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int _result = this.M1CardOperateBlock(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_SidCardGetSidInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // No input besides the token; the service fills this buffer, which is then
                    // sent back after the status.
                    PosByteArray _arg0 = new PosByteArray();
                    int _result = this.SidCardGetSidInfo(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_SidCardTransmitCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.SidCardTransmitCmd(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_openEx: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // jParams is read as a plain String that may be null, then the callback
                    // binder, matching Proxy.openEx.
                    String _arg1 = data.readString();
                    IBinder _arg2 = data.readStrongBinder();
                    int _result = this.openEx(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_detectCardEx: {
                    data.enforceInterface(DESCRIPTOR);
                    // String first, then the timeout int.
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    int _result = this.detectCardEx(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_switchCardEx: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The category int comes before the String.
                    String _arg1 = data.readString();
                    int _result = this.switchCardEx(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_removeCardEx: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.removeCardEx(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_closeEx: {
                    data.enforceInterface(DESCRIPTOR);
                    // Unlike close, closeEx carries a category int ahead of the callback binder.
                    int _arg0 = data.readInt();
                    IBinder _arg1 = data.readStrongBinder();
                    int _result = this.closeEx(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_ViccCardTransmitCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    // mode is read before the request bytes, and only the response buffer is
                    // returned.
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.ViccCardTransmitCmd(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_MemoryCardTransmitCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same shape as the other TransmitCmd cases: request bytes in, status and one
                    // response buffer out.
                    byte[] _arg0 = data.createByteArray();
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.MemoryCardTransmitCmd(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_resetCardEx: {
                    data.enforceInterface(DESCRIPTOR);
                    // jParams may be null; only the status is returned.
                    String _arg0 = data.readString();
                    int _result = this.resetCardEx(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PiccCardTransmitCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    // Request bytes in, status and response buffer out, in the layout
                    // Proxy.PiccCardTransmitCmd expects.
                    byte[] _arg0 = data.createByteArray();
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.PiccCardTransmitCmd(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_MifareCardTransmitCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as PiccCardTransmitCmd: request bytes in, status, presence flag
                    // 1 and the response buffer out.
                    byte[] _arg0 = data.createByteArray();
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.MifareCardTransmitCmd(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_getCurrentOperation: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments; the reply holds the header and the int returned by the
                    // service.
                    int _result = this.getCurrentOperation();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Codes not handled above go to Binder.onTransact, which deals with framework codes
            // and returns false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation used when the service is in another process. Each method
         * makes a two-way transact call with flags 0, so it blocks until the service replies, and
         * a failure of the remote process reaches the caller as RemoteException.
         */
        private static class Proxy implements IPosCardService {
            /**
             * Binder of the remote service; every Proxy call goes through it and it is never
             * replaced after construction.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this object, so passing the interface on
                // to another process hands over the real service binder.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Answers from the local constant without contacting the service.
                return DESCRIPTOR;
            }

            @Override
            public void registerListener(IPosCardListener listener) throws RemoteException {
                // Parcels come from a shared pool; the finally block returns both to it even when
                // transact or readException throws, reply first and then data, as in every method
                // below.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    // Consumes the no-exception header the Stub wrote, or rethrows here an
                    // exception that the service side reported in its place.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int open(int category, Bundle parameters, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    // Presence flag for the nullable Bundle: 1 and the Bundle contents, or a lone
                    // 0. Bundle flag 0 means a plain write, not a return value.
                    if (parameters != null) {
                        _data.writeInt(1);
                        parameters.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The callback binder is written last, after the Bundle, because the Stub
                    // reads it last.
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    _reply.readException();
                    // The status is read only after readException, since the header sits in front
                    // of it in the reply.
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
                    // Only the callback binder follows the token; close takes no category, unlike
                    // closeEx.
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
            public void setParameters(String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The call returns nothing, but it is still two-way, so the caller waits for
                    // the service and sees any exception the service reports through
                    // readException.
                    _data.writeString(params);
                    mRemote.transact(Stub.TRANSACTION_setParameters, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getParameters() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getParameters, _data, _reply, 0);
                    _reply.readException();
                    // The string comes straight from the reply and may be null if the service
                    // returned null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCardInfoList(List<PosCardInfo> infoList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCardInfoList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // PosCardInfo.CREATOR builds each entry; the status is read before the list
                    // because the Stub wrote it first.
                    _reply.readTypedList(infoList, PosCardInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCardInfo(int category, PosCardInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    mRemote.transact(Stub.TRANSACTION_getCardInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The presence flag is read whatever the value of info; when info is null the
                    // object data is left unread, which does no harm because nothing else follows
                    // it in the reply.
                    if ((0 != _reply.readInt()) && (null != info)) {
                        info.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int detectCard(Bundle parameters, int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (parameters != null) {
                        _data.writeInt(1);
                        parameters.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // timeout is written after the optional Bundle so the Stub can read the flag,
                    // the Bundle and then the int.
                    _data.writeInt(timeout);
                    mRemote.transact(Stub.TRANSACTION_detectCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int switchCard(int switchChannel, Bundle parameter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // switchChannel precedes the Bundle here, the reverse of detectCard, matching
                    // the Stub's switchCard case.
                    _data.writeInt(switchChannel);
                    if (parameter != null) {
                        _data.writeInt(1);
                        parameter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_switchCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int resetCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the reply gives the status.
                    mRemote.transact(Stub.TRANSACTION_resetCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int removeCard(Bundle mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // mode is a nullable Bundle and uses the same flag-then-contents encoding as
                    // open.
                    if (mode != null) {
                        _data.writeInt(1);
                        mode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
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
            public int transmitApduToCard(byte[] inApdu, PosByteArray outPdu, PosByteArray outSw) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // inApdu is the only input; a null array goes across as null.
                    _data.writeByteArray(inApdu);
                    mRemote.transact(Stub.TRANSACTION_transmitApduToCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // When outPdu is null the data is still read into a throwaway PosByteArray so
                    // the reply is consumed in the order the Stub wrote it; skipping it would
                    // leave the next readInt inside the outPdu data instead of on the outSw flag.
                    if (0 != _reply.readInt()) {
                        ((null != outPdu) ? outPdu : new PosByteArray()).readFromParcel(_reply);
                    }
                    // outSw is the last field in the reply, so with a null outSw its data can be
                    // left unread without disturbing anything.
                    if ((0 != _reply.readInt()) && (null != outSw)) {
                        outSw.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int M1CardKeyAuth(int keyMode, int blkNo, byte[] keyBuf, byte[] serialNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // keyMode and blkNo are written before the two arrays, in the order the Stub
                    // reads them back.
                    _data.writeInt(keyMode);
                    _data.writeInt(blkNo);
                    _data.writeByteArray(keyBuf);
                    _data.writeByteArray(serialNum);
                    mRemote.transact(Stub.TRANSACTION_M1CardKeyAuth, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int M1CardReadBlock(int blkNo, PosByteArray blkData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(blkNo);
                    mRemote.transact(Stub.TRANSACTION_M1CardReadBlock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // blkData receives the block content only when both the presence flag is set
                    // and the caller passed an object; a null blkData still gets the status.
                    if ((0 != _reply.readInt()) && (null != blkData)) {
                        blkData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int M1CardWriteBlock(int blkNo, byte[] in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(blkNo);
                    // in may be null, which arrives at the service as a null array.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_M1CardWriteBlock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int M1CardOperateBlock(int blkOptType, int blkNo, int blkVal, int cpyBlkNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Four ints in the fixed order blkOptType, blkNo, blkVal, cpyBlkNo; the Stub
                    // reads them back positionally.
                    _data.writeInt(blkOptType);
                    _data.writeInt(blkNo);
                    _data.writeInt(blkVal);
                    _data.writeInt(cpyBlkNo);
                    mRemote.transact(Stub.TRANSACTION_M1CardOperateBlock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int SidCardGetSidInfo(PosByteArray rspBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing but the token is sent; all data comes back in rspBuf.
                    mRemote.transact(Stub.TRANSACTION_SidCardGetSidInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // rspBuf is filled only when it is not null; the status is returned either
                    // way.
                    if ((0 != _reply.readInt()) && (null != rspBuf)) {
                        rspBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int SidCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // reqBuf is the only input, followed in the reply by the status and an
                    // optional rspBuf fill.
                    _data.writeByteArray(reqBuf);
                    mRemote.transact(Stub.TRANSACTION_SidCardTransmitCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt()) && (null != rspBuf)) {
                        rspBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int openEx(int category, String jParams, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    // jParams is written with writeString, which accepts null, and the callback
                    // binder comes after it.
                    _data.writeString(jParams);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_openEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int detectCardEx(String jParams, int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(jParams);
                    // jParams goes first, then the timeout, matching the Stub's detectCardEx case.
                    _data.writeInt(timeout);
                    mRemote.transact(Stub.TRANSACTION_detectCardEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int switchCardEx(int category, String jParams) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    // category precedes jParams, as the Stub reads it.
                    _data.writeString(jParams);
                    mRemote.transact(Stub.TRANSACTION_switchCardEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int removeCardEx(String jParams) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single nullable String is the only argument; the reply carries only the
                    // status.
                    _data.writeString(jParams);
                    mRemote.transact(Stub.TRANSACTION_removeCardEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int closeEx(int category, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(category);
                    // category is written before the callback binder, which is the order the
                    // Stub's closeEx case reads.
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_closeEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int ViccCardTransmitCmd(int mode, byte[] reqBuf, PosByteArray rspBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // mode is written before the request bytes; swapping them would make the Stub
                    // read an int from the array data.
                    _data.writeInt(mode);
                    _data.writeByteArray(reqBuf);
                    mRemote.transact(Stub.TRANSACTION_ViccCardTransmitCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt()) && (null != rspBuf)) {
                        rspBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int MemoryCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(reqBuf);
                    mRemote.transact(Stub.TRANSACTION_MemoryCardTransmitCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // rspBuf is filled from the reply when present and not null; otherwise only
                    // the status comes back to the caller.
                    if ((0 != _reply.readInt()) && (null != rspBuf)) {
                        rspBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int resetCardEx(String jParams) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // jParams may be null; the service gets it unchanged.
                    _data.writeString(jParams);
                    mRemote.transact(Stub.TRANSACTION_resetCardEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PiccCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(reqBuf);
                    mRemote.transact(Stub.TRANSACTION_PiccCardTransmitCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The response is copied into rspBuf only when the caller supplied one.
                    if ((0 != _reply.readInt()) && (null != rspBuf)) {
                        rspBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int MifareCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(reqBuf);
                    mRemote.transact(Stub.TRANSACTION_MifareCardTransmitCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Same handling as PiccCardTransmitCmd: status first, then an optional fill of
                    // rspBuf.
                    if ((0 != _reply.readInt()) && (null != rspBuf)) {
                        rspBuf.readFromParcel(_reply);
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
                    // No arguments follow the token; the service's int answer is the whole result.
                    mRemote.transact(Stub.TRANSACTION_getCurrentOperation, _data, _reply, 0);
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
