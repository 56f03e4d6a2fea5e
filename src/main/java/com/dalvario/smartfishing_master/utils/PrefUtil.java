package com.dalvario.smartfishing_master.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @brief SharedPreferences 저장/조회 유틸
 * BaseActivity.onCreate 에서 init() 으로 초기화한 뒤 getInstance() 로 사용한다.
 */
public class PrefUtil {

    private static PrefUtil instance;

    private final SharedPreferences pref;

    private PrefUtil(Context context) {
        pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * @brief 초기화 (application context 의 SharedPreferences 사용)
     * @param context Context
     */
    public static void init(Context context) {
        instance = new PrefUtil(context.getApplicationContext());
    }

    /**
     * @brief 인스턴스 조회
     * @return PrefUtil
     */
    public static PrefUtil getInstance() {
        return instance;
    }

    /**
     * @brief 문자열 조회
     * @param key 키
     * @return 저장된 값 (없으면 빈 문자열)
     */
    public String getStringPreference(String key) {
        return pref.getString(key, "");
    }

    /**
     * @brief 문자열 저장
     * @param key 키
     * @param value 값
     */
    public void putPreference(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * @brief boolean 조회
     * @param key 키
     * @return 저장된 값 (없으면 false)
     */
    public boolean getBooleanPreference(String key) {
        return pref.getBoolean(key, false);
    }

    /**
     * @brief boolean 저장
     * @param key 키
     * @param value 값
     */
    public void putPreference(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }
}
