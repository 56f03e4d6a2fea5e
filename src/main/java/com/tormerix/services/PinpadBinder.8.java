package com.tormerix.services;
import android.webkit.JavascriptInterface;
import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.KeyTools;
import com.tormerix.utils.PSAM;
import com.tormerix.utils.SpFunctions;
import com.pos.sdk.utils.PosUtils;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PinpadBinder extends BaseService {
    private SpFunctions spdev = new SpFunctions();


    private String AlgPaddingMode = "RSA/ECB/PKCS1Padding";


    private PublicKey getPublicKey(byte[] keyBytes) {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }

    private PrivateKey getPrivateKey(byte[] keyBytes) {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
            return privateKey;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * 功能：设置RSA加密算法及填充模式，默认为RSA/ECB/PKCS1Padding
     * 参数：
     *      mode: 加密算法填充模式
     */
    @JavascriptInterface
    public void setRsaAlgPaddingMode(String mode) throws Exception{
        validateNull(mode, "alg and padding mode");
        AlgPaddingMode = mode;
    }

    /*
     * 功能：使用RSA公钥对数据进行加密
     * 参数：
     *      index: RSA密钥索引
     *      data: 待加密的明文数据
     * 返回值：
     *      RSA加密后的密文数据
     */
    @JavascriptInterface
    public byte[] encrypByRsaPub(int index, byte[] data) {
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return encryptByRSA(getPublicKey(KeyTools.GetKeyBytes(index, 17)), data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 功能：使用RSA私钥对数据进行加密
     * 参数：
     *      index: 密钥索引
     *      data: 待加密的明文数据
     * 返回值：
     *      RSA加密后的密文数据
     */
    @JavascriptInterface
    public byte[] encrypByRsaPri(int index, byte[] data) {
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return encryptByRSA(getPrivateKey(KeyTools.GetKeyBytes(index, 18)), data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 功能：使用RSA公钥对数据进行解密
     * 参数：
     *      index: RSA密钥索引
     *      data: 待解密的密文数据
     * 返回值：
     *      RSA解密后的明文数据
     */
    @JavascriptInterface
    public byte[] decryptByRsaPub(int index, byte[] data) {
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return decryptByRSA(getPublicKey(KeyTools.GetKeyBytes(index, 17)), data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 功能：使用RSA私钥对数据进行解密
     * 参数：
     *      index: RSA密钥索引
     *      data: 待解密的密文数据
     * 返回值：
     *      RSA解密后的明文数据
     */
    @JavascriptInterface
    public byte[] decryptByRsaPri(int index, byte[] data) {
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return decryptByRSA(getPrivateKey(KeyTools.GetKeyBytes(index, 18)), data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private byte[] encryptByRSA(Key key, byte[] originData) {
        if (key == null || originData == null) {
            LogUtil.se(PinpadBinder.class, "encryptByRSA:: invalid parameters!");
            return null;
        }
        byte[] encryptData = null;
        try {
            Cipher encryptInstance = Cipher.getInstance(AlgPaddingMode);
            encryptInstance.init(Cipher.ENCRYPT_MODE, key);
            encryptData = encryptInstance.doFinal(originData, 0, originData.length);
            LogUtil.si(PinpadBinder.class, "encryptByRSA:" + "plainBytes length: "
                    + originData.length + "\n encryptByRSA: encryptBytes: "
                    + PosUtils.bytesToHexString(encryptData));
        }catch (Exception e){
            e.printStackTrace();
        }
        return encryptData;
    }

    private byte[] decryptByRSA(Key key, byte[] encodeData){
        if (key == null || encodeData == null) {
            LogUtil.se(PinpadBinder.class, "encryptByRSA:: invalid parameters!");
            return null;
        }
        byte[] decodeData = null;
        try {
            Cipher decryptInstance = Cipher.getInstance(AlgPaddingMode);
            decryptInstance.init(Cipher.DECRYPT_MODE, key);
            decodeData = decryptInstance.doFinal(encodeData, 0, encodeData.length);
            LogUtil.si(PinpadBinder.class, "decryptByRSA: encryptBytes: "
                    + PosUtils.bytesToHexString(encodeData) + "\n decryptByRSA: plainBytes length: "
                    + decodeData.length);
        }catch (Exception e){
            e.printStackTrace();
        }

        return decodeData;
    }

    /*
     * 功能：使用RSA私钥对数据进行解密，并将解密后的数据加载到加密安全区
     * 参数：
     *      rsa_index: RSA密钥索引
     *      input: 加密数据
     *      mk_area: 导入主密钥区域
     * 返回值：
     *      true  - success
     *      false - failed
     */
    @JavascriptInterface
    public boolean decryptByRsaPriAndLoadProtectKeyByArea(int rsa_index, byte[] input, int mk_area) throws Exception {
        LogUtil.si(getClass(),"decryptByRsaPriAndLoadProtectKeyByArea");
        LogUtil.si(getClass(),"rsaIndex=" + rsa_index + " encryptedData=" + BCDHelper.bcdToString(input, 0, input.length) + " area=" + mk_area);
        //Validate parameters
        validateMinNumber(rsa_index, "rsa index", 0);
        validateMinNumber(mk_area, "area", 0);
        validateNull(input, "encryptedData");

        //Decrypt data with the RSA private key at the given index
        byte[] decData = decryptByRsaPri(rsa_index, input);
        validateNull(decData, "decryptByRsaPri data");
        LogUtil.si(getClass(),"decData length=" + decData.length);

        //Save protect key
        return loadProtectKeyByArea(mk_area, BCDHelper.bcdToString(decData, 0, decData.length));
    }
    /*
     * 功能：使用RSA私钥对数据进行解密，并将解密后的数据加载到加密安全区
     * 参数：
     *      rsa_index: RSA密钥索引
     *      input: 加密数据
     *      mk_area: 导入主密钥区域
     *      data_index_start: 解密后密钥明文保护密钥开始位置
     *      data_index_end: 解密后密钥明文保护密钥结束位置
     * 返回值：
     *      true  - success
     *      false - failed
     */
    @JavascriptInterface
    public boolean decryptByRsaPriAndLoadProtectKeyByArea(int rsa_index, byte[] input, int mk_area,
                                                  int data_index_start, int data_index_end) throws Exception {
        LogUtil.si(getClass(),"decryptByRsaPriAndLoadProtectKeyByArea");
        LogUtil.si(getClass(),"rsaIndex=" + rsa_index + " encryptedData=" + BCDHelper.bcdToString(input, 0, input.length) + " area=" + mk_area +
                " decryptedIndexStart=" + data_index_start + " decryptedIndexEnd=" + data_index_end);
        //Validate parameters
        validateMinNumber(rsa_index, "rsa index", 0);
        validateMinNumber(mk_area, "area", 0);
        validateNull(input, "encryptedData");
        validateMinNumber(data_index_start,"decryptedIndexStart",0);
        validateMinNumber(data_index_end,"decryptedIndexEnd",0);
        validateMinNumber(data_index_end,"decryptedIndexEnd",data_index_start);
        byte[] decData = new byte[data_index_end - data_index_start];
        //Decrypt data with the RSA private key at the given index
        byte[] tmp = decryptByRsaPri(rsa_index, input);
        validateNull(tmp, "decryptByRsaPri data");
        LogUtil.si(getClass(),"tmp length=" + tmp.length);
        System.arraycopy(tmp, data_index_start, decData, 0, decData.length);
        LogUtil.si(getClass(),"decData length=" + decData.length);
        return loadProtectKeyByArea(mk_area, BCDHelper.bcdToString(decData, 0, decData.length));

    }

    private byte[] mac(String data, int index) throws Exception {
        if( data.length()%2 != 0) {
            LogUtil.si(getClass(),"传入计算mac的数据长度为 "+data.length()+"非整数，需要补齐");
            LogUtil.si(getClass(),"The data length of the incoming calculation of MAC is "+data.length()+"noninteger，need to be complemented");
            data += "0";
        }
        byte[] tdata = BCDHelper.stringToBcd(data, data.length());
        return (mac(tdata,index));
    }

    private byte[]mac(byte[] data, int index) throws Exception{

        int group = (data.length+7)/8;
        int offset = 0;
        byte[] edata = null;
        byte[] temp = null;
        for (int i=0; i<group; i++) {
            temp = new byte[8];
            if( i!= group-1){
                System.arraycopy(data, offset, temp, 0, 8);
                offset=offset+8;
            }else{
                System.arraycopy(data, offset, temp, 0, data.length-offset);
            }

            if( i != 0 ){
                edata = PSAM.XOR(edata, temp);
            }else{
                edata = temp;
            }
        }
        LogUtil.si(getClass(),"TM2--edate:"+PSAM.bytes2HexString(edata));
        byte[] allBuff = PSAM.bytes2HexString(PSAM.subByte(edata, edata.length - 8, edata.length)).getBytes();
        LogUtil.si(getClass(),"TM2:"+PSAM.bytes2HexString(allBuff));
        String das = PSAM.bytes2HexString(PSAM.subByte(allBuff, 0, 8));
        LogUtil.si(getClass(),"TM3:"+das);
        LogUtil.si(getClass(),"encryptDataByindex:[index] = " + index + " [data] = " + das);
        das = encryptDataByindex(index, das);
        LogUtil.si(getClass(),"TM4--das:"+das);
        edata = (PSAM.hexString2Bytes(das));
        LogUtil.si(getClass(),"TM4:"+PSAM.bytes2HexString(edata));
        das = PSAM.bytes2HexString(PSAM.XOR(edata, PSAM.subByte(allBuff, 8, 16)));
        das = encryptDataByindex(index, das);
        LogUtil.si(getClass(),"TM5:"+das);
        byte[] macbyte = PSAM.subByte(das.getBytes(), 0, 8);
        return macbyte;

    }
    private byte[] macSM4(String data, int index) throws Exception {
        if( data.length()%2 != 0) {
            LogUtil.si(getClass(),"传入计算macSM4的数据长度为 "+data.length()+"非整数，需要补齐");
            LogUtil.si(getClass(),"The data length of the incoming calculation of macSM4 is "+data.length()+"noninteger，need to be complemented");
            data += "0";
        }
        byte[] tdata = BCDHelper.stringToBcd(data, data.length());
        return (macSM4(tdata,index));
    }
    private byte[]macSM4(byte[] data, int index) throws Exception{
        LogUtil.si(getClass(),"唯一标识计算数据bytes " + BCDHelper.bcdToString(data, 0, data.length));
        LogUtil.si(getClass(),"The unique identification of the calculated data bytes  " + BCDHelper.bcdToString(data, 0, data.length));
        int group = (data.length+15)/16;
        int offset = 0;
        byte[] edata = null;
        byte[] temp = null;
        for (int i=0; i<group; i++) {
            temp = new byte[16];
            if( i!= group-1){
                System.arraycopy(data, offset, temp, 0, 16);
                offset=offset+16;
            }else{
                System.arraycopy(data, offset, temp, 0, data.length-offset);
            }

            if( i != 0 ){
                edata = PSAM.XOR(edata, temp);
            }else{
                edata = temp;
            }
        }
        LogUtil.si(getClass(),"TM2--edate:"+PSAM.bytes2HexString(edata));
        byte[] allBuff = PSAM.bytes2HexString(PSAM.subByte(edata, 0, 16)).getBytes();
        LogUtil.si(getClass(),"TM2:"+PSAM.bytes2HexString(allBuff));

        String das = PSAM.bytes2HexString(PSAM.subByte(allBuff, 0, 16));
        LogUtil.si(getClass(),"TM3:"+das);
        das = encryptDataByindex(index, das);
        LogUtil.si(getClass(),"TM4--das:"+das);
        edata = (PSAM.hexString2Bytes(das));
        LogUtil.si(getClass(),"TM4:"+PSAM.bytes2HexString(edata));
        das = PSAM.bytes2HexString(PSAM.XOR(edata, PSAM.subByte(allBuff, 16, 32)));
        das = encryptDataByindex(index, das);
        LogUtil.si(getClass(),"TM5:"+das);
        byte[] macbyte = PSAM.subByte(das.getBytes(), 0, 8);
        return macbyte;
    }
    private String encryptDataByindex(int index, String data) throws Exception{
        if(data == null)
            throw new Exception("Data should not be null");
        byte[] bs = new byte[data.length()/2 + data.length()%2];
        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());

        LogUtil.si(getClass(),"bcdData["+bcdData.length+"] :"+BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        spdev.PedDes(index, bcdData.length, bcdData, enCodeTrack, 1);
        LogUtil.si(getClass(),"加密后的数据:" + BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        LogUtil.si(getClass(),"Encrypted data:" + BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /*
     * 功能：使用RSA私钥对数据进行签名
     * 参数：
     *      index: RSA密钥索引
     *      data: 待签名的明文数据
     * 返回值：
     *      RSA签名后的数据
     */
    public byte[] signBySha256WithRsa(int index, String data) throws Exception{
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        Signature instance = Signature.getInstance("SHA256withRSA");
        instance.initSign(getPrivateKey(KeyTools.GetKeyBytes(index, 18)));
        instance.update(data.getBytes("UTF-8"));
        byte[] retByte = instance.sign();
        return retByte;
    }

    /*
     * 功能：使用RSA公钥对签名进行验签
     * 参数：
     *      index: RSA密钥索引
     *      signed_data: 待验签的数据
     *      string_data: 签名前的原始数据
     * 返回值：
     *      true  - success
     *      false - failed
     */
    public boolean verifySignBySha256WithRsa(int index, byte[] signed_data, String string_data) throws Exception{
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        Signature instance = Signature.getInstance("SHA256withRSA");
        instance.initVerify(getPublicKey(KeyTools.GetKeyBytes(index, 17)));
        instance.update(string_data.getBytes("UTF-8"));
        boolean retCode = instance.verify(signed_data);
        return retCode;
    }

    /*
     * 功能：检查指定区域的密钥是否存在
     * 参数：
     *      area: 密钥区域
     *      mkid: 主密钥索引
     *      key_index: 密钥类型
     * 返回值：
     *      true  - 存在
     *      false - 不存在
     */
    public boolean KeyExists(int area, int mkid, int key_index) {
        String tmp_key_hash = null;
        switch (key_index) {
            case 1:
                try {
                    tmp_key_hash = KeyTools.GetKeyString(area, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tmp_key_hash != null;
            case 2:
                try {
                    tmp_key_hash = KeyTools.GetKeyString(getKeyIndex(area, 2, mkid), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tmp_key_hash != null;
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
                try {
                    tmp_key_hash = KeyTools.GetKeyString(getKeyIndex(area, key_index, mkid), key_index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(tmp_key_hash != null)
                    return true;
            default:
                return false;
        }
    }
    /*
     * 功能：Check TLK if exists
     * 参数：
     *      area: 密钥区域
     * 返回值：
     *      true  - success
     *      false - failed
     */
    public boolean KeyTlkExists(int area){
        return KeyExists(area, 0, 1);
    }
    /*
     * 功能：保存RSA公钥数据
     * 参数：
     *      index: RSA密钥索引
     *      data: RSA公钥数据
     * 返回值：
     *      true  - success
     *      false - failed
     */
    public boolean loadRsaPublicKey(final int index, final byte data[]) throws Exception {
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        try{
            boolean retCode = KeyTools.SaveKey(index, 17, data);
            return retCode;
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public byte[] covertPublicKey(String modulusKey,String publicKeyStr) {
        try {
            BigInteger modulus = new BigInteger(modulusKey,16);
            BigInteger publicExponent = new BigInteger(publicKeyStr, 16);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus,publicExponent);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(publicKeySpec);
            return publicKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] covertPublicKey(byte[] modulusKey,byte[] exponentKey) {
        try {
            BigInteger modulus = new BigInteger(modulusKey);
            BigInteger publicExponent = new BigInteger(exponentKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus,publicExponent);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(publicKeySpec);
            return publicKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        }
    }
}
