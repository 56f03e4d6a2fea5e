/*
 * Runs card transactions for a card terminal. It exposes methods to JavaScript, starts and stops
 * card searches, drives a chip-card (EMV/PBOC) transaction step by step, and loads application
 * (AID) and key (CAPK/RID) parameters into the payment kernels. Step calls do not run the steps
 * here. They post numbered messages to the PbocAppActivity handler, which carries the flow
 * forward. State is shared through the GlobalTransData singleton. The card-detection callback in
 * checkCards writes mApp.CardType (258 magnetic, 259 contact chip, 260 contactless, 261 M1, 257
 * after an error), and most later methods accept or reject a call based on that value. A usual
 * order is checkCards, then startEmvProcess, then selection and confirmation calls, then
 * inputOnlineProcessResult. startTransfer instead begins a whole transaction through comService.
 */
package com.tormerix.services;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.tormerix.aidl.OnCheckCardListener;
import com.tormerix.aidl.OnPBOCListener;
import com.tormerix.base.application.BaseService;
import com.tormerix.define.ConstParam;
import com.tormerix.define.InputPBOCInitData;
import com.tormerix.define.OutputMagCardInfo;
import com.tormerix.define.OutputRFCardPassInfo;
import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.tormerix.pboc.PaymentApplication;
import com.tormerix.pboc.PbocAppActivity;
import com.tormerix.pboc.PbocCallbackHandler;
import com.tormerix.pboc.QPbocActivity;
import com.tormerix.pboc.comService;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.BCDASCII;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.DoCardInfoHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.LoadParamManage;
import com.tormerix.verify.DataVerify;
import com.bw.jni.ContactlessLedDisplay;
import com.bw.jni.KernelApp;
import com.bw.jni.KernelFun;
import com.bw.jni.LoadParam;
import com.bw.jni.PiccParam;
import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvParam;
import com.pos.sdk.emvcore.PosTermInfo;

import java.util.List;

/**
 * Extends BaseService, which supplies androidContext and the validate helpers used below. The
 * transaction singletons are held in fields so every method works on the same shared state.
 */
public class PBOCBinder extends BaseService {
	private PbocAppActivity pboc = PbocAppActivity.getInstance();
	private QPbocActivity qpboc = QPbocActivity.getInstance();
	private comService comServiceInstance = comService.getInstance();
	/**
	 * Shared transaction state. CardType here is written by the detection callback in checkCards
	 * and read by nearly every chip-only method, so a new card search changes which later calls
	 * are allowed.
	 */
	private GlobalTransData mApp = GlobalTransData.getInstance();
	/**
	 * True when the amount given at transaction start was null, empty or not positive. setAmount
	 * then posts message 21 so the waiting flow can continue with the new amount.
	 */
	private boolean NeedGoTo = false;
	/**
	 * Starts at -1. Within this class it changes only through setLastErrCode.
	 */
	public int lastErrCode = -1;
	/**
	 * Stores the context into androidContext, which is inherited from BaseService.
	 */
	public PBOCBinder(Context c) {
		LogUtil.si(this.getClass(), "获取一次PBOC_SERVICE！！！");
		LogUtil.si(this.getClass(), "Get a PBOC_SERVICE!!!");
		androidContext = c;
	}



	/**
	 * Validates both arguments, then resets any previous transaction. It copies the request into
	 * GlobalTransData and the current transaction, and finally hands control to comService, which
	 * starts the card search. The listener receives all later events through PbocCallbackHandler.
	 */
	@JavascriptInterface
	public void startTransfer(int pbocType, Intent intent,
			OnPBOCListener listener) throws Exception {

		validateNull(intent,"intent");
		validateNull(listener,"listener");
		// Marks the transaction start, clears logged chip data, and stops any contactless
		// transaction still running in the kernel, so a stale one cannot deliver results into the
		// new transaction.
		AppUtil.TransStart();
		LogUtil.clearIcData();
		KernelFun.stopContactlessTrans();
		InputPBOCInitData init = new InputPBOCInitData(intent);
		LogUtil.si(this.getClass(), ">>PBOC开始金额为 " + init.getAmount());
		LogUtil.si(this.getClass(), ">>The PBOC started the amount is " + init.getAmount());
		LogUtil.si(this.getClass(), ">>pbocType:" + pbocType);
		// The search timeout and the qPBOC and load-type flags go into the global singleton
		// because other components read them from there, not from this class.
		GlobalTransData.getInstance().SearchCardTimeout = init.getTimeout();
		GlobalTransData.getInstance().ifQSupport = init.isQPBOCSupport();
		GlobalTransData.getInstance().ifEMV_LOAD_SPEC = init.isEMV_LOAD_SPEC();
		GlobalTransData.getInstance().ifEMV_LOAD_UNSPEC = init.isEMV_LOAD_UNSPEC();
		LogUtil.si(this.getClass(),
				">>寻卡超时时间为 " + GlobalTransData.getInstance().SearchCardTimeout);
		LogUtil.si(this.getClass(), ">>The finder time timeout is " + GlobalTransData.getInstance().SearchCardTimeout);
		LogUtil.si(this.getClass(),
				">>是否支持QPBOC为 " + GlobalTransData.getInstance().ifQSupport);
		LogUtil.si(this.getClass(), ">>Whether or not the QPBOC is supported "+GlobalTransData.getInstance().ifQSupport);
		LogUtil.si(this.getClass(), ">>是否为指定账户圈存交易 "+GlobalTransData.getInstance().ifEMV_LOAD_SPEC);
		LogUtil.si(this.getClass(), ">>Whether to trade for the specified account ring "+GlobalTransData.getInstance().ifEMV_LOAD_SPEC);
		LogUtil.si(this.getClass(), ">>是否为非指定账户圈存交易 "+GlobalTransData.getInstance().ifEMV_LOAD_UNSPEC);
		LogUtil.si(this.getClass(), ">>Whether to store transactions for non-specified accounts "+GlobalTransData.getInstance().ifEMV_LOAD_UNSPEC);
		// Registers the listener as the single callback target. refreshListener can replace it
		// later without restarting the transaction.
		PbocCallbackHandler.getInstence().initCallBack(listener);

		// Amounts are kept as decimal strings. For example, an amount of 1500 is stored as "1500".
		mApp.mCurrTran.setType(pbocType);
		mApp.mCurrTran.setAmt(String.valueOf(init.getAmount()));
		mApp.mCurrTran.setOtherAmt(String.valueOf(init.getOtherAmount()));
		mApp.mCurrTran.setCardDevice(init);
		// Both the EC-support flag and the EC-business flag are taken from the same isECSupport
		// value.
		mApp.mCurrTran.setbSupportEc(init.isECSupport());
		mApp.mCurrTran.setbEcBusiness(init.isECSupport());

		mApp.mCurrTran.setbForceOnline(init.isPBOCForceOnline());

		LogUtil.si(this.getClass(), ">>setbForceOnline "+init.isPBOCForceOnline());



		// Pushes the force-online flag into the contactless parameter object as well and
		// synchronizes it. startEmvProcess does not do this and sets only mCurrTran.
		PiccParam.getInstance().setM_Force_Online(init.isPBOCForceOnline());
		PiccParam.getInstance().synchronParams();

		LogUtil.si(this.getClass(), ">>是否支持EC交易 " + init.isECSupport());
		LogUtil.si(this.getClass(), ">>Whether to support EC transaction "+init.isECSupport());
		LogUtil.si(this.getClass(), "PBOC开始金额为 " + mApp.mCurrTran.getAmt());
		LogUtil.si(this.getClass(),
				"PBOC开始其他金额为 " + mApp.mCurrTran.getOtherAmt());
		LogUtil.si(this.getClass(), "The PBOC started the amount " + mApp.mCurrTran.getAmt());

		// Example: amount 0 becomes "0", and parseLong gives 0 <= 0, so NeedGoTo is true. Amount
		// 1500 gives false. A non-numeric string would make Long.parseLong throw
		// NumberFormatException out of this method.
		if (mApp.mCurrTran.getAmt() == null
				|| mApp.mCurrTran.getAmt().isEmpty()
				|| (Long.parseLong(mApp.mCurrTran.getAmt()) <= 0)) {
			NeedGoTo = true;
		} else {
			NeedGoTo = false;
		}

		// Clears the listener lock, closes the card manager and resets the LED state before the
		// init command starts a fresh card search.
		comService.ListenerLock = false;
		PosCardManager.getDefault().close();
		ContactlessLedDisplay.EventNameNoReady();

		comServiceInstance.SendMagCardInitCmd();

	}
    @JavascriptInterface
	public void refreshListener(OnPBOCListener listener){
		PbocCallbackHandler.getInstence().initCallBack(listener);
	}
    @JavascriptInterface
	public void stopTransfer() throws Exception {
		LogUtil.si(this.getClass(), "stopTransfer");
		PosCardManager.getDefault().close();
		comService.isStop = true;
		comServiceInstance.releaseDev();
		AppUtil.TransEnd();
		KernelFun.stopContactlessTrans();
		ContactlessLedDisplay.closeAll();
	}





	private int cardtype;
	/**
	 * Created on the first checkCards call and reused afterwards. Later calls only reconfigure it.
	 */
	private CardReader reader = null;
	/**
	 * Read by the detection callback at the moment each event arrives, not when the callback is
	 * created. A newer checkCards call therefore also redirects events from an earlier search to
	 * the newer callback.
	 */
	private OnCheckCardListener listener = null;
    @JavascriptInterface
	public void checkCards(final boolean ifMag,final boolean ifIcc, final boolean ifPicc,final boolean ifM1,final int timeout,final OnCheckCardListener callback) throws Exception {
		validateMinNumber(timeout,"timeout",0);
		validateNull(callback,"callback");
		if (reader == null) {
			reader = new CardReader(ifMag, ifIcc, ifPicc, ifM1, timeout);
		}else{
			reader.setMag(ifMag);
			reader.setIcc(ifIcc);
			reader.setPicc(ifPicc);
			reader.setM1(ifM1);
			reader.setTimeout(timeout);
		}
		this.listener = callback;
		// Event codes map to card types as follows: 1 to 259 (contact), 2 to 260 (contactless), 4
		// to 258 (magnetic), 8 to 261 (M1). Those CardType values are what StopCheckCards(int) and
		// the chip-only methods test.
		reader.detect_new(new PosEmvCoreManager.EventListener() {
			@Override
			public void onCardDetected(PosEmvCoreManager arg0, int nEvent) {
				LogUtil.si(this.getClass(), "onCardDetected = " + nEvent);
				boolean[] track_boolean;
				Intent intent;
				OutputMagCardInfo mag;
				String[] tracks;
				byte[] ptrStrip1, ptrStrip2, track3;

				switch (nEvent) {
					// Contact card: the callback receives no intent. This branch returns instead
					// of breaking, so the trailing log line runs only for the other branches.
					case 1:
						DataVerify.getInstance().verifyIcc();
						mApp.CardType = 259;
						mApp.mCurrTran.setMedia(ConstParam.BUSI_ICC);
						LogUtil.si(this.getClass(), "icc");
						listener.onFindingCard(259, null);
						return;
					// Contactless card: the intent carries only the RF card type 260. Card data is
					// read later during the EMV process.
					case 2:
						DataVerify.getInstance().verifyPicc();
						mApp.CardType = 260;
						mApp.mCurrTran.setMedia(ConstParam.BUSI_PICC);
						LogUtil.si(this.getClass(), "已检测到 PICC ");
						LogUtil.si(this.getClass(), "PICC has been detected ");
						OutputRFCardPassInfo recard = new OutputRFCardPassInfo(new Intent());
						recard.setRFCardType(260);
						listener.onFindingCard(260, recard.getIntent());
						break;
					// Magnetic card: tracks 1 to 3 are read one at a time. A missing track leaves
					// its slot in tracks null and its hasTracks flag false. For example, a card
					// with only track 2 gives flags false, true, false.
					case 4:
						LogUtil.si(this.getClass(), "检测到磁条卡");
						LogUtil.si(this.getClass(), "Detect the magnetic stripe card");
						DataVerify.getInstance().verifyMag();
						mApp.CardType = 258;
						track_boolean = new boolean[3];
						intent = new Intent();
						mag = new OutputMagCardInfo(intent);
						tracks = new String[3];
						track_boolean[0] = false;
						track_boolean[1] = false;
						track_boolean[2] = false;

						LogUtil.si(this.getClass(), "处理一磁道数据");
						LogUtil.si(this.getClass(), "Processing track1 data");
						ptrStrip1 = reader.getMagData(1);
						if (ptrStrip1 != null) {
							// new String(byte[]) decodes the track bytes with the platform default
							// charset.
							tracks[0] = new String(ptrStrip1);
							track_boolean[0] = true;
							LogUtil.si(
									this.getClass(),
									"一磁道数据长度为："
											+ ptrStrip1.length);
							LogUtil.si(
									this.getClass(),
									"Track1 data length is："
											+ ptrStrip1.length);
						}

						LogUtil.si(this.getClass(), "处理二磁道数据");
						LogUtil.si(this.getClass(), "Processing track2 data");
						ptrStrip2 = reader.getMagData(2);

						if (ptrStrip2 != null) {
							tracks[1] = new String(ptrStrip2);
							LogUtil.si(this.getClass(),
									"获取的二磁道数据长度为:" + ptrStrip2.length);
							LogUtil.si(this.getClass(),
									"The obtained magnetic track2 data length is:" + ptrStrip2.length);
							// Track 2 alone supplies the PAN, service code, expiry date, masked
							// PAN and the card number stored on the current transaction. Without
							// track 2 none of these are set.
							mag.setTrack2HexString(new String(ptrStrip2));
							mag.setServiceCode(DoCardInfoHelper
									.getMagCardServerCode(ptrStrip2));
							mag.setExpiredDate(DoCardInfoHelper
									.getMagCardExtDate(ptrStrip2));
							track_boolean[1] = true;
							LogUtil.si(this.getClass(),
									"Comservice::track2value length = "
											+ ptrStrip2.length);
							mag.setPAN(DoCardInfoHelper.GetCardNumber(
									ptrStrip2, ptrStrip2.length));

							LogUtil.si(
									this.getClass(),
									"磁条卡cardno = "
											+ DoCardInfoHelper.formatCardNum(
											DoCardInfoHelper
													.GetCardNumber(
															ptrStrip2,
															ptrStrip2.length),
											true));
							LogUtil.si(
									this.getClass(),
									"Magnetic stripe card cardno = "
											+ DoCardInfoHelper.formatCardNum(
											DoCardInfoHelper
													.GetCardNumber(
															ptrStrip2,
															ptrStrip2.length),
											true));

							LogUtil.si(
									this.getClass(),
									"磁条卡maskcardno = "
											+ DoCardInfoHelper.formatCardNum(
											DoCardInfoHelper
													.GetCardNumber(
															ptrStrip2,
															ptrStrip2.length),
											true));
							LogUtil.si(
									this.getClass(),
									"Magnetic stripe card maskcardno = "
											+ DoCardInfoHelper.formatCardNum(
											DoCardInfoHelper
													.GetCardNumber(
															ptrStrip2,
															ptrStrip2.length),
											true));
							// formatCardNum with true produces the masked PAN for the intent. The
							// same card number, unmasked, is stored on mCurrTran on the next
							// statement.
							mag.setMaskedPAN(DoCardInfoHelper.formatCardNum(
									DoCardInfoHelper.GetCardNumber(ptrStrip2,
											ptrStrip2.length),
									true));
							mApp.mCurrTran
									.setCardNumber(DoCardInfoHelper
											.GetCardNumber(ptrStrip2,
													ptrStrip2.length));

						} else {
							track_boolean[1] = false;
						}

						track3 = reader.getMagData(3);
						if (track3 != null) {

							mag.setTrack3HexString(new String(track3));
							track_boolean[2] = true;
							tracks[2] = new String(track3);

						} else {
							track_boolean[2] = false;
						}
						mag.setHasTracks(track_boolean);
						mag.setTracks(tracks);

						// Beeps using the frequency and duration from Property before the result
						// is delivered.
						PosAccessoryManager.getDefault().setBeep(true, Property.BeepFreq, Property.BeepTime);

						listener.onFindingCard(258, mag.getIntent());
						break;
					// M1 card: the serial number comes from the reader. This branch does not call
					// DataVerify and does not set the transaction media, unlike the contact and
					// contactless branches.
					case 8:
						mApp.CardType = 261;
						LogUtil.si(this.getClass(), "已检测到 M1 ");
						LogUtil.si(this.getClass(), "M1 has been detected ");
						OutputRFCardPassInfo recardM1 = new OutputRFCardPassInfo(new Intent());
						recardM1.setRFCardType(261);
						recardM1.setSERIALNO(reader.getM1cardinfo().mSerialNum);
						listener.onFindingCard(261, recardM1.getIntent());
						break;
					// Other event codes are ignored, and no callback is made.
					default:
						break;
				}
				LogUtil.si(this.getClass(), "unregisterListener");
			}
			@Override
			public void onError(PosEmvCoreManager arg0, int errCode, int extra) {
				LogUtil.se(this.getClass(),"onError = "+errCode);
				Intent result = new Intent();
				switch(errCode){
					case 1:
						mApp.CardType = 257;
						result.putExtra("state","card_search");
						result.putExtra("code",-8);
						LogUtil.se(this.getClass(),"PosEmvErrCode.EXCEPTION_ERR");
						break;
					case 2:
						mApp.CardType = 257;
						result.putExtra("state","card_search");
						result.putExtra("code",170);
						LogUtil.se(this.getClass(),"PosEmvErrCode.EXCEPTION_ERR");
						break;
					default:
						mApp.CardType = 257;
						result.putExtra("state","card_search");
						result.putExtra("code",170);
						LogUtil.se(this.getClass(),"PosEmvErrCode.EXCEPTION_ERR");
						break;
				}
				listener.onError(result);
			}

			@Override
			public void onInfo(PosEmvCoreManager arg0, int arg1, int arg2) {
				LogUtil.si(this.getClass(),"onInfo");
			}
		});
	}

	@JavascriptInterface
	public void StopCheckCards() throws Exception{
		if(reader!=null){
			reader.stopDetect();
		}
	};

	@JavascriptInterface
	public void StopCheckCards(int cardType)throws Exception{
		if(reader!=null){
			switch (cardType){
				case 258:
					reader.stopMag();
					break;
				case 259:
					reader.stopIcc();
					break;
				case 260:
					reader.stopPicc();
					break;
				case 261:
					reader.stopM1();
					break;
				default:
					break;
			}
		}
	};

	@JavascriptInterface
	public void startEmvProcess(int pbocType, Intent intent, OnPBOCListener listener) throws Exception{
		// Requires a chip card (259 or 260) recorded by a previous checkCards detection. The other
		// setup mirrors startTransfer but skips the search timeout, the contactless force-online
		// parameter and the device reset.
		validateInclude(mApp.CardType,"cardType",new int []{259,260});

		LogUtil.clearIcData();
		InputPBOCInitData init = new InputPBOCInitData(intent);
		LogUtil.si(this.getClass(), ">>PBOC开始金额为 " + init.getAmount());
		LogUtil.si(this.getClass(), ">>The PBOC started the amount is " + init.getAmount());
		GlobalTransData.getInstance().ifQSupport = init.isQPBOCSupport();
		GlobalTransData.getInstance().ifEMV_LOAD_SPEC = init.isEMV_LOAD_SPEC();
		GlobalTransData.getInstance().ifEMV_LOAD_UNSPEC = init.isEMV_LOAD_UNSPEC();
		LogUtil.si(this.getClass(),
				">>是否支持QPBOC为 " + GlobalTransData.getInstance().ifQSupport);
		LogUtil.si(this.getClass(), ">>Whether or not the QPBOC is supported "+GlobalTransData.getInstance().ifQSupport);
		LogUtil.si(this.getClass(), ">>是否为指定账户圈存交易 "+GlobalTransData.getInstance().ifEMV_LOAD_SPEC);
		LogUtil.si(this.getClass(), ">>Whether to trade for the specified account ring "+GlobalTransData.getInstance().ifEMV_LOAD_SPEC);
		LogUtil.si(this.getClass(), ">>是否为非指定账户圈存交易 "+GlobalTransData.getInstance().ifEMV_LOAD_UNSPEC);
		LogUtil.si(this.getClass(), ">>Whether to store transactions for non-specified accounts "+GlobalTransData.getInstance().ifEMV_LOAD_UNSPEC);
		PbocCallbackHandler.getInstence().initCallBack(listener);
		mApp.mCurrTran.setType(pbocType);
		mApp.mCurrTran.setAmt(String.valueOf(init.getAmount()));
		mApp.mCurrTran.setOtherAmt(String.valueOf(init.getOtherAmount()));
		mApp.mCurrTran.setCardDevice(init);
		mApp.mCurrTran.setbSupportEc(init.isECSupport());
		mApp.mCurrTran.setbEcBusiness(init.isECSupport());
		mApp.mCurrTran.setbForceOnline(init.isPBOCForceOnline());
		LogUtil.si(this.getClass(), ">>是否支持EC交易 " + init.isECSupport());
		LogUtil.si(this.getClass(), ">>Whether to support EC transaction "+init.isECSupport());
		LogUtil.si(this.getClass(), "PBOC开始金额为 " + mApp.mCurrTran.getAmt());
		LogUtil.si(this.getClass(),
				"PBOC开始其他金额为 " + mApp.mCurrTran.getOtherAmt());
		LogUtil.si(this.getClass(), "The PBOC started the amount " + mApp.mCurrTran.getAmt());

		// Same amount rule as startTransfer. Zero, negative or empty amounts make setAmount resume
		// the flow later.
		if (mApp.mCurrTran.getAmt() == null
				|| mApp.mCurrTran.getAmt().isEmpty()
				|| (Long.parseLong(mApp.mCurrTran.getAmt()) <= 0)) {
			NeedGoTo = true;
		} else {
			NeedGoTo = false;
		}
		// Starts the EMV process for the detected card type. Later steps arrive through the
		// handler messages posted by the methods below.
		comServiceInstance.beginEmvProcess(mApp.CardType);
	}
	@JavascriptInterface
	public void selectApplication(int index) throws Exception{
		if(mApp.CardType == 258){
			throw new Exception("The magnetic stripe card process does not need to take the selectApplication interface directly，please go online");
		}
		LogUtil.si(this.getClass(), "selectApplication "+index);
		pboc.setIUserSel(index - 1);
		pboc.getHandler().sendEmptyMessage(2);
	};
	@JavascriptInterface
	public void cancelPinpad() throws Exception{
		throw  new Exception("This interface is not supported,please use the pinpad module method");
		}
	@JavascriptInterface
	public void comfirmPinpad(byte [] pin) throws Exception{
		LogUtil.si(this.getClass(), "进入comfirmPinpad");
		LogUtil.si(this.getClass(), "Enter the comfirmPinpad");
		if(mApp.CardType!=259&&mApp.CardType!=260){
			throw  new Exception("Non-chip card can not go to comfirmPinpad interface");
		}
		pboc.getHandler().sendEmptyMessageDelayed(11, 100);
	};
	@JavascriptInterface
	public void comfirmSinature() throws Exception{
		LogUtil.si(this.getClass(), "Enter the comfirmSinature");
		if(mApp.CardType!=259&&mApp.CardType!=260){
			throw  new Exception("Non-chip card can not go to comfirmPinpad interface");
		}
		pboc.getHandler().sendEmptyMessageDelayed(11, 100);
	};
	@JavascriptInterface
	public void confirmCardInfo() throws Exception{
		LogUtil.si(this.getClass(), "confirmCardInfo");
		if(mApp.CardType!=259&&mApp.CardType!=260){
			throw  new Exception("The non-chip card cannot walk the confirmCardInfo interface");
		}
		pboc.getHandler().sendEmptyMessage(5);
	};
	@JavascriptInterface
	public void confirmCerInfo() throws Exception{
		if(mApp.CardType!=259&&mApp.CardType!=260){
			throw  new Exception("Non-chip card cannot walk the confirmCerInfo interface");
		}
		PbocAppActivity.mPosEmv.EmvSetCertVerifyResult(0);
		pboc.getHandler().sendEmptyMessage(11);
	};
	@JavascriptInterface
	public void inputOnlineProcessResult(Intent respData) throws Exception{
		LogUtil.si(this.getClass(), "inputOnlineProcessResult");
		if(mApp.CardType!=259&&mApp.CardType!=260){
			throw  new Exception("The non-chip card cannot go to the inputOnlineProcessResult interface");
		}
		pboc.setRespData(respData);
		pboc.getHandler().sendEmptyMessage(24);
	};
	@JavascriptInterface
	public void inputContactlessOnlineProcessResult(Intent respData) throws Exception{
		LogUtil.si(this.getClass(), "inputContactlessOnlineProcessResult");
		if(mApp.CardType!=260){
			throw  new Exception("The no contactless card cannot go to the inputContactlessOnlineProcessResult interface");
		}
		KernelFun.setContactlessOnlineResult(respData);
	};


	/**
	 * A timeout of zero or less becomes 60. For example, 0 gives "60" and 30 gives "30". The
	 * kernel takes the value as a decimal string.
	 */
	public void setRupayContactlessSecondTapTimeout(int timeOut){
		KernelFun.setSecondTapCardTimeOut(Integer.toString(timeOut<=0?60:timeOut));
	}

	@JavascriptInterface
	public boolean updateAID(int operation, String aid) throws Exception{

		return writeAid(operation, aid,null,null);
	};

	@JavascriptInterface
	public boolean updateAID(int operation, String aid, byte [] TerminalCapability) throws Exception{

		return writeAid(operation, aid,TerminalCapability,null);
	};

	public boolean updateAID(int operation, String aid, byte[] contactTerminalCapability, byte[] contactlessTerminalCapability) throws Exception{

		return writeAid(operation,aid,contactTerminalCapability,contactlessTerminalCapability,null);
	};

	/**
	 * The one TerminalCapability array fills both the contact and contactless slots.
	 * ExTerminalCapability goes to the extended slot.
	 */
	public boolean updateAIDWithCapability(int operation, String aid, byte [] TerminalCapability,byte [] ExTerminalCapability) throws Exception{
		return writeAid(operation, aid,TerminalCapability,TerminalCapability,ExTerminalCapability);
	};

	public boolean updateAIDWithCapability(int operation, String aid, byte[] contactTerminalCapability, byte[] contactlessTerminalCapability, byte[] contactExTerminalCapability) throws Exception{

		return writeAid(operation,aid,contactTerminalCapability,contactlessTerminalCapability,contactExTerminalCapability);
	};
	@JavascriptInterface

	public boolean updateAID(PosEmvAppList appParam) throws Exception {
		return LoadParamManage.getInstance().LoadAIDParam(appParam)==0;
	};

	@JavascriptInterface
	public boolean updateContactlessAID(int operation,String aid,byte[] contactlessTerminalCapability) throws Exception{

		return writeContactlessAid(operation,aid,contactlessTerminalCapability);
	}

	@JavascriptInterface
	public boolean updateContactAID(int operation,String aid,byte[] contactTerminalCapability,byte[]contactExTerminalCapability) throws Exception{

		return writeContactAid(operation,aid,contactTerminalCapability,contactExTerminalCapability);
	}

	@JavascriptInterface
	public boolean updateContactlessAID(int operation,String aid) throws Exception{

		return writeContactlessAid(operation,aid,null);
	}

	@JavascriptInterface
	public boolean updateContactAID(int operation,String aid) throws Exception{

		return writeContactAid(operation,aid,null,null);
	}
    @JavascriptInterface
	public boolean updateRID(int operation, String rid) throws Exception{

		return writeCapk(operation, rid);
	};
	@JavascriptInterface
	public boolean updateRID(PosEmvCapk cApk) throws Exception {
		return LoadParamManage.getInstance().LoadCAPKParam(cApk)==0;
	}

	@JavascriptInterface
	public void setAmount(int amount) throws Exception{
		String amt = String.format("%d",amount);
		LogUtil.si(this.getClass(), "设置进入的金额为 " + amt);
		LogUtil.si(this.getClass(), "Set the amount to enter " + amt);
		mApp.mCurrTran.setAmt(amt);
		if (NeedGoTo) {
			pboc.getHandler().sendEmptyMessage(21);
		}

	};
	@JavascriptInterface
	public void setAmount(long amount) throws Exception{
		String amt = String.format("%d",amount);
		LogUtil.si(this.getClass(), "设置进入的金额为 " + amt);
		LogUtil.si(this.getClass(), "Set the amount to enter " + amt);
		mApp.mCurrTran.setAmt(amt);
		if (NeedGoTo) {
			pboc.getHandler().sendEmptyMessage(21);
		}

	};
	/**
	 * Packs the hex AID string into BCD bytes. bcdLen rounds up: 14 characters give 7 bytes, and
	 * 15 characters give 7 + 1 = 8. A null aid throws NullPointerException at tmp.length(). The
	 * loader's return of 0 becomes true.
	 */
	private boolean writeAid(int operation, String aid, byte [] capability, byte [] exCapability) {
		LogUtil.si(this.getClass(), "writeAid() >> ");
		int i = 0;
		LoadParamManage loadparam = LoadParamManage.getInstance();
		byte[] buffer = null;
		int bcdLen = 0;
		String tmp = aid;

		bcdLen = tmp.length()/2+tmp.length()%2;
		buffer = new byte[bcdLen];
		BCDASCII.fromASCIIToBCD(tmp.getBytes(), 0, tmp.length(), buffer, 0, false);
		LogUtil.si(this.getClass(),
				"AID[" +i + "]" + BCDASCII.bytesToHexString(buffer, bcdLen));
		return (loadparam.LoadAIDParam(buffer, bcdLen, capability ,capability,exCapability) == 0);
	}
	/**
	 * Same packing as writeAid. The result is loaded only into the contactless AID table.
	 */
	private boolean writeContactlessAid(int operation, String aid, byte [] contactlessCapability) {
		LogUtil.si(this.getClass(), "writeAid() >> ");
		int i = 0;
		LoadParamManage loadparam = LoadParamManage.getInstance();
		byte[] buffer = null;
		int bcdLen = 0;
		String tmp = aid;

		bcdLen = tmp.length()/2+tmp.length()%2;
		buffer = new byte[bcdLen];
		BCDASCII.fromASCIIToBCD(tmp.getBytes(), 0, tmp.length(), buffer, 0, false);
		LogUtil.si(this.getClass(),
				"AID[" +i + "]" + BCDASCII.bytesToHexString(buffer, bcdLen));
		return (loadparam.LoadContactlessAIDParam(buffer, bcdLen, contactlessCapability) == 0);
	}
	/**
	 * Same packing. The result is loaded only into the contact AID table, with its extended
	 * capability.
	 */
	private boolean writeContactAid(int operation, String aid, byte [] contactCapability, byte [] contactExCapability) {
		LogUtil.si(this.getClass(), "writeAid() >> ");
		int i = 0;
		LoadParamManage loadparam = LoadParamManage.getInstance();
		byte[] buffer = null;
		int bcdLen = 0;
		String tmp = aid;

		bcdLen = tmp.length()/2+tmp.length()%2;
		buffer = new byte[bcdLen];
		BCDASCII.fromASCIIToBCD(tmp.getBytes(), 0, tmp.length(), buffer, 0, false);
		LogUtil.si(this.getClass(),
				"AID[" +i + "]" + BCDASCII.bytesToHexString(buffer, bcdLen));
		return (loadparam.LoadContactAIDParam(buffer, bcdLen, contactCapability ,contactExCapability) == 0);
	}

	/**
	 * Same packing. Separate contact, contactless and extended capability arrays are passed to the
	 * loader unchanged.
	 */
	private boolean writeAid(int operation, String aid, byte[] contactCapability, byte[] contactlessCapability, byte[] contactExCapability){
		LogUtil.si(this.getClass(), "writeAid() >> ");
		int i = 0;
		LoadParamManage loadparam = LoadParamManage.getInstance();
		byte[] buffer = null;
		int bcdLen = 0;
		String tmp = aid;

		bcdLen = tmp.length()/2+tmp.length()%2;
		buffer = new byte[bcdLen];
		BCDASCII.fromASCIIToBCD(tmp.getBytes(), 0, tmp.length(), buffer, 0, false);
		LogUtil.si(this.getClass(),
				"AID[" +i + "]" + BCDASCII.bytesToHexString(buffer, bcdLen));
		return (loadparam.LoadAIDParam(buffer, bcdLen, contactCapability,contactlessCapability,contactExCapability) == 0);
	}

	/**
	 * Packs the hex RID into BCD with the same round-up rule as the AID writers and loads it as a
	 * CAPK. The result is true only on return code 0.
	 */
	private boolean writeCapk(int operation, String rid) {
		LogUtil.si(this.getClass(), "writeCapk() >> ");
		int i = 0;
		LoadParamManage loadparam = LoadParamManage.getInstance();
		byte[] buffer = null;
		int bcdLen = 0;
		String tmp = rid;

		bcdLen = tmp.length()/2+tmp.length()%2;
		buffer = new byte[bcdLen];
		BCDASCII.fromASCIIToBCD(tmp.getBytes(), 0, tmp.length(), buffer, 0, false);
		LogUtil.si(this.getClass(),
				"CAPK[" +i + "]" + BCDASCII.bytesToHexString(buffer, bcdLen));
		return (loadparam.LoadCAPKParam(buffer, bcdLen) == 0);
	}


	private boolean writeSmCapk(int operation, String rid) {
		LogUtil.si(this.getClass(), "writeCapk() >> ");
		int i = 0;
		LoadParamManage loadparam = LoadParamManage.getInstance();
		byte[] buffer = null;
		int bcdLen = 0;
		String tmp = rid;

		bcdLen = tmp.length()/2+tmp.length()%2;
		buffer = new byte[bcdLen];
		BCDASCII.fromASCIIToBCD(tmp.getBytes(), 0, tmp.length(), buffer, 0, false);
		LogUtil.si(this.getClass(),
				"CAPK[" +i + "]" + BCDASCII.bytesToHexString(buffer, bcdLen));
		return (loadparam.LoadSm4CAPKParam(buffer, bcdLen) == 0);
	}

	@JavascriptInterface
	public void setMerchantName(String s) throws Exception{
		mApp.mTerm.setMerchantName(s);
	};
	@JavascriptInterface
	public void setMerchantId(String s) throws Exception{
		mApp.mTerm.setMerchantId(s);

	};
	@JavascriptInterface
	public void setTerminalId(String s) throws Exception{
		mApp.mTerm.setTermId(s);
	};

	@JavascriptInterface
	public byte [] getEmvTlvData(int tagnum) throws Exception{
		byte[] returnData=null;
		byte[] temptag = BCDHelper.intToBytes2(tagnum);
		LogUtil.si(this.getClass(),
				"tag:" + BCDHelper.bcdToString(temptag, 0, temptag.length));
		LogUtil.si(this.getClass(), "mApp.CardType:" + mApp.CardType);


		if(mApp.CardType==259) {
			returnData = PosEmvCoreManager.getDefault().EmvGetTlvData(tagnum);
		}else {

			if(Property.getInstance().isIfSupportOverseaCards())
			{
				returnData = KernelApp.getKernelApp().getTlvDataByte(tagnum);
			}else{
				returnData = PosEmvCoreManager.getDefault().EmvGetTlvData(tagnum);
			}

		}
		if(returnData==null){
			LogUtil.si(this.getClass(),
					"getEmvTlvData null");
		}else {
			LogUtil.si(
					this.getClass(),
					"getEmvTlvData :"
							+ BCDHelper.bcdToString(returnData,
							0, returnData.length));
		}
		return returnData;
	}
	@JavascriptInterface
	public int readEcBalance() throws Exception{

		int balance;
		if(mApp.CardType==259) {
			balance = PosEmvCoreManager.getDefault().EmvReadEcBalance();

		}else {

			if(Property.getInstance().isIfSupportOverseaCards())
			{



				balance= Integer.parseInt(KernelApp.getKernelApp().getTlvData(0x9F79));
			}else{
				balance = PosEmvCoreManager.getDefault().EmvReadEcBalance();
			}
		}
		LogUtil.si(this.getClass(), "读取电子现金余额:" + balance);
		LogUtil.si(this.getClass(), "Reading electronic cash balance:"+balance);
		return balance;
	}
    @JavascriptInterface
	public byte [] getScriptResult() throws Exception{
		return PosEmvCoreManager.getDefault().EmvGetScriptResult();
	}
    @JavascriptInterface
	public PosTermInfo getPosTermInfo() throws Exception {
		return PosEmvCoreManager.getDefault().EmvGetTermInfo();
	}
	@JavascriptInterface
	public void setPosTermInfo(PosTermInfo posTermInfo) throws Exception {

		PosEmvCoreManager.getDefault().EmvSetTermInfo(posTermInfo);
	}
    @JavascriptInterface
	public PosEmvParam getPosTermPara() throws Exception {
		return PosEmvCoreManager.getDefault().EmvGetTermPara();
	}
	@JavascriptInterface
	public void setPosTermPara(PosEmvParam posEmvParam) throws Exception {
		LogUtil.si(this.getClass(), "setPosTermPara = "+posEmvParam.toString());
		PosEmvCoreManager.getDefault().EmvSetTermPara(posEmvParam);

		if(Property.getInstance().isIfSupportOverseaCards())
		{
			PiccParam.getInstance().PiccEmvParamHandle(posEmvParam);
		}
	}

	@JavascriptInterface
	public void DelAid() throws Exception {
		PosEmvCoreManager.getDefault().EmvDelAllTermSptApp();
		if(Property.getInstance().isIfSupportOverseaCards())
		{
			LogUtil.si(this.getClass(), "DelAid>>>");
			LoadParam.getInstance().DeleteAidLoadParam();
		}
	}

	/**
	 * Clears only the EMV core application list.
	 */
	public void DelContactAid() throws Exception {

		PosEmvCoreManager.getDefault().EmvDelAllTermSptApp();

	}

	/**
	 * Clears only the contactless AID parameters, and only when overseas cards are supported.
	 * Otherwise it does nothing.
	 */
	public void DelContactlessAid() throws Exception {

		if(Property.getInstance().isIfSupportOverseaCards())
		{
			LogUtil.si(this.getClass(), "DelAid>>>");
			LoadParam.getInstance().DeleteAidLoadParam();
		}
	}

	@JavascriptInterface
	public void DelCapk() throws Exception {
		PosEmvCoreManager.getDefault().EmvDelAllCapk();
		if(Property.getInstance().isIfSupportOverseaCards())
		{
			LogUtil.si(this.getClass(), "DelCapk>>>");
			LoadParam.getInstance().DeleteCapkLoadParam();
		}
    }




	@JavascriptInterface
	public int getLastErrorCode() {
		return lastErrCode;
	}
	@JavascriptInterface
	public void setLastErrCode(int errcode) {
		lastErrCode = errcode;
	}
	@JavascriptInterface
	public int compressJpg(String jpgpath, String jbgpath) {
		return PosEmvCoreManager.getDefault().EmvCompressToJbg(jpgpath, jbgpath);
	}

	@JavascriptInterface
	public void setGM_Support(boolean GM_Support) {
		PosEmvCoreManager.getDefault().EmvSetGmSupport(GM_Support);
	}
	@JavascriptInterface
	public void setEmvParamSetBySdk(boolean isSet){
		Property.getInstance().ifEmvParamSetBySdk = isSet;
	}

	public void setIfSupportSetContactlessAmtNULL(boolean isSupport){
		Property.getInstance().ifSupportSetContactlessAmtNULL = isSupport;
	}

    @JavascriptInterface
	public void setMasterTMRD(String str) {
		if(str!=null)
			PiccParam.getInstance().UpdateTRMD_Master(BCDHelper.StrToBCD(str));
	}
    @JavascriptInterface
	public void setCardtype(int cardType){
		PbocAppActivity.cardType = cardType;
	}
	
	@JavascriptInterface
    public List<PaymentApplication> getPaymentApplication()
    {
        return PbocAppActivity.getInstance().getPaymentApplication();
    }

	/**
	 * Builds a TLV block from the requested tags into a 512-byte scratch buffer. Tags that
	 * getEmvTlvData returns as null are skipped. It returns null for a null or empty list, or when
	 * nothing was appended. Otherwise it returns the block as a hex string.
	 */
	public String getF55Filed(final int[] tagList)throws Exception {
		byte[] DataOut = null;
		int offset = 0;
		final byte[] Field55 = new byte[512];
		if ((tagList == null) || (tagList.length == 0)) {
			return null;
		}
		for (int i = 0; i < tagList.length; i++) {

			DataOut = getEmvTlvData(tagList[i]);

			LogUtil.si(
					this.getClass(),
					"tag:"
							+ Integer.toHexString(tagList[i]));
			if (DataOut != null) {
				LogUtil.si(
						this.getClass(),
						"DataOut:"
								+ BCDHelper.bcdToString(DataOut, 0,
								DataOut.length));
				// The (short) cast keeps only the low 16 bits of the tag, so 0x1FFFF is written as
				// 0xFFFF. TLVAppend returns the next write offset.
				offset = AppUtil.TLVAppend((short) (tagList[i]), DataOut, 0,
						Field55, offset, DataOut.length);

			}
		}

		if (offset <= 0)
			return null;
		// Trims the scratch buffer to the bytes actually written before converting to text.
		final byte[] buffer = new byte[offset];
		System.arraycopy(Field55, 0, buffer, 0, buffer.length);

		LogUtil.si(
				this.getClass(),
				"Field55: "
						+ BCDHelper.hex2DebugHexString(buffer, buffer.length));
		return BCDHelper.bcdToString(buffer, 0, buffer.length);

	}

	/**
	 * Throws only when the card is not contact (259) and callBackLevel is non-zero. For example,
	 * CardType 260 with level 1 throws, while level 0 lets any card type through. Message 3 starts
	 * the GPO step.
	 */
	public void startGPO() throws Exception{
		LogUtil.si(this.getClass(), "startGPO");
		if(mApp.CardType!=259&&PbocAppActivity.callBackLevel!= 0){
			throw  new Exception("Not Rupay contact card");
		}
		pboc.getHandler().sendEmptyMessage(3);
	}

	/**
	 * Same guard as startGPO. Message 51 starts reading records.
	 */
	public void startReadRecord() throws Exception{
		LogUtil.si(this.getClass(), "startReadRecord");
		if(mApp.CardType!=259&&PbocAppActivity.callBackLevel!= 0){
			throw  new Exception("Not Rupay contact card");
		}
		pboc.getHandler().sendEmptyMessage(51);
	}

	/**
	 * Same guard. Message 12 starts the first GENERATE AC.
	 */
	public void startGAC1() throws Exception{
		LogUtil.si(this.getClass(), "startGAC1");
		if(mApp.CardType!=259&&PbocAppActivity.callBackLevel!= 0){
			throw  new Exception("Not Rupay contact card");
		}
		pboc.getHandler().sendEmptyMessage(12);

	}

	/**
	 * Same guard. Message 9000 starts the second GENERATE AC.
	 */
	public void startGAC2() throws Exception{
		LogUtil.si(this.getClass(), "startGAC2");
		if(mApp.CardType!=259&&PbocAppActivity.callBackLevel!= 0){
			throw  new Exception("Not Rupay contact card");
		}
		pboc.getHandler().sendEmptyMessage(9000);

	}

	/**
	 * Requires a contact card, a non-null value and the Property support flag. len is passed to
	 * the core as given and also bounds the logged bytes.
	 */
	public void setEmvTlvData(int tag, byte[] val, int len) throws Exception {

		if(mApp.CardType !=259||val == null|| !Property.getInstance().ifSupportSetEmvTlv()){
			throw new Exception("Card type error or not support this function");
		}
		LogUtil.si(this.getClass(), "setEmvTlvData tag:" + tag);
		LogUtil.si(this.getClass(), "setEmvTlvData len:" + len);
		LogUtil.si(this.getClass(), "setEmvTlvData data:" + BCDHelper.bcdToString(val, 0, len));
		PosEmvCoreManager.getDefault().EmvSetTlvData(tag, val, len);
	}

	/**
	 * Same card and support checks as setEmvTlvData, then it tells the EMV core to force CDA.
	 */
	public void setEmvForceCDA() throws Exception {
		if(mApp.CardType !=259|| !Property.getInstance().ifSupportSetEmvTlv()){
			throw new Exception("Card type error or not support this function");
		}
		LogUtil.si(this.getClass(), "EmvSetForceCDA");
		PosEmvCoreManager.getDefault().EmvSetForceCDA(true);
	}


	/**
	 * Sets the static level that the startGPO to startGAC2 guards test. Level 0 lets those steps
	 * run for any card type.
	 */
	public void setEmvCallBackLevel(int callbackLevel)  {


			PbocAppActivity.callBackLevel = callbackLevel;
	}


}
