/*
 * Turns TLV-encoded terminal parameter blocks into payment-kernel records and registers them. AID
 * blocks go into the contactless kernel through PiccParam and into the contact kernel through
 * PosEmvCoreManager. CAPK blocks are routed to the RSA or SM key loader according to their
 * algorithm indicator. BIN lists are written to the exception file. Every kernel call goes through
 * the static mPosEmv, which getInstance creates and initialises, so an instance must come from
 * getInstance before any loader runs. The built-in CUPParam tables can be loaded with writeAid and
 * writeCapk, and the delete methods remove what was loaded.
 */
package com.tormerix.utils;

import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.bw.jni.PiccParam;
import com.bw.jni.entity.PiccAid;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvSmCapk;

public class LoadParamManage {

    /**
     * Core manager shared by all instances; it stays null until the first getInstance call, and
     * only getInstance assigns it.
     */
    private static PosEmvCoreManager mPosEmv = null;
    /**
     * The lazily created single instance handed out by getInstance.
     */
    private static LoadParamManage loadParam = null;

    /**
     * Creates the instance on first use and, separately, fetches the default core manager and runs
     * EmvEnvInit once while mPosEmv is still null; later calls return the same objects without
     * re-initialising the environment.
     */
    public static LoadParamManage getInstance() {

        if (loadParam == null) {
            loadParam = new LoadParamManage();
        }

        if (mPosEmv == null) {
            mPosEmv = PosEmvCoreManager.getDefault();
            mPosEmv.EmvEnvInit();
        }


        return loadParam;
    }

    // 同一组AID参数分别加载到非接和接触内核
    public int LoadAIDParam(byte[] emvParam, int datalength, byte[] ContactCapability, byte[] ContactlessCapability, byte[] ContactExCapability) {
        LogUtil.si(getClass(), "AID[" + datalength + "]" + BCDHelper.hex2DebugHexString(emvParam, datalength));
        LoadContactlessAIDParam(emvParam, datalength, ContactlessCapability);

        return LoadContactAIDParam(emvParam, datalength, ContactCapability, ContactExCapability);
    }

    /**
     * Walks the TLV block from offset 0 up to datalength and fills one PiccAid, returning -1 at
     * once on a malformed tag or an oversized value, in which case nothing is registered. A
     * repeated tag overwrites the earlier value. Unknown tags are skipped, and the record is
     * passed to PiccAddAid only when oversea-card support is enabled. Otherwise the parsed data is
     * dropped and 0 is still returned.
     */
    public int LoadContactlessAIDParam(byte[] emvParam, int datalength, byte[] ContactlessCapability) {
        int i = 0;
        LogUtil.si(getClass(), "AID[" + datalength + "]" + BCDHelper.hex2DebugHexString(emvParam, datalength));
        PiccAid appParam = new PiccAid();
        while (i < datalength) {
            // tagInfo: {标签, 值偏移, 值长度}
            int[] tagInfo = AppUtil.TLVParse_new(emvParam, i);
            // Checks against the whole array rather than datalength, so a value may extend past
            // datalength as long as it stays inside emvParam.
            if ((tagInfo == null) || (tagInfo.length != 3) || (emvParam.length < tagInfo[1] + tagInfo[2])) {
                return -1;
            }
            i = tagInfo[1];
            byte[] buffer = new byte[tagInfo[2]];
            System.arraycopy(emvParam, tagInfo[1], buffer, 0, tagInfo[2]);

            switch (tagInfo[0]) {
                case 0x97:
                    // DOLs are stored length-prefixed: byte 0 holds the DOL length and the DOL
                    // follows, so a 3-byte DOL needs 4 bytes of room.
                    if (buffer.length + 1 > appParam.tDOL.length) {
                        return -1;
                    }
                    appParam.tDOL[0] = (byte) buffer.length;
                    System.arraycopy(buffer, 0, appParam.tDOL, 1, buffer.length);
                    break;
                case 0x9F06:
                    if (buffer.length > appParam.AID.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.AID, 0, buffer.length);
                    // AidLen records how many leading bytes of AID are valid, since the array
                    // itself may be larger than the AID.
                    appParam.AidLen = (byte) buffer.length;
                    break;
                case 0x9F08:
                case 0x9F09:
                    if (buffer.length > appParam.Version.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.Version, 0, buffer.length);
                    break;
                case 0x9F1B:
                    // The digit string from bcdToString is parsed as hexadecimal here, so the
                    // string "00002710" gives a floor limit of 10000. Non-hex characters make
                    // parseLong throw, and the exception leaves this method.
                    String tmpStr = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long floorlimit = Long.parseLong(tmpStr, 16);
                    appParam.FloorLimit = floorlimit;
                    LogUtil.si(getClass(), "[0x9F1B]" + appParam.FloorLimit);
                    break;
                case 0x9F1D:
                    // Values longer than 8 bytes are cut to their first 8. Shorter ones fill only
                    // the leading bytes of TMRD, and the rest keeps its previous content.
                    if (buffer.length > 8) {
                        System.arraycopy(buffer, 0, appParam.TMRD, 0, 8);
                    } else {
                        System.arraycopy(buffer, 0, appParam.TMRD, 0, buffer.length);
                    }

                    appParam.useTMRD = 1;
                    LogUtil.si(getClass(), "[0x9F1D]" + BCDHelper.bcdToString(buffer, 0, buffer.length));
                    break;
                case 0x9F33:
                    // The card-supplied terminal capabilities are used only when the property
                    // allows per-AID capabilities; otherwise the tag is ignored. A 3-byte
                    // ContactlessCapability argument later overwrites whatever is stored here.
                    if (Property.getInstance().ifSupportSetAidCapability()) {

                        if (buffer.length > 3) {
                            System.arraycopy(buffer, 0, appParam.Capability, 0, 3);
                        } else {
                            System.arraycopy(buffer, 0, appParam.Capability, 0, buffer.length);
                        }
                        appParam.useTC = 1;
                        LogUtil.si(getClass(), "[0x9F33]" + BCDHelper.bcdToString(buffer, 0, buffer.length));

                    }
                    break;
                case 0x9F66:

                    // Keeps at most 4 bytes of the value, and useTTQ tells the kernel to take TTQ
                    // from this record.
                    if (buffer.length > 4) {
                        System.arraycopy(buffer, 0, appParam.TTQ, 0, 4);
                    } else {
                        System.arraycopy(buffer, 0, appParam.TTQ, 0, buffer.length);
                    }

                    appParam.useTTQ = 1;
                    LogUtil.si(getClass(), "[0x9F66]" + BCDHelper.bcdToString(buffer, 0, buffer.length));
                    break;
                case 0x9F7B:
                    // 电子现金终端支持

                    String tmp = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    appParam.ucECTSIFlg = 1; // 电子现金应用电子现金指示器
                    appParam.ucECTSIVal = 1;
                    appParam.ucECTTLFlg = 1; // 电子现金应用: 超过应用交易限额返回

                    long ulECTTLVal = Long.parseLong(tmp, 10);
                    appParam.ulECTTLVal = ulECTTLVal;
                    LogUtil.si(getClass(), "[0x9F7B]" + appParam.ulECTTLVal);

                    break;
                case 0xDF01:
                    // Only the first byte of the value is used; extra bytes are ignored.
                    appParam.SelFlag = buffer[0];
                    break;
                case 0xDF11:
                    if (buffer.length > appParam.TACDefault.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.TACDefault, 0, buffer.length);
                    break;
                case 0xDF12:
                    if (buffer.length > appParam.TACOnline.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.TACOnline, 0, buffer.length);
                    break;
                case 0xDF13:
                    if (buffer.length > appParam.TACDenial.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.TACDenial, 0, buffer.length);
                    break;
                case 0xDF14:
                    if (buffer.length + 1 > appParam.dDOL.length) {
                        return -1;
                    }
                    appParam.dDOL[0] = (byte) buffer.length;
                    System.arraycopy(buffer, 0, appParam.dDOL, 1, buffer.length);
                    break;
                case 0xDF15:
                    // Parsed as hexadecimal, the same way as the floor limit.
                    String tmpStr1 = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long Threshold = Long.parseLong(tmpStr1, 16);
                    appParam.Threshold = Threshold;
                    LogUtil.si(getClass(), "[0xDF15]" + appParam.Threshold);
                    break;
                case 0xDF16:
                    String tmpStr5 = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    // Parsed as a decimal byte, so a percentage string must stay within 0..127 or
                    // parseByte throws.
                    appParam.MaxTargetPer = Byte.parseByte(tmpStr5, 10);
                    break;
                case 0xDF17:
                    String tmpStr6 = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    appParam.TargetPer = Byte.parseByte(tmpStr6, 10);
                    break;
                case 0xDF18:
                    appParam.OnlinePinSpt = buffer[0];
                    break;
                case 0xDF19:
                    // The presence flag is set before parsing, and each of the three limit tags
                    // (DF19, DF20, DF21) reads its digits as decimal.
                    appParam.IfContactlessOfflineTransMoneyLimitExist = 1;
                    String szContactlessOfflineTransMoneyLimit = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long ContactlessOfflineTransMoneyLimit = Long.parseLong(szContactlessOfflineTransMoneyLimit, 10);
                    appParam.ContactlessOfflineTransMoneyLimit = ContactlessOfflineTransMoneyLimit;
                    LogUtil.si(getClass(), "[0xDF19]" + appParam.ContactlessOfflineTransMoneyLimit);
                    break;
                case 0xDF20:
                    appParam.IfContactlessTransMoneyLimitExist = 1;
                    String szContactlessTransMoneyLimit = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long ContactlessTransMoneyLimit = Long.parseLong(szContactlessTransMoneyLimit, 10);
                    appParam.ContactlessTransMoneyLimit = ContactlessTransMoneyLimit;
                    LogUtil.si(getClass(), "[0xDF20]" + appParam.ContactlessTransMoneyLimit);
                    break;
                case 0xDF21:
                    appParam.IfTermDoCvmMoneyLimitExist = 1;
                    String szTermDoCvmMoneyLimit = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long TermDoCvmMoneyLimit = Long.parseLong(szTermDoCvmMoneyLimit, 10);
                    appParam.TermDoCvmMoneyLimit = TermDoCvmMoneyLimit;
                    LogUtil.si(getClass(), "[0xDF21]" + appParam.TermDoCvmMoneyLimit);
                    break;
                case 0xDF8119:
                    // Only one byte of the value is kept in NoCVM.
                    if (buffer.length > 1) {
                        System.arraycopy(buffer, 0, appParam.NoCVM, 0, 1);
                    } else {
                        System.arraycopy(buffer, 0, appParam.NoCVM, 0, buffer.length);
                    }
                    appParam.useNoCVM = 1;
                    LogUtil.si(getClass(), "[0xDF8119]" + BCDHelper.bcdToString(buffer, 0, buffer.length));
                    break;
                case 0xDF8B02:

                    if (buffer.length > 4) {
                        System.arraycopy(buffer, 0, appParam.DF8B02, 0, 4);
                    } else {
                        System.arraycopy(buffer, 0, appParam.DF8B02, 0, buffer.length);
                    }
                    appParam.useDF8B02 = 1;
                    LogUtil.si(getClass(), "[0xDF8B02]" + BCDHelper.bcdToString(buffer, 0, buffer.length));

                    break;
                default:
                    break;
            }
            // Moves past this value to the next tag; the loop ends once the offset reaches
            // datalength.
            i = tagInfo[1] + tagInfo[2];
        }

        // These four settings come from no tag and are fixed for every AID, so they always
        // override the defaults of PiccAid.
        appParam.RandTransSel = 1;
        appParam.VelocityCheck = 1;
        appParam.FloorLimitCheck = 1;
        appParam.TermLeastTransLimit = 10000L;


        // Marked as initialised even when the record is not registered below.
        GlobalTransData.getInstance().setAidInit(true);

        if (Property.getInstance().isIfSupportOverseaCards()) {
            // Runs after the TLV loop, so a valid 3-byte argument wins over any 9F33 from the
            // block. Any other length, or null, leaves the parsed value.
            if (ContactlessCapability != null && ContactlessCapability.length == 3&&Property.getInstance().ifSupportSetAidCapability()) {
                appParam.useTC = 1;
                System.arraycopy(ContactlessCapability, 0, appParam.Capability, 0, 3);
                LogUtil.si(getClass(), "appParam.useTC:" + appParam.useTC);
                LogUtil.si(getClass(), "appParam.Capability:" + BCDHelper.bcdToString(appParam.Capability, 0, appParam.Capability.length));


            }
            LogUtil.si(getClass(), "save aidParam");
            LogUtil.si(getClass(), "appParam contactless:" + appParam.toString());
            PiccParam.getInstance().PiccAddAid(appParam);
        }


        return 0;
    }

    /**
     * Same TLV walk as the contactless loader, but into a PosEmvAppList whose amount fields are
     * int, so every parsed amount is clamped to Integer.MAX_VALUE. The tags 9F1D, 9F66, DF8119 and
     * DF8B02 fall to default and are ignored on this side. The result is the code returned by
     * EmvAddTermSptApp, or -1 on a parse or size failure.
     */
    public int LoadContactAIDParam(byte[] emvParam, int datalength, byte[] Capability, byte[] ExCapability) {
        int i = 0;
        LogUtil.si(getClass(), "AID[" + datalength + "]" + BCDHelper.hex2DebugHexString(emvParam, datalength));

        PosEmvAppList appParam = new PosEmvAppList();


        while (i < datalength) {
            // tagInfo: {标签, 值偏移, 值长度}
            int[] tagInfo = AppUtil.TLVParse_new(emvParam, i);
            if ((tagInfo == null) || (tagInfo.length != 3) || (emvParam.length < tagInfo[1] + tagInfo[2])) {
                return -1;
            }
            i = tagInfo[1];
            byte[] buffer = new byte[tagInfo[2]];
            System.arraycopy(emvParam, tagInfo[1], buffer, 0, tagInfo[2]);


            switch (tagInfo[0]) {
                case 0x97:
                    if (buffer.length + 1 > appParam.tDOL.length) {
                        return -1;
                    }
                    appParam.tDOL[0] = (byte) buffer.length;
                    System.arraycopy(buffer, 0, appParam.tDOL, 1, buffer.length);
                    break;
                case 0x9F06:
                    if (buffer.length > appParam.AID.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.AID, 0, buffer.length);
                    appParam.AidLen = (byte) buffer.length;
                    break;
                case 0x9F08:
                case 0x9F09:
                    if (buffer.length > appParam.Version.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.Version, 0, buffer.length);
                    break;
                case 0x9F1B:
                    String tmpStr = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long floorlimit = Long.parseLong(tmpStr, 16);
                    // Clamps values that do not fit an int: the hex string "FFFFFFFF" gives
                    // 4294967295, which is stored as 2147483647.
                    if (floorlimit > Integer.MAX_VALUE) {
                        appParam.FloorLimit = Integer.MAX_VALUE;
                    } else {
                        appParam.FloorLimit = (int) floorlimit;
                    }
                    LogUtil.si(getClass(), "[0x9F1B]" + appParam.FloorLimit);
                    break;
                case 0x9F33:
                    if (Property.getInstance().ifSupportSetAidCapability()) {

                        if (buffer.length > 3) {
                            System.arraycopy(buffer, 0, appParam.Capability, 0, 3);
                        } else {
                            System.arraycopy(buffer, 0, appParam.Capability, 0, buffer.length);
                        }

                        appParam.useTC = 1;
                        LogUtil.si(getClass(), "[0x9F33]" + BCDHelper.bcdToString(buffer, 0, buffer.length));

                    }
                    break;

                case 0x9F7B:
                    String tmp = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    appParam.ucECTSIFlg = 1; // 电子现金应用电子现金指示器
                    appParam.ucECTSIVal = 1;
                    appParam.ucECTTLFlg = 1; // 电子现金应用: 超过应用交易限额返回

                    long ulECTTLVal = Long.parseLong(tmp, 10);
                    // Decimal amount, clamped to Integer.MAX_VALUE the same way as the other
                    // limits.
                    if (ulECTTLVal > Integer.MAX_VALUE) {
                        appParam.ulECTTLVal = Integer.MAX_VALUE;
                    } else {
                        appParam.ulECTTLVal = (int) ulECTTLVal;
                    }
                    LogUtil.si(getClass(), "[0x9F7B]" + appParam.ulECTTLVal);

                    break;
                case 0xDF01:
                    appParam.SelFlag = buffer[0];
                    break;
                case 0xDF11:
                    if (buffer.length > appParam.TACDefault.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.TACDefault, 0, buffer.length);
                    break;
                case 0xDF12:
                    if (buffer.length > appParam.TACOnline.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.TACOnline, 0, buffer.length);
                    break;
                case 0xDF13:
                    if (buffer.length > appParam.TACDenial.length) {
                        return -1;
                    }
                    System.arraycopy(buffer, 0, appParam.TACDenial, 0, buffer.length);
                    break;
                case 0xDF14:
                    if (buffer.length + 1 > appParam.dDOL.length) {
                        return -1;
                    }
                    appParam.dDOL[0] = (byte) buffer.length;
                    System.arraycopy(buffer, 0, appParam.dDOL, 1, buffer.length);
                    break;
                case 0xDF15:
                    String tmpStr1 = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long Threshold = Long.parseLong(tmpStr1, 16);
                    if (Threshold > Integer.MAX_VALUE) {
                        appParam.Threshold = Integer.MAX_VALUE;
                    } else {
                        appParam.Threshold = (int) Threshold;
                    }
                    LogUtil.si(getClass(), "[0xDF15]" + appParam.Threshold);
                    break;
                case 0xDF16:
                    String tmpStr5 = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    appParam.MaxTargetPer = Byte.parseByte(tmpStr5, 10);
                    break;
                case 0xDF17:
                    String tmpStr6 = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    appParam.TargetPer = Byte.parseByte(tmpStr6, 10);
                    break;
                case 0xDF18:
                    appParam.OnlinePinSpt = buffer[0];
                    break;
                case 0xDF19:
                    appParam.IfContactlessOfflineTransMoneyLimitExist = 1;
                    String szContactlessOfflineTransMoneyLimit = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long ContactlessOfflineTransMoneyLimit = Long.parseLong(szContactlessOfflineTransMoneyLimit, 10);
                    if (ContactlessOfflineTransMoneyLimit > Integer.MAX_VALUE) {
                        appParam.ContactlessOfflineTransMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        appParam.ContactlessOfflineTransMoneyLimit = (int) ContactlessOfflineTransMoneyLimit;
                    }
                    LogUtil.si(getClass(), "[0xDF19]" + appParam.ContactlessOfflineTransMoneyLimit);
                    break;
                case 0xDF20:
                    appParam.IfContactlessTransMoneyLimitExist = 1;
                    String szContactlessTransMoneyLimit = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long ContactlessTransMoneyLimit = Long.parseLong(szContactlessTransMoneyLimit, 10);
                    if (ContactlessTransMoneyLimit > Integer.MAX_VALUE) {
                        appParam.ContactlessTransMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        appParam.ContactlessTransMoneyLimit = (int) ContactlessTransMoneyLimit;
                    }
                    LogUtil.si(getClass(), "[0xDF20]" + appParam.ContactlessTransMoneyLimit);
                    break;
                case 0xDF21:
                    appParam.IfTermDoCvmMoneyLimitExist = 1;
                    String szTermDoCvmMoneyLimit = BCDHelper.bcdToString(buffer, 0, buffer.length);
                    long TermDoCvmMoneyLimit = Long.parseLong(szTermDoCvmMoneyLimit, 10);
                    if (TermDoCvmMoneyLimit > Integer.MAX_VALUE) {
                        appParam.TermDoCvmMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        appParam.TermDoCvmMoneyLimit = (int) TermDoCvmMoneyLimit;
                    }
                    LogUtil.si(getClass(), "[0xDF21]" + appParam.TermDoCvmMoneyLimit);
                    break;
                default:
                    break;
            }
            i = tagInfo[1] + tagInfo[2];
        }

        // Fixed settings that no tag can change, the same as on the contactless side.
        appParam.RandTransSel = 1;
        appParam.VelocityCheck = 1;
        appParam.FloorLimitCheck = 1;
        appParam.TermLeastTransLimit = 10000;
        GlobalTransData.getInstance().setAidInit(true);


        // The 5-byte additional capabilities are applied only with an exact-length argument and
        // the property enabled. useATC tells the kernel to use them.
        if (ExCapability != null && ExCapability.length == 5&&Property.getInstance().ifSupportSetAidExCapability()) {
            appParam.useATC = 1;
            System.arraycopy(ExCapability, 0, appParam.ExCapability, 0, 5);
            LogUtil.si(getClass(), "appParam.useATC:" + appParam.useATC);
            LogUtil.si(getClass(), "appParam.ExCapability:" + BCDHelper.bcdToString(appParam.ExCapability, 0, appParam.ExCapability.length));


        }

        // Applied after parsing, so a valid 3-byte argument overrides any 9F33 from the TLV block.
        if (Capability != null && Capability.length == 3&&Property.getInstance().ifSupportSetAidCapability()) {
            appParam.useTC = 1;
            System.arraycopy(Capability, 0, appParam.Capability, 0, 3);
            LogUtil.si(getClass(), "appParam.useTC:" + appParam.useTC);
            LogUtil.si(getClass(), "appParam.Capability:" + BCDHelper.bcdToString(appParam.Capability, 0, appParam.Capability.length));


        }


        LogUtil.si(getClass(), "save aidParam");
        LogUtil.si(getClass(), "appParam contact:" + appParam.toString());

        return mPosEmv.EmvAddTermSptApp(appParam);
    }

    /**
     * Registers an already built contact record directly, with no parsing and no contactless copy.
     */
    public int LoadAIDParam(PosEmvAppList appParam) {
        return mPosEmv.EmvAddTermSptApp(appParam);
    }

    /**
     * Parses a CAPK block with the short-valued TLVParse into an RSA PosEmvCapk. On success it is
     * registered with the contactless kernel when oversea-card support is on, and then always with
     * the contact kernel, whose code is returned. If DF07 shows algorithm 0x04, the whole block is
     * handed to the SM loader instead. Oversized fields and bad TLV give -1, and tags without a
     * case are ignored.
     */
    public int LoadCAPKParam(byte[] emvParam, int datalength) {
        int i = 0;
        LogUtil.si(getClass(), "CAPK[" + datalength + "]" + BCDHelper.hex2DebugHexString(emvParam, datalength));
        PosEmvCapk CAPKParam = new PosEmvCapk();
        PosEmvCapk terParam = new PosEmvCapk();
        while (i < datalength) {
            short[] tagInfo = AppUtil.TLVParse(emvParam, i);
            if ((tagInfo == null) || (tagInfo.length != 3) || (emvParam.length < tagInfo[1] + tagInfo[2])) {
                return -1;
            }
            i = tagInfo[1];
            byte[] buffer = new byte[tagInfo[2]];
            System.arraycopy(emvParam, tagInfo[1], buffer, 0, tagInfo[2]);
            switch (tagInfo[0]) {
                // Tag constants are cast to short because values such as 0x9F06 exceed
                // Short.MAX_VALUE, and the parser returns the tag as a short that has wrapped the
                // same way.
                case (short) 0x9f06:
                    if (buffer.length > CAPKParam.RID.length)
                        return -1;
                    System.arraycopy(buffer, 0, CAPKParam.RID, 0, buffer.length);
                    break;
                case (short) 0x9f22:
                    CAPKParam.KeyID = buffer[0];
                    break;
                case (short) 0xdf02:
                    // The modulus must fit both the 248-byte limit and the Modul array; ModulLen
                    // keeps its real length.
                    if (buffer.length > 248 || buffer.length > CAPKParam.Modul.length)
                        return -1;
                    CAPKParam.ModulLen = buffer.length;
                    System.arraycopy(buffer, 0, CAPKParam.Modul, 0, buffer.length);
                    break;
                case (short) 0xdf03:
                    if (buffer.length > CAPKParam.CheckSum.length)
                        return -1;
                    System.arraycopy(buffer, 0, CAPKParam.CheckSum, 0, buffer.length);
                    break;
                case (short) 0xdf04:
                    if (buffer.length > CAPKParam.Exponent.length)
                        return -1;
                    CAPKParam.ExponentLen = buffer.length;
                    System.arraycopy(buffer, 0, CAPKParam.Exponent, 0, buffer.length);
                    break;
                case (short) 0xdf05:
                    // An 8-byte expiry drops its first two bytes and converts the remaining six
                    // ASCII bytes with fromASCIIToBCD. A 4-byte expiry drops its first byte and
                    // copies the other three as they are. Any other length leaves ExpDate
                    // unchanged.
                    if (tagInfo[2] == 8) {
                        byte[] capkexprity = new byte[6];
                        System.arraycopy(buffer, 2, capkexprity, 0, 6);
                        byte[] bExp = BCDASCII.fromASCIIToBCD(capkexprity, 0, 6, false);
                        System.arraycopy(bExp, 0, CAPKParam.ExpDate, 0, bExp.length);
                    } else if (tagInfo[2] == 4) {
                        byte[] capkexprity = new byte[3];
                        System.arraycopy(buffer, 1, capkexprity, 0, 3);
                        System.arraycopy(capkexprity, 0, CAPKParam.ExpDate, 0, capkexprity.length);
                    }
                    break;
                case (short) 0xdf06:
                    CAPKParam.HashInd = buffer[0];
                    break;
                case (short) 0xdf07:
                    CAPKParam.ArithInd = buffer[0];
                    if (CAPKParam.ArithInd == 0x04) {
                        // Abandons the RSA structure and restarts from offset 0 in the SM loader,
                        // so tags before DF07 are parsed again. Nothing from this method is
                        // registered, and the contactless kernel gets no copy.
                        return LoadSm4CAPKParam(emvParam, datalength);
                    }
                    break;
            }
            i = tagInfo[1] + tagInfo[2];
        }

        GlobalTransData.getInstance().setCapkInit(true);

        if (Property.getInstance().isIfSupportOverseaCards()) {
            LogUtil.si(getClass(), "capk结构数据:" + CAPKParam.toString());
            PiccParam.getInstance().PiccAddCapk(CAPKParam);
        }


        int ret = mPosEmv.EmvAddCapk(CAPKParam);

        LogUtil.si(getClass(), "mPosEmv.EmvAddCapk ret:" + ret);
        return ret;
    }

    public int LoadCAPKParam(PosEmvCapk CAPK) {
        return mPosEmv.EmvAddCapk(CAPK);
    }

    /**
     * Same TLV walk as the RSA loader, but fills a PosEmvSmCapk and registers it only with the
     * contact kernel through EmvAddSmCapk, returning its code. Each tag's position, length and
     * value is also logged.
     */
    public int LoadSm4CAPKParam(byte[] emvParam, int datalength) {
        int i = 0;
        LogUtil.si(getClass(), "LoadSm4CAPKParam[" + datalength + "]" + BCDHelper.hex2DebugHexString(emvParam, datalength));
        PosEmvSmCapk CAPKParam = new PosEmvSmCapk();
        PosEmvSmCapk terParam = new PosEmvSmCapk();
        while (i < datalength) {
            short[] tagInfo = AppUtil.TLVParse(emvParam, i);
            if ((tagInfo == null) || (tagInfo.length != 3) || (emvParam.length < tagInfo[1] + tagInfo[2])) {
                return -1;
            }
            LogUtil.si(getClass(), "tagInfo.length=" + tagInfo.length);
            i = tagInfo[1];
            byte[] buffer = new byte[tagInfo[2]];
            LogUtil.si(getClass(), "TLVParse tagInfo[0]=" + StringUtil.toHexString(AppUtil.shortToByte2(tagInfo[0]), false) + " tagInfo[1]=" + tagInfo[1] + " tagInfo[2]=" + tagInfo[2]);
            System.arraycopy(emvParam, tagInfo[1], buffer, 0, tagInfo[2]);
            LogUtil.si(getClass(), "TLVParse buffer[" + StringUtil.toHexString(buffer) + "]");
            switch (tagInfo[0]) {
                case (short) 0x9f06:
                    if (buffer.length > CAPKParam.RID.length)
                        return -1;
                    System.arraycopy(buffer, 0, CAPKParam.RID, 0, buffer.length);
                    break;
                case (short) 0x9f22:
                    CAPKParam.KeyID = buffer[0];
                    break;
                case (short) 0xdf02:
                    // The SM public key must be exactly 64 bytes: the first 32 go to Px and the
                    // last 32 to Py; any other length gives -1.
                    if (buffer.length != 64)
                        return -1;
                    System.arraycopy(buffer, 0, CAPKParam.Px, 0, 32);
                    System.arraycopy(buffer, 32, CAPKParam.Py, 0, 32);
                    break;
                case (short) 0xdf03:
                    if (buffer.length > CAPKParam.checkSum.length)
                        return -1;
                    System.arraycopy(buffer, 0, CAPKParam.checkSum, 0, buffer.length);
                    break;
                case (short) 0xdf04:
                    if (buffer.length > CAPKParam.Exponent.length)
                        return -1;
                    CAPKParam.ExponentLen = buffer.length;
                    System.arraycopy(buffer, 0, CAPKParam.Exponent, 0, buffer.length);
                    break;
                case (short) 0xdf05:
                    if (tagInfo[2] == 8) {
                        byte[] capkexprity = new byte[6];
                        System.arraycopy(buffer, 2, capkexprity, 0, 6);
                        byte[] bExp = BCDASCII.fromASCIIToBCD(capkexprity, 0, 6, false);
                        System.arraycopy(bExp, 0, CAPKParam.ExpDate, 0, bExp.length);
                    } else if (tagInfo[2] == 4) {
                        byte[] capkexprity = new byte[3];
                        System.arraycopy(buffer, 1, capkexprity, 0, 3);
                        System.arraycopy(capkexprity, 0, CAPKParam.ExpDate, 0, capkexprity.length);
                    }
                    break;
                case (short) 0xdf06:
                    CAPKParam.HashInd = buffer[0];
                    break;
                case (short) 0xdf07:
                    CAPKParam.ArithInd = buffer[0];
                    break;
            }
            i = tagInfo[1] + tagInfo[2];
            LogUtil.si(getClass(), "TLVParse end i=" + i);
        }

        GlobalTransData.getInstance().setCapkInit(true);

        return mPosEmv.EmvAddSmCapk(CAPKParam);
    }

    /**
     * Reads records made of a two-character ASCII decimal length followed by that many ASCII
     * digits, and adds each one to the exception file. For example, "06123456" gives len 6; those
     * six digits are packed by stringToBcd and stored in a 12-byte entry whose last byte is 3.
     */
    public int LoadBINParam(byte[] emvParam, int datalength, boolean first) {
        int i = 0;
        int m = 1;

        // Passing first=true clears the whole exception file before adding, so only the first
        // chunk of a multi-part list should set it; later chunks append.
        if (first) {
            mPosEmv.EmvDelAllExceptionFile();
        }

        while (i < datalength) {
            if (i + 2 > emvParam.length) {
                return -1;
            }
            byte[] binlen = new byte[2];
            System.arraycopy(emvParam, i, binlen, 0, 2);
            // The length must be two ASCII digits; anything else makes parseInt throw out of this
            // method.
            int len = Integer.parseInt(new String(binlen, 0, 2));
            byte[] BIN;

            i += 2;
            if (len < 0 || i + len > emvParam.length) {
                return -1;
            }
            BIN = new byte[len];
            System.arraycopy(emvParam, i, BIN, 0, len);
            LogUtil.si(getClass(), "binlen: " + BCDHelper.hex2DebugHexString(binlen, 2));
            LogUtil.si(getClass(), "BIN[" + len + "]" + BCDHelper.hex2DebugHexString(BIN, len));

            i += len;
            byte[] bin = new byte[12];
            // Only an even number of digits is packed, so a 7-digit BIN uses its first 6 digits,
            // while bin[11] is still len/2 = 3.
            byte[] recvbin = BCDHelper.stringToBcd(new String(BIN), (BIN.length / 2) * 2);
            // Byte 11 is reserved for the digit-pair count, so the packed BIN may use at most the
            // first 11 bytes.
            if (recvbin.length > bin.length - 1) {
                return -1;
            }
            System.arraycopy(recvbin, 0, bin, 0, recvbin.length);

            bin[11] = (byte) (len / 2);
            // The return code of each add is not checked; the method returns 0 once every record
            // has been read.
            mPosEmv.EmvAddExceptionFile(bin);
            LogUtil.si(getClass(), "index = " + i);
            m++;
        }
        return 0;
    }

    public void DelExceptionFile() {
        mPosEmv.EmvDelAllExceptionFile();
    }

    /**
     * Clears every CAPK and every contact application, returning only the result of the
     * application delete. The exception file and contactless kernel data are not touched here.
     */
    public int DeleteAllTerParamFile() {
        int ret = 0;
        mPosEmv.EmvDelAllCapk();
        ret = mPosEmv.EmvDelAllTermSptApp();
        return ret;
    }

    /**
     * Loads each built-in AID string into both kernels with no capability overrides, ignoring each
     * load result.
     */
    public void writeAid() {
        LogUtil.si(getClass(), "writeAid() >> ");
        LoadParamManage loadparam = LoadParamManage.getInstance();

        for (int i = 0; i < CUPParam.aid_data.length; i++) {
            String tmp = CUPParam.aid_data[i];

            // Hex digits become bytes rounded up, so a 7-character string needs 4 bytes.
            int bcdLen = tmp.length() / 2 + tmp.length() % 2;
            byte[] buffer = new byte[bcdLen];
            BCDASCII.fromASCIIToBCD(tmp.getBytes(), 0, tmp.length(), buffer, 0, false);
            LogUtil.si(getClass(), "AID[" + i + "]" + BCDASCII.bytesToHexString(buffer, bcdLen));

            loadparam.LoadAIDParam(buffer, bcdLen, null, null, null);

        }
        LogUtil.si(getClass(), " END writeAid() %%%%%");
    }

    /**
     * Loads each built-in CAPK string through LoadCAPKParam, which routes it to the RSA or SM
     * loader; results are ignored.
     */
    public void writeCapk() {
        LogUtil.si(getClass(), "writeCapk() >> ");

        LoadParamManage loadparam = LoadParamManage.getInstance();

        for (int i = 0; i < CUPParam.ca_data.length; i++) {
            String tmp = CUPParam.ca_data[i];

            // Same rounded-up byte count as in writeAid.
            int bcdLen = tmp.length() / 2 + tmp.length() % 2;
            byte[] buffer = new byte[bcdLen];
            BCDASCII.fromASCIIToBCD(tmp.getBytes(), 0, tmp.length(), buffer, 0, false);
            LogUtil.si(getClass(), "CAPK[" + i + "]" + BCDASCII.bytesToHexString(buffer, bcdLen));

            loadparam.LoadCAPKParam(buffer, bcdLen);

        }

        LogUtil.si(getClass(), " END writeCapk() %%%%%");
    }

    public void DeleteAid(String aid) {
        LogUtil.si(getClass(), " DeleteAid " + aid);
        // The byte count passed on is the length of the converted array, so it follows whatever
        // stringToBcd produced from the hex string.
        byte[] aidb = BCDHelper.stringToBcd(aid, aid.length());
        mPosEmv.EmvDelTermSptApp(aidb, aidb.length);
    }

    /**
     * A key is identified by its index together with the RID bytes converted from the capk string.
     */
    public void DeleteCapk(byte keyid, String capk) {
        LogUtil.si(getClass(), " DeleteCapk " + (int) keyid);
        LogUtil.si(getClass(), " DeleteCapk " + capk);
        byte[] capkb = BCDHelper.stringToBcd(capk, capk.length());
        mPosEmv.EmvDelCapk(keyid, capkb);
    }
}
