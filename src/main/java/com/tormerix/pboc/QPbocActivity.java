package com.tormerix.pboc;

import android.content.Intent;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvErrCode;

/**
 * @brief 비접촉 카드의 qPBOC 흐름 (싱글턴, 이름과 달리 화면이 없다)
 * 카드를 한 번 대는 동안 끝까지 간다: 예비 처리(DoPreProc) 뒤 DoQPbocFlowWithoutHandler 가 응용 선택부터
 * 레코드 읽기까지 하고, 오프라인 승인(fDDA) 또는 온라인 요청을 onTransactionResult 로 알린다.
 * DoQPbocSimpleFlow 는 카드 번호만 읽는 간단한 흐름이다.
 */
public class QPbocActivity {

    private static QPbocActivity instance = null;

    private GlobalTransData mApp = null;
    /**
     * This stays -1 until DoPreProc runs, so a full flow started without it reports onError with
     * -1. It holds the latest result across transactions.
     */
    private int preProcRet = -1;

    public static synchronized QPbocActivity getInstance() {
        if (instance == null) {
            instance = new QPbocActivity();
        }
        return instance;
    }

    /** @brief 거래 데이터 (금액, 카드 번호를 읽고 쓴다) */
    public void setPosApplication(GlobalTransData app) {
        mApp = app;
    }

    /** @brief 비접촉 예비 처리: 금액을 넣고 한도를 검사한다; 결과는 다음 흐름이 본다 */
    public int DoPreProc(String amt) {
        PosEmvCoreManager emv = PosEmvCoreManager.getDefault();
        String other = mApp.mCurrTran.getOtherAmt();
        // A null other amount is sent as "0". The amounts go in before EmvPreProc checks the
        // limits.
        emv.EmvInputAmt(amt, other == null ? "0" : other);
        preProcRet = emv.EmvPreProc(amt);
        LogUtil.si(getClass(), "EmvPreProc ret = " + preProcRet);
        return preProcRet;
    }

    /** @brief 카드 번호만 읽는 흐름; 0 이면 카드 번호가 mCurrTran 에 있다 */
    public int DoQPbocSimpleFlow() {
        String amt = mApp.mCurrTran.getAmt();
        int ret = DoPreProc(amt == null ? "0" : amt);
        if (ret == 0) {
            // Records are read only after pre-processing returned 0. A non-zero pre-processing
            // result is returned as is.
            ret = PosEmvCoreManager.getDefault().QPbocReadPanByReadRecord();
        }
        LogUtil.si(getClass(), "DoQPbocSimpleFlow ret = " + ret);
        if (ret == 0) {
            savePan();
        }
        return ret;
    }

    /** @brief qPBOC 거래: 응용 선택, GPO, 레코드 읽기 뒤 온라인 요청 또는 fDDA 로 오프라인 승인/거절 */
    public void DoQPbocFlowWithoutHandler() {
        // Uses the result of the latest DoPreProc call rather than running it again.
        if (preProcRet != 0) {
            fail(preProcRet);
            return;
        }
        PosEmvCoreManager emv = PosEmvCoreManager.getDefault();
        int ret = emv.QPbocTrans();
        LogUtil.si(getClass(), "QPbocTrans ret = " + ret);
        // A kernel decline is a transaction result, not an error, so it goes to
        // onTransactionResult.
        if (ret == PosEmvErrCode.ERR_APP_TRANSDENIL) {
            result(PbocAppActivity.RESULT_DECLINED);
            return;
        }
        if (ret != 0 && ret != PosEmvErrCode.ERR_APP_NEEDTOONLINETRANS) {
            fail(ret);
            return;
        }
        // Saved before the online decision so the card number is in mCurrTran for both online and
        // offline outcomes.
        savePan();
        // Goes online if the kernel asked for it, if QPbocIfOffToOnline is non-zero, or if the
        // transaction forces online. fDDA runs only when all three allow offline, and
        // QPbocIfOffToOnline is not called when ret already asks for online.
        if (ret == PosEmvErrCode.ERR_APP_NEEDTOONLINETRANS || emv.QPbocIfOffToOnline() != 0
                || mApp.mCurrTran.isbForceOnline()) {
            result(PbocAppActivity.RESULT_REQUEST_ONLINE);
            return;
        }
        ret = emv.QPbocFdda();
        LogUtil.si(getClass(), "QPbocFdda ret = " + ret);
        result(ret == 0 ? PbocAppActivity.RESULT_APPROVED : PbocAppActivity.RESULT_DECLINED);
    }

    /** @brief 커널이 읽은 카드 번호(5A)를 거래에 적는다 */
    private void savePan() {
        byte[] pan = PosEmvCoreManager.getDefault().EmvGetTlvData(0x5A);
        if (pan != null) {
            // Drops the F pad nibbles, so "62123456789012345F" becomes "62123456789012345".
            mApp.mCurrTran.setCardNumber(BCDHelper.bcdToString(pan, 0, pan.length).replaceAll("[Ff]", ""));
        }
    }

    private static void result(int result) {
        // The Intent is empty; only the result passed as value matters.
        PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.TRANSACTION_RESULT, result, new Intent());
    }

    /** @brief onError 로 알린다 (state "PBOC", code 와 err_code 에 커널의 결과) */
    private static void fail(int ret) {
        Intent error = new Intent();
        error.putExtra("state", "PBOC");
        error.putExtra("code", ret);
        error.putExtra("err_code", ret);
        PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.ERROR, error);
    }
}
