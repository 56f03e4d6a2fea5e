package com.dalvario.smartfishing_master.view.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFaceEnroll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The face check (tab 11 and its sub-screens) and the cameras (tab 12), through the real screens against the backend,
 * face and camera stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCameraFlowTest {
    private AppHost host;
    private Activity main;
    private String operationId;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        FishingManager.removeUserInfo();
        main = host.signIn();
        HashMap<String, String> form = form("insert");
        form.put("date", TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd"));
        form.put("ship_name", "달바리오1호");
        form.put("sailing_start_time", "05:00");
        operationId = RetrofitClient.getApiService().operation_master(form).execute().body().data.operation_id;
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private static HashMap<String, String> form(String funcType) {
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", funcType);
        return form;
    }

    /** A passenger put on the operation's boarding list; returns the row the lists show. */
    private NetworkData passenger(String operation, String name, String mobile) throws Exception {
        HashMap<String, String> form = form("boarding_add");
        form.put("operation_id", operation);
        form.put("name", name);
        form.put("mobile", mobile);
        return RetrofitClient.getApiService().boarding_master(form).execute().body().data;
    }

    private static Object shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper's clock on (the screens' delayed steps and camera shots) with the servers answering. */
    private static void pass(long millis) {
        for (long t = 0; t < millis; t += 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            AppHost.settle();
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    /** The view under root whose text starts with text (rows built in code have no ids). */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void enrolAFaceFromTheFaceTab() throws Exception {
        passenger(operationId, "홍길동", "01011112222");
        click(main, R.id.llHomeTab11);
        TextView row = text(main.findViewById(R.id.llPassengerList), "홍길동 (2222)");
        assertEquals("홍길동 (2222)   ·   미등록 — 눌러서 등록", row.getText().toString());
        row.performClick();

        Activity enroll = host.next();
        assertTrue(shown(enroll) instanceof FragmentFaceEnroll);
        click(enroll, R.id.captureButton);
        pass(5000);
        assertEquals("얼굴등록 후 승선되었습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(enroll.isFinishing());
        assertEquals("홍길동 (2222)   ·   승선완료", text(main.findViewById(R.id.llPassengerList), "홍길동").getText().toString());
    }
}
