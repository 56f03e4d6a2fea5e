package com.dalvario.smartfishing_master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvario.backend.BackendServer;
import com.dalvario.smartfishing_master.network.CameraApi;
import com.dalvario.smartfishing_master.network.CrmApi;
import com.dalvario.smartfishing_master.network.FaceApi;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.screen.login.activity.LoginActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app in its host, as the start command and the tests run it: the backend stand-in on loopback with
 * RetrofitClient.BASE_URL pointed at it, the activities the app starts followed one after another, the main
 * looper run until the server's answers have come back.
 */
public final class AppHost {
    public final BackendServer backend = new BackendServer();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public AppHost() throws IOException {
        // Retrofit posts its callbacks to the main looper only on a Dalvik VM, as on the device.
        System.setProperty("java.vm.name", "Dalvik");
        RetrofitClient.BASE_URL = backend.start();
        // The face, camera and customer (CRM) servers are answered by the same stand-in.
        FaceApi.BASE_URL = backend.url("/api/face/");
        CameraApi.BASE_URL = backend.url("/api/camera/");
        CrmApi.BASE_URL = backend.url("/api/crm/");
        // A device has an ANDROID_ID, which CallRetrofit sends as device_id.
        // The device creates the manifest's content providers at start; Picasso.get() takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dalvario.smartfishing_master.com.squareup.picasso");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
    }

    /** Destroys every activity started here (so that their EventBus subscribers leave) and stops the server. */
    public void close() throws IOException {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        backend.stop();
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** The activity built again by the system (a rotation): its state saved, then destroyed and created anew. */
    public Activity recreate(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                controller.recreate();
                settle();
                return controller.get();
            }
        }
        return null;
    }

    /**
     * A company that has signed up (held by the backend stand-in) with one ship and one product, logged in through
     * the login screen as its owner would: returns the main screen the app opens.
     */
    public Activity signIn() throws Exception {
        backend.addCompany("owner@boat.example", "seaworthy1", "01012345678", "달바리오호");
        logIn();
        HashMap<String, String> form = new HashMap<>();
        form.put("token", FishingManager.getAccessToken());
        form.put("func_type", "insert");
        form.put("ship_name", "달바리오1호");
        form.put("ship_id", RetrofitClient.getApiService().ship_master(form).execute().body().data.ship_id);
        form.put("product_name", "태안 우럭 종일");
        RetrofitClient.getApiService().product_master(form).execute();
        next();
        logIn();
        return next();
    }

    private void logIn() {
        Activity login = launch(LoginActivity.class, new Intent().putExtra("LOGIN_TYPE", 1));
        ((CustomEditView) login.findViewById(R.id.viewEmail)).setString("owner@boat.example");
        ((CustomEditView) login.findViewById(R.id.viewPassword)).setString("seaworthy1");
        settle();
        login.findViewById(R.id.txtLoginGo).performClick();
        settle();
    }

    /** The next activity of the app that it started, launched; null where it started none. */
    @SuppressWarnings("unchecked")
    public Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            // an intent for another app (album, dialer …)
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * Runs the main looper until the loopback server's answers have been handled: at least 20 rounds, and on until no
     * OkHttp call is under way (OkHttp names the thread of a running call after its URL) for three rounds, 10 s at most.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        for (int round = 0, quiet = 0; (round < 20 || quiet < 3) && System.currentTimeMillis() < end; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = callsUnderWay() ? 0 : quiet + 1;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean callsUnderWay() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Each visible view of the screen: its class, id name and text, indented by depth. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        dump(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(' ')
                    .append(view.getResources().getResourceEntryName(view.getId()));
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(" \"").append(((TextView) view).getText()).append('"');
            }
            out.append('\n');
            depth++;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(" \"")
                    .append(((TextView) view).getText()).append("\"\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth, out);
            }
        }
    }
}
