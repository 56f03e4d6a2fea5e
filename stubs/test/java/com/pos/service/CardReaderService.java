/*
 * Stand-in for the terminal's card reader system service "com.pos.service.cardreader" and its readers (PSAM,
 * ICC, PICC, Mifare, VICC, SID, magstripe), which run on the POS device. In process: each reader opens and
 * closes at once. A card is put in with insertMagCard (its tracks) or insertCard (ICC, PICC or Mifare, with its
 * serial number and data objects) and taken out with removeCard; the reader holding it detects it (0), the others
 * find none (-1). The ICC/PICC card answers SELECT of its AID (tag 4F) with its FCI and GET DATA (80 CA) of its
 * data objects, with 6A82/6A88/6D00 otherwise. PSAM, VICC and SID detect at once without card data; block reads
 * and raw commands are not supported (-1). Memory and FeliCa readers are not offered.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CardReaderService extends IPosCardReaderService.Stub {
    private final Map<Integer, IBinder> mReaders = new HashMap<Integer, IBinder>();
    private int mCardIn;
    private String[] mTracks;
    private byte[] mSerial;
    private Map<Integer, byte[]> mCardData = new HashMap<Integer, byte[]>();

    /** A magstripe card is swiped: its tracks 1-3 (null for a missing track). */
    public void insertMagCard(String track1, String track2, String track3) {
        mTracks = new String[] {track1, track2, track3};
        mCardIn = PosCardReaderManager.CARDREADER_TYPE_MAG;
    }

    /** A card is put in the reader of readerType, with its serial number and data objects by tag. */
    public void insertCard(int readerType, byte[] serial, Map<Integer, byte[]> data) {
        mSerial = serial;
        mCardData = data;
        mCardIn = readerType;
    }

    public void removeCard() {
        mCardIn = 0;
    }

    /** the data objects of the card in the reader of readerType (what a kernel reads from it), or null */
    Map<Integer, byte[]> cardData(int readerType) {
        return mCardIn == readerType ? mCardData : null;
    }

    /** an APDU to the chip card, in the ICC or the PICC reader (the card service sends it here) */
    int apduToChip(byte[] in, PosByteArray rsp, PosByteArray sw) {
        return apdu(mCardIn == PosCardReaderManager.CARDREADER_TYPE_PICC ? mCardIn
                : PosCardReaderManager.CARDREADER_TYPE_ICC, in, rsp, sw);
    }

    private int detect(int readerType) {
        return mCardIn == readerType ? 0 : -1;
    }

    private int apdu(int readerType, byte[] in, PosByteArray rsp, PosByteArray sw) {
        if (mCardIn != readerType || in == null || in.length < 4) {
            return -1;
        }
        byte[] data = new byte[0];
        // This stub answers every command other than SELECT and GET DATA with 6D00. An EMV card
        // supports GET PROCESSING OPTIONS, READ RECORD and GENERATE AC, so a kernel driving the
        // reader directly gets no further than selection.
        int status = 0x6D00;
        byte[] aid = mCardData.get(0x4F);
        if (in[1] == (byte) 0xA4) {
            boolean match = aid != null && in.length >= 5 + aid.length
                    && Arrays.equals(aid, Arrays.copyOfRange(in, 5, 5 + aid.length));
            // The FCI here holds only the DF name (84). An EMV card's FCI template also carries
            // the FCI proprietary template (A5).
            data = match ? tlv(0x6F, tlv(0x84, aid)) : data;
            status = match ? 0x9000 : 0x6A82;
        } else if (in[0] == (byte) 0x80 && in[1] == (byte) 0xCA) {
            int tag = ((in[2] & 0xFF) << 8) | (in[3] & 0xFF);
            byte[] value = mCardData.get(tag);
            data = value == null ? data : tlv(tag, value);
            status = value == null ? 0x6A88 : 0x9000;
        }
        rsp.buffer = data;
        rsp.len = data.length;
        sw.buffer = new byte[] {(byte) (status >> 8), (byte) status};
        sw.len = 2;
        return 0;
    }

    private static byte[] tlv(int tag, byte[] value) {
        int t = tag > 0xFF ? 2 : 1;
        byte[] out = new byte[t + 1 + value.length];
        if (t == 2) {
            out[0] = (byte) (tag >> 8);
        }
        out[t - 1] = (byte) tag;
        out[t] = (byte) value.length;
        System.arraycopy(value, 0, out, t + 1, value.length);
        return out;
    }

    private PosCardReaderInfo info(int readerType) {
        PosCardReaderInfo info = new PosCardReaderInfo();
        info.mSerialNum = mCardIn == readerType ? mSerial : null;
        return info;
    }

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

    class IccReader extends IPosIccCardReaderImpl.Stub {
        @Override
        public int open(byte[] paramBuf, IBinder callback) {
            return 0;
        }

        @Override
        public int detect() {
            return CardReaderService.this.detect(PosCardReaderManager.CARDREADER_TYPE_ICC);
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
            return apdu(PosCardReaderManager.CARDREADER_TYPE_ICC, inBuf, rspBuf, swBuf);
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

    class PiccReader extends IPosPiccCardReaderImpl.Stub {
        @Override
        public int open(IBinder callback) {
            return 0;
        }

        @Override
        public int detect(String cardDetectModel) {
            return CardReaderService.this.detect(PosCardReaderManager.CARDREADER_TYPE_PICC);
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return new PosCardReaderInfo();
        }

        @Override
        public int transmitApdu(byte[] apduCommand, PosByteArray apduResponse, PosByteArray sw) {
            return apdu(PosCardReaderManager.CARDREADER_TYPE_PICC, apduCommand, apduResponse, sw);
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

    class MifareReader extends IPosMifareCardReaderImpl.Stub {
        @Override
        public int open(int cardMask, IBinder callback) {
            return 0;
        }

        @Override
        public int detect() {
            return CardReaderService.this.detect(PosCardReaderManager.CARDREADER_TYPE_MIFARE);
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return info(PosCardReaderManager.CARDREADER_TYPE_MIFARE);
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

    class MagReader extends IPosMagCardReaderImpl.Stub {
        @Override
        public int open(int dataType, int ttkIdx, int mode, IBinder callback) {
            return 0;
        }

        @Override
        public int detect() {
            return CardReaderService.this.detect(PosCardReaderManager.CARDREADER_TYPE_MAG);
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() {
            return new PosCardReaderInfo();
        }

        @Override
        public byte[] getTraceData(int traceIndex) {
            String track = mCardIn == PosCardReaderManager.CARDREADER_TYPE_MAG && traceIndex >= 1 && traceIndex <= 3
                    ? mTracks[traceIndex - 1] : null;
            return track == null ? null : track.getBytes();
        }

        @Override
        public int close(IBinder callback) {
            return 0;
        }
    }
}
