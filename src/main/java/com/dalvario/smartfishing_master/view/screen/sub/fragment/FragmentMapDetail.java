/*
 * Shows one location taken from a NetworkData on a Naver map, with a back arrow and the address as
 * the title. setData has to be called before the view is created, because onCreateView calls init,
 * which reads mapData straight away. init asks the child MapFragment for the map asynchronously.
 * When the map is ready, initMap sets the zoom range and logo, parses the coordinates into lat and
 * lng, drops a single marker and has moveCamera scroll to it.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.naver.maps.map.overlay.Marker;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentMapDetailBinding;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class FragmentMapDetail extends BaseFragment {
    private FragmentMapDetailBinding binding;
    public NaverMap nvMap;
    private NetworkData mapData;
    private ArrayList<Marker> markers;
    private double lat, lng;

    /**
     * Must run before onCreateView, because init and initMap read mapData without a null check.
     */
    public void setData(NetworkData mapData) {
        this.mapData = mapData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentMapDetailBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding is not kept after the view is gone; any use of binding after this
        // point would throw a NullPointerException.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });
        binding.viewTitle.txtTitle.setText(mapData.address);
        FragmentManager fm = getChildFragmentManager();
        // Looks up the map fragment declared in the layout under map_fragment. nvMap stays null
        // until the callback below delivers the map.
        MapFragment mapFragment = (MapFragment) fm.findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull final NaverMap naverMap) {
                // Stored before initMap runs because both initMap and moveCamera read this field.
                nvMap = naverMap;
                initMap();
            }
        });
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override public void onNetworkFail(int networkCode, NetworkJson resultJson) {
        super.onNetworkFail(networkCode,resultJson);
    }


    public void initMap() {

        UiSettings uiSettings = nvMap.getUiSettings();
        uiSettings.setZoomControlEnabled(false);    //PLUS MINUS 컨트롤러 출력 여부
        uiSettings.setLogoClickEnabled(false);    //로고 클릭 이벤트 여부
        uiSettings.setLogoGravity(Gravity.BOTTOM | Gravity.LEFT);    //로고 위치
        uiSettings.setLogoMargin(10, 0, 0, 10);        //로고 마진
        // Limits zooming to the range 5 to 20, whatever the marker's position.
        nvMap.setMinZoom(5.0);        //줌 최소값
        nvMap.setMaxZoom(20.0);    //줌 최대값

        // If either coordinate is missing, the map keeps its default view and no marker is placed.
        // Non-numeric text that passes this check would make parseDouble throw
        // NumberFormatException.
        if (TextUtil.isNull(mapData.latitude) || TextUtil.isNull(mapData.longitude))
            return;

        lat = Double.parseDouble(mapData.latitude);
        lng = Double.parseDouble(mapData.longitude);
        // Detaches markers from an earlier call so that repeated map setups do not stack pins;
        // setMap(null) removes the overlay from the map.
        if (markers != null && markers.size() > 0) {
            for (Marker m : markers) {
                m.setMap(null);
            }
        }


        // A fresh list, so it only holds the marker for the current coordinates.
        markers = new ArrayList<>();



        Marker marker = new Marker();
        marker.setPosition(new LatLng(lat, lng));
        marker.setMap(nvMap);
        markers.add(marker);

        moveCamera();
    }

    public void moveCamera() {
        // scrollTo only recenters the map and keeps the current zoom, with an eased animation. For
        // example, latitude "37.5" and longitude "127.0" center the map on (37.5, 127.0), the same
        // point as the marker.
        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(lat, lng))
                .animate(CameraAnimation.Easing)
                .finishCallback(() -> {
                })
                .cancelCallback(() -> {

                });
        nvMap.moveCamera(cameraUpdate);
    }
}
