/*
 * Holds an EMV kernel configuration (25 on/off flags, two mode bytes, and three terminal byte
 * arrays) and converts it to and from BER-TLV data. build() turns each flag into a two-character
 * pair, 01 or 00, in a fixed order and stores the result under tag 9F01. The two mode bytes go
 * under 9F02 and 9F03, and the terminal type and capability arrays under 9F04 to 9F06. parser()
 * takes a hex-style string of such TLVs and reads the flags back by position in the same order, so
 * build() and parser() must keep identical flag sequences. Getters and setters read and write the
 * fields directly and do not check the values.
 */
package com.bw.jni.entity;

import com.tormerix.log.LogUtil;
import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;

/**
 * Each instance carries its own state: build() encodes whatever the fields hold at call time, and
 * parser() overwrites them in place.
 */
public class ConfigKernel {
	/** 标识默认行为代码在GAC1之前还是之后替换 */
	public static final byte EMV_DEFAULT_ACTION_CODE_BEFOR_GAC1 = 0x00;
	public static final byte EMV_DEFAULT_ACTION_CODE_AFTER_GAC1 = 0x01;

	/** 用来标识EMV使用那种模式的CDA */
	public static final byte EMV_CDA_MODE1 = 0x00;
	/**
	 * Allowed values for m_CDA_Method, which build() writes under tag 9F03; the field defaults to
	 * MODE1 (0x00).
	 */
	public static final byte EMV_CDA_MODE2 = 0x01;
	public static final byte EMV_CDA_MODE3 = 0x02;
	public static final byte EMV_CDA_MODE4 = 0x03;

	/**
	 * Private tags shared by build() and parser(); 9F01 carries all 25 flags packed together, and
	 * the others each carry one value.
	 */
	private static final String TAG_CONFIG = "9F01";
	private static final String TAG_CONFIG_CODE_METHOD = "9F02";
	private static final String TAG_CONFIG_CDA_METHOD = "9F03";
	private static final String TAG_CONFIG_TERMINAL_TYPE = "9F04";
	private static final String TAG_CONFIG_TERMINAL_CAPABILITIES = "9F05";
	private static final String TAG_CONFIG_ADDTIONAL_TERMINAL_CAPABILITIES = "9F06";

	/**
	 * Payment-system-environment flag, the first pair in the 9F01 value; see the getter's comment
	 * for its meaning.
	 */
	private boolean m_PSE = true;
	/** 是否要求持卡人确认 */
	private boolean m_CardHolderConfirm = true;
	/** 如果选择的语言有多个，是否按首选显示顺序处理 */
	private boolean m_PreferredDisplayOrder = false;
	/**
	 * 在PSE中如果选择的语言不支持，是否选择Cardholder的首选语言，如果不是，终端会使用终端首选语言
	 */
	private boolean m_LanguateSelect = true;
	/** 是否检查发卡行公钥的回收 */
	private boolean m_RevocationOfIssuerPublicKey = true;
	/** 是否使用默认DDOL */
	private boolean m_Default_DDOL = true;
	/** 是否允许绕过PIN输入 */
	private boolean m_Bypass_PIN_Entry = true;
	/** 是否允许后续的PIN输入也被绕过 */
	private boolean m_Subsequent_Bypass_PIN_Entry = true;
	/** 是否使用Get data命令获取"PIN Try Counter" */
	private boolean m_Getdata_For_PIN_Try_Counter = true;
	/**
	 * 是否使用terminal的Floor limit来控制交易
	 */
	private boolean m_Floor_Limit_Checking = true;
	/**
	 * 是否使用基于随机数的随机交易选择
	 */
	private boolean m_Random_Transaction_Selection = true;
	/** 是否支持频度检查 */
	private boolean m_Velocity_Checking = true;
	/** 是否支持交易日志存储交易记录 */
	private boolean m_TransactionLog = true;
	/**
	 * 是否检查应用的PAN exception file
	 */
	private boolean m_Exception_File = true;
	/** 是否支持终端行为代码 */
	private boolean m_TerminalActionCode = true;
	/**
	 * 无法进行联机交易时，是否跳过TAC/IAC-Default检查
	 */
	private boolean m_TAC_IAC_Default_SkipedWhenUnableToGoOnline = false;
	/**
	 * 是否在终端行为分析前检测CDA失败
	 */
	private boolean m_CDA_FailureDetectedPriorTerminalActionAnalysis = true;
	/** 是否强制联机处理 */
	private boolean m_ForcedOnline = false;
	/** 是否进行强制接受的能力 */
	private boolean m_ForcedAcceptance = false;
	/** 是否支持通知(advice) */
	private boolean m_Advices = true;
	/** 是否支持向发卡行请示授权 */
	private boolean m_Issuer_Referral = true;
	/** 是否支持批处理记录处理 */
	private boolean m_BatchDataCapture = true;
	/** 是否支持在线处理数据 */
	private boolean m_OnlineDataCapture = false;
	/**
	 * 当卡不支持TDOL，是否使用默认TDOL计算TC HASH值
	 */
	private boolean m_Default_TDOL = true;
	/** 是否支持持卡人的账户类型的选择 */
	private boolean m_Terminal_SupportAccountTypeSelection = false;

	/**
	 * #define EMV_DEFAULT_ACTION_CODE_BEFOR_GAC1 0x00 // GAC1前替换默认命令
	 * #define EMV_DEFAULT_ACTION_CODE_AFTER_GAC1 0x01 // GAC1后替换默认命令
	 */
	private byte m_DefaultActionCodeMethod = EMV_DEFAULT_ACTION_CODE_AFTER_GAC1;

	/**
	 * #define EMV_CDA_MODE1 0x00 #define EMV_CDA_MODE2 0x01 #define
	 * EMV_CDA_MODE3 0x02 #define EMV_CDA_MODE4 0x03
	 */
	private byte m_CDA_Method = EMV_CDA_MODE1;

	/**
	 * Defaults built from hex-style strings through BCDHelper.StrToBCD; parser() replaces all
	 * three arrays unconditionally, so these only survive until the first parse.
	 */
	private byte[] m_TerminalType = BCDHelper.StrToBCD("22");
	private byte[] m_TerminalCapabilities = BCDHelper.StrToBCD("E0E9C8");
	private byte[] m_AddtionalTerminalCapabilities = BCDHelper
			.StrToBCD("F000F0F001");

	/**
	 * Each flag adds exactly two characters, so the 25 flags give a 50-character string; parser()
	 * depends on that fixed width when it steps through the value.
	 */
	private void setConfig(boolean b, StringBuilder mConfig) {
		if (b)
			mConfig.append("01");
		else
			mConfig.append("00");
	}

	/**
	 * 这个配置数据需要通过tlv组合起来
	 */
	public byte[] build() {
		// Produces the TLV byte array that parser() reads back; the flag order below is the wire
		// layout, so moving or inserting a call shifts every later flag by one position.
		BerTlvBuilder mBerTlvBuilder = new BerTlvBuilder();
		StringBuilder mConfigStr = new StringBuilder();
		// Please pay attention to the order!!!
		this.setConfig(m_PSE, mConfigStr);
		// Second pair (characters 2 to 4); m_PSE, on the line above, is the first pair at
		// characters 0 to 2.
		this.setConfig(m_CardHolderConfirm, mConfigStr);
		this.setConfig(m_PreferredDisplayOrder, mConfigStr);
		this.setConfig(m_LanguateSelect, mConfigStr);
		this.setConfig(m_RevocationOfIssuerPublicKey, mConfigStr);
		this.setConfig(m_Default_DDOL, mConfigStr);
		this.setConfig(m_Bypass_PIN_Entry, mConfigStr);
		this.setConfig(m_Subsequent_Bypass_PIN_Entry, mConfigStr);
		this.setConfig(m_Getdata_For_PIN_Try_Counter, mConfigStr);
		this.setConfig(m_Floor_Limit_Checking, mConfigStr);
		this.setConfig(m_Random_Transaction_Selection, mConfigStr);
		this.setConfig(m_Velocity_Checking, mConfigStr);
		this.setConfig(m_TransactionLog, mConfigStr);
		this.setConfig(m_Exception_File, mConfigStr);
		this.setConfig(m_TerminalActionCode, mConfigStr);
		// Sixteenth pair, characters 30 to 32; with the default false it contributes "00".
		this.setConfig(m_TAC_IAC_Default_SkipedWhenUnableToGoOnline, mConfigStr);
		this.setConfig(m_CDA_FailureDetectedPriorTerminalActionAnalysis,
				mConfigStr);
		this.setConfig(m_ForcedOnline, mConfigStr);
		this.setConfig(m_ForcedAcceptance, mConfigStr);
		this.setConfig(m_Advices, mConfigStr);
		this.setConfig(m_Issuer_Referral, mConfigStr);
		this.setConfig(m_BatchDataCapture, mConfigStr);
		this.setConfig(m_OnlineDataCapture, mConfigStr);
		this.setConfig(m_Default_TDOL, mConfigStr);
		// Twenty-fifth and last pair, characters 48 to 50. With all defaults the string begins
		// 010100010101 because m_PreferredDisplayOrder, the third pair, is false.
		this.setConfig(m_Terminal_SupportAccountTypeSelection, mConfigStr);
		// Config
		mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(TAG_CONFIG), BCDHelper
				.StrToBCD(mConfigStr.toString())));
		// Config_Code_Method
		mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(TAG_CONFIG_CODE_METHOD),
				BCDHelper.StrToBCD(String.valueOf(m_DefaultActionCodeMethod))));
		// Config_CDA_Method
		mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(TAG_CONFIG_CDA_METHOD),
				BCDHelper.StrToBCD(String.valueOf(m_CDA_Method))));
		// Config_TerminalType
		mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
				TAG_CONFIG_TERMINAL_TYPE), m_TerminalType));
		// Config_TerminalCapabilities
		mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
				TAG_CONFIG_TERMINAL_CAPABILITIES), m_TerminalCapabilities));
		// Config_AddtionalTerminalCapabilities
		mBerTlvBuilder.addBerTlv(new BerTlv(new BerTag(
				TAG_CONFIG_ADDTIONAL_TERMINAL_CAPABILITIES),
				m_AddtionalTerminalCapabilities));
		// TLVs come out in the order they were added: 9F01 flags, then 9F02 and 9F03, each byte
		// passed through String.valueOf, so 0x01 becomes "1", then 9F04 to 9F06 with the arrays
		// used as they are.
		byte[] b = mBerTlvBuilder.buildArray();
		// Logs the whole encoded array as text on every build, so each call writes the full
		// configuration to the log.
		LogUtil.si(this.getClass(), "ConfigKernel:"
				+ BCDHelper.bcdToString(b, 0, b.length));
		// The array comes from the builder on each call, so building again after a setter call
		// gives new bytes that reflect the change.
		return b;
	}

	/**
	 * Expects the same hex-style text form that build() logs. Tags 9F01 to 9F03 are optional and
	 * leave their fields unchanged when absent. The 9F04 to 9F06 results are used without a null
	 * check, so input missing any of them throws a NullPointerException after the earlier fields
	 * have already been updated.
	 */
	public void parser(String b) {
		BerTlvParser mParser = new BerTlvParser();
		BerTlvs mBerTlvs = mParser.parse(BCDHelper.StrToBCD(b));
		// find is called once for the presence check and again to read the value.
		if (mBerTlvs.find(new BerTag(TAG_CONFIG)) != null) {
			// parser TAG_CONFIG
			byte[] v = mBerTlvs.find(new BerTag(TAG_CONFIG)).getBytesValue();
			// The flag value as text, two characters per flag, in the order build() wrote them.
			String s = BCDHelper.bcdToString(v, 0, v.length);
			// start and end bound the current two-character window; both advance by 2 after each
			// flag.
			int start = 0, end = 2;
			// Only the exact pair "01" means true; "00" or any other pair such as "02" gives
			// false.
			if (s.substring(start, end).equals("01")) {
				m_PSE = true;
			} else {
				m_PSE = false;
			}
			// Flag n (counting from 0) reads characters 2n to 2n+2; here n is 1, so
			// m_CardHolderConfirm reads characters 2 to 4.
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_CardHolderConfirm = true;
			} else {
				m_CardHolderConfirm = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_PreferredDisplayOrder = true;
			} else {
				m_PreferredDisplayOrder = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_LanguateSelect = true;
			} else {
				m_LanguateSelect = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_RevocationOfIssuerPublicKey = true;
			} else {
				m_RevocationOfIssuerPublicKey = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Default_DDOL = true;
			} else {
				m_Default_DDOL = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Bypass_PIN_Entry = true;
			} else {
				m_Bypass_PIN_Entry = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Subsequent_Bypass_PIN_Entry = true;
			} else {
				m_Subsequent_Bypass_PIN_Entry = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Getdata_For_PIN_Try_Counter = true;
			} else {
				m_Getdata_For_PIN_Try_Counter = false;
			}
			// Now at characters 18 to 20, the tenth pair, matching the position of
			// m_Floor_Limit_Checking in build().
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Floor_Limit_Checking = true;
			} else {
				m_Floor_Limit_Checking = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Random_Transaction_Selection = true;
			} else {
				m_Random_Transaction_Selection = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Velocity_Checking = true;
			} else {
				m_Velocity_Checking = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_TransactionLog = true;
			} else {
				m_TransactionLog = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Exception_File = true;
			} else {
				m_Exception_File = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_TerminalActionCode = true;
			} else {
				m_TerminalActionCode = false;
			}
			// Sixteenth pair, characters 30 to 32, for the flag that is false by default.
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_TAC_IAC_Default_SkipedWhenUnableToGoOnline = true;
			} else {
				m_TAC_IAC_Default_SkipedWhenUnableToGoOnline = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_CDA_FailureDetectedPriorTerminalActionAnalysis = true;
			} else {
				m_CDA_FailureDetectedPriorTerminalActionAnalysis = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_ForcedOnline = true;
			} else {
				m_ForcedOnline = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_ForcedAcceptance = true;
			} else {
				m_ForcedAcceptance = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Advices = true;
			} else {
				m_Advices = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Issuer_Referral = true;
			} else {
				m_Issuer_Referral = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_BatchDataCapture = true;
			} else {
				m_BatchDataCapture = false;
			}
			// Twenty-third pair, characters 44 to 46.
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_OnlineDataCapture = true;
			} else {
				m_OnlineDataCapture = false;
			}
			start += 2;
			end += 2;
			if (s.substring(start, end).equals("01")) {
				m_Default_TDOL = true;
			} else {
				m_Default_TDOL = false;
			}
			start += 2;
			end += 2;
			// The last window is characters 48 to 50, so a 9F01 value shorter than 50 characters
			// throws StringIndexOutOfBoundsException partway through, leaving earlier flags
			// already changed. Characters past 50 are ignored.
			if (s.substring(start, end).equals("01")) {
				m_Terminal_SupportAccountTypeSelection = true;
			} else {
				m_Terminal_SupportAccountTypeSelection = false;
			}
		}
		// getIntValue reads the value as an integer, and the cast keeps only its low 8 bits.
		if (mBerTlvs.find(new BerTag(TAG_CONFIG_CODE_METHOD)) != null) {
			// parser TAG_CONFIG_CODE_METHOD
			m_DefaultActionCodeMethod = (byte) (mBerTlvs.find(
					new BerTag(TAG_CONFIG_CODE_METHOD)).getIntValue());
		}
		// Same handling as 9F02. The three array tags that follow have no presence check and
		// replace the current arrays with the parsed values.
		if (mBerTlvs.find(new BerTag(TAG_CONFIG_CDA_METHOD)) != null) {
			// parser TAG_CONFIG_CDA_METHOD
			m_CDA_Method = (byte) (mBerTlvs.find(new BerTag(TAG_CONFIG_CDA_METHOD))
					.getIntValue());
		}
		// parser TAG_CONFIG_TERMINAL_TYPE
		m_TerminalType = mBerTlvs.find(new BerTag(TAG_CONFIG_TERMINAL_TYPE))
				.getBytesValue();
		// parser TAG_CONFIG_TERMINAL_CAPABILITIES
		m_TerminalCapabilities = mBerTlvs.find(
				new BerTag(TAG_CONFIG_TERMINAL_CAPABILITIES)).getBytesValue();
		// parser TAG_CONFIG_ADDTIONAL_TERMINAL_CAPABILITIES
		m_AddtionalTerminalCapabilities = mBerTlvs.find(
				new BerTag(TAG_CONFIG_ADDTIONAL_TERMINAL_CAPABILITIES))
				.getBytesValue();
	}

	/**
	 * 是否选择PSE方式选择应用， PSE表示使用支付系统环境， 如果为False表示使用候选表选择应用。
	 */
	public boolean isM_PSE() {
		// Only read by callers; build() reads the field directly, not through this getter.
		return m_PSE;
	}

	/**
	 * Setters change only the field; the kernel data reflects the change only when build() is
	 * called again.
	 */
	public void setM_PSE(boolean m_PSE) {
		this.m_PSE = m_PSE;
	}

	public boolean isM_CardHolderConfirm() {
		return m_CardHolderConfirm;
	}

	/**
	 * Stored as the second pair of the 9F01 value.
	 */
	public void setM_CardHolderConfirm(boolean m_CardHolderConfirm) {
		this.m_CardHolderConfirm = m_CardHolderConfirm;
	}

	public boolean isM_PreferredDisplayOrder() {
		return m_PreferredDisplayOrder;
	}

	/**
	 * Stored as the third pair of 9F01; it is the first flag that defaults to false.
	 */
	public void setM_PreferredDisplayOrder(boolean m_PreferredDisplayOrder) {
		this.m_PreferredDisplayOrder = m_PreferredDisplayOrder;
	}

	public boolean isM_LanguateSelect() {
		return m_LanguateSelect;
	}

	public void setM_LanguateSelect(boolean m_LanguateSelect) {
		this.m_LanguateSelect = m_LanguateSelect;
	}

	public boolean isM_RevocationOfIssuerPublicKey() {
		return m_RevocationOfIssuerPublicKey;
	}

	public void setM_RevocationOfIssuerPublicKey(
			boolean m_RevocationOfIssuerPublicKey) {
		this.m_RevocationOfIssuerPublicKey = m_RevocationOfIssuerPublicKey;
	}

	public boolean isM_Default_DDOL() {
		return m_Default_DDOL;
	}

	public void setM_Default_DDOL(boolean m_Default_DDOL) {
		this.m_Default_DDOL = m_Default_DDOL;
	}

	public boolean isM_Bypass_PIN_Entry() {
		return m_Bypass_PIN_Entry;
	}

	public void setM_Bypass_PIN_Entry(boolean m_Bypass_PIN_Entry) {
		// Seventh pair of 9F01. Its companion m_Subsequent_Bypass_PIN_Entry is stored
		// independently, and the code does not tie one to the other.
		this.m_Bypass_PIN_Entry = m_Bypass_PIN_Entry;
	}

	public boolean isM_Subsequent_Bypass_PIN_Entry() {
		return m_Subsequent_Bypass_PIN_Entry;
	}

	public void setM_Subsequent_Bypass_PIN_Entry(
			boolean m_Subsequent_Bypass_PIN_Entry) {
		this.m_Subsequent_Bypass_PIN_Entry = m_Subsequent_Bypass_PIN_Entry;
	}

	public boolean isM_Getdata_For_PIN_Try_Counter() {
		return m_Getdata_For_PIN_Try_Counter;
	}

	public void setM_Getdata_For_PIN_Try_Counter(
			boolean m_Getdata_For_PIN_Try_Counter) {
		this.m_Getdata_For_PIN_Try_Counter = m_Getdata_For_PIN_Try_Counter;
	}

	public boolean isM_Floor_Limit_Checking() {
		return m_Floor_Limit_Checking;
	}

	public void setM_Floor_Limit_Checking(boolean m_Floor_Limit_Checking) {
		// Tenth pair of 9F01.
		this.m_Floor_Limit_Checking = m_Floor_Limit_Checking;
	}

	public boolean isM_Random_Transaction_Selection() {
		return m_Random_Transaction_Selection;
	}

	public void setM_Random_Transaction_Selection(
			boolean m_Random_Transaction_Selection) {
		this.m_Random_Transaction_Selection = m_Random_Transaction_Selection;
	}

	public boolean isM_Velocity_Checking() {
		return m_Velocity_Checking;
	}

	public void setM_Velocity_Checking(boolean m_Velocity_Checking) {
		this.m_Velocity_Checking = m_Velocity_Checking;
	}

	public boolean isM_TransactionLog() {
		return m_TransactionLog;
	}

	public void setM_TransactionLog(boolean m_TransactionLog) {
		this.m_TransactionLog = m_TransactionLog;
	}

	public boolean isM_Exception_File() {
		return m_Exception_File;
	}

	public void setM_Exception_File(boolean m_Exception_File) {
		this.m_Exception_File = m_Exception_File;
	}

	public boolean isM_TerminalActionCode() {
		return m_TerminalActionCode;
	}

	public void setM_TerminalActionCode(boolean m_TerminalActionCode) {
		this.m_TerminalActionCode = m_TerminalActionCode;
	}

	public boolean isM_TAC_IAC_Default_SkipedWhenUnableToGoOnline() {
		return m_TAC_IAC_Default_SkipedWhenUnableToGoOnline;
	}

	public void setM_TAC_IAC_Default_SkipedWhenUnableToGoOnline(
			boolean m_TAC_IAC_Default_SkipedWhenUnableToGoOnline) {
		// Sixteenth pair of 9F01, set apart from its neighbours by its false default.
		this.m_TAC_IAC_Default_SkipedWhenUnableToGoOnline = m_TAC_IAC_Default_SkipedWhenUnableToGoOnline;
	}

	public boolean isM_CDA_FailureDetectedPriorTerminalActionAnalysis() {
		return m_CDA_FailureDetectedPriorTerminalActionAnalysis;
	}

	public void setM_CDA_FailureDetectedPriorTerminalActionAnalysis(
			boolean m_CDA_FailureDetectedPriorTerminalActionAnalysis) {
		// Seventeenth pair of 9F01, written right after the TAC/IAC flag.
		this.m_CDA_FailureDetectedPriorTerminalActionAnalysis = m_CDA_FailureDetectedPriorTerminalActionAnalysis;
	}

	/**
	 * Defaults to EMV_DEFAULT_ACTION_CODE_AFTER_GAC1; after parser() it holds the low byte of the
	 * 9F02 integer.
	 */
	public byte getM_DefaultActionCodeMethod() {
		return m_DefaultActionCodeMethod;
	}

	/**
	 * Accepts any byte, not only the two EMV_DEFAULT_ACTION_CODE constants; build() encodes
	 * whatever is stored.
	 */
	public void setM_DefaultActionCodeMethod(byte m_DefaultActionCodeMethod) {
		this.m_DefaultActionCodeMethod = m_DefaultActionCodeMethod;
	}

	/**
	 * Defaults to EMV_CDA_MODE1; after parser() it holds the low byte of the 9F03 integer.
	 */
	public byte getM_CDA_Method() {
		return m_CDA_Method;
	}

	/**
	 * Accepts any byte, not only EMV_CDA_MODE1 to MODE4; build() writes it through String.valueOf,
	 * so 0x03 becomes "3".
	 */
	public void setM_CDA_Method(byte m_CDA_Method) {
		this.m_CDA_Method = m_CDA_Method;
	}

	public boolean isM_ForcedOnline() {
		return m_ForcedOnline;
	}

	public void setM_ForcedOnline(boolean m_ForcedOnline) {
		// Eighteenth pair of 9F01, false by default, as is m_ForcedAcceptance after it.
		this.m_ForcedOnline = m_ForcedOnline;
	}

	public boolean isM_ForcedAcceptance() {
		return m_ForcedAcceptance;
	}

	public void setM_ForcedAcceptance(boolean m_ForcedAcceptance) {
		this.m_ForcedAcceptance = m_ForcedAcceptance;
	}

	public boolean isM_Advices() {
		return m_Advices;
	}

	public void setM_Advices(boolean m_Advices) {
		// Twentieth pair of 9F01.
		this.m_Advices = m_Advices;
	}

	public boolean isM_Issuer_Referral() {
		return m_Issuer_Referral;
	}

	public void setM_Issuer_Referral(boolean m_Issuer_Referral) {
		this.m_Issuer_Referral = m_Issuer_Referral;
	}

	public boolean isM_BatchDataCapture() {
		return m_BatchDataCapture;
	}

	public void setM_BatchDataCapture(boolean m_BatchDataCapture) {
		this.m_BatchDataCapture = m_BatchDataCapture;
	}

	public boolean isM_OnlineDataCapture() {
		return m_OnlineDataCapture;
	}

	public void setM_OnlineDataCapture(boolean m_OnlineDataCapture) {
		// Twenty-third pair, false by default, unlike m_BatchDataCapture just before it.
		this.m_OnlineDataCapture = m_OnlineDataCapture;
	}

	public boolean isM_Default_TDOL() {
		return m_Default_TDOL;
	}

	public void setM_Default_TDOL(boolean m_Default_TDOL) {
		this.m_Default_TDOL = m_Default_TDOL;
	}

	public boolean isM_Terminal_SupportAccountTypeSelection() {
		return m_Terminal_SupportAccountTypeSelection;
	}

	public void setM_Terminal_SupportAccountTypeSelection(
			boolean m_Terminal_SupportAccountTypeSelection) {
		// Last pair of 9F01. A new flag added after it must be appended in build(), parser() and
		// toString() together.
		this.m_Terminal_SupportAccountTypeSelection = m_Terminal_SupportAccountTypeSelection;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller alter what the next build()
	 * writes.
	 */
	public byte[] getM_TerminalType() {
		return m_TerminalType;
	}

	/**
	 * Keeps the caller's array without copying, and parser() later replaces it with a new array. A
	 * null array makes toString() throw when it reads the length.
	 */
	public void setM_TerminalType(byte[] m_TerminalType) {
		this.m_TerminalType = m_TerminalType;
	}

	public byte[] getM_TerminalCapabilities() {
		return m_TerminalCapabilities;
	}

	/**
	 * Same reference semantics as setM_TerminalType; the array is emitted under 9F05 exactly as
	 * given.
	 */
	public void setM_TerminalCapabilities(byte[] m_TerminalCapabilities) {
		this.m_TerminalCapabilities = m_TerminalCapabilities;
	}

	public byte[] getM_AddtionalTerminalCapabilities() {
		return m_AddtionalTerminalCapabilities;
	}

	/**
	 * Same reference semantics; the array is emitted under 9F06 exactly as given.
	 */
	public void setM_AddtionalTerminalCapabilities(
			byte[] m_AddtionalTerminalCapabilities) {
		this.m_AddtionalTerminalCapabilities = m_AddtionalTerminalCapabilities;
	}

	/**
	 * Flags print as true or false, and the two mode bytes print as signed decimal numbers, so
	 * 0x01 shows as 1. The three arrays are rendered as text through BCDHelper.bcdToString, in the
	 * same form that build() logs.
	 */
	@Override
	public String toString() {
		return "ConfigKernel [m_PSE=" + m_PSE + ", m_CardHolderConfirm="
				+ m_CardHolderConfirm + ", m_PreferredDisplayOrder="
				+ m_PreferredDisplayOrder + ", m_LanguateSelect="
				+ m_LanguateSelect + ", m_RevocationOfIssuerPublicKey="
				+ m_RevocationOfIssuerPublicKey + ", m_Default_DDOL="
				+ m_Default_DDOL + ", m_Bypass_PIN_Entry="
				+ m_Bypass_PIN_Entry + ", m_Subsequent_Bypass_PIN_Entry="
				+ m_Subsequent_Bypass_PIN_Entry
				+ ", m_Getdata_For_PIN_Try_Counter="
				+ m_Getdata_For_PIN_Try_Counter + ", m_Floor_Limit_Checking="
				+ m_Floor_Limit_Checking + ", m_Random_Transaction_Selection="
				+ m_Random_Transaction_Selection + ", m_Velocity_Checking="
				+ m_Velocity_Checking + ", m_TransactionLog="
				+ m_TransactionLog + ", m_Exception_File=" + m_Exception_File
				+ ", m_TerminalActionCode=" + m_TerminalActionCode
				+ ", m_TAC_IAC_Default_SkipedWhenUnableToGoOnline="
				+ m_TAC_IAC_Default_SkipedWhenUnableToGoOnline
				+ ", m_CDA_FailureDetectedPriorTerminalActionAnalysis="
				+ m_CDA_FailureDetectedPriorTerminalActionAnalysis
				+ ", m_ForcedOnline=" + m_ForcedOnline
				+ ", m_ForcedAcceptance=" + m_ForcedAcceptance + ", m_Advices="
				+ m_Advices + ", m_Issuer_Referral=" + m_Issuer_Referral
				+ ", m_BatchDataCapture=" + m_BatchDataCapture
				+ ", m_OnlineDataCapture=" + m_OnlineDataCapture
				+ ", m_Default_TDOL=" + m_Default_TDOL
				+ ", m_Terminal_SupportAccountTypeSelection="
				+ m_Terminal_SupportAccountTypeSelection
				+ ", m_DefaultActionCodeMethod=" + m_DefaultActionCodeMethod
				+ ", m_CDA_Method=" + m_CDA_Method + ", m_TerminalType="
				+ BCDHelper.bcdToString(m_TerminalType, 0, m_TerminalType.length)
				+ ", m_TerminalCapabilities="
				+ BCDHelper.bcdToString(m_TerminalCapabilities, 0
						, m_TerminalCapabilities.length)
				+ ", m_AddtionalTerminalCapabilities="
				+ BCDHelper.bcdToString(m_AddtionalTerminalCapabilities, 0
						, m_AddtionalTerminalCapabilities.length) + "]";
	}
}
