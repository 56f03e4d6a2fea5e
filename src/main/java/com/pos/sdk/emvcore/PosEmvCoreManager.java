/*
 * Client-side front end for a remote EMV card-processing service. Each public call looks up the
 * binder registered as "com.pos.service.emvcore" and forwards its arguments unchanged. A
 * RemoteException becomes a printed stack trace plus -1, null or nothing, depending on the return
 * type. Events flow the other way: the service calls the private EmvCoreListener stub on a binder
 * thread, which packs each event into a Message for EventHandler. The handler then fans it out on
 * its looper thread to every EventListener added through registerListener. One instance, created
 * at class initialization, owns the handler, the callback stub and the listener list, and keeps no
 * EMV state of its own, so any ordering among the transaction calls is enforced, if at all, by the
 * service.
 */
package com.pos.sdk.emvcore;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.security.PedRsaPinKey;
import com.pos.sdk.servicemanager.PosServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;

public class PosEmvCoreManager
{
	/**
	 * Device-type values, each a single distinct bit: for example DEVICC | DEVPICC yields 0x05,
	 * and a mask test such as (mask & DEVMAG) != 0 still isolates each one.
	 */
	public static final int DEVICC = 0x01;
	public static final int DEVMAG = 0x02;
	public static final int DEVPICC = 0x04;
	public static final int DEVENCMAG = 0x08;

	/**
	 * Single-bit flags 0x01, 0x02 and 0x04, so every combination of the three is a distinct value
	 * from 1 to 7.
	 */
	public static final int SUPPORT_ICC = 0x01;
	public static final int SUPPORT_PICC = 0x02;
	public static final int SUPPORT_QPBOC = 0x04;

	/**
	 * The codes from EMV_CASH to EMV_ADMIN are single bits 0x01 through 0x80, one per bit of a
	 * byte.
	 */
	public static final int EMV_CASH = 0x01;
	public static final int EMV_GOODS = 0x02;
	public static final int EMV_SERVICE = 0x04;
	public static final int EMV_CASHBACK = 0x08;
	public static final int EMV_INQUIRY = 0x10;
	public static final int EMV_TRANSFER = 0x20;
	public static final int EMV_PAYMENT = 0x40;
	public static final int EMV_ADMIN = 0x80;
	/**
	 * From here on the codes are plain byte values, not single bits. 0x90 carries the bits of
	 * EMV_ADMIN (0x80) and EMV_INQUIRY (0x10), so compare these with == rather than testing them
	 * as masks.
	 */
	public static final int EMV_CASHDEPOSIT = 0x90;

	public static final int EMV_LOAD = 0x91;
	public static final int EMV_PREAUTH = 0x92;
	public static final int EMV_LOAD_SPEC = 0x93;
	public static final int EMV_LOAD_UNSPEC = 0x94;
	public static final int EMV_RETURN = 0x95;
	public static final int EMV_PREAUTH_VOID = 0x96;
	public static final int EMV_PREAUTH_COMPL = 0x97;
	public static final int EMV_PREAUTH_COMPL_VOID = 0xA0;
	public static final int EMV_BALANCE_UPDATE_RUPAY = 0xB1;
	public static final int EMV_CASHDEPOSIT_RUPAY = 0xB0;
	public static final int EMV_FUNDS_INQUIRY = 0xB2;

	/**
	 * Single-bit file-type selectors 0x0001 to 0x0010. EMV_PARAM_FILE_TYPE_ALL sets all sixteen
	 * low bits and so includes each of the five.
	 */
	public static final int EMV_PARAM_FILE_TYPE_TRANSLOG = 0x0001;
	public static final int EMV_PARAM_FILE_TYPE_TERMPARAM = 0x0002;
	public static final int EMV_PARAM_FILE_TYPE_TERMINFO = 0x0004;
	public static final int EMV_PARAM_FILE_TYPE_APPLIST = 0x0008;
	public static final int EMV_PARAM_FILE_TYPE_CAPK = 0x0010;
	public static final int EMV_PARAM_FILE_TYPE_ALL = 0xFFFF;

	/**
	 * Consecutive integers 0 to 4 rather than bits, so they cannot be combined: for example
	 * EMV_CARD_TYPE_RUPAY | EMV_CARD_TYPE_MIR gives 3, which is EMV_CARD_TYPE_NADEKS.
	 */
	public static final int EMV_CARD_TYPE_DEFAULT = 0;
	public static final int EMV_CARD_TYPE_RUPAY = 1;
	public static final int EMV_CARD_TYPE_MIR = 2;
	public static final int EMV_CARD_TYPE_NADEKS = 3;
	public static final int EMV_CARD_TYPE_RUPAY_ATM = 4;

	private static final String TAG = "PosEmvCoreManager";
	/**
	 * Copied from PosConstants at class initialization. When false, every PosLog.d call below is
	 * skipped, while the PosLog.e error logging in EventHandler is not gated.
	 */
	private static final boolean DEBUG = PosConstants.DEBUG;

	/**
	 * Created eagerly during class initialization, so the constructor runs on whichever thread
	 * first touches PosEmvCoreManager, and that thread decides which Looper the event handler
	 * uses.
	 */
	private static PosEmvCoreManager mInstance = new PosEmvCoreManager();
	/**
	 * Null only when the constructing thread has no Looper and no main Looper exists;
	 * EmvCoreListener then drops every event, because it checks this field before posting.
	 */
	private EventHandler mEventHandler;
	/**
	 * A plain local Binder used as a token. The same object goes to both EmvEnvInit and
	 * EmvEnvRelease, so the two calls present one object for as long as the class is loaded.
	 */
	private IBinder mICallBack;
	/**
	 * The one callback stub handed to the service, both in the constructor and again from
	 * registerListener. Reusing the instance means repeated registrations always name the same
	 * binder.
	 */
	private EmvCoreListener mEmvCoreListener;

	/**
	 * App listeners. Every read and write, including the dispatch loops in EventHandler,
	 * synchronizes on this list object.
	 */
	private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();

	/**
	 * Callbacks run only from EventHandler.handleMessage, so they arrive on the handler's looper
	 * thread, not on the binder thread the service calls.
	 */
	public interface EventListener
	{
		/**
		 * what and param are the two ints from the service's onInfo, passed through as msg.arg1
		 * and msg.arg2 without interpretation.
		 */
		public void onInfo(PosEmvCoreManager manager, int what, int param);

		public void onError(PosEmvCoreManager manager, int what, int param);

		/**
		 * devtype is the category value the service reports; the second message slot is fixed at 0
		 * and not delivered.
		 */
		public void onCardDetected(PosEmvCoreManager manager, int devtype);
	}

	/**
	 * Message.what codes shared by EmvCoreListener, which posts them, and EventHandler, which
	 * switches on them; the service's own ints travel in arg1 and arg2.
	 */
	private static final int EMVCORE_MSG_ONINFO = 1;
	private static final int EMVCORE_MSG_ONERROR = 2;
	private static final int EMVCORE_MSG_DETECTED = 3;

	// Forwards service callbacks to the event handler's thread
	private class EmvCoreListener extends IPosEmvCoreListener.Stub
	{
		@Override
		public void onInfo(int what, int p2)
		{
			// Checked because the constructor can leave the handler null; in that case the event
			// is discarded rather than delivered on the binder thread.
			if (mEventHandler != null)
			{
				// obtainMessage takes a pooled Message, and sendMessage queues it. Listeners
				// therefore run later on the looper thread, and this binder call returns without
				// waiting for them.
				mEventHandler.sendMessage(mEventHandler.obtainMessage(EMVCORE_MSG_ONINFO, what, p2));
			}
		}

		@Override
		public void onError(int what, int p2)
		{
			if (mEventHandler != null)
			{
				mEventHandler.sendMessage(mEventHandler.obtainMessage(EMVCORE_MSG_ONERROR, what, p2));
			}
		}

		@Override
		public void onCardDetected(int category)
		{
			if (mEventHandler != null)
			{
				// arg2 is set to 0 only to fill the slot; the EMVCORE_MSG_DETECTED branch reads
				// arg1 alone.
				mEventHandler.sendMessage(mEventHandler.obtainMessage(EMVCORE_MSG_DETECTED, category, 0));
			}
		}
	}

	private PosEmvCoreManager()
	{
		Looper looper;
		// Prefer the calling thread's Looper so events come back on the thread that first loaded
		// the class. For example, a class first touched on a background HandlerThread delivers
		// events there, not on the UI thread.
		if ((looper = Looper.myLooper()) != null)
		{
			mEventHandler = new EventHandler(this, looper);
		}
		else if ((looper = Looper.getMainLooper()) != null)
		{
			// Fallback to the main Looper when the constructing thread has none, such as a plain
			// worker thread.
			mEventHandler = new EventHandler(this, looper);
		}
		else
		{
			mEventHandler = null;
		}
		mICallBack = new Binder();
		mEmvCoreListener = new EmvCoreListener();

		try
		{
			// Registers the callback stub immediately, before any EventListener exists, so events
			// that arrive early are dispatched to an empty list and lost.
			getService().registerListener(mEmvCoreListener);
		}
		catch (RemoteException e)
		{
			// A failed registration is only printed. The manager is still created, and
			// registerListener tries again when its list reaches one entry.
			e.printStackTrace();
		}

		PosUtils.checkVersion(TAG);
	}

	/**
	 * Always returns the one instance built at class initialization; there is no lazy creation or
	 * reset.
	 */
	public static PosEmvCoreManager getDefault()
	{
		return mInstance;
	}

	/**
	 * Looks the binder up by name on every call rather than caching it, so each wrapper resolves
	 * the service afresh, at the cost of one lookup per call.
	 */
	private IPosEmvCoreService getService()
	{
		return IPosEmvCoreService.Stub.asInterface(ServiceManager.getService("com.pos.service.emvcore"));
	}

	/**
	 * Every wrapper below follows this pattern. The call goes straight to the service, and only
	 * RemoteException is caught and printed: it becomes -1 for int and long results, null for
	 * objects, strings and arrays, or nothing for void methods. Any other exception reaches the
	 * caller.
	 */
	public int EmvAddCapk(PosEmvCapk capk)
	{
		try
		{
			return getService().EmvAddCapk(capk);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Void wrappers such as this one give the caller no sign of a failed remote call, since the
	 * exception is only printed.
	 */
	public void EmvAddCapkRevoc(PosEmvRevocList tRevocList)
	{
		try
		{
			getService().EmvAddCapkRevoc(tRevocList);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvAddExceptionFile(byte[] Aid)
	{
		try
		{
			getService().EmvAddExceptionFile(Aid);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvAddTermSptApp(PosEmvAppList EmvApp)
	{
		try
		{
			return getService().EmvAddTermSptApp(EmvApp);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * The array and its length are forwarded as given; no check ties AidLen to Aid.length in this
	 * class.
	 */
	public int EmvDelTermSptApp(byte[] Aid, int AidLen)
	{
		try
		{
			return getService().EmvDelTermSptApp(Aid, AidLen);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvCardAuth()
	{
		try
		{
			return getService().EmvCardAuth();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvCheckException()
	{
		try
		{
			return getService().EmvCheckException();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvCheckPinCnt()
	{
		try
		{
			return getService().EmvCheckPinCnt();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvCheckTermSuptPrint()
	{
		try
		{
			return getService().EmvCheckTermSuptPrint();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvCreateAppList(int Mode)
	{
		try
		{
			return getService().EmvCreateAppList(Mode);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvDelAllCapk()
	{
		try
		{
			getService().EmvDelAllCapk();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvDelAllExceptionFile()
	{
		try
		{
			getService().EmvDelAllExceptionFile();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvDelAllTermSptApp()
	{
		try
		{
			return getService().EmvDelAllTermSptApp();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvDelCapk(byte KeyID, byte[] RID)
	{
		try
		{
			getService().EmvDelCapk(KeyID, RID);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvDelCapkRevoc(byte Index, byte[] RID)
	{
		try
		{
			getService().EmvDelCapkRevoc(Index, RID);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvDelExceptionFile(byte[] Aid)
	{
		try
		{
			getService().EmvDelExceptionFile(Aid);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only the two ints reach the service. DevType can hold a combination such as DEVICC | DEVPICC
	 * = 0x05, but what a combination means is decided by the service.
	 */
	public int EmvDevDetect(int DevType, int Timeout)
	{
		try
		{
			return getService().EmvDevDetect(DevType, Timeout);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvDevRelease()
	{
		try
		{
			getService().EmvDevRelease();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvDoHolderVerify()
	{
		try
		{
			return getService().EmvDoHolderVerify();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Passes mICallBack. EmvEnvRelease passes the very same object, so an init and its release
	 * carry one token.
	 */
	public void EmvEnvInit()
	{
		try
		{
			getService().EmvEnvInit(mICallBack);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvEnvRelease()
	{
		try
		{
			getService().EmvEnvRelease(mICallBack);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvGetAppListNum()
	{
		try
		{
			return getService().EmvGetAppListNum();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * null is also the RemoteException result, so a null name cannot by itself be told apart from
	 * a transport failure.
	 */
	public String EmvGetAppName(int AppNo)
	{
		try
		{
			return getService().EmvGetAppName(AppNo);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvGetAppSelFlag()
	{
		try
		{
			return getService().EmvGetAppSelFlag();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetBatchCapture()
	{
		try
		{
			return getService().EmvGetBatchCapture();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public String EmvGetCheckSum()
	{
		try
		{
			return getService().EmvGetCheckSum();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvGetCvmList(byte[] TermCVMList)
	{
		try
		{
			return getService().EmvGetCvmList(TermCVMList);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetDefaultDdol()
	{
		try
		{
			return getService().EmvGetDefaultDdol();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public byte[] EmvGetDefaultDdolValue()
	{
		try
		{
			return getService().EmvGetDefaultDdolValue();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvGetDefaultTdol()
	{
		try
		{
			return getService().EmvGetDefaultTdol();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public byte[] EmvGetDefaultTdolValue()
	{
		try
		{
			return getService().EmvGetDefaultTdolValue();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvGetEcBalance()
	{
		try
		{
			return getService().EmvGetEcBalance();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetEcBalanceLimit()
	{
		try
		{
			return getService().EmvGetEcBalanceLimit();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public PosEmvTmecParam EmvGetEcPara()
	{
		try
		{
			return getService().EmvGetEcPara();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvGetExceptionFileCount()
	{
		try
		{
			return getService().EmvGetExceptionFileCount();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * A long result. The RemoteException fallback is -1 widened to long, the same number the int
	 * wrappers return.
	 */
	public long EmvGetFloorLimit()
	{
		try
		{
			return getService().EmvGetFloorLimit();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetForceOnline()
	{
		try
		{
			return getService().EmvGetForceOnline();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetForcePrint()
	{
		try
		{
			return getService().EmvGetForcePrint();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetLanguage()
	{
		try
		{
			return getService().EmvGetLanguage();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetMaxTargetPer()
	{
		try
		{
			return getService().EmvGetMaxTargetPer();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public String EmvGetMerchantID()
	{
		try
		{
			return getService().EmvGetMerchantID();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvGetProcOpt()
	{
		try
		{
			return getService().EmvGetProcOpt();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * The array comes back from the service as is; null on RemoteException, so callers must check
	 * before indexing.
	 */
	public PosEmvAppList[] EmvGetReadyAppList()
	{
		try
		{
			return getService().EmvGetReadyAppList();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public byte[] EmvGetScriptResult()
	{
		try
		{
			return getService().EmvGetScriptResult();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public String EmvGetServerIp()
	{
		try
		{
			return getService().EmvGetServerIp();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public String EmvGetServerPort()
	{
		try
		{
			return getService().EmvGetServerPort();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public byte[] EmvGetSysTime()
	{
		try
		{
			return getService().EmvGetSysTime();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public byte[] EmvGetTacDefault()
	{
		try
		{
			return getService().EmvGetTacDefault();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public byte[] EmvGetTacDenial()
	{
		try
		{
			return getService().EmvGetTacDenial();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public byte[] EmvGetTacOnline()
	{
		try
		{
			return getService().EmvGetTacOnline();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvGetTargetPer()
	{
		try
		{
			return getService().EmvGetTargetPer();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public String EmvGetTerminalID()
	{
		try
		{
			return getService().EmvGetTerminalID();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public PosTermInfo EmvGetTermInfo()
	{
		try
		{
			return getService().EmvGetTermInfo();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public PosEmvParam EmvGetTermPara()
	{
		try
		{
			return getService().EmvGetTermPara();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvGetTermPinPassStatus()
	{
		try
		{
			return getService().EmvGetTermPinPassStatus();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetTermTransType()
	{
		try
		{
			return getService().EmvGetTermTransType();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetThreshold()
	{
		try
		{
			return getService().EmvGetThreshold();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Tag is an int, so a multi-byte tag fits in one value: for example the two-byte tag 0x9F02 is
	 * passed as 40706.
	 */
	public byte[] EmvGetTlvData(int Tag)
	{
		try
		{
			return getService().EmvGetTlvData(Tag);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * DataLen is forwarded alongside Data; the two are not reconciled here.
	 */
	public void EmvSetTlvData(int Tag, byte[] Data, int DataLen)
	{
		try
		{
			getService().EmvSetTlvData(Tag, Data, DataLen);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvSetForceCDA(boolean bForceCDA)
	{
		try
		{
			getService().EmvSetForceCDA(bForceCDA);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvGetTransChannel()
	{
		try
		{
			return getService().EmvGetTransChannel();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvIfAdviceNeed()
	{
		try
		{
			return getService().EmvIfAdviceNeed();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Amounts travel as strings and are neither parsed nor validated in this class.
	 */
	public int EmvInputAmt(String sTransCash, String sCashBack)
	{
		try
		{
			return getService().EmvInputAmt(sTransCash, sCashBack);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvGetP1OfGac2(int onlinetype)
	{
		try
		{
			return getService().EmvGetP1OfGac2(onlinetype);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Each of the last three arrays is paired with the length that follows it: pszRspData with
	 * nRspDataLen, szIssuerAuth with issuerAuthLen, szIssuerScript with issuerScriptLen. pszResp
	 * has no length of its own, and all eight values are forwarded unchanged.
	 */
	public int EmvOnlineTrans(int OnlineTransType, byte[] pszResp, byte[] pszRspData, int nRspDataLen, byte[] szIssuerAuth, int issuerAuthLen, byte[] szIssuerScript, int issuerScriptLen)
	{
		try
		{
			return getService().EmvOnlineTrans(OnlineTransType, pszResp, pszRspData, nRspDataLen, szIssuerAuth, issuerAuthLen, szIssuerScript, issuerScriptLen);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvPiccTermProc()
	{
		try
		{
			return getService().EmvPiccTermProc();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvPreProc(String AdditionalTransAmount)
	{
		try
		{
			return getService().EmvPreProc(AdditionalTransAmount);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvProcRestric()
	{
		try
		{
			return getService().EmvProcRestric();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public String EmvReadCardLog(int RecordNo)
	{
		try
		{
			return getService().EmvReadCardLog(RecordNo);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvReadEcBalance()
	{
		try
		{
			return getService().EmvReadEcBalance();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public byte[] EmvReadMagData(int TrackNo)
	{
		try
		{
			return getService().EmvReadMagData(TrackNo);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public void EmvClearMagData(int TrackNo)
	{
		try
		{
			getService().EmvClearMagData(TrackNo);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvReadRecordData()
	{
		try
		{
			return getService().EmvReadRecordData();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvRiskManagement()
	{
		try
		{
			getService().EmvRiskManagement();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * AppNo is passed straight through; no range check against EmvGetAppListNum happens in this
	 * class.
	 */
	public int EmvSelectApp(int AppNo, int ReadLogFlag)
	{
		try
		{
			return getService().EmvSelectApp(AppNo, ReadLogFlag);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSelectAppForLog(int AppNo, int ReadLogFlag, int Flg)
	{
		try
		{
			return getService().EmvSelectAppForLog(AppNo, ReadLogFlag, Flg);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetAppSelFlag(int Type)
	{
		try
		{
			return getService().EmvSetAppSelFlag(Type);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetBatchCapture(int Flag)
	{
		try
		{
			return getService().EmvSetBatchCapture(Flag);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetCertVerifyResult(int Result)
	{
		try
		{
			getService().EmvSetCertVerifyResult(Result);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvSetDefaultDdol(int type)
	{
		try
		{
			return getService().EmvSetDefaultDdol(type);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetDefaultDdolValue(String sDdol)
	{
		try
		{
			return getService().EmvSetDefaultDdolValue(sDdol);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetDefaultTdol(int type)
	{
		try
		{
			return getService().EmvSetDefaultTdol(type);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetDefaultTdolValue(String sTdol)
	{
		try
		{
			return getService().EmvSetDefaultTdolValue(sTdol);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetEcBalanceLimit(int limit)
	{
		try
		{
			getService().EmvSetEcBalanceLimit(limit);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvSetEcPara(PosEmvTmecParam tParam)
	{
		try
		{
			getService().EmvSetEcPara(tParam);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvSetEncryPinResult(int Result)
	{
		try
		{
			getService().EmvSetEncryPinResult(Result);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvSetFingerResult(int Result)
	{
		try
		{
			getService().EmvSetFingerResult(Result);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Takes an int while EmvGetFloorLimit returns a long, so a limit above Integer.MAX_VALUE
	 * (2147483647) can be read back but not set through this method.
	 */
	public int EmvSetFloorLimit(int limit)
	{
		try
		{
			return getService().EmvSetFloorLimit(limit);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetForceOnline(int mode)
	{
		try
		{
			return getService().EmvSetForceOnline(mode);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetForcePrint(int ForcePrint)
	{
		try
		{
			getService().EmvSetForcePrint(ForcePrint);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvSetLanguage(int language)
	{
		try
		{
			return getService().EmvSetLanguage(language);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetMaxTargetPer(int MaxTargetPer)
	{
		try
		{
			return getService().EmvSetMaxTargetPer(MaxTargetPer);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetMerchantID(String MerchantNo)
	{
		try
		{
			return getService().EmvSetMerchantID(MerchantNo);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetOnlinePinBlk(byte[] PinBlk)
	{
		try
		{
			getService().EmvSetOnlinePinBlk(PinBlk);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvSetOnlinePinResult(int Result)
	{
		try
		{
			getService().EmvSetOnlinePinResult(Result);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvSetPlainVerifyResult(int Result)
	{
		try
		{
			getService().EmvSetPlainVerifyResult(Result);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvSetServerIp(String ip)
	{
		try
		{
			getService().EmvSetServerIp(ip);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public void EmvSetServerPort(String port)
	{
		try
		{
			getService().EmvSetServerPort(port);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvSetSysTime(String SysTime)
	{
		try
		{
			return getService().EmvSetSysTime(SysTime);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetTacDefault(String nTacDefault)
	{
		try
		{
			return getService().EmvSetTacDefault(nTacDefault);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetTacDenial(String nTacDenial)
	{
		try
		{
			return getService().EmvSetTacDenial(nTacDenial);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetTacOnline(String nTacOnline)
	{
		try
		{
			return getService().EmvSetTacOnline(nTacOnline);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetTargetPer(int TargetPer)
	{
		try
		{
			return getService().EmvSetTargetPer(TargetPer);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetTermFunc(int CapabilityMode)
	{
		try
		{
			getService().EmvSetTermFunc(CapabilityMode);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvSetTerminalID(String TerminalNo)
	{
		try
		{
			return getService().EmvSetTerminalID(TerminalNo);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetTermInfo(PosTermInfo Term)
	{
		try
		{
			getService().EmvSetTermInfo(Term);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvSetTermPara(PosEmvParam Param)
	{
		try
		{
			return getService().EmvSetTermPara(Param);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetTermTransType(int ucTransType)
	{
		try
		{
			return getService().EmvSetTermTransType(ucTransType);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetThreshold(int thredshold)
	{
		try
		{
			return getService().EmvSetThreshold(thredshold);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetTransChannel(int Channel)
	{
		try
		{
			getService().EmvSetTransChannel(Channel);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvTermActAnalyse()
	{
		try
		{
			return getService().EmvTermActAnalyse();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvTransProc()
	{
		try
		{
			return getService().EmvTransProc();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * The PIN array and PinLen are forwarded separately. OutData and Sw are not created here, so
	 * callers must supply both holder objects.
	 */
	public int EmvVerifyFinger(byte[] Pin, int PinLen, PosByteArray OutData, PosByteArray Sw)
	{
		try
		{
			return getService().EmvVerifyFinger(Pin, PinLen, OutData, Sw);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int QPbocReadRecordData()
	{
		try
		{
			return getService().QPbocReadRecordData();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int QPbocReadPanByReadRecord()
	{
		try
		{
			return getService().QPbocReadPanByReadRecord();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public String QPbocReadCardLog(int No)
	{
		try
		{
			return getService().QPbocReadCardLog(No);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int QPbocTerminalProcess()
	{
		try
		{
			return getService().QPbocTerminalProcess();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int QPbocTrans()
	{
		try
		{
			return getService().QPbocTrans();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int QPbocIfOffToOnline()
	{
		try
		{
			return getService().QPbocIfOffToOnline();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int QPbocFdda()
	{
		try
		{
			return getService().QPbocFdda();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int QPbocDoCvm()
	{
		try
		{
			return getService().QPbocDoCvm();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public long QPbocGetAvailableOffSpdAmt()
	{
		try
		{
			return getService().QPbocGetAvailableOffSpdAmt();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void QPbocSetTerminalTransAttr(byte[] bTTA)
	{
		try
		{
			getService().QPbocSetTerminalTransAttr(bTTA);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public byte[] QPbocGetTerminalTransAttr()
	{
		try
		{
			return getService().QPbocGetTerminalTransAttr();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same two ints as EmvDevDetect plus a JSON string forwarded as raw text; this class neither
	 * builds nor parses it.
	 */
	public int EmvDevDetectExt(int DevType, int Timeout, String json)
	{
		try
		{
			return getService().EmvDevDetectExt(DevType, Timeout, json);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * buf, len and the JSON field-map string all go through unchanged; nothing here checks that
	 * len fits buf.
	 */
	public int loadRecordToTlv(byte[] buf, int len, String fMapJson)
	{
		try
		{
			return getService().loadRecordToTlv(buf, len, fMapJson);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int PiccSelectAppNoGPO(int Flg)
	{
		try
		{
			return getService().PiccSelectAppNoGPO(Flg);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int PiccDoGPOAfterFlashCard()
	{
		try
		{
			return getService().PiccDoGPOAfterFlashCard();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int QPbocFlashCardReadPan()
	{
		try
		{
			return getService().QPbocFlashCardReadPan();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int QPbocFlashCardReadLastRecord()
	{
		try
		{
			return getService().QPbocFlashCardReadLastRecord();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * The int type goes to the service unchanged. A combined value such as
	 * EMV_PARAM_FILE_TYPE_CAPK | EMV_PARAM_FILE_TYPE_APPLIST is 0x0018, and
	 * EMV_PARAM_FILE_TYPE_ALL is 0xFFFF.
	 */
	public long EmvGetParamFileSize(int type)
	{
		try
		{
			return getService().EmvGetParamFileSize(type);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvAddSmCapk(PosEmvSmCapk tSmCapk)
	{
		try
		{
			return getService().EmvAddSmCapk(tSmCapk);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public int EmvSetQPbocParam(PosEmvQPbocParam param)
	{
		try
		{
			return getService().EmvSetQPbocParam(param);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public PosEmvQPbocParam EmvGetQPbocParam()
	{
		try
		{
			return getService().EmvGetQPbocParam();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvCompressToJbg(String fromPath, String toPath)
	{
		try
		{
			return getService().EmvCompressToJbg(fromPath, toPath);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetGmSupport(boolean enable)
	{
		try
		{
			getService().EmvSetGmSupport(enable);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public String EmvReadCardLogJson(int count)
	{
		try
		{
			return getService().EmvReadCardLogJson(count);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public String QPbocReadCardLogJson(int count)
	{
		try
		{
			return getService().QPbocReadCardLogJson(count);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public void EmvUpdateDataBeforeGAC1(String AuthAmt, String AuthAmt2, int transType)
	{
		try
		{
			getService().EmvUpdateDataBeforeGAC1(AuthAmt, AuthAmt2, transType);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public int EmvGetIccRsaPinKey(PedRsaPinKey tRsaPinKeyData)
	{
		try
		{
			return getService().EmvGetIccRsaPinKey(tRsaPinKeyData);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public void EmvSetCardType(int cardType)
	{
		try
		{
			getService().EmvSetCardType(cardType);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public String EmvKernelChecksum()
	{
		try
		{
			return getService().EmvKernelChecksum();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public int EmvStartTransactionFlow(String Data)
	{
		try
		{
			return getService().EmvStartTransactionFlow(Data);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Adds a listener and makes sure the callback stub is registered with the service when the
	 * list first becomes non-empty.
	 */
	public void registerListener(EventListener listener)
	{
		if (DEBUG)
			PosLog.d(TAG, "registerListener listener= " + listener);

		// Held across the service registration below, so a concurrent dispatch or unregister waits
		// until both the list change and the registration attempt are done.
		synchronized (mListeners)
		{
			// Null and already-present listeners are ignored, so adding the same object twice
			// leaves one entry and one callback per event.
			if (listener != null && !mListeners.contains(listener))
			{
				// Without multi-user callback support, only the newest listener survives. Adding A
				// then B leaves just [B], and A stops receiving events without being told.
				if (!PosServiceManager.getDefault().isSupportMultiUsersCallback())
					mListeners.clear();

				mListeners.add(listener);
				// Re-registers the stub whenever the list grows to exactly one entry, which also
				// covers a constructor registration that failed. In single-listener mode this
				// happens on every successful add, because the clear above brings the size back to
				// one. With multi-user support, adding A then B registers only at A.
				if (mListeners.size() == 1)
				{
					try
					{
						getService().registerListener(mEmvCoreListener);
					}
					catch (RemoteException e)
					{
						// A failed registration leaves the listener in the list; it gets events
						// only if an earlier registration of the stub is still in effect.
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Only removes the local entry. The stub stays registered with the service even when the list
	 * becomes empty, so later events are still queued and dispatched to nobody.
	 */
	public void unregisterListener(EventListener listener)
	{
		synchronized (mListeners)
		{
			if (DEBUG)
				PosLog.d(TAG, "unregisterListener listener= " + listener);

			// ArrayList.remove matches by equals; a null or unknown listener leaves the list
			// unchanged.
			mListeners.remove(listener);
		}
	}

	/**
	 * Runs on the Looper chosen in the constructor and turns each EMVCORE_MSG_* message into calls
	 * on every current EventListener.
	 */
	private class EventHandler extends Handler
	{

		/**
		 * The manager passed to each callback. It is always the singleton, since the only
		 * construction passes this.
		 */
		private PosEmvCoreManager mEmvCoreManager;

		public EventHandler(PosEmvCoreManager c, Looper looper)
		{
			super(looper);
			mEmvCoreManager = c;
		}

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case EMVCORE_MSG_ONERROR:
				synchronized (mListeners)
				{
					// Iterates over a copy, so a listener that calls registerListener or
					// unregisterListener from its callback causes no
					// ConcurrentModificationException. The lock is reentrant on this thread, so
					// such calls do not block.
					for (EventListener listener : new ArrayList<EventListener>(mListeners))
					{
						try
						{
							if (DEBUG)
								PosLog.d(TAG, "onError listener= " + listener);

							// arg1 and arg2 carry the service's what and p2 values exactly as
							// EmvCoreListener.onError posted them.
							listener.onError(mEmvCoreManager, msg.arg1, msg.arg2);
						}
						catch (Exception ex)
						{
							// An Exception from one listener is logged and swallowed, so the
							// remaining listeners in the copy still receive the event.
							PosLog.e(TAG, "Listener for onError failed", ex);
						}
					}
				}
				break;
			// Same dispatch as the onError branch, differing only in the callback invoked.
			case EMVCORE_MSG_ONINFO:
				synchronized (mListeners)
				{
					for (EventListener listener : new ArrayList<EventListener>(mListeners))
					{
						try
						{
							if (DEBUG)
								PosLog.d(TAG, "onInfo listener= " + listener);

							listener.onInfo(mEmvCoreManager, msg.arg1, msg.arg2);
						}
						catch (Exception ex)
						{
							PosLog.e(TAG, "Listener for onInfo failed", ex);
						}
					}
				}
				break;
			case EMVCORE_MSG_DETECTED:
				synchronized (mListeners)
				{
					for (EventListener listener : new ArrayList<EventListener>(mListeners))
					{
						try
						{
							if (DEBUG)
								PosLog.d(TAG, "onCardDetected listener= " + listener);

							// Only arg1 is passed; arg2, fixed at 0 by EmvCoreListener, is
							// ignored.
							listener.onCardDetected(mEmvCoreManager, msg.arg1);
						}
						catch (Exception ex)
						{
							PosLog.e(TAG, "Listener for onCardDetected failed", ex);
						}
					}
				}
			// The DETECTED branch has no break and continues into default, which only breaks, so
			// the effect is the same as breaking directly.
			default:
				break;
			}
		}
	}
}
