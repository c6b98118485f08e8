/*
 * Checks the expired-code path of SMS verification for the second seeded sender: after logging in
 * through the login screen, the test opens the verification screen directly, moves the
 * StandInServer's clock forward so the texted code lapses, enters it, then enters the replacement
 * the server sends. Codes are read back from the server with lastSmsCode and typed one character
 * per digit box by enter, and the snackbar text shows the server's message.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The phone step's error path, for bob, on the screen WalletOnboardingActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class SmsVerificationActivityTest {

    /**
     * The six digit boxes in entry order; enter indexes into this, so a code must have at least
     * six characters.
     */
    private static final int[] DIGITS = {R.id.sms_code_digit_1, R.id.sms_code_digit_2, R.id.sms_code_digit_3,
            R.id.sms_code_digit_4, R.id.sms_code_digit_5, R.id.sms_code_digit_6};

    /** A code entered after it expired (410) shows the message and a new code is texted, which then works. */
    @Test
    public void anExpiredCodeIsAnsweredWithANewOne() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SmsVerificationActivity screen = openAsBob();
            // Opening the screen already had a code texted; it is read before time moves on.
            String expired = server.lastSmsCode(StandInServer.SEED_EMAIL_2);
            // Moves the server's clock by 6 × 60 × 1000 = 360000 ms, six minutes, which this test
            // relies on being past the code's lifetime.
            server.passTime(6 * 60 * 1000);

            enter(screen, expired);
            assertEquals("The code has expired", snackbar(screen));
            // The expired attempt makes the server text a new code, so the latest one differs from
            // the old.
            String fresh = server.lastSmsCode(StandInServer.SEED_EMAIL_2);
            assertNotEquals(expired, fresh);

            enter(screen, fresh);
            // A correct code ends the screen with RESULT_OK, and the server records the phone as
            // verified.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(server.phoneVerified(StandInServer.SEED_EMAIL_2));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Logs in through the real login screen so the session is the second sender's, then builds the
     * verification screen from its createIntent; the last settle lets the first code be sent.
     */
    private static SmsVerificationActivity openAsBob() throws Exception {
        Activity login = StartApp.launch();
        ((EditText) login.findViewById(R.id.email)).setText(StandInServer.SEED_EMAIL_2);
        ((EditText) login.findViewById(R.id.password)).setText(StandInServer.SEED_PASSWORD_2);
        login.findViewById(R.id.login_button).performClick();
        StartApp.settle();
        SmsVerificationActivity screen = Robolectric.buildActivity(SmsVerificationActivity.class,
                SmsVerificationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        StartApp.settle();
        return screen;
    }

    /** Clears the six digits, as the user deletes them, then types the code. */
    private static void enter(Activity screen, String code) throws Exception {
        for (int i = DIGITS.length - 1; i >= 0; i--) {
            ((EditText) screen.findViewById(DIGITS[i])).setText("");
        }
        // One character per box in order; a code shorter than six characters makes charAt throw.
        for (int i = 0; i < DIGITS.length; i++) {
            ((EditText) screen.findViewById(DIGITS[i])).setText(String.valueOf(code.charAt(i)));
        }
        // Settling after the last digit lets the verification call return before anything is
        // asserted.
        StartApp.settle();
    }

    private static String snackbar(Activity screen) {
        // Finds the snackbar's text by its design-library id; if no snackbar is showing, the
        // lookup returns null and this throws.
        return ((TextView) screen.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }
}
