package com.tormerix.utils;

import android.os.SystemProperties;

import com.tormerix.log.LogUtil;

/** @brief 단말 시스템 속성 도구 */
public class AppUtil {

    /** @brief 시스템 속성을 읽는다. 값이 없으면 def */
    public static String getProp(String key, String def) {
        return SystemProperties.get(key, def);
    }

    /** @brief 시스템 속성을 쓴다. 권한이 없어 쓰지 못하면 로그만 남긴다 */
    public static void setProp(String key, String value) {
        try {
            SystemProperties.set(key, value);
        } catch (RuntimeException e) {
            LogUtil.si(AppUtil.class, "setProp " + key + " failed: " + e.getMessage());
        }
    }
}
