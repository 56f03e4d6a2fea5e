// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX, not served by the registry here; the camera
// is a device). Only what the app and LiveFaceCam call: getInstance(Context), unbindAll(),
// bindToLifecycle(owner, selector, preview, imageCapture) (varargs UseCase... in the real library).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CompletedFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * @brief 앱 전체에서 하나인 카메라 공급자 (대역) - 기기가 없으니 열고 닫을 세션도 없다
 */
public class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new CompletedFuture<>(INSTANCE);
    }

    /**
     * Does nothing here; CameraX unbinds the use cases and closes the camera.
     */
    public void unbindAll() {
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
                                  Preview preview, ImageCapture imageCapture) {
        return new Camera();
    }
}
