/*
 * Robolectric test of SetPinActivity, reached by logging in. Its helpers setPinScreen, type and
 * text are package-visible for use by other tests. type presses the pad key for each digit. The
 * test checks the dot animations, the repeat prompt and the reset after a mismatch. It also checks
 * that a matching pair stores is_pin_set and starts DashboardActivity.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velleza.android.R;
import com.velleza.android.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SetPinActivityTest {

    /**
     * The array is indexed by digit value, so KEYS[3] is pinpad_3; the order must stay 0 to 9.
     */
    private static final int[] KEYS = {R.id.pinpad_0, R.id.pinpad_1, R.id.pinpad_2, R.id.pinpad_3, R.id.pinpad_4,
            R.id.pinpad_5, R.id.pinpad_6, R.id.pinpad_7, R.id.pinpad_8, R.id.pinpad_9};

    /** After alice's login, a PIN typed twice (a mismatch first) is set. */
    @Test
    public void aPinTypedTwiceIsSetAfterAMismatch() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SetPinActivity activity = setPinScreen();

            type(activity, "1");
            StartApp.settle();
            for (int dot : new int[]{R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4}) {
                assertNotNull(((LottieAnimationView) activity.findViewById(dot)).getComposition());
            }
            // After one digit, dot_1's animation sits at progress 0.5, checked with zero
            // tolerance.
            assertEquals(0.5f, ((LottieAnimationView) activity.findViewById(R.id.dot_1)).getProgress(), 0f);
            type(activity, "234");
            assertEquals("Enter your PIN again", text(activity, R.id.title));
            // A second entry that differs from "1234" returns the screen to the first prompt and
            // shows the mismatch message.
            type(activity, "5678");
            assertEquals("The PINs don't match. Please try again.", text(activity, R.id.message));
            assertEquals("Choose a 4-digit PIN", text(activity, R.id.title));

            type(activity, "1357");
            type(activity, "1357");
            StartApp.settle();
            // The flag is read from the "user_preferences" file with a default of false, so a
            // missing key fails the assert.
            assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences", 0)
                    .getBoolean("is_pin_set", false));
            // The dashboard start is read from the application's shadow rather than the
            // activity's.
            assertEquals(DashboardActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    /** Logs in as alice from the launcher and opens the PIN setup the login hands its token to. */
    static SetPinActivity setPinScreen() throws Exception {
        Activity login = StartApp.logIn();
        return Robolectric.buildActivity(SetPinActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Taps the digits on the PIN pad, then lets the dots' animations finish. */
    static void type(Activity activity, String pin) {
        for (char digit : pin.toCharArray()) {
            // digit - '0' maps '7' to 7. Any non-digit gives an index outside 0 to 9 and throws.
            activity.findViewById(KEYS[digit - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the last digit the main looper's clock advances one second, running anything
        // posted with a delay up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
