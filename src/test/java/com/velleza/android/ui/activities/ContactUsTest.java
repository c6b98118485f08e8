/*
 * Walks the help screens against a StandInServer. The call-us list opens the dialer, and a
 * contact-us question goes from its group to a message editor, then through an identity check, to
 * a case saved on the server and a thank-you screen. Every screen is rebuilt from the intent the
 * previous one started, with its class reflected from the intent's component. The editor's intent
 * is kept so the same question can be reopened, to check that its draft is kept while writing and
 * cleared after sending.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.ui.customviews.formviews.FieldViewDate;
import com.velleza.android.ui.customviews.formviews.FieldViewNumericString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * Help -> call us -> a country's row opens the dialer on its number; help -> contact us -> the
     * "Update my account" group -> a question that asks for an identity check; an empty message is
     * refused, a written one goes through the check and is kept as a case.
     */
    @Test
    public void messageWithIdentityCheckIsKeptAsACase() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            Application app = RuntimeEnvironment.getApplication();
            Activity help = Robolectric.buildActivity(HelpAndSupportActivity.class, HelpAndSupportActivity.createIntent(app)).setup().get();
            // The dial intent must resolve before the tap, so an app is registered for exactly
            // that tel: URI.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+44 20 7946 0000")),
                    ShadowResolveInfo.newResolveInfo("Phone", "com.android.dialer", "com.android.dialer.Dialer"));
            help.findViewById(R.id.call_us).performClick();
            Activity callUs = start(help);
            ((ViewGroup) callUs.findViewById(R.id.contact_numbers_container)).getChildAt(0).performClick();
            // The first row of the numbers list dials its number.
            assertEquals("tel:+44 20 7946 0000", shadowOf(callUs).getNextStartedActivity().getDataString());

            help.findViewById(R.id.contact_us).performClick();

            Activity questions = start(help);
            assertEquals("We will reply to alice@example.com", text(questions, R.id.email));
            // alice has sent no money, so the question about a transfer is left out.
            assertEquals("[I don't recognise a charge on my card, Something else, Update my account]", rows(questions).toString());
            click(questions, "Update my account");
            Activity group = start(questions);
            click(group, "Change my phone number");
            // The intent is kept so that open can rebuild the same question's editor from it
            // later.
            Intent editorIntent = shadowOf(group).getNextStartedActivity();
            Activity editor = open(editorIntent);

            // An empty message is refused at the field, and the server still has no case for the
            // account.
            editor.findViewById(R.id.send).performClick();
            EditText message = editor.findViewById(R.id.message);
            assertEquals("Please write your message", String.valueOf(message.getError()));
            assertTrue(server.cases(StandInServer.SEED_EMAIL).isEmpty());

            message.setText("Please change my number to +447700900099");
            // The draft stays with its question: the question opened again shows it.
            assertEquals("Please change my number to +447700900099", text(open(editorIntent), R.id.message));
            // Lets the send button take a second click (ButterKnife debounces until the looper runs).
            shadowOf(Looper.getMainLooper()).idle();
            editor.findViewById(R.id.send).performClick();
            // This send does not save a case yet; it starts the verification screen first.
            Intent check = shadowOf(editor).getNextStartedActivity();
            Activity verification = Robolectric.buildActivity(ContactUsVerificationActivity.class, check).setup().get();
            ((FieldViewDate) verification.findViewById(R.id.date)).getEditText().performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Month 0 is January in DatePicker.
            picker.updateDate(1980, 0, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ((FieldViewNumericString) verification.findViewById(R.id.phone)).getEditText().setText("447700900001");
            shadowOf(Looper.getMainLooper()).idle();
            verification.findViewById(R.id.done_button).performClick();
            assertTrue(verification.isFinishing());
            // The verification result goes back to the editor by hand, with check as the request
            // intent, and only then is the case saved.
            shadowOf(editor).receiveResult(check, Activity.RESULT_OK, shadowOf(verification).getResultIntent());
            StartApp.settle();

            // Exactly one case is saved, carrying the question's id and the message as its answer.
            List<JsonObject> cases = server.cases(StandInServer.SEED_EMAIL);
            assertEquals(1, cases.size());
            assertEquals("update-phone", cases.get(0).get("questionId").getAsString());
            assertEquals("Please change my number to +447700900099", cases.get(0).get("answer").getAsString());
            // The thank-you screen is the next activity the editor started after sending.
            Activity confirmation = start(editor);
            assertEquals("Thank you. We have your message and will reply to alice@example.com.",
                    text(confirmation, R.id.confirmation_message));
            // Once sent, the draft is gone.
            assertEquals("", text(open(editorIntent), R.id.message));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Consumes the next intent that from recorded and opens it.
     */
    private static Activity start(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Reflects the class named in the intent's component and builds it through setup(). An intent
     * with no component gives a NullPointerException, and an unknown class gives a
     * ClassNotFoundException.
     */
    private static Activity open(Intent next) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        StartApp.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads each row's title in child order; every child must be a TextView or the cast fails.
     */
    private static List<String> rows(Activity questions) {
        ViewGroup container = questions.findViewById(R.id.questions_container);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            titles.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * Clicks every row with the title. A title that matches no row clicks nothing and raises no
     * error.
     */
    private static void click(Activity questions, String title) {
        ViewGroup container = questions.findViewById(R.id.questions_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (((TextView) container.getChildAt(i)).getText().toString().equals(title)) {
                container.getChildAt(i).performClick();
            }
        }
    }
}
