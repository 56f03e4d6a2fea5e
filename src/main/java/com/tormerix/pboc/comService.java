/*
 * Card detection and dispatch for a payment terminal: a singleton registers an EMV core event
 * listener and starts a search on the configured interfaces (magnetic stripe, contact chip,
 * contactless, M1). The search goes through the EMV core, or through a separate CardReader when
 * Property reports one, and each detection becomes a PbocCallbackHandler result. Chip detections
 * go to the PbocAppActivity handler, contactless detections run dealWithPiccEvent, which picks the
 * kernel path or a QPbocActivity flow, and M1 and stripe detections only report card data. The
 * listener, the polling thread and callers share static state: mApp, mPosEmv (nulled by releaseDev
 * and re-acquired before use), ListenerLock, isStop and cardReader. getInstance must run first
 * because it is the only place mApp is set, and every other method reads it.
 */
package com.tormerix.pboc;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.tormerix.define.ApduResult;
import com.tormerix.define.ConstParam;
import com.tormerix.define.OutputCardInfoData;
import com.tormerix.define.OutputMagCardInfo;
import com.tormerix.define.OutputRFCardPassInfo;
import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.tormerix.services.CardReader;
import com.tormerix.utils.AppTools;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.DoCardInfoHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.verify.DataVerify;
import com.bw.jni.ContactlessLedDisplay;
import com.bw.jni.KernelApp;
import com.bw.jni.entity.StartKernel;
import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardInfo;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.cardreader.PosCardReaderInfo;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.utils.PosByteArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要用于芯片及主板设备检测及处理
 * 
 */
public class comService {

	private static comService instance = null;

	/**
	 * 驱动操作类
	 */
	private static PosEmvCoreManager mPosEmv = null;
	/**
	 * 应用交易数据
	 */
	private static GlobalTransData mApp = null;
	/**
	 * EMV/QEMV现付流程Activity
	 */
	private static PbocAppActivity pboc = PbocAppActivity.getInstance();

	/**
	 * QPBOC流程
	 */
	private static QPbocActivity qpboc = QPbocActivity.getInstance();
	/**
	 * Listener锁，主要解决程序多次重入问题
	 */
	public static boolean ListenerLock = false;

	/**
	 * Cleared by SendMagCardInitCmd before each search; when another caller sets it, the
	 * searchCardM1 thread leaves its loop on the next pass without reporting any result.
	 */
	public static boolean isStop = false;

	/**
	 * Only created by the constructor when Property reports an external card reader; every branch
	 * that uses it is guarded by the same isCardReaderExist check.
	 */
	public static CardReader cardReader = null;

	/**
	 * 主板发送检测到卡片消息
	 */
	private static PosEmvCoreManager.EventListener mEmvEventListener = new PosEmvCoreManager.EventListener() {

		// Receives the event codes the searches raise: 1 chip, 2 contactless, 8 M1, 4 magnetic
		// stripe. Most recognised branches unregister this listener before reporting, so each
		// search yields at most one card result.
		@Override
		public void onCardDetected(PosEmvCoreManager emvMgr, int Event) {

			LogUtil.si(getClass(), "onCardDetected = " + Event);

			// The LEDs are switched off before the re-entry check, so even an ignored duplicate
			// event still clears them.
			ContactlessLedDisplay.closeAll();
			// The first event sets the lock and later events return at once. Nothing in this
			// listener clears it again, so whatever starts a new search must reset ListenerLock
			// for its events to be handled.
			if (ListenerLock == false) {// 防止onCardDetected函数因多次重入，导致重复处理问题
				ListenerLock = true;
			} else {
				LogUtil.si(getClass(), "unregisterListener");
				return;
			}

			switch (Event) {
			// Chip card: the result is type 259 with media BUSI_ICC. After notify codes 1 and 2,
			// message 1 makes PbocAppActivity run the contact EMV flow. The return skips the
			// trailing log.
			case 1:// 芯片插入
			{
				DataVerify.getInstance().verifyIcc();
				mApp.CardType = 259;
				mApp.mCurrTran.setMedia(ConstParam.BUSI_ICC);

				LogUtil.si(getClass(), "icc");
				PosEmvCoreManager.getDefault().unregisterListener(this);// 进入流程时释放事件监听

				PbocCallbackHandler.getInstence().notifyResult(
						1, 259, null);
				PbocCallbackHandler.getInstence().notifyResult(
						2);
				pboc.getHandler().sendEmptyMessage(1);
				return;
			}

			// Contactless card: reported as type 260, then dealWithPiccEvent runs the whole
			// contactless transaction inside this callback.
			case 2: {

				ContactlessLedDisplay.EventNameProcessing();

				DataVerify.getInstance().verifyPicc();

				mApp.CardType = 260;
				mApp.mCurrTran.setMedia(ConstParam.BUSI_PICC);
				LogUtil.si(getClass(), "已检测到 PICC ");
				LogUtil.si(getClass(), "PICC has been detected ");
				OutputRFCardPassInfo recard = new OutputRFCardPassInfo(new Intent());
				recard.setRFCardType(260);
				PosEmvCoreManager.getDefault().unregisterListener(this);// 进入流程时释放事件监听

				PbocCallbackHandler.getInstence().notifyResult(
						1, 260, recard.getIntent());

				// dealWithPiccEvent can throw, for example NumberFormatException from parsing a
				// non-numeric amount. That case is turned into a failure result with state PBOC
				// and code 170 so the caller still gets an answer.
				try {
					dealWithPiccEvent();
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.si(getClass(), "dealWithPiccEvent检测到异常 ");
					LogUtil.si(getClass(), e.getMessage());
					LogUtil.si(getClass(),
							"DealWithPiccEvent detected an exception ");
					Intent error = new Intent();
					error.putExtra("state",
							"PBOC");
					error.putExtra("code",
							170);
					ContactlessLedDisplay.EventNameProcessingError();
					PbocCallbackHandler.getInstence().notifyResult(
							0, error, null);
				}
				break;
			}
			// M1 card: only the serial number is reported with type 261; no media is set and no
			// EMV flow starts. The serial comes from the CardReader when one exists, otherwise
			// from PosCardManager slot 2.
			case 8: {
				PosCardInfo posCardInfo = new PosCardInfo();
				PosCardReaderInfo posCardReaderInfo = new PosCardReaderInfo();
				if (Property.getInstance().isCardReaderExist()) {
					posCardReaderInfo = cardReader.getM1cardinfo();
					LogUtil.si(getClass(), "posCardInfo.mCardType = " + posCardReaderInfo.mCardType);
					mApp.CardType = 261;

					LogUtil.si(getClass(), "已检测到 M1 ");
					LogUtil.si(getClass(), "M1 has been detected ");
					OutputRFCardPassInfo recardM1 = new OutputRFCardPassInfo(new Intent());
					recardM1.setRFCardType(261);
					recardM1.setSERIALNO(posCardReaderInfo.mSerialNum); // 芯片SN号

					PosEmvCoreManager.getDefault().unregisterListener(this);// 进入流程时释放事件监听

					PbocCallbackHandler.getInstence().notifyResult(
							1, 261, recardM1.getIntent());

				} else {
					PosCardManager.getDefault().getCardInfo(
							2, posCardInfo);
					LogUtil.si(getClass(), "posCardInfo.mCardType = " + posCardInfo.mCardType);
					mApp.CardType = 261;

					LogUtil.si(getClass(), "已检测到 M1 ");
					LogUtil.si(getClass(), "M1 has been detected ");
					OutputRFCardPassInfo recardM1 = new OutputRFCardPassInfo(new Intent());
					recardM1.setRFCardType(261);
					recardM1.setSERIALNO(posCardInfo.mSerialNum); // 芯片SN号

					PosEmvCoreManager.getDefault().unregisterListener(this);// 进入流程时释放事件监听

					PbocCallbackHandler.getInstence().notifyResult(
							1, 261, recardM1.getIntent());
				}
				break;
			}
			// Magnetic stripe: tracks 1 to 3 are each read from the CardReader or the EMV core. A
			// null read leaves that slot of tracks null and its flag false.
			case 4:// 磁条卡刷卡
			{
				LogUtil.si(getClass(), "检测到磁条卡");
				LogUtil.si(getClass(), "Detect the magnetic stripe card");
				DataVerify.getInstance().verifyMag();
				mApp.CardType = 258;
				boolean[] track_boolean = new boolean[3];
				Intent intent = new Intent();
				OutputMagCardInfo mag = new OutputMagCardInfo(intent);
				String[] tracks = new String[3];
				byte[] ptrStrip;
				track_boolean[0] = false;
				track_boolean[1] = false;
				track_boolean[2] = false;

				LogUtil.si(getClass(), "处理一磁道数据");
				LogUtil.si(getClass(), "Processing track1 data");
				if (Property.getInstance().isCardReaderExist()) {
					ptrStrip = cardReader.getMagData(1);
				} else {
					ptrStrip = mPosEmv.EmvReadMagData(1);
				}
				if (ptrStrip != null) {
					tracks[0] = new String(ptrStrip);
					track_boolean[0] = true;
					LogUtil.si(getClass(), "一磁道数据长度为：" + ptrStrip.length);
					LogUtil.si(getClass(), "Track1 data length is：" + ptrStrip.length);
				}
				LogUtil.si(getClass(), "处理二磁道数据");
				LogUtil.si(getClass(), "Processing track2 data");
				if (Property.getInstance().isCardReaderExist()) {
					ptrStrip = cardReader.getMagData(2);
				} else {
					ptrStrip = mPosEmv.EmvReadMagData(2);
				}
				// Track 2 is the only source of the PAN, service code and expiry date. If it is
				// missing, the card is still reported as type 258, but without those fields.
				if (ptrStrip != null) {
					tracks[1] = new String(ptrStrip);

					LogUtil.si(getClass(), "获取的二磁道数据长度为:"
							+ ptrStrip.length);
					LogUtil.si(getClass(),
							"The obtained magnetic track2 data length is:"
									+ ptrStrip.length);

					mag.setTrack2HexString(new String(ptrStrip));
					mag.setServiceCode(DoCardInfoHelper
							.getMagCardServerCode(ptrStrip));
					mag.setExpiredDate(DoCardInfoHelper
							.getMagCardExtDate(ptrStrip));
					track_boolean[1] = true;
					LogUtil.si(getClass(), "Comservice::track2value length = "
							+ ptrStrip.length);
					mag.setPAN(DoCardInfoHelper.GetCardNumber(ptrStrip,
							ptrStrip.length));
					LogUtil.si(
							getClass(),
							"磁条卡cardno = "
									+ DoCardInfoHelper.formatCardNum(
											DoCardInfoHelper.GetCardNumber(
													ptrStrip, ptrStrip.length),
											true));
					LogUtil.si(
							getClass(),
							"Magnetic stripe card cardno = "
									+ DoCardInfoHelper.formatCardNum(
											DoCardInfoHelper.GetCardNumber(
													ptrStrip, ptrStrip.length),
											true));
					LogUtil.si(
							getClass(),
							"磁条卡maskcardno = "
									+ DoCardInfoHelper.formatCardNum(
											DoCardInfoHelper.GetCardNumber(
													ptrStrip, ptrStrip.length),
											true));
					LogUtil.si(
							getClass(),
							"Magnetic stripe card maskcardno = "
									+ DoCardInfoHelper.formatCardNum(
											DoCardInfoHelper.GetCardNumber(
													ptrStrip, ptrStrip.length),
											true));

					// formatCardNum with true yields the masked form kept as MaskedPAN, while
					// setPAN and mCurrTran get the unformatted number.
					mag.setMaskedPAN(DoCardInfoHelper.formatCardNum(
							DoCardInfoHelper.GetCardNumber(ptrStrip,
									ptrStrip.length), true));

					mApp.mCurrTran.setCardNumber(DoCardInfoHelper
							.GetCardNumber(ptrStrip, ptrStrip.length));
				} else {
					track_boolean[1] = false;
				}
				if (Property.getInstance().isCardReaderExist()) {
					ptrStrip = cardReader.getMagData(3);
				} else {
					ptrStrip = mPosEmv.EmvReadMagData(3);
				}
				if (ptrStrip != null) {
					mag.setTrack3HexString(new String(ptrStrip));
					track_boolean[2] = true;
					tracks[2] = new String(ptrStrip);
				} else {
					track_boolean[2] = false;
				}
				mag.setHasTracks(track_boolean);
				mag.setTracks(tracks);
				// The listener is unregistered only after all three tracks are read, and the beep
				// comes just before the result is notified.
				PosEmvCoreManager.getDefault().unregisterListener(this);// 进入流程时释放事件监听
				PosAccessoryManager.getDefault().setBeep(true,
						Property.BeepFreq, Property.BeepTime);// 滴声
				PbocCallbackHandler.getInstence().notifyResult(
						1,
						258, mag.getIntent());

			}
				break;
			// Unknown event codes are not reported and the listener stays registered, but
			// ListenerLock stays set, so later events are dropped by the guard above.
			default:
				break;
			}
			LogUtil.si(getClass(), "unregisterListener");
		}

		@Override
		public void onInfo(PosEmvCoreManager emvMgr, int infoCode, int errCode) {
			LogUtil.si(getClass(), "onInfo");

		}

		// Any error ends the search: the listener is unregistered, CardType becomes 257 and a
		// failure result with state card_search is sent. errCode 1 gives code -8; errCode 2 and
		// every other value give 170. ListenerLock is left untouched.
		@Override
		public void onError(PosEmvCoreManager emvMgr, int errCode, int errCode1) {
			LogUtil.se(getClass(), "onError = " + errCode);
			Intent result = new Intent();
			switch (errCode) {
			case 1:

				PosEmvCoreManager.getDefault().unregisterListener(this);
				mApp.CardType = 257;
				result.putExtra("state",
						"card_search");
				result.putExtra("code", -8);
				LogUtil.se(getClass(), "PosEmvErrCode.EXCEPTION_ERR");
				PbocCallbackHandler.getInstence().notifyResult(
						0, result);
				break;
			case 2:
				PosEmvCoreManager.getDefault().unregisterListener(this);

				mApp.CardType = 257;
				result.putExtra("state",
						"card_search");
				result.putExtra("code", 170);
				LogUtil.se(getClass(), "PosEmvErrCode.EXCEPTION_ERR");
				PbocCallbackHandler.getInstence().notifyResult(
						0, result);
				break;
			default:

				PosEmvCoreManager.getDefault().unregisterListener(this);
				mApp.CardType = 257;
				result.putExtra("state",
						"card_search");
				result.putExtra("code", 170);
				LogUtil.se(getClass(), "PosEmvErrCode.EXCEPTION_ERR");
				PbocCallbackHandler.getInstence().notifyResult(
						0, result);
				break;
			}
			LogUtil.si(getClass(), "unregisterListener");
		}
	};

	String cardNum = "";
	/**
	 * Holds the picccard-mode option "a,b,m" that searchCardM1 passes to EmvDevDetectExt.
	 */
	JSONObject json = new JSONObject();
	/**
	 * Written by the searchCardM1 thread with each detection result; SendMagCardInitCmd uses its
	 * own local instead.
	 */
	int ret = 0;
	/**
	 * Bit mask of interfaces for the EMV core search, rebuilt on each SendMagCardInitCmd: 1 chip,
	 * 2 contactless, 4 stripe. For example, stripe plus chip gives 5. It stays 0 when a CardReader
	 * handles detection, and searchCardM1 reads it from its thread.
	 */
	int DevMode = 0;

	/**
	 * cardReader is static, so each construction replaces it; only getInstance calls this.
	 */
	public comService() {

		if (Property.getInstance().isCardReaderExist()) {
			LogUtil.si(getClass(), "进入设备检测----走新的单卡流程");
			LogUtil.si(getClass(), "Entering device detection----New single-card process");
			cardReader = new CardReader();
		}
	}

	public static comService getInstance() {
		if (instance == null) {
			LogUtil.si(comService.class, "实例化comService");
			LogUtil.si(comService.class, "Instantiation comService");
			// mApp must be set before the constructor and qpboc use it. The kernel app is started
			// once, on the first call only.
			mApp = GlobalTransData.getInstance();
			instance = new comService();
			qpboc.setPosApplication(mApp);
			KernelApp.getKernelApp().start();
			LogUtil.si(comService.class, "获取comService");
			LogUtil.si(comService.class, "Get the comService");
		}
		LogUtil.si(comService.class, "初始化comService完成");
		LogUtil.si(comService.class, "Initial comService completion");
		return instance;
	}
	

	/**
	 * Always starts from a fresh EMV core: any existing one is released and the default is
	 * re-initialised. The StartKernel then takes the amount and other amount current in mCurrTran,
	 * so these must be set before this call.
	 */
	public void initBeforeEmv() {
		if (mPosEmv != null) {
			mPosEmv.EmvDevRelease();
			mPosEmv = null;
		}
		if (mPosEmv == null) {
			mPosEmv = PosEmvCoreManager.getDefault();
		}
		mPosEmv.EmvEnvInit();
		LogUtil.si(getClass(), "initparams>>>");
		StartKernel startKernel = new StartKernel(mApp.mCurrTran.getAmt(), mApp.mCurrTran.getOtherAmt());
		startKernel.openLog(LogUtil.ifShowLog);
		KernelApp.getKernelApp().initParams(startKernel);
	}
	/**
	 * 初始化设备并开始寻卡
	 */
	public int SendMagCardInitCmd() {
		// Starts one search and returns the detect result. For the M1 path without a reader it
		// returns 0 at once, and the card arrives later through the callbacks.
		LogUtil.si(getClass(), "SendMagCardInitCmd>>>");
		// releaseDev nulls mPosEmv and stops any CardReader detection, so the core is fetched and
		// initialised again before use.
		releaseDev();
		if (mPosEmv == null) {
			mPosEmv = PosEmvCoreManager.getDefault();
		}
		mPosEmv.EmvEnvInit();

		
		// Kernel parameters are only prepared here when oversea cards are supported;
		// dealWithPiccEvent's kernel branch relies on the same flag.
		if(Property.getInstance().isIfSupportOverseaCards()){
			LogUtil.si(getClass(), "initparams>>>");
			StartKernel startKernel = new StartKernel(mApp.mCurrTran.getAmt(), mApp.mCurrTran.getOtherAmt());
			startKernel.openLog(LogUtil.ifShowLog);
			KernelApp.getKernelApp().initParams(startKernel);
		}
		
		LogUtil.si(getClass(), "registerListener");
		// Registered before detection starts so that an immediate detection or error reaches
		// mEmvEventListener.
		PosEmvCoreManager.getDefault().registerListener(mEmvEventListener);

		LogUtil.si(getClass(), "进入设备检测----寻卡");
		LogUtil.si(getClass(), "Entering device detection----Find card");

		int timeOut = 0;
		// Reset so bits from a previous search do not carry over.
		DevMode = 0;

		if (Property.getInstance().isCardReaderExist()) {
			cardReader.resetCards();
		}
		if (mApp.mCurrTran.getCardDevice().isMagCardUsed()) {
			LogUtil.si(getClass(), "isMagCardUsed");
			if (Property.getInstance().isCardReaderExist()) {
				cardReader.setMag(true);
			} else {
				DevMode |= 4;
			}

		}
		if (mApp.mCurrTran.getCardDevice().isICCardUsed()) { // 接触卡
			LogUtil.si(getClass(), "isICCardUsed");
			if (Property.getInstance().isCardReaderExist()) {
				cardReader.setIcc(true);
			} else {
				DevMode |= 1;
			}

		}

		if (mApp.mCurrTran.getCardDevice().isRFCardUsed()) {// 非接
			LogUtil.si(getClass(), "isRFCardUsed");
			if (Property.getInstance().isCardReaderExist()) {
				cardReader.setPicc(true);
			} else {
				DevMode |= 2;
			}
		}
		// SearchCardTimeout is in seconds. The EMV core gets milliseconds, for example 60 becomes
		// 60000, while the CardReader is given the raw seconds.
		timeOut = GlobalTransData.getInstance().SearchCardTimeout * 1000;
		if (Property.getInstance().isCardReaderExist()) {
			cardReader.setTimeout(GlobalTransData.getInstance().SearchCardTimeout);

		}
		isStop = false;
		// Without a CardReader, enabling M1 switches to the polling thread with the DevMode built
		// so far, and the single EmvDevDetect call below is skipped.
		if (mApp.mCurrTran.getCardDevice().isM1CardUsed()) {
			if (Property.getInstance().isCardReaderExist()) {
				cardReader.setM1(true);

			} else {
				searchCardM1(timeOut);
				return 0;
			}
		}

		int ret = 0;
		if (Property.getInstance().isCardReaderExist()) {
			LogUtil.si(getClass(), "走新寻卡接口");
			LogUtil.si(getClass(), "The new find card interface");
			ret = cardReader.detect(mEmvEventListener);
		} else {
			LogUtil.si(getClass(), "走老寻卡接口 DevMode = " + DevMode);
			LogUtil.si(getClass(), "Old find card interface DevMode = " + DevMode);
			// A non-zero result means the search did not start, so the listener is removed here;
			// on 0 the outcome arrives through mEmvEventListener.
			ret = mPosEmv.EmvDevDetect(DevMode, timeOut);
			if (ret != 0) {
				PosEmvCoreManager.getDefault().unregisterListener(
						mEmvEventListener);
			}
		}
		LogUtil.si(getClass(), "EmvDevDetect>>>() >>>> ret :" + ret);
		return ret;
	}

	/**
	 * 在子线程中轮询寻卡（含M1卡），直到寻到卡、超时或被停止
	 */
	public void searchCardM1(final int timeout) {
		// The M1 search polls EmvDevDetectExt on its own thread and reports results itself, so
		// this method returns before any card is found.
		try {
			LogUtil.si(getClass(), "寻M1卡");
			LogUtil.si(getClass(), "Find the M1 card");
			json.put("picccard-mode", "a,b,m");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The timeout window, in milliseconds from SendMagCardInitCmd, is measured from this start
		// time rather than from each detect call.
		final long beginTime = System.currentTimeMillis();
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					LogUtil.si(getClass(), "searchCard brgin :");
					// On timeout the result matches onError's errCode 1 case: CardType 257, state
					// card_search, code -8.
					if (AppTools.isTimeout(beginTime, timeout)) {
						LogUtil.si(getClass(), "searchCard brgin timeout:");

						PosEmvCoreManager.getDefault().unregisterListener(
								mEmvEventListener);// 进入流程时释放事件监听
						mApp.CardType = 257;
						Intent result = new Intent();
						result.putExtra("state",
								"card_search");
						result.putExtra("code",
								-8);
						LogUtil.se(getClass(), "PosEmvErrCode.EXCEPTION_ERR");
						PbocCallbackHandler.getInstence().notifyResult(
								0, result);
						break;
					}
					if (isStop) {
						LogUtil.si(getClass(), "退出寻卡");
						LogUtil.si(getClass(), "Exit for card");
						
						break;
					}

					LogUtil.si(getClass(), "EmvDevDetectExt() >>>> begin :");
					// Passing 0 as the timeout and the picccard-mode options makes each call one
					// detection attempt. The loop then handles 1 (chip), 2 (contactless field), 4
					// (stripe), and any other value by polling again straight away.
					ret = mPosEmv.EmvDevDetectExt(DevMode, 0, json.toString());
					LogUtil.si(getClass(), "EmvDevDetectExt() >>>> ret :" + ret);
					switch (ret) {
					// Same hand-off as the listener's chip event, minus the verify step: media
					// ICC, notify codes 1 and 2, then message 1 to PbocAppActivity.
					case 1: {
						mApp.CardType = 259;
						mApp.mCurrTran.setMedia(ConstParam.BUSI_ICC);
						LogUtil.si(getClass(), "icc");
						PosEmvCoreManager.getDefault().unregisterListener(
								mEmvEventListener);// 进入流程时释放事件监听
						PbocCallbackHandler.getInstence().notifyResult(
								1,
								259, null);
						PbocCallbackHandler.getInstence().notifyResult(
								2);
						pboc.getHandler().sendEmptyMessage(1);
						return;
					}
					// A 2 with the "a,b,m" options is first retried as a plain contactless card.
					// The device is powered down and searched again with empty options, and a
					// second 2 means a card that can run the contactless flow.
					case 2:
						LogUtil.si(getClass(), "寻到M卡，准备下电寻A卡 :");
						LogUtil.si(getClass(), "Find an M card and prepare to find A card :");
						// 寻到M卡，准备下电寻A卡
						// 下电
						releaseDev();
						// releaseDev set mPosEmv to null, so the default core must be fetched
						// again before EmvEnvInit.
						if (mPosEmv == null) {
							mPosEmv = PosEmvCoreManager.getDefault();
						}
						mPosEmv.EmvEnvInit();
						ret = mPosEmv.EmvDevDetectExt(DevMode, 0, "");
						LogUtil.si(getClass(), "EmvDevDetect() >>>> ret :" + ret);
						if (ret == 2) {
							LogUtil.si(getClass(), "寻A卡成功 :");
							LogUtil.si(getClass(), "Find A card successful :");
							mApp.CardType = 260;
							mApp.mCurrTran.setMedia(ConstParam.BUSI_PICC);
							LogUtil.si(getClass(), "已检测到 PICC ");
							LogUtil.si(getClass(), "PICC has been detected ");
							OutputRFCardPassInfo recard = new OutputRFCardPassInfo(new Intent());
							recard.setRFCardType(260);
							PosEmvCoreManager.getDefault().unregisterListener(
									mEmvEventListener);// 进入流程时释放事件监听

							PbocCallbackHandler.getInstence().notifyResult(
									1,
									260, recard.getIntent());

							// Failures in the contactless flow become a PBOC code 170 result, but
							// unlike the listener path, no error LED is shown.
							try {
								dealWithPiccEvent();
							} catch (Exception e) {
								LogUtil.si(getClass(), "dealWithPiccEvent检测到异常 ");
								LogUtil.si(getClass(), e.getMessage());
								LogUtil.si(getClass(), "DealWithPiccEvent detected an exception ");
								Intent error = new Intent();
								error.putExtra("state",
										"PBOC");
								error.putExtra("code",
										170);
								PbocCallbackHandler.getInstence().notifyResult(
										0, error, null);
							}
							return;
						} else {
							// If the plain search fails, the device is powered down again and
							// searched with the M1 options. A 2 now is reported as an M1 card, and
							// anything else sleeps 100 ms and restarts the outer loop.
							LogUtil.si(getClass(), "寻A卡失败 ，再寻M卡:");
							LogUtil.si(getClass(), "Find A card to fail, then look for M:");
							releaseDev();
							if (mPosEmv == null) {
								mPosEmv = PosEmvCoreManager.getDefault();
							}
							mPosEmv.EmvEnvInit();
							LogUtil.si(getClass(), "EmvDevDetectExt() >>>> begin :");
							ret = mPosEmv.EmvDevDetectExt(DevMode, 0,
									json.toString());
							LogUtil.si(getClass(), "EmvDevDetectExt() >>>> ret :" + ret);
							if (ret == 2) {
								LogUtil.si(getClass(), "寻M卡成功:");
								LogUtil.si(getClass(), "Find M card successfully:");
								// A failure reading card info is only logged, so the M1 result may
								// carry an empty serial number.
								PosCardInfo posCardInfo = new PosCardInfo();
								try {
									PosCardManager.getDefault().getCardInfo(
											2,
											posCardInfo);
								} catch (Exception e) {
									e.printStackTrace();
								}
								LogUtil.si(getClass(), "posCardInfo.mCardType = " + posCardInfo.mCardType);
								mApp.CardType = 261;

								LogUtil.si(getClass(), "已检测到 M1 ");
								LogUtil.si(getClass(), "M1 has been detected ");
								OutputRFCardPassInfo recard = new OutputRFCardPassInfo(new Intent());
								recard.setRFCardType(261);
								recard.setSERIALNO(posCardInfo.mSerialNum); // 芯片SN号

								PosEmvCoreManager.getDefault().unregisterListener(
										mEmvEventListener);// 进入流程时释放事件监听

								PbocCallbackHandler.getInstence().notifyResult(
										1,
										261, recard.getIntent());
								return;
							} else {
								LogUtil.si(getClass(), "寻M卡失败，重新寻卡:");
								LogUtil.si(getClass(), "Failed to search for M card, find card again:");
								try {
									Thread.sleep(100);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
						break;

					// Stripe handling here always reads from the EMV core, since this thread only
					// runs when no CardReader exists.
					case 4: {
						LogUtil.si(getClass(), "检测到磁条卡");
						LogUtil.si(getClass(), "Detect the magnetic stripe card");
						mApp.CardType = 258;
						byte[] ptrStrip;
						boolean[] track_boolean = new boolean[3];
						Intent intent = new Intent();
						OutputMagCardInfo mag = new OutputMagCardInfo(intent);
						String[] tracks = new String[3];
						track_boolean[0] = false;
						track_boolean[1] = false;
						track_boolean[2] = false;

						LogUtil.si(getClass(), "处理一磁道数据");
						LogUtil.si(getClass(), "Processing track1 data");

						ptrStrip = mPosEmv.EmvReadMagData(1);

						if (ptrStrip != null) {
							tracks[0] = new String(ptrStrip);
							track_boolean[0] = true;
							LogUtil.si(getClass(), "一磁道数据长度为："
									+ ptrStrip.length);

							LogUtil.si(getClass(), "Track1 data length is："
									+ ptrStrip.length);
						}

						LogUtil.si(getClass(), "处理二磁道数据");
						LogUtil.si(getClass(), "Processing track2 data");
						ptrStrip = mPosEmv.EmvReadMagData(2);

						if (ptrStrip != null) {
							tracks[1] = new String(ptrStrip);

							LogUtil.si(getClass(), "获取的二磁道数据长度为:"
									+ ptrStrip.length);

							LogUtil.si(getClass(),
									"The obtained magnetic track2 data length is:"
											+ ptrStrip.length);

							mag.setTrack2HexString(new String(ptrStrip));
							mag.setServiceCode(DoCardInfoHelper
									.getMagCardServerCode(ptrStrip));
							mag.setExpiredDate(DoCardInfoHelper
									.getMagCardExtDate(ptrStrip));
							track_boolean[1] = true;
							LogUtil.si(getClass(), "Comservice::track2value length = "
									+ ptrStrip.length);
						} else {
							// Without track 2 the device is released and the card is reported as
							// type 258 with every track flag false and no track strings, even if
							// track 1 was read.
							mPosEmv.EmvDevRelease();
							track_boolean[0] = false;
							track_boolean[1] = false;
							track_boolean[2] = false;
							mag.setHasTracks(track_boolean);
							PosEmvCoreManager.getDefault().unregisterListener(
									mEmvEventListener);
							PbocCallbackHandler.getInstence().notifyResult(
									1,
									258, mag.getIntent());
							return;
						}
						// Track 3 goes into its own variable so that ptrStrip still holds track 2
						// for the PAN extraction below.
						byte[] track3 = mPosEmv.EmvReadMagData(3);

						if (track3 != null) {
							mag.setTrack3HexString(new String(track3));
							track_boolean[2] = true;
							tracks[2] = new String(track3);
						} else {
							track_boolean[2] = false;
						}
						mag.setHasTracks(track_boolean);
						LogUtil.si(
								getClass(),
								"磁条卡cardno = "
										+ DoCardInfoHelper.formatCardNum(
												DoCardInfoHelper.GetCardNumber(
														ptrStrip, ptrStrip.length),
												true));
						LogUtil.si(
								getClass(),
								"Magnetic stripe card cardno = "
										+ DoCardInfoHelper.formatCardNum(
												DoCardInfoHelper.GetCardNumber(
														ptrStrip, ptrStrip.length),
												true));
						mag.setPAN(DoCardInfoHelper.GetCardNumber(ptrStrip,
								ptrStrip.length));
						LogUtil.si(
								getClass(),
								"磁条卡maskcardno = "
										+ DoCardInfoHelper.formatCardNum(
												DoCardInfoHelper.GetCardNumber(
														ptrStrip, ptrStrip.length),
												true));
						LogUtil.si(
								getClass(),
								"Magnetic stripe card maskcardno = "
										+ DoCardInfoHelper.formatCardNum(
												DoCardInfoHelper.GetCardNumber(
														ptrStrip, ptrStrip.length),
												true));

						mag.setMaskedPAN(DoCardInfoHelper.formatCardNum(
								DoCardInfoHelper.GetCardNumber(ptrStrip,
										ptrStrip.length), true));

						mApp.mCurrTran.setCardNumber(DoCardInfoHelper
								.GetCardNumber(ptrStrip, ptrStrip.length));
						mag.setHasTracks(track_boolean);
						mag.setTracks(tracks);

						PosEmvCoreManager.getDefault().unregisterListener(
								mEmvEventListener);
						PbocCallbackHandler.getInstence().notifyResult(
								1,
								258, mag.getIntent());
						return;
					}
					default:
						break;
					}
				}
			}
		}).start();
	}

	/**
	 * Re-initialises the core and kernel with the current amounts, then resumes processing for a
	 * card already detected. 259 posts the chip flow, 260 runs dealWithPiccEvent, and other types
	 * do nothing. Exceptions from dealWithPiccEvent are not caught here.
	 */
	public void beginEmvProcess(int cardType) {
		initBeforeEmv();
		switch (cardType) {
		case 259:
			pboc.getHandler().sendEmptyMessage(1);
			break;
		case 260:
			dealWithPiccEvent();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs the same steps as the listener's contactless event, without the LED or verify calls,
	 * for callers that already know a contactless card is present. Any exception becomes a PBOC
	 * code 170 result.
	 */
	public void doPicc() {
		mApp.CardType = 260;
		mApp.mCurrTran.setMedia(ConstParam.BUSI_PICC);
		LogUtil.si(getClass(), "已检测到 PICC ");
		LogUtil.si(getClass(), "PICC has been detected ");
		OutputRFCardPassInfo recard = new OutputRFCardPassInfo(new Intent());
		recard.setRFCardType(260);
		PosEmvCoreManager.getDefault().unregisterListener(mEmvEventListener);// 进入流程时释放事件监听

		PbocCallbackHandler.getInstence().notifyResult(
				1, 260,
				recard.getIntent());

		try {
			dealWithPiccEvent();
		} catch (Exception e) {
			LogUtil.si(getClass(), "dealWithPiccEvent检测到异常 ");
			LogUtil.si(getClass(), "DealWithPiccEvent detected an exception ");
			Intent error = new Intent();
			error.putExtra("state", "PBOC");
			error.putExtra("code", 170);
			PbocCallbackHandler.getInstence().notifyResult(
					0, error, null);
		}
	}

	/**
	 * 下电
	 */
	public void releaseDev() {
		// The EMV core reference is cleared after release, so every later use has to re-acquire it
		// with PosEmvCoreManager.getDefault().
		if (mPosEmv != null) {
			mPosEmv.EmvDevRelease();
			mPosEmv = null;
		}
		if (Property.getInstance().isCardReaderExist()) {
			if (cardReader != null) {
				cardReader.stopDetect();
			}
		}

	}

	/**
	 * Runs the contactless transaction for the current mCurrTran. It rejects a missing or
	 * non-positive amount unless allowed, then uses the kernel when oversea cards are supported
	 * and QPbocActivity otherwise.
	 */
	public static void dealWithPiccEvent() {
		LogUtil.si(comService.class, "dealWithPiccEvent");
		// Long.parseLong throws on a non-numeric amount, which the callers in this class (except
		// beginEmvProcess) catch. For example, "0" or "-5" is rejected with code -15, while "100"
		// goes on.
		if (mApp.mCurrTran.getAmt() == null
				|| Long.parseLong(mApp.mCurrTran.getAmt()) <= 0) {
			// When a null or zero amount is allowed, processing goes on with the amount unchanged;
			// only the non-simple QPBOC branch below replaces null with "0".
			if (!Property.getInstance().ifSupportSetContactlessAmtNULL) {
				Intent ret = new Intent();
				ret.putExtra("state", "PBOC");
				ret.putExtra("code",
						-15);
				ret.putExtra("err_code",
						-15);
				ContactlessLedDisplay.EventNameProcessingError();
				PbocCallbackHandler.getInstence().notifyResult(
						0, ret);
				return;
			}
		}
		if(Property.getInstance().isIfSupportOverseaCards()){
			//入口场景计数加1
			GlobalTransData.getInstance().addRfCount();
			
			LogUtil.si(comService.class, "mApp.mCurrTran.getType()："+mApp.mCurrTran.getType());
			// Maps the transaction type in mCurrTran to the kernel's transaction type code, for
			// example 260 to 0x01 and 283 to 0x09.
			switch (mApp.mCurrTran.getType()) {
			case 260:
				KernelApp.getKernelApp().getStartKernel().setTransType(0x01);
				break;
			case 283:
				KernelApp.getKernelApp().getStartKernel().setTransType(0x09);
				break;
			case 291:
				KernelApp.getKernelApp().getStartKernel().setTransType(0x06);
				break;
			case 292:
				KernelApp.getKernelApp().getStartKernel().setTransType(0x10);
				break;
			case 293:
				KernelApp.getKernelApp().getStartKernel().setTransType(0x0F);
				break;
			case 294:
				KernelApp.getKernelApp().getStartKernel().setTransType(0x0E);
				break;
			case 295:
				KernelApp.getKernelApp().getStartKernel().setTransType(0x07);
				break;
			case 296:
				KernelApp.getKernelApp().getStartKernel().setTransType(0x13);
				break;

			// Types not listed leave the kernel's transaction type as it was before this call.
			default:
				break;
			}
			KernelApp.getKernelApp().startTrans();
		}else{
			// These four transaction types use the simple QPBOC flow. Its return code decides the
			// result: 0 sends notify code 5 with an empty card info intent, and any other value is
			// sent as err_code in a PBOC code 170 failure.
			if (mApp.mCurrTran.getType() == 259
					|| mApp.mCurrTran.getType() == 260 
					|| mApp.mCurrTran.getType() == 282
					|| mApp.mCurrTran.getType() == 272) {
				LogUtil.si(comService.class, "走简易流程");
				LogUtil.si(comService.class, "Simple and easy process");

				int iret = qpboc.DoQPbocSimpleFlow();
				if (iret == 0) {
					OutputCardInfoData out = new OutputCardInfoData(new Intent());
					PbocCallbackHandler.getInstence().notifyResult(
							5, out.getIntent());
				} else {

					Intent ret = new Intent();
					ret.putExtra("state", "PBOC");
					ret.putExtra("code", 170);
					ret.putExtra("err_code", iret);
					
					PbocCallbackHandler.getInstence().notifyResult(
							0, ret);

				}
			} else {
				LogUtil.si(comService.class, "不走简易流程");
				LogUtil.si(comService.class, "Don't walk simple process");

				// The pre-process step needs a non-null amount string, so a missing amount becomes
				// "0" in the transaction itself. No result is notified from this branch.
				if (mApp.mCurrTran.getAmt() == null) {
					mApp.mCurrTran.setAmt("0");
				}
				qpboc.DoPreProc(mApp.mCurrTran.getAmt());
				qpboc.DoQPbocFlowWithoutHandler();
			}
		}
	}

	/**
	 * Annotated so it can also be called from WebView JavaScript. Returns null when PosCardManager
	 * reports a non-zero status, and otherwise wraps the response data and status word.
	 */
	@JavascriptInterface
	public ApduResult transmitApduToCard(byte[] apdu) {
		int ret = 0;
		PosByteArray rep = new PosByteArray();
		PosByteArray sw = new PosByteArray();
		ApduResult result = null;
		// apdu must not be null, since its length is read here.
		ret = PosCardManager.getDefault().transmitApduToCard(apdu,
				apdu.length, rep, sw);
		LogUtil.si(getClass(), "transmitApduToCard = " + ret);
		if (ret == 0) {
			result = new ApduResult(rep, sw);
		}
		return result;
	}

	/**
	 * Builds a four-byte command with 0x80 and 0xCA followed by the tag split into high and low
	 * bytes. For example, tag 0x9F36 gives 80 CA 9F 36.
	 */
	public byte[] EmvGetData(int tag) {
		byte[] cmdbuf = new byte[4];
		cmdbuf[0] = (byte) 0x80;
		cmdbuf[1] = (byte) 0xCA;
		cmdbuf[2] = (byte) (tag >> 8 & 0xFF);
		cmdbuf[3] = (byte) (tag & 0xFF);


		LogUtil.si(getClass(), "[EmvGetData]:cmdbuf " + BCDHelper.hex2DebugHexString(cmdbuf, cmdbuf.length));
		ApduResult apduResult = transmitApduToCard(cmdbuf);
		if (null != apduResult) {
			LogUtil.si(getClass(), "[EmvGetData]:apduResult " + BCDHelper.hex2DebugHexString(apduResult.getRep().buffer, apduResult.getRep().len));
			PosByteArray rep = apduResult.getRep();
			// The response is expected to echo the two tag bytes followed by one length byte, so
			// fewer than three bytes cannot be parsed.
			if (rep.buffer == null || rep.len < 3 || rep.buffer.length < 3) {
				return null;
			}
			// The length byte is read as unsigned, 0 to 255. For example, a response 9F 36 02 00
			// 1A gives tagLen 2 and returns 00 1A.
			int tagLen = rep.buffer[2] & 0xFF;
			// A length that runs past the reported or actual buffer size returns null instead of
			// reading beyond the data.
			if (3 + tagLen > rep.len || 3 + tagLen > rep.buffer.length) {
				return null;
			}
			byte[] tagbytes = new byte[tagLen];
			System.arraycopy(rep.buffer, 3, tagbytes, 0, tagLen);
			return tagbytes;
		} else {
			return null;
		}
	}

}
