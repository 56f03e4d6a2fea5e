/*
 * Drives the settlement tab, customer management, the My page sub-screens, notices, events and
 * study pages, withdrawal, logout, join-request sharing and push notifications through real
 * Robolectric activities, with AppHost standing in for the backend. Each test gets a fresh AppHost
 * and starts with the stored user info removed, so sign-in happens inside the test. Helpers follow
 * every click or typed value with AppHost.settle(), so the screen's reaction is in place before
 * the next assertion. open() pairs a click with host.next() to get the activity that the click
 * started. Backend rows are seeded through AccountMyArea on host.backend. Tests whose screens
 * build pick lists write SERVICE_CONTS_INFO preferences before they open those screens.
 */
package com.dalvario.smartfishing_master.view.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.backend.AccountMyArea;
import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.push.MyFirebaseMessagingService;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentLogin;
import com.dalvario.smartfishing_master.view.screen.splash.activity.SplashActivity;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentAccountDayDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentAccountInfoManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentCustomerManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingStudy;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentNoticeOrEvent;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentNoticeOrEventDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentProfileEdit;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentSystemPasswordSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Settlement, customers, My page, notices and events, push messages: through the real screens from their routes
 * (main tabs 3 and 5, the sub-screens they open) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMyFlowTest {
    /**
     * Owner of every boarding seeded through boarding(), and the email used for the login attempt
     * after withdrawal.
     */
    private static final String OWNER = "owner@boat.example";
    /**
     * Recreated in setUp and closed in tearDown, so no backend rows or started activities carry
     * over from one test to the next.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // FishingManager holds static state that outlives a test in the same JVM, so it is cleared
        // here before host.signIn() sets up a new session.
        FishingManager.removeUserInfo();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /**
     * Returns the fragment in R.id.container, or null if none is attached. The cast fails for an
     * activity that is not a FragmentActivity.
     */
    private static Object shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Settling after the click lets the fragment transactions and callbacks that the click queued
     * run before the caller inspects the screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((CustomEditView) activity.findViewById(id)).setString(text);
        AppHost.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The signed-in main screen on the given bottom tab. */
    private Activity tab(int tabId) throws Exception {
        // Each call signs in anew, so a test that calls tab() gets its own main activity.
        Activity main = host.signIn();
        click(main, tabId);
        return main;
    }

    /** Opens the screen that a click on the view starts (goSubTypeAct). */
    private Activity open(Activity from, int id) throws Exception {
        // Relies on the click starting an activity that host.next() can hand back. A click that
        // starts nothing leaves the caller without the expected screen.
        click(from, id);
        return host.next();
    }

    private static RecyclerView list(View list) {
        RecyclerView recycler = (RecyclerView) list;
        // Robolectric does not lay out views on its own, and a RecyclerView binds no view holders
        // until it is measured and laid out. The fixed 1000x4000 box binds every item that fits
        // inside it, and findViewHolderForAdapterPosition returns null for any item beyond it.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        return recycler;
    }

    /** Picks the item at the position in the list dialog (DLG_MORE) that is showing. */
    private static void pickInDialog(Activity activity, int position) {
        // The dialog is found by its tag. If no DLG_MORE dialog is showing, the cast value is null
        // and the next call throws.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("DLG_MORE");
        list(dialog.getDialog().findViewById(R.id.listMoreMenu)).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    /** The text field with the hint in the view tree. */
    private static EditText edit(View view, String hint) {
        // The view itself is checked before its children. String.valueOf turns a null hint into
        // "null", so views without a hint are skipped rather than failing.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        // The instanceof test is part of the loop condition, so leaf views skip the loop. Children
        // are searched depth-first in order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void boarding(String date, String name, String mobile, String price, String cancelDate) {
        // price is passed as a string. A null cancelDate seeds a paid boarding, and a date-time
        // string seeds a cancelled one.
        AccountMyArea.addBoarding(host.backend, OWNER, date, name, mobile, price, cancelDate);
    }

    @Test
    public void settlementByMonthAndByDay() throws Exception {
        Activity main = host.signIn();
        // Dates are built from today so the month totals hold whenever the test runs.
        String today = LocalDate.now().toString();
        // withDayOfMonth(1) keeps this row inside the previous calendar month even when today is,
        // for example, the 31st.
        String lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1).toString();
        // Two paid boardings today: 80000 + 70000 = 150000, the month total asserted below. The
        // older rows and the cancelled one are not counted.
        boarding(today, "박손님", "01055556666", "80000", null);
        boarding(today, "이손님", "01077778888", "70000", null);
        boarding(lastMonth, "박손님", "01055556666", "60000", null);
        boarding(LocalDate.now().minusMonths(2).toString(), "박손님", "01055556666", "60000", null);
        // Cancelled at 09:00 today. It stays out of the month total and shows only on the
        // cancellation page: 1 case, 90,000.
        boarding(today, "최손님", "01099990000", "90000", today + " 09:00:00");

        click(main, R.id.llHomeTab3);
        // this month: the two paid boardings of today; the history has a line a day (three days)
        assertEquals("150,000원", text(main, R.id.txtCurrentAccountPrice));
        assertEquals(3, list(main.findViewById(R.id.listMonthAccountBreakdown)).getAdapter().getItemCount());
        // the cancelled one on the second page
        click(main, R.id.txtAccountTab2);
        assertEquals("1건", text(main, R.id.txtCancelCount));
        assertEquals("90,000원", text(main, R.id.txtCancelPrice));

        // Goes back to the first account page before using the day-detail link.
        click(main, R.id.txtAccountTab1);
        Activity day = open(main, R.id.llAccountDayDetailGo);
        assertTrue(shown(day) instanceof FragmentAccountDayDetail);
        assertEquals(3, list(day.findViewById(R.id.listDayAccountBreakdown)).getAdapter().getItemCount());
    }

    @Test
    public void settlementWithNoPaymentsShowsTheEmptyLists() throws Exception {
        Activity main = tab(R.id.llHomeTab3);
        assertEquals("0원", text(main, R.id.txtCurrentAccountPrice));
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtShipAccountEmpty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtMonthAccountEmpty).getVisibility());
    }

    /** The album's answer: a small picture handed back to the screen that asked for it. */
    private static void albumPicture(Activity activity) throws Exception {
        // Writes a real 4x4 PNG into the cache directory, so the screen receives a file Uri it can
        // open.
        File image = new File(activity.getCacheDir(), "paper.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the most recent startActivityForResult with RESULT_OK and the file's Uri. If the
        // preceding click started nothing for a result, getNextStartedActivityForResult returns
        // null and this line throws.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppHost.settle();
    }

    @Test
    public void accountInfoIsSavedAndShownAgain() throws Exception {
        Activity my = tab(R.id.llHomeTab5);
        // the service's code values (banks) as the device holds them
        PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO, "{\"bank\":\"국민은행|신한은행\"}");
        Activity info = open(my, R.id.llAccountManage);
        assertTrue(shown(info) instanceof FragmentAccountInfoManage);
        click(info, R.id.llBankName);
        pickInDialog(info, 1);
        type(info, R.id.viewAccountNumber, "110-222-333333");
        type(info, R.id.viewAccountOwnerName, "김선장");
        // no proof of the account yet: it cannot be saved
        assertFalse(info.findViewById(R.id.txtAccountInfoSave).isEnabled());
        // Tapping the empty proof area opens the DLG_MORE list. Position 0 is the choice that
        // starts the picker answered by albumPicture.
        click(info, R.id.llAccountEmpty);
        pickInDialog(info, 0);
        albumPicture(info);
        assertTrue(info.findViewById(R.id.txtAccountInfoSave).isEnabled());
        click(info, R.id.txtAccountInfoSave);
        assertEquals("정산 계좌가 저장되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());

        // Reopened from the same My page. It shows the saved bank and number, and the save button
        // is enabled at once because a proof is already on file.
        Activity again = open(my, R.id.llAccountManage);
        assertEquals("신한은행", text(again, R.id.txtAccountBankName));
        assertEquals("110-222-333333", ((CustomEditView) again.findViewById(R.id.viewAccountNumber)).getString());
        assertTrue(again.findViewById(R.id.txtAccountInfoSave).isEnabled());
    }

    @Test
    public void aBoardedPassengerIsACustomerFoundBySearch() throws Exception {
        Activity main = tab(R.id.llHomeTab1);
        // Three boardings but two people: the two rows with the same name and mobile count as one
        // customer with two uses.
        boarding(LocalDate.now().toString(), "박손님", "01055556666", "80000", null);
        boarding(LocalDate.now().minusDays(3).toString(), "박손님", "01055556666", "80000", null);
        boarding(LocalDate.now().toString(), "이손님", "01077778888", "70000", null);
        Activity crm = open(main, R.id.txtCustomerCrm);
        assertTrue(shown(crm) instanceof FragmentCustomerManage);
        ViewGroup customers = crm.findViewById(R.id.llCustomerList);
        assertEquals(2, customers.getChildCount());

        ((TextView) crm.findViewById(R.id.etSearch)).setText("박");
        click(crm, R.id.btnSearch);
        assertEquals(1, customers.getChildCount());
        customers.getChildAt(0).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, crm.findViewById(R.id.svDetailArea).getVisibility());
        assertTrue(AppHost.screen(crm).contains("이용 2회"));

        // the catch of the latest trip: without a species it is not saved, then it is
        View record = ((ViewGroup) ((ViewGroup) crm.findViewById(R.id.llDetailBody)).getChildAt(2)).getChildAt(2);
        record.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("어종을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        record.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's fields are found by their hints. If a hint differs, edit() returns null and
        // the setText call throws.
        edit(dialog.getWindow().getDecorView(), "어종").setText("우럭");
        edit(dialog.getWindow().getDecorView(), "마릿수").setText("5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(AppHost.screen(crm).contains("우럭 5마리"));

        // no one by that name
        crm.onBackPressed();
        AppHost.settle();
        ((TextView) crm.findViewById(R.id.etSearch)).setText("김");
        click(crm, R.id.btnSearch);
        assertEquals(0, customers.getChildCount());
        assertEquals("고객이 없습니다.", text(crm, R.id.txtEmpty));
    }

    @Test
    public void editTheProfile() throws Exception {
        Activity my = tab(R.id.llHomeTab5);
        // The city list here is comma-separated, not pipe-separated. Position 0 is the first city,
        // which is asserted in the stored company info below.
        PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO, "{\"location\":\"충남,전남\"}");
        Activity edit = open(my, R.id.txtProfileEdit);
        assertTrue(shown(edit) instanceof FragmentProfileEdit);
        type(edit, R.id.viewNickname, "바다사나이");
        click(edit, R.id.llCityName);
        pickInDialog(edit, 0);
        type(edit, R.id.viewRegion, "태안군");
        // a required field left empty: nothing can be saved
        type(edit, R.id.viewCompanyName, "");
        assertFalse(edit.findViewById(R.id.txtProfileUpdate).isEnabled());
        type(edit, R.id.viewCompanyName, "새달바리오호");
        click(edit, R.id.txtProfileUpdate);

        // My page reads the profile anew
        assertEquals("바다사나이 님", text(my, R.id.txtNickname));
        // The My page shown before the edit is checked directly, without reopening it.
        assertEquals("1건", text(my, R.id.txtMyShipCount));
        // Checks that the stored user info in FishingManager was updated, not only the screen.
        assertEquals("새달바리오호", FishingManager.getUserInfo().company_info.company_name);
        assertEquals("충남", FishingManager.getUserInfo().company_info.city);
    }

    @Test
    public void changeTheSystemPassword() throws Exception {
        Activity my = tab(R.id.llHomeTab5);
        Activity setting = open(my, R.id.llPasswordSetting);
        assertTrue(shown(setting) instanceof FragmentSystemPasswordSetting);
        // three digits are too few
        type(setting, R.id.viewPassword, "123");
        assertFalse(setting.findViewById(R.id.txtPasswordSettingComplete).isEnabled());
        type(setting, R.id.viewPassword, "4821");
        click(setting, R.id.txtPasswordSettingComplete);
        assertEquals("비밀번호가 저장되었습니다.", ShadowToast.getTextOfLatestToast());
        // The password is kept in preferences under the plain key SYSTEM_PW, as the entered
        // digits.
        assertEquals("4821", PrefUtil.getInstance().getStringPreference("SYSTEM_PW"));
    }

    @Test
    public void readNoticesEventsAndStudyPages() throws Exception {
        Map<String, Object> notice = new HashMap<>();
        notice.put("title", "설 연휴 고객센터 휴무");
        // Only the notice has a reg_date. The event is given no period, which the detail shows as
        // running always.
        notice.put("reg_date", "2026-01-20");
        notice.put("content", "1월 28일부터 30일까지 쉽니다.");
        AccountMyArea.addContent(host.backend, "notice", notice);
        Map<String, Object> event = new HashMap<>();
        event.put("title", "첫 승선 할인");
        event.put("content", "첫 승선 10% 할인");
        AccountMyArea.addContent(host.backend, "event", event);
        Map<String, Object> study = new HashMap<>();
        // A study row needs board_type STUDY to be listed on the study screen.
        study.put("board_type", "STUDY");
        study.put("title", "우럭 채비 기초");
        study.put("select_count", "1200");
        AccountMyArea.addContent(host.backend, "study", study);

        Activity my = tab(R.id.llHomeTab5);
        Activity notices = open(my, R.id.llNoticeGo);
        assertTrue(shown(notices) instanceof FragmentNoticeOrEvent);
        // A list item click goes through no helper, so settle and host.next() are called here by
        // hand to reach the detail.
        list(notices.findViewById(R.id.listNotice)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle();
        Activity detail = host.next();
        assertTrue(shown(detail) instanceof FragmentNoticeOrEventDetail);
        assertEquals("1월 28일부터 30일까지 쉽니다.", text(detail, R.id.txtContent));

        // My page is still alive behind the notice screens, so the events link can be opened from
        // it directly.
        Activity events = open(my, R.id.llEventGo);
        list(events.findViewById(R.id.listEvent)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle();
        detail = host.next();
        // an event with no period runs always
        assertEquals("상시진행", text(detail, R.id.txtRegdate));
        assertEquals("첫 승선 10% 할인", text(detail, R.id.txtContent));

        Activity studies = open(my, R.id.llStudyGo);
        assertTrue(shown(studies) instanceof FragmentFishingStudy);
        assertTrue(AppHost.screen(studies).contains("우럭 채비 기초"));
    }

    @Test
    public void withdrawRemovesTheAccountAndEndsOnTheLogin() throws Exception {
        Activity my = tab(R.id.llHomeTab5);
        // The withdrawal reasons are pipe-separated. Position 1, picked below, is the second
        // reason.
        PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO, "{\"withdrawal_reason\":\"이용이 불편해요|폐업했어요\"}");
        click(my, R.id.txtWithdrawal);
        // Two dialogs are chained: the warning dialog (DLG_WITH_DRAWABLE) opens the reason dialog
        // (DLG_WITHDRAWAL) through its own button.
        DialogFragment warning = (DialogFragment) ((FragmentActivity) my).getSupportFragmentManager().findFragmentByTag("DLG_WITH_DRAWABLE");
        warning.getDialog().findViewById(R.id.txtWithdrawalReasonGo).performClick();
        AppHost.settle();
        DialogFragment reasons = (DialogFragment) ((FragmentActivity) my).getSupportFragmentManager().findFragmentByTag("DLG_WITHDRAWAL");
        // R.id.txtWithdrawal also exists on My page, so the send button is looked up inside the
        // reason dialog's view.
        View send = reasons.getDialog().findViewById(R.id.txtWithdrawal);
        // no reason chosen: it cannot be sent
        assertFalse(send.isEnabled());
        list(reasons.getDialog().findViewById(R.id.listWithdrawalReason)).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle();
        send.performClick();
        AppHost.settle();

        assertTrue(my.isFinishing());
        assertTrue(shown(host.next()) instanceof FragmentLogin);
        assertFalse(FishingManager.isLogin());
        // the account is gone: it can log in no more
        HashMap<String, String> form = new HashMap<>();
        form.put("email", OWNER);
        form.put("password", "seaworthy1");
        assertFalse(RetrofitClient.getApiService().login(form).execute().body().result);
    }

    /** Answers the yes/no dialog (DLG_ALERT_SELECT) that is showing. */
    private static void answer(Activity activity, int buttonId) {
        // The dialog is found by tag. txtConfirm answers yes, and txtCancel answers no.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("DLG_ALERT_SELECT");
        dialog.getDialog().findViewById(buttonId).performClick();
        AppHost.settle();
    }

    @Test
    public void theJoinRequestLinkIsSharedOnceAsked() throws Exception {
        Activity my = tab(R.id.llHomeTab5);
        // "no": nothing is sent
        click(my, R.id.llAppJoinRequest);
        answer(my, R.id.txtCancel);
        // Declining leaves the company's deep link unset.
        assertNull(FishingManager.getUserInfo().company_info.join_request_deep_link);

        click(my, R.id.llAppJoinRequest);
        answer(my, R.id.txtConfirm);
        String link = FishingManager.getUserInfo().company_info.join_request_deep_link;
        // The chooser started by the confirmed share carries the real share intent as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text begins with the fixed greeting and ends with a blank line followed by
        // the link just stored in the user info.
        assertTrue(shared.startsWith("달바리오호입니다.") && shared.endsWith("\n\n" + link));
    }

    @Test
    public void logOutEndsOnTheLogin() throws Exception {
        Activity my = tab(R.id.llHomeTab5);
        click(my, R.id.txtLogout);
        assertTrue(my.isFinishing());
        assertFalse(FishingManager.isLogin());
        // host.next() yields the activity started after logout, which shows the login fragment.
        assertTrue(shown(host.next()) instanceof FragmentLogin);
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensTheStart() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent has the messaging action and carries title, message and pushType extras.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "새 예약")
                .putExtra("message", "내일 06:00 우럭 종일 2명").putExtra("pushType", "RESERVATION");
        // the device's notification sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, push).create().get();
        // Hands the push intent to the created service the way the system would start it, with
        // start id 1.
        service.onStartCommand(push, 0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("새 예약", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("내일 06:00 우럭 종일 2명", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // no message at all: nothing is shown
        service.onMessageReceived(null);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
