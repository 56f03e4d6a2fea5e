/*
 * Starts and stops barcode scans, sending each request either to a system scan service by
 * broadcast or to an in-app capture activity. Every start method checks its arguments, stores the
 * callback in a field and the timeout in the GlobalTransData singleton, and registers a new
 * BarcodeBroadcastReceiver for the current result action. It then reads system properties to pick
 * a path. When ro.scan.ifscanservicesupport is "true" it broadcasts a scan request with extras;
 * otherwise it launches a capture activity. The setter methods change the result action, the
 * continuous-scan timeout and properties that are only read when a start runs, so they must be
 * called before the start they should affect.
 */
package com.tormerix.services;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.JavascriptInterface;

import com.tormerix.aidl.OnBarcodeCallBack;
import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.verify.DataVerify;
import com.tormerix.zbar.ZbarScanActivity;
import com.tormerix.zxing.MipcaActivityCapture;

public class ScanBinder extends BaseService {

		/** 扫码回调 */
		private OnBarcodeCallBack barcode_callback = null;
		/** 用于接收广播 */
		private BarcodeBroadcastReceiver receiver = null;
		/** 广播接收字符串 */
		private String ScanBroadCast = "BarcodeResultAction";
		/** 连续扫描超时时间，随连续扫码广播发送 */
		private int continueTimeout = 0;
		
		/**
		 * Keeps the context in the androidContext field inherited from BaseService; nothing is
		 * registered or started until a start method runs.
		 */
		public ScanBinder(Context androidContext){
			super();
			LogUtil.si(getClass(), "创建扫码句柄");
			LogUtil.si(getClass(), "Create the scan handle");
			this.androidContext = androidContext;
		}

		/**
		 * 	开始扫码
		 * @param timeout   超时时间
		 * @param barcodeCallBack 回调	callback
		 * @throws Exception 如果参数为空 或者参数小于0，抛出异常.
		 */
		@JavascriptInterface
		public void startScan(long timeout, OnBarcodeCallBack barcodeCallBack)
				throws Exception {
			LogUtil.si(getClass(), "跳转到扫码界面");
			LogUtil.si(getClass(), "Jump to the scan interface");
			// Arguments are checked before any field or global is written, so if a check throws,
			// the previous callback, timeout and receiver stay in place.
			validateMinNumber(timeout, "timeout", 0L);
			validateNull(barcodeCallBack, "barcodeCallBack");

			this.barcode_callback = barcodeCallBack;
			// The timeout is written to the shared singleton rather than to this object, so each
			// start overwrites the value seen by any other reader of GlobalTransData, including
			// another ScanBinder.
			GlobalTransData.getInstance().ScanTimeout = timeout;

			// A fresh receiver is built for each start with the callback just stored, and the
			// field is reassigned, so it refers only to the receiver of the latest start.
			receiver = new BarcodeBroadcastReceiver(barcode_callback, androidContext);
			// The filter uses the current ScanBroadCast value, which is BarcodeResultAction unless
			// setScanBroadCast changed it; a change affects only starts made afterwards.
			IntentFilter filter = new IntentFilter(ScanBroadCast);
			if (receiver == null){
				LogUtil.si(getClass(), "receiver为空");
				LogUtil.si(getClass(), "receiver is empty");
			}
			if (androidContext == null) {
				LogUtil.si(getClass(), "mContext为空");
				LogUtil.si(getClass(), "mContext is empty");
			}
			LogUtil.si(getClass(), "GlobalTransData.getInstance().ScanTimeout：" + GlobalTransData.getInstance().ScanTimeout);
			// Registration happens before the scan request is broadcast or the activity is
			// launched, so the receiver is already listening when a result for this action
			// arrives.
			androidContext.registerReceiver(receiver, filter);
			//是否有扫码服务
			String ifscanservicesupport= AppUtil.getProp("ro.scan.ifscanservicesupport",null);
			//有扫码服务
			if(ifscanservicesupport!=null&&ifscanservicesupport.equals("true")){
				LogUtil.si(getClass(), "存在扫码服务，不使用本地资源");
				LogUtil.si(getClass(), "There is a scan service，do not use local resources");
				// The ro.scan property is read first, and persist.sys.usespecialscan only when
				// that read yields null. For example, a null ro value with a persist value of
				// "true" selects SPECIAL_SCAN, while an ro value of "false" is final even if the
				// persist value is "true".
				String ifusespecialscan = AppUtil.getProp("ro.scan.ifusespecialscan",null);
				if(ifusespecialscan==null){
					ifusespecialscan =AppUtil.getProp("persist.sys.usespecialscan",null);
				}
				// Only the exact lowercase string "true" selects the special path; "TRUE", "1" or
				// null fall through to the ZXING_SCAN broadcast.
				if(ifusespecialscan!=null&&ifusespecialscan.equals("true")){
					LogUtil.si(getClass(), "系统配置使用特殊扫码！");
					LogUtil.si(getClass(), "Special scan code for system configuration!");
					// The type lookup passes "1" as its default, and the persist.sys fallback runs
					// only if this call still returns null.
					String type = AppUtil.getProp("ro.scan.specialscantype","1");
					if(type==null){
						type =AppUtil.getProp("persist.sys.specialscantype",null);
					}
					LogUtil.si(getClass(), "扫码编码"+type);
					LogUtil.si(getClass(), "Sweep code coding "+type);
					// The type travels under a key spelled the same as the property it came from.
					Intent intent = new Intent("android.intent.action.SPECIAL_SCAN");
					intent.putExtra("ro.scan.specialscantype",type);
					// The long timeout is narrowed to int for the extra: 30000 stays 30000, but
					// values above Integer.MAX_VALUE wrap, so 2147483648 becomes -2147483648.
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}else{
					Intent intent = new Intent("android.intent.action.ZXING_SCAN");
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}
				
			}else{//没有扫码服务
				// This branch runs whenever the support property is anything but "true", including
				// null. verifyScan runs first, then the activity is launched with no extras, so
				// the timeout set above is held only in GlobalTransData.
				DataVerify.getInstance().verifyScan();
				Intent data = new Intent();
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
				// Activity, such as an application or service context.
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				data.setClass(androidContext, MipcaActivityCapture.class);
				androidContext.startActivity(data);
			}
		}
		/**
		 * 	开始扫码
		 * @param timeout   超时时间
		 * @param ifneedSwich   随特殊扫码广播发送的ifneedswitch值
		 * @param barcodeCallBack 回调	callback
		 * @throws Exception 如果参数为空 或者参数小于0，抛出异常.
		 */
		@JavascriptInterface
		public void startScan(long timeout,boolean ifneedSwich,OnBarcodeCallBack barcodeCallBack)
				throws Exception {
			// Follows the same steps as the two-argument startScan, adding only the ifneedswitch
			// extra.
			LogUtil.si(getClass(), "跳转到扫码界面");
			LogUtil.si(getClass(), "Jump to the scan interface");
			validateMinNumber(timeout, "timeout", 0L);
			validateNull(barcodeCallBack, "barcodeCallBack");

			this.barcode_callback = barcodeCallBack;
			GlobalTransData.getInstance().ScanTimeout = timeout;

			receiver = new BarcodeBroadcastReceiver(barcode_callback, androidContext);
			IntentFilter filter = new IntentFilter(ScanBroadCast);
			if (receiver == null){
				LogUtil.si(getClass(), "receiver为空");
				LogUtil.si(getClass(), "receiver is empty");
			}
			if (androidContext == null) {
				LogUtil.si(getClass(), "mContext为空");
				LogUtil.si(getClass(), "mContext is empty");
			}
			LogUtil.si(getClass(), "GlobalTransData.getInstance().ScanTimeout：" + GlobalTransData.getInstance().ScanTimeout);
			androidContext.registerReceiver(receiver, filter);
			//是否有扫码服务
			String ifscanservicesupport= AppUtil.getProp("ro.scan.ifscanservicesupport",null);
			//有扫码服务
			if(ifscanservicesupport!=null&&ifscanservicesupport.equals("true")){
				LogUtil.si(getClass(), "存在扫码服务，不使用本地资源");
				LogUtil.si(getClass(), "There is a scan service，do not use local resources");
				
				String ifusespecialscan = AppUtil.getProp("ro.scan.ifusespecialscan",null);
				if(ifusespecialscan==null){
					ifusespecialscan =AppUtil.getProp("persist.sys.usespecialscan",null);
				}
				if(ifusespecialscan!=null&&ifusespecialscan.equals("true")){
					LogUtil.si(getClass(), "系统配置使用特殊扫码！");
					LogUtil.si(getClass(), "Special scan code for system configuration!");

					String type = AppUtil.getProp("ro.scan.specialscantype","1");
					if(type==null){
						type =AppUtil.getProp("persist.sys.specialscantype",null);
					}
					LogUtil.si(getClass(), "扫码编码"+type);
					LogUtil.si(getClass(), "Sweep code coding "+type);
					Intent intent = new Intent("android.intent.action.SPECIAL_SCAN");
					intent.putExtra("ro.scan.specialscantype",type);
					// ifneedSwich is sent only on the SPECIAL_SCAN broadcast; the ZXING_SCAN
					// broadcast and the activity launch do not carry it.
					intent.putExtra("ifneedswitch",ifneedSwich);
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
					
				}else{
					Intent intent = new Intent("android.intent.action.ZXING_SCAN");
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}
			}else{//没有扫码服务
				DataVerify.getInstance().verifyScan();
				Intent data = new Intent();
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				data.setClass(androidContext, MipcaActivityCapture.class);
				androidContext.startActivity(data);
			}
		}
		/**停止扫码
		 * 
		 */
		@JavascriptInterface
		public void stopScan(){
			// Sends a bare STOP_SCAN broadcast with no extras, whichever path started the scan,
			// and changes no field or global state.
			LogUtil.si(getClass(), "准备关闭扫码");
			
			Intent i = new Intent("android.intent.action.STOP_SCAN");
			androidContext.sendBroadcast(i);
		}
		
		/**连续扫码
		 * @param timeout 整个过程的超时时间
		 * @param barcodeCallBack
		 * @throws Exception
		 */
		@JavascriptInterface
		public void startScanUninterrupt(long timeout, OnBarcodeCallBack barcodeCallBack)
				throws Exception {
			// This is the continuous variant of startScan: the receiver gets a third argument of
			// true, and both service broadcasts add ifContinue=true and continueTimeout.
			LogUtil.si(getClass(), "跳转到扫码界面");
			LogUtil.si(getClass(), "Jump to the scan interface");
			validateMinNumber(timeout, "timeout", 0L);
			validateNull(barcodeCallBack, "barcodeCallBack");

			this.barcode_callback = barcodeCallBack;
			GlobalTransData.getInstance().ScanTimeout = timeout;

			// The true argument is passed only by the two continuous starters; the single-shot
			// starters use the two-argument constructor.
			receiver = new BarcodeBroadcastReceiver(barcode_callback, androidContext, true);
			IntentFilter filter = new IntentFilter(ScanBroadCast);
			if (receiver == null){
				LogUtil.si(getClass(), "receiver为空");
				LogUtil.si(getClass(), "receiver is empty");
			}
			if (androidContext == null) {
				LogUtil.si(getClass(), "mContext is empty");
			}
			androidContext.registerReceiver(receiver, filter);

			//是否有扫码服务
			String ifscanservicesupport= AppUtil.getProp("ro.scan.ifscanservicesupport",null);
			//有扫码服务
			if(ifscanservicesupport!=null&&ifscanservicesupport.equals("true")){
				LogUtil.si(getClass(), "存在扫码服务，不使用本地资源");
				LogUtil.si(getClass(), "There is a scan service，do not use local resources");
				String ifusespecialscan = AppUtil.getProp("ro.scan.ifusespecialscan",null);
				if(ifusespecialscan==null){
					ifusespecialscan =AppUtil.getProp("persist.sys.usespecialscan",null);
				}
				if(ifusespecialscan!=null&&ifusespecialscan.equals("true")){
					LogUtil.si(getClass(), "系统配置使用特殊扫码！");
					LogUtil.si(getClass(), "Special scan code for system configuration!");
					String type = AppUtil.getProp("ro.scan.specialscantype","1");
					if(type==null){
						type =AppUtil.getProp("persist.sys.specialscantype",null);
					}
					LogUtil.si(getClass(), "扫码编码"+type);
					LogUtil.si(getClass(), "Sweep code coding "+type);
					Intent intent = new Intent("android.intent.action.SPECIAL_SCAN");
					intent.putExtra("ro.scan.specialscantype",type);
					intent.putExtra("ifContinue",true);
					// continueTimeout is whatever setContinueScanTimeout last stored, or 0 if it
					// was never called. Unlike timeout it is already an int and is sent unchanged.
					intent.putExtra("continueTimeout", continueTimeout);
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}else{
					Intent intent = new Intent("android.intent.action.ZXING_SCAN");
					intent.putExtra("ifContinue",true);
					intent.putExtra("continueTimeout", continueTimeout);
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}
			}else{//没有扫码服务
				// The local activity launch carries neither ifContinue nor continueTimeout.
				DataVerify.getInstance().verifyScan();
				Intent data = new Intent();
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				data.setClass(androidContext, MipcaActivityCapture.class);
				androidContext.startActivity(data);
			}
		}
		
		/**定目标连续扫码
		 * @param target  扫描的目标
		 * @param timeout 整个过程的超时时间
		 * @param barcodeCallBack
		 * @throws Exception
		 */
		@JavascriptInterface
		public void startTargetScanUninterrupt(int target,long timeout, OnBarcodeCallBack barcodeCallBack)
				throws Exception {
			// Combines the continuous starter with a target. Either service broadcast gets target,
			// ifContinue and continueTimeout, but the local activity fallback receives none of
			// them.
			LogUtil.si(getClass(), "跳转到扫码界面");
			LogUtil.si(getClass(), "Jump to the scan interface");
			validateMinNumber(timeout, "timeout", 0L);
			validateNull(barcodeCallBack, "barcodeCallBack");

			this.barcode_callback = barcodeCallBack;
			GlobalTransData.getInstance().ScanTimeout = timeout;

			receiver = new BarcodeBroadcastReceiver(barcode_callback, androidContext, true);
			IntentFilter filter = new IntentFilter(ScanBroadCast);
			if (receiver == null){
				LogUtil.si(getClass(), "receiver为空");
				LogUtil.si(getClass(), "receiver is empty");
			}
			if (androidContext == null) {
				LogUtil.si(getClass(), "mContext为空");
				LogUtil.si(getClass(), "mContext is empty");
			}
			androidContext.registerReceiver(receiver, filter);

			//是否有扫码服务
			String ifscanservicesupport= AppUtil.getProp("ro.scan.ifscanservicesupport",null);
			//有扫码服务
			if(ifscanservicesupport!=null&&ifscanservicesupport.equals("true")){
				LogUtil.si(getClass(), "存在扫码服务，不使用本地资源");
				LogUtil.si(getClass(), "There is a scan service，do not use local resources");
				String ifusespecialscan = AppUtil.getProp("ro.scan.ifusespecialscan",null);
				if(ifusespecialscan==null){
					ifusespecialscan =AppUtil.getProp("persist.sys.usespecialscan",null);
				}
				if(ifusespecialscan!=null&&ifusespecialscan.equals("true")){
					LogUtil.si(getClass(), "系统配置使用特殊扫码！");
					LogUtil.si(getClass(), "Special scan code for system configuration!");
					String type = AppUtil.getProp("ro.scan.specialscantype","1");
					if(type==null){
						type =AppUtil.getProp("persist.sys.specialscantype",null);
					}
					LogUtil.si(getClass(), "扫码编码"+type);
					LogUtil.si(getClass(), "Sweep code coding "+type);
					Intent intent = new Intent("android.intent.action.SPECIAL_SCAN");
					intent.putExtra("ro.scan.specialscantype",type);
					// target is passed through as given; unlike timeout it is not validated.
					intent.putExtra("target",target);
					intent.putExtra("ifContinue",true);
					intent.putExtra("continueTimeout", continueTimeout);
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}else{
					Intent intent = new Intent("android.intent.action.ZXING_SCAN");
					intent.putExtra("ifContinue",true);
					intent.putExtra("target",target);
					intent.putExtra("continueTimeout", continueTimeout);
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}
			}else{//没有扫码服务
				DataVerify.getInstance().verifyScan();
				Intent data = new Intent();
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				data.setClass(androidContext, MipcaActivityCapture.class);
				androidContext.startActivity(data);
			}
		}
		
		/**定目标扫码
		 * @param target  扫描的目标
		 * @param timeout 整个过程的超时时间
		 * @param barcodeCallBack
		 * @throws Exception
		 */
		@JavascriptInterface
		public void startTargetScan(int target,long timeout, OnBarcodeCallBack barcodeCallBack)
				throws Exception {
			// Single-shot counterpart of startTargetScanUninterrupt: the receiver uses the
			// two-argument constructor, and only target and timeout are added to the broadcasts.
			LogUtil.si(getClass(), "跳转到扫码界面");
			LogUtil.si(getClass(), "Jump to the scan interface");
			validateMinNumber(timeout, "timeout", 0L);
			validateNull(barcodeCallBack, "barcodeCallBack");
			
			this.barcode_callback = barcodeCallBack;
			GlobalTransData.getInstance().ScanTimeout = timeout;
			
			receiver = new BarcodeBroadcastReceiver(barcode_callback, androidContext);
			IntentFilter filter = new IntentFilter(ScanBroadCast);
			if (receiver == null){
				LogUtil.si(getClass(), "receiver为空");
				LogUtil.si(getClass(), "receiver is empty");
			}
			if (androidContext == null) {
				LogUtil.si(getClass(), "mContext为空");
				LogUtil.si(getClass(), "mContext is empty");
			}
			androidContext.registerReceiver(receiver, filter);
			
			//是否有扫码服务
			String ifscanservicesupport= AppUtil.getProp("ro.scan.ifscanservicesupport",null);
			//有扫码服务
			if(ifscanservicesupport!=null&&ifscanservicesupport.equals("true")){
				LogUtil.si(getClass(), "存在扫码服务，不使用本地资源");
				LogUtil.si(getClass(), "There is a scan service，do not use local resources");
				String ifusespecialscan = AppUtil.getProp("ro.scan.ifusespecialscan",null);
				if(ifusespecialscan==null){
					ifusespecialscan =AppUtil.getProp("persist.sys.usespecialscan",null);
				}
				if(ifusespecialscan!=null&&ifusespecialscan.equals("true")){
					LogUtil.si(getClass(), "系统配置使用特殊扫码！");
					LogUtil.si(getClass(), "Special scan code for system configuration!");
					String type = AppUtil.getProp("ro.scan.specialscantype","1");
					if(type==null){
						type =AppUtil.getProp("persist.sys.specialscantype",null);
					}
					LogUtil.si(getClass(), "扫码编码"+type);
					LogUtil.si(getClass(), "Sweep code coding "+type);
					Intent intent = new Intent("android.intent.action.SPECIAL_SCAN");
					intent.putExtra("ro.scan.specialscantype",type);
					intent.putExtra("target",target);
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}else{
					Intent intent = new Intent("android.intent.action.ZXING_SCAN");
					intent.putExtra("target",target);
					intent.putExtra("timeout",(int)GlobalTransData.getInstance().ScanTimeout);
					androidContext.sendBroadcast(intent);
				}
			}else{//没有扫码服务
				DataVerify.getInstance().verifyScan();
				Intent data = new Intent();
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				data.setClass(androidContext, MipcaActivityCapture.class);
				androidContext.startActivity(data);
			}
		}
		
		
		/**
		 * Unlike the other starters, this one never reads the special-scan properties and always
		 * sends ZXING_SCAN when the service is present. Otherwise it launches ZbarScanActivity
		 * without calling verifyScan.
		 */
		@Deprecated
		@JavascriptInterface
		public void startScanZbar(long timeout, OnBarcodeCallBack barcodeCallBack)
				throws Exception {
			LogUtil.si(getClass(), "跳转到扫码界面");
			LogUtil.si(getClass(), "Jump to the scan interface");
			validateMinNumber(timeout, "timeout", 0L);
			validateNull(barcodeCallBack, "barcodeCallBack");

			this.barcode_callback = barcodeCallBack;
			GlobalTransData.getInstance().ScanTimeout = timeout;

			receiver = new BarcodeBroadcastReceiver(barcode_callback, androidContext);
			IntentFilter filter = new IntentFilter(ScanBroadCast);
			androidContext.registerReceiver(receiver, filter);
			
			//是否有扫码服务
			String ifscanservicesupport= AppUtil.getProp("ro.scan.ifscanservicesupport",null);
			//有扫码服务
			if(ifscanservicesupport!=null&&ifscanservicesupport.equals("true")){
				LogUtil.si(getClass(), "存在扫码服务，不使用本地资源");
				LogUtil.si(getClass(), "There is a scan service，do not use local resources");
				Intent intent = new Intent("android.intent.action.ZXING_SCAN");
				// The timeout is put as a long, without the int cast the other starters apply, so
				// this extra is stored with a long type.
				intent.putExtra("timeout",GlobalTransData.getInstance().ScanTimeout);
				androidContext.sendBroadcast(intent);
			}else{//没有扫码服务
				
				Intent data = new Intent();
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				data.setClass(androidContext, ZbarScanActivity.class);
				androidContext.startActivity(data);
			}
		}

		/**用于修改广播的BarcodeResultAction参数 
		 * 
		 */
		@JavascriptInterface
		public void setScanBroadCast(String scanBroadCast){
			// The new action is read only when a start method builds its IntentFilter, so
			// receivers already registered keep listening for the old action.
			this.ScanBroadCast = scanBroadCast;
		}
		
		  /**连续扫码使用 
		 * @param time 超时
		 */
		@JavascriptInterface
		public void setContinueScanTimeout(int time){
			// Only the continuous starters send this value. No range check is applied, so 0 or
			// negative values are forwarded as given.
			this.continueTimeout = time;
		}
		  
		/**	设置ifneedinvert的值，即扫码界面是否需要翻转图像
		 * @param ifneedinvert
		 */
		@JavascriptInterface
		public void setIfneedInvert(boolean ifneedinvert){
			// The flag is stored as the string "true" or "false" under the property ifneedinvert;
			// no code in this class reads it back.
			if(ifneedinvert){
				AppUtil.setProp("ifneedinvert","true");
			}else{
				AppUtil.setProp("ifneedinvert","false");
			}
		}
		/** 初始化扫码服务
		 * 
		 */
		@JavascriptInterface
		public void initForScanService(){
			// Writes the exact values the start methods test for. If later getProp reads return
			// them, starts take the SPECIAL_SCAN branch with type "1", so this must run before the
			// start it should affect.
			AppUtil.setProp("ro.scan.ifscanservicesupport","true");
			AppUtil.setProp("ro.scan.ifusespecialscan","true");
			AppUtil.setProp("ro.scan.specialscantype","1");
		}
}
