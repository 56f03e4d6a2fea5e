/*
 * Stand-in for com.dtr.zbar.build.CameraManager of the "ZBarBuild" scanner library (not served by a registry;
 * its decoder is the native library ZBarDecoder). Only what ZbarScanActivity calls: it opens and closes the
 * device's back camera through android.hardware.Camera.
 */
package com.dtr.zbar.build;

import android.content.Context;
import android.hardware.Camera;

import java.io.IOException;

/** @brief ZBar 스캔 화면의 카메라 열기/닫기 (대역) */
public class CameraManager {

    private Camera camera;

    public CameraManager(Context context) {
    }

    /** @brief 카메라를 연다; 열 수 없으면 IOException */
    public void openDriver() throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException("camera cannot be opened", e);
            }
        }
    }

    /** @brief 연 카메라 (열지 않았으면 null) */
    public Camera getCamera() {
        return camera;
    }

    /** @brief 카메라를 놓는다 */
    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
