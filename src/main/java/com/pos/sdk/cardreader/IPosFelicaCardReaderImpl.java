/*
 * Defines a Binder IPC contract for a card reader service and the code that carries each call
 * between processes. A client gets an implementation through Stub.asInterface. In the same process
 * this returns the local object, and otherwise it returns a Proxy that wraps the remote binder.
 * Each Proxy method writes the interface token and its arguments into a Parcel and sends them
 * under a fixed transaction number. It then reads an exception header, an int status and, for some
 * calls, a flagged payload. Stub.onTransact on the service side reads the same fields in the same
 * order, calls the abstract method and writes the reply, so both sides must keep field order,
 * codes and descriptor in step.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method returns what the service side wrote, or throws RemoteException when the binder call
 * fails. The int results pass through unchanged, and no meaning is given to them here.
 */
public interface IPosFelicaCardReaderImpl extends IInterface {

    /**
     * The callback is sent as a strong binder reference, so the service receives a live IBinder
     * rather than a copy of any data.
     */
    int open(IBinder callback) throws RemoteException;
    /**
     * The parameter string travels unchanged, and no format is checked or imposed by the
     * marshalling code.
     */
    int setParameters(String strParam) throws RemoteException;
    /**
     * Can return null, since writeString and readString carry a null string through the parcel.
     */
    String getParameters() throws RemoteException;

    /**
     * Goes on the wire as the array first, then nReqCode, then nTimeSlots. A null array arrives as
     * null through createByteArray.
     */
    int detect(byte[] szSysCode,int nReqCode,int nTimeSlots) throws RemoteException;
    /**
     * Through the Proxy this never returns null: when the service returns nothing, the caller gets
     * a default-constructed PosCardReaderInfo.
     */
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;

    /**
     * The list is sent as a count followed by each array, and an empty or null list reaches the
     * service as null. output is filled from the reply only when the caller passes a non-null one.
     */
    int requestService(byte[] szIDm,List<byte[]> nodeCodeList,PosByteArray output) throws RemoteException;
    /**
     * serviceCodeList and blockList are encoded one after the other in that order, each with its
     * own count.
     */
    int readNoSecure(byte[] szIDm,List<byte[]> serviceCodeList, List<byte[]> blockList,PosByteArray output) throws RemoteException;
    /**
     * Three independent count-prefixed lists are sent, and nothing here checks that their sizes
     * agree.
     */
    int writeNoSecure(byte[] szIDm,List<byte[]> serviceCodeList, List<byte[]> blockList,List<byte[]> blockDataList,PosByteArray output) throws RemoteException;

    /**
     * One byte array is sent, and a status plus a flagged PosByteArray payload come back.
     */
    int  transmitCmd(byte[] szInput,PosByteArray output) throws RemoteException;
    /**
     * Uses the same wire layout as transmitCmd under its own transaction code.
     */
    int transmitRawCmd(byte[] szInput,PosByteArray output) throws RemoteException;

    /**
     * Takes no arguments: the request carries only the interface token, and the reply carries only
     * the status.
     */
    int  removeCard() throws RemoteException;

    /**
     * Mirrors open: the callback travels as a strong binder and only an int status returns.
     */
    int close(IBinder callback) throws RemoteException;


    /**
     * Service-side base class. An implementation extends it, and the Binder framework delivers
     * incoming calls to onTransact, which unpacks them and calls the abstract methods on this same
     * object.
     */
    public static abstract class Stub extends  Binder implements IPosFelicaCardReaderImpl {

        /**
         * Written by every Proxy call and checked by enforceInterface on arrival. A peer using a
         * different string is rejected, so changing it breaks calls from any client or service
         * built with the old value.
         */
        private static final String DESCRIPTOR =  "IPosFelicaCardReaderImpl";

        /**
         * These numbers are shared by Proxy and onTransact. A client and a service built
         * separately must agree on every number, so a new call needs a fresh code rather than a
         * renumbering of existing ones.
         */
        private static final int TRANSACTION_open = 1;
        private static final int TRANSACTION_setParameters = 2;
        private static final int TRANSACTION_getParameters = 3;
        private static final int TRANSACTION_detect = 4;
        private static final int TRANSACTION_getCardReaderInfo = 5;
        private static final int TRANSACTION_requestService = 6;
        private static final int TRANSACTION_readNoSecure = 7;
        private static final int TRANSACTION_writeNoSecure = 8;
        private static final int TRANSACTION_transmitCmd = 9;
        private static final int TRANSACTION_transmitRawCmd = 10;
        private static final int TRANSACTION_removeCard = 11;
        private static final int TRANSACTION_close = 12;

        /**
         * Returns null for a null binder. When the binder lives in this process,
         * queryLocalInterface finds the Stub registered by attachInterface and calls go to it
         * directly with no parceling; otherwise every call goes through a new Proxy.
         */
        public static IPosFelicaCardReaderImpl asInterface(IBinder binder){

            if (binder == null) {
                return null;
            }

            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps an object registered under the same descriptor but of
            // another type from being cast.
            if ((iin != null) && (iin instanceof IPosFelicaCardReaderImpl)) {
                return (IPosFelicaCardReaderImpl) iin;
            }

            return new Proxy(binder);
        }

        /**
         * Registering this object under DESCRIPTOR is what lets asInterface hand it back directly
         * to callers in the same process.
         */
        public Stub() {

            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The stub is itself the Binder, so one object is both the implementation and the
         * transport endpoint.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns true after writing the reply for each code handled here. The argument reads in
         * every case must follow exactly the write order of the matching Proxy method, or later
         * fields are misread.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // Scratch values shared by all cases. Each case reloads nCount from the parcel before
            // using it, so no value carries over between lists.
            int nResult = 0;
            String strResult = null;
            int   i = 0;
            int   nCount = 0;

            switch(code){

                // Framework query for the descriptor. No token accompanies it, so enforceInterface
                // is not called here.
                case INTERFACE_TRANSACTION: {

                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_open:{

                    // enforceInterface consumes the token the Proxy wrote and throws
                    // SecurityException on a mismatch, so it must run before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    IBinder callback = data.readStrongBinder();
                    nResult = open(callback);
                    // Every reply starts with the no-exception header that Proxy.readException
                    // consumes, followed by the int result.
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }

                case TRANSACTION_setParameters:{

                    data.enforceInterface(DESCRIPTOR);
                    String strParam = data.readString();
                    nResult = setParameters(strParam);
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }

                case TRANSACTION_getParameters:{

                    data.enforceInterface(DESCRIPTOR);
                    strResult = getParameters();
                    reply.writeNoException();
                    reply.writeString(strResult);
                    return true;
                }

                case TRANSACTION_detect:{

                    data.enforceInterface(DESCRIPTOR);

                    // The read order matches Proxy.detect: system code array, request code, then
                    // time slots.
                    byte[] szSysCode = data.createByteArray();
                    int  nReqCode = data.readInt();
                    int  nTimeSlots = data.readInt();

                    nResult = detect(szSysCode,nReqCode,nTimeSlots);
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }

                case TRANSACTION_getCardReaderInfo:{

                    data.enforceInterface(DESCRIPTOR);

                    PosCardReaderInfo cardReaderInfoResult  = getCardReaderInfo();
                    reply.writeNoException();

                    // A leading 1 or 0 tells the Proxy whether a PosCardReaderInfo follows. Flag
                    // value 1 passed to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
                    if(cardReaderInfoResult != null){
                        reply.writeInt(1);
                        cardReaderInfoResult.writeToParcel(reply, 1);
                    }else{
                        reply.writeInt(0);
                    }

                    return true;
                }

                case TRANSACTION_requestService:{

                    data.enforceInterface(DESCRIPTOR);

                    byte[] szIDm = data.createByteArray();

                    List<byte[]> nodeCodeList = null;
                    // A count of 0 leaves the list null, and so does any negative count; the Proxy
                    // writes 0 for a null list. The implementation must therefore accept null. For
                    // example, a count of 2 followed by two arrays yields an ArrayList of size 2.
                    nCount = data.readInt();
                    if(nCount>0) {
                        nodeCodeList = new ArrayList<byte[]>(nCount);
                        for ( i = 0; i < nCount; i++) {
                            nodeCodeList.add(data.createByteArray());
                        }
                    }

                    // A fresh PosByteArray is created for the implementation to fill. No contents
                    // of the caller's output are ever sent to the service.
                    PosByteArray output = new PosByteArray();
                    nResult = requestService(szIDm,nodeCodeList,output);

                    reply.writeNoException();
                    reply.writeInt(nResult);
                    // The flag is always 1 because output is never null on this side. Only the
                    // Proxy decides whether to read the payload.
                    reply.writeInt(1);
                    output.writeToParcel(reply,1);
                    return true;
                }

                case TRANSACTION_readNoSecure:{

                    data.enforceInterface(DESCRIPTOR);

                    byte[] szIDm = data.createByteArray();

                    List<byte[]> serviceCodeList = null;
                    // serviceCodeList is read before blockList, matching the write order in
                    // Proxy.readNoSecure.
                    nCount = data.readInt();
                    if(nCount>0) {
                        serviceCodeList = new ArrayList<byte[]>(nCount);
                        for (i = 0; i < nCount; i++) {
                            serviceCodeList.add(data.createByteArray());
                        }
                    }

                    List<byte[]> blockList = null;
                    // nCount is reloaded here, so the two list sizes are independent of each
                    // other.
                    nCount = data.readInt();
                    if(nCount>0) {
                        blockList = new ArrayList<byte[]>(nCount);
                        for (i = 0; i < nCount; i++) {
                            blockList.add(data.createByteArray());
                        }
                    }

                    PosByteArray output = new PosByteArray();
                    nResult = readNoSecure(szIDm,serviceCodeList,blockList,output);

                    reply.writeNoException();
                    reply.writeInt(nResult);
                    reply.writeInt(1);
                    output.writeToParcel(reply,1);
                    return true;
                }

                case TRANSACTION_writeNoSecure:{

                    data.enforceInterface(DESCRIPTOR);

                    byte[] szIDm = data.createByteArray();

                    List<byte[]> serviceCodeList = null;
                    // The same count-prefixed decoding as readNoSecure, repeated for three lists
                    // in the order the Proxy writes them.
                    nCount = data.readInt();
                    if(nCount>0) {
                        serviceCodeList = new ArrayList<byte[]>(nCount);
                        for (i = 0; i < nCount; i++) {
                            serviceCodeList.add(data.createByteArray());
                        }
                    }

                    List<byte[]> blockList = null;
                    nCount = data.readInt();
                    if(nCount>0) {
                        blockList = new ArrayList<byte[]>(nCount);
                        for (i = 0; i < nCount; i++) {
                            blockList.add(data.createByteArray());
                        }
                    }

                    List<byte[]> blockDataList = null;
                    // This third list is sized independently, so lists of differing lengths pass
                    // through unchanged.
                    nCount = data.readInt();
                    if(nCount>0) {
                        blockDataList = new ArrayList<byte[]>(nCount);
                        for ( i = 0; i < nCount; i++) {
                            blockDataList.add(data.createByteArray());
                        }
                    }

                    PosByteArray output = new PosByteArray();
                    nResult = writeNoSecure(szIDm,serviceCodeList,blockList,blockDataList, output);

                    reply.writeNoException();
                    reply.writeInt(nResult);
                    reply.writeInt(1);
                    output.writeToParcel(reply,1);
                    return true;
                }

                // Each transmit case gets a new output object, so nothing from an earlier call
                // leaks into this reply.
                case TRANSACTION_transmitCmd:{

                    data.enforceInterface(DESCRIPTOR);
                    byte[] szInput = data.createByteArray();
                    PosByteArray output =  new PosByteArray();
                    nResult = transmitCmd(szInput,output);

                    reply.writeNoException();
                    reply.writeInt(nResult);
                    reply.writeInt(1);
                    output.writeToParcel(reply,1);
                    return true;
                }

                // Same layout as transmitCmd; only the transaction code and the method called
                // differ.
                case TRANSACTION_transmitRawCmd:{

                    data.enforceInterface(DESCRIPTOR);
                    byte[] szInput = data.createByteArray();
                    PosByteArray output =  new PosByteArray();
                    nResult = transmitRawCmd(szInput,output);

                    reply.writeNoException();
                    reply.writeInt(nResult);
                    reply.writeInt(1);
                    output.writeToParcel(reply,1);
                    return true;
                }

                 case TRANSACTION_removeCard:{

                     data.enforceInterface(DESCRIPTOR);
                     // No arguments follow the token, so the result is written straight after the
                     // call.
                     nResult = removeCard();
                     reply.writeNoException();
                     reply.writeInt(nResult);
                     return true;
                }

                case TRANSACTION_close:{

                    data.enforceInterface(DESCRIPTOR);
                    // Read as a strong binder, matching writeStrongBinder in Proxy.close.
                    IBinder callback = data.readStrongBinder();
                    nResult = close(callback);
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }
            }

            // Codes not handled above fall through to Binder, which returns false for codes it
            // does not recognise.
            return super.onTransact(code, data, reply, flags);
        }
        /**
         * Client-side implementation used when the service is in another process. It holds no
         * state besides the remote binder, and each call obtains and recycles its own parcels.
         */
        private static class Proxy implements IPosFelicaCardReaderImpl {

            /**
             * The only state; asBinder returns it, so the caller can still reach the underlying
             * remote object.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote){
                mRemote = remote;
            }

            @Override
            public IBinder asBinder(){

                return mRemote;
            }

            /**
             * Not part of the interface; it exposes the same descriptor that every request parcel
             * carries.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int open(IBinder callback) throws RemoteException {

                int nResult = 0;

                // Parcels come from a shared pool and are returned in the finally block, including
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{

                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback);
                    // Flags 0 makes this a blocking two-way call that waits until onTransact has
                    // filled _reply.
                    mRemote.transact(Stub.TRANSACTION_open, _data, _reply,0);
                    // Must run before any result is read: it consumes the exception header and
                    // throws if the service reported an exception.
                    _reply.readException();
                    nResult = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return nResult;
            }

            @Override
            public int setParameters(String strParam) throws RemoteException {

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{

                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(strParam);
                    mRemote.transact(Stub.TRANSACTION_setParameters, _data, _reply,0);
                    _reply.readException();
                    nResult = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return nResult;
            }

            @Override
            public String getParameters() throws RemoteException {

                String strResult = null;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{

                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getParameters, _data, _reply,0);
                    _reply.readException();
                    // Null comes back unchanged when the service returned null.
                    strResult = _reply.readString();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return strResult;
            }

            @Override
            public int detect(byte[] szSysCode, int nReqCode, int nTimeSlots) throws RemoteException {

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{

                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order here defines what onTransact reads: array, then the two
                    // ints.
                    _data.writeByteArray(szSysCode);
                    _data.writeInt(nReqCode);
                    _data.writeInt(nTimeSlots);
                    mRemote.transact(Stub.TRANSACTION_detect, _data, _reply,0);
                    _reply.readException();
                    nResult = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return nResult;
            }

            @Override
            public PosCardReaderInfo getCardReaderInfo() throws RemoteException{

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Created before the call, so a flag of 0 makes the method return this empty
                // default object rather than null.
                PosCardReaderInfo _result = new PosCardReaderInfo();
                try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        mRemote.transact(Stub.TRANSACTION_getCardReaderInfo, _data, _reply, 0);
                        _reply.readException();

                        // The flag is read first because the stub writes 0 with no payload when it
                        // has no result.
                        if (0 != _reply.readInt()) {
                            _result.readFromParcel(_reply);
                        }
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
            }

            @Override
            public int requestService(byte[] szIDm, List<byte[]> nodeCodeList,PosByteArray output) throws RemoteException{

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{

                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(szIDm);
                    // A null list is sent as count 0, exactly like an empty list, so the service
                    // cannot tell them apart.
                    if(nodeCodeList!=null) {
                        _data.writeInt(nodeCodeList.size());
                        for(byte[] nodeCode: nodeCodeList) {
                            _data.writeByteArray(nodeCode);
                        }
                    }else{
                        _data.writeInt(0);
                    }

                    mRemote.transact(Stub.TRANSACTION_requestService, _data, _reply,0);

                    _reply.readException();
                    nResult = _reply.readInt();

                    // The flag is read before output is tested, so it is always consumed. With a
                    // null output the payload is left unread, which is harmless because nothing
                    // follows it.
                    if(0 != _reply.readInt() && output!=null) {
                        output.readFromParcel(_reply);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public int readNoSecure(byte[] szIDm,List<byte[]> serviceCodeList , List<byte[]> blockList,
                                    PosByteArray output) throws RemoteException{

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{

                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(szIDm);

                    // The service code list must be written before the block list, since the stub
                    // reads them in that order.
                    if(serviceCodeList!=null) {
                        _data.writeInt(serviceCodeList.size());
                        for(byte[] serviceCode: serviceCodeList) {
                            _data.writeByteArray(serviceCode);
                        }
                    }else{
                        _data.writeInt(0);
                    }

                    if(blockList!=null) {
                        _data.writeInt(blockList.size());
                        for(byte[] block: blockList) {
                            _data.writeByteArray(block);
                        }
                    }else{
                        _data.writeInt(0);
                    }

                    mRemote.transact(Stub.TRANSACTION_readNoSecure, _data, _reply,0);

                    _reply.readException();
                    nResult = _reply.readInt();

                    // The returned status is kept even when output is null; only the payload is
                    // skipped.
                    if(0 != _reply.readInt() && output!=null) {
                        output.readFromParcel(_reply);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public int writeNoSecure(byte[] szIDm,List<byte[]> serviceCodeList,  List<byte[]> blockList,
                                     List<byte[]> blockDataList,PosByteArray output) throws RemoteException{

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{

                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(szIDm);

                    // Three lists are written in the order the stub decodes them: service codes,
                    // blocks, then block data.
                    if(serviceCodeList!=null) {
                        _data.writeInt(serviceCodeList.size());
                        for(byte[] serviceCode: serviceCodeList) {
                            _data.writeByteArray(serviceCode);
                        }
                    }else{
                        _data.writeInt(0);
                    }

                    if(blockList!=null) {
                        _data.writeInt(blockList.size());
                        for(byte[] block: blockList) {
                            _data.writeByteArray(block);
                        }
                    }else{
                        _data.writeInt(0);
                    }

                    if(blockDataList!=null) {
                        _data.writeInt(blockDataList.size());
                        for(byte[] blockData: blockDataList) {
                            _data.writeByteArray(blockData);
                        }
                    }else{
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_writeNoSecure, _data, _reply,0);
                    _reply.readException();
                    nResult = _reply.readInt();

                    // The payload read follows the same flag rule as the other output-returning
                    // calls.
                    if(0 != _reply.readInt() && output!=null) {
                        output.readFromParcel(_reply);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public int transmitCmd(byte[] szCmdInput,PosByteArray output) throws RemoteException{

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null command array is written as null and reaches the service as null.
                    _data.writeByteArray(szCmdInput);
                    mRemote.transact(Stub.TRANSACTION_transmitCmd, _data, _reply,0);
                    _reply.readException();
                    nResult = _reply.readInt();

                    // output is overwritten from the reply only when both the flag and the
                    // caller's object are present.
                    if(0 != _reply.readInt() && output!=null) {
                        output.readFromParcel(_reply);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public int transmitRawCmd(byte[] szCmdInput,PosByteArray output) throws RemoteException{

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(szCmdInput);
                    // Identical to transmitCmd apart from the transaction code, so both must stay
                    // aligned with their stub cases.
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmd, _data, _reply,0);
                    _reply.readException();
                    nResult = _reply.readInt();

                    if(0 != _reply.readInt() && output!=null) {
                        output.readFromParcel(_reply);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public int removeCard() throws RemoteException{

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The request carries only the interface token, matching the argument-free
                    // stub case.
                    mRemote.transact(Stub.TRANSACTION_removeCard, _data, _reply,0);
                    _reply.readException();
                    nResult = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public int close(IBinder callback) throws RemoteException{

                int nResult = 0;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{

                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The same callback-passing pattern as open, so the service receives a binder
                    // reference it can compare with the one given earlier.
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_close, _data, _reply,0);
                    _reply.readException();
                    nResult = _reply.readInt();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return nResult;
            }
        }
    }
}
