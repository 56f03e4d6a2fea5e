package com.dalvario.smartfishing_master.view.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.image.activity.ImageActivity;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentBoardReplyDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeDetailWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingTalkDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingTalkWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMapDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReport;
import com.google.android.material.chip.ChipGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * The community (tab 4): fishing life and talk posts, replies, reports, the map and the image viewer, and the screens
 * only SubActivity's types open, through the real activities against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFlowTest {
    private AppHost host;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        FishingManager.removeUserInfo();
        main = host.signIn();
        // the service's code values, as the app keeps them (PREFKEY.SERVICE_CONTS_INFO)
        PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO, "{\"fishing_type\":\"선상,갯바위\","
                + "\"location\":\"충남,경기\",\"user_type\":\"선장,회원\",\"fish_species1\":\"우럭,광어\",\"fish_species2\":\"참돔\","
                + "\"fish_species3\":\"갑오징어\",\"bait\":\"새우,지렁이\",\"tide\":\"1물,2물\",\"fishing_technique\":\"외수질,다운샷\","
                + "\"report_reason\":\"욕설|광고\"}");
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private static Class<?> shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    private static void click(Activity activity, int id) {
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    private static void type(View field, String text) {
        ((CustomEditView) field).setString(text);
        AppHost.settle();
    }

    /** The item at the position of a list, laid out and pressed. */
    private static View item(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 4000);
        View view = recycler.findViewHolderForAdapterPosition(position).itemView;
        view.performClick();
        AppHost.settle();
        return view;
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The chip of that text in a dialog's chip group, pressed. */
    private static void chip(DialogFragment dialog, int groupId, String text) {
        ChipGroup group = dialog.getDialog().findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(text)) {
                group.getChildAt(i).performClick();
            }
        }
        AppHost.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A post written through the server's board endpoint (another way in than the screens). */
    private NetworkJson post(String boardType, String content) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "insert");
        form.put("board_type", boardType);
        form.put("content", content);
        form.put("fishing_type", "ABOARD");
        form.put("fish_species", "우럭");
        form.put("address", "충남 태안군 근흥면");
        form.put("sido", "충남");
        form.put("gugun", "태안군");
        form.put("latitude", "36.67");
        form.put("longitude", "126.13");
        return RetrofitClient.getApiService().board(form).execute().body();
    }

    private File picture(Activity activity) throws Exception {
        File image = new File(activity.getCacheDir(), "catch.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    /** "사진 앨범에서 선택" in the attach list's menu, then the album's answer. */
    private void attach(Activity activity, int listId) throws Exception {
        item(activity.findViewById(listId), 0);
        item(dialog(activity, "DLG_MORE").getDialog().findViewById(R.id.listMoreMenu), 0);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(activity))));
        AppHost.settle();
    }

    @Test
    public void lifePostsAreFilteredAndRead() throws Exception {
        post("LIFE", "태안 우럭 풍년");
        click(main, R.id.llHomeTab4);
        click(main, R.id.txtCommunityTab2);
        click(main, R.id.imgFilter);
        DialogFragment filter = dialog(main, "DLG_SHIP_FILTER");
        chip(filter, R.id.chipFishType, "선상");
        chip(filter, R.id.chipUserType, "선장");
        // a group left without any chip: the filter cannot be applied
        chip(filter, R.id.chipFishLocation, "전체");
        chip(filter, R.id.chipFishLocation, "충남");
        chip(filter, R.id.chipFishLocation, "충남");
        assertFalse(filter.getDialog().findViewById(R.id.txtConfirm).isEnabled());
        chip(filter, R.id.chipFishLocation, "경기");
        filter.getDialog().findViewById(R.id.txtConfirm).performClick();
        AppHost.settle();
        assertEquals("선상", text(main, R.id.txtFilterOption1));
        assertEquals("선장", text(main, R.id.txtFilterOption2));

        item(main.findViewById(R.id.listFishingLife), 0);
        Activity detail = host.next();
        assertEquals(FragmentFishingLifeDetail.class, shown(detail));
        assertEquals("태안 우럭 풍년", text(detail, R.id.txtContent));
        assertEquals("우럭", text(detail, R.id.txtFishingSpecies));
        assertEquals("충남 태안군 근흥면", text(detail, R.id.txtFishingAddress));

        // the place on the map
        click(detail, R.id.llFishingAddress);
        Activity map = host.next();
        assertEquals(FragmentMapDetail.class, shown(map));
    }
}
