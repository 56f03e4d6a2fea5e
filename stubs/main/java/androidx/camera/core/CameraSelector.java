// Stand-in for androidx.camera.core.CameraSelector (CameraX, not served by the registry here; the camera is a device).
// Only the two default selectors (front, back) the app and LiveFaceCam use.
package androidx.camera.core;

/**
 * @brief 전면/후면 카메라 선택 (대역)
 */
public class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
