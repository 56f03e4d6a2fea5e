package com.tormerix.aidl;

import android.content.Intent;

import java.util.List;

/**
 * Every callback declares throws Exception, so whatever drives these callbacks must catch or pass
 * on anything an implementation throws. Several are prompts, not notices: their comments name the
 * reply expected back (readOfflinePin, selectApplication, readRecord). The onContactBefore
 * callbacks are named for the step they precede: GPO, read record, GAC1 and GAC2.
 */
public interface OnPBOCListener {	
	/*
	 * have Card ,this function would be invoked
	 * cardType : card type of Magnetic card IC CARD RF CARD8 CARD512
	 * 
	 */
	void onFindingCard(int cardType, Intent data) throws Exception;
	
	/*
	 * happen error 
	 * data : UseCallback extral "error" key is error code
	 */
	void onError(Intent data) throws Exception;
	
	/*
	 * start execute PBOC
	 *
	 */
	void onStartPBOC() throws Exception;
	
	/*
	 * read card information
	 * callback readTrackData readPan readCardSequence 
	 * 
	 */
	void onConfirmCardInfo(Intent data) throws Exception;
	
	/*
	 * confirm pin 
	 * offlinePin : need offline pin
	 * paramType : 1 is need return callback readOfflinePin
	 * 		       2 is return online pin
	 */
	void onRequestInputPIN(boolean offlinePin, int paramType) throws Exception;
	
	/*
	 * requestAmount
	 */
	void onRequestAmount() throws Exception;

	/*
	 * requestSinature 
	 */
	void onRequestSinature() throws Exception;

	/*
	 * confirm cert information
	 * certType : cert type 
	 * certNo : cert number
	 */
	void onConfirmCertInfo(String certType, String certNo) throws Exception;
	
	/*
	 * select application 
	 * callback selectApplication
	 * appList : the name of application list needing to select
	 */
	void onSelectApplication(List<String> appList) throws Exception;
	
	/*
	 * execute terminal analyse before GAC1 
	 */
	void onContactBeforeGAC1() throws Exception;
	
	/*
	 * execute terminal analyse before GPO
	 */
	void onContactBeforeGPO() throws Exception;
	
	/*
	 * Is is necessaryto read record
	 *
	 * callback readRecord
	 */
	void onContactBeforeReadRecord() throws Exception;
	
	/*
	 * execute terminal analyse before GAC2
	 */
	void onContactBeforeGAC2() throws Exception;
	
	/*
	 * transaction result 
	 * result : PBOCTransactionResult.XXX
	 * data : true phase result UseCallback
	 */
	void onTransactionResult(int result, Intent data) throws Exception;
	
	/*
	 * hava choose application
	 * appName : the name of application
	 */
	void onFindSelectAid(String appName) throws Exception;
	
	/*
	 * contactless card type 
	 * 
	 */
	void onContactlessCardType(int type) throws Exception;
	

	/*
	 * the second tap card 
	 * 
	 */
	void onRupayContactlessSecondTapCard() throws Exception;

	/*
	 * read card offline record 
	 * 
	 */
	void onReadCardOfflineRecord(Intent data) throws Exception;

	/*
	 * read EC balance  
	 * 
	 */
	void onReadECBalance(Intent data) throws Exception;

	/*
	 * AA online process  
	 * 
	 */
	void onAARequestOnlineProcess(Intent data) throws Exception;
}
