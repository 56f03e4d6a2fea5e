/*
 * Stand-in for com.imagealgorithmlab.barcode.camera.DecoderLibrary, the camera and decode loop of the licensed
 * imagealgorithmlab engine (native, not served by a registry). Only what MipcaFragmentCaptrue calls. Decoding runs
 * only after DecodeEngine accepted the licence, which this stand-in never does, so no frame is decoded and no
 * result is ever handed to the callback; the preview is a plain View.
 */
package com.imagealgorithmlab.barcode.camera;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.imagealgorithmlab.barcode.DecodeEngine;

/** @brief 카메라 프리뷰와 디코드 (대역) - 라이선스가 없으면 디코드하지 않는다 */
public class DecoderLibrary {

    /** @brief 디코드 결과를 받는 쪽 */
    public interface DecoderLibraryCallBack {
        void receivedDecodedData(String result);
    }

    private static DecoderLibrary sharedObject;

    private final View cameraPreview;
    private DecoderLibraryCallBack callback;

    private DecoderLibrary(Context context) {
        cameraPreview = new View(context);
    }

    /** @brief 화면(Activity)마다 하나인 라이브러리 객체 */
    public static DecoderLibrary sharedObject(Context context) {
        if (sharedObject == null || sharedObject.cameraPreview.getContext() != context) {
            sharedObject = new DecoderLibrary(context);
        }
        return sharedObject;
    }

    public void setCallback(DecoderLibraryCallBack callback) {
        this.callback = callback;
    }

    /** @brief 카메라 프레임이 그려질 뷰 */
    public View getCameraPreview() {
        return cameraPreview;
    }

    public void startCameraPreview() {
    }

    public void stopCameraPreview() {
    }

    /** @brief 디코드를 시작한다: 라이선스가 거절되었으면 시작하지 않는다 (결과가 callback 에 오지 않는다) */
    public void startDecoding() {
        if (!DecodeEngine.isLicensed()) {
            Log.w("DecoderLibrary", "no licence: decoding not started for " + callback);
        }
    }

    public void stopDecoding() {
    }

    public void closeCamera() {
    }
}
