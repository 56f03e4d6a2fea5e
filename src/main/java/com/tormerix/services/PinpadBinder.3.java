package com.tormerix.services;
import android.webkit.JavascriptInterface;
import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppTools;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.KeyTools;
import com.tormerix.utils.PSAM;
import com.tormerix.utils.SpFunctions;
import com.pos.sdk.security.PosSecurityManager;

public class PinpadBinder extends BaseService{

    private SpFunctions spdev = new SpFunctions();

    private PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();

    /**
     * 先加载区域的TMK，再用TMK加载PIN密钥
     * @param area
     * @param mkid
     * @param keyValue
     * @param check
     * @return
     */
    @JavascriptInterface
    public boolean loadPinKeyByArea(int area, int mkid, String keyValue, String check) throws Exception {
        LogUtil.si(getClass(),"loadPinKeyByArea");
        validateNull(keyValue, "keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (LoadTmkOfArea(area, mkid)) {
            byte[] keyblock;
            byte[] kcvblock;
            if (check != null) {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                kcvblock = BCDHelper.stringToBcd(check, check.length());
                if (LoadKey(2, 62,
                        3, 62, keyblock.length,
                        keyblock, 1, kcvblock)) {
                    addKeyOwner(area, mkid, 3, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 3, mkid), 3, keyValue);
                } else {
                    return false;
                }
            } else {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                if (LoadKey(2, 62,
                        3, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    addKeyOwner(area, mkid, 3, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 3, mkid), 3, keyValue);
                }else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    @JavascriptInterface
    public boolean loadPinKeySM4ByArea(int area, int mkid, String keyValue, String check) throws Exception {
        LogUtil.si(getClass(),"loadPinKeyByArea");
        validateNull(keyValue, "keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (LoadTmkSM4OfArea(area, mkid)) {
            byte[] keyblock;
            byte[] kcvblock;
            if (check != null) {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                kcvblock = BCDHelper.stringToBcd(check, check.length());
                if (LoadKeySM4(2, 62,
                        3, 62, keyblock.length,
                        keyblock, 1, kcvblock)) {
                    addKeyOwner(area, mkid, 3, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 3, mkid), 3, keyValue);
                } else {
                    return false;
                }
            } else  {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                if (LoadKeySM4(2, 62,
                        3, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    addKeyOwner(area, mkid, 3, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 3, mkid), 3, keyValue);
                }else {
                    return false;
                }
            }
        }else {
            return false;
        }
    }

    @JavascriptInterface
    public boolean loadTDKeyByArea(int area, int mkid, String keyValue, String check) throws Exception {
        LogUtil.si(getClass(),"loadTDKeyByArea");
        validateNull(keyValue, "keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (LoadTmkOfArea(area, mkid)) {
            byte[] keyblock;
            byte[] kcvblock;
            if (check != null) {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                kcvblock = BCDHelper.stringToBcd(check, check.length());
                if (LoadKey(2, 62,
                        6, 62, keyblock.length,
                        keyblock, 1, kcvblock)) {
                    addKeyOwner(area, mkid, 6, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 6, mkid), 6, keyValue);
                } else{
                    return false;
                }
            }else {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                if (LoadKey(2, 62,
                        6, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    addKeyOwner(area, mkid, 6, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 6, mkid), 6, keyValue);
                } else{
                    return false;
                }
            }

        }else {
            return false;
        }
    }

    @JavascriptInterface
    public boolean loadTDKeySM4ByArea(int area, int mkid, String keyValue, String check) throws Exception {
        LogUtil.si(getClass(),"loadTDKeyByArea");
        validateNull(keyValue, "keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception("The length of keyValue cannot be divisible by 2");
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (LoadTmkSM4OfArea(area, mkid)) {
            byte[] keyblock;
            byte[] kcvblock;
            if (check != null) {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                kcvblock = BCDHelper.stringToBcd(check, check.length());
                if (LoadKeySM4(2, 62,
                        6, 62, keyblock.length,
                        keyblock, 1, kcvblock)) {
                    addKeyOwner(area, mkid, 6, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 6, mkid), 6, keyValue);
                } else {
                    return false;
                }
            }else {
                keyblock = BCDHelper.stringToBcd(keyValue, keyValue.length());
                if (LoadKeySM4(2, 62,
                        6, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    addKeyOwner(area, mkid, 6, GlobalTransData.getInstance().appPackageName);
                    return KeyTools.SaveKey(getKeyIndex(area, 6, mkid), 6, keyValue);
                } else {
                    return false;
                }
            }
        }else {
            return false;
        }
    }

    /**
     * 序列号内置算法
     * 1.创建序列号密钥
     * @param cnkey
     * @return
     * @throws Exception
     */
    public boolean loadSnKey(String cnkey) throws Exception {
        if (cnkey == null || cnkey.length() % 16 != 0) {
            LogUtil.se(getClass(), "序列号密钥格式错误！");
            LogUtil.se(getClass(), "Key format error of serial number!");
            throw new Exception("Key format error of serial number!");
        }
        byte[] key = BCDHelper.stringToBcd(cnkey, cnkey.length());
        if (LoadKeySM4(0, 0,
                6, 64, key.length, key,
                0, new byte[5])) {
            LogUtil.si(getClass(), "序列号密钥载入成功！");
            LogUtil.si(getClass(), "Serial number key loaded successfully!");
            try {
                validateSdkVersion("2.1.26_20170608");
                // 设置密钥写入结果
                mPosSecManager.PedSetWriteKeyResult(0x01, 0x00);
            } catch (Exception e) {
                // 忽略异常
            }
            KeyTools.SaveKey(1, 16, cnkey);
            return true;
        } else
        {
            LogUtil.se(getClass(), "序列号密钥载入失败！");
            LogUtil.se(getClass(), "Serial number key load failed!");
            return false;
        }
    }

    // 2.计算
    public String getEncryptedUniqueCode(String sn, String random) throws Exception {
        if (sn == null || random == null) {
            LogUtil.se(getClass(), "getEncryptedUniqueCode数据不对");
            LogUtil.se(getClass(), "getEncryptedUniqueCode data is not correct");
            throw new Exception("getEncryptedUniqueCode data is not correct");
        }
        if (!loadSnk()) {
            throw new Exception("Load the sn key error");
        }
        String fixedSn = AppTools.getFixedDeviceSn(sn);
        try {
            byte[] mac = macSM4(fixedSn + random);
            LogUtil.si(getClass(), "计算MAC后的数据：" + BCDHelper.hex2DebugHexString(mac, mac.length));
            LogUtil.si(getClass(), "Calculate the data after the MAC：" + BCDHelper.hex2DebugHexString(mac, mac.length));
            return new String(mac);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用序列号密钥加密数据
     */
    public String encryptDataBySnKey(String data) throws Exception {
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        byte[] bcdData = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(getClass(), "bcdData[" + bcdData.length + "] :" + BCDHelper.hex2DebugHexString(bcdData, bcdData.length));
        byte[] enCodeTrack = new byte[bcdData.length];
        int ret = spdev.PedDes(64, bcdData.length, bcdData,
                enCodeTrack, 0x01);
        LogUtil.si(getClass(), "加密返回值为 " + ret);
        LogUtil.si(getClass(), "The encrypted return value is " + ret);
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * 对数据进行macSM4算法计算
     *
     * @param data 数据
     * @return 唯一识别计算结果
     * @throws Exception the exception 计算异常
     */
    private byte[] macSM4(String data) throws Exception {
        LogUtil.si(getClass(), "唯一标识计算数据 " + data);
        LogUtil.si(getClass(), "Unique identification of calculated data  " + data);
        return macSM4(data.getBytes());
    }

    /**
     * 根据计算步骤完成计算数据的唯一识别
     *
     * @param data 待计算的数据
     * @return 唯一识别码
     * @throws Exception the exception 计算异常
     */
    private byte[] macSM4(byte[] data) throws Exception {
        LogUtil.si(getClass(), "唯一标识计算数据bytes " + BCDHelper.bcdToString(data, 0, data.length));
        LogUtil.si(getClass(), "The unique identification of the calculated data bytes  " + BCDHelper.bcdToString(data, 0, data.length));
        //按16字节分组
        int group = (data.length + 15) / 16;
        int offset = 0;
        byte[] edata = null;
        for (int i = 0; i < group; i++) {
            byte[] temp = new byte[16];
            if (i != group - 1) {
                System.arraycopy(data, offset, temp, 0, 16);
                offset = offset + 16;
            } else {
                System.arraycopy(data, offset, temp, 0, data.length - offset);
            }
            if (i != 0) {
                edata = PSAM.XOR(edata, temp);
            } else {
                edata = temp;
            }
        }//end for

        //TM2：异或结果转为十六进制后得到32字节数据
        LogUtil.si(getClass(), "TM2--edate:" + PSAM.bytes2HexString(edata));
        //取数据的0到16位
        byte[] allBuff = PSAM.bytes2HexString(PSAM.subByte(edata, 0, 16)).getBytes();
        LogUtil.si(getClass(), "TM2:" + PSAM.bytes2HexString(allBuff));
        String hex = PSAM.bytes2HexString(PSAM.subByte(allBuff, 0, 16));
        LogUtil.si(getClass(), "TM3:" + hex);

        //TM4
        String das = encryptDataBySnKey(hex);

        LogUtil.si(getClass(), "TM4--das:" + das);

        edata = PSAM.hexString2Bytes(das);
        LogUtil.si(getClass(), "TM4:" + PSAM.bytes2HexString(edata));

        //取AllBuff数据的16到32位与加密的das进行异或
        hex = PSAM.bytes2HexString(PSAM.XOR(edata, PSAM.subByte(allBuff, 16, 32)));
        //TM5
        das = encryptDataBySnKey(hex);
        LogUtil.si(getClass(), "TM5:" + das);
        byte[] macbyte = PSAM.subByte(das.getBytes(), 0, 8);

        return macbyte;

    }

    /**
     * 加载区域的TLK
     *
     * @param area 区域值，范围1-60
     * @return 加载是否成功 失败：false 成功：true tlk加载必须在tmk之前
     * @throws Exception the exception 加载异常
     */
    private boolean LoadTlkOfArea(int area) throws Exception {
        LogUtil.si(getClass(), "LoadTlkOfArea [area] = " + area);
        if (area == 0) {
            return false;
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        String TLK = KeyTools.GetKeyString(area, 1);
        LogUtil.si(getClass(), area + "区域TLK = " + (TLK == null ? null : "***"));
        LogUtil.si(getClass(), area + "Regional TLK = " + (TLK == null ? null : "***"));
        if (TLK != null) {
            byte[] keyblock = BCDHelper.stringToBcd(TLK, TLK.length());
            if (LoadKey(0, 0,
                    2, 61, keyblock.length, keyblock,
                    0, new byte[5])) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载区域的TLK
     *
     * @param area 区域值，范围1-60
     * @return 加载是否成功 失败：false 成功：true tlk加载必须在tmk之前
     * @throws Exception the exception 加载异常
     */
    private boolean LoadTlkSM4OfArea(int area) throws Exception {
        LogUtil.si(getClass(), "LoadTlkOfArea [area] = " + area);
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        String TLK = KeyTools.GetKeyString(area, 1);
        LogUtil.si(getClass(), area + "区域TLK = " + (TLK == null ? null : "***"));
        LogUtil.si(getClass(), area + "Regional TLK = " + (TLK == null ? null : "***"));
        if (TLK != null) {
            byte[] keyblock = BCDHelper.stringToBcd(TLK, TLK.length());
            if (LoadKeySM4(0, 0,
                    2, 61, keyblock.length, keyblock,
                    0, new byte[5])) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载区域的TMK
     *
     * @param area 区域值，范围1-60
     * @param mkid TMK的mkid，范围1-1000
     * @return 加载是否成功 失败：false 成功：true
     * @throws Exception the exception
     */
    private boolean LoadTmkOfArea(int area, int mkid) throws Exception {
        LogUtil.si(getClass(), "LoadTmkOfArea [area] = " + area + " [mkid] = " + mkid);
        if (area == 0) {
            return false;
        }
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        String TMK = KeyTools.GetKeyString(getKeyIndex(area, 2,
                mkid), 2);
        LogUtil.si(getClass(), area + "区域TMK = " + (TMK == null ? null : "***"));
        LogUtil.si(getClass(), area + "Regional TMK = " + (TMK == null ? null : "***"));
        if (TMK != null) {
            //"havetlk&" + mEncryTmkKey + "&" + checkOfTmk
            if (TMK.startsWith("havetlk")) {
                LoadTlkOfArea(area);
                byte[] keyblock;
                byte[] kcvblock;
                String[] tmklist = TMK.split("&");
                LogUtil.si(getClass(), "tmklist.length = " + tmklist.length);
                LogUtil.si(getClass(), "tmklist.toString = " + tmklist.toString());
                if (tmklist.length == 3) {
                    LogUtil.si(getClass(), "tmklist[0] = " + tmklist[0]);
                    LogUtil.si(getClass(), "tmklist[1] = " + tmklist[1]);
                    LogUtil.si(getClass(), "tmklist[2] = " + tmklist[2]);
                    keyblock = BCDHelper.stringToBcd(tmklist[1], tmklist[1].length());
                    kcvblock = BCDHelper.stringToBcd(tmklist[2], tmklist[2].length());
                    if (LoadKey(2, 61,
                            2, 62,
                            keyblock.length, keyblock,
                            1, kcvblock)) {
                        return true;
                    }
                } else if (tmklist.length == 2) {
                    LogUtil.si(getClass(), "tmklist[0] = " + tmklist[0]);
                    LogUtil.si(getClass(), "tmklist[1] = " + tmklist[1]);
                    keyblock = BCDHelper.stringToBcd(tmklist[1], tmklist[1].length());
                    if (LoadKey(2, 61,
                            2, 62,
                            keyblock.length, keyblock,
                            0, new byte[5])) {
                        return true;
                    }
                } else {
                    return false;
                }

            } else {
                byte[] keyblock = BCDHelper.stringToBcd(TMK, TMK.length());
                if (LoadKey(0, 0,
                        2, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载区域的TMK
     *
     * @param area 区域值，范围1-60
     * @param mkid TMK的mkid，范围1-1000
     * @return 加载是否成功 失败：false 成功：true
     * @throws Exception the exception
     */
    private boolean LoadTmkSM4OfArea(int area, int mkid) throws Exception {
        LogUtil.si(getClass(), "LoadTmkSM4OfArea [area] = " + area + " [mkid] = " + mkid);
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        String TMK = KeyTools.GetKeyString(getKeyIndex(area, 2,
                mkid), 2);
        LogUtil.si(getClass(), area + "区域TMK = " + (TMK == null ? null : "***"));
        LogUtil.si(getClass(), area + "Regional TMK = " + (TMK == null ? null : "***"));
        if (TMK != null) {
            //"havetlk&" + mEncryTmkKey + "&" + checkOfTmk
            if (TMK.startsWith("havetlk")) {
                LoadTlkSM4OfArea(area);
                byte[] keyblock;
                byte[] kcvblock;
                String[] tmklist = TMK.split("&");
                LogUtil.si(getClass(), "tmklist.length = " + tmklist.length);
                LogUtil.si(getClass(), "tmklist.toString = " + tmklist.toString());
                if (tmklist.length == 3) {
                    LogUtil.si(getClass(), "tmklist[0] = " + tmklist[0]);
                    LogUtil.si(getClass(), "tmklist[1] = " + tmklist[1]);
                    LogUtil.si(getClass(), "tmklist[2] = " + tmklist[2]);
                    keyblock = BCDHelper.stringToBcd(tmklist[1], tmklist[1].length());
                    kcvblock = BCDHelper.stringToBcd(tmklist[2], tmklist[2].length());
                    if (LoadKeySM4(2, 61,
                            2, 62,
                            keyblock.length, keyblock,
                            1, kcvblock)) {
                        return true;
                    }
                } else if (tmklist.length == 2) {
                    LogUtil.si(getClass(), "tmklist[0] = " + tmklist[0]);
                    LogUtil.si(getClass(), "tmklist[1] = " + tmklist[1]);
                    keyblock = BCDHelper.stringToBcd(tmklist[1], tmklist[1].length());
                    if (LoadKeySM4(2, 61,
                            2, 62,
                            keyblock.length, keyblock,
                            0, new byte[5])) {
                        return true;
                    }
                } else {
                    return false;
                }

            } else {
                byte[] keyblock = BCDHelper.stringToBcd(TMK, TMK.length());
                if (LoadKeySM4(0, 0,
                        2, 62, keyblock.length,
                        keyblock, 0, new byte[5])) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载区域的TAK
     *
     * @param area 区域值范围1-60
     * @param mkid TAK的Mkid范围1-1000
     * @return 加载是否成功 失败：false 成功：true
     * @throws Exception the exception
     */
    private boolean LoadTakOfArea(int area, int mkid) throws Exception {
        LogUtil.si(getClass(), "LoadTakOfArea [area] = " + area + " [mkid] = " + mkid);
        if (area == 0) {
            return false;
        }
        if (LoadTmkOfArea(area, mkid)) {
            LogUtil.si(getClass(), "载入TMK成功");
            LogUtil.si(getClass(), "Load TMK success");
        } else {
            throw new Exception("Failed to load TMK");
        }
        String TAK = KeyTools.GetKeyString(getKeyIndex(area, 4,
                mkid), 4);
        byte[] keyblock = BCDHelper.stringToBcd(TAK, TAK.length());
        LogUtil.si(getClass(), "TAK = " + TAK);
        //同一密钥也载入到类型5、索引63，结果不检查
        LoadKey(2, 62,
                5, 63, keyblock
                        .length, keyblock, 0,
                new byte[5]);
        boolean ret = LoadKey(2, 62, 4,
                62, keyblock.length, keyblock,
                0, new byte[5]);
        LogUtil.si(getClass(), "ret = " + ret);
        if (ret) {
            return true;
        } else {
            return false;
        }
    }

}
