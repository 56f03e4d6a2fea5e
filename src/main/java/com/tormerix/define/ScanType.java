/*
 * Constants for a barcode scanning service: intent action names, intent extra keys, pairs of
 * system property names, and small integer codes for the scanner hardware type and for front or
 * back mounting.
 */
package com.tormerix.define;

public class ScanType {

    /**
     * Each action string names a separate scan request; STOP_SCAN ends a scan already running.
     */
    public final static String action_zxing = "android.intent.action.ZXING_SCAN";// 二维码扫描服务
    public final static String action_zbar = "android.intent.action.ZBAR_SCAN";
    public final static String action_specialscan = "android.intent.action.SPECIAL_SCAN";
    public final static String action_stopscan = "android.intent.action.STOP_SCAN";

    /**
     * Extra keys placed in the scan intent with the options a caller wants.
     */
    public final static String target = "target";
    public final static String ifNeedInvert = "ifneedinvert";
    public final static String ifNeedSwitch = "ifneedswitch";
    public final static String ifContinue = "ifContinue";
    public final static String timeout = "timeout";
    public final static String continueTimeout = "continueTimeout";

    /**
     * Each setting has a pair of keys: Android "ro." properties are read-only once set, while
     * "persist." properties keep their value across reboots.
     */
    public final static String scansupport = "ro.scan.ifscanservicesupport";
    public final static String scansupport_p = "persist.sys.scansupport";
    public final static String ifusespecialscan = "ro.scan.ifusespecialscan";
    public final static String ifusespecialscan_p = "persist.sys.usespecialscan";
    public final static String specialscantype = "ro.scan.specialscantype";
    public final static String specialscantype_p = "persist.sys.specialscantype";
    public final static String initcode = "ro.scan.initcode";
    public final static String initcode_p = "persist.sys.initcode";
    /**
     * QY_SCAN and NORMAL_SCAN use the same values 1 and 0 as BACK and FRONT, so an int alone does
     * not show which group it belongs to.
     */
    public final static int QY_SCAN = 1; // 清扬扫描头
    public final static int NORMAL_SCAN = 0; // 中新扫描头
    public final static int FRONT = 0; //前置扫描头
    public final static int BACK = 1; //后置扫描头

}
