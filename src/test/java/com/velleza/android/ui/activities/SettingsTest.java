/*
 * Drives the settings screen and the screens it opens through Robolectric against a StandInServer
 * that each test starts, checking both what the views show and what the server then keeps. Each
 * test opens settings through openSettings, follows every click by building the next activity from
 * the intent the previous one started, and shuts the server down in finally. Server answers arrive
 * off the main thread, so waits go through settleUntil, which sleeps and idles the main looper
 * until a condition holds. logIn checks passwords against the server directly over HTTP, not
 * through the app.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.ui.viewmodel.CountryViewModel;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The settings screen as alice reaches it from the profile. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Changes the password, first with a wrong current password and then the seeded one, proves
     * the change on the server, then checks that confirming a PIN change returns the app to the
     * login screen.
     */
    @Test
    public void passwordIsChangedAndPinChangeLogsOut() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SettingsActivity settings = openSettings();

            // The click only records an intent; building the activity from
            // getNextStartedActivity() is what opens the screen, and reading the intent also
            // removes it from the queue.
            settings.findViewById(R.id.change_password).performClick();
            ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            ((EditText) password.findViewById(R.id.old_password)).setText("Wrong1234");
            ((EditText) password.findViewById(R.id.new_password)).setText("Password9");
            // Kept in an effectively final local so the lambda passed to settleUntil can read its
            // error.
            TextInputLayout current = password.findViewById(R.id.old_password_til);
            password.findViewById(R.id.change_password).performClick();
            // The error appears only after the server answers, so the test waits for it instead of
            // asserting straight after the click.
            settleUntil(() -> current.getError() != null);
            assertEquals("Incorrect password", String.valueOf(current.getError()));
            ((EditText) password.findViewById(R.id.old_password)).setText(StandInServer.SEED_PASSWORD);
            password.findViewById(R.id.change_password).performClick();
            // Success shows as the screen finishing itself.
            settleUntil(password::isFinishing);
            assertTrue(password.isFinishing());
            // Goes to the server over HTTP, so its own record is checked: the new password gives
            // 200 and the old one is now refused with 403.
            assertEquals(200, logIn(server, "Password9"));
            assertEquals(403, logIn(server, StandInServer.SEED_PASSWORD));

            settings.findViewById(R.id.change_pin).performClick();
            ChangePinActivity pin = Robolectric.buildActivity(ChangePinActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            pin.findViewById(R.id.action_change_pin).performClick();
            // peek leaves the intent queued, so the wait does not consume it and the next line
            // still receives it.
            settleUntil(() -> shadowOf(pin).peekNextStartedActivity() != null);
            Intent starter = shadowOf(pin).getNextStartedActivity();
            assertEquals(StarterActivity.class.getName(), starter.getComponent().getClassName());
            Activity login = Robolectric.buildActivity(StarterActivity.class, starter).setup().get();
            // The login button may only exist once the starter screen's start-up work has run, so
            // the test waits for the view before reading its visibility.
            settleUntil(() -> login.findViewById(R.id.login_button) != null);
            assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Turns promotions off, then adds and removes an exchange-rate alert country, checking after
     * each step that the server's stored preferences changed, not just the views.
     */
    @Test
    public void promotionsAndRateAlertsAreKeptOnTheServer() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SettingsActivity settings = openSettings();
            settings.findViewById(R.id.notification_settings).performClick();
            NotificationSettingsActivity notifications = Robolectric.buildActivity(NotificationSettingsActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            SwitchCompat promotions = notifications.findViewById(R.id.promotions_switch);
            // The switch reads as unchecked until the stored preferences load; if they never load
            // within the wait, the assertion below fails.
            settleUntil(promotions::isChecked);
            assertTrue(promotions.isChecked());
            promotions.performClick();
            // Matches the raw JSON text, so the key and value must be spelled exactly as the
            // server writes them.
            settleUntil(() -> server.notificationPreferences(StandInServer.SEED_EMAIL).contains("\"promotions\":false"));
            assertEquals(View.VISIBLE, notifications.findViewById(R.id.header_notification).getVisibility());
            assertTrue(server.notificationPreferences(StandInServer.SEED_EMAIL).contains("\"promotions\":false"));

            notifications.findViewById(R.id.add_fx_country).performClick();
            // The country picker is started for a result, and its intent carries the full list
            // under selector_items, from which the test takes the country it will hand back.
            Intent picker = shadowOf(notifications).getNextStartedActivityForResult().intent;
            CountryViewModel philippines = null;
            // Unchecked cast of the extra; if the label occurs twice the last match wins, and no
            // match leaves null for the assertion below.
            for (CountryViewModel country : (List<CountryViewModel>) picker.getSerializableExtra("selector_items")) {
                if (country.getLabel().equals("Philippines")) philippines = country;
            }
            assertNotNull(philippines);
            // Returns the chosen country as if the picker had answered OK, with the model under
            // selector_result.
            shadowOf(notifications).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selector_result", philippines));
            RecyclerView alerts = notifications.findViewById(R.id.fx_countries);
            settleUntil(() -> server.notificationPreferences(StandInServer.SEED_EMAIL).contains("\"countryCode\":\"PH\""));
            // Rows exist only after a measure and layout pass, here at exactly 480 by 800 pixels,
            // so that findViewHolderForAdapterPosition(0) can return the new row.
            alerts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            alerts.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder row = alerts.findViewHolderForAdapterPosition(0);
            assertEquals("Philippines", ((TextView) row.itemView.findViewById(R.id.country)).getText().toString());
            assertTrue(server.notificationPreferences(StandInServer.SEED_EMAIL).contains("\"countryCode\":\"PH\""));

            // Calls the screen's swipe callback directly instead of simulating a drag; the field
            // is reachable because the test shares the activity's package.
            notifications.swipeToDelete.onSwiped(row, ItemTouchHelper.LEFT);
            // Waits until PH appears nowhere in the stored JSON, which covers the countryCode
            // entry too.
            settleUntil(() -> !server.notificationPreferences(StandInServer.SEED_EMAIL).contains("PH"));
            assertEquals(0, alerts.getAdapter().getItemCount());
            assertFalse(server.notificationPreferences(StandInServer.SEED_EMAIL).contains("PH"));
        } finally {
            server.shutdown();
        }
    }

    /** About shows the app's version; its terms and conditions: the terms page for alice's country (GB) in the in-app browser. */
    @Test
    public void aboutOpensTheTermsForTheSendersCountry() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SettingsActivity settings = openSettings();
            settings.findViewById(R.id.about).performClick();
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            // Settles so the version text is filled in before it is read.
            StartApp.settle();
            assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());

            about.findViewById(R.id.terms_and_conditions).performClick();
            // Terms open as a plain started activity; the checks are the target class and that
            // web_url carries the terms page with GB as its selectFrom parameter.
            Intent terms = shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
            assertEquals("https://www.moneyapp.example/en/about-us/terms-and-conditions?selectFrom=GB",
                    terms.getStringExtra("web_url"));
        } finally {
            server.shutdown();
        }
    }

    /** With no settings loaded (the server is gone), a flipped switch is put back and no "changes" banner shows. */
    @Test
    public void switchFlippedWithNoSettingsIsPutBack() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SettingsActivity settings = openSettings();
            // The address is read before shutdown so it can still be used once the server no
            // longer answers.
            String url = server.url();
            server.shutdown();
            // Sets velleza.api.url to the stopped server's address, so the notification screen
            // opened next points at a server that does not answer.
            System.setProperty("velleza.api.url", url);
            settings.findViewById(R.id.notification_settings).performClick();
            NotificationSettingsActivity notifications = Robolectric.buildActivity(NotificationSettingsActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            // A plain settle instead of settleUntil: there is nothing to wait for except failed
            // calls returning.
            StartApp.settle();
            SwitchCompat promotions = notifications.findViewById(R.id.promotions_switch);
            promotions.performClick();
            StartApp.settle();
            // With nothing loaded the switch starts off, so the click turned it on; finding it off
            // again means the screen put it back, and the banner stays GONE.
            assertFalse(promotions.isChecked());
            assertEquals(View.GONE, notifications.findViewById(R.id.header_notification).getVisibility());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Logs the seeded sender in, drops the intent the login started, opens settings from its own
     * createIntent and settles so its first loads are done before a test clicks anything.
     */
    private static SettingsActivity openSettings() throws Exception {
        // The login's hand-over to the PIN setup (StartTest) is not followed here.
        shadowOf(StartApp.logIn()).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        StartApp.settle();
        return settings;
    }

    /** Lets background calls return and frames run until done holds, for at most about 10 s. */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round; each round sleeps 100 ms for background
        // threads and advances the main looper 100 ms, so 100 rounds cap the wait near 10 s. On
        // timeout it returns quietly and the caller's assertion reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The server's answer to a login with alice's e-mail and the given password. */
    private static int logIn(StandInServer server, String password) throws Exception {
        // The JSON body is built by concatenation, with no escaping of the values.
        String body = "{\"email\":\"" + StandInServer.SEED_EMAIL + "\",\"password\":\"" + password + "\"}";
        // The path is appended straight to server.url(), which therefore ends with a slash; only
        // the status code is returned and the body is not read.
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/v1/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().code();
    }
}
