// Stand-in for androidx.camera.core.FocusMeteringAction (CameraX, not served by the registry here; the camera is
// a device). Only what the app calls: Builder(point, flags).addPoint(point, flags).build(), FLAG_AF, FLAG_AE.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 탭 초점/노출 요청 (대역)
 */
public class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;

    private final List<MeteringPoint> points;

    private FocusMeteringAction(List<MeteringPoint> points) {
        this.points = points;
    }

    public static class Builder {
        private final List<MeteringPoint> points = new ArrayList<>();

        /**
         * The metering flags are ignored here; CameraX applies them to each point.
         */
        public Builder(MeteringPoint point, int meteringMode) {
            points.add(point);
        }

        public Builder addPoint(MeteringPoint point, int meteringMode) {
            points.add(point);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(points);
        }
    }
}
