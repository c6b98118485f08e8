package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** J16: the confirmation after a transfer is paid, and what the user can do from it. */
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

            confirmation.findViewById(R.id.confirmation_items).findViewWithTag("ShareSummary").performClick();
            StartApp.settle();
            assertNotNull(confirmation.getSupportFragmentManager()
                    .findFragmentByTag(ShareBottomSheetDialogFragment.class.getSimpleName()));

            confirmation.findViewById(R.id.view_transfer_button).performClick();
            Intent details = shadowOf(confirmation).getNextStartedActivity();
            assertEquals(TransactionDetailsActivity.class.getName(), Transfers.className(details));
            assertEquals(id, details.getStringExtra("transaction_id"));
            assertEquals("1", server.commerce().transferStatus(id));
        } finally {
            server.shutdown();
        }
    }
}
