/*
 * Declares the calls an accessory service exposes over Binder and implements both ends of each
 * call. Proxy runs in the client: each method writes the interface token and its arguments into a
 * Parcel, makes a synchronous transact with the method's code and rethrows any remote exception.
 * It then reads a return value and, for methods with a PosByteArray parameter, fills that object
 * from the reply. Stub runs in the service: onTransact matches the code, reads the arguments in
 * the same order, calls the abstract method the service implements, and writes the result and any
 * filled PosByteArray back. asInterface chooses between a direct local object and a Proxy.
 * registerListener passes an IPosAccessoryListener binder so that the service can call back into
 * the client.
 */
package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/** @brief POS 부속 장치(LED, 부저, 버전, SP 원시 명령 등) 시스템 서비스의 바인더 인터페이스 */
public interface IPosAccessoryService extends IInterface {
    /**
     * The listener travels as a binder. Across processes the service receives a Proxy to the
     * caller's object, not the object itself.
     */
    void registerListener(IPosAccessoryListener listener) throws RemoteException;
    void unregisterListener(IPosAccessoryListener listener) throws RemoteException;
    /**
     * The date and time cross the boundary as a raw byte array that this code passes through
     * unchanged.
     */
    void setDateTime(byte[] dt) throws RemoteException;
    byte[] getDateTime() throws RemoteException;
    /**
     * The version getters return strings from the service as written by writeString, so a null on
     * the service side arrives as null.
     */
    String getSpVersion() throws RemoteException;
    String getApVersion() throws RemoteException;
    String getSdkVersion() throws RemoteException;
    String getVersion(int type) throws RemoteException;
    /**
     * Booleans in this interface travel as an int 1 or 0.
     */
    void setLed(int color, boolean active) throws RemoteException;
    void setLedFlash(int color, int maxOnTimeMs, int maxOffTimeMs) throws RemoteException;
    void setBeep(boolean active, int frequency, int maxOnTimeMs) throws RemoteException;
    void setRFRegister(int type, int address, int value) throws RemoteException;
    /**
     * A PosByteArray parameter is an output only: the caller's object is not sent, and it is
     * filled from the reply. The int return comes back separately.
     */
    int getRFRegister(byte[] in, PosByteArray out) throws RemoteException;
    int getAttackedLogs(byte[] in, PosByteArray out) throws RemoteException;
    int switchI2CInteractive(byte[] in, PosByteArray out) throws RemoteException;
    /**
     * isPolling is written ahead of the command bytes.
     */
    int transmitRawCmd(boolean isPolling, byte[] in, PosByteArray out) throws RemoteException;
    int getRFRegisterValue(int type, int address) throws RemoteException;
    /**
     * The factory-flag calls each send one int and get one int back.
     */
    int setFactoryFlag(int flag) throws RemoteException;
    int getFactoryFlag(int flag) throws RemoteException;
    int clearFactoryFlag(int flag) throws RemoteException;
    int setRFRegisterRaw(byte[] in) throws RemoteException;
    int setRFTempRegisterRaw(byte[] in) throws RemoteException;
    int getRFTempRegisterValueRaw(byte[] in, PosByteArray out) throws RemoteException;
    int setParameters(byte[] in, PosByteArray out) throws RemoteException;
    /**
     * Key and value are written as two strings in that order.
     */
    int setProperty(String key, String value) throws RemoteException;
    int getSystemInfo(byte[] in, PosByteArray rspbuf) throws RemoteException;
    int setScannerLed(boolean enable) throws RemoteException;
    int openCashbox() throws RemoteException;
    String getSpVersionEx(int spId) throws RemoteException;
    /**
     * The Ex variants take spId as their first argument, and it is written before the rest.
     */
    int setParametersEx(int spId, byte[] in, PosByteArray rspbuf) throws RemoteException;
    int transmitRawCmdEx(int spId, boolean isPolling, byte[] in, PosByteArray out) throws RemoteException;
    /**
     * This is the only call here that sends a long.
     */
    int setSpCmdTimeout(int spId, long timeout) throws RemoteException;
    int setSpSystemInfo(int spId, byte[] tlvs) throws RemoteException;

    abstract class Stub extends Binder implements IPosAccessoryService {
        /**
         * Written as the token in every Proxy request and checked in every Stub case before any
         * argument is read. It also lets asInterface find an in-process implementation.
         */
        private static final String DESCRIPTOR = "IPosAccessoryService";

        /**
         * Codes run from FIRST_CALL_TRANSACTION to FIRST_CALL_TRANSACTION+32, one per interface
         * method in declaration order. A peer using another numbering would reach the wrong
         * method, so new calls belong after the last one.
         */
        private static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_unregisterListener = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_setDateTime = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_getDateTime = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_getSpVersion = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_getApVersion = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_getSdkVersion = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION+7);
        private static final int TRANSACTION_setLed = (IBinder.FIRST_CALL_TRANSACTION+8);
        private static final int TRANSACTION_setLedFlash = (IBinder.FIRST_CALL_TRANSACTION+9);
        private static final int TRANSACTION_setBeep = (IBinder.FIRST_CALL_TRANSACTION+10);
        private static final int TRANSACTION_setRFRegister = (IBinder.FIRST_CALL_TRANSACTION+11);
        private static final int TRANSACTION_getRFRegister = (IBinder.FIRST_CALL_TRANSACTION+12);
        private static final int TRANSACTION_getAttackedLogs = (IBinder.FIRST_CALL_TRANSACTION+13);
        private static final int TRANSACTION_switchI2CInteractive = (IBinder.FIRST_CALL_TRANSACTION+14);
        private static final int TRANSACTION_transmitRawCmd = (IBinder.FIRST_CALL_TRANSACTION+15);
        private static final int TRANSACTION_getRFRegisterValue = (IBinder.FIRST_CALL_TRANSACTION+16);
        private static final int TRANSACTION_setFactoryFlag = (IBinder.FIRST_CALL_TRANSACTION+17);
        private static final int TRANSACTION_getFactoryFlag = (IBinder.FIRST_CALL_TRANSACTION+18);
        private static final int TRANSACTION_clearFactoryFlag = (IBinder.FIRST_CALL_TRANSACTION+19);
        private static final int TRANSACTION_setRFRegisterRaw = (IBinder.FIRST_CALL_TRANSACTION+20);
        private static final int TRANSACTION_setRFTempRegisterRaw = (IBinder.FIRST_CALL_TRANSACTION+21);
        private static final int TRANSACTION_getRFTempRegisterValueRaw = (IBinder.FIRST_CALL_TRANSACTION+22);
        private static final int TRANSACTION_setParameters = (IBinder.FIRST_CALL_TRANSACTION+23);
        private static final int TRANSACTION_setProperty = (IBinder.FIRST_CALL_TRANSACTION+24);
        private static final int TRANSACTION_getSystemInfo = (IBinder.FIRST_CALL_TRANSACTION+25);
        private static final int TRANSACTION_setScannerLed = (IBinder.FIRST_CALL_TRANSACTION+26);
        private static final int TRANSACTION_openCashbox = (IBinder.FIRST_CALL_TRANSACTION+27);
        private static final int TRANSACTION_getSpVersionEx = (IBinder.FIRST_CALL_TRANSACTION+28);
        private static final int TRANSACTION_setParametersEx = (IBinder.FIRST_CALL_TRANSACTION+29);
        private static final int TRANSACTION_transmitRawCmdEx = (IBinder.FIRST_CALL_TRANSACTION+30);
        private static final int TRANSACTION_setSpCmdTimeout = (IBinder.FIRST_CALL_TRANSACTION+31);
        private static final int TRANSACTION_setSpSystemInfo = (IBinder.FIRST_CALL_TRANSACTION+32);

        public Stub() {
            // Makes queryLocalInterface return this object for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosAccessoryService asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy.
            if (binder == null) {
                return null;
            }

            // A local hit means the service lives in this process, so no parceling happens.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosAccessoryService)) {
                return (IPosAccessoryService) local;
            }

            // Each call builds a new Proxy, so two lookups of the same remote binder give
            // different Proxy objects.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, unlike Proxy, which returns the remote one.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, then reads arguments in exactly the order the matching
            // Proxy method wrote them. Reading out of order would misparse the parcel.
            switch (code) {
                // Answers the framework's descriptor query without calling the service.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_registerListener: {
                    // Throws SecurityException when the client wrote a different interface token.
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder gives the client's listener binder. asInterface turns it
                    // into a Proxy for a remote client, or into null if the client sent null.
                    IPosAccessoryListener _arg0 = IPosAccessoryListener.Stub.asInterface(data.readStrongBinder());
                    // The service receives the converted listener and can call it back through
                    // IPosAccessoryListener.
                    this.registerListener(_arg0);
                    // writeNoException comes first so the Proxy's readException can check the
                    // reply header before reading anything else.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_unregisterListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // asInterface builds a new Proxy here, so for a remote client this is not the
                    // same object that was passed to registerListener, although it wraps the same
                    // binder.
                    IPosAccessoryListener _arg0 = IPosAccessoryListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setDateTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the client wrote a null array.
                    byte[] _arg0 = data.createByteArray();
                    this.setDateTime(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getDateTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // The service is called before any reply is written. If it throws, onTransact
                    // does not write this case's reply itself.
                    byte[] _result = this.getDateTime();
                    reply.writeNoException();
                    // The result follows the no-exception header, matching the Proxy's read order.
                    reply.writeByteArray(_result);
                    return true;
                }

                case TRANSACTION_getSpVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    // The same pattern of no arguments and a string reply serves getSpVersion,
                    // getApVersion and getSdkVersion.
                    String _result = this.getSpVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_getApVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getApVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_getSdkVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSdkVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_getVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single int argument selects which version string the service returns.
                    int _arg0 = data.readInt();
                    String _result = this.getVersion(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_setLed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Any nonzero int decodes as true; the Proxy only writes 1 or 0.
                    boolean _arg1 = (0 != data.readInt());
                    this.setLed(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setLedFlash: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read as color, maxOnTimeMs, maxOffTimeMs, which is the Proxy's write order.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    this.setLedFlash(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setBeep: {
                    data.enforceInterface(DESCRIPTOR);
                    // Here the boolean comes first, then frequency, then maxOnTimeMs.
                    boolean _arg0 = (0 != data.readInt());
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    this.setBeep(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setRFRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    // Three ints are read as type, address, value.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    this.setRFRegister(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getRFRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    // A fresh PosByteArray is made as the output holder because the request
                    // carries nothing for it. The service fills it during the call.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.getRFRegister(_arg0, _arg1);
                    reply.writeNoException();
                    // The reply layout is fixed: exception header, int result, presence marker,
                    // then the PosByteArray. The Proxy reads them in this order.
                    reply.writeInt(_result);
                    // The marker is always 1 here, so a Proxy with a non-null out always reads the
                    // buffer.
                    reply.writeInt(1);
                    // Flag 1 equals Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                    // as a returned value.
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_getAttackedLogs: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.getAttackedLogs(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Same reply layout as getRFRegister: result, marker 1, then the buffer.
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_switchI2CInteractive: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    // Only the input bytes arrive; the output holder is local to this call until
                    // it is written back.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.switchI2CInteractive(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_transmitRawCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    // The polling flag is read before the byte array, matching the Proxy.
                    boolean _arg0 = (0 != data.readInt());
                    byte[] _arg1 = data.createByteArray();
                    // This method's output holder is its third argument, after the flag and the
                    // input bytes.
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.transmitRawCmd(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // After the marker the buffer follows, so result, marker and buffer make three
                    // reply fields after the header.
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_getRFRegisterValue: {
                    data.enforceInterface(DESCRIPTOR);
                    // type then address; no output buffer is involved.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // The register value comes back as the plain int result.
                    int _result = this.getRFRegisterValue(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_setFactoryFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // One int in and one int result out, with no buffer.
                    int _result = this.setFactoryFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getFactoryFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Same wire shape as setFactoryFlag, under its own transaction code.
                    int _result = this.getFactoryFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_clearFactoryFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Same wire shape again, under the clearFactoryFlag code.
                    int _result = this.clearFactoryFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_setRFRegisterRaw: {
                    data.enforceInterface(DESCRIPTOR);
                    // A raw byte array in and an int result out, with no output buffer.
                    byte[] _arg0 = data.createByteArray();
                    int _result = this.setRFRegisterRaw(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_setRFTempRegisterRaw: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same shape as setRFRegisterRaw, under its own code.
                    byte[] _arg0 = data.createByteArray();
                    int _result = this.setRFTempRegisterRaw(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getRFTempRegisterValueRaw: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    // Input bytes in, then the output holder filled and written back after the
                    // result.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.getRFTempRegisterValueRaw(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_setParameters: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    // setParameters also hands bytes back through a PosByteArray, so its reply has
                    // the buffer layout.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.setParameters(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_setProperty: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the client wrote a null string.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int _result = this.setProperty(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getSystemInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    // The filled holder corresponds to the Proxy's rspbuf parameter.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.getSystemInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_setScannerLed: {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean is decoded from an int, and the service returns an int.
                    boolean _arg0 = (0 != data.readInt());
                    int _result = this.setScannerLed(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_openCashbox: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token; only an int result is written.
                    int _result = this.openCashbox();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getSpVersionEx: {
                    data.enforceInterface(DESCRIPTOR);
                    // spId is the only argument, and a string comes back.
                    int _arg0 = data.readInt();
                    String _result = this.getSpVersionEx(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_setParametersEx: {
                    data.enforceInterface(DESCRIPTOR);
                    // spId is read before the byte array because the Proxy writes it first.
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.setParametersEx(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_transmitRawCmdEx: {
                    data.enforceInterface(DESCRIPTOR);
                    // The read order is spId, isPolling, then bytes; this is the longest argument
                    // list among these calls.
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    byte[] _arg2 = data.createByteArray();
                    // The output holder is the fourth argument and is written after the result and
                    // marker.
                    PosByteArray _arg3 = new PosByteArray();
                    int _result = this.transmitRawCmdEx(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_setSpCmdTimeout: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // readLong pairs with the Proxy's writeLong and takes eight bytes from the
                    // parcel.
                    long _arg1 = data.readLong();
                    int _result = this.setSpCmdTimeout(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_setSpSystemInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // spId, then the byte array, then an int result with no buffer.
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.setSpSystemInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Codes not matched above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosAccessoryService {
            /**
             * The remote binder; every method sends its transaction through it.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this Proxy on hands over the same service
                // reference.
                return mRemote;
            }

            /**
             * Returns the same string written as the token on each call.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerListener(IPosAccessoryListener listener) throws RemoteException {
                // Both parcels come from the framework pool and must be recycled exactly once,
                // which the finally block ensures on both success and failure.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Must be written first because every Stub case calls enforceInterface before
                    // reading arguments.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, and the Stub turns that back into
                    // null.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    // Flag 0 makes this a two-way call: the thread blocks until the service's
                    // onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    // Rethrows any exception the service recorded, before any result is read.
                    _reply.readException();
                } finally {
                    // The reply is recycled first, then the request parcel, on every exit path.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterListener(IPosAccessoryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The same binder is sent as at registration, even though the service side
                    // builds a new Proxy for it.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDateTime(byte[] dt) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray accepts null and writes a marker that the Stub reads back as
                    // null.
                    _data.writeByteArray(dt);
                    mRemote.transact(Stub.TRANSACTION_setDateTime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getDateTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Assigned inside try; if transact or readException throws, the exception leaves
                // the method before the return.
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDateTime, _data, _reply, 0);
                    _reply.readException();
                    // Read after the exception header, as the Stub wrote it.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // The array is created from the reply, so recycling the parcel does not affect it.
                return _result;
            }

            @Override
            public String getSpVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSpVersion, _data, _reply, 0);
                    _reply.readException();
                    // The version string is read only after readException confirms a normal
                    // return.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getApVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getApVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSdkVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSdkVersion, _data, _reply, 0);
                    _reply.readException();
                    // Same read pattern as getSpVersion and getApVersion, under getSdkVersion's
                    // code.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getVersion(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The type int is the only argument after the token.
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    // The string is returned as the Stub wrote it, null included.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setLed(int color, boolean active) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // color is written before active, matching the Stub's read order.
                    _data.writeInt(color);
                    // true becomes 1 and false becomes 0; the Stub treats any nonzero value as
                    // true.
                    _data.writeInt(((active) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setLed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLedFlash(int color, int maxOnTimeMs, int maxOffTimeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(color);
                    // The on time goes before the off time, matching the Stub's _arg1 and _arg2.
                    _data.writeInt(maxOnTimeMs);
                    _data.writeInt(maxOffTimeMs);
                    mRemote.transact(Stub.TRANSACTION_setLedFlash, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBeep(boolean active, int frequency, int maxOnTimeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean leads here, unlike setLed, where color comes first.
                    _data.writeInt(((active) ? (1) : (0)));
                    _data.writeInt(frequency);
                    _data.writeInt(maxOnTimeMs);
                    mRemote.transact(Stub.TRANSACTION_setBeep, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setRFRegister(int type, int address, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // type, address and value are written as three consecutive ints.
                    _data.writeInt(type);
                    _data.writeInt(address);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setRFRegister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getRFRegister(byte[] in, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the input bytes are sent; the out object's contents never leave this
                    // process.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_getRFRegister, _data, _reply, 0);
                    _reply.readException();
                    // The int result comes before the presence marker, as the Stub wrote them.
                    _result = _reply.readInt();
                    // out is filled only when the marker is nonzero and out is non-null. With the
                    // Stub above the marker is always 1, so a null out simply leaves the buffer
                    // unread and out unchanged.
                    if ((0 != _reply.readInt()) && (null != out)) {
                        out.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAttackedLogs(byte[] in, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same request shape as getRFRegister, under its own code.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_getAttackedLogs, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Same marker rule: a null out skips reading the buffer.
                    if ((0 != _reply.readInt()) && (null != out)) {
                        out.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int switchI2CInteractive(byte[] in, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The input bytes are the only argument; the response comes back through out.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_switchI2CInteractive, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt()) && (null != out)) {
                        out.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmd(boolean isPolling, byte[] in, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is written before the bytes; swapping them would make the Stub
                    // misread both.
                    _data.writeInt(((isPolling) ? (1) : (0)));
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // out is refilled only when it is non-null and the marker is nonzero.
                    if ((0 != _reply.readInt()) && (null != out)) {
                        out.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRFRegisterValue(int type, int address) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // type then address, matching the Stub's _arg0 and _arg1.
                    _data.writeInt(type);
                    _data.writeInt(address);
                    mRemote.transact(Stub.TRANSACTION_getRFRegisterValue, _data, _reply, 0);
                    _reply.readException();
                    // The int result is the whole answer; no buffer follows.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setFactoryFlag(int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag int is sent and the service's int result is returned.
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_setFactoryFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getFactoryFlag(int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same request as setFactoryFlag, but it travels under getFactoryFlag's code.
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_getFactoryFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int clearFactoryFlag(int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same request again, under clearFactoryFlag's code.
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_clearFactoryFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setRFRegisterRaw(byte[] in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The raw bytes go out and only an int comes back.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_setRFRegisterRaw, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setRFTempRegisterRaw(byte[] in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same shape as setRFRegisterRaw, under the temp-register code.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_setRFTempRegisterRaw, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRFTempRegisterValueRaw(byte[] in, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Input bytes go out, and the reply may carry a buffer for out.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_getRFTempRegisterValueRaw, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The buffer is read only when out is non-null.
                    if ((0 != _reply.readInt()) && (null != out)) {
                        out.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setParameters(byte[] in, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Although it sets parameters, the call also reads a response buffer into out.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_setParameters, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Skips the buffer when out is null; the int result is still returned.
                    if ((0 != _reply.readInt()) && (null != out)) {
                        out.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setProperty(String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // key is written before value, matching the Stub's _arg0 and _arg1.
                    _data.writeString(key);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_setProperty, _data, _reply, 0);
                    _reply.readException();
                    // The int result comes straight from the service's setProperty.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSystemInfo(byte[] in, PosByteArray rspbuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Request bytes go out, and rspbuf receives the response bytes.
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_getSystemInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // rspbuf is filled only when non-null and the marker is nonzero.
                    if ((0 != _reply.readInt()) && (null != rspbuf)) {
                        rspbuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setScannerLed(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // enable travels as 1 or 0.
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setScannerLed, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int openCashbox() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token.
                    mRemote.transact(Stub.TRANSACTION_openCashbox, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSpVersionEx(int spId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // spId selects which version string the service returns.
                    _data.writeInt(spId);
                    mRemote.transact(Stub.TRANSACTION_getSpVersionEx, _data, _reply, 0);
                    _reply.readException();
                    // Null is possible when the service returned null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setParametersEx(int spId, byte[] in, PosByteArray rspbuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // spId is written before the bytes, as the Stub expects.
                    _data.writeInt(spId);
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_setParametersEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Same marker and null rule as the other buffer-returning calls.
                    if ((0 != _reply.readInt()) && (null != rspbuf)) {
                        rspbuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmdEx(int spId, boolean isPolling, byte[] in, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order is spId, then isPolling, then the bytes; the Stub reads in this
                    // order.
                    _data.writeInt(spId);
                    // The boolean becomes 1 or 0.
                    _data.writeInt(((isPolling) ? (1) : (0)));
                    _data.writeByteArray(in);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmdEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // out is refilled only when non-null and the marker is set.
                    if ((0 != _reply.readInt()) && (null != out)) {
                        out.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSpCmdTimeout(int spId, long timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // spId comes before the timeout.
                    _data.writeInt(spId);
                    // writeLong pairs with readLong in the Stub. An int here would leave the Stub
                    // reading eight bytes where only four were written.
                    _data.writeLong(timeout);
                    mRemote.transact(Stub.TRANSACTION_setSpCmdTimeout, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSpSystemInfo(int spId, byte[] tlvs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(spId);
                    // The tlvs bytes pass through unchanged; a null array arrives at the service
                    // as null.
                    _data.writeByteArray(tlvs);
                    mRemote.transact(Stub.TRANSACTION_setSpSystemInfo, _data, _reply, 0);
                    _reply.readException();
                    // Only an int comes back for this call; no buffer is read.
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
