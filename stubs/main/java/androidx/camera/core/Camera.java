// Stand-in for androidx.camera.core.Camera (CameraX, not served by the registry here; the camera is a device).
// Only what the app calls: getCameraControl().
package androidx.camera.core;

/**
 * @brief 바인딩된 카메라 (대역)
 */
public class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
