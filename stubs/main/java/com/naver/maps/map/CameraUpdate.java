// Stand-in for the Naver Maps SDK's CameraUpdate: a camera move handed to NaverMap.moveCamera.
// It keeps the target, the animation and the finish/cancel callbacks; NaverMap runs them.
package com.naver.maps.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

/**
 * @brief 카메라 이동 요청
 */
public class CameraUpdate {

    /** @brief 카메라 이동이 끝났을 때 */
    public interface FinishCallback {
        void onCameraUpdateFinish();
    }

    /** @brief 카메라 이동이 다른 이동에 의해 취소되었을 때 */
    public interface CancelCallback {
        void onCameraUpdateCancel();
    }

    final LatLng target;
    private CameraAnimation animation;
    private FinishCallback finishCallback;
    private CancelCallback cancelCallback;

    private CameraUpdate(LatLng target) {
        this.target = target;
    }

    /**
     * @brief 지도 중심을 좌표로 옮기는 카메라 이동
     */
    @NonNull
    public static CameraUpdate scrollTo(@NonNull LatLng target) {
        return new CameraUpdate(target);
    }

    @NonNull
    public CameraUpdate animate(@NonNull CameraAnimation animation) {
        this.animation = animation;
        return this;
    }

    @NonNull
    public CameraUpdate finishCallback(@Nullable FinishCallback callback) {
        this.finishCallback = callback;
        return this;
    }

    @NonNull
    public CameraUpdate cancelCallback(@Nullable CancelCallback callback) {
        this.cancelCallback = callback;
        return this;
    }

    void finished() {
        if (finishCallback != null) {
            finishCallback.onCameraUpdateFinish();
        }
    }

    void cancelled() {
        if (cancelCallback != null) {
            cancelCallback.onCameraUpdateCancel();
        }
    }
}
