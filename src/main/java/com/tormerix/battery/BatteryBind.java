package com.tormerix.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** @brief 배터리 정보 (P8000 단말: 잔량이 적으면 인쇄하지 않는다) */
public class BatteryBind {
    private final Context context;

    public BatteryBind(Context context) {
        this.context = context;
    }

    /** @brief 배터리 잔량 % (시스템의 마지막 배터리 방송에서; 없으면 -1) */
    public int getBatteryLevel() {
        // A null receiver registers nothing and only returns the last sticky battery intent, or
        // null if there is none.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales to percent with integer division, e.g. level 45 of scale 50 gives 90.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}
