/*
 * Activities built on this class close themselves after a period with no touch, key or
 * activity-result input. The countdown is a delayed MSG_TIME_OUT message on mHandler. onResume and
 * each input event re-post it, while pause, destroy, state saving and leaving the app remove it,
 * so it only runs while the activity is in front. When it fires, handlerTimeoutMsg runs, and by
 * default that finishes the activity.
 */
package com.tormerix.base.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.GlobalTransData;

/**
 * 所有页面的基类，自动监测运行时间
 *
 */
@SuppressLint("Registered")
public class BaseActivity extends Activity{

	private final static int MSG_TIME_OUT = 30;
	protected GlobalTransData mApp;
	/**
	 * Timeout in seconds. It stays 0 unless mApp.mTerm is set, and a 0 delay makes the timeout
	 * message due as soon as it is posted.
	 */
	private long mTimeoutSec = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApp = GlobalTransData.getInstance();
		if (null != mApp.mTerm) {
			// 60 seconds becomes a 60000 ms delay in resetTimeOut.
			mTimeoutSec = 60; // 初始化的时候设置
		}
		// 不随传感器旋转
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}

	protected void onDestroy() {
		LogUtil.si(getClass(), "onDestroy");
		mHandler.removeMessages(MSG_TIME_OUT);
		super.onDestroy();
	}

	protected void onPause() {
		LogUtil.si(BaseActivity.class, "onPause");
		mHandler.removeMessages(MSG_TIME_OUT);
		super.onPause();
	}

	@Override
	protected void onResume() {
		LogUtil.si(getClass(), "onResume");
		resetTimeOut();
		super.onResume();
	}

	@SuppressLint("HandlerLeak")
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_TIME_OUT:
				handlerTimeoutMsg();
				break;
			default:
				break;
			}
		}
	};

	public void resetTimeOut() {
		mHandler.removeMessages(MSG_TIME_OUT);
		// Removing first keeps at most one timeout pending, so each call restarts the full
		// countdown. For example, 60 seconds gives 60 * 1000 = 60000 ms.
		mHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, mTimeoutSec * 1000);
	}

	/**
	 * Subclasses can override this to react to the timeout instead of just finishing.
	 */
	protected void handlerTimeoutMsg() {
		    finish();
	}

	/**
	 * 设置运行超时时间
	 * 
	 * @param timeoutSec
	 *            超时时长，单位秒
	 */
	public void setTimeoutSec(long timeoutSec) {
		// resetTimeOut right after means the new value takes effect at once rather than after the
		// next input.
		mTimeoutSec = timeoutSec;
		LogUtil.si(getClass(), "setTimeoutSec" + timeoutSec);
		resetTimeOut();

	}

	/**
	 * 获取运行超时时间
	 * 
	 * @return 秒数
	 */
	protected long getTimeoutSec() {
		return mTimeoutSec;
	}

	protected void onSaveInstanceState(Bundle outState) {
		LogUtil.si(getClass(), "onSaveInstanceState");
		mHandler.removeMessages(MSG_TIME_OUT);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onUserLeaveHint() {
		LogUtil.si(getClass(), "onUserLeaveHint");
		mHandler.removeMessages(MSG_TIME_OUT);
		super.onUserLeaveHint();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtil.si(getClass(), "onTouchEvent");
		resetTimeOut();
		return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch passes through here, even touches a child view consumes, so any tap on the
		// screen restarts the countdown.
		resetTimeOut();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		LogUtil.si(getClass(), "onKeyUp" + keyCode);
		resetTimeOut();
		return super.onKeyUp(keyCode, event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		resetTimeOut();
		super.onActivityResult(requestCode, resultCode, data);
	}
	public Handler getHandler(){
		return mHandler;
	}

}
