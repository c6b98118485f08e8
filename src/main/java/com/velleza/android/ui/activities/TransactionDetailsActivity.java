/*
 * Loads one transfer by the id in its intent and shows it in a RecyclerView through
 * ItemListAdapter. The last view model is kept for the receipt's share text. Taps on rows come
 * back as string ids, and onItemSelected routes them to the presenter. The presenter then calls
 * back to open the call-us screen, the share sheet, or DocumentUploadActivity for a result. A
 * RESULT_OK from that upload makes the presenter refresh. Any other result leaves the shown
 * details as they are.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.TimelineActionType;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.documentupload.DocumentUploadExtras;
import com.velleza.android.kotlin.transactiondetails.DetailsButtonViewModel;
import com.velleza.android.kotlin.transactiondetails.TransactionDetailsViewModel;
import com.velleza.android.presenters.TransferDetailsPresenter;
import com.velleza.android.ui.adapters.ItemListAdapter;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;

/**
 * One transfer: its header, timeline and detail groups. The timeline's ID actions lead to the
 * document upload; the details are fetched again when an upload comes back done.
 */
public class TransactionDetailsActivity extends MvpActivity
        implements TransferDetailsPresenter.TransferDetailsView, ItemListAdapter.OnItemSelectedListener {

    /**
     * The same key is written by createIntent and read by initViews.
     */
    private static final String EXTRA_TRANSACTION_ID = "transaction_id";
    /**
     * Both upload entries use this one request code, so onActivityResult treats their results
     * alike.
     */
    private static final int REQUEST_DOCUMENT_UPLOAD = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.transfer_header)
    TextView header;

    @BindView(R.id.transfer_details)
    RecyclerView details;

    /**
     * Assigned through appComponent.inject, and returned to the base class by getPresenter.
     */
    TransferDetailsPresenter presenter;

    /**
     * The adapter is built with this activity as its listener, so taps on rows arrive in
     * onItemSelected. It is attached to the list in initViews.
     */
    private final ItemListAdapter adapter = new ItemListAdapter(this);
    /**
     * This is the model last shown. The share branch of onItemSelected reads its receipt text, and
     * it is null until the first showTransferDetails.
     */
    private TransactionDetailsViewModel transferDetails;

    public static Intent createIntent(Context context, String transactionId) {
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        intent.putExtra(EXTRA_TRANSACTION_ID, transactionId);
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transaction_details;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        details.setLayoutManager(new LinearLayoutManager(this));
        details.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the first result has a list to
        // fill.
        presenter.loadTransfer(getIntent().getStringExtra(EXTRA_TRANSACTION_ID));
    }

    @Override
    public void showTransferDetails(TransactionDetailsViewModel transferDetails) {
        this.transferDetails = transferDetails;
        header.setText(transferDetails.getHeaderText());
        // The whole model goes to the adapter, which builds the rows from it. A refresh replaces
        // both the header and the rows.
        adapter.setItems(transferDetails);
    }

    @Override
    public void onItemSelected(String itemId) {
        // Ids are tested in order, starting with the share id. For example, an id equal to
        // TimelineActionType.ID_REQUIRED.getId() leads to openUploadDocuments, and an id that
        // matches no constant falls through to openCallUs.
        if (DetailsButtonViewModel.ID_SHARE_RECEIPT.equals(itemId)) {
            presenter.shareReceipt(transferDetails.getShareReceiptText());
        } else if (TimelineActionType.ID_REQUIRED.getId().equals(itemId)) {
            presenter.openUploadDocuments();
        } else if (TimelineActionType.ID_VERIFICATION_IN_PROGRESS.getId().equals(itemId)) {
            presenter.openVerificationInProgress();
        } else {
            presenter.openCallUs();
        }
    }

    @Override
    public void showCallUs() {
        // Help with this transfer: the call-us screen.
        startActivity(new Intent(this, CallUsActivity.class));
    }

    @Override
    public void showUploadRequired(DocumentUploadExtras extras) {
        // This uses the same request code as showVerificationInProgress, so a RESULT_OK from
        // either upload triggers a refresh.
        startActivityForResult(DocumentUploadActivity.createIntent(this, extras), REQUEST_DOCUMENT_UPLOAD);
    }

    @Override
    public void showVerificationInProgress(DocumentUploadExtras extras) {
        startActivityForResult(DocumentUploadActivity.createIntent(this, extras), REQUEST_DOCUMENT_UPLOAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base activity still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. A cancelled upload does not reload the
        // details.
        if (requestCode == REQUEST_DOCUMENT_UPLOAD && resultCode == RESULT_OK) {
            presenter.refresh();
        }
    }

    @Override
    public void showShareDialog(int shareIntentTitleText, String shareDetails, int subjectTitleText) {
        // The sheet is shown under the class's simple name as its tag. ShareSource tells it the
        // details screen opened it.
        ShareBottomSheetDialogFragment.newInstance(shareIntentTitleText, shareDetails, subjectTitleText, true,
                ShareBottomSheetDialogFragment.ShareSource.TRANSACTION_DETAILS)
                .show(getSupportFragmentManager(), ShareBottomSheetDialogFragment.class.getSimpleName());
    }
}
