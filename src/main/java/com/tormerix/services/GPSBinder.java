/*
 * Starts an external location service when constructed, then turns location broadcasts into
 * callback calls. startGPS stores the callback, registers mReceiver for "bd.request.location" and
 * broadcasts a start request. Each matching broadcast is loaded into one reused GpsSource and
 * passed to the stored callback. closeGPS unregisters mReceiver and broadcasts a stop request, so
 * it should follow a startGPS call, since Android throws IllegalArgumentException when
 * unregistering a receiver that is not registered.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.JavascriptInterface;

import com.tormerix.aidl.OnGpsCallBack;
import com.tormerix.base.application.BaseService;
import com.tormerix.define.GpsSource;
import com.tormerix.log.LogUtil;

public class GPSBinder extends BaseService {

    /**
     * Created on the first location broadcast and then refilled in place, so every onGetGps call
     * receives this same object with its values overwritten.
     */
    private GpsSource gps = null;
    private boolean ifCanGpsWork = true;
    /**
     * Set by startGPS; each call replaces the previous callback.
     */
    private OnGpsCallBack gpsCallBack = null;
    public GPSBinder(Context context) throws Exception{
        LogUtil.si(getClass(), "创建GPS句柄");
        LogUtil.si(getClass(),"Create a GPS handle");
        androidContext = context;
        initGPS();

    }
    @JavascriptInterface
    private void initGPS() throws Exception {
        LogUtil.si(getClass(), "初始化GPS服务");
        LogUtil.si(getClass(), "Initialize the GPS service");
        // Any exception from startService clears ifCanGpsWork and is rethrown as a generic
        // Exception, which leaves the constructor without a usable binder.
        try{
            Intent gpsservice = new Intent();
            gpsservice.setAction("com.mdm.location.service");
            gpsservice.setPackage("com.mdm.location");
            androidContext.startService(gpsservice);
        }catch(Exception e){
            ifCanGpsWork = false;
            throw  new Exception("Please ensure that the GPS service apk exists in the system!");
        }
    }

    @JavascriptInterface
    public void startGPS(OnGpsCallBack callBack) {
        LogUtil.si(getClass(), "启动GPS服务请求");
        LogUtil.si(getClass(), "Start the GPS service request");
        if(!ifCanGpsWork){
            callBack.onError("GPS service is not installed，unable to provide service");
        }
        gpsCallBack  = callBack;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bd.request.location");
        // The receiver is registered before the start broadcast is sent, so location broadcasts
        // that arrive in reply are not missed.
        androidContext.registerReceiver(mReceiver, intentFilter);
        Intent it = new Intent();
        it.setAction("bd.start.location");
        androidContext.sendBroadcast(it);

    }

    @JavascriptInterface
    public void closeGPS() {
        LogUtil.si(getClass(), "关闭GPS服务");
        LogUtil.si(getClass(), "Close the GPS service");
        androidContext.unregisterReceiver(mReceiver);
        Intent it = new Intent();
        it.setAction("bd.stop.location");
        androidContext.sendBroadcast(it);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent !=null){
                final String action = intent.getAction();
                LogUtil.si(getClass(), "获取GPS定位广播");
                LogUtil.si(getClass(), "Get GPS location broadcasts");
                if(action.equals("bd.request.location")){
                    LogUtil.si(getClass(), intent.getStringExtra("latitude"));
                    LogUtil.si(getClass(), intent.getStringExtra("lontitude"));
                    LogUtil.si(getClass(), intent.getStringExtra("time"));
                    LogUtil.si(getClass(), intent.getStringExtra("radius"));
                    LogUtil.si(getClass(), intent.getStringExtra("msg"));
                    // Created lazily so no GpsSource exists until the first location arrives.
                    if(gps == null){
                        gps = new GpsSource();
                    }
                    // initGps reads the location from this intent before the callback is invoked
                    // with the result.
                    gps.initGps(intent);
                    if(gpsCallBack != null){
                        gpsCallBack.onGetGps(gps);
                    }

                }
            }
        }

    };

}
