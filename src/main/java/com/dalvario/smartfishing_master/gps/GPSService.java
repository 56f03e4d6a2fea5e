package com.dalvario.smartfishing_master.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.utils.Debug;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * @brief 위치(GPS) 수신 서비스
 * LocationManager 의 GPS / 네트워크 위치를 받아 lastLoc 에 보관하고, 위치가 바뀔 때마다
 * EventBus 로 EventData(25, Location) 을 보낸다. (BaseActivity.locationCheck() 에서 시작)
 */
public class GPSService extends Service implements LocationListener {

    /** @brief 위치 갱신 최소 간격(ms) */
    private static final long MIN_TIME = 5000;

    /** @brief 위치 갱신 최소 거리(m) */
    private static final float MIN_DISTANCE = 10;

    /** @brief 마지막으로 받은 위치 (없으면 null) */
    public static Location lastLoc = null;

    private LocationManager locationManager = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startLocationUpdates();
        return START_NOT_STICKY;
    }

    /**
     * @brief 위치 수신 시작 (위치 권한이 없으면 서비스 종료)
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (locationManager != null)
            return;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Debug.showDebug("GPSService : no location permission");
            stopSelf();
            return;
        }

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = locationManager.getAllProviders();

        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!providers.contains(provider))
                continue;

            locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this);

            // 이미 알고 있는 위치 중 가장 최근 것을 먼저 보관
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (lastLoc == null || location.getTime() > lastLoc.getTime()))
                lastLoc = location;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLoc = location;
        EventBus.getDefault().post(new EventData(25, location));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }
}
