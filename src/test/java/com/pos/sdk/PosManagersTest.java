/*
 * Drives the accessory, card, card reader, EMV and security managers in one Robolectric test
 * against the services that the ShadowPosServiceManager shadow installs, checking each return code
 * and the callback that follows. Every listener is a dynamic proxy that appends its calls to
 * mCalls, and lastCall drains the main looper before it searches. Inside the test, each listener
 * is registered before the call that should trigger it, and mCalls is cleared before the second
 * card detection so that only the new callback can match.
 */
package com.pos.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.cardreader.PosCardReaderManager;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.security.PedKeyInfo;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.service.PosTerminal;
import com.pos.service.SecurityService;
import com.pos.service.ShadowPosServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** @brief 각 Pos*Manager 가 바인더 인터페이스로 단말 서비스에 닿고, 서비스의 콜백이 메인 루퍼의 리스너로 오는지 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class PosManagersTest {

    /**
     * Shared by every recorder: each entry holds the method name at index 0 and the arguments
     * after it, so [1] is the first argument and [2] the second.
     */
    private final List<Object[]> mCalls = new ArrayList<Object[]>();

    /** @brief 리스너 인터페이스의 호출을 (메서드 이름, 인자...) 로 적는 리스너 */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Object methods are handled here rather than recorded: equals compares identity and
            // hashCode returns the identity hash.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            }
            // The copy shifts each argument up by one index, leaving slot 0 for the name.
            Object[] call = new Object[args.length + 1];
            call[0] = method.getName();
            System.arraycopy(args, 0, call, 1, args.length);
            mCalls.add(call);
            return null;
        });
    }

    private Object[] lastCall(String name) {
        // Runs the tasks queued on the main looper so that posted callbacks reach mCalls before
        // the search.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches from the end so that the newest call of that name wins, and fails with the call
        // count when none matches.
        for (int i = mCalls.size() - 1; i >= 0; i--) {
            if (mCalls.get(i)[0].equals(name)) {
                return mCalls.get(i);
            }
        }
        throw new AssertionError("no " + name + " in " + mCalls.size() + " calls");
    }

    @Test
    public void everyManagerReachesItsServiceAndGetsItsCallback() {
        PosAccessoryManager accessory = PosAccessoryManager.getDefault();
        accessory.registerListener(recorder(PosAccessoryManager.EventListener.class));
        PosByteArray reply = new PosByteArray();
        // The sent command has 0x32 at index 3, and the 7-byte reply is expected to carry the same
        // value at index 3.
        assertEquals(0, accessory.transmitRawCmd(false, new byte[] {0x02, 0x00, 0x05, 0x32, 0x01, 0x00}, reply));
        byte[] data = (byte[]) lastCall("onTransmitRawCmdRet")[2];
        assertEquals(7, data.length);
        assertEquals(0x32, data[3]);
        assertEquals(7, reply.len);

        PosCardManager card = PosCardManager.getDefault();
        card.registerListener(recorder(PosCardManager.EventListener.class));
        // The reader is opened for PICC before detectCard asks for a card.
        card.open(PosCardManager.POSCARD_READER_CATEGORY_PICC, new Bundle());
        assertEquals(0, card.detectCard(new Bundle(), 1000));
        assertEquals(PosCardManager.POSCARD_READER_CATEGORY_PICC, lastCall("onCardDetected")[2]);
        // a listener that leaves from inside its own callback: the loop over the listeners goes on
        card.registerListener(new PosCardManager.EventListener() {
            public void onInfo(PosCardManager manager, int category, int extra) {}
            public void onError(PosCardManager manager, int category, int error) {}
            public void onCardDetected(PosCardManager manager, int category) {
                manager.unregisterListener(this);
            }
        });
        // Without this clear, lastCall could match the first detection's callback instead of the
        // second.
        mCalls.clear();
        assertEquals(0, card.detectCard(new Bundle(), 1000));
        assertEquals(PosCardManager.POSCARD_READER_CATEGORY_PICC, lastCall("onCardDetected")[2]);

        PosCardReaderManager readers = PosCardReaderManager.getDefault(RuntimeEnvironment.getApplication());
        assertNotNull(readers.getIccCardReader());
        // The mask tests only the MAG bit, so other supported types do not affect the check.
        assertEquals(PosCardReaderManager.CARDREADER_TYPE_MAG,
                readers.getSupportTypes() & PosCardReaderManager.CARDREADER_TYPE_MAG);

        PosEmvCoreManager emv = PosEmvCoreManager.getDefault();
        emv.registerListener(recorder(PosEmvCoreManager.EventListener.class));
        // Both MAG and PICC are allowed here, and the callback is expected to report MAG.
        assertEquals(0, emv.EmvDevDetect(PosEmvCoreManager.DEVMAG | PosEmvCoreManager.DEVPICC, 30));
        assertEquals(PosEmvCoreManager.DEVMAG, lastCall("onCardDetected")[2]);

        PosSecurityManager security = PosSecurityManager.getDefault();
        security.registerListener(recorder(PosSecurityManager.EventListener.class));
        // Writes a 16-byte TPK before PedGetPinBlock runs next.
        assertEquals(0, security.PedWriteKey(new PedKeyInfo(0, 0, PosSecurityManager.PED_TPK, 1, 0, 16, new byte[16]), null));
        assertEquals(0, security.PedGetPinBlock(1, 1, 0, 60000, "0000880000000000".getBytes(), "0,4,5,6"));
        // The keyboard callback's second argument is expected to be a 12-byte array.
        assertEquals(12, ((byte[]) lastCall("onKeyboardShow")[2]).length);
        ((SecurityService) PosTerminal.getService("com.pos.service.security")).enterPin("1234");
        Object[] pinBlock = lastCall("onPedPinBlockRet");
        // The pin block callback is expected to carry 8 and a 9-byte array.
        assertEquals(8, pinBlock[2]);
        assertEquals(9, ((byte[]) pinBlock[3]).length);
    }
}
