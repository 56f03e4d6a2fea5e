/*
 * Hosts the scanning fragment in a plain container and controls when the scan screen closes. The
 * fragment is added only on a fresh start, so a recreated activity keeps the restored one. The
 * screen closes on a finishBarcodeAction broadcast, or after ScanTimeout seconds, in which case it
 * first broadcasts an empty code. onDestroy cancels the pending timeout and unregisters the
 * receiver, so neither acts after the activity is gone.
 */
package com.tormerix.zxing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.GlobalTransData;

/**
 * @brief 스캔 화면: MipcaFragmentCaptrue 를 띄우고, 결과는 그 조각이 BarcodeResultAction 방송으로 보낸다
 * 스캔 제한 시간(GlobalTransData.ScanTimeout 초)이 지나면 빈 결과를 보내고 닫는다. finishBarcodeAction
 * 방송이나 뒤로 가기로도 닫는다 (ZbarScanActivity 와 같은 방식).
 */
public class MipcaActivityCapture extends FragmentActivity {

    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            LogUtil.si(MipcaActivityCapture.class, "Scan timeout");
            Intent intent = new Intent("BarcodeResultAction");
            intent.setPackage(getPackageName());
            intent.putExtra("code", "");
            sendBroadcast(intent);
            finish();
        }
    };

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.si(MipcaActivityCapture.class, "Receive the broadcast finishBarcodeAction");
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id gives the fragment transaction a container to attach to without a layout
        // file.
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new MipcaFragmentCaptrue()).commit();
        }
        IntentFilter filter = new IntentFilter("finishBarcodeAction");
        // From Android 13 on, the not-exported flag limits the receiver to broadcasts from within
        // the app; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }
        long timeoutSec = GlobalTransData.getInstance().ScanTimeout;
        // Zero or a negative value disables the timeout; for example, 30 posts the callback 30000
        // ms later on the main looper.
        if (timeoutSec > 0) {
            timeoutHandler.postDelayed(timeout, timeoutSec * 1000);
        }
    }

    @Override
    protected void onDestroy() {
        timeoutHandler.removeCallbacks(timeout);
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
