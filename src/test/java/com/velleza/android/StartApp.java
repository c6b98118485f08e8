package com.velleza.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The start command (README): runs the app from its launcher against the stand-in server and
 * prints the texts and controls the screen shows. Does nothing unless -Dvelleza.start=true.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("velleza.start"));
        StandInServer server = StandInServer.start();
        try {
            Activity activity = launch();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            server.shutdown();
        }
    }

    /** Starts the launcher activity and lets its first calls to the server come back. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device starts the app in a new process; this host keeps statics between tests, so ButterKnife's
        // click debouncer can still wait for a post that the previous test's main looper never ran.
        Field debounced = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounced.setAccessible(true);
        debounced.set(null, true);
        // A device has an Android id (the CRM and analytics read it); Robolectric's host has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1a3c0e9b7f2468");
        // The onboarding screen is not built yet (it waits for LoginActivity): start as a user who
        // has run the app before and has no session, whom the plain login screen greets.
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("is_first_run", false).commit();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    /** From the launcher's login screen, logs in as the stand-in server's alice; returns that screen. */
    public static Activity logIn() throws Exception {
        Activity activity = launch();
        ((EditText) activity.findViewById(R.id.email)).setText(StandInServer.SEED_EMAIL);
        ((EditText) activity.findViewById(R.id.password)).setText(StandInServer.SEED_PASSWORD);
        activity.findViewById(R.id.login_button).performClick();
        settle();
        return activity;
    }

    /** Runs the main looper until background work has had time to post its results. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(view.getClass().getSimpleName().replace("AppCompat", "")
                    + (view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId()))
                    + " \"" + text.getText() + "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
