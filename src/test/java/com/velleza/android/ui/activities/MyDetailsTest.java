/*
 * Follows the seeded user from My details through the SMS check to a saved phone number. The
 * details screen lists the seeded names, email and mobile, and edit details opens instructions
 * quoting the number, then the code screen. A wrong code is refused with the app's error text and
 * starts nothing. The code the StandInServer recorded opens the update form, where the mobile
 * number is changed and saved. The new number is checked on the server and in a details screen
 * rebuilt from the form's intent.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.mydetails.UpdateResult;
import com.velleza.android.ui.customviews.SMSCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyDetailsTest {

    /**
     * Alice's details from the profile's entry, then edit: the instructions, the SMS code (a
     * wrong one refused, the texted one accepted), a new phone number saved and shown in My details.
     */
    @Test
    public void editingMyDetailsPassesTheSmsCheckAndSavesTheNewPhoneNumber() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            StartApp.logIn();
            // The login's hand-over to the PIN setup is not followed here.
            shadowOf(app).getNextStartedActivity();
            Activity details = start(MyDetailsActivity.class, MyDetailsActivity.createIntent(app, UpdateResult.NONE));
            String shown = texts(details.findViewById(R.id.fields_container));
            assertTrue(shown, shown.contains("Alice") && shown.contains("Smith")
                    && shown.contains(StandInServer.SEED_EMAIL) && shown.contains("7700900001"));

            assertEquals(View.VISIBLE, details.findViewById(R.id.edit_details).getVisibility());
            details.findViewById(R.id.edit_details).performClick();
            Activity instructions = start(MfaVerificationInstructionsActivity.class, shadowOf(details).getNextStartedActivity());
            assertTrue(texts(instructions.findViewById(android.R.id.content)).contains("7700900001"));
            instructions.findViewById(R.id.send_code).performClick();
            Activity verification = start(MfaVerificationActivity.class, shadowOf(instructions).getNextStartedActivity());

            String code = server.lastSmsCode(StandInServer.SEED_EMAIL);
            // Every digit is raised by one, with 9 wrapping to 0, so "4093" becomes "5104" and no
            // digit can match the real code by chance.
            StringBuilder wrong = new StringBuilder();
            for (char digit : code.toCharArray()) {
                wrong.append((digit - '0' + 1) % 10);
            }
            enterCode(verification, wrong.toString());
            assertTrue(texts(verification.getWindow().getDecorView()).contains(app.getString(R.string.error_bad_verification_code)));
            assertEquals(null, shadowOf(verification).getNextStartedActivity());
            enterCode(verification, code);
            Activity form = start(UpdateMyDetailsActivity.class, shadowOf(verification).getNextStartedActivity());

            EditText mobile = findEditText(form.findViewById(R.id.fields_container), "7700900001");
            // Only the number's digits are replaced; the rest of the field's text is kept as it
            // is.
            mobile.setText(mobile.getText().toString().replace("7700900001", "7700900999"));
            form.findViewById(R.id.save_changes_button).performClick();
            StartApp.settle();
            assertEquals("7700900999", server.detail(StandInServer.SEED_EMAIL, "mobile"));

            Activity updated = start(MyDetailsActivity.class, shadowOf(form).getNextStartedActivity());
            assertTrue(texts(updated.findViewById(R.id.fields_container)).contains("7700900999"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Asserts that the intent targets the expected class before building, so a wrong screen fails
     * with both class names rather than with a view error later; it settles before returning.
     */
    private static <A extends Activity> Activity start(Class<A> type, Intent intent) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    /**
     * The code view is cleared first, so a second code replaces the first rather than following
     * it. Each of the six digit fields gets one character, and a code shorter than six throws
     * StringIndexOutOfBoundsException.
     */
    private static void enterCode(Activity activity, String code) throws InterruptedException {
        ((SMSCodeView) activity.findViewById(R.id.code_view)).clear();
        int[] digits = {R.id.sms_code_digit_1, R.id.sms_code_digit_2, R.id.sms_code_digit_3,
                R.id.sms_code_digit_4, R.id.sms_code_digit_5, R.id.sms_code_digit_6};
        for (int i = 0; i < digits.length; i++) {
            ((EditText) activity.findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
        StartApp.settle();
    }

    /**
     * Collects text depth first, one line per TextView. EditText and Button count because they are
     * TextView subclasses; a view that is both a TextView and a ViewGroup adds its own text before
     * its children's.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * Returns the first EditText in depth-first order whose text contains the string, or null when
     * none does; the caller calls setText on the result without a null check.
     */
    private static EditText findEditText(View view, String containing) {
        if (view instanceof EditText && ((EditText) view).getText().toString().contains(containing)) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i), containing);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
