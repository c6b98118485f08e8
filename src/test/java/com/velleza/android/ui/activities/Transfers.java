/*
 * Shared steps for the payment tests in this package: open the payment method screen for a
 * server-quoted amount, pick a method by list position, carry a bank-transfer payment through to
 * its confirmation, and build and settle activities from intents. Lists are measured and laid out
 * before their rows are read, and the view searches walk the hierarchy depth-first, returning the
 * first match or null.
 */
package com.velleza.android.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.di.providers.Quotes;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** View lookups for the payment screen tests. */
final class Transfers {

    /**
     * Only static helpers; no instances are made.
     */
    private Transfers() {
    }

    /** The payment method screen for a new transfer of the amount, as the calculator opens it for alice. */
    static PaymentMethodActivity paymentMethods(StandInServer server, double amount) throws Exception {
        return paymentMethods(server, amount, null);
    }

    /** The same, with the promo code (when not null) applied in the calculator. */
    static PaymentMethodActivity paymentMethods(StandInServer server, double amount, String promoCode) throws Exception {
        // The quote is priced by the server for the amount and promo code, and the screen is
        // opened for sending from GB.
        PaymentMethodActivity screen = Robolectric.buildActivity(PaymentMethodActivity.class, PaymentMethodActivity.createIntent(
                RuntimeEnvironment.getApplication(), "GB", Quotes.quoted(server, amount, promoCode))).setup().get();
        StartApp.settle();
        // Screens started before this one (the login's hand-over) are not what the tests follow.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            continue;
        }
        return screen;
    }

    /** Picks the payment method in the list's row at position; returns the screen it starts, or null. */
    static Intent choose(Activity screen, int position) throws Exception {
        // Lays the list out first so a row exists at position; a position with no bound row gives
        // a NullPointerException.
        laidOut(screen.findViewById(R.id.payment_methods)).findViewHolderForAdapterPosition(position).itemView.performClick();
        StartApp.settle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Pays for a new transfer by bank transfer; returns the confirmation screen's intent. */
    static Intent payByBankTransfer(StandInServer server, double amount) throws Exception {
        // Takes position 0 of the method list to be bank transfer.
        Intent bank = choose(paymentMethods(server, amount), 0);
        BankTransferActivity bankTransfer = start(BankTransferActivity.class, bank);
        bankTransfer.findViewById(R.id.continue_button).performClick();
        StartApp.settle();
        // The intent that continuing from the bank transfer screen started, or null if nothing
        // started.
        return shadowOf(bankTransfer).getNextStartedActivity();
    }

    /**
     * Builds the activity through create, start and resume from the intent, then settles so its
     * first calls return before the caller looks at it.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    /** Lays the list out as a screen would, so its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exactly 1080 by 1920 pixels, so several rows fit and get bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The first visible view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        // Pre-order depth-first: the view itself first, then its children in index order; only the
        // view's own visibility is checked, not its parents'.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text box under root, or null. */
    static android.widget.EditText firstEditText(View root) {
        // Same depth-first order as withText, with no visibility check.
        if (root instanceof android.widget.EditText) {
            return (android.widget.EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.EditText found = firstEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Throws on a null intent, which choose can return.
     */
    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
