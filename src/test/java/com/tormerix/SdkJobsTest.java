/*
 * Runs each SDK job (printing, PIN pad, cards, EMV, scanning, LED/beeper/GPS/device info,
 * ISO-8583) the way a POS app would, and checks the results against values the test works out
 * itself with DES, SM4 and SHA-1. recorder builds a dynamic proxy for a callback interface that
 * appends each call as (method name, arguments...) to the shared calls list. await then polls that
 * list, idling the main looper between tries, and removes and returns the oldest matching call.
 * endProcess clears the ServiceManager singleton, restores paper and pulls the card, so every test
 * starts from a fresh SDK.
 */
package com.tormerix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.bw.jni.LoadParam;
import com.bw.jni.PiccParam;
import com.imagealgorithmlab.barcode.DecodeEngine;
import com.pos.sdk.cardreader.PosCardReaderManager;
import com.pos.sdk.emvcore.PosEmvErrCode;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.utils.PosByteArray;
import com.pos.service.AccessoryService;
import com.pos.service.CardReaderService;
import com.pos.service.PosTerminal;
import com.pos.service.SecurityService;
import com.pos.service.ShadowPosServiceManager;
import com.tormerix.aidl.OnBarcodeCallBack;
import com.tormerix.aidl.OnCheckCardListener;
import com.tormerix.aidl.OnGpsCallBack;
import com.tormerix.aidl.OnPBOCListener;
import com.tormerix.aidl.OnPinInputListener;
import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.base.application.BaseApplication;
import com.tormerix.define.ApduResult;
import com.tormerix.define.GpsSource;
import com.tormerix.define.InputPBOCInitData;
import com.tormerix.define.OutputCardInfoData;
import com.tormerix.define.OutputMagCardInfo;
import com.tormerix.define.OutputRFCardPassInfo;
import com.tormerix.define.TransactionType;
import com.tormerix.models.BitmapPrintLine;
import com.tormerix.models.TextPrintLine;
import com.tormerix.packet8583.factory.Iso8583Manager;
import com.tormerix.packet8583.factory.IsoMsgFactory;
import com.tormerix.packet8583.model.IsoField;
import com.tormerix.packet8583.model.IsoPackage;
import com.tormerix.pboc.PbocAppActivity;
import com.tormerix.pboc.comService;
import com.tormerix.services.CardReader;
import com.tormerix.services.PBOCBinder;
import com.tormerix.services.PinpadBinder;
import com.tormerix.services.PrinterBinder;
import com.tormerix.services.ScanBinder;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.DES;
import com.tormerix.utils.EncodeUtil;
import com.tormerix.utils.LoadParamManage;
import com.tormerix.utils.SMS4;
import com.tormerix.zbar.ZbarScanActivity;
import com.tormerix.zxing.MipcaActivityCapture;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @brief SDK 의 일(인쇄, PIN 패드, 카드, EMV, 스캔, ISO-8583, LED/부저/GPS/기기 정보)을 POS 앱처럼 돌린다:
 * Robolectric 이 BaseApplication 을 시작해 ServiceManager.init 이 단말 대역(stubs) 위에서 돌고, 일은
 * ServiceManager 의 getter 로 받는다. 일마다 한 번, 그리고 코드가 잡는 실수로 한 번.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = ShadowPosServiceManager.class)
public class SdkJobsTest {

    /**
     * Double-length keys written as 32 hex digits: TLK protects the main key, TMK wraps the work
     * keys, and TPK is the work-key value. ZERO is the 8-byte block whose 3DES encryption gives a
     * key's check value.
     */
    private static final String TLK = "22222222222222223333333333333333";
    private static final String TMK = "0123456789ABCDEFFEDCBA9876543210";
    private static final String ZERO = "0000000000000000";
    private static final String TPK = "11111111111111112222222222222222";
    /**
     * Callbacks can arrive on SDK worker threads while await is iterating. A copy-on-write list
     * lets await remove a call during its for-each loop without a ConcurrentModificationException.
     */
    private final List<Object[]> calls = new CopyOnWriteArrayList<Object[]>();

    /** @brief 다음 테스트는 새 프로세스처럼 SDK 를 처음부터 시작한다 (새 Application 의 onCreate) */
    @After
    public void endProcess() {
        // Setting the static singleton field to null means later getInstence calls no longer
        // return the previous test's ServiceManager with its loaded keys and listeners.
        ReflectionHelpers.setStaticField(ServiceManager.class, "instence", null);
        // Paper and the inserted card belong to static terminal state, not to the SDK instance, so
        // a no-paper or card-present test would otherwise leak into the next test.
        PosPrinter.setHavePaper(true);
        ((CardReaderService) PosTerminal.getService("com.pos.service.cardreader")).removeCard();
    }

    private static ServiceManager sdk() {
        // Looked up on each call rather than cached, so that after endProcess it returns the
        // instance set up for the current Application.
        return ServiceManager.getInstence();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** @brief 콜백 인터페이스의 호출을 (메서드 이름, 인자...) 로 적는 리스너 */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Equals is answered by identity and hashCode by the identity hash, so any SDK code that
        // stores or compares the listener gets working answers. These calls are also kept out of
        // the recorded log.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            }
            // Element 0 is the method name and the arguments follow it, so await(...)[1] is the
            // first argument. A method with no arguments is recorded as a one-element array.
            Object[] call = new Object[(args == null ? 0 : args.length) + 1];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            calls.add(call);
            // Each recorded callback returns null, which fits the void listener methods these
            // interfaces declare.
            return null;
        });
    }

    /** @brief name 호출을 (다른 스레드에서 오는 것도) 기다려 그 인자를 준다 */
    private Object[] await(String name) throws InterruptedException {
        // At most 1000 rounds with a 10 ms sleep each, so roughly ten seconds of wall time before
        // giving up.
        for (int i = 0; i < 1000; i++) {
            // Runs tasks posted to the main looper, so that callbacks delivered through a Handler
            // reach the list. Callbacks from other threads are picked up in a later round.
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    // Taking the call out of the list lets a second await for the same name, such
                    // as a second onFinish, wait for the next occurrence instead of matching the
                    // old one.
                    calls.remove(call);
                    return call;
                }
            }
            Thread.sleep(10);
        }
        // Reports how many unmatched calls are left, which shows whether the callback never came
        // or a different one did.
        throw new AssertionError("no " + name + " in " + calls.size() + " calls");
    }

    // ---- 인쇄 ----

    @Test
    public void printerPrintsLinesAndBitmapsTheJsonAndTheRawPath() throws Exception {
        // Lines accumulate in the binder until beginPrint. Each later job calls cleanCache first
        // so earlier lines are not printed again.
        PrinterBinder printer = sdk().getPrinter();
        printer.addPrintLine(new TextPrintLine("TOTAL 1.00"));
        printer.addPrintLine(new BitmapPrintLine(Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888), 1));
        printer.beginPrint(recorder(OnPrinterListener.class));
        await("onStart");
        await("onFinish");
        // The 80-pixel-high bitmap plus a text line must give more than 80 pixels in total.
        assertTrue(printer.getPrintPixelHeight() > 80);

        // The JSON layout path, with null for the second argument, reports on its own listener.
        printer.print("{\"spos\":[{\"content\":\"HELLO\",\"size\":\"24\",\"position\":\"center\"}]}", null,
                recorder(OnPrinterListener.class));
        await("onFinish");

        // Per the comments below, type 1 selects the raw path and type 2 the default one. The
        // setting persists across jobs until it is changed.
        printer.setPrintTypesettingType(1);
        printer.cleanCache();
        printer.addPrintLine(new TextPrintLine("RAW LINE"));
        printer.beginPrint(recorder(OnPrinterListener.class));
        await("onFinish");
        // an empty job on the raw path finishes too
        printer.cleanCache();
        printer.beginPrint(recorder(OnPrinterListener.class));
        await("onFinish");

        // no paper: the raw path and the default one both report it
        PosPrinter.setHavePaper(false);
        // With paper off, queryIfHavePaper is false, and both typesetting paths must end in
        // onError with PRINTER_ERROR_NO_PAPER rather than onFinish.
        assertFalse(printer.queryIfHavePaper());
        printer.cleanCache();
        printer.addPrintLine(new TextPrintLine("RAW LINE"));
        printer.beginPrint(recorder(OnPrinterListener.class));
        assertEquals(PrinterBinder.PRINTER_ERROR_NO_PAPER, await("onError")[1]);
        printer.setPrintTypesettingType(2);
        printer.cleanCache();
        printer.addPrintLine(new TextPrintLine("TOTAL 1.00"));
        printer.beginPrint(recorder(OnPrinterListener.class));
        assertEquals(PrinterBinder.PRINTER_ERROR_NO_PAPER, await("onError")[1]);
    }

    // ---- PIN 패드 ----

    @Test
    public void pinpadLoadsKeysByAreaGivesKcvsPinBlocksCryptoAndMac() throws Exception {
        PinpadBinder pinpad = sdk().getPinpad();
        // The protect key is loaded into area 1 in clear. The main key loaded next must arrive
        // enciphered under it.
        assertTrue(pinpad.loadProtectKeyByArea(1, TLK));
        // The protect key's check value is the zero block encrypted with 3DES-ECB under the whole
        // 16-byte TLK. Mode 0 is encrypt, and mode 1 decrypts further down.
        assertEquals(DES.DES_3_ECB(ZERO, TLK, 0), pinpad.calcKcvForProtectKeyByArea(1));
        String tmkUnderTlk = DES.DES_3_ECB(TMK, TLK, 0);
        // The check value passed in is only the first 8 hex digits (4 bytes) of the TMK's
        // zero-block encryption.
        assertTrue(pinpad.loadMainKeyWithKcvByArea(1, 1, tmkUnderTlk, DES.DES_3_ECB(ZERO, TMK, 0).substring(0, 8)));
        // a main key whose KCV does not match is refused
        assertFalse(pinpad.loadMainKeyWithKcvByArea(1, 2, tmkUnderTlk, "00000000"));
        // The same TPK ciphertext under TMK is loaded as PIN, MAC and TD key at index 1, so all
        // three work keys hold the TPK value.
        String tpkUnderTmk = DES.DES_3_ECB(TPK, TMK, 0);
        String tpkKcv = DES.DES_3_ECB(ZERO, TPK, 0);
        assertTrue(pinpad.loadPinKeyByArea(1, 1, tpkUnderTmk, tpkKcv.substring(0, 8)));
        // A null KCV is accepted, and the key is loaded without a check.
        assertTrue(pinpad.loadMacKeyByArea(1, 1, tpkUnderTmk, null));
        assertTrue(pinpad.loadTDKeyByArea(1, 1, tpkUnderTmk, null));
        assertTrue(pinpad.calcKcvForMainKeyByArea(1, 1).startsWith("08D7B4FB"));
        // The work-key check value comes back as all 16 hex digits, while the loader takes only
        // the first 8.
        assertEquals(tpkKcv, pinpad.calcKcvForWorkKeyByArea(1, 1, 1));
        // a work key whose KCV does not match is refused
        assertFalse(pinpad.loadPinKeyByArea(1, 2, tpkUnderTmk, "00000000"));

        String data = "0102030405060708";
        String enciphered = pinpad.encryptDataByArea(1, 1, 2, data);
        // The result equals 3DES-ECB of the data under TPK, the value loaded into the work keys,
        // and decryptDataByArea reverses it.
        assertEquals(DES.DES_3_ECB(data, TPK, 0), enciphered);
        assertEquals(data, pinpad.decryptDataByArea(1, 1, 2, enciphered));
        // X9.19 MAC with the TAK: single DES CBC with its left half, the last block with the whole key
        String left = TPK.substring(0, 16) + TPK.substring(0, 16);
        // Worked through: the 10 data bytes are zero-padded to two blocks. Block 1 is enciphered
        // under the left half, and the result is XORed with block 2 (3930 followed by zeros). That
        // final block is enciphered under the full TPK.
        String chain = DES.DES_3_ECB("3132333435363738", left, 0);
        assertEquals(DES.DES_3_ECB(xorHex(chain, "3930000000000000"), TPK, 0),
                pinpad.calcMACByArea(1, 1, "31323334353637383930", 2));

        pinpad.setOnPinInputListener(recorder(OnPinInputListener.class));
        // Arguments: area 1, index 1, a 30 s timeout, the PAN, and {4, 6} as the accepted PIN
        // lengths, as the format-0 check below bears out for 4.
        pinpad.inputOnlinePinByArea(1, 1, 30, "6225880012345678", new byte[] {4, 6});
        // The test expects onPinpadShow's first argument to be 12 bytes long.
        assertEquals(12, ((byte[]) await("onPinpadShow")[1]).length);
        ((SecurityService) PosTerminal.getService("com.pos.service.security")).enterPin("1234");
        await("onInput");
        // The PIN block arrives as ASCII hex bytes, so it is turned into a String before being
        // decrypted with mode 1.
        String pinBlock = new String((byte[]) await("onConfirm")[1]);
        String clear = DES.DES_3_ECB(pinBlock, TPK, 1);
        // ISO 9564 format 0: 04 1234 FF... XOR 0000 + the 12 PAN digits before the check digit
        assertEquals("041234FFFFFFFFFF", xorHex(clear, "0000588001234567"));

        // nobody types: the keypad times out
        pinpad.inputOnlinePinByArea(1, 1, 30, "6225880012345678", new byte[] {4, 6});
        await("onPinpadShow");
        // Advancing the main-looper clock 31 s, past the 30 s timeout passed above, fires the
        // timeout without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(0xFFFF, await("onError")[1]);

        // RSA keys kept by index: encrypt/decrypt and SHA256withRSA signatures
        pinpad.GenerateRsaKeyPair(1);
        // The key pair is kept at index 1, and the encrypt, decrypt, sign and verify calls all
        // refer to it by that index.
        byte[] secret = pinpad.encrypByRsaPub(1, "PIN KEY".getBytes());
        assertEquals("PIN KEY", new String(pinpad.decryptByRsaPri(1, secret)));
        byte[] signature = pinpad.signBySha256WithRsa(1, "0200 000100");
        assertTrue(pinpad.verifySignBySha256WithRsa(1, signature, "0200 000100"));
        // A signature made over one text must not verify against a text that differs only in its
        // digits.
        assertFalse(pinpad.verifySignBySha256WithRsa(1, signature, "0200 000900"));

        // DUKPT: the initial key from the BDK (the ANSI X9.24 test keys), the KSN counted up, a MAC with the key of
        // KSN ...E00001 (042666B49184CFA368DE9628D0397BC9) in its MAC variant
        assertTrue(pinpad.loadDukptTIKByBDK(1, TMK, "FFFF9876543210E00000"));
        assertEquals(0, pinpad.IncreaseKsn(1));
        PosByteArray ksn = new PosByteArray();
        assertEquals(0, pinpad.getKsnForNextTime(1, ksn));
        // The initial counter E00000 becomes E00001 after one IncreaseKsn.
        assertEquals("FFFF9876543210E00001", hex(ksn.buffer));
        PosByteArray dukptMac = new PosByteArray();
        assertEquals(0, pinpad.calMacForDukpt(1, 0, hexBytes("3132333435363738"), dukptMac, ksn));
        // The expected key is the session key with its 7th and 15th bytes XORed with FF: CF
        // becomes 30 and 7B becomes 84. One 8-byte block gives a MAC of one 3DES-ECB encryption.
        assertEquals(DES.DES_3_ECB("3132333435363738", "042519B071B6CEF78CFFC0A1672B98BE", 0), hex(dukptMac.buffer));
        try {
            // A BDK of only 4 hex digits must throw rather than return false.
            pinpad.loadDukptTIKByBDK(1, "0123", "FFFF9876543210E00000");
            fail("a BDK of 2 bytes loaded");
        } catch (Exception expected) {
        }

        // a main key index with nothing loaded
        try {
            // Index 9 in area 1 was never loaded, and the call throws instead of encrypting.
            pinpad.encryptDataByArea(1, 9, 1, data);
            fail("encrypted with a key never loaded");
        } catch (Exception expected) {
        }
    }

    @Test
    public void pinpadLoadsSm4KeysAndEncrypts() throws Exception {
        // Area 2 keeps the SM4 keys apart from the DES keys loaded in area 1 by the other test.
        PinpadBinder pinpad = sdk().getPinpad();
        byte[] tmk = hexBytes(TMK);
        assertTrue(pinpad.loadProtectKeySM4ByArea(2, TLK));
        // The TMK is wrapped with Bouncy Castle's SM4 under the TLK bytes, independently of the
        // SDK's own SMS4 code.
        assertTrue(pinpad.loadMainKeyWithKcvSM4ByArea(2, 1, hex(sm4(hexBytes(TLK), tmk)), null));
        byte[] tpk = hexBytes(TPK);
        assertTrue(pinpad.loadPinKeySM4ByArea(2, 1, hex(sm4(tmk, tpk)), null));
        String data = "000102030405060708090A0B0C0D0E0F";
        String enciphered = pinpad.encryptDataSM4ByArea(2, 1, 1, data);
        // The result must decrypt under the clear TPK with SMS4 back to the 16-byte input.
        assertEquals(data, hex(SMS4.decodeSMS4(hexBytes(enciphered), tpk)));
        pinpad.setOnPinInputListener(recorder(OnPinInputListener.class));
        pinpad.inputOnlinePinSM4ByArea(2, 1, "6225880012345678", new byte[] {4, 6});
        await("onPinpadShow");
        ((SecurityService) PosTerminal.getService("com.pos.service.security")).enterPin("1234");
        String clear = hex(SMS4.decodeSMS4(hexBytes(new String((byte[]) await("onConfirm")[1])), tpk));
        // The decrypted SM4 block is 16 bytes, and only its first 8 (16 hex digits) are compared
        // with the format-0 PIN block.
        assertEquals("041234FFFFFFFFFF", xorHex(clear.substring(0, 16), "0000588001234567"));
        // an SM4 key must be 32 hex digits
        try {
            pinpad.loadMainKeySM4ByArea(2, 1, "0123");
            fail("short SM4 key loaded");
        } catch (Exception expected) {
        }
    }

    // ---- 카드 ----

    @Test
    public void checkCardsFindsMagstripeContactContactlessAndM1() throws Exception {
        CardReaderService readers = (CardReaderService) PosTerminal.getService("com.pos.service.cardreader");
        PBOCBinder pboc = sdk().getPboc();

        // Track 2 data: PAN, '=', expiry YYMM 2512, then service code 101.
        readers.insertMagCard(null, "6225880012345678=25121010000000000", null);
        pboc.checkCards(true, true, true, true, 5, recorder(OnCheckCardListener.class));
        Object[] found = await("onFindingCard");
        // The found-card codes seen here are 258 for the magstripe card, then 259 for ICC, 260 for
        // PICC and 261 for M1, each set up just before.
        assertEquals(258, found[1]);
        Intent mag = (Intent) found[2];
        assertEquals("6225880012345678", mag.getStringExtra(OutputMagCardInfo.PAN));
        // The masked PAN keeps the first 6 and last 4 digits and stars the 6 in between.
        assertEquals("622588******5678", mag.getStringExtra(OutputMagCardInfo.MASKED_PAN));
        assertEquals("2512", mag.getStringExtra(OutputMagCardInfo.EXPIRED_DATE));
        assertEquals("101", mag.getStringExtra(OutputMagCardInfo.SERVICE_CODE));

        Map<Integer, byte[]> card = new HashMap<Integer, byte[]>();
        card.put(0x4F, hexBytes("A000000333010101"));
        card.put(0x9F79, hexBytes("000000010000"));
        // The map gives the card's tag values: 4F is the AID and 9F79 a value the getters below
        // read back.
        readers.insertCard(PosCardReaderManager.CARDREADER_TYPE_ICC, null, card);
        pboc.checkCards(true, true, true, true, 5, recorder(OnCheckCardListener.class));
        assertEquals(259, await("onFindingCard")[1]);
        CardReader reader = new CardReader();
        // A SELECT by AID (00 A4 04 00, length 08, the AID). The response asserted is the 6F
        // template holding tag 84 with the same AID.
        ApduResult select = reader.transmitApduToIcc(hexBytes("00A4040008A000000333010101"));
        // Only the first len bytes of the response buffer are compared.
        assertEquals("6F0A8408A000000333010101", hex(Arrays.copyOf(select.getRep().buffer, select.getRep().len)));
        assertArrayEquals(hexBytes("000000010000"), reader.EmvGetDataIcc(0x9F79));
        assertArrayEquals(hexBytes("000000010000"), new comService().EmvGetData(0x9F79));
        // A tag absent from the card map yields null.
        assertNull(reader.EmvGetDataIcc(0x9F13));

        readers.insertCard(PosCardReaderManager.CARDREADER_TYPE_PICC, null, card);
        // Only the third flag is set, and a PICC card is found with code 260.
        pboc.checkCards(false, false, true, false, 5, recorder(OnCheckCardListener.class));
        assertEquals(260, await("onFindingCard")[1]);
        assertArrayEquals(hexBytes("000000010000"), new CardReader().EmvGetDataPicc(0x9F79));

        readers.insertCard(PosCardReaderManager.CARDREADER_TYPE_MIFARE, hexBytes("A1B2C3D4"), card);
        pboc.checkCards(false, false, false, true, 5, recorder(OnCheckCardListener.class));
        found = await("onFindingCard");
        assertEquals(261, found[1]);
        assertArrayEquals(hexBytes("A1B2C3D4"), ((Intent) found[2]).getByteArrayExtra(OutputRFCardPassInfo.SERIALNO));

        // no card comes before the timeout
        readers.removeCard();
        // A 1 s timeout with no card reports onError whose Intent carries -8 under "code".
        pboc.checkCards(true, true, false, false, 1, recorder(OnCheckCardListener.class));
        assertEquals(-8, ((Intent) await("onError")[1]).getIntExtra("code", 0));
    }

    // ---- EMV/PBOC ----

    @Test
    public void emvContactTransactionWithTheLoadedAidAndCapk() throws Exception {
        PBOCBinder pboc = sdk().getPboc();
        // the AID with a floor limit of 100.00 (0x2710), and the CAPK the card names (RID A000000333, index 08)
        assertTrue(pboc.updateAID(1, "9F0607A00000033301019F1B0400002710"));
        StringBuilder modulus = new StringBuilder();
        // 64 bytes of modulus, matching the DF02 length 0x40 in the CAPK below.
        for (int i = 0; i < 64; i++) {
            modulus.append("B1");
        }
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        // The checksum is SHA-1 over RID, index, modulus and exponent.
        sha1.update(hexBytes("A00000033308" + modulus + "03"));
        // CAPK TLV: 9F06 RID, 9F22 index 08, DF02 the 64-byte modulus, DF04 exponent 03, and DF03
        // length 0x14, which takes the 20-byte checksum appended after it.
        String capk = "9F0605A0000003339F220108DF060101DF070101DF0240" + modulus + "DF040103DF0314";
        // a CAPK whose checksum does not match is refused
        assertFalse(pboc.updateRID(1, capk + "0000000000000000000000000000000000000000"));
        assertTrue(pboc.updateRID(1, capk + hex(sha1.digest())));
        // a truncated SM CAPK is refused
        assertEquals(-1, LoadParamManage.getInstance().LoadSm4CAPKParam(new byte[] {(byte) 0x9F}, 1));
        // the Mastercard contactless kernel's relay resistance (RRP) is turned on, then off again
        Bundle rrp = new Bundle();
        rrp.putBoolean(PiccParam.FLAG_RRP, true);
        // RRP is switched on and then off. The parameter TLV rebuilt afterwards is checked to
        // contain that byte sequence.
        PiccParam.getInstance().UpdateCvmCvp_Mastrt(rrp);
        rrp.putBoolean(PiccParam.FLAG_RRP, false);
        PiccParam.getInstance().UpdateCvmCvp_Mastrt(rrp);
        assertTrue(hex(LoadParam.getInstance().getMastrtParameter().build()).contains("9F070120"));

        Map<Integer, byte[]> card = new HashMap<Integer, byte[]>();
        card.put(0x4F, hexBytes("A000000333010101"));
        card.put(0x50, "PBOC DEBIT".getBytes());
        card.put(0x5A, hexBytes("6225880012345678"));
        card.put(0x5F24, hexBytes("251231"));
        // Tag 8F names CA key index 08, which is the CAPK loaded above.
        card.put(0x8F, new byte[] {0x08});
        ((CardReaderService) PosTerminal.getService("com.pos.service.cardreader"))
                .insertCard(PosCardReaderManager.CARDREADER_TYPE_ICC, null, card);
        // putExtra returns the same Intent, so each later AMOUNT put on init changes init itself.
        // The final startTransfer reuses the amount of 100 set for startEmvProcess.
        Intent init = new Intent().putExtra(InputPBOCInitData.USE_ICC, true).putExtra(InputPBOCInitData.TIMEOUT, 5);
        pboc.startTransfer(TransactionType.ONLINE_PAY, init.putExtra(InputPBOCInitData.AMOUNT, 100L),
                recorder(OnPBOCListener.class));
        assertEquals(259, await("onFindingCard")[1]);
        await("onStartPBOC");
        assertEquals("PBOC DEBIT", await("onFindSelectAid")[1]);
        assertEquals("6225880012345678", ((Intent) await("onConfirmCardInfo")[1]).getStringExtra(OutputCardInfoData.PAN));
        pboc.confirmCardInfo();
        // An amount of 100 is below the floor limit and is approved without going online.
        assertEquals(PbocAppActivity.RESULT_APPROVED, await("onTransactionResult")[1]);

        // the same card and amount with force online asked go online, "merchant forced online" in the TVR
        Intent forced = new Intent(init).putExtra(InputPBOCInitData.IS_FORCE_ONLINE, true);
        pboc.startTransfer(TransactionType.ONLINE_PAY, forced, recorder(OnPBOCListener.class));
        await("onConfirmCardInfo");
        pboc.confirmCardInfo();
        assertEquals(PbocAppActivity.RESULT_REQUEST_ONLINE, await("onTransactionResult")[1]);
        // The fourth byte of the returned TVR must carry bit 0x08.
        assertEquals(0x08, pboc.getEmvTlvData(0x95)[3]);
        // An onlineResult of 0 with response code 00 completes the pending online transaction as
        // approved.
        pboc.inputOnlineProcessResult(new Intent().putExtra("onlineResult", 0).putExtra("respCode", "00"));
        assertEquals(PbocAppActivity.RESULT_APPROVED, await("onTransactionResult")[1]);

        // above the floor limit the card goes online, and the host's "00" approves it
        pboc.startTransfer(TransactionType.ONLINE_PAY, init.putExtra(InputPBOCInitData.AMOUNT, 20000L),
                recorder(OnPBOCListener.class));
        await("onConfirmCardInfo");
        pboc.confirmCardInfo();
        assertEquals(PbocAppActivity.RESULT_REQUEST_ONLINE, await("onTransactionResult")[1]);
        pboc.inputOnlineProcessResult(new Intent().putExtra("onlineResult", 0).putExtra("respCode", "00"));
        assertEquals(PbocAppActivity.RESULT_APPROVED, await("onTransactionResult")[1]);

        // the two-step flow: checkCards finds the card, startEmvProcess runs the transaction
        pboc.checkCards(false, true, false, false, 5, recorder(OnCheckCardListener.class));
        assertEquals(259, await("onFindingCard")[1]);
        pboc.startEmvProcess(TransactionType.ONLINE_PAY, init.putExtra(InputPBOCInitData.AMOUNT, 100L),
                recorder(OnPBOCListener.class));
        await("onConfirmCardInfo");
        pboc.confirmCardInfo();
        assertEquals(PbocAppActivity.RESULT_APPROVED, await("onTransactionResult")[1]);

        // a card whose application the terminal does not hold
        card.put(0x4F, hexBytes("A000000004101001"));
        pboc.startTransfer(TransactionType.ONLINE_PAY, init, recorder(OnPBOCListener.class));
        // The card now holds an AID with no matching loaded AID, and the error Intent carries
        // EMV_NO_APP under "code".
        assertEquals(PosEmvErrCode.EMV_NO_APP, ((Intent) await("onError")[1]).getIntExtra("code", 0));
    }

    // ---- 스캔 ----

    @Test
    public void scanThroughTheSystemScannerMipcaAndZbar() throws Exception {
        ScanBinder scan = sdk().getScan();
        // This system property decides the path: true sends a broadcast to the system scanner, and
        // false starts an in-app capture activity.
        ShadowSystemProperties.override("ro.scan.ifscanservicesupport", "true");
        scan.startScan(10, recorder(OnBarcodeCallBack.class));
        // The first broadcast sent carries the timeout passed to startScan.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.ZXING_SCAN", asked.getAction());
        assertEquals(10, asked.getIntExtra("timeout", 0));
        // The answer comes back as a broadcast with the code and resultCode 0, and it is delivered
        // as onScanResult.
        context().sendBroadcast(new Intent("BarcodeResultAction").putExtra("code", "6901234567892").putExtra("resultCode", 0));
        assertEquals("6901234567892", await("onScanResult")[1]);

        // without the scanner service: the in-app decoder refuses its licence key, so the scan ends at its timeout
        ShadowSystemProperties.override("ro.scan.ifscanservicesupport", "false");
        scan.startScan(5, recorder(OnBarcodeCallBack.class));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MipcaActivityCapture.class.getName(), started.getComponent().getClassName());
        // setup creates, starts and resumes the activity so its scanning and timeout begin.
        Robolectric.buildActivity(MipcaActivityCapture.class, started).setup();
        assertFalse(DecodeEngine.isLicensed());
        // Six seconds of looper time passes the 5 s timeout given to startScan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Object[] finish = await("onFinish");
        // After the timeout, onFinish carries 1 and an empty code.
        assertEquals(1, finish[1]);
        assertEquals("", finish[2]);

        scan.startScanZbar(5, recorder(OnBarcodeCallBack.class));
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZbarScanActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(ZbarScanActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("", await("onFinish")[2]);
    }

    // ---- LED, 부저, GPS, 기기 정보 ----

    @Test
    public void ledBeeperGpsAndDeviceInfo() throws Exception {
        AccessoryService accessory = (AccessoryService) PosTerminal.getService("com.pos.service.accessory");
        // LED 0x20 is accepted and the accessory service reports it on. LED index 3 is refused
        // with an exception.
        assertTrue(sdk().getLed().enableLedIndex(0x20, true));
        assertTrue(accessory.isLedOn(0x20));
        sdk().getLed().enableLedIndex(0x20, false);
        assertFalse(accessory.isLedOn(0x20));
        try {
            sdk().getLed().enableLedIndex(3, true);
            fail("an LED that does not exist");
        } catch (Exception expected) {
        }

        // The beep counter is read first so the check does not depend on beeps from earlier calls.
        int beeps = accessory.getBeeps();
        sdk().getBeeper().beep(100, 2000, 1);
        assertEquals(beeps + 1, accessory.getBeeps());
        try {
            sdk().getBeeper().beep(100, -1, 1);
            fail("a beep at a negative frequency");
        } catch (Exception expected) {
        }
        // The failed beep with a negative frequency must not have reached the accessory.
        assertEquals(beeps + 1, accessory.getBeeps());

        sdk().getGPS().startGPS(recorder(OnGpsCallBack.class));
        // The extra names must match the ones the GPS receiver reads, spelled as they stand.
        context().sendBroadcast(new Intent("bd.request.location").putExtra("latitude", "37.5665")
                .putExtra("lontitude", "126.9780").putExtra("time", "2026-12-11 03:00:00"));
        GpsSource gps = (GpsSource) await("onGetGps")[1];
        assertEquals("37.5665", gps.getLatitude());
        assertEquals("126.9780", gps.getLontitude());
        sdk().getGPS().closeGPS();

        byte[] time = hexBytes("20261211030000");
        sdk().getDeviceinfo().setSpTime(time);
        // The time bytes set must come back unchanged from getSpTime.
        assertArrayEquals(time, sdk().getDeviceinfo().getSpTime());
        assertEquals("stand-in", sdk().getDeviceinfo().getSN());
        assertEquals("stand-in", sdk().getDeviceinfo().getSpVersion());
    }

    // ---- ISO-8583 ----

    @Test
    public void iso8583PacksAndUnpacksByTheXmlFieldsWithMacData() throws Exception {
        Iso8583Manager out = new Iso8583Manager(context());
        // tpdu is 5 bytes, header 6 and mti 2 once packed, 13 bytes before the bitmap.
        out.setBit("tpdu", "6000030000");
        out.setBit("header", "603100000000");
        out.setBit("mti", "0200");
        out.setBit(2, "6225880012345678");
        out.setBit(3, "000000");
        out.setBit(4, "000000000100");
        out.setBit(11, "000123");
        out.setBit(35, "6225880012345678D2512101");
        out.setBit(41, "12345678");
        out.setBit(42, "123456789012345");
        out.setBit(49, "156");
        out.setBinaryBit(55, new byte[] {(byte) 0x9F, 0x26, 0x02, 0x12, 0x34});
        // the MAC covers mti .. field 63, with the bitmap that already names field 64
        out.setBit(64, "0000000000000000");
        byte[] mac = out.getMacData("mti", "63");
        byte[] msg = out.pack();
        // The MAC data runs from the mti (byte 11, after tpdu and header) to just before the last
        // 8 bytes, which are field 64.
        assertArrayEquals(Arrays.copyOfRange(msg, 11, msg.length - 8), mac);
        // tpdu 5 + header 6 + mti 2, then the bitmap: fields 2 3 4 11 35 41 42 49 55 64
        assertEquals("7020000020C08201", EncodeUtil.hex(Arrays.copyOfRange(msg, 13, 21)));

        Iso8583Manager in = new Iso8583Manager(context());
        in.unpack(msg);
        assertEquals("6225880012345678", in.getBit(2));
        assertEquals("000000000100", in.getBit(4));
        assertEquals("6225880012345678D2512101", in.getBit(35));
        assertEquals("12345678", in.getBit(41));
        assertArrayEquals(new byte[] {(byte) 0x9F, 0x26, 0x02, 0x12, 0x34}, in.getBitBytes(55));

        // a track 2 of 37 digits: its length names the 19 bytes sent, so the fields after it read right
        Iso8583Manager odd = new Iso8583Manager(context());
        odd.setBit("tpdu", "6000030000");
        odd.setBit("header", "603100000000");
        odd.setBit("mti", "0200");
        // 37 digits pack into 19 bytes with padding. If the length were read wrongly, field 41
        // would be read from the wrong offset.
        odd.setBit(35, "6225880012345678D25121010000000000000");
        odd.setBit(41, "12345678");
        in = new Iso8583Manager(context());
        in.unpack(odd.pack());
        assertEquals("12345678", in.getBit(41));

        // a message cut short is refused
        try {
            // Dropping the last 12 bytes must raise IllegalArgumentException rather than return
            // partial fields.
            new Iso8583Manager(context()).unpack(Arrays.copyOf(msg, msg.length - 12));
            fail("a truncated message unpacked");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** @brief 2 바이트 이진(hex) 길이는 256 진법: 300 은 01 2C */
    @Test
    public void iso8583TwoByteBinaryLengthsAreBase256() throws Exception {
        IsoPackage pkg = new IsoPackage();
        // An 8-byte binary bitmap: field 62 is bit 6 of its last byte, which shows as 04.
        pkg.add(field("bitmap", "BINARY", 8, "bcd"));
        pkg.add(field("62", "LLLVAR", 512, "hex"));
        char[] text = new char[300];
        Arrays.fill(text, 'A');
        pkg.getIsoField("62").setValue(new String(text));
        byte[] msg = IsoMsgFactory.getInstance().pack(pkg);
        // 300 = 1 × 256 + 44, giving the length bytes 01 2C right after the bitmap.
        assertEquals("0000000000000004012C", EncodeUtil.hex(Arrays.copyOf(msg, 10)));

        IsoPackage back = new IsoPackage();
        back.add(field("bitmap", "BINARY", 8, "bcd"));
        back.add(field("62", "LLLVAR", 512, "hex"));
        // Unpacking into a package with the same field definitions must give back all 300
        // characters.
        IsoMsgFactory.getInstance().unpack(msg, back);
        assertEquals(new String(text), back.getIsoField("62").getValue());
    }

    /** @brief BITMAPCHILD 의 하위 필드도 이진 길이는 부호 없는 256 진법: 200 은 C8, 300 은 01 2C */
    @Test
    public void iso8583ChildFieldsKeepTheirBinaryLengths() throws Exception {
        // Field 48 sets bit 8 of the sixth bitmap byte, which gives 01.
        byte[] msg = IsoMsgFactory.getInstance().pack(childPackage(200, 300));
        // bitmap (field 48), the child bitmap (children 1 and 2), C8 + 200 bytes, 01 2C + 300 bytes
        assertEquals("0000000000010000C0C8", EncodeUtil.hex(Arrays.copyOf(msg, 10)));
        // Offsets: 8 bitmap bytes + 1 child bitmap byte + 1 length byte + 200 data bytes = 210,
        // where child 2's length begins.
        assertEquals("012C", EncodeUtil.hex(Arrays.copyOfRange(msg, 210, 212)));
        // Passing 0 leaves the children without values, so the package serves only as a layout for
        // unpack.
        IsoPackage back = childPackage(0, 0);
        IsoMsgFactory.getInstance().unpack(msg, back);
        assertEquals(200, back.getIsoField("48").getChild().getIsoField("1").getValue().length());
        assertEquals(300, back.getIsoField("48").getChild().getIsoField("2").getValue().length());
    }

    private static IsoPackage childPackage(int length1, int length2) throws Exception {
        IsoPackage pkg = new IsoPackage();
        pkg.add(field("bitmap", "BINARY", 8, "bcd"));
        IsoField parent = field("48", "BITMAPCHILD", 1, "bcd");
        parent.addChild(field("1", "LLVAR", 255, "hex"));
        parent.addChild(field("2", "LLLVAR", 512, "hex"));
        pkg.add(parent);
        // Both values are set only when length1 is positive, so length2 is ignored when length1 is
        // 0.
        if (length1 > 0) {
            // An array of n NUL characters with every NUL replaced gives a string of n copies of
            // the letter.
            parent.getChild().getIsoField("1").setValue(new String(new char[length1]).replace('\0', 'A'));
            parent.getChild().getIsoField("2").setValue(new String(new char[length2]).replace('\0', 'B'));
        }
        return pkg;
    }

    /**
     * Builds one field definition. lengthType chooses how the length prefix is encoded, and "hex"
     * gives the base-256 binary length used above.
     */
    private static IsoField field(String id, String type, int length, String lengthType) {
        IsoField field = new IsoField();
        field.setId(id);
        field.setType(type);
        field.setLength(length);
        field.setLengthType(lengthType);
        return field;
    }

    private static byte[] hexBytes(String hex) {
        // Two hex digits per byte; an odd trailing digit would be dropped.
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static String hex(byte[] b) {
        return EncodeUtil.hex(b);
    }

    private static String xorHex(String a, String b) {
        byte[] x = hexBytes(a);
        byte[] y = hexBytes(b);
        // Runs over a's length, so b must be at least as long as a.
        for (int i = 0; i < x.length; i++) {
            x[i] ^= y[i];
        }
        return hex(x);
    }

    private static byte[] sm4(byte[] key, byte[] data) {
        // Encrypts one 16-byte SM4 block. Only the first block of data is processed, which fits
        // the 16-byte keys passed in.
        SM4Engine engine = new SM4Engine();
        engine.init(true, new KeyParameter(key));
        byte[] out = new byte[data.length];
        engine.processBlock(data, 0, out, 0);
        return out;
    }
}
