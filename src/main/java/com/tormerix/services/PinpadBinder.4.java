package com.tormerix.services;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.KeyTools;
import com.tormerix.utils.MacUtil;
import com.tormerix.utils.SpFunctions;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.security.PosSecurityManager;

public class PinpadBinder extends BaseService{

    private SpFunctions spdev = new SpFunctions();
    private PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();  
    
    private boolean LoadTakSM4OfArea(int area,int mkid) throws Exception{
        LogUtil.si(this.getClass(),"LoadTakOfArea [area] = "+area +" [mkid] = "+mkid);
    	if(LoadTmkSM4OfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		throw new Exception("Failed to load TMK");
    	}
    	String TAK = KeyTools.GetKeyString(getKeyIndex(area,4,mkid),4);
    	byte[] keyblock = BCDHelper.stringToBcd(TAK, TAK.length());
    	LogUtil.si(this.getClass(),"TAK length = " + TAK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKeySM4(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKeySM4(2, 62, 4, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
	    if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }

    private boolean LoadTpkOfArea(int area,int mkid) throws Exception{
    	LogUtil.si(this.getClass(),"LoadTpkOfArea [area] = "+area +" [mkid] = "+mkid);
    	if(area == 0){
    		return false;
    	}
    	if(LoadTmkOfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-13);
    		throw new Exception("Failed to load TMK");
    	}
    	String TPK = KeyTools.GetKeyString(getKeyIndex(area,3,mkid),3);
    	byte[] keyblock = BCDHelper.stringToBcd(TPK, TPK.length());
    	LogUtil.si(this.getClass(),"TPK length = " + TPK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKey(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKey(2, 62, 3, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
	    if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }
    
    private boolean LoadTpkSM4OfArea(int area,int mkid) throws Exception{
    	LogUtil.si(this.getClass(),"LoadTpkSM4OfArea [area] = "+area +" [mkid] = "+mkid);
    	if(LoadTmkSM4OfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		throw new Exception("Failed to load TMK");
    	}
    	String TPK = KeyTools.GetKeyString(getKeyIndex(area,3,mkid),3);
    	byte[] keyblock = BCDHelper.stringToBcd(TPK, TPK.length());
    	LogUtil.si(this.getClass(),"TPK length = " + TPK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKeySM4(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKeySM4(2, 62, 3, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
	    if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }

    private boolean LoadTekOfArea(int area,int mkid) throws Exception{
    	LogUtil.si(this.getClass(),"LoadTekOfArea [area] = "+area +" [mkid] = "+mkid);
    	if(area == 0){
    		return false;
    	}
    	if(LoadTmkOfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		throw new Exception("Failed to load TMK");
    	}
    	String TEK = KeyTools.GetKeyString(getKeyIndex(area,6,mkid),6);
    	byte[] keyblock = BCDHelper.stringToBcd(TEK, TEK.length());
    	LogUtil.si(this.getClass(),"TEK length = " + TEK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKey(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKey(2, 62, 6, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
    	if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }
    
    private boolean LoadTekSM4OfArea(int area,int mkid) throws Exception{
        LogUtil.si(this.getClass(),"LoadTekOfArea [area] = "+area +" [mkid] = "+mkid);
    	if(LoadTmkSM4OfArea(area,mkid)){
    		LogUtil.si(this.getClass(),"载入TMK成功");
    		LogUtil.si(this.getClass(),"Load TMK success");
    	}else{
    		throw new Exception("Failed to load TMK");
    	}
    	String TEK = KeyTools.GetKeyString(getKeyIndex(area,6,mkid),6);
    	byte[] keyblock = BCDHelper.stringToBcd(TEK, TEK.length());
    	LogUtil.si(this.getClass(),"TEK length = " + TEK.length());
    	// load encrypted key by TMK and store it in the buffer
    	LoadKeySM4(2, 62, 5, 63, keyblock.length, keyblock, 0, new byte[5]);
    	boolean ret = LoadKeySM4(2, 62, 6, 62, keyblock.length, keyblock, 0, new byte[5]);
    	LogUtil.si(this.getClass(),"ret = " + ret);
	    if(ret){
	    	return true;
	    }else {
	    	return false;
	    }
    }
    
    private boolean loadTlk(int index, String key) throws Exception {
        LogUtil.si(this.getClass(),"loadTlk");
        
        if ( key == null ) {
            return false;
        }

        validateNull( key, "key");
        byte[] keyblock = BCDHelper.stringToBcd(key, key.length());
        
        LogUtil.si(this.getClass(),"AIDLtlk索引为:"+index);
        LogUtil.si(this.getClass(),"AIDLtlk index is:"+index);
        LogUtil.si(this.getClass(),"AIDLtlk长度为:"+key.length());
        LogUtil.si(this.getClass(),"AIDLtlk length is:"+key.length());
        LogUtil.si(this.getClass(),"AIDLtlkbyte长度为:"+keyblock.length);
        LogUtil.si(this.getClass(),"AIDLtlkbyte length is:"+keyblock.length);
        
        int ret = spdev.PedWriteTMK( keyblock, 61, keyblock.length );
        if( ret != 0 ) {
            LogUtil.si(this.getClass(),"载入主密钥失败 " + ret);
            LogUtil.si(this.getClass(),"Failed to load the main key " + ret);
            try{
                mPosSecManager.SysSetWriteKeyResult(2);
            }catch(Exception e){}
            return false;
        }
        KeyTools.SaveKey(index, 1, key);
        
        try{
            mPosSecManager.SysSetWriteKeyResult(0);
        }catch(Exception e){}
        KeyTools.SaveUploadKeyFile(3, 1, index, 0, key,1);
        
        sTlk();
        return true;
    }

    private boolean loadTlkSM4(int index, String key) throws Exception {
        LogUtil.si(this.getClass(),"loadTlkSM4");

        if ( key == null ) {
            return false;
        }

        validateNull( key, "key");
        byte[] keyblock = BCDHelper.stringToBcd(key, key.length());

        LogUtil.si(this.getClass(),"AIDLtlk索引为:"+index);
        LogUtil.si(this.getClass(),"AIDLtlk index is:"+index);
        LogUtil.si(this.getClass(),"AIDLtlk长度为:"+key.length());
        LogUtil.si(this.getClass(),"AIDLtlk length is:"+key.length());
        LogUtil.si(this.getClass(),"AIDLtlkbyte长度为:"+keyblock.length);
        LogUtil.si(this.getClass(),"AIDLtlkbyte length is:"+keyblock.length);

        int ret = spdev.PedWriteTMKSM4( keyblock, 61, keyblock.length );
        if( ret != 0 ) {
            LogUtil.si(this.getClass(),"载入主密钥失败 " + ret);
            LogUtil.si(this.getClass(),"Failed to load the main key " + ret);
            try{
                mPosSecManager.SysSetWriteKeyResult(2);
            }catch(Exception e){}
            return false;
        }
        KeyTools.SaveKey(index, 1, key);

        try{
            mPosSecManager.SysSetWriteKeyResult(0);
        }catch(Exception e){}
        KeyTools.SaveUploadKeyFile(3, 1, index, 0, key, 2);

        sTlk();
        return true;
    }

    /**
     * 发送广播备份上传TLK
     */
    private void sTlk(){
        LogUtil.si(this.getClass(),"sTlk");
        Intent btlk = new Intent("com.pos.action.instrance.backup.upload.tlk");
        androidContext.sendBroadcast(btlk);
    }

    /**
     * 导入SNK
     * @throws Exception
     */
    private boolean loadSnk() throws Exception {
        LogUtil.si(this.getClass(),"loadSnk");
        String key = KeyTools.GetKeyString(1,16);
        validateNull( key, "key" );

        byte[] keyblock = BCDHelper.stringToBcd(key, key.length());

        LogUtil.si(this.getClass(),"AIDLsnk长度为:"+key.length());
        LogUtil.si(this.getClass(),"AIDLsnk length is:"+key.length());
        LogUtil.si(this.getClass(),"AIDLsnkbyte长度为:"+keyblock.length);
        LogUtil.si(this.getClass(),"AIDLsnkbyte length is:"+keyblock.length);

        if (LoadKeySM4(0, 0, 6, 64, keyblock.length, keyblock, 0, new byte[5])) {
            LogUtil.si(this.getClass(), "序列号密钥载入成功！");
            LogUtil.si(this.getClass(), "Serial number key loaded successfully!");
            try{
                validateSdkVersion("2.1.26_20170608");
                mPosSecManager.PedSetWriteKeyResult(1, 0);
            }catch(Exception e){
            }
            return true;
        } else {
            LogUtil.se(this.getClass(), "序列号密钥载入失败！");
            LogUtil.se(this.getClass(), "Serial number key load failed!");
            return false;
        }
    }

    @JavascriptInterface
    public String calcKcvForProtectKeyByArea(int area) throws Exception {
        byte[] checkBuff=new byte[9];
        checkBuff[0]=0x08;
        
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        
        if(LoadTlkOfArea(area)){
            return spdev.PedGetKcv(2, 61, 0, checkBuff);
        }else{
            throw new Exception("Failed to load TLK");
        }
    }

    @JavascriptInterface
    public String calcKcvForMainKeyByArea(int area, int mkid) throws Exception {
        byte[] checkBuff=new byte[9];
        checkBuff[0]=0x08;
        
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        
        if(LoadTmkOfArea(area,mkid)){
            return spdev.PedGetKcv(2, 62, 0, checkBuff);
        }else{
            throw new Exception("Failed to load TMK");
        }
    }

    @JavascriptInterface
    public String calcKcvForWorkKeyByArea(int area, int mkid, int keyType) throws Exception {
        byte[] checkBuff=new byte[9];
        checkBuff[0]=0x08;
        
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        
        if(!OwnerPermission(area,mkid,keyType)){
            LogUtil.se(this.getClass(),"用户非法，请添加owner列表");
            LogUtil.se(this.getClass(),"Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        
            switch( keyType ) {
                case 1:
                    if(LoadTpkOfArea(area,mkid)){
                        return spdev.PedGetKcv(2, 62, 0, checkBuff);
                    }else{
                        return null;
                    }
                case 2:
                    if(LoadTekOfArea(area,mkid)){
                        return spdev.PedGetKcv(2, 62, 0, checkBuff);
                    }else{
                        return null;
                    }
                case 3:
                    if(LoadTakOfArea(area,mkid)){
                        return spdev.PedGetKcv(2, 62, 0, checkBuff);
                    }else{
                        return null;
                    }
                default:
                    throw new Exception("KeyType does not exist");
            }
    }


    @JavascriptInterface
    public String encryptDataByArea(int area, int mkid, int keyType, String data) throws Exception {
        validateNull( data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if(!OwnerPermission(area,mkid,keyType)){
            LogUtil.se(this.getClass(),"用户非法，请添加owner列表");
            LogUtil.se(this.getClass(),"Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length()/2 + data.length() % 2];
        
        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(this.getClass(),"bcdData["+bcdData.length+"] :"+BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        switch( keyType ) {
            case 1:
                if(LoadTpkOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    return null;
                }
                break;
            case 2:
                if(LoadTekOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    return null;
                }
                break;
            case 3:
                if(LoadTakOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    return null;
                }
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        LogUtil.si(this.getClass(),"加密后的数据:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        LogUtil.si(this.getClass(),"Encrypted data:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }


    public String encryptDataCBCByArea(int area, int mkid, int keyType, String data,String iv) throws Exception{
        validateNull( data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        validateEqual(iv.length(),"iv",16);
        validateMinNumber(data.length(),"data",16);
        if(!OwnerPermission(area,mkid,keyType)){
            LogUtil.se(this.getClass(),"用户非法，请添加owner列表");
            LogUtil.se(this.getClass(),"Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length()/2 + data.length() % 2];

        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());
        byte[] temp = BCDHelper.stringToBcd(iv, iv.length());
        bcdData = MacUtil.XorBcd(bcdData,temp,8);
        LogUtil.si(this.getClass(),"bcdData["+bcdData.length+"] :"+BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        switch( keyType ) {
            case 1:
                if(LoadTpkOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 3);
                }else{
                    return null;
                }
                break;
            case 2:
                if(LoadTekOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 3);
                }else{
                    return null;
                }
                break;
            case 3:
                if(LoadTakOfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 3);
                }else{
                    return null;
                }
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        LogUtil.si(this.getClass(),"加密后的数据:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        LogUtil.si(this.getClass(),"Encrypted data:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }


    @JavascriptInterface
    public String encryptDataSM4ByArea(int area, int mkid, int keyType, String data) throws Exception {
        validateNull( data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);

        if(!OwnerPermission(area, mkid, keyType)){
            LogUtil.se(this.getClass(),"用户非法，请添加owner列表");
            LogUtil.se(this.getClass(),"Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length()/2 + data.length() % 2];
        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(this.getClass(),"bcdData["+bcdData.length+"] :"+BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        switch( keyType ) {
            case 1:
                if(LoadTpkSM4OfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    throw new Exception("Failed to load tpk");
                }
                break;
            case 2:
                if(LoadTekSM4OfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    throw new Exception("Failed to load tek");
                }
                break;
            case 3:
                if(LoadTakSM4OfArea(area,mkid)){
                    spdev.PedDes(63, bcdData.length, bcdData, enCodeTrack, 1);
                }else{
                    throw new Exception("Failed to load tak");
                }
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        LogUtil.si(this.getClass(),"加密后的数据:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        LogUtil.si(this.getClass(),"Encrypted data:"+BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

}
