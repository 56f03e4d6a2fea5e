/*
 * Builds and parses ISO 8583 style messages from an IsoPackage, a list of field definitions whose
 * order is the order of fields on the wire. Packing works on a deep clone of the package: it
 * gathers the checked numeric field ids, builds a 64- or 128-bit bitmap from them, stores it in
 * the field with id "bitmap", and then merge writes each checked field as an optional length
 * prefix followed by its bytes. Unpacking goes the other way and changes the given package in
 * place: it walks the same definitions with a running offset, and subByte cuts each field out of
 * the buffer and returns how many bytes it used. Fields that are not app data are always read,
 * while app data fields are read only after the bitmap has been parsed and only when their bit is
 * set. The startMac/endMac overloads limit output to a run of fields between two ids, and
 * subclasses must supply msgLength.
 */
package com.tormerix.packet8583.factory;

import com.tormerix.log.LogUtil;
import com.tormerix.packet8583.model.BitMap;
import com.tormerix.packet8583.model.IsoField;
import com.tormerix.packet8583.model.IsoPackage;
import com.tormerix.packet8583.model.IsoType;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.EncodeUtil;
import com.tormerix.utils.SimpleUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 8583报文打包、解包工厂类
 */
public abstract class AbstractIsoMsgFactory {

    /**
     * The class has no fields, so every method works only on the package and arrays it is given;
     * subclasses call this constructor.
     */
    protected AbstractIsoMsgFactory() {
    }

    /**
     * 8583打包
     *
     * @param isoPackage 8583包体
     * @return 8583报文
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public byte[] pack(IsoPackage isoPackage) throws IOException,
            ClassNotFoundException {
        // 不论怎么样都先统一做 深克隆处理
        IsoPackage cloneIso = isoPackage.deepClone();

        // The list capacity comes from the caller's package, but from here on only the clone is
        // read and changed, so the bit64 switch and the new bitmap value never reach the caller's
        // IsoPackage.
        List<Integer> keyList = new ArrayList<Integer>(
                isoPackage.getCheckedSize());
        // 从配置文件中找出现在选中的域
        for (IsoField field : cloneIso) {
            // Null entries are skipped, and so are ids that are not numeric, such as "bitmap" or
            // header fields. Those are written by merge but get no bit.
            if (field != null && field.isChecked()) {
                if (!SimpleUtil.isNumeric(field.getId())) {
                    continue;
                }
                // 标记位64 且需要用到 64域以后的
                int key = Integer.valueOf(field.getId());
                // The first key above 64 in a 64-bit package switches the clone to a 128-bit
                // bitmap and adds bit 1. Because the flag is now false, bit 1 is added only once.
                // For example, keys 2, 3, 70, 72 give the list [2, 3, 1, 70, 72].
                if (cloneIso.isBit64() && key > 64) {
                    cloneIso.setBit64(false);
                    keyList.add(1);
                }
                keyList.add(key);
            }
        }
        BitMap bitMap = null;
        // The flag checked here is the one after the loop, so one field numbered above 64 is
        // enough to choose the 128-bit size.
        if (cloneIso.isBit64()) {
            bitMap = new BitMap(64);
        } else {
            bitMap = new BitMap(128);
        }
        // 获取的设置的标识bitMap的byte[]数组
        byte[] bitmapByte = bitMap.addBits(keyList);
        // A CHAR bitmap field with configured length 16 gets the bitmap as text, built with
        // BCDHelper.bcdToString and taken as bytes in the default charset. Every other bitmap
        // field gets the raw bytes from addBits.
        if (cloneIso.getIsoField("bitmap").getIsoType() == IsoType.CHAR
                && cloneIso.getIsoField("bitmap").getLength() == 16) {
            cloneIso.getIsoField("bitmap").setByteValue(
                    BCDHelper.bcdToString(bitmapByte, 0, bitmapByte.length)
                            .getBytes());
        } else {
            cloneIso.getIsoField("bitmap").setByteValue(bitmapByte);
        }

        // 合拼数据到byte[]
        return merge(cloneIso);
    }

    /**
     * 8583打包
     *
     * @param isoPackage 8583包体
     * @return 8583报文
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public byte[] pack(IsoPackage isoPackage, String startMac, String endMac) throws IOException,
            ClassNotFoundException {
        // 不论怎么样都先统一做 深克隆处理
        IsoPackage cloneIso = isoPackage.deepClone();

        // Builds the bitmap the same way as the single-argument pack. The only difference is the
        // last step, which sends out only the fields from startMac through endMac.
        List<Integer> keyList = new ArrayList<>(
                isoPackage.getCheckedSize());
        // 从配置文件中找出现在选中的域
        for (IsoField field : cloneIso) {
            if (field != null && field.isChecked()) {
                if (!SimpleUtil.isNumeric(field.getId())) {
                    continue;
                }
                // 标记位64 且需要用到 64域以后的
                int key = Integer.valueOf(field.getId());
                // This has the same effect as in the other pack: the first field above 64 switches
                // the clone to 128 bits and adds bit 1 before that key.
                if (cloneIso.isBit64() && key > 64) {
                    cloneIso.setBit64(false);
                    keyList.add(1);
                }
                keyList.add(key);
            }
        }
        BitMap bitMap = null;
        if (cloneIso.isBit64()) {
            bitMap = new BitMap(64);
        } else {
            bitMap = new BitMap(128);
        }
        // 获取的设置的标识bitMap的byte[]数组
        byte[] bitmapByte = bitMap.addBits(keyList);
        // The bitmap is stored the same way as in the other pack: as text for a CHAR field of
        // length 16, and as raw bytes otherwise.
        if (cloneIso.getIsoField("bitmap").getIsoType() == IsoType.CHAR
                && cloneIso.getIsoField("bitmap").getLength() == 16) {
            cloneIso.getIsoField("bitmap").setByteValue(
                    BCDHelper.bcdToString(bitmapByte, 0, bitmapByte.length)
                            .getBytes());
        } else {
            cloneIso.getIsoField("bitmap").setByteValue(bitmapByte);
        }

        // 合拼数据到byte[]
        return merge(cloneIso, startMac, endMac);
    }

    /**
     * 8583解包
     *
     * @param bts
     * @param pack
     * @throws Exception
     */
    public void unpack(byte[] bts, IsoPackage pack) throws Exception {
        // A null or empty package is rejected before any bytes are read, because the package holds
        // the only description of the layout.
        if (null == pack || pack.size() == 0) {
            throw new IllegalArgumentException(
                    "Configuration is empty，Please check if IsoPackage is empty");
        }
        // start is the read offset into bts. Each subByte call returns the bytes it consumed,
        // including any length prefix, and the next field is read from the new offset.
        int start = 0;
        // 是否已解析到bitmap
        boolean hasBitmap = false;
        // 解析出的bitmap，用于判断后续各域是否存在
        BitMap bitmap = null;
        // The definitions are walked in list order, so that order must match the order of fields
        // in the message. An extra or missing definition shifts every field after it.
        for (IsoField field : pack) {
            // 识别不了8583报文，可以把解包的数据打印出来看看
            LogUtil.si(
                    this.getClass(),
                    LogUtil.LOG_8583,
                    field.getId() + "解包数据为:" + field.toString() + "\n");
            LogUtil.si(
                    this.getClass(),
                    LogUtil.LOG_8583,
                    field.getId() + "Unpack data is:" + field.toString() + "\n");
            // Fields that are not app data (headers, message type, the bitmap) are read whether or
            // not a bitmap has been seen.
            if (!field.isAppData()) {
                start += subByte(bts, start, field);
                // The bitmap field is found by a case-insensitive id match. Its value has just
                // been filled in by subByte, so it can be decoded here.
                if (field.getId().equalsIgnoreCase("bitmap")) {
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "获取到Bitmap数据");
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "Get the Bitmap data.");
                    hasBitmap = true;
                    // A CHAR bitmap arrives as text and is turned back into bytes with
                    // BCDHelper.StrToBCD before the BitMap is built. Other types use the bytes as
                    // read.
                    if (field.getIsoType() == IsoType.CHAR) {
                        bitmap = BitMap.addBits(BCDHelper.StrToBCD(field.getValue()));
                    } else {
                        bitmap = BitMap.addBits(field.getByteValue());
                    }
                }
            } else {
                // App data fields that come before the bitmap in the list are skipped without
                // reading anything, because there is no bitmap yet to check against.
                if (hasBitmap) {
                    // App data fields must have numeric ids. Otherwise Integer.valueOf throws
                    // NumberFormatException and unpacking stops.
                    int id = Integer.valueOf(field.getId());
                    // Bit indexes start at zero, so field n is tested at index n-1 (field 2 uses
                    // index 1). Field 1 is never read as data, since its bit is only the marker
                    // set when fields above 64 are present.
                    if (id != 1 && bitmap.getBit(id - 1) == 1) {
                        start += subByte(bts, start, field);
                    }
                }
            }
        }
        // The log shows the package after unpacking, whose fields now hold the values taken from
        // bts.
        LogUtil.si(this.getClass(), LogUtil.LOG_8583, "解包完pack数据为:" + pack.toString());
        LogUtil.si(this.getClass(), LogUtil.LOG_8583, "Unpack the pack data for:" + pack.toString());
    }

    /**
     * 根据域的配置信息，将8583报文进行截取
     *
     * @param resByte   8583源报文byte[]数组
     * @param start     开始索引
     * @param isoEntity 域对象
     */
    private int subByte(byte[] resByte, int start, IsoField isoEntity)
            throws UnsupportedEncodingException {
        // des receives the field's bytes and lenTemp counts everything consumed, prefix included.
        // lenTemp is what the caller adds to its offset.
        byte[] des = null;
        byte[] len1 = null;
        byte[] len2 = null;
        int lenTemp = 0;
        // The IsoType decides how the size is found. Fixed types use the configured length,
        // variable types read a 1- to 3-byte prefix, and BITMAPCHILD hands the work to the field.
        switch (isoEntity.getIsoType()) {
            case BINARY:
            case CHAR:
            case NUMERIC:
                // Fixed-length types copy exactly getLength() bytes and have no prefix, so the
                // consumed count equals the configured length.
                checkLength(resByte, start, isoEntity.getLength());
                des = new byte[isoEntity.getLength()];
                lenTemp = isoEntity.getLength();
                LogUtil.si(this.getClass(), LogUtil.LOG_8583, isoEntity.getId());
                System.arraycopy(resByte, start, des, 0, lenTemp);
                break;
            // LL types have a two-digit length: two ASCII bytes for "ascii", and one byte for
            // "hex" or any other length type.
            case LLVAR:
            case LLBINARY:
                // LLVAR和LLBINARY只能取一部分数据
                int number = 0;
                // ASCII prefix example: the bytes for "37" give number 37. The data starts two
                // bytes later, and 39 bytes are consumed in total.
                if (isoEntity.getLengthType().trim().equals("ascii")) {
                    len2 = new byte[]{resByte[start], resByte[start + 1]};
                    String llvarLen = new String(len2);
                    number = Integer.valueOf(llvarLen);
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "firstLen:"
                            + number);
                    isoEntity.setLength(number);
                    checkLength(resByte, start + 2, number);
                    des = new byte[number];
                    System.arraycopy(resByte, start + 2, des, 0, number);
                    lenTemp = number + 2;
                } else {
                    len1 = new byte[]{resByte[start]};

                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "llvarLen:"
                            + len1[0]);
                    if (isoEntity.getLengthType().trim().equals("hex")) {
                        // Masking with 0xFF reads the byte as unsigned, so 0x25 gives 37 and 0xC8
                        // gives 200 instead of a negative value.
                        number = len1[0] & 0xFF;
                    } else {
                        // Any length type other than "ascii" or "hex" parses the text from
                        // EncodeUtil.hex as a decimal number, so a 0x37 byte means 37.
                        number = Integer.valueOf(EncodeUtil.hex(len1));
                    }

                    LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                            "field.setLength():" + number);
                    // The configured length is replaced by the length actually read, so after
                    // unpacking getLength() reflects this message. merge uses that value when it
                    // packs again.
                    isoEntity.setLength(number);
                    checkLength(resByte, start + 1, number);
                    des = new byte[number];
                    System.arraycopy(resByte, start + 1, des, 0, number);
                    lenTemp = number + 1;
                }
                break;
            // LLL types use three ASCII digits, or two bytes for the other length types, which
            // allows lengths up to 999 in decimal forms.
            case LLLVAR:
            case LLLBINARY:
                if (isoEntity.getLengthType().trim().equals("ascii")) {
                    len2 = new byte[]{resByte[start], resByte[start + 1],
                            resByte[start + 2]};
                    String lllvar2Len = new String(len2);
                    // 把长度吧转换为10进制
                    int first2Len = Integer.valueOf(lllvar2Len);
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "first2Len:"
                            + first2Len);
                    isoEntity.setLength(first2Len);
                    checkLength(resByte, start + 3, first2Len);
                    des = new byte[first2Len];
                    System.arraycopy(resByte, start + 3, des, 0, first2Len);
                    lenTemp = first2Len + 3;
                } else {
                    len1 = new byte[]{resByte[start], resByte[start + 1]};
                    int first3Len;
                    if (isoEntity.getLengthType().trim().equals("hex")) {
                        // The hex form is big-endian. For example, 0x01 0x2C gives 1*256 + 44 =
                        // 300 bytes.
                        first3Len = (len1[0] & 0xFF) * 256 + (len1[1] & 0xFF);
                    } else {
                        first3Len = Integer.valueOf(EncodeUtil.hex(len1));
                    }
                    isoEntity.setLength(first3Len);
                    checkLength(resByte, start + 2, first3Len);
                    des = new byte[first3Len];
                    System.arraycopy(resByte, start + 2, des, 0, first3Len);
                    lenTemp = first3Len + 2;
                }
                break;
            // For numeric LL fields the prefix counts digits, and two digits share a byte. The
            // byte count is the digit count halved and rounded up.
            case LLVAR_NUMERIC:
                if (isoEntity.getLengthType().trim().equals("ascii")) {
                    len2 = new byte[]{resByte[start], resByte[start + 1]};
                    String llvarNumLen = new String(len2);
                    // 把长度吧转换为10进制
                    int firstNumLen = Integer.valueOf(llvarNumLen);
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "firstNumLen:"
                            + firstNumLen);
                    isoEntity.setLength(firstNumLen);
                    // The digit count has already been stored as the field length before this line
                    // turns it into a byte count. For example, 19 digits gives 19/2 + 19%2 = 10
                    // bytes, and 12 bytes are consumed with the prefix.
                    firstNumLen = firstNumLen / 2 + firstNumLen % 2;
                    checkLength(resByte, start + 2, firstNumLen);
                    des = new byte[firstNumLen];
                    System.arraycopy(resByte, start + 2, des, 0, firstNumLen);
                    lenTemp = firstNumLen + 2;
                } else {
                    len1 = new byte[]{resByte[start]};
                    int firstNumLen;
                    if (isoEntity.getLengthType().trim().equals("hex")) {
                        // The hex prefix is read as an unsigned digit count and then halved and
                        // rounded up. 0x13 (19 digits) gives 10 data bytes.
                        firstNumLen = (len1[0] & 0xFF) / 2 + (len1[0] & 0xFF) % 2;
                    } else {
                        firstNumLen = Integer.valueOf(EncodeUtil.hex(len1)) / 2
                                + Integer.valueOf(EncodeUtil.hex(len1)) % 2;
                    }
                    // The field length is set to the digit count from the prefix, not to the byte
                    // count used for copying.
                    isoEntity.setLength(isoEntity.getLengthType().trim().equals("hex")
                            ? (len1[0] & 0xFF) : Integer.valueOf(EncodeUtil.hex(len1)));
                    checkLength(resByte, start + 1, firstNumLen);
                    des = new byte[firstNumLen];
                    System.arraycopy(resByte, start + 1, des, 0, firstNumLen);
                    lenTemp = firstNumLen + 1;
                }
                break;
            // Same digit-to-byte rule as LLVAR_NUMERIC, with a three-digit ASCII or two-byte
            // prefix. For example, 255 digits gives 128 bytes.
            case LLLVAR_NUMERIC:
                if (isoEntity.getLengthType().trim().equals("ascii")) {
                    len2 = new byte[]{resByte[start], resByte[start + 1],
                            resByte[start + 2]};
                    String lllnumerLen = new String(len2);
                    // 把长度吧转换为10进制
                    int first3Len = Integer.valueOf(lllnumerLen);
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "first3Len:"
                            + first3Len);
                    isoEntity.setLength(first3Len);
                    first3Len = first3Len / 2 + first3Len % 2;

                    checkLength(resByte, start + 3, first3Len);
                    des = new byte[first3Len];
                    System.arraycopy(resByte, start + 3, des, 0, first3Len);
                    lenTemp = first3Len + 3;
                } else {
                    len1 = new byte[]{resByte[start], resByte[start + 1]};
                    int first3Len;
                    if (isoEntity.getLengthType().trim().equals("hex")) {
                        // The big-endian two-byte digit count is halved and rounded up. 0x00 0x25
                        // (37 digits) gives 19 bytes.
                        first3Len = ((len1[0] & 0xFF) * 256 + (len1[1] & 0xFF)) / 2
                                + ((len1[0] & 0xFF) * 256 + (len1[1] & 0xFF)) % 2;
                    } else {
                        first3Len = Integer.valueOf(EncodeUtil.hex(len1)) / 2
                                + Integer.valueOf(EncodeUtil.hex(len1)) % 2;
                    }
                    // As with LLVAR_NUMERIC, the stored length is the digit count from the prefix,
                    // while first3Len holds the byte count.
                    isoEntity.setLength(isoEntity.getLengthType().trim().equals("hex")
                            ? ((len1[0] & 0xFF) * 256 + (len1[1] & 0xFF))
                            : Integer.valueOf(EncodeUtil.hex(len1)));
                    checkLength(resByte, start + 2, first3Len);
                    des = new byte[first3Len];
                    System.arraycopy(resByte, start + 2, des, 0, first3Len);
                    lenTemp = first3Len + 2;
                }
                break;
            // When unpacking, the LLTRACK prefix value is used as the byte count directly, with no
            // halving. That value is also stored as the field length.
            case LLTRACK:
                int first4Len;
                if (isoEntity.getLengthType().trim().equals("ascii")) {
                    len2 = new byte[2];
                    len2[0] = resByte[start];
                    len2[1] = resByte[start + 1];
                    String lltrackLen = new String(len2);
                    // 把长度吧转换为10进制
                    first4Len = Integer.valueOf(lltrackLen);
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "firstLen:"
                            + first4Len);
                    isoEntity.setLength(first4Len);
                    checkLength(resByte, start + 2, first4Len);
                    des = new byte[first4Len];
                    System.arraycopy(resByte, start + 2, des, 0, first4Len);
                    lenTemp = first4Len + 2;
                } else {
                    len1 = new byte[]{resByte[start]};
                    if (isoEntity.getLengthType().trim().equals("hex")) {
                        first4Len = len1[0] & 0xFF;
                    } else {
                        first4Len = Integer.valueOf(EncodeUtil
                                .hex(len1));
                    }
                    isoEntity.setLength(first4Len);
                    checkLength(resByte, start + 1, first4Len);
                    des = new byte[first4Len];
                    System.arraycopy(resByte, start + 1, des, 0, first4Len);
                    lenTemp = first4Len + 1;
                }
                break;
            // LLLTRACK also uses its prefix directly as a byte count. The ASCII form has three
            // digits and the other forms have two bytes, the hex one big-endian.
            case LLLTRACK:
                if (isoEntity.getLengthType().trim().equals("ascii")) {
                    len2 = new byte[]{resByte[start], resByte[start + 1],
                            resByte[start + 2]};
                    String llltrackLen = new String(len2);
                    // 把长度吧转换为10进制
                    int first5Len = Integer.valueOf(llltrackLen);
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583, "first5Len:"
                            + first5Len);
                    isoEntity.setLength(first5Len);
                    checkLength(resByte, start + 3, first5Len);
                    des = new byte[first5Len];
                    System.arraycopy(resByte, start + 3, des, 0, first5Len);
                    lenTemp = first5Len + 3;
                } else {
                    len1 = new byte[]{resByte[start], resByte[start + 1]};
                    int first5Len;
                    if (isoEntity.getLengthType().trim().equals("hex")) {
                        first5Len = (len1[0] & 0xFF) * 256 + (len1[1] & 0xFF);
                    } else {
                        first5Len = Integer.valueOf(EncodeUtil
                                .hex(len1));
                    }
                    isoEntity.setLength(first5Len);
                    checkLength(resByte, start + 2, first5Len);
                    des = new byte[first5Len];
                    System.arraycopy(resByte, start + 2, des, 0, first5Len);
                    lenTemp = first5Len + 2;
                }
                break;
            // A child-bitmap field parses itself from the buffer and returns how many bytes it
            // used. Any failure is wrapped, with the cause kept, as an IllegalArgumentException.
            case BITMAPCHILD:
                try {
                    lenTemp = isoEntity.unpackChild(resByte, start);
                } catch (Exception e) {
                    throw new IllegalArgumentException("Child bitmap field unpack failed", e);
                }
                break;
            default:
                break;
        }

        // The byte value is stored only for types that were copied here. BITMAPCHILD fills in its
        // own content inside unpackChild.
        if (isoEntity.getIsoType() != IsoType.BITMAPCHILD) {
            isoEntity.setByteValue(des);
            LogUtil.si(
                    this.getClass(),
                    LogUtil.LOG_8583,
                    "subByte:"
                            + BCDHelper.hex2DebugHexString(des, des.length)
                            + "\n" + isoEntity.toString());
        }

        // The caller moves its offset by this amount.
        return lenTemp;
    }

    /**
     * The check is written as length > resByte.length - offset, not offset + length >
     * resByte.length, so a very large declared length cannot overflow int and get past the check.
     * Negative lengths and offsets past the end are rejected as well.
     */
    private static void checkLength(byte[] resByte, int offset, int length) {
        if (length < 0 || offset < 0 || offset > resByte.length
                || length > resByte.length - offset) {
            throw new IllegalArgumentException("Field length " + length
                    + " exceeds message data at offset " + offset);
        }
    }

    /**
     * Every concrete factory must implement this. It maps an int length to bytes.
     */
    protected abstract byte[] msgLength(int length);

    /**
     * 8583拼接
     *
     * @param isoPackage
     * @return
     * @throws IOException
     */
    public byte[] merge(IsoPackage isoPackage) throws IOException {
        // Writes each checked field in list order. Variable types get a length prefix built from
        // getLength(), so the length must already match the byte value. Fixed types are written
        // with no prefix.
        ByteArrayOutputStream byteOutPut = new ByteArrayOutputStream(300);
        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                "merge(IsoPackage isoPackage)" + "\n");
        byte[] des = null;
        for (IsoField field : isoPackage) {
            if (field.isChecked()) {
                LogUtil.si(this.getClass(), LogUtil.LOG_8583, "组包：" + field.toString());
                // The switch has no case for BINARY, CHAR or NUMERIC, so those fields fall through
                // to the data write below with no prefix.
                switch (field.getIsoType()) {
                    case LLVAR:
                    case LLBINARY:
                    case LLVAR_NUMERIC:

                        if (field.getLengthType().trim().equals("ascii")) {
                            // An ASCII LL prefix is the length as two characters, so 37 becomes
                            // the bytes for "37".
                            des = EncodeUtil.ascii(field.getLength(), 2);
                        } else {
                            des = new byte[1];
                            if (field.getLengthType().trim().equals("hex")) {
                                // The byte cast keeps only the low 8 bits, so a hex LL prefix can
                                // hold 0 to 255. A length of 300 would be written as 44.
                                des[0] = (byte) field.getLength();
                            } else {
                                LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                        "field.getLength():" + field.getLength() + "\n");
                                // Any length type other than "ascii" or "hex" encodes the length
                                // with EncodeUtil.bcd into one byte. The new array replaces the
                                // one just allocated.
                                des = EncodeUtil.bcd(field.getLength(), 1);
                            }
                        }

                        byteOutPut.write(des);
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "LL设置包长度:" + EncodeUtil.hex(des) + "\n");
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "LL Length of the package:" + EncodeUtil.hex(des) + "\n");
                        break;
                    case LLLVAR:
                    case LLLBINARY:
                    case LLLVAR_NUMERIC:
                        if (field.getLengthType().trim().equals("ascii")) {
                            des = EncodeUtil.ascii(field.getLength(), 3);
                        } else {
                            des = new byte[2];
                            if (field.getLengthType().trim().equals("hex")) {
                                // A hex LLL prefix is big-endian: 300 becomes 0x01 (300/256) and
                                // 0x2C (300%256).
                                des[0] = (byte) (field.getLength() / 256);
                                des[1] = (byte) (field.getLength() % 256);
                            } else {
                                des = EncodeUtil.bcd(field.getLength(), 2);
                            }
                        }
                        byteOutPut.write(des);
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "LLL设置包长度:" + EncodeUtil.hex(des) + "\n");
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "LLL Length of the package:" + EncodeUtil.hex(des) + "\n");
                        break;
                    case LLLTRACK:
                        if (field.getLengthType().trim().equals("ascii")) {
                            des = EncodeUtil.ascii(field.getLength(), 3);
                        } else {
                            des = new byte[2];
                            if (field.getLengthType().trim().equals("hex")) {
                                // For a hex LLLTRACK, the prefix is half the field length rounded
                                // up, written big-endian. A length of 104 gives (104+1)/2 = 52,
                                // written as 0x00 0x34.
                                des[0] = (byte) ((field.getLength() + 1) / 2 / 256);
                                des[1] = (byte) ((field.getLength() + 1) / 2 % 256);
                            } else {
                                des = EncodeUtil.bcd((field.getLength() + 1) / 2, 2);
                            }
                        }
                        byteOutPut.write(des);
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "3磁道打包设置包长度:" + EncodeUtil.hex(des) + "\n");
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "Package length of track3 package:" + EncodeUtil.hex(des) + "\n");
                        break;
                    case LLTRACK:
                        // An ASCII LLTRACK prefix is the length itself as two characters. Only the
                        // hex and BCD forms are halved.
                        if (field.getLengthType().trim().equals("ascii")) {
                            des = EncodeUtil.ascii(field.getLength(), 2);
                        } else {
                            des = new byte[1];
                            if (field.getLengthType().trim().equals("hex")) {
                                // The hex LLTRACK prefix is half the length rounded up, so 37
                                // gives 19 (0x13).
                                des[0] = (byte) ((field.getLength() + 1) / 2);
                            } else {
                                des = EncodeUtil.bcd((field.getLength() + 1) / 2, 1);
                            }
                        }
                        byteOutPut.write(des);
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "2磁道设置包长度:" + EncodeUtil.hex(des) + "\n");
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "Length of the track2 setting:" + EncodeUtil.hex(des) + "\n");
                        break;
                    // A child-bitmap field writes its whole encoded block itself, so nothing else
                    // is written for it below.
                    case BITMAPCHILD:
                        try {
                            byteOutPut.write(field.packChild());
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new IllegalArgumentException("Child bitmap field pack failed", e);
                        }
                        break;
                }
                LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                        "设置数据:" + EncodeUtil.hex(field.getByteValue()) + "\n");
                // Every checked field except BITMAPCHILD has its byte value written right after
                // its prefix, if it has one.
                if (field.getIsoType() != IsoType.BITMAPCHILD) {
                    LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                            "Set the data:" + EncodeUtil.hex(field.getByteValue()) + "\n");
                    byteOutPut.write(field.getByteValue());
                }
            }
        }
        // toByteArray holds everything written so far, in field order. Its contents are copied
        // into packBuf, which is returned.
        byte[] beforeSend = byteOutPut.toByteArray();
        byte[] packBuf = new byte[beforeSend.length];
        System.arraycopy(beforeSend, 0, packBuf, 0, beforeSend.length);
        return packBuf;
    }

    /**
     * Packs only the checked fields whose id is in the run from startMac to endMac. Prefix rules
     * match the other merge, but the checks run in a different order.
     */
    public byte[] merge(IsoPackage isoPackage, String startMac, String endMac) throws IOException {
        ByteArrayOutputStream byteOutPut = new ByteArrayOutputStream(300);
        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                "merge(IsoPackage isoPackage, String start, String end)" + "\n");
        LogUtil.si(this.getClass(), LogUtil.LOG_8583, "start = " + startMac
                + " end = " + endMac + "\n");
        // The run of ids is built once from the package order before any bytes are written.
        List<String> macList = getMacList(isoPackage, startMac, endMac);
        // The list is looped over only when LOG_8583 is on, so nothing is done for it when logging
        // is off.
        if (LogUtil.LOG_8583) {
            for (int k = 0; k < macList.size(); k++) {
                LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                        "第" + (k + 1) + "个key = " + macList.get(k) + "\n");
                LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                        "The " + (k + 1) + " key = " + macList.get(k) + "\n");
            }
        }

        byte[] des = null;
        for (IsoField field : isoPackage) {
            // A field must be both checked and inside the run. Unchecked fields in the run and all
            // fields outside it are only logged.
            if (field.isChecked() && macList.contains(field.getId())) {
                LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                        "是需要打包的key:" + field.getId() + "\n");
                LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                        "It's the key that needs to be packaged:" + field.getId() + "\n");
                switch (field.getIsoType()) {
                    case LLVAR:
                    case LLBINARY:
                    case LLVAR_NUMERIC:
                        // The new one-byte array is used only by the hex branch. The ASCII and BCD
                        // branches replace it, and the ASCII prefix takes two bytes.
                        des = new byte[1];
                        if (field.getLengthType().trim().equals("hex")) {
                            des[0] = (byte) field.getLength();
                        } else if (field.getLengthType().trim().equals("ascii")) {
                            des = EncodeUtil.ascii(field.getLength(), 2);
                        } else {
                            des = EncodeUtil.bcd(field.getLength(), 1);
                        }
                        byteOutPut.write(des);
                        break;
                    case LLLVAR:
                    case LLLBINARY:
                    case LLLVAR_NUMERIC:
                        des = new byte[2];
                        if (field.getLengthType().trim().equals("hex")) {
                            des[0] = (byte) (field.getLength() / 256);
                            des[1] = (byte) (field.getLength() % 256);
                        } else if (field.getLengthType().trim().equals("ascii")) {
                            des = EncodeUtil.ascii(field.getLength(), 3);
                        } else {
                            des = EncodeUtil.bcd(field.getLength(), 2);
                        }
                        byteOutPut.write(des);
                        break;
                    // As in the other merge, an ASCII LLTRACK prefix carries the length as it is,
                    // while hex and BCD carry half of it rounded up.
                    case LLTRACK:
                        des = new byte[1];
                        if (field.getLengthType().trim().equals("hex")) {
                            des[0] = (byte) ((field.getLength() + 1) / 2);
                        } else if (field.getLengthType().trim().equals("ascii")) {
                            des = EncodeUtil.ascii(field.getLength(), 2);
                        } else {
                            des = EncodeUtil.bcd((field.getLength() + 1) / 2, 1);
                        }

                        byteOutPut.write(des);
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "2磁道设置包长度:" + EncodeUtil.hex(des) + "\n");
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "Length of the track2 setting:" + EncodeUtil.hex(des) + "\n");
                        break;
                    case LLLTRACK:
                        // The two-byte hex prefix holds half the length rounded up, big-endian.
                        // ASCII writes the full length in three digits.
                        des = new byte[2];
                        if (field.getLengthType().trim().equals("hex")) {
                            des[0] = (byte) ((field.getLength() + 1) / 2 / 256);
                            des[1] = (byte) ((field.getLength() + 1) / 2 % 256);
                        } else if (field.getLengthType().trim().equals("ascii")) {
                            des = EncodeUtil.ascii(field.getLength(), 3);
                        } else {
                            des = EncodeUtil.bcd((field.getLength() + 1) / 2, 2);
                        }
                        byteOutPut.write(des);
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "3磁道打包设置包长度:" + EncodeUtil.hex(des) + "\n");
                        LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                                "Package length of track3 package:" + EncodeUtil.hex(des) + "\n");
                        break;
                    case BITMAPCHILD:
                        try {
                            byteOutPut.write(field.packChild());
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new IllegalArgumentException("Child bitmap field pack failed", e);
                        }
                        break;
                }

                // Child-bitmap fields were written in full above. Every other field in the run
                // gets its byte value written after its prefix.
                if (field.getIsoType() != IsoType.BITMAPCHILD) {
                    LogUtil.si(
                            this.getClass(),
                            LogUtil.LOG_8583,
                            field.getId() + ":"
                                    + EncodeUtil.hex(field.getByteValue()));
                    byteOutPut.write(field.getByteValue());
                }
            } else {
                LogUtil.si(this.getClass(), LogUtil.LOG_8583, "不是需要打包的key:" + field.getId() + "\n");
                LogUtil.si(this.getClass(), LogUtil.LOG_8583,
                        "Not the key that needs to be packaged:" + field.getId() + "\n");
            }
        }
        // The result holds only the fields in the run, in package order, with no bitmap unless
        // "bitmap" falls inside the run.
        byte[] beforeSend = byteOutPut.toByteArray();
        byte[] packBuf = new byte[beforeSend.length];
        System.arraycopy(beforeSend, 0, packBuf, 0, beforeSend.length);
        return packBuf;
    }

    /**
     * Collects field ids in package order, starting at the id equal to startMac and ending with
     * the id equal to endMac, both included. For ids [mti, bitmap, 2, 3, 4, 64] with start "2" and
     * end "4", the result is [2, 3, 4].
     */
    private List<String> getMacList(IsoPackage isoPackage, String startMac, String endMac){
        List<String> list = new ArrayList<>();
        boolean ifstart = false;
        for (int i = 0; i < isoPackage.size(); i++){
            // If no id matches startMac, including when startMac is null, the list stays empty and
            // the masked merge writes nothing.
            if (isoPackage.get(i).getId().equals(startMac)){
                ifstart = true;
                list.add(isoPackage.get(i).getId());
                continue;
            }else {
                // Ids are collected only after the start has been seen. Unchecked fields are
                // included too, and merge filters them out.
                if (ifstart) {
                    list.add(isoPackage.get(i).getId());
                    // The loop stops after adding endMac. If endMac never appears after the start,
                    // every remaining id is collected.
                    if (isoPackage.get(i).getId().equals(endMac))
                        break;
                }
            }
        }
        // The list can be empty but is never null.
        return list;
    }

    /**
     * 根据包中的数字域设置bitmap
     *
     * @throws UnsupportedEncodingException
     */
    public void addBitmap(IsoPackage isoPackage)
            throws UnsupportedEncodingException {

        // Works on the given package directly, with no clone, so changing bit64 and setting the
        // bitmap value both change the caller's object.
        List<Integer> keyList = new ArrayList<Integer>(
                isoPackage.getCheckedSize());
        // 从配置文件中找出现在选中的域
        for (IsoField field : isoPackage) {
            if (field.isChecked() && SimpleUtil.isNumeric(field.getId())) {

                // 标记位64 且需要用到 64域以后的
                int key = Integer.valueOf(field.getId());
                // The first key above 64 switches the package itself to a 128-bit bitmap and adds
                // bit 1 once. For example, keys 3 and 65 give [3, 1, 65].
                if (isoPackage.isBit64() && key > 64) {
                    isoPackage.setBit64(false);
                    keyList.add(1);
                }
                keyList.add(key);
            }
        }
        BitMap bitMap = null;
        if (isoPackage.isBit64()) {
            bitMap = new BitMap(64);
        } else {
            bitMap = new BitMap(128);
        }
        // 获取的设置的标识bitMap的byte[]数组
        byte[] bitmapByte = bitMap.addBits(keyList);
        // The raw bitmap bytes are always stored here, even when the bitmap field is a CHAR of
        // length 16. pack converts that case to text, but this method does not.
        isoPackage.getIsoField("bitmap").setByteValue(bitmapByte);

    }

}
