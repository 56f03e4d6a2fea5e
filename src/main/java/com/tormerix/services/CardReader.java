/*
 * Puts the terminal's magnetic-stripe, contact (ICC), contactless (PICC) and Mifare (M1) readers
 * behind one detection loop and a few data helpers. Callers choose card kinds through the
 * constructors or setters, then call detect or detect_new. These open the chosen readers and start
 * a thread that polls them until a card appears, the timeout passes or a stop is requested, and
 * report the outcome to the listener passed in. Once a contact or contactless card is found, the
 * APDU and GET DATA helpers talk to it. The flags, listener, start time and stop flag are shared
 * between the calling thread and the polling thread.
 */
package com.tormerix.services;

import com.tormerix.define.ApduResult;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.bw.jni.ContactlessLedDisplay;
import com.pos.sdk.cardreader.PosCardReaderInfo;
import com.pos.sdk.cardreader.PosCardReaderManager;
import com.pos.sdk.cardreader.PosIccCardReader;
import com.pos.sdk.cardreader.PosMagCardReader;
import com.pos.sdk.cardreader.PosMifareCardReader;
import com.pos.sdk.cardreader.PosPiccCardReader;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.utils.PosByteArray;

public class CardReader {
    /**
     * Each flag enables one reader kind for the next detection and also decides which readers the
     * stop methods close.
     */
    private boolean ifMagCard = false;
    private boolean ifIccCard = false;
    private boolean ifPiccCard = false;
    private boolean ifM1Card = false;
    /**
     * Wall-clock start of the current detection in milliseconds, compared with timeout by
     * isTimeout.
     */
    private long beginTime = 0;
    /**
     * Timeout in seconds, multiplied by 1000 before use. A value of 0 means no limit in detect but
     * a single polling pass in detect_new.
     */
    private int timeout = 60;
    private PosMagCardReader magCardReader = null;
    private PosIccCardReader iccCardReader = null;
    private PosPiccCardReader piccCardReader = null;
    private PosMifareCardReader mifareCardReader = null;
    /**
     * Replaced by each detect call and used by the polling thread for onCardDetected and onError.
     */
    private PosEmvCoreManager.EventListener listener = null;
    /**
     * Set by stopDetect or remove to end the polling loop. It is checked only after a pass finds
     * no card and no timeout, so the thread exits on its next pass.
     */
    private boolean ifStop = false;
    
    /**
     * Leaves every flag false, so a later detect falls back to mag, ICC and PICC unless a setter
     * runs first. Every constructor fetches the four readers from the manager bound to the context
     * held by GlobalTransData.
     */
    public CardReader(){
        super();
        ifStop=false;
        magCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMagCardReader();
        iccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getIccCardReader();
        piccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getPiccCardReader();
        mifareCardReader =PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMifareCardReader();
    }

    /**
     * Chooses the card kinds up front; timeout stays at the default 60 seconds.
     */
    public CardReader(boolean ifMagCard, boolean ifIccCard, boolean ifPiccCard, boolean ifM1Card){
        super();
        this.ifMagCard = ifMagCard;
        this.ifIccCard = ifIccCard;
        this.ifPiccCard = ifPiccCard;
        this.ifM1Card = ifM1Card;
        ifStop=false;
        magCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMagCardReader();
        iccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getIccCardReader();
        piccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getPiccCardReader();
        mifareCardReader =PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMifareCardReader();
    }

    /**
     * Same as the four-flag form, plus a timeout in seconds.
     */
    public CardReader(boolean ifMagCard, boolean ifIccCard, boolean ifPiccCard,	boolean ifM1Card, int timeout) {
        super();
        this.ifMagCard = ifMagCard;
        this.ifIccCard = ifIccCard;
        this.ifPiccCard = ifPiccCard;
        this.ifM1Card = ifM1Card;
        this.timeout = timeout;
        ifStop=false;
        magCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMagCardReader();
        iccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getIccCardReader();
        piccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getPiccCardReader();
        mifareCardReader =PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMifareCardReader();
    }
    
    public int getTimeout() {
        return timeout;
    }

    /**
     * The polling loop reads this field on every pass rather than copying it at start.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    /**
     * With every flag cleared, the stop methods close nothing until flags are set again, and the
     * next detect uses the default set.
     */
    public void resetCards(){
        LogUtil.si(getClass(), "resetCards>>>");
        this.ifIccCard = false;
        this.ifM1Card = false;
        this.ifMagCard = false;
        this.ifPiccCard = false;
    }
    /**
     * The setters only change flags and open or close nothing. Changing one during detection
     * alters both the polling checks and what the stop methods will close.
     */
    public void setMag(boolean ifMagCard){
        LogUtil.si(getClass(), "设置支持磁条卡");
        LogUtil.si(getClass(), "Set up the support magnetic stripe card");
        this.ifMagCard = ifMagCard;
    }
    public void setIcc(boolean ifIccCard){
        LogUtil.si(getClass(), "设置支持IC卡");
        LogUtil.si(getClass(), "Set up the support IC card");
        this.ifIccCard = ifIccCard;
    }
    public void setPicc(boolean ifPiccCard){
        LogUtil.si(getClass(), "设置支持PICC卡");
        LogUtil.si(getClass(), "Set up support for PICC card");
        this.ifPiccCard = ifPiccCard;
        
    }
    public void setM1(boolean ifM1Card){
        LogUtil.si(getClass(), "设置支持M1卡");
        LogUtil.si(getClass(), "Set up the M1 card");
        this.ifM1Card = ifM1Card;        
    }
    
    /**
     * Returns 0 at once; the result arrives later through the listener, on a new thread. When no
     * kind is chosen, it turns on mag, ICC and PICC (not M1) in the fields themselves, so they
     * stay on for later calls.
     */
    public int detect(PosEmvCoreManager.EventListener listen){
        listener=listen;
        if(!ifMagCard&&!ifIccCard&&!ifPiccCard&&!ifM1Card){
            LogUtil.si(getClass(), "没有需要寻的卡，使用默认选项");
            LogUtil.si(getClass(), "There is no need to find the card，using default options");
            ifMagCard=true;
            ifIccCard=true;
            ifPiccCard=true;
        }
        // Cleared before the thread starts so that a stop from an earlier detection does not end
        // this one at once.
        ifStop=false;
        beginTime = System.currentTimeMillis();
        if(ifMagCard){
            LogUtil.si(getClass(), "打开mag");
            LogUtil.si(getClass(), "Open the mag");
            magCardReader.open();
        }
        if(ifIccCard){
            LogUtil.si(getClass(), "打开icc");
            LogUtil.si(getClass(), "Open the ICC");
            iccCardReader.open();
        }
        if(ifPiccCard){
            LogUtil.si(getClass(), "打开picc");
            LogUtil.si(getClass(), "Open the picc");
            // Updates the contactless LED display before the PICC reader is opened; closeAll
            // undoes it on timeout.
            ContactlessLedDisplay.EventNameReadyRead();
            piccCardReader.open();
        }
        if(ifM1Card){
            LogUtil.si(getClass(), "打开m1");
            LogUtil.si(getClass(), "Open the m1");
            mifareCardReader.open();
        }
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                // Each pass checks the enabled readers in a fixed order: mag, ICC, PICC, then M1.
                // If two report a card in the same pass, the earlier one wins. A detect() result
                // of 0 counts as a card present.
                while (true) {
                    if (ifMagCard && magCardReader.detect() == 0) {
                        LogUtil.si(getClass(), "检测到磁条卡");
                        LogUtil.si(getClass(), "Detect the magnetic stripe card");
                        // The other readers are closed, but the one that found the card stays open
                        // so it can be read.
                        stopIcc();
                        stopM1();
                        stopPicc();
                        // Card kinds reach the listener as 4 for mag, 1 for ICC, 2 for PICC and 8
                        // for M1, always with a null first argument.
                        listener.onCardDetected(null, 4);
                        break;
                    } else if (ifIccCard && iccCardReader.detect() == 0) {
                        LogUtil.si(getClass(), "检测到ICC卡");
                        LogUtil.si(getClass(), "Detect the ICC card");
                        stopMag();
                        stopM1();
                        stopPicc();
                        listener.onCardDetected(null, 1);
                        break;
                    } else if (ifPiccCard && piccCardReader.detect() == 0) {
                        LogUtil.si(getClass(), "检测到PICC卡");
                        LogUtil.si(getClass(), "The PICC card is detected");
                        stopMag();
                        stopIcc();
                        stopM1();
                        listener.onCardDetected(null, 2);
                        break;
                    } else if (ifM1Card && mifareCardReader.detect() == 0) {
                        LogUtil.si(getClass(), "检测到M1卡");
                        LogUtil.si(getClass(), "The M1 card is detected");
                        stopMag();
                        stopIcc();
                        stopPicc();
                        listener.onCardDetected(null, 8);
                        break;
                    }

                    // With the default 60 this fires after more than 60000 ms since beginTime.
                    // isTimeout treats 0 as no limit, so detect with timeout 0 polls until a card
                    // appears or a stop is requested.
                    if (isTimeout(beginTime, timeout * 1000)) {
                        // A timeout is reported as onError(null, 1, 1) and the LED display is
                        // closed. The readers stay open until a stop method is called.
                        listener.onError(null, 1, 1);
                        ContactlessLedDisplay.closeAll();
                        break;
                    }
                    // A stop ends the loop with no listener call at all.
                    if (ifStop)
                        break;
                }
            }
        }).start();
        return 0;
    }
    /**
     * Same setup and polling as detect; the two differ only when timeout is 0.
     */
    public int detect_new(PosEmvCoreManager.EventListener listen){
        listener=listen;
        if(!ifMagCard&&!ifIccCard&&!ifPiccCard&&!ifM1Card){
            LogUtil.si(getClass(), "没有需要寻的卡，使用默认选项");
            LogUtil.si(getClass(), "There is no need to find the card，using default options");
            ifMagCard=true;
            ifIccCard=true;
            ifPiccCard=true;
        }
        ifStop=false;
        beginTime = System.currentTimeMillis();
        if(ifMagCard){
            LogUtil.si(getClass(), "打开mag");
            LogUtil.si(getClass(), "Open the mag");
            magCardReader.open();
        }
        if(ifIccCard){
            LogUtil.si(getClass(), "打开icc");
            LogUtil.si(getClass(), "Open the ICC");
            iccCardReader.open();
        }
        if(ifPiccCard){
            LogUtil.si(getClass(), "打开picc");
            LogUtil.si(getClass(), "Open the picc");
            ContactlessLedDisplay.EventNameReadyRead();
            piccCardReader.open();
        }
        if(ifM1Card){
            LogUtil.si(getClass(), "打开m1");
            LogUtil.si(getClass(), "Open the m1");
            mifareCardReader.open();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (true) {
                    if (ifMagCard && magCardReader.detect() == 0) {
                        LogUtil.si(getClass(), "检测到磁条卡");
                        LogUtil.si(getClass(), "Detect the magnetic stripe card");
                        stopIcc();
                        stopM1();
                        stopPicc();
                        listener.onCardDetected(null, 4);
                        break;
                    } else if (ifIccCard && iccCardReader.detect() == 0) {
                        LogUtil.si(getClass(), "检测到ICC卡");
                        LogUtil.si(getClass(), "Detect the ICC card");
                        stopMag();
                        stopM1();
                        stopPicc();
                        listener.onCardDetected(null, 1);
                        break;
                    } else if (ifPiccCard && piccCardReader.detect() == 0) {
                        LogUtil.si(getClass(), "检测到PICC卡");
                        LogUtil.si(getClass(), "The PICC card is detected");
                        stopMag();
                        stopIcc();
                        stopM1();
                        listener.onCardDetected(null, 2);
                        break;
                    } else if (ifM1Card && mifareCardReader.detect() == 0) {
                        LogUtil.si(getClass(), "检测到M1卡");
                        LogUtil.si(getClass(), "The M1 card is detected");
                        stopMag();
                        stopIcc();
                        stopPicc();
                        listener.onCardDetected(null, 8);
                        break;
                    }
                    // With timeout 0, one pass runs over the readers. If none reports a card,
                    // onError(null, 1, 1) is called without closing the LED display, instead of
                    // polling forever as detect does.
                    if(timeout==0){
                        listener.onError(null, 1, 1);
                        break;
                    }
                    if (isTimeout(beginTime, timeout * 1000)) {
                        listener.onError(null, 1, 1);
                        ContactlessLedDisplay.closeAll();
                        break;
                    }
                    if (ifStop)
                        break;
                }
            }
        }).start();
        return 0;
    }
    /**
     * Sets the stop flag first so the polling thread exits on its next pass, then closes each
     * reader whose flag is on. For PICC, removeCard is called before close.
     */
    public void stopDetect(){
        ifStop=true;

        if(ifMagCard){
            LogUtil.si(getClass(), "关闭mag");
            LogUtil.si(getClass(), "Close the mag");
            magCardReader.close();
        }
        if(ifIccCard){
            LogUtil.si(getClass(), "关闭icc");
            LogUtil.si(getClass(), "Close the icc");
            iccCardReader.close();
        }
        if(ifPiccCard){
            LogUtil.si(getClass(), "关闭picc");
            LogUtil.si(getClass(), "Close the picc");
            piccCardReader.removeCard();
            piccCardReader.close();
        }
        if(ifM1Card){
            LogUtil.si(getClass(), "关闭m1");
            LogUtil.si(getClass(), "Close the m1");
            mifareCardReader.close();
        }
    }
    /**
     * Each stop helper closes its reader only when that kind is enabled. The polling thread uses
     * them to close the readers that did not find the card.
     */
    public void stopMag(){
        if(ifMagCard){
            LogUtil.si(getClass(), "关闭mag");
            LogUtil.si(getClass(), "Close the mag");
            magCardReader.close();
        }    
    }

    public void stopIcc(){
        if(ifIccCard){
            LogUtil.si(getClass(), "关闭icc");
            LogUtil.si(getClass(), "Close the icc");
            iccCardReader.close();
        }    
    }
    public void stopPicc(){
        if(ifPiccCard){
            LogUtil.si(getClass(), "关闭picc");
            LogUtil.si(getClass(), "Close the picc");
            piccCardReader.removeCard();
            piccCardReader.close();
        }    
    }
    public void stopM1(){
        if(ifM1Card){
            LogUtil.si(getClass(), "关闭m1");
            LogUtil.si(getClass(), "Close the m1");
            mifareCardReader.close();
        }    
    }
    /**
     * Builds a four-byte GET DATA command with class 0x80 and instruction 0xCA, with the tag split
     * over the last two bytes; tag 0x1234 gives 80 CA 12 34. Returns the value parsed by
     * copyTagValue, or null when the transmit fails or the response is too short.
     */
    public byte[] EmvGetDataIcc(int tag){
        byte[] cmdbuf = new byte[4];
        cmdbuf[0] = (byte) 0x80;
        cmdbuf[1] = (byte) 0xCA;
        // Only the low 16 bits of tag are sent, high byte first.
        cmdbuf[2] = (byte) (tag >> 8);
        cmdbuf[3] = (byte) tag;
        LogUtil.si(getClass(), "[EmvGetData]:cmdbuf " + BCDHelper.hex2DebugHexString(cmdbuf, cmdbuf.length));
        ApduResult apduResult = transmitApduToIcc(cmdbuf);
        if (apduResult != null) {
            LogUtil.si(getClass(), "[EmvGetData]:apduResult " + BCDHelper.hex2DebugHexString(apduResult.getRep().buffer, apduResult.getRep().len));
            return copyTagValue(apduResult.getRep().buffer, apduResult.getRep().len);
        }
        return null;
    }
    /**
     * Reads the response as a two-byte tag, a one-byte length, then the value. It uses the smaller
     * of len and the array length, so a len larger than the buffer cannot read past its end.
     */
    private static byte[] copyTagValue(byte[] buffer, int len) {
        if (buffer == null) {
            return null;
        }
        int available = Math.min(len, buffer.length);
        // Fewer than three bytes cannot hold both tag and length.
        if (available < 3) {
            return null;
        }
        // Masking makes the length byte unsigned, 0 to 255.
        int valueLen = buffer[2] & 0xFF;
        // Example: with 6 usable bytes and a length byte of 3, bytes 3 to 5 are copied. A length
        // byte of 4 would need 7 bytes, so null is returned.
        if (valueLen > available - 3) {
            return null;
        }
        byte[] tagbytes = new byte[valueLen];
        System.arraycopy(buffer, 3, tagbytes, 0, valueLen);
        return tagbytes;
    }
    /**
     * Same GET DATA exchange as EmvGetDataIcc, sent to the contactless card instead.
     */
    public byte[] EmvGetDataPicc(int tag){
        byte[] cmdbuf = new byte[4];
        cmdbuf[0] = (byte) 0x80;
        cmdbuf[1] = (byte) 0xCA;
        cmdbuf[2] = (byte) (tag >> 8);
        cmdbuf[3] = (byte) tag;
        LogUtil.si(getClass(), "[EmvGetData]:cmdbuf " + BCDHelper.hex2DebugHexString(cmdbuf, cmdbuf.length));
        ApduResult apduResult = transmitApduToPicc(cmdbuf);
        if (apduResult != null) {
            LogUtil.si(getClass(), "[EmvGetData]:apduResult " + BCDHelper.hex2DebugHexString(apduResult.getRep().buffer, apduResult.getRep().len));
            return copyTagValue(apduResult.getRep().buffer, apduResult.getRep().len);
        }
        return null;
    }
    /**
     * Passes the raw command to the contact reader, which fills rep and sw. Only a return code of
     * 0 yields an ApduResult wrapping both; any other code gives null.
     */
    public ApduResult transmitApduToIcc(byte[] apdu) {

        PosByteArray rep = new PosByteArray();
        PosByteArray sw = new PosByteArray();
        ApduResult result = null;
        int ret = iccCardReader.transmitApdu(apdu, rep, sw);

        LogUtil.i(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0) {
            result = new ApduResult(rep, sw);
        }
        return result;
    }
    /**
     * Contactless counterpart of transmitApduToIcc, with the same rule of null on a nonzero return
     * code.
     */
    public ApduResult transmitApduToPicc(byte[] apdu) {

        PosByteArray rep = new PosByteArray();
        PosByteArray sw = new PosByteArray();
        ApduResult result = null;
        int ret = piccCardReader.transmitApdu(apdu, rep, sw);

        LogUtil.i(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0) {
            result = new ApduResult(rep, sw);
        }
        return result;
    }
    public byte[] getMagData(int trackindex) {
        return magCardReader.getTraceData(trackindex);
    }
    public PosCardReaderInfo getM1cardinfo(){
        PosCardReaderInfo getM1cardinfo = mifareCardReader.getCardReaderInfo();
        return getM1cardinfo;
    }

    /**
     * Only sets the stop flag. Unlike stopDetect it closes no reader, so polling ends while opened
     * readers stay open.
     */
    public void remove(){
        ifStop =true;
    }
    /**
     * Here timeout is in milliseconds and 0 disables the check. The comparison is strict, so
     * exactly timeout ms elapsed is not yet a timeout.
     */
    private boolean isTimeout(long beginTime, int timeout) {
        if (timeout == 0)
            return false;
        long now = System.currentTimeMillis();
        if (now - beginTime > timeout)
            return true;
        else
            return false;
    }
}
