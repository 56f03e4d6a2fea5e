/*
 * Receives a scan-result broadcast and hands it to a barcode callback. The int extra chooses the
 * callback method: a code of 0 goes to the scan-result method, and any other code goes to the
 * finish method. A receiver built with ifNeedcontinue false unregisters itself on the first
 * broadcast. One built with it true stays registered for later broadcasts.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormerix.aidl.OnBarcodeCallBack;
import com.tormerix.log.LogUtil;

public class BarcodeBroadcastReceiver extends BroadcastReceiver {
    private OnBarcodeCallBack barcode_callback=null;
    private Context mContext;
    /**
     * False makes the receiver one-shot; true leaves it registered so it keeps forwarding
     * broadcasts.
     */
    private boolean ifNeedcontinue=false;

    /**
     * This two-argument form always gives a one-shot receiver.
     */
    public BarcodeBroadcastReceiver(OnBarcodeCallBack barcode_callback, Context context) {
        this.barcode_callback=barcode_callback;
        this.mContext = context;
        this.ifNeedcontinue = false;
    }

    public BarcodeBroadcastReceiver(OnBarcodeCallBack barcode_callback, Context context, boolean ifNeedcontinue) {
        this.barcode_callback=barcode_callback;
        this.mContext = context;
        this.ifNeedcontinue = ifNeedcontinue;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.si(getClass(), "进入BarcodeBroadcastReceiver");
        LogUtil.si(getClass(), "Enter the BarcodeBroadcastReceiver");
        LogUtil.si(getClass(), "接收广播BarcodeResultAction");
        LogUtil.si(getClass(), "Receive broadcast BarcodeResultAction");
        String resultString = intent.getStringExtra("code");
        // A missing resultCode extra becomes 1, which takes the onFinish path; only an explicit 0
        // counts as a scan result.
        int code = intent.getIntExtra("resultCode", 1);
        LogUtil.si(getClass(), "resultString = " + resultString);
        LogUtil.si(getClass(), "code = " + code);
        if (!ifNeedcontinue) {
            // Unregisters from the context given at construction, not the one passed to onReceive.
            // This runs before the callback, so the receiver is removed even if the callback
            // throws.
            mContext.unregisterReceiver(this);
        }
        try {
            if (code != 0) {
                LogUtil.si(getClass(), "onFinish");
                barcode_callback.onFinish(code, resultString);
            } else {
                LogUtil.si(getClass(), "回调扫描结果给上层");
                LogUtil.si(getClass(), "The callback results are given to the upper class");
                barcode_callback.onScanResult(resultString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
