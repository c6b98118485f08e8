/*
 * One Robolectric test that logs in, opens the calculator in "Bank deposit" mode through
 * CalculatorActivityTest helpers, picks a correspondent and fills the recipient details dialog.
 * The dialog's fields container is addressed by child position: 0 and 1 for the names, 2 for the
 * bank, 4 for the branch and 5 for the account number. Save is tried first without an account
 * number and then with one. The server's stored recipients are checked after each attempt.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.common.model.CodedValue;
import com.velleza.android.ui.fragments.CorrespondentDialogFragment;
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A bank deposit recipient's details, checked and saved from the calculator. */
@RunWith(RobolectricTestRunner.class)
public class RecipientDetailsDialogFragmentTest {

    @Test
    public void emptyAccountNumberIsRefusedThenTheRecipientIsSaved() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            CalculatorActivity calculator = CalculatorActivityTest.calculator("Bank deposit");
            calculator.findViewById(R.id.correspondent_selection).performClick();
            StartApp.settle();
            // A correspondent row is clicked in its dialog before the recipient selection is
            // opened.
            CalculatorActivityTest.clickRow(CalculatorActivityTest.dialog(calculator, CorrespondentDialogFragment.TAG), "BDO Unibank");
            calculator.findViewById(R.id.recipient_selection).performClick();
            StartApp.settle();
            View details = CalculatorActivityTest.dialog(calculator, RecipientDetailsDialogFragment.TAG);
            ViewGroup fields = details.findViewById(R.id.fields_container);
            CalculatorActivityTest.type(fields.getChildAt(0), "Jose");
            CalculatorActivityTest.type(fields.getChildAt(1), "Rizal");

            // The bank comes from the list the bank field opens.
            Transfers.firstEditText(fields.getChildAt(2)).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            StartApp.settle();
            // The dialog is hosted by the calculator, so the picker it opens is recorded on the
            // calculator's shadow and the result is delivered there.
            Intent banks = shadowOf(calculator).getNextStartedActivityForResult().intent;
            CodedValue bank = ((List<CodedValue>) banks.getSerializableExtra("selector_items")).get(0);
            assertEquals("BDO Unibank", bank.getLabel());
            shadowOf(calculator).receiveResult(banks, Activity.RESULT_OK, new Intent().putExtra("selector_result", bank));
            StartApp.settle();
            assertEquals("BDO Unibank", Transfers.firstEditText(fields.getChildAt(2)).getText().toString());

            // The branch field, shown once the bank is chosen, opens the bank's states, then a state's branches.
            assertEquals(View.VISIBLE, fields.getChildAt(4).getVisibility());
            Transfers.firstEditText(fields.getChildAt(4)).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            StartApp.settle();
            Intent states = shadowOf(calculator).getNextStartedActivityForResult().intent;
            // The branch field opens BankStateSelectorActivity, which the test builds itself.
            // Clicking a state row there makes it open the branch picker for result.
            BankStateSelectorActivity stateSelector = Transfers.start(BankStateSelectorActivity.class, states);
            CalculatorActivityTest.clickRow(stateSelector.getWindow().getDecorView(), "Metro Manila");
            Intent branches = shadowOf(stateSelector).getNextStartedActivityForResult().intent;
            CodedValue branch = ((List<CodedValue>) branches.getSerializableExtra("selector_items")).get(0);
            assertEquals("Makati Avenue", branch.getLabel());
            // Results travel back in two steps. The branch goes to the state selector, which sets
            // its own result intent, and that intent is passed on to the calculator under the
            // original states request.
            shadowOf(stateSelector).receiveResult(branches, Activity.RESULT_OK, new Intent().putExtra("selector_result", branch));
            shadowOf(calculator).receiveResult(states, Activity.RESULT_OK, shadowOf(stateSelector).getResultIntent());
            StartApp.settle();
            assertEquals("Makati Avenue", Transfers.firstEditText(fields.getChildAt(4)).getText().toString());

            details.findViewById(R.id.save_button).performClick();
            StartApp.settle();
            // withText finds the required-field message under the account field. The stored
            // recipients stay "[]", which shows the refused save sent nothing to the server.
            assertTrue(Transfers.withText(fields.getChildAt(5), "This field is required") != null);
            assertEquals("[]", server.commerce().recipients(StandInServer.SEED_EMAIL));

            CalculatorActivityTest.type(fields.getChildAt(5), "001234567890");
            details.findViewById(R.id.save_button).performClick();
            StartApp.settle();
            // After a valid save, the calculator's recipient row shows the full name. The stored
            // JSON holds the account, bank, branch name and branch code "001", and confirm and pay
            // becomes visible.
            assertEquals("Jose Rizal", CalculatorActivityTest.text(calculator.findViewById(R.id.recipient_selection), R.id.title));
            String saved = server.commerce().recipients(StandInServer.SEED_EMAIL);
            assertTrue(saved, saved.contains("\"bankAccountNo\":\"001234567890\"") && saved.contains("\"name\":\"BDO Unibank\"")
                    && saved.contains("\"branchName\":\"Makati Avenue\"") && saved.contains("\"branchCode\":\"001\""));
            assertEquals(View.VISIBLE, calculator.findViewById(R.id.confirm_and_pay_button).getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
