package com.tormerix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.pos.service.ShadowPosServiceManager;
import com.tormerix.packet8583.factory.Iso8583Manager;
import com.tormerix.packet8583.factory.IsoMsgFactory;
import com.tormerix.packet8583.model.IsoField;
import com.tormerix.packet8583.model.IsoPackage;
import com.tormerix.utils.EncodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * @brief SDK 의 일(인쇄, PIN 패드, 카드, EMV, 스캔, ISO-8583, LED/부저/GPS/기기 정보)을 POS 앱처럼
 * ServiceManager 로 단말 대역(stubs) 위에서 돌린다. 일마다 한 번, 그리고 코드가 잡는 실수로 한 번.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class SdkJobsTest {

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- ISO-8583 ----

    @Test
    public void iso8583PacksAndUnpacksByTheXmlFieldsWithMacData() throws Exception {
        Iso8583Manager out = new Iso8583Manager(context());
        out.setBit("tpdu", "6000030000");
        out.setBit("header", "603100000000");
        out.setBit("mti", "0200");
        out.setBit(2, "6225880012345678");
        out.setBit(3, "000000");
        out.setBit(4, "000000000100");
        out.setBit(11, "000123");
        out.setBit(35, "6225880012345678D2512101");
        out.setBit(41, "12345678");
        out.setBit(42, "123456789012345");
        out.setBit(49, "156");
        out.setBinaryBit(55, new byte[] {(byte) 0x9F, 0x26, 0x02, 0x12, 0x34});
        // the MAC covers mti .. field 63, with the bitmap that already names field 64
        out.setBit(64, "0000000000000000");
        byte[] mac = out.getMacData("mti", "63");
        byte[] msg = out.pack();
        assertArrayEquals(Arrays.copyOfRange(msg, 11, msg.length - 8), mac);
        // tpdu 5 + header 6 + mti 2, then the bitmap: fields 2 3 4 11 35 41 42 49 55 64
        assertEquals("7020000020C08201", EncodeUtil.hex(Arrays.copyOfRange(msg, 13, 21)));

        Iso8583Manager in = new Iso8583Manager(context());
        in.unpack(msg);
        assertEquals("6225880012345678", in.getBit(2));
        assertEquals("000000000100", in.getBit(4));
        assertEquals("6225880012345678D2512101", in.getBit(35));
        assertEquals("12345678", in.getBit(41));
        assertArrayEquals(new byte[] {(byte) 0x9F, 0x26, 0x02, 0x12, 0x34}, in.getBitBytes(55));

        // a message cut short is refused
        try {
            new Iso8583Manager(context()).unpack(Arrays.copyOf(msg, msg.length - 12));
            fail("a truncated message unpacked");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** @brief 2 바이트 이진(hex) 길이는 256 진법: 300 은 01 2C */
    @Test
    public void iso8583TwoByteBinaryLengthsAreBase256() throws Exception {
        IsoPackage pkg = new IsoPackage();
        pkg.add(field("bitmap", "BINARY", 8, "bcd"));
        pkg.add(field("62", "LLLVAR", 512, "hex"));
        char[] text = new char[300];
        Arrays.fill(text, 'A');
        pkg.getIsoField("62").setValue(new String(text));
        byte[] msg = IsoMsgFactory.getInstance().pack(pkg);
        assertEquals("0000000000000004012C", EncodeUtil.hex(Arrays.copyOf(msg, 10)));

        IsoPackage back = new IsoPackage();
        back.add(field("bitmap", "BINARY", 8, "bcd"));
        back.add(field("62", "LLLVAR", 512, "hex"));
        IsoMsgFactory.getInstance().unpack(msg, back);
        assertEquals(new String(text), back.getIsoField("62").getValue());
    }

    private static IsoField field(String id, String type, int length, String lengthType) {
        IsoField field = new IsoField();
        field.setId(id);
        field.setType(type);
        field.setLength(length);
        field.setLengthType(lengthType);
        return field;
    }
}
