package com.dalvario.smartfishing_master.listener;

import android.graphics.Bitmap;

/**
 * @brief 사진 촬영/앨범/동영상 선택 결과 리스너
 */
public interface TakePictureListener {

    /**
     * @brief 이미지 선택 결과
     * @param bitmap 이미지
     */
    void takePicture(Bitmap bitmap);

    /**
     * @brief 이미지 선택 결과 (파일 경로 포함)
     * @param bitmap 이미지
     * @param imageFilePath 이미지 파일 경로
     */
    void takePicture(Bitmap bitmap, String imageFilePath);

    /**
     * @brief 파일(동영상) 선택 결과
     * @param bitmap 썸네일 이미지
     * @param filePath 파일 경로
     * @param thumFilePath 썸네일 파일 경로
     */
    void takeFile(Bitmap bitmap, String filePath, String thumFilePath);
}
