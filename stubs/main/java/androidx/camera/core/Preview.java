// Stand-in for androidx.camera.core.Preview (CameraX, not served by the registry here; the camera is a device).
// Only what the app calls: new Preview.Builder().build(), setSurfaceProvider(Preview.SurfaceProvider).
package androidx.camera.core;

/**
 * @brief 프리뷰 유스케이스 (대역) - 기기 카메라가 없으니 화면에 보낼 프레임은 없다
 */
public class Preview {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // The provider is only stored; no frames ever reach it.
        this.surfaceProvider = surfaceProvider;
    }

    /** @brief 프리뷰 프레임을 받을 곳 (PreviewView 가 내어 줌) */
    public interface SurfaceProvider {
    }

    public static class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
