package com.tormerix.services;
import android.webkit.JavascriptInterface;
import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.FileOperate;
import com.tormerix.utils.KeyTools;
import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

import java.io.File;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

public class PinpadBinder extends BaseService {
    private PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();
    private PinEventListener pinEventListener = new PinEventListener();
    private boolean beep = true;
    private boolean ListenerLock = false;
    private boolean isDukptKey = false;



    //导入加密的DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptEncTIK(int grpid, String tik, String ksn, String kcv) throws Exception {
        LogUtil.si(getClass(),"loadDukptTIK");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        byte[] tikvalue = BCDHelper.stringToBcd(tik, tik.length());
        if (tikvalue.length != 8 && tikvalue.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }
        byte[] ksnvalue = BCDHelper.stringToBcd(ksn, ksn.length());

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        if (kcv == null) {
            LogUtil.si(getClass(),"不校验kcv");
            LogUtil.si(getClass(),"Don't check KCV");
            ret = mPosSecManager.PedWriteTIK(grpid, 1, tikvalue.length, tikvalue, ksnvalue, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        } else {
            LogUtil.si(getClass(),"校验kcv");
            LogUtil.si(getClass(),"Check KCV");
            piKcvInfo.checkMode = 1;
            byte[] kcvvalue = BCDHelper.stringToBcd(kcv, kcv.length());
            piKcvInfo.checkBuf = new byte[kcvvalue.length + 1];
            piKcvInfo.checkBuf[0] = (byte) kcvvalue.length;
            System.arraycopy(kcvvalue, 0, piKcvInfo.checkBuf, 1, kcvvalue.length);
            ret = mPosSecManager.PedWriteTIK(grpid, 1, tikvalue.length, tikvalue, ksnvalue, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        }
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    //导入加密的DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptEncTIK(int grpid, byte[] tik, byte[] ksn, byte[] kcv) throws Exception {
        LogUtil.si(getClass(),"loadDukptTIK");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        if (tik.length != 8 && tik.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        if (kcv == null) {
            LogUtil.si(getClass(),"不校验kcv");
            LogUtil.si(getClass(),"Don't check KCV");
            ret = mPosSecManager.PedWriteTIK(grpid, 1, tik.length, tik, ksn, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        } else {
            LogUtil.si(getClass(),"校验kcv");
            LogUtil.si(getClass(),"Check KCV");
            piKcvInfo.checkMode = 1;
            piKcvInfo.checkBuf = new byte[kcv.length + 1];
            piKcvInfo.checkBuf[0] = (byte) kcv.length;
            System.arraycopy(kcv, 0, piKcvInfo.checkBuf, 1, kcv.length);
            ret = mPosSecManager.PedWriteTIK(grpid, 1, tik.length, tik, ksn, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        }
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    //导入DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptTIK(int grpid, String tik, String ksn, String kcv) throws Exception {
        LogUtil.si(getClass(),"loadDukptTIK");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        byte[] tikvalue = BCDHelper.stringToBcd(tik, tik.length());
        if (tikvalue.length != 8 && tikvalue.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }
        byte[] ksnvalue = BCDHelper.stringToBcd(ksn, ksn.length());

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        if (kcv == null) {
            LogUtil.si(getClass(),"不校验kcv");
            LogUtil.si(getClass(),"Don't check KCV");
            ret = mPosSecManager.PedWriteTIK(grpid, 0, tikvalue.length, tikvalue, ksnvalue, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        } else {
            LogUtil.si(getClass(),"校验kcv");
            LogUtil.si(getClass(),"Check KCV");
            piKcvInfo.checkMode = 1;
            byte[] kcvvalue = BCDHelper.stringToBcd(kcv, kcv.length());
            piKcvInfo.checkBuf = new byte[kcvvalue.length + 1];
            piKcvInfo.checkBuf[0] = (byte) kcvvalue.length;
            System.arraycopy(kcvvalue, 0, piKcvInfo.checkBuf, 1, kcvvalue.length);
            ret = mPosSecManager.PedWriteTIK(grpid, 0, tikvalue.length, tikvalue, ksnvalue, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        }
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    //导入DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptTIK(int grpid, byte[] tik, byte[] ksn, byte[] kcv) throws Exception {
        LogUtil.si(getClass(),"loadDukptTIK");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        if (tik.length != 8 && tik.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        if (kcv == null) {
            LogUtil.si(getClass(),"不校验kcv");
            LogUtil.si(getClass(),"Don't check KCV");
            ret = mPosSecManager.PedWriteTIK(grpid, 0, tik.length, tik, ksn, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        } else {
            LogUtil.si(getClass(),"校验kcv");
            LogUtil.si(getClass(),"Check KCV");
            piKcvInfo.checkMode = 1;
            piKcvInfo.checkBuf = new byte[kcv.length + 1];
            piKcvInfo.checkBuf[0] = (byte) kcv.length;
            System.arraycopy(kcv, 0, piKcvInfo.checkBuf, 1, kcv.length);
            ret = mPosSecManager.PedWriteTIK(grpid, 0, tik.length, tik, ksn, piKcvInfo);
            LogUtil.si(getClass(),"ret = " + ret);
        }
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }
    public boolean loadDukptTIKByBDK(int grpid, byte[] tik, byte[]  ksn) throws Exception {
        LogUtil.si(getClass(),"loadDukptTIKByBDK byte[]");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        if (tik.length != 8 && tik.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }
        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        byte[] ipek =  DukptBDK2IPEK(tik,ksn);
        if (ipek == null)
        {
            return false;
        }
        LogUtil.si(getClass(),"ipek len:" + ipek.length);
        LogUtil.si(getClass(),"Don't check KCV");
        ret = mPosSecManager.PedWriteTIK(grpid, 0, ipek.length, ipek, ksn, piKcvInfo);
        LogUtil.si(getClass(),"ret = " + ret);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }
    //导入DUKPT密钥
    @JavascriptInterface
    public boolean loadDukptTIKByBDK(int grpid, String tik, String ksn) throws Exception {
        LogUtil.si(getClass(),"loadDukptTIKByBDK str");


        validateNull(tik, "tik");
        validateNull(ksn, "ksn");
        byte[] tikvalue = BCDHelper.stringToBcd(tik, tik.length());
        if (tikvalue.length != 8 && tikvalue.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }
        byte[] ksnvalue = BCDHelper.stringToBcd(ksn, ksn.length());

        PedKcvInfo piKcvInfo = new PedKcvInfo();
        piKcvInfo.checkMode = 0;
        piKcvInfo.checkBuf = new byte[5];
        int ret;
        byte[] ipek =  DukptBDK2IPEK(tikvalue,ksnvalue);
        if (ipek == null)
        {
            return false;
        }
        LogUtil.si(getClass(),"ipek len:" + ipek.length);
        LogUtil.si(getClass(),"Don't check KCV");
        ret = mPosSecManager.PedWriteTIK(grpid, 0, ipek.length, ipek, ksnvalue, piKcvInfo);
        LogUtil.si(getClass(),"ret = " + ret);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    private byte[] DukptBDK2IPEK(byte[] bdk,byte []ksn ) throws Exception {
        byte[] key_mask = BCDHelper.StrToBCD("C0C0C0C000000000C0C0C0C000000000");	// 密钥掩码
        byte[] ksn_mask = BCDHelper.StrToBCD("FFFFFFFFFFFFFFE0");	// ksn掩码
        byte[] iv = BCDHelper.StrToBCD("0000000000000000");
        PosByteArray ipek1=new PosByteArray() ;
        PosByteArray ipek2=new PosByteArray() ;
        byte[] temp_ksn = new byte[16];
        byte[] temp_bdk = new byte[16];
        byte[] outData = new byte[16];
        int ret;

        if (ksn.length < 8) {
            throw new Exception("ksn length error，must > 8");
        }
        if (bdk.length != 8 && bdk.length != 16) {
            throw new Exception("tikvalue length error，must be 8 or 16");
        }

        //取ksn前8字节并清除计数器位
        for (int i=0; i<8; i++) {
            temp_ksn[i] = (byte)(ksn[i] & ksn_mask[i]);		// 前8字节低5位清零
        }

        LogUtil.si(getClass(),"tempKsn:" + BCDHelper.bcdToString(temp_ksn, 0, temp_ksn.length));

        //生成新bdk
        for (int i=0; i<bdk.length; i++) {
            temp_bdk[i] = (byte)(bdk[i] ^ key_mask[i]);
        }

        LogUtil.si(getClass(),"tempBdk len:" + temp_bdk.length);

        ret = mPosSecManager.PedCalcDesEx(3, bdk, temp_ksn, iv, ipek1) ;
        LogUtil.si(getClass(),"ret:" + ret);
        if (ret != 0) return null;// 计算错误
        LogUtil.si(getClass(),"ipek1 len:" + ipek1.len);

        mPosSecManager.PedCalcDesEx(3, temp_bdk, temp_ksn, iv, ipek2) ;
        LogUtil.si(getClass(),"ret:" + ret);
        if (ret != 0) return null;// 计算错误
        LogUtil.si(getClass(),"ipek2 len:" + ipek2.len);

        if (ipek2.len >= 8 && ipek1.len >= 8) {
            System.arraycopy(ipek1.buffer, 0, outData, 0, 8);
            System.arraycopy(ipek2.buffer, 0, outData, 8, 8);
        } else {
            return null;
        }
        LogUtil.si(getClass(),"outData len:" + outData.length);

        return outData;


    }
    //获取pin
    @JavascriptInterface
    public void inputOnlinePinDukpt(int grpid, int fmt, int timeout, String panBlock, byte[] lenLimit) throws Exception {
        LogUtil.si(getClass(),"进入inputOnlinePinDukpt");
        LogUtil.si(getClass(),"grpid " + grpid);
        LogUtil.si(getClass(),"fmt " + fmt);
        LogUtil.si(getClass(),"timeout " + timeout);
        LogUtil.si(getClass(),"panBlock " + panBlock);

        validateNull(lenLimit, "lenLimit");

        ListenerLock = false;
        isDukptKey = true;
        LogUtil.si(getClass(),"lenLimit " + BCDHelper.bcdToString(lenLimit, 0, lenLimit.length));
        mPosSecManager.registerListener(pinEventListener);
        String limits = "";
        for (int i = 0; i < lenLimit.length; i++) {
            limits += lenLimit[i];
            if (i < lenLimit.length - 1) {
                limits += ',';
            }
        }

        int maxInputTime = timeout * 1000;
        String tpan = panBlock;
        String pan;
        if (tpan == null)
            pan = "0000000000000000";
        else {
            if (tpan.length() < 13) {
                String fmts = String.format("%%0%dd", 16 - tpan.length());
                String val = String.format(fmts, 0);
                pan = val + tpan;
            } else {
                pan = tpan;
            }
        }

        String pan1 = pan.substring(pan.length() - 13, pan.length() - 1);
        byte[] pPan = new byte[24];
        int leftlen = 16 - pan1.length();

        for (int idx = 0; idx < leftlen; idx++) {
            pan1 = "0" + pan1;
        }

        byte[] ptmp = pan1.getBytes();
        System.arraycopy(ptmp, 0, pPan, 0, 16);

        byte[] pFmtdata = new byte[8];
        System.arraycopy(pFmtdata, 0, pPan, 16, 8);

        int iRet = mPosSecManager.PedGetPinBlock(2, grpid, fmt, maxInputTime, pPan, limits);
        LogUtil.si(getClass(),"PedGetPinBlock iRet = " + iRet);
    }

    // 计算mac
    @JavascriptInterface
    public int calMacForDukpt(int grpid, int mode, byte[] data,  PosByteArray mac,PosByteArray ksn){
        LogUtil.si(getClass(),"进入calMacForDukpt:" + BCDHelper.bcdToString(data, 0, data.length));
        return  mPosSecManager.PedGetMacDukpt(grpid, mode, data,mac,ksn);
    }

    //  DUKPT DES计算
    @JavascriptInterface
    public int calDesForDukpt(int grpid,int keyType, byte[] initVector, int mode, byte[] data,PosByteArray rspBuf, PosByteArray rspKsn){
        LogUtil.si(getClass(),"进入calDesForDukpt:" + BCDHelper.bcdToString(data, 0, data.length));
        byte[] iv;
        if (initVector == null)
            iv = new byte[16];
        else
            iv = initVector;
        return mPosSecManager.PedDukptDes(grpid, keyType, iv, mode, data, rspKsn, rspBuf);
    }

    //  获取下一次KSN
    @JavascriptInterface
    public int getKsnForNextTime(int grpid, PosByteArray rspKsn ){
        LogUtil.si(getClass(),"进入getKsnForNextTime");
        return mPosSecManager.PedGetDukptKsn(grpid, rspKsn);
    }

    // 增加ksn 的计数器
    @JavascriptInterface
    public int IncreaseKsn(int grpid ){
        LogUtil.si(getClass(),"进入IncreaseKsn");
        return mPosSecManager.PedDukptIncreaseKsn(grpid);
    }




    @JavascriptInterface
    public void setPinpadBeep(boolean beep) {
        this.beep = beep;
    }

    @JavascriptInterface
    public void setPinpadClickBeepAssert(String fileName) throws IOException {
        FileOperate.copyFileToSD(androidContext, fileName, "/sdcard/pinpadService/raw/", "beep.wav");
        LogUtil.si(getClass(),"Click文件是否存在" + new File("/sdcard/pinpadService/raw/beep.wav").exists());
        LogUtil.si(getClass(),"Is it The Click file exists " + new File("/sdcard/pinpadService/raw/beep.wav").exists());
    }

    @JavascriptInterface
    public void setPinpadVoiceAssert(String fileName) throws IOException {
        FileOperate.copyFileToSD(androidContext, fileName, "/sdcard/pinpadService/raw/", "voice.wav");
        LogUtil.si(getClass(),"Click文件是否存在" + new File("/sdcard/pinpadService/raw/voice.wav").exists());
        LogUtil.si(getClass(),"Is it The Click file exists " + new File("/sdcard/pinpadService/raw/voice.wav").exists());
    }


    /**
     * 描述 随机生成一个2048个RSA密钥对并保存
     */
    @JavascriptInterface
    public void GenerateRsaKeyPair(int index) throws Exception {
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        SecureRandom secureRandom = new SecureRandom();
        keyPairGenerator.initialize(2048, secureRandom);
        KeyPair keyPair = keyPairGenerator.genKeyPair();
        byte[] publicKey = keyPair.getPublic().getEncoded();
        byte[] privateKey = keyPair.getPrivate().getEncoded();
        LogUtil.si(getClass(),"rsa publickey format:" + keyPair.getPublic().getFormat() + " alg:" + keyPair.getPublic().getAlgorithm());
        LogUtil.si(getClass(),"rsa privatekey format:" + keyPair.getPrivate().getFormat() + " alg:" + keyPair.getPrivate().getAlgorithm());
        LogUtil.si(getClass(),"generate rsa publickey:" + BCDHelper.bcdToString(publicKey, 0, publicKey.length));
        LogUtil.si(getClass(),"generate rsa privatekey len:" + privateKey.length);
        KeyTools.SaveKey(index, 18, privateKey);
        KeyTools.SaveKey(index, 17, publicKey);
    }

    /**
     * 描述 移除指定密钥索引的RSA公私钥
     */
    @JavascriptInterface
    public void removeRSAKey(int index) throws Exception {
        validateMinNumber(index, "rsa index", 0);
        validateMaxNumber(index, "rsa index", 20);
        KeyTools.DeleteKey(index, 18);
        KeyTools.DeleteKey(index, 17);
    }

    @JavascriptInterface
    public boolean storeCertificate(int certIndex, byte[] certData) throws Exception {
        validateMinNumber(certIndex, "certIndex", 0);
        validateMaxNumber(certIndex, "certIndex", 20);
        validateNull(certData, "certData");
        return KeyTools.SaveKey(certIndex, 19, certData);
    }

    @JavascriptInterface
    public byte[] getCertificate(int certIndex) throws Exception {
        validateMinNumber(certIndex, "certIndex", 0);
        validateMaxNumber(certIndex, "certIndex", 20);
        return KeyTools.GetKeyBytes(certIndex, 19);
    }

    @JavascriptInterface
    public byte[] getRsaPublicKey(int index) {
        try {
            validateMinNumber(index, "rsa index", 0);
            validateMaxNumber(index, "rsa index", 20);
            return KeyTools.GetKeyBytes(index, 17);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
