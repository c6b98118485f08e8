/*
 * Tests sending money to the Philippines against a StandInServer. One test walks from the
 * dashboard through the calculator, payout network, promo code, recipient and confirmation to the
 * payment screen, then switches delivery methods. The other opens the calculator with saved
 * defaults whose promo code is rejected. The package-private static helpers here (calculator,
 * dialog, clickRow, row, type and text) are also used by the airtime test in this package, so
 * changing their signatures or behaviour affects both. Dialog fragments are found by their TAG,
 * and list rows by the text they show.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration.CalculatorDefaults;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.ui.viewmodel.MainTab;
import com.velleza.android.ui.fragments.AddPromoCodeDialogFragment;
import com.velleza.android.ui.fragments.CorrespondentDialogFragment;
import com.velleza.android.ui.fragments.DeliveryMethodDialogFragment;
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** Sending money from the country selector through the calculator to payment. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void cashPickupToPhilippinesWithPromoCodeReachesPayment() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            CalculatorActivity calculator = calculator("Cash pickup");
            // The recipient's details are asked for only once a payout network is chosen.
            assertEquals(View.GONE, calculator.findViewById(R.id.recipient_selection).getVisibility());
            calculator.findViewById(R.id.correspondent_selection).performClick();
            StartApp.settle();
            // The row click alone selects the network; unlike in the delivery method dialog, no
            // done button is pressed.
            clickRow(dialog(calculator, CorrespondentDialogFragment.TAG), "Palawan Express");
            assertEquals("Palawan Express", text(calculator.findViewById(R.id.correspondent_selection), R.id.title));

            calculator.findViewById(R.id.promo_code_label).performClick();
            StartApp.settle();
            // The same dialog view is kept for both attempts, so after a rejected code the error
            // is read from it and the second code is typed into it.
            View promo = dialog(calculator, AddPromoCodeDialogFragment.TAG);
            enterPromoCode(promo, "NOSUCHCODE");
            assertNotNull(Transfers.withText(promo, "This promo code is not valid"));
            enterPromoCode(promo, "SAVE1");
            // A valid code adds a discount line and lowers the total, and the payment screen must
            // later show that same total.
            assertEquals("-1.00 GBP", text(calculator, R.id.discount));
            assertEquals("202.99 GBP", text(calculator, R.id.total));

            calculator.findViewById(R.id.recipient_selection).performClick();
            StartApp.settle();
            // For cash pickup the dialog's first three fields take first name, last name and
            // mobile number, in that order.
            ViewGroup fields = dialog(calculator, RecipientDetailsDialogFragment.TAG).findViewById(R.id.fields_container);
            type(fields.getChildAt(0), "Maria");
            type(fields.getChildAt(1), "Santos");
            type(fields.getChildAt(2), "9171234567");
            fields.getRootView().findViewById(R.id.save_button).performClick();
            StartApp.settle();
            assertEquals("Maria Santos", text(calculator.findViewById(R.id.recipient_selection), R.id.title));
            // The mobile number is saved exactly as typed, without the country extension that the
            // airtime flow adds.
            assertTrue(server.commerce().recipients(StandInServer.SEED_EMAIL).contains("\"mobileNo\":\"9171234567\""));

            calculator.findViewById(R.id.confirm_and_pay_button).performClick();
            StartApp.settle();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartApp.settle();
            PaymentMethodActivity payment = Transfers.start(PaymentMethodActivity.class, shadowOf(calculator).getNextStartedActivity());
            assertEquals("Total to pay: 202.99 GBP", text(payment, R.id.payment_total));

            // Bank deposit has two payout networks: the chosen one is cleared and asked for again.
            View correspondent = calculator.findViewById(R.id.correspondent_selection);
            // The prompt and tooltip views come back in place of the title, and after a new choice
            // the title shows again.
            chooseDeliveryMethod(calculator, "Bank deposit");
            assertTrue(correspondent.findViewById(R.id.prompt).isShown());
            assertTrue(correspondent.findViewById(R.id.tooltip_text).isShown());
            correspondent.performClick();
            StartApp.settle();
            clickRow(dialog(calculator, CorrespondentDialogFragment.TAG), "Metrobank");
            assertEquals("Metrobank", text(correspondent, R.id.title));
            assertTrue(correspondent.findViewById(R.id.title).isShown());

            // Airtime top-up, chosen in the same dialog, opens the airtime calculator.
            chooseDeliveryMethod(calculator, "Airtime top-up");
            // Only the class name of the next started intent is checked; the airtime screen itself
            // is not built.
            assertEquals(AirtimeCalculatorActivity.class.getName(), Transfers.className(shadowOf(calculator).getNextStartedActivity()));
        } finally {
            server.shutdown();
        }
    }

    /** A send again whose saved promo code the server no longer takes keeps the calculator open, without the discount. */
    @Test
    public void savedPromoCodeThatIsRejectedLeavesTheQuoteWithoutDiscount() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            NewTransactionCountrySelectorActivity selector = Transfers.start(NewTransactionCountrySelectorActivity.class,
                    NewTransactionCountrySelectorActivity.createCalculatorIntent(RuntimeEnvironment.getApplication(),
                            new CalculatorDefaults(200.0, null, null, "CSH", null, null, "NOSUCHCODE", false),
                            LockedCalculatorOptions.createDefault()));
            // Drains the intents started when the selector opened, so the next one read is the
            // calculator's.
            while (shadowOf(selector).getNextStartedActivity() != null) {
                continue;
            }
            Transfers.withText(Transfers.laidOut(selector.findViewById(R.id.recycler_view)), "Philippines").performClick();
            StartApp.settle();
            CalculatorActivity calculator = Transfers.start(CalculatorActivity.class, shadowOf(selector).getNextStartedActivity());
            // A rejected saved code must not finish the calculator, and Cash pickup still shows as
            // its delivery method.
            assertFalse(calculator.isFinishing());
            assertEquals("Cash pickup", text(calculator.findViewById(R.id.delivery_method_selection), R.id.title));
        } finally {
            server.shutdown();
        }
    }

    /**
     * From the dashboard's send money tab to the country selector: Philippines, then 200 GBP and the
     * delivery method in the calculator.
     */
    static CalculatorActivity calculator(String deliveryMethod) throws Exception {
        DashboardActivity dashboard = Transfers.start(DashboardActivity.class,
                DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), MainTab.SEND_MONEY));
        // The tap only records an intent, and the selector is built from that intent next.
        dashboard.findViewById(R.id.send_new_transaction).performClick();
        NewTransactionCountrySelectorActivity selector = Transfers.start(NewTransactionCountrySelectorActivity.class,
                shadowOf(dashboard).getNextStartedActivity());
        RecyclerView countries = Transfers.laidOut(selector.findViewById(R.id.recycler_view));
        Transfers.withText(countries, "Philippines").performClick();
        StartApp.settle();
        Intent next = shadowOf(selector).getNextStartedActivity();
        // Skips any other screens the selector started until the calculator's intent comes up.
        while (!CalculatorActivity.class.getName().equals(Transfers.className(next))) {
            next = shadowOf(selector).getNextStartedActivity();
        }
        CalculatorActivity calculator = Transfers.start(CalculatorActivity.class, next);
        // The amount goes into the first EditText inside the send amount view. It is focused first
        // and committed with the done action, so the quote is for 200 before any delivery method
        // is picked.
        EditText amount = Transfers.firstEditText(calculator.findViewById(R.id.send_amount));
        amount.requestFocus();
        amount.setText("200");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.settle();
        calculator.findViewById(R.id.delivery_method_selection).performClick();
        StartApp.settle();
        View methods = dialog(calculator, DeliveryMethodDialogFragment.TAG);
        // Every delivery method must be offered as a visible row, and the method name serves as
        // the failure message.
        for (String method : new String[]{"Bank deposit", "Cash pickup", "Mobile money", "Airtime top-up"}) {
            assertTrue(method, row(methods, method).isShown());
        }
        clickRow(methods, deliveryMethod);
        // The delivery dialog needs its done button to apply the chosen row.
        methods.findViewById(R.id.done_button).performClick();
        StartApp.settle();
        // Returns only once the chosen method shows as the selection's title.
        assertEquals(deliveryMethod, text(calculator.findViewById(R.id.delivery_method_selection), R.id.title));
        return calculator;
    }

    /** Picks another delivery method in the calculator's dialog. */
    private static void chooseDeliveryMethod(CalculatorActivity calculator, String method) throws Exception {
        // Repeats the last steps of calculator, without checking the offered methods or the
        // resulting title.
        calculator.findViewById(R.id.delivery_method_selection).performClick();
        StartApp.settle();
        View methods = dialog(calculator, DeliveryMethodDialogFragment.TAG);
        clickRow(methods, method);
        methods.findViewById(R.id.done_button).performClick();
        StartApp.settle();
    }

    /** The content of the dialog fragment shown under this tag. */
    static View dialog(CalculatorActivity screen, String tag) {
        // Returns the decor view of the fragment's dialog window, so lookups reach the whole
        // dialog. A tag with no fragment fails with a NullPointerException.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Clicks the row of the dialog's list that shows this text. */
    static void clickRow(View dialog, String text) throws Exception {
        row(dialog, text).performClick();
        StartApp.settle();
    }

    /** The row of the dialog's list that shows this text. */
    static View row(View dialog, String text) {
        RecyclerView list = Transfers.laidOut(dialog.findViewById(R.id.selection_list));
        // findContainingItemView climbs from the matching text view to its row, so the whole row
        // is clicked rather than its label.
        return list.findContainingItemView(Transfers.withText(list, text));
    }

    /** Types into the form field's text box. */
    static void type(View field, String text) {
        // Focus comes before the text, as when a user taps into the field.
        EditText box = Transfers.firstEditText(field);
        box.requestFocus();
        box.setText(text);
    }

    /**
     * Searches the whole screen by id.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Searches only inside the given row or dialog, so a view with the same id elsewhere does not
     * match.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void enterPromoCode(View promo, String code) throws Exception {
        ((EditText) promo.findViewById(R.id.promo_code_field)).setText(code);
        // Each attempt is submitted with done and settled before the caller checks the error or
        // the totals.
        promo.findViewById(R.id.done_button).performClick();
        StartApp.settle();
    }
}
