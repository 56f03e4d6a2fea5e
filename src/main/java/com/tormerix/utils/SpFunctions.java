package com.tormerix.utils;

import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PedKeyInfo;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

import java.util.Arrays;

/** @brief 보안 처리기(SP) 의 PED 기능을 핀패드가 쓰는 꼴로 감싼다 (PosSecurityManager) */
public class SpFunctions {

    private final PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();

    /** @brief srcKeyType/srcKeyIdx 의 키로 풀어 dstKeyType/dstKeyIdx 에 키를 쓴다. kcv 는 [길이, 검증값…] */
    public int PedWriteKey(int srcKeyType, int srcKeyIdx, int dstKeyType, int dstKeyIdx, int algorithm,
                           int dstKeyLen, byte[] bufIn, int mode, byte[] kcv) {
        PedKeyInfo keyInfo = new PedKeyInfo(srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx, algorithm, dstKeyLen, bufIn);
        return mPosSecManager.PedWriteKey(keyInfo, new PedKcvInfo(mode, kcv));
    }

    /** @brief 평문 키를 TMK 색인 index 에 쓴다 (DES) */
    public int PedWriteTMK(byte[] key, int index, int len) {
        // Passes source type and index 0, algorithm 0, and a 1-byte kcv buffer with mode 0.
        return PedWriteKey(0, 0, PosSecurityManager.PED_TMK, index, 0, len, key, 0, new byte[1]);
    }

    /** @brief 평문 키를 TMK 색인 index 에 쓴다 (SM4) */
    public int PedWriteTMKSM4(byte[] key, int index, int len) {
        // Same as PedWriteTMK except for algorithm value 32.
        return PedWriteKey(0, 0, PosSecurityManager.PED_TMK, index, 32, len, key, 0, new byte[1]);
    }

    /**
     * @brief keyIdx 의 키로 in 의 앞 len 바이트를 처리해 out 에 쓴다
     * @param mode PosSecurityManager.PED_CALC_DES_MODE_* (1 ECB 암호화, 3 CBC 암호화 …)
     */
    public int PedDes(int keyIdx, int len, byte[] in, byte[] out, int mode) {
        PosByteArray rsp = new PosByteArray();
        // Only the first len bytes go to the SP. A len beyond the end of in pads with zeros.
        int ret = mPosSecManager.PedCalDes(keyIdx, mode, Arrays.copyOf(in, len), rsp);
        // out stays unchanged when ret is not 0.
        copyOut(ret, rsp, out);
        return ret;
    }

    /** @brief keyIdx 의 MAC 키로 in 의 앞 len 바이트의 MAC 을 out 에 쓴다 */
    public int PedGetMac(int keyIdx, int len, byte[] in, byte[] out, int mode) {
        PosByteArray rsp = new PosByteArray();
        int ret = mPosSecManager.PedGetMac(keyIdx, mode, Arrays.copyOf(in, len), rsp);
        copyOut(ret, rsp, out);
        return ret;
    }

    /** @brief keyType/keyIdx 키의 KCV 를 16진 문자열로. 실패하면 null */
    public String PedGetKcv(int keyType, int keyIdx, int mode, byte[] checkBuf) {
        PosByteArray rsp = new PosByteArray();
        if (mPosSecManager.PedGetKcv(keyType, keyIdx, new PedKcvInfo(mode, checkBuf), rsp) != 0 || rsp.buffer == null) {
            return null;
        }
        // A len of 0 means the whole buffer is used.
        return BCDHelper.bcdToString(rsp.buffer, 0, rsp.len > 0 ? rsp.len : rsp.buffer.length);
    }

    /** @brief PED 의 모든 키를 지운다 */
    public int PedErase() {
        return mPosSecManager.PedErase();
    }

    /** @brief TPK/TAK 사용 사이의 최소 간격 */
    public int PedSetIntervaltime(int time) {
        // The same time is passed for both limits.
        return mPosSecManager.PedSetIntervalTime(time, time);
    }

    /** @brief SP 의 진짜 난수 len 바이트 (실패하면 비어 있는 PosByteArray) */
    public PosByteArray getRandom(int len) {
        PosByteArray rsp = new PosByteArray();
        if (mPosSecManager.PedGetRandom(len, rsp) != 0 || rsp.buffer == null) {
            // Never returns a null buffer, so callers can read len directly. A len of 0 means
            // failure.
            rsp.buffer = new byte[0];
            rsp.len = 0;
        }
        return rsp;
    }

    private static void copyOut(int ret, PosByteArray rsp, byte[] out) {
        if (ret == 0 && rsp.buffer != null) {
            int n = rsp.len > 0 ? rsp.len : rsp.buffer.length;
            // Copies at most out.length bytes, so a longer result is cut.
            System.arraycopy(rsp.buffer, 0, out, 0, Math.min(n, out.length));
        }
    }
}
