/*
 * Defines the Binder contract for a remote security service together with both ends of its
 * transport: a Stub that a service extends to receive calls, and a Proxy that clients use to send
 * them. A Proxy method writes the interface token and its arguments into a Parcel in a fixed order
 * and sends them under a numbered transaction code. It then reads back any exception, the return
 * value and any PosByteArray out-parameters. The Stub's onTransact checks the token, reads the
 * arguments in that same order, calls its own implementation, and writes the reply in the order
 * the Proxy reads it. The two sides share only the descriptor string, the transaction code table
 * and these per-method field orders, so all three must stay in step.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/**
 * Every method throws RemoteException because, through the Proxy, each call is a Binder
 * transaction that blocks until the service replies. Most methods return an int status produced by
 * the implementation. Every PosByteArray parameter is an out-parameter: the caller's object is
 * filled from the reply, and whatever it held before the call is never sent to the service.
 */
public interface IPosSecurityService extends IInterface{
    /**
     * The listener travels as its binder, and a null listener is sent as a null binder. The stub
     * turns the received binder back into an IPosSecurityListener through
     * IPosSecurityListener.Stub.asInterface before calling the implementation.
     */
    void registerListener(IPosSecurityListener m) throws RemoteException;
    /**
     * Marshalled exactly like registerListener, with its own transaction code. The stub builds a
     * new interface wrapper from the binder, so an implementation matching listeners should
     * compare their binders rather than the wrapper objects.
     */
    void unregisterListener(IPosSecurityListener m) throws RemoteException;
    /**
     * edsInput travels as a length-prefixed array, so a null array and an empty one arrive as
     * different values. expOutput is filled from the reply only when the caller passes a non-null
     * object; otherwise only the int status comes back.
     */
    int PedCalDes(int tdkIndex, int uiType, byte[] edsInput, PosByteArray expOutput) throws RemoteException;
    /**
     * Both parcelables are sent to the service, each after a presence flag so that null arrives as
     * null. The proxy reads nothing back into kcvInfoOut, so the caller gets only the int status
     * from this call.
     */
    int PedWriteKey(PedKeyInfo keyInfoIn, PedKcvInfo kcvInfoOut) throws RemoteException;
    /**
     * The three ints are sent first, then ksnIn and dataIn as byte arrays, then kcvInfoOut behind
     * a presence flag. As with PedWriteKey, only the int status is read from the reply.
     */
    int PedWriteTIK(int grp_idx, int tlk_idx, int desFlag, byte[] ksnIn, byte[] dataIn, PedKcvInfo kcvInfoOut) throws RemoteException;
    /**
     * m is a raw IBinder that the stub hands unchanged to the implementation. CardNoIn and
     * supportlen may be null, because byte arrays and strings both carry a null encoding. Only the
     * int status returns, and only after the implementation finishes.
     */
    int PedGetPinBlock(int wKeyID, int iPinFormatMode, int desFlag, int pinbTimeoutSec, byte[] CardNoIn, String supportlen, IBinder m) throws RemoteException;
    /**
     * iDataLen is sent as its own int alongside pszDataIn, and nothing in the transport checks
     * that it matches the array length. The MAC output comes back in expOutput when that object is
     * non-null.
     */
    int PedGetMac(int wKeyID, int iDataLen, byte[] pszDataIn, PosByteArray expOutput) throws RemoteException;
    /**
     * Two out-holders come back in a fixed order: expOutput1 first, then ksnOutput. The stub
     * writes them in that order and the proxy reads them in that order.
     */
    int PedGetMacDukpt(int nGroupIdx, int nDataLength, byte[] pszDataIn, PosByteArray expOutput1, PosByteArray ksnOutput) throws RemoteException;
    /**
     * Sends only ints, a string and a binder, and receives only the int status; there is no
     * out-parameter.
     */
    int PedVerifyPlainPin(int ipinFormatMode, int desFlag, int pinbTimeoutSec, String supportlen, IBinder m) throws RemoteException;
    /**
     * Same layout as PedVerifyPlainPin, except that info is inserted behind a presence flag
     * between supportlen and the binder, so both sides must keep that position.
     */
    int PedVerifyCipherPin(int ipinFormatMode, int desFlag, int pinbTimeoutSec, String supportlen, PedRsaPinKey info, IBinder m) throws RemoteException;
    /**
     * kcvType is an input parcelable sent with a presence flag. The KCV bytes come back only
     * through kcvOutput.
     */
    int PedGetKcv(int keyType, int keyIdx, PedKcvInfo kcvType, PosByteArray kcvOutput) throws RemoteException;
    /**
     * srckeyIdx and srckeyType are sent as ints and dstKeyIn as a length-prefixed array; the
     * result is the int status alone.
     */
    int PedWriteKeyVar(int srckeyIdx, int srckeyType, byte[] dstKeyIn) throws RemoteException;
    /**
     * Two plain ints in and one int out; the transport places no limit on their range.
     */
    int PedSetIntervalTime(int tpkIntervalTime, int takIntervalTime) throws RemoteException;
    int PedSetKeyTag(byte[] tag) throws RemoteException;
    /**
     * Carries nothing but the interface token. The int status is the only reply value.
     */
    int PedErase() throws  RemoteException;
    /**
     * Modulus and exponent are sent as two separate byte arrays, modulus first; swapping them at
     * the call site is not caught by the transport.
     */
    int PedWriteRsaKey(int iKeyIdx, byte[] pbKeyMod, byte[] pbKeyExp) throws  RemoteException;
    /**
     * pbDataOut is an out-holder filled from the reply, so the caller must pass a non-null object
     * to receive the recovered bytes.
     */
    int PedRsaRecover(int iKeyIdx, byte[] pbDataIn, PosByteArray pbDataOut) throws RemoteException;
    /**
     * nDataLen is sent between pszDataIn and ksn_high. ksnOut and pszDataOut come back in that
     * order, which differs from where nDataLen sits in the argument list but matches the reply
     * order on both sides.
     */
    int PedDukptDes(int nGroupIdx, int flag, byte[] pszDataIn, int nDataLen, byte[] ksn_high, PosByteArray ksnOut, PosByteArray pszDataOut) throws RemoteException;
    /**
     * The KSN bytes come back only through pKSN; the int return is the status.
     */
    int PedGetDukptKsn(int nGroupIdx, PosByteArray pKSN) throws RemoteException;
    int PedDukptIncreaseKsn(int nGroupIdx) throws RemoteException;
    /**
     * nDataLen is the only input; the requested bytes arrive in pData when it is non-null.
     */
    int PedGetRandom(int nDataLen, PosByteArray pData) throws RemoteException;
    /**
     * Like PedGetPinBlock, but with pPsamPwdCmd sent as an extra byte array just before the binder
     * and no desFlag argument.
     */
    int PedGetPsamPinBlock(int iPinKeyIndex, int ipinFormatMode, int pinbTimeoutSec, byte[] CardNoIn, String supportlen, byte[] pPsamPwdCmd, IBinder m) throws RemoteException;
    int PedKeyManage(int ucMode) throws RemoteException;
    /**
     * The binder m is the only argument; the stub passes it on without converting it to any
     * interface type.
     */
    int PedCancelPinBlock(IBinder m) throws RemoteException;
    /**
     * layout goes first as a byte array and layout_type second; PedSetKeyLayoutEx extends this
     * layout with a trailing boolean.
     */
    int PedSetKeyLayout(byte[] layout, int layout_type) throws RemoteException;
    /**
     * A byte command goes in and a byte response comes out through pbCmdOut, the same shape used
     * by SysActSecurityFun and GmTransmitData.
     */
    int SysSensorCheck(byte[] pbCmdIn, PosByteArray pbCmdOut) throws RemoteException;
    int SysActSecurityFun(byte[] pbActIn, PosByteArray pbActOut) throws RemoteException;
    /**
     * The int check type and the binder are sent in that order; the reply holds only the int
     * status.
     */
    int SysHwSelfCheck(int iCheckType, IBinder m) throws RemoteException;
    /**
     * Returns no value: the reply carries only the exception header, so a caller learns of failure
     * solely through a rethrown exception.
     */
    void SysSetAppServiceState(boolean bInOrExit, IBinder m) throws RemoteException;
    /**
     * The boolean comes back as an int, and the proxy treats only 1 as true.
     */
    boolean SysGetAppServiceState() throws RemoteException;
    /**
     * Void setter: the reply carries only the exception header.
     */
    void SysSetWriteKeyResult(int nRes) throws RemoteException;
    /**
     * Paired by name with SysSetWriteKeyResult, but each is a separate transaction; what links the
     * two values lies entirely in the implementation.
     */
    int SysGetWriteKeyResult() throws RemoteException;
    int GmTransmitData(byte[] inData, PosByteArray outData) throws RemoteException;
    /**
     * Each of the Gm SM2 operations sends its byte inputs in declaration order. Where there is a
     * byte output it comes back in the last PosByteArray parameter.
     */
    int GmSM2Encrypt(byte[] inPubKey, byte[] inText, PosByteArray outCipher) throws RemoteException;
    int GmSM2Decrypt(byte[]inPriKey, byte[]inCipher, PosByteArray outText) throws RemoteException;
    int GmSM2Sign(byte[]inPriKey, byte[]inData, PosByteArray outSign) throws RemoteException;
    /**
     * The only Gm SM2 method without an out-holder: all three arrays are inputs, and the verdict
     * is carried by the int status.
     */
    int GmSM2Verify(byte[]inPubKey, byte[]inData, byte[]inSign) throws RemoteException;
    int GmSM2Digest(byte[]inPubKey, byte[]inUsrID, byte[]inData, PosByteArray outData) throws RemoteException;
    int GmSM3Digest(byte[] inData, PosByteArray output) throws RemoteException;
    /**
     * The reply carries only a string, which may be null if the implementation returns null.
     */
    String GmGetVersion() throws RemoteException;
    /**
     * name travels as a string and keyValue as a length-prefixed array; a null for either is
     * carried through as null.
     */
    int PedSetKeyEntry(String name, byte[] keyValue) throws RemoteException;
    int PedGetKeyEntry(String name, PosByteArray keyValue) throws RemoteException;
    /**
     * ikLen is sent and the returned bytes arrive in randomValue; SysRemoteUnlockRsp sends bytes
     * the other way with the same ikLen argument.
     */
    int SysRemoteUnlockReq(int ikLen, PosByteArray randomValue) throws RemoteException;
    int SysRemoteUnlockRsp(int ikLen, byte[] randomValue) throws RemoteException;
    int PedDeleteKeyEntry(String name) throws RemoteException;
    /**
     * A null prefix never reaches the service, because the proxy replaces it with an empty string.
     * The returned array may still be null.
     */
    String[] PedListKeyEntry(String prefix) throws RemoteException;
    /**
     * Returns a long, so the stub writes it with writeLong and the proxy must read it with
     * readLong; a mismatch would misalign the reply.
     */
    long PedGetKeyEntrySize(String prefix) throws RemoteException;
    int GmGetInfo(byte[] info, PosByteArray info_rsp) throws RemoteException;
    /**
     * Void setter with two ints; the reply carries only the exception header.
     */
    void PedSetWriteKeyResult(int num, int type) throws RemoteException;
    int PedGetWriteKeyResult(int num) throws RemoteException;
    /**
     * The array travels as a typed array, so it and any of its elements may come back null.
     */
    PedKeyInfo[] PedGetWriteKeyInfo() throws RemoteException;
    /**
     * Three byte arrays are sent in the order key, data and iv after kind; the result bytes arrive
     * in outData.
     */
    int PedCalcDesEx(int kind, byte[] key, byte[] data, byte[] iv, PosByteArray outData) throws RemoteException;
    /**
     * The trailing boolean is sent as 1 or 0 and rebuilt on the service side by comparing with 1.
     */
    int PedSetKeyLayoutEx(byte[] layout, int layout_type, boolean TrueCancel) throws RemoteException;

    /**
     * Service-side base class: a service subclasses it and implements the interface methods. The
     * Stub is itself the Binder, so the service hands this object out and Binder delivers each
     * incoming call to onTransact.
     */
    abstract class Stub extends Binder implements IPosSecurityService {
        /**
         * Written as the interface token by every proxy call and checked by enforceInterface in
         * every stub case. It is also the key that queryLocalInterface and attachInterface use, so
         * client and service must agree on this exact string.
         */
        private static final String DESCRIPTOR  = "IPosSecurityService";

        /**
         * Each code is FIRST_CALL_TRANSACTION plus a fixed offset in declaration order. The Proxy
         * and the remote Stub must be built from the same table, so a new method should take a new
         * offset at the end; renumbering would send existing clients to the wrong case.
         */
        private static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_unregisterListener = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_PedCalDes = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_PedWriteKey = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_PedWriteTIK = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_PedGetPinBlock = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_PedGetMac = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_PedGetMacDukpt = (IBinder.FIRST_CALL_TRANSACTION+7);
        private static final int TRANSACTION_PedVerifyPlainPin = (IBinder.FIRST_CALL_TRANSACTION+8);
        private static final int TRANSACTION_PedVerifyCipherPin = (IBinder.FIRST_CALL_TRANSACTION+9);
        private static final int TRANSACTION_PedGetKcv = (IBinder.FIRST_CALL_TRANSACTION+10);
        private static final int TRANSACTION_PedWriteKeyVar = (IBinder.FIRST_CALL_TRANSACTION+11);
        private static final int TRANSACTION_PedSetIntervalTime = (IBinder.FIRST_CALL_TRANSACTION+12);
        private static final int TRANSACTION_PedSetKeyTag = (IBinder.FIRST_CALL_TRANSACTION+13);
        private static final int TRANSACTION_PedErase = (IBinder.FIRST_CALL_TRANSACTION+14);
        private static final int TRANSACTION_PedWriteRsaKey = (IBinder.FIRST_CALL_TRANSACTION+15);
        private static final int TRANSACTION_PedRsaRecover = (IBinder.FIRST_CALL_TRANSACTION+16);
        private static final int TRANSACTION_PedDukptDes = (IBinder.FIRST_CALL_TRANSACTION+17);
        private static final int TRANSACTION_PedGetDukptKsn = (IBinder.FIRST_CALL_TRANSACTION+18);
        private static final int TRANSACTION_PedDukptIncreaseKsn = (IBinder.FIRST_CALL_TRANSACTION+19);
        private static final int TRANSACTION_PedGetRandom = (IBinder.FIRST_CALL_TRANSACTION+20);
        private static final int TRANSACTION_PedGetPsamPinBlock = (IBinder.FIRST_CALL_TRANSACTION+21);
        private static final int TRANSACTION_PedKeyManage = (IBinder.FIRST_CALL_TRANSACTION+22);
        private static final int TRANSACTION_PedCancelPinBlock = (IBinder.FIRST_CALL_TRANSACTION+23);
        private static final int TRANSACTION_PedSetKeyLayout = (IBinder.FIRST_CALL_TRANSACTION+24);
        private static final int TRANSACTION_SysSensorCheck = (IBinder.FIRST_CALL_TRANSACTION+25);
        private static final int TRANSACTION_SysActSecurityFun = (IBinder.FIRST_CALL_TRANSACTION+26);
        private static final int TRANSACTION_SysHwSelfCheck = (IBinder.FIRST_CALL_TRANSACTION+27);
        private static final int TRANSACTION_SysSetAppServiceState = (IBinder.FIRST_CALL_TRANSACTION+28);
        private static final int TRANSACTION_SysGetAppServiceState = (IBinder.FIRST_CALL_TRANSACTION+29);
        private static final int TRANSACTION_SysSetWriteKeyResult = (IBinder.FIRST_CALL_TRANSACTION+30);
        private static final int TRANSACTION_SysGetWriteKeyResult = (IBinder.FIRST_CALL_TRANSACTION+31);
        private static final int TRANSACTION_GmTransmitData = (IBinder.FIRST_CALL_TRANSACTION+32);
        private static final int TRANSACTION_GmSM2Encrypt = (IBinder.FIRST_CALL_TRANSACTION+33);
        private static final int TRANSACTION_GmSM2Decrypt = (IBinder.FIRST_CALL_TRANSACTION+34);
        private static final int TRANSACTION_GmSM2Sign = (IBinder.FIRST_CALL_TRANSACTION+35);
        private static final int TRANSACTION_GmSM2Verify = (IBinder.FIRST_CALL_TRANSACTION+36);
        private static final int TRANSACTION_GmSM2Digest = (IBinder.FIRST_CALL_TRANSACTION+37);
        private static final int TRANSACTION_GmSM3Digest = (IBinder.FIRST_CALL_TRANSACTION+38);
        private static final int TRANSACTION_GmGetVersion = (IBinder.FIRST_CALL_TRANSACTION+39);
        private static final int TRANSACTION_PedSetKeyEntry = (IBinder.FIRST_CALL_TRANSACTION+40);
        private static final int TRANSACTION_PedGetKeyEntry = (IBinder.FIRST_CALL_TRANSACTION+41);
        private static final int TRANSACTION_SysRemoteUnlockReq = (IBinder.FIRST_CALL_TRANSACTION+42);
        private static final int TRANSACTION_SysRemoteUnlockRsp = (IBinder.FIRST_CALL_TRANSACTION+43);
        private static final int TRANSACTION_PedDeleteKeyEntry = (IBinder.FIRST_CALL_TRANSACTION+44);
        private static final int TRANSACTION_PedListKeyEntry = (IBinder.FIRST_CALL_TRANSACTION+45);
        private static final int TRANSACTION_PedGetKeyEntrySize = (IBinder.FIRST_CALL_TRANSACTION+46);
        private static final int TRANSACTION_GmGetInfo = (IBinder.FIRST_CALL_TRANSACTION+47);
        private static final int TRANSACTION_PedSetWriteKeyResult = (IBinder.FIRST_CALL_TRANSACTION+48);
        private static final int TRANSACTION_PedGetWriteKeyResult = (IBinder.FIRST_CALL_TRANSACTION+49);
        private static final int TRANSACTION_PedGetWriteKeyInfo = (IBinder.FIRST_CALL_TRANSACTION+50);
        private static final int TRANSACTION_PedCalcDesEx = (IBinder.FIRST_CALL_TRANSACTION+51);
        /**
         * The highest offset is 52, giving 53 codes from FIRST_CALL_TRANSACTION through
         * FIRST_CALL_TRANSACTION+52, so the next method added would use offset 53.
         */
        private static final int TRANSACTION_PedSetKeyLayoutEx = (IBinder.FIRST_CALL_TRANSACTION+52);
        /**
         * attachInterface records this object under DESCRIPTOR, which lets queryLocalInterface
         * return it to callers in the same process without any marshalling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Turns a binder obtained from a service connection into the interface. A null binder
         * gives null; a local Stub is returned as itself; any other binder is wrapped in a Proxy.
         */
        public static IPosSecurityService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // queryLocalInterface is non-null only when the binder is a Binder object in this
            // process with an interface attached under the same descriptor.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards the cast in case a local object was attached under this
            // descriptor but does not implement this interface.
            if ( (local!=null) && ((local instanceof IPosSecurityService))) {
                return (IPosSecurityService) local;
            }

            // A new Proxy is created on each call, so two calls with the same binder give two
            // distinct Proxy objects that share one mRemote.
            return (new Proxy(binder));
        }

        /**
         * The Stub is the Binder, so it returns itself; Proxy.asBinder instead returns the remote
         * binder it wraps.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Called on a Binder thread for each incoming transaction. Each case must read its
         * arguments in exactly the order the matching Proxy method writes them, and write the
         * reply in the order that Proxy reads it. Returning true marks the code as handled, and
         * the last parameter is passed through to the superclass only.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int optitons) throws RemoteException {
            switch (code) {
                // Answers a descriptor query without checking a token, replying with DESCRIPTOR; a
                // remote caller's getInterfaceDescriptor on the binder is served from here.
                case INTERFACE_TRANSACTION:{
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_registerListener:{
                    // enforceInterface consumes the token the proxy wrote first and throws
                    // SecurityException if it is not DESCRIPTOR, so a parcel built for another
                    // interface never reaches the argument reads.
                    data.enforceInterface(DESCRIPTOR);
                    // The raw binder is wrapped back into a listener interface; the implementation
                    // receives that wrapper rather than the caller's own object.
                    IPosSecurityListener listener = IPosSecurityListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(listener);
                    // The exception header must precede any result, because the proxy calls
                    // readException before reading anything else.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_unregisterListener:{
                    data.enforceInterface(DESCRIPTOR);
                    // Builds a fresh listener wrapper from the binder, just as registerListener
                    // does, so the implementation sees a different wrapper object each time.
                    IPosSecurityListener listener = IPosSecurityListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(listener);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_PedCalDes:{
                    data.enforceInterface(DESCRIPTOR);
                    int arg0 =data.readInt();
                    int arg1 =data.readInt();
                    byte[] arg2 = data.createByteArray();
                    // The service always receives a new, empty holder; the caller's PosByteArray
                    // stays in the client process and is filled later from the reply.
                    PosByteArray arg3 = new PosByteArray();
                    int _result = this.PedCalDes(arg0, arg1, arg2, arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The marker 1 is written unconditionally before the holder's contents, so the
                    // proxy always finds a non-zero marker. It reads the payload when its own
                    // holder is non-null.
                    reply.writeInt(1);
                    // The flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells
                    // the holder it is being written as a return value.
                    arg3.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedWriteKey:{
                    data.enforceInterface(DESCRIPTOR);
                    PedKeyInfo _arg0;
                    PedKcvInfo _arg1;
                    // A zero flag means the proxy passed null. A non-zero flag is followed by the
                    // object's fields, which CREATOR reads back into a new PedKeyInfo.
                    if ((0 != data.readInt()))
                        _arg0 = PedKeyInfo.CREATOR.createFromParcel(data);
                    else
                        _arg0 = null;
                    if ((0 != data.readInt()))
                        _arg1 = PedKcvInfo.CREATOR.createFromParcel(data);
                    else
                        _arg1 = null;
                    // Only the status goes into the reply. The PedKcvInfo built here is not
                    // written back, so changes the implementation makes to it stay on the service
                    // side.
                    int _result = this.PedWriteKey(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedWriteTIK:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    // createByteArray returns null when the proxy wrote a null array, so the
                    // implementation must handle null ksnIn and dataIn.
                    _arg3 = data.createByteArray();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    PedKcvInfo _arg5;
                    // Same presence-flag decoding as PedWriteKey. It must come after both byte
                    // arrays, because that is where the proxy wrote the parcelable.
                    if ((0 != data.readInt())) {
                        _arg5 = PedKcvInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    int _result = this.PedWriteTIK(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedGetPinBlock:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    String _arg5;
                    _arg5 = data.readString();
                    IBinder _arg6;
                    // The binder is passed as is; no interface wrapper is built, so the
                    // implementation decides how to use it.
                    _arg6 = data.readStrongBinder();
                    int _result = this.PedGetPinBlock(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedGetMac:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    // A single holder serves as the only out-parameter; the input bytes are read
                    // before it is created, so the reply order is simply status, then marker and
                    // holder.
                    PosByteArray _arg4 = new PosByteArray();
                    int _result = this.PedGetMac(_arg0, _arg1, _arg2, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedGetMacDukpt:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    // Two holders are created. They are written to the reply in argument order,
                    // each behind its own marker, and the proxy reads them back in that same
                    // sequence.
                    PosByteArray _arg3 = new PosByteArray();
                    PosByteArray _arg4 = new PosByteArray();
                    int _result = this.PedGetMacDukpt(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Each holder gets its own marker; the proxy reads the marker for the first,
                    // then that holder's data, then the second marker.
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedVerifyPlainPin:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    IBinder _arg4;
                    _arg4 = data.readStrongBinder();
                    int _result = this.PedVerifyPlainPin(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedVerifyCipherPin:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    PedRsaPinKey _arg4;
                    // The optional PedRsaPinKey is decoded before the binder because the proxy
                    // writes it in that position.
                    if ((0 != data.readInt())) {
                        _arg4 = PedRsaPinKey.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    IBinder _arg5;
                    // Read last, after the parcelable, matching the proxy's last write.
                    _arg5 = data.readStrongBinder();
                    int _result = this.PedVerifyCipherPin(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedGetKcv:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    PedKcvInfo _arg2;
                    // kcvType is decoded from its presence flag; a proxy call with null kcvType
                    // gives the implementation null here.
                    if ((0 != data.readInt())) {
                        _arg2 = PedKcvInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    // The KCV holder is created only after all inputs are read, and the
                    // implementation fills it before the reply is written.
                    PosByteArray _arg3 = new PosByteArray();
                    int _result = this.PedGetKcv(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedWriteKeyVar:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    // dstKeyIn may be null if the proxy sent a null array.
                    _arg2 = data.createByteArray();
                    int _result = this.PedWriteKeyVar(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedSetIntervalTime:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _result = this.PedSetIntervalTime(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedSetKeyTag:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // The tag bytes are the only argument; a null tag arrives as null.
                    _arg0 = data.createByteArray();
                    int _result = this.PedSetKeyTag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedErase:{
                    data.enforceInterface(DESCRIPTOR);
                    // Apart from the token there are no arguments to read; only the status is
                    // returned.
                    int _result = this.PedErase();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedWriteRsaKey:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    // The modulus is read before the exponent, matching the proxy's write order.
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _result = this.PedWriteRsaKey(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedRsaRecover:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    // The holder is created after the input array is read and returned after the
                    // status, with a marker.
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.PedRsaRecover(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedDukptDes:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _arg3;
                    // The length int is read between the two arrays because the proxy writes it
                    // there; moving it on either side alone would shift every later field.
                    _arg3 = data.readInt();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    // ksnOut and pszDataOut are both fresh holders, and they are written to the
                    // reply in that order.
                    PosByteArray _arg5 = new PosByteArray();
                    PosByteArray _arg6 = new PosByteArray();
                    int _result = this.PedDukptDes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg5.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    _arg6.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedGetDukptKsn:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // The holder is filled by the implementation and returned after the status.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.PedGetDukptKsn(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedDukptIncreaseKsn:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // One int in and one int out, with no holder involved.
                    int _result = this.PedDukptIncreaseKsn(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedGetRandom:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // The holder receives the bytes produced for the requested length.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.PedGetRandom(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedGetPsamPinBlock:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    String _arg4;
                    _arg4 = data.readString();
                    byte[] _arg5;
                    // The second byte array is read after the string, matching the proxy's order:
                    // CardNoIn, supportlen, pPsamPwdCmd, then the binder.
                    _arg5 = data.createByteArray();
                    IBinder _arg6;
                    _arg6 = data.readStrongBinder();
                    int _result = this.PedGetPsamPinBlock(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedKeyManage:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // One int in and one int status out.
                    int _result = this.PedKeyManage(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedCancelPinBlock:{
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0;
                    // The binder is the only argument and is passed unchanged to the
                    // implementation.
                    _arg0 = data.readStrongBinder();
                    int _result = this.PedCancelPinBlock(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedSetKeyLayout:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // The layout bytes are read before layout_type, as the proxy writes them.
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _result = this.PedSetKeyLayout(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_SysSensorCheck:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    // The response holder is written back with a marker after the status.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.SysSensorCheck(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_SysActSecurityFun:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    // The same command-in, holder-out layout as SysSensorCheck.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.SysActSecurityFun(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_SysHwSelfCheck:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    IBinder _arg1;
                    // The binder follows the check-type int, matching the proxy.
                    _arg1 = data.readStrongBinder();
                    int _result = this.SysHwSelfCheck(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_SysSetAppServiceState:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // The proxy sends 1 for true and 0 for false; comparing with 1 means any other
                    // value also reads as false.
                    _arg0 = (1 == data.readInt());
                    IBinder _arg1;
                    _arg1 = data.readStrongBinder();
                    // The method is void, so after the exception header nothing else is written
                    // and the proxy reads nothing more.
                    this.SysSetAppServiceState(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_SysGetAppServiceState:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.SysGetAppServiceState();
                    reply.writeNoException();
                    // The boolean is encoded as 1 or 0 so that the proxy's comparison with 1
                    // recovers it.
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }

                case TRANSACTION_SysSetWriteKeyResult:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // Void call: the reply holds only the exception header.
                    this.SysSetWriteKeyResult(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_SysGetWriteKeyResult:{
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments; the int comes straight from the implementation.
                    int _result = this.SysGetWriteKeyResult();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_GmTransmitData:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    // The holder carries the response bytes for the bytes sent.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.GmTransmitData(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_GmSM2Encrypt:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    // Each of the SM2 cases reads its byte arrays in declaration order and returns
                    // the last parameter as a holder after the status.
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.GmSM2Encrypt(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_GmSM2Decrypt:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.GmSM2Decrypt(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_GmSM2Sign:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    PosByteArray _arg2 = new PosByteArray();
                    int _result = this.GmSM2Sign(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_GmSM2Verify:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    // All three arrays are inputs, so no holder or marker follows the status.
                    int _result = this.GmSM2Verify(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_GmSM2Digest:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    // Three input arrays are read in order, then the fourth parameter is returned
                    // as a holder.
                    PosByteArray _arg3 = new PosByteArray();
                    int _result = this.GmSM2Digest(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_GmSM3Digest:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    // A single array goes in and one holder comes back.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.GmSM3Digest(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_GmGetVersion:{
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.GmGetVersion();
                    reply.writeNoException();
                    // writeString carries null as well, so a null version reaches the proxy as
                    // null.
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_PedSetKeyEntry:{
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    byte[] _arg1;
                    // A null name or null bytes are passed through as null.
                    _arg1 = data.createByteArray();
                    int _result = this.PedSetKeyEntry(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedGetKeyEntry:{
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // The entry bytes are returned only through the holder; the int is the status.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.PedGetKeyEntry(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_SysRemoteUnlockReq:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // ikLen is the only input; the holder is returned after the status.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.SysRemoteUnlockReq(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_SysRemoteUnlockRsp:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    // The int is read before the array, matching the proxy.
                    _arg1 = data.createByteArray();
                    int _result = this.SysRemoteUnlockRsp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedDeleteKeyEntry:{
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // The name is the only argument; the int status is the only reply value.
                    _arg0 = data.readString();
                    int _result = this.PedDeleteKeyEntry(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedListKeyEntry:{
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String[] _result = this.PedListKeyEntry(_arg0);
                    reply.writeNoException();
                    // writeStringArray encodes a null array as length -1, which the proxy's
                    // createStringArray turns back into null.
                    reply.writeStringArray(_result);
                    return true;
                }

                case TRANSACTION_PedGetKeyEntrySize:{
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    long _result = this.PedGetKeyEntrySize(_arg0);
                    reply.writeNoException();
                    // The long must be written with writeLong, because the proxy reads exactly
                    // eight bytes with readLong.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_GmGetInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    // The input bytes are read first, and the response holder is returned behind a
                    // marker.
                    PosByteArray _arg1 = new PosByteArray();
                    int _result = this.GmGetInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedSetWriteKeyResult:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    // Void call with two ints; only the exception header goes back.
                    this.PedSetWriteKeyResult(_arg0,_arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_PedGetWriteKeyResult:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // One int in, one int out.
                    int _result = this.PedGetWriteKeyResult(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_PedGetWriteKeyInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    PedKeyInfo[] _result = this.PedGetWriteKeyInfo();
                    reply.writeNoException();
                    // writeTypedArray writes the length, then each element behind its own presence
                    // flag; a null array is written as length -1 and a null element as a zero
                    // flag.
                    reply.writeTypedArray(_result, 1);
                    return true;
                }

                case TRANSACTION_PedCalcDesEx:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    PosByteArray _arg4 = new PosByteArray();
                    // kind is read first, then key, data and iv as three arrays, then one holder
                    // is returned.
                    int _result = this.PedCalcDesEx(_arg0, _arg1, _arg2, _arg3,_arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, 1);
                    return true;
                }

                case TRANSACTION_PedSetKeyLayoutEx:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    boolean _arg2;
                    // The trailing boolean is decoded by comparing with 1, after layout and
                    // layout_type.
                    _arg2 = (1 == data.readInt());
                    int _result = this.PedSetKeyLayoutEx(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }

            // Codes that none of the cases above match go to Binder's default handling, which
            // deals with its reserved codes and otherwise reports the call as not handled.
            return super.onTransact(code, data, reply, optitons);
        }

        /**
         * Client-side implementation used when the service runs in another process. Each method
         * obtains two parcels, writes the token and arguments, and calls transact with flags 0, a
         * synchronous call that blocks until the service replies. It then calls readException,
         * which rethrows an exception written by the service, reads the results in the stub's
         * write order, and recycles both parcels in finally, even if any step throws.
         */
        private static class Proxy implements IPosSecurityService{
            /**
             * The remote binder, fixed at construction; every call goes through it, and asBinder
             * exposes it.
             */
            private final IBinder mRemote;
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the remote binder rather than this object, so a Proxy can be passed back
             * through Binder.
             */
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers from the local constant without a transaction, so it always returns
             * DESCRIPTOR whether or not the remote side agrees.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * The listener's binder is sent so the service can call back into this process; the
             * reply carries only the exception header.
             */
            @Override
            public void registerListener(IPosSecurityListener m) throws RemoteException {
                // Parcel.obtain takes parcels from a shared pool, and the finally block returns
                // both to it; skipping recycle would leak pooled parcels.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder instead of dereferencing it.
                    data.writeStrongBinder((((m != null)) ? (m.asBinder()) : (null)));
                    // Flags 0 make this a two-way call, so the thread blocks until the service's
                    // onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_registerListener, data, reply, 0);
                    // Consumes the exception header the stub wrote; if the service reported an
                    // exception, it is rethrown here before any result is read.
                    reply.readException();
                } finally {
                    // Recycled in finally, so both parcels go back to the pool even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Same marshalling as registerListener under its own transaction code.
             */
            @Override
            public void unregisterListener(IPosSecurityListener m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((m != null)) ? (m.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the two ints, then edsInput; reads the status, then the holder marker and,
             * when present, the holder's data.
             */
            @Override
            public int PedCalDes(int tdkIndex, int uiType, byte[] edsInput, PosByteArray expOutput) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(tdkIndex);
                    data.writeInt(uiType);
                    // writeByteArray writes the length and then the bytes, or -1 for null, which
                    // the stub's createByteArray decodes back to null.
                    data.writeByteArray(edsInput);
                    mRemote.transact(Stub.TRANSACTION_PedCalDes, data, reply, 0);
                    reply.readException();
                    // The status is read before the marker because the stub writes it first.
                    _result = reply.readInt();
                    // The marker is always read; when expOutput is null its payload is left
                    // unread. Nothing else follows it in this reply and the parcel is recycled
                    // right after, so this is harmless here.
                    if ((0 != reply.readInt()) && (null != expOutput)) {
                        expOutput.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * Sends two optional parcelables and reads only the status back.
             */
            @Override
            public int PedWriteKey(PedKeyInfo keyInfoIn, PedKcvInfo kcvInfoOut) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A 1 followed by the object's fields, or a single 0 for null; the stub reads
                    // the same flag to decide whether to call CREATOR.
                    if (keyInfoIn != null) {
                        data.writeInt(1);
                        // Flag 0 writes the object as an argument rather than as a return value.
                        keyInfoIn.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (kcvInfoOut != null) {
                        data.writeInt(1);
                        kcvInfoOut.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_PedWriteKey, data, reply, 0);
                    reply.readException();
                    // Only the status is read; kcvInfoOut is not updated from the reply.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * Writes three ints, two byte arrays and an optional PedKcvInfo, in the order the stub
             * reads them.
             */
            @Override
            public int PedWriteTIK(int grp_idx, int tlk_idx, int desFlag, byte[] ksnIn, byte[] dataIn, PedKcvInfo kcvInfoOut) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(grp_idx);
                    data.writeInt(tlk_idx);
                    data.writeInt(desFlag);
                    data.writeByteArray(ksnIn);
                    data.writeByteArray(dataIn);
                    // The optional parcelable goes last, after both arrays, as the stub expects.
                    if (kcvInfoOut != null) {
                        data.writeInt(1);
                        kcvInfoOut.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_PedWriteTIK, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * The thread stays blocked for as long as the service's implementation runs before it
             * returns the status.
             */
            @Override
            public int PedGetPinBlock(int wKeyID, int iPinFormatMode, int desFlag, int pinbTimeoutSec, byte[] CardNoIn, String supportlen, IBinder m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(wKeyID);
                    data.writeInt(iPinFormatMode);
                    data.writeInt(desFlag);
                    data.writeInt(pinbTimeoutSec);
                    // A null card number is sent as the null array marker instead of failing.
                    data.writeByteArray(CardNoIn);
                    data.writeString(supportlen);
                    // writeStrongBinder accepts null, and the stub then reads null.
                    data.writeStrongBinder(m);
                    mRemote.transact(Stub.TRANSACTION_PedGetPinBlock, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * Writes the key id, the length int and the data array; the reply is status, marker,
             * then the holder's data.
             */
            @Override
            public int PedGetMac(int wKeyID, int iDataLen, byte[] pszDataIn, PosByteArray expOutput) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(wKeyID);
                    // The length is sent as given, independent of pszDataIn.length.
                    data.writeInt(iDataLen);
                    data.writeByteArray(pszDataIn);
                    mRemote.transact(Stub.TRANSACTION_PedGetMac, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != expOutput)) {
                        expOutput.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * Writes three inputs, then reads the status followed by two marker-and-holder pairs.
             */
            @Override
            public int PedGetMacDukpt(int nGroupIdx, int nDataLength, byte[] pszDataIn, PosByteArray expOutput1, PosByteArray ksnOutput) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nGroupIdx);
                    data.writeInt(nDataLength);
                    data.writeByteArray(pszDataIn);
                    mRemote.transact(Stub.TRANSACTION_PedGetMacDukpt, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // These reads must follow the stub's order: first holder's marker and data,
                    // then the second marker and data.
                    if ((0 != reply.readInt()) && (null != expOutput1)) {
                        expOutput1.readFromParcel(reply);
                    }
                    if ((0 != reply.readInt()) && (null != ksnOutput)) {
                        ksnOutput.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends three ints, a string and a binder; the status is the only result.
             */
            @Override
            public int PedVerifyPlainPin(int ipinFormatMode, int desFlag, int pinbTimeoutSec, String supportlen, IBinder m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(ipinFormatMode);
                    data.writeInt(desFlag);
                    data.writeInt(pinbTimeoutSec);
                    data.writeString(supportlen);
                    data.writeStrongBinder(m);
                    mRemote.transact(Stub.TRANSACTION_PedVerifyPlainPin, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Like PedVerifyPlainPin, with the optional PedRsaPinKey inserted before the binder.
             */
            @Override
            public int PedVerifyCipherPin(int ipinFormatMode, int desFlag, int pinbTimeoutSec, String supportlen, PedRsaPinKey info, IBinder m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(ipinFormatMode);
                    data.writeInt(desFlag);
                    data.writeInt(pinbTimeoutSec);
                    data.writeString(supportlen);
                    // Presence flag, then the key's fields; null becomes a single 0.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The binder is written last, after the optional parcelable, matching the
                    // stub's read order.
                    data.writeStrongBinder(m);
                    mRemote.transact(Stub.TRANSACTION_PedVerifyCipherPin, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends two ints and an optional PedKcvInfo, then reads the status and the KCV holder.
             */
            @Override
            public int PedGetKcv(int keyType, int keyIdx, PedKcvInfo kcvType, PosByteArray kcvOutput) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyType);
                    data.writeInt(keyIdx);
                    // kcvType is sent as an input; the proxy reads nothing back into it.
                    if (kcvType != null) {
                        data.writeInt(1);
                        kcvType.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_PedGetKcv, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // The KCV bytes land in kcvOutput only when the caller passed one.
                    if ((0 != reply.readInt()) && (null != kcvOutput)) {
                        kcvOutput.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Two ints and a byte array in, status out.
             */
            @Override
            public int PedWriteKeyVar(int srckeyIdx, int srckeyType, byte[] dstKeyIn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(srckeyIdx);
                    data.writeInt(srckeyType);
                    data.writeByteArray(dstKeyIn);
                    mRemote.transact(Stub.TRANSACTION_PedWriteKeyVar, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Two ints in, status out; no validation happens on this side.
             */
            @Override
            public int PedSetIntervalTime(int tpkIntervalTime, int takIntervalTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(tpkIntervalTime);
                    data.writeInt(takIntervalTime);
                    mRemote.transact(Stub.TRANSACTION_PedSetIntervalTime, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The tag array is the only argument.
             */
            @Override
            public int PedSetKeyTag(byte[] tag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(tag);
                    mRemote.transact(Stub.TRANSACTION_PedSetKeyTag, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Only the token is written; the reply holds the exception header and the status.
             */
            @Override
            public int PedErase() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_PedErase, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Modulus before exponent; the stub reads them in the same order.
             */
            @Override
            public int PedWriteRsaKey(int iKeyIdx, byte[] pbKeyMod, byte[] pbKeyExp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iKeyIdx);
                    data.writeByteArray(pbKeyMod);
                    data.writeByteArray(pbKeyExp);
                    mRemote.transact(Stub.TRANSACTION_PedWriteRsaKey, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The recovered bytes come back through pbDataOut after the status.
             */
            @Override
            public int PedRsaRecover(int iKeyIdx, byte[] pbDataIn, PosByteArray pbDataOut) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iKeyIdx);
                    data.writeByteArray(pbDataIn);
                    mRemote.transact(Stub.TRANSACTION_PedRsaRecover, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != pbDataOut)) {
                        pbDataOut.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends group index, flag, data array, length and ksn_high in this order; reads the
             * status, then ksnOut, then pszDataOut.
             */
            @Override
            public int PedDukptDes(int nGroupIdx, int flag, byte[] pszDataIn, int nDataLen, byte[] ksn_high, PosByteArray ksnOut, PosByteArray pszDataOut) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nGroupIdx);
                    data.writeInt(flag);
                    data.writeByteArray(pszDataIn);
                    // The length is written between the two arrays, where the stub reads it.
                    data.writeInt(nDataLen);
                    data.writeByteArray(ksn_high);
                    mRemote.transact(Stub.TRANSACTION_PedDukptDes, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // ksnOut is read before pszDataOut, because the stub writes the holders in
                    // that order.
                    if ((0 != reply.readInt()) && (null != ksnOut)) {
                        ksnOut.readFromParcel(reply);
                    }
                    if ((0 != reply.readInt()) && (null != pszDataOut)) {
                        pszDataOut.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Only the group index is sent; the KSN arrives in pKSN.
             */
            @Override
            public int PedGetDukptKsn(int nGroupIdx, PosByteArray pKSN) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nGroupIdx);
                    mRemote.transact(Stub.TRANSACTION_PedGetDukptKsn, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != pKSN)) {
                        pKSN.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * One int in, status out; this call has no out-holder.
             */
            @Override
            public int PedDukptIncreaseKsn(int nGroupIdx) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nGroupIdx);
                    mRemote.transact(Stub.TRANSACTION_PedDukptIncreaseKsn, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The random bytes come back in pData when it is non-null.
             */
            @Override
            public int PedGetRandom(int nDataLen, PosByteArray pData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nDataLen);
                    mRemote.transact(Stub.TRANSACTION_PedGetRandom, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != pData)) {
                        pData.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes the PIN key index, format mode and timeout, then CardNoIn, supportlen,
             * pPsamPwdCmd and the binder.
             */
            @Override
            public int PedGetPsamPinBlock(int iPinKeyIndex, int ipinFormatMode, int pinbTimeoutSec, byte[] CardNoIn, String supportlen, byte[] pPsamPwdCmd, IBinder m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iPinKeyIndex);
                    data.writeInt(ipinFormatMode);
                    data.writeInt(pinbTimeoutSec);
                    data.writeByteArray(CardNoIn);
                    data.writeString(supportlen);
                    data.writeByteArray(pPsamPwdCmd);
                    data.writeStrongBinder(m);
                    mRemote.transact(Stub.TRANSACTION_PedGetPsamPinBlock, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * One int in, status out.
             */
            @Override
            public int PedKeyManage(int ucMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(ucMode);
                    mRemote.transact(Stub.TRANSACTION_PedKeyManage, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Only the binder is sent; a null binder is allowed by writeStrongBinder.
             */
            @Override
            public int PedCancelPinBlock(IBinder m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(m);
                    mRemote.transact(Stub.TRANSACTION_PedCancelPinBlock, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The layout array, then its type; the reply holds the status only.
             */
            @Override
            public int PedSetKeyLayout(byte[] layout, int layout_type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(layout);
                    data.writeInt(layout_type);
                    mRemote.transact(Stub.TRANSACTION_PedSetKeyLayout, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The command bytes go in, and the response is read into pbCmdOut after the status.
             */
            @Override
            public int SysSensorCheck(byte[] pbCmdIn, PosByteArray pbCmdOut) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(pbCmdIn);
                    mRemote.transact(Stub.TRANSACTION_SysSensorCheck, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != pbCmdOut)) {
                        pbCmdOut.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Same layout as SysSensorCheck under a different code.
             */
            @Override
            public int SysActSecurityFun(byte[] pbActIn, PosByteArray pbActOut) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(pbActIn);
                    mRemote.transact(Stub.TRANSACTION_SysActSecurityFun, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != pbActOut)) {
                        pbActOut.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The check type, then the binder; only the status comes back.
             */
            @Override
            public int SysHwSelfCheck(int iCheckType, IBinder m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iCheckType);
                    data.writeStrongBinder(m);
                    mRemote.transact(Stub.TRANSACTION_SysHwSelfCheck, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Void call: the boolean travels as an int and nothing but the exception header is
             * read back.
             */
            @Override
            public void SysSetAppServiceState(boolean bInOrExit, IBinder m) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 so that the stub's comparison with 1 recovers it.
                    data.writeInt(((bInOrExit) ? (1) : (0)));
                    data.writeStrongBinder(m);
                    mRemote.transact(Stub.TRANSACTION_SysSetAppServiceState, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * No arguments; the result int is turned back into a boolean.
             */
            @Override
            public boolean SysGetAppServiceState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_SysGetAppServiceState, data, reply, 0);
                    reply.readException();
                    // Only 1 is treated as true; the stub writes nothing but 1 or 0.
                    _result = (1 == reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Void setter; the reply is read only for a possible exception.
             */
            @Override
            public void SysSetWriteKeyResult(int nRes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nRes);
                    mRemote.transact(Stub.TRANSACTION_SysSetWriteKeyResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * No arguments; the int comes from the service.
             */
            @Override
            public int SysGetWriteKeyResult() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_SysGetWriteKeyResult, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Bytes in, status and response holder out.
             */
            @Override
            public int GmTransmitData(byte[] inData, PosByteArray outData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inData);
                    mRemote.transact(Stub.TRANSACTION_GmTransmitData, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != outData)) {
                        outData.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Public key first, then the text; the cipher bytes come back in outCipher.
             */
            @Override
            public int GmSM2Encrypt(byte[] inPubKey, byte[] inText, PosByteArray outCipher) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inPubKey);
                    data.writeByteArray(inText);
                    mRemote.transact(Stub.TRANSACTION_GmSM2Encrypt, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != outCipher)) {
                        outCipher.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Private key first, then the cipher; the text comes back in outText.
             */
            @Override
            public int GmSM2Decrypt(byte[] inPriKey, byte[] inCipher, PosByteArray outText) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inPriKey);
                    data.writeByteArray(inCipher);
                    mRemote.transact(Stub.TRANSACTION_GmSM2Decrypt, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != outText)) {
                        outText.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Private key, then data; the signature comes back in outSign.
             */
            @Override
            public int GmSM2Sign(byte[] inPriKey, byte[] inData, PosByteArray outSign) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inPriKey);
                    data.writeByteArray(inData);
                    mRemote.transact(Stub.TRANSACTION_GmSM2Sign, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != outSign)) {
                        outSign.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Three arrays in, with no holder to read; the int status is the result.
             */
            @Override
            public int GmSM2Verify(byte[] inPubKey, byte[] inData, byte[] inSign) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inPubKey);
                    data.writeByteArray(inData);
                    data.writeByteArray(inSign);
                    mRemote.transact(Stub.TRANSACTION_GmSM2Verify, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Three arrays in: public key, user id, data. The digest comes back in outData.
             */
            @Override
            public int GmSM2Digest(byte[] inPubKey, byte[] inUsrID, byte[] inData, PosByteArray outData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inPubKey);
                    data.writeByteArray(inUsrID);
                    data.writeByteArray(inData);
                    mRemote.transact(Stub.TRANSACTION_GmSM2Digest, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != outData)) {
                        outData.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * A single array in; the digest comes back in output.
             */
            @Override
            public int GmSM3Digest(byte[] inData, PosByteArray output) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inData);
                    mRemote.transact(Stub.TRANSACTION_GmSM3Digest, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != output)) {
                        output.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Only the token is sent; the reply string may be null.
             */
            @Override
            public String GmGetVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_GmGetVersion, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The name string, then the key bytes; status out.
             */
            @Override
            public int PedSetKeyEntry(String name, byte[] keyValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeByteArray(keyValue);
                    mRemote.transact(Stub.TRANSACTION_PedSetKeyEntry, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Only the name is sent; the entry bytes come back through keyValue.
             */
            @Override
            public int PedGetKeyEntry(String name, PosByteArray keyValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_PedGetKeyEntry, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != keyValue)) {
                        keyValue.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * ikLen is sent; the returned bytes arrive in randomValue.
             */
            @Override
            public int SysRemoteUnlockReq(int ikLen, PosByteArray randomValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(ikLen);
                    mRemote.transact(Stub.TRANSACTION_SysRemoteUnlockReq, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != randomValue)) {
                        randomValue.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * ikLen, then the bytes; status out.
             */
            @Override
            public int SysRemoteUnlockRsp(int ikLen, byte[] randomValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(ikLen);
                    data.writeByteArray(randomValue);
                    mRemote.transact(Stub.TRANSACTION_SysRemoteUnlockRsp, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The name is the only argument; status out.
             */
            @Override
            public int PedDeleteKeyEntry(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_PedDeleteKeyEntry, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends the prefix and reads back a string array.
             */
            @Override
            public String[] PedListKeyEntry(String prefix) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String[] _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Reassigning the parameter here only changes the local copy; the caller's
                    // variable is untouched.
                    if (prefix == null) {
                        prefix = "";
                    }
                    data.writeString(prefix);
                    mRemote.transact(Stub.TRANSACTION_PedListKeyEntry, data, reply, 0);
                    reply.readException();
                    // createStringArray returns null when the stub wrote a null array.
                    _result = reply.createStringArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Same null-prefix handling as PedListKeyEntry, but the reply is a single long.
             */
            @Override
            public long PedGetKeyEntrySize(String prefix) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (prefix == null) {
                        prefix = "";
                    }
                    data.writeString(prefix);
                    mRemote.transact(Stub.TRANSACTION_PedGetKeyEntrySize, data, reply, 0);
                    reply.readException();
                    // Reads eight bytes to match the stub's writeLong.
                    _result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Request bytes in, response holder out.
             */
            @Override
            public int GmGetInfo(byte[] info, PosByteArray info_rsp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(info);
                    mRemote.transact(Stub.TRANSACTION_GmGetInfo, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != info_rsp)) {
                        info_rsp.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Void setter with two ints; only the exception header is read back.
             */
            @Override
            public void PedSetWriteKeyResult(int num, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(num);
                    data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_PedSetWriteKeyResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * One int in, one int out.
             */
            @Override
            public int PedGetWriteKeyResult(int num) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(num);
                    mRemote.transact(Stub.TRANSACTION_PedGetWriteKeyResult, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * No arguments; the reply is decoded as a typed array of PedKeyInfo.
             */
            @Override
            public PedKeyInfo[] PedGetWriteKeyInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PedKeyInfo[] _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_PedGetWriteKeyInfo, data, reply, 0);
                    reply.readException();
                    // Each element is rebuilt through CREATOR; null elements and a null array are
                    // passed through as null.
                    _result = reply.createTypedArray(PedKeyInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The input bytes parameter is named data1 because the local Parcel already uses the
             * name data; the interface declares it as data.
             */
            @Override
            public int PedCalcDesEx(int kind, byte[] key, byte[] data1, byte[] iv, PosByteArray outData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(kind);
                    data.writeByteArray(key);
                    data.writeByteArray(data1);
                    data.writeByteArray(iv);
                    mRemote.transact(Stub.TRANSACTION_PedCalcDesEx, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if ((0 != reply.readInt()) && (null != outData)) {
                        outData.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int PedSetKeyLayoutEx(byte[] layout, int layout_type, boolean TrueCancel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(layout);
                    data.writeInt(layout_type);
                    // The boolean is written as 1 or 0 after layout_type, where the stub reads and
                    // compares it with 1.
                    data.writeInt(TrueCancel ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_PedSetKeyLayoutEx, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}
