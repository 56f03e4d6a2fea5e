package com.tormerix.widgets;

import android.content.Context;
import android.util.DisplayMetrics;

/** @brief 화면 크기 (애플리케이션 시작 때 읽어 둔다) */
public class ViewSet {

    /**
     * Both stay 0 until getScreen runs.
     */
    public static int screenWidth;
    public static int screenHeight;

    /** @brief 화면의 가로/세로 픽셀 수를 읽는다 (BaseApplication.onCreate 가 부른다) */
    public static void getScreen(Context app) {
        // The values reflect the orientation at call time and are not updated later.
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
