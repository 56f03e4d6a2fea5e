package com.dalvario.smartfishing_master.view.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.device.PrintFramework;
import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationPassengerSailorAdd;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationReport;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentStayManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationPassengerUserAdd;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentWebview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The dashboard and the boarding screens (main tabs 0 and 1 and the sub-screens they open), through the real
 * activities against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardingFlowTest {
    private AppHost host;
    /**
     * The main activity from setUp's sign-in. Helpers such as detail() and
     * boardingTabWithASailing() act on it, and tests return to its tabs.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        FishingManager.removeUserInfo();
        // A static field reassigned in every setUp, so the address-search web page loads from this
        // test's backend.
        RetrofitClient.ADDRESS_SEARCH_URL = host.backend.url("/imp/api/influencer/getAddressInfoWebview2");
        main = host.signIn();
        // Sets the times that later checks expect: 05:00 ~ 15:00 on the sailing detail and 05:00
        // as the report's departure time.
        product("BOAT_FISHING");
    }

    /** The product of the ship as its owner has set it up (times, species, seats). */
    private static void product(String fishingType) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "update");
        // Updates the first product and first ship of the signed-in user. Sign-in must have
        // happened first, or the lists and token are missing.
        form.put("product_id", FishingManager.getUserInfo().product_list.get(0).product_id);
        form.put("ship_id", FishingManager.getUserInfo().ship_list.get(0).ship_id);
        form.put("fishing_type", fishingType);
        form.put("fish_species", "우럭");
        form.put("sailing_start_time", "05:00");
        form.put("sailing_end_time", "15:00");
        form.put("fixed_number", "20");
        // A failed update stops the test here instead of surfacing later as a confusing UI
        // failure.
        assertTrue(RetrofitClient.getApiService().product_master(form).execute().body().result);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private static View find(Object where, int id) {
        // Any root other than an Activity or View throws ClassCastException.
        return where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id);
    }

    private static void click(Object where, int id) {
        View view = find(where, id);
        // The failure message names the view's resource entry, so a disabled button shows which
        // one it was.
        assertTrue("enabled: " + view.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        AppHost.settle();
    }

    private static void type(Object where, int id, String text) {
        ((CustomEditView) find(where, id)).setString(text);
        AppHost.settle();
    }

    private static String text(Object where, int id) {
        return ((TextView) find(where, id)).getText().toString();
    }

    /** The view of the dialog the activity shows under the tag. */
    private static View dialog(Activity activity, String tag) {
        // Throws NullPointerException if no dialog has the tag, and IllegalStateException if the
        // dialog fragment has no view yet.
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** "예" in the select alert. */
    private static void yes(Activity activity) {
        click(dialog(activity, "DLG_ALERT_SELECT"), R.id.txtConfirm);
    }

    /** The item view at the position of a list, laid out as on a screen. */
    private static View item(Object where, int listId, int position) {
        RecyclerView list = (RecyclerView) find(where, listId);
        // Measures and lays out the list in a 1000x4000 box, because Robolectric binds no view
        // holders without layout. A position beyond the box returns null and throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of the class under the view. */
    private static View first(View view, Class<?> type) {
        // The search is depth-first with children checked before the view itself, so a matching
        // descendant wins over a matching ancestor. It returns null if nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? view : null;
    }

    private static int count(Object where, int listId) {
        // Counts adapter items, including any that were never laid out.
        return ((RecyclerView) find(where, listId)).getAdapter().getItemCount();
    }

    /** Boarding management (tab 1) with the day's sailing of the one ship added through its product. */
    private Activity boardingTabWithASailing() {
        click(main, R.id.llHomeTab1);
        // Asserts the empty state first, so it only works while no sailing exists for the shown
        // day.
        assertEquals(View.VISIBLE, find(main, R.id.llEmbarkationEmpty).getVisibility());
        click(main, R.id.txtProductAdd);
        // Picks the first goods in the selection dialog, then confirms, which adds the day's
        // sailing.
        item(dialog(main, "DLG_GOODS_SELECT"), R.id.listGoods, 0).performClick();
        AppHost.settle();
        yes(main);
        return main;
    }

    /** A sailing of the ship on the date, through the product (as tab 1 adds it): its operation_id. */
    private static String sailing(LocalDate date) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        // direct_product_add creates a sailing of the first ship on the date. Its operation_id is
        // what boards() needs.
        form.put("func_type", "direct_product_add");
        form.put("ship_id", FishingManager.getUserInfo().ship_list.get(0).ship_id);
        form.put("date", date.toString());
        return RetrofitClient.getApiService().product_master(form).execute().body().data.operation_id;
    }

    /** A passenger who put herself on a sailing's list through its QR page (with her face, where given). */
    private static String boards(String operationId, String name, String mobile, String faceImage) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "boarding_add");
        form.put("operation_id", operationId);
        // USER marks a passenger who registered herself, unlike the crew added on the sailor
        // screen.
        form.put("boarding_type", "USER");
        form.put("name", name);
        form.put("mobile", mobile);
        form.put("emergency_mobile", "01090001000");
        form.put("birthday", "19800101");
        form.put("gender", "F");
        form.put("address", "충청남도 태안군 근흥면 안흥1길 10");
        // Without face_image the passenger has no face on file. The dashboard test relies on this
        // to hide his face-check button.
        if (faceImage != null) {
            form.put("face_image", faceImage);
        }
        return RetrofitClient.getApiService().boarding_master(form).execute().body().data.boarding_id;
    }

    /** The detail (39) of the day's sailing, opened from tab 1. */
    private Activity detail() throws Exception {
        // Opens the first sailing in the tab 1 list, so callers must have one listed for the
        // current day.
        click(item(main, R.id.listEmbarkation, 0), R.id.txtEmbarkationDetailGo);
        Activity detail = host.next();
        assertEquals(FragmentEmbarkationDetail.class, shown(detail));
        return detail;
    }

    private static Class<?> shown(Activity activity) {
        // Returns the fragment's class for assertEquals. It throws NullPointerException if the
        // container is empty.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    /** Runs the main looper past the screens' delayed steps. */
    private static void later() {
        // Two 600 ms idles with a settle after each, 1200 ms in all. A step posted by the first
        // pass still runs in the second.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            AppHost.settle();
        }
    }

    @Test
    public void theBoardingListOfADate() throws Exception {
        boardingTabWithASailing();
        assertEquals(1, count(main, R.id.listEmbarkation));
        View sailing = item(main, R.id.listEmbarkation, 0);
        assertEquals("달바리오1호", text(sailing, R.id.txtShipName));
        assertEquals("출항신고서", text(sailing, R.id.txtEmbarkationReportGo));

        // the next day has none; the calendar marks the day with a sailing and goes back to it
        click(main, R.id.imgNext);
        assertEquals(View.VISIBLE, find(main, R.id.llEmbarkationEmpty).getVisibility());
        click(main, R.id.txtEmbarkation);
        View calendar = dialog(main, "DLG_DATE_SELECT");
        LocalDate today = LocalDate.now();
        // Grid index of today, counting leading blanks from Sunday. getValue() runs from 1 for
        // Monday to 7 for Sunday, so % 7 gives the number of blank cells before day 1. Example: a
        // month starting on Wednesday (3) with today the 10th gives 3 + 9 = 12.
        int todayAt = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.getDayOfMonth() - 1;
        item(calendar, R.id.list_cal, todayAt).performClick();
        // a mistake: the chosen day clicked again is unchosen, and no date can be applied
        item(calendar, R.id.list_cal, todayAt).performClick();
        assertFalse(find(calendar, R.id.txtDateSelect).isEnabled());
        item(calendar, R.id.list_cal, todayAt).performClick();
        click(calendar, R.id.txtDateSelect);
        assertEquals(1, count(main, R.id.listEmbarkation));

        // a sailing nobody boards can be deleted
        click(item(main, R.id.listEmbarkation, 0), R.id.txtDelete);
        yes(main);
        assertEquals(View.VISIBLE, find(main, R.id.llEmbarkationEmpty).getVisibility());
    }

    @Test
    public void addAPassengerAndASailor() throws Exception {
        // she sailed with the ship yesterday
        boards(sailing(LocalDate.now().minusDays(1)), "홍길순", "01077778888", null);
        boardingTabWithASailing();
        Activity detail = detail();
        assertEquals(View.VISIBLE, find(detail, R.id.txtEmptyUser).getVisibility());
        assertEquals(LocalDate.now() + " 05:00 ~ 15:00", text(detail, R.id.txtOperationDate));
        assertTrue(text(detail, R.id.txtProductInfo).startsWith("선상・"));
        // The count text breaks the total down as captain, crew and customers, all 0 before anyone
        // is added.
        assertEquals("0명\n(선장 0, 선원 0, 고객 0)", text(detail, R.id.txtBoardingTotalCount));

        // a mistake: a number nobody has used is not found
        click(detail, R.id.llPassengerAdd);
        type(dialog(detail, "DLG_MOBILE_SEARCH"), R.id.viewMobile, "01055556666");
        click(dialog(detail, "DLG_MOBILE_SEARCH"), R.id.txtConfirm);
        assertEquals("등록되지않은 정보입니다.", ShadowToast.getTextOfLatestToast());

        // her number finds her, and the passenger screen puts her on the list
        click(detail, R.id.llPassengerAdd);
        type(dialog(detail, "DLG_MOBILE_SEARCH"), R.id.viewMobile, "01077778888");
        click(dialog(detail, "DLG_MOBILE_SEARCH"), R.id.txtConfirm);
        Activity passenger = host.next();
        assertEquals(FragmentEmbarkationPassengerUserAdd.class, shown(passenger));
        // The passenger screen finishes itself only after delayed steps, so the looper must be run
        // forward first.
        later();
        assertTrue(passenger.isFinishing());
        assertEquals(1, count(detail, R.id.listEmbarkationUser));
        assertTrue(text(item(detail, R.id.listEmbarkationUser, 0), R.id.tvUserInfo).contains("홍"));
        // the boarding detail masks her name, as it masks her numbers
        assertFalse(text(item(detail, R.id.listEmbarkationUser, 0), R.id.tvUserInfo).contains("홍길순"));

        // a sailor, with his address from the address search
        click(detail, R.id.llSailorAdd);
        Activity sailor = host.next();
        assertEquals(FragmentEmbarkationPassengerSailorAdd.class, shown(sailor));
        type(sailor, R.id.viewName, "박선원");
        type(sailor, R.id.viewSailorResidentRegistrationNumber, "7501011234567");
        type(sailor, R.id.viewMobile, "01033334444");
        type(sailor, R.id.viewEmergencyPhone, "01033334444");
        // Opens the web view screen, which loads the overridden ADDRESS_SEARCH_URL.
        click(sailor, R.id.txtAddressSearch1);
        Activity web = host.next();
        assertEquals(FragmentWebview.class, shown(web));
        WebView page = web.findViewById(R.id.web);
        assertEquals(RetrofitClient.ADDRESS_SEARCH_URL, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView does not run the page, so the search page is fetched directly with
        // a keyword to get a real result row.
        String html = new OkHttpClient().newCall(new Request.Builder().url(RetrofitClient.ADDRESS_SEARCH_URL + "?keyword=신진").build())
                .execute().body().string();
        // Takes the first data-json attribute value, which is the row a tap would send.
        Matcher chosen = Pattern.compile("data-json='([^']*)'").matcher(html);
        assertTrue(chosen.find());
        // the page's script on a tap: Android.getAddressInfo(this.dataset.json)
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method getAddressInfo = bridge.getClass().getMethod("getAddressInfo", String.class);
        // setAccessible lets the reflective call through even if the bridge's class is not public.
        getAddressInfo.setAccessible(true);
        // Restores apostrophes encoded as &#39; in the HTML, so the bridge gets the JSON as a tap
        // would send it.
        getAddressInfo.invoke(bridge, chosen.group(1).replace("&#39;", "'"));
        AppHost.settle();
        assertTrue(web.isFinishing());
        assertEquals("충청남도 태안군 근흥면 신진길 25", text(sailor, R.id.txtAddressSearch1));
        // Ticks the terms agreement before adding him.
        click(sailor, R.id.llAgreeTerm);

        // a mistake: the emergency number is his own
        click(sailor, R.id.txtAddSailor);
        assertEquals("연락처와 비상연락처의 전화번호가 동일하면 안됩니다", ShadowToast.getTextOfLatestToast());
        type(sailor, R.id.viewEmergencyPhone, "01033335555");
        click(sailor, R.id.txtAddSailor);
        assertEquals("승선 명부에 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        // The sailor now heads the list, with the passenger after him. The crew names line shows
        // his full name.
        assertEquals(2, count(detail, R.id.listEmbarkationUser));
        assertTrue(text(item(detail, R.id.listEmbarkationUser, 0), R.id.tvUserInfo).contains("박"));
        assertEquals("박선원", text(detail, R.id.txtShipSailorNames));

        // the crew dialog holds him alone, and takes him off the list
        click(detail, R.id.llSailorDetailGo);
        assertEquals(1, count(dialog(detail, "DLG_EMBARKATION_SAILOR"), R.id.listSailor));
        // Deleting from the crew dialog asks for confirmation first, then removes him from the
        // boarding list.
        click(item(dialog(detail, "DLG_EMBARKATION_SAILOR"), R.id.listSailor, 0), R.id.imgDelete);
        yes(detail);
        assertEquals(1, count(detail, R.id.listEmbarkationUser));
    }

    @Test
    public void aBoardingStateChangedShowsOnTheDashboard() throws Exception {
        String today = sailing(LocalDate.now());
        // She gives a face image and he does not. This decides which rows get a face-check button
        // below.
        boards(today, "홍길순", "01077778888", "her-face");
        boards(today, "황철수", "01066667777", null);
        // Visiting tab 1 and then tab 0 makes the dashboard show the two boardings seeded through
        // the API.
        click(main, R.id.llHomeTab1);
        click(main, R.id.llHomeTab0);
        assertEquals("2", text(main, R.id.tvWaitCount));
        assertEquals(2, count(main, R.id.listBoardingStandBy));
        // the latest first, each with its sailing's date and times; then by name
        assertTrue(text(item(main, R.id.listBoardingStandBy, 0), R.id.tvUserInfo).contains("황"));
        // A loose pattern: the date, then text containing 5, a tilde, and text containing 3. It
        // matches 05:00 ~ 15:00 whatever time format the row uses.
        assertTrue(text(item(main, R.id.listBoardingStandBy, 0), R.id.tvDate).matches(LocalDate.now() + " .*5.*~.*3.*"));
        click(main, R.id.tvOrderByUsername);
        assertTrue(find(main, R.id.tvOrderByUsername).isSelected());
        // In ascending name order her name sorts before his, so she moves to the top.
        assertTrue(text(item(main, R.id.listBoardingStandBy, 0), R.id.tvUserInfo).contains("홍"));
        assertEquals(View.VISIBLE, find(main, R.id.listProduct).getVisibility());

        click(main, R.id.llHomeTab1);
        Activity detail = detail();
        // a mistake: he gave no face, so there is no face check for him
        assertEquals(View.GONE, find(item(detail, R.id.listEmbarkationUser, 1), R.id.imgFaceDetection).getVisibility());
        // Row 0 is her, the one with a face. The capture button in the opened panel boards her.
        click(item(detail, R.id.listEmbarkationUser, 0), R.id.imgFaceDetection);
        assertEquals(View.VISIBLE, find(detail, R.id.llFaceDetection).getVisibility());
        click(detail, R.id.captureButton);
        assertEquals("승선되었습니다", ShadowToast.getTextOfLatestToast());
        later();

        click(main, R.id.llHomeTab0);
        // After the face check, one boarding is confirmed and one is still waiting.
        assertEquals("1", text(main, R.id.tvConfirmCount));
        assertEquals("1", text(main, R.id.tvWaitCount));
        assertEquals(1, count(main, R.id.listBoardingConfirm));
    }

    /** The harbor found by the word in the harbor search, chosen. */
    private static void harbor(Activity report, int editId, String word) {
        click(report, editId);
        // Types the word into the harbor dialog and takes the first search result.
        type(dialog(report, "DLG_HARBOR_SEARCH"), R.id.viewHarbor, word);
        item(dialog(report, "DLG_HARBOR_SEARCH"), R.id.listHarbor, 0).performClick();
        AppHost.settle();
    }

    @Test
    public void fileADepartureReport() throws Exception {
        // Seeds the two harbors that the search dialog can find.
        host.backend.addHarbor("안흥항");
        host.backend.addHarbor("신진항");
        // The sailing is created through the API, so tab 1 already lists it when opened.
        sailing(LocalDate.now());
        click(main, R.id.llHomeTab1);
        click(detail(), R.id.txtEmbarkationReportGo);
        Activity report = host.next();
        assertEquals(FragmentEmbarkationReport.class, shown(report));
        assertTrue(text(report, R.id.txtOperationDepartDate).endsWith("05:00"));

        // a mistake: no harbors yet, the report is refused
        click(report, R.id.txtSendReport);
        yes(report);
        assertEquals("출항 항구와 입항 항구를 선택해 주세요.", ShadowToast.getTextOfLatestToast());

        harbor(report, R.id.txtDepartHarborEdit, "안흥");
        harbor(report, R.id.txtEnterHarborEdit, "신진");
        assertEquals("안흥항", text(report, R.id.txtDepartHarbor));
        assertEquals("신진항", text(report, R.id.txtEnterHarbor));
        click(report, R.id.txtSailingStartTimeEdit);
        TimePicker picker = (TimePicker) find(dialog(report, "DLG_TIME_PICKER"), R.id.timePicker);
        picker.setHour(4);
        picker.setMinute(30);
        click(dialog(report, "DLG_TIME_PICKER"), R.id.txtConfirm);
        assertTrue(text(report, R.id.txtOperationDepartDate).endsWith("04:30"));
        ((TextView) find(report, R.id.editTripFee)).setText("50000");
        click(report, R.id.txtSendReport);
        yes(report);
        // Success is reported in a DLG_ALERT dialog, not a toast. Confirming it closes the report
        // screen.
        assertEquals("출항신고서 전송이 완료되었습니다.", text(dialog(report, "DLG_ALERT"), R.id.txtAlertMessage));
        click(dialog(report, "DLG_ALERT"), R.id.txtConfirm);
        assertTrue(report.isFinishing());

        // reported: the sailing's next state is set from the list
        View sailing = item(main, R.id.listEmbarkation, 0);
        assertEquals("상태변경 확인", text(sailing, R.id.txtEmbarkationReportGo));
        click(sailing, R.id.txtEmbarkationReportGo);
        assertEquals("상태가 출항으로 변경되었습니다.", ShadowToast.getTextOfLatestToast());
        // A second tap moves the state one step further: departure first, then entry.
        click(item(main, R.id.listEmbarkation, 0), R.id.txtEmbarkationReportGo);
        assertEquals("상태가 입항으로 변경되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageAStay() throws Exception {
        // Switches the product's fishing type to rocks on the seashore before the sailing is
        // created.
        product("ROCKS_ON_THE_SEASHORE");
        String today = sailing(LocalDate.now());
        boards(today, "홍길순", "01077778888", null);
        boards(today, "김철수", "01066667777", null);
        click(main, R.id.llHomeTab1);
        click(detail(), R.id.llStayManage);
        Activity stay = host.next();
        assertEquals(FragmentStayManage.class, shown(stay));
        assertEquals("승객 2명 · 체류 0명 · 선택 0명", text(stay, R.id.txtSummary));

        // a mistake: a stay for nobody chosen
        click(stay, R.id.btnStayMinbak);
        assertEquals("승객을 선택해주세요.", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) find(stay, R.id.llPassengerList)).getChildAt(0).performClick();
        click(stay, R.id.btnStayMinbak);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) first(ask.getWindow().getDecorView(), EditText.class)).setText("형제섬");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Saving the stay leaves one staying passenger and clears the selection back to 0.
        assertEquals("승객 2명 · 체류 1명 · 선택 0명", text(stay, R.id.txtSummary));
        assertEquals("☐ 홍길순   민박 · 형제섬", ((TextView) ((ViewGroup) find(stay, R.id.llPassengerList)).getChildAt(0)).getText().toString());

        click(stay, R.id.btnPoliceNotify);
        yes(stay);
        // The report covers only passengers who have a stay set: 1 of the 2.
        assertEquals("체류자 1명을 해경에 신고했습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payForABoarding() throws Exception {
        // The boarding id is kept to check that it travels to the pay app and back in inputTag1.
        String boardingId = boards(sailing(LocalDate.now()), "홍길순", "01077778888", null);
        click(main, R.id.llHomeTab1);
        Activity detail = detail();
        assertEquals("결제하기", text(item(detail, R.id.listEmbarkationUser, 0), R.id.txtBoardingPay));

        // a mistake: the pay app is left without paying, nothing is sent
        click(item(detail, R.id.listEmbarkationUser, 0), R.id.txtBoardingPay);
        // Payment starts an outside app for a result with a card-approval Uri whose inputTag1
        // query carries the boarding id.
        Intent pay = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("card-approval", pay.getData().getHost());
        assertEquals(boardingId, pay.getData().getQueryParameter("inputTag1"));
        // A cancelled result with no data changes nothing: the button still offers payment.
        shadowOf(detail).receiveResult(pay, Activity.RESULT_CANCELED, null);
        AppHost.settle();
        assertEquals("결제하기", text(item(detail, R.id.listEmbarkationUser, 0), R.id.txtBoardingPay));

        // the card approved: the pay app's result goes to the server and the passenger is paid
        click(item(detail, R.id.listEmbarkationUser, 0), R.id.txtBoardingPay);
        pay = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Result code 0000 with the approval number, date and amount marks the passenger paid. The
        // amount then appears in the settlement total.
        shadowOf(detail).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("resultCode", "0000")
                .putExtra("inputTag1", boardingId).putExtra("approvalNo", "30012345").putExtra("approvalDate", "261211")
                .putExtra("amount", "50000"));
        AppHost.settle();
        assertEquals("결제취소", text(item(detail, R.id.listEmbarkationUser, 0), R.id.txtBoardingPay));
        // The detail activity stays alive behind main, so it can be used again after the tab
        // switch.
        click(main, R.id.llHomeTab3);
        assertEquals("50,000원", text(main, R.id.txtCurrentAccountPrice));

        // the payment revoked: out of the settlement
        click(item(detail, R.id.listEmbarkationUser, 0), R.id.txtBoardingPay);
        Intent revoke = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Once paid, the button starts a card-revoke request that carries the stored approval
        // number.
        assertEquals("card-revoke", revoke.getData().getHost());
        assertEquals("30012345", revoke.getData().getQueryParameter("inputApprovalNo"));
        shadowOf(detail).receiveResult(revoke, Activity.RESULT_OK, new Intent().putExtra("resultCode", "0000")
                .putExtra("inputTag1", boardingId));
        AppHost.settle();
        assertEquals("결제하기", text(item(detail, R.id.listEmbarkationUser, 0), R.id.txtBoardingPay));
        // Switching to tab 0 and back to tab 3 makes the settlement reload after the revoke.
        click(main, R.id.llHomeTab0);
        click(main, R.id.llHomeTab3);
        assertEquals("0원", text(main, R.id.txtCurrentAccountPrice));
    }

    @Test
    @Config(shadows = {PrintFramework.PrintingWebView.class, PrintFramework.Spooler.class})
    public void printTheBoardingList() throws Exception {
        boards(sailing(LocalDate.now()), "홍길순", "01077778888", null);
        click(main, R.id.llHomeTab1);
        Activity detail = detail();

        // a mistake: "아니오" to the question prints nothing
        click(detail, R.id.llPrint);
        click(dialog(detail, "DLG_ALERT_SELECT"), R.id.txtCancel);
        // Declining the question leaves the job list empty.
        assertTrue(PrintFramework.jobs.isEmpty());

        click(detail, R.id.llPrint);
        yes(detail);
        assertEquals(1, PrintFramework.jobs.size());
        PrintFramework.Job job = PrintFramework.jobs.get(0);
        assertEquals("승선명부", job.name);
        assertTrue(job.completed);
        // The recorded job is complete, and its HTML holds the ship name and the passenger's full
        // name in a table cell.
        assertTrue(job.document.contains("달바리오1호") && job.document.contains("<td>홍길순</td>"));
    }
}
