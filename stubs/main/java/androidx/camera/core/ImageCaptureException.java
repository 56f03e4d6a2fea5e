// Stand-in for androidx.camera.core.ImageCaptureException (CameraX, not served by the registry here; the camera is
// a device). Only what the app uses: an Exception with getMessage().
package androidx.camera.core;

/**
 * @brief 사진 촬영 실패 (대역)
 */
public class ImageCaptureException extends Exception {

    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
