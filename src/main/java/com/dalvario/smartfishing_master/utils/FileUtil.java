package com.dalvario.smartfishing_master.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * @brief 파일 관련 유틸
 */
public class FileUtil {

    /**
     * @brief 사진 촬영용 임시 파일 생성 (앱 외부 저장소 Pictures 폴더, 확장자 .jpg)
     * @param context Context
     * @param prefix 파일명 앞부분
     * @return 생성된 파일 (생성 실패시 null)
     */
    public static File getPhotoFile(Context context, String prefix) {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            return File.createTempFile(prefix, ".jpg", storageDir);
        } catch (IOException e) {
            Debug.showDebug("getPhotoFile fail : " + e.getMessage());
            return null;
        }
    }

    /**
     * @brief 비트맵을 JPEG Base64 문자열로 변환
     * @param bitmap 비트맵
     * @return Base64 문자열
     */
    public static String BitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
