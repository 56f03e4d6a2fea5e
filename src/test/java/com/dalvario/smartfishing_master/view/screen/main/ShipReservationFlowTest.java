/*
 * Drives first-time setup, reservations, the company page, ships, captains, products and ship
 * relations under Robolectric, with a fresh AppHost and no stored user in each test. Data is
 * seeded through host.backend or through direct RetrofitClient calls made with the signed-in
 * token. The screens are then worked with type, click, pick and answer, and read back through
 * texts(), which lays RecyclerViews out tall enough that every row gets bound. Activities the app
 * starts come from host.next() in order, and dialogs are found by fragment tag. day(), cell() and
 * todayCell() tie the data and the calendar grids to today's date, so results move with the clock.
 */
package com.dalvario.smartfishing_master.view.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_master.view.screen.main.activity.InitActivity;
import com.dalvario.smartfishing_master.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentEmbarkationManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentMainShipAndProduct;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentNewShipDetail;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentNewShipDetailReservation;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentReservationPage1;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentReservationPage2;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingNoticeWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyShipList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * First-time setup, reservations, the company page, ships, sailors and products, from their routes against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipReservationFlowTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Each test begins with no stored user, and the tests that need one call host.signIn() or
        // logIn() themselves.
        FishingManager.removeUserInfo();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /**
     * Sets the CustomEditView's text and settles, so watchers that enable buttons have already run
     * when the next step looks at them.
     */
    private static void type(Activity activity, int id, String text) {
        ((CustomEditView) activity.findViewById(id)).setString(text);
        AppHost.settle();
    }

    private static void click(Activity activity, int id) {
        // Fails with the resource entry name of the view, so a disabled button is reported by name
        // instead of the click being tried on it.
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    /**
     * Returns null when no fragment with that tag is shown, so callers that chain getDialog() fail
     * there.
     */
    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The row at position of a list, laid out as on the screen, clicked (or its child view id). */
    private static void clickRow(RecyclerView list, int position, int childId) {
        // Lays the list out first, because findViewHolderForAdapterPosition returns null for rows
        // that have never been bound. childId 0 clicks the whole row.
        texts(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        AppHost.settle();
    }

    /** The text of a view in the row at position of a list, laid out as on the screen. */
    private static String rowText(RecyclerView list, int position, int id) {
        // Same layout step as clickRow, then reads the TextView with that id inside the bound row.
        texts(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The entry at position of the open list dialog (DlgMore). */
    private static void pick(Activity activity, int position) {
        // Every list choice in these screens goes through the dialog tagged DLG_MORE; position 0
        // is its first entry.
        clickRow(dialog(activity, "DLG_MORE").getDialog().findViewById(R.id.listMoreMenu), position, 0);
    }

    /** The open alert's confirm (true) or cancel button. */
    private static void answer(Activity activity, boolean ok) {
        // The select alert must be open; true presses confirm and false presses cancel, and either
        // way the app settles afterwards.
        dialog(activity, "DLG_ALERT_SELECT").getDialog().findViewById(ok ? R.id.txtConfirm : R.id.txtCancel).performClick();
        AppHost.settle();
    }

    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        // A depth-first search through each fragment and then its child fragments; the first
        // instance of the type wins, and null means none is attached.
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the screen's fragment of that type (a page, a tab's screen or an embedded part). */
    private static View page(Activity activity, Class<?> type) {
        // Throws when no fragment of that type is attached, or when its view has not been created
        // yet.
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), type).getView();
    }

    /** The texts a view shows, with its children's (lists laid out whole, as on a tall screen). */
    private static String texts(View view) {
        // MeasureSpec 0 is UNSPECIFIED; laying out at 1000 by 4000 binds rows that a phone-sized
        // list would leave unbound.
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1000, 4000);
        }
        // Each TextView adds its text followed by "|", parents before children. A row with two
        // TextViews "A" and "B" gives "A|B|".
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Children that are INVISIBLE or GONE are skipped, so hidden states add nothing and an
            // empty list gives "".
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Calendar.add rolls across months and years, so day(-45) lands in an earlier month; the
     * format is yyyy-MM-dd.
     */
    private static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(calendar.getTime());
    }

    /** A product of the signed-in company's first ship, sailing on the given days (an API call as AppHost makes). */
    private String product(String price, String... days) throws Exception {
        // A direct product insert with the current token for the first ship of the signed-in
        // company, and fixed species, times and capacity (fixed_number 20).
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "insert");
        form.put("ship_id", FishingManager.getUserInfo().ship_list.get(0).ship_id);
        form.put("fishing_type", "ABOARD");
        form.put("fish_species", "우럭");
        form.put("sailing_start_time", "05:00");
        form.put("sailing_end_time", "14:00");
        form.put("price", price);
        form.put("fixed_number", "20");
        // The sailing days are joined with "|", so three days become "d1|d2|d3".
        form.put("operation_date", String.join("|", days));
        return RetrofitClient.getApiService().product(form).execute().body().data.product_id;
    }

    /**
     * The main screen's reservation tab of a company signed in (AppHost) whose ship sails a product today, 5 and 45
     * days ago, with the reservations its customers made: today 박손님 (confirmed) and 정손님 (waiting), 최손님
     * (cancelled) 5 days ago, 이손님 45 days ago.
     */
    private Activity mainWithReservations() throws Exception {
        // One product with three sailing days, then four reservations of 2, 4, 1 and 3 people in
        // confirmed, waiting, cancelled and confirmed states.
        Activity main = host.signIn();
        String productId = product("80000", day(0), day(-5), day(-45));
        host.backend.addReservation(productId, day(0), "박손님", 2, "CONFIRM");
        host.backend.addReservation(productId, day(0), "정손님", 4, "REQUEST");
        host.backend.addReservation(productId, day(-5), "최손님", 1, "CANCEL");
        host.backend.addReservation(productId, day(-45), "이손님", 3, "CONFIRM");
        // Tab 2 is where the reservation views live, and the callers open their sub-tabs from
        // there.
        click(main, R.id.llHomeTab2);
        return main;
    }

    private Activity logIn() throws Exception {
        // LOGIN_TYPE 1 opens the email login; after login the next activity (InitActivity for a
        // company without ships) is returned.
        Activity login = host.launch(LoginActivity.class, new Intent().putExtra("LOGIN_TYPE", 1));
        type(login, R.id.viewEmail, "owner@boat.example");
        type(login, R.id.viewPassword, "seaworthy1");
        click(login, R.id.txtLoginGo);
        return host.next();
    }

    /** A picture from the album, as the album app answers. */
    private void album(Activity activity) throws Exception {
        // A 4 by 4 PNG in the cache directory serves as the file the album app returns.
        File image = new File(activity.getCacheDir(), "ship.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Entry 0 of the more-dialog launches the picker for a result; it must run first, or
        // getNextStartedActivityForResult has no intent to answer.
        pick(activity, 0);
        // Delivers RESULT_OK with the file Uri to the waiting activity, and the two settle calls
        // let the handling of the picture finish.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppHost.settle();
        AppHost.settle();
    }

    /** The address web page (31/33) answers through its bridge as the page would. */
    private void address(Activity activity, int searchId, String road) throws Exception {
        // The search button opens the address web page as its own activity.
        click(activity, searchId);
        Activity web = host.next();
        // The page's JavaScript bridge was registered under the name "Android", and Robolectric's
        // WebView shadow returns that object.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web)).getJavascriptInterface("Android");
        java.lang.reflect.Method method = bridge.getClass().getMethod("getAddressInfo", String.class);
        // Makes the reflective call work even if the bridge's class is not public.
        method.setAccessible(true);
        // The JSON gives the road address for both address fields, plus a postcode and
        // coordinates, in the shape the form expects.
        method.invoke(bridge, "{\"ADDRESS_DATA\":{\"roadAddress\":\"" + road + "\",\"address\":\"" + road
                + "\",\"postcode\":\"32100\",\"latitude\":\"36.67\",\"longitude\":\"126.13\"}}");
        AppHost.settle();
    }

    /** The ship form (30) filled: name, number, boarding number, address, harbor, species, picture. */
    private void fillShip(Activity ship, String name) throws Exception {
        // Fills every field the ship form needs before it can be saved; the refund fields come
        // last, and tests may overwrite them.
        type(ship, R.id.viewShipName, name);
        type(ship, R.id.viewShipNumber, "태안-" + name);
        type(ship, R.id.viewBoardingNumber, "20");
        type(ship, R.id.viewFishSpeciesDetail, "우럭");
        address(ship, R.id.txtAddressSearch1, "충남 태안군 근흥면 신진부두길 1");
        click(ship, R.id.txtHarborSearch1);
        // The harbor dialog searches as text is typed; the first result is chosen after settling,
        // so the harbor added with addHarbor must match the typed prefix.
        DialogFragment harbor = dialog(ship, "DLG_HARBOR_SEARCH");
        ((CustomEditView) harbor.getDialog().findViewById(R.id.viewHarbor)).setString("안흥");
        AppHost.settle();
        clickRow(harbor.getDialog().findViewById(R.id.listHarbor), 0, 0);
        // The first attach slot opens the more-dialog, whose first entry album() then answers with
        // a picture.
        clickRow(ship.findViewById(R.id.listFileAttach), 0, 0);
        album(ship);
        // 70 then 50 keeps the 4-6 day refund above the 2-3 day refund, which the form requires.
        type(ship, R.id.viewRefundInfo1, "70");
        type(ship, R.id.viewRefundInfo2, "50");
    }

    /** The captain form (32) filled. */
    private void fillSailor(Activity sailor, String name) throws Exception {
        // The mobile and the emergency number differ, as the form requires; the three terms are
        // ticked by clicking their rows.
        type(sailor, R.id.viewSailorName, name);
        type(sailor, R.id.viewSailorMobile, "01022223333");
        type(sailor, R.id.viewSailorEmergencyMobie, "01044445555");
        type(sailor, R.id.viewSailorResidentRegistrationNumber, "7001011234567");
        type(sailor, R.id.viewSailorShipOfficerNumber, "OF-1234");
        address(sailor, R.id.txtAddressSearch1, "충남 태안군 태안읍 1");
        click(sailor, R.id.llAgreeTerm);
        click(sailor, R.id.llAgreeTerm2);
        click(sailor, R.id.llAgreeTerm3);
    }

    /** The product form (34) filled: ship (if asked), type, species, times, price. */
    private void fillProduct(Activity product, boolean chooseShip) {
        // Asks for a ship only when the form was not opened from a ship's own row.
        if (chooseShip) {
            click(product, R.id.llSelectShip);
            pick(product, 0);
        }
        // The first fishing type and the first species chip are used.
        click(product, R.id.txtFishingType1);
        ((ViewGroup) product.findViewById(R.id.chipFishSpecies)).getChildAt(0).performClick();
        // Each pair is a picker row and the position chosen in its more-dialog: 5, 0, 14 and 0 for
        // start hour, start minute, end hour and end minute.
        int[][] times = {{R.id.llSailingStartHour, 5}, {R.id.llSailingStartMin, 0}, {R.id.llSailingEndHour, 14}, {R.id.llSailingEndMin, 0}};
        for (int[] time : times) {
            click(product, time[0]);
            pick(product, time[1]);
        }
        type(product, R.id.viewProductPrice, "80000");
    }

    /** The cell of a day in its month's calendar (a grid of weeks from Sunday). */
    private static int cell(Calendar day) {
        // Index of a day in a month grid that starts on Sunday (DAY_OF_WEEK 1), which is the first
        // day's weekday offset plus date minus 1. For a month starting on Wednesday (4), the 10th
        // gives 4 - 2 + 10 = 12, the sixth cell of the second week, a Friday.
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DATE, 1);
        return first.get(Calendar.DAY_OF_WEEK) - 2 + day.get(Calendar.DATE);
    }

    private static int todayCell() {
        return cell(Calendar.getInstance());
    }

    @Test
    public void firstShipAndProductThenMain() throws Exception {
        // A company with no ships yet and one harbor, so login leads to the first-time setup
        // screen.
        host.backend.addCompany("owner@boat.example", "seaworthy1", "01012345678", "달바리오호");
        host.backend.addHarbor("안흥항");
        Activity init = logIn();
        assertTrue(init instanceof InitActivity);
        // Opens the ship form from the empty-ships prompt; saving it leads straight to the captain
        // form.
        click(init, R.id.llNotExistShip);
        Activity ship = host.next();
        fillShip(ship, "달바리오2호");
        click(ship, R.id.txtAddShip);

        // its captain: not with the same number for the emergency contact
        Activity sailor = host.next();
        fillSailor(sailor, "김선장");
        // Makes the emergency number equal to the mobile, which the captain form refuses with a
        // toast.
        type(sailor, R.id.viewSailorEmergencyMobie, "01022223333");
        click(sailor, R.id.txtAddSailor);
        assertEquals("연락처와 비상연락처의 전화번호가 동일하면 안됩니다", ShadowToast.getTextOfLatestToast());
        type(sailor, R.id.viewSailorEmergencyMobie, "01044445555");
        click(sailor, R.id.txtAddSailor);
        // Cancels the follow-up alert after saving, which returns to the setup screen showing the
        // new ship and the missing-products prompt.
        answer(sailor, false);
        assertEquals(View.VISIBLE, init.findViewById(R.id.llNotExistProduct).getVisibility());
        assertTrue(texts(init.findViewById(R.id.listShip)).contains("달바리오2호"));

        // two products, the second from the first one's "add another"
        click(init, R.id.txtProductRegisteration);
        Activity product = host.next();
        // Confirming the first product's alert opens a fresh product form, and cancelling the
        // second returns to setup.
        fillProduct(product, true);
        click(product, R.id.txtAddProduct);
        answer(product, true);
        product = host.next();
        fillProduct(product, true);
        click(product, R.id.txtAddProduct);
        answer(product, false);
        // With products present, the setup screen shows the button that leads to the main screen.
        assertEquals(View.VISIBLE, init.findViewById(R.id.txtGoMain).getVisibility());
        RecyclerView products = init.findViewById(R.id.listShipProduct);
        assertEquals(2, products.getAdapter().getItemCount());

        // one deleted: the server's answer (141) shows and the list is fetched again
        clickRow(products, 1, R.id.imgProductDelete);
        // Deleting asks for confirmation; the list is then loaded again and holds one product.
        answer(init, true);
        assertEquals("상품이 삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) init.findViewById(R.id.listShipProduct)).getAdapter().getItemCount());

        click(init, R.id.txtGoMain);
        Activity main = host.next();
        assertTrue(main instanceof MainActivity);

        // today is one of the product's days: the boarding tab shows its sailing, the ship and its times
        click(main, R.id.llHomeTab1);
        String sailing = texts(page(main, FragmentEmbarkationManage.class).findViewById(R.id.listEmbarkation));
        // The product sails today, so the boarding tab lists the ship together with these time
        // texts.
        assertTrue(sailing, sailing.contains("달바리오2호") && sailing.contains("06시00분") && sailing.contains("03시00분"));
    }

    @Test
    public void seeAndFilterReservations() throws Exception {
        Activity main = mainWithReservations();
        // The default view lists today's and the 5-day-old reservations but not the 45-day-old
        // one, so the default period is shorter than 45 days.
        click(main, R.id.txtReservationTab1);
        View page = page(main, FragmentReservationPage1.class);
        String shown = texts(page.findViewById(R.id.listReservationDate));
        assertTrue(shown, shown.contains("박손님") && shown.contains("정손님") && shown.contains("최손님") && !shown.contains("이손님"));
        // Each row shows the payment type.
        assertTrue(shown, shown.contains(" 카드결제"));

        // cancelled ones only
        page.findViewById(R.id.llReservationStateSelect).performClick();
        AppHost.settle();
        pick(main, 2);
        shown = texts(page.findViewById(R.id.listReservationDate));
        assertTrue(shown, shown.contains("최손님") && !shown.contains("박손님") && !shown.contains("null"));

        // every state over the last three months
        page.findViewById(R.id.llReservationStateSelect).performClick();
        AppHost.settle();
        // Position 0 resets to every state before the period is widened.
        pick(main, 0);
        page.findViewById(R.id.llPeriodSelect).performClick();
        AppHost.settle();
        DialogFragment period = dialog(main, "DLG_PERIOD_SELECT");
        // Period tab 2 widens the range enough to include the 45-day-old reservation.
        period.getDialog().findViewById(R.id.txtPeriodTab2).performClick();
        period.getDialog().findViewById(R.id.txtSelect).performClick();
        AppHost.settle();
        shown = texts(page.findViewById(R.id.listReservationDate));
        assertTrue(shown, shown.contains("이손님") && shown.contains("박손님"));

        // a start picked from this month's date dialog: none picked, none applied
        page.findViewById(R.id.llPeriodSelect).performClick();
        AppHost.settle();
        dialog(main, "DLG_PERIOD_SELECT").getDialog().findViewById(R.id.txtStartDate).performClick();
        AppHost.settle();
        android.app.Dialog date = dialog(main, "DLG_DATE_SELECT").getDialog();
        // The date dialog's select button stays disabled until a day is tapped.
        assertFalse(date.findViewById(R.id.txtDateSelect).isEnabled());
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DATE, 1);
        // Taps the first of this month in the grid, using cell() for its position.
        clickRow(date.findViewById(R.id.list_cal), cell(start), 0);
        date.findViewById(R.id.txtDateSelect).performClick();
        dialog(main, "DLG_PERIOD_SELECT").getDialog().findViewById(R.id.txtSelect).performClick();
        AppHost.settle();
        // The range from the 1st to today leaves out the 45-day-old reservation, and the period
        // label reads start~today.
        assertFalse(texts(page.findViewById(R.id.listReservationDate)).contains("이손님"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(start.getTime()) + "~" + day(0),
                ((TextView) page.findViewById(R.id.txtPeriodOption)).getText().toString());

        // a name nobody booked under: nothing
        ((TextView) page.findViewById(R.id.editSearch)).setText("김아무개");
        // A name that matches no reservation leaves the list empty, so texts() returns "".
        page.findViewById(R.id.imgSearch).performClick();
        AppHost.settle();
        assertEquals("", texts(page.findViewById(R.id.listReservationDate)));
    }

    /** Today's reservation at position (0: 박손님, 1: 정손님) opened from the reservation list (9). */
    private Activity openTodays(Activity main, int position) throws Exception {
        click(main, R.id.txtReservationTab1);
        // Date groups are laid out first; the last group is the one tapped, and the test expects
        // it to be today's.
        RecyclerView days = page(main, FragmentReservationPage1.class).findViewById(R.id.listReservationDate);
        texts(days);
        // Each date group holds its own nested list of customers, and the row at position is
        // clicked in that list.
        clickRow(days.findViewHolderForAdapterPosition(days.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.listReservationUser), position, 0);
        return host.next();
    }

    @Test
    public void aReservationWaitingForPaymentIsCancelledFromItsDetail() throws Exception {
        Activity detail = openTodays(mainWithReservations(), 1);
        // The waiting reservation shows its state as payment pending and offers a cancel button.
        assertEquals("정손님", ((TextView) detail.findViewById(R.id.txtReservationName)).getText().toString());
        assertEquals("입금대기", ((TextView) detail.findViewById(R.id.txtState)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtReservationCancel).getVisibility());
        click(detail, R.id.txtReservationCancel);
        // After confirming the cancel, the detail screen shows the cancelled state in place.
        answer(detail, true);
        assertEquals("예약취소", ((TextView) detail.findViewById(R.id.txtState)).getText().toString());
    }

    @Test
    public void openAReservationAndItsSailing() throws Exception {
        Activity main = mainWithReservations();
        Activity detail = openTodays(main, 0);
        assertEquals("박손님", ((TextView) detail.findViewById(R.id.txtReservationName)).getText().toString());
        assertEquals("예약확정", ((TextView) detail.findViewById(R.id.txtState)).getText().toString());
        // The link from the reservation detail opens the company page with the company's name.
        click(detail, R.id.llProductDeitailGo);
        assertEquals("달바리오호", ((TextView) host.next().findViewById(R.id.txtCompanyName)).getText().toString());

        // the sailings from today (37): today's with both its reservations, and no other day's
        click(main, R.id.txtReservationTab2);
        clickRow(page(main, FragmentReservationPage2.class).findViewById(R.id.listReservationDate), 0, 0);
        String shown = texts(host.next().findViewById(R.id.listReservationSailing));
        // The sailing shows only today's reservations with their head counts, 2 and 4 people.
        assertTrue(shown, shown.contains("박손님(2명)") && shown.contains("정손님(4명)") && !shown.contains("최손님") && !shown.contains("이손님"));
        // Each reservation row holds an HH:MM time followed by the payment type, between "|"
        // separators.
        assertTrue(shown, shown.matches("(?s).*\\|\\d\\d:\\d\\d 카드결제\\|.*"));

        // the company page's calendar: today's sailing (6 of 20 booked), cancelled all at once, first without a reason
        click(main, R.id.txtReservationTab0);
        View calendar = page(main, FragmentNewShipDetailReservation.class);
        // The calendar shows 6 of 20 seats taken, from today's 2 + 4 against the product's
        // fixed_number of 20; the cancelled reservation is on another day.
        assertTrue(texts(calendar.findViewById(R.id.list_cal)).contains("(6/20)"));
        clickRow(calendar.findViewById(R.id.list_cal), todayCell(), 0);
        clickRow(calendar.findViewById(R.id.list_reservation), 0, R.id.txtAllReservationDelete);
        DialogFragment cancel = dialog(main, "DLG_ALERT_RESERVATION_DELETE");
        cancel.getDialog().findViewById(R.id.txtConfirm).performClick();
        // Confirming the bulk cancel without ticking a reason is refused with a toast.
        assertEquals("일괄 예약취소 사유를 체크하십시오.", ShadowToast.getTextOfLatestToast());
        // Ticks the first reason; the reopened detail later shows it as the bad-weather bulk
        // cancellation.
        cancel.getDialog().findViewById(R.id.llCancelReason1).performClick();
        cancel.getDialog().findViewById(R.id.txtConfirm).performClick();
        AppHost.settle();
        assertEquals("예약이 취소되었습니다.", ShadowToast.getTextOfLatestToast());
        // Today's entry on the calendar now shows the bulk-cancelled state.
        assertTrue(texts(calendar.findViewById(R.id.list_reservation)).contains("예약일괄취소"));

        detail = openTodays(main, 0);
        assertEquals("예약 일괄 취소(기상악천후)", ((TextView) detail.findViewById(R.id.txtState)).getText().toString());
    }

    @Test
    public void editTheCompanyPageAndWriteANotice() throws Exception {
        Activity main = host.signIn();
        click(main, R.id.llHomeTab2);
        View company = page(main, FragmentNewShipDetail.class);
        // The edit icon opens the more-dialog; album() picks a picture, which is uploaded and
        // stored in the saved user's company info.
        company.findViewById(R.id.imgCompanyImageEdit).performClick();
        AppHost.settle();
        album(main);
        assertEquals("업체 사진이 변경되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(FishingManager.getUserInfo().company_info.company_main_image.contains("/files/IMG_"));

        // a notice: not without its content
        company.findViewById(R.id.imgNoticeWrite).performClick();
        AppHost.settle();
        Activity write = host.next();
        // The write button stays disabled until the notice has content; once written, the screen
        // finishes and the pager holds one notice.
        assertFalse(write.findViewById(R.id.txtWrite).isEnabled());
        type(write, R.id.viewContent, "내일은 기상 악화로 출항하지 않습니다.");
        click(write, R.id.txtWrite);
        assertTrue(write.isFinishing());
        AppHost.settle();
        ViewPager2 notices = company.findViewById(R.id.listCompanyNotice);
        assertEquals(1, notices.getAdapter().getItemCount());

        // the ship's introduction tab
        company.findViewById(R.id.llTab3).performClick();
        AppHost.settle();
        assertTrue(texts(company.findViewById(R.id.llTab3Content)).contains("달바리오1호"));

        // opened from the company page (46): the owner's own, to edit (45) or delete
        RecyclerView pages = (RecyclerView) notices.getChildAt(0);
        clickRow(pages, 0, 0);
        Activity notice = host.next();
        assertEquals("내일은 기상 악화로 출항하지 않습니다.", ((TextView) notice.findViewById(R.id.txtContent)).getText().toString());
        click(notice, R.id.imgMore);
        // More-menu entry 0 opens the notice for editing and entry 1 deletes it after
        // confirmation; the deletion also empties the company page's pager.
        pick(notice, 0);
        assertTrue(((FragmentActivity) host.next()).getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentFishingNoticeWrite);
        click(notice, R.id.imgMore);
        pick(notice, 1);
        answer(notice, true);
        assertTrue(notice.isFinishing());
        assertEquals(0, notices.getAdapter().getItemCount());

        // a customer's talk about the ship, on the company page's talk tab, and its deletion asked for
        host.backend.addCompany("angler@sea.example", "bluewater7", "01055556666", "바다낚시회");
        // A second company signs in through the API, so the talk is written by someone other than
        // the owner.
        HashMap<String, String> login = new HashMap<>();
        login.put("email", "angler@sea.example");
        login.put("password", "bluewater7");
        HashMap<String, String> talk = new HashMap<>();
        talk.put("token", RetrofitClient.getApiService().login(login).execute().body().data.token);
        talk.put("func_type", "insert");
        talk.put("board_type", "TALK");
        talk.put("ship_id", FishingManager.getUserInfo().ship_list.get(0).ship_id);
        talk.put("content", "우럭 조황이 좋았습니다");
        // The board_id from the insert answer is kept in the same map, so the later select call
        // reads this same talk.
        talk.put("board_id", RetrofitClient.getApiService().board(talk).execute().body().data.board_id);
        company.findViewById(R.id.llTab2).performClick();
        AppHost.settle();
        RecyclerView talks = company.findViewById(R.id.llTab2Content).findViewById(R.id.listShipBoard);
        // The talk appears on tab 2 with a view count of 0.
        assertTrue(texts(talks).contains("우럭 조황이 좋았습니다|") && texts(talks).contains(" 조회 0|"));
        // read once (its detail opened): counted
        talk.put("func_type", "select");
        // A select call by the writer counts as one read; clicking the tab again reloads the list
        // and shows a count of 1.
        RetrofitClient.getApiService().board(talk).execute();
        company.findViewById(R.id.llTab2).performClick();
        AppHost.settle();
        assertTrue(texts(talks), texts(talks).contains(" 조회 1|"));
        // Asking to delete someone else's talk only files a request, which is confirmed in an
        // alert.
        clickRow(talks, 0, R.id.txtReqeustDelete);
        assertEquals("삭제 요청이 접수되었습니다.", ((TextView) dialog(main, "DLG_ALERT").getDialog().findViewById(R.id.txtAlertMessage)).getText().toString());
    }

    /** Today's products of the first ship (47), from its product calendar (353) on the ship/product tab. */
    private Activity todaysProducts(Activity main) throws Exception {
        // The product button of the first ship opens that ship's product calendar, and today's
        // cell opens the day's product list.
        clickRow(page(main, FragmentMyShipList.class).findViewById(R.id.listMyShip), 0, R.id.txtShipProduct);
        Activity calendar = host.next();
        clickRow(calendar.findViewById(R.id.list_cal), todayCell(), 0);
        return host.next();
    }

    @Test
    public void addAndEditAShipASailorAndAProduct() throws Exception {
        Activity main = host.signIn();
        host.backend.addHarbor("안흥항");
        // Tab 2_1 holds the ship list, whose first row is the ship that signIn created.
        click(main, R.id.llHomeTab2_1);
        View ships = page(main, FragmentMyShipList.class);
        ships.findViewById(R.id.txtAddShip).performClick();
        AppHost.settle();

        // refunds 4-6 days before the sailing must be above those 2-3 days before
        Activity ship = host.next();
        fillShip(ship, "바다사랑호");
        // 50 then 70 puts the 4-6 day refund below the 2-3 day one, which is refused with a toast.
        type(ship, R.id.viewRefundInfo1, "50");
        type(ship, R.id.viewRefundInfo2, "70");
        click(ship, R.id.txtAddShip);
        assertEquals("출항 4일~6일전 환불과 출항 2일~3일전 환불 정책을 확인하세요", ShadowToast.getTextOfLatestToast());
        type(ship, R.id.viewRefundInfo1, "70");
        type(ship, R.id.viewRefundInfo2, "50");
        click(ship, R.id.txtAddShip);
        Activity sailor = host.next();
        fillSailor(sailor, "김선장");
        click(sailor, R.id.txtAddSailor);
        answer(sailor, false);
        RecyclerView list = ships.findViewById(R.id.listMyShip);
        // The new ship is second in the list, after the signed-in company's existing ship.
        assertEquals("바다사랑호", rowText(list, 1, R.id.txtShipName));
        assertEquals("김선장", rowText(list, 1, R.id.txtCaptainName));

        // the ship edited: its saved form, a new name
        clickRow(list, 1, R.id.txtShipModify);
        ship = host.next();
        // The edit form is refilled from the saved ship, and the viewRefundInfo field that
        // fillShip never set stays empty.
        assertEquals("바다사랑호", ((CustomEditView) ship.findViewById(R.id.viewShipName)).getString());
        assertEquals("50", ((CustomEditView) ship.findViewById(R.id.viewRefundInfo2)).getString());
        assertEquals("", ((CustomEditView) ship.findViewById(R.id.viewRefundInfo)).getString());
        type(ship, R.id.viewShipName, "바다사랑2호");
        click(ship, R.id.txtAddShip);
        // Saving the edit updates the list row in place.
        assertEquals("바다사랑2호", rowText(list, 1, R.id.txtShipName));

        // its captain edited
        clickRow(list, 1, R.id.txtCaptainModify);
        sailor = host.next();
        assertEquals("김선장", ((CustomEditView) sailor.findViewById(R.id.viewSailorName)).getString());
        type(sailor, R.id.viewSailorName, "박선장");
        click(sailor, R.id.txtAddSailor);
        // Reopens the captain form to show that the new name was saved.
        clickRow(list, 1, R.id.txtCaptainModify);
        assertEquals("박선장", ((CustomEditView) host.next().findViewById(R.id.viewSailorName)).getString());

        // a product for the first ship, then its price edited from today's list
        clickRow(list, 0, R.id.llProductAdd);
        Activity product = host.next();
        fillProduct(product, false);
        click(product, R.id.txtAddProduct);
        answer(product, false);
        Activity today = todaysProducts(main);
        clickRow(today.findViewById(R.id.listMyProduct), 0, R.id.txtProductModify);
        // Editing asks for confirmation first; the form then shows the saved price with a
        // thousands separator, 80000 as "80,000".
        answer(today, true);
        product = host.next();
        assertEquals("80,000", ((CustomEditView) product.findViewById(R.id.viewProductPrice)).getString());
        type(product, R.id.viewProductPrice, "95000");
        click(product, R.id.txtAddProduct);
        today = todaysProducts(main);
        clickRow(today.findViewById(R.id.listMyProduct), 0, R.id.txtProductModify);
        answer(today, true);
        assertEquals("95,000", ((CustomEditView) host.next().findViewById(R.id.viewProductPrice)).getString());
    }

    @Test
    public void listProductsByDate() throws Exception {
        Activity main = host.signIn();
        // The first product sails today and tomorrow and holds today's reservation; the second
        // sails only today.
        String booked = product("80000", day(0), day(1));
        product("60000", day(0));
        host.backend.addReservation(booked, day(0), "박손님", 2, "CONFIRM");
        // from My page's product count (352)
        click(main, R.id.llHomeTab5);
        click(main, R.id.llMyProductCount);
        Activity ships = host.next();
        clickRow(ships.findViewById(R.id.listMyShip), 0, R.id.txtShipProduct);
        Activity calendar = host.next();
        // Today's calendar cell counts both products sailing that day.
        assertEquals("2", rowText(calendar.findViewById(R.id.list_cal), todayCell(), R.id.txtOtherProductCount));
        // each day's tide from that day's lunar date, also past the end of a lunar month
        Calendar day = Calendar.getInstance();
        // Checks every date of the current month, including days after the lunar month turns over.
        for (int date = 1; date <= day.getActualMaximum(Calendar.DATE); date++) {
            day.set(Calendar.DATE, date);
            String lunar = TimeUtil.convertSolarToLunar(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(day.getTime()));
            // The tide label comes from the lunar day as (day + 7) % 15, where 0 shows the neap
            // word and any other value shows that number. Lunar day 8 gives 0, lunar day 1 gives 8
            // and lunar day 30 gives 7.
            int mul = (Integer.parseInt(lunar.split("-")[2]) + 7) % 15;
            assertEquals(mul == 0 ? "조금" : mul + "물", rowText(calendar.findViewById(R.id.list_cal), cell(day), R.id.txtMul));
        }
        clickRow(calendar.findViewById(R.id.list_cal), todayCell(), 0);
        Activity today = host.next();
        RecyclerView list = today.findViewById(R.id.listMyProduct);
        // Both of today's products are listed, and the one without reservations is expected at
        // position 1.
        assertEquals(2, list.getAdapter().getItemCount());

        // today's sailing of the unbooked one hidden, then deleted
        clickRow(list, 1, R.id.txtProductExposure);
        // Entry 1 of the exposure menu hides today's sailing, after a confirmation.
        pick(today, 1);
        answer(today, true);
        // Lays the list out again so the row's view holder reflects the hidden state.
        rowText(list, 1, R.id.txtShipName);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llNoExposureState).getVisibility());
        // The unbooked product is deleted through entry 1 of the delete menu, leaving one row.
        clickRow(list, 1, R.id.txtProductDelete);
        pick(today, 1);
        answer(today, true);
        assertEquals(1, list.getAdapter().getItemCount());

        // the booked one: not deleted while customers hold reservations, nor edited
        clickRow(list, 0, R.id.txtProductDelete);
        pick(today, 1);
        answer(today, true);
        // Deleting the booked product is refused with an alert that mentions customers who already
        // hold reservations, and the list keeps its one row.
        assertTrue(((TextView) dialog(today, "DLG_ALERT").getDialog().findViewById(R.id.txtAlertMessage)).getText().toString().contains("기예약고객"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void shipRelations() throws Exception {
        host.backend.addCompany("other@boat.example", "harbor22", "01099998888", "바다호선단");
        // The map is reused: after login it gains the token and ship fields, while the email and
        // password stay in the form that creates the other company's ship.
        HashMap<String, String> form = new HashMap<>();
        form.put("email", "other@boat.example");
        form.put("password", "harbor22");
        String other = RetrofitClient.getApiService().login(form).execute().body().data.token;
        form.put("token", other);
        form.put("func_type", "insert");
        form.put("ship_name", "바다사랑호");
        RetrofitClient.getApiService().ship_master(form).execute();
        Activity main = host.signIn();
        click(main, R.id.llHomeTab2_1);
        // The title bar's right button opens the ship-relation screen.
        page(main, FragmentMainShipAndProduct.class).findViewById(R.id.txtRightTitle).performClick();
        AppHost.settle();
        Activity relation = host.next();

        // a name of one letter is not searched
        ((TextView) relation.findViewById(R.id.editShipSearch)).setText("바");
        // A one-letter name is refused with a toast; two letters search and return the other
        // company's ship with its company name.
        click(relation, R.id.btnShipSearch);
        assertEquals("배 이름을 두 글자 이상 입력해주세요.", ShadowToast.getTextOfLatestToast());
        ((TextView) relation.findViewById(R.id.editShipSearch)).setText("바다");
        click(relation, R.id.btnShipSearch);
        ViewGroup found = relation.findViewById(R.id.llSearchResult);
        assertEquals("바다사랑호   바다호선단|", texts(found.getChildAt(0)));

        // asked to manage it together: waiting, until its captain approves in their app
        found.getChildAt(0).performClick();
        AppHost.settle();
        answer(relation, true);
        click(relation, R.id.btnDirSent);
        assertEquals("바다사랑호\n승인 대기|", texts(((ViewGroup) relation.findViewById(R.id.llMainList)).getChildAt(0)));
        HashMap<String, String> decide = new HashMap<>();
        decide.put("token", other);
        decide.put("func_type", "delegation_list");
        decide.put("harbor_type", "RECEIVED");
        // The other company reads its received requests, and the first request's delegation_id is
        // sent under the plan_id key together with APPROVED.
        decide.put("plan_id", RetrofitClient.getApiService().boarding_master(decide).execute().body().list.get(0).delegation_id);
        decide.put("func_type", "delegation_decide");
        decide.put("status", "APPROVED");
        RetrofitClient.getApiService().boarding_master(decide).execute();
        // Reloading the sent list now shows the ship as managed together.
        click(relation, R.id.btnDirSent);
        assertEquals("바다사랑호\n공동관리 중|", texts(((ViewGroup) relation.findViewById(R.id.llMainList)).getChildAt(0)));
    }
}
