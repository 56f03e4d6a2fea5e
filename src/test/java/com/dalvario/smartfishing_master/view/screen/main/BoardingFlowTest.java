package com.dalvario.smartfishing_master.view.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;

/**
 * The dashboard and the boarding screens (main tabs 0 and 1 and the sub-screens they open), through the real
 * activities against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardingFlowTest {
    private AppHost host;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        FishingManager.removeUserInfo();
        RetrofitClient.ADDRESS_SEARCH_URL = host.backend.url("/imp/api/influencer/getAddressInfoWebview2");
        main = host.signIn();
        product("BOAT_FISHING");
    }

    /** The product of the ship as its owner has set it up (times, species, seats). */
    private static void product(String fishingType) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "update");
        form.put("product_id", FishingManager.getUserInfo().product_list.get(0).product_id);
        form.put("ship_id", FishingManager.getUserInfo().ship_list.get(0).ship_id);
        form.put("fishing_type", fishingType);
        form.put("fish_species", "우럭");
        form.put("sailing_start_time", "05:00");
        form.put("sailing_end_time", "15:00");
        form.put("fixed_number", "20");
        assertTrue(RetrofitClient.getApiService().product_master(form).execute().body().result);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private static View find(Object where, int id) {
        return where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id);
    }

    private static void click(Object where, int id) {
        View view = find(where, id);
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
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** "예" in the select alert. */
    private static void yes(Activity activity) {
        click(dialog(activity, "DLG_ALERT_SELECT"), R.id.txtConfirm);
    }

    /** The item view at the position of a list, laid out as on a screen. */
    private static View item(Object where, int listId, int position) {
        RecyclerView list = (RecyclerView) find(where, listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Object where, int listId) {
        return ((RecyclerView) find(where, listId)).getAdapter().getItemCount();
    }

    /** Boarding management (tab 1) with the day's sailing of the one ship added through its product. */
    private Activity boardingTabWithASailing() {
        click(main, R.id.llHomeTab1);
        assertEquals(View.VISIBLE, find(main, R.id.llEmbarkationEmpty).getVisibility());
        click(main, R.id.txtProductAdd);
        item(dialog(main, "DLG_GOODS_SELECT"), R.id.listGoods, 0).performClick();
        AppHost.settle();
        yes(main);
        return main;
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
}
