/*
 * A fragment that hosts the camera preview of an external decoder library. It inflates the scan
 * layout, initializes DecodeEngine, obtains a DecoderLibrary, registers itself as the callback,
 * adds the library's preview view and animates a scan line. Each decoded result beeps and is
 * broadcast as "BarcodeResultAction". onResume starts preview and decoding, onPause stops both and
 * closes the camera, and onHiddenChanged toggles decoding only. onDestroyView removes the preview
 * view that initCamera added.
 */
package com.tormerix.zxing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.MResource;
import com.tormerix.zxing.utils.BeepManager;
import com.imagealgorithmlab.barcode.DecodeEngine;
import com.imagealgorithmlab.barcode.camera.DecoderLibrary;

/**
 * 初始化相机，扫描结果通过广播BarcodeResultAction发送
 */
public class MipcaFragmentCaptrue extends Fragment implements
		DecoderLibrary.DecoderLibraryCallBack {

	private View mainView = null;
	private FrameLayout fl_preview;// 预览区域
	private ImageView img_scan_line;// 扫描线
	private BeepManager beepManager;//声音提示
	private DecoderLibrary mDecodeLibrary;
	private View cameraPreview;

	/**
	 * Delivery is limited to this app's package. The fragment must be attached, because
	 * getActivity() supplies the package name and the sender.
	 */
	private void sendBroadcast(String code) {
		LogUtil.si(this.getClass(), "发送广播BarcodeResultAction");
		LogUtil.si(this.getClass(), "Send the broadcast BarcodeResultAction");
		Intent intent = new Intent("BarcodeResultAction");
		intent.setPackage(getActivity().getPackageName());
		intent.putExtra("code", code);
		getActivity().sendBroadcast(intent);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.si(this.getClass(), "----------------onCreateView-----------------");
		mainView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "activity_zbar"),
				null);
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏显示
		beepManager = new BeepManager(getActivity());
		initViews();
		// The engine is initialized before the decoder library is requested below.
		DecodeEngine.init(getActivity(), "YOUR_DECODE_ENGINE_KEY");
		LogUtil.si(this.getClass(), "----------------DecodeEngine.init-----------------");
		try{
			mDecodeLibrary = DecoderLibrary.sharedObject(getActivity());
		}catch(Exception e){
			e.printStackTrace();
		}
		
		LogUtil.si(this.getClass(), "----------------DecoderLibrary.sharedObject-----------------");
		initCamera();
		
		return mainView;
	}
	
	private void initCamera() {
		LogUtil.si(this.getClass(), "----------------initCamera-----------------");
		// Registers this fragment so that decoded text arrives in receivedDecodedData.
		mDecodeLibrary.setCallback(this);
		cameraPreview = mDecodeLibrary.getCameraPreview();
		if(null != cameraPreview)
			LogUtil.si(this.getClass(), "cameraPreview:hashcode "+cameraPreview.hashCode());
		// onDestroyView removes this same view from fl_preview, which pairs with this add.
		fl_preview.addView(cameraPreview);
		
		TranslateAnimation mAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
				0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.8f);
		// The scan line runs from the top to 80% of its parent's height over 3 seconds, reversing
		// and repeating indefinitely.
		mAnimation.setDuration(3000);
		mAnimation.setRepeatCount(Animation.INFINITE);
		mAnimation.setRepeatMode(Animation.REVERSE);
		img_scan_line.startAnimation(mAnimation);
	}

	/**
	 * Stops scanning and closes the camera when the fragment pauses.
	 */
	@Override
	public void onPause() {
		super.onPause();        
        LogUtil.si(this.getClass(), "----------------onPause-----------------");
		// Decoding stops before the preview. closeCamera repeats both stops and then closes the
		// camera.
		stopScanning();
		closeCamera();
	}

	/**
	 * Stops decoding while hidden and resumes it when shown again.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtil.si(this.getClass(), "----------------onHiddenChanged-----------------");
		LogUtil.si(this.getClass(), "hidden = "+hidden);
		if(hidden){
			mDecodeLibrary.stopDecoding();
		}else{
			// Only decoding is toggled here. The camera preview is left in whatever state it
			// already has.
			mDecodeLibrary.startDecoding();
		}
	}

	/**
	 * Starts scanning when the fragment resumes.
	 */
	@Override
	public void onResume() {
		super.onResume();
        LogUtil.si(this.getClass(), "----------------onResume-----------------");
		// onResume follows onCreateView, so mDecodeLibrary and the preview view are already set
		// up.
		startScanning();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.si(this.getClass(), "----------------onDestroyView-----------------");
		beepManager.close();
		// Detaches the preview view added in initCamera from the layout.
		fl_preview.removeView(cameraPreview);
	}

	private void initViews() {
		LogUtil.si(this.getClass(), "----------------initViews-----------------");
		fl_preview = (FrameLayout) mainView.findViewById(MResource.getIdByName(getActivity(), "id",
				"capture_preview"));
		img_scan_line = (ImageView) mainView.findViewById(MResource.getIdByName(getActivity(), "id",
				"capture_scan_line"));
	}
	
	void startScanning() {
		LogUtil.si(this.getClass(), "----------------startScanning-----------------");
		// The preview is started before decoding, which is the reverse of the order used in
		// stopScanning.
		mDecodeLibrary.startCameraPreview();
		mDecodeLibrary.startDecoding();
	}

	void stopScanning() {
		LogUtil.si(this.getClass(), "----------------stopScanning-----------------");
		mDecodeLibrary.stopDecoding();
		mDecodeLibrary.stopCameraPreview();
	}

	public void closeCamera() {
		LogUtil.si(this.getClass(), "----------------closeCamera-----------------");
		mDecodeLibrary.stopDecoding();
		mDecodeLibrary.stopCameraPreview();
		mDecodeLibrary.closeCamera();
	}

	/**
	 * Called by DecoderLibrary for each decoded result. Scanning is not stopped here, and the
	 * fragment stays open.
	 */
	public void receivedDecodedData(String result){
		LogUtil.si(this.getClass(), "扫码结果为:"+result);
		LogUtil.si(this.getClass(), "Scan result is:"+result);
		beepManager.playBeepSoundAndVibrate();
		sendBroadcast(result);
	}
}
