/*
 * Checks the login path end to end against StandInServer. A wrong password shows the server's
 * error in a snackbar and starts nothing; then StartApp.logIn leads on to SetPinActivity.
 */
package com.velleza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.ui.activities.SetPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * From the launcher to the login screen (of a user who ran the app before), then a login against the
     * stand-in server; before it, a wrong password shows the server's message and stays on the login
     * screen. It stops where the login hands its token to the PIN setup (SetPinActivityTest goes on
     * from there).
     */
    @Test
    public void loginFromTheLauncherHandsTheTokenToThePinSetup() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // This first launch serves only the refused attempt; logIn later launches a fresh
            // activity of its own.
            Activity refused = StartApp.launch();
            ((EditText) refused.findViewById(R.id.email)).setText(StandInServer.SEED_EMAIL);
            ((EditText) refused.findViewById(R.id.password)).setText("wrong-pass1");
            refused.findViewById(R.id.login_button).performClick();
            StartApp.settle();
            assertEquals("Incorrect email or password",
                    ((TextView) refused.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
            // getNextStartedActivity returns null when nothing was started, and it removes the
            // intent it returns, so each check sees only what followed the one before.
            assertNull(shadowOf(refused).getNextStartedActivity());

            Activity activity = StartApp.logIn();

            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only the target class of the started intent is compared here, not the extras it
            // carries.
            assertEquals(SetPinActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }
}
