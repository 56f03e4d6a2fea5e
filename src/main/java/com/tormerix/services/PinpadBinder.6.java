package com.tormerix.services;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.webkit.JavascriptInterface;

import com.tormerix.aidl.OnPinInputListener;
import com.tormerix.base.application.BaseService;
import com.tormerix.define.GlobalDef;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.utils.KeyTools;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;
import java.util.ArrayList;
import java.util.List;

public class PinpadBinder extends BaseService{
	private OnPinInputListener pinpad_listener = null;
	
	private PosSecurityManager  mPosSecManager =PosSecurityManager.getDefault();
	private GlobalTransData      mPosApp = GlobalTransData.getInstance();
	private PinEventListener pinEventListener =new PinEventListener();
	private PinpadBroadcastReceiver pinpadBroadcastReceiver = null;
	private boolean beep = true;
	private boolean ListenerLock = false;
	private boolean isDukptKey = false;
	@JavascriptInterface
	public byte[] getMainKeyKcvBytesByArea(int area, int tmkid){
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		int ret = -1;
		byte[] kcv = null;
		try {
			LoadTmkOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(2, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = posByteArray.buffer;
		}
		return kcv;
	}
	@JavascriptInterface
	public String getMacKeyKcvStringByArea(int area, int tmkid){
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		int ret = -1;
		String kcv = null;
		try {
			LoadTakOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(4, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
		}
		return kcv;
	}
	@JavascriptInterface
	public byte[] getMacKeyKcvBytesByArea(int area, int tmkid){
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		byte[] kcv = null;
		int ret = -1;
		try {
			LoadTakOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(4, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = posByteArray.buffer;
		}
		return kcv;
	}
	@JavascriptInterface
	public String getPinKeyKcvStringByArea(int area, int tmkid){
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		String kcv = null;
		int ret = -1;
		try {
			LoadTpkOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(3, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
		}
		return kcv;
	}
	@JavascriptInterface
	public byte[] getPinKeyKcvBytesByArea(int area, int tmkid){
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		byte[] kcv = null;
		int ret = -1;
		try {
			LoadTpkOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(3, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = posByteArray.buffer;
		}
		return kcv;
	}
	@JavascriptInterface
	public String getTDKeyKcvStringByArea(int area, int tmkid){
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		String kcv = null;
		int ret = -1;
		try {
			LoadTekOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(6, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = BCDHelper.bcdToString(posByteArray.buffer, 0, posByteArray.len);
		}
		return kcv;
	}
	@JavascriptInterface
	public byte[] getTDKeyKcvBytesByArea(int area, int tmkid){
		byte[] tlk = new byte[9];
		tlk[0]=8;
		PedKcvInfo pedKcvInfo = new PedKcvInfo(0, tlk);
		PosByteArray posByteArray = new PosByteArray();
		byte[] kcv = null;
		int ret = -1;
		try {
			LoadTekOfArea(area, tmkid);
			ret = mPosSecManager.PedGetKcv(6, 62, pedKcvInfo, posByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret==0){
			kcv = posByteArray.buffer;
		}
		return kcv;
	}

	/**
	 * load TLK key
	 * @param tlk : key as a BCD string
	 * @return If successful, it will return true. Otherwise,it will return false.
	 * when occur error, will throw exception.
	 */
	@JavascriptInterface
	public boolean loadDukptTLK(String tlk) throws Exception  {
		LogUtil.si(getClass(), "loadDukptTLK");
		//when tlk is null, throw exception
		validateNull(tlk, "tlk");
		byte[] tlkvalue = BCDHelper.stringToBcd(tlk, tlk.length());
		
		int ret = LoadKeyI(0, 0, 1, 1, tlkvalue.length, tlkvalue, 0, new byte[5]);
		LogUtil.si(getClass(), "loadDukptTLK [ret] = " + ret);
		if(ret==0){
			return true;
		}
		//a TLK already exists: format the device and load again
		if(ret==0xFEC7){
			LogUtil.si(getClass(), "原来设备存在TLK，准备执行format操作");
			LogUtil.si(getClass(), "The original device has TLK，prepare to perform the format operation");
			try {
				format();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return loadDukptTLK(tlk);
		}
		return false;
	}
	

	/**
	 * load TLK key
	 * @param tlk : key
	 * @return If successful, it will return true. Otherwise,it will return false.
	 * when occur error, will throw exception.
	 */
	@JavascriptInterface
	public boolean loadDukptTLK(byte[] tlk) throws Exception  {
		LogUtil.si(getClass(), "loadDukptTLK");
		//when tlk is null, throw exception
		validateNull(tlk, "tlk");
		
		int ret = LoadKeyI(0, 0, 1, 1, tlk.length, tlk, 0, new byte[5]);
		LogUtil.si(getClass(), "loadDukptTLK [ret] = " + ret);
		if(ret==0){
			return true;
		}
		//a TLK already exists: format the device and load again
		if(ret==0xFEC7){
			LogUtil.si(getClass(), "原来设备存在TLK，准备执行format操作");
			LogUtil.si(getClass(), "The original device has TLK，prepare to perform the format operation");
			try {
				format();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return loadDukptTLK(tlk);
		}
		return false;
	}
	/**
	 * input online pin block, with a timeout of 60000 ms
	 * @param area : key area
	 * @param mkid : main key id
	 * @param panBlock : pan string. If null, 0000000000000000 is used; if shorter than 13, it is padded with leading 0.
	 *                   The 12 digits before the last one are used.
	 * @param lenLimit : input pin lengths
	 * when occur error, will throw exception. 
	 */
	@JavascriptInterface
	public void inputOnlinePinByArea(int area, int mkid,  String panBlock, byte[] lenLimit) throws Exception {
		inputOnlinePinByArea(area, mkid,  60000, panBlock, lenLimit);
	}
	/**
	 * input online pin block
	 * @param area : key area
	 * @param mkid : main key id
	 * @param timeout: overtime time. Values below 1000 are taken as seconds, others as ms; 0 or less means 60000 ms
	 * @param panBlock : pan string. If null, 0000000000000000 is used; if shorter than 13, it is padded with leading 0.
	 *                   The 12 digits before the last one are used.
	 * @param lenLimit : input pin lengths
	 * when occur error, will throw exception. 
	 */
	public void inputOnlinePinByArea(int area, int mkid, int timeout, String panBlock, byte[] lenLimit) throws Exception {
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		if(timeout<=0){
			timeout = 60*1000;
		}else if(timeout<1000){
			timeout = timeout*1000;
		}
		if(!OwnerPermission(area, mkid, 3)){
			LogUtil.se(getClass(), "用户非法，请添加owner列表");
			LogUtil.se(getClass(), "Users of illegal，please add the owner list");
			PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-13);
			throw new Exception("Users of illegal，please add the owner list");
		}
		
		if(LoadTpkOfArea(area, mkid)==false){
			PosEmvCoreManager.getDefault().EmvSetOnlinePinResult(-13);
			throw new Exception("Load TPK failure");
		}
		LogUtil.si(getClass(), "进入inputOnlinePin");
		LogUtil.si(getClass(), "panBlock为 " + panBlock);
		LogUtil.si(getClass(), "timeout: " + timeout);
		
		String limits = "";
		for(int i=0;i<lenLimit.length;i++){
			limits =limits + lenLimit[i];
			if(i<lenLimit.length-1){
				limits = limits+',';
			}
		}
		
		String rom = AppUtil.getProp("ro.scan.ifpinpadservicesupport", "false");
		if(rom.equals("true")){
			LogUtil.si(getClass(), "存在系统pinpad服务！！使用系统服务");
			LogUtil.si(getClass(), "Exist pinpad system service!Use system services");
			pinpadBroadcastReceiver = new PinpadBroadcastReceiver(pinpad_listener,androidContext);
			androidContext.registerReceiver(pinpadBroadcastReceiver, new IntentFilter("recvpinblock"));
			
			Intent intent = new Intent("startgetpinblock");
			intent.putExtra("amount", GlobalTransData.getInstance().mCurrTran.getAmt());	
			intent.putExtra("panblock", panBlock);
			intent.putExtra("timeout", "60000");
			intent.putExtra("tpkindex", String.valueOf(63));
			intent.putExtra("lenlimit", limits);
			intent.putExtra("format", "0");
			intent.putExtra("beep", beep);
			androidContext.sendBroadcast(intent);
			return;
		}
		ListenerLock=false;
		isDukptKey = false;
		mPosSecManager.registerListener(pinEventListener);
		LogUtil.si(getClass(), "设置长度为 " + limits);
		LogUtil.si(getClass(), "Set length to " + limits);
		LogUtil.si(getClass(), "设置卡号为 " + mPosApp.mCurrTran.getCardNumber());
		LogUtil.si(getClass(), "Set the card number as " + mPosApp.mCurrTran.getCardNumber());
		
		String pan="";
		if (panBlock == null) {
			pan = "0000000000000000";
		} else if (panBlock.length() >= 13) {
			pan = panBlock;
		} else {
			int add = 16 - panBlock.length();
			String fmt = String.format("%%0%dd", add);
			String addstr = String.format(fmt, 0);
			pan = addstr + panBlock;
		}
		// take the 12 digits before the last one
		pan = pan.substring(pan.length() - 13, pan.length() - 1);
		
		byte[] PPan = new byte[24];
		int leftlen = 16 - pan.length();
		// 不足的，前面补0
		for (int i = 0; i < leftlen; i++) {
			pan = "0" + pan;
		}
		byte[] ptmp = pan.getBytes();
		System.arraycopy(ptmp, 0, PPan, 0, 16);
		byte[] pFmtdata = new byte[8];
		
		System.arraycopy(pFmtdata, 0, PPan, 16, 8);
		int pinkeyindex = 0x3e;
		LogUtil.si(getClass(), "pinkeyindex = " + pinkeyindex);
		int iRet = mPosSecManager.PedGetPinBlock(1, pinkeyindex, 0, timeout, PPan, limits);
		LogUtil.si(getClass(), "setPinLengthLimit iRet = " + iRet);
		
	}
	
	/**
	 * input online pin block with an SM4 pin key, with a timeout of 60000 ms
	 * @param area : key area
	 * @param mkid : main key id
	 * @param panBlock : pan string. If null, 0000000000000000 is used; if shorter than 13, it is padded with leading 0.
	 *                   The 12 digits before the last one are used.
	 * @param lenLimit : input pin lengths
	 * when occur error, will throw exception. 
	 */
	@JavascriptInterface
	public void inputOnlinePinSM4ByArea(int area, int mkid, String panBlock, byte[] lenLimit) throws Exception {
		inputOnlinePinSM4ByArea(area, mkid,  60000, panBlock, lenLimit);
	}
	/**
	 * input online pin block with an SM4 pin key
	 * @param area : key area
	 * @param mkid : main key id
	 * @param timeout : overtime time. Values below 1000 are taken as seconds, others as ms; a negative value means 60000 ms
	 * @param panBlock : pan string. If null, 0000000000000000 is used; if shorter than 13, it is padded with leading 0.
	 *                   The 12 digits before the last one are used.
	 * @param lenLimit : input pin lengths
	 * when occur error, will throw exception. 
	 */
	public void inputOnlinePinSM4ByArea(int area, int mkid, int timeout, String panBlock, byte[] lenLimit) throws Exception {
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		if(timeout<0){
			timeout = 60*1000;
		}else if(timeout<1000){
			timeout = timeout*1000;
		}
		if(!OwnerPermission(area, mkid, 3)){
			LogUtil.se(getClass(), "用户非法，请添加owner列表");
			LogUtil.se(getClass(), "Users of illegal，please add the owner list");
			throw new Exception("Users of illegal，please add the owner list");
		}
		if(LoadTpkSM4OfArea(area, mkid)==false){
			throw new Exception("Load TPK failure");
		}
		LogUtil.si(getClass(), "进入inputOnlinePinSM4ByArea");
		LogUtil.si(getClass(), "Enter the inputOnlinePinSM4ByArea");
		LogUtil.si(getClass(), "panBlock为 " + panBlock);
		LogUtil.si(getClass(), "panBlock is " + panBlock);
		LogUtil.si(getClass(), "timeout: " + timeout);
		
		
		ListenerLock=false;
		isDukptKey = false;
		mPosSecManager.registerListener(pinEventListener);
		String limits = "";
		for(int i=0;i<lenLimit.length;i++){
			limits =limits + lenLimit[i];
			if(i<lenLimit.length-1){
				limits = limits+',';
			}
		}
		LogUtil.si(getClass(), "设置长度为 " + limits);
		LogUtil.si(getClass(), "Set length to " + limits);
		LogUtil.si(getClass(), "设置卡号为 " + mPosApp.mCurrTran.getCardNumber());
		LogUtil.si(getClass(), "Set the card number as " + mPosApp.mCurrTran.getCardNumber());
		
		String pan="";
		if (panBlock == null) {
			pan = "0000000000000000";
		} else if (panBlock.length() >= 13) {
			pan = panBlock;
		} else {
			int add = 16 - panBlock.length();
			String fmt = String.format("%%0%dd", add);
			String addstr = String.format(fmt, 0);
			pan = addstr + panBlock;
		}
		// take the 12 digits before the last one
		pan = pan.substring(pan.length() - 13, pan.length() - 1);
		
		byte[] PPan = new byte[24];
		int leftlen = 16 - pan.length();
		// 不足的，前面补0
		for (int i = 0; i < leftlen; i++) {
			pan = "0" + pan;
		}
		byte[] ptmp = pan.getBytes();
		System.arraycopy(ptmp, 0, PPan, 0, 16);
		byte[] pFmtdata = new byte[8];
		
		System.arraycopy(pFmtdata, 0, PPan, 16, 8);
		int pinkeyindex = 0x3e;
		LogUtil.si(getClass(), "pinkeyindex = " + pinkeyindex);
		int iRet = mPosSecManager.PedGetPinBlock(1, pinkeyindex, 0, timeout, PPan, limits);
		LogUtil.si(getClass(), "setPinLengthLimit iRet = " + iRet);
		
	}
	
	/**
	 * 添加白名单: 为密钥添加一个owner
	 * @param area : key area
	 * @param mkid : main key id
	 * @param keyType :key type
	 * @param ownerPackName : 添加owner package name
	 * @return : If successful, it will return true. Otherwise,it will return false.
	 * when occur error, will throw exception.
	 */
	@JavascriptInterface
	public boolean addKeyOwner(int area, int mkid,  int keyType, String ownerPackName) throws Exception{
		validateNull(ownerPackName, "ownerPackName");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		validateInclude(keyType, "keyType", GlobalDef.keyTypes);
		List<Object> allReadyHaveOwnerL;
		allReadyHaveOwnerL = KeyTools.GetKeyOwnerStringList(getKeyIndex(area, keyType, mkid), keyType);
		if(allReadyHaveOwnerL!=null){
			if(!allReadyHaveOwnerL.contains(ownerPackName)){
				allReadyHaveOwnerL.add(ownerPackName);
			}
		}else{
			allReadyHaveOwnerL = new ArrayList<Object>();
			allReadyHaveOwnerL.add(ownerPackName);
		}
		return KeyTools.SaveKeyOwner(getKeyIndex(area, keyType, mkid), keyType, allReadyHaveOwnerL);
	}
	/**
	 * 删除白名单: 从密钥的owner列表中删除一个owner
	 * @param area : key area
	 * @param mkid : main key id
	 * @param keyType :key type
	 * @param ownerPackName : 删除的owner package name
	 * @return : always true.
	 * when occur error, will throw exception.
	 */
	@JavascriptInterface
	public boolean deleteKeyOwner(int area, int mkid, int keyType, String ownerPackName) throws Exception{
		validateNull(ownerPackName, "ownerPackName");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		validateInclude(keyType, "keyType", GlobalDef.keyTypes);
		List<Object> allReadyHaveOwnerL;
		allReadyHaveOwnerL = KeyTools.GetKeyOwnerStringList(getKeyIndex(area, keyType, mkid), keyType);
		if(allReadyHaveOwnerL!=null){
			LogUtil.si(getClass(), "删除之前的owner " + allReadyHaveOwnerL.toString());
			LogUtil.si(getClass(),"Delete the previous owner " +  allReadyHaveOwnerL.toString());
			allReadyHaveOwnerL.remove(ownerPackName);
			KeyTools.SaveKeyOwner(getKeyIndex(area, keyType, mkid), keyType, allReadyHaveOwnerL);
			LogUtil.si(getClass(), "删除之后的owner " + allReadyHaveOwnerL.toString());
			LogUtil.si(getClass(),"The owner after the deletion " +  allReadyHaveOwnerL.toString());
		}
		return true;
	}
	/**
	 * 密钥权限是否属于本应用
	 * @param area : key area
	 * @param mkid : main key id
	 * @param keyType : key type
	 * @return : 如果没有owner或owner包含本应用，true，否则，false
	 */
	@JavascriptInterface
	public boolean OwnerPermission(int area, int mkid, int keyType) throws Exception{
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateMinNumber(mkid, "mkid", 1);
		validateMaxNumber(mkid, "mkid", 1000);
		validateInclude(keyType, "keyType", GlobalDef.keyTypes);
		List<Object> allReadyHaveOwnerL;
		allReadyHaveOwnerL = KeyTools.GetKeyOwnerStringList(getKeyIndex(area, keyType, mkid), keyType);
		if(allReadyHaveOwnerL != null && allReadyHaveOwnerL.size()>0){
			//if the key owners don't contain the current package name, this app can't use the key
			if(!allReadyHaveOwnerL.contains(GlobalTransData.getInstance().appPackageName)){
				LogUtil.si(getClass(),"[area] " + area + " [mkid] " + mkid + " [keyType] " + keyType + "密钥owner设置，不包含" +  GlobalTransData.getInstance().appPackageName);
				LogUtil.si(getClass(),"[area] " + area + " [mkid] " + mkid + " [keyType] " + keyType + "Key owner setup，exclude" +  GlobalTransData.getInstance().appPackageName);
				return false;
			}
		}
		return true;
	}
}
