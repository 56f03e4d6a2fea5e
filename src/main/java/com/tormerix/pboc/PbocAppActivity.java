package com.tormerix.pboc;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tormerix.define.OutputCardInfoData;
import com.tormerix.define.TransactionType;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvErrCode;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 접촉식 IC 카드의 EMV/PBOC 거래 흐름 (싱글턴, 이름과 달리 화면이 없다)
 * 흐름은 전용 스레드의 Handler 메시지로 한 단계씩 나아간다. 클라이언트에게 물을 일이 있으면
 * PbocCallbackHandler 로 알리고 멈추며, PBOCBinder 가 클라이언트의 답을 다음 메시지로 보낸다:
 * 1 시작(카드 삽입), 21 금액 입력됨, 2 응용 선택됨, 3 GPO, 51 레코드 읽기, 5 카드 정보 확인됨,
 * 11 PIN/서명/증서 확인됨, 12 GAC1, 24 온라인 결과 입력됨, 9000 GAC2.
 * callBackLevel 이 0 이 아니면 GPO, 레코드 읽기, GAC1, GAC2 앞에서도 멈춘다 (startGPO 등으로 잇는다).
 */
public class PbocAppActivity {

    /** @brief onTransactionResult 의 결과: 승인, 거절, 온라인 요청 */
    public static final int RESULT_APPROVED = 1;
    public static final int RESULT_DECLINED = 2;
    public static final int RESULT_REQUEST_ONLINE = 3;

    /** @brief 0 이 아니면 각 단계 앞에서 클라이언트를 기다린다 */
    public static int callBackLevel = 0;
    /** @brief 커널에 알릴 카드 종류 (PosEmvCoreManager.EMV_CARD_TYPE_*) */
    public static int cardType = PosEmvCoreManager.EMV_CARD_TYPE_DEFAULT;
    /** @brief EMV 커널 */
    public static PosEmvCoreManager mPosEmv = null;

    private static PbocAppActivity instance = null;

    private final Handler handler;
    private final List<PaymentApplication> paymentApplications = new ArrayList<PaymentApplication>();
    private int iUserSel = 0;
    private Intent respData = null;

    private PbocAppActivity() {
        // A dedicated looper thread runs the kernel calls one message at a time, off the caller's
        // thread.
        HandlerThread thread = new HandlerThread("PbocAppActivity");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only msg.what is read. Any other message data is ignored.
                step(msg.what);
            }
        };
    }

    public static synchronized PbocAppActivity getInstance() {
        if (instance == null) {
            instance = new PbocAppActivity();
        }
        return instance;
    }

    /** @brief 흐름을 잇는 메시지를 받는 Handler */
    public Handler getHandler() {
        return handler;
    }

    /** @brief 클라이언트가 고른 응용의 번호 (0 부터) */
    public void setIUserSel(int sel) {
        iUserSel = sel;
    }

    /** @brief 온라인 처리 결과: "onlineResult"(int, 0 이면 호스트 응답을 받음), "respCode"(String 2 자),
     * "field55"(byte[] 응답 55 영역), "issuerAuthData"(byte[] 91), "issuerScript"(byte[] 71/72) */
    public void setRespData(Intent respData) {
        this.respData = respData;
    }

    /** @brief 카드와 단말이 함께 지원하는 응용 목록 (응용 목록을 만든 뒤) */
    public List<PaymentApplication> getPaymentApplication() {
        // A copy is returned, so callers cannot change the list selectApp reads.
        return new ArrayList<PaymentApplication>(paymentApplications);
    }

    /** @brief 오프라인 암호 PIN 을 다시 검증하기 위해 카드의 RSA PIN 키(새 난수 포함)를 읽는다; 0 이면 성공 */
    public int EmvGetEncPinRandom() {
        return emv().EmvGetIccRsaPinKey(GlobalTransData.getInstance().pinKey);
    }

    private static PosEmvCoreManager emv() {
        // This is created lazily on first use. Setting mPosEmv beforehand makes the flow use that
        // instance instead.
        if (mPosEmv == null) {
            mPosEmv = PosEmvCoreManager.getDefault();
        }
        return mPosEmv;
    }

    /** @brief 메시지 하나에 해당하는 단계를 한다 */
    private void step(int what) {
        LogUtil.si(getClass(), "EMV step " + what);
        // Any exception, such as a non-numeric amount, ends the flow as EXCEPTION_ERR. It does not
        // escape the handler thread.
        try {
            if (what == 1) {
                startFlow();
            } else if (what == 21) {
                createAppList();
            } else if (what == 2) {
                selectApp();
            } else if (what == 3) {
                gpo();
            } else if (what == 51) {
                readRecord();
            } else if (what == 5) {
                holderVerify();
            } else if (what == 11) {
                riskManagement();
            } else if (what == 12) {
                gac1();
            } else if (what == 24) {
                onlineResult();
            } else if (what == 9000) {
                gac2();
            }
        } catch (Exception e) {
            LogUtil.si(getClass(), "EMV step " + what + " exception: " + e);
            fail(PosEmvErrCode.EXCEPTION_ERR);
        }
    }

    /** @brief 카드 종류를 알리고, 금액이 없으면 금액을 묻는다 */
    private void startFlow() {
        // The card type must reach the kernel before the app list is built.
        emv().EmvSetCardType(cardType);
        String amt = GlobalTransData.getInstance().mCurrTran.getAmt();
        // A null, empty or zero amount asks the client, and the flow resumes at message 21. A
        // negative amount is treated the same.
        if (amt == null || amt.isEmpty() || Long.parseLong(amt) <= 0) {
            PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.REQUEST_AMOUNT);
            return;
        }
        createAppList();
    }

    /** @brief 거래 종류를 정하고 응용 목록을 만든다; 응용이 여럿이면 클라이언트에게 고르게 한다 */
    private void createAppList() {
        GlobalTransData app = GlobalTransData.getInstance();
        // The transaction type must be set before EmvCreateAppList.
        emv().EmvSetTermTransType(emvTransType(app));
        int ret = emv().EmvCreateAppList(0);
        if (ret != 0) {
            fail(ret);
            return;
        }
        // The list is cleared first so a failed or repeated build cannot keep an earlier card's
        // apps.
        paymentApplications.clear();
        int num = emv().EmvGetAppListNum();
        PosEmvAppList[] ready = emv().EmvGetReadyAppList();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < num; i++) {
            String name = emv().EmvGetAppName(i);
            String aid = "";
            int priority = 0;
            // The ready list may be null or shorter than num. Those rows get an empty AID and
            // priority 0.
            if (ready != null && i < ready.length) {
                aid = BCDHelper.bcdToString(ready[i].AID, 0, ready[i].AidLen);
                priority = ready[i].Priority;
            }
            // The entry takes index i + 1, but EmvSelectApp and iUserSel use i.
            paymentApplications.add(new PaymentApplication(i + 1, aid, name, priority));
            names.add(name);
        }
        if (num <= 0) {
            fail(PosEmvErrCode.EMV_NO_APP);
        } else if (num > 1) {
            // With several apps the flow stops here and resumes at message 2 after setIUserSel.
            PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.SELECT_APPLICATION, null, names);
        } else {
            // A single app is chosen without asking.
            iUserSel = 0;
            selectApp();
        }
    }

    /** @brief 고른 응용을 선택하고 금액을 넣는다 */
    private void selectApp() {
        int ret = emv().EmvSelectApp(iUserSel, 0);
        if (ret != 0) {
            fail(ret);
            return;
        }
        // The name notice is skipped if iUserSel is beyond the list.
        if (iUserSel < paymentApplications.size()) {
            PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.FIND_SELECT_AID, null,
                    paymentApplications.get(iUserSel).getAppName());
        }
        GlobalTransData app = GlobalTransData.getInstance();
        String other = app.mCurrTran.getOtherAmt();
        // Amounts are passed as strings. A missing other amount goes as "0".
        emv().EmvInputAmt(app.mCurrTran.getAmt(), other == null ? "0" : other);
        pauseOr(PbocCallbackHandler.CONTACT_BEFORE_GPO, 3);
    }

    /** @brief 응용 처리 시작 (GET PROCESSING OPTIONS) */
    private void gpo() {
        int ret = emv().EmvTransProc();
        if (ret != 0) {
            fail(ret);
            return;
        }
        pauseOr(PbocCallbackHandler.CONTACT_BEFORE_READ_RECORD, 51);
    }

    /** @brief 응용 레코드를 읽고 카드 정보를 알린다 (confirmCardInfo 로 잇는다) */
    private void readRecord() {
        int ret = emv().EmvReadRecordData();
        if (ret != 0) {
            fail(ret);
            return;
        }
        OutputCardInfoData info = new OutputCardInfoData(new Intent());
        String pan = tlvString(0x5A);
        if (pan != null) {
            // Tag 5A is BCD padded with F nibbles. For example, "6212345678901234567F" becomes
            // "6212345678901234567".
            pan = pan.replaceAll("[Ff]", "");
            GlobalTransData.getInstance().mCurrTran.setCardNumber(pan);
        }
        // pan is null when tag 5A is absent, and the card number is then left unchanged.
        info.setPAN(pan);
        info.setTrack2(tlvString(0x57));
        info.setCardSN(tlvString(0x5F34));
        info.setExpiredDate(tlvString(0x5F24));
        PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.CONFIRM_CARD_INFO, info.getIntent());
    }

    /**
     * @brief 오프라인 데이터 인증, 처리 제한, 카드 소지자 검증. 커널이 정한 검증 방법(9F34)이
     * PIN, 서명, 증서이면 클라이언트에게 알리고 멈춘다 (comfirmPinpad / comfirmSinature / confirmCerInfo 가 잇는다)
     */
    private void holderVerify() {
        // Each stage runs only if the one before returned 0. The first nonzero result is reported.
        int ret = emv().EmvCardAuth();
        if (ret == 0) {
            ret = emv().EmvProcRestric();
        }
        if (ret == 0) {
            ret = emv().EmvDoHolderVerify();
        }
        if (ret != 0) {
            fail(ret);
            return;
        }
        byte[] cvmResult = emv().EmvGetTlvData(0x9F34);
        // The code is the low six bits of the first byte of tag 9F34. A missing tag gives 0x3F,
        // which goes to the else branch.
        int cvm = cvmResult == null || cvmResult.length == 0 ? 0x3F : cvmResult[0] & 0x3F;
        GlobalTransData app = GlobalTransData.getInstance();
        // Code 0x02 sets PIN type 2 and prompts with 2. Codes 0x01 and 0x03 set type 0, and 0x04
        // and 0x05 set type 1; both prompt with 1.
        if (cvm == 0x02) {
            app.setPinVerifyType(2);
            PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.REQUEST_INPUT_PIN, 2, null);
        } else if (cvm == 0x01 || cvm == 0x03) {
            app.setPinVerifyType(0);
            PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.REQUEST_INPUT_PIN, 1, null);
        } else if (cvm == 0x04 || cvm == 0x05) {
            app.setPinVerifyType(1);
            // The card's PIN key must be read before the prompt. A failure here ends the flow.
            ret = EmvGetEncPinRandom();
            if (ret != 0) {
                fail(ret);
                return;
            }
            PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.REQUEST_INPUT_PIN, 1, null);
        } else if (cvm == 0x1E) {
            PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.REQUEST_SIGNATURE);
        } else if (cvm == 0x20) {
            Intent cert = new Intent();
            // The type is read as a BCD string and the number as trimmed text.
            cert.putExtra("certType", tlvString(0x9F62));
            cert.putExtra("certNo", tlvText(0x9F61));
            PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.CONFIRM_CERT_INFO, cert);
        } else {
            // Other codes need no client input, so the flow goes straight on to risk management.
            riskManagement();
        }
    }

    /** @brief 단말 위험 관리 */
    private void riskManagement() {
        emv().EmvRiskManagement();
        pauseOr(PbocCallbackHandler.CONTACT_BEFORE_GAC1, 12);
    }

    /** @brief 단말 행위 분석과 첫 GENERATE AC: 오프라인 승인/거절, 또는 온라인 요청 */
    private void gac1() {
        // The force-online flag must be set before EmvTermActAnalyse reads it.
        emv().EmvSetForceOnline(GlobalTransData.getInstance().mCurrTran.isbForceOnline() ? 1 : 0);
        int ret = emv().EmvTermActAnalyse();
        if (ret == PosEmvErrCode.EMV_OK) {
            result(RESULT_APPROVED);
        } else if (ret == PosEmvErrCode.EMV_DENIAL) {
            result(RESULT_DECLINED);
        } else if (ret == PosEmvErrCode.EMV_NEED_ONLINE || ret == PosEmvErrCode.EMV_NEED_ONLINE_EC) {
            result(RESULT_REQUEST_ONLINE);
        } else {
            fail(ret);
        }
    }

    /** @brief 온라인 결과가 들어왔다: 두 번째 GENERATE AC 로 (callBackLevel 이면 startGAC2 를 기다린다) */
    private void onlineResult() {
        // Message 24 only advances the flow. The host data set by setRespData is read in gac2.
        pauseOr(PbocCallbackHandler.CONTACT_BEFORE_GAC2, 9000);
    }

    /** @brief 호스트 응답(응답 코드, 발급사 인증 데이터, 스크립트)을 커널에 넘기고 두 번째 GENERATE AC */
    private void gac2() {
        // Missing response data acts as an empty Intent. onlineResult then defaults to 1, meaning
        // no host response.
        Intent resp = respData == null ? new Intent() : respData;
        String respCode = resp.getStringExtra("respCode");
        // The text uses the platform default charset. "00" gives 2 bytes, and null gives 0.
        byte[] code = (respCode == null ? "" : respCode).getBytes();
        byte[] field55 = bytesOrEmpty(resp.getByteArrayExtra("field55"));
        byte[] issuerAuth = bytesOrEmpty(resp.getByteArrayExtra("issuerAuthData"));
        byte[] script = bytesOrEmpty(resp.getByteArrayExtra("issuerScript"));
        // Each length equals its array length. Absent arrays pass as empty with length 0.
        int ret = emv().EmvOnlineTrans(resp.getIntExtra("onlineResult", 1), code, field55, field55.length,
                issuerAuth, issuerAuth.length, script, script.length);
        if (ret == PosEmvErrCode.EMV_OK) {
            result(RESULT_APPROVED);
        } else if (ret == PosEmvErrCode.EMV_DENIAL || ret == PosEmvErrCode.EMV_RETURN_DENIAL) {
            // EMV_RETURN_DENIAL is also reported as declined, not as an error.
            result(RESULT_DECLINED);
        } else {
            fail(ret);
        }
    }

    /** @brief callBackLevel 이면 단계 앞 콜백을 알리고 멈추고, 아니면 곧 다음 단계로 */
    private void pauseOr(int callback, int next) {
        // With callBackLevel 0, the next step runs inside the same message. So selectApp through
        // gac1 can finish in one message unless a client prompt stops it.
        if (callBackLevel != 0) {
            PbocCallbackHandler.getInstence().notifyResult(callback);
        } else {
            step(next);
        }
    }

    /** @brief EMV 거래 종류: 충전(지정/비지정 계좌), 조회, 예약 승인, 그 밖은 상품 구매 */
    private static int emvTransType(GlobalTransData app) {
        int type = app.mCurrTran.getType();
        // The load flags are checked before the transaction type, so they take priority over it.
        if (app.ifEMV_LOAD_SPEC) {
            return PosEmvCoreManager.EMV_LOAD_SPEC;
        } else if (app.ifEMV_LOAD_UNSPEC) {
            return PosEmvCoreManager.EMV_LOAD_UNSPEC;
        } else if (type == TransactionType.ONLINE_INQUIRY || type == TransactionType.OFFLINE_INQUIRY) {
            return PosEmvCoreManager.EMV_INQUIRY;
        } else if (type == TransactionType.ONLINE_CREDIT_FOR_LOAD) {
            return PosEmvCoreManager.EMV_LOAD;
        } else if (type == TransactionType.PRE_AUTH) {
            return PosEmvCoreManager.EMV_PREAUTH;
        }
        return PosEmvCoreManager.EMV_GOODS;
    }

    private static String tlvString(int tag) {
        byte[] value = emv().EmvGetTlvData(tag);
        // This gives a digit string from BCD, or null when the tag is absent.
        return value == null ? null : BCDHelper.bcdToString(value, 0, value.length);
    }

    private static String tlvText(int tag) {
        byte[] value = emv().EmvGetTlvData(tag);
        // The bytes are decoded in the default charset. trim removes leading and trailing
        // characters up to space, including padding.
        return value == null ? null : new String(value).trim();
    }

    private static byte[] bytesOrEmpty(byte[] data) {
        return data == null ? new byte[0] : data;
    }

    private static void result(int result) {
        // The result code goes as the int argument, with an empty Intent.
        PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.TRANSACTION_RESULT, result, new Intent());
    }

    /** @brief 흐름을 끝내고 onError 로 알린다 (state "PBOC", code 와 err_code 에 커널의 결과) */
    private static void fail(int ret) {
        LogUtil.si(PbocAppActivity.class, "EMV flow failed: " + ret);
        Intent error = new Intent();
        error.putExtra("state", "PBOC");
        // The same kernel code is put under both keys.
        error.putExtra("code", ret);
        error.putExtra("err_code", ret);
        PbocCallbackHandler.getInstence().notifyResult(PbocCallbackHandler.ERROR, error);
    }
}
