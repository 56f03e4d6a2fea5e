package com.tormerix.aidl;

import android.content.Intent;

/**
 * Card-detection callbacks; errors carry their code in the "error" extra.
 */
public interface OnCheckCardListener {

	/*
	 * have Card ,this function would be invoked
	 * cardType : card type of Magnetic card RF CARD8 CARD512
	 * 
	 */
	void onFindingCard(int cardType, Intent data);

	/*
	 * happen error 
	 * data : UseCallback extra "error" key is error code
	 */
	void onError(Intent data);

}
