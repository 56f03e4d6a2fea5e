// Stand-in for androidx.camera.core.ImageCapture (CameraX, not served by the registry here; the camera is a device).
// Only what the app calls: Builder (setCaptureMode, setTargetResolution, build), CAPTURE_MODE_MINIMIZE_LATENCY,
// takePicture(OutputFileOptions, Executor, OnImageSavedCallback), OutputFileOptions.Builder(File),
// OutputFileResults.getSavedUri(), OnImageSavedCallback. A "picture" is a plain grey frame written as a real JPEG.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * @brief 사진 촬영 유스케이스 (대역) - 단색 프레임을 JPEG 로 파일에 쓰고 결과를 executor 로 알린다
 */
public class ImageCapture {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    /** @brief 목표 해상도를 정하지 않았을 때의 프레임 크기 */
    private static final Size DEFAULT_SIZE = new Size(640, 480);

    private final Size targetResolution;

    private ImageCapture(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    /**
     * @brief 촬영해서 options 의 파일에 JPEG 저장, 결과(Uri 또는 오류)는 executor 에서 callback 으로
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Size size = targetResolution != null ? targetResolution : DEFAULT_SIZE;
        Bitmap frame = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        // A plain grey frame is saved; CameraX saves a real camera image.
        frame.eraseColor(Color.GRAY);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(options.file);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException("사진 저장 실패: " + e.getMessage(), e);
            executor.execute(() -> callback.onError(error));
            return;
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }

        OutputFileResults results = new OutputFileResults(Uri.fromFile(options.file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public static class Builder {
        private Size targetResolution;

        /**
         * The capture mode is ignored here, unlike CameraX, which uses it to favour latency or
         * quality.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetResolution);
        }
    }

    /** @brief 저장할 파일 */
    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** @brief 저장 결과 */
    public static class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** @brief 저장 완료/실패 콜백 */
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
