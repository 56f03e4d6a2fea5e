/*
 * Stand-in for com.dtr.zbar.build.MyPreviewCallBack of the "ZBarBuild" scanner library (not served by a registry):
 * what the scan screen tells the preview (crop area, screen size) and how the preview reports a decoded code.
 */
package com.dtr.zbar.build;

import android.view.View;

/** @brief ZBar 프리뷰가 스캔 화면에 묻는 값과 디코드 결과 알림 (대역) */
public interface MyPreviewCallBack {

    int getStatusBarHeight();

    int getScreenWidth();

    int getScreenHeight();

    View getCropView();

    CameraManager getCameraManager();

    void onDecodeResult(String result);
}
