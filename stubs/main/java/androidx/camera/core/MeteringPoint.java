// Stand-in for androidx.camera.core.MeteringPoint (CameraX, not served by the registry here; the camera is a device).
// Made only by MeteringPointFactory.createPoint; holds the point in 0..1 preview coordinates.
package androidx.camera.core;

/**
 * @brief 프리뷰 위 초점/노출 지점 (대역, 0~1 정규화 좌표)
 */
public class MeteringPoint {
    private final float x;
    private final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
