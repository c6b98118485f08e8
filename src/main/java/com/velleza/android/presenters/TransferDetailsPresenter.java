/*
 * Shows the details of one transfer and handles the actions on that screen. loadTransfer renders a
 * transfer already held in state, or fetchTransfer reads it from DB and API. fetchTransfer then
 * fetches the account to store the IdVerification flag, renders a TransactionDetailsViewModel and
 * tracks the screen once per state. The state object is Serializable and reachable through the
 * StateStore getter and setter. The share, call, upload and refresh methods turn user actions into
 * view calls; upload, verification and refresh read state.transfer, so they need a loaded
 * transfer.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.kotlin.api.model.TimelineActionType;
import com.velleza.android.kotlin.api.model.TransactionAction;
import com.velleza.android.kotlin.api.model.TransactionDetails;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.CustomDimension;
import com.velleza.android.kotlin.common.analytics.CustomMetric;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.documentupload.DocumentUploadExtras;
import com.velleza.android.kotlin.documentupload.DocumentVerificationStatus;
import com.velleza.android.kotlin.documentupload.UploadOrigin;
import com.velleza.android.kotlin.transactiondetails.TransactionDetailsViewModel;
import com.velleza.android.repositories.TransactionDataSource;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;

import lombok.Getter;
import lombok.Setter;

public class TransferDetailsPresenter extends BasePresenter<TransferDetailsPresenter.TransferDetailsView>
		implements StateStore<TransferDetailsPresenter.TransferDetailsState> {

	private final TransactionDataSource transferRepository;
	private final AppPreferences sessionManager;
	private AccountApi analytics;
	private NumberFormatter transferCodes;
	private StringResolver resourceProvider;

	/**
	 * Holds the transfer, the IdVerification flag and the tracking guard; it can be replaced
	 * through the Lombok setter.
	 */
	@Setter
	@Getter
	TransferDetailsState state;

	TransferDetailsPresenter(TransactionDataSource transferRepository,
							 AccountApi analytics,
							 NumberFormatter transferCodes,
							 AppPreferences sessionManager,
							 StringResolver resourceProvider) {
		this.transferRepository = transferRepository;
		this.analytics = analytics;
		this.transferCodes = transferCodes;
		this.sessionManager = sessionManager;
		this.resourceProvider = resourceProvider;
		state = new TransferDetailsState();
	}

	public void loadTransfer(String transferId) {
		// A transfer already in state is rendered with no request; otherwise both the DB and the
		// API are read.
		if (state.transfer == null) {
			fetchTransfer(DataSource.DB_AND_API, transferId);
		} else {
			showDetails();
		}
	}

	private void fetchTransfer(DataSource dataSource, String transferId) {
		addDisposable(
				transferRepository.fetchTransactionDetails(transferId, dataSource)
						.map(transferDetails -> {
							// Assigned before the null check, so a null result also clears any
							// earlier transfer before the error path runs.
							state.transfer = transferDetails;

							if (transferDetails == null) {
								// propagate wraps the exception so it can be thrown from the
								// lambda; the error consumer then reports it and finishes the
								// view.
								throw io.reactivex.exceptions.Exceptions.propagate(new IllegalArgumentException());
							}
							return transferDetails;
						})
						.flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<TransactionDetails, io.reactivex.ObservableSource>)
								transferDetails -> analytics
										.fetchAccount(DataSource.DB_OR_API)
										.doOnNext(profile -> {
											state.idVerificationEnabled = profile.isFlagEnabled("IdVerification");
										})
										.map(profile -> transferDetails)
						))
						.doOnSubscribe(ignored -> loadingView.showLoading())
						.observeOn(scheduler.mainThread())
						.doOnNext(transferDetails -> {
							// Hides loading on each item as well as in doFinally, so the indicator
							// goes away before the details are drawn.
							loadingView.hideLoading();
						})
						.doFinally(() -> loadingView.hideLoading())
						.subscribe(
								(io.reactivex.functions.Consumer<TransactionDetails>) transferDetails -> {
									// Rendered before tracking, so trackTransferDetails reads the
									// same state.transfer that was just shown.
									showDetails();
									trackTransferDetails(transferDetails.getDaysOld(), transferDetails.getDeliveryMethodCode());
								},
								(io.reactivex.functions.Consumer<Throwable>) throwable -> {
									// Any failure, including a null transfer or a failed account
									// lookup, reports the error with the flag true and closes the
									// screen.
									errorPresenter.handleErrorWithFlag(throwable, true);
									getView().finish();
								}
						));
	}

	// Tracked once per presenter state
	private void trackTransferDetails(int daysOld, String deliveryMethod) {
		// The guard lives in state, so a restored state that has already tracked does not send the
		// screen view again.
		if (state.hasTracked) {
			return;
		}

		state.hasTracked = true;
		TransactionAction action = state.transfer.getTimeline().getAction();
		// idRequired is true only when the timeline has an action whose code equals ID_REQUIRED.
		boolean idRequired = action != null && TimelineActionType.ID_REQUIRED.equals(action.getCode());

		// Dimensions 65, 62, 63 and 64 carry the id, the age in days, the delivery method and the
		// id requirement; metric 7 carries the value returned by
		// incrementTransactionDetailsViewCount. For example, a 3-day-old transfer sends dimension
		// 62 as "3".
		screenViewService.trackScreenWithDimensionsAndMetrics(
				ScreenCategory.TRANSFERS,
				"/transfers/transfer-details",
				Arrays.asList(
						new CustomDimension(65, state.transfer.getId()),
						new CustomDimension(62, Integer.toString(daysOld)),
						new CustomDimension(63, deliveryMethod),
						new CustomDimension(64, idRequired ? "id required" : "id not required")
				),
				Collections.singletonList(new CustomMetric(7, sessionManager.incrementTransactionDetailsViewCount()))
		);
	}

	public void shareReceipt(String transactionDetails) {
		eventTrackingService.trackSharePopupView();

		// The shared text is the localized receipt title, a newline, then the given details.
		StringBuilder shareDetails = new StringBuilder();
		shareDetails.append(resourceProvider.getString(R.string.velleza_transfer_receipt))
				.append("\n")
				.append(transactionDetails);

		getView().showShareDialog(R.string.share_with, shareDetails.toString(), R.string.velleza_transfer_receipt);
	}

	public void openCallUs() {
		eventTrackingService.trackTransferClickForHelp();
		getView().showCallUs();
	}

	public void openUploadDocuments() {
		eventTrackingService.trackIdUploadMessageClick();
		// Passes the current state.transfer with the UPLOAD_REQUIRED status, so a transfer must
		// already be loaded.
		DocumentUploadExtras extras = new DocumentUploadExtras(UploadOrigin.TRANSACTION_DETAILS,
				DocumentVerificationStatus.UPLOAD_REQUIRED, state.transfer);
		getView().showUploadRequired(extras);
	}

	public void openVerificationInProgress() {
		DocumentUploadExtras extras = new DocumentUploadExtras(UploadOrigin.TRANSACTION_DETAILS,
				DocumentVerificationStatus.VERIFICATION_IN_PROGRESS, state.transfer);
		getView().showVerificationInProgress(extras);
	}

	public void refresh() {
		// Skips the DB and reads only the API; state.transfer must be loaded, since its id is read
		// here.
		fetchTransfer(DataSource.API, state.transfer.getId());
	}

	private void showDetails() {
		// idVerificationEnabled stays false until an account emission has set it in fetchTransfer.
		TransactionDetailsViewModel transferDetailsModel = new TransactionDetailsViewModel(
				state.transfer,
				transferCodes,
				state.idVerificationEnabled
		);
		getView().showTransferDetails(transferDetailsModel);
	}

	/**
	 * Serializable, so the transfer, the flag and the tracking guard can be stored and restored
	 * together.
	 */
	static class TransferDetailsState implements Serializable {
		TransactionDetails transfer;
		boolean idVerificationEnabled;
		boolean hasTracked;
	}

	public interface TransferDetailsView extends BaseView {

		void showTransferDetails(TransactionDetailsViewModel transferDetails);

		void showCallUs();

		void showUploadRequired(DocumentUploadExtras extras);

		void showShareDialog(int shareIntentTitleText, String shareDetails, int subjectTitleText);

		void showVerificationInProgress(DocumentUploadExtras extras);

		void finish();
	}

}
