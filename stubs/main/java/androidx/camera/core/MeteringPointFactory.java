// Stand-in for androidx.camera.core.MeteringPointFactory (CameraX, not served by the registry here; the camera is
// a device). Only what the app calls: createPoint(x, y) on the factory PreviewView hands out.
package androidx.camera.core;

/**
 * @brief 뷰 좌표 → MeteringPoint 변환 (대역, 뷰 크기로 정규화)
 */
public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(x / width, y / height);
    }
}
