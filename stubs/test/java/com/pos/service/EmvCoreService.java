/*
 * Stand-in for the terminal's EMV kernel system service "com.pos.service.emvcore", which runs on the POS device.
 * In process: a device detect reports at once, through onCardDetected, a card on the first requested device
 * (ICC, then magstripe, then PICC); parameters and amounts are accepted (0) and TLV data set is given back,
 * but there is no card to talk to, so every card step of the transaction fails with ICC_CMD_ERR (-2) and
 * every other read gives nothing (0 or null).
 */
package com.pos.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.emvcore.IPosEmvCoreListener;
import com.pos.sdk.emvcore.IPosEmvCoreService;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvParam;
import com.pos.sdk.emvcore.PosEmvQPbocParam;
import com.pos.sdk.emvcore.PosEmvRevocList;
import com.pos.sdk.emvcore.PosEmvSmCapk;
import com.pos.sdk.emvcore.PosEmvTmecParam;
import com.pos.sdk.emvcore.PosTermInfo;
import com.pos.sdk.security.PedRsaPinKey;
import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmvCoreService extends IPosEmvCoreService.Stub {
    private final List<IPosEmvCoreListener> mListeners = new ArrayList<IPosEmvCoreListener>();
    private final Map<Integer, byte[]> mTlvData = new HashMap<Integer, byte[]>();

    private int detected(int devType) {
        int device = 0;
        for (int d : new int[] {PosEmvCoreManager.DEVICC, PosEmvCoreManager.DEVMAG, PosEmvCoreManager.DEVPICC}) {
            if ((devType & d) != 0) {
                device = d;
                break;
            }
        }
        if (device == 0) {
            return -1;
        }
        for (IPosEmvCoreListener listener : new ArrayList<IPosEmvCoreListener>(mListeners)) {
            try {
                listener.onCardDetected(device);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void registerListener(IPosEmvCoreListener listener) {
        mListeners.add(listener);
    }

    @Override
    public int EmvAddCapk(PosEmvCapk capk) {
        return 0;
    }

    @Override
    public void EmvAddCapkRevoc(PosEmvRevocList tRevocList) {
    }

    @Override
    public void EmvAddExceptionFile(byte[] Aid) {
    }

    @Override
    public int EmvAddTermSptApp(PosEmvAppList EmvApp) {
        return 0;
    }

    @Override
    public int EmvDelTermSptApp(byte[] Aid, int AidLen) {
        return 0;
    }

    @Override
    public int EmvCardAuth() {
        return -2;
    }

    @Override
    public int EmvCheckException() {
        return -2;
    }

    @Override
    public int EmvCheckPinCnt() {
        return -2;
    }

    @Override
    public int EmvCheckTermSuptPrint() {
        return -2;
    }

    @Override
    public int EmvCreateAppList(int Mode) {
        return -2;
    }

    @Override
    public void EmvDelAllCapk() {
    }

    @Override
    public void EmvDelAllExceptionFile() {
    }

    @Override
    public int EmvDelAllTermSptApp() {
        return 0;
    }

    @Override
    public void EmvDelCapk(byte KeyID, byte[] RID) {
    }

    @Override
    public void EmvDelCapkRevoc(byte Index, byte[] RID) {
    }

    @Override
    public void EmvDelExceptionFile(byte[] Aid) {
    }

    @Override
    public int EmvDevDetect(int DevType, int Timeout) {
        return detected(DevType);
    }

    @Override
    public void EmvDevRelease() {
    }

    @Override
    public int EmvDoHolderVerify() {
        return -2;
    }

    @Override
    public void EmvEnvInit(IBinder callback) {
    }

    @Override
    public void EmvEnvRelease(IBinder callback) {
    }

    @Override
    public int EmvGetAppListNum() {
        return -2;
    }

    @Override
    public String EmvGetAppName(int AppNo) {
        return null;
    }

    @Override
    public int EmvGetAppSelFlag() {
        return -2;
    }

    @Override
    public int EmvGetBatchCapture() {
        return -2;
    }

    @Override
    public String EmvGetCheckSum() {
        return null;
    }

    @Override
    public int EmvGetCvmList(byte[] TermCVMList) {
        return -2;
    }

    @Override
    public int EmvGetDefaultDdol() {
        return -2;
    }

    @Override
    public byte[] EmvGetDefaultDdolValue() {
        return null;
    }

    @Override
    public int EmvGetDefaultTdol() {
        return -2;
    }

    @Override
    public byte[] EmvGetDefaultTdolValue() {
        return null;
    }

    @Override
    public int EmvGetEcBalance() {
        return -2;
    }

    @Override
    public int EmvGetEcBalanceLimit() {
        return -2;
    }

    @Override
    public PosEmvTmecParam EmvGetEcPara() {
        return null;
    }

    @Override
    public int EmvGetExceptionFileCount() {
        return -2;
    }

    @Override
    public long EmvGetFloorLimit() {
        return 0;
    }

    @Override
    public int EmvGetForceOnline() {
        return -2;
    }

    @Override
    public int EmvGetForcePrint() {
        return -2;
    }

    @Override
    public int EmvGetLanguage() {
        return -2;
    }

    @Override
    public int EmvGetMaxTargetPer() {
        return -2;
    }

    @Override
    public String EmvGetMerchantID() {
        return null;
    }

    @Override
    public int EmvGetProcOpt() {
        return -2;
    }

    @Override
    public PosEmvAppList[] EmvGetReadyAppList() {
        return null;
    }

    @Override
    public byte[] EmvGetScriptResult() {
        return null;
    }

    @Override
    public String EmvGetServerIp() {
        return null;
    }

    @Override
    public String EmvGetServerPort() {
        return null;
    }

    @Override
    public byte[] EmvGetSysTime() {
        return null;
    }

    @Override
    public byte[] EmvGetTacDefault() {
        return null;
    }

    @Override
    public byte[] EmvGetTacDenial() {
        return null;
    }

    @Override
    public byte[] EmvGetTacOnline() {
        return null;
    }

    @Override
    public int EmvGetTargetPer() {
        return -2;
    }

    @Override
    public String EmvGetTerminalID() {
        return null;
    }

    @Override
    public PosTermInfo EmvGetTermInfo() {
        return null;
    }

    @Override
    public PosEmvParam EmvGetTermPara() {
        return null;
    }

    @Override
    public int EmvGetTermPinPassStatus() {
        return -2;
    }

    @Override
    public int EmvGetTermTransType() {
        return -2;
    }

    @Override
    public int EmvGetThreshold() {
        return -2;
    }

    @Override
    public byte[] EmvGetTlvData(int Tag) {
        return mTlvData.get(Tag);
    }

    @Override
    public void EmvSetTlvData(int Tag, byte[] Data, int DataLen) {
        mTlvData.put(Tag, Arrays.copyOf(Data, DataLen));
    }

    @Override
    public void EmvSetForceCDA(boolean bForceCDA) {
    }

    @Override
    public int EmvGetTransChannel() {
        return -2;
    }

    @Override
    public int EmvIfAdviceNeed() {
        return -2;
    }

    @Override
    public int EmvInputAmt(String sTransCash, String sCashBack) {
        return 0;
    }

    @Override
    public int EmvGetP1OfGac2(int onlinetype) {
        return -2;
    }

    @Override
    public int EmvOnlineTrans(int OnlineTransType, byte[] pszResp, byte[] pszRspData, int nRspDataLen, byte[] szIssuerAuth, int issuerAuthLen, byte[] szIssuerScript, int issuerScriptLen) {
        return -2;
    }

    @Override
    public int EmvPiccTermProc() {
        return -2;
    }

    @Override
    public int EmvPreProc(String AdditionalTransAmount) {
        return 0;
    }

    @Override
    public int EmvProcRestric() {
        return -2;
    }

    @Override
    public String EmvReadCardLog(int RecordNo) {
        return null;
    }

    @Override
    public int EmvReadEcBalance() {
        return -2;
    }

    @Override
    public byte[] EmvReadMagData(int TrackNo) {
        return null;
    }

    @Override
    public void EmvClearMagData(int TrackNo) {
    }

    @Override
    public int EmvReadRecordData() {
        return -2;
    }

    @Override
    public void EmvRiskManagement() {
    }

    @Override
    public int EmvSelectApp(int AppNo, int ReadLogFlag) {
        return -2;
    }

    @Override
    public int EmvSelectAppForLog(int AppNo, int ReadLogFlag, int Flg) {
        return -2;
    }

    @Override
    public int EmvSetAppSelFlag(int Type) {
        return 0;
    }

    @Override
    public int EmvSetBatchCapture(int Flag) {
        return 0;
    }

    @Override
    public void EmvSetCertVerifyResult(int Result) {
    }

    @Override
    public int EmvSetDefaultDdol(int type) {
        return 0;
    }

    @Override
    public int EmvSetDefaultDdolValue(String sDdol) {
        return 0;
    }

    @Override
    public int EmvSetDefaultTdol(int type) {
        return 0;
    }

    @Override
    public int EmvSetDefaultTdolValue(String sTdol) {
        return 0;
    }

    @Override
    public void EmvSetEcBalanceLimit(int limit) {
    }

    @Override
    public void EmvSetEcPara(PosEmvTmecParam tParam) {
    }

    @Override
    public void EmvSetEncryPinResult(int Result) {
    }

    @Override
    public void EmvSetFingerResult(int Result) {
    }

    @Override
    public int EmvSetFloorLimit(int limit) {
        return 0;
    }

    @Override
    public int EmvSetForceOnline(int mode) {
        return 0;
    }

    @Override
    public void EmvSetForcePrint(int ForcePrint) {
    }

    @Override
    public int EmvSetLanguage(int language) {
        return 0;
    }

    @Override
    public int EmvSetMaxTargetPer(int MaxTargetPer) {
        return 0;
    }

    @Override
    public int EmvSetMerchantID(String MerchantNo) {
        return 0;
    }

    @Override
    public void EmvSetOnlinePinBlk(byte[] PinBlk) {
    }

    @Override
    public void EmvSetOnlinePinResult(int Result) {
    }

    @Override
    public void EmvSetPlainVerifyResult(int Result) {
    }

    @Override
    public void EmvSetServerIp(String ip) {
    }

    @Override
    public void EmvSetServerPort(String port) {
    }

    @Override
    public int EmvSetSysTime(String SysTime) {
        return 0;
    }

    @Override
    public int EmvSetTacDefault(String nTacDefault) {
        return 0;
    }

    @Override
    public int EmvSetTacDenial(String nTacDenial) {
        return 0;
    }

    @Override
    public int EmvSetTacOnline(String nTacOnline) {
        return 0;
    }

    @Override
    public int EmvSetTargetPer(int TargetPer) {
        return 0;
    }

    @Override
    public void EmvSetTermFunc(int CapabilityMode) {
    }

    @Override
    public int EmvSetTerminalID(String TerminalNo) {
        return 0;
    }

    @Override
    public void EmvSetTermInfo(PosTermInfo Term) {
    }

    @Override
    public int EmvSetTermPara(PosEmvParam Param) {
        return 0;
    }

    @Override
    public int EmvSetTermTransType(int ucTransType) {
        return 0;
    }

    @Override
    public int EmvSetThreshold(int thredshold) {
        return 0;
    }

    @Override
    public void EmvSetTransChannel(int Channel) {
    }

    @Override
    public int EmvTermActAnalyse() {
        return -2;
    }

    @Override
    public int EmvTransProc() {
        return -2;
    }

    @Override
    public int EmvVerifyFinger(byte[] Pin, int PinLen, PosByteArray OutData, PosByteArray Sw) {
        return -2;
    }

    @Override
    public int QPbocReadRecordData() {
        return -2;
    }

    @Override
    public int QPbocReadPanByReadRecord() {
        return -2;
    }

    @Override
    public String QPbocReadCardLog(int No) {
        return null;
    }

    @Override
    public int QPbocTerminalProcess() {
        return -2;
    }

    @Override
    public int QPbocTrans() {
        return -2;
    }

    @Override
    public int QPbocIfOffToOnline() {
        return -2;
    }

    @Override
    public int QPbocFdda() {
        return -2;
    }

    @Override
    public int QPbocDoCvm() {
        return -2;
    }

    @Override
    public long QPbocGetAvailableOffSpdAmt() {
        return 0;
    }

    @Override
    public void QPbocSetTerminalTransAttr(byte[] bTTA) {
    }

    @Override
    public byte[] QPbocGetTerminalTransAttr() {
        return null;
    }

    @Override
    public int EmvDevDetectExt(int DevType, int Timeout, String json) {
        return detected(DevType);
    }

    @Override
    public int loadRecordToTlv(byte[] buf, int len, String fMapJson) {
        return -2;
    }

    @Override
    public int PiccSelectAppNoGPO(int Flg) {
        return -2;
    }

    @Override
    public int PiccDoGPOAfterFlashCard() {
        return -2;
    }

    @Override
    public int QPbocFlashCardReadPan() {
        return -2;
    }

    @Override
    public int QPbocFlashCardReadLastRecord() {
        return -2;
    }

    @Override
    public long EmvGetParamFileSize(int type) {
        return 0;
    }

    @Override
    public int EmvAddSmCapk(PosEmvSmCapk tSmCapk) {
        return 0;
    }

    @Override
    public int EmvSetQPbocParam(PosEmvQPbocParam param) {
        return 0;
    }

    @Override
    public PosEmvQPbocParam EmvGetQPbocParam() {
        return null;
    }

    @Override
    public int EmvCompressToJbg(String fromPath, String toPath) {
        return 0;
    }

    @Override
    public void EmvSetGmSupport(boolean enable) {
    }

    @Override
    public String EmvReadCardLogJson(int count) {
        return null;
    }

    @Override
    public String QPbocReadCardLogJson(int count) {
        return null;
    }

    @Override
    public void EmvUpdateDataBeforeGAC1(String AuthAmt, String AuthAmt2, int transType) {
    }

    @Override
    public int EmvGetIccRsaPinKey(PedRsaPinKey tRsaPinKeyData) {
        return -2;
    }

    @Override
    public void EmvSetCardType(int cardType) {
    }

    @Override
    public String EmvKernelChecksum() {
        return null;
    }

    @Override
    public int EmvStartTransactionFlow(String Data) {
        return -2;
    }
}
