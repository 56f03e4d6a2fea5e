package com.tormerix.define;

import android.content.Intent;

/** @brief 위치 서비스 방송(bd.request.location)이 알려 준 위치 한 건 */
public class GpsSource {

    private String latitude;
    private String lontitude;
    private String time;
    private String radius;
    private String msg;

    /** @brief 방송의 값(latitude, lontitude, time, radius, msg)을 읽어 둔다 */
    public void initGps(Intent intent) {
        // A missing extra leaves its field null.
        latitude = intent.getStringExtra("latitude");
        // The extra is read under the key "lontitude" exactly as spelled. Another spelling would
        // read a different extra.
        lontitude = intent.getStringExtra("lontitude");
        time = intent.getStringExtra("time");
        radius = intent.getStringExtra("radius");
        msg = intent.getStringExtra("msg");
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLontitude() {
        return lontitude;
    }

    public String getTime() {
        return time;
    }

    public String getRadius() {
        return radius;
    }

    public String getMsg() {
        return msg;
    }
}
