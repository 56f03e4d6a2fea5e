/*
 * Drives the terminal beeper through PosAccessoryManager. The single-beep method is exposed to
 * WebView JavaScript, and the repeated-beep method plays on its own thread. The constructor stores
 * the service context, keeps the default accessory manager and saves the SP version into
 * GlobalTransData for other code to read. setSuccBeep only stores a time and frequency in Property
 * and makes no sound.
 */
package com.tormerix.services;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.tormerix.base.application.BaseService;
import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.GlobalTransData;
import com.pos.sdk.accessory.PosAccessoryManager;

public class BeeperBinder extends BaseService {
    private PosAccessoryManager mPosAccessoryManager;

    public BeeperBinder(Context context){
        LogUtil.si(getClass(), "获取BeeperBinder");
        LogUtil.si(getClass(), "Get BeeperBinder");
        androidContext = context;
        mPosAccessoryManager = PosAccessoryManager.getDefault();
        GlobalTransData.getInstance().spVersion = PosAccessoryManager.getDefault().getSpVersion();
        LogUtil.si(getClass(), "spVersion = " + GlobalTransData.getInstance().spVersion);
    }

    public void setSuccBeep(int onTime, int frequency){
        Property.getInstance().setBeepFreq(frequency);
        Property.getInstance().setBeepTime(onTime);
    }


    /***
     * 打开蜂鸣器
     * @param voice
     * @throws Exception
     */
    @JavascriptInterface
    public void beep(int onTime, int frequency, int voice) throws Exception{
        LogUtil.si(getClass(), "beep");
        // Each argument goes through validateMinNumber with a minimum of 0 before the beeper is
        // touched.
        validateMinNumber(onTime, "time", 0);
        validateMinNumber(frequency, "frequency", 0);
        validateMinNumber(voice, "voice", 0);
        // setBeep takes frequency before the on time, the reverse of this method's parameter
        // order.
        mPosAccessoryManager.setBeep(true, frequency, onTime);
    }

    /**
     * All five values are validated on the calling thread, so bad input is thrown to the caller.
     * The method then returns before any beep has played.
     */
    public void beep(final int onTime, final int offTime, final int number, final int frequency, final int voice)throws Exception{
        LogUtil.si(getClass(), "beep");
        validateMinNumber(onTime, "ontime", 0);
        validateMinNumber(offTime, "offtime", 0);
        validateMinNumber(number, "number", 0);
        validateMinNumber(frequency, "frequency", 0);
        validateMinNumber(voice, "voice", 0);

        // The loop runs on a new thread so its sleeps never block the caller.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try
                {
                    for(int i = 0; i < number; ++i){
                        mPosAccessoryManager.setBeep(true, frequency, onTime);
                        // Sleeps only between beeps: number 3 with offTime 200 gives beep, 200 ms,
                        // beep, 200 ms, beep. A number of 0 plays nothing.
                        if(i < number - 1) {
                            Thread.sleep(offTime);
                        }
                    }
                }catch(Exception e){
                    // An interrupt or a manager error ends the remaining beeps and is only
                    // printed.
                    e.printStackTrace();
                }
            }
        }.start();

    }
}
