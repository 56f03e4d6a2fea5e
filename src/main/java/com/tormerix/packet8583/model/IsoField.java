/*
 * Holds one ISO 8583 message field and converts it between a text value and its wire bytes.
 * setValue runs format to pad or trim the text and fix length, then encodes byteValue;
 * setByteValue goes the other way after unpacking. A field that has children acts as a secondary
 * bitmap: packChild writes the bitmap and then each set child with its length prefix, and
 * unpackChild reads them back, recursing into nested bitmaps. The length field is shared state:
 * unpacking stores the decoded length before setByteValue runs, and setByteValue relies on it to
 * strip a pad digit.
 */
package com.tormerix.packet8583.model;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDASCII;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.EncodeUtil;
import com.tormerix.utils.SimpleUtil;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IsoField implements Serializable{
	private static final long serialVersionUID = 1L;

	public static final String ID = "id";// 域Key
	public static final String TYPE = "type";// 域类型
	public static final String LENGTH = "length";// 域长度(最大长度)
	public static final String ALIGN = "align";// 对齐方式（left right）
	public static final String LENGTHTYPE = "lengthType";// 长度计算方式(bcd,hex)
	public static final String FILL = "fill";//不足的填充

	private String id;
	private String type;// 数据类型，对应IsoType名称
	/**
	 * Its meaning depends on the type: a byte count for NUMERIC, CHAR, BINARY and the bitmap
	 * itself, but a digit count for the variable numeric and track types once format or unpacking
	 * has set it.
	 */
	private int length = 0;
	private String align = "";
	/**
	 * Only the exact text "hex" (after trimming) selects binary length prefixes; any other value
	 * takes the BCD path.
	 */
	private String lengthType = "bcd"; // 包长度 计算方式bcd或者hex  default bcd
	private String fill = "0" ;//不足的填充方式
	private String value;// 域值
	private byte[] byteValue;// byte[]域值
	private IsoType isoType;
	private IsoPackageChild child;// 子域,仅bitmap可用
	private boolean hasChild = false; // 是否有子域
	private boolean checked = false;// 是否已设置值
	/**
	 * Pad character that format uses for NUMERIC, BINARY, the variable numeric and track types,
	 * and the variable binary types; CHAR pads with spaces instead.
	 */
	private String supplementaryCharacter = "0";//补充的字符
	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}


	public String getFill() {
		return fill;
	}

	public void setFill(String fill) {
		this.fill = fill;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Resolves the type name once and caches it, so a later setType does not change it; an unknown
	 * name makes Enum.valueOf throw IllegalArgumentException, and a null type throws
	 * NullPointerException.
	 */
	public IsoType getIsoType() {
		if (this.isoType == null) {
			this.isoType = IsoType.valueOf(this.type);
		}
		return this.isoType;
	}

	public String getValue() {
		return value;
	}
	
	public String getSupplementaryCharacter() {
		return supplementaryCharacter;
	}

	public void setSupplementaryCharacter(String supplementaryCharacter) {
		this.supplementaryCharacter = supplementaryCharacter;
	}

	/**
	 * 是否有设置值，如果是bitmap，递归判断  
	 */
	public boolean isChecked() {
		LogUtil.si(getClass(),LogUtil.LOG_8583,"获取"+id+"的isChecked = "+checked+"\n");
		LogUtil.si(getClass(),LogUtil.LOG_8583,"Get "+id+" isChecked = "+checked+"\n");
		// A child that is itself a bitmap counts as set only when one of its own children is set;
		// its own checked flag is never consulted. Otherwise any set child makes this field count
		// as set before its own flag is read.
		if (this.hasChild) {
			for (IsoField field : child) {
				if (field.ifHasChild()) {
					for (IsoField childField : field.getChild()) {
						if (childField.isChecked()) {
							return true;
						}
					}
					continue;
				}
				if (field.isChecked()) {
					return true;
				}
			}
		}
		return this.checked;
	}

	public byte[] getByteValue() {
		return byteValue;
	}

	/**
	 * 打包孩子字段，仅bitmap二级域使用
	 */
	public byte[] packChild() throws Exception {
		// Returns null for a field without children; callers are expected to handle that.
		if (hasChild) {
			ByteArrayOutputStream byteOutPut = new ByteArrayOutputStream(1024);
			// Bits are set only for checked children with numeric ids, and id n selects bit n-1 in
			// the same way unpackChild reads it.
			List<Integer> list = new ArrayList<Integer>(child.getCheckedSize());
			for (IsoField field : child) {
				if (field.isChecked() && SimpleUtil.isNumeric(field.getId())) {
					int val = Integer.valueOf(field.getId());
					list.add(val);
				}
			}
			BitMap bitMap = new BitMap(child.size());
			byte[] bitmap = bitMap.addBits(list);
			// Keeps one byte per eight children, rounded up: 64 children give 8 bytes, and 12
			// children give 1 + 1 = 2 bytes.
			byte[] b = new byte[child.size()/8 + (child.size()%8>0?1:0)];
			System.arraycopy(bitmap, 0, b, 0, b.length);
			byteOutPut.write(b);
			// Children are written in the collection's iteration order, so it must match the order
			// of the bitmap bits that unpackChild expects.
			for (IsoField field : child) {
				if (field.isChecked()) {
					byte[] lenBt;
					switch (field.getIsoType()) {
					case LLVAR:
					case LLVAR_NUMERIC:
					case LLBINARY:
						lenBt=new byte[1];
						// In hex mode the length goes out as one raw byte, so only values up to
						// 255 fit; otherwise EncodeUtil.bcd produces a one-byte prefix.
						if(field.getLengthType().trim().equals("hex")){
							lenBt[0]=(byte) field.getLength();
						}else{
							lenBt=EncodeUtil.bcd(field.getLength(),1);
						}
						byteOutPut.write(lenBt);
						break;
					case LLLVAR:
					case LLLVAR_NUMERIC:
					case LLLBINARY:
						lenBt=new byte[2];
						if(field.getLengthType().trim().equals("hex")){
							// Big-endian two-byte length: 300 is written as 300/256 = 1 and
							// 300%256 = 44, that is 0x01 0x2C.
							lenBt[0]=(byte) (field.getLength()/256);
							lenBt[1]=(byte) (field.getLength()%256);
						}else{
							lenBt=EncodeUtil.bcd(field.getLength(),2);
						}
						byteOutPut.write(lenBt);
						break;
					case LLTRACK:
						lenBt=new byte[1];
						if(field.getLengthType().trim().equals("hex")){
							// For track data the prefix holds the byte count of the packed digits
							// rather than the digit count: 37 digits give (37+1)/2 = 19.
							lenBt[0]=(byte) ((field.getLength()+1)/2);
						}else{
							lenBt=EncodeUtil.bcd((field.getLength()+1)/2,1);
						}
						byteOutPut.write(lenBt);
						
						LogUtil.si(this.getClass(), LogUtil.LOG_8583,"2磁道设置包长度:" + EncodeUtil.hex(lenBt) + "\n");
						LogUtil.si(this.getClass(), LogUtil.LOG_8583,"Length of the track2 setting:" + EncodeUtil.hex(lenBt) + "\n");
						break;
					case LLLTRACK:
						lenBt=new byte[2];
						if(field.getLengthType().trim().equals("hex")){
							lenBt[0]=(byte) ((field.getLength()+1)/2/256);
							lenBt[1]=(byte) ((field.getLength()+1)/2%256);
						}else{
							lenBt=EncodeUtil.bcd((field.getLength()+1)/2,2);
						}
						byteOutPut.write(lenBt);
						LogUtil.si(this.getClass(), LogUtil.LOG_8583,"3磁道打包设置包长度:" + EncodeUtil.hex(lenBt) + "\n");
						LogUtil.si(this.getClass(), LogUtil.LOG_8583,"Package length of track3 package:" + EncodeUtil.hex(lenBt) + "\n");
						break;
					case BITMAPCHILD:
						try {
							// A nested bitmap writes its own bitmap and children here, and its
							// byteValue is skipped below.
							byteOutPut.write(field.packChild());
						} catch (Exception e) {
							e.printStackTrace();
							throw e;
						}
						break;
					default:
						break;
					}
					LogUtil.si(this.getClass(), LogUtil.LOG_8583,field.getId() + ":" + EncodeUtil.hex(field.getByteValue()));
					if (field.getIsoType() != IsoType.BITMAPCHILD) {
							byteOutPut.write(field.getByteValue());
						}
				}else {
					LogUtil.si(this.getClass(), LogUtil.LOG_8583,"不是需要打包的key:"+field.getId()+"\n");
					LogUtil.si(this.getClass(), LogUtil.LOG_8583,"Not the key that needs to be packaged:"+field.getId()+"\n");
				}
			}
			
			return byteOutPut.toByteArray();
		}
		return null;
	}

	/**
	 * Returns the number of bytes consumed from offset, bitmap included, so the caller can move
	 * past this field. Without children it consumes nothing but still returns the configured
	 * length.
	 */
	public int unpackChild(byte[] b, int offset) throws Exception {
		LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>"); 
		int position = 0;
		if(hasChild) {
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>haschild"); 
			// For a bitmap field, length is the size of the bitmap in bytes, and the bitmap is
			// read before any child data.
			checkBounds(b, offset, this.length);
			byte[] pBitmap = new byte[this.length];
			System.arraycopy(b, offset, pBitmap, 0, this.length);
			
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>bitmap  "+BCDHelper.bcdToString(pBitmap, 0, this.length)); 
			
			BitMap bitmap = new BitMap(pBitmap);
			position += this.length;
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>position "+position); 

			for (IsoField field : child) {
				// Every child id must be numeric here; otherwise Integer.valueOf throws
				// NumberFormatException and unpacking stops.
				int idnum = Integer.valueOf(field.getId());
				LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>index "+idnum); 
				// Child id n is tested at bit index n-1, which matches how packChild set the bits.
				if (bitmap.getBit(idnum - 1) == 1) {
					LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>hasbit"); 
					byte[] subByte = null;
					int subSize = 0;
					switch (field.getIsoType()) {
					case NUMERIC:
					case CHAR:
					case BINARY:
						// Fixed-size types take exactly their configured length in bytes, with no
						// prefix.
						subSize = field.getLength();
						checkBounds(b, offset + position, subSize);
						subByte = new byte[field.getLength()];
						LogUtil.si(this.getClass(), LogUtil.LOG_8583,field.getId()); 
						System.arraycopy(b, offset + position, subByte, 0, subSize);
						break;
					case LLVAR:
					case LLBINARY:
						checkBounds(b, offset + position, 1);
						byte[] ll=new byte[1];
						ll[0] = b[offset + position];
						LogUtil.si(this.getClass(), LogUtil.LOG_8583,"llvarLen:"+ll[0]);
						int len;
						if(field.getLengthType().trim().equals("hex")){
							len=ll[0]&0xFF;
						}else{
							// In BCD mode the string from EncodeUtil.hex is parsed as a decimal
							// number, so a prefix that gives non-digit text throws
							// NumberFormatException.
							len=Integer.valueOf(EncodeUtil.hex(ll));
						}
						LogUtil.si(this.getClass(), LogUtil.LOG_8583,"field.setLength():"+len);
						
						checkBounds(b, offset + position + 1, len);
						// Stores the decoded length on the child, replacing the configured value,
						// so that later encoding and toString report the received size.
						field.setLength(len);
						subSize = len;
						
						subByte = new byte[subSize];
						System.arraycopy(b, offset + position + 1, subByte, 0, subSize);
						// The value's size plus the one prefix byte tells the caller how far to
						// move position.
						subSize++;// 长度也包含在数字长度内,所以多加一位
						break;
					case LLLVAR:
					case LLLBINARY:
						checkBounds(b, offset + position, 2);
						byte[] lll=new byte[2];
						lll[0] = b[offset + position];
						lll[1] = b[offset + position + 1];
						if(field.getLengthType().trim().equals("hex")){
							len=(lll[0]&0xFF)*256+(lll[1]&0xFF);
						}else{
							len=Integer.valueOf(EncodeUtil.hex(lll));
						}
						checkBounds(b, offset + position + 2, len);
						field.setLength(len);
						subSize = len;
						subByte = new byte[subSize];
						System.arraycopy(b, offset + position + 2, subByte, 0, subSize);
						subSize += 2;
						break;
					case LLVAR_NUMERIC:
						checkBounds(b, offset + position, 1);
						ll=new byte[1];
						ll[0] = b[offset + position];
						if(field.getLengthType().trim().equals("hex")){
							// The prefix counts digits, and two digits share a byte: 0x13 = 19
							// digits needs 19/2 + 19%2 = 10 bytes.
							len=(ll[0]&0xFF)/2+(ll[0]&0xFF)%2;
						}else{
							len=Integer.valueOf(EncodeUtil.hex(ll))/2+Integer.valueOf(EncodeUtil.hex(ll))%2;
						}
						checkBounds(b, offset + position + 1, len);
						// Stores the digit count rather than the byte count, so setByteValue can
						// see the odd pad digit: 19 digits in 10 bytes decode to 20 hex
						// characters, which is 19 + 1.
						field.setLength(field.getLengthType().trim().equals("hex") ? (ll[0]&0xFF) : Integer.valueOf(EncodeUtil.hex(ll)));
						subSize = len;

						subByte = new byte[subSize];
						System.arraycopy(b, offset + position + 1, subByte, 0, subSize);
						subSize++;// 长度也包含在数字长度内,所以多加一位
						break;
					case LLLVAR_NUMERIC:
						checkBounds(b, offset + position, 2);
						lll=new byte[2];
						lll[0] = b[offset + position];
						lll[1] = b[offset + position + 1];
						if(field.getLengthType().trim().equals("hex")){
							// Same digit-to-byte rounding as above, but the digit count comes from
							// a two-byte big-endian prefix.
							len=((lll[0]&0xFF)*256+(lll[1]&0xFF))/2+((lll[0]&0xFF)*256+(lll[1]&0xFF))%2;
						}else{
							len=Integer.valueOf(EncodeUtil.hex(lll))/2+Integer.valueOf(EncodeUtil.hex(lll))%2;
						}
						checkBounds(b, offset + position + 2, len);
						field.setLength(field.getLengthType().trim().equals("hex") ? ((lll[0]&0xFF)*256+(lll[1]&0xFF)) : Integer.valueOf(EncodeUtil.hex(lll)));
						subSize = len;
						subByte = new byte[subSize];
						System.arraycopy(b, offset + position + 2, subByte, 0, subSize);
						subSize += 2;
						break;
					case LLTRACK:
						checkBounds(b, offset + position, 1);
						ll=new byte[1];
						ll[0] = b[offset + position];
						if(field.getLengthType().trim().equals("hex")){
							len=ll[0]&0xFF;
						}else{
							len=Integer.valueOf(EncodeUtil.hex(ll));
						}
						// Unlike the numeric variable types, the track prefix is used directly as
						// a byte count, which matches the (length+1)/2 prefix that packChild
						// writes.
						checkBounds(b, offset + position + 1, len);
						field.setLength(len);
						subSize = len;
						subByte = new byte[subSize];
						System.arraycopy(b, offset + position + 1, subByte, 0, subSize);
						subSize++;// 长度也包含在数字长度内,所以多加一位
						break;
					case LLLTRACK:
						checkBounds(b, offset + position, 2);
						lll=new byte[2];
						lll[0] = b[offset + position];
						lll[1] = b[offset + position + 1];
						if(field.getLengthType().trim().equals("hex")){
							len=(lll[0]&0xFF)*256+(lll[1]&0xFF);
						}else{
							len=Integer.valueOf(EncodeUtil.hex(lll));
						}
						checkBounds(b, offset + position + 2, len);
						field.setLength(len);
						subSize = len;
						subByte = new byte[subSize];
						System.arraycopy(b, offset + position + 2, subByte, 0, subSize);
						subSize += 2;
						break;
					case BITMAPCHILD:
						try {
							// The nested call returns its full consumed size, bitmap included, and
							// that size advances position like any other child.
							subSize = field.unpackChild(b, offset + position);
						} catch (Exception e) {
							e.printStackTrace();
							throw e;
						}
						break;
					default:
						break;
					}
					if (field.getIsoType() != IsoType.BITMAPCHILD) {
						field.setByteValue(subByte);
						LogUtil.si(this.getClass(), LogUtil.LOG_8583,"subByte:"+ BCDHelper.hex2DebugHexString(subByte, subByte.length) + "\n" + field.toString());
					}
					position += subSize;
					LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>position "+position); 
				}
			}
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>position end "+position); 
			
			return position;
		}else{
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"uppackChild >>>>length end "+length); 
			return this.length;
		}
	}

	private static void checkBounds(byte[] b, int start, int size) {
		// Written as start > b.length - size so that start + size is never computed and cannot
		// overflow: for b.length 10, start 8 and size 3, 8 > 7 throws.
		if (b == null || size < 0 || start < 0 || start > b.length - size) {
			throw new IllegalArgumentException("Field data out of range, start:" + start + ", size:" + size);
		}
	}

	/**
	 * 仅供解包时调用
	 */
	public void setByteValue(byte[] ubyte) throws UnsupportedEncodingException {
		this.byteValue = ubyte;
		this.checked = true;
		// Reached after unpacking; the field is marked set first, and any type with no decoding
		// here, such as a bitmap, is marked unset again.
		switch (getIsoType()) {
		case BINARY:
		case LLBINARY:
		case LLLBINARY:
			this.value = EncodeUtil.binary(ubyte);
			break;
		case CHAR:
		case LLVAR:
		case LLLVAR:
			// Text types are decoded as GBK, the same charset that setValue and format use.
			this.value = new String(ubyte, "GBK");
			break;
		case LLVAR_NUMERIC:
		case LLLVAR_NUMERIC:
			this.value = EncodeUtil.hex(ubyte);
			// Must run after length has been set to the digit count: one extra hex character means
			// a pad digit, which sits last for left alignment and first otherwise.
			if (this.value.length() == this.length + 1) {
				if (align.equals("left")) {
					this.value = this.value.substring(0, this.value.length() - 1);
				} else {
					this.value = this.value.substring(1, this.value.length());
				}
			}
			break;
		case NUMERIC:
		case LLTRACK:
		case LLLTRACK:
			this.value = EncodeUtil.hex(ubyte);
			break;
		default:
			this.checked = false;
			break;
		}
	}

	/**
	 * 设置value值，校验合理性，并转换byteValue 默认数字类型右对齐 字符左对齐
	 */
	public void setValue(String value) throws UnsupportedEncodingException {
		this.checked = true;
		this.value = value;
		LogUtil.si(this.getClass(), LogUtil.LOG_8583,"before format id = "+id+" value = "+value+" length = "+length);
		// format works on this.value and updates this.length, so the byte encoding below sees the
		// padded or trimmed text and the final length.
		this.format(this.value, this.length);
		LogUtil.si(this.getClass(), LogUtil.LOG_8583,"after format id = "+id+" value = "+value+" length = "+length);
		if(this.value!=null){
			switch (getIsoType()) {
			case BINARY:
			case LLBINARY:
			case LLLBINARY:
				this.byteValue = EncodeUtil.binary(this.value);
				break;
			case CHAR:
			case LLVAR:
			case LLLVAR:
				this.byteValue = this.value.getBytes("GBK");
				break;
			case NUMERIC:
			case LLVAR_NUMERIC:
			case LLLVAR_NUMERIC:
			case LLTRACK:
			case LLLTRACK:
				String messageString = this.value;
				// Numeric and track text is turned into packed digits here, after format has
				// already padded it to an even digit count.
				this.byteValue = BCDASCII.fromASCIIToBCD(messageString, 0, messageString.length(), true);
				break;
			default:
				this.checked = false;
				break;
			}
		}
		LogUtil.si(this.getClass(), LogUtil.LOG_8583,"id = "+id+" value = "+EncodeUtil.hex(byteValue));
	}

	/**
	 * It rewrites this.value and usually this.length instead of returning a result; for most types
	 * it reads this.value, not the value argument.
	 */
	public void format(String value, int length) throws UnsupportedEncodingException {
		if (isoType == null) {
			this.isoType = IsoType.valueOf(this.type);
		}
		switch (isoType) {
		case NUMERIC:
			// length counts bytes and each byte holds two digits, so for length 6 a value of up to
			// 12 digits is accepted, and "123" is padded by 12 - 3 = 9 characters.
			if (this.value.length() > length * 2) {
				throw new IllegalArgumentException("Data fields " + this.id + "outlength，A value of:" + this.value
						+ "，the convention length is" + length);
			}
			if (align.equals("left")) {
				this.value = EncodeUtil.addBlankRight(this.value, length * 2 - this.value.length(), supplementaryCharacter);
			} else {// 默认数字类型右对齐
				this.value = EncodeUtil.addBlankLeft(this.value, length * 2 - this.value.length(), supplementaryCharacter);
			}
			break;
		case LLVAR_NUMERIC:
		case LLTRACK:
			// length becomes the digit count before padding: "12345" keeps length 5 and becomes 6
			// digits, so an LLVAR_NUMERIC prefix says 5, while an LLTRACK prefix says (5+1)/2 = 3.
			this.length = this.value.length();
			if (this.value.length() % 2 == 1) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 1, supplementaryCharacter);
				} else {// 默认数字类型右对齐
					this.value = EncodeUtil.addBlankLeft(this.value, 1, supplementaryCharacter);
				}
			}
			break;
			
		case LLLVAR_NUMERIC:
		case LLLTRACK:
			this.length = this.value.length();
			if (this.value.length() % 2 == 1) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 1, supplementaryCharacter);
				} else {// 默认数字类型右对齐
					this.value = EncodeUtil.addBlankLeft(this.value, 1, supplementaryCharacter);
				}
			}
			break;
		case BINARY:
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"format ------- binary");
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"this.value.length() = "+this.value.length());
			// The value is treated as eight characters per byte: it is padded up to, or cut down
			// to, exactly length * 8 characters.
			if (this.value.length() < this.length * 8) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, length * 8 - this.value.length(), supplementaryCharacter);
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, length * 8 - this.value.length(), supplementaryCharacter);
				}
			} else if (this.value.length() > this.length * 8) {
				this.value = this.value.substring(0, this.length * 8);
			}
			break;
		case CHAR:
			// Truncation counts characters, but padding uses the GBK byte shortfall, and length is
			// then reset to the final GBK byte count that packing will write.
			if (value.length() > length) {
				this.value = this.value.substring(0, length);
			} else if (value.length() < length) {
				if (align.equals("right")) {
					this.value = EncodeUtil.addBlankLeft(this.value, this.length - value.getBytes("GBK").length , " ");
				} else {// 默认字符类型左对齐
					this.value = EncodeUtil.addBlankRight(this.value, this.length - value.getBytes("GBK").length , " ");
				}
			}
			this.length = this.value.getBytes("GBK").length;
			break;
		case LLVAR:
		case LLLVAR:
			this.length = this.value.getBytes("GBK").length;
			break;
		case LLBINARY:
		case LLLBINARY:
			// length is the number of whole groups of eight in the unpadded string, so 16
			// characters give 2.
			this.length = this.value.length()/8;
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"format ------- lllbinary");
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"this.value.length() = "+this.value.length());
			LogUtil.si(this.getClass(), LogUtil.LOG_8583,"this.length = "+this.length);
			// A string that is not a multiple of eight is padded out to the next group, on the
			// right for left alignment and on the left otherwise.
			if (this.value.length() % 8 !=0) {
				if (align.equals("left")) {
					this.value = EncodeUtil.addBlankRight(this.value, 8 - this.value.length()%8, supplementaryCharacter);
				} else {
					this.value = EncodeUtil.addBlankLeft(this.value, 8-this.value.length()%8, supplementaryCharacter);
				}
			}
			break;
		default:
			throw new IllegalArgumentException("Parameter types that are not supported：" + isoType);
		}
	}

	@Override
	public String toString() {
		return "IsoField [id=" + id + ", type=" + type + ", length=" + length
				+ ", align=" + align + ", lengthType=" + lengthType + ", fill=" + fill 
				+ ", value=" + value + ", byteValue="
				+ Arrays.toString(byteValue) + ", isoType=" + isoType
				 + ", child=" + child
				+ ", hasChild=" + hasChild + ", checked=" + checked 
				+ ",supplementaryCharacter=" + supplementaryCharacter + "]";
	}

	/**
	 * True when the id is numeric; packChild and unpackChild identify bitmap positions by these
	 * numeric ids.
	 */
	public boolean isAppData() {
		return SimpleUtil.isNumeric(this.id);
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getLengthType() {
		return lengthType;
	}

	public void setLengthType(String lengthType) {
		this.lengthType = lengthType;
	}

	/**
	 * Creates the child container on first use; from then on the field acts as a bitmap in
	 * isChecked, packChild and unpackChild.
	 */
	public void addChild(IsoField field) {
		if (this.child == null) {
			this.child = new IsoPackageChild();
		}
		this.child.add(field);
		this.hasChild = true;
	}

	public IsoPackageChild getChild() {
		return child;
	}

	public boolean ifHasChild() {
		return this.hasChild;
	}

	/**
	 * Clears this field and all of its children so the structure can be reused for another
	 * message; this field's own length is not touched.
	 */
	public void clear() {
		this.value = null;
		this.byteValue = null;
		this.checked = false;
		if (child != null) {
			for (IsoField field : child) {
				field.clear();
				// Variable-length children have their decoded or formatted length reset to 0, so
				// the next format or unpack sets it again; fixed-length children keep their
				// configured size.
				switch (field.getIsoType()) {
					case LLVAR:
					case LLLVAR:
					case LLVAR_NUMERIC:
					case LLLVAR_NUMERIC:
					case LLBINARY:
					case LLLBINARY:
					case LLTRACK:
					case LLLTRACK:
						field.setLength(0);
						break;
				}
			}
		}
	}

}
