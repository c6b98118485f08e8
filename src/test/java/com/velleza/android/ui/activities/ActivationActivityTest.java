/*
 * Drives account activation end to end against a StandInServer that is started per test and shut
 * down in finally. The test logs in with the second seed account, opens the activation form, picks
 * a date of birth and an address found by postcode, saves, and reopens the form. Each screen is
 * built with Robolectric from the intent the previous screen started, and results are passed back
 * by hand, because no real activity stack links the screens. Fields are found by view tag and list
 * rows by label text, so renaming a tag or label breaks these lookups.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.activation.ActivationFlow;
import com.velleza.android.ui.customviews.formviews.FieldViewString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {

    /**
     * Bob (not activated) completes his details as the calculator opens the form; his
     * address comes from the lookup by postcode, through a building, and is saved on the server. Saved
     * before anything is filled in, the date of birth is asked for; once picked, that stays cleared.
     */
    @Test
    public void activationWithAddressLookup() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity login = StartApp.launch();
            ((EditText) login.findViewById(R.id.email)).setText(StandInServer.SEED_EMAIL_2);
            ((EditText) login.findViewById(R.id.password)).setText(StandInServer.SEED_PASSWORD_2);
            login.findViewById(R.id.login_button).performClick();
            StartApp.settle();
            shadowOf(login).getNextStartedActivity(); // the PIN setup the login hands over to
            ActivationActivity activation = openActivation();
            // Saving the still-empty form makes the date of birth field ask for a value. The later
            // check that its tooltip is empty relies on this step.
            activation.findViewById(R.id.save_details).performClick();
            StartApp.settle();

            ((FieldViewString) field(activation, "dateOfBirth")).getEditText().performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from zero, so 4 is May.
            picker.updateDate(1990, 4, 17);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            values(field(activation, "address")).performClick();
            // start takes the next intent the form started, so the address tap must come just
            // before it.
            AddressSearchActivity search = start(activation, AddressSearchActivity.class);
            ((SearchView) search.toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("10118", false);
            StartApp.settle();
            clickRow(search.recyclerView, "350 Fifth Avenue New York");
            AddressContainerDetailsActivity building = start(search, AddressContainerDetailsActivity.class);
            clickRow(building.recyclerView, "Apt 1, 350 Fifth Avenue");
            // Results go back in reverse order of the screens: the building's choice goes to the
            // search, then the search's choice goes to the form.
            returnResult(building, search);
            returnResult(search, activation);
            assertEquals("Apt 1, 350 Fifth Avenue, New York, 10118", summary(activation));
            assertEquals("", ((TextView) field(activation, "dateOfBirth").findViewById(R.id.tooltip_or_error)).getText().toString());

            activation.findViewById(R.id.save_details).performClick();
            StartApp.settle();
            // The second save, now with the fields filled, finishes the form with RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(activation).getResultCode());
            assertTrue(activation.isFinishing());
            // The server keeps the details: the form opened again shows them.
            assertEquals("Apt 1, 350 Fifth Avenue, New York, 10118", summary(openActivation()));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Opens the form in the transaction flow as a fresh activity. setup() runs it through create,
     * start and resume before the settle.
     */
    private static ActivationActivity openActivation() throws InterruptedException {
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class, ActivationActivity.createIntent(
                RuntimeEnvironment.getApplication(), ActivationFlow.TRANSACTION_FLOW)).setup().get();
        StartApp.settle();
        return activity;
    }

    /**
     * Builds the screen that from started last. getNextStartedActivity consumes that intent, so
     * each recorded intent can be started only once.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        StartApp.settle();
        return activity;
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    private static void returnResult(Activity finished, Activity caller) throws InterruptedException {
        // Fails early if the screen did not finish, which would mean its choice was not accepted.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent serves as the request, paired with that screen's result
        // code and result data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StartApp.settle();
    }

    private static View field(Activity activity, String tag) {
        // Searches the activity's window by view tag, so views in dialog windows are not reached.
        // Returns null when no view has the tag.
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** The summary row's values, the text a tap on which opens the group. */
    private static TextView values(View view) {
        // Searches depth first, and the first TextView with a click listener wins, in child order.
        // Returns null when none has one, and summary then fails with a NullPointerException.
        if (view instanceof TextView && view.hasOnClickListeners()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = values(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String summary(Activity activity) {
        return values(field(activity, "address")).getText().toString();
    }

    private static void clickRow(RecyclerView list, String label) throws InterruptedException {
        // Only rows currently attached to the list are searched, and every row with the label is
        // clicked, not just the first. A label that matches nothing clicks nothing and fails only
        // at a later assertion.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.label);
            if (text != null && text.getText().toString().equals(label)) {
                list.getChildAt(i).performClick();
            }
        }
        StartApp.settle();
    }
}
