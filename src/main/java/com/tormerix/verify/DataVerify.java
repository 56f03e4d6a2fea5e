/*
 * Loads the native library once, when the class is first initialized, and stores whether that
 * worked in the shared Property singleton. Verification requests for scanning, querying, card
 * reading and printing are then forwarded to native methods as short function-name strings. The
 * per-instance isLibExist flag starts true and only picks up the load result when init() is
 * called, so init() belongs before the verify calls.
 */
package com.tormerix.verify;

import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;

public class DataVerify
{
	/**
	 * Runs once, at class initialization. Catching Throwable also catches the Error that
	 * System.loadLibrary throws when the library is absent, so that case is recorded as false
	 * rather than crashing class loading.
	 */
	static
	{
		try{
			LogUtil.si(DataVerify.class, "System.loadLibrary");
			System.loadLibrary("bw_verify");
			LogUtil.si(DataVerify.class, "System.loadLibrary success");
			Property.getInstance().setIsLibExist(true);	
		}catch(Throwable e){
			LogUtil.si(DataVerify.class, "No verify library");
			Property.getInstance().setIsLibExist(false);
		}
	}

	/**
	 * Function names passed to the native entry points. Print requests append a space and an id.
	 */
	private static final String scan = "scan";
	private static final String search = "search";
	private static final String mag = "mag";
	private static final String icc = "icc";
	private static final String picc = "picc";
	private static final String print = "print";

    /**
     * Defaults to true. init() overwrites it from Property, and every public method checks it
     * before entering native code.
     */
    private boolean isLibExist = true;

    private native void VerifyData(String func);
    private native void VerifyPrint(String func);
    private native void VerifySelf(String func);

    private static DataVerify instance = null;

    private DataVerify(){}

    /**
     * Creates the single instance on the first call and returns the same object on later calls.
     */
    public static DataVerify getInstance(){
		if(null == instance){
			instance = new DataVerify();
		}
		return instance;
    }

    public void verifyData(String func){
    	LogUtil.si(getClass(), "isLibExist:"+isLibExist);
    	if(isLibExist)
    		VerifyData(func);
    }

    public void verifyPrint(String func){
    	LogUtil.si(getClass(), "isLibExist:"+isLibExist);
    	if(isLibExist)
    		VerifyPrint(func);
    }

    public void verifySelf(String func){
    	LogUtil.si(getClass(), "isLibExist:"+isLibExist);
    	if(isLibExist)
    		VerifySelf(func);
    }

    /**
     * 校验扫描
     */
    public void verifyScan(){
        LogUtil.si(getClass(), "verifyScan>>>");
        LogUtil.si(getClass(), "isLibExist:"+isLibExist);
        if(isLibExist)
        	verifyData(scan);
    }

    /**
     * 校验查询
     */
    public void verifySearch(){
        LogUtil.si(getClass(), "verifySearch>>>");
        LogUtil.si(getClass(), "isLibExist:"+isLibExist);
        if(isLibExist)
        	verifyData(search);
    }

    /**
     * 校验读取银行卡
     */
    public void verifyMag(){
        LogUtil.si(getClass(), "verifyMag>>>");
        LogUtil.si(getClass(), "isLibExist:"+isLibExist);
        if(isLibExist)
        	verifyData(mag);
    }

    /**
     * 校验读取接触式ic
     */
    public void verifyIcc(){
        LogUtil.si(getClass(), "verifyIcc>>>");
        LogUtil.si(getClass(), "isLibExist:"+isLibExist);
        if(isLibExist)
        	verifyData(icc);
    }

    /**
     * 校验读取非接触式ic
     */
    public void verifyPicc(){
        LogUtil.si(getClass(), "verifyPicc>>>");
        LogUtil.si(getClass(), "isLibExist:"+isLibExist);
        if(isLibExist)
        	verifyData(picc);
    }

    /**
     * 校验打印
     */
    public void verifyPrint(int id){
        LogUtil.si(getClass(), "verifyPrint>>>"+id);
        LogUtil.si(getClass(), "isLibExist:"+isLibExist);
        // For example, id 3 sends "print 3" to the native side.
        if(isLibExist)
        	verifyData(print + " " + id);
    }

    /**
     * 初始化
     */
    public void init(){
    	LogUtil.si(getClass(), "init");
        // The static initializer has already run by the time any instance exists, so Property
        // holds the final load result here.
        isLibExist = Property.getInstance().getIsLibExist();
        LogUtil.si(getClass(), "isLibExist:"+isLibExist);
    }

}
