/*
 * Drives the face-check and camera screens of a signed-in app under Robolectric. Each test starts
 * from a fresh AppHost and signs in, then creates one operation dated today that most passengers
 * join. Helpers call the API directly through RetrofitClient to add passengers to the boarding
 * list, remove them and read their boarding state. click, shot and pass push UI events and then
 * run the main looper so that delayed steps and server answers happen before the asserts. Screens
 * the app starts are taken in order from host.next(), and dialogs are found by their fragment
 * tags.
 */
package com.dalvario.smartfishing_master.view.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvario.backend.FaceCameraArea;
import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.network.FaceApi;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.sub.activity.CameraPlayerActivity;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFaceBoardingAll;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFaceConfirm;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFaceEnroll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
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
    /**
     * The operation_id that setUp creates; passenger() and otherFace() put passengers on this
     * operation unless a test passes another id.
     */
    private String operationId;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Runs before signIn, and every form in this class is built after it, because form() reads
        // the access token at the moment it is called.
        FishingManager.removeUserInfo();
        main = host.signIn();
        // An operation dated today (yyyy-MM-dd), with a ship and a start time; execute() blocks
        // until the answer arrives, and body().data must be present or setUp fails with an
        // exception.
        HashMap<String, String> form = form("insert");
        form.put("date", TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd"));
        form.put("ship_name", "달바리오1호");
        form.put("sailing_start_time", "05:00");
        operationId = RetrofitClient.getApiService().operation_master(form).execute().body().data.operation_id;
    }

    @After
    public void tearDown() throws Exception {
        // Closes the host after every test, including failed ones, so the next test starts from a
        // new AppHost.
        host.close();
    }

    /**
     * Builds the base of every API form: the current access token plus the requested func_type.
     * Each helper then adds its own fields to the returned map, which is new on every call.
     */
    private static HashMap<String, String> form(String funcType) {
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", funcType);
        return form;
    }

    /** A passenger put on the operation's boarding list; returns the row the lists show. */
    private NetworkData passenger(String operation, String name, String mobile) throws Exception {
        // A USER-type boarding_add; the returned row carries the boarding_id and operation_id that
        // remove() and boarded() look up later.
        HashMap<String, String> form = form("boarding_add");
        form.put("operation_id", operation);
        form.put("boarding_type", "USER");
        form.put("name", name);
        form.put("mobile", mobile);
        return RetrofitClient.getApiService().boarding_master(form).execute().body().data;
    }

    private void remove(NetworkData passenger) throws Exception {
        HashMap<String, String> form = form("boarding_delete");
        form.put("boarding_id", passenger.boarding_id);
        // Asserts the server's result flag, so a refused delete fails the test at this point.
        assertTrue(RetrofitClient.getApiService().boarding_master(form).execute().body().result);
    }

    /**
     * Fetches the whole boarding list of the passenger's own operation and finds the row by
     * boarding_id. It returns true only when boarding_yn is exactly "Y", so a row marked "N", a
     * null flag or a missing row all give false.
     */
    private boolean boarded(NetworkData passenger) throws Exception {
        HashMap<String, String> form = form("boarding_list");
        form.put("operation_id", passenger.operation_id);
        for (NetworkData row : RetrofitClient.getApiService().boarding_master(form).execute().body().list) {
            if (row.boarding_id.equals(passenger.boarding_id)) {
                return "Y".equals(row.boarding_yn);
            }
        }
        return false;
    }

    /** The face check (42) opened for a passenger of the list, as the boarding lists open it, and its manual shot. */
    private Activity faceCheck(NetworkData passenger) throws Exception {
        ((BaseActivity) main).goSubTypeAct(42, passenger, false);
        // goSubTypeAct with 42 starts a new activity, which host.next() hands back; the container
        // must hold the confirm fragment before the shot is taken.
        Activity check = host.next();
        assertTrue(shown(check) instanceof FragmentFaceConfirm);
        shot(check);
        return check;
    }

    private static void shot(Activity check) {
        // One capture followed by pass(1500), which runs two 1300 ms looper steps (2600 ms),
        // enough for the shot and its server round trip in these tests.
        click(check, R.id.captureButton);
        pass(1500);
    }

    private static Object shown(Activity activity) {
        // The fragment currently in R.id.container, or null when none is attached.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper's clock on (the screens' delayed steps and camera shots) with the servers answering. */
    private static void pass(long millis) {
        // Advances the clock in 1300 ms steps, rounding up, and settles after each step.
        // pass(1500) runs 2 steps, pass(5000) runs 4 steps (5200 ms), and pass(0) runs none.
        for (long t = 0; t < millis; t += 1300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
            AppHost.settle();
        }
    }

    private static void click(Activity activity, int id) {
        // Throws if the id is not in the activity's layout; AppHost.settle afterwards lets the
        // click's network work finish.
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    /** The view under root whose text starts with text (rows built in code have no ids). */
    private static TextView text(View root, String text) {
        // A depth-first, prefix match: the first TextView in child order whose text starts with
        // the argument wins. A null result means no such view exists, so callers that chain a call
        // on it fail there.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        // The loop condition checks for ViewGroup, so leaves that are not TextViews end the search
        // for that branch.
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
        // The list row label is the name followed by the last four digits of the mobile, so
        // 01011112222 gives "(2222)".
        passenger(operationId, "홍길동", "01011112222");
        click(main, R.id.llHomeTab11);
        TextView row = text(main.findViewById(R.id.llPassengerList), "홍길동 (2222)");
        // Before any face is enrolled, the row shows that the passenger is not registered and that
        // tapping it starts the enrolment.
        assertEquals("홍길동 (2222)   ·   미등록 — 눌러서 등록", row.getText().toString());
        row.performClick();

        // Tapping an unregistered row opens the enrol screen rather than the confirm screen.
        Activity enroll = host.next();
        assertTrue(shown(enroll) instanceof FragmentFaceEnroll);
        click(enroll, R.id.captureButton);
        // Enrolment needs the longer run, four 1300 ms steps. After that the toast reports
        // boarding after face registration, the screen finishes and the row reads as boarded.
        pass(5000);
        assertEquals("얼굴등록 후 승선되었습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(enroll.isFinishing());
        assertEquals("홍길동 (2222)   ·   승선완료", text(main.findViewById(R.id.llPassengerList), "홍길동").getText().toString());
    }

    @Test
    public void checkAPassengerByFaceEnrolsOnTheFirstBoardingAndMatchesAfter() throws Exception {
        // The passenger has no enrolled face yet, so the first check boards them and, as its
        // second half shows, also keeps the face for later checks.
        NetworkData passenger = passenger(operationId, "홍길동", "01011112222");
        Activity first = faceCheck(passenger);
        assertEquals("승선되었습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        assertTrue(boarded(passenger));

        // Clears the toast record so that the following assert can only pass on a toast from the
        // second check.
        ShadowToast.reset();
        Activity again = faceCheck(passenger);
        // On the second visit the subtitle says boarding happens automatically once the face is
        // recognised, which shows that the face is now known.
        assertEquals("얼굴이 인식되면 자동으로 승선 처리됩니다.", ((TextView) again.findViewById(R.id.txtSub)).getText().toString());
        assertEquals("승선되었습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    /** A passenger whose face was enrolled from another photo than the one the camera takes. */
    private NetworkData otherFace(String name, String mobile) throws Exception {
        // The file holds the text bytes of a word plus the name, which differ from what the camera
        // shot produces, so later shots find no match for this passenger.
        NetworkData passenger = passenger(operationId, name, mobile);
        File photo = new File(main.getCacheDir(), "other.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(("얼굴 " + name).getBytes("UTF-8"));
        }
        // A one-element array lets the asynchronous callback set a value that the lambda can write
        // to, since a local boolean would have to be effectively final.
        boolean[] ok = new boolean[1];
        FaceApi.enroll(photo, operationId, passenger.boarding_id, "captain", r -> ok[0] = r.ok);
        // The enroll callback only runs once the app has settled, so ok[0] is still false before
        // this call.
        AppHost.settle();
        assertTrue(ok[0]);
        return passenger;
    }

    /** Three shots that find another face: the auth number sent to the passenger's phone boards them instead. */
    private Activity threeFailures(NetworkData passenger) throws Exception {
        // faceCheck already takes the first shot, which gives the no-match toast.
        Activity check = faceCheck(passenger);
        assertEquals("일치하는 얼굴을 찾지 못했습니다. 얼굴등록 후 다시 시도하거나 재촬영해주세요.", ShadowToast.getTextOfLatestToast());
        shot(check);
        // After the second failed shot the phone-auth dialog is still absent; it appears only
        // after the third.
        assertNull(((FragmentActivity) check).getSupportFragmentManager().findFragmentByTag("DLGM_MOBILE_AUTH_CHECK"));
        shot(check);
        assertNotNull(((FragmentActivity) check).getSupportFragmentManager().findFragmentByTag("DLGM_MOBILE_AUTH_CHECK"));
        // Opening the dialog also makes the backend record an auth number for the passenger's
        // mobile.
        assertNotNull(host.backend.authNumber(passenger.mobile));
        return check;
    }

    private static void typeAuth(Activity check, String number) {
        // The dialog must already be shown; threeFailures leaves it open. Otherwise
        // findFragmentByTag returns null and the cast chain fails.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) check).getSupportFragmentManager().findFragmentByTag("DLGM_MOBILE_AUTH_CHECK");
        ((CustomEditView) dialog.getDialog().findViewById(R.id.viewAuthNumber)).setString(number);
        // Confirm sends the typed number; pass(1500) then lets the server's answer arrive and its
        // toast show.
        dialog.getDialog().findViewById(R.id.txtConfirm).performClick();
        pass(1500);
    }

    @Test
    public void threeFailedFaceChecksFallBackToPhoneAuth() throws Exception {
        NetworkData passenger = otherFace("김철수", "01033334444");
        Activity check = threeFailures(passenger);
        // The three failed shots alone do not board the passenger.
        assertFalse(boarded(passenger));
        typeAuth(check, host.backend.authNumber(passenger.mobile));
        assertEquals("승선되었습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(boarded(passenger));
    }

    @Test
    public void faceCheckMistakesAreCaught() throws Exception {
        // a wrong auth number after three failures: no boarding, the screen closes
        NetworkData other = otherFace("김철수", "01033334444");
        Activity check = threeFailures(other);
        // Picks a number that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        typeAuth(check, "000000".equals(host.backend.authNumber(other.mobile)) ? "111111" : "000000");
        assertEquals("인증이 불가능합니다. 확인 후 다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
        // A wrong number ends the check: the screen finishes and the passenger stays unboarded.
        assertTrue(check.isFinishing());
        assertFalse(boarded(other));

        // the face matches but the passenger has left the list meanwhile: the server's refusal shows, the check goes on
        NetworkData passenger = passenger(operationId, "홍길동", "01011112222");
        faceCheck(passenger);
        remove(passenger);
        Activity again = faceCheck(passenger);
        assertEquals("승선명부에 없는 승객입니다.", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open and re-enables capture, so the operator can
        // shoot again.
        pass(1500);
        assertTrue(again.findViewById(R.id.captureButton).isEnabled());
        assertFalse(again.isFinishing());

        // the enrolment of a passenger who has left the list is refused
        NetworkData left = passenger(operationId, "이영희", "01055556666");
        click(main, R.id.llHomeTab11);
        text(main.findViewById(R.id.llPassengerList), "이영희").performClick();
        remove(left);
        Activity enroll = host.next();
        click(enroll, R.id.captureButton);
        pass(5000);
        assertEquals("승선명부에 없는 승객입니다.", ShadowToast.getTextOfLatestToast());
        // As with the check, a refused enrolment keeps the screen open with capture enabled.
        assertTrue(enroll.findViewById(R.id.captureButton).isEnabled());
        assertFalse(enroll.isFinishing());
    }

    @Test
    public void boardingByFaceForAllBoardsTheListAndAddsWhoIsNotOnIt() throws Exception {
        // The only passenger on today's list; the second face found later is not on it.
        NetworkData onList = passenger(operationId, "홍길동", "01011112222");
        click(main, R.id.llHomeTab11);
        click(main, R.id.btnBoardingAll);
        Activity all = host.next();
        assertTrue(shown(all) instanceof FragmentFaceBoardingAll);
        // nobody's face known yet: nothing to board
        pass(1500);
        click(all, R.id.captureButton);
        // With no face confirmed, capture only shows a toast asking to point the camera at
        // passengers.
        assertEquals("아직 확인된 사람이 없습니다.\n승객을 카메라에 비춰주세요.", ShadowToast.getTextOfLatestToast());

        // both faces enrolled on an earlier trip; only one of them is on today's list
        HashMap<String, String> form = form("insert");
        // A second operation on a fixed past date, so the faces are enrolled outside today's
        // operation.
        form.put("date", "2026-01-02");
        String earlier = RetrofitClient.getApiService().operation_master(form).execute().body().data.operation_id;
        // The mobile here is written with dashes, yet the summary below counts this person as
        // already on today's list, which is how the test expects numbers to be matched.
        faceCheck(passenger(earlier, "홍길동", "010-1111-2222"));
        faceCheck(passenger(earlier, "김철수", "01033334444"));
        pass(1500);
        // With both faces seen, the capture button shows 2 confirmed and turns into the boarding
        // action.
        assertEquals("확인 2명 · 승선등록", ((TextView) all.findViewById(R.id.captureButton)).getText().toString());
        click(all, R.id.captureButton);
        // The summary splits the 2 into 1 to board from the list and 1 to add to it.
        assertEquals("확인 2명 · 승선대상 1명 · 명부추가 1명", ((TextView) all.findViewById(R.id.txtSummary)).getText().toString());
        click(all, R.id.btnConfirmAll);
        // Confirming opens a select alert, and its confirm button must be pressed before anything
        // is sent.
        DialogFragment alert = (DialogFragment) ((FragmentActivity) all).getSupportFragmentManager().findFragmentByTag("DLG_ALERT_SELECT");
        alert.getDialog().findViewById(R.id.txtConfirm).performClick();
        pass(1500);
        assertEquals("2명 승선확정 완료 · 신규 1명 명부등록", ShadowToast.getTextOfLatestToast());
        assertTrue(boarded(onList));
        HashMap<String, String> list = form("boarding_list");
        list.put("operation_id", operationId);
        List<NetworkData> rows = RetrofitClient.getApiService().boarding_master(list).execute().body().list;
        // The added passenger is expected as the second row, after the one already listed, so this
        // depends on the server's list order.
        assertEquals("김철수", rows.get(1).name);
        assertEquals("Y", rows.get(1).boarding_yn);
    }

    /** The camera account form of tab 12, filled and saved. */
    private void saveCameraAccount(String id, String pw) {
        // The account button opens an AlertDialog whose custom view holds one container with the
        // id field at index 0 and the password at index 1.
        click(main, R.id.btnAccount);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText(id);
        ((EditText) box.getChildAt(1)).setText(pw);
        // The positive button sends the account to be checked; settling lets the vendor's answer
        // and the screen refresh arrive.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    /**
     * The tab's status line, which shows the account in use and either the camera count or a list
     * error.
     */
    private String accountState() {
        return ((TextView) main.findViewById(R.id.txtAccountState)).getText().toString();
    }

    @Test
    public void saveACameraAccountAndListItsCameras() throws Exception {
        // Two cameras under the same vendor account, the first switched on and the second off.
        FaceCameraArea.addVendorCamera(host.backend, "dalvario", "cam-pw1", "TC-0001001", "선수 카메라", true);
        FaceCameraArea.addVendorCamera(host.backend, "dalvario", "cam-pw1", "TC-0001002", "선미 카메라", false);
        click(main, R.id.llHomeTab12);
        // Before any account is saved the tab reports the server's default account and cannot list
        // cameras.
        assertEquals("토스트캠 계정: 서버 기본값 사용 중  ·  카메라 목록 오류", accountState());

        // a wrong password: the camera company refuses, nothing is saved
        saveCameraAccount("dalvario", "cam-pw2");
        // A wrong password is refused by the vendor and the status line stays as it was, so
        // nothing is kept.
        assertEquals("토스트캠 계정 정보가 올바르지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("토스트캠 계정: 서버 기본값 사용 중  ·  카메라 목록 오류", accountState());

        saveCameraAccount("dalvario", "cam-pw1");
        assertEquals("계정이 저장되었습니다.", ShadowToast.getTextOfLatestToast());
        // The correct password is saved, and the status shows the account id and both cameras.
        assertEquals("토스트캠 계정: dalvario  ·  카메라 2대", accountState());
        click(main, R.id.btnViewCams);
        View cams = main.findViewById(R.id.llCamList);
        // In each camera row the name and the on/off text are siblings, with the status as the
        // parent's child at index 1.
        assertEquals("● 켜짐", ((TextView) ((ViewGroup) text(cams, "선수 카메라").getParent()).getChildAt(1)).getText().toString());
        assertEquals("○ 꺼짐", ((TextView) ((ViewGroup) text(cams, "선미 카메라").getParent()).getChildAt(1)).getText().toString());
    }

    @Test
    public void assignACameraToTheShipAndOpenItsPlayback() throws Exception {
        // The same two cameras as the previous test, one on and one off.
        FaceCameraArea.addVendorCamera(host.backend, "dalvario", "cam-pw1", "TC-0001001", "선수 카메라", true);
        FaceCameraArea.addVendorCamera(host.backend, "dalvario", "cam-pw1", "TC-0001002", "선미 카메라", false);
        click(main, R.id.llHomeTab12);
        saveCameraAccount("dalvario", "cam-pw1");
        View ships = main.findViewById(R.id.llShipList);
        // Starts linking a camera to the ship; the camera row that is clicked next (the name's
        // grandparent) completes the link.
        text(ships, "카메라 연결").performClick();
        ((View) text(main.findViewById(R.id.llCamList), "선수 카메라").getParent().getParent()).performClick();
        AppHost.settle();
        assertEquals("카메라를 연결했습니다.", ShadowToast.getTextOfLatestToast());
        // The ship row now shows the link with the last four characters of the serial, so
        // TC-0001001 gives "(1001)".
        assertNotNull(text(ships, "카메라 연결됨 (1001)"));
        // Toggles the ship's customer-app visibility, which is OFF before the click; the toast
        // confirms it is now ON.
        text(ships, "고객앱 공개 OFF").performClick();
        AppHost.settle();
        assertEquals("달바리오1호 고객앱 공개 ON", ShadowToast.getTextOfLatestToast());

        // Reopens the camera list so the rows show their ship links.
        click(main, R.id.btnViewCams);
        ViewGroup front = (ViewGroup) text(main.findViewById(R.id.llCamList), "선수 카메라").getParent().getParent();
        assertNotNull(text(front, "달바리오1호 에 연결됨"));
        // a camera that is off cannot be played
        ViewGroup back = (ViewGroup) text(main.findViewById(R.id.llCamList), "선미 카메라").getParent().getParent();
        // The view button of the switched-off camera only shows a toast, and host.next() returning
        // null shows that no player activity was started.
        text(back, "보기").performClick();
        AppHost.settle();
        assertEquals("카메라가 꺼져 있습니다.", ShadowToast.getTextOfLatestToast());
        assertNull(host.next());

        // The switched-on camera opens the player, whose intent carries an HLS URL ending in the
        // camera's serial path, and whose window shows the camera's name.
        text(front, "보기").performClick();
        AppHost.settle();
        Activity player = host.next();
        assertTrue(player instanceof CameraPlayerActivity);
        assertTrue(player.getIntent().getStringExtra("hls").endsWith("/api/camera/hls/TC-0001001/index.m3u8"));
        assertNotNull(text(player.getWindow().getDecorView(), "선수 카메라"));
    }
}
