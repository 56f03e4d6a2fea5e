/*
 * Stand-in for the terminal's security (PED) system service "com.pos.service.security", which runs in the
 * device's secure processor. In process: a key store by (key type, index) holding DES/3DES or SM4 keys (written in
 * plain or under another stored key, checked against a given KCV), KCVs, DES/SM4 ECB/CBC with the TDK, MACs with
 * the TAK (0 CBC with the whole key, 1 XOR of the blocks then one encryption, 2 X9.19) and random bytes. A PIN block
 * request shows the keypad (onKeyboardShow) and waits for the keys typed with enterPin: each digit is reported
 * (onKeyboardInput), enter gives the ISO 9564 block under the TPK (onPedPinBlockRet); with no keys before the
 * timeout the request ends with onError(0x83, 0xFFFF). DES with a given key (PedCalcDesEx); DUKPT groups keep
 * their initial key and KSN, derive the key of the current KSN (ANSI X9.24) for MACs and count up on request.
 * GM, DUKPT PIN/DES and RSA calls are not supported (-1).
 */
package com.pos.service;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.pos.sdk.security.IPosSecurityListener;
import com.pos.sdk.security.IPosSecurityService;
import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PedKeyInfo;
import com.pos.sdk.security.PedRsaPinKey;
import com.pos.sdk.utils.PosByteArray;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityService extends IPosSecurityService.Stub {
    private static final int PED_TPK = 3, PED_TAK = 4, PED_TDK = 5, SM4 = 32;
    private final List<IPosSecurityListener> mListeners = new ArrayList<IPosSecurityListener>();
    private final Map<String, byte[]> mKeys = new HashMap<String, byte[]>();
    private final Map<String, Integer> mAlgorithms = new HashMap<String, Integer>();
    /** DUKPT groups: {IPEK, KSN} */
    private final Map<Integer, byte[][]> mDukpt = new HashMap<Integer, byte[][]>();
    /** the PIN block request waiting for keys: {key index, PAN field}, or null */
    private Object[] mPinRequest;

    private static String slot(int type, int index) {
        return type + "/" + index;
    }

    private static BlockCipher engine(byte[] key, int algorithm) {
        return algorithm == SM4 ? new SM4Engine() : key.length == 8 ? new DESEngine() : new DESedeEngine();
    }

    /** ECB or CBC (zero IV) over data padded with zeros to whole blocks */
    private static byte[] crypt(byte[] key, int algorithm, boolean encrypt, boolean cbc, byte[] data) {
        BlockCipher cipher = engine(key, algorithm);
        cipher.init(encrypt, new KeyParameter(key));
        int n = cipher.getBlockSize();
        byte[] in = Arrays.copyOf(data, Math.max(n, (data.length + n - 1) / n * n));
        byte[] out = new byte[in.length];
        byte[] chain = new byte[n];
        for (int off = 0; off < in.length; off += n) {
            byte[] block = Arrays.copyOfRange(in, off, off + n);
            if (cbc && encrypt) {
                xor(block, chain);
            }
            cipher.processBlock(block, 0, out, off);
            if (cbc && !encrypt) {
                for (int i = 0; i < n; i++) {
                    out[off + i] ^= chain[i];
                }
            }
            chain = cbc && encrypt ? Arrays.copyOfRange(out, off, off + n) : Arrays.copyOfRange(in, off, off + n);
        }
        return out;
    }

    private static void xor(byte[] a, byte[] b) {
        for (int i = 0; i < a.length && i < b.length; i++) {
            a[i] ^= b[i];
        }
    }

    /** the DUKPT key of the group's current KSN (ANSI X9.24 non-reversible key generation from the IPEK) */
    private byte[] dukptKey(int group) {
        byte[][] tik = mDukpt.get(group);
        byte[] key = tik[0].clone();
        byte[] reg = Arrays.copyOfRange(tik[1], 2, 10);
        int counter = ((reg[5] & 0x1F) << 16) | ((reg[6] & 0xFF) << 8) | (reg[7] & 0xFF);
        reg[5] &= (byte) 0xE0;
        reg[6] = 0;
        reg[7] = 0;
        for (int bit = 0x100000; bit > 0; bit >>= 1) {
            if ((counter & bit) != 0) {
                reg[5] |= (byte) (bit >> 16);
                reg[6] |= (byte) (bit >> 8);
                reg[7] |= (byte) bit;
                byte[] right = half(Arrays.copyOfRange(key, 8, 16), Arrays.copyOf(key, 8), reg);
                byte[] variant = key.clone();
                xor(variant, hex("C0C0C0C000000000C0C0C0C000000000"));
                byte[] left = half(Arrays.copyOfRange(variant, 8, 16), Arrays.copyOf(variant, 8), reg);
                System.arraycopy(left, 0, key, 0, 8);
                System.arraycopy(right, 0, key, 8, 8);
            }
        }
        return key;
    }

    private static byte[] half(byte[] keyRight, byte[] keyLeft, byte[] reg) {
        byte[] r = reg.clone();
        xor(r, keyRight);
        r = crypt(keyLeft, 0, true, false, r);
        xor(r, keyRight);
        return r;
    }

    private static byte[] kcv(byte[] key, int algorithm) {
        return crypt(key, algorithm, true, false, new byte[8]);
    }

    /**
     * Keys typed on the keypad for the waiting PIN block request: the digits, then enter. Returns false when no
     * request waits.
     */
    public boolean enterPin(String pin) {
        Object[] request = mPinRequest;
        if (request == null) {
            return false;
        }
        mPinRequest = null;
        try {
            for (int i = 1; i <= pin.length(); i++) {
                for (IPosSecurityListener listener : new ArrayList<IPosSecurityListener>(mListeners)) {
                    listener.onKeyboardInput(i);
                }
            }
            String field = "0" + pin.length() + pin + "FFFFFFFFFFFFFF";
            byte[] block = hex(field.substring(0, 16));
            xor(block, hex((String) request[1]));
            byte[] key = mKeys.get(slot(PED_TPK, (Integer) request[0]));
            byte[] enciphered = crypt(key, mAlgorithms.get(slot(PED_TPK, (Integer) request[0])), true, false, block);
            byte[] ret = new byte[enciphered.length + 1];
            ret[0] = (byte) enciphered.length;
            System.arraycopy(enciphered, 0, ret, 1, enciphered.length);
            for (IPosSecurityListener listener : new ArrayList<IPosSecurityListener>(mListeners)) {
                listener.onPedPinBlockRet(enciphered.length, ret);
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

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
        byte[] key = mKeys.get(slot(PED_TDK, tdkIndex));
        if (key == null || edsInput == null) {
            return -1;
        }
        int mode = uiType & 0x0F;
        byte[] out = crypt(key, mAlgorithms.get(slot(PED_TDK, tdkIndex)), (mode & 1) == 1, mode >= 2, edsInput);
        expOutput.buffer = out;
        expOutput.len = out.length;
        return 0;
    }

    @Override
    public int PedWriteKey(PedKeyInfo keyInfoIn, PedKcvInfo kcvInfoOut) {
        byte[] value = Arrays.copyOf(keyInfoIn.dstKeyValue, keyInfoIn.dstKeyLen);
        if (keyInfoIn.srcKeyType != 0) {
            String src = slot(keyInfoIn.srcKeyType, keyInfoIn.srcKeyIdx);
            if (!mKeys.containsKey(src)) {
                return -1;
            }
            value = Arrays.copyOf(crypt(mKeys.get(src), mAlgorithms.get(src), false, false, value), value.length);
        }
        if (value.length != 8 && value.length != 16 && value.length != 24) {
            return -1;
        }
        if (kcvInfoOut != null && kcvInfoOut.checkMode == 1 && kcvInfoOut.checkBuf != null) {
            int n = kcvInfoOut.checkBuf[0] & 0xFF;
            byte[] check = kcv(value, keyInfoIn.algorithm);
            if (n == 0 || n > check.length || !Arrays.equals(Arrays.copyOf(check, n),
                    Arrays.copyOfRange(kcvInfoOut.checkBuf, 1, 1 + n))) {
                return -1;
            }
        }
        mKeys.put(slot(keyInfoIn.dstKeyType, keyInfoIn.dstKeyIdx), value);
        mAlgorithms.put(slot(keyInfoIn.dstKeyType, keyInfoIn.dstKeyIdx), keyInfoIn.algorithm);
        return 0;
    }

    @Override
    public int PedWriteTIK(int grp_idx, int tlk_idx, int desFlag, byte[] ksnIn, byte[] dataIn, PedKcvInfo kcvInfoOut) {
        // the manager passes (group, TLK index, key length, the initial key in plain, the KSN)
        if (tlk_idx != 0 || ksnIn == null || desFlag != 16 || dataIn == null || dataIn.length != 10) {
            return -1;
        }
        mDukpt.put(grp_idx, new byte[][] {Arrays.copyOf(ksnIn, 16), dataIn.clone()});
        return 0;
    }

    @Override
    public int PedGetPinBlock(int wKeyID, int iPinFormatMode, int desFlag, int pinbTimeoutSec, byte[] CardNoIn, String supportlen, IBinder m) throws RemoteException {
        // the manager passes (fetch mode, key index, format, timeout ms, "0000" + 12 PAN digits in ASCII, lengths)
        if (wKeyID != 1 || !mKeys.containsKey(slot(PED_TPK, iPinFormatMode))) {
            return -1;
        }
        final Object[] request = {iPinFormatMode, new String(CardNoIn, 0, 16)};
        mPinRequest = request;
        // the keypad (keys '1'..'9', cancel, '0', enter) is shown, then it waits for the keys
        byte[] keys = new byte[] {'1', '2', '3', '4', '5', '6', '7', '8', '9', 0x1B, '0', 0x0D};
        for (IPosSecurityListener listener : new ArrayList<IPosSecurityListener>(mListeners)) {
            listener.onKeyboardShow(keys, pinbTimeoutSec);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mPinRequest == request) {
                mPinRequest = null;
                for (IPosSecurityListener listener : new ArrayList<IPosSecurityListener>(mListeners)) {
                    try {
                        listener.onError(0x83, 0xFFFF);
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }, pinbTimeoutSec);
        return 0;
    }

    @Override
    public int PedGetMac(int wKeyID, int iDataLen, byte[] pszDataIn, PosByteArray expOutput) {
        // the manager passes the mode in the second argument
        byte[] key = mKeys.get(slot(PED_TAK, wKeyID));
        if (key == null || pszDataIn == null || iDataLen < 0 || iDataLen > 2) {
            return -1;
        }
        byte[] mac = mac(key, mAlgorithms.get(slot(PED_TAK, wKeyID)), iDataLen, pszDataIn);
        expOutput.buffer = mac;
        expOutput.len = mac.length;
        return 0;
    }

    /** MAC mode 0: CBC with the whole key; 1: XOR of the blocks, then one encryption; 2: X9.19 */
    private static byte[] mac(byte[] key, int algorithm, int mode, byte[] pszDataIn) {
        byte[] mac;
        if (mode == 1) {
            byte[] sum = new byte[algorithm == SM4 ? 16 : 8];
            byte[] in = Arrays.copyOf(pszDataIn, (pszDataIn.length + sum.length - 1) / sum.length * sum.length);
            for (int off = 0; off < in.length; off += sum.length) {
                xor(sum, Arrays.copyOfRange(in, off, off + sum.length));
            }
            mac = crypt(key, algorithm, true, false, sum);
        } else if (mode == 2 && algorithm != SM4 && key.length == 16) {
            byte[] left = Arrays.copyOf(key, 8);
            byte[] chain = crypt(left, 0, true, true, pszDataIn);
            byte[] last = Arrays.copyOfRange(chain, chain.length - 8, chain.length);
            mac = crypt(left, 0, true, false, crypt(Arrays.copyOfRange(key, 8, 16), 0, false, false, last));
        } else {
            byte[] chain = crypt(key, algorithm, true, true, pszDataIn);
            mac = Arrays.copyOfRange(chain, chain.length - (algorithm == SM4 ? 16 : 8), chain.length);
        }
        return mac;
    }

    @Override
    public int PedGetMacDukpt(int nGroupIdx, int nDataLength, byte[] pszDataIn, PosByteArray expOutput1, PosByteArray ksnOutput) {
        // the manager passes the mode in the second argument; the key is the request MAC variant
        if (!mDukpt.containsKey(nGroupIdx) || pszDataIn == null || nDataLength < 0 || nDataLength > 2) {
            return -1;
        }
        byte[] key = dukptKey(nGroupIdx);
        xor(key, hex("000000000000FF00000000000000FF00"));
        expOutput1.buffer = mac(key, 0, nDataLength, pszDataIn);
        expOutput1.len = expOutput1.buffer.length;
        return PedGetDukptKsn(nGroupIdx, ksnOutput);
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
        byte[] key = mKeys.get(slot(keyType, keyIdx));
        if (key == null) {
            return -1;
        }
        kcvOutput.buffer = kcv(key, mAlgorithms.get(slot(keyType, keyIdx)));
        kcvOutput.len = kcvOutput.buffer.length;
        return 0;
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
        mKeys.clear();
        mAlgorithms.clear();
        return 0;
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
        if (!mDukpt.containsKey(nGroupIdx)) {
            return -1;
        }
        pKSN.buffer = mDukpt.get(nGroupIdx)[1].clone();
        pKSN.len = pKSN.buffer.length;
        return 0;
    }

    @Override
    public int PedDukptIncreaseKsn(int nGroupIdx) {
        if (!mDukpt.containsKey(nGroupIdx)) {
            return -1;
        }
        byte[] ksn = mDukpt.get(nGroupIdx)[1];
        int counter = (((ksn[7] & 0x1F) << 16) | ((ksn[8] & 0xFF) << 8) | (ksn[9] & 0xFF)) + 1;
        ksn[7] = (byte) ((ksn[7] & 0xE0) | ((counter >> 16) & 0x1F));
        ksn[8] = (byte) (counter >> 8);
        ksn[9] = (byte) counter;
        return 0;
    }

    @Override
    public int PedGetRandom(int nDataLen, PosByteArray pData) {
        pData.buffer = new byte[nDataLen];
        new SecureRandom().nextBytes(pData.buffer);
        pData.len = nDataLen;
        return 0;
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
        mPinRequest = null;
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
        // kind: PED_CALC_DES_MODE_* (0 ECB decrypt, 1 ECB encrypt, 2 CBC decrypt, 3 CBC encrypt) with a plain key
        if (kind < 0 || kind > 3 || key == null || data == null || (key.length != 8 && key.length != 16 && key.length != 24)) {
            return -1;
        }
        byte[] in = data.clone();
        if (kind == 3 && iv != null) {
            xor(in, iv);
        }
        byte[] out = crypt(key, 0, (kind & 1) == 1, kind >= 2, in);
        if (kind == 2 && iv != null) {
            xor(out, iv);
        }
        outData.buffer = out;
        outData.len = out.length;
        return 0;
    }

    @Override
    public int PedSetKeyLayoutEx(byte[] layout, int layout_type, boolean TrueCancel) {
        return 0;
    }
}
