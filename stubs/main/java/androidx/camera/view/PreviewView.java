// Stand-in for androidx.camera.view.PreviewView (CameraX, not served by the registry here; the camera is a device).
// A FrameLayout so the three layouts can inflate it; only what the app calls: getSurfaceProvider(),
// getMeteringPointFactory().
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

/**
 * @brief 카메라 프리뷰 뷰 (대역) - 프레임이 오지 않으므로 빈 FrameLayout 으로 보인다
 */
public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        // Plain width and height scaling; CameraX also maps through the preview's scale and
        // rotation.
        return new MeteringPointFactory(getWidth(), getHeight());
    }
}
