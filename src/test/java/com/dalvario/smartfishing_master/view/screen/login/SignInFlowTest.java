package com.dalvario.smartfishing_master.view.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.AppHost;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentFindResult;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentFindResultNo;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentJoin;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentJoinCompanyFile;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentJoinComplete;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentLogin;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentPasswordSetting;
import com.dalvario.smartfishing_master.view.screen.main.activity.InitActivity;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentAccountManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentCameraManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentDashboard;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentEmbarkationManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentFaceManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentFishingCommunity;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentMainShipAndProduct;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentMy;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentReservationManage;
import com.dalvario.smartfishing_master.view.screen.splash.activity.SplashActivity;
import com.dalvario.smartfishing_master.view.screen.tutorial.activity.TutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * The start and the sign-in flows, through the real activities against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Clears any stored user so a token left by an earlier test cannot change which screen
        // opens.
        FishingManager.removeUserInfo();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private Activity login(int loginType) {
        return host.launch(LoginActivity.class, new Intent().putExtra("LOGIN_TYPE", loginType));
    }

    /**
     * The fragment in R.id.container tells which screen the activity is showing; with none there
     * the call fails with a null pointer.
     */
    private static Class<?> shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    /**
     * setString sets the field's text, and the settle lets the screen react, such as enabling a
     * button, before the next step.
     */
    private static void type(Activity activity, int id, String text) {
        ((CustomEditView) activity.findViewById(id)).setString(text);
        AppHost.settle();
    }

    private static void click(Activity activity, int id) {
        // performClick would run the listener even on a disabled view, so the assertion keeps each
        // click to one a user could make.
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    /** The auth number the server sends by SMS, typed and checked. */
    private void mobileAuth(Activity activity, String mobile, int requestId, int authId, int checkId) {
        type(activity, R.id.viewMobile, mobile);
        click(activity, requestId);
        // The auth number is the one the backend generated for this mobile.
        type(activity, authId, host.backend.authNumber(mobile));
        click(activity, checkId);
    }

    private Activity signUp(String email, String password, String mobile) throws Exception {
        Activity join = login(4);
        type(join, R.id.viewEmail, email);
        type(join, R.id.viewPassword, password);
        type(join, R.id.viewPasswordConfirm, password);
        // On the join form one button both requests the number and checks it, where the find form
        // uses two.
        mobileAuth(join, mobile, R.id.txtMobileAuthFuction, R.id.viewAuthNumber, R.id.txtMobileAuthFuction);
        type(join, R.id.viewCompanyName, "달바리오호");
        type(join, R.id.viewRepresentativeName, "김선장");
        type(join, R.id.viewRegion, "태안군");
        click(join, R.id.llAgreeTerm);
        click(join, R.id.llAgreeTerm0);
        click(join, R.id.llAgreeTerm2);
        // Next is clicked only after the three agreement rows, and click asserts it is enabled by
        // then.
        click(join, R.id.txtJoinNext);

        // Next starts a new activity showing the company-file screen.
        Activity companyFile = host.next();
        assertEquals(FragmentJoinCompanyFile.class, shown(companyFile));
        // A 4 by 4 PNG in the cache directory is picked as the picture for each of the three
        // documents.
        File image = new File(companyFile.getCacheDir(), "paper.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int slot : new int[]{R.id.llCRFileEmpty, R.id.llRIFileEmpty, R.id.llCOFileEmpty}) {
            click(companyFile, slot);
            // "앨범" in the list dialog, then the album's answer
            RecyclerView menu = ((androidx.fragment.app.DialogFragment) ((FragmentActivity) companyFile)
                    .getSupportFragmentManager().findFragmentByTag("DLG_MORE")).getDialog().findViewById(R.id.listMoreMenu);
            // The dialog's list is measured and laid out by hand so that the view holder for its
            // first row exists to click.
            menu.measure(0, 0);
            menu.layout(0, 0, 1000, 1000);
            menu.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppHost.settle();
            // The album request just started is answered with RESULT_OK and the image's file URI,
            // as the picker would answer.
            shadowOf(companyFile).receiveResult(shadowOf(companyFile).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            AppHost.settle();
        }
        // Registering the company finishes this activity; the caller checks that and the screen
        // that follows.
        click(companyFile, R.id.txtJoin);
        return companyFile;
    }

    private Activity logIn(String email, String password) {
        Activity login = login(1);
        type(login, R.id.viewEmail, email);
        type(login, R.id.viewPassword, password);
        click(login, R.id.txtLoginGo);
        return login;
    }

    @Test
    public void startShowsTheTutorialOnceThenTheLogin() throws Exception {
        host.backend.putCode("bank", "국민은행|신한은행");
        host.launch(SplashActivity.class, null);
        // The splash fetches the server's codes and stores them, so the bank list is readable from
        // FishingManager.
        assertEquals("국민은행|신한은행", FishingManager.getContsValue("bank"));
        Activity tutorial = host.next();
        assertTrue(tutorial instanceof TutorialActivity);
        click(tutorial, R.id.txtTutorialEnd);
        assertEquals(FragmentLogin.class, shown(host.next()));

        // A second start in the same test skips the tutorial and goes to the login.
        host.launch(SplashActivity.class, null);
        assertEquals(FragmentLogin.class, shown(host.next()));
    }

    @Test
    public void signUpRegistersTheCompanyAndEndsOnTheCompleteScreen() throws Exception {
        click(login(1), R.id.txtEmailJoin);
        assertEquals(FragmentJoin.class, shown(host.next()));

        Activity companyFile = signUp("owner@boat.example", "seaworthy1", "01012345678");
        assertTrue(companyFile.isFinishing());
        assertEquals(FragmentJoinComplete.class, shown(host.next()));
    }

    @Test
    public void logInOpensInitForANewCompanyAndMainOnceItHasAShipAndAProduct() throws Exception {
        signUp("owner@boat.example", "seaworthy1", "01012345678");
        // Takes the completion screen off the started list so the next call finds what the log-in
        // opens.
        host.next();
        logIn("owner@boat.example", "seaworthy1");
        Activity init = host.next();
        assertTrue(init instanceof InitActivity);
        // A company with no ship yet is sent to InitActivity with its no-ship notice shown.
        assertEquals(View.VISIBLE, init.findViewById(R.id.llNotExistShip).getVisibility());

        // a ship and a product registered since
        HashMap<String, String> form = new HashMap<>();
        // Ship and product are registered through the API with the signed-in token, both from the
        // same form, and each must report success.
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "insert");
        form.put("ship_name", "달바리오1호");
        assertTrue(RetrofitClient.getApiService().ship_master(form).execute().body().result);
        assertTrue(RetrofitClient.getApiService().product_master(form).execute().body().result);
        logIn("owner@boat.example", "seaworthy1");
        Activity main = host.next();
        // With a ship and a product the next log-in opens the main screen on its dashboard.
        assertEquals(FragmentDashboard.class, shown(main));

        // the bottom tabs switch the screen
        Object[][] tabs = {{R.id.llHomeTab1, FragmentEmbarkationManage.class}, {R.id.llHomeTab11, FragmentFaceManage.class},
                {R.id.llHomeTab12, FragmentCameraManage.class}, {R.id.llHomeTab2, FragmentReservationManage.class},
                {R.id.llHomeTab2_1, FragmentMainShipAndProduct.class}, {R.id.llHomeTab3, FragmentAccountManage.class},
                {R.id.llHomeTab4, FragmentFishingCommunity.class}, {R.id.llHomeTab5, FragmentMy.class},
                {R.id.llHomeTab0, FragmentDashboard.class}};
        // Each pair holds a tab's view id and the fragment it must show; the last returns to the
        // dashboard.
        for (Object[] tab : tabs) {
            click(main, (Integer) tab[0]);
            assertEquals(tab[1], shown(main));
        }
    }

    @Test
    public void findTheAccountAndSetANewPassword() throws Exception {
        signUp("owner@boat.example", "seaworthy1", "01012345678");
        host.next();

        Activity auth = login(3);
        mobileAuth(auth, "01012345678", R.id.txtMobileAuthGo, R.id.viewAuth, R.id.txtMobileAuthCheck);
        Activity result = host.next();
        // A mobile registered at sign-up finds the account.
        assertEquals(FragmentFindResult.class, shown(result));
        click(result, R.id.txtPasswordReSetting);

        Activity setting = host.next();
        assertEquals(FragmentPasswordSetting.class, shown(setting));
        CustomEditView[] fields = new CustomEditView[2];
        // The two password fields are the CustomEditView children of the complete button's parent,
        // taken in layout order.
        android.view.ViewGroup root = (android.view.ViewGroup) setting.findViewById(R.id.txtPasswordSettingComplete).getParent();
        for (int i = 0, n = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof CustomEditView) fields[n++] = (CustomEditView) root.getChildAt(i);
        }
        fields[0].setString("newharbor22");
        fields[1].setString("newharbor22");
        AppHost.settle();
        click(setting, R.id.txtPasswordSettingComplete);
        // Saving the password finishes the screen, and the new password then logs in.
        assertTrue(setting.isFinishing());

        logIn("owner@boat.example", "newharbor22");
        assertTrue(host.next() instanceof InitActivity);
    }

    @Test
    public void anUnknownMobileFindsNoAccount() throws Exception {
        Activity auth = login(3);
        mobileAuth(auth, "01099998888", R.id.txtMobileAuthGo, R.id.viewAuth, R.id.txtMobileAuthCheck);
        // An unregistered mobile leads to the no-result screen.
        assertEquals(FragmentFindResultNo.class, shown(host.next()));
    }

    @Test
    public void mistakesAreCaught() throws Exception {
        // an empty field: the login button stays off
        Activity login = login(1);
        type(login, R.id.viewEmail, "owner@boat.example");
        // With the password still empty the login button stays disabled.
        assertFalse(login.findViewById(R.id.txtLoginGo).isEnabled());

        // a wrong auth number: no auth, the join form cannot go on
        Activity join = login(4);
        type(join, R.id.viewMobile, "01012345678");
        click(join, R.id.txtMobileAuthFuction);
        type(join, R.id.viewAuthNumber, "not-it");
        click(join, R.id.txtMobileAuthFuction);
        assertEquals("인증번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());

        // a wrong password: the warning shows and nothing opens
        signUp("owner@boat.example", "seaworthy1", "01012345679");
        host.next();
        Activity again = logIn("owner@boat.example", "wrong-pass");
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtLoginWarningComment).getVisibility());
        assertNull(host.next());

        // the server cannot be reached: the loading cover goes, so the login can be tried again
        host.backend.stop();
        Activity offline = logIn("owner@boat.example", "seaworthy1");
        // With the server stopped, content again holds only the screen's own layout, so the
        // loading cover added over it is gone.
        assertEquals(1, ((ViewGroup) offline.findViewById(android.R.id.content)).getChildCount());
        assertNull(host.next());
    }
}
