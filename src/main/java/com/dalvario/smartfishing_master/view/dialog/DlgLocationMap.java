/*
 * Lets the user pick a point on a Naver map and returns its address and coordinates. The map loads
 * asynchronously. Once it is ready, the camera moves to the last GPS fix or to fixed fallback
 * coordinates. Each time the camera settles, lat and lng are taken from its center and turned into
 * an address in locationData, which is shown on screen. Confirm copies that address, with the
 * current lat and lng, into a new NetworkData and passes it to dlgListener with button type 1. A
 * GPS event can recenter the map once, if no fix was known when the map opened.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgLocationMapBinding;
import com.dalvario.smartfishing_master.gps.GPSService;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DlgLocationMap extends BaseDlgFragment {

    private DlgLocationMapBinding binding;
    private DialogListener dlgListener;
    private NetworkData locationData;
    /**
     * Null until getMapAsync calls back. moveCamera and initMap use it without a check, so they
     * must run only after that.
     */
    public NaverMap nvMap;
    /**
     * The first GPS fix this dialog has seen. Once it is set, later GPS events no longer move the
     * camera.
     */
    private Location currentLatLng;
    /**
     * lat and lng hold the point being picked. After each move they are overwritten with the
     * camera center, so confirm reports where the map came to rest, not where a move was aimed.
     */
    private double lat;
    private double lng;

    public DlgLocationMap() {

    }

    public void setDialogSetting(DialogListener _dlgListener) {
        dlgListener = _dlgListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens before inflation. The guard avoids EventBus's error on double
        // registration, and onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = DlgLocationMapBinding.inflate( inflater , container , false );
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();

        return binding.getRoot();
    }

    @Override
    public void init() {

        binding.llBg.setOnClickListener( view -> {
            dismiss();
        });

        binding.txtConfirm.setOnClickListener( view -> {
            // no address resolved yet
            if(locationData==null) {
                return;
            }
            NetworkData tmpData = new NetworkData();
            tmpData.address = locationData.address;
            // The coordinates are sent as strings built by concatenation; for example, 35.1
            // becomes "35.1".
            tmpData.latitude = ""+lat;
            tmpData.longitude = ""+lng;
            tmpData.sido = locationData.sido;
            tmpData.gugun = locationData.gugun;
            // The dialog is dismissed first, so the listener runs after the close has been
            // requested.
            dismiss();

            DlgData dlgData = new DlgData();
            dlgData.dlgData = tmpData;
            dlgData.dlgBtnType = 1;

            if(dlgListener!=null) {
                dlgListener.onSendDlgData(dlgData);
            }

        } );

        binding.txtMyAddr.setOnClickListener( view -> {
            // no GPS fix received yet
            if(currentLatLng==null) {
                return;
            }
            lat = currentLatLng.getLatitude();
            lng = currentLatLng.getLongitude();
            // This uses the fix stored when the dialog first learned one, not a fresh GPS reading.
            moveCamera();
        });

        FragmentManager fm = getChildFragmentManager();
        // The map fragment sits inside this dialog's layout, so it is looked up through the child
        // fragment manager.
        MapFragment mapFragment = (MapFragment)fm.findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull NaverMap naverMap) {
                nvMap = naverMap;
                initMap();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is cleared along with the view. The EventBus subscription is dropped here too,
        // so GPS events no longer reach a dialog that has no view.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void initMap() {
        UiSettings uiSettings = nvMap.getUiSettings();
        uiSettings.setZoomControlEnabled( false );
        uiSettings.setLogoClickEnabled( false );
        uiSettings.setLogoGravity( Gravity.BOTTOM | Gravity.LEFT );
        uiSettings.setLogoMargin( 10 , 0 , 0 , 10 );

        // Zoom is limited to the range 5 to 20.
        nvMap.setMinZoom(5.0);
        nvMap.setMaxZoom(20.0);

        // Runs after camera movement stops, including user drags, so the picked point and the
        // shown address follow the map center.
        nvMap.addOnCameraIdleListener(new NaverMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                CameraPosition cameraPosition = nvMap.getCameraPosition();
                LatLng latLng = cameraPosition.target;
                lat = latLng.latitude;
                lng = latLng.longitude;
                currentAddr();
            }
        });

        // With no fix yet, the fixed fallback coordinates are used and currentLatLng stays null,
        // so a later GPS event can still recenter the map.
        if(GPSService.lastLoc!=null) {
            currentLatLng = GPSService.lastLoc;
            lat = GPSService.lastLoc.getLatitude();
            lng = GPSService.lastLoc.getLongitude();
        } else {
            lat = 37.5609447;
            lng = 126.9795475;
        }
        moveCamera();
    }

    public void moveCamera() {

        // Eases the camera to lat/lng. When the move finishes, the values are read back from the
        // camera target, since that is the point actually shown. A canceled move changes nothing
        // here.
        CameraUpdate cameraUpdate = CameraUpdate.scrollTo( new LatLng( lat , lng ) )
                .animate(CameraAnimation.Easing)
                .finishCallback( () -> {
                    CameraPosition cameraPosition = nvMap.getCameraPosition();
                    LatLng latLng = cameraPosition.target;
                    lat = latLng.latitude;
                    lng = latLng.longitude;
                    currentAddr();
                })
                .cancelCallback( () -> {

                });
        nvMap.moveCamera( cameraUpdate );
    }

    @Override
    public void dataUpdate() {

    }

    private void currentAddr() {
        // The address lookup runs on every camera stop and replaces the previous result.
        locationData = null;
        locationData = FishingManager.getAddress( baseActivity , lat, lng );
        binding.txtAddress.setText( locationData.address );
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int requestCode) {

    }

    @Override
    public void onNetworkEnd(int requestCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson resultData) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    @Subscribe
    public void onEvent(EventData eventData) {

        switch (eventData.getEvent()) {
            case 25:
                Debug.showDebug(">>>> GPS_CHANGE");

                // Only the first fix after the map is ready recenters the camera. If the map is
                // not ready yet, the fix is skipped here, because initMap reads GPSService.lastLoc
                // itself.
                if(currentLatLng==null) {
                    if(nvMap!=null) {
                        currentLatLng = (Location)eventData.getData();
                        lat = GPSService.lastLoc.getLatitude();
                        lng = GPSService.lastLoc.getLongitude();
                        moveCamera();
                    }
                }
                break;
        }
    }
}
