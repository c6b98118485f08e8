/*
 * Robolectric tests that pay for a transfer of 200 from PaymentMethodActivity, against a local
 * server. Each test logs in first and gets a fresh screen from Transfers.paymentMethods.
 * Transfers.choose taps a payment method by position and returns the intent it starts, and
 * Transfers.start builds that screen. The server's commerce view reports each transfer's status,
 * which shows that the payment reached it. payOnCardPage drives the card web page from loading to
 * the returned result.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Paying for a transfer from the payment method screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodActivityTest {

    @Test
    public void bankTransferIsCreatedAndConfirmed() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            PaymentMethodActivity screen = Transfers.paymentMethods(server, 200);
            // The total is 3.99 above the 200 amount, and the bank screen must show the same
            // 203.99.
            assertEquals("Total to pay: 203.99 GBP", text(screen, R.id.payment_total));

            BankTransferActivity bank = Transfers.start(BankTransferActivity.class, Transfers.choose(screen, 0));
            assertEquals("203.99 GBP", text(bank, R.id.payment_amount));
            // withText searches the window's view tree for a view showing that text; null means it
            // is absent.
            assertNotNull(Transfers.withText(bank.getWindow().getDecorView(), "43218765"));
            bank.findViewById(R.id.continue_button).performClick();
            StartApp.settle();

            Intent next = shadowOf(bank).getNextStartedActivity();
            // The transfer id comes from the ConfirmationExtras in the started intent. It must
            // match both the confirmation subtitle and the server's status lookup.
            String id = ((ConfirmationExtras) next.getSerializableExtra("confirmation_extras")).getTransactionId();
            ConfirmationActivity confirmation = Transfers.start(ConfirmationActivity.class, next);
            assertEquals("Transfer number " + id, text(confirmation, R.id.confirmation_subtitle));
            assertEquals("14280.00 PHP", text(confirmation, R.id.receive_amount));
            assertEquals("1", server.commerce().transferStatus(id));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void cardPageEndsInConfirmationOrFailureAndGooglePayOffersSetUp() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            PaymentMethodActivity paid = Transfers.paymentMethods(server, 200);
            // A fresh screen is built for each case. The first two cases differ only in the action
            // posted to the card page, and each leaves a different status on the server.
            String id = payOnCardPage(paid, "pay");
            assertEquals(ConfirmationActivity.class.getName(), Transfers.className(shadowOf(paid).getNextStartedActivity()));
            assertEquals("4", server.commerce().transferStatus(id));

            PaymentMethodActivity declined = Transfers.paymentMethods(server, 200);
            id = payOnCardPage(declined, "decline");
            assertNotNull(Transfers.withText(declined.getWindow().getDecorView(), "Your payment failed. Please try again."));
            assertEquals("6", server.commerce().transferStatus(id));

            PaymentMethodActivity googlePay = Transfers.paymentMethods(server, 200);
            // Position 2 starts no activity; it shows a dialog found by the tag
            // "setup_android_pay_dialog_tag". Its positive button is then pressed through
            // onPositiveClick.
            Transfers.choose(googlePay, 2);
            Fragment setUp = googlePay.getSupportFragmentManager().findFragmentByTag("setup_android_pay_dialog_tag");
            assertEquals("Visa, Mastercard, Amex Set up Android Pay to pay with it.",
                    ((TextView) ((DialogFragment) setUp).getDialog().findViewById(R.id.notification_dialog_message)).getText().toString());
            googlePay.onPositiveClick("setup_android_pay_dialog_tag");
            assertEquals("https://play.google.com/store/apps/details?id=com.google.android.apps.walletnfcrel",
                    shadowOf(googlePay).getNextStartedActivity().getDataString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void fullDiscountIsPaidForFreeAndConfirmed() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            // With the "ONUS" code passed along, the total falls to 0.00, and the test pays with
            // pay_for_free_button.
            PaymentMethodActivity screen = Transfers.paymentMethods(server, 200, "ONUS");
            assertEquals("Total to pay: 0.00 GBP", text(screen, R.id.payment_total));
            screen.findViewById(R.id.pay_for_free_button).performClick();
            StartApp.settle();

            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(ConfirmationActivity.class.getName(), Transfers.className(next));
            String id = ((ConfirmationExtras) next.getSerializableExtra("confirmation_extras")).getTransactionId();
            assertEquals("1", server.commerce().transferStatus(id));
        } finally {
            server.shutdown();
        }
    }

    /** Chooses the debit card, submits its payment page with the action and returns to the screen; returns the transfer id. */
    private static String payOnCardPage(PaymentMethodActivity screen, String action) throws Exception {
        // Position 1 opens WebPaymentActivity, which loads a server page into its WebView.
        Intent pageIntent = Transfers.choose(screen, 1);
        WebPaymentActivity page = Transfers.start(WebPaymentActivity.class, pageIntent);
        WebView webView = page.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The form is posted straight to the loaded URL with redirects turned off. This lets the
        // Location header the server answers with be read rather than followed.
        String location = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "action=" + action)).build())
                .execute().header("Location");
        // That location is passed to the WebViewClient's onPageStarted, as if the WebView had
        // navigated there. The page's result code and intent are then read from its shadow.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, location, null);
        // receiveResult hands the page's result back to the screen under pageIntent, the way
        // onActivityResult would receive it.
        shadowOf(screen).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        StartApp.settle();
        // The id is the URL's last path segment; for a URL ending "/pay/abc12" it returns "abc12".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
