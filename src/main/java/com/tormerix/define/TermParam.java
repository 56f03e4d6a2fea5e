/*
 * Stores terminal ID, merchant ID and merchant name in a private SharedPreferences file and
 * returns fixed defaults when a key was never written. Setting the merchant name also copies its
 * bytes into the EMV core's terminal parameters before it is saved.
 */
package com.tormerix.define;

import android.content.Context;
import android.content.SharedPreferences;

import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvParam;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class TermParam {

	private static final String TERM_ID = "termId";
	private static final String MERCHANT_ID = "MerchantID";
	private static final String MERCHANT_NAME = "MerchantName";
	private Context mContext;
	private SharedPreferences mPrefs;
	private SharedPreferences.Editor mEditor;
	private static final String PREFERENCES = "term_file";

	public TermParam(Context mContext) {
		this.mContext = mContext;

		// Mode 0 is Context.MODE_PRIVATE.
		mPrefs = mContext.getSharedPreferences(PREFERENCES, 0);
		// One editor is kept for the object's lifetime; each setter calls commit, which writes
		// synchronously before returning.
		mEditor = mPrefs.edit();
	}

	public String getTermId() {
		// This default is returned until setTermId has stored a value.
		return mPrefs.getString(TERM_ID, "20151003");
	}

	public void setTermId(String id) {
		mEditor.putString(TERM_ID, id);
		mEditor.commit();
	}

	public String getMerchantId() {
		return mPrefs.getString(MERCHANT_ID, "812002510100001");
	}

	public void setMerchantId(String id) {
		mEditor.putString(MERCHANT_ID, id);
		mEditor.commit();
	}

	public String getMerchantName() {
		return mPrefs.getString(MERCHANT_NAME, "");
	}

	public void setMerchantName(String name) {
		// The EMV environment is initialised before the terminal parameters are read, changed and
		// written back in that order.
		PosEmvCoreManager posEmv = PosEmvCoreManager.getDefault();
		posEmv.EmvEnvInit();
		PosEmvParam para = posEmv.EmvGetTermPara();
		byte[] ptr = null;
		try {
			// GB2312 uses two bytes per Chinese character and one per ASCII character, so the byte
			// count can differ from name.length().
			ptr = name.getBytes("gb2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Zeroing first stops a shorter name from leaving bytes of an earlier one; for example,
		// "ABCD" then "AB" without the fill would leave "ABCD" in the buffer.
		Arrays.fill(para.MerchName, (byte) 0);
		System.arraycopy(ptr, 0, para.MerchName, 0, ptr.length);
		posEmv.EmvSetTermPara(para);

		// The preference is saved only after the EMV update, so an exception above leaves the
		// stored name unchanged.
		mEditor.putString(MERCHANT_NAME, name);
		mEditor.commit();
	}

}
