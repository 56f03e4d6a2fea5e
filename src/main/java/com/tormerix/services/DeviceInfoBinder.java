/*
 * Answers device-information queries, most of them callable from WebView JavaScript. It reads
 * version strings from PosAccessoryManager by fixed index arguments or takes Android Build fields.
 * It also passes the SP date and time through unchanged in both directions.
 */
package com.tormerix.services;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.pos.sdk.accessory.PosAccessoryManager;

public class DeviceInfoBinder extends BaseService {
    public DeviceInfoBinder(Context context){
        androidContext =context;
    }
    @JavascriptInterface
    public String getSN() throws Exception{
        // getVersion(7) is called twice, once for the log line and once for the return value.
        LogUtil.si(getClass(), "getSN :"+PosAccessoryManager.getDefault().getVersion(7));
        return PosAccessoryManager.getDefault().getVersion(7);
    }

    @Deprecated
    @JavascriptInterface
    public String getVID() throws Exception{
        // Kept for callers, but always returns null.
        return null;
    }

    @JavascriptInterface
    public String getVName() throws Exception{
        return Build.MANUFACTURER;
    }

    @JavascriptInterface
    public String getKSN() throws Exception{
        return PosAccessoryManager.getDefault().getVersion(8);
    }

    @JavascriptInterface
    public String getSDKVersion() throws Exception{
        // A fixed string in the code, not read from the device.
        return "2.0.37.20200611";
    }


    /**
     * Has no JavascriptInterface annotation, so unlike its neighbours it cannot be reached from
     * page scripts.
     */
    public String getDeviceType() throws Exception{
        return android.os.Build.MODEL;
    }

    @JavascriptInterface
    public void setSpTime(byte[] datetime) throws Exception{
        PosAccessoryManager.getDefault().setDateTime(datetime);
    }

    @JavascriptInterface
    public byte[] getSpTime() throws Exception{
        return PosAccessoryManager.getDefault().getDateTime();
    }

    /**
     * 获取当前安卓系统的版本号
     */
    @JavascriptInterface
    public String getSystemVersion() {
        return PosAccessoryManager.getDefault().getVersion(3);
    }

    /**
     * 获取SP版本号
     */
    @JavascriptInterface
    public String getSystemSpVersion() {
        // Returns the same value as getSpVersion, since both read index 1.
        return PosAccessoryManager.getDefault().getVersion(1);
    }

    /**
     * 获取SP版本号
     */
    @JavascriptInterface
    public String getSpVersion() {
        return PosAccessoryManager.getDefault().getVersion(1);
    }


}
