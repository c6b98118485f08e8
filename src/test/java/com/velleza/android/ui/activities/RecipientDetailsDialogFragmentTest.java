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
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** J12: a bank deposit recipient's details, checked and saved from the calculator. */
@RunWith(RobolectricTestRunner.class)
public class RecipientDetailsDialogFragmentTest {

    @Test
    public void emptyAccountNumberIsRefusedThenTheRecipientIsSaved() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            CalculatorActivity calculator = CalculatorActivityTest.calculator("Bank deposit");
            calculator.findViewById(R.id.recipient_selection).performClick();
            StartApp.settle();
            View details = CalculatorActivityTest.dialog(calculator, RecipientDetailsDialogFragment.TAG);
            ViewGroup fields = details.findViewById(R.id.fields_container);
            CalculatorActivityTest.type(fields.getChildAt(0), "Jose");
            CalculatorActivityTest.type(fields.getChildAt(1), "Rizal");

            // The bank comes from the list the bank field opens.
            Transfers.firstEditText(fields.getChildAt(2)).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            StartApp.settle();
            Intent banks = shadowOf(calculator).getNextStartedActivityForResult().intent;
            CodedValue bank = ((List<CodedValue>) banks.getSerializableExtra("selector_items")).get(0);
            assertEquals("BDO Unibank", bank.getLabel());
            shadowOf(calculator).receiveResult(banks, Activity.RESULT_OK, new Intent().putExtra("selector_result", bank));
            StartApp.settle();
            assertEquals("BDO Unibank", Transfers.firstEditText(fields.getChildAt(2)).getText().toString());

            details.findViewById(R.id.save_button).performClick();
            StartApp.settle();
            assertTrue(Transfers.withText(fields.getChildAt(3), "This field is required") != null);
            assertEquals("[]", server.commerce().recipients(StandInServer.SEED_EMAIL));

            CalculatorActivityTest.type(fields.getChildAt(3), "001234567890");
            details.findViewById(R.id.save_button).performClick();
            StartApp.settle();
            assertEquals("Jose Rizal", CalculatorActivityTest.text(calculator.findViewById(R.id.recipient_selection), R.id.title));
            String saved = server.commerce().recipients(StandInServer.SEED_EMAIL);
            assertTrue(saved, saved.contains("\"bankAccountNo\":\"001234567890\"") && saved.contains("\"name\":\"BDO Unibank\""));
            assertEquals(View.VISIBLE, calculator.findViewById(R.id.confirm_and_pay_button).getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
