/*
 * Translates terminal, application and public-key settings from the EMV core SDK types, plus
 * option flags passed in Android Bundles, into the contactless kernel parameter objects held by an
 * ILoadParam store. Nearly every public method follows one read-modify-write cycle: fetch an
 * entity from mLoadParam, change only the fields the input supplies, then hand it back through the
 * matching Save call. PiccEmvParamHandle should run before PiccAidList, because it refreshes the
 * static online-PIN and signature flags that PiccAidHandle uses when it builds the Mastercard CVM
 * capability bytes. The m_Force_Online flag reaches the scheme parameters only when
 * UpdateIsForkOnline runs.
 */
package com.bw.jni;

import android.os.Bundle;

import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.bw.jni.entity.AidKernel;
import com.bw.jni.entity.AidListKernel;
import com.bw.jni.entity.AmexParameter;
import com.bw.jni.entity.CapkKernel;
import com.bw.jni.entity.CapkListKernel;
import com.bw.jni.entity.ConfigKernel;
import com.bw.jni.entity.DiscoverParameter;
import com.bw.jni.entity.MastrtParameter;
import com.bw.jni.entity.MirParameter;
import com.bw.jni.entity.PiccAid;
import com.bw.jni.entity.QuicsParameter;
import com.bw.jni.entity.QvsdcDrlParam;
import com.bw.jni.entity.QvsdcParameter;
import com.bw.jni.entity.QvsdcRiskParam;
import com.bw.jni.entity.RuPayPRMacqParam;
import com.bw.jni.entity.RuPayParameter;
import com.bw.jni.entity.RuPayServicesParam;
import com.bw.jni.entity.TerminalInfoKernel;
import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;
import com.payneteasy.tlv.HexUtil;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvParam;

import java.util.List;

/**
 * Shared parameter bridge reached through getInstance; it holds only option flags itself and keeps
 * every kernel entity in the LoadParam store, so every change must go through a Save call to last.
 */
public class PiccParam {

    /**
     * Bundle keys read by UpdateParam_Discover. FLAG_ONLINE_PIN, FLAG_SIGNATURE and FLAG_CDCVM
     * have the same values as the literal keys used by the UpdateCvmCvp_* methods, so the two
     * kinds of caller share one set of Bundle entries.
     */
    public static final String FLAG_ACTIVE_STATUS_CHECK = "m_Active_Status_Check";
    public static final String FLAG_ACTIVE_ZERO_AMOUNT_CHECK = "m_Active_Zero_Amount_Check";
    public static final String FLAG_ZERO_AMOUNT_PATH = "m_Zero_Amount_Path";
    public static final String FLAG_OFFLINE_ONLY = "m_Offline_Only";
    public static final String FLAG_SUPPORT_BYPASS_PIN = "m_Support_Bypass_PIN";
    public static final String FLAG_ONLINE_PIN = "m_Support_Online_PIN";
    public static final String FLAG_SIGNATURE = "m_Support_Signature";
    public static final String FLAG_CDCVM = "m_Support_CDCVM";

    /**
     * Byte-valued keys for UpdateCvmCvp_All_Mastrt. Callers must store them with putByte, because
     * Bundle.getByte returns the supplied default when the key holds another type, such as an int.
     */
    public static final String SECURITY_CAP = "m_SecurityCap";
    public static final String CARD_DATA_INPUT_CAP = "m_CardDataInputCap";
    public static final String CVMCAP_CVM_REQ = "m_CvmCapCvmReq";
    public static final String CVMCAP_NO_CVM_REQ = "m_CvmCapNoCvmReq";
    public static final String MS_CVMCAP_CVM_REQ = "m_MS_CvmCapCvmReq";
    public static final String MS_CVMCAP_NO_CVM_REQ = "m_MS_CvmCapNoCvmReq";
    /**
     * Read only by UpdateParam_Qvsdc, where it sets the offline-only flag of the Qvsdc parameters.
     */
    public static final String QCSDC_OFFLINE_ONLY = "qcsdc_Offline_Only";

    public static final String FLAG_ALTERNATIVE_INTERFACE = "m_Alternative_Interface";
    /**
     * Read by UpdateCvmCvp_Mastrt. When true it adds bit 0x10 to the Mastercard kernel
     * configuration byte.
     */
    public static final String FLAG_RRP = "m_Support_RRP";

    /**
     * Keys for UpdateParam_Mir. The two limit keys must hold int values, and the check key holds a
     * boolean.
     */
    public static final String MIR_CONTACTLESSTRANSLIMIT_NOCDCVM = "MIR_CONTACTLESSTRANSLIMIT_NOCDCVM";
    public static final String MIR_CONTACTLESSTRANSLIMIT_CDCVM = "MIR_CONTACTLESSTRANSLIMIT_CDCVM";
    public static final String MIR_ACTIVE_CTLCHECK = "MIR_ACTIVE_CTLCHECK";

    /**
     * RuPay keys. The service-creation key is a boolean for UpdateParam_Rupay. The others are
     * strings: data, qualifier, PRMACQ and the PRMiss key are hex text passed to StrToBCD, and the
     * service ID is stored as text.
     */
    public static final String RUPAY_SERVICE_CTEATION = "RUPAY_SERVICE_CTEATION";
    public static final String RUPAY_SERVICE_QUALIFIER = "RUPAY_SERVICE_QUALIFIER";
    public static final String RUPAY_SERVICE_DATA = "RUPAY_SERVICE_DATA";
    public static final String RUPAY_SERVICE_ID = "RUPAY_SERVICE_ID";
    public static final String RUPAY_SERVICE_PRMACQ = "RUPAY_SERVICE_PRMACQ";
    public static final String RUPAY_PRMISSKEY = "RUPAY_PRMISSKEY";

    /**
     * String holding hex BER-TLV text, with one entry per slot under tags 5F01 through 5F10. It is
     * read by AddDRL_VISA.
     */
    public static final String VISA_DRL ="VISA_DRL"; //16
    /**
     * Read by UpdateParam_Discover. When present, it sets the status-check support flag on the
     * Discover parameters.
     */
    public static final String DISCOVER_STATUS_CHECK ="discover_status_check";

    public static final String DISCOVER_ACTIVE_STATUS_CHECK ="discover_ActiveStatusCheck";

    /**
     * Read only by UpdateCvmCvp_Amex, so it also takes effect through UpdateCvmCvp_All.
     */
    public static final String AMEX_SUPPORT_DRL ="amex_support_drl";

/************MIR Parameter************/
    public static final String TPM_SUPPORT_CONTACTLESS = "TPM_SUPPORT_CONTACTLESS";
    public static final String TPM_OFFLINE_ONLY = "TPM_OFFLINE_ONLY";
    public static final String TPM_SUPPORT_ONLINE_PIN = "TPM_SUPPORT_ONLINE_PIN";
    public static final String TPM_SUPPORT_SIGNATURE = "TPM_SUPPORT_SIGNATURE";
    public static final String TPM_SUPPORT_CDCVM = "TPM_SUPPORT_CDCVM";
    public static final String TPM_DELAYED_AUTHORIZATION = "TPM_DELAYED_AUTHORIZATION";
    public static final String TPM_UBABLE_ONLINE = "TPM_UBABLE_ONLINE";

    /**
     * Identifier prefixes that PiccAidHandle compares with the hex text of the first five AID
     * bytes. The switch compares strings exactly, so these values must match the letter case that
     * HexUtil produces.
     */
    private static final String VISA_AID_0 ="A000000003";
    private static final String VISA_AID_1 ="A000000099";
    private static final String VISA_AID_2 ="A000009999";
    private static final String VISA_AID_3 ="A000000399";

    private static final String DISCOVER_AID_0 ="A000000324";
    private static final String DISCOVER_AID_1 ="B000000324";
    private static final String DISCOVER_AID_2 ="A000000152";
    private static final String DISCOVER_AID_3 ="B000000123";
    private static final String DISCOVER_AID_4 ="B000000152";

    private static final String RUPAY_AID ="A000000524";
    private static final String EXPRESS_AID_0 ="A000000025";
    private static final String MASTER_AID_0 ="A000000004";
    private static final String MASTER_AID_1 ="B012345678";
    private static final String QUICS_AID_0 ="A000000333";
    private static final String MIR_AID_0 ="A000000658";

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static PiccParam instance = null;

    /**
     * Store that every method reads entities from and saves them back to. This class keeps no
     * copies of scheme parameters between calls.
     */
    private ILoadParam mLoadParam;
    /**
     * Private so that callers obtain the single instance through getInstance; the constructor
     * binds the shared LoadParam instance.
     */
    private PiccParam() {
        mLoadParam = LoadParam.getInstance();
    }

    public static PiccParam getInstance() {
        if (instance == null) {
            instance = new PiccParam();
        }
        return instance;
    }

    /**
     * Of these instance flags, only m_Force_Online is read by a method in this class, in
     * UpdateIsForkOnline. The others are held for callers through their getters and setters.
     */
    private boolean m_Support_Contactless = true;
    private boolean m_Offline_Only = false;
    private boolean m_Online_Only = false;
    /**
     * Defaults to true. Unless setM_Force_Online(false) is called first, the first
     * UpdateIsForkOnline turns off the contactless floor-limit checks.
     */
    private boolean m_Force_Online = true;
    private boolean m_Support_Magstripe_Mode = true;
    private boolean m_Support_Emv_Mode = true;
    /**
     * These flags are static, so every reference to the class shares them. PiccEmvParamHandle
     * rewrites the PIN and signature flags from the terminal capabilities, and the Mastercard
     * branch of PiccAidHandle reads them. The CDCVM flag is only read and written through its
     * accessors.
     */
    private static boolean m_Support_Online_PIN = true;
    private static boolean m_Support_Signature = true;
    private static boolean m_Support_CDCVM = true;
    private boolean m_Support_DRL =false;
    private boolean m_Support_IssuerScriptUpdate =false;
    private boolean m_Support_ExceptionFile =false;
    private boolean m_Support_AMEX_Online_ODA =false;
    private boolean m_Support_VISA_Online_ODA =false;
    private boolean m_Support_QUICS_PBOC =false;
    private boolean m_Support_QUICS_Online_ODA =false;
    private boolean m_Support_QUICS_SM =false;

    private boolean m_Support_RUPAY_ServiceCreation =false;


    /**
     * Copies terminal-wide settings from the EMV core's PosEmvParam into ConfigKernel and
     * TerminalInfoKernel and saves both. It then derives the static PIN and signature flags from
     * the saved capability bytes, and finally reapplies the forced-online state to each scheme
     * through UpdateIsForkOnline.
     */
    public void PiccEmvParamHandle(PosEmvParam mParam)
    {
        ConfigKernel mConfigKernel = mLoadParam.getConfigKernel();
        // Byte fields are rendered as hex text and passed to BCDHelper.StrToBCD. For example, a
        // TerminalType byte of 0x22 reaches StrToBCD as the text "22".
        mConfigKernel.setM_TerminalType(BCDHelper.StrToBCD(HexUtil.toHexString(new byte[]{mParam.TerminalType})));
        mConfigKernel.setM_TerminalCapabilities(BCDHelper.StrToBCD(HexUtil.toHexString(mParam.Capability)));
        mConfigKernel.setM_AddtionalTerminalCapabilities(BCDHelper.StrToBCD(HexUtil.toHexString(mParam.ExCapability)));

        TerminalInfoKernel mInfoKernel = mLoadParam.getTerminalInfo();
        mInfoKernel.setM_TerminalID(mParam.TermId);
        // Country code, category code and the currency fields are stored as the character bytes of
        // their hex text, not in packed form. For example, a country code of {0x08,0x40} is stored
        // as the four characters "0840".
        mInfoKernel.setM_TerminalCountryCode(HexUtil.toHexString(mParam.CountryCode).getBytes());
        // The entry mode is fixed to the characters "07", whatever the input holds.
        mInfoKernel.setM_TerminalEntryMode("07".getBytes());
        mInfoKernel.setM_Merchant_ID(mParam.MerchId);
        mInfoKernel.setM_Merchant_Category_Code(HexUtil.toHexString(mParam.MerchCateCode).getBytes());

        // The merchant location is the text before the first zero byte of MerchName. For example,
        // {'S','H','O','P',0,...} gives "SHOP". If the array has no zero byte, the loop ends
        // without setting the location, and the loaded TerminalInfoKernel keeps its previous
        // value.
        for (int i=0;i<mParam.MerchName.length;i++)
        {
            if (mParam.MerchName[i] == (byte)0x00)
            {
                mInfoKernel.setM_Merchant_Location(new String(mParam.MerchName,0,i).getBytes());
                break;
            }
        }

        mInfoKernel.setM_Trans_Currency_Code(HexUtil.toHexString(mParam.TransCurrCode).getBytes());
        mInfoKernel.setM_Trans_Currency_Exp(HexUtil.toHexString(new byte[]{mParam.TransCurrExp}).getBytes());
        // The reference currency conversion value is turned to text by string concatenation rather
        // than HexUtil, so it is stored in Java's default text form for that field, unlike the
        // hex-encoded neighbours.
        mInfoKernel.setM_Trans_Ref_Currency_Code((mParam.ReferCurrCon+"").getBytes());
        mInfoKernel.setM_Trans_Ref_Currency_Exp(HexUtil.toHexString(new byte[]{mParam.ReferCurrExp}).getBytes());

        // Both entities are saved before the flags are read back, so the flags reflect exactly the
        // stored capability bytes.
        mLoadParam.SaveConfigKernel(mConfigKernel);
        mLoadParam.SaveTerminalInfo(mInfoKernel);
        // Reading index 1 requires a capability array of at least two bytes. Bit 0x40 of that byte
        // drives online PIN and bit 0x20 drives signature. For example, a second byte of 0x60 sets
        // both flags, and 0x20 sets only signature.
        byte [] tranCapabilities = mConfigKernel.getM_TerminalCapabilities();
        if((tranCapabilities[1]&(byte)0x40)!=0)
        {
            m_Support_Online_PIN = true;
        }
        else
        {
            m_Support_Online_PIN = false;
        }
        if((tranCapabilities[1]&(byte)0x20)!=0)
        {
            m_Support_Signature = true;
        }
        else
        {
            m_Support_Signature = false;
        }

        // Runs last, so each terminal-parameter sync also pushes the current m_Force_Online state
        // into the scheme risk settings.
        UpdateIsForkOnline();
    }

    /**
     * Builds kernel AID records from the SDK application list and passes them to PiccAidHandle,
     * which folds each record's contactless limits into the matching scheme's parameters. The
     * built list is not saved here; PiccAddAid is the method that stores AID records. Null entries
     * are skipped, so an empty or all-null list saves nothing.
     */
    public void PiccAidList(List<PosEmvAppList> mList)
    {
        AidKernel mAidKernel;
        AidListKernel mAidListKernel = new AidListKernel();
        for (PosEmvAppList mAid : mList)
        {
            if (mAid == null)
            {
                continue;
            }

            mAidKernel = new AidKernel();
            // AidLen bounds the AID bytes taken. Version and the three TACs are converted whole.
            mAidKernel.setM_pAID(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.AID,mAid.AidLen)));
            mAidKernel.setM_pAppVer(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.Version)));
            mAidKernel.setM_MatchFlag(mAid.SelFlag == 1);
            // dDOL and tDOL carry their length in element 0 and the data after it. For example,
            // {3,0x9F,0x37,0x04} yields the three bytes from index 1. A zero length passes empty
            // text to StrToBCD, because this path has no default list.
            mAidKernel.setM_Default_DDOL(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.dDOL,1,mAid.dDOL[0])));
            mAidKernel.setM_Default_TDOL(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.tDOL,1,mAid.tDOL[0])));
            mAidKernel.setM_TAC_Default(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACDefault)));
            mAidKernel.setM_TAC_Denial(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACDenial)));
            mAidKernel.setM_TAC_Online(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACOnline)));
            mAidKernel.setM_TresholdValue(mAid.Threshold);
            mAidKernel.setM_TargetPercentage(mAid.TargetPer);
            mAidKernel.setM_MaxTargetPercentage(mAid.MaxTargetPer);

            // Amounts are copied unchanged. PiccAidHandle then compares them with the limits
            // already stored for each scheme.
            mAidKernel.setM_TerminalFloorLimit(mAid.FloorLimit);
            mAidKernel.setM_EC_Trans_Limit(mAid.TermLeastTransLimit);
            mAidKernel.setM_ContactlessMaxTransAmount(mAid.ContactlessTransMoneyLimit);
            mAidKernel.setM_ContactlessFloorLimit(mAid.ContactlessOfflineTransMoneyLimit);
            mAidKernel.setM_ContactlessCVMAmount(mAid.TermDoCvmMoneyLimit);

            // Per-AID useTC and terminal capabilities are copied only when the device property
            // allows it. Otherwise both keep the values a new AidKernel starts with.
            if(Property.getInstance().ifSupportSetAidCapability()){
                mAidKernel.setM_useTC(mAid.useTC == 1);
                mAidKernel.setM_TerminalCapabilities(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.Capability)));
            }

            mAidListKernel.add(mAidKernel);
        }
        // Called even when no record was added. With an empty list it loads the scheme entities
        // but none of its cases run, so nothing is saved.
        PiccAidHandle(mAidListKernel);
    }
    /**
     * Converts every SDK key to a CapkKernel whose fields are hex text, with modulus and exponent
     * bounded by their declared lengths, and saves the whole list in a single call.
     */
    public void PiccCapkList(List<PosEmvCapk> mList)
    {
        CapkListKernel mCapkListKernel = new CapkListKernel();

        for (PosEmvCapk mCapk : mList)
        {
            mCapkListKernel.add(new CapkKernel(HexUtil.toHexString(mCapk.RID),HexUtil.toHexString(new byte[]{mCapk.KeyID}),HexUtil.toHexString(mCapk.Modul,mCapk.ModulLen),HexUtil.toHexString(mCapk.Exponent,mCapk.ExponentLen),HexUtil.toHexString(mCapk.CheckSum)));
        }

        // An empty input list skips the save, so the stored keys remain as they were.
        if (mCapkListKernel.all().size() != 0)
        {
            mLoadParam.SaveCapkLoadParam(mCapkListKernel);
        }

    }

    /**
     * Applies one Bundle to the CVM settings of six schemes; RuPay is not among them. Every step
     * except Mastercard changes only the keys present, while the Mastercard step rewrites its
     * bytes from defaults even when keys are missing.
     */
    public void UpdateCvmCvp_All(Bundle bundle)
    {
        UpdateCvmCvp_Amex(bundle);
        UpdateCvmCvp_Discoer(bundle);
        UpdateCvmCvp_Quics(bundle);
        UpdateCvmCvp_Qvsdc(bundle);
        UpdateCvmCvp_Mastrt(bundle);
        UpdateCvmCvp_Mir(bundle);
    }
    /**
     * Writes only the keys present. The CDCVM key maps to the Amex mobile-CVM setting, and the DRL
     * key is read only here. The entity is saved even when no key matched.
     */
    public void UpdateCvmCvp_Amex(Bundle bundle)
    {
        AmexParameter mAmexParameter = mLoadParam.getAmexParameter();
        if(bundle.containsKey("m_Support_Online_PIN"))
            mAmexParameter.setM_Support_Online_PIN(bundle.getBoolean("m_Support_Online_PIN"));
        if(bundle.containsKey("m_Support_Signature"))
            mAmexParameter.setM_Support_Signature(bundle.getBoolean("m_Support_Signature"));
        if(bundle.containsKey("m_Support_CDCVM"))
            mAmexParameter.setM_Support_Mobile_Cvm(bundle.getBoolean("m_Support_CDCVM"));
        if(bundle.containsKey(AMEX_SUPPORT_DRL))
            mAmexParameter.setM_Support_DRL(bundle.getBoolean(AMEX_SUPPORT_DRL));
        mLoadParam.SaveAmexParam(mAmexParameter);
    }
    /**
     * Changes only the PIN, signature and CDCVM keys present. The Discover entity is saved in
     * every case.
     */
    public void UpdateCvmCvp_Discoer(Bundle bundle)
    {
        DiscoverParameter mDiscoverParameter = mLoadParam.getDiscoverParameter();
        if(bundle.containsKey("m_Support_Online_PIN"))
            mDiscoverParameter.setM_Support_Online_PIN(bundle.getBoolean("m_Support_Online_PIN"));
        if(bundle.containsKey("m_Support_Signature"))
            mDiscoverParameter.setM_Support_Signature(bundle.getBoolean("m_Support_Signature"));
        if(bundle.containsKey("m_Support_CDCVM"))
            mDiscoverParameter.setM_Support_CDCVM(bundle.getBoolean("m_Support_CDCVM"));
        mLoadParam.SaveDiscoverParam(mDiscoverParameter);
    }

    /**
     * Applies Discover switches. Status check and offline-only go on the parameter itself; active
     * status, zero-amount check and zero-amount path go into its default risk set; PIN and
     * signature options are also handled. Each key is applied only when present, so the getBoolean
     * defaults matter only for a value that is not a boolean. The Discover entity is always saved.
     */
    public void UpdateParam_Discover(Bundle bundle)
    {
        DiscoverParameter mDiscoverParameter = mLoadParam.getDiscoverParameter();
        if(bundle.containsKey(DISCOVER_STATUS_CHECK))
        {   boolean flag =bundle.getBoolean(DISCOVER_STATUS_CHECK,true);
            mDiscoverParameter.setM_Support_Status_Check(flag);
        }
        // containsKey uses the literal and getBoolean uses the constant. Both spell the same key,
        // and they must stay equal for the check and the read to refer to one entry.
        if(bundle.containsKey("m_Active_Status_Check"))
        {
            boolean flag =bundle.getBoolean(FLAG_ACTIVE_STATUS_CHECK,true);
            // Each risk flag fetches the default risk set, changes one field and sets it back. The
            // three blocks are therefore independent and can run in any combination.
            QvsdcRiskParam m_RiskParam_Default = mDiscoverParameter.getM_RiskParam_Default();
            LogUtil.si(getClass(),"FLAG_ACTIVE_STATUS_CHECK:"+flag);
            m_RiskParam_Default.setM_ActiveStatusCheck(flag);
            mDiscoverParameter.setM_RiskParam_Default(m_RiskParam_Default);
        }
        if(bundle.containsKey("m_Active_Zero_Amount_Check"))
        {
            boolean flag =bundle.getBoolean(FLAG_ACTIVE_ZERO_AMOUNT_CHECK,true);
            QvsdcRiskParam m_RiskParam_Default = mDiscoverParameter.getM_RiskParam_Default();
            m_RiskParam_Default.setM_ActiveZeroAmtCheck(flag);
            mDiscoverParameter.setM_RiskParam_Default(m_RiskParam_Default);
        }
        if(bundle.containsKey("m_Zero_Amount_Path"))
        {
            boolean flag =bundle.getBoolean(FLAG_ZERO_AMOUNT_PATH,true);
            QvsdcRiskParam m_RiskParam_Default = mDiscoverParameter.getM_RiskParam_Default();
            m_RiskParam_Default.setM_ZeroAmtPath(flag);
            mDiscoverParameter.setM_RiskParam_Default(m_RiskParam_Default);
        }
        if(bundle.containsKey("m_Offline_Only"))
        {
            boolean flag =bundle.getBoolean(FLAG_OFFLINE_ONLY,false);
            mDiscoverParameter.setM_Offline_Only(flag);
        }
        if(bundle.containsKey("m_Support_Online_PIN"))
        {
            boolean flag =bundle.getBoolean(FLAG_ONLINE_PIN,true);
            mDiscoverParameter.setM_Support_Online_PIN(flag);
        }
        if(bundle.containsKey("m_Support_Signature"))
        {
            boolean flag =bundle.getBoolean(FLAG_SIGNATURE,true);
            mDiscoverParameter.setM_Support_Signature(flag);
        }
        mLoadParam.SaveDiscoverParam(mDiscoverParameter);

        // Bypass PIN is stored in ConfigKernel rather than in the Discover parameters. That entity
        // is saved only when its key is present.
        ConfigKernel mConfigKernel = mLoadParam.getConfigKernel();
        if(bundle.containsKey("m_Support_Bypass_PIN"))
        {   boolean flag =bundle.getBoolean(FLAG_SUPPORT_BYPASS_PIN,true);
            mConfigKernel.setM_Bypass_PIN_Entry(flag);
            mLoadParam.SaveConfigKernel(mConfigKernel);
        }
    }

    /**
     * Changes only the keys present, then always saves the Quics entity.
     */
    public void UpdateCvmCvp_Quics(Bundle bundle)
    {
        QuicsParameter mQuicsParameter = mLoadParam.getQuicsParameter();
        if(bundle.containsKey("m_Support_Online_PIN"))
            mQuicsParameter.setM_Support_Online_PIN(bundle.getBoolean("m_Support_Online_PIN"));
        if(bundle.containsKey("m_Support_Signature"))
            mQuicsParameter.setM_Support_Signature(bundle.getBoolean("m_Support_Signature"));
        if(bundle.containsKey("m_Support_CDCVM"))
            mQuicsParameter.setM_Support_CDCVM(bundle.getBoolean("m_Support_CDCVM"));
        mLoadParam.SaveQuicsParam(mQuicsParameter);
    }
    /**
     * Changes only the keys present, then always saves the Qvsdc entity.
     */
    public void UpdateCvmCvp_Qvsdc(Bundle bundle)
    {
        QvsdcParameter mQvsdcParameter = mLoadParam.getQvsdcParameter();
        if(bundle.containsKey("m_Support_Online_PIN"))
            mQvsdcParameter.setM_Support_Online_PIN(bundle.getBoolean("m_Support_Online_PIN"));
        if(bundle.containsKey("m_Support_Signature"))
            mQvsdcParameter.setM_Support_Signature(bundle.getBoolean("m_Support_Signature"));
        if(bundle.containsKey("m_Support_CDCVM"))
            mQvsdcParameter.setM_Support_CDCVM(bundle.getBoolean("m_Support_CDCVM"));
        mLoadParam.SaveQvsdcParam(mQvsdcParameter);
    }
    /**
     * Sets only the offline-only flag. The entity is saved whether or not the key was present.
     */
    public void UpdateParam_Qvsdc(Bundle bundle)
    {
        QvsdcParameter mQvsdcParameter = mLoadParam.getQvsdcParameter();
        if(bundle.containsKey(QCSDC_OFFLINE_ONLY))
        {
            boolean falg = bundle.getBoolean(QCSDC_OFFLINE_ONLY,false);
            mQvsdcParameter.setM_Offline_Only(falg);
        }
        mLoadParam.SaveQvsdcParam(mQvsdcParameter);
    }


    /**
     * Unlike the other CVM updaters, this one writes on every call. Missing PIN and signature keys
     * count as true and a missing RRP key as false, so an empty Bundle stores CVM-required 0x60,
     * magnetic-stripe 0x30 and kernel configuration 0x20. For example, signature false with RRP
     * true gives 0x40, 0x20 and 0x30. The CDCVM key is not read.
     */
    public void UpdateCvmCvp_Mastrt(Bundle bundle)
    {
        MastrtParameter mMastrtParameter = mLoadParam.getMastrtParameter();
        boolean m_Support_Online_PIN = bundle.getBoolean("m_Support_Online_PIN",true);
        boolean m_Support_Signature = bundle.getBoolean("m_Support_Signature",true);
        boolean m_Support_RRP = bundle.getBoolean(FLAG_RRP,false);

        //m_CvmCapCvmReq
        byte[] mCvmCap = new byte[1];
        // CVM-required byte: 0x40 marks online PIN and 0x20 marks signature.
        if (m_Support_Online_PIN)
        {
            mCvmCap[0] |= (byte)0x40;
        }

        if (m_Support_Signature)
        {
            mCvmCap[0] |= (byte)0x20;
        }
        mMastrtParameter.setM_CvmCapCvmReq(mCvmCap);

        //m_MS_CvmCapCvmReq
        byte[] mMsCvmCap = new byte[1];
        // The magnetic-stripe byte places the same options one bit lower: 0x20 for online PIN and
        // 0x10 for signature.
        if (m_Support_Online_PIN)
        {
            mMsCvmCap[0] |= (byte)0x20;
        }

        if (m_Support_Signature)
        {
            mMsCvmCap[0] |= (byte)0x10;
        }
        mMastrtParameter.setM_MS_CvmCapCvmReq(mMsCvmCap);

        //m_KernelConfig
        byte[] KernelConfig = new byte[1];
        // Bit 0x20 is always set. Because a fresh byte is written, any other bits previously
        // stored in the kernel configuration are replaced.
        KernelConfig[0] |= (byte)0x20;
        if (m_Support_RRP)
        {
            KernelConfig[0] |= (byte)0x10;
        }
        mMastrtParameter.setM_KernelConfig(KernelConfig);


        mLoadParam.SaveMastrtParam(mMastrtParameter);
    }

    /**
     * Overwrites individual Mastercard capability bytes with byte values from the Bundle. Each
     * field changes only when its key is present, and the one-byte locals serve only as holders
     * for the new value. Because PiccAidHandle resets the security and card-input bytes for every
     * Mastercard AID, this method must run after PiccAidList for those two values to remain.
     */
    public void UpdateCvmCvp_All_Mastrt(Bundle bundle)
    {
        MastrtParameter mMastrtParameter = mLoadParam.getMastrtParameter();
        byte[] m_SecurityCap =BCDHelper.StrToBCD("08");
        byte[] m_CardDataInputCap =BCDHelper.StrToBCD("00");
        byte[] m_CvmCapCvmReq =BCDHelper.StrToBCD("60");
        byte[] m_CvmCapNoCvmReq =BCDHelper.StrToBCD("08");
        byte[] m_MS_CvmCapCvmReq =BCDHelper.StrToBCD("10");
        byte[] m_MS_CvmCapNoCvmReq =BCDHelper.StrToBCD("00");



        if(bundle.containsKey(SECURITY_CAP))
        {
            // The default argument is returned only when the stored value is not a byte, since
            // containsKey has already confirmed the key exists.
            m_SecurityCap[0]  =bundle.getByte(SECURITY_CAP,(byte)0x08);
            mMastrtParameter.setM_SecurityCap(m_SecurityCap);
        }
        if(bundle.containsKey(CARD_DATA_INPUT_CAP))
        {
            m_CardDataInputCap[0]  =bundle.getByte(CARD_DATA_INPUT_CAP,(byte)0x00);
            mMastrtParameter.setM_CardDataInputCap(m_CardDataInputCap);
        }

        if(bundle.containsKey(CVMCAP_CVM_REQ))
        {
            m_CvmCapCvmReq[0]  =bundle.getByte(CVMCAP_CVM_REQ,(byte)0x60);
            mMastrtParameter.setM_CvmCapCvmReq(m_CvmCapCvmReq);
        }

        if(bundle.containsKey(CVMCAP_NO_CVM_REQ))
        {
            m_CvmCapNoCvmReq[0]  =bundle.getByte(CVMCAP_NO_CVM_REQ,(byte)0x08);
            mMastrtParameter.setM_CvmCapNoCvmReq(m_CvmCapNoCvmReq);
        }

        if(bundle.containsKey(MS_CVMCAP_CVM_REQ))
        {
            m_MS_CvmCapCvmReq[0]  =bundle.getByte(MS_CVMCAP_CVM_REQ,(byte)0x10);
            mMastrtParameter.setM_MS_CvmCapCvmReq(m_MS_CvmCapCvmReq);
        }

        if(bundle.containsKey(MS_CVMCAP_NO_CVM_REQ))
        {
            m_MS_CvmCapNoCvmReq[0]  =bundle.getByte(MS_CVMCAP_NO_CVM_REQ,(byte)0x00);
            mMastrtParameter.setM_MS_CvmCapNoCvmReq(m_MS_CvmCapNoCvmReq);
        }

        mLoadParam.SaveMastrtParam(mMastrtParameter);

    }

    /**
     * Stores the array exactly as given, with no length check or conversion.
     */
    public void UpdateTRMD_Master(byte[] trmd)
    {
        MastrtParameter mMastrtParameter = mLoadParam.getMastrtParameter();
        mMastrtParameter.setM_TRMD(trmd);
        mLoadParam.SaveMastrtParam(mMastrtParameter);
    }

    /**
     * Follows the same pattern for the default UDOL. The parameter is named trmd, but its bytes go
     * to the UDOL field.
     */
    public void UpdateDefaultUdol_Master(byte[] trmd)
    {
        MastrtParameter mMastrtParameter = mLoadParam.getMastrtParameter();
        mMastrtParameter.setM_DefaultUdol(trmd);
        mLoadParam.SaveMastrtParam(mMastrtParameter);
    }
    /**
     * Changes only the PIN, signature and CDCVM keys present, then always saves the Mir entity.
     */
    public void UpdateCvmCvp_Mir(Bundle bundle)
    {
        MirParameter mMirParameter = mLoadParam.getMirParameter();
        if(bundle.containsKey("m_Support_Online_PIN"))
            mMirParameter.setM_Support_Online_PIN(bundle.getBoolean("m_Support_Online_PIN"));
        if(bundle.containsKey("m_Support_Signature"))
            mMirParameter.setM_Support_Signature(bundle.getBoolean("m_Support_Signature"));
        if(bundle.containsKey("m_Support_CDCVM"))
            mMirParameter.setM_Support_CDCVM(bundle.getBoolean("m_Support_CDCVM"));
        mLoadParam.SaveMirParam(mMirParameter);
    }
    /**
     * Applies each TPM_ and MIR_ key that is present; absent keys leave the stored values
     * untouched. The two int limits overwrite the contactless transaction limits without and with
     * CDCVM. A later PiccAidList can raise the no-CDCVM limit again, but it never changes the
     * CDCVM one.
     */
    public void UpdateParam_Mir(Bundle bundle)
    {
        MirParameter mMirParameter = mLoadParam.getMirParameter();

        if(bundle.containsKey(TPM_SUPPORT_CONTACTLESS))
        {
            boolean flag =bundle.getBoolean(TPM_SUPPORT_CONTACTLESS,false);
            mMirParameter.setM_Support_Contactless(flag);
        }
        if(bundle.containsKey(TPM_OFFLINE_ONLY))
        {
            boolean flag =bundle.getBoolean(TPM_OFFLINE_ONLY,false);
            mMirParameter.setM_Offline_Only(flag);
        }
        if(bundle.containsKey(TPM_SUPPORT_ONLINE_PIN))
        {
            boolean flag =bundle.getBoolean(TPM_SUPPORT_ONLINE_PIN,true);
            mMirParameter.setM_Support_Online_PIN(flag);
        }
        if(bundle.containsKey(TPM_SUPPORT_SIGNATURE))
        {
            boolean flag =bundle.getBoolean(TPM_SUPPORT_SIGNATURE,true);
            mMirParameter.setM_Support_Signature(flag);
        }
        if(bundle.containsKey(TPM_SUPPORT_CDCVM))
        {
            boolean flag =bundle.getBoolean(TPM_SUPPORT_CDCVM,true);
            mMirParameter.setM_Support_CDCVM(flag);
        }
        if(bundle.containsKey(TPM_DELAYED_AUTHORIZATION))
        {
            boolean flag =bundle.getBoolean(TPM_DELAYED_AUTHORIZATION,false);
            mMirParameter.setM_Delayed_Authorization(flag);
        }
        if(bundle.containsKey(TPM_UBABLE_ONLINE))
        {
            boolean flag =bundle.getBoolean(TPM_UBABLE_ONLINE,false);
            mMirParameter.setM_Unable_Online(flag);
        }
        if(bundle.containsKey(MIR_ACTIVE_CTLCHECK))
        {
            boolean flag =bundle.getBoolean(MIR_ACTIVE_CTLCHECK,false);
            mMirParameter.setM_ActiveCTLCheck(flag);
        }
        if(bundle.containsKey(MIR_CONTACTLESSTRANSLIMIT_NOCDCVM))
        {
            int flag =bundle.getInt(MIR_CONTACTLESSTRANSLIMIT_NOCDCVM,0);
            mMirParameter.setM_ContactlessTransLimit_NoCvm(flag);
        }
        if(bundle.containsKey(MIR_CONTACTLESSTRANSLIMIT_CDCVM))
        {
            int flag =bundle.getInt(MIR_CONTACTLESSTRANSLIMIT_CDCVM,0);
            mMirParameter.setM_ContactlessTransLimit_Cvm(flag);
        }

        mLoadParam.SaveMirParam(mMirParameter);
    }




    /**
     * Always replaces the stored key. A missing or null RUPAY_PRMISSKEY stores null; otherwise the
     * hex text is passed to StrToBCD.
     */
    public void UpdateServicePRMissKey_Rupay(Bundle bundle)
    {
        RuPayParameter mRupayParameter = mLoadParam.getRuPayParameter();

        //set PRMiss key
        String PRMissKey = bundle.getString(RUPAY_PRMISSKEY);
        if (PRMissKey == null)
        {
            mRupayParameter.setM_PRMissKey(null);
        }
        else
        {
            mRupayParameter.setM_PRMissKey(BCDHelper.StrToBCD(PRMissKey));
        }
        mLoadParam.SaveRuPayParam(mRupayParameter);

    }
    /**
     * Replaces the service table with 20 null slots. AddServices_Rupay treats null slots as free,
     * so this sets how many services later additions can hold.
     */
    public void ClearServices_Rupay()
    {
        RuPayParameter mRupayParameter = mLoadParam.getRuPayParameter();
        mRupayParameter.setM_RuPayServicesParams(new RuPayServicesParam[20]);
        mLoadParam.SaveRuPayParam(mRupayParameter);
    }
    /**
     * Always writes service-creation support. A missing key stores false, so callers must include
     * RUPAY_SERVICE_CTEATION on every call to keep the feature enabled.
     */
    public void UpdateParam_Rupay(Bundle bundle)
    {
        RuPayParameter mRupayParameter = mLoadParam.getRuPayParameter();


        Boolean ServiceCreation =bundle.getBoolean(RUPAY_SERVICE_CTEATION,false);
        LogUtil.si(getClass(),"ServiceCreation ="+ServiceCreation);
        mRupayParameter.setM_Support_ServiceCreation(ServiceCreation);

        mLoadParam.SaveRuPayParam(mRupayParameter);


    }
    /**
     * Builds one service from the Bundle's strings and places it in the stored table. Slots are
     * scanned in order, and the first slot that is null, has no service ID, or has the same ID
     * receives the service; the table is then saved. If every slot holds a different ID, or the
     * table is empty, the method returns false and saves nothing.
     */
    public boolean AddServices_Rupay(Bundle bundle)
    {
        boolean bResult = false;
        RuPayParameter mRupayParameter = mLoadParam.getRuPayParameter();

        String ServiceData =bundle.getString(RUPAY_SERVICE_DATA);
        String ServiceID =bundle.getString(RUPAY_SERVICE_ID);
        String ServiceQualifier =bundle.getString(RUPAY_SERVICE_QUALIFIER);
        String ServicePrmacq =bundle.getString(RUPAY_SERVICE_PRMACQ);

        LogUtil.si(getClass(),"ServiceData ="+ServiceData);
        LogUtil.si(getClass(),"ServiceID ="+ServiceID);
        LogUtil.si(getClass(),"ServiceQualifier ="+ServiceQualifier);
        LogUtil.si(getClass(),"ServicePrmacq ="+ServicePrmacq);

        RuPayServicesParam mParam = new RuPayServicesParam();
        // Every added service is marked active. Fields whose keys are missing keep the values a
        // new RuPayServicesParam starts with.
        mParam.setM_Active(true);
        if (ServiceData != null)
            mParam.setM_ServiceData(BCDHelper.StrToBCD(ServiceData));
        if (ServiceID != null)
            mParam.setM_ServiceID(ServiceID);
        if (ServiceQualifier != null)
            mParam.setM_ServiceQualifier(BCDHelper.StrToBCD(ServiceQualifier));


        // The PRMACQ text is parsed as BER-TLV and searched for tags 5F01 through 5F0A; tag i goes
        // to slot i-1, so 5F03 fills slot 2. All ten slots receive a new RuPayPRMacqParam, which
        // stays unparsed when its tag is absent. The service's PRMacq array must therefore hold at
        // least ten elements.
        if (ServicePrmacq != null)
        {
            BerTlvParser mParser = new BerTlvParser();
            BerTlvs mBerTlvs = mParser.parse(BCDHelper.StrToBCD(ServicePrmacq));
            BerTlv mDrlTlv;
            for (int i =1;i <= 10; i++)
            {
                mDrlTlv = mBerTlvs.find(new BerTag(new byte[]{0x5F,(byte)i}));
                mParam.getM_RuPayPRMacqParams()[i-1] = new RuPayPRMacqParam();
                if(mDrlTlv !=null)
                {
                    mParam.getM_RuPayPRMacqParams()[i-1].parser(mDrlTlv.getHexValue());
                }
            }

        }

        RuPayServicesParam[] list =mRupayParameter.getM_RuPayServicesParams();
        LogUtil.si(getClass(),"list.length ="+list.length);
        for (int i=0;i<list.length;i++)
        {
            LogUtil.si(getClass(),"list["+i+"]=");
            // The null ID check comes before equals, so equals is never called on a missing ID. A
            // new service without an ID can only fill a free slot.
            if (list[i]==null||list[i].getM_ServiceID()==null)
            {
                LogUtil.si(getClass(),"list["+i+"]= NULL");
                list[i]=mParam;
                bResult = true;
                mRupayParameter.setM_RuPayServicesParams(list);
                mLoadParam.SaveRuPayParam(mRupayParameter);
                break;
            }
            else if(list[i].getM_ServiceID().equals(mParam.getM_ServiceID()) )
            {
                LogUtil.si(getClass(),"list["+i+"]= NULL");
                list[i]=mParam;
                bResult = true;
                mRupayParameter.setM_RuPayServicesParams(list);
                mLoadParam.SaveRuPayParam(mRupayParameter);
                break;
            }
        }

        return bResult;
    }



    /**
     * Rebuilds all 16 Visa DRL slots from one hex BER-TLV string: tag 5F01 fills slot 0, and so on
     * up to 5F10, where i=16 gives byte 0x10, for slot 15. A slot whose tag is missing gets a
     * fresh entry marked inactive, so each call replaces the whole set rather than merging.
     * Without the VISA_DRL key nothing changes and the method returns false; the Qvsdc DRL array
     * must hold at least 16 elements.
     */
    public boolean AddDRL_VISA(Bundle bundle)
    {
        boolean bResult = false;
        QvsdcParameter mQvsdcParameter = mLoadParam.getQvsdcParameter();

        String drl =bundle.getString(VISA_DRL);
        LogUtil.si(getClass(),"drl ="+drl);

        if (drl != null)
        {
            BerTlvParser mParser = new BerTlvParser();
            BerTlvs mBerTlvs = mParser.parse(BCDHelper.StrToBCD(drl));
            BerTlv mDrlTlv;
            for (int i =1;i<= 16; i++)
            {
                mDrlTlv = mBerTlvs.find(new BerTag(new byte[]{0x5F,(byte)i}));
                mQvsdcParameter.getDrlParams()[i-1] = new QvsdcDrlParam();
                if(mDrlTlv !=null)
                {
                    mQvsdcParameter.getDrlParams()[i-1].parser(mDrlTlv.getHexValue());
                }
                else
                {
                    mQvsdcParameter.getDrlParams()[i-1].setM_Active(false);
                }
            }
            mLoadParam.SaveQvsdcParam(mQvsdcParameter);

            bResult = true;
        }
        return  bResult;
    }


    /**
     * Writes m_Force_Online into ConfigKernel, then sets the contactless floor-limit check and
     * floor-limit-exists flags to its opposite. This applies to the default risk sets of
     * AmexParameter, DiscoverParameter, QuicsParameter and QvsdcParameter, and directly to Mir and
     * RuPay. Forced online turns the flags off; otherwise they are turned on. Mastercard
     * parameters are not touched, and for Qvsdc PiccAidHandle writes its limits into the purchase
     * set, not the default set changed here.
     */
    public  void UpdateIsForkOnline()
    {
        AmexParameter mAmexParameter = mLoadParam.getAmexParameter();
        DiscoverParameter mDiscoverParameter = mLoadParam.getDiscoverParameter();
        QuicsParameter mQuicsParameter = mLoadParam.getQuicsParameter();
        QvsdcParameter mQvsdcParameter = mLoadParam.getQvsdcParameter();
        MirParameter mMirParameter = mLoadParam.getMirParameter();
        RuPayParameter mRupayParameter = mLoadParam.getRuPayParameter();


        ConfigKernel mConfigKernel =mLoadParam.getConfigKernel();
        mConfigKernel.setM_ForcedOnline(m_Force_Online);

        mLoadParam.SaveConfigKernel(mConfigKernel);

        if (m_Force_Online)
        {
            LogUtil.si(getClass(),"UpdateIsForkOnline m_Force_Online true!!!!");

            QvsdcRiskParam mAmexRiskParam = mAmexParameter.getM_RiskParam_Default();
            mAmexRiskParam.setM_ActiveCFLCheck(false);
            mAmexRiskParam.setM_ContactlessFloorLimitExist(false);

            QvsdcRiskParam mDiscoverRiskParam = mDiscoverParameter.getM_RiskParam_Default();
            mDiscoverRiskParam.setM_ActiveCFLCheck(false);
            mDiscoverRiskParam.setM_ContactlessFloorLimitExist(false);

            QvsdcRiskParam mQuicsRiskParam = mQuicsParameter.getM_RiskParam_Default();
            mQuicsRiskParam.setM_ActiveCFLCheck(false);
            mQuicsRiskParam.setM_ContactlessFloorLimitExist(false);

            QvsdcRiskParam mQvsdcRiskParam = mQvsdcParameter.getM_RiskParam_Default();
            mQvsdcRiskParam.setM_ActiveCFLCheck(false);
            mQvsdcRiskParam.setM_ContactlessFloorLimitExist(false);

            mMirParameter.setM_ActiveCFLCheck(false);
            mMirParameter.setM_ContactlessFloorLimitExist(false);

            mRupayParameter.setM_ActiveCFLCheck(false);
            mRupayParameter.setM_ContactlessFloorLimitExist(false);
        }
        else
        {
            LogUtil.si(getClass(),"UpdateIsForkOnline m_Force_Online false!!!!");

            QvsdcRiskParam mAmexRiskParam = mAmexParameter.getM_RiskParam_Default();
            mAmexRiskParam.setM_ActiveCFLCheck(true);
            mAmexRiskParam.setM_ContactlessFloorLimitExist(true);

            QvsdcRiskParam mDiscoverRiskParam = mDiscoverParameter.getM_RiskParam_Default();
            mDiscoverRiskParam.setM_ActiveCFLCheck(true);
            mDiscoverRiskParam.setM_ContactlessFloorLimitExist(true);

            QvsdcRiskParam mQuicsRiskParam = mQuicsParameter.getM_RiskParam_Default();
            mQuicsRiskParam.setM_ActiveCFLCheck(true);
            mQuicsRiskParam.setM_ContactlessFloorLimitExist(true);

            QvsdcRiskParam mQvsdcRiskParam = mQvsdcParameter.getM_RiskParam_Default();
            mQvsdcRiskParam.setM_ActiveCFLCheck(true);
            mQvsdcRiskParam.setM_ContactlessFloorLimitExist(true);

            mMirParameter.setM_ActiveCFLCheck(true);
            mMirParameter.setM_ContactlessFloorLimitExist(true);

            mRupayParameter.setM_ActiveCFLCheck(true);
            mRupayParameter.setM_ContactlessFloorLimitExist(true);
        }


        // The Mir CVM check is enabled in both branches, then all six scheme entities are saved.
        mMirParameter.setM_ActiveCVMCheck(true);
        mLoadParam.SaveMirParam(mMirParameter);


        mLoadParam.SaveAmexParam(mAmexParameter);
        mLoadParam.SaveDiscoverParam(mDiscoverParameter);
        mLoadParam.SaveQuicsParam(mQuicsParameter);
        mLoadParam.SaveQvsdcParam(mQvsdcParameter);
        mLoadParam.SaveRuPayParam(mRupayParameter);
    }

    /**
     * Inserts or replaces one AID in the stored list. AidListKernel.updata returning -1 is taken
     * to mean there is no matching entry, and the record is then appended. Unlike PiccAidList,
     * this method stores the record and does not update any scheme limits.
     */
    public void PiccAddAid(PosEmvAppList mAid)
    {
        AidListKernel mListKernel = mLoadParam.getAidLoadParam();
        AidKernel mAidKernel = new AidKernel();
        mAidKernel.setM_pAID(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.AID,mAid.AidLen)));
        // Only the first two version bytes and the first five bytes of each TAC are used.
        mAidKernel.setM_pAppVer(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.Version,0,2)));
        mAidKernel.setM_MatchFlag(mAid.SelFlag == 1);

        // A zero or negative length byte selects the fixed default DDOL. Because Java bytes are
        // signed, a length of 0x80 or more also takes this branch.
        if (mAid.dDOL[0] <=0)
        {
            mAidKernel.setM_Default_DDOL(BCDHelper.StrToBCD("9F3704"));
        }
        else
        {
            mAidKernel.setM_Default_DDOL(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.dDOL,1,mAid.dDOL[0])));
        }

        // The TDOL uses the same rule: a length byte of zero, or of 0x80 and above, selects the
        // fixed default list.
        if (mAid.tDOL[0] <= 0)
        {
            mAidKernel.setM_Default_TDOL(BCDHelper.StrToBCD("9F02065F2A029A039C0195059F3704"));
        }
        else
        {
            mAidKernel.setM_Default_TDOL(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.tDOL,1,mAid.tDOL[0])));
        }
        mAidKernel.setM_TAC_Default(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACDefault,0,5)));
        mAidKernel.setM_TAC_Denial(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACDenial,0,5)));
        mAidKernel.setM_TAC_Online(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACOnline,0,5)));
        mAidKernel.setM_TresholdValue(mAid.Threshold);
        mAidKernel.setM_TargetPercentage(mAid.TargetPer);
        mAidKernel.setM_MaxTargetPercentage(mAid.MaxTargetPer);

        mAidKernel.setM_TerminalFloorLimit(mAid.FloorLimit);
        mAidKernel.setM_EC_Trans_Limit(mAid.TermLeastTransLimit);
        mAidKernel.setM_ContactlessMaxTransAmount(mAid.ContactlessTransMoneyLimit);
        mAidKernel.setM_ContactlessFloorLimit(mAid.ContactlessOfflineTransMoneyLimit);
        mAidKernel.setM_ContactlessCVMAmount(mAid.TermDoCvmMoneyLimit);

        // With the property enabled, useTC follows the input and capabilities are copied only when
        // useTC is 1. With it disabled, neither field is set.
        if(Property.getInstance().ifSupportSetAidCapability()){
            if(mAid.useTC == 1){
                mAidKernel.setM_useTC(true);
                mAidKernel.setM_TerminalCapabilities(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.Capability)));
            }else {
                mAidKernel.setM_useTC(false);
            }
        }

        if (mListKernel.updata(mAidKernel) == -1)
        {
            mListKernel.add(mAidKernel);
        }
        mLoadParam.SaveAidLoadParam(mListKernel);
    }

    /**
     * Uses the same mapping as the PosEmvAppList overload. It adds per-AID TTQ, the NoCVM value,
     * the DF8B02 check flags and TMRD, each applied only when its use flag is 1.
     */
    public void PiccAddAid(PiccAid mAid)
    {
        AidListKernel mListKernel = mLoadParam.getAidLoadParam();
        AidKernel mAidKernel = new AidKernel();
        mAidKernel.setM_pAID(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.AID,mAid.AidLen)));
        mAidKernel.setM_pAppVer(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.Version,0,2)));
        mAidKernel.setM_MatchFlag(mAid.SelFlag == 1);

        if (mAid.dDOL[0] <=0)
        {
            mAidKernel.setM_Default_DDOL(BCDHelper.StrToBCD("9F3704"));
        }
        else
        {
            mAidKernel.setM_Default_DDOL(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.dDOL,1,mAid.dDOL[0])));
        }

        if (mAid.tDOL[0] <= 0)
        {
            mAidKernel.setM_Default_TDOL(BCDHelper.StrToBCD("9F02065F2A029A039C0195059F3704"));
        }
        else
        {
            mAidKernel.setM_Default_TDOL(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.tDOL,1,mAid.tDOL[0])));
        }
        mAidKernel.setM_TAC_Default(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACDefault,0,5)));
        mAidKernel.setM_TAC_Denial(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACDenial,0,5)));
        mAidKernel.setM_TAC_Online(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.TACOnline,0,5)));
        mAidKernel.setM_TresholdValue(mAid.Threshold);
        mAidKernel.setM_TargetPercentage(mAid.TargetPer);
        mAidKernel.setM_MaxTargetPercentage(mAid.MaxTargetPer);

        mAidKernel.setM_TerminalFloorLimit(mAid.FloorLimit);
        mAidKernel.setM_EC_Trans_Limit(mAid.TermLeastTransLimit);
        mAidKernel.setM_ContactlessMaxTransAmount(mAid.ContactlessTransMoneyLimit);
        mAidKernel.setM_ContactlessFloorLimit(mAid.ContactlessOfflineTransMoneyLimit);
        mAidKernel.setM_ContactlessCVMAmount(mAid.TermDoCvmMoneyLimit);

        if(Property.getInstance().ifSupportSetAidCapability()){
            if(mAid.useTC == 1){
                mAidKernel.setM_useTC(true);
                mAidKernel.setM_TerminalCapabilities(BCDHelper.StrToBCD(HexUtil.toHexString(mAid.Capability)));
            }else {
                mAidKernel.setM_useTC(false);
            }
        }

        //ttq
        if (mAid.useTTQ == 1)
        {
            LogUtil.si(getClass(),"mAid.TTQ:"+mAid.TTQ);
            mAidKernel.setM_useVisaTTQ(true);
            mAidKernel.setM_VisaTTQ(mAid.TTQ);
        }
        else
        {
            mAidKernel.setM_useVisaTTQ(false);
        }

        //master no cvm
        if (mAid.useNoCVM == 1)
        {
            LogUtil.si(getClass(),"mAid.NoCVM:"+mAid.NoCVM);
            mAidKernel.setM_useMasterNoCvm(true);
            mAidKernel.setM_MasterNoCvm(mAid.NoCVM);
        }
        else
        {
            mAidKernel.setM_useMasterNoCvm(false);
        }

        //Active Status Check FLAG and #ZERO Amount Process Check FLAG
        if (mAid.useDF8B02 == 1)
        {
            LogUtil.si(getClass(),"tagDF8B02[0]:"+mAid.DF8B02);
            mAidKernel.setM_useActiveStatusCheck(true);
            mAidKernel.setM_useZeroAmountCheck(true);
            if((mAid.DF8B02[0] & (byte)0x02) == (byte)0x02)
            {
                mAidKernel.setM_ActiveStatusCheck(true);
            }
            else
            {
                mAidKernel.setM_useActiveStatusCheck(false);
            }
            if((mAid.DF8B02[0] & (byte)0x04) == (byte)0x04)
            {
                mAidKernel.setM_ActiveZeroAmtCheck(true);
            }
            else
            {
                mAidKernel.setM_ActiveZeroAmtCheck(false);
            }
            if((mAid.DF8B02[0] & (byte)0x80) == (byte)0x80)
            {
                mAidKernel.setM_ZeroAmtPath(true);
            }
            else
            {
                mAidKernel.setM_ZeroAmtPath(false);
            }
        }
        else
        {
            mAidKernel.setM_useActiveStatusCheck(false);
            mAidKernel.setM_useZeroAmountCheck(false);
        }

        //TMRD
        if (mAid.useTMRD == 1)
        {
            mAidKernel.setM_TerminalRiskManagementData(mAid.TMRD);
        }

        LogUtil.si(getClass(),"mAidKernel:"+mAidKernel.toString());

        // The same insert-or-replace step as the other overload, followed by a save of the full
        // list.
        if (mListKernel.updata(mAidKernel) == -1)
        {
            mListKernel.add(mAidKernel);
        }
        mLoadParam.SaveAidLoadParam(mListKernel);
    }


    /**
     * Loads the stored key list, lets updata replace a matching key or append this one when updata
     * returns -1, then saves the full list. Fields are built exactly as in PiccCapkList.
     */
    public void PiccAddCapk(PosEmvCapk mCapk)
    {
        CapkListKernel mCapkListKernel = mLoadParam.getCapkLoadParam();
        CapkKernel mCapkKernel = new CapkKernel(HexUtil.toHexString(mCapk.RID),HexUtil.toHexString(new byte[]{mCapk.KeyID}),HexUtil.toHexString(mCapk.Modul,mCapk.ModulLen),HexUtil.toHexString(mCapk.Exponent,mCapk.ExponentLen),HexUtil.toHexString(mCapk.CheckSum));

        if (mCapkListKernel.updata(mCapkKernel) == -1)
        {
            mCapkListKernel.add(mCapkKernel);
        }

        mLoadParam.SaveCapkLoadParam(mCapkListKernel);
    }

    /**
     * Folds each AID record's amounts into the scheme selected by its first five bytes. The
     * entities are loaded once, and each case saves its own, so several AIDs of one scheme build
     * on each other. For every scheme except Mastercard the contactless limits only rise, while
     * the terminal floor limit is overwritten. For example, CVM amounts 5000 then 3000 leave 5000,
     * and floor limits 1000 then 2000 leave 2000.
     */
    private void PiccAidHandle(AidListKernel mAidListKernel)
    {
        AmexParameter mAmexParameter = mLoadParam.getAmexParameter();
        DiscoverParameter mDiscoverParameter = mLoadParam.getDiscoverParameter();
        MastrtParameter mMastrtParameter = mLoadParam.getMastrtParameter();
        QuicsParameter mQuicsParameter = mLoadParam.getQuicsParameter();
        QvsdcParameter mQvsdcParameter = mLoadParam.getQvsdcParameter();
        MirParameter mMirParameter = mLoadParam.getMirParameter();

        for (AidKernel mAidKernel : mAidListKernel.all())
        {
            switch (HexUtil.toHexString(mAidKernel.getM_pAID(),0,5))
            {
                case VISA_AID_0:
                case VISA_AID_1:
                case VISA_AID_2:
                case VISA_AID_3:
                    LogUtil.si(getClass(),
                            "VISA_AID " +
                                    "\n" +
                                    "mAidKernel.getM_ContactlessCVMAmount():" + mAidKernel.getM_ContactlessCVMAmount() + "\n" +
                                    "mAidKernel.getM_ContactlessFloorLimit():" + mAidKernel.getM_ContactlessFloorLimit() + "\n" +
                                    "mAidKernel.getM_ContactlessMaxTransAmount():" + mAidKernel.getM_ContactlessMaxTransAmount() + "\n"
                                    );
                    // Visa limits go into the purchase risk set. The other schemes here use their
                    // default risk sets.
                    QvsdcRiskParam mQvsdcRiskParam = mQvsdcParameter.getM_RiskParam_Purchase();
                    if (mQvsdcRiskParam.getM_ContactlessCVMLimit() < mAidKernel.getM_ContactlessCVMAmount())
                        mQvsdcRiskParam.setM_ContactlessCVMLimit(mAidKernel.getM_ContactlessCVMAmount());
                    if (mQvsdcRiskParam.getM_ContactlessFloorLimit() < mAidKernel.getM_ContactlessFloorLimit())
                        mQvsdcRiskParam.setM_ContactlessFloorLimit(mAidKernel.getM_ContactlessFloorLimit());
                    if (mQvsdcRiskParam.getM_ContactlessTransLimit() < mAidKernel.getM_ContactlessMaxTransAmount())
                        mQvsdcRiskParam.setM_ContactlessTransLimit(mAidKernel.getM_ContactlessMaxTransAmount());
                    mQvsdcRiskParam.setM_FloorLimit(mAidKernel.getM_TerminalFloorLimit());
                    mQvsdcParameter.setM_RiskParam_Purchase(mQvsdcRiskParam);

                    mLoadParam.SaveQvsdcParam(mQvsdcParameter);
                    break;
                case DISCOVER_AID_0:
                case DISCOVER_AID_1:
                case DISCOVER_AID_2:
                case DISCOVER_AID_3:
                case DISCOVER_AID_4:
                    QvsdcRiskParam mQvsdcRiskParam2 = mDiscoverParameter.getM_RiskParam_Default();
                    if (mQvsdcRiskParam2.getM_ContactlessCVMLimit() < mAidKernel.getM_ContactlessCVMAmount())
                        mQvsdcRiskParam2.setM_ContactlessCVMLimit(mAidKernel.getM_ContactlessCVMAmount());
                    if (mQvsdcRiskParam2.getM_ContactlessFloorLimit() < mAidKernel.getM_ContactlessFloorLimit())
                        mQvsdcRiskParam2.setM_ContactlessFloorLimit(mAidKernel.getM_ContactlessFloorLimit());
                    if (mQvsdcRiskParam2.getM_ContactlessTransLimit() < mAidKernel.getM_ContactlessMaxTransAmount())
                        mQvsdcRiskParam2.setM_ContactlessTransLimit(mAidKernel.getM_ContactlessMaxTransAmount());
                    mQvsdcRiskParam2.setM_FloorLimit(mAidKernel.getM_TerminalFloorLimit());
                    mDiscoverParameter.setM_RiskParam_Default(mQvsdcRiskParam2);
                    mLoadParam.SaveDiscoverParam(mDiscoverParameter);
                    break;
                case EXPRESS_AID_0:
                    QvsdcRiskParam mQvsdcRiskParam3 = mAmexParameter.getM_RiskParam_Default();
                    if (mQvsdcRiskParam3.getM_ContactlessCVMLimit() < mAidKernel.getM_ContactlessCVMAmount())
                        mQvsdcRiskParam3.setM_ContactlessCVMLimit(mAidKernel.getM_ContactlessCVMAmount());
                    if (mQvsdcRiskParam3.getM_ContactlessFloorLimit() < mAidKernel.getM_ContactlessFloorLimit())
                        mQvsdcRiskParam3.setM_ContactlessFloorLimit(mAidKernel.getM_ContactlessFloorLimit());
                    if (mQvsdcRiskParam3.getM_ContactlessTransLimit() < mAidKernel.getM_ContactlessMaxTransAmount())
                        mQvsdcRiskParam3.setM_ContactlessTransLimit(mAidKernel.getM_ContactlessMaxTransAmount());
                    mQvsdcRiskParam3.setM_FloorLimit(mAidKernel.getM_TerminalFloorLimit());
                    mAmexParameter.setM_RiskParam_Default(mQvsdcRiskParam3);
                    mLoadParam.SaveAmexParam(mAmexParameter);
                    break;
                case MASTER_AID_0:
                case MASTER_AID_1:
                    LogUtil.si(getClass(),
                            "MASTER_AID" +
                                    "\n" +
                                    "mAidKernel.getM_ContactlessCVMAmount():" + mAidKernel.getM_ContactlessCVMAmount() + "\n" +
                                    "mAidKernel.getM_ContactlessFloorLimit():" + mAidKernel.getM_ContactlessFloorLimit() + "\n" +
                                    "mAidKernel.getM_ContactlessMaxTransAmount():" + mAidKernel.getM_ContactlessMaxTransAmount() + "\n"
                            );
                    // Mastercard values are assigned outright, so the last Mastercard AID in the
                    // list decides them. The maximum transaction amount fills both the NoODCvm and
                    // the OdCvm transaction limits.
                    mMastrtParameter.setM_ContactlessFloorLimit(mAidKernel.getM_ContactlessFloorLimit());

                    mMastrtParameter.setM_ContactlessCVMLimit(mAidKernel.getM_ContactlessCVMAmount());
                    mMastrtParameter.setM_ContactlessTransLimitNoODCvm(mAidKernel.getM_ContactlessMaxTransAmount());
                    mMastrtParameter.setM_ContactlessTransLimitOdCvm(mAidKernel.getM_ContactlessMaxTransAmount());

                    // These fixed card-input and security bytes replace whatever
                    // UpdateCvmCvp_All_Mastrt stored earlier.
                    mMastrtParameter.setM_CardDataInputCap(BCDHelper.StrToBCD("20"));
                    mMastrtParameter.setM_SecurityCap(BCDHelper.StrToBCD("08"));

                    //m_CvmCapCvmReq
                    byte[] mCvmCap = new byte[1];
                    // The CVM bytes come from the static flags set by PiccEmvParamHandle, using
                    // the bit layout of UpdateCvmCvp_Mastrt. With both options supported, the
                    // bytes are 0x60 and 0x30.
                    if (m_Support_Online_PIN)
                    {
                        mCvmCap[0] |= (byte)0x40;
                    }

                    if (m_Support_Signature)
                    {
                        mCvmCap[0] |= (byte)0x20;
                    }
                    mMastrtParameter.setM_CvmCapCvmReq(mCvmCap);

                    mMastrtParameter.setM_CvmCapNoCvmReq(BCDHelper.StrToBCD("08"));

                    //m_MS_CvmCapCvmReq
                    byte[] mMsCvmCap = new byte[1];
                    if (m_Support_Online_PIN)
                    {
                        mMsCvmCap[0] |= (byte)0x20;
                    }

                    if (m_Support_Signature)
                    {
                        mMsCvmCap[0] |= (byte)0x10;
                    }
                    mMastrtParameter.setM_MS_CvmCapCvmReq(mMsCvmCap);
                    mMastrtParameter.setM_MS_CvmCapNoCvmReq(BCDHelper.StrToBCD("00"));

                    mLoadParam.SaveMastrtParam(mMastrtParameter);

                    break;
                case QUICS_AID_0:
                    QvsdcRiskParam mQvsdcRiskParam6 = mQuicsParameter.getM_RiskParam_Default();
                    if (mQvsdcRiskParam6.getM_ContactlessCVMLimit() < mAidKernel.getM_ContactlessCVMAmount())
                        mQvsdcRiskParam6.setM_ContactlessCVMLimit(mAidKernel.getM_ContactlessCVMAmount());
                    if (mQvsdcRiskParam6.getM_ContactlessFloorLimit() < mAidKernel.getM_ContactlessFloorLimit())
                        mQvsdcRiskParam6.setM_ContactlessFloorLimit(mAidKernel.getM_ContactlessFloorLimit());
                    if (mQvsdcRiskParam6.getM_ContactlessTransLimit() < mAidKernel.getM_ContactlessMaxTransAmount())
                        mQvsdcRiskParam6.setM_ContactlessTransLimit(mAidKernel.getM_ContactlessMaxTransAmount());
                    mQvsdcRiskParam6.setM_FloorLimit(mAidKernel.getM_TerminalFloorLimit());
                    mQuicsParameter.setM_RiskParam_Default(mQvsdcRiskParam6);
                    mLoadParam.SaveQuicsParam(mQuicsParameter);
                    break;
                // Only the no-CDCVM transaction limit is raised here. The floor-limit and CVM
                // checks are switched on for each MIR AID regardless of m_Force_Online, until the
                // next UpdateIsForkOnline resets the floor check.
                case MIR_AID_0:
                    if (mMirParameter.getM_ContactlessCVMLimit() < mAidKernel.getM_ContactlessCVMAmount())
                        mMirParameter.setM_ContactlessCVMLimit(mAidKernel.getM_ContactlessCVMAmount());
                    if (mMirParameter.getM_ContactlessFloorLimit() < mAidKernel.getM_ContactlessFloorLimit())
                        mMirParameter.setM_ContactlessFloorLimit(mAidKernel.getM_ContactlessFloorLimit());
                    if (mMirParameter.getM_ContactlessTransLimit_NoCvm() < mAidKernel.getM_ContactlessMaxTransAmount())
                    {
                        mMirParameter.setM_ContactlessTransLimit_NoCvm(mAidKernel.getM_ContactlessMaxTransAmount());
                        mMirParameter.setM_ContactlessTransLimit_NoCvm(mAidKernel.getM_ContactlessMaxTransAmount());
                    }

                    mMirParameter.setM_FloorLimit(mAidKernel.getM_TerminalFloorLimit());

                    mMirParameter.setM_ActiveCFLCheck(true);
                    mMirParameter.setM_ActiveCVMCheck(true);

                    mLoadParam.SaveMirParam(mMirParameter);
                    break;
                // Any AID whose prefix matches none of the cases above is ignored.
                default:
                    break;
            }
        }
    }

    public boolean isM_Support_Contactless() {
        return m_Support_Contactless;
    }

    public void setM_Support_Contactless(boolean m_Support_Contactless) {
        this.m_Support_Contactless = m_Support_Contactless;
    }

    public boolean isM_Offline_Only() {
        return m_Offline_Only;
    }

    public void setM_Offline_Only(boolean m_Offline_Only) {
        this.m_Offline_Only = m_Offline_Only;
    }

    public boolean isM_Online_Only() {
        return m_Online_Only;
    }

    public void setM_Online_Only(boolean m_Online_Only) {
        this.m_Online_Only = m_Online_Only;
    }

    public boolean isM_Support_Magstripe_Mode() {
        return m_Support_Magstripe_Mode;
    }

    public void setM_Support_Magstripe_Mode(boolean m_Support_Magstripe_Mode) {
        this.m_Support_Magstripe_Mode = m_Support_Magstripe_Mode;
    }

    public boolean isM_Support_Emv_Mode() {
        return m_Support_Emv_Mode;
    }

    public void setM_Support_Emv_Mode(boolean m_Support_Emv_Mode) {
        this.m_Support_Emv_Mode = m_Support_Emv_Mode;
    }

    public boolean isM_Support_Online_PIN() {
        return m_Support_Online_PIN;
    }

    /**
     * Writes the static field, so every reference sees the change. The next PiccEmvParamHandle
     * overwrites it from the terminal capabilities.
     */
    public void setM_Support_Online_PIN(boolean m_Support_Online_PIN) {
        PiccParam.m_Support_Online_PIN = m_Support_Online_PIN;
    }

    public boolean isM_Support_Signature() {
        return m_Support_Signature;
    }

    /**
     * Also static, and likewise overwritten by PiccEmvParamHandle from bit 0x20 of the second
     * capability byte.
     */
    public void setM_Support_Signature(boolean m_Support_Signature) {
        PiccParam.m_Support_Signature = m_Support_Signature;
    }

    public boolean isM_Support_CDCVM() {
        return m_Support_CDCVM;
    }

    public void setM_Support_CDCVM(boolean m_Support_CDCVM) {
        PiccParam.m_Support_CDCVM = m_Support_CDCVM;
    }

    public boolean isM_Support_DRL() {
        return m_Support_DRL;
    }

    public void setM_Support_DRL(boolean m_Support_DRL) {
        this.m_Support_DRL = m_Support_DRL;
    }


    public boolean isM_Support_IssuerScriptUpdate() {
        return m_Support_IssuerScriptUpdate;
    }

    public void setM_Support_IssuerScriptUpdate(boolean m_Support_IssuerScriptUpdate) {
        this.m_Support_IssuerScriptUpdate = m_Support_IssuerScriptUpdate;
    }

    public boolean isM_Support_ExceptionFile() {
        return m_Support_ExceptionFile;
    }

    public void setM_Support_ExceptionFile(boolean m_Support_ExceptionFile) {
        this.m_Support_ExceptionFile = m_Support_ExceptionFile;
    }

    public boolean isM_Support_AMEX_Online_ODA() {
        return m_Support_AMEX_Online_ODA;
    }

    public void setM_Support_AMEX_Online_ODA(boolean m_Support_AMEX_Online_ODA) {
        this.m_Support_AMEX_Online_ODA = m_Support_AMEX_Online_ODA;
    }

    public boolean isM_Support_VISA_Online_ODA() {
        return m_Support_VISA_Online_ODA;
    }

    public void setM_Support_VISA_Online_ODA(boolean m_Support_VISA_Online_ODA) {
        this.m_Support_VISA_Online_ODA = m_Support_VISA_Online_ODA;
    }



    public boolean isM_Support_QUICS_PBOC() {
        return m_Support_QUICS_PBOC;
    }

    public void setM_Support_QUICS_PBOC(boolean m_Support_QUICS_PBOC) {
        this.m_Support_QUICS_PBOC = m_Support_QUICS_PBOC;
    }

    public boolean isM_Support_QUICS_SM() {
        return m_Support_QUICS_SM;
    }

    public void setM_Support_QUICS_SM(boolean m_Support_QUICS_SM) {
        this.m_Support_QUICS_SM = m_Support_QUICS_SM;
    }

    public boolean isM_Force_Online() {
        return m_Force_Online;
    }

    /**
     * Only records and logs the flag. The scheme parameters change the next time
     * UpdateIsForkOnline runs, either directly or through PiccEmvParamHandle.
     */
    public void setM_Force_Online(boolean m_Force_Online) {
        LogUtil.si(getClass(),"force_online ="+m_Force_Online);
        this.m_Force_Online = m_Force_Online;
    }
    /**
     * Pulls the current terminal parameters from the EMV core manager and runs them through
     * PiccEmvParamHandle. That refreshes the terminal entities and the static CVM flags, and
     * reapplies the forced-online state.
     */
    public void synchronParams()
    {
        PosEmvParam param = PosEmvCoreManager.getDefault().EmvGetTermPara();
        PiccEmvParamHandle(param);
    }
    /**
     * Delegates to ContactlessLedDisplay and touches no parameter state.
     */
    public void closeAllLed() {
        ContactlessLedDisplay.closeAll();
    }

}
