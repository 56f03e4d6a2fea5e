/*
 * Stand-in for the terminal's card reader system service "com.pos.service.cardreader" and its readers (PSAM,
 * ICC, PICC, Mifare, VICC, SID, magstripe), which run on the POS device. In process: each reader opens, closes
 * and detects a card at once (0), but holds no card data, so APDUs, block reads and raw commands are not
 * supported (-1) and the magstripe has no tracks (null). Memory and FeliCa readers are not offered.
 */
package com.pos.service;

import android.os.IBinder;

import com.pos.sdk.cardreader.IPosCardReaderService;
import com.pos.sdk.cardreader.IPosIccCardReaderImpl;
import com.pos.sdk.cardreader.IPosMagCardReaderImpl;
import com.pos.sdk.cardreader.IPosMifareCardReaderImpl;
import com.pos.sdk.cardreader.IPosPiccCardReaderImpl;
import com.pos.sdk.cardreader.IPosPsamCardReaderImpl;
import com.pos.sdk.cardreader.IPosSidCardReaderImpl;
import com.pos.sdk.cardreader.IPosViccCardReaderImpl;
import com.pos.sdk.cardreader.PosCardReaderInfo;
import com.pos.sdk.cardreader.PosCardReaderManager;
import com.pos.sdk.utils.PosByteArray;

import java.util.HashMap;
import java.util.Map;

public class CardReaderService extends IPosCardReaderService.Stub {
    private final Map<Integer, IBinder> mReaders = new HashMap<Integer, IBinder>();

    CardReaderService() {
        mReaders.put(PosCardReaderManager.CARDREADER_TYPE_PSAM, new PsamReader());
        mReaders.put(PosCardReaderManager.CARDREADER_TYPE_ICC, new IccReader());
        mReaders.put(PosCardReaderManager.CARDREADER_TYPE_PICC, new PiccReader());
        mReaders.put(PosCardReaderManager.CARDREADER_TYPE_MIFARE, new MifareReader());
        mReaders.put(PosCardReaderManager.CARDREADER_TYPE_VICC, new ViccReader());
        mReaders.put(PosCardReaderManager.CARDREADER_TYPE_SID, new SidReader());
        mReaders.put(PosCardReaderManager.CARDREADER_TYPE_MAG, new MagReader());
    }

    @Override
    public int getSupportTypes() {
        int types = 0;
        for (int type : mReaders.keySet()) {
            types |= type;
        }
        return types;
    }

    @Override
    public IBinder getCardReaderByType(int readerType) {
        return mReaders.get(readerType);
    }

    static class PsamReader extends IPosPsamCardReaderImpl.Stub {
        @Override
        public int getNumberOfSlots() {
            return 1;
        }

        @Override
        public int open(int slot, byte[] paramBuf, IBinder callback) {
            return 0;
        }

        @Override
        public int detect() {
            return 0;
        }

        @Override
        public int reset() {
            return 0;
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return new PosCardReaderInfo();
        }

        @Override
        public void setTransmitApduTimeout(long timeoutMs) {
        }

        @Override
        public void setTransmitApduGetRspType(int type) {
        }

        @Override
        public int transmitApdu(byte[] inBuf, PosByteArray rspBuf, PosByteArray swBuf) {
            return -1;
        }

        @Override
        public int close(IBinder callback) {
            return 0;
        }

        @Override
        public int switchSlot(int slot, byte[] paramBuf) {
            return 0;
        }
    }

    static class IccReader extends IPosIccCardReaderImpl.Stub {
        @Override
        public int open(byte[] paramBuf, IBinder callback) {
            return 0;
        }

        @Override
        public int detect() {
            return 0;
        }

        @Override
        public int reset() {
            return 0;
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return new PosCardReaderInfo();
        }

        @Override
        public void setTransmitApduTimeout(long timeout) {
        }

        @Override
        public void setTransmitApduGetRspType(int type) {
        }

        @Override
        public int transmitApdu(byte[] inBuf, PosByteArray rspBuf, PosByteArray swBuf) {
            return -1;
        }

        @Override
        public int close(IBinder callback) {
            return 0;
        }

        @Override
        public int setParameters(byte[] paramBuf) {
            return 0;
        }
    }

    static class PiccReader extends IPosPiccCardReaderImpl.Stub {
        @Override
        public int open(IBinder callback) {
            return 0;
        }

        @Override
        public int detect(String cardDetectModel) {
            return 0;
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return new PosCardReaderInfo();
        }

        @Override
        public int transmitApdu(byte[] apduCommand, PosByteArray apduResponse, PosByteArray sw) {
            return -1;
        }

        @Override
        public int transmitRawCmd(byte[] cmd, PosByteArray rsp) {
            return -1;
        }

        @Override
        public int getCurrentOperation() {
            return 0;
        }

        @Override
        public int removeCard(int timeoutsec, int slot) {
            return 0;
        }

        @Override
        public int close(IBinder callback) {
            return 0;
        }
    }

    static class MifareReader extends IPosMifareCardReaderImpl.Stub {
        @Override
        public int open(int cardMask, IBinder callback) {
            return 0;
        }

        @Override
        public int detect() {
            return 0;
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return new PosCardReaderInfo();
        }

        @Override
        public int transmitApdu(byte[] cmd, PosByteArray rsp) {
            return -1;
        }

        @Override
        public int transmitRawCmd(byte[] cmd, PosByteArray rsp) {
            return -1;
        }

        @Override
        public int auth(int keyType, int blockNo, byte[] key, byte[] uid) {
            return -1;
        }

        @Override
        public int read(int index, int blockNo, int len, PosByteArray data) {
            return -1;
        }

        @Override
        public int write(int index, int blockNo, byte[] data) {
            return -1;
        }

        @Override
        public int operate(int operateType, int index, int srcBlock, int dstBlock, byte[] inBuf) {
            return -1;
        }

        @Override
        public int removeCard(int timeoutsec, int slotNo) {
            return 0;
        }

        @Override
        public int close(IBinder callback) {
            return 0;
        }

        @Override
        public int detectEx(String modeStr) {
            return 0;
        }

        @Override
        public int setCardType(int cardType) {
            return 0;
        }
    }

    static class ViccReader extends IPosViccCardReaderImpl.Stub {
        @Override
        public int open(IBinder callback) {
            return 0;
        }

        @Override
        public int inventory(int mode, int afi, PosByteArray uid) {
            return -1;
        }

        @Override
        public int quiet(int mode, byte[] uid) {
            return -1;
        }

        @Override
        public int readBlock(int mode, byte[] uid, int blkAddr, boolean statusReq, PosByteArray respBuf) {
            return -1;
        }

        @Override
        public int writeBlock(int mode, byte[] uid, int blkAddr, byte[] writeBuf) {
            return -1;
        }

        @Override
        public int lockBlock(int mode, byte[] uid, int blkAddr) {
            return -1;
        }

        @Override
        public int readMultiBlock(int mode, byte[] uid, int blkAddr, int numOfBlock, boolean statusReq, PosByteArray respBuf) {
            return -1;
        }

        @Override
        public int writeMultiBlock(int mode, byte[] uid, int blkAddr, int numOfBlock, byte[] writeBuf) {
            return -1;
        }

        @Override
        public int select(int mode, byte[] uid) {
            return 0;
        }

        @Override
        public int reset(int mode, byte[] uid) {
            return 0;
        }

        @Override
        public int writeAFI(int mode, byte[] uid, int afi) {
            return -1;
        }

        @Override
        public int lockAFI(int mode, byte[] uid) {
            return -1;
        }

        @Override
        public int writeDSFID(int mode, byte[] uid, int dsfid) {
            return -1;
        }

        @Override
        public int lockDSFID(int mode, byte[] uid) {
            return -1;
        }

        @Override
        public int getSystemInfo(int mode, byte[] uid, PosByteArray respBuf) {
            return -1;
        }

        @Override
        public int getMultiBlockSecurityStatus(int mode, byte[] uid, int blkAddr, int numOfBlock, PosByteArray respBuf) {
            return -1;
        }

        @Override
        public int transmitRawCmd(int mode, byte[] cmdBuf, PosByteArray respBuf) {
            return -1;
        }

        @Override
        public int close(IBinder callback) {
            return 0;
        }
    }

    static class SidReader extends IPosSidCardReaderImpl.Stub {
        @Override
        public int open(IBinder callback) {
            return 0;
        }

        @Override
        public int detect() {
            return 0;
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return new PosCardReaderInfo();
        }

        @Override
        public int transmitCmd(byte[] reqBuf, PosByteArray rspBuf) {
            return -1;
        }

        @Override
        public int transmitRawCmd(byte[] inBuf, PosByteArray rspBuf) {
            return -1;
        }

        @Override
        public int removeCard(int mode, int channel) {
            return 0;
        }

        @Override
        public int close(IBinder callback) {
            return 0;
        }

        @Override
        public int setParameters(String params) {
            return 0;
        }

        @Override
        public String getParameters() {
            return "";
        }
    }

    static class MagReader extends IPosMagCardReaderImpl.Stub {
        @Override
        public int open(int dataType, int ttkIdx, int mode, IBinder callback) {
            return 0;
        }

        @Override
        public int detect() {
            return 0;
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return new PosCardReaderInfo();
        }

        @Override
        public byte[] getTraceData(int traceIndex) {
            return null;
        }

        @Override
        public int close(IBinder callback) {
            return 0;
        }
    }
}
