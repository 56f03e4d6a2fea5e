package com.tormerix.services;
import android.webkit.JavascriptInterface;
import com.tormerix.base.application.BaseService;
import com.tormerix.define.GlobalDef;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.DES;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.KeyTools;
import com.tormerix.utils.SMS4;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

public class PinpadBinder extends BaseService {
    private PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();

    /**
     * 验签
     */
    @JavascriptInterface
    public boolean GM_SM2_Verify(final byte[] publicKey,final byte[] hashData,final byte[] signData) {
        int ret = -1;
        try {
            ret = mPosSecManager.GmSM2Verify(publicKey, hashData, signData);
        }catch (Exception e){
            LogUtil.se(this.getClass(),"GM_SM2_Verify接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(this.getClass(),"The GM_SM2_Verify interface does not support or does not exist，Please confirm whether the device has a state chip");
        }
        return ret==0;
    }

    /**
     * 运算摘要
     */
    @JavascriptInterface
    public PosByteArray GM_SM2_Digest(final byte[] publicKey,final byte[] id,final byte[] hashData) {
        PosByteArray respArray = new PosByteArray();
        int ret = -1;
        try {
            ret = mPosSecManager.GmSM2Digest(publicKey, id, hashData, respArray);
        }catch (Exception e){
            LogUtil.se(this.getClass(),"GM_SM2_Digest接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(this.getClass(),"The GM_SM2_Digest interface does not support or exist，Please confirm whether the device has a state chip");
        }
        if(ret != 0){
            return null;
        }
        return respArray;
    }

    /**
     * 获取消息摘要
     */
    @JavascriptInterface
    public PosByteArray GM_SM3_Digest(final byte[] Data) {
        PosByteArray respArray = new PosByteArray();
        int ret = -1;
        try {
            ret = mPosSecManager.GmSM3Digest(Data, respArray);
        }catch (Exception e){
            LogUtil.se(this.getClass(),"GM_SM3_Digest接口不支持或不存在，请确认设备是否有国密芯片");
            LogUtil.se(this.getClass(),"GM_SM3_Digest interface does not support or exist，Please confirm whether the device has a state chip");
        }
        if(ret != 0){
            return null;
        }
        return respArray;
    }


//*************************************************************************************************

    /**
     * 计算区域下密钥的存储索引
     * keyType=1（TLK）时索引即为区域号
     * 其他密钥类型的索引为 (area-1)*1000+mkid
     * @param area 区域 1-60
     * @param keyType 密钥类型
     * @param mkid tmk索引 1-1000
     */
    private int getKeyIndex(int area, int keyType, int mkid) throws Exception{
        LogUtil.si(this.getClass(),"getKeyIndex");
        validateInclude(keyType,"keyType", GlobalDef.keyTypes);
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(mkid,"mkid",1);
        validateMaxNumber(mkid,"mkid",1000);

        int keyid;
        if(keyType == 1 )
            keyid = area;
        else
            keyid = (area-1) * 1000 + mkid;
        LogUtil.si(this.getClass(),"keyid:" + keyid);
        return keyid;
    }

    /**
     * 注入顶层保护密钥
     * @param area 区域 1-60
     * @param keyValue 密钥值
     */
    @JavascriptInterface
    public boolean loadProtectKeyByArea(int area, String keyValue) throws Exception {
        LogUtil.si(this.getClass(),"loadProtectKeyByArea");
        validateNull(keyValue,"keyValue");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        return loadTlk(area, keyValue);
    }

    /**
     * 注入顶层保护密钥（国密算法）
     * @param area 区域 1-60
     * @param keyValue 密钥值 32位
     */
    @JavascriptInterface
    public boolean loadProtectKeySM4ByArea(int area, String keyValue) throws Exception {
        LogUtil.si(this.getClass(),"loadProtectKeyByArea");
        validateNull(keyValue,"keyValue");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateEqual(keyValue.length(),"The length of the keyValue ", 32);
        return loadTlkSM4(area, keyValue);
    }

    /**
     * 注入主密钥
     * @param area 区域 1-60
     * @param tmkid 主密钥id 1-1000
     * @param key 主密钥
     * @param kcv 校验
     */
    @JavascriptInterface
    public boolean loadMainKeyWithKcvByArea(int area, int tmkid, String key, String kcv) throws Exception{
        LogUtil.si(this.getClass(),"loadMainKeyWithKcvByArea");
        validateNull(key,"key");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(tmkid,"tmkid",1);
        validateMaxNumber(tmkid,"tmkid",1000);
        LoadTlkOfArea(area);
        byte[] bs = new byte[key.length()/2+key.length()%2];
        byte[] kcvblock = null;
        if(kcv!=null){
            kcvblock= BCDHelper.stringToBcd(kcv, kcv.length());
            byte[] tmp = new byte[kcvblock.length+1];
            tmp[0]=(byte)kcvblock.length;
            System.arraycopy(kcvblock,0,tmp,1,kcvblock.length);
        }
        byte[] keyblock =BCDHelper.stringToBcd(key, key.length());
        LogUtil.si(this.getClass(),"AIDL主密钥索引为:"+tmkid);
        LogUtil.si(this.getClass(),"AIDL master key index is:"+tmkid);
        LogUtil.si(this.getClass(),"AIDL主密钥为:"+key);
        LogUtil.si(this.getClass(),"AIDL master key is:"+key);
        LogUtil.si(this.getClass(),"AIDL主密钥byte为:"+BCDHelper.bcdToString(keyblock,0,keyblock.length));
        LogUtil.si(this.getClass(),"AIDL master key byte is:"+BCDHelper.bcdToString(keyblock,0,keyblock.length));
        LogUtil.si(this.getClass(),"AIDL主密钥kcv为:"+kcv);
        LogUtil.si(this.getClass(),"AIDL master key KCV is:"+kcv);
        if(kcvblock!=null){
            LogUtil.si(this.getClass(),"AIDL主密钥kcv byte为:"+BCDHelper.bcdToString(kcvblock,0,kcvblock.length));
            LogUtil.si(this.getClass(),"AIDL main key KCV byte is:"+BCDHelper.bcdToString(kcvblock,0,kcvblock.length));
        }

        if(kcvblock!=null){
            LogUtil.si(this.getClass(),"kcv不为null");
            LogUtil.si(this.getClass(),"KCV not null");
            boolean r = LoadKey(2, 61,2,62,keyblock.length,keyblock,1,kcvblock);
            if(r){
                return (KeyTools.SaveKey(getKeyIndex(area, 2, tmkid), 2,"havetlk&"+key+"&"+kcv ));
            }else {
                return false;
            }
        }else {
            LogUtil.si(this.getClass(),"kcv为null");
            LogUtil.si(this.getClass(),"KCV is null");
            boolean r = LoadKey(2, 61,2,62,keyblock.length,keyblock,0,new byte[5]);
            if(r){
                return (KeyTools.SaveKey(getKeyIndex(area, 2, tmkid), 2, "havetlk&"+key));
            }else {
                return false;
            }
        }
    }

    /**
     * 注入主密钥（国密算法）
     * @param area 区域 1-60
     * @param tmkid 主密钥id 1-1000
     * @param key 主密钥(密钥长度为32位)
     * @param kcv 校验
     */
    @JavascriptInterface
    public boolean loadMainKeyWithKcvSM4ByArea(int area, int tmkid, String key, String kcv) throws Exception{
        LogUtil.si(this.getClass(),"loadMainKeyWithKcvByArea");
        validateNull(key,"key");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(tmkid,"tmkid",1);
        validateMaxNumber(tmkid,"tmkid",1000);
        validateEqual(key.length(), "key.length()", 32);
        LoadTlkSM4OfArea(area);
        byte[] bs = new byte[key.length()/2+key.length()%2];
        byte[] kcvblock = null;
        if(kcv!=null){
            kcvblock= BCDHelper.stringToBcd(kcv, kcv.length());
            byte[] tmp = new byte[kcvblock.length+1];
            tmp[0]=(byte)kcvblock.length;
            System.arraycopy(kcvblock,0,tmp,1,kcvblock.length);
        }
        byte[] keyblock =BCDHelper.stringToBcd(key, key.length());
        LogUtil.si(this.getClass(),"AIDL主密钥索引为:"+tmkid);
        LogUtil.si(this.getClass(),"AIDL master key index is:"+tmkid);
        LogUtil.si(this.getClass(),"AIDL主密钥为:"+key);
        LogUtil.si(this.getClass(),"AIDL master key is:"+key);
        LogUtil.si(this.getClass(),"AIDL主密钥byte为:"+BCDHelper.bcdToString(keyblock,0,keyblock.length));
        LogUtil.si(this.getClass(),"AIDL master key byte is:"+BCDHelper.bcdToString(keyblock,0,keyblock.length));
        LogUtil.si(this.getClass(),"AIDL主密钥kcv为:"+kcv);
        LogUtil.si(this.getClass(),"AIDL master key KCV is:"+kcv);
        if(kcvblock!=null){
            LogUtil.si(this.getClass(),"AIDL主密钥kcv byte为:"+BCDHelper.bcdToString(kcvblock,0,kcvblock.length));
            LogUtil.si(this.getClass(),"AIDL master key KCV byte is:"+BCDHelper.bcdToString(kcvblock,0,kcvblock.length));
        }

        if(kcvblock!=null){
            LogUtil.si(this.getClass(),"kcv不为null");
            LogUtil.si(this.getClass(),"KCV not null");
            boolean isInject = LoadKeySM4(2, 61, 2, 62, keyblock.length, keyblock, 1, kcvblock);
            if(isInject){
                return (KeyTools.SaveKey(getKeyIndex(area, 2, tmkid), 2,"havetlk&" + key + "&" + kcv ));
            }else {
                return false;
            }
        }else {
            LogUtil.si(this.getClass(),"kcv为null");
            LogUtil.si(this.getClass(),"kcv is null");
            boolean isInject = LoadKeySM4(2, 61, 2, 62, keyblock.length, keyblock, 0, new byte[5]);
            if(isInject){
                return (KeyTools.SaveKey(getKeyIndex(area, 2, tmkid), 2, "havetlk&" + key));
            }else {
                return false;
            }
        }
    }

    /**
     * 注入主密钥
     * @param area 区域 1-60
     * @param index 主密钥id 1-1000
     * @param key 主密钥明文
     */
    @JavascriptInterface
    public boolean loadMainKeyByArea(int area, int index, String key) throws Exception{
        LogUtil.si(this.getClass(),"loadMainKeyByArea");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(index,"index",1);
        validateMaxNumber(index,"index",1000);
        byte[] keyblock =BCDHelper.stringToBcd(key, key.length());
        LogUtil.si(this.getClass(),"AIDL主密钥索引为:"+index);
        LogUtil.si(this.getClass(),"AIDL master key index is:"+index);
        boolean r = LoadKey(0, 0,2,62,keyblock.length,keyblock,0,new byte[5]);
        if(r){
            try {
                mPosSecManager.SysSetWriteKeyResult(0);
            }catch (Exception e0){}
            if(KeyTools.SaveKey(getKeyIndex(area, 2, index), 2, key)) {
                KeyTools.SaveUploadKeyFile(3, 2, area, index, key, 1);
                sTlk();
                return true;
            }
            else {

                return false;
            }
        }else {

            try {
                mPosSecManager.SysSetWriteKeyResult(2);
            }catch (Exception e0){}
            return false;
        }
    }

    /**
     * 注入主密钥(国密算法)
     * @param area 区域 1-60
     * @param index 主密钥id 1-1000
     * @param key 主密钥明文(密钥长度为32位)
     */
    @JavascriptInterface
    public boolean loadMainKeySM4ByArea(int area, int index, String key) throws Exception{
        LogUtil.si(this.getClass(),"loadMainKeySM4ByArea");
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(index,"index",1);
        validateMaxNumber(index,"index",1000);
        validateEqual(key.length(), "key.length()", 32);
        byte[] keyblock = BCDHelper.stringToBcd(key, key.length());
        LogUtil.si(this.getClass(),"AIDL主密钥索引为:"+index);
        LogUtil.si(this.getClass(),"AIDL master key index is:"+index);
        boolean isInject = LoadKeySM4(0, 0, 2, 62, keyblock.length, keyblock, 0, new byte[5]);
        if(isInject){
            try {
                mPosSecManager.SysSetWriteKeyResult(0);
            }catch (Exception e0){}
            if(KeyTools.SaveKey(getKeyIndex(area, 2, index), 2, key)) {
                KeyTools.SaveUploadKeyFile(3, 2, area, index, key, 2);
                sTlk();
                return true;
            }
            else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * 更新主密钥
     * @param area 区域 1-60
     * @param index 主密钥id 1-1000
     * @param key 主密钥密文
     */
    @JavascriptInterface
    public boolean UpdateMainKeyByArea(int area, int index,  String key) throws Exception{
        LogUtil.si(this.getClass(),"UpdateMainKeyByArea");
        validateNull(key,"key");
        String tmk = KeyTools.GetKeyString(getKeyIndex(area, 2, index),2);
        if(tmk == null)
            throw new Exception("The main key is not loaded,unable to update,use the loadMainKeyByArea interface for the first time");
        LogUtil.si(this.getClass(),"待更新key为 " + key);
        LogUtil.si(this.getClass(),"To update key for  " + key);
        if(tmk.startsWith("havetlk"))
            throw new Exception("This interface cannot support TMK updates with top-level TLK");
        String result = DES.DES_3_ECB(key, tmk, 1);
        return this.loadMainKeyByArea(area, index, result);
    }

    /**
     * 更新主密钥(国密算法)
     * @param area 区域 1-60
     * @param index 主密钥id 1-1000
     * @param key 主密钥密文(明文密钥长度为32位)
     */
    @JavascriptInterface
    public boolean UpdateMainKeySM4ByArea(int area, int index,  String key) throws Exception{
        LogUtil.si(this.getClass(),"UpdateMainKeySM4ByArea");
        validateNull(key,"key");
        validateEqual(key.length(), "key.length()", 32);
        String tmk = KeyTools.GetKeyString(getKeyIndex(area, 2, index),2);
        if(tmk == null) {
            throw new Exception("The main key is not loaded,unable to update,use the loadMainKeyByArea interface for the first time");
        }
        LogUtil.si(this.getClass(),"待更新key为 " + key);
        LogUtil.si(this.getClass(),"To update key for  " + key);
        if(tmk.startsWith("havetlk")) {
            throw new Exception("This interface cannot support TMK updates with top-level TLK");
        }
        byte[] result = SMS4.decodeSMS4(BCDHelper.stringToBcd(key, key.length()), BCDHelper.stringToBcd(tmk, tmk.length()));
        return this.loadMainKeySM4ByArea(area, index, BCDHelper.bcdToString(result, 0, result.length));
    }

    /**
     * 注入工作密钥
     * @param area 区域 1-60
     * @param mkid 主密钥id 1-1000
     * @param keyValue mac密钥值
     * @param check 校验 可null KCV
     */
    @JavascriptInterface
    public boolean loadMacKeyByArea(int area, int mkid,  String keyValue, String check) throws Exception{
        LogUtil.si(this.getClass(),"loadWorkKey");
        validateNull(keyValue,"keyValue");
        if(keyValue.length() % 2 > 0){
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(mkid,"mkid",1);
        validateMaxNumber(mkid,"mkid",1000);
        if(LoadTmkOfArea(area, mkid)){
            if(check != null ){
                byte[] keyblock = BCDHelper.stringToBcd(keyValue,keyValue.length());
                byte[] kcvblock = BCDHelper.stringToBcd(check,check.length());
                boolean r = LoadKey(2, 62,4,62,keyblock.length,keyblock,1,kcvblock);
                if(r){
                    addKeyOwner(area, mkid, 4, GlobalTransData.getInstance().appPackageName);
                    return (KeyTools.SaveKey(getKeyIndex(area, 4, mkid), 4,keyValue));
                }else {
                    return false;
                }
            }else {
                byte[] keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                boolean r = LoadKey(2, 62,4,62,keyblock.length,keyblock, 0,new byte[5]);
                if(r){
                    addKeyOwner(area, mkid, 4, GlobalTransData.getInstance().appPackageName);
                    return (KeyTools.SaveKey(getKeyIndex(area, 4, mkid), 4, keyValue));
                }else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 注入工作密钥(国密算法)
     * @param area 区域 1-60
     * @param mkid 主密钥id 1-1000
     * @param keyValue mac密钥值
     * @param check 校验 可null KCV
     */
    @JavascriptInterface
    public boolean loadMacKeySM4ByArea(int area, int mkid,  String keyValue, String check) throws Exception{
        LogUtil.si(this.getClass(),"loadWorkKey");
        validateNull(keyValue,"keyValue");
        if(keyValue.length() % 2 > 0){
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area,"area",1);
        validateMaxNumber(area,"area",60);
        validateMinNumber(mkid,"mkid",1);
        validateMaxNumber(mkid,"mkid",1000);
        if(LoadTmkSM4OfArea(area, mkid)){
            if(check != null ){
                byte[] keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                byte[] kcvblock = BCDHelper.stringToBcd(check,check.length());
                boolean isInject = LoadKeySM4(2, 62, 4, 62, keyblock.length, keyblock, 1, kcvblock);
                if(isInject){
                    addKeyOwner(area, mkid, 4, GlobalTransData.getInstance().appPackageName);
                    return (KeyTools.SaveKey(getKeyIndex(area, 4, mkid), 4, keyValue));
                }else {
                    return false;
                }
            }else {
                byte[] keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                boolean isInject = LoadKeySM4(2, 62, 4, 62, keyblock.length, keyblock, 0, new byte[5]);
                if(isInject){
                    addKeyOwner(area, mkid, 4, GlobalTransData.getInstance().appPackageName);
                    return (KeyTools.SaveKey(getKeyIndex(area, 4, mkid), 4, keyValue));
                }else {
                    return false;
                }
            }
        }
        return false;
    }
}
