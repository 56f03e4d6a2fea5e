// Stand-in for androidx.camera.core.CameraControl (CameraX, not served by the registry here; the camera is a device).
// Only what the app calls: startFocusAndMetering(FocusMeteringAction).
package androidx.camera.core;

import androidx.camera.core.impl.CompletedFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * @brief 카메라 제어 (대역) - 초점/노출 요청은 곧바로 성공으로 끝난다
 */
public class CameraControl {

    CameraControl() {
    }

    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        // Always reports focus success at once; CameraX reports the device's actual result.
        return new CompletedFuture<>(new FocusMeteringResult(true));
    }
}
