/*
 * Stand-in for the terminal's card system service "com.pos.service.card", which runs on the POS device.
 * In process: a detect reports at once, through onCardDetected, a card in the first opened category
 * (ICC, then PICC, then magstripe); with nothing opened it fails (-1). APDUs go to the chip card in the card
 * readers (CardReaderService); M1 and SID commands are not supported (-1).
 */
package com.pos.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.card.IPosCardListener;
import com.pos.sdk.card.IPosCardService;
import com.pos.sdk.card.PosCardInfo;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.List;

public class CardService extends IPosCardService.Stub {
    private final List<IPosCardListener> mListeners = new ArrayList<IPosCardListener>();
    private int mOpened;
    private String mParameters = "";

    private int detected() {
        int category = 0;
        for (int c : new int[] {PosCardManager.POSCARD_READER_CATEGORY_ICC, PosCardManager.POSCARD_READER_CATEGORY_PICC,
                PosCardManager.POSCARD_READER_CATEGORY_MAG}) {
            if ((mOpened & c) != 0) {
                category = c;
                break;
            }
        }
        if (category == 0) {
            return -1;
        }
        for (IPosCardListener listener : new ArrayList<IPosCardListener>(mListeners)) {
            try {
                // The category is reported without asking CardReaderService, so a card is reported
                // even when none has been inserted. A real detect reports only a card that is
                // present.
                listener.onCardDetected(category);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void registerListener(IPosCardListener listener) {
        mListeners.add(listener);
    }

    @Override
    public int open(int category, Bundle parameters, IBinder callback) {
        mOpened |= category;
        return 0;
    }

    @Override
    public int close(IBinder callback) {
        mOpened = 0;
        return 0;
    }

    @Override
    public void setParameters(String params) {
        mParameters = params;
    }

    @Override
    public String getParameters() {
        return mParameters;
    }

    @Override
    public int getCardInfoList(List<PosCardInfo> infoList) {
        return 0;
    }

    @Override
    public int getCardInfo(int category, PosCardInfo info) {
        return -1;
    }

    @Override
    public int detectCard(Bundle parameters, int timeout) {
        return detected();
    }

    @Override
    public int switchCard(int switchChannel, Bundle parameter) {
        return 0;
    }

    @Override
    public int resetCard() {
        return 0;
    }

    @Override
    public int removeCard(Bundle mode) {
        return 0;
    }

    @Override
    public int transmitApduToCard(byte[] inApdu, PosByteArray outPdu, PosByteArray outSw) {
        return ((CardReaderService) PosTerminal.getService("com.pos.service.cardreader")).apduToChip(inApdu, outPdu, outSw);
    }

    @Override
    public int M1CardKeyAuth(int keyMode, int blkNo, byte[] keyBuf, byte[] serialNum) {
        return -1;
    }

    @Override
    public int M1CardReadBlock(int blkNo, PosByteArray blkData) {
        return -1;
    }

    @Override
    public int M1CardWriteBlock(int blkNo, byte[] in) {
        return -1;
    }

    @Override
    public int M1CardOperateBlock(int blkOptType, int blkNo, int blkVal, int cpyBlkNo) {
        return -1;
    }

    @Override
    public int SidCardGetSidInfo(PosByteArray rspBuf) {
        return -1;
    }

    @Override
    public int SidCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) {
        return -1;
    }

    @Override
    public int openEx(int category, String jParams, IBinder callback) {
        mOpened |= category;
        return 0;
    }

    @Override
    public int detectCardEx(String jParams, int timeout) {
        return detected();
    }

    @Override
    public int switchCardEx(int category, String jParams) {
        return 0;
    }

    @Override
    public int removeCardEx(String jParams) {
        return 0;
    }

    @Override
    public int closeEx(int category, IBinder callback) {
        mOpened &= ~category;
        return 0;
    }

    @Override
    public int ViccCardTransmitCmd(int mode, byte[] reqBuf, PosByteArray rspBuf) {
        return -1;
    }

    @Override
    public int MemoryCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) {
        return -1;
    }

    @Override
    public int resetCardEx(String jParams) {
        return 0;
    }

    @Override
    public int PiccCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) {
        return -1;
    }

    @Override
    public int MifareCardTransmitCmd(byte[] reqBuf, PosByteArray rspBuf) {
        return -1;
    }

    @Override
    public int getCurrentOperation() {
        return 0;
    }
}
