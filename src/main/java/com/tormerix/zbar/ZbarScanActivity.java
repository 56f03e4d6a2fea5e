/*
 * A portrait barcode-scanning screen. It opens the camera through CameraManager, shows a
 * CameraPreview inside fl_preview, animates a scan line and keeps auto-focus running in a loop.
 * When a code is decoded, it beeps and sends a "BarcodeResultAction" broadcast limited to this
 * package. An empty code is sent if the camera fails to open or the timeout fires. A
 * "finishBarcodeAction" broadcast closes the screen without a result. The receiver registered in
 * onCreate is unregistered in CloseBarcode just before finish.
 */
package com.tormerix.zbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerix.base.application.BaseActivity;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.MResource;
import com.tormerix.zxing.utils.BeepManager;
import com.dtr.zbar.build.CameraManager;
import com.dtr.zbar.build.CameraPreview;
import com.dtr.zbar.build.MyPreviewCallBack;

import java.io.IOException;

public class ZbarScanActivity extends BaseActivity {

	private Camera mCamera;
	private CameraPreview mPreview;
	private CameraManager mCameraManager;
	private Handler autoFocusHandler;
	/**
	 * Gates the auto-focus loop. It is cleared on decode and on release, so doAutoFocus stops
	 * issuing new focus requests.
	 */
	private boolean isPreviewing = true;
	private boolean isCodeScanned = false;

	private FrameLayout fl_preview;// 预览区域
	private RelativeLayout rl_container;// 根布局view
	private RelativeLayout rl_crop;// 扫码框view
	private ImageView img_scan_line;// 扫描线

	private BeepManager beepManager;

	/**
	 * The result, timeout, back and finish-broadcast paths all end here, which unregisters the
	 * receiver from onCreate and finishes the activity.
	 */
	private void CloseBarcode() {
		LogUtil.si(getClass(), "关闭扫描Activity");
		LogUtil.si(getClass(), "Close the scan Activity");
		unregisterReceiver(receiver);
		finish();
	}

	/**
	 * Overloads the Context method. setPackage keeps the result inside this app, and after
	 * sending, the screen closes.
	 */
	private void sendBroadcast(String code) {
		LogUtil.si(getClass(), "发送广播BarcodeResultAction");
		LogUtil.si(getClass(), "Send the broadcast BarcodeResultAction");
		Intent intent = new Intent("BarcodeResultAction");
		intent.setPackage(getPackageName());
		intent.putExtra("code", code);
		sendBroadcast(intent);
		CloseBarcode();
	}

	/**
	 * 预览回调
	 */
	MyPreviewCallBack mPreviewCb = new MyPreviewCallBack() {

		@Override
		public int getStatusBarHeight() {
			return getStatusHeight();// 根据屏幕顶部状态栏的有无修改该值
		}

		@Override
		public int getScreenWidth() {
			return rl_container.getWidth();
		}

		@Override
		public int getScreenHeight() {
			return rl_container.getHeight();
		}

		@Override
		public View getCropView() {
			return rl_crop;
		}

		@Override
		public CameraManager getCameraManager() {
			return mCameraManager;
		}

		@Override
		public void onDecodeResult(String result) {
			// Stops the auto-focus loop before the screen closes.
			isPreviewing = false;
			beepManager.playBeepSoundAndVibrate();
			sendBroadcast(result);
			isCodeScanned = true;
		}
	};

	Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			// Each finished focus attempt schedules the next one 1 second later. Together with
			// doAutoFocus this forms a loop while isPreviewing is true.
			autoFocusHandler.postDelayed(doAutoFocus, 1000);
		}
	};

	private Runnable doAutoFocus = new Runnable() {
		public void run() {
			if (isPreviewing) {
				mCamera.autoFocus(autoFocusCB);
			}
		}
	};

	private finishBroadcastReceiver receiver = null;

	public class finishBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.si(getClass(), "进入finishBroadcastReceiver");
			LogUtil.si(getClass(), "Enter the finishBroadcastReceiver");
			LogUtil.si(getClass(), "接收广播finishBarcodeAction");
			LogUtil.si(getClass(), "Receive the broadcast finishBarcodeAction");
			CloseBarcode();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName(getApplication(), "layout", "activity_zbar"));
		//超时设置
		setTimeoutSec(GlobalTransData.getInstance().ScanTimeout);

		// The receiver lets other components close this screen through "finishBarcodeAction".
		receiver = new finishBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("finishBarcodeAction");
		// On Android 13 and later the export flag is given explicitly, and RECEIVER_NOT_EXPORTED
		// keeps the finish action internal to the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		beepManager = new BeepManager(this);
		// Views must be looked up before initCamera, which adds the preview to fl_preview and
		// animates img_scan_line.
		initViews();
		initCamera();
	}

	/**
	 * 初始化相机并开启预览
	 */
	private void initCamera() {

		autoFocusHandler = new Handler();

		mCameraManager = new CameraManager(this);
		try {
			// If opening fails, an empty result is broadcast (which also closes the screen), and
			// the method returns before creating any preview or animation.
			mCameraManager.openDriver();
		} catch (IOException e) {
			e.printStackTrace();
			sendBroadcast("");
			return;
		}
		mCamera = mCameraManager.getCamera();
		mPreview = new CameraPreview(this, mCamera, mPreviewCb, autoFocusCB);
		fl_preview.addView(mPreview);

		// 开启扫描线动画
		TranslateAnimation mAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
				0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.8f);
		// The line moves from the top down 80% of its parent's height over 3 seconds, then back,
		// repeating indefinitely.
		mAnimation.setDuration(3000);
		mAnimation.setRepeatCount(Animation.INFINITE);
		mAnimation.setRepeatMode(Animation.REVERSE);
		img_scan_line.startAnimation(mAnimation);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseCamera();
		beepManager.close();
	}

	/**
	 * 关闭camera、停止预览、释放资源
	 */
	private void releaseCamera() {
		// mCamera stays null when openDriver failed, so there is nothing to close.
		if (mCamera != null) {
			isPreviewing = false;
			mCameraManager.closeDriver();
		}
	}

	private void initViews() {
		rl_container = (RelativeLayout) findViewById(MResource.getIdByName(getApplication(), "id",
				"capture_container"));
		fl_preview = (FrameLayout) findViewById(MResource.getIdByName(getApplication(), "id",
				"capture_preview"));
		rl_crop = (RelativeLayout) findViewById(MResource.getIdByName(getApplication(), "id",
				"capture_crop_view"));
		img_scan_line = (ImageView) findViewById(MResource.getIdByName(getApplication(), "id",
				"capture_scan_line"));
	}

	/**
	 * 获取顶部状态栏高度
	 */
	private int getStatusHeight() {
		int statusHeight = 0;
		try {
			// Reads the framework's status bar dimension id by reflection. Any failure leaves the
			// height at 0.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height")
					.get(object).toString());
			statusHeight = getResources().getDimensionPixelSize(height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusHeight;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		CloseBarcode();
	}

	@Override
	protected void handlerTimeoutMsg() {
		super.handlerTimeoutMsg();
		// Timeout reports an empty code. sendBroadcast then closes the screen through
		// CloseBarcode.
		sendBroadcast("");
	}
}
