package com.dalvario.smartfishing_master;

import android.app.Activity;

import com.dalvario.smartfishing_master.view.screen.splash.activity.SplashActivity;
import com.dalvario.smartfishing_master.view.screen.tutorial.activity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the launcher in the app's host with the backend stand-in up; prints each screen
 * the app shows, and ends on the login screen (the tutorial's end is pressed as a first-time user would).
 * Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        // A null intent, as the launcher starts the splash.
        Activity shown = host.launch(SplashActivity.class, null);
        // Each screen the app starts is launched and printed, until it starts none.
        for (Activity next = host.next(); next != null; next = host.next()) {
            shown = next;
            System.out.println(AppHost.screen(shown));
            // The tutorial starts nothing until its end is pressed, so without this click the run
            // would stop there.
            if (shown instanceof TutorialActivity) {
                shown.findViewById(R.id.txtTutorialEnd).performClick();
                AppHost.settle();
            }
        }
        host.close();
    }
}
