/*
 * Keeps one lazily created ServiceManager that sets up process-wide POS state and hands out cached
 * hardware binder objects. init, or initForNoSP with fewer steps, stores the Android context and
 * logs firmware and app version data into GlobalTransData. It then initializes the helper
 * singletons, builds each binder whose field is still null, and finally sets bInitDevice. Every
 * getter first asks ifVersionPerfect and then requires bInitDevice, throwing AidlServiceException
 * otherwise, so an init call must come before any getter. A getter then returns the cached binder
 * or creates and caches it. forceinit replaces the binders outright, and releasePrinter drops the
 * printer so the next getPrinter builds a fresh one.
 */
package com.tormerix.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.tormerix.base.application.BaseService;
import com.tormerix.battery.BatteryBind;
import com.tormerix.define.Property;
import com.tormerix.exception.AidlServiceException;
import com.tormerix.interfaces.OnInitListener;
import com.tormerix.language.LanguageUtils;
import com.tormerix.log.LogUtil;
import com.tormerix.print.DataCollecter;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.verify.DataVerify;
import com.bw.jni.LoadParam;
import com.pos.sdk.accessory.PosAccessoryManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reached only through getInstence, because the constructor is private; androidContext comes from
 * BaseService and is filled in by init, initForNoSP and nothing else here.
 */
public class ServiceManager extends BaseService {

	private final static String TAG = "ServiceManager";
	/**
	 * Holds the one shared instance, created on the first getInstence call and never cleared
	 * afterwards.
	 */
	private static ServiceManager instence = null;

	private ServiceManager() {

	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call. No
	 * lock is taken, so the null check and the assignment are not atomic.
	 */
	@JavascriptInterface
	public static ServiceManager getInstence() {
		if (instence == null) {
			instence = new ServiceManager();
		}
		return instence;
	}

	// 检测时是否初始化接口
	private boolean bInitDevice = false;
	/**
	 * Filled from PosAccessoryManager inside the version-logging block. It keeps its previous
	 * value (initially empty) when a call before that assignment throws.
	 */
	public String SDK_VERSION = "";

	/**
	 * The full setup path: it must run, typically from the Application, before any getter, or the
	 * getters throw AidlServiceException. Calling it again updates androidContext but keeps every
	 * binder already built, because each is created only when its field is null.
	 */
	@JavascriptInterface
	public void init(Context context) {
		// Stored before anything else because the binders created below and the lazy getters all
		// build from androidContext rather than from the argument.
		androidContext = context;
		LanguageUtils.getInstanse().init(context);
		// 默认打开日志
		LogUtil.openAllLog();
		// Each version is logged twice, once with a Chinese and once with an English label. The
		// empty catch means the first failing getVersion call skips the remaining logs and the
		// SDK_VERSION and apVersion assignments, while init itself carries on.
		try {
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_SP版本：" + PosAccessoryManager.getDefault().getVersion(1));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_SP version：" + PosAccessoryManager.getDefault().getVersion(1));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_AP版本：" + PosAccessoryManager.getDefault().getVersion(3));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_AP version：" + PosAccessoryManager.getDefault().getVersion(3));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_DSN版本：" + PosAccessoryManager.getDefault().getVersion(7));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_DSN version：" + PosAccessoryManager.getDefault().getVersion(7));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_DSN2版本：" + PosAccessoryManager.getDefault().getVersion(8));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_DSN2 version：" + PosAccessoryManager.getDefault().getVersion(8));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_HW版本：" + PosAccessoryManager.getDefault().getVersion(4));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_HW version：" + PosAccessoryManager.getDefault().getVersion(4));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_KERNEL版本：" + PosAccessoryManager.getDefault().getVersion(9));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_KERNEL version：" + PosAccessoryManager.getDefault().getVersion(9));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_MP版本：" + PosAccessoryManager.getDefault().getVersion(2));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_MP version：" + PosAccessoryManager.getDefault().getVersion(2));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_PSN版本：" + PosAccessoryManager.getDefault().getVersion(6));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_PSN version：" + PosAccessoryManager.getDefault().getVersion(6));
			SDK_VERSION = PosAccessoryManager.getDefault().getVersion(5);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SDK版本："
					+ SDK_VERSION);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SDK version："
					+ SDK_VERSION);
			// apVersion is the two version strings joined directly with no separator, so "A" and
			// "B" give "AB".
			String apVersion = PosAccessoryManager.getDefault().getVersion(3) + PosAccessoryManager.getDefault().getVersion(5);
			GlobalTransData.getInstance().apVersion = apVersion;
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "SDK版本：2.0.37.20200611");
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "SDK version：2.0.37.20200611");
		} catch (Exception e) {
		}
		// 获取sdk版本
		GlobalTransData.getInstance().sdkVersion = "2.0.37.20200611";
		// A NameNotFoundException here leaves appVersion, appName and appPackageName at whatever
		// GlobalTransData already held; setup continues with the steps below.
		try {
			PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			GlobalTransData.getInstance().appVersion = pi.versionName;
			GlobalTransData.getInstance().appName = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
			GlobalTransData.getInstance().appPackageName = pi.packageName;
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App版本：" + GlobalTransData.getInstance().appVersion);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App version：" + GlobalTransData.getInstance().appVersion);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App名称：" + GlobalTransData.getInstance().appName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App name：" + GlobalTransData.getInstance().appName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App包名：" + GlobalTransData.getInstance().appPackageName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App package name：" + GlobalTransData.getInstance().appPackageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 属性初始化
		Property.getInstance().init(context);
		// 安全数据校验
		DataVerify.getInstance().init();
		// 数据采集
		DataCollecter.init();
		// 全局交易数据初始化
		GlobalTransData.getInstance().init(context);
		// Binders are created only where the field is null, so objects that forceinit or an
		// earlier getter built survive a repeated init.
		if (beep == null) {
			beep = new BeeperBinder(androidContext);
		}
		if (deviceinfo == null) {
			deviceinfo = new DeviceInfoBinder(androidContext);
		}
		if (led == null) {
			led = new LEDBinder(androidContext);
		}
		if (pinpad == null) {
			pinpad = new PinpadBinder(androidContext);
		}
		if (printer == null) {
			printer = new PrinterBinder(androidContext);
		}
		if (pboc == null) {
			pboc = new PBOCBinder(androidContext);
		}
		if (scan == null) {
			scan = new ScanBinder(androidContext);
		}
		// GPSBinder construction is the only one guarded here: a failure is logged, gps stays
		// null, and getGPS will later try to construct it again without a guard.
		if (gps == null) {
			try {
				gps = new GPSBinder(androidContext);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.si(getClass(), LogUtil.LOG_INIT, e.getMessage());
			}
		}
		if (serialPort == null) {
			serialPort = new SerialPortBinder(androidContext);
		}
		// The model string decides whether the battery binder is built eagerly. On a model
		// containing "P8000" it is created now; on any other model, getBattery creates it lazily
		// when first asked.
		LogUtil.si(getClass(),"Build.MODEL:".concat(Build.MODEL));
		if(Build.MODEL.contains("P8000") && battery == null){
			battery = new BatteryBind(androidContext);
		}
		// Set only after every binder above exists, so a getter never sees the flag true with
		// these fields unbuilt. An exception thrown by one of the unguarded constructors leaves
		// the flag false.
		bInitDevice = true;
		// 移动参数文件
		LoadParam.MoveParaFile();
		// Logging was switched on at the start of init, so only the setup phase is logged by
		// default; later log output depends on who reopens it.
		LogUtil.closeLog();
	}

	/**
	 * 无SP设备的初始化接口
	 */
	@JavascriptInterface
	public void initForNoSP(Context context) {
		// Same flow as init, minus Property initialization, the pinpad, printer, PBOC and battery
		// binders, and the parameter file move. It also uses openLog rather than openAllLog. Those
		// skipped binders are still created lazily by their getters, since bInitDevice ends up
		// true here as well.
		androidContext = context;
		LanguageUtils.getInstanse().init(context);
		// 默认打开日志
		LogUtil.openLog();
		try {
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_SP版本：" + PosAccessoryManager.getDefault().getVersion(1));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_SP version：" + PosAccessoryManager.getDefault().getVersion(1));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_AP版本：" + PosAccessoryManager.getDefault().getVersion(3));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_AP version：" + PosAccessoryManager.getDefault().getVersion(3));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_DSN版本：" + PosAccessoryManager.getDefault().getVersion(7));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_DSN version：" + PosAccessoryManager.getDefault().getVersion(7));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_DSN2版本：" + PosAccessoryManager.getDefault().getVersion(8));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_DSN2 version：" + PosAccessoryManager.getDefault().getVersion(8));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_HW版本：" + PosAccessoryManager.getDefault().getVersion(4));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_HW version：" + PosAccessoryManager.getDefault().getVersion(4));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_KERNEL版本：" + PosAccessoryManager.getDefault().getVersion(9));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_KERNEL version：" + PosAccessoryManager.getDefault().getVersion(9));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_MP版本：" + PosAccessoryManager.getDefault().getVersion(2));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_MP version：" + PosAccessoryManager.getDefault().getVersion(2));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_PSN版本：" + PosAccessoryManager.getDefault().getVersion(6));
			LogUtil.si(getClass(), LogUtil.LOG_INIT,
					"VERSION_TYPE_PSN version：" + PosAccessoryManager.getDefault().getVersion(6));
			SDK_VERSION = PosAccessoryManager.getDefault().getVersion(5);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SDK版本："
					+ SDK_VERSION);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SDK version："
					+ SDK_VERSION);
			String apVersion = PosAccessoryManager.getDefault().getVersion(3) + PosAccessoryManager.getDefault().getVersion(5);
			GlobalTransData.getInstance().apVersion = apVersion;
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "SDK版本：2.0.37.20200611");
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "SDK version：2.0.37.20200611");
		} catch (Exception e) {
		}
		// 获取sdk版本
		GlobalTransData.getInstance().sdkVersion = "2.0.37.20200611";
		try {
			PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			GlobalTransData.getInstance().appVersion = pi.versionName;
			GlobalTransData.getInstance().appName = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
			GlobalTransData.getInstance().appPackageName = pi.packageName;
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App版本：" + GlobalTransData.getInstance().appVersion);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App version：" + GlobalTransData.getInstance().appVersion);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App名称：" + GlobalTransData.getInstance().appName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App name：" + GlobalTransData.getInstance().appName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App包名：" + GlobalTransData.getInstance().appPackageName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App package name：" + GlobalTransData.getInstance().appPackageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 安全数据校验
		DataVerify.getInstance().init();
		// 数据采集
		DataCollecter.init();
		// 全局交易数据初始化
		GlobalTransData.getInstance().init(context);
		// Only beeper, device info, LED, scan, GPS and serial port are prepared on this path.
		if (beep == null) {
			beep = new BeeperBinder(androidContext);
		}
		if (deviceinfo == null) {
			deviceinfo = new DeviceInfoBinder(androidContext);
		}
		if (led == null) {
			led = new LEDBinder(androidContext);
		}
		if (scan == null) {
			scan = new ScanBinder(androidContext);
		}
		if (gps == null) {
			try {
				gps = new GPSBinder(androidContext);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.si(getClass(), LogUtil.LOG_INIT, e.getMessage());
			}
		}
		if (serialPort == null) {
			serialPort = new SerialPortBinder(androidContext);
		}
		// Marks the manager as initialized exactly as init does, so the getters treat both paths
		// the same.
		bInitDevice = true;
		LogUtil.closeLog();
	}

	/**
	 * The binder fields are shared by init, initForNoSP, forceinit and the getters. A null field
	 * means the binder is built on its next request.
	 */
	private BeeperBinder beep = null;
	private DeviceInfoBinder deviceinfo = null;
	private LEDBinder led = null;
	private PBOCBinder pboc = null;
	private PinpadBinder pinpad = null;
	private PrinterBinder printer = null;
	private ScanBinder scan = null;
	private GPSBinder gps = null;
	private SerialPortBinder serialPort = null;
	/**
	 * Stays null on non-"P8000" models until getBattery first runs.
	 */
	private BatteryBind battery = null;

	/**
	 * Pattern shared by every getter below: the version gate first, then the bInitDevice check,
	 * then return the cached binder or construct one from androidContext and cache it.
	 */
	@JavascriptInterface
	public BeeperBinder getBeeper() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "getBeeper 版本异常");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "getBeeper version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，Please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		// Returning the cached object means all callers share one BeeperBinder for the life of the
		// process unless forceinit replaces it.
		if (beep != null) {
			return beep;
		}
		beep = new BeeperBinder(androidContext);
		return beep;
	}

	@JavascriptInterface
	public DeviceInfoBinder getDeviceinfo() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getDeviceinfo 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getDeviceinfo version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，Please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		if (deviceinfo != null) {
			return deviceinfo;
		}
		deviceinfo = new DeviceInfoBinder(androidContext);
		return deviceinfo;
	}

	@JavascriptInterface
	public LEDBinder getLed() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getLed 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getLed version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，Please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		if (led != null) {
			return led;
		}
		led = new LEDBinder(androidContext);
		return led;
	}

	/**
	 * Adds a third gate after the two common ones: when Property reports nopci, it refuses with an
	 * exception instead of returning or building the binder.
	 */
	@JavascriptInterface
	public PBOCBinder getPboc() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPboc 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPboc version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		// nopci is read from Property after the initialization check. The check sits before the
		// cache lookup, so a PBOC binder built eagerly by init is still withheld on such a device.
		if (Property.getInstance().nopci) {
			throw new AidlServiceException(
					"this is no pci device,can not use this function!");
		}
		if (pboc != null) {
			return pboc;
		}
		pboc = new PBOCBinder(androidContext);
		return pboc;
	}

	@JavascriptInterface
	public PinpadBinder getPinpad() throws Exception {
		// 判断版本是否达标
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPinpad 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPinpad version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		// Same nopci refusal as getPboc, placed before the cache so a pinpad created during init
		// is never handed out on a no-PCI device.
		if (Property.getInstance().nopci) {
			throw new AidlServiceException(
					"this is no pci device,can not use this function!");
		}
		if (pinpad != null) {
			return pinpad;
		}
		pinpad = new PinpadBinder(androidContext);
		return pinpad;
	}

	@JavascriptInterface
	public PrinterBinder getPrinter() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPrinter 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPrinter version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		// The printer is the only binder with a matching release method. After releasePrinter sets
		// the field to null, this line creates a new PrinterBinder.
		if (printer != null) {
			return printer;
		}
		printer = new PrinterBinder(androidContext);
		return printer;
	}

	/**
	 * 释放Printer
	 */
	public void releasePrinter() throws Exception {
		// Uses the same two gates as the getters, so a release before init throws rather than
		// silently doing nothing.
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPrinter 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPrinter version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		// release is called only on an existing binder. The field is nulled either way, which lets
		// the next getPrinter build a new instance.
		if (printer != null) {
			printer.release();
		}
		printer = null;
	}

	@JavascriptInterface
	public ScanBinder getScan() throws Exception {

		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getScan 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getScan version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		if (scan != null) {
			return scan;
		}
		scan = new ScanBinder(androidContext);
		return scan;
	}

	/**
	 * Unlike init, the construction on a cache miss is not wrapped in a try block, so a GPSBinder
	 * failure propagates to the caller as an exception.
	 */
	@JavascriptInterface
	public GPSBinder getGPS() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getGPS 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getGPS version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		if (gps != null) {
			return gps;
		}
		gps = new GPSBinder(androidContext);
		return gps;
	}

	/**
	 * Logs the call itself before the gates. On models where init skipped the battery, this is
	 * where the BatteryBind gets created.
	 */
	public BatteryBind getBattery() throws Exception {
		LogUtil.si(getClass(),"getBattery");
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getBattery 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getBattery version is abnormal");
			throw new AidlServiceException(
					"service version is abnormal，please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		if (battery != null) {
			return battery;
		}
		battery = new BatteryBind(androidContext);
		return battery;
	}

	/**
	 * Same gate-then-cache pattern as the other getters, for the serial port binder.
	 */
	@JavascriptInterface
	public SerialPortBinder getSerialPort() throws Exception {
		if (!ifVersionPerfect()) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getSerialPort 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getSerialPort version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		} else {
			if (!bInitDevice) {
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
				LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
				throw new AidlServiceException(
						"ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
			}
		}
		if (serialPort != null) {
			return serialPort;
		}
		serialPort = new SerialPortBinder(androidContext);
		return serialPort;
	}

	/**
	 * Checked first by every getter and by releasePrinter; a false result makes them throw the
	 * version exception before bInitDevice is looked at.
	 */
	private boolean ifVersionPerfect() throws Exception {
		boolean result = true;
		return result;
	}

	/**
	 * Turns a dotted version string into its first three numeric parts, one byte each. For
	 * example, "2.0.37" gives {2, 0, 37}.
	 */
	private byte[] getVersionCodes(String version) throws Exception {
		byte[] ret = new byte[3];
		LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getVersionCodes:" + version);
		LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getVersionCodes:"
				+ "version.split().length" + version.split("\\.").length);
		final String[] versionArrayStrings = version.split("\\.");
		LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getVersionCodes:"
				+ "versionArrayStrings.length" + versionArrayStrings.length);
		// Fewer than three dot-separated parts, such as "2.0", throws AidlServiceException. Parts
		// beyond the third are logged but ignored.
		if (versionArrayStrings.length < 3) {
			throw new AidlServiceException("Version number is abnormal");
		}
		for (int i = 0; i < versionArrayStrings.length; i++) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "获取版本号字符串数组" + i + ": "
					+ versionArrayStrings[i]);
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "Gets an array of version number strings" + i + ": "
					+ versionArrayStrings[i]);
		}
		// Byte.parseByte accepts only -128 to 127, so a part such as "200" or a non-numeric part
		// throws NumberFormatException instead of AidlServiceException.
		ret[0] = Byte.parseByte(versionArrayStrings[0]);
		ret[1] = Byte.parseByte(versionArrayStrings[1]);
		ret[2] = Byte.parseByte(versionArrayStrings[2]);
		for (int i = 0; i < ret.length; i++) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "获取版本号byte数组" + i + ": "
					+ ret[i]);
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "Gets the version number byte array" + i + ": "
					+ ret[i]);
		}
		return ret;
	}

	/**
	 * 强行重新创建所有硬件对象
	 * 
	 * @param context
	 * @param initListener
	 */
	@JavascriptInterface
	public void forceinit(Context context, OnInitListener initListener) {
		// Replaces every binder except battery whether or not one exists. It builds them from the
		// stored androidContext and does not touch bInitDevice, so the getters still throw until
		// init or initForNoSP has run.
		beep = new BeeperBinder(androidContext);
		deviceinfo = new DeviceInfoBinder(androidContext);
		led = new LEDBinder(androidContext);
		pinpad = new PinpadBinder(androidContext);
		printer = new PrinterBinder(androidContext);
		pboc = new PBOCBinder(androidContext);
		scan = new ScanBinder(androidContext);
		// Only GPSBinder receives the context argument. Its failure is logged and swallowed, and
		// gps keeps its old object because the assignment never happens.
		try {
			gps = new GPSBinder(context);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.si(getClass(), LogUtil.LOG_INIT, e.getMessage());
		}
		serialPort = new SerialPortBinder(androidContext);
		// Called after the GPS attempt regardless of whether that attempt failed, so success here
		// does not guarantee a new GPS binder.
		initListener.onSucc();
	}

	/**
	 * Compares the SP clock with the system clock and writes the system time to the SP when they
	 * differ. It needs deviceinfo to be non-null, which init or initForNoSP ensures.
	 */
	private void synchSpTime() throws Exception {
		// 获取SP时间
		LogUtil.si(getClass(), LogUtil.LOG_INIT, "获取SP时间");
		LogUtil.si(getClass(), LogUtil.LOG_INIT, "Acquisition of SP time");
		byte[] time = deviceinfo.getSpTime();
		LogUtil.si(getClass(), LogUtil.LOG_INIT,
				"获取SP时间:" + BCDHelper.hex2DebugHexString(time, time.length));
		LogUtil.si(getClass(), LogUtil.LOG_INIT, "Acquisition of SP time:" +
				BCDHelper.hex2DebugHexString(time, time.length));
		// 获取手机系统时间
		DateFormat df = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		// The pattern yields 14 digits; packed BCD puts two digits in each byte, so system_time is
		// 7 bytes: century, year, month, day, hour, minute, second.
		String date = df.format(new Date());
		LogUtil.si(getClass(), LogUtil.LOG_INIT, "获取系统时间:" + date);
		LogUtil.si(getClass(), LogUtil.LOG_INIT, "Acquisition system time:" + date);
		byte[] system_time = BCDHelper.stringToBcd(date, date.length());

		// 比较sp时间与手机系统时间
		if (!BCDHelper.memcmp(time, 0, system_time, 1, 5)) {
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "sp时间与系统时间不匹配，同步！");
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "Sp time does not match system time，synchronizing！");
			// Copies those same five system bytes over the start of the SP buffer. Any further
			// bytes in the buffer returned by getSpTime are kept as read before it is written
			// back.
			System.arraycopy(system_time, 1, time, 0, 5);
			deviceinfo.setSpTime(time);
		}
	}

	/**
	 * Holds 0 or 1 only, because setVerifyFlag refuses anything else; it starts at 0.
	 */
	private int VerifyFlag = 0;

	public int getVerifyFlag() {
		return VerifyFlag;
	}

	/**
	 * Any value other than 0 or 1 is ignored without error. For example, setVerifyFlag(2) after
	 * setVerifyFlag(1) leaves the flag at 1.
	 */
	public void setVerifyFlag(int flag) {
		if (flag == 0 || flag == 1) {
			VerifyFlag = flag;
		}
	}

	/**
	 * Takes a message and returns without any effect; verifyData and verifySelf below have the
	 * same empty body.
	 */
	public void verifyPrint(String message) {

	}

	public void verifyData(String message) {

	}

	public void verifySelf(String message) {

	}
}
