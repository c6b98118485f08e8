/*
 * Tracks a document verification flow through a VerificationStatus held in the serializable
 * VerificationState, which starts at REQUIRED. runIfConnected stores the upload result that later
 * calls depend on, the success and failure callbacks move the status, and updateView refreshes the
 * view only for successful or in-progress states. onStart sends a screen view whose path depends
 * on whether wallet onboarding or a transfer started the upload. Cancel and clearTokens either
 * show the success screen or finish, depending on the status.
 */
package com.velleza.android.presenters;

import com.velleza.android.errors.InvalidIDException;
import com.velleza.android.kotlin.common.analytics.CustomDimension;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.HelpUrls;
import com.velleza.android.kotlin.documentupload.DocumentUploadExtras;
import com.velleza.android.kotlin.documentupload.DocumentVerificationStatus;
import com.velleza.android.kotlin.documentupload.UploadOrigin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class DocumentVerificationPresenter extends BasePresenter<DocumentVerificationPresenter.DocumentVerificationView> implements StateStore<DocumentVerificationPresenter.VerificationState> {

    /**
     * Source of the verification URL that sendScreenView hands to the view.
     */
    private HelpUrls tokenSource;

    @Getter @Setter
    VerificationState state;

    DocumentVerificationPresenter(HelpUrls tokenSource) {
        this.tokenSource = tokenSource;
        state = new VerificationState();
    }

    /**
     * Must run before onStart, which reads state.result. Only an in-progress result changes the
     * status; any other result keeps the current one, so a stored FAILED stays FAILED.
     */
    public void runIfConnected(DocumentUploadExtras result) {
        state.result = result;
        if (result.getDocumentVerificationStatus() == DocumentVerificationStatus.VERIFICATION_IN_PROGRESS) {
            state.status = VerificationStatus.VERIFICATION_IN_PROGRESS;
        }
        updateView();
    }

    @Override
    public void onStart() {
        // Dereferences state.result and its origin, so a result must already be stored.
        routeVerification();
    }


    public void sendScreenView() {
        String url = tokenSource.verificationUrl();
        getView().openUrl(url);
    }

    public void onContinue() {
        eventTrackingService.trackProvideIdDocuments();
        getView().showDocumentType(state.result.getStartedBy());
    }

    public void onCancel() {
        finishOrContinue();
    }

    /**
     * Runs the base behaviour first, then leaves the screen the same way onCancel does.
     */
    @Override
    public void clearTokens() {
        super.clearTokens();
        finishOrContinue();
    }

    public void onVerificationSuccess() {
        state.status= VerificationStatus.SUCCESSFUL;
        updateView();
        eventTrackingService.trackIdUploadSuccess();
    }

    /**
     * Unlike success, this does not call updateView, whose switch ignores FAILED anyway. The error
     * is reported through the inherited errorPresenter.
     */
    public void onVerificationFailure() {
        state.status = VerificationStatus.FAILED;
        eventTrackingService.trackIdUploadFailure();
        errorPresenter.handleError(new InvalidIDException());
    }

    /**
     * REQUIRED and FAILED match no case and leave the view untouched. The navigation icon is
     * hidden only for wallet onboarding uploads.
     */
    private void updateView() {
        switch (state.status) {
            case SUCCESSFUL:
            case VERIFICATION_IN_PROGRESS:
                if (state.result != null && state.result.getStartedBy() == UploadOrigin.WALLET_ON_BOARDING) {
                    getView().hideNavigationIcon();
                }
                getView().refreshView();
                break;
        }
    }

    private void routeVerification() {
        switch (state.result.getStartedBy()) {
            case WALLET_ON_BOARDING:
                showWalletIdRequired();
                break;
            default:
                showTransferIdRequired();
        }
    }

    /**
     * Both branches send the same single dimension; only the path differs, instructions for
     * REQUIRED or FAILED and docs-under-review for SUCCESSFUL or VERIFICATION_IN_PROGRESS.
     */
    private void showWalletIdRequired() {
        List<CustomDimension> dimensions = new ArrayList<>();
        dimensions.add(new CustomDimension(64, "id required"));

        switch (state.status) {
            case REQUIRED:
            case FAILED:
                screenViewService.trackScreenWithDimensions(ScreenCategory.WALLET_REGISTRATION, "/wallet-registration/stage-3/provide-id/instructions", dimensions);
                break;
            case SUCCESSFUL:
            case VERIFICATION_IN_PROGRESS:
                screenViewService.trackScreenWithDimensions(ScreenCategory.WALLET_REGISTRATION, "/wallet-registration/stage-3/provide-id/docs-under-review", dimensions);
        }
    }

    /**
     * SUCCESSFUL and VERIFICATION_IN_PROGRESS send nothing. For REQUIRED or FAILED, a result with
     * a transaction sends four dimensions (the three transaction ones plus id required); a result
     * without one sends only id required.
     */
    private void showTransferIdRequired() {
        switch (state.status) {
            case SUCCESSFUL:
                break;
            case REQUIRED:
            case FAILED:

                List<CustomDimension> dimensionList = new ArrayList<>();
                if (state.result.getTransaction() != null) {
                    dimensionList.add(new CustomDimension(65, state.result.getTransactionId()));
                    dimensionList.add(new CustomDimension(62, Integer.toString(state.result.getDaysOld())));
                    dimensionList.add(new CustomDimension(63, state.result.getDeliveryMethod()));
                }
                dimensionList.add(new CustomDimension(64, "id required"));

                screenViewService.trackScreenWithDimensions(ScreenCategory.TRANSFERS, "/transfers/transfer-details/provide-id-docs", dimensionList);

        }
    }

    /**
     * SUCCESSFUL and VERIFICATION_IN_PROGRESS show the success screen; REQUIRED and FAILED close
     * the screen.
     */
    private void finishOrContinue() {
        if (state.status == VerificationStatus.SUCCESSFUL || state.status == VerificationStatus.VERIFICATION_IN_PROGRESS) {
            getView().showVerificationSuccess();
        } else {
            getView().finish();
        }
    }

    enum VerificationStatus {
        REQUIRED,
        SUCCESSFUL,
        FAILED,
        VERIFICATION_IN_PROGRESS
    }

    /**
     * Status defaults to REQUIRED until runIfConnected or a callback changes it; result stays null
     * until runIfConnected stores one.
     */
    protected static class VerificationState implements Serializable {
        DocumentUploadExtras result;
        VerificationStatus status = VerificationStatus.REQUIRED;
    }

    public interface DocumentVerificationView extends BaseView {

        void hideNavigationIcon();
        void openUrl(String url);
        void showDocumentType(UploadOrigin documentUploadOrigin);
        void refreshView();
        void showVerificationSuccess();
        void finish();
    }

}
