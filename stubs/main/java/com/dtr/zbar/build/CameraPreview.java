/*
 * Stand-in for com.dtr.zbar.build.CameraPreview of the "ZBarBuild" scanner library (not served by a registry).
 * The real view shows the camera frames and hands them to the native ZBarDecoder; without that library no frame
 * is decoded, so this plain View never reports a result (the scan screen ends by its own timeout).
 */
package com.dtr.zbar.build;

import android.content.Context;
import android.hardware.Camera;
import android.view.View;

/** @brief ZBar 카메라 프리뷰 (대역) - 디코더가 없어 결과를 알리지 않는다 */
public class CameraPreview extends View {

    public CameraPreview(Context context, Camera camera, MyPreviewCallBack previewCallBack,
            Camera.AutoFocusCallback autoFocusCallBack) {
        super(context);
    }
}
