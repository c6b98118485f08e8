/*
 * Runs the second seeded sender through wallet onboarding end to end against a StandInServer:
 * personal details with a date picker and a two-level address search, the SMS code with one wrong
 * attempt, and the ID upload web page, after which the onboarding screen finishes. Each child
 * screen is built from the intent the previous one started, and its result is passed back by
 * returnResult, so a screen must have finished before its result goes to its caller, and results
 * climb back one level at a time. The onboarding button's label and step list are checked between
 * steps, and reopening it at the end shows that the server kept the upload state.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.ui.customviews.formviews.FieldViewString;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletOnboardingActivityTest {

    private static final String BOB = StandInServer.SEED_EMAIL_2;

    /**
     * Bob goes through the wallet onboarding: his details, the texted code (a wrong one shows
     * the server's message), his ID; the screen then closes, and the server keeps each step.
     */
    @Test
    public void walletOnboardingStepByStep() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity login = StartApp.launch();
            ((EditText) login.findViewById(R.id.email)).setText(BOB);
            ((EditText) login.findViewById(R.id.password)).setText(StandInServer.SEED_PASSWORD_2);
            login.findViewById(R.id.login_button).performClick();
            // The settle lets the login finish so the onboarding screen opens with the second
            // sender's session.
            StartApp.settle();
            WalletOnboardingActivity onboarding = Transfers.start(WalletOnboardingActivity.class,
                    WalletOnboardingActivity.createIntent(RuntimeEnvironment.getApplication()));
            TextView button = onboarding.findViewById(R.id.activity_wallet_onboarding_button);
            View steps = onboarding.findViewById(R.id.activity_wallet_onboarding_item_container);
            // The button's label names the next step and changes once each step's result comes
            // back.
            assertEquals("Add my details", button.getText().toString());

            button.performClick();
            Intent details = shadowOf(onboarding).getNextStartedActivity();
            ActivationActivity activation = Transfers.start(ActivationActivity.class, details);
            ((FieldViewString) activation.getWindow().getDecorView().findViewWithTag("dateOfBirth")).getEditText().performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so 4 is the fifth month.
            picker.updateDate(1990, 4, 17);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The address row opens its search from a clickable summary text found by clickable.
            clickable(activation.getWindow().getDecorView().findViewWithTag("address")).performClick();
            AddressSearchActivity search = Transfers.start(AddressSearchActivity.class, shadowOf(activation).getNextStartedActivity());
            ((SearchView) search.toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("10118", false);
            StartApp.settle();
            // Tapping the building in the results opens the list of addresses inside it.
            AddressContainerDetailsActivity building = Transfers.start(AddressContainerDetailsActivity.class,
                    clickRow(search, search.recyclerView, "350 Fifth Avenue New York"));
            // Picking an address ends the building screen, and its result is then passed up
            // through the search to the details form.
            clickRow(building, building.recyclerView, "Apt 1, 350 Fifth Avenue");
            returnResult(building, search);
            returnResult(search, activation);
            // Saving the details ends the activation screen, whose result then updates the
            // onboarding step list.
            activation.findViewById(R.id.save_details).performClick();
            StartApp.settle();
            returnResult(activation, onboarding);
            assertNotNull(Transfers.withText(steps, "Your details added"));

            assertEquals("Send me a code", button.getText().toString());
            button.performClick();
            SmsVerificationActivity sms = Transfers.start(SmsVerificationActivity.class, shadowOf(onboarding).getNextStartedActivity());
            String code = server.lastSmsCode(BOB);
            // Only the last digit changes, so the code is certainly wrong: a final 9 becomes 0 and
            // any other digit becomes 9, e.g. 123459 → 123450 and 123456 → 123459.
            enter(sms, code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : '9'));
            assertEquals("The code is incorrect",
                    ((TextView) sms.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
            // The wrong code leaves the phone unverified on the server.
            assertFalse(server.phoneVerified(BOB));
            enter(sms, code);
            returnResult(sms, onboarding);
            assertNotNull(Transfers.withText(steps, "Phone number verified"));
            assertTrue(server.phoneVerified(BOB));

            assertEquals("Upload my ID", button.getText().toString());
            button.performClick();
            Intent documents = shadowOf(onboarding).getNextStartedActivity();
            DocumentUploadActivity upload = Transfers.start(DocumentUploadActivity.class, documents);
            upload.findViewById(R.id.upload_button).performClick();
            DocumentUploadWebActivity page = Transfers.start(DocumentUploadWebActivity.class, shadowOf(upload).getNextStartedActivity());
            WebView webView = page.findViewById(R.id.web_view);
            // As in the transfer details test, the upload form is posted with redirects off so the
            // Location can be read and fed to the WebView client.
            String location = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder()
                    .url(shadowOf(webView).getLastLoadedUrl()).post(RequestBody.create(
                            MediaType.parse("application/x-www-form-urlencoded"), "action=upload")).build()).execute().header("Location");
            shadowOf(webView).getWebViewClient().onPageStarted(webView, location, null);
            returnResult(page, upload);
            upload.findViewById(R.id.ok_got_it_button).performClick();
            returnResult(upload, onboarding);
            assertTrue(onboarding.isFinishing());

            // The server keeps the ID under review: the onboarding opened again goes straight to the wait.
            WalletOnboardingActivity again = Transfers.start(WalletOnboardingActivity.class,
                    WalletOnboardingActivity.createIntent(RuntimeEnvironment.getApplication()));
            // The reopened screen starts DocumentUploadActivity at once instead of showing the
            // step list.
            assertEquals(DocumentUploadActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    private static void returnResult(Activity finished, Activity caller) throws InterruptedException {
        // Fails if the screen has not called finish yet.
        assertTrue(finished.isFinishing());
        // Passes the finished screen's own intent as the request intent: Robolectric matches it
        // against the caller's started-for-result intents to find the request code, so it must be
        // the intent the caller started.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StartApp.settle();
    }

    /** Clears the six digits, as the user deletes them, then types the code. */
    private static void enter(Activity screen, String code) throws InterruptedException {
        // The same six boxes as the SMS test; a code shorter than six characters makes charAt
        // throw.
        int[] digits = {R.id.sms_code_digit_1, R.id.sms_code_digit_2, R.id.sms_code_digit_3,
                R.id.sms_code_digit_4, R.id.sms_code_digit_5, R.id.sms_code_digit_6};
        for (int i = digits.length - 1; i >= 0; i--) {
            ((EditText) screen.findViewById(digits[i])).setText("");
        }
        for (int i = 0; i < digits.length; i++) {
            ((EditText) screen.findViewById(digits[i])).setText(String.valueOf(code.charAt(i)));
        }
        StartApp.settle();
    }

    /** The form row's summary text, the one a tap opens the group from. */
    private static View clickable(View view) {
        // Only a TextView with a click listener counts; other clickable views are passed over, and
        // their children are searched depth-first.
        if (view instanceof TextView && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks every attached row whose label matches exactly, then settles and returns what was
     * started, or null when no row matched.
     */
    private static Intent clickRow(Activity screen, RecyclerView list, String label) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.label);
            if (text != null && text.getText().toString().equals(label)) {
                list.getChildAt(i).performClick();
            }
        }
        StartApp.settle();
        return shadowOf(screen).getNextStartedActivity();
    }
}
