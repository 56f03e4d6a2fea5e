/*
 * Exposes the device LEDs to JavaScript through PosAccessoryManager. Both enableLedIndex overloads
 * check idx against ledTypes before switching an LED or setting its flash timing. The scanner LED
 * methods act only when Property reports the sp-num API exists.
 */
package com.tormerix.services;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.tormerix.base.application.BaseService;
import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.pos.sdk.accessory.PosAccessoryManager;

public class LEDBinder extends BaseService {
    /**
     * The only idx values that validateInclude is asked to accept.
     */
    private static final int ledTypes[] = new int[]{0x10, 0x20, 0x80, 0x40};
    private PosAccessoryManager mPosAccessoryManager;


    public LEDBinder(Context context){
        this.androidContext = context;
        mPosAccessoryManager = PosAccessoryManager.getDefault();
    }

    @JavascriptInterface
    public boolean enableLedIndex(int idx, boolean isOn) throws Exception {
        LogUtil.si(getClass(), "led");
        validateInclude(idx, "idx", ledTypes);
        mPosAccessoryManager.setLed(idx,isOn);
        // Reached only after validation and setLed; problems surface as exceptions rather than a
        // false return.
        return true;
    }
    @JavascriptInterface
    public boolean enableLedIndex(int idx, int onMs, int offMs) throws Exception {
        LogUtil.si(getClass(), "led");
        validateInclude(idx, "idx", ledTypes);
        mPosAccessoryManager.setLedFlash(idx,onMs,offMs);
        return true;
    }

    public void openScannerLed(){
        if (Property.getInstance().isGetSpNumApiExist()) {
            // The scanner LED index is spNum minus one, so spNum 1 addresses index 0.
            PosAccessoryManager.getDefault().setScannerLed(Property.getInstance().spNum-1, true);
        }
    }

    public void closeScannerLed(){
        if (Property.getInstance().isGetSpNumApiExist()) {
            PosAccessoryManager.getDefault().setScannerLed(Property.getInstance().spNum-1, false);
        }
    }
}
