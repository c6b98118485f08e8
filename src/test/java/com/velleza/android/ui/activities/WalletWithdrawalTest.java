package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.ui.viewmodel.MainTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The wallet's balance and history, sending from it abroad, and withdrawing 50 to myself, then back to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawalTest {

    @Test
    public void walletBalanceSendAbroadAndWithdrawToMyself() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            // The dashboard is created from an intent that asks for MainTab.WALLET, so the balance
            // views read below are on screen.
            DashboardActivity host = Transfers.start(DashboardActivity.class,
                    DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), MainTab.WALLET));
            View tab = host.getWindow().getDecorView();
            assertEquals("250.00", text(tab, R.id.wallet_balance_amount));
            assertEquals("GBP balance", text(tab, R.id.wallet_balance_currency));
            assertNotNull(Transfers.withText(tab, "Opening balance"));
            assertNotNull(Transfers.withText(tab, "+250.00 GBP"));

            tab.findViewById(R.id.wallet_transfer_button).performClick();
            // last(host) also drains the host's queue of started activities, so the login's
            // earlier starts are not mistaken for this one.
            WalletRecipientsActivity recipients = Transfers.start(WalletRecipientsActivity.class, last(host));
            // Rows: the own country's header and "someone new", the other countries' ones, then "Myself".
            row(recipients, 3).performClick();
            // This is the first last() on recipients; because it drains that queue, the later call
            // after row 5 sees only the withdrawal screen's intent.
            NewTransactionCountrySelectorActivity selector = Transfers.start(NewTransactionCountrySelectorActivity.class, last(recipients));
            Transfers.laidOut(selector.findViewById(R.id.recycler_view));
            Transfers.withText(selector.findViewById(R.id.recycler_view), "Philippines").performClick();
            StartApp.settle();
            CalculatorActivity calculator = Transfers.start(CalculatorActivity.class, last(selector));
            assertEquals("Available: 250.00 GBP", ((Toolbar) calculator.findViewById(R.id.toolbar)).getTitle().toString());

            // The recipients activity is reused, not restarted; rows are addressed by adapter
            // position, so any row added above this one shifts the index.
            row(recipients, 5).performClick();
            WalletWithdrawalCalculatorActivity withdrawal = Transfers.start(WalletWithdrawalCalculatorActivity.class, last(recipients));
            assertEquals("Available: 250.00 GBP", text(withdrawal.getWindow().getDecorView(), R.id.wallet_balance));
            View methods = modal(withdrawal);
            // Adapter position 0 of the method list is picked before Done;
            // findViewHolderForAdapterPosition gives null for a row that is not laid out.
            Transfers.laidOut(methods.findViewById(R.id.selection_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
            methods.findViewById(R.id.done_button).performClick();
            StartApp.settle();
            EditText amount = Transfers.firstEditText(withdrawal.findViewById(R.id.send_amount));
            amount.requestFocus();
            amount.setText("50");
            // The IME Done action, not a button, submits the amount; the settle after it lets the
            // bank-fields dialog come up.
            amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StartApp.settle();
            View fields = modal(withdrawal);
            // The container is taken from this first lookup and used again after the failed Done,
            // so the same dialog is expected to stay open.
            ViewGroup container = fields.findViewById(R.id.withdrawal_fields_container);
            // Nothing entered: the modal stays, naming the field that is needed.
            fields.findViewById(R.id.done_button).performClick();
            StartApp.settle();
            assertEquals("This field is required", text(modal(withdrawal), R.id.tooltip_or_error));
            // Field order is by position: child 0 takes the bank name, which comes back in the
            // delivery method line, and child 1 the account number.
            Transfers.firstEditText(container.getChildAt(0)).setText("Barclays");
            Transfers.firstEditText(container.getChildAt(1)).setText("12345678");
            fields.findViewById(R.id.done_button).performClick();
            StartApp.settle();
            // The typed "50" comes back formatted with two decimals and the currency.
            assertEquals("You withdraw 50.00 GBP", text(withdrawal.getWindow().getDecorView(), R.id.withdrawal_amount));
            assertEquals("Bank deposit to Barclays", text(withdrawal.getWindow().getDecorView(), R.id.withdrawal_delivery_method));

            withdrawal.findViewById(R.id.withdraw_button).performClick();
            StartApp.settle();
            ConfirmationActivity confirmation = Transfers.start(ConfirmationActivity.class, last(withdrawal));
            assertEquals("Withdrawal on its way", text(confirmation.getWindow().getDecorView(), R.id.confirmation_title));
            assertEquals("50.00 GBP", text(confirmation.getWindow().getDecorView(), R.id.receive_amount));
            // The server-side balance is a double, so it is compared within 0.001.
            assertEquals(200.0, server.commerce().walletBalance(StandInServer.SEED_EMAIL), 0.001);
            // "View wallet" opens the dashboard on its wallet tab, with the lower balance.
            confirmation.findViewById(R.id.view_transfer_button).performClick();
            Intent home = last(confirmation);
            // The tab travels in the "selected_tab" extra of the intent that "View wallet" fired.
            assertEquals(MainTab.WALLET, home.getSerializableExtra("selected_tab"));
            // A new dashboard built from that intent must show 200.00, so it reads the balance
            // again instead of keeping 250.00.
            assertEquals("200.00", text(Transfers.start(DashboardActivity.class, home).getWindow().getDecorView(), R.id.wallet_balance_amount));
        } finally {
            server.shutdown();
        }
    }

    /** The screen the activity started last (the queue gives the latest first; older ones are the login's hand-over). */
    private static Intent last(android.app.Activity activity) throws Exception {
        // Settling first lets the click's pending start reach the queue before it is read.
        StartApp.settle();
        Intent last = shadowOf(activity).getNextStartedActivity();
        // Drains every remaining entry so the next call on the same activity starts from an empty
        // queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        return last;
    }

    private static View row(WalletRecipientsActivity recipients, int position) {
        RecyclerView list = Transfers.laidOut(recipients.findViewById(R.id.wallet_recipients_recycler));
        // Throws NullPointerException if the position is past the list or not laid out, since the
        // holder is then null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog the screen shows, waited for while the calls behind it come back. */
    private static View modal(FragmentActivity screen) throws InterruptedException {
        View shown = null;
        // Up to five rounds: each scans the fragments for a DialogFragment whose dialog is
        // showing, and settles before retrying if none is.
        for (int i = 0; shown == null && i < 5; i++) {
            for (android.support.v4.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    // If several dialogs show, the last one in the fragment list wins, because the
                    // scan does not stop at the first.
                    shown = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                }
            }
            if (shown == null) StartApp.settle();
        }
        // Null after five rounds with nothing shown; callers then fail on their first
        // findViewById.
        return shown;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
