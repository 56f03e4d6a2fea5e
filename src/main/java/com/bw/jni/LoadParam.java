/*
 * Persists EMV kernel parameter sets as text records, one file per category, and hands them back
 * as entity objects, creating defaults when a file holds nothing yet. The constructor reads every
 * parameter file once into an in-memory list of lines, and afterwards the get methods look only at
 * those lists. Each Save method serializes an entity with build(), rewrites its file with the
 * string from BCDHelper.bcdToString and makes that same string the only cached line. Each get
 * method feeds every cached line to the entity's parser, or, on an empty cache, fills a default
 * entity and appends its record to the file. The Delete methods either reset a file to a small
 * built-in list or empty it, and two of them then call into BwKernel.
 */
package com.bw.jni;

import android.os.Environment;

import com.tormerix.define.Property;
import com.tormerix.utils.FileOperate;
import com.bw.jni.entity.AidKernel;
import com.bw.jni.entity.AidListKernel;
import com.bw.jni.entity.AmexParameter;
import com.bw.jni.entity.CapkKernel;
import com.bw.jni.entity.CapkListKernel;
import com.bw.jni.entity.ConfigKernel;
import com.bw.jni.entity.DiscoverParameter;
import com.bw.jni.entity.ExceptionFileKernel;
import com.bw.jni.entity.ExceptionFileListKernel;
import com.bw.jni.entity.MastrtParameter;
import com.bw.jni.entity.MirParameter;
import com.bw.jni.entity.QuicsParameter;
import com.bw.jni.entity.QvsdcDrlParam;
import com.bw.jni.entity.QvsdcParameter;
import com.bw.jni.entity.QvsdcRiskParam;
import com.bw.jni.entity.RevocationIPKKernel;
import com.bw.jni.entity.RevocationIPKListKernel;
import com.bw.jni.entity.RuPayParameter;
import com.bw.jni.entity.RuPayServicesParam;
import com.bw.jni.entity.TerminalInfoKernel;
import com.bw.jni.util.BCDHelper;
import com.payneteasy.tlv.HexUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ILoadParam. The *_FILE_PATH_NAME constants used throughout are not declared in this
 * class and nothing is statically imported, so they come from that interface. Every public method
 * works on one category at a time: its own path constant and its own cache list, with no method
 * touching another category's data.
 */
public class LoadParam implements ILoadParam {

    /**
     * Holds the object that getInstance creates lazily and then returns. The constructor is also
     * public, so other code can still create separate instances, and each instance loads and keeps
     * its own caches.
     */
    private static LoadParam loadParam = null;

    /**
     * Cached lines of each parameter file, one list per file. Each list starts empty and is
     * replaced by the file's lines in the constructor. A get method treats an empty list as
     * meaning nothing is saved and builds defaults. After any Save call the list holds exactly one
     * line, the record just written.
     */
    private List<String> mTerminalFile = new ArrayList<String>();
    private List<String> mConfigFile = new ArrayList<String>();
    private List<String> mAidFile = new ArrayList<String>();
    private List<String> mCapkFile = new ArrayList<String>();
    private List<String> mPkiRevoFile = new ArrayList<String>();
    private List<String> mExpFile = new ArrayList<String>();

    /**
     * Caches of the per-scheme contactless parameters. For all seven of these, a cached line equal
     * to the text "null" makes the matching get method return null instead of an object.
     */
    private List<String> mAmexFile = new ArrayList<String>();

    private List<String> mQuicsFile = new ArrayList<String>();

    private List<String> mQvsdcFile = new ArrayList<String>();

    private List<String> mMastrtFile = new ArrayList<String>();

    private List<String> mDiscoverFile = new ArrayList<String>();

    private List<String> mMirFile = new ArrayList<String>();

    private List<String> mRuPayFile = new ArrayList<String>();

    /**
     * Loads every parameter file exactly once, and nothing is reread later. If a file exists, the
     * cache field is replaced by the list from RWIniFile.getFileData. Otherwise the file is
     * created and the field keeps its empty list. Changes made to these files after construction,
     * other than through this instance's own Save and Delete methods, are therefore not seen by
     * this instance's get methods.
     */
    public LoadParam() {
        if (RWIniFile.FileIsExit(QVSDC_FILE_PATH_NAME)) {
            mQvsdcFile = RWIniFile.getFileData(QVSDC_FILE_PATH_NAME);
        } else {
            // A newly created file leaves the cache empty, so the first get call for this category
            // goes down its default branch.
            RWIniFile.createFile(QVSDC_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(QUICS_FILE_PATH_NAME)) {
            mQuicsFile = RWIniFile.getFileData(QUICS_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(QUICS_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(AMEX_FILE_PATH_NAME)) {
            mAmexFile = RWIniFile.getFileData(AMEX_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(AMEX_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(MASTRT_FILE_PATH_NAME)) {
            mMastrtFile = RWIniFile.getFileData(MASTRT_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(MASTRT_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(DISCOVER_FILE_PATH_NAME)) {
            mDiscoverFile = RWIniFile.getFileData(DISCOVER_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(DISCOVER_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(MIR_FILE_PATH_NAME)) {
            mMirFile = RWIniFile.getFileData(MIR_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(MIR_FILE_PATH_NAME);
        }
        if (RWIniFile.FileIsExit(RUPAY_FILE_PATH_NAME)) {
            mRuPayFile = RWIniFile.getFileData(RUPAY_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(RUPAY_FILE_PATH_NAME);
        }


        if (RWIniFile.FileIsExit(TERMINAL_INFO_FILE_PATH_NAME)) {
            mTerminalFile = RWIniFile.getFileData(TERMINAL_INFO_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(TERMINAL_INFO_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(CONFIG_FILE_PATH_NAME)) {
            mConfigFile = RWIniFile.getFileData(CONFIG_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(CONFIG_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(AID_FILE_PATH_NAME)) {
            mAidFile = RWIniFile.getFileData(AID_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(AID_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(CAPK_FILE_PATH_NAME)) {
            mCapkFile = RWIniFile.getFileData(CAPK_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(CAPK_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(PKI_REVO_FILE_PATH_NAME)) {
            mPkiRevoFile = RWIniFile.getFileData(PKI_REVO_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(PKI_REVO_FILE_PATH_NAME);
        }

        if (RWIniFile.FileIsExit(EXP_FILE_FILE_PATH_NAME)) {
            mExpFile = RWIniFile.getFileData(EXP_FILE_FILE_PATH_NAME);
        } else {
            RWIniFile.createFile(EXP_FILE_FILE_PATH_NAME);
        }
    }

    /**
     * Creates the instance on the first call, which reads all parameter files. Every later call
     * returns that same object and its caches.
     */
    public static LoadParam getInstance() {
        if (loadParam == null) {
            loadParam = new LoadParam();
        }
        return loadParam;
    }

    /**
     * Moves the EmvParam folder from external storage into the folder under Property's app path,
     * but only when the destination does not exist yet. If the destination folder is already
     * present, the method returns before anything else happens, so a second call does nothing.
     */
    public static void MoveParaFile() {
        String newFolderPath = Property.getInstance().getAppPath() + "/EmvParam/";
        String oldFolderPath = Environment.getExternalStorageDirectory() + "/EmvParam/";
        File newFile = new File(newFolderPath);
        // The destination is created before the source is checked. If the source is missing, the
        // method still leaves an empty destination folder behind. Every later call then stops at
        // this first check, even if the source folder appears afterwards.
        if (newFile.exists()) {
            return;
        } else {
            // The result of mkdirs is not checked; the move below is attempted either way.
            newFile.mkdirs();
        }
        File oldFile = new File(oldFolderPath);
        if (!oldFile.exists()) {
            return;
        }
        try {
            // Any exception from FileOperate.MoveFolder is printed and swallowed, so the caller
            // gets no signal that the move failed.
            FileOperate.MoveFolder(oldFolderPath, newFolderPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int SaveMirParam(MirParameter mAmexParameter) {
        mMirFile.clear();
        byte[] bcdData = mAmexParameter.build();
        RWIniFile.clearInfoForFile(MIR_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), MIR_FILE_PATH_NAME);
        mMirFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public MirParameter getMirParameter() {
        MirParameter mInfoKernel = new MirParameter();
        if (mMirFile.size() != 0) {
            for (String mAid : mMirFile) {
                // A line whose text is exactly "null" ends the loop and the method returns null,
                // dropping whatever earlier lines were already parsed into mInfoKernel.
                if (mAid.equals("null")) {
                    return null;
                } else {
                    mInfoKernel.parser(mAid);
                }
            }
            return mInfoKernel;
        }

        // 建立默认的Kernel文件
        byte[] mSendInfo = mInfoKernel.build();
        // With no cached data, the default is the MirParameter exactly as its no-argument
        // constructor made it. Its record is appended to the file, but the cache list stays empty.
        // Later calls on this instance therefore take this branch again and append another record,
        // until SaveMirParam runs or a new instance reads the file.
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), MIR_FILE_PATH_NAME);
        return mInfoKernel;
    }

    @Override
    public int SaveRuPayParam(RuPayParameter mRupayParameter) {
        mRuPayFile.clear();
        byte[] bcdData = mRupayParameter.build();
        RWIniFile.clearInfoForFile(RUPAY_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), RUPAY_FILE_PATH_NAME);
        mRuPayFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public RuPayParameter getRuPayParameter() {
        RuPayParameter mInfoKernel = new RuPayParameter();
        if (mRuPayFile.size() != 0) {
            for (String mAid : mRuPayFile) {
                if (mAid.equals("null")) {
                    return null;
                } else {
                    mInfoKernel.parser(mAid);
                }
            }
            return mInfoKernel;
        }
        // 建立默认的Kernel文件
        RuPayServicesParam[] mrsps = new RuPayServicesParam[20];
        // Of the 20 slots in the services array, only slot 0 gets an object, which is inactive and
        // has service ID "FFFF". Slots 1 to 19 are still null when the array is set on the
        // parameter and serialized.
        mrsps[0] = new RuPayServicesParam();
        mrsps[0].setM_Active(false);
        mrsps[0].setM_ServiceID("FFFF");

        mInfoKernel.setM_RuPayServicesParams(mrsps);

        // All three checks are turned on. The default amounts are a contactless CVM limit of 800,
        // a contactless floor limit of 1000, a floor limit of 1000 and a recovery time limit of
        // 30.
        mInfoKernel.setM_ActiveCFLCheck(true);
        mInfoKernel.setM_ActiveCTLCheck(true);
        mInfoKernel.setM_ActiveCVMCheck(true);
        mInfoKernel.setM_ContactlessCVMLimit(800);
        mInfoKernel.setM_ContactlessFloorLimit(1000);
        mInfoKernel.setM_FloorLimit(1000);
        mInfoKernel.setM_RecoveryTimelimit(30);

        byte[] mSendInfo = mInfoKernel.build();
        // The default is written to the file only; the cache stays empty, as in getMirParameter.
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), RUPAY_FILE_PATH_NAME);
        return mInfoKernel;
    }

    @Override
    public int SaveMastrtParam(MastrtParameter mParameter) {
        mMastrtFile.clear();
        byte[] bcdData = mParameter.build();
        RWIniFile.clearInfoForFile(MASTRT_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), MASTRT_FILE_PATH_NAME);
        mMastrtFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public MastrtParameter getMastrtParameter() {
        MastrtParameter mInfoKernel = new MastrtParameter();
        if (mMastrtFile.size() != 0) {
            for (String mAid : mMastrtFile) {
                if (mAid.equals("null")) {
                    return null;
                } else {
                    mInfoKernel.parser(mAid);
                }
            }
            return mInfoKernel;
        }

        // 建立默认的Kernel文件
        byte[] mSendInfo = mInfoKernel.build();
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), MASTRT_FILE_PATH_NAME);
        return mInfoKernel;
    }

    @Override
    public int SaveDiscoverParam(DiscoverParameter mConfigKernel) {
        mDiscoverFile.clear();
        byte[] bcdData = mConfigKernel.build();
        RWIniFile.clearInfoForFile(DISCOVER_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), DISCOVER_FILE_PATH_NAME);
        mDiscoverFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public DiscoverParameter getDiscoverParameter() {
        DiscoverParameter mInfoKernel = new DiscoverParameter();
        if (mDiscoverFile.size() != 0) {
            for (String mAid : mDiscoverFile) {
                if (mAid.equals("null")) {
                    return null;
                } else {
                    mInfoKernel.parser(mAid);
                }
            }
            return mInfoKernel;
        }

        // The getQuicsParameter, getAmexParameter and getQvsdcParameter defaults use the same risk
        // values. All five checks, the contactless floor limit flag and the zero-amount path are
        // true. The floor limit is 1200, the contactless floor limit 1200, the contactless
        // transaction limit 4000 and the CVM limit 3000. Each method holds its own copy of these
        // literals, so changing one copy leaves the others as they are.
        QvsdcRiskParam m_RiskParam_Default = new QvsdcRiskParam();
        boolean m_ActiveCFLCheck = true;
        boolean m_ActiveCTLCheck = true;
        boolean m_ActiveCVMCheck = true;
        boolean m_ActiveStatusCheck = true;
        boolean m_ActiveZeroAmtCheck = true;
        boolean m_ContactlessFloorLimitExist = true;
        boolean m_ZeroAmtPath = true;

        int m_FloorLimit = 1200;
        int m_ContactlessFloorLimit = 1200;
        int m_ContactlessTransLimit = 4000;
        int m_ContactlessCVMLimit = 3000;

        m_RiskParam_Default.setM_ActiveCFLCheck(m_ActiveCFLCheck);
        m_RiskParam_Default.setM_ActiveCTLCheck(m_ActiveCTLCheck);
        m_RiskParam_Default.setM_ActiveCVMCheck(m_ActiveCVMCheck);
        m_RiskParam_Default.setM_ActiveStatusCheck(m_ActiveStatusCheck);
        m_RiskParam_Default.setM_ActiveZeroAmtCheck(m_ActiveZeroAmtCheck);
        m_RiskParam_Default.setM_ContactlessCVMLimit(m_ContactlessCVMLimit);
        m_RiskParam_Default.setM_ContactlessFloorLimit(m_ContactlessFloorLimit);
        m_RiskParam_Default.setM_ContactlessFloorLimitExist(m_ContactlessFloorLimitExist);
        m_RiskParam_Default.setM_ContactlessTransLimit(m_ContactlessTransLimit);
        m_RiskParam_Default.setM_ZeroAmtPath(m_ZeroAmtPath);
        m_RiskParam_Default.setM_FloorLimit(m_FloorLimit);

        mInfoKernel.setM_RiskParam_Default(m_RiskParam_Default);

        byte[] mSendInfo = mInfoKernel.build();
        // Appended to the file only; the cache remains empty until SaveDiscoverParam runs.
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), DISCOVER_FILE_PATH_NAME);
        return mInfoKernel;
    }

    @Override
    public int SaveQvsdcParam(QvsdcParameter mConfigKernel) {
        mQvsdcFile.clear();
        byte[] bcdData = mConfigKernel.build();
        RWIniFile.clearInfoForFile(QVSDC_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), QVSDC_FILE_PATH_NAME);
        mQvsdcFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public QvsdcParameter getQvsdcParameter() {
        QvsdcParameter mInfoKernel = new QvsdcParameter();
        if (mQvsdcFile.size() == 0) {
            // Four separate risk objects are created and filled with identical values from the
            // locals below. Because they are distinct objects, a later change to one set, such as
            // cashback, does not affect the others.
            QvsdcRiskParam m_RiskParam_Cash = new QvsdcRiskParam();
            QvsdcRiskParam m_RiskParam_Cashback = new QvsdcRiskParam();
            QvsdcRiskParam m_RiskParam_Default = new QvsdcRiskParam();
            QvsdcRiskParam m_RiskParam_Purchase = new QvsdcRiskParam();

            boolean m_ActiveCFLCheck = true;
            boolean m_ActiveCTLCheck = true;
            boolean m_ActiveCVMCheck = true;
            boolean m_ActiveStatusCheck = true;
            boolean m_ActiveZeroAmtCheck = true;
            boolean m_ContactlessFloorLimitExist = true;
            boolean m_ZeroAmtPath = true;

            int m_FloorLimit = 1200;
            int m_ContactlessFloorLimit = 1200;
            int m_ContactlessTransLimit = 4000;
            int m_ContactlessCVMLimit = 3000;

            m_RiskParam_Cash.setM_ActiveCFLCheck(m_ActiveCFLCheck);
            m_RiskParam_Cash.setM_ActiveCTLCheck(m_ActiveCTLCheck);
            m_RiskParam_Cash.setM_ActiveCVMCheck(m_ActiveCVMCheck);
            m_RiskParam_Cash.setM_ActiveStatusCheck(m_ActiveStatusCheck);
            m_RiskParam_Cash.setM_ActiveZeroAmtCheck(m_ActiveZeroAmtCheck);
            m_RiskParam_Cash.setM_ContactlessCVMLimit(m_ContactlessCVMLimit);
            m_RiskParam_Cash.setM_ContactlessFloorLimit(m_ContactlessFloorLimit);
            m_RiskParam_Cash.setM_ContactlessFloorLimitExist(m_ContactlessFloorLimitExist);
            m_RiskParam_Cash.setM_ContactlessTransLimit(m_ContactlessTransLimit);
            m_RiskParam_Cash.setM_ZeroAmtPath(m_ZeroAmtPath);
            m_RiskParam_Cash.setM_FloorLimit(m_FloorLimit);

            m_RiskParam_Cashback.setM_ActiveCFLCheck(m_ActiveCFLCheck);
            m_RiskParam_Cashback.setM_ActiveCTLCheck(m_ActiveCTLCheck);
            m_RiskParam_Cashback.setM_ActiveCVMCheck(m_ActiveCVMCheck);
            m_RiskParam_Cashback.setM_ActiveStatusCheck(m_ActiveStatusCheck);
            m_RiskParam_Cashback.setM_ActiveZeroAmtCheck(m_ActiveZeroAmtCheck);
            m_RiskParam_Cashback.setM_ContactlessCVMLimit(m_ContactlessCVMLimit);
            m_RiskParam_Cashback.setM_ContactlessFloorLimit(m_ContactlessFloorLimit);
            m_RiskParam_Cashback.setM_ContactlessFloorLimitExist(m_ContactlessFloorLimitExist);
            m_RiskParam_Cashback.setM_ContactlessTransLimit(m_ContactlessTransLimit);
            m_RiskParam_Cashback.setM_ZeroAmtPath(m_ZeroAmtPath);
            m_RiskParam_Cashback.setM_FloorLimit(m_FloorLimit);

            m_RiskParam_Default.setM_ActiveCFLCheck(m_ActiveCFLCheck);
            m_RiskParam_Default.setM_ActiveCTLCheck(m_ActiveCTLCheck);
            m_RiskParam_Default.setM_ActiveCVMCheck(m_ActiveCVMCheck);
            m_RiskParam_Default.setM_ActiveStatusCheck(m_ActiveStatusCheck);
            m_RiskParam_Default.setM_ActiveZeroAmtCheck(m_ActiveZeroAmtCheck);
            m_RiskParam_Default.setM_ContactlessCVMLimit(m_ContactlessCVMLimit);
            m_RiskParam_Default.setM_ContactlessFloorLimit(m_ContactlessFloorLimit);
            m_RiskParam_Default.setM_ContactlessFloorLimitExist(m_ContactlessFloorLimitExist);
            m_RiskParam_Default.setM_ContactlessTransLimit(m_ContactlessTransLimit);
            m_RiskParam_Default.setM_ZeroAmtPath(m_ZeroAmtPath);
            m_RiskParam_Default.setM_FloorLimit(m_FloorLimit);

            m_RiskParam_Purchase.setM_ActiveCFLCheck(m_ActiveCFLCheck);
            m_RiskParam_Purchase.setM_ActiveCTLCheck(m_ActiveCTLCheck);
            m_RiskParam_Purchase.setM_ActiveCVMCheck(m_ActiveCVMCheck);
            m_RiskParam_Purchase.setM_ActiveStatusCheck(m_ActiveStatusCheck);
            m_RiskParam_Purchase.setM_ActiveZeroAmtCheck(m_ActiveZeroAmtCheck);
            m_RiskParam_Purchase.setM_ContactlessCVMLimit(m_ContactlessCVMLimit);
            m_RiskParam_Purchase.setM_ContactlessFloorLimit(m_ContactlessFloorLimit);
            m_RiskParam_Purchase.setM_ContactlessFloorLimitExist(m_ContactlessFloorLimitExist);
            m_RiskParam_Purchase.setM_ContactlessTransLimit(m_ContactlessTransLimit);
            m_RiskParam_Purchase.setM_ZeroAmtPath(m_ZeroAmtPath);
            m_RiskParam_Purchase.setM_FloorLimit(m_FloorLimit);

            mInfoKernel.setM_RiskParam_Cash(m_RiskParam_Cash);
            mInfoKernel.setM_RiskParam_Cashback(m_RiskParam_Cashback);
            mInfoKernel.setM_RiskParam_Default(m_RiskParam_Default);
            mInfoKernel.setM_RiskParam_Purchase(m_RiskParam_Purchase);

            // Sixteen DRL entries, all inactive, each with a CVM limit of 12000, a floor limit of
            // 10000 and a transaction limit of 20000. The loop counts i from 1 to 16 and writes
            // index i - 1, so indices 0 to 15 are all filled and no slot is left null.
            QvsdcDrlParam[] drl = new QvsdcDrlParam[16];
            for (int i = 1; i <= drl.length; i++) {
                drl[i - 1] = new QvsdcDrlParam();
                drl[i - 1].setM_Active(false);
                drl[i - 1].setM_ContactlessCVMLimit(12000);
                drl[i - 1].setM_ContactlessFloorLimit(10000);
                drl[i - 1].setM_ContactlessTransLimit(20000);
            }

            mInfoKernel.setDrlParams(drl);

            byte[] mSendInfo = mInfoKernel.build();
            // The full default, with four risk sets and 16 DRL entries, is appended as one record.
            // The cache is not updated.
            RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), QVSDC_FILE_PATH_NAME);
            return mInfoKernel;
        } else {
            // Same handling of cached lines as the other scheme getters: parse in order, and
            // return null at a "null" line.
            for (String mAid : mQvsdcFile) {
                if (mAid.equals("null")) {
                    return null;
                } else {
                    mInfoKernel.parser(mAid);
                }
            }
            return mInfoKernel;
        }

    }

    @Override
    public int SaveQuicsParam(QuicsParameter mQuicsParameter) {
        mQuicsFile.clear();
        byte[] bcdData = mQuicsParameter.build();
        RWIniFile.clearInfoForFile(QUICS_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), QUICS_FILE_PATH_NAME);
        mQuicsFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public QuicsParameter getQuicsParameter() {
        QuicsParameter mInfoKernel = new QuicsParameter();
        if (mQuicsFile.size() != 0) {
            for (String mAid : mQuicsFile) {
                if (mAid.equals("null")) {
                    return null;
                } else {
                    mInfoKernel.parser(mAid);
                }
            }
            return mInfoKernel;
        }

        QvsdcRiskParam m_RiskParam_Default = new QvsdcRiskParam();
        boolean m_ActiveCFLCheck = true;
        boolean m_ActiveCTLCheck = true;
        boolean m_ActiveCVMCheck = true;
        boolean m_ActiveStatusCheck = true;
        boolean m_ActiveZeroAmtCheck = true;
        boolean m_ContactlessFloorLimitExist = true;
        boolean m_ZeroAmtPath = true;

        int m_FloorLimit = 1200;
        int m_ContactlessFloorLimit = 1200;
        int m_ContactlessTransLimit = 4000;
        int m_ContactlessCVMLimit = 3000;

        m_RiskParam_Default.setM_ActiveCFLCheck(m_ActiveCFLCheck);
        m_RiskParam_Default.setM_ActiveCTLCheck(m_ActiveCTLCheck);
        m_RiskParam_Default.setM_ActiveCVMCheck(m_ActiveCVMCheck);
        m_RiskParam_Default.setM_ActiveStatusCheck(m_ActiveStatusCheck);
        m_RiskParam_Default.setM_ActiveZeroAmtCheck(m_ActiveZeroAmtCheck);
        m_RiskParam_Default.setM_ContactlessCVMLimit(m_ContactlessCVMLimit);
        m_RiskParam_Default.setM_ContactlessFloorLimit(m_ContactlessFloorLimit);
        m_RiskParam_Default.setM_ContactlessFloorLimitExist(m_ContactlessFloorLimitExist);
        m_RiskParam_Default.setM_ContactlessTransLimit(m_ContactlessTransLimit);
        m_RiskParam_Default.setM_ZeroAmtPath(m_ZeroAmtPath);
        m_RiskParam_Default.setM_FloorLimit(m_FloorLimit);

        mInfoKernel.setM_RiskParam_Default(m_RiskParam_Default);

        byte[] mSendInfo = mInfoKernel.build();
        // Appended to the file only; later calls on this instance keep rebuilding this default
        // while the cache is empty.
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), QUICS_FILE_PATH_NAME);
        return mInfoKernel;
    }

    @Override
    public int SaveAmexParam(AmexParameter mAmexParameter) {
        mAmexFile.clear();
        byte[] bcdData = mAmexParameter.build();
        RWIniFile.clearInfoForFile(AMEX_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), AMEX_FILE_PATH_NAME);
        mAmexFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public AmexParameter getAmexParameter() {
        AmexParameter mInfoKernel = new AmexParameter();
        if (mAmexFile.size() == 0) {
            QvsdcRiskParam m_RiskParam_Default = new QvsdcRiskParam();
            boolean m_ActiveCFLCheck = true;
            boolean m_ActiveCTLCheck = true;
            boolean m_ActiveCVMCheck = true;
            boolean m_ActiveStatusCheck = true;
            boolean m_ActiveZeroAmtCheck = true;
            boolean m_ContactlessFloorLimitExist = true;
            boolean m_ZeroAmtPath = true;

            int m_FloorLimit = 1200;
            int m_ContactlessFloorLimit = 1200;
            int m_ContactlessTransLimit = 4000;
            int m_ContactlessCVMLimit = 3000;

            m_RiskParam_Default.setM_ActiveCFLCheck(m_ActiveCFLCheck);
            m_RiskParam_Default.setM_ActiveCTLCheck(m_ActiveCTLCheck);
            m_RiskParam_Default.setM_ActiveCVMCheck(m_ActiveCVMCheck);
            m_RiskParam_Default.setM_ActiveStatusCheck(m_ActiveStatusCheck);
            m_RiskParam_Default.setM_ActiveZeroAmtCheck(m_ActiveZeroAmtCheck);
            m_RiskParam_Default.setM_ContactlessCVMLimit(m_ContactlessCVMLimit);
            m_RiskParam_Default.setM_ContactlessFloorLimit(m_ContactlessFloorLimit);
            m_RiskParam_Default.setM_ContactlessFloorLimitExist(m_ContactlessFloorLimitExist);
            m_RiskParam_Default.setM_ContactlessTransLimit(m_ContactlessTransLimit);
            m_RiskParam_Default.setM_ZeroAmtPath(m_ZeroAmtPath);
            m_RiskParam_Default.setM_FloorLimit(m_FloorLimit);

            mInfoKernel.setM_RiskParam_Default(m_RiskParam_Default);

            // Seventeen entries here against sixteen in the Qvsdc default, and all of them active
            // rather than inactive. The limits are the same 12000, 10000 and 20000. The i - 1
            // indexing fills indices 0 to 16.
            QvsdcDrlParam[] drls = new QvsdcDrlParam[17];
            for (int i = 1; i <= drls.length; i++) {
                drls[i - 1] = new QvsdcDrlParam();
                drls[i - 1].setM_Active(true);
                drls[i - 1].setM_ContactlessCVMLimit(12000);
                drls[i - 1].setM_ContactlessFloorLimit(10000);
                drls[i - 1].setM_ContactlessTransLimit(20000);
            }

            mInfoKernel.setmDrlParams(drls);

            byte[] mSendInfo = mInfoKernel.build();
            RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), AMEX_FILE_PATH_NAME);
            return mInfoKernel;
        } else {
            // A "null" line returns null, discarding anything parsed from earlier lines.
            for (String mAid : mAmexFile) {
                if (mAid.equals("null")) {
                    return null;
                } else {
                    mInfoKernel.parser(mAid);
                }
            }

            return mInfoKernel;
        }
    }

    @Override
    public AidListKernel getAidLoadParam() {
        AidListKernel mAidListKernel = new AidListKernel();
        if (mAidFile.size() != 0) {
            for (String mAid : mAidFile) {
                if (mAid.equals("null")) {
                    return mAidListKernel;
                } else {
                    mAidListKernel.parser(mAid);
                }
            }
            return mAidListKernel;
        }
        // The default list holds a single entry with the partial-match flag set to true.
        // DeleteAidLoadParam builds the same entry from the same arguments.
        mAidListKernel.add(initAidParam(BCDHelper.StrToBCD("B0000003330101"), BCDHelper.StrToBCD("0030"), true));
        // 建立默认的AID文件
        byte[] mSendInfo = mAidListKernel.build();
        // Appended to the file only, so the cache list stays empty until SaveAidLoadParam runs.
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), AID_FILE_PATH_NAME);
        return mAidListKernel;
    }

    @Override
    public int DeleteAidLoadParam() {
        AidListKernel mAidListKernel = new AidListKernel();
        mAidListKernel.add(initAidParam(BCDHelper.StrToBCD("B0000003330101"), BCDHelper.StrToBCD("0030"), true));
        // 建立默认的AID文件
        SaveAidLoadParam(mAidListKernel);
        BwKernel.ClearAidFun();
        return 0;
    }

    @Override
    public int SaveAidLoadParam(AidListKernel mKernel) {
        mAidFile.clear();
        RWIniFile.clearInfoForFile(AID_FILE_PATH_NAME);
        byte[] bcdData = mKernel.build();
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), AID_FILE_PATH_NAME);
        mAidFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public CapkListKernel getCapkLoadParam() {
        CapkListKernel mCapkListKernel = new CapkListKernel();
        if (mCapkFile.size() != 0) {
            for (String mAid : mCapkFile) {
                if (mAid.equals("null")) {
                    return mCapkListKernel;
                } else {
                    mCapkListKernel.parser(mAid);
                }
            }
            return mCapkListKernel;
        }

        // First group, five entries sharing the first argument. Its first entry is the only one
        // that DeleteCapkLoadParam restores.
        mCapkListKernel.add(new CapkKernel("A000000333", "80",
                "CCDBA686E2EFB84CE2EA01209EEB53BEF21AB6D353274FF8391D7035D76E2156CAEDD07510E07DAFCACABB7CCB0950BA2F0A3CEC313C52EE6CD09EF00401A3D6CC5F68CA5FCD0AC6132141FAFD1CFA36A2692D02DDC27EDA4CD5BEA6FF21913B513CE78BF33E6877AA5B605BC69A534F3777CBED6376BA649C72516A7E16AF85", "010001",
                "A5E44BB0E1FA4F96A11709186670D0835057D35E"));
        mCapkListKernel.add(new CapkKernel("A000000333", "61",
                "834D2A387C5A5F176EF3E66CAAF83F194B15AAD2470C78C77D6EB38EDAE3A2F9BA1623F6A58C892CC925632DFF48CE954B21A53E1F1E4366BE403C279B90027CBC72605DB6C79049B8992CB4912EFA270BECAB3A7CEFE05BFA46E4C7BBCF7C7A173BD988D989B32CB79FAC8E35FBE1860E7EA9F238A92A3593552D03D1E38601", "03",
                "5CBB74A5926138A5E2CA0CDA5C45643581953FFF"));
        mCapkListKernel.add(new CapkKernel("A000000333", "62",
                "B5CDD1E5368819FC3EA65B80C68117BBC29F9096EBD217269B583B0745E0C16433D54B8EF387B1E6CDDAED4923C39E370E5CADFE041773023A6BC0A033B0031B0048F18AC159773CB6695EE99F551F414883FB05E52640E893F4816082241D7BFA3640960003AD7517895C50E184AA956367B7BFFC6D8616A7B57E2D447AB3E1", "010001",
                "AE65CF80C86DF61D0694E6B51575566F0348FE12"));
        mCapkListKernel.add(new CapkKernel("A000000333", "64",
                "91123ECF0230E3CB245C88DDFA3EE57BC58ED00B367B3875FCB79548872680F601E8C839AC0721BAB3B89ED21607281C8919BF726266EAB848502AD874B5107A4E654EF6D37773343F461435C86E4A8F866FB18C7CBA497B426290C38D196E2AFF33C0906F9296F297E156DC602A5E653CA1168F1109261114BF7BE8127A3E8007191830134299395CE2B322228667B76E072EB7FD5D0FB3A83E8AD1D7F6FD81", "03",
                "FF9CA54E62BDF1A3A127AD8B02FD7964A58F02BA"));
        mCapkListKernel.add(new CapkKernel("A000000333", "C0",
                "C7CDB6F2A3FE80A8834CDDDD326E1082AA2288F47C464D57B34718193431711A44119148055044CFE3313708BED0C98E1C589B0F53CF6D7E829FCD906D21A90FD4CB6BAF13110C4685107C27E00981DB29DC0AC186E6D701577F23865626244E1F9B2CD1DDFCB9E899B41F5084D8CCC178A7C3F4546CF93187106FAB055A7AC67DF62E778CB88823BA58CF7546C2B09F", "010001",
                "8B094D260BDF8BFC8B9A88B0C177A43FE2FAE765"));

        // Second group, eight entries.
        mCapkListKernel.add(new CapkKernel("A000000025", "01",
                "A20DAAD5D5F62E40852521DC9D5AB9F87C610888A32367601E27311D6D3DFB5BB6142DB4004651A09C8B3ED229A97200B383689AFB2E55A3F0C16D033A60A1438C7C5D08E4967D2953301D32DFE07999039FFE12202491CEEFCC4D014AF2A385B3EAE2ADA0134A7642B513A7330879F46035E20F27578D233ECF35E6CE9B17D9", "03",
                "4C3681CD1D207B2BDC6E4DD5E33657F356496994"));
        mCapkListKernel.add(new CapkKernel("A000000025", "02",
                "94EA62F6D58320E354C022ADDCF0559D8CF206CD92E869564905CE21D720F971B7AEA374830EBE1757115A85E088D41C6B77CF5EC821F30B1D890417BF2FA31E5908DED5FA677F8C7B184AD09028FDDE96B6A6109850AA800175EABCDBBB684A96C2EB6379DFEA08D32FE2331FE103233AD58DCDB1E6E077CB9F24EAEC5C25AF", "010001",
                "AECCAD45A2E189E30CB3CAE8FFEEB3432C23D5AC"));
        mCapkListKernel.add(new CapkKernel("A000000025", "03",
                "9C6BE5ADB10B4BE3DCE2099B4B210672B89656EBA091204F613ECC623BEDC9C6D77B660E8BAEEA7F7CE30F1B153879A4E36459343D1FE47ACDBD41FCD710030C2BA1D9461597982C6E1BDD08554B726F5EFF7913CE59E79E357295C321E26D0B8BE270A9442345C753E2AA2ACFC9D30850602FE6CAC00C6DDF6B8D9D9B4879B2826B042A07F0E5AE526A3D3C4D22C72B9EAA52EED8893866F866387AC05A1399", "03",
                "5479CA9E9A89EB4815F348C487553C1F45AB7AC1"));
        mCapkListKernel.add(new CapkKernel("A000000025", "04",
                "A99A6D3E071889ED9E3A0C391C69B0B804FC160B2B4BDD570C92DD5A0F45F53E8621F7C96C40224266735E1EE1B3C06238AE35046320FD8E81F8CEB3F8B4C97B940930A3AC5E790086DAD41A6A4F5117BA1CE2438A51AC053EB002AED866D2C458FD73359021A12029A0C043045C11664FE0219EC63C10BF2155BB2784609A106421D45163799738C1C30909BB6C6FE52BBB76397B9740CE064A613FF8411185F08842A423EAD20EDFFBFF1CD6C3FE0C9821479199C26D8572CC8AFFF087A9C3", "03",
                "A8E8D35474958BB57CD9E0DCEEFF381F0B7E0AB3"));
        mCapkListKernel.add(new CapkKernel("A000000025", "05",
                "A25A6BD783A5EF6B8FB6F83055C260F5F99EA16678F3B9053E0F6498E82C3F5D1E8C38F13588017E2B12B3D8FF6F50167F46442910729E9E4D1B3739E5067C0AC7A1F4487E35F675BC16E233315165CB142BFDB25E301A632A54A3371EBAB6572DEEBAF370F337F057EE73B4AE46D1A8BC4DA853EC3CC12C8CBC2DA18322D68530C70B22BDAC351DD36068AE321E11ABF264F4D3569BB71214545005558DE26083C735DB776368172FE8C2F5C85E8B5B890CC682911D2DE71FA626B8817FCCC08922B703869F3BAEAC1459D77CD85376BC36182F4238314D6C4212FBDD7F23D3", "03",
                "B43A837DD523785CEA963195CA8A58D1FD70D32D"));
        mCapkListKernel.add(new CapkKernel("A000000025", "06",
                "A191CB87473F29349B5D60A88B3EAEE0973AA6F1A082F358D849FDDFF9C091F899EDA9792CAF09EF28F5D22404B88A2293EEBBC1949C43BEA4D60CFD879A1539544E09E0F09F60F065B2BF2A13ECC705F3D468B9D33AE77AD9D3F19CA40F23DCF5EB7C04DC8F69EBA565B1EBCB4686CD274785530FF6F6E9EE43AA43FDB02CE00DAEC15C7B8FD6A9B394BABA419D3F6DC85E16569BE8E76989688EFEA2DF22FF7D35C043338DEAA982A02B866DE5328519EBBCD6F03CDD686673847F84DB651AB86C28CF1462562C577B853564A290C8556D818531268D25CC98A4CC6A0BDFFFDA2DCCA3A94C998559E307FDDF915006D9A987B07DDAEB3B", "03",
                "5EDE89510DED5FCC1824A08438327066B519FCF3"));
        mCapkListKernel.add(new CapkKernel("A000000025", "07",
                "A20DAAD5D5F62E40852521DC9D5AB9F87C610888A32367601E27311D6D3DFB5BB6142DB4004651A09C8B3ED229A97200B383689AFB2E55A3F0C16D033A60A1438C7C5D08E4967D2953301D32DFE07999039FFE12202491CEEFCC4D014AF2A385B3EAE2ADA0134A7642B513A7330879F46035E20F27578D233ECF35E6CE9B", "03",
                "4C3681CD1D207B2BDC6E4DD5E33657F356496994"));
        mCapkListKernel.add(new CapkKernel("A000000025", "09",
                "A3834CB1D190545D22F0EBE2FFF75E5BE5755A169A7FE42D0A2EC166965A27B04378CEA5A3839A4327B5E68F23DD98E9497BC8DBADC04E7F86E8FF1C2313D70947BEB7AB7C9FC44FD6AF43272F29B90D658C0F77273A20E70CD857E7684596D5694CA7BA50DBAAF40CB4BB39FE0EA0C9441399D72A351F38801074866F37D48A4F156F9CAD6F10DD644649A20DBF5923743F578F146AF8C4BA2FBBD41FAA0486A559E07DF5D3A4BF85F55459986FC345", "03",
                "79896BD7B076C4F94AFF0B063A73861A593413F5"));

        // Third group, eight entries.
        mCapkListKernel.add(new CapkKernel("A000000003", "50",
                "D11197590057B84196C2F4D11A8F3C05408F422A35D702F90106EA5B019BB28AE607AA9CDEBCD0D81A38D48C7EBB0062D287369EC0C42124246AC30D80CD602AB7238D51084DED4698162C59D25EAC1E66255B4DB2352526EF0982C3B8AD3D1CCE85B01DB5788E75E09F44BE7361366DEF9D1E1317B05E5D0FF5290F88A0DB47", "010001",
                "B769775668CACB5D22A647D1D993141EDAB7237B"));
        mCapkListKernel.add(new CapkKernel("A000000003", "51",
                "DB5FA29D1FDA8C1634B04DCCFF148ABEE63C772035C79851D3512107586E02A917F7C7E885E7C4A7D529710A145334CE67DC412CB1597B77AA2543B98D19CF2CB80C522BDBEA0F1B113FA2C86216C8C610A2D58F29CF3355CEB1BD3EF410D1EDD1F7AE0F16897979DE28C6EF293E0A19282BD1D793F1331523FC71A228800468C01A3653D14C6B4851A5C029478E757F", "03",
                "B9D248075A3F23B522FE45573E04374DC4995D71"));
        mCapkListKernel.add(new CapkKernel("A000000003", "52",
                "AFF740F8DBE763F333A1013A43722055C8E22F41779E219B0E1C409D60AFD45C8789C57EECD71EA4A269A675916CC1C5E1A05A35BD745A79F94555CE29612AC9338769665B87C3CA8E1AC4957F9F61FA7BFFE4E17631E937837CABF43DD6183D6360A228A3EBC73A1D1CDC72BF09953C81203AB7E492148E4CB774CDDFAAC3544D0DD4F8C8A0E9C70B877EA79F2C22E4CE52C69F3EF376F61B0F43A540FE96C63F586310C3B6E39C78C4D647CADB5933", "03",
                "42D96E6E1217E5B59CC2079CE50C3D9F55B6FC1D"));
        mCapkListKernel.add(new CapkKernel("A000000003", "53",
                "BCD83721BE52CCCC4B6457321F22A7DC769F54EB8025913BE804D9EABBFA19B3D7C5D3CA658D768CAF57067EEC83C7E6E9F81D0586703ED9DDDADD20675D63424980B10EB364E81EB37DB40ED100344C928886FF4CCC37203EE6106D5B59D1AC102E2CD2D7AC17F4D96C398E5FD993ECB4FFDF79B17547FF9FA2AA8EEFD6CBDA124CBB17A0F8528146387135E226B005A474B9062FF264D2FF8EFA36814AA2950065B1B04C0A1AE9B2F69D4A4AA979D6CE95FEE9485ED0A03AEE9BD953E81CFD1EF6E814DFD3C2CE37AEFA38C1F9877371E91D6A5EB59FDEDF75D3325FA3CA66CDFBA0E57146CC789818FF06BE5FCC50ABD362AE4B80996D", "03",
                "AC213A2E0D2C0CA35AD0201323536D58097E4E57"));
        mCapkListKernel.add(new CapkKernel("A000000003", "54",
                "C6DDC0B7645F7F16286AB7E4116655F56DD0C944766040DC68664DD973BD3BFD4C525BCBB95272B6B3AD9BA8860303AD08D9E8CC344A4070F4CFB9EEAF29C8A3460850C264CDA39BBE3A7E7D08A69C31B5C8DD9F94DDBC9265758C0E7399ADCF4362CAEE458D414C52B498274881B196DACCA7273F687F2A65FAEB809D4B2AC1D3D1EFB4F6490322318BD296D153B307A3283AB4E5BE6EBD910359A8565EB9C4360D24BAACA3DBFE393F3D6C830D603C6FC1E83409DFCD80D3A33BA243813BBB4CEAF9CBAB6B74B00116F72AB278A88A011D70071E06CAB140646438D986D48281624B85B3B2EBB9A6AB3BF2178FCC3011E7CAF24897AE7D", "010001",
                "06960618791A86D387301EDD4A3BAF2D34FEF1B4"));
        mCapkListKernel.add(new CapkKernel("A000000003", "57",
                "942B7F2BA5EA307312B63DF77C5243618ACC2002BD7ECB74D821FE7BDC78BF28F49F74190AD9B23B9713B140FFEC1FB429D93F56BDC7ADE4AC075D75532C1E590B21874C7952F29B8C0F0C1CE3AEEDC8DA25343123E71DCF86C6998E15F756E3", "010001",
                "251A5F5DE61CF28B5C6E2B5807C0644A01D46FF5"));
        mCapkListKernel.add(new CapkKernel("A000000003", "58",
                "99552C4A1ECD68A0260157FC4151B5992837445D3FC57365CA5692C87BE358CDCDF2C92FB6837522842A48EB11CDFFE2FD91770C7221E4AF6207C2DE4004C7DEE1B6276DC62D52A87D2CD01FBF2DC4065DB52824D2A2167A06D19E6A0F781071CDB2DD314CB94441D8DC0E936317B77BF06F5177F6C5ABA3A3BC6AA30209C97260B7A1AD3A192C9B8CD1D153570AFCC87C3CD681D13E997FE33B3963A0A1C79772ACF991033E1B8397AD0341500E48A24770BC4CBE19D2CCF419504FDBF0389BC2F2FDCD4D44E61F", "010001",
                "753ED0AA23E4CD5ABD69EAE7904B684A34A57C22"));
        mCapkListKernel.add(new CapkKernel("A000000003", "96",
                "B74586D19A207BE6627C5B0AAFBC44A2ECF5A2942D3A26CE19C4FFAEEE920521868922E893E7838225A3947A2614796FB2C0628CE8C11E3825A56D3B1BBAEF783A5C6A81F36F8625395126FA983C5216D3166D48ACDE8A431212FF763A7F79D9EDB7FED76B485DE45BEB829A3D4730848A366D3324C3027032FF8D16A1E44D8D", "03",
                "7616E9AC8BE014AF88CA11A8FB17967B7394030E"));

        // Fourth group, six entries.
        mCapkListKernel.add(new CapkKernel("A000009999", "E1",
                "99C5B70AA61B4F4C51B6F90B0E3BFB7A3EE0E7DB41BC466888B3EC8E9977C762407EF1D79E0AFB2823100A020C3E8020593DB50E90DBEAC18B78D13F96BB2F57EEDDC30F256592417CDF739CA6804A10A29D2806E774BFA751F22CF3B65B38F37F91B4DAF8AEC9B803F7610E06AC9E6B", "03",
                "F8707B9BEDF031E58A9F843631B90C90D80ED695"));
        mCapkListKernel.add(new CapkKernel("A000009999", "E2",
                "BD232E348B118EB3F6446EF4DA6C3BAC9B2AE510C5AD107D38343255D21C4BDF4952A42E92C633B1CE4BFEC39AFB6DFE147ECBB91D681DAC15FB0E198E9A7E4636BDCA107BCDA3384FCB28B06AFEF90F099E7084511F3CC010D4343503E1E5A67264B4367DAA9A3949499272E9B5022F", "03",
                "C1056ADCE9E6F76EA77C89CB832F5A4817907A1A"));
        mCapkListKernel.add(new CapkKernel("A000009999", "E3",
                "BC01E12223E1A41E88BFFA801093C5F8CEC5CD05DBBDBB787CE87249E8808327C2D218991F97A1131E8A25B0122ED11E709C533E8886A1259ADDFDCBB396604D24E505A2D0B5DD0384FB0002A7A1EB39BC8A11339C7A9433A948337761BE73BC497B8E58736DA4636538AD282D3CD3DB", "010001",
                "1B795CBB0830E2C5231704FA57424D1C4E50F3E4"));
        mCapkListKernel.add(new CapkKernel("A000009999", "E4",
                "CBF2E40F0836C9A5E390A37BE3B809BDF5D740CB1DA38CFC05D5F8D6B7745B5E9A3FA6961E55FF20412108525E66B970F902F7FF4305DD832CD0763E3AA8B8173F84777100B1047BD1D744509312A0932ED25FED52A959430768CCD902FD8C8AD9123E6ADDB3F34B92E7924D729CB6473533AE2B2B55BF0E44964FDEA8440117", "03",
                "AC8DA3E12324D719C1D5C9E6E8580157196EFEB9"));
        mCapkListKernel.add(new CapkKernel("A000009999", "E5",
                "D4FDAE94DEDBECC6D20D38B01E91826DC6954338379917B2BB8A6B36B5D3B0C5EDA60B337448BAFFEBCC3ABDBA869E8DADEC6C870110C42F5AAB90A18F4F867F72E3386FFC7E67E7FF94EBA079E531B3CF329517E81C5DD9B3DC65DB5F9043190BE0BE897E5FE48ADF5D3BFA0585E076E554F26EC69814797F15669F4A255C13", "03",
                "ADA2349AFD118D55AF782D37B64651AF1CA61EE5"));
        mCapkListKernel.add(new CapkKernel("A000009999", "E6",
                "EBF9FAECC3E5C315709694664775D3FBDA5A504D89344DD920C55696E891D9AB622598A9D6AB8FBF35E4599CAB7EB22F956992F8AB2E6535DECB6B576FA0675F97C23DD4C374A66E6AF419C9D204D0B9F93C08D789D63805660FBB629DF1B488CFA1D7A13E9B729437EEAFE718EFA859348BA0D76812A99F31CD364F2A4FD42F", "010001",
                "8AA4F4648F0DC62AB6AED92554AD1A831BAFC9E4"));

        // Fifth group, five entries.
        mCapkListKernel.add(new CapkKernel("A000000004", "00",
                "9C6BE5ADB10B4BE3DCE2099B4B210672B89656EBA091204F613ECC623BEDC9C6D77B660E8BAEEA7F7CE30F1B153879A4E36459343D1FE47ACDBD41FCD710030C2BA1D9461597982C6E1BDD08554B726F5EFF7913CE59E79E357295C321E26D0B8BE270A9442345C753E2AA2ACFC9D30850602FE6CAC00C6DDF6B8D9D9B4879B2826B042A07F0E5AE526A3D3C4D22C72B9EAA52EED8893866F866387AC05A1399", "03",
                "EC0A59D35D19F031E9E8CBEC56DB80E22B1DE130"));


        mCapkListKernel.add(new CapkKernel("A000000004", "05",
                "A1F5E1C9BD8650BD43AB6EE56B891EF7459C0A24FA84F9127D1A6C79D4930F6DB1852E2510F18B61CD354DB83A356BD190B88AB8DF04284D02A4204A7B6CB7C5551977A9B36379CA3DE1A08E69F301C95CC1C20506959275F41723DD5D2925290579E5A95B0DF6323FC8E9273D6F849198C4996209166D9BFC973C361CC826E1", "03",
                "53D04903B496F59544A84309AF169251F2896874"));
        mCapkListKernel.add(new CapkKernel("A000000004", "F1",
                "A0DCF4BDE19C3546B4B6F0414D174DDE294AABBB828C5A834D73AAE27C99B0B053A90278007239B6459FF0BBCD7B4B9C6C50AC02CE91368DA1BD21AAEADBC65347337D89B68F5C99A09D05BE02DD1F8C5BA20E2F13FB2A27C41D3F85CAD5CF6668E75851EC66EDBF98851FD4E42C44C1D59F5984703B27D5B9F21B8FA0D93279FBBF69E090642909C9EA27F898959541AA6757F5F624104F6E1D3A9532F2A6E51515AEAD1B43B3D7835088A2FAFA7BE7", "03",
                "D8E68DA167AB5A85D8C3D55ECB9B0517A1A5B4BB"));
        mCapkListKernel.add(new CapkKernel("A000000004", "F5",
                "A6E6FB72179506F860CCCA8C27F99CECD94C7D4F3191D303BBEE37481C7AA15F233BA755E9E4376345A9A67E7994BDC1C680BB3522D8C93EB0CCC91AD31AD450DA30D337662D19AC03E2B4EF5F6EC18282D491E19767D7B24542DFDEFF6F62185503532069BBB369E3BB9FB19AC6F1C30B97D249EEE764E0BAC97F25C873D973953E5153A42064BBFABFD06A4BB486860BF6637406C9FC36813A4A75F75C31CCA9F69F8DE59ADECEF6BDE7E07800FCBE035D3176AF8473E23E9AA3DFEE221196D1148302677C720CFE2544A03DB553E7F1B8427BA1CC72B0F29B12DFEF4C081D076D353E71880AADFF386352AF0AB7B28ED49E1E672D11F9", "010001",
                "C2239804C8098170BE52D6D5D4159E81CE8466BF"));
        mCapkListKernel.add(new CapkKernel("A000000004", "F6",
                "A25A6BD783A5EF6B8FB6F83055C260F5F99EA16678F3B9053E0F6498E82C3F5D1E8C38F13588017E2B12B3D8FF6F50167F46442910729E9E4D1B3739E5067C0AC7A1F4487E35F675BC16E233315165CB142BFDB25E301A632A54A3371EBAB6572DEEBAF370F337F057EE73B4AE46D1A8BC4DA853EC3CC12C8CBC2DA18322D68530C70B22BDAC351DD36068AE321E11ABF264F4D3569BB71214545005558DE26083C735DB776368172FE8C2F5C85E8B5B890CC682911D2DE71FA626B8817FCCC08922B703869F3BAEAC1459D77CD85376BC36182F4238314D6C4212FBDD7F23D3", "03",
                "502909ED545E3C8DBD00EA582D0617FEE9F6F684"));

        // Sixth group, three entries, ending the 5 + 8 + 8 + 6 + 5 + 3 = 35 default entries.
        mCapkListKernel.add(new CapkKernel("B012345678", "00",
                "9C6BE5ADB10B4BE3DCE2099B4B210672B89656EBA091204F613ECC623BEDC9C6D77B660E8BAEEA7F7CE30F1B153879A4E36459343D1FE47ACDBD41FCD710030C2BA1D9461597982C6E1BDD08554B726F5EFF7913CE59E79E357295C321E26D0B8BE270A9442345C753E2AA2ACFC9D30850602FE6CAC00C6DDF6B8D9D9B4879B2826B042A07F0E5AE526A3D3C4D22C72B9EAA52EED8893866F866387AC05A1399", "03",
                "5D2970E64675727E60460765A8DB75342AE14783"));

        mCapkListKernel.add(new CapkKernel("B012345678", "02",
                "A99A6D3E071889ED9E3A0C391C69B0B804FC160B2B4BDD570C92DD5A0F45F53E8621F7C96C40224266735E1EE1B3C06238AE35046320FD8E81F8CEB3F8B4C97B940930A3AC5E790086DAD41A6A4F5117BA1CE2438A51AC053EB002AED866D2C458FD73359021A12029A0C043045C11664FE0219EC63C10BF2155BB2784609A106421D45163799738C1C30909BB6C6FE52BBB76397B9740CE064A613FF8411185F08842A423EAD20EDFFBFF1CD6C3FE0C9821479199C26D8572CC8AFFF087A9C3", "03",
                "294BE20239AB15245A63BEA46CC6C175A25562D1"));

        mCapkListKernel.add(new CapkKernel("B012345678", "05",
                "A1F5E1C9BD8650BD43AB6EE56B891EF7459C0A24FA84F9127D1A6C79D4930F6DB1852E2510F18B61CD354DB83A356BD190B88AB8DF04284D02A4204A7B6CB7C5551977A9B36379CA3DE1A08E69F301C95CC1C20506959275F41723DD5D2925290579E5A95B0DF6323FC8E9273D6F849198C4996209166D9BFC973C361CC826E1", "03",
                "B9A1D65CAFE06B054EDD7EA82597AB85F130E663"));

        // 建立默认的Capk文件
        byte[] mSendInfo = mCapkListKernel.build();
        // The whole 35-entry list is appended as a single record. The cache remains empty until
        // SaveCapkLoadParam runs.
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), CAPK_FILE_PATH_NAME);
        return mCapkListKernel;
    }

    @Override
    public int DeleteCapkLoadParam() {
        CapkListKernel mCapkListKernel = new CapkListKernel();
        mCapkListKernel.add(new CapkKernel("A000000333", "80",
                "CCDBA686E2EFB84CE2EA01209EEB53BEF21AB6D353274FF8391D7035D76E2156CAEDD07510E07DAFCACABB7CCB0950BA2F0A3CEC313C52EE6CD09EF00401A3D6CC5F68CA5FCD0AC6132141FAFD1CFA36A2692D02DDC27EDA4CD5BEA6FF21913B513CE78BF33E6877AA5B605BC69A534F3777CBED6376BA649C72516A7E16AF85", "010001",
                "A5E44BB0E1FA4F96A11709186670D0835057D35E"));

        SaveCapkLoadParam(mCapkListKernel);

        BwKernel.ClearCapkFun();
        return 0;
    }

    @Override
    public int SaveCapkLoadParam(CapkListKernel mKernel) {
        mCapkFile.clear();
        RWIniFile.clearInfoForFile(CAPK_FILE_PATH_NAME);
        byte[] bcdData = mKernel.build();
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), CAPK_FILE_PATH_NAME);
        mCapkFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public ExceptionFileListKernel getExceptionFileLoadParam() {
        ExceptionFileListKernel mExceptionFileListKernel = new ExceptionFileListKernel();
        if (mExpFile.size() != 0) {
            for (String mAid : mExpFile) {
                if (mAid.equals("null")) {
                    return mExceptionFileListKernel;
                } else {
                    mExceptionFileListKernel.parser(mAid);
                }
            }
            return mExceptionFileListKernel;
        }
        mExceptionFileListKernel = initExceptionFile();
        byte[] mSendInfo = mExceptionFileListKernel.build();
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), EXP_FILE_FILE_PATH_NAME);
        return mExceptionFileListKernel;
    }

    @Override
    public int DeleteExceptionFileParam() {
        mExpFile.clear();
        RWIniFile.clearInfoForFile(EXP_FILE_FILE_PATH_NAME);
        return 0;
    }

    @Override
    public int SaveExceptionFileLoadParam(ExceptionFileListKernel mKernel) {
        mExpFile.clear();
        RWIniFile.clearInfoForFile(EXP_FILE_FILE_PATH_NAME);
        byte[] bcdData = mKernel.build();
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), EXP_FILE_FILE_PATH_NAME);
        mExpFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public RevocationIPKListKernel getRevocationIPKLoadParam() {
        RevocationIPKListKernel mKernel = new RevocationIPKListKernel();
        if (mPkiRevoFile.size() != 0) {
            for (String mAid : mPkiRevoFile) {
                if (mAid.equals("null")) {
                    return mKernel;
                } else {
                    mKernel.parser(mAid);
                }
            }
            return mKernel;
        }
        mKernel = initRevocationIPK();
        byte[] mSendInfo = mKernel.build();
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), PKI_REVO_FILE_PATH_NAME);
        return mKernel;
    }

    @Override
    public int DeleteRevocationIPKLoadParam() {
        mPkiRevoFile.clear();
        RWIniFile.clearInfoForFile(PKI_REVO_FILE_PATH_NAME);
        return 0;
    }

    @Override
    public int SaveRevocationIPKLoadParam(RevocationIPKListKernel mKernel) {
        mPkiRevoFile.clear();
        RWIniFile.clearInfoForFile(PKI_REVO_FILE_PATH_NAME);
        byte[] bcdData = mKernel.build();
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), PKI_REVO_FILE_PATH_NAME);
        mPkiRevoFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    /**
     * Builds the default revocation list of two entries that share the first value and differ in
     * index and serial number. parseHex turns hex text into bytes, two digits per byte, so each
     * serial number is three bytes and each index is one byte.
     */
    private RevocationIPKListKernel initRevocationIPK() {
        RevocationIPKListKernel mRevocationIPKListKernel = new RevocationIPKListKernel();
        RevocationIPKKernel mIpkKernel = new RevocationIPKKernel();
        mIpkKernel.setM_pRID(HexUtil.parseHex("A000000003"));
        mIpkKernel.setM_pCapkIndex(HexUtil.parseHex("F1"));
        mIpkKernel.setM_pSerialNo(HexUtil.parseHex("022644"));
        mRevocationIPKListKernel.add(mIpkKernel);

        RevocationIPKKernel mIpkKernel1 = new RevocationIPKKernel();
        mIpkKernel1.setM_pRID(HexUtil.parseHex("A000000003"));
        mIpkKernel1.setM_pCapkIndex(HexUtil.parseHex("F2"));
        mIpkKernel1.setM_pSerialNo(HexUtil.parseHex("122644"));
        mRevocationIPKListKernel.add(mIpkKernel1);
        return mRevocationIPKListKernel;
    }

    /**
     * Builds a one-entry default list. The first value is eight bytes, parsed from sixteen hex
     * digits, and the serial number is the single byte from "00".
     */
    private ExceptionFileListKernel initExceptionFile() {
        ExceptionFileListKernel mExceptionFileListKernel = new ExceptionFileListKernel();
        ExceptionFileKernel mCapkKernel = new ExceptionFileKernel();
        mCapkKernel.setM_pPan(HexUtil.parseHex("373737345678904F"));
        mCapkKernel.setM_pSerialNo(HexUtil.parseHex("00"));
        mExceptionFileListKernel.add(mCapkKernel);
        return mExceptionFileListKernel;
    }

    /**
     * Fills one AidKernel from the caller's AID, version and partial-match flag, then applies
     * fixed values. Both DOL fields come from the same string, and all three TAC fields come from
     * the same all-zero string. Both callers in this class pass identical arguments, so the
     * getter's default entry and the entry written by DeleteAidLoadParam are built from the same
     * inputs.
     */
    private AidKernel initAidParam(byte[] bAID, byte[] bAppVer, boolean bPartMatch) {
        AidKernel mAidKernel = new AidKernel();
        mAidKernel.setM_pAID(bAID);
        mAidKernel.setM_pAppVer(bAppVer);
        mAidKernel.setM_MatchFlag(bPartMatch);
        mAidKernel.setM_Default_DDOL(BCDHelper.StrToBCD("9F3704"));
        mAidKernel.setM_Default_TDOL(BCDHelper.StrToBCD("9F3704"));
        mAidKernel.setM_TAC_Default(BCDHelper.StrToBCD("0000000000")); // terminal action code 5 width
        mAidKernel.setM_TAC_Denial(BCDHelper.StrToBCD("0000000000")); // terminal action code 5 width
        mAidKernel.setM_TAC_Online(BCDHelper.StrToBCD("0000000000")); // terminal action code 5 width
        mAidKernel.setM_TerminalFloorLimit(15000L); // Terminal floor limit
        mAidKernel.setM_TresholdValue(10000L); // threshold value for random selection
        mAidKernel.setM_TargetPercentage(0); // percentage for random selection
        mAidKernel.setM_MaxTargetPercentage(0); // max percentage for random selection
        // The contactless amounts are a maximum of 20000, a floor limit of 10000 and a CVM amount
        // of 5000, so CVM amount < contactless floor < contactless maximum. The EC transaction
        // limit is 6000.
        mAidKernel.setM_EC_Trans_Limit(6000L);
        mAidKernel.setM_ContactlessMaxTransAmount(20000L);
        mAidKernel.setM_ContactlessFloorLimit(10000L);
        mAidKernel.setM_ContactlessCVMAmount(5000L);

        return mAidKernel;
    }

    @Override
    public int SaveConfigKernel(ConfigKernel mConfigKernel) {
        mConfigFile.clear();
        byte[] bcdData = mConfigKernel.build();
        RWIniFile.clearInfoForFile(CONFIG_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), CONFIG_FILE_PATH_NAME);
        mConfigFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public ConfigKernel getConfigKernel() {
        ConfigKernel mInfoKernel = new ConfigKernel();
        if (mConfigFile.size() != 0) {
            for (String mAid : mConfigFile) {
                if (mAid.equals("null")) {
                    return mInfoKernel;
                } else {
                    mInfoKernel.parser(mAid);
                }
            }
            return mInfoKernel;
        }
        // 建立默认的Kernel文件
        byte[] mSendInfo = mInfoKernel.build();
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), CONFIG_FILE_PATH_NAME);
        return mInfoKernel;
    }

    @Override
    public int SaveTerminalInfo(TerminalInfoKernel mConfigKernel) {
        mTerminalFile.clear();
        byte[] bcdData = mConfigKernel.build();
        RWIniFile.clearInfoForFile(TERMINAL_INFO_FILE_PATH_NAME);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), TERMINAL_INFO_FILE_PATH_NAME);
        mTerminalFile.add(BCDHelper.bcdToString(bcdData, 0, bcdData.length));
        return 0;
    }

    @Override
    public TerminalInfoKernel getTerminalInfo() {
        TerminalInfoKernel mInfoKernel = new TerminalInfoKernel();
        if (mTerminalFile.size() != 0) {
            for (String mAid : mTerminalFile) {
                mInfoKernel.parser(mAid);
            }
            return mInfoKernel;
        }
        // 建立默认的Kernel文件
        byte[] bt;
        // The defaults are stored as character bytes from getBytes, not packed with StrToBCD as in
        // initAidParam. For example, "0840" becomes four bytes, one per digit, and "Terminal"
        // becomes eight.
        bt = "Terminal".getBytes();
        mInfoKernel.setM_TerminalID(bt);
        bt = "0840".getBytes();
        mInfoKernel.setM_TerminalCountryCode(bt);
        bt = "07".getBytes(); // Terminal Entry Mode
        mInfoKernel.setM_TerminalEntryMode(bt);

        bt = "000000000000000".getBytes(); // Merchant ID*
        mInfoKernel.setM_Merchant_ID(bt);
        bt = "4112".getBytes(); // Merchant Category Code*
        mInfoKernel.setM_Merchant_Category_Code(bt);
        bt = "Railway Operator".getBytes(); // Merchant Location*
        mInfoKernel.setM_Merchant_Location(bt);
        bt = "0840".getBytes(); // Transactional Currency Code*
        mInfoKernel.setM_Trans_Currency_Code(bt);
        bt = "02".getBytes(); // Transactional Currency Exponent*
        mInfoKernel.setM_Trans_Currency_Exp(bt);
        bt = "0840".getBytes(); // Transactional Reference Currency code*
        mInfoKernel.setM_Trans_Ref_Currency_Code(bt);
        bt = "02".getBytes(); // Transactional Reference Currency Exponent*
        mInfoKernel.setM_Trans_Ref_Currency_Exp(bt);

        byte[] mSendInfo = mInfoKernel.build();
        // The default terminal record is appended to the file only. The cache stays empty until
        // SaveTerminalInfo runs, so repeated calls rebuild this same default.
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(mSendInfo, 0, mSendInfo.length), TERMINAL_INFO_FILE_PATH_NAME);
        return mInfoKernel;
    }

}
