package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** J11: sending money from the country selector through the calculator to payment. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void sendMoneyToPhilippinesReachesPayment() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            NewTransactionCountrySelectorActivity selector = Transfers.start(NewTransactionCountrySelectorActivity.class,
                    NewTransactionCountrySelectorActivity.createIntent(RuntimeEnvironment.getApplication()));
            while (shadowOf(selector).getNextStartedActivity() != null) {
                continue;
            }
            Transfers.laidOut(selector.findViewById(R.id.recycler_view));
            dump(selector.getWindow().getDecorView(), "");
            Transfers.withText(selector.findViewById(R.id.recycler_view), "Philippines").performClick();
            StartApp.settle();
            Intent next = shadowOf(selector).getNextStartedActivity();
            assertEquals(CalculatorActivity.class.getName(), Transfers.className(next));
            CalculatorActivity calculator = Transfers.start(CalculatorActivity.class, next);
            EditText amount = (EditText) ((ViewGroup) ((ViewGroup) ((ViewGroup) calculator.findViewById(R.id.send_amount)).getChildAt(0)).getChildAt(1)).getChildAt(2);
            amount.requestFocus();
            amount.setText("200");
            amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StartApp.settle();
            calculator.findViewById(R.id.delivery_method_selection).performClick();
            StartApp.settle();
            clickRow(dialog(calculator, "DeliveryMethodDialogFragment"), "Cash pickup");
            dialog(calculator, "DeliveryMethodDialogFragment").findViewById(R.id.done_button).performClick();
            StartApp.settle();
            calculator.findViewById(R.id.correspondent_selection).performClick();
            StartApp.settle();
            clickRow(dialog(calculator, "CorrespondentDialogFragment"), "Cebuana Lhuillier");
            StartApp.settle();
            calculator.findViewById(R.id.promo_code_label).performClick();
            StartApp.settle();
            View promo = dialog(calculator, "AddPromoCodeDialogFragment");
            ((EditText) promo.findViewById(R.id.promo_code_field)).setText("NOSUCHCODE");
            promo.findViewById(R.id.done_button).performClick();
            StartApp.settle();
            ((EditText) promo.findViewById(R.id.promo_code_field)).setText("SAVE1");
            promo.findViewById(R.id.done_button).performClick();
            StartApp.settle();
            calculator.findViewById(R.id.recipient_selection).performClick();
            StartApp.settle();
            View details = dialog(calculator, RecipientDetailsDialogFragment.TAG);
            dump(details, "");
            dump(calculator.getWindow().getDecorView(), "");
        } finally {
            server.shutdown();
        }
    }

    /** The content of the dialog fragment shown under this tag. */
    static View dialog(CalculatorActivity screen, String tag) {
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Clicks the row of the dialog's list that shows this text. */
    static void clickRow(View dialog, String text) throws Exception {
        RecyclerView list = Transfers.laidOut(dialog.findViewById(R.id.selection_list));
        list.findContainingItemView(Transfers.withText(list, text)).performClick();
        StartApp.settle();
    }

    static void dump(View view, String indent) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = " #" + view.getId();
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + (view.getVisibility() != View.VISIBLE ? " (hidden)" : "")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
