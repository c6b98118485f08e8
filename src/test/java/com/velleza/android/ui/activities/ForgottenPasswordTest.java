/*
 * Walks the password reset from the login screen through to a new login, reading the mailed reset
 * token from the StandInServer. An address without a top-level domain is refused on the form, and
 * nothing is shown as sent. The seeded address gets a token, which goes into a reset-password deep
 * link resolved the same way as the calculator link. A rejected password leaves the reset screen
 * where it is; an accepted one clears the server's token and returns to the starter, where the new
 * password logs in and leads to PIN setup.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.velleza.android.R;
import com.velleza.android.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForgottenPasswordTest {

    /** From the login screen, a reset link is mailed to alice; its token sets a new password she logs in with. */
    @Test
    public void forgottenPasswordMailsALinkThatSetsANewPassword() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity login = StartApp.launch();
            login.findViewById(R.id.forgot_password).performClick();
            Activity forgotten = Robolectric.buildActivity(ForgottenPasswordActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();

            ((EditText) forgotten.findViewById(R.id.email)).setText("alice@example");
            forgotten.findViewById(R.id.send_reset_email).performClick();
            StartApp.settle();
            // The error is read from the TextInputLayout, not the EditText, and is compared with
            // the app's own string resource, so changing the wording does not break the test.
            assertEquals(app.getString(R.string.error_invalid_email),
                    ((TextInputLayout) forgotten.findViewById(R.id.email_til)).getError().toString());
            assertEquals(View.GONE, forgotten.findViewById(R.id.email_sent).getVisibility());

            ((EditText) forgotten.findViewById(R.id.email)).setText(StandInServer.SEED_EMAIL);
            forgotten.findViewById(R.id.send_reset_email).performClick();
            StartApp.settle();
            assertEquals(View.VISIBLE, forgotten.findViewById(R.id.email_sent).getVisibility());
            // The test reads the token straight from the server; no mail is opened.
            String token = server.lastResetToken(StandInServer.SEED_EMAIL);
            assertNotNull(token);

            // The mailed link, as the device hands it to the app.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velleza://reset-password?token=" + token));
            link.setComponent(app.getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
            Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
            StartApp.settle();
            ((EditText) reset.findViewById(R.id.new_password)).setText("weakpass");
            ((EditText) reset.findViewById(R.id.confirm_password)).setText("weakpass");
            reset.findViewById(R.id.reset_password).performClick();
            StartApp.settle();
            assertEquals(app.getString(R.string.error_invalid_password),
                    ((TextInputLayout) reset.findViewById(R.id.new_password_til)).getError().toString());
            // A refused password must start nothing, so the next started activity is null.
            assertNull(shadowOf(reset).getNextStartedActivity());

            ((EditText) reset.findViewById(R.id.new_password)).setText("NewSecret7");
            ((EditText) reset.findViewById(R.id.confirm_password)).setText("NewSecret7");
            reset.findViewById(R.id.reset_password).performClick();
            StartApp.settle();
            Intent next = shadowOf(reset).getNextStartedActivity();
            assertEquals(StarterActivity.class.getName(), next.getComponent().getClassName());
            // The token is spent: after a successful reset the server holds none for the address.
            assertNull(server.lastResetToken(StandInServer.SEED_EMAIL));

            // The starter is rebuilt from the exact intent the reset screen started, and the login
            // form is read from there.
            Activity again = Robolectric.buildActivity(StarterActivity.class, next).setup().get();
            StartApp.settle();
            ((EditText) again.findViewById(R.id.email)).setText(StandInServer.SEED_EMAIL);
            ((EditText) again.findViewById(R.id.password)).setText("NewSecret7");
            again.findViewById(R.id.login_button).performClick();
            StartApp.settle();
            assertEquals(SetPinActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    /** An address whose top-level domain is longer than four letters is taken, and the link is mailed. */
    @Test
    public void forgottenPasswordTakesALongTopLevelDomain() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity login = StartApp.launch();
            login.findViewById(R.id.forgot_password).performClick();
            Activity forgotten = Robolectric.buildActivity(ForgottenPasswordActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();

            ((EditText) forgotten.findViewById(R.id.email)).setText("carol@example.online");
            // The address ends in six letters after its last dot, so the send succeeds only if the
            // address check allows top-level domains longer than four letters.
            forgotten.findViewById(R.id.send_reset_email).performClick();
            StartApp.settle();
            assertEquals(View.VISIBLE, forgotten.findViewById(R.id.email_sent).getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
