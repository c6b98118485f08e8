/*
 * Pays for transfers through the shared Transfers helpers and then inspects them in the app. One
 * test finds the new transfer's row in the dashboard history and opens its details and timeline;
 * the other takes a larger transfer that needs an ID, runs the upload screen and its web page
 * against the StandInServer, and checks that the timeline moves on to review. Transfer IDs come
 * from the confirmation intent's extras through transferId, and lists are laid out with
 * Transfers.laidOut before rows are read, since unlaid lists have no rows.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.ui.customviews.MultiStateRecyclerViewLayout;
import com.velleza.android.ui.viewmodel.MainTab;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.ui.customviews.TransactionTimelineActionItemView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A transfer's row in the history (its date and delivery method), its details and timeline; the ID a transfer needs, uploaded from there. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsActivityTest {

    /**
     * A 200 GBP bank-transfer payment is checked in its history row, then on the details screen
     * opened by tapping that row.
     */
    @Test
    public void detailsShowTheTransferAndItsTimeline() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            // payByBankTransfer returns the confirmation screen's intent, whose extras carry the
            // new transfer's ID.
            String id = transferId(Transfers.payByBankTransfer(server, 200));
            DashboardActivity dashboard = Transfers.start(DashboardActivity.class,
                    DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), MainTab.TRANSACTIONS));
            MultiStateRecyclerViewLayout transfers = dashboard.findViewById(R.id.transactions_list);
            // Reads the row at adapter position 1, where the test expects the new transfer.
            View row = Transfers.laidOut(transfers.getRecyclerView()).findViewHolderForAdapterPosition(1).itemView;
            // The row's date is expected as today in UTC, formatted dd/MM/yyyy with a US locale,
            // followed by a bullet (U+2022) and the delivery method.
            SimpleDateFormat today = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            today.setTimeZone(TimeZone.getTimeZone("UTC"));
            assertEquals(today.format(new Date()) + " \u2022 Cash pickup",
                    ((TextView) row.findViewById(R.id.transaction_date_delivery_method)).getText().toString());
            // Tapping the row starts the details screen, which is built next from that intent.
            row.performClick();
            TransactionDetailsActivity details = Transfers.start(TransactionDetailsActivity.class,
                    shadowOf(dashboard).getNextStartedActivity());

            // The header must show the same ID the confirmation carried.
            assertEquals("Transfer number " + id, ((TextView) details.findViewById(R.id.transfer_header)).getText().toString());
            RecyclerView list = Transfers.laidOut(details.findViewById(R.id.transfer_details));
            assertNotNull(Transfers.withText(list, "We have your transfer"));
            assertNotNull(Transfers.withText(list, "Transfer placed"));
            assertNotNull(Transfers.withText(list, "200.00 GBP"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * A 600 payment puts an ID request in the timeline; the test uploads through the web page and
     * then expects the timeline to report the ID under review.
     */
    @Test
    public void requiredIdIsUploadedAndThenInReview() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            String id = transferId(Transfers.payByBankTransfer(server, 600));
            TransactionDetailsActivity details = Transfers.start(TransactionDetailsActivity.class,
                    TransactionDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), id));
            RecyclerView list = Transfers.laidOut(details.findViewById(R.id.transfer_details));
            assertNotNull(Transfers.withText(list, "We need to see your ID"));
            // Clicks every timeline action item among the laid-out rows; only the first intent
            // they start is read below.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof TransactionTimelineActionItemView) {
                    list.getChildAt(i).performClick();
                }
            }
            Intent uploadIntent = shadowOf(details).getNextStartedActivity();
            DocumentUploadActivity upload = Transfers.start(DocumentUploadActivity.class, uploadIntent);
            upload.findViewById(R.id.upload_button).performClick();
            Intent pageIntent = shadowOf(upload).getNextStartedActivity();
            DocumentUploadWebActivity page = Transfers.start(DocumentUploadWebActivity.class, pageIntent);

            WebView webView = page.findViewById(R.id.web_view);
            // Robolectric's WebView loads nothing, so the test replays the page's requests itself
            // with OkHttp, starting from the last URL the screen loaded.
            String url = shadowOf(webView).getLastLoadedUrl();
            OkHttpClient web = new OkHttpClient.Builder().followRedirects(false).build();
            // A GET carrying the Authorization header the screen sent with the page must be
            // answered with 200.
            assertEquals(200, web.newCall(new Request.Builder().url(url)
                    .header("Authorization", shadowOf(webView).getLastAdditionalHttpHeaders().get("Authorization")).build())
                    .execute().code());
            // Redirects are off so the Location of the server's answer to the upload form post can
            // be read instead of followed.
            String location = web.newCall(new Request.Builder().url(url).post(RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded"), "action=upload")).build()).execute().header("Location");
            // Reporting that location as a started page lets the screen's WebViewClient react as
            // it would in a browser, and the page then sets its result.
            shadowOf(webView).getWebViewClient().onPageStarted(webView, location, null);
            // The page's result code is handed back to the upload screen as the result of the
            // intent that started the page.
            shadowOf(upload).receiveResult(pageIntent, shadowOf(page).getResultCode(), null);
            StartApp.settle();
            assertEquals(View.VISIBLE, upload.findViewById(R.id.post_upload_content).getVisibility());

            upload.findViewById(R.id.ok_got_it_button).performClick();
            // Closing the upload screen returns its result to the details screen, whose list is
            // laid out again before the timeline text is looked for.
            shadowOf(details).receiveResult(uploadIntent, shadowOf(upload).getResultCode(), null);
            StartApp.settle();
            assertNotNull(Transfers.withText(Transfers.laidOut(list), "We are checking your ID"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Casts the confirmation_extras extra; a missing intent or extra gives a NullPointerException.
     */
    private static String transferId(Intent confirmation) {
        return ((ConfirmationExtras) confirmation.getSerializableExtra("confirmation_extras")).getTransactionId();
    }
}
