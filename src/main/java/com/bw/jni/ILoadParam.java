/*
 * Declares how kernel parameters are saved to and loaded from fixed files in the app's EmvParam
 * folder, one file for each parameter set. Each set pairs a getter, which returns it as its entity
 * object, with a Save method that takes such an object and returns an int. The AID, CAPK,
 * revocation IPK and exception-file lists also have a Delete method; terminal info, config and the
 * brand sets have only get and save.
 */
package com.bw.jni;

import com.tormerix.define.Property;
import com.bw.jni.entity.AidListKernel;
import com.bw.jni.entity.AmexParameter;
import com.bw.jni.entity.CapkListKernel;
import com.bw.jni.entity.ConfigKernel;
import com.bw.jni.entity.DiscoverParameter;
import com.bw.jni.entity.ExceptionFileListKernel;
import com.bw.jni.entity.MastrtParameter;
import com.bw.jni.entity.MirParameter;
import com.bw.jni.entity.QuicsParameter;
import com.bw.jni.entity.QvsdcParameter;
import com.bw.jni.entity.RevocationIPKListKernel;
import com.bw.jni.entity.RuPayParameter;
import com.bw.jni.entity.TerminalInfoKernel;

/**
 * @brief BW 커널 매개변수를 파일에 저장하고 되읽는 창구
 * 파일은 앱 폴더의 EmvParam/ 아래에 있다 (LoadParam.MoveParaFile 이 옛 외부 저장소 폴더에서 옮겨 오는 곳).
 */
public interface ILoadParam {
    /**
     * These are not compile-time constants, so each path is built once, when the interface is
     * first initialized, from the app path that Property reports at that moment. A later change of
     * the app path does not move them, so the app path must be available before any of these
     * fields is first read.
     */
    String TERMINAL_INFO_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/TerminalInfo.ini";
    String CONFIG_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Config.ini";
    String AID_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Aid.ini";
    String CAPK_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Capk.ini";
    String PKI_REVO_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/PkiRevo.ini";
    String EXP_FILE_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/ExpFile.ini";
    String AMEX_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Amex.ini";
    String QUICS_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Quics.ini";
    String QVSDC_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Qvsdc.ini";
    String MASTRT_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Mastrt.ini";
    String DISCOVER_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Discover.ini";
    String MIR_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/Mir.ini";
    String RUPAY_FILE_PATH_NAME = Property.getInstance().getAppPath() + "/EmvParam/RuPay.ini";

    TerminalInfoKernel getTerminalInfo();

    int SaveTerminalInfo(TerminalInfoKernel mKernel);

    ConfigKernel getConfigKernel();

    int SaveConfigKernel(ConfigKernel mKernel);

    AidListKernel getAidLoadParam();

    /**
     * Save takes the whole list, not one entry, so changing a single AID means loading the list,
     * applying add() or updata() to it, and saving it again.
     */
    int SaveAidLoadParam(AidListKernel mKernel);

    int DeleteAidLoadParam();

    CapkListKernel getCapkLoadParam();

    int SaveCapkLoadParam(CapkListKernel mKernel);

    int DeleteCapkLoadParam();

    RevocationIPKListKernel getRevocationIPKLoadParam();

    int SaveRevocationIPKLoadParam(RevocationIPKListKernel mKernel);

    int DeleteRevocationIPKLoadParam();

    ExceptionFileListKernel getExceptionFileLoadParam();

    int SaveExceptionFileLoadParam(ExceptionFileListKernel mKernel);

    int DeleteExceptionFileParam();

    AmexParameter getAmexParameter();

    int SaveAmexParam(AmexParameter mKernel);

    QuicsParameter getQuicsParameter();

    int SaveQuicsParam(QuicsParameter mKernel);

    QvsdcParameter getQvsdcParameter();

    int SaveQvsdcParam(QvsdcParameter mKernel);

    MastrtParameter getMastrtParameter();

    int SaveMastrtParam(MastrtParameter mKernel);

    DiscoverParameter getDiscoverParameter();

    int SaveDiscoverParam(DiscoverParameter mKernel);

    MirParameter getMirParameter();

    int SaveMirParam(MirParameter mKernel);

    RuPayParameter getRuPayParameter();

    int SaveRuPayParam(RuPayParameter mKernel);
}
