package com.tormerix.services;
import android.webkit.JavascriptInterface;
import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.BCDASCII;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.MacUtil;
import com.tormerix.utils.SpFunctions;
import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

public class PinpadBinder extends BaseService {
    private SpFunctions spdev = new SpFunctions();
    private PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();


    @JavascriptInterface
    public String decryptDataByArea(int area, int mkid, int keyType, String data) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!OwnerPermission(area, mkid, keyType)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        bs = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(getClass(), "bcdData[" + bs.length + "] :"
                + BCDHelper.hex2DebugHexString(bs, bs.length));
        byte[] enCodeTrack = new byte[bs.length];
        switch (keyType) {
            case 1:
                throw new Exception("KeyType.PIN_KEY cannot be used to decrypt");
            case 2:
                if (!LoadTekOfArea(area, mkid)) {
                    return null;
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 0);
                break;
            case 3:
                if (!LoadTakOfArea(area, mkid)) {
                    return null;
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 0);
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    public String decryptDataCBCByArea(int area, int mkid, int keyType, String data, String iv) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        validateEqual(iv.length(), "iv", 16);
        validateMinNumber(data.length(), "data", 16);
        if (!OwnerPermission(area, mkid, keyType)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        bs = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(getClass(), "bcdData[" + bs.length + "] :"
                + BCDHelper.hex2DebugHexString(bs, bs.length));
        byte[] enCodeTrack = new byte[bs.length];
        switch (keyType) {
            case 1:
                throw new Exception("KeyType.PIN_KEY cannot be used to decrypt");
            case 2:
                if (!LoadTekOfArea(area, mkid)) {
                    return null;
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 2);
                break;
            case 3:
                if (!LoadTakOfArea(area, mkid)) {
                    return null;
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 2);
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        // 与 IV 异或
        byte[] temp = BCDHelper.stringToBcd(iv, iv.length());
        enCodeTrack = MacUtil.XorBcd(enCodeTrack, temp, 8);
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * @param mode 0-- x9.19-1，1-- x9.19-2，2-- x9.19-3，3-- x9.19-4，4-- x9.19-5
     */
    @JavascriptInterface
    public String calcMACByArea(int area, int mkid, String data, int mode) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);

        int index = 62;
        byte[] out_tmp = new byte[16];
        byte[] out = new byte[8];
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        byte[] assicData;

        if (mode != 0 && mode != 1 && mode != 2 && mode != 3 && mode != 4) {
            LogUtil.se(getClass(), new Exception("MAC加密模式错误"));
            LogUtil.se(getClass(), new Exception("MAC encryption mode error"));
            throw new Exception("MAC encryption mode error");
        }
        if (!OwnerPermission(area, mkid, 4)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        if (!LoadTakOfArea(area, mkid)) {
            throw new Exception("Failed to load TAK");
        }
        if (mode == 3) {
            try {
                byte[] mac = mac(data, 63);
                return BCDHelper.bcdToString(mac, 0, mac.length);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        if (mode == 4) { // if X9.19-5 MAC arithmetic, the MAC arithmetic is X9.19-4
            mode = 3;
        }
        assicData = data.toString().getBytes();
        bs = BCDASCII.fromASCIIToBCD(assicData, 0, assicData.length, false);
        spdev.PedGetMac(index, bs.length, bs, out_tmp, mode);
        System.arraycopy(out_tmp, 0, out, 0, 8);
        LogUtil.si(getClass(), "计算MAC后的数据：" + BCDHelper.hex2DebugHexString(out, out.length));
        LogUtil.si(getClass(), "Calculate the data after the MAC："
                + BCDHelper.hex2DebugHexString(out, out.length));
        return BCDHelper.bcdToString(out, 0, out.length);
    }


    /**
     * <p>
     * Encrypts magnetic track data with the TEK of the area <br>
     * 磁道数据用 TEK 密钥加密
     * </p>
     * ============================================================
     *
     * @param data 磁道数据
     */
    @JavascriptInterface
    public String encryptMagTrackByArea(int area, int mkid, String data) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!OwnerPermission(area, mkid, 6)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        if (!LoadTekOfArea(area, mkid)) {
            throw new Exception("Failed to load TEK");
        }
        SpFunctions spDev = new SpFunctions();
        // 如果用户输入的数据中有“=”号的话，需要将其进行转换
        String srcData;
        srcData = data.replace('=', 'D');
        int len = srcData.length();
        if (len > 50) {
            String s1 = String.valueOf(len);
            s1 = AppUtil.fillZeroLeft(s1, 4);
            srcData = s1 + srcData;
        } else {
            srcData = String.valueOf(len) + srcData;
        }
        LogUtil.si(getClass(), "len:" + len);
        String zero = "0000000000000000";
        len = srcData.length();
        if (len % 16 != 0) {
            len = 16 - len % 16;
            srcData = srcData + zero.substring(0, len);
        }
        byte[] assicData;
        assicData = srcData.getBytes();
        byte[] bs = new byte[srcData.length() / 2 + srcData.length() % 2];

        bs = BCDHelper.stringToBcd(srcData, srcData.length());
        len = bs.length;
        byte[] enCodeTrack = new byte[bs.length];

        spDev.PedDes(63, len, bs, enCodeTrack, 1);
        LogUtil.si(getClass(), "磁道加密后的数据:" + new String(enCodeTrack));
        LogUtil.si(getClass(), "Data after the magnetic track is encrypted:" + new String(enCodeTrack));
        LogUtil.si(getClass(), BCDHelper.hex2DebugHexString(enCodeTrack, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * ======================国密接口============================
     */
    /**
     * 用区域内的 TEK 或 TAK（SM4）解密数据
     */
    @JavascriptInterface
    public String decryptDataSM4ByArea(int area, int mkid, int keyType, String data) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!OwnerPermission(area, mkid, keyType)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        bs = BCDHelper.stringToBcd(data, data.length());
        LogUtil.si(getClass(), "bcdData[" + bs.length + "] :"
                + BCDHelper.hex2DebugHexString(bs, bs.length));
        byte[] enCodeTrack = new byte[bs.length];
        switch (keyType) {
            case 1:
                throw new Exception("KeyType.PIN_KEY cannot be used to decrypt");
            case 2:
                if (!LoadTekSM4OfArea(area, mkid)) {
                    throw new Exception("Failed to load tek");
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 0);
                break;
            case 3:
                if (!LoadTakSM4OfArea(area, mkid)) {
                    throw new Exception("Failed to load tak");
                }
                spdev.PedDes(63,
                        bs.length, bs, enCodeTrack, 0);
                break;
            default:
                throw new Exception("KeyType does not exist");
        }
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    /**
     * @param mode 0-- x9.19-1，1-- x9.19-2，2-- x9.19-3，3-- x9.19-4，4-- x9.19-5
     */
    @JavascriptInterface
    public String calcMACSM4ByArea(int area, int mkid, String data, int mode) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        int index = 62;
        byte[] out_tmp = new byte[16];
        byte[] out = new byte[8];
        byte[] bs = new byte[data.length() / 2 + data.length() % 2];
        byte[] assicData;

        if (mode != 0 && mode != 1 && mode != 2 && mode != 3 && mode != 4) {
            LogUtil.se(getClass(), new Exception("MAC加密模式错误"));
            LogUtil.se(getClass(), new Exception("MAC encryption mode error"));
            throw new Exception("MAC encryption mode error");
        }
        if (!OwnerPermission(area, mkid, 4)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        if (!LoadTakSM4OfArea(area, mkid)) {
            throw new Exception("Failed to load TAK");
        }
        if (mode == 3) {
            try {
                byte[] mac = macSM4(data, 63);
                return BCDHelper.bcdToString(mac, 0, mac.length);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        if (mode == 4) { // if X9.19-5 MAC arithmetic, the MAC arithmetic is X9.19-4
            mode = 3;
        }

        assicData = data.toString().getBytes();
        bs = BCDASCII.fromASCIIToBCD(assicData, 0, assicData.length, false);
        spdev.PedGetMac(index, bs.length, bs, out_tmp, mode);
        System.arraycopy(out_tmp, 0, out, 0, 8);
        LogUtil.si(getClass(), "计算MAC后的数据：" + BCDHelper.hex2DebugHexString(out, out.length));
        LogUtil.si(getClass(), "Calculate the data after the MAC："
                + BCDHelper.hex2DebugHexString(out, out.length));
        return BCDHelper.bcdToString(out, 0, out.length);
    }

    @JavascriptInterface
    public String encryptMagTrackSM4ByArea(int area, int mkid, String data) throws Exception {
        validateNull(data, "data");
        validateMinNumber(area, "area", 1);
        validateMaxNumber(area, "area", 60);
        validateMinNumber(mkid, "mkid", 1);
        validateMaxNumber(mkid, "mkid", 1000);
        if (!OwnerPermission(area, mkid, 6)) {
            LogUtil.se(getClass(), "用户非法，请添加owner列表");
            LogUtil.se(getClass(), "Users of illegal，please add the owner list");
            throw new Exception("Users of illegal，please add the owner list");
        }
        if (!LoadTekSM4OfArea(area, mkid)) {
            throw new Exception("Failed to load TEK");
        }
        SpFunctions spDev = new SpFunctions();
        // 如果用户输入的数据中有“=”号的话，需要将其进行转换
        String srcData;
        srcData = data.replace('=', 'D');

        int len = srcData.length();
        if (len % 2 != 0) {
            srcData = srcData + "0";
            len++;
        }
        LogUtil.si(getClass(), "len:" + len);
        byte[] bs = BCDHelper.stringToBcd(srcData, srcData.length());
        byte[] enctrack = new byte[16];
        BCDHelper.memset(enctrack, (byte) -1, 16);
        if (bs.length >= 17) {
            System.arraycopy(bs, bs.length - 17, enctrack, 0, 16);
        } else {
            System.arraycopy(bs, 0, enctrack, 0, bs.length - 1);
        }
        byte[] enCodeTrack = new byte[16];
        spDev.PedDes(63, len, enctrack, enCodeTrack, 1);
        LogUtil.si(getClass(), "enCodeTrack " + BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length));
        return BCDHelper.bcdToString(enCodeTrack, 0, enCodeTrack.length);
    }

    @JavascriptInterface
    public String getProtectKeyKcvStringByArea(int area){
        PedKcvInfo pedKcvInfo = new PedKcvInfo(0,new byte[]{8,0,0,0,0,0,0,0,0});
        int keyIndex = 61;
        PosByteArray posByteArray = new PosByteArray();
        int ret = -1;
        String kcvStr = null;
        try {
            LoadTlkOfArea(area);
            ret = mPosSecManager.PedGetKcv(2,keyIndex,pedKcvInfo,posByteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(ret == 0){
            kcvStr = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
            return kcvStr;
        }else {
            return kcvStr;
        }
    }

    @JavascriptInterface
    public byte[] getProtectKeyKcvBytesByArea(int area){
        PedKcvInfo pedKcvInfo = new PedKcvInfo(0,new byte[]{8,0,0,0,0,0,0,0,0});
        int keyIndex = 61;
        PosByteArray posByteArray = new PosByteArray();
        int ret = -1;
        byte[] kcvBytes = null;
        try {
            LoadTlkOfArea(area);
            ret = mPosSecManager.PedGetKcv(2,keyIndex,pedKcvInfo,posByteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(ret == 0){
            kcvBytes = posByteArray.buffer;
            return kcvBytes;
        }else {
            return kcvBytes;
        }
    }

    @JavascriptInterface
    public String getMainKeyKcvStringByArea(int area, int tmkid){
        PedKcvInfo pedKcvInfo = new PedKcvInfo(0,new byte[]{8,0,0,0,0,0,0,0,0});
        int keyIndex = 62;
        PosByteArray posByteArray = new PosByteArray();
        int ret = -1;
        String kcvStr = null;
        try {
            LoadTmkOfArea(area,tmkid);
            ret = mPosSecManager.PedGetKcv(2,keyIndex,pedKcvInfo,posByteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(ret == 0){
            kcvStr = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
            return kcvStr;
        }else {
            return kcvStr;
        }
    }
}
