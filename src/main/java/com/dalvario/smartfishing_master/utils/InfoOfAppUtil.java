package com.dalvario.smartfishing_master.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * @brief 앱 정보(버전) 유틸
 */
public class InfoOfAppUtil {

    /**
     * @brief 앱 버전명 조회
     * @param context Context
     * @return 버전명 (조회 실패시 빈 문자열)
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null || packageInfo.versionName == null)
            return "";

        return packageInfo.versionName;
    }

    /**
     * @brief 앱 버전코드 조회
     * @param context Context
     * @return 버전코드 (조회 실패시 0)
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null)
            return 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return (int) packageInfo.getLongVersionCode();

        return packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
