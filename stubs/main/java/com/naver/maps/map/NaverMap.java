// Stand-in for the Naver Maps SDK's NaverMap (the map controller; the renderer is not rebuilt here).
// It keeps the camera position, zoom limits, UI settings and listeners the app sets and reads. moveCamera
// finishes on the main looper like an animated move: the camera takes the target, the update's finishCallback
// runs, then the camera-idle listeners; a move started before the previous one finished cancels it
// (its cancelCallback runs). A tap on MapFragment's view reaches the map-click listener.
package com.naver.maps.map;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;

/**
 * @brief 네이버 지도 객체 (MapFragment 가 만든다)
 */
public final class NaverMap {

    /** @brief 카메라 이동이 멈췄을 때 */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** @brief 지도를 눌렀을 때 */
    public interface OnMapClickListener {
        void onMapClick(@NonNull PointF point, @NonNull LatLng coord);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final ArrayList<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private OnMapClickListener mapClickListener;

    // 처음 카메라는 서울 시청을 본다
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881));
    private double minZoom;
    private double maxZoom;

    // 아직 끝나지 않은 카메라 이동
    private CameraUpdate movingUpdate;

    NaverMap() {
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Both zoom limits are only stored here, and nothing reads them back. The SDK's NaverMap keeps
     * the camera zoom within its minimum and maximum zoom.
     */
    public void setMinZoom(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    /**
     * @brief 카메라를 옮긴다. 이동은 메인 루퍼에서 끝나며, 이전 이동이 남아 있으면 취소된다.
     */
    public void moveCamera(@NonNull CameraUpdate update) {
        CameraUpdate previous = movingUpdate;
        handler.removeCallbacksAndMessages(null);
        movingUpdate = update;
        if (previous != null) {
            previous.cancelled();
        }
        handler.post(() -> {
            if (movingUpdate != update) {
                return;
            }
            movingUpdate = null;
            cameraPosition = new CameraPosition(update.target);
            update.finished();
            for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
                listener.onCameraIdle();
            }
        });
    }

    /**
     * @brief 지도 화면을 눌렀을 때 (MapFragment). 투영이 없으므로 좌표는 카메라 중심 좌표를 준다.
     */
    void click(@NonNull PointF point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point, cameraPosition.target);
        }
    }

    /**
     * @brief 지도 화면이 없어질 때 (MapFragment.onDestroyView): 남은 카메라 이동을 버린다
     */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        movingUpdate = null;
    }
}
