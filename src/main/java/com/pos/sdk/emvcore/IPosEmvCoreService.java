/*
 * Marshals calls to an EMV kernel service over Binder: transaction flow steps, contactless qPBOC
 * steps, terminal and application parameters, keys, card logs and listener registration. The
 * service process extends Stub and implements every method. Clients call Stub.asInterface on the
 * service binder and get either the service object itself or a Proxy. Each Proxy method writes the
 * interface token and its arguments into a pooled Parcel, calls transact with its own code and
 * waits. It then reads the exception status and any result in the order the matching onTransact
 * case wrote them. Nullable parcelables travel behind a 1 or 0 presence int, and booleans as 1 or
 * 0.
 */
package com.pos.sdk.emvcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.pos.sdk.security.PedRsaPinKey;
import com.pos.sdk.utils.PosByteArray;

/** @brief EMV 커널(접촉, qPBOC) 시스템 서비스의 바인더 인터페이스 */
public interface IPosEmvCoreService extends IInterface {
    /**
     * The listener crosses as its binder. A null listener is sent as a null binder and reaches the
     * implementation as null, because Listener.Stub.asInterface returns null for it.
     */
    void registerListener(IPosEmvCoreListener listener) throws RemoteException;
    /**
     * Across processes the service receives a copy rebuilt from the Parcel; in-process asInterface
     * hands back the service itself, so the same object is passed. The int result is returned
     * without change.
     */
    int EmvAddCapk(PosEmvCapk capk) throws RemoteException;
    /**
     * Void, so the caller learns of a failure only if the implementation throws and the exception
     * crosses back through the reply.
     */
    void EmvAddCapkRevoc(PosEmvRevocList tRevocList) throws RemoteException;
    /**
     * Aid is sent as a length-prefixed byte array; a null Aid arrives as null.
     */
    void EmvAddExceptionFile(byte[] Aid) throws RemoteException;
    int EmvAddTermSptApp(PosEmvAppList EmvApp) throws RemoteException;
    /**
     * The array and its length travel as independent values; nothing in the marshalling ties
     * AidLen to Aid.length.
     */
    int EmvDelTermSptApp(byte[] Aid, int AidLen) throws RemoteException;
    /**
     * Takes no arguments; the reply holds the exception status and then one int.
     */
    int EmvCardAuth() throws RemoteException;
    int EmvCheckException() throws RemoteException;
    int EmvCheckPinCnt() throws RemoteException;
    int EmvCheckTermSuptPrint() throws RemoteException;
    /**
     * Mode is sent as a plain int and the int result comes back as written by the service.
     */
    int EmvCreateAppList(int Mode) throws RemoteException;
    void EmvDelAllCapk() throws RemoteException;
    void EmvDelAllExceptionFile() throws RemoteException;
    int EmvDelAllTermSptApp() throws RemoteException;
    /**
     * KeyID is sent with writeByte and RID as a byte array, in that order.
     */
    void EmvDelCapk(byte KeyID, byte[] RID) throws RemoteException;
    void EmvDelCapkRevoc(byte Index, byte[] RID) throws RemoteException;
    void EmvDelExceptionFile(byte[] Aid) throws RemoteException;
    /**
     * A two-way call, so the caller's thread stays blocked for as long as the service takes to
     * return, whatever Timeout says.
     */
    int EmvDevDetect(int DevType, int Timeout) throws RemoteException;
    void EmvDevRelease() throws RemoteException;
    int EmvDoHolderVerify() throws RemoteException;
    /**
     * Takes a raw IBinder instead of a typed listener; it is passed on as a strong binder with no
     * interface check in this file.
     */
    void EmvEnvInit(IBinder callback) throws RemoteException;
    void EmvEnvRelease(IBinder callback) throws RemoteException;
    int EmvGetAppListNum() throws RemoteException;
    /**
     * The name comes back through readString, so a null from the service arrives as null.
     */
    String EmvGetAppName(int AppNo) throws RemoteException;
    int EmvGetAppSelFlag() throws RemoteException;
    int EmvGetBatchCapture() throws RemoteException;
    String EmvGetCheckSum() throws RemoteException;
    /**
     * TermCVMList is sent to the service but never read back; only the int result returns to the
     * caller.
     */
    int EmvGetCvmList(byte[] TermCVMList) throws RemoteException;
    int EmvGetDefaultDdol() throws RemoteException;
    byte[] EmvGetDefaultDdolValue() throws RemoteException;
    int EmvGetDefaultTdol() throws RemoteException;
    byte[] EmvGetDefaultTdolValue() throws RemoteException;
    int EmvGetEcBalance() throws RemoteException;
    int EmvGetEcBalanceLimit() throws RemoteException;
    /**
     * Returns null when the service returns null, signalled by a 0 presence int in the reply.
     */
    PosEmvTmecParam EmvGetEcPara() throws RemoteException;
    int EmvGetExceptionFileCount() throws RemoteException;
    /**
     * The reply carries a 64-bit long here, while EmvSetFloorLimit sends a 32-bit int.
     */
    long EmvGetFloorLimit() throws RemoteException;
    int EmvGetForceOnline() throws RemoteException;
    int EmvGetForcePrint() throws RemoteException;
    int EmvGetLanguage() throws RemoteException;
    int EmvGetMaxTargetPer() throws RemoteException;
    String EmvGetMerchantID() throws RemoteException;
    int EmvGetProcOpt() throws RemoteException;
    /**
     * The list crosses as a typed array, so a null array from the service arrives as null and each
     * element is rebuilt through its CREATOR.
     */
    PosEmvAppList[] EmvGetReadyAppList() throws RemoteException;
    byte[] EmvGetScriptResult() throws RemoteException;
    String EmvGetServerIp() throws RemoteException;
    String EmvGetServerPort() throws RemoteException;
    byte[] EmvGetSysTime() throws RemoteException;
    byte[] EmvGetTacDefault() throws RemoteException;
    byte[] EmvGetTacDenial() throws RemoteException;
    byte[] EmvGetTacOnline() throws RemoteException;
    int EmvGetTargetPer() throws RemoteException;
    String EmvGetTerminalID() throws RemoteException;
    PosTermInfo EmvGetTermInfo() throws RemoteException;
    PosEmvParam EmvGetTermPara() throws RemoteException;
    int EmvGetTermPinPassStatus() throws RemoteException;
    int EmvGetTermTransType() throws RemoteException;
    int EmvGetThreshold() throws RemoteException;
    /**
     * Tag is sent as an int and the value returns as a byte array, null if the service returns
     * null.
     */
    byte[] EmvGetTlvData(int Tag) throws RemoteException;
    /**
     * Data and DataLen cross separately; DataLen is not derived from Data on either side.
     */
    void EmvSetTlvData(int Tag, byte[] Data, int DataLen) throws RemoteException;
    /**
     * The boolean is encoded as 1 or 0 on the wire.
     */
    void EmvSetForceCDA(boolean bForceCDA) throws RemoteException;
    int EmvGetTransChannel() throws RemoteException;
    int EmvIfAdviceNeed() throws RemoteException;
    /**
     * Both amounts travel as strings; either may be null and arrives as null.
     */
    int EmvInputAmt(String sTransCash, String sCashBack) throws RemoteException;
    int EmvGetP1OfGac2(int onlinetype) throws RemoteException;
    /**
     * Eight values cross in declaration order. pszResp has no length argument, while the other
     * three arrays are each followed by their own length int.
     */
    int EmvOnlineTrans(int OnlineTransType, byte[] pszResp, byte[] pszRspData, int nRspDataLen, byte[] szIssuerAuth, int issuerAuthLen, byte[] szIssuerScript, int issuerScriptLen) throws RemoteException;
    int EmvPiccTermProc() throws RemoteException;
    int EmvPreProc(String AdditionalTransAmount) throws RemoteException;
    int EmvProcRestric() throws RemoteException;
    String EmvReadCardLog(int RecordNo) throws RemoteException;
    int EmvReadEcBalance() throws RemoteException;
    /**
     * Only the track number is sent; the track bytes come back as an array that may be null.
     */
    byte[] EmvReadMagData(int TrackNo) throws RemoteException;
    void EmvClearMagData(int TrackNo) throws RemoteException;
    int EmvReadRecordData() throws RemoteException;
    void EmvRiskManagement() throws RemoteException;
    int EmvSelectApp(int AppNo, int ReadLogFlag) throws RemoteException;
    int EmvSelectAppForLog(int AppNo, int ReadLogFlag, int Flg) throws RemoteException;
    int EmvSetAppSelFlag(int Type) throws RemoteException;
    int EmvSetBatchCapture(int Flag) throws RemoteException;
    void EmvSetCertVerifyResult(int Result) throws RemoteException;
    int EmvSetDefaultDdol(int type) throws RemoteException;
    int EmvSetDefaultDdolValue(String sDdol) throws RemoteException;
    int EmvSetDefaultTdol(int type) throws RemoteException;
    int EmvSetDefaultTdolValue(String sTdol) throws RemoteException;
    void EmvSetEcBalanceLimit(int limit) throws RemoteException;
    void EmvSetEcPara(PosEmvTmecParam tParam) throws RemoteException;
    void EmvSetEncryPinResult(int Result) throws RemoteException;
    void EmvSetFingerResult(int Result) throws RemoteException;
    int EmvSetFloorLimit(int limit) throws RemoteException;
    int EmvSetForceOnline(int mode) throws RemoteException;
    void EmvSetForcePrint(int ForcePrint) throws RemoteException;
    int EmvSetLanguage(int language) throws RemoteException;
    int EmvSetMaxTargetPer(int MaxTargetPer) throws RemoteException;
    int EmvSetMerchantID(String MerchantNo) throws RemoteException;
    void EmvSetOnlinePinBlk(byte[] PinBlk) throws RemoteException;
    void EmvSetOnlinePinResult(int Result) throws RemoteException;
    void EmvSetPlainVerifyResult(int Result) throws RemoteException;
    void EmvSetServerIp(String ip) throws RemoteException;
    void EmvSetServerPort(String port) throws RemoteException;
    int EmvSetSysTime(String SysTime) throws RemoteException;
    int EmvSetTacDefault(String nTacDefault) throws RemoteException;
    int EmvSetTacDenial(String nTacDenial) throws RemoteException;
    int EmvSetTacOnline(String nTacOnline) throws RemoteException;
    int EmvSetTargetPer(int TargetPer) throws RemoteException;
    void EmvSetTermFunc(int CapabilityMode) throws RemoteException;
    int EmvSetTerminalID(String TerminalNo) throws RemoteException;
    void EmvSetTermInfo(PosTermInfo Term) throws RemoteException;
    int EmvSetTermPara(PosEmvParam Param) throws RemoteException;
    int EmvSetTermTransType(int ucTransType) throws RemoteException;
    int EmvSetThreshold(int thredshold) throws RemoteException;
    void EmvSetTransChannel(int Channel) throws RemoteException;
    int EmvTermActAnalyse() throws RemoteException;
    int EmvTransProc() throws RemoteException;
    /**
     * OutData and Sw act as output holders. Their incoming contents are never sent; the service
     * fills fresh instances, and the proxy copies the reply into the caller's objects.
     */
    int EmvVerifyFinger(byte[] Pin, int PinLen, PosByteArray OutData, PosByteArray Sw) throws RemoteException;
    int QPbocReadRecordData() throws RemoteException;
    int QPbocReadPanByReadRecord() throws RemoteException;
    String QPbocReadCardLog(int No) throws RemoteException;
    int QPbocTerminalProcess() throws RemoteException;
    int QPbocTrans() throws RemoteException;
    int QPbocIfOffToOnline() throws RemoteException;
    int QPbocFdda() throws RemoteException;
    int QPbocDoCvm() throws RemoteException;
    /**
     * Returned as a 64-bit long over the wire.
     */
    long QPbocGetAvailableOffSpdAmt() throws RemoteException;
    void QPbocSetTerminalTransAttr(byte[] bTTA) throws RemoteException;
    byte[] QPbocGetTerminalTransAttr() throws RemoteException;
    /**
     * Like EmvDevDetect but with an extra string argument sent after the two ints.
     */
    int EmvDevDetectExt(int DevType, int Timeout, String json) throws RemoteException;
    /**
     * buf, len and fMapJson are sent in that order; len is carried as its own int.
     */
    int loadRecordToTlv(byte[] buf, int len, String fMapJson) throws RemoteException;
    int PiccSelectAppNoGPO(int Flg) throws RemoteException;
    int PiccDoGPOAfterFlashCard() throws RemoteException;
    int QPbocFlashCardReadPan() throws RemoteException;
    int QPbocFlashCardReadLastRecord() throws RemoteException;
    /**
     * The size comes back as a long, so values beyond the int range survive the trip.
     */
    long EmvGetParamFileSize(int type) throws RemoteException;
    int EmvAddSmCapk(PosEmvSmCapk tSmCapk) throws RemoteException;
    int EmvSetQPbocParam(PosEmvQPbocParam param) throws RemoteException;
    /**
     * Decoded behind a presence int, so a null from the service reaches the caller as null.
     */
    PosEmvQPbocParam EmvGetQPbocParam() throws RemoteException;
    int EmvCompressToJbg(String fromPath, String toPath) throws RemoteException;
    /**
     * Sent as 1 or 0 and decoded on the service side as any nonzero value meaning true.
     */
    void EmvSetGmSupport(boolean enable) throws RemoteException;
    String EmvReadCardLogJson(int count) throws RemoteException;
    String QPbocReadCardLogJson(int count) throws RemoteException;
    void EmvUpdateDataBeforeGAC1(String AuthAmt, String AuthAmt2, int transType) throws RemoteException;
    /**
     * The key holder only travels to the service. The reply carries the int alone, so across
     * processes any change the service makes to its copy never reaches the caller's object.
     */
    int EmvGetIccRsaPinKey(PedRsaPinKey tRsaPinKeyData) throws RemoteException;
    void EmvSetCardType(int cardType) throws RemoteException;
    String EmvKernelChecksum() throws RemoteException;
    /**
     * The single string argument may be null; the int result comes back unchanged.
     */
    int EmvStartTransactionFlow(String Data) throws RemoteException;

    /**
     * Server-side base class: the service extends it, and onTransact unpacks each incoming Parcel
     * and calls the matching abstract method on this object.
     */
    abstract class Stub extends Binder implements IPosEmvCoreService {
        /**
         * Token that every proxy writes first and every case checks with enforceInterface; a peer
         * using any other string is rejected before its arguments are read.
         */
        private static final String DESCRIPTOR = "IPosEmvCoreService";

        /**
         * Codes are positional, FIRST_CALL_TRANSACTION plus the method's index. Inserting or
         * reordering a constant shifts every later code, so a peer built with the old numbering
         * would run the wrong case.
         */
        private static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION);
        private static final int TRANSACTION_EmvAddCapk = (IBinder.FIRST_CALL_TRANSACTION+1);
        private static final int TRANSACTION_EmvAddCapkRevoc = (IBinder.FIRST_CALL_TRANSACTION+2);
        private static final int TRANSACTION_EmvAddExceptionFile = (IBinder.FIRST_CALL_TRANSACTION+3);
        private static final int TRANSACTION_EmvAddTermSptApp = (IBinder.FIRST_CALL_TRANSACTION+4);
        private static final int TRANSACTION_EmvDelTermSptApp = (IBinder.FIRST_CALL_TRANSACTION+5);
        private static final int TRANSACTION_EmvCardAuth = (IBinder.FIRST_CALL_TRANSACTION+6);
        private static final int TRANSACTION_EmvCheckException = (IBinder.FIRST_CALL_TRANSACTION+7);
        private static final int TRANSACTION_EmvCheckPinCnt = (IBinder.FIRST_CALL_TRANSACTION+8);
        private static final int TRANSACTION_EmvCheckTermSuptPrint = (IBinder.FIRST_CALL_TRANSACTION+9);
        private static final int TRANSACTION_EmvCreateAppList = (IBinder.FIRST_CALL_TRANSACTION+10);
        private static final int TRANSACTION_EmvDelAllCapk = (IBinder.FIRST_CALL_TRANSACTION+11);
        private static final int TRANSACTION_EmvDelAllExceptionFile = (IBinder.FIRST_CALL_TRANSACTION+12);
        private static final int TRANSACTION_EmvDelAllTermSptApp = (IBinder.FIRST_CALL_TRANSACTION+13);
        private static final int TRANSACTION_EmvDelCapk = (IBinder.FIRST_CALL_TRANSACTION+14);
        private static final int TRANSACTION_EmvDelCapkRevoc = (IBinder.FIRST_CALL_TRANSACTION+15);
        private static final int TRANSACTION_EmvDelExceptionFile = (IBinder.FIRST_CALL_TRANSACTION+16);
        private static final int TRANSACTION_EmvDevDetect = (IBinder.FIRST_CALL_TRANSACTION+17);
        private static final int TRANSACTION_EmvDevRelease = (IBinder.FIRST_CALL_TRANSACTION+18);
        private static final int TRANSACTION_EmvDoHolderVerify = (IBinder.FIRST_CALL_TRANSACTION+19);
        /**
         * EmvEnvInit and EmvEnvRelease take adjacent codes, and both read a single strong binder.
         */
        private static final int TRANSACTION_EmvEnvInit = (IBinder.FIRST_CALL_TRANSACTION+20);
        private static final int TRANSACTION_EmvEnvRelease = (IBinder.FIRST_CALL_TRANSACTION+21);
        private static final int TRANSACTION_EmvGetAppListNum = (IBinder.FIRST_CALL_TRANSACTION+22);
        private static final int TRANSACTION_EmvGetAppName = (IBinder.FIRST_CALL_TRANSACTION+23);
        private static final int TRANSACTION_EmvGetAppSelFlag = (IBinder.FIRST_CALL_TRANSACTION+24);
        private static final int TRANSACTION_EmvGetBatchCapture = (IBinder.FIRST_CALL_TRANSACTION+25);
        private static final int TRANSACTION_EmvGetCheckSum = (IBinder.FIRST_CALL_TRANSACTION+26);
        private static final int TRANSACTION_EmvGetCvmList = (IBinder.FIRST_CALL_TRANSACTION+27);
        private static final int TRANSACTION_EmvGetDefaultDdol = (IBinder.FIRST_CALL_TRANSACTION+28);
        private static final int TRANSACTION_EmvGetDefaultDdolValue = (IBinder.FIRST_CALL_TRANSACTION+29);
        private static final int TRANSACTION_EmvGetDefaultTdol = (IBinder.FIRST_CALL_TRANSACTION+30);
        private static final int TRANSACTION_EmvGetDefaultTdolValue = (IBinder.FIRST_CALL_TRANSACTION+31);
        private static final int TRANSACTION_EmvGetEcBalance = (IBinder.FIRST_CALL_TRANSACTION+32);
        private static final int TRANSACTION_EmvGetEcBalanceLimit = (IBinder.FIRST_CALL_TRANSACTION+33);
        private static final int TRANSACTION_EmvGetEcPara = (IBinder.FIRST_CALL_TRANSACTION+34);
        private static final int TRANSACTION_EmvGetExceptionFileCount = (IBinder.FIRST_CALL_TRANSACTION+35);
        private static final int TRANSACTION_EmvGetFloorLimit = (IBinder.FIRST_CALL_TRANSACTION+36);
        private static final int TRANSACTION_EmvGetForceOnline = (IBinder.FIRST_CALL_TRANSACTION+37);
        private static final int TRANSACTION_EmvGetForcePrint = (IBinder.FIRST_CALL_TRANSACTION+38);
        private static final int TRANSACTION_EmvGetLanguage = (IBinder.FIRST_CALL_TRANSACTION+39);
        private static final int TRANSACTION_EmvGetMaxTargetPer = (IBinder.FIRST_CALL_TRANSACTION+40);
        private static final int TRANSACTION_EmvGetMerchantID = (IBinder.FIRST_CALL_TRANSACTION+41);
        private static final int TRANSACTION_EmvGetProcOpt = (IBinder.FIRST_CALL_TRANSACTION+42);
        private static final int TRANSACTION_EmvGetReadyAppList = (IBinder.FIRST_CALL_TRANSACTION+43);
        private static final int TRANSACTION_EmvGetScriptResult = (IBinder.FIRST_CALL_TRANSACTION+44);
        private static final int TRANSACTION_EmvGetServerIp = (IBinder.FIRST_CALL_TRANSACTION+45);
        private static final int TRANSACTION_EmvGetServerPort = (IBinder.FIRST_CALL_TRANSACTION+46);
        private static final int TRANSACTION_EmvGetSysTime = (IBinder.FIRST_CALL_TRANSACTION+47);
        private static final int TRANSACTION_EmvGetTacDefault = (IBinder.FIRST_CALL_TRANSACTION+48);
        private static final int TRANSACTION_EmvGetTacDenial = (IBinder.FIRST_CALL_TRANSACTION+49);
        private static final int TRANSACTION_EmvGetTacOnline = (IBinder.FIRST_CALL_TRANSACTION+50);
        private static final int TRANSACTION_EmvGetTargetPer = (IBinder.FIRST_CALL_TRANSACTION+51);
        private static final int TRANSACTION_EmvGetTerminalID = (IBinder.FIRST_CALL_TRANSACTION+52);
        private static final int TRANSACTION_EmvGetTermInfo = (IBinder.FIRST_CALL_TRANSACTION+53);
        private static final int TRANSACTION_EmvGetTermPara = (IBinder.FIRST_CALL_TRANSACTION+54);
        private static final int TRANSACTION_EmvGetTermPinPassStatus = (IBinder.FIRST_CALL_TRANSACTION+55);
        private static final int TRANSACTION_EmvGetTermTransType = (IBinder.FIRST_CALL_TRANSACTION+56);
        private static final int TRANSACTION_EmvGetThreshold = (IBinder.FIRST_CALL_TRANSACTION+57);
        private static final int TRANSACTION_EmvGetTlvData = (IBinder.FIRST_CALL_TRANSACTION+58);
        private static final int TRANSACTION_EmvSetTlvData = (IBinder.FIRST_CALL_TRANSACTION+59);
        private static final int TRANSACTION_EmvSetForceCDA = (IBinder.FIRST_CALL_TRANSACTION+60);
        private static final int TRANSACTION_EmvGetTransChannel = (IBinder.FIRST_CALL_TRANSACTION+61);
        private static final int TRANSACTION_EmvIfAdviceNeed = (IBinder.FIRST_CALL_TRANSACTION+62);
        private static final int TRANSACTION_EmvInputAmt = (IBinder.FIRST_CALL_TRANSACTION+63);
        private static final int TRANSACTION_EmvGetP1OfGac2 = (IBinder.FIRST_CALL_TRANSACTION+64);
        private static final int TRANSACTION_EmvOnlineTrans = (IBinder.FIRST_CALL_TRANSACTION+65);
        private static final int TRANSACTION_EmvPiccTermProc = (IBinder.FIRST_CALL_TRANSACTION+66);
        private static final int TRANSACTION_EmvPreProc = (IBinder.FIRST_CALL_TRANSACTION+67);
        private static final int TRANSACTION_EmvProcRestric = (IBinder.FIRST_CALL_TRANSACTION+68);
        private static final int TRANSACTION_EmvReadCardLog = (IBinder.FIRST_CALL_TRANSACTION+69);
        private static final int TRANSACTION_EmvReadEcBalance = (IBinder.FIRST_CALL_TRANSACTION+70);
        private static final int TRANSACTION_EmvReadMagData = (IBinder.FIRST_CALL_TRANSACTION+71);
        private static final int TRANSACTION_EmvClearMagData = (IBinder.FIRST_CALL_TRANSACTION+72);
        private static final int TRANSACTION_EmvReadRecordData = (IBinder.FIRST_CALL_TRANSACTION+73);
        private static final int TRANSACTION_EmvRiskManagement = (IBinder.FIRST_CALL_TRANSACTION+74);
        private static final int TRANSACTION_EmvSelectApp = (IBinder.FIRST_CALL_TRANSACTION+75);
        private static final int TRANSACTION_EmvSelectAppForLog = (IBinder.FIRST_CALL_TRANSACTION+76);
        private static final int TRANSACTION_EmvSetAppSelFlag = (IBinder.FIRST_CALL_TRANSACTION+77);
        private static final int TRANSACTION_EmvSetBatchCapture = (IBinder.FIRST_CALL_TRANSACTION+78);
        private static final int TRANSACTION_EmvSetCertVerifyResult = (IBinder.FIRST_CALL_TRANSACTION+79);
        private static final int TRANSACTION_EmvSetDefaultDdol = (IBinder.FIRST_CALL_TRANSACTION+80);
        private static final int TRANSACTION_EmvSetDefaultDdolValue = (IBinder.FIRST_CALL_TRANSACTION+81);
        private static final int TRANSACTION_EmvSetDefaultTdol = (IBinder.FIRST_CALL_TRANSACTION+82);
        private static final int TRANSACTION_EmvSetDefaultTdolValue = (IBinder.FIRST_CALL_TRANSACTION+83);
        private static final int TRANSACTION_EmvSetEcBalanceLimit = (IBinder.FIRST_CALL_TRANSACTION+84);
        private static final int TRANSACTION_EmvSetEcPara = (IBinder.FIRST_CALL_TRANSACTION+85);
        private static final int TRANSACTION_EmvSetEncryPinResult = (IBinder.FIRST_CALL_TRANSACTION+86);
        private static final int TRANSACTION_EmvSetFingerResult = (IBinder.FIRST_CALL_TRANSACTION+87);
        private static final int TRANSACTION_EmvSetFloorLimit = (IBinder.FIRST_CALL_TRANSACTION+88);
        private static final int TRANSACTION_EmvSetForceOnline = (IBinder.FIRST_CALL_TRANSACTION+89);
        private static final int TRANSACTION_EmvSetForcePrint = (IBinder.FIRST_CALL_TRANSACTION+90);
        private static final int TRANSACTION_EmvSetLanguage = (IBinder.FIRST_CALL_TRANSACTION+91);
        private static final int TRANSACTION_EmvSetMaxTargetPer = (IBinder.FIRST_CALL_TRANSACTION+92);
        private static final int TRANSACTION_EmvSetMerchantID = (IBinder.FIRST_CALL_TRANSACTION+93);
        private static final int TRANSACTION_EmvSetOnlinePinBlk = (IBinder.FIRST_CALL_TRANSACTION+94);
        private static final int TRANSACTION_EmvSetOnlinePinResult = (IBinder.FIRST_CALL_TRANSACTION+95);
        private static final int TRANSACTION_EmvSetPlainVerifyResult = (IBinder.FIRST_CALL_TRANSACTION+96);
        private static final int TRANSACTION_EmvSetServerIp = (IBinder.FIRST_CALL_TRANSACTION+97);
        private static final int TRANSACTION_EmvSetServerPort = (IBinder.FIRST_CALL_TRANSACTION+98);
        private static final int TRANSACTION_EmvSetSysTime = (IBinder.FIRST_CALL_TRANSACTION+99);
        private static final int TRANSACTION_EmvSetTacDefault = (IBinder.FIRST_CALL_TRANSACTION+100);
        private static final int TRANSACTION_EmvSetTacDenial = (IBinder.FIRST_CALL_TRANSACTION+101);
        private static final int TRANSACTION_EmvSetTacOnline = (IBinder.FIRST_CALL_TRANSACTION+102);
        private static final int TRANSACTION_EmvSetTargetPer = (IBinder.FIRST_CALL_TRANSACTION+103);
        private static final int TRANSACTION_EmvSetTermFunc = (IBinder.FIRST_CALL_TRANSACTION+104);
        private static final int TRANSACTION_EmvSetTerminalID = (IBinder.FIRST_CALL_TRANSACTION+105);
        private static final int TRANSACTION_EmvSetTermInfo = (IBinder.FIRST_CALL_TRANSACTION+106);
        private static final int TRANSACTION_EmvSetTermPara = (IBinder.FIRST_CALL_TRANSACTION+107);
        private static final int TRANSACTION_EmvSetTermTransType = (IBinder.FIRST_CALL_TRANSACTION+108);
        private static final int TRANSACTION_EmvSetThreshold = (IBinder.FIRST_CALL_TRANSACTION+109);
        private static final int TRANSACTION_EmvSetTransChannel = (IBinder.FIRST_CALL_TRANSACTION+110);
        private static final int TRANSACTION_EmvTermActAnalyse = (IBinder.FIRST_CALL_TRANSACTION+111);
        private static final int TRANSACTION_EmvTransProc = (IBinder.FIRST_CALL_TRANSACTION+112);
        /**
         * The only code whose reply carries more than one value: an int result followed by two
         * holder objects.
         */
        private static final int TRANSACTION_EmvVerifyFinger = (IBinder.FIRST_CALL_TRANSACTION+113);
        private static final int TRANSACTION_QPbocReadRecordData = (IBinder.FIRST_CALL_TRANSACTION+114);
        private static final int TRANSACTION_QPbocReadPanByReadRecord = (IBinder.FIRST_CALL_TRANSACTION+115);
        private static final int TRANSACTION_QPbocReadCardLog = (IBinder.FIRST_CALL_TRANSACTION+116);
        private static final int TRANSACTION_QPbocTerminalProcess = (IBinder.FIRST_CALL_TRANSACTION+117);
        private static final int TRANSACTION_QPbocTrans = (IBinder.FIRST_CALL_TRANSACTION+118);
        private static final int TRANSACTION_QPbocIfOffToOnline = (IBinder.FIRST_CALL_TRANSACTION+119);
        private static final int TRANSACTION_QPbocFdda = (IBinder.FIRST_CALL_TRANSACTION+120);
        private static final int TRANSACTION_QPbocDoCvm = (IBinder.FIRST_CALL_TRANSACTION+121);
        private static final int TRANSACTION_QPbocGetAvailableOffSpdAmt = (IBinder.FIRST_CALL_TRANSACTION+122);
        private static final int TRANSACTION_QPbocSetTerminalTransAttr = (IBinder.FIRST_CALL_TRANSACTION+123);
        private static final int TRANSACTION_QPbocGetTerminalTransAttr = (IBinder.FIRST_CALL_TRANSACTION+124);
        private static final int TRANSACTION_EmvDevDetectExt = (IBinder.FIRST_CALL_TRANSACTION+125);
        private static final int TRANSACTION_loadRecordToTlv = (IBinder.FIRST_CALL_TRANSACTION+126);
        private static final int TRANSACTION_PiccSelectAppNoGPO = (IBinder.FIRST_CALL_TRANSACTION+127);
        private static final int TRANSACTION_PiccDoGPOAfterFlashCard = (IBinder.FIRST_CALL_TRANSACTION+128);
        private static final int TRANSACTION_QPbocFlashCardReadPan = (IBinder.FIRST_CALL_TRANSACTION+129);
        private static final int TRANSACTION_QPbocFlashCardReadLastRecord = (IBinder.FIRST_CALL_TRANSACTION+130);
        private static final int TRANSACTION_EmvGetParamFileSize = (IBinder.FIRST_CALL_TRANSACTION+131);
        private static final int TRANSACTION_EmvAddSmCapk = (IBinder.FIRST_CALL_TRANSACTION+132);
        private static final int TRANSACTION_EmvSetQPbocParam = (IBinder.FIRST_CALL_TRANSACTION+133);
        private static final int TRANSACTION_EmvGetQPbocParam = (IBinder.FIRST_CALL_TRANSACTION+134);
        private static final int TRANSACTION_EmvCompressToJbg = (IBinder.FIRST_CALL_TRANSACTION+135);
        private static final int TRANSACTION_EmvSetGmSupport = (IBinder.FIRST_CALL_TRANSACTION+136);
        private static final int TRANSACTION_EmvReadCardLogJson = (IBinder.FIRST_CALL_TRANSACTION+137);
        private static final int TRANSACTION_QPbocReadCardLogJson = (IBinder.FIRST_CALL_TRANSACTION+138);
        private static final int TRANSACTION_EmvUpdateDataBeforeGAC1 = (IBinder.FIRST_CALL_TRANSACTION+139);
        private static final int TRANSACTION_EmvGetIccRsaPinKey = (IBinder.FIRST_CALL_TRANSACTION+140);
        private static final int TRANSACTION_EmvSetCardType = (IBinder.FIRST_CALL_TRANSACTION+141);
        private static final int TRANSACTION_EmvKernelChecksum = (IBinder.FIRST_CALL_TRANSACTION+142);
        /**
         * Highest code in use, FIRST_CALL_TRANSACTION+143; any code above it reaches the
         * base-class fallback in onTransact.
         */
        private static final int TRANSACTION_EmvStartTransactionFlow = (IBinder.FIRST_CALL_TRANSACTION+143);

        /**
         * attachInterface records this object under DESCRIPTOR so queryLocalInterface on it
         * returns the object; asInterface depends on that to bypass marshalling in-process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts the binder obtained for the service into a callable interface; the three
         * outcomes follow.
         */
        public static IPosEmvCoreService asInterface(IBinder binder) {
            // A null binder gives a null interface, so callers must check the result before use.
            if (binder == null) {
                return null;
            }

            // Succeeds only when the binder is this process's own Stub. Calls then run directly
            // and arguments are passed by reference, not copied.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && (local instanceof IPosEmvCoreService)) {
                return (IPosEmvCoreService) local;
            }

            // Any other binder is wrapped, and every method call turns into a transact on it.
            return new Proxy(binder);
        }

        /**
         * A Stub is its own binder, so handing it out through asBinder lets clients reach this
         * object.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs for calls from other processes. Every case first calls enforceInterface, which
         * throws SecurityException when the token differs from DESCRIPTOR, and then reads
         * arguments in the proxy's write order.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the string alone; no token check or exception
                // status is involved.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                // Rebuilds the listener from the binder: a same-process binder yields the original
                // object, a remote one a listener Proxy, and null stays null.
                case TRANSACTION_registerListener: {
                    data.enforceInterface(DESCRIPTOR);
                    IPosEmvCoreListener _arg0 = IPosEmvCoreListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // A zero presence int means the caller passed null, so no CREATOR runs and the
                // implementation gets null; otherwise the key is rebuilt from the bytes that
                // follow.
                case TRANSACTION_EmvAddCapk: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvCapk _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PosEmvCapk.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // The result is written only after writeNoException, matching the proxy's
                    // readException then readInt order.
                    int _result = this.EmvAddCapk(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Uses the same presence-flag decoding as the key case, but writes no result after
                // the exception status.
                case TRANSACTION_EmvAddCapkRevoc: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvRevocList _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PosEmvRevocList.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.EmvAddCapkRevoc(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // createByteArray returns null when the sender wrote a null array, so the
                // implementation must handle a null Aid.
                case TRANSACTION_EmvAddExceptionFile: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    this.EmvAddExceptionFile(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Decodes the application entry behind its presence flag and returns the
                // implementation's int after the exception status.
                case TRANSACTION_EmvAddTermSptApp: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvAppList _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PosEmvAppList.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result = this.EmvAddTermSptApp(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads the array and then the separate length, in that order; the length is not
                // compared with the array size here.
                case TRANSACTION_EmvDelTermSptApp: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    int _result = this.EmvDelTermSptApp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Nothing follows the token. The reply is the exception status plus one int, which
                // the proxy reads back in that order.
                case TRANSACTION_EmvCardAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvCardAuth();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads no arguments and answers with one int after the status.
                case TRANSACTION_EmvCheckException: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvCheckException();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Like the other argument-free queries, the int goes out only after the status is
                // written.
                case TRANSACTION_EmvCheckPinCnt: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvCheckPinCnt();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // The reply layout of status then int matches Proxy.EmvCheckTermSuptPrint.
                case TRANSACTION_EmvCheckTermSuptPrint: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvCheckTermSuptPrint();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // One int in, one int out; Mode is passed to the implementation without range
                // checks here.
                case TRANSACTION_EmvCreateAppList: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvCreateAppList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments and no result; the reply holds only the exception status.
                case TRANSACTION_EmvDelAllCapk: {
                    data.enforceInterface(DESCRIPTOR);
                    this.EmvDelAllCapk();
                    reply.writeNoException();
                    return true;
                }

                // Carries no payload either way beyond the status.
                case TRANSACTION_EmvDelAllExceptionFile: {
                    data.enforceInterface(DESCRIPTOR);
                    this.EmvDelAllExceptionFile();
                    reply.writeNoException();
                    return true;
                }

                // Unlike EmvDelAllCapk, this one returns an int, so the proxy reads one extra
                // value.
                case TRANSACTION_EmvDelAllTermSptApp: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvDelAllTermSptApp();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads the single byte first and the RID array second, mirroring writeByte then
                // writeByteArray in the proxy.
                case TRANSACTION_EmvDelCapk: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte[] _arg1 = data.createByteArray();
                    this.EmvDelCapk(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                // Same layout as EmvDelCapk, a byte followed by an array, with no result.
                case TRANSACTION_EmvDelCapkRevoc: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte[] _arg1 = data.createByteArray();
                    this.EmvDelCapkRevoc(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                // A null Aid sent by the proxy arrives here as null from createByteArray.
                case TRANSACTION_EmvDelExceptionFile: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    this.EmvDelExceptionFile(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Two ints are read in order, DevType then Timeout. The binder thread running this
                // case stays busy until the implementation returns.
                case TRANSACTION_EmvDevDetect: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.EmvDevDetect(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments and no result beyond the status.
                case TRANSACTION_EmvDevRelease: {
                    data.enforceInterface(DESCRIPTOR);
                    this.EmvDevRelease();
                    reply.writeNoException();
                    return true;
                }

                // Answers with one int after the status and takes no arguments.
                case TRANSACTION_EmvDoHolderVerify: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvDoHolderVerify();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Hands the raw binder to the implementation without wrapping it in any interface.
                case TRANSACTION_EmvEnvInit: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0 = data.readStrongBinder();
                    this.EmvEnvInit(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Mirrors EmvEnvInit: one strong binder in, status only out.
                case TRANSACTION_EmvEnvRelease: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0 = data.readStrongBinder();
                    this.EmvEnvRelease(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // A count comes back as an int after the status.
                case TRANSACTION_EmvGetAppListNum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetAppListNum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // The string result may be null; writeString encodes null so that readString on
                // the proxy side yields null.
                case TRANSACTION_EmvGetAppName: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _result = this.EmvGetAppName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // Argument-free int query, with the status written ahead of the value.
                case TRANSACTION_EmvGetAppSelFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetAppSelFlag();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Replies with the int from the implementation; no arguments are read after the
                // token.
                case TRANSACTION_EmvGetBatchCapture: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetBatchCapture();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Writes the string result after the status; a null result is carried through as
                // null.
                case TRANSACTION_EmvGetCheckSum: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.EmvGetCheckSum();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // The array is read and passed to the implementation, but only the int is written
                // back, so any change the implementation makes to the array stays on this side.
                case TRANSACTION_EmvGetCvmList: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    int _result = this.EmvGetCvmList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int query; compare EmvGetDefaultDdolValue, which returns the bytes instead.
                case TRANSACTION_EmvGetDefaultDdol: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetDefaultDdol();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // A null array from the implementation is written as length -1 and arrives at the
                // proxy as null.
                case TRANSACTION_EmvGetDefaultDdolValue: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.EmvGetDefaultDdolValue();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // Same shape as EmvGetDefaultDdol: status, then one int.
                case TRANSACTION_EmvGetDefaultTdol: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetDefaultTdol();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Byte array result; null passes through as null.
                case TRANSACTION_EmvGetDefaultTdolValue: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.EmvGetDefaultTdolValue();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // Int result after the status; no arguments.
                case TRANSACTION_EmvGetEcBalance: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetEcBalance();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Takes no arguments and returns one int.
                case TRANSACTION_EmvGetEcBalanceLimit: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetEcBalanceLimit();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Writes 1 and the object's fields when there is a result, or a lone 0 for null.
                // The flag 1 given to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
                case TRANSACTION_EmvGetEcPara: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvTmecParam _result = this.EmvGetEcPara();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Returns a count as an int after the status.
                case TRANSACTION_EmvGetExceptionFileCount: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetExceptionFileCount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // writeLong puts 8 bytes in the reply, which the proxy must read with readLong to
                // stay aligned.
                case TRANSACTION_EmvGetFloorLimit: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.EmvGetFloorLimit();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }

                // Int result only.
                case TRANSACTION_EmvGetForceOnline: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetForceOnline();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int result only, written after the status.
                case TRANSACTION_EmvGetForcePrint: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetForcePrint();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments; one int back.
                case TRANSACTION_EmvGetLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetLanguage();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int query with the status written first.
                case TRANSACTION_EmvGetMaxTargetPer: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetMaxTargetPer();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // String result, possibly null, after the status.
                case TRANSACTION_EmvGetMerchantID: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.EmvGetMerchantID();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // One int after the status, no arguments.
                case TRANSACTION_EmvGetProcOpt: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetProcOpt();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // writeTypedArray writes the length and then a presence flag and body per element;
                // a null array is written as length -1.
                case TRANSACTION_EmvGetReadyAppList: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvAppList[] _result = this.EmvGetReadyAppList();
                    reply.writeNoException();
                    reply.writeTypedArray(_result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                // Byte array result that may be null.
                case TRANSACTION_EmvGetScriptResult: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.EmvGetScriptResult();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // String result after the status.
                case TRANSACTION_EmvGetServerIp: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.EmvGetServerIp();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // The port travels as a string rather than an int.
                case TRANSACTION_EmvGetServerPort: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.EmvGetServerPort();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // The time comes back as raw bytes, whose layout is set by the implementation.
                case TRANSACTION_EmvGetSysTime: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.EmvGetSysTime();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // Byte array result; the proxy reads it with createByteArray.
                case TRANSACTION_EmvGetTacDefault: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.EmvGetTacDefault();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // Same shape as the other TAC getters: status, then a byte array.
                case TRANSACTION_EmvGetTacDenial: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.EmvGetTacDenial();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // Byte array result after the status.
                case TRANSACTION_EmvGetTacOnline: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.EmvGetTacOnline();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // One int after the status.
                case TRANSACTION_EmvGetTargetPer: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetTargetPer();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // String result, null allowed.
                case TRANSACTION_EmvGetTerminalID: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.EmvGetTerminalID();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // Presence int then body, as for EmvGetEcPara; a null result is sent as 0 alone.
                case TRANSACTION_EmvGetTermInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    PosTermInfo _result = this.EmvGetTermInfo();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Same nullable-return encoding, with PosEmvParam as the type.
                case TRANSACTION_EmvGetTermPara: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvParam _result = this.EmvGetTermPara();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Int result with no arguments.
                case TRANSACTION_EmvGetTermPinPassStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetTermPinPassStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int query, status first.
                case TRANSACTION_EmvGetTermTransType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetTermTransType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // One int after the status.
                case TRANSACTION_EmvGetThreshold: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetThreshold();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads the tag as an int and replies with the byte array the implementation
                // returns, null allowed.
                case TRANSACTION_EmvGetTlvData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _result = this.EmvGetTlvData(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // Reads three values in the proxy's order: tag, array, length. The length is
                // passed on exactly as sent.
                case TRANSACTION_EmvSetTlvData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    this.EmvSetTlvData(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }

                // Any nonzero int reads as true; the proxy only ever sends 1 or 0, but a peer
                // sending 2 would still give true.
                case TRANSACTION_EmvSetForceCDA: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.EmvSetForceCDA(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // One int after the status.
                case TRANSACTION_EmvGetTransChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvGetTransChannel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Replies with one int and reads no arguments.
                case TRANSACTION_EmvIfAdviceNeed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvIfAdviceNeed();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads two strings in order, sTransCash then sCashBack; either may be null.
                case TRANSACTION_EmvInputAmt: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int _result = this.EmvInputAmt(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // One int in, one int out.
                case TRANSACTION_EmvGetP1OfGac2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvGetP1OfGac2(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads eight values in the exact order Proxy.EmvOnlineTrans writes them: an int,
                // two arrays, an int, an array, an int, an array and an int. A change on either
                // side shifts every later read.
                case TRANSACTION_EmvOnlineTrans: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _arg5 = data.readInt();
                    byte[] _arg6 = data.createByteArray();
                    int _arg7 = data.readInt();
                    int _result = this.EmvOnlineTrans(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments; one int back.
                case TRANSACTION_EmvPiccTermProc: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvPiccTermProc();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // The single string argument may arrive as null.
                case TRANSACTION_EmvPreProc: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvPreProc(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int result after the status.
                case TRANSACTION_EmvProcRestric: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvProcRestric();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // RecordNo in, string out, and a null string passes through as null.
                case TRANSACTION_EmvReadCardLog: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _result = this.EmvReadCardLog(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // Argument-free; returns one int.
                case TRANSACTION_EmvReadEcBalance: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvReadEcBalance();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Track number in, byte array out, null allowed.
                case TRANSACTION_EmvReadMagData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _result = this.EmvReadMagData(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // Takes the track number and returns only the status.
                case TRANSACTION_EmvClearMagData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvClearMagData(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // One int after the status.
                case TRANSACTION_EmvReadRecordData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvReadRecordData();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Void with no arguments; the reply holds just the status.
                case TRANSACTION_EmvRiskManagement: {
                    data.enforceInterface(DESCRIPTOR);
                    this.EmvRiskManagement();
                    reply.writeNoException();
                    return true;
                }

                // Reads AppNo and then ReadLogFlag.
                case TRANSACTION_EmvSelectApp: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.EmvSelectApp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads three ints in order AppNo, ReadLogFlag, Flg; it extends EmvSelectApp with
                // the third value.
                case TRANSACTION_EmvSelectAppForLog: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _result = this.EmvSelectAppForLog(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // One int in, one int out.
                case TRANSACTION_EmvSetAppSelFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetAppSelFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Passes Flag through and replies with the implementation's int.
                case TRANSACTION_EmvSetBatchCapture: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetBatchCapture(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Takes one int and writes no result.
                case TRANSACTION_EmvSetCertVerifyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetCertVerifyResult(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Int in, int out; the value form is set separately through
                // EmvSetDefaultDdolValue.
                case TRANSACTION_EmvSetDefaultDdol: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetDefaultDdol(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads the string form, possibly null, and returns an int.
                case TRANSACTION_EmvSetDefaultDdolValue: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvSetDefaultDdolValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, int out, like EmvSetDefaultDdol.
                case TRANSACTION_EmvSetDefaultTdol: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetDefaultTdol(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // String in, int out.
                case TRANSACTION_EmvSetDefaultTdolValue: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvSetDefaultTdolValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // One int in and no result, unlike EmvSetFloorLimit, which returns an int.
                case TRANSACTION_EmvSetEcBalanceLimit: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetEcBalanceLimit(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Decodes the parameter object behind a presence flag; a 0 flag hands null to the
                // implementation.
                case TRANSACTION_EmvSetEcPara: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvTmecParam _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PosEmvTmecParam.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.EmvSetEcPara(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Single int in, status out.
                case TRANSACTION_EmvSetEncryPinResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetEncryPinResult(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Single int in, nothing returned but the status.
                case TRANSACTION_EmvSetFingerResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetFingerResult(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // The limit arrives as a 32-bit int, although EmvGetFloorLimit replies with a
                // long.
                case TRANSACTION_EmvSetFloorLimit: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetFloorLimit(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, int out.
                case TRANSACTION_EmvSetForceOnline: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetForceOnline(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, status only.
                case TRANSACTION_EmvSetForcePrint: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetForcePrint(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Int in, int out.
                case TRANSACTION_EmvSetLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetLanguage(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, int out.
                case TRANSACTION_EmvSetMaxTargetPer: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetMaxTargetPer(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // String in, possibly null; int out.
                case TRANSACTION_EmvSetMerchantID: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvSetMerchantID(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads the block as a byte array; a null block sent by the proxy arrives as null.
                case TRANSACTION_EmvSetOnlinePinBlk: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    this.EmvSetOnlinePinBlk(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Int in, status only.
                case TRANSACTION_EmvSetOnlinePinResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetOnlinePinResult(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Int in, status only.
                case TRANSACTION_EmvSetPlainVerifyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetPlainVerifyResult(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // The address arrives as a string and nothing is returned beyond the status.
                case TRANSACTION_EmvSetServerIp: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.EmvSetServerIp(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // String in, status only.
                case TRANSACTION_EmvSetServerPort: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.EmvSetServerPort(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // String in, int out; the string's format is checked, if at all, by the
                // implementation.
                case TRANSACTION_EmvSetSysTime: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvSetSysTime(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Each TAC setter takes a string and returns an int, while the getters return byte
                // arrays.
                case TRANSACTION_EmvSetTacDefault: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvSetTacDefault(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // String in, int out.
                case TRANSACTION_EmvSetTacDenial: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvSetTacDenial(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // String in, int out.
                case TRANSACTION_EmvSetTacOnline: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvSetTacOnline(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, int out.
                case TRANSACTION_EmvSetTargetPer: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetTargetPer(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in; no result beyond the status.
                case TRANSACTION_EmvSetTermFunc: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetTermFunc(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // String in, int out.
                case TRANSACTION_EmvSetTerminalID: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvSetTerminalID(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Decodes the terminal info behind its presence flag; this setter returns nothing.
                case TRANSACTION_EmvSetTermInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    PosTermInfo _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PosTermInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.EmvSetTermInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Decodes PosEmvParam behind its flag and writes the implementation's int.
                case TRANSACTION_EmvSetTermPara: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvParam _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PosEmvParam.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result = this.EmvSetTermPara(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, int out.
                case TRANSACTION_EmvSetTermTransType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetTermTransType(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, int out.
                case TRANSACTION_EmvSetThreshold: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.EmvSetThreshold(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, status only.
                case TRANSACTION_EmvSetTransChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetTransChannel(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Argument-free; one int back.
                case TRANSACTION_EmvTermActAnalyse: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvTermActAnalyse();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Argument-free; one int back.
                case TRANSACTION_EmvTransProc: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.EmvTransProc();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads the array and its length; the two holders the proxy holds are never sent,
                // so new ones are made here.
                case TRANSACTION_EmvVerifyFinger: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    // Fresh empty holders stand in for the caller's objects, for the
                    // implementation to fill.
                    PosByteArray _arg2 = new PosByteArray();
                    PosByteArray _arg3 = new PosByteArray();
                    int _result = this.EmvVerifyFinger(_arg0, _arg1, _arg2, _arg3);
                    // Order in the reply: status, int result, then a presence 1 and body for each
                    // holder. The proxy reads them back in exactly this sequence.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Writes 1 unconditionally, since the holders were created here and cannot be
                    // null.
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, 1);
                    return true;
                }

                // One int after the status.
                case TRANSACTION_QPbocReadRecordData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocReadRecordData();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Argument-free; one int back.
                case TRANSACTION_QPbocReadPanByReadRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocReadPanByReadRecord();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No is read as an int and the string result may be null.
                case TRANSACTION_QPbocReadCardLog: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _result = this.QPbocReadCardLog(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // Argument-free int query.
                case TRANSACTION_QPbocTerminalProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocTerminalProcess();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // One int after the status.
                case TRANSACTION_QPbocTrans: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocTrans();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // One int after the status.
                case TRANSACTION_QPbocIfOffToOnline: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocIfOffToOnline();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments; int result.
                case TRANSACTION_QPbocFdda: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocFdda();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments; int result.
                case TRANSACTION_QPbocDoCvm: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocDoCvm();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // writeLong, so the proxy must use readLong.
                case TRANSACTION_QPbocGetAvailableOffSpdAmt: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.QPbocGetAvailableOffSpdAmt();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }

                // Byte array in, possibly null; status only out.
                case TRANSACTION_QPbocSetTerminalTransAttr: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    this.QPbocSetTerminalTransAttr(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // Returns the byte array the implementation holds, null allowed.
                case TRANSACTION_QPbocGetTerminalTransAttr: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.QPbocGetTerminalTransAttr();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                // Reads DevType, Timeout and then the string, matching the proxy's order.
                case TRANSACTION_EmvDevDetectExt: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    int _result = this.EmvDevDetectExt(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Reads the array, the length int and the string in that order.
                case TRANSACTION_loadRecordToTlv: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    int _result = this.loadRecordToTlv(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, int out.
                case TRANSACTION_PiccSelectAppNoGPO: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.PiccSelectAppNoGPO(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments; int result.
                case TRANSACTION_PiccDoGPOAfterFlashCard: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.PiccDoGPOAfterFlashCard();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments; int result.
                case TRANSACTION_QPbocFlashCardReadPan: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocFlashCardReadPan();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // No arguments; int result.
                case TRANSACTION_QPbocFlashCardReadLastRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.QPbocFlashCardReadLastRecord();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, long out; the long takes 8 bytes in the reply.
                case TRANSACTION_EmvGetParamFileSize: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    long _result = this.EmvGetParamFileSize(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }

                // Decodes PosEmvSmCapk behind its presence flag and returns an int.
                case TRANSACTION_EmvAddSmCapk: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvSmCapk _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PosEmvSmCapk.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result = this.EmvAddSmCapk(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Presence flag then body, as with the other parameter objects; returns an int.
                case TRANSACTION_EmvSetQPbocParam: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvQPbocParam _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PosEmvQPbocParam.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result = this.EmvSetQPbocParam(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Writes 1 and the body, or 0 for a null result, using the return-value flag.
                case TRANSACTION_EmvGetQPbocParam: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvQPbocParam _result = this.EmvGetQPbocParam();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Reads fromPath and then toPath; both are plain strings and may be null.
                case TRANSACTION_EmvCompressToJbg: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int _result = this.EmvCompressToJbg(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Decodes a nonzero int as true, as in EmvSetForceCDA.
                case TRANSACTION_EmvSetGmSupport: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.EmvSetGmSupport(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // count in, string out, possibly null.
                case TRANSACTION_EmvReadCardLogJson: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _result = this.EmvReadCardLogJson(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // Same shape as EmvReadCardLogJson.
                case TRANSACTION_QPbocReadCardLogJson: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _result = this.QPbocReadCardLogJson(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // Reads two strings and then an int, in the proxy's write order; nothing is
                // returned beyond the status.
                case TRANSACTION_EmvUpdateDataBeforeGAC1: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    this.EmvUpdateDataBeforeGAC1(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }

                // Decodes the key holder behind its flag; only the int is written back, so the
                // decoded object stays on this side.
                case TRANSACTION_EmvGetIccRsaPinKey: {
                    data.enforceInterface(DESCRIPTOR);
                    PedRsaPinKey _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = PedRsaPinKey.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result = this.EmvGetIccRsaPinKey(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Int in, status only.
                case TRANSACTION_EmvSetCardType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.EmvSetCardType(_arg0);
                    reply.writeNoException();
                    return true;
                }

                // String result after the status.
                case TRANSACTION_EmvKernelChecksum: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.EmvKernelChecksum();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // One string in, possibly null; one int out.
                case TRANSACTION_EmvStartTransactionFlow: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.EmvStartTransactionFlow(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Codes not matched above, including any above the last constant, go to Binder's own
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation used when the service lives in another process; its only
         * state is the remote binder.
         */
        private static class Proxy implements IPosEmvCoreService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the remote binder, not this object, so handing the proxy on keeps it
             * pointing at the same service.
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface; reports the same string the Stub checks.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Sends the listener's binder, or null when listener is null, then waits for the
             * status. A listener registered from another process is reached through a listener
             * Proxy on the service side.
             */
            @Override
            public void registerListener(IPosEmvCoreListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A null capk is sent as a lone 0. Otherwise it is sent as 1 followed by the key's
             * fields, written with flags 0. The int result is read only after readException
             * returns.
             */
            @Override
            public int EmvAddCapk(PosEmvCapk capk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Declared before try so it can be returned after finally has recycled both
                // parcels.
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (capk != null) {
                        _data.writeInt(1);
                        capk.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvAddCapk, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Void call; only the exception status is read from the reply.
             */
            @Override
            public void EmvAddCapkRevoc(PosEmvRevocList tRevocList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (tRevocList != null) {
                        _data.writeInt(1);
                        tRevocList.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvAddCapkRevoc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A null Aid is written as length -1 and reaches the service as null.
             */
            @Override
            public void EmvAddExceptionFile(byte[] Aid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(Aid);
                    mRemote.transact(Stub.TRANSACTION_EmvAddExceptionFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same presence-flag encoding as EmvAddCapk; returns the service's int.
             */
            @Override
            public int EmvAddTermSptApp(PosEmvAppList EmvApp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (EmvApp != null) {
                        _data.writeInt(1);
                        EmvApp.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvAddTermSptApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Example: a 7-byte Aid with AidLen 7 sends 7, the seven bytes, then 7 again. The
             * proxy never computes AidLen itself.
             */
            @Override
            public int EmvDelTermSptApp(byte[] Aid, int AidLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(Aid);
                    _data.writeInt(AidLen);
                    mRemote.transact(Stub.TRANSACTION_EmvDelTermSptApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends only the token and returns the service's int. If transact or readException
             * throws, _result is never assigned and the exception leaves after finally runs.
             */
            @Override
            public int EmvCardAuth() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvCardAuth, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvCheckException() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvCheckException, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvCheckPinCnt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvCheckPinCnt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvCheckTermSuptPrint() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvCheckTermSuptPrint, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Mode is written after the token and the int result is read back.
             */
            @Override
            public int EmvCreateAppList(int Mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Mode);
                    mRemote.transact(Stub.TRANSACTION_EmvCreateAppList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Nothing follows the token and nothing is read but the status.
             */
            @Override
            public void EmvDelAllCapk() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDelAllCapk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; status only.
             */
            @Override
            public void EmvDelAllExceptionFile() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDelAllExceptionFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; unlike the other delete-all calls it reads back an int.
             */
            @Override
            public int EmvDelAllTermSptApp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDelAllTermSptApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes KeyID as one byte and then RID; the Stub reads them in the same order.
             */
            @Override
            public void EmvDelCapk(byte KeyID, byte[] RID) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(KeyID);
                    _data.writeByteArray(RID);
                    mRemote.transact(Stub.TRANSACTION_EmvDelCapk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as EmvDelCapk: a byte, then an array.
             */
            @Override
            public void EmvDelCapkRevoc(byte Index, byte[] RID) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(Index);
                    _data.writeByteArray(RID);
                    mRemote.transact(Stub.TRANSACTION_EmvDelCapkRevoc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A null Aid is sent as length -1.
             */
            @Override
            public void EmvDelExceptionFile(byte[] Aid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(Aid);
                    mRemote.transact(Stub.TRANSACTION_EmvDelExceptionFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Blocks the calling thread until the service's detection returns, so calling it on a
             * UI thread stalls that thread for the whole wait.
             */
            @Override
            public int EmvDevDetect(int DevType, int Timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(DevType);
                    _data.writeInt(Timeout);
                    mRemote.transact(Stub.TRANSACTION_EmvDevDetect, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; status only.
             */
            @Override
            public void EmvDevRelease() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDevRelease, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvDoHolderVerify() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvDoHolderVerify, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Passes callback straight through as a strong binder; a null callback is sent as
             * null.
             */
            @Override
            public void EmvEnvInit(IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_EmvEnvInit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same encoding as EmvEnvInit.
             */
            @Override
            public void EmvEnvRelease(IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_EmvEnvRelease, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; reads one int.
             */
            @Override
            public int EmvGetAppListNum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetAppListNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends AppNo and returns the string, which may be null.
             */
            @Override
            public String EmvGetAppName(int AppNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(AppNo);
                    mRemote.transact(Stub.TRANSACTION_EmvGetAppName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetAppSelFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetAppSelFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetBatchCapture() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetBatchCapture, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Reads a string that may be null.
             */
            @Override
            public String EmvGetCheckSum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetCheckSum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * TermCVMList is written but not read back; only the int is returned.
             */
            @Override
            public int EmvGetCvmList(byte[] TermCVMList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(TermCVMList);
                    mRemote.transact(Stub.TRANSACTION_EmvGetCvmList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetDefaultDdol() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetDefaultDdol, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * createByteArray returns null when the service sent length -1.
             */
            @Override
            public byte[] EmvGetDefaultDdolValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetDefaultDdolValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetDefaultTdol() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetDefaultTdol, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns the bytes, or null.
             */
            @Override
            public byte[] EmvGetDefaultTdolValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetDefaultTdolValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetEcBalance() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetEcBalance, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetEcBalanceLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetEcBalanceLimit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Reads the presence int first and builds the object only when it is nonzero;
             * otherwise returns null.
             */
            @Override
            public PosEmvTmecParam EmvGetEcPara() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosEmvTmecParam _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetEcPara, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = PosEmvTmecParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetExceptionFileCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetExceptionFileCount, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * readLong must match the Stub's writeLong, or the 8 bytes would be misread.
             */
            @Override
            public long EmvGetFloorLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetFloorLimit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetForceOnline() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetForceOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetForcePrint() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetForcePrint, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetLanguage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetLanguage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetMaxTargetPer() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetMaxTargetPer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns a string that may be null.
             */
            @Override
            public String EmvGetMerchantID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetMerchantID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetProcOpt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetProcOpt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * createTypedArray rebuilds each element through PosEmvAppList.CREATOR and returns
             * null if the service sent a null array.
             */
            @Override
            public PosEmvAppList[] EmvGetReadyAppList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosEmvAppList[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetReadyAppList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArray(PosEmvAppList.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns the bytes, or null.
             */
            @Override
            public byte[] EmvGetScriptResult() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetScriptResult, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns a string that may be null.
             */
            @Override
            public String EmvGetServerIp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetServerIp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The port comes back as a string, not a number.
             */
            @Override
            public String EmvGetServerPort() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetServerPort, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns raw bytes, or null.
             */
            @Override
            public byte[] EmvGetSysTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetSysTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns the TAC as raw bytes, or null.
             */
            @Override
            public byte[] EmvGetTacDefault() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTacDefault, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Byte array result, null allowed.
             */
            @Override
            public byte[] EmvGetTacDenial() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTacDenial, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Byte array result, null allowed.
             */
            @Override
            public byte[] EmvGetTacOnline() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTacOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetTargetPer() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTargetPer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * String result, null allowed.
             */
            @Override
            public String EmvGetTerminalID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTerminalID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Nullable parcelable result decoded behind a presence int.
             */
            @Override
            public PosTermInfo EmvGetTermInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosTermInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTermInfo, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = PosTermInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same decoding as EmvGetTermInfo, for PosEmvParam.
             */
            @Override
            public PosEmvParam EmvGetTermPara() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosEmvParam _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTermPara, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = PosEmvParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetTermPinPassStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTermPinPassStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetTermTransType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTermTransType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetThreshold() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetThreshold, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends the tag and returns the bytes or null; an absent value and an empty array stay
             * distinguishable.
             */
            @Override
            public byte[] EmvGetTlvData(int Tag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Tag);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTlvData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes the tag, the array and DataLen in that order; DataLen is sent as given.
             */
            @Override
            public void EmvSetTlvData(int Tag, byte[] Data, int DataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Tag);
                    _data.writeByteArray(Data);
                    _data.writeInt(DataLen);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTlvData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Encodes true as 1 and false as 0.
             */
            @Override
            public void EmvSetForceCDA(boolean bForceCDA) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bForceCDA) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_EmvSetForceCDA, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvGetTransChannel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetTransChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvIfAdviceNeed() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvIfAdviceNeed, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes the two amount strings in order; nulls are allowed and arrive as null.
             */
            @Override
            public int EmvInputAmt(String sTransCash, String sCashBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sTransCash);
                    _data.writeString(sCashBack);
                    mRemote.transact(Stub.TRANSACTION_EmvInputAmt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends one int and reads one int.
             */
            @Override
            public int EmvGetP1OfGac2(int onlinetype) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(onlinetype);
                    mRemote.transact(Stub.TRANSACTION_EmvGetP1OfGac2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes eight values in the order the Stub reads them. The lengths are sent beside
             * their arrays without being checked against them.
             */
            @Override
            public int EmvOnlineTrans(int OnlineTransType, byte[] pszResp, byte[] pszRspData, int nRspDataLen, byte[] szIssuerAuth, int issuerAuthLen, byte[] szIssuerScript, int issuerScriptLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(OnlineTransType);
                    _data.writeByteArray(pszResp);
                    _data.writeByteArray(pszRspData);
                    _data.writeInt(nRspDataLen);
                    _data.writeByteArray(szIssuerAuth);
                    _data.writeInt(issuerAuthLen);
                    _data.writeByteArray(szIssuerScript);
                    _data.writeInt(issuerScriptLen);
                    mRemote.transact(Stub.TRANSACTION_EmvOnlineTrans, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvPiccTermProc() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvPiccTermProc, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends one string, possibly null, and reads an int.
             */
            @Override
            public int EmvPreProc(String AdditionalTransAmount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(AdditionalTransAmount);
                    mRemote.transact(Stub.TRANSACTION_EmvPreProc, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvProcRestric() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvProcRestric, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends RecordNo and returns a string or null.
             */
            @Override
            public String EmvReadCardLog(int RecordNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(RecordNo);
                    mRemote.transact(Stub.TRANSACTION_EmvReadCardLog, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvReadEcBalance() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvReadEcBalance, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends the track number and returns bytes or null.
             */
            @Override
            public byte[] EmvReadMagData(int TrackNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(TrackNo);
                    mRemote.transact(Stub.TRANSACTION_EmvReadMagData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends the track number; only the status comes back.
             */
            @Override
            public void EmvClearMagData(int TrackNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(TrackNo);
                    mRemote.transact(Stub.TRANSACTION_EmvClearMagData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvReadRecordData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvReadRecordData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; status only.
             */
            @Override
            public void EmvRiskManagement() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvRiskManagement, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes AppNo then ReadLogFlag and reads the int result.
             */
            @Override
            public int EmvSelectApp(int AppNo, int ReadLogFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(AppNo);
                    _data.writeInt(ReadLogFlag);
                    mRemote.transact(Stub.TRANSACTION_EmvSelectApp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Three ints in order AppNo, ReadLogFlag, Flg.
             */
            @Override
            public int EmvSelectAppForLog(int AppNo, int ReadLogFlag, int Flg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(AppNo);
                    _data.writeInt(ReadLogFlag);
                    _data.writeInt(Flg);
                    mRemote.transact(Stub.TRANSACTION_EmvSelectAppForLog, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetAppSelFlag(int Type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Type);
                    mRemote.transact(Stub.TRANSACTION_EmvSetAppSelFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetBatchCapture(int Flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Flag);
                    mRemote.transact(Stub.TRANSACTION_EmvSetBatchCapture, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetCertVerifyResult(int Result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Result);
                    mRemote.transact(Stub.TRANSACTION_EmvSetCertVerifyResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetDefaultDdol(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_EmvSetDefaultDdol, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string in, one int out.
             */
            @Override
            public int EmvSetDefaultDdolValue(String sDdol) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sDdol);
                    mRemote.transact(Stub.TRANSACTION_EmvSetDefaultDdolValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetDefaultTdol(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_EmvSetDefaultTdol, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string in, one int out.
             */
            @Override
            public int EmvSetDefaultTdolValue(String sTdol) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sTdol);
                    mRemote.transact(Stub.TRANSACTION_EmvSetDefaultTdolValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetEcBalanceLimit(int limit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(limit);
                    mRemote.transact(Stub.TRANSACTION_EmvSetEcBalanceLimit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Presence flag then body, or a lone 0 for null; returns nothing.
             */
            @Override
            public void EmvSetEcPara(PosEmvTmecParam tParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (tParam != null) {
                        _data.writeInt(1);
                        tParam.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvSetEcPara, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetEncryPinResult(int Result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Result);
                    mRemote.transact(Stub.TRANSACTION_EmvSetEncryPinResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetFingerResult(int Result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Result);
                    mRemote.transact(Stub.TRANSACTION_EmvSetFingerResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The limit is narrowed to the int parameter type before sending; the getter reports a
             * long.
             */
            @Override
            public int EmvSetFloorLimit(int limit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(limit);
                    mRemote.transact(Stub.TRANSACTION_EmvSetFloorLimit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetForceOnline(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_EmvSetForceOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetForcePrint(int ForcePrint) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ForcePrint);
                    mRemote.transact(Stub.TRANSACTION_EmvSetForcePrint, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetLanguage(int language) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(language);
                    mRemote.transact(Stub.TRANSACTION_EmvSetLanguage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetMaxTargetPer(int MaxTargetPer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(MaxTargetPer);
                    mRemote.transact(Stub.TRANSACTION_EmvSetMaxTargetPer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string in, one int out.
             */
            @Override
            public int EmvSetMerchantID(String MerchantNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(MerchantNo);
                    mRemote.transact(Stub.TRANSACTION_EmvSetMerchantID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends the block as a length-prefixed array, or length -1 when it is null.
             */
            @Override
            public void EmvSetOnlinePinBlk(byte[] PinBlk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(PinBlk);
                    mRemote.transact(Stub.TRANSACTION_EmvSetOnlinePinBlk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetOnlinePinResult(int Result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Result);
                    mRemote.transact(Stub.TRANSACTION_EmvSetOnlinePinResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetPlainVerifyResult(int Result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Result);
                    mRemote.transact(Stub.TRANSACTION_EmvSetPlainVerifyResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string in; status only.
             */
            @Override
            public void EmvSetServerIp(String ip) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ip);
                    mRemote.transact(Stub.TRANSACTION_EmvSetServerIp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string in; status only.
             */
            @Override
            public void EmvSetServerPort(String port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(port);
                    mRemote.transact(Stub.TRANSACTION_EmvSetServerPort, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string in, one int out.
             */
            @Override
            public int EmvSetSysTime(String SysTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(SysTime);
                    mRemote.transact(Stub.TRANSACTION_EmvSetSysTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string in, one int out.
             */
            @Override
            public int EmvSetTacDefault(String nTacDefault) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(nTacDefault);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTacDefault, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string in, one int out.
             */
            @Override
            public int EmvSetTacDenial(String nTacDenial) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(nTacDenial);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTacDenial, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string in, one int out.
             */
            @Override
            public int EmvSetTacOnline(String nTacOnline) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(nTacOnline);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTacOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetTargetPer(int TargetPer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(TargetPer);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTargetPer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetTermFunc(int CapabilityMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(CapabilityMode);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTermFunc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string in, one int out.
             */
            @Override
            public int EmvSetTerminalID(String TerminalNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(TerminalNo);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTerminalID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Nullable parcelable in; status only.
             */
            @Override
            public void EmvSetTermInfo(PosTermInfo Term) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (Term != null) {
                        _data.writeInt(1);
                        Term.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvSetTermInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Nullable parcelable in; int out.
             */
            @Override
            public int EmvSetTermPara(PosEmvParam Param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (Param != null) {
                        _data.writeInt(1);
                        Param.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvSetTermPara, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetTermTransType(int ucTransType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ucTransType);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTermTransType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int EmvSetThreshold(int thredshold) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(thredshold);
                    mRemote.transact(Stub.TRANSACTION_EmvSetThreshold, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetTransChannel(int Channel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Channel);
                    mRemote.transact(Stub.TRANSACTION_EmvSetTransChannel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvTermActAnalyse() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvTermActAnalyse, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int EmvTransProc() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvTransProc, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends only Pin and PinLen. After the int result it reads a presence int per holder
             * and copies the reply into OutData and Sw, in that order.
             */
            @Override
            public int EmvVerifyFinger(byte[] Pin, int PinLen, PosByteArray OutData, PosByteArray Sw) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(Pin);
                    _data.writeInt(PinLen);
                    mRemote.transact(Stub.TRANSACTION_EmvVerifyFinger, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The presence int is read first; the contents are copied only when OutData is
                    // non-null.
                    if ((0 != _reply.readInt()) && (null != OutData)) {
                        OutData.readFromParcel(_reply);
                    }
                    // Read after OutData, because the Stub writes Sw second.
                    if ((0 != _reply.readInt()) && (null != Sw)) {
                        Sw.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocReadRecordData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocReadRecordData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocReadPanByReadRecord() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocReadPanByReadRecord, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends No and returns a string or null.
             */
            @Override
            public String QPbocReadCardLog(int No) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(No);
                    mRemote.transact(Stub.TRANSACTION_QPbocReadCardLog, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocTerminalProcess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocTerminalProcess, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocTrans() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocTrans, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocIfOffToOnline() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocIfOffToOnline, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocFdda() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocFdda, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocDoCvm() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocDoCvm, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Reads a long, matching the Stub's writeLong.
             */
            @Override
            public long QPbocGetAvailableOffSpdAmt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocGetAvailableOffSpdAmt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends the byte array, or length -1 for null; status only.
             */
            @Override
            public void QPbocSetTerminalTransAttr(byte[] bTTA) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(bTTA);
                    mRemote.transact(Stub.TRANSACTION_QPbocSetTerminalTransAttr, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns the bytes, or null.
             */
            @Override
            public byte[] QPbocGetTerminalTransAttr() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocGetTerminalTransAttr, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes DevType, Timeout and then json; like EmvDevDetect it blocks until the service
             * returns.
             */
            @Override
            public int EmvDevDetectExt(int DevType, int Timeout, String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(DevType);
                    _data.writeInt(Timeout);
                    _data.writeString(json);
                    mRemote.transact(Stub.TRANSACTION_EmvDevDetectExt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes buf, len and fMapJson in the order the Stub reads them.
             */
            @Override
            public int loadRecordToTlv(byte[] buf, int len, String fMapJson) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(buf);
                    _data.writeInt(len);
                    _data.writeString(fMapJson);
                    mRemote.transact(Stub.TRANSACTION_loadRecordToTlv, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int PiccSelectAppNoGPO(int Flg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Flg);
                    mRemote.transact(Stub.TRANSACTION_PiccSelectAppNoGPO, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int PiccDoGPOAfterFlashCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_PiccDoGPOAfterFlashCard, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocFlashCardReadPan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocFlashCardReadPan, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only; one int back.
             */
            @Override
            public int QPbocFlashCardReadLastRecord() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_QPbocFlashCardReadLastRecord, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in; a long comes back through readLong.
             */
            @Override
            public long EmvGetParamFileSize(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_EmvGetParamFileSize, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Presence flag then body, as with EmvAddCapk; returns an int.
             */
            @Override
            public int EmvAddSmCapk(PosEmvSmCapk tSmCapk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (tSmCapk != null) {
                        _data.writeInt(1);
                        tSmCapk.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvAddSmCapk, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Presence flag then body; returns an int.
             */
            @Override
            public int EmvSetQPbocParam(PosEmvQPbocParam param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) {
                        _data.writeInt(1);
                        param.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvSetQPbocParam, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Builds the object only when the presence int is nonzero, and returns null otherwise.
             */
            @Override
            public PosEmvQPbocParam EmvGetQPbocParam() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosEmvQPbocParam _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvGetQPbocParam, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = PosEmvQPbocParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes fromPath then toPath and returns the service's int.
             */
            @Override
            public int EmvCompressToJbg(String fromPath, String toPath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(fromPath);
                    _data.writeString(toPath);
                    mRemote.transact(Stub.TRANSACTION_EmvCompressToJbg, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Encodes enable as 1 or 0.
             */
            @Override
            public void EmvSetGmSupport(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_EmvSetGmSupport, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends count and returns a string or null.
             */
            @Override
            public String EmvReadCardLogJson(int count) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(count);
                    mRemote.transact(Stub.TRANSACTION_EmvReadCardLogJson, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same shape as EmvReadCardLogJson.
             */
            @Override
            public String QPbocReadCardLogJson(int count) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(count);
                    mRemote.transact(Stub.TRANSACTION_QPbocReadCardLogJson, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes the two strings and then transType; status only.
             */
            @Override
            public void EmvUpdateDataBeforeGAC1(String AuthAmt, String AuthAmt2, int transType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(AuthAmt);
                    _data.writeString(AuthAmt2);
                    _data.writeInt(transType);
                    mRemote.transact(Stub.TRANSACTION_EmvUpdateDataBeforeGAC1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the key holder behind a presence flag and reads only the int, so
             * tRsaPinKeyData is left as the caller passed it.
             */
            @Override
            public int EmvGetIccRsaPinKey(PedRsaPinKey tRsaPinKeyData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (tRsaPinKeyData != null) {
                        _data.writeInt(1);
                        tRsaPinKeyData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_EmvGetIccRsaPinKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int in; status only.
             */
            @Override
            public void EmvSetCardType(int cardType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cardType);
                    mRemote.transact(Stub.TRANSACTION_EmvSetCardType, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; returns a string or null.
             */
            @Override
            public String EmvKernelChecksum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_EmvKernelChecksum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends one string and reads the int result; the parcels are recycled in finally,
             * whether or not the call throws.
             */
            @Override
            public int EmvStartTransactionFlow(String Data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(Data);
                    mRemote.transact(Stub.TRANSACTION_EmvStartTransactionFlow, _data, _reply, 0);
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
