/*
 * Stand-in for the terminal's security (PED) system service "com.pos.service.security", which runs in the
 * device's secure processor. In process: a PIN block request shows the keypad and returns at once, through the
 * registered listeners, an all-zero 8-byte PIN block (onKeyboardShow, then onPedPinBlockRet). It holds no keys,
 * so key loading, crypto, MAC and GM calls are not supported (-1) and reads give nothing.
 */
package com.pos.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.security.IPosSecurityListener;
import com.pos.sdk.security.IPosSecurityService;
import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PedKeyInfo;
import com.pos.sdk.security.PedRsaPinKey;
import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.List;

public class SecurityService extends IPosSecurityService.Stub {
    private final List<IPosSecurityListener> mListeners = new ArrayList<IPosSecurityListener>();

    @Override
    public void registerListener(IPosSecurityListener m) {
        if (!mListeners.contains(m)) {
            mListeners.add(m);
        }
    }

    @Override
    public void unregisterListener(IPosSecurityListener m) {
        mListeners.remove(m);
    }

    @Override
    public int PedCalDes(int tdkIndex, int uiType, byte[] edsInput, PosByteArray expOutput) {
        return -1;
    }

    @Override
    public int PedWriteKey(PedKeyInfo keyInfoIn, PedKcvInfo kcvInfoOut) {
        return -1;
    }

    @Override
    public int PedWriteTIK(int grp_idx, int tlk_idx, int desFlag, byte[] ksnIn, byte[] dataIn, PedKcvInfo kcvInfoOut) {
        return -1;
    }

    @Override
    public int PedGetPinBlock(int wKeyID, int iPinFormatMode, int desFlag, int pinbTimeoutSec, byte[] CardNoIn, String supportlen, IBinder m) throws RemoteException {
        // the keypad is shown (keys '1'..'9', cancel, '0', enter), then an 8-byte block comes back: first byte length
        byte[] keys = new byte[] {'1', '2', '3', '4', '5', '6', '7', '8', '9', 0x1B, '0', 0x0D};
        byte[] pinBlock = new byte[9];
        pinBlock[0] = 8;
        for (IPosSecurityListener listener : new ArrayList<IPosSecurityListener>(mListeners)) {
            listener.onKeyboardShow(keys, pinbTimeoutSec);
            listener.onPedPinBlockRet(8, pinBlock);
        }
        return 0;
    }

    @Override
    public int PedGetMac(int wKeyID, int iDataLen, byte[] pszDataIn, PosByteArray expOutput) {
        return -1;
    }

    @Override
    public int PedGetMacDukpt(int nGroupIdx, int nDataLength, byte[] pszDataIn, PosByteArray expOutput1, PosByteArray ksnOutput) {
        return -1;
    }

    @Override
    public int PedVerifyPlainPin(int ipinFormatMode, int desFlag, int pinbTimeoutSec, String supportlen, IBinder m) {
        return -1;
    }

    @Override
    public int PedVerifyCipherPin(int ipinFormatMode, int desFlag, int pinbTimeoutSec, String supportlen, PedRsaPinKey info, IBinder m) {
        return -1;
    }

    @Override
    public int PedGetKcv(int keyType, int keyIdx, PedKcvInfo kcvType, PosByteArray kcvOutput) {
        return -1;
    }

    @Override
    public int PedWriteKeyVar(int srckeyIdx, int srckeyType, byte[] dstKeyIn) {
        return -1;
    }

    @Override
    public int PedSetIntervalTime(int tpkIntervalTime, int takIntervalTime) {
        return -1;
    }

    @Override
    public int PedSetKeyTag(byte[] tag) {
        return -1;
    }

    @Override
    public int PedErase() {
        return -1;
    }

    @Override
    public int PedWriteRsaKey(int iKeyIdx, byte[] pbKeyMod, byte[] pbKeyExp) {
        return -1;
    }

    @Override
    public int PedRsaRecover(int iKeyIdx, byte[] pbDataIn, PosByteArray pbDataOut) {
        return -1;
    }

    @Override
    public int PedDukptDes(int nGroupIdx, int flag, byte[] pszDataIn, int nDataLen, byte[] ksn_high, PosByteArray ksnOut, PosByteArray pszDataOut) {
        return -1;
    }

    @Override
    public int PedGetDukptKsn(int nGroupIdx, PosByteArray pKSN) {
        return -1;
    }

    @Override
    public int PedDukptIncreaseKsn(int nGroupIdx) {
        return -1;
    }

    @Override
    public int PedGetRandom(int nDataLen, PosByteArray pData) {
        return -1;
    }

    @Override
    public int PedGetPsamPinBlock(int iPinKeyIndex, int ipinFormatMode, int pinbTimeoutSec, byte[] CardNoIn, String supportlen, byte[] pPsamPwdCmd, IBinder m) {
        return -1;
    }

    @Override
    public int PedKeyManage(int ucMode) {
        return -1;
    }

    @Override
    public int PedCancelPinBlock(IBinder m) {
        return 0;
    }

    @Override
    public int PedSetKeyLayout(byte[] layout, int layout_type) {
        return 0;
    }

    @Override
    public int SysSensorCheck(byte[] pbCmdIn, PosByteArray pbCmdOut) {
        return -1;
    }

    @Override
    public int SysActSecurityFun(byte[] pbActIn, PosByteArray pbActOut) {
        return -1;
    }

    @Override
    public int SysHwSelfCheck(int iCheckType, IBinder m) {
        return -1;
    }

    @Override
    public void SysSetAppServiceState(boolean bInOrExit, IBinder m) {
    }

    @Override
    public boolean SysGetAppServiceState() {
        return false;
    }

    @Override
    public void SysSetWriteKeyResult(int nRes) {
    }

    @Override
    public int SysGetWriteKeyResult() {
        return -1;
    }

    @Override
    public int GmTransmitData(byte[] inData, PosByteArray outData) {
        return -1;
    }

    @Override
    public int GmSM2Encrypt(byte[] inPubKey, byte[] inText, PosByteArray outCipher) {
        return -1;
    }

    @Override
    public int GmSM2Decrypt(byte[]inPriKey, byte[]inCipher, PosByteArray outText) {
        return -1;
    }

    @Override
    public int GmSM2Sign(byte[]inPriKey, byte[]inData, PosByteArray outSign) {
        return -1;
    }

    @Override
    public int GmSM2Verify(byte[]inPubKey, byte[]inData, byte[]inSign) {
        return -1;
    }

    @Override
    public int GmSM2Digest(byte[]inPubKey, byte[]inUsrID, byte[]inData, PosByteArray outData) {
        return -1;
    }

    @Override
    public int GmSM3Digest(byte[] inData, PosByteArray output) {
        return -1;
    }

    @Override
    public String GmGetVersion() {
        return null;
    }

    @Override
    public int PedSetKeyEntry(String name, byte[] keyValue) {
        return -1;
    }

    @Override
    public int PedGetKeyEntry(String name, PosByteArray keyValue) {
        return -1;
    }

    @Override
    public int SysRemoteUnlockReq(int ikLen, PosByteArray randomValue) {
        return -1;
    }

    @Override
    public int SysRemoteUnlockRsp(int ikLen, byte[] randomValue) {
        return -1;
    }

    @Override
    public int PedDeleteKeyEntry(String name) {
        return -1;
    }

    @Override
    public String[] PedListKeyEntry(String prefix) {
        return null;
    }

    @Override
    public long PedGetKeyEntrySize(String prefix) {
        return 0;
    }

    @Override
    public int GmGetInfo(byte[] info, PosByteArray info_rsp) {
        return -1;
    }

    @Override
    public void PedSetWriteKeyResult(int num, int type) {
    }

    @Override
    public int PedGetWriteKeyResult(int num) {
        return -1;
    }

    @Override
    public PedKeyInfo[] PedGetWriteKeyInfo() {
        return null;
    }

    @Override
    public int PedCalcDesEx(int kind, byte[] key, byte[] data, byte[] iv, PosByteArray outData) {
        return -1;
    }

    @Override
    public int PedSetKeyLayoutEx(byte[] layout, int layout_type, boolean TrueCancel) {
        return 0;
    }
}
