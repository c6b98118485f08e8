/*
 * Covers an airtime top-up against a StandInServer. The flow runs from the country selector into
 * the airtime calculator, tries an unknown and then a known phone number, chooses a top-up amount
 * from a dialog, saves the recipient's names on the server, and hands the confirmed order to the
 * payment screen. Each screen is built from the intent its predecessor started, and dialogs are
 * reached through the fragment manager by their fragment tags. The same total must appear in the
 * calculator and on the payment screen.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration.AirtimeDefaults;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;
import com.velleza.android.ui.fragments.TopUpAmountDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** An airtime top-up for a Philippine number, from the country selector to the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class AirtimeCalculatorActivityTest {

    @Test
    public void knownNumberGetsItsOperatorsTopUpsAndGoesToPayment() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            // All-null defaults and the default locked options leave every choice to the screens.
            Activity selector = Transfers.start(NewTransactionCountrySelectorActivity.class,
                    NewTransactionCountrySelectorActivity.createAirtimeCalculatorIntent(RuntimeEnvironment.getApplication(),
                            new AirtimeDefaults(null, null, null, null), LockedCalculatorOptions.createDefault()));
            // Drains any intents the selector started on opening, so the next one read is the
            // calculator started by the country tap.
            while (shadowOf(selector).getNextStartedActivity() != null) {
                continue;
            }
            Transfers.withText(Transfers.laidOut(selector.findViewById(R.id.recycler_view)), "Philippines").performClick();
            StartApp.settle();
            AirtimeCalculatorActivity screen = Transfers.start(AirtimeCalculatorActivity.class, shadowOf(selector).getNextStartedActivity());
            assertEquals("Philippines", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
            assertEquals("+63", CalculatorActivityTest.text(screen, R.id.extension));

            enterNumber(screen, "9051234567");
            // A number with no matching operator shows this message and hides the amount choice,
            // so no top-up can be picked yet.
            assertNotNull(Transfers.withText(screen.getWindow().getDecorView(), "We could not find a mobile operator for this number."));
            assertEquals(View.GONE, screen.findViewById(R.id.top_up_amount_selection).getVisibility());

            // Spaces in the typed number are accepted. The saved recipient below holds the number
            // with the +63 extension and without the spaces.
            enterNumber(screen, "917 123 4567");
            screen.findViewById(R.id.top_up_amount_selection).performClick();
            StartApp.settle();
            DialogFragment topUps = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(TopUpAmountDialogFragment.TAG);
            RecyclerView list = Transfers.laidOut(topUps.getDialog().findViewById(R.id.selection_list));
            assertEquals(3, list.getAdapter().getItemCount());
            assertNotNull(Transfers.withText(list, "300.00 PHP"));
            // Position 0 is the first top-up offered. Its amount becomes the selection's title and
            // sets the total.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            StartApp.settle();
            assertEquals("100.00 PHP", CalculatorActivityTest.text(screen.findViewById(R.id.top_up_amount_selection), R.id.title));
            assertEquals("1.90 GBP", CalculatorActivityTest.text(screen.findViewById(R.id.totals_tables_view), R.id.total));

            screen.findViewById(R.id.recipient_selection).performClick();
            StartApp.settle();
            ViewGroup fields = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(RecipientDetailsDialogFragment.TAG))
                    .getDialog().findViewById(R.id.fields_container);
            // Only the first two fields, first and last name, are filled here. The saved mobile
            // number comes from the one typed above.
            CalculatorActivityTest.type(fields.getChildAt(0), "Jose");
            CalculatorActivityTest.type(fields.getChildAt(1), "Reyes");
            fields.getRootView().findViewById(R.id.save_button).performClick();
            StartApp.settle();
            assertEquals("Jose Reyes", CalculatorActivityTest.text(screen.findViewById(R.id.recipient_selection), R.id.title));
            assertTrue(server.commerce().recipients(StandInServer.SEED_EMAIL).contains("\"mobileNo\":\"+639171234567\""));

            // Completing opens a confirmation alert, and only its positive button leads on to the
            // payment intent.
            screen.findViewById(R.id.complete_button).performClick();
            StartApp.settle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartApp.settle();
            Intent payment = shadowOf(screen).getNextStartedActivity();
            // The order travels as a serializable PaymentMethod under the "transaction_process"
            // extra, carrying the operator found for the number.
            PaymentMethod transfer = (PaymentMethod) payment.getSerializableExtra("transaction_process");
            assertEquals("Globe Telecom", transfer.getAirtimeOperator());
            PaymentMethodActivity paymentScreen = Transfers.start(PaymentMethodActivity.class, payment);
            assertEquals("Total to pay: 1.90 GBP", CalculatorActivityTest.text(paymentScreen, R.id.payment_total));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Sets the number, then sends the keyboard's done action as a user confirming the number
     * would, and settles before the caller checks the result.
     */
    private static void enterNumber(Activity screen, String number) throws Exception {
        EditText field = screen.findViewById(R.id.phone_number);
        field.setText(number);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.settle();
    }
}
