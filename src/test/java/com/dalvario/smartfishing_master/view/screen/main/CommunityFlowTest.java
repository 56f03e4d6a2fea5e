/*
 * Drives the community tab and the screens that SubActivity opens, through the real activities,
 * against the loopback backend that each AppHost starts. Each test begins on the main screen that
 * setUp signs in to. Some tests write posts straight through the server's board endpoint, then
 * press views and follow each started activity with host.next(). They check both what the screen
 * shows and what board() reads back from the server. The helpers click, type, item and chip each
 * end with AppHost.settle, so the looper has handled the server's answers before the next
 * assertion runs. FishingManager's access token and user info are static state that the helpers
 * and the direct API calls all read.
 */
package com.dalvario.smartfishing_master.view.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.backend.ShadowPlaceGeocoder;
import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.view.dialog.DlgBirthSearch;
import com.dalvario.smartfishing_master.view.screen.main.activity.MMainActivity;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentNewShipDetailBackup;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentShip;
import com.dalvario.smartfishing_master.view.screen.sub.activity.SubActivity;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentCoupon;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingReviewWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyActBreakdown;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyFavoriteShip;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyReservation;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentRankingDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentRankingInformation;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReservation;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReservationComplete;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentTopRecommandPlace;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationDetailBackup;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationPassenger;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationReportBackup;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyProductListBackup;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentProductManageBackup;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentShipDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentShipManageBackup;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.image.activity.ImageActivity;
import com.dalvario.smartfishing_master.view.screen.image.fragment.FragmentImage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentBoardReplyDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeDetailWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingTalkDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingTalkWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMapDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReport;
import com.google.android.material.chip.ChipGroup;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The community (tab 4): fishing life and talk posts, replies, reports, the map and the image viewer, and the screens
 * only SubActivity's types open, through the real activities against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFlowTest {
    /**
     * A new AppHost for each test. Its constructor points every API base URL at a freshly started
     * loopback server, so it must exist before any Retrofit call is made.
     */
    private AppHost host;
    /**
     * The activity that signIn returns: the main screen after the second login. Tests press its
     * tabs and read its lists.
     */
    private Activity main;

    /**
     * The user info in FishingManager is cleared before signing in. signIn adds the company, a
     * ship and a product, then logs in again through the login screen. The token that later
     * helpers read comes from that login.
     */
    @Before
    public void setUp() throws Exception {
        // Must come first: it sets the VM name and the base URLs that every later Retrofit call
        // uses.
        host = new AppHost();
        // Runs before signIn so the login flow begins without a user left in static state by an
        // earlier test.
        FishingManager.removeUserInfo();
        // signIn follows the started activities to the main screen and returns it.
        main = host.signIn();
        // the service's code values, as the app keeps them (PREFKEY.SERVICE_CONTS_INFO)
        PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO, "{\"fishing_type\":\"선상,갯바위\","
                + "\"location\":\"충남,경기\",\"user_type\":\"선장,회원\",\"fish_species1\":\"우럭,광어\",\"fish_species2\":\"참돔\","
                + "\"fish_species3\":\"갑오징어\",\"bait\":\"새우,지렁이\",\"tide\":\"1물,2물\",\"fishing_technique\":\"외수질,다운샷\","
                + "\"report_reason\":\"욕설|광고\"}");
    }

    /**
     * Runs after every test, failed or not, so one test's activities and server do not leak into
     * the next.
     */
    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /**
     * The class of the fragment now held in R.id.container. The activity must be a
     * FragmentActivity, and an empty container ends the test with a NullPointerException rather
     * than an assertion message.
     */
    private static Class<?> shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    /**
     * performClick calls the listener even on a disabled view. The enabled check, with the id's
     * entry name in its message, keeps a test from pressing what a user could not.
     */
    private static void click(Activity activity, int id) {
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    /**
     * setString, then settle, so whatever the screen does with the new text is finished before the
     * next step, for example enabling a write button.
     */
    private static void type(View field, String text) {
        ((CustomEditView) field).setString(text);
        AppHost.settle();
    }

    /** The item at the position of a list, laid out and pressed. */
    private static View item(View list, int position) {
        // The list must be a RecyclerView; any other view fails here with a ClassCastException.
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(position);
        // A test window has no layout pass of its own, and RecyclerView binds no view holders
        // until it is measured and laid out. A fixed 1000 by 4000 area gives the rows room.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 4000);
        // Null, and so a NullPointerException, when the position is outside the adapter or not
        // laid out after the scroll.
        View view = recycler.findViewHolderForAdapterPosition(position).itemView;
        view.performClick();
        AppHost.settle();
        // The pressed row is returned so callers can reach views inside it, such as a remove
        // button or a download state.
        return view;
    }

    /**
     * The dialog shown under that tag, or null if none is; dialog views live in the dialog's own
     * window, not the activity's.
     */
    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The chip of that text in a dialog's chip group, pressed. */
    private static void chip(DialogFragment dialog, int groupId, String text) {
        // The group is looked up in the dialog's window, since the activity's findViewById does
        // not see it.
        ChipGroup group = dialog.getDialog().findViewById(groupId);
        // Every child whose text matches is pressed, and a text with no match presses nothing.
        // Each child must be a TextView. Pressing the same chip twice toggles it back.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(text)) {
                group.getChildAt(i).performClick();
            }
        }
        AppHost.settle();
    }

    /**
     * The view must be a TextView; the text is copied out as a String for assertEquals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A company other than the one signed in: its token. */
    private String otherCompany() throws Exception {
        // A second company is logged in through the API, not through the login screen, so the
        // app's signed-in user and token stay those of setUp.
        host.backend.addCompany("angler@sea.example", "bluewater7", "01055556666", "바다낚시회");
        HashMap<String, String> form = new HashMap<>();
        form.put("email", "angler@sea.example");
        form.put("password", "bluewater7");
        // Only the token is kept; the post helper uses it to write as this company.
        return RetrofitClient.getApiService().login(form).execute().body().data.token;
    }

    /**
     * A post with one photo, written through the server's board endpoint by the company of the token; otherFields
     * (name, value, …) replace its fields.
     */
    private void post(String token, String boardType, String content, String... otherFields) throws Exception {
        // Every field is sent as a text/plain multipart part, the way the app's write screens call
        // the board endpoint.
        HashMap<String, RequestBody> form = new HashMap<>();
        String[][] fields = {{"token", token}, {"func_type", "insert"}, {"board_type", boardType}, {"content", content},
                {"fishing_type", "ABOARD"}, {"fish_species", "우럭"}, {"address", "충남 태안군 근흥면"}, {"sido", "충남"},
                {"gugun", "태안군"}, {"latitude", "36.67"}, {"longitude", "126.13"}, {"attach_file_main_yn1", "Y"}};
        // The defaults give a life or talk post with a type, species, address and coordinates, so
        // the detail screens have each of them to show.
        for (String[] field : fields) {
            form.put(field[0], RequestBody.create(MediaType.parse("text/plain"), field[1]));
        }
        // otherFields come in name/value pairs and are put after the defaults, so a repeated name
        // replaces its default. For example, "latitude", "" turns 36.67 into an empty part. An odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < otherFields.length; i += 2) {
            form.put(otherFields[i], RequestBody.create(MediaType.parse("text/plain"), otherFields[i + 1]));
        }
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        // One file part of a single byte, which is enough for the server to count one attachment.
        files.add(MultipartBody.Part.createFormData("attach_file1", "catch.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})));
        // A write the server refuses stops the test here, before any screen is opened.
        assertTrue(RetrofitClient.getApiService().board(form, files).execute().body().result);
    }

    /** The posts of a board as the server lists them now. */
    private ArrayList<NetworkData> board(String boardType) throws Exception {
        // Read with the app's own token. Tests that take get(0) have written a single post on that
        // board.
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "select");
        form.put("board_type", boardType);
        return RetrofitClient.getApiService().board(form).execute().body().list;
    }

    /**
     * A 4 by 4 PNG in the cache directory, always under the same name, so a second call overwrites
     * the first file.
     */
    private File picture(Activity activity) throws Exception {
        File image = new File(activity.getCacheDir(), "catch.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    /** "사진 앨범에서 선택" in the attach list's menu, then the album's answer. */
    private void attach(Activity activity, int listId) throws Exception {
        // The list's first row opens the DLG_MORE menu, and that menu's first row asks the album
        // for a picture.
        item(activity.findViewById(listId), 0);
        item(dialog(activity, "DLG_MORE").getDialog().findViewById(R.id.listMoreMenu), 0);
        // The album is not run: the intent the screen started for a result is answered with
        // RESULT_OK and the file's URI, as a picked image would be. No started intent means a
        // NullPointerException here.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(activity))));
        AppHost.settle();
    }

    /**
     * Filter chips and labels, the detail of a post, its like on the server, and the map screen
     * kept through a rotation.
     */
    @Test
    public void lifePostsAreFilteredAndRead() throws Exception {
        // Written by the signed-in company itself, so the list holds exactly this one post.
        post(FishingManager.getAccessToken(), "LIFE", "태안 우럭 풍년");
        click(main, R.id.llHomeTab4);
        // The second community tab holds the life list and its filter button.
        click(main, R.id.txtCommunityTab2);
        click(main, R.id.imgFilter);
        // Confirm is pressed on the dialog's own view, not through click(), because click() looks
        // only among the activity's views.
        DialogFragment filter = dialog(main, "DLG_SHIP_FILTER");
        chip(filter, R.id.chipFishType, "선상");
        chip(filter, R.id.chipUserType, "선장");
        // a group left without any chip: the filter cannot be applied
        chip(filter, R.id.chipFishLocation, "전체");
        // The second press of the same chip takes back the first.
        chip(filter, R.id.chipFishLocation, "충남");
        chip(filter, R.id.chipFishLocation, "충남");
        // Checks the rule that no group may be left empty before confirm.
        assertFalse(filter.getDialog().findViewById(R.id.txtConfirm).isEnabled());
        // One location chosen again, so confirm is enabled once more.
        chip(filter, R.id.chipFishLocation, "경기");
        filter.getDialog().findViewById(R.id.txtConfirm).performClick();
        AppHost.settle();
        // The first two labels show the type and user type chosen, in that order.
        assertEquals("선상", text(main, R.id.txtFilterOption1));
        assertEquals("선장", text(main, R.id.txtFilterOption2));

        // Row 0 is the only post, written above.
        item(main.findViewById(R.id.listFishingLife), 0);
        Activity detail = host.next();
        assertEquals(FragmentFishingLifeDetail.class, shown(detail));
        assertEquals("태안 우럭 풍년", text(detail, R.id.txtContent));
        // Species and address come from post()'s default fields.
        assertEquals("우럭", text(detail, R.id.txtFishingSpecies));
        assertEquals("충남 태안군 근흥면", text(detail, R.id.txtFishingAddress));
        click(detail, R.id.llLike);
        // The like is checked on the server, where the count comes back as the string "1".
        assertEquals("1", board("LIFE").get(0).like_count);

        // the place on the map
        click(detail, R.id.llFishingAddress);
        // The address row starts the map screen with the post's address as its title.
        Activity map = host.next();
        assertEquals(FragmentMapDetail.class, shown(map));
        assertEquals("충남 태안군 근흥면", text(map, R.id.txtTitle));
        // the system builds the screen again (a rotation)
        map = host.recreate(map);
        // recreate saves the state, then destroys and builds the activity again; the fragment and
        // title must come back from that saved state.
        assertEquals(FragmentMapDetail.class, shown(map));
        assertEquals("충남 태안군 근흥면", text(map, R.id.txtTitle));
    }

    /**
     * A post whose coordinates are empty strings must still open its detail and its map.
     */
    @Test
    public void aLifePostWithoutAPlaceOnTheMapIsRead() throws Exception {
        // The override pairs blank both coordinates while the address stays.
        post(FishingManager.getAccessToken(), "LIFE", "좌표 없는 조행", "latitude", "", "longitude", "");
        click(main, R.id.llHomeTab4);
        item(main.findViewById(R.id.listFishingLife), 0);
        Activity detail = host.next();
        assertEquals("충남 태안군 근흥면", text(detail, R.id.txtFishingAddress));
        click(detail, R.id.llFishingAddress);
        // With no coordinates, the map screen's title still comes from the address.
        assertEquals("충남 태안군 근흥면", text(host.next(), R.id.txtTitle));
    }

    /**
     * The shadow's geocoder answers from PLACES, so the map finds a place with no network or GPS.
     */
    @Test
    @Config(shadows = ShadowPlaceGeocoder.class)
    public void aLifePostIsWrittenWithPhotosSpeciesAndAPlaceOnTheMap() throws Exception {
        // the place where the map opens (no GPS fix yet)
        Address place = new Address(Locale.KOREA);
        // The map's confirm shows this line without its first word, as checked at txtLocationAddr
        // below.
        place.setAddressLine(0, "대한민국 서울 중구 태평로1가");
        place.setAdminArea("서울");
        place.setLocality("중구");
        place.setLatitude(37.5609);
        place.setLongitude(126.9795);
        // PLACES is static and outlives a test, so it is cleared before this one place is added.
        ShadowPlaceGeocoder.PLACES.clear();
        ShadowPlaceGeocoder.PLACES.add(place);
        click(main, R.id.llHomeTab4);
        click(main, R.id.imgLifeWriteGo);
        Activity write = host.next();
        assertEquals(FragmentFishingLifeWrite.class, shown(write));
        // The first photo, from the album.
        attach(write, R.id.listFileAttach);
        // and one taken with the camera, which writes it where it was told
        shadowOf(write.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Menu row 1 is the camera, which starts only once the CAMERA permission is granted.
        item(write.findViewById(R.id.listFileAttach), 0);
        item(dialog(write, "DLG_MORE").getDialog().findViewById(R.id.listMoreMenu), 1);
        // The camera intent names its output file in EXTRA_OUTPUT.
        Intent capture = shadowOf(write).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's job is done by hand: a picture is moved into the external pictures
        // directory under the URI's last segment. renameTo returns false, and fails the assertion,
        // if the move does not happen.
        assertTrue(picture(write).renameTo(new File(write.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment())));
        // A camera answer carries no data; the screen reads the file it named.
        shadowOf(write).receiveResult(capture, Activity.RESULT_OK, null);
        AppHost.settle();
        type(write.findViewById(R.id.viewContent), "신진도 우럭 30수");
        // Moves on to the details screen only once there is text and photos.
        click(write, R.id.txtWriteNext);

        // The details screen is a separate activity and the write screen stays open under it; both
        // finish together below.
        Activity details = host.next();
        assertEquals(FragmentFishingLifeDetailWrite.class, shown(details));
        click(details, R.id.llFishingDate);
        DialogFragment date = dialog(details, "DLG_DATE_SELECT");
        // Row 12 of the calendar list is picked, then confirmed on the dialog itself.
        item(date.getDialog().findViewById(R.id.list_cal), 12);
        date.getDialog().findViewById(R.id.txtDateSelect).performClick();
        click(details, R.id.llFishingSpeciesSelect);
        DialogFragment species = dialog(details, "DLG_FISH_SPECIES");
        // Species chip, then confirm.
        chip(species, R.id.chipGroupFishSpecies1, "우럭");
        species.getDialog().findViewById(R.id.txtConfirm).performClick();
        click(details, R.id.llBaitSelect);
        DialogFragment bait = dialog(details, "DLG_FISH_CHIP_SELECT");
        // The bait dialog reuses the species chip group id for its chips.
        chip(bait, R.id.chipGroupFishSpecies1, "새우");
        bait.getDialog().findViewById(R.id.txtConfirm).performClick();
        // The first fishing type, which the server stores as ABOARD.
        click(details, R.id.llFishingType1);
        ((android.widget.CompoundButton) details.findViewById(R.id.checkServiceUseYn)).setChecked(true);
        // no place yet: it cannot be written
        assertFalse(details.findViewById(R.id.txtWrite).isEnabled());
        // The map dialog opens on the geocoded place, and its confirm takes that place as the
        // fishing location.
        click(details, R.id.llLocationAddr);
        dialog(details, "DLG_LOCATION_MAP").getDialog().findViewById(R.id.txtConfirm).performClick();
        AppHost.settle();
        // The address line with its first word dropped.
        assertEquals("서울 중구 태평로1가", text(details, R.id.txtLocationAddr));
        // Writing finishes the details screen and the write screen under it.
        click(details, R.id.txtWrite);
        assertTrue(details.isFinishing());
        assertTrue(write.isFinishing());

        // Two attachments: the album's and the camera's. sido comes from the address's admin area,
        // and the latitude lies within 0.01 of 37.5609.
        NetworkData written = board("LIFE").get(0);
        assertEquals("신진도 우럭 30수", written.content);
        assertEquals(2, written.attach_file.size());
        assertEquals("우럭", written.fishing_info.fish_species);
        assertEquals("새우", written.fishing_info.bait);
        assertEquals("ABOARD", written.fishing_info.fishing_type);
        assertEquals("서울", written.fishing_info.sido);
        assertEquals(37.56, Double.parseDouble(written.fishing_info.latitude), 0.01);
    }

    /**
     * A talk post written with one photo, read, edited down to no photo, then deleted.
     */
    @Test
    public void aTalkIsWrittenAndRead() throws Exception {
        // The talk write button is on the first community tab.
        click(main, R.id.llHomeTab4);
        click(main, R.id.imgTalkWrite);
        Activity write = host.next();
        assertEquals(FragmentFishingTalkWrite.class, shown(write));
        // nothing written: it cannot be sent
        assertFalse(write.findViewById(R.id.txtWrite).isEnabled());
        attach(write, R.id.listFileAttach);
        type(write.findViewById(R.id.viewContent), "오늘 물때 좋네요");
        click(write, R.id.txtWrite);
        assertTrue(write.isFinishing());

        // The main screen's talk list holds the new post once the write screen finishes.
        item(main.findViewById(R.id.listFishingTalk), 0);
        Activity detail = host.next();
        assertEquals(FragmentFishingTalkDetail.class, shown(detail));
        assertEquals("오늘 물때 좋네요", text(detail, R.id.txtContent));
        // The one photo from attach() reached the server.
        assertEquals(1, board("TALK").get(0).attach_file.size());

        // "수정하기": the photo taken off, the text changed
        click(detail, R.id.imgMore);
        // On the signed-in company's own post, menu row 0 opens the edit screen.
        item(dialog(detail, "DLG_MORE").getDialog().findViewById(R.id.listMoreMenu), 0);
        Activity edit = host.next();
        // Row 0 of the attach list is the add button (attach() opens the menu from it), so the
        // photo already attached is row 1, and its close button removes it.
        item(edit.findViewById(R.id.listFileAttach), 1).findViewById(R.id.imgFileClose).performClick();
        type(edit.findViewById(R.id.viewContent), "오늘 물때 최고");
        click(edit, R.id.txtWrite);
        assertTrue(edit.isFinishing());
        // The open detail shows the new text with no reload by the test.
        assertEquals("오늘 물때 최고", text(detail, R.id.txtContent));
        // The server holds the removed photo no more.
        assertEquals(0, board("TALK").get(0).attach_file.size());

        // "삭제하기", confirmed
        click(detail, R.id.imgMore);
        // Row 1 of the menu is delete, which asks first in DLG_ALERT_SELECT.
        item(dialog(detail, "DLG_MORE").getDialog().findViewById(R.id.listMoreMenu), 1);
        dialog(detail, "DLG_ALERT_SELECT").getDialog().findViewById(R.id.txtConfirm).performClick();
        AppHost.settle();
        // After deleting, the detail closes and the talk board is empty.
        assertTrue(detail.isFinishing());
        assertTrue(board("TALK").isEmpty());
    }

    /**
     * A reply on another company's post: empty text refused with a toast, then one reply sent.
     */
    @Test
    public void aReplyIsWrittenOnItsPost() throws Exception {
        // Written by the second company, so the reply goes on a post that is not the signed-in
        // user's own.
        post(otherCompany(), "LIFE", "광어 다섯 수");
        click(main, R.id.llHomeTab4);
        item(main.findViewById(R.id.listFishingLife), 0);
        Activity detail = host.next();
        click(detail, R.id.llBoardReplyGo);
        Activity replies = host.next();
        assertEquals(FragmentBoardReplyDetail.class, shown(replies));
        // an empty reply is not sent
        click(replies, R.id.txtReplyWrite);
        // The exact toast the screen gives for an empty reply.
        assertEquals("댓글을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        ((TextView) replies.findViewById(R.id.editReply)).setText("축하드립니다");
        click(replies, R.id.txtReplyWrite);
        // The reply list shows the one reply sent.
        assertEquals(1, ((RecyclerView) replies.findViewById(R.id.listReply)).getAdapter().getItemCount());

        NetworkData post = board("LIFE").get(0);
        // The server's count is a string. The last reply is the signed-in company's name, a slash,
        // then the reply text.
        assertEquals("1", post.reply_count);
        assertEquals("달바리오호/축하드립니다", post.last_reply_info);
    }

    /**
     * Reporting another company's post: the send button is blocked until a reason is chosen, then
     * the toast shows and the screen closes.
     */
    @Test
    public void aPostOfAnotherCompanyIsReported() throws Exception {
        // Because the post is another company's, menu row 0 opens the report screen rather than
        // the edit screen.
        post(otherCompany(), "TALK", "싸게 팝니다");
        click(main, R.id.llHomeTab4);
        item(main.findViewById(R.id.listFishingTalk), 0);
        Activity detail = host.next();
        click(detail, R.id.imgMore);
        item(dialog(detail, "DLG_MORE").getDialog().findViewById(R.id.listMoreMenu), 0);
        Activity report = host.next();
        assertEquals(FragmentReport.class, shown(report));
        // no reason chosen: it cannot be sent
        assertFalse(report.findViewById(R.id.txtConfirm).isEnabled());
        // Row 1 of the reasons.
        item(report.findViewById(R.id.listReportOption), 1);
        click(report, R.id.txtConfirm);
        // The toast text is matched exactly, leading space included.
        assertEquals(" 신고가 정상적으로 처리되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    /**
     * A post's photo opens the image viewer with one page, and an intent without images opens one
     * with none.
     */
    @Test
    public void aPhotoOfAPostOpensInTheImageViewer() throws Exception {
        post(FishingManager.getAccessToken(), "LIFE", "태안 우럭 풍년");
        click(main, R.id.llHomeTab4);
        item(main.findViewById(R.id.listFishingLife), 0);
        Activity detail = host.next();
        // Row 0 of the photo list opens the viewer for the post's one attachment.
        item(detail.findViewById(R.id.listFishingImage), 0);
        Activity viewer = host.next();
        assertTrue(viewer instanceof ImageActivity);
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.pager);
        // One page for the one photo post() attached.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(((FragmentActivity) viewer).getSupportFragmentManager().getFragments().get(0) instanceof FragmentImage);
        assertNotNull(viewer.findViewById(R.id.imgExtend));

        // opened without any image: an empty viewer
        ImageActivity empty = host.launch(ImageActivity.class, new Intent());
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) empty.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /**
     * SubActivity chooses its screen from SUB_TYPE; DATA may be null.
     */
    private Activity sub(int type, NetworkData data) {
        return host.launch(SubActivity.class, new Intent().putExtra("SUB_TYPE", type).putExtra("DATA", data));
    }

    /** A screen that no route opens, hosted in a sub screen's container as its callers would. */
    private Activity host(Fragment fragment) {
        // Type 10 is only a carrier for the container; its own screen is replaced at once.
        Activity screen = sub(10, null);
        ((BaseActivity) screen).switchContent(fragment, R.id.container, false, false);
        AppHost.settle();
        // The fragment now sits in the container; the test fails here if switchContent did not put
        // it there.
        assertEquals(fragment, ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container));
        return screen;
    }

    /**
     * Each SubActivity type below opens its fragment. Then the booking path runs through the real
     * screens, and the other fragments are hosted one by one.
     */
    @Test
    public void theScreensOnlySubActivityTypesOpenShowWhatTheServerHolds() throws Exception {
        // Pairs of SUB_TYPE and the fragment that type must show.
        Object[][] types = {{10, FragmentMyFavoriteShip.class}, {11, FragmentMyActBreakdown.class},
                {18, FragmentTopRecommandPlace.class}, {19, FragmentRankingDetail.class}};
        for (Object[] type : types) {
            assertEquals(type[1], shown(sub((Integer) type[0], null)));
        }
        // Type 19's ranking screen opens its information screen in a new activity.
        click(sub(19, null), R.id.llRankingInformationGo);
        assertEquals(FragmentRankingInformation.class, shown(host.next()));

        // the ship page of the customer app → 24 reservation → 29 complete → 8 my reservations → 26 review
        NetworkData ship = FishingManager.getUserInfo().ship_list.get(0);
        // The date is set on the ship object that FishingManager holds, and the reservation and
        // complete screens show it with its weekday.
        ship.date = "2026-12-20";
        // the ship's harbour, as the ship screen saves it
        HashMap<String, String> place = new HashMap<>();
        // The harbour is saved through the API, as the ship screen would save it.
        place.put("token", FishingManager.getAccessToken());
        place.put("func_type", "update");
        place.put("ship_id", ship.ship_id);
        place.put("address", "충남 태안군 근흥면 신진도리");
        place.put("latitude", "36.67");
        place.put("longitude", "126.13");
        assertTrue(RetrofitClient.getApiService().ship_master(place).execute().body().result);
        // The product's fishing type and species, which come back on the completion screen's
        // product dialog as its bracketed type label followed by the species.
        HashMap<String, String> product = new HashMap<>();
        product.put("token", FishingManager.getAccessToken());
        product.put("func_type", "update");
        product.put("product_id", FishingManager.getUserInfo().product_list.get(0).product_id);
        product.put("fishing_type", "ABOARD");
        product.put("fish_species", "우럭");
        assertTrue(RetrofitClient.getApiService().product_master(product).execute().body().result);
        // setData before hosting, so the fragment has its ship when it is created.
        FragmentShipDetail shipDetail = new FragmentShipDetail();
        shipDetail.setData(ship);
        Activity shipPage = host(shipDetail);
        assertEquals("달바리오1호", text(shipPage, R.id.txtShipName));
        // coupons: one taken, then the rest at once; none twice
        host.backend.addCoupon("첫 출조 할인", "5000");
        host.backend.addCoupon("겨울 할인", "3000");
        click(shipPage, R.id.txtCouponGo);
        Activity coupons = host.next();
        assertEquals(FragmentCoupon.class, shown(coupons));
        // The first coupon taken one at a time: its state turns disabled while the second stays
        // enabled.
        View first = item(coupons.findViewById(R.id.listCoupon), 0);
        first.findViewById(R.id.llCouponDownload).performClick();
        AppHost.settle();
        assertFalse(item(coupons.findViewById(R.id.listCoupon), 0).findViewById(R.id.txtDownloadState).isEnabled());
        assertTrue(item(coupons.findViewById(R.id.listCoupon), 1).findViewById(R.id.txtDownloadState).isEnabled());
        // The right title button takes the rest at once, and a second press finds nothing left and
        // says so in a toast.
        click(coupons, R.id.txtRightTitle);
        assertFalse(item(coupons.findViewById(R.id.listCoupon), 1).findViewById(R.id.txtDownloadState).isEnabled());
        click(coupons, R.id.txtRightTitle);
        assertEquals("발급 가능한 쿠폰이 없습니다.", ShadowToast.getTextOfLatestToast());
        // The ship page opens the reservation screen for the ship and date set above.
        click(shipPage, R.id.txtShipReservation);
        Activity reservation = host.next();
        assertEquals(FragmentReservation.class, shown(reservation));
        assertEquals("달바리오1호", text(reservation, R.id.txtShipName));
        assertEquals("2026-12-20(일)", text(reservation, R.id.txtReservationDate));
        // Pay type, name, mobile and all agreements are given; payment then opens the completion
        // screen.
        click(reservation, R.id.txtPayType1);
        type(reservation.findViewById(R.id.viewReservationName), "김손님");
        type(reservation.findViewById(R.id.viewReservationMobile), "01077778888");
        click(reservation, R.id.llAllAgree);
        click(reservation, R.id.txtPayment);
        Activity complete = host.next();
        assertEquals(FragmentReservationComplete.class, shown(complete));
        assertEquals("예약이 완료되었습니다", text(complete, R.id.txtReservationState));
        // The time line starts with the date and weekday, followed by a time that is not checked.
        assertTrue(text(complete, R.id.txtProductTimeInfo), text(complete, R.id.txtProductTimeInfo).startsWith("2026-12-20(일) "));
        click(complete, R.id.txtShipInformationShow);
        assertTrue(((TextView) dialog(complete, "DLG_PRODUCT_DETAIL").getDialog().findViewById(R.id.txtProductInfo))
                .getText().toString().endsWith("[선상]우럭"));
        // My reservations lists the one booking, with its date written with dots.
        click(complete, R.id.txtMyReservationGo);
        Activity mine = host.next();
        assertEquals(FragmentMyReservation.class, shown(mine));
        RecyclerView list = mine.findViewById(R.id.lisyMyReservation);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(((TextView) item(list, 0).findViewById(R.id.txtTimeInfo)).getText().toString().startsWith("2026.12.20(일) "));
        // the review of that reservation, as its "후기글쓰기" opens it once sailed
        HashMap<String, String> form = new HashMap<>();
        // The booking as the server lists it, passed to type 26 as the review screen's data.
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "list");
        NetworkData booked = RetrofitClient.getApiService().reservation(form).execute().body().list.get(0);
        assertEquals("2026-12-20", booked.date);
        Activity review = sub(26, booked);
        assertEquals(FragmentFishingReviewWrite.class, shown(review));
        // The review screen heads with the ship's name and the bracketed type label.
        assertTrue(text(review, R.id.txtShipInfo), text(review, R.id.txtShipInfo).startsWith("달바리오1호 [선상]"));

        // screens no code reaches, hosted as their callers would
        assertTrue(shipPage.isFinishing());
        // FragmentShip's filter confirmed with its defaults still lists the signed-in company's
        // ship.
        Activity ships = host(new FragmentShip());
        click(ships, R.id.llShipFilter);
        dialog(ships, "DLG_SHIP_FILTER").getDialog().findViewById(R.id.txtConfirm).performClick();
        AppHost.settle();
        assertEquals("달바리오1호", text(ships, R.id.txtShipName));
        // Each fragment below gets setData before hosting where it has one. host() checks only
        // that it reached the container, so a failure to create it fails the test.
        FragmentEmbarkationPassenger passenger = new FragmentEmbarkationPassenger();
        passenger.setData(ship);
        host(passenger);
        FragmentShipManageBackup shipManage = new FragmentShipManageBackup();
        shipManage.setData(ship);
        host(shipManage);
        FragmentProductManageBackup productManage = new FragmentProductManageBackup();
        productManage.setData(FishingManager.getUserInfo().product_list.get(0));
        host(productManage);
        host(new FragmentMyProductListBackup());
        FragmentEmbarkationDetailBackup embarkation = new FragmentEmbarkationDetailBackup();
        embarkation.setData(ship);
        host(embarkation);
        FragmentEmbarkationReportBackup report = new FragmentEmbarkationReportBackup();
        report.setData(ship);
        host(report);
        host(new FragmentNewShipDetailBackup());
        // The dialog is shown from a fresh sub screen under its tag, then checked as showing.
        DlgBirthSearch birth = new DlgBirthSearch();
        ((BaseActivity) sub(10, null)).dialogShow(birth, "DLG_BIRTH_SEARCH");
        AppHost.settle();
        assertTrue(birth.getDialog().isShowing());
        // MMainActivity launched with a null intent must still inflate the list it holds.
        Activity oldMain = host.launch(MMainActivity.class, null);
        assertNotNull(oldMain.findViewById(R.id.listExistTodaySailing));
    }
}
