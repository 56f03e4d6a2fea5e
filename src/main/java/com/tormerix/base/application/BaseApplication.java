/*
 * On process start this class stores itself as the static instance and measures the screen through
 * ViewSet. It then reads three integer flags from config.xml that decide whether to install
 * CrashHandler, initialize DataBaseManager and initialize ServiceManager. Each flag is read twice,
 * once for the log line and once for the test. If a flag cannot be read, the matching component is
 * initialized anyway.
 */
package com.tormerix.base.application;

import android.app.Application;

import com.tormerix.commu.exception.InitException;
import com.tormerix.commu.tools.XMLmanager;
import com.tormerix.database.DataBaseManager;
import com.tormerix.exception.CrashHandler;
import com.tormerix.log.LogUtil;
import com.tormerix.services.ServiceManager;
import com.tormerix.widgets.ViewSet;

/**
 * 自定义APPLICATION，获取各种全局上下文，执行全局初始化逻辑
 *
 */
public class BaseApplication extends Application {

	private static BaseApplication instance = null;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ViewSet.getScreen(this);
		// getInstance and getApp return null until this assignment, including while
		// ViewSet.getScreen runs.
		instance = this;

		try {
			LogUtil.si(getClass(), "The debug flag is " + new XMLmanager().getNodeInt(
					getApplicationContext(), "config.xml", "debug"));
			// Only a debug value of 0 installs the crash handler. Any other readable value leaves
			// it off.
			if (new XMLmanager().getNodeInt(
					getApplicationContext(), "config.xml", "debug") == 0) {
				// 捕获异常消息
				CrashHandler crashHandler = CrashHandler.getInstance();
				crashHandler.init(getApplicationContext());
			}
		} catch (InitException e) {
			e.printStackTrace();
			// 捕获异常消息
			CrashHandler crashHandler = CrashHandler.getInstance();
			crashHandler.init(getApplicationContext());
		}

		try {
			LogUtil.si(getClass(), "The initDataBase flag is " + new XMLmanager().getNodeInt(
					getApplicationContext(), "config.xml", "initDataBase"));
			// Only 1 enables the database, and the same rule applies to initServiceManager.
			if (new XMLmanager().getNodeInt(getApplicationContext(),
					"config.xml", "initDataBase") == 1) {
				DataBaseManager.getInstance().init(
						getApplicationContext());
			}
		} catch (InitException e) {
			e.printStackTrace();
			// 添加数据库
			DataBaseManager.getInstance().init(
					getApplicationContext());
		}

		try {
			LogUtil.si(getClass(), "The initServiceManager flag is " + new XMLmanager().getNodeInt(
					getApplicationContext(), "config.xml", "initServiceManager"));
			if (new XMLmanager().getNodeInt(getApplicationContext(),
					"config.xml", "initServiceManager") == 1) {
				ServiceManager.getInstence().init(getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
				try {
					ServiceManager.getInstence().init(getApplicationContext());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
	}

	public static BaseApplication getApp() {
		return instance;
	}

}
