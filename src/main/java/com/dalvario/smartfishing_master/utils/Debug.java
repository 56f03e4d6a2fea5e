package com.dalvario.smartfishing_master.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * @brief 로그/토스트/스낵바 표시 유틸
 */
public class Debug {

    /** @brief 로그 태그 */
    private static final String TAG = "SmartFishingMaster";

    /**
     * @brief 디버그 로그 출력
     * @param message 메세지
     */
    public static void showDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * @brief 토스트 메세지 표시
     * @param context Context
     * @param message 메세지
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @brief 스낵바 메세지 표시
     * @param view 스낵바를 붙일 뷰
     * @param message 메세지
     */
    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
