package com.dalvario.smartfishing_master.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * @brief 단말 정보 유틸
 */
public class InfoOfDeviceUtil {

    /**
     * @brief 단말 ID (ANDROID_ID)
     * @param context Context
     * @return 단말 ID
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * @brief 단말 모델명
     * @return Build.MODEL
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @brief 단말 IMEI (권한이 없거나 조회할 수 없으면 빈 문자열, Android 10 이상 일반 앱은 조회 불가)
     * @param context Context
     * @return IMEI
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeivceIMEI(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
