/*
 * Tests the PIN screen shown when the app is started again after a PIN has been set. pinEntry logs
 * in, sets the PIN 1357 and launches the app from its launcher, returning the LoginWithPinActivity
 * the starter asks for; each test then types on that screen. Forgot PIN, ten wrong PINs, and a
 * right PIN on an expired server session all end at the starter with the is_pin_set preference
 * false. assertStarterAfterLogout checks both of those.
 */
package com.velleza.android.ui.activities;

import static com.velleza.android.ui.activities.SetPinActivityTest.text;
import static com.velleza.android.ui.activities.SetPinActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.datalayer.persistence.CoreDatabase;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginWithPinActivityTest {

    /** Alice set her PIN; the app started again asks for it, a wrong PIN is refused, hers lets her in. */
    @Test
    public void startingAgainAsksForThePin() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            LoginWithPinActivity activity = pinEntry();

            type(activity, "9999");
            StartApp.settle();
            // One wrong PIN only shows the retry message; the right PIN typed next still goes
            // through, so a single miss does not log the user out.
            assertEquals("Wrong PIN. Please try again.", text(activity, R.id.message));

            type(activity, "1357");
            StartApp.settle();
            assertEquals(DashboardActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    /** "Forgot PIN" logs out to the starter; so do ten wrong PINs, with their message. */
    @Test
    public void forgotPinAndTenWrongPinsLogOut() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            LoginWithPinActivity activity = pinEntry();
            activity.findViewById(R.id.pinpad_forgot).performClick();
            StartApp.settle();
            assertStarterAfterLogout(activity);

            // A fresh pinEntry is needed because the forgot path logged out and cleared
            // is_pin_set.
            activity = pinEntry();
            // Each wrong PIN is followed by a settle, so its result is handled before the next one
            // is typed.
            for (int i = 0; i < 10; i++) {
                type(activity, "9999");
                StartApp.settle();
            }
            assertEquals("You entered a wrong PIN too many times. Please log in with your password.",
                    ShadowToast.getTextOfLatestToast());
            assertStarterAfterLogout(activity);
        } finally {
            server.shutdown();
        }
    }

    /**
     * Alice's session expired on the server: her right PIN logs her out to the starter, her stored
     * PIN and token are gone, and the app started again shows the login form.
     */
    @Test
    public void rightPinAfterTheSessionExpiredLogsOut() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            LoginWithPinActivity activity = pinEntry();
            // Sessions expire after the PIN screen is already open, so the typed PIN itself is
            // right and only the session is stale.
            server.expireSessions();

            type(activity, "1357");
            StartApp.settle();
            assertStarterAfterLogout(activity);
            // A separate CoreDatabase reads what was stored; its Logger is a proxy whose every
            // call returns null, since logging plays no part in the check.
            CoreDatabase stored = new CoreDatabase(RuntimeEnvironment.getApplication(), (Logger) Proxy.newProxyInstance(
                    Logger.class.getClassLoader(), new Class<?>[] {Logger.class}, (proxy, method, args) -> null),
                    new SchedulerProvider.DefaultSchedulerProvider());
            assertNull(stored.getPin());
            assertNull(stored.getToken().getAccessToken());
            assertNotNull(StartApp.launch().findViewById(R.id.email));
        } finally {
            server.shutdown();
        }
    }

    /** Alice logs in and sets the PIN 1357; the app is started again from its launcher. */
    private static LoginWithPinActivity pinEntry() throws Exception {
        SetPinActivity setPin = SetPinActivityTest.setPinScreen();
        type(setPin, "1357");
        type(setPin, "1357");
        StartApp.settle();
        Activity starter = StartApp.launch();
        Intent next = shadowOf(starter).getNextStartedActivity();
        // Fails here if the starter opens anything other than PIN entry, for example the login
        // form.
        assertEquals(LoginWithPinActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginWithPinActivity.class, next).setup().get();
    }

    private static void assertStarterAfterLogout(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StarterActivity.class.getName(), next.getComponent().getClassName());
        // The preference file is opened in mode 0, and a missing key reads as false, so both a
        // cleared flag and an absent one pass.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences", 0)
                .getBoolean("is_pin_set", false));
    }
}
