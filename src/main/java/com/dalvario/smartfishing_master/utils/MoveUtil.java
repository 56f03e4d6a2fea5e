package com.dalvario.smartfishing_master.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * @brief 외부 앱(전화, 공유, 브라우저) 이동 유틸
 */
public class MoveUtil {

    /**
     * @brief 전화 걸기 화면으로 이동
     * @param context Context
     * @param tel 전화번호
     */
    public static void call(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    /**
     * @brief 텍스트 공유
     * @param context Context
     * @param text 공유할 텍스트
     */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "공유하기"));
    }

    /**
     * @brief 외부 브라우저로 URL 열기
     * @param context Context
     * @param url URL
     */
    public static void doExternalInternetConnectionIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
