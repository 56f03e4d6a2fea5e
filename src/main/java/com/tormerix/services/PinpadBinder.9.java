package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormerix.aidl.OnPinInputListener;
import com.tormerix.base.application.BaseService;
import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.tormerix.pboc.PbocAppActivity;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.KeyTools;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.security.PosSecurityManager;

/**
 *
 * Support for pin
 */
public class PinpadBinder extends BaseService {
	private OnPinInputListener pinpad_listener = null;
	private PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();
	private PinEventListener pinEventListener = new PinEventListener();
	private int keyBoardMode = 1;
	private byte[] randomKeys = null;
	private int SpButtonNum = 0;
    private boolean ListenerLock = false; 
    private boolean isDukptKey = false;
    
    
	private class PinEventListener implements PosSecurityManager.EventListener {

	
		@Override
		public void onPedVerifyPin(PosSecurityManager securityManager, int result, byte[] data) {
			try {
				LogUtil.si(getClass(), "onPedVerifyPin:" + result);
				if(data != null){
					LogUtil.si(getClass(), "onPedVerifyPin:"+ BCDHelper.hex2DebugHexString(data, data.length));
				}
				byte sw1 = (byte)(data[1] >= 0 ? data[1] : data[1] + 256);
				byte sw2 = (byte)(data[2] >= 0 ? data[2] : data[2] + 256);
			    short errorcode = (short)((short)((sw1 & 0x00FF) << 8) + (short)(sw2 & 0x00FF));               
			    LogUtil.si(getClass(), "errorcode:"+ errorcode);
			   
			    if(sw1 == (byte)(0x90) && sw2 == (byte)(0x00)){
			    	LogUtil.si(getClass(), "脱机密文验证成功!设置内核验证结果标志为0");
			    	if(GlobalTransData.getInstance().getPinVerifyType() == 1){
			    		PosEmvCoreManager.getDefault().EmvSetEncryPinResult(0);
			    	}else{
			    		PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(0);
			    	}
			    	pinpad_listener.onConfirm(null, true);
			    }else if(sw1 == (byte)(0x63) && (byte)(sw2 & 0xC0) == (byte)(0xC0)){
			    	LogUtil.si(getClass(), "脱机密文验证失败!还有"+ (byte)(sw2 - 0xC0) +"次机会!");
			    	if(sw2 == (byte)0xC0) {
			    		LogUtil.si(getClass(), "设置-22验证码" );
			    		if(GlobalTransData.getInstance().getPinVerifyType() == 1){
			    			PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-22);
			    		}else{
			    			PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-22);
			    		}
			    	}else {
				    	if(GlobalTransData.getInstance().getPinVerifyType() == 1){
				    		if(PbocAppActivity.getInstance().EmvGetEncPinRandom() != 0) {
				    			LogUtil.se(getClass(), "脱机密文随机码获取失败" );
				    			errorcode = 27013; //脱机密文随机码获取失败
				    		}
				    	}
			    	}
			    	pinpad_listener.onError(errorcode);
			    }else if(sw1 == (byte)(0x69) && (sw2== (byte)(0x83) || sw2 == (byte)(0x84))){
			    	LogUtil.se(getClass(), "脱机密文验证失败!69或83错误,设置-22验证码" );
			    	if(GlobalTransData.getInstance().getPinVerifyType() == 1){
			    		PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-22);
			    	}else{
			    		PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-22);
			    	}
			    	pinpad_listener.onError(errorcode);
			    }else{
			    	LogUtil.se(getClass(), "脱机密文验证失败!设置-4验证码" );
			    	if(GlobalTransData.getInstance().getPinVerifyType() == 1){
			    		PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-4);
			    	}else{
			    		PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-4);
			    	}
			    	pinpad_listener.onError(errorcode);
			    }
		    }catch (Exception e) {

		    }
		
		}

		@Override
		public void onPedPinBlockRet(PosSecurityManager securityManager, int result, byte[] data) {
			try {
				LogUtil.si(getClass(), "onPedPinBlockRet: length = "+ data.length);
				if(!isDukptKey) {
					int pwdlen = data[0];
					byte[] KeyValue = new byte[pwdlen];
					System.arraycopy(data, 1, KeyValue,0,pwdlen);
					String pinblock = BCDHelper.bcdToString(KeyValue, 0, pwdlen);
	                mPosSecManager.unregisterListener(pinEventListener);
	        		AppUtil.TransEnd();
	        		PinBeepStart();
	        		PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
	        		pinpad_listener.onConfirm(pinblock.getBytes(),false);
				}else {
    				mPosSecManager.unregisterListener(pinEventListener);
    				AppUtil.TransEnd();
    				PinBeepStart();
	        		PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
    				pinpad_listener.onConfirm(data,false);	
				}
			}catch (Exception e) {

		    }
		}		

		@Override
		public void onKeyboardShow(PosSecurityManager securityManager, byte[] password, int result) {
			
			LogUtil.si(getClass(), "onKeyboardShow: length = " + password.length + " data = " + BCDHelper.hex2DebugHexString(password,password.length));
			LogUtil.si(getClass(), "onKeyboardShow: timeout = " + result);
	        if (ListenerLock) return;
	        ListenerLock = true;
			try {
				
				SpButtonNum = password.length;

				if (keyBoardMode == 0) {
					randomKeys = new byte[password.length];
					byte fix[] = new byte[password.length];  
	                System.arraycopy(password, 0, randomKeys, 0, password.length);  
	                System.arraycopy(password, 0, fix, 0, password.length);  
					// show the digit keys in sequential order '1'..'9', '0'
					fix[0] = 0x31;
					fix[1] = 0x32;
					fix[2] = 0x33;
					fix[3] = 0x34;
					fix[4] = 0x35;
					fix[5] = 0x36;
					fix[6] = 0x37;
					fix[7] = 0x38;
					fix[8] = 0x39;
					fix[10] = 0x30;
				    LogUtil.si(getClass(), "onKeyboardShow: 乱序按键 "+BCDHelper.hex2DebugHexString(randomKeys,randomKeys.length));
				    LogUtil.si(getClass(), "onKeyboardShow: Random button "+BCDHelper.hex2DebugHexString(randomKeys,randomKeys.length));
				    LogUtil.si(getClass(), "onKeyboardShow: 顺序按键"+BCDHelper.hex2DebugHexString(fix,fix.length));
				    LogUtil.si(getClass(), "onKeyboardShow: Sequence button "+BCDHelper.hex2DebugHexString(fix,fix.length));
					pinpad_listener.onPinpadShow(fix);
				}else{
					pinpad_listener.onPinpadShow(password);
				}
			} catch (Exception e) {
			}
		}

		@Override
		public void onInfo(PosSecurityManager securityManager, int msg, int ext) {
			LogUtil.si(getClass(), "onKeyboardonInfo:" + msg +" "+ext);
		}
		
		@Override
		public void onError(PosSecurityManager securityManager, int what, int extra) {
			LogUtil.si(getClass(), "onError:" + what +" "+extra);
			mPosSecManager.unregisterListener(pinEventListener);
			AppUtil.TransEnd();
			try {
				switch (extra) {
				case 2:
					PinBeepStart();
					if(what == 131){
			    		LogUtil.si(getClass(), "联机密码输入完成，验证码0" );
						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
					}
					pinpad_listener.onConfirm(null, true);
					break;
					
				case 64519:
				case 64520:
				case 64522:
					if(what == 134 || what == 135){
						if(GlobalTransData.getInstance().getPinVerifyType() == 1){
							PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-2);
						}else{
							PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-2);
						}
					}
				
					pinpad_listener.onError(extra);
					break;
					
				case 64524:
				case 65531:
				case 65533:
					PinBeepStart();
					if(Property.getInstance().getPinPadEDataMode()) {
						LogUtil.si(getClass(), "Pinpad input Cancel E-Data Mode, pin verify type--" + GlobalTransData.getInstance().getPinVerifyType());
						LogUtil.si(getClass(), "Pinpad input Cancel E-Data Mode, is support pin by pass--" + Property.getInstance().isIfForceSupportPinByPass());
						if(Property.getInstance().isIfForceSupportPinByPass()) {
							if(GlobalTransData.getInstance().getPinVerifyType() == 1) {
					    		LogUtil.si(getClass(), "脱机密文pin直接确认输入,强制pin by pass，验证码 -14" );
								PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-14);
							} else if(GlobalTransData.getInstance().getPinVerifyType() == 0) {
					    		LogUtil.si(getClass(), "脱机明文pin直接确认输入,强制pin by pass，验证码 -14" );
								PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-14);
							} else if(GlobalTransData.getInstance().getPinVerifyType() == 2) {
					    		LogUtil.si(getClass(), "联机pin直接确认输入,强制pin by pass，验证码 0" );
								PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
							} 
							pinpad_listener.onConfirm(null, true);
						} else { 
							if(GlobalTransData.getInstance().getPinVerifyType() == 1) {
					    		LogUtil.si(getClass(), "脱机密文pin取消，验证码 -7" );
								PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-7);
							} else if(GlobalTransData.getInstance().getPinVerifyType() == 0) {
					    		LogUtil.si(getClass(), "脱机明文pin取消，验证码 -7" );
								PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-7);
							} else if(GlobalTransData.getInstance().getPinVerifyType() == 2) {
					    		LogUtil.si(getClass(), "联机pin取消，验证码 -7" );
								PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-7);
							}
							pinpad_listener.onCancel();
						}
					} else {
						LogUtil.si(getClass(), "Pinpad input Cancel common Mode");
						if(what == 131){
				    		LogUtil.si(getClass(), "联机密码用户取消,验证码-7");
							PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-7);
						}else if(what == 134 || what == 135){
				    		LogUtil.si(getClass(), "脱机密码用户取消,验证码-7");
							if(GlobalTransData.getInstance().getPinVerifyType() == 1){
								PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-7);
							}else{
								PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-7);
							}
						}
						pinpad_listener.onCancel();
					}

					break;
				case 65229:
					pinpad_listener.onError(extra);
					break;
				case 65230:
					if(what == 131){
						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-7);
					}
					pinpad_listener.onError(extra);
					break;
				case 65231:
    				if(what == 131){
    					
    					if(Property.getInstance().ifForceSupportPinByPass){
    						LogUtil.si(getClass(), "联机密码直接确认输入,强制pin by pass，验证码 0" );
    						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
    					}else{
    						LogUtil.si(getClass(), "联机密码直接确认输入,验证码-14" );
    						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-14);
    					}
    				}else if(what == 134 || what == 135){
    					LogUtil.si(getClass(), "脱机密码直接确认，验证码-14" );
    					if(GlobalTransData.getInstance().getPinVerifyType() == 1){
    						PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-14);
    					}else{
    						PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-14);
    					}
    				}

					pinpad_listener.onConfirm(null, true);

					break;
				case 65532:
					PinBeepStart();
    				if(what == 131){
    					if(Property.getInstance().ifForceSupportPinByPass){
    						LogUtil.si(getClass(), "联机密码直接确认输入,强制pin by pass，验证码 0" );
    						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(0);
    					}else{
    						LogUtil.si(getClass(), "联机密码直接确认输入,验证码-14" );
    						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-14);
    					}
    				}
					pinpad_listener.onConfirm(null, true);
					break;
				case 65535:
					// Timeout
					if(what == 131){
						LogUtil.se(getClass(), "联机密码输入超时,验证码-14");
						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-14);
						
					}else if(what == 134){
						LogUtil.se(getClass(), "脱机密码输入超时,验证码-14");
						if(GlobalTransData.getInstance().getPinVerifyType() == 1){
							PosEmvCoreManager.getDefault().EmvSetEncryPinResult(-14);
							
						}else{
							PosEmvCoreManager.getDefault().EmvSetPlainVerifyResult(-14);
							
						}
					}
					pinpad_listener.onError(extra);
					
				    break;

				default:
					if(what == 131){
						PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-13);
					}
					
					pinpad_listener.onError(extra);
					break;
				} 
			}catch (Exception e) {

				
		    }
		}

		@Override
		public void onHwSelfCheckRet(PosSecurityManager securityManager, int what, int extra) {
			LogUtil.si(getClass(), "onHwSelfCheckRet:" + what);
		}

		@Override
		public void onHwSensorTriggered(PosSecurityManager securityManager, int what, byte[] sensorData, byte[] sensorExtra) {
			LogUtil.si(getClass(), "onHwSensorTriggered:" + what);
		}

		@Override
		public void onKeyboardInput(PosSecurityManager securityManager, int inputKeyType) {
			LogUtil.si(getClass(), "onKeyboardInput:" + inputKeyType);

			if (inputKeyType < 0 || inputKeyType > 0x24)
				return;
			PinBeepStart();
			try {
				pinpad_listener.onInput(inputKeyType,0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onPedKeyManageRet(PosSecurityManager securityManager, int result) {
			LogUtil.si(getClass(), "onPedKeyManageRet:" + result);
		}

		

	}
	
	  public class sensorBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        	
        	 LogUtil.si(this.getClass(),"进入sensorBroadcastReceiver");
        	 LogUtil.si(this.getClass(),"Enter the sensorBroadcastReceiver");
            
          switch (intent.getIntExtra("state", -1)) {
              case 1:  
                  try {
						String key = KeyTools.GetKeyString(1, 16);
						   if (key != null) { 
							   validateSdkVersion("2.1.26_20170608");
							   mPosSecManager.PedSetWriteKeyResult(1, 0); 
						   }
					   KeyTools.deleteAllPersistFiles();
				} catch (Exception e) { 
					e.printStackTrace();
				} 
                  break;
              default:  
                  break;
          }
        }
    }

}
