/*
 * Stand-in for the terminal's EMV kernel system service "com.pos.service.emvcore", which runs on the POS device.
 * In process: a device detect reports at once, through onCardDetected, a card on the first requested device
 * (ICC, then magstripe, then PICC); TLV data and terminal parameters set are given back. It keeps the terminal's applications (AIDs) and
 * CAPKs (a CAPK whose SHA-1 checksum over RID, index, modulus and exponent does not match is refused). The contact
 * steps talk to the card in the ICC reader (CardReaderService): the candidate list holds the terminal AIDs that
 * the card's AID (4F) starts with; reading records copies the card's data objects; card authentication marks
 * "offline data authentication not performed" in the TVR when the CAPK the card names (8F) is missing; the
 * holder verification takes the card's first CVM (8E) or none; the first GENERATE AC asks to go online when the
 * force online mode is set (marking "merchant forced transaction online" in the TVR), the TVR is not clear or
 * the amount exceeds the application's floor limit, and approves offline otherwise; the
 * second approves with response code "00". Without a card these steps fail with ICC_CMD_ERR (-2); the other
 * steps and reads give nothing (0 or null).
 */
package com.pos.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.emvcore.IPosEmvCoreListener;
import com.pos.sdk.emvcore.IPosEmvCoreService;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.cardreader.PosCardReaderManager;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvErrCode;
import com.pos.sdk.emvcore.PosEmvParam;
import com.pos.sdk.emvcore.PosEmvQPbocParam;
import com.pos.sdk.emvcore.PosEmvRevocList;
import com.pos.sdk.emvcore.PosEmvSmCapk;
import com.pos.sdk.emvcore.PosEmvTmecParam;
import com.pos.sdk.emvcore.PosTermInfo;
import com.pos.sdk.security.PedRsaPinKey;
import com.pos.sdk.utils.PosByteArray;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmvCoreService extends IPosEmvCoreService.Stub {
    private final List<IPosEmvCoreListener> mListeners = new ArrayList<IPosEmvCoreListener>();
    private final Map<Integer, byte[]> mTlvData = new HashMap<Integer, byte[]>();
    private final List<PosEmvAppList> mApps = new ArrayList<PosEmvAppList>();
    private final List<PosEmvCapk> mCapks = new ArrayList<PosEmvCapk>();
    private final List<PosEmvAppList> mCandidates = new ArrayList<PosEmvAppList>();
    private PosEmvAppList mSelected;
    private PosEmvParam mTermPara = new PosEmvParam();
    private long mAmount;
    private int mForceOnline;

    /** the data objects of the card in the ICC reader, or null */
    private static Map<Integer, byte[]> card() {
        return ((CardReaderService) PosTerminal.getService("com.pos.service.cardreader"))
                .cardData(PosCardReaderManager.CARDREADER_TYPE_ICC);
    }

    private static byte[] aid(PosEmvAppList app) {
        return Arrays.copyOf(app.AID, app.AidLen);
    }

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
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(capk.RID, 0, 5);
            sha1.update(capk.KeyID);
            sha1.update(capk.Modul, 0, capk.ModulLen);
            sha1.update(capk.Exponent, 0, capk.ExponentLen);
            if (!Arrays.equals(sha1.digest(), Arrays.copyOf(capk.CheckSum, 20))) {
                return -1;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        EmvDelCapk(capk.KeyID, capk.RID);
        mCapks.add(capk);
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
        EmvDelTermSptApp(aid(EmvApp), EmvApp.AidLen);
        mApps.add(EmvApp);
        return 0;
    }

    @Override
    public int EmvDelTermSptApp(byte[] Aid, int AidLen) {
        byte[] aid = Arrays.copyOf(Aid, AidLen);
        for (PosEmvAppList app : new ArrayList<PosEmvAppList>(mApps)) {
            if (Arrays.equals(aid(app), aid)) {
                mApps.remove(app);
            }
        }
        return 0;
    }

    @Override
    public int EmvCardAuth() {
        Map<Integer, byte[]> card = card();
        if (card == null || mSelected == null) {
            return -2;
        }
        byte[] index = card.get(0x8F);
        boolean found = index == null;
        for (PosEmvCapk capk : mCapks) {
            found |= index != null && capk.KeyID == index[0] && Arrays.equals(Arrays.copyOf(capk.RID, 5),
                    Arrays.copyOf(mSelected.AID, 5));
        }
        // In the TVR, bit 8 of byte 1 (0x80) means offline data authentication was not performed.
        // This stub only looks for the CAPK: the card's index (8F) plus the RID, the first five
        // bytes of the selected AID. It runs no SDA, DDA or CDA, and a card without 8F leaves the
        // TVR clear.
        mTlvData.put(0x95, new byte[] {(byte) (found ? 0 : 0x80), 0, 0, 0, 0});
        return 0;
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
        Map<Integer, byte[]> card = card();
        if (card == null) {
            return -2;
        }
        mCandidates.clear();
        byte[] cardAid = card.get(0x4F);
        for (PosEmvAppList app : mApps) {
            if (cardAid != null && cardAid.length >= app.AidLen
                    && Arrays.equals(aid(app), Arrays.copyOf(cardAid, app.AidLen))) {
                mCandidates.add(app);
            }
        }
        return 0;
    }

    @Override
    public void EmvDelAllCapk() {
        mCapks.clear();
    }

    @Override
    public void EmvDelAllExceptionFile() {
    }

    @Override
    public int EmvDelAllTermSptApp() {
        mApps.clear();
        return 0;
    }

    @Override
    public void EmvDelCapk(byte KeyID, byte[] RID) {
        for (PosEmvCapk capk : new ArrayList<PosEmvCapk>(mCapks)) {
            if (capk.KeyID == KeyID && Arrays.equals(Arrays.copyOf(capk.RID, 5), Arrays.copyOf(RID, 5))) {
                mCapks.remove(capk);
            }
        }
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
        Map<Integer, byte[]> card = card();
        if (card == null) {
            return -2;
        }
        byte[] cvmList = card.get(0x8E);
        // In the CVM list (8E), bytes 0-7 are the amounts X and Y, so bytes 8-9 are the first CV
        // rule. An EMV kernel checks each rule's condition and performs the method. This stub
        // copies the first rule with result byte 0, or writes 3F 00 00 (no CVM performed).
        mTlvData.put(0x9F34, cvmList != null && cvmList.length >= 10
                ? new byte[] {cvmList[8], cvmList[9], 0} : new byte[] {0x3F, 0, 0});
        return 0;
    }

    @Override
    public void EmvEnvInit(IBinder callback) {
        mTlvData.clear();
        mCandidates.clear();
        mSelected = null;
    }

    @Override
    public void EmvEnvRelease(IBinder callback) {
    }

    @Override
    public int EmvGetAppListNum() {
        return mCandidates.size();
    }

    @Override
    public String EmvGetAppName(int AppNo) {
        Map<Integer, byte[]> card = card();
        return card == null || card.get(0x50) == null ? null : new String(card.get(0x50));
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
        return mCandidates.toArray(new PosEmvAppList[0]);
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
        return mTermPara;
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
        mAmount = Long.parseLong(sTransCash);
        return 0;
    }

    @Override
    public int EmvGetP1OfGac2(int onlinetype) {
        return -2;
    }

    @Override
    public int EmvOnlineTrans(int OnlineTransType, byte[] pszResp, byte[] pszRspData, int nRspDataLen, byte[] szIssuerAuth, int issuerAuthLen, byte[] szIssuerScript, int issuerScriptLen) {
        if (card() == null) {
            return -2;
        }
        // Issuer authentication data and scripts are ignored and nothing is sent to the card. An
        // EMV kernel passes them to the card with the second GENERATE AC, whereas this stub
        // decides on the response code alone.
        boolean approved = OnlineTransType == 0 && "00".equals(new String(pszResp));
        return approved ? PosEmvErrCode.EMV_OK : PosEmvErrCode.EMV_DENIAL;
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
        return card() == null ? -2 : 0;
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
        Map<Integer, byte[]> card = card();
        if (card == null || mSelected == null) {
            return -2;
        }
        mTlvData.putAll(card);
        return 0;
    }

    @Override
    public void EmvRiskManagement() {
    }

    @Override
    public int EmvSelectApp(int AppNo, int ReadLogFlag) {
        if (card() == null || AppNo < 0 || AppNo >= mCandidates.size()) {
            return -2;
        }
        mSelected = mCandidates.get(AppNo);
        mTlvData.put(0x9F06, aid(mSelected));
        return 0;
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
        mForceOnline = mode;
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
        mTermPara = Param;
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
        if (card() == null || mSelected == null) {
            return -2;
        }
        byte[] tvr = mTlvData.get(0x95);
        if (mForceOnline != 0) {
            tvr = tvr == null ? new byte[5] : tvr;
            tvr[3] |= 0x08; // merchant forced transaction online
            mTlvData.put(0x95, tvr);
        }
        boolean clear = tvr == null || Arrays.equals(tvr, new byte[tvr.length]);
        // No terminal or issuer action codes are applied here. Any TVR bit set, for example 0x08
        // in byte 4, sends the transaction online, and it is never declined offline. The floor
        // limit comes from the selected application, because EmvSetFloorLimit stores nothing in
        // this stub.
        return clear && mAmount <= mSelected.FloorLimit ? PosEmvErrCode.EMV_OK : PosEmvErrCode.EMV_NEED_ONLINE;
    }

    @Override
    public int EmvTransProc() {
        return card() == null || mSelected == null ? -2 : 0;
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
