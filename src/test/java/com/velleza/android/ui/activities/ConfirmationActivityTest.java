/*
 * Pays a 200 transfer by bank transfer through Transfers against a StandInServer, then works the
 * confirmation screen: share by SMS, subscribe to a rate alert, and open the transfer's details.
 * The transaction id read from ConfirmationExtras ties together the SMS text, the details intent
 * and the server's status check. Confirmation items are found by tag, so renaming a tag breaks the
 * lookups.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowResolveInfo;

import java.time.Duration;

import server.StandInServer;

/** The confirmation after a transfer is paid, and what the user can do from it: share it, set a rate alert, see the transfer. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationActivityTest {

    @Test
    public void confirmationSharesAndLeadsToTheTransfer() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            Intent intent = Transfers.payByBankTransfer(server, 200);
            String id = ((ConfirmationExtras) intent.getSerializableExtra("confirmation_extras")).getTransactionId();
            ConfirmationActivity confirmation = Transfers.start(ConfirmationActivity.class, intent);
            assertEquals("Transfer on its way", ((TextView) confirmation.findViewById(R.id.confirmation_title)).getText().toString());

            View items = confirmation.findViewById(R.id.confirmation_items);
            assertNotNull(items.findViewWithTag("ReferFriend"));
            items.findViewWithTag("ShareSummary").performClick();
            StartApp.settle();
            Fragment share = confirmation.getSupportFragmentManager()
                    .findFragmentByTag(ShareBottomSheetDialogFragment.class.getSimpleName());
            // Registers an app for VIEW intents on sms: before the tap, so the share option's
            // intent resolves and can be read back.
            shadowOf(confirmation.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")),
                    ShadowResolveInfo.newResolveInfo("Messages", "com.android.messaging", "com.android.messaging.ui.ConversationListActivity"));
            share.getView().findViewById(R.id.sms).performClick();
            // The body names the amount sent in the recipient's currency, the recipient, and the
            // transaction id.
            assertEquals("I sent 14280.00 PHP to Maria Santos with Velleza. Transfer number " + id + ".",
                    shadowOf(confirmation).getNextStartedActivity().getStringExtra("sms_body"));

            items.findViewWithTag("ExchangeRateNotSubscribed").performClick();
            StartApp.settle();
            // The rate alert dialog is confirmed by calling the activity's positive-click callback
            // with the dialog's tag, not by clicking a button.
            confirmation.onPositiveClick("rate_alert_dialog_tag");
            StartApp.settle();
            assertTrue(server.notificationPreferences(StandInServer.SEED_EMAIL).contains("{\"countryCode\":\"PH\""));
            for (int i = 0; i < 60; i++) { // the row's loading animation runs on to its end in real time
                Thread.sleep(50);
                // Sixty rounds of 50 ms give the animation three seconds, both in wall-clock time
                // and on the main looper's clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            View subscribed = items.findViewWithTag("ExchangeRateSubscribed");
            assertEquals(View.VISIBLE, subscribed.getVisibility());
            assertEquals("You have a rate alert for PHP", ((TextView) subscribed.findViewById(R.id.label)).getText().toString());
            // After the animation the not-subscribed row is hidden rather than removed, so the tag
            // still finds it.
            assertEquals(View.GONE, items.findViewWithTag("ExchangeRateNotSubscribed").getVisibility());

            confirmation.findViewById(R.id.view_transfer_button).performClick();
            StartApp.settle(); // lets ButterKnife's debounce (a static flag) open again for the next test
            Intent details = shadowOf(confirmation).getNextStartedActivity();
            assertEquals(TransactionDetailsActivity.class.getName(), Transfers.className(details));
            // The details screen gets the same transaction id under the "transaction_id" extra.
            assertEquals(id, details.getStringExtra("transaction_id"));
            assertEquals("1", server.commerce().transferStatus(id));
        } finally {
            server.shutdown();
        }
    }
}
