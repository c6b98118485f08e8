/*
 * Walks from the login screen's sign-up button through the sign-up form against a StandInServer,
 * resubmitting with different emails to see the required-field error, the server's
 * duplicate-address error and then a successful registration that opens the PIN setup. Form fields
 * are found by their view tags through type and error, and every submit is followed by a settle so
 * the server's answer reaches the form before it is checked.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.ui.customviews.formviews.FieldViewString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    /** From the login screen's "Sign up" to the PIN setup of a new sender. */
    @Test
    public void signUpFromTheLoginScreen() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity login = StartApp.launch();
            login.findViewById(R.id.sign_up_button).performClick();
            StartApp.settle();
            Intent intent = shadowOf(login).getNextStartedActivity();
            SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
            StartApp.settle();
            type(signup, "SenderPassword", "Password3");
            type(signup, "SenderFirstName", "Carol");
            type(signup, "SenderLastName", "White");

            // Password and names stay filled across all three submits; only the email changes, and
            // an empty one fails the required check.
            signUp(signup, "");
            assertEquals("This field is required", error(signup, "SenderEmail"));

            // The seeded address is already registered on the server, so this error comes from its
            // answer.
            signUp(signup, StandInServer.SEED_EMAIL);
            assertEquals("This email address is already registered.", error(signup, "SenderEmail"));

            // A new address registers, and the app then logs in as that sender before starting the
            // PIN setup.
            signUp(signup, "carol@example.com");
            Intent next = shadowOf(signup).getNextStartedActivity();
            assertEquals(SetPinActivity.class.getName(), next.getComponent().getClassName());
            // The token comes from logging in as the new sender, whom the server now keeps.
            assertNotNull(next.getSerializableExtra("auth_token"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Retypes only the email, submits and settles; the other fields keep whatever was typed
     * before.
     */
    private static void signUp(Activity signup, String email) throws InterruptedException {
        type(signup, "SenderEmail", email);
        signup.findViewById(R.id.sign_up_button).performClick();
        StartApp.settle();
    }

    /**
     * Each field is a FieldViewString tagged with its field name; a missing tag gives a
     * NullPointerException and another view type a ClassCastException.
     */
    private static void type(Activity activity, String fieldId, String text) {
        ((FieldViewString) activity.getWindow().getDecorView().findViewWithTag(fieldId)).getEditText().setText(text);
    }

    /**
     * Reads the tooltip_or_error text inside the tagged field, so callers compare the exact
     * message shown.
     */
    private static String error(Activity activity, String fieldId) {
        return ((TextView) activity.getWindow().getDecorView().findViewWithTag(fieldId)
                .findViewById(R.id.tooltip_or_error)).getText().toString();
    }
}
