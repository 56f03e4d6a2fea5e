/*
 * Receives a single PIN-entry result broadcast and translates it into OnPinInputListener calls. It
 * unregisters itself on its first delivery, then dispatches on resultCode: 0 confirms, -1 cancels,
 * and any other value is reported as an error.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormerix.aidl.OnPinInputListener;
import com.tormerix.log.LogUtil;

public class PinpadBroadcastReceiver extends BroadcastReceiver {
	
	private OnPinInputListener pinpad_callback = null;
	private Context mContext;
	public PinpadBroadcastReceiver(OnPinInputListener callback, Context context){
		pinpad_callback = callback;
		mContext = context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.si(getClass(),"进入PinpadBroadcastReceiver");
		LogUtil.si(getClass(),"Enter the PinpadBroadcastReceiver");
		LogUtil.si(getClass(),"接收广播recvpinblock");
		LogUtil.si(getClass(),"Receiving broadcast recvpinblock");
		// A broadcast without a resultCode extra yields -1 and is treated the same as a cancel.
		int resultCode = intent.getIntExtra("resultCode", -1);
		LogUtil.si(getClass(),"resultCode = " + resultCode);
		// Unregistering through mContext requires that this receiver was registered on that same
		// context, and it limits handling to one broadcast.
		mContext.unregisterReceiver(this);
		try {
			if(resultCode == 0){
				LogUtil.si(getClass(),"onFinish");
				byte[] data = intent.getByteArrayExtra("resultData");
				if(data !=null){
					LogUtil.si(getClass(),"存在data数据");
					LogUtil.si(getClass(),"Existing data data");
					// The second argument is false here because resultData was supplied; without
					// it, onConfirm gets null and true.
					pinpad_callback.onConfirm(data,false);
				}else{
					LogUtil.si(getClass(),"直接确认");
					LogUtil.si(getClass(),"Directly to confirm");
					pinpad_callback.onConfirm(data,true);
				}

			}else if(resultCode == -1){
				pinpad_callback.onCancel();
			}
			else{
				// Any code other than 0 or -1 is passed unchanged to onError.
				pinpad_callback.onError(resultCode);
			}
		} catch (Exception e) {
			// callback failures are ignored
		}
	}

}
