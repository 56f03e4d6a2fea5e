// Stand-in for androidx.camera.core.FocusMeteringResult (CameraX, not served by the registry here; the camera is
// a device). Only what the app calls: isFocusSuccessful().
package androidx.camera.core;

/**
 * @brief 초점/노출 결과 (대역)
 */
public class FocusMeteringResult {
    private final boolean focusSuccessful;

    FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}
