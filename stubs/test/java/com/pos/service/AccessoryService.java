/*
 * Stand-in for the terminal's accessory system service "com.pos.service.accessory" (LEDs, beeper, versions,
 * clock, SP raw commands), which runs on the POS device. In process: it keeps the registered listeners and
 * answers every raw SP command at once with a 7-byte reply (the command's packet head, status 00 00) through
 * onTransmitRawCmdRet; a print packet (STX, command 0x32) without paper in the printer (PosPrinter) gets the status
 * FD A7. It keeps the state of each LED and counts the beeps; reads of SP registers, logs and system info are not
 * supported (-1).
 */
package com.pos.service;

import android.os.RemoteException;

import com.pos.sdk.accessory.IPosAccessoryListener;
import com.pos.sdk.accessory.IPosAccessoryService;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessoryService extends IPosAccessoryService.Stub {
    static final String VERSION = "stand-in";

    private final List<IPosAccessoryListener> mListeners = new ArrayList<IPosAccessoryListener>();
    private byte[] mDateTime;
    private final Map<Integer, Boolean> mLeds = new HashMap<Integer, Boolean>();
    private int mBeeps;

    /** whether the LED of that color is on (lit or flashing) */
    public boolean isLedOn(int color) {
        return Boolean.TRUE.equals(mLeds.get(color));
    }

    /** how many beeps the beeper has sounded */
    public int getBeeps() {
        return mBeeps;
    }

    @Override
    public void registerListener(IPosAccessoryListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void unregisterListener(IPosAccessoryListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void setDateTime(byte[] dt) {
        mDateTime = dt;
    }

    @Override
    public byte[] getDateTime() {
        return mDateTime;
    }

    @Override
    public String getSpVersion() {
        return VERSION;
    }

    @Override
    public String getApVersion() {
        return VERSION;
    }

    @Override
    public String getSdkVersion() {
        return VERSION;
    }

    @Override
    public String getVersion(int type) {
        return VERSION;
    }

    @Override
    public void setLed(int color, boolean active) {
        mLeds.put(color, active);
    }

    @Override
    public void setLedFlash(int color, int maxOnTimeMs, int maxOffTimeMs) {
        mLeds.put(color, maxOnTimeMs > 0);
    }

    @Override
    public void setBeep(boolean active, int frequency, int maxOnTimeMs) {
        if (active) {
            mBeeps++;
        }
    }

    @Override
    public void setRFRegister(int type, int address, int value) {
    }

    @Override
    public int getRFRegister(byte[] in, PosByteArray out) {
        return -1;
    }

    @Override
    public int getAttackedLogs(byte[] in, PosByteArray out) {
        return -1;
    }

    @Override
    public int switchI2CInteractive(byte[] in, PosByteArray out) {
        return -1;
    }

    @Override
    public int transmitRawCmd(boolean isPolling, byte[] in, PosByteArray out) {
        return transmitRawCmdEx(0, isPolling, in, out);
    }

    @Override
    public int getRFRegisterValue(int type, int address) {
        return -1;
    }

    @Override
    public int setFactoryFlag(int flag) {
        return 0;
    }

    @Override
    public int getFactoryFlag(int flag) {
        return 0;
    }

    @Override
    public int clearFactoryFlag(int flag) {
        return 0;
    }

    @Override
    public int setRFRegisterRaw(byte[] in) {
        return 0;
    }

    @Override
    public int setRFTempRegisterRaw(byte[] in) {
        return 0;
    }

    @Override
    public int getRFTempRegisterValueRaw(byte[] in, PosByteArray out) {
        return -1;
    }

    @Override
    public int setParameters(byte[] in, PosByteArray out) {
        return 0;
    }

    @Override
    public int setProperty(String key, String value) {
        return 0;
    }

    @Override
    public int getSystemInfo(byte[] in, PosByteArray rspbuf) {
        return -1;
    }

    @Override
    public int setScannerLed(boolean enable) {
        return 0;
    }

    @Override
    public int openCashbox() {
        return 0;
    }

    @Override
    public String getSpVersionEx(int spId) {
        return VERSION;
    }

    @Override
    public int setParametersEx(int spId, byte[] in, PosByteArray rspbuf) {
        return 0;
    }

    @Override
    public int transmitRawCmdEx(int spId, boolean isPolling, byte[] in, PosByteArray out) {
        // the SP answers with the packet head of the command and the status 00 00 (done)
        byte[] reply = new byte[7];
        System.arraycopy(in, 0, reply, 0, Math.min(5, in.length));
        if (in.length > 1 && in[1] == 0x32 && !PosPrinter.havePaper()) {
            reply[5] = (byte) 0xFD;
            reply[6] = (byte) 0xA7;
        }
        if (out != null) {
            out.buffer = reply;
            out.len = reply.length;
        }
        for (IPosAccessoryListener listener : new ArrayList<IPosAccessoryListener>(mListeners)) {
            try {
                listener.onTransmitRawCmdRet(reply);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public int setSpCmdTimeout(int spId, long timeout) {
        return 0;
    }

    @Override
    public int setSpSystemInfo(int spId, byte[] tlvs) {
        return 0;
    }
}
