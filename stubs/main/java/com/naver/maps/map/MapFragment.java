// Stand-in for the Naver Maps SDK's MapFragment (a map renderer, not rebuilt here): an androidx Fragment usable in
// <fragment android:name="com.naver.maps.map.MapFragment">, whose view is a plain View. Once its view exists it
// makes a NaverMap and, on the main looper, hands it to every getMapAsync callback (also to callbacks asked later).
// A tap on the view goes to the map's click listener.
package com.naver.maps.map;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * @brief 네이버 지도 프래그먼트
 */
public class MapFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<OnMapReadyCallback> readyCallbacks = new ArrayList<>();
    private NaverMap naverMap;
    private final PointF lastTouch = new PointF();

    public MapFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        naverMap = new NaverMap();
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                lastTouch.set(event.getX(), event.getY());
            }
            return false;
        });
        view.setOnClickListener(v -> {
            if (naverMap != null) {
                naverMap.click(new PointF(lastTouch.x, lastTouch.y));
            }
        });
        if (!readyCallbacks.isEmpty()) {
            handler.post(this::deliverMap);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        if (naverMap != null) {
            naverMap.destroy();
            naverMap = null;
        }
        super.onDestroyView();
    }

    /**
     * @brief 지도가 준비되면 메인 루퍼에서 callback 에 NaverMap 을 넘긴다
     */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        readyCallbacks.add(callback);
        if (naverMap != null) {
            handler.post(this::deliverMap);
        }
    }

    private void deliverMap() {
        if (naverMap == null) {
            return;
        }
        ArrayList<OnMapReadyCallback> callbacks = new ArrayList<>(readyCallbacks);
        readyCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(naverMap);
        }
    }
}
