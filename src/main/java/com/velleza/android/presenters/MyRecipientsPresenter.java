/*
 * Drives a recipients list screen: it loads beneficiaries into the view and deletes a recipient
 * when one is selected. If the delete fails, it puts that recipient back in the view. A single
 * recipient and position pair is shared between onRecipientSelected and its error path, so the
 * view can restore the item at the same index.
 */
package com.velleza.android.presenters;

import com.velleza.android.calculator.RecipientView;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;

public class MyRecipientsPresenter extends BasePresenter<RecipientView> {

    private final BeneficiaryRepository repository;
    /**
     * -1 marks that no selection is pending; retryPendingSelection treats it as nothing to
     * restore.
     */
    private int pendingPosition = -1;
    private Recipient pendingRecipient;

    MyRecipientsPresenter(BeneficiaryRepository repository) {
        this.repository = repository;
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/my-recipients");
    }

    public void sendScreenView() {
        load(DataSource.DB_AND_API);
    }

    public void loadFromApi() {
        load(DataSource.API);
    }

    /**
     * The loading indicator is shown on subscribe and hidden in doFinally, so it clears whether
     * the fetch succeeds or fails.
     */
    private void load(DataSource dataSource) {
        addDisposable(this.repository.fetchBeneficiaries(dataSource)
            .observeOn(scheduler.mainThread())
            .doOnSubscribe(disposable -> getView().showLoading())
            .doFinally(HideRecipientsLoadingAction.create(getView()))
            .subscribe(list -> getView().showRecipients(list),
                (Throwable error) -> errorPresenter.handleError(error)));
    }

    public void onRecipientSelected(Recipient r, int position) {
        setPendingSelection(r, position);
        addDisposable(repository.deleteBeneficiary(r.getId())
            .observeOn(scheduler.mainThread())
            .subscribe((String s) -> setPendingSelection(null, -1),
                (Throwable e) -> {
                    // For example, if deleting the recipient at position 3 fails, it is restored
                    // at index 3 and the pair is reset before the error is reported. Only one pair
                    // is kept, so a second selection before the first delete ends replaces it.
                    retryPendingSelection();
                    errorPresenter.handleError(e);
                }));
    }

    private void retryPendingSelection() {
        if (pendingRecipient == null || pendingPosition == -1) {
            return;
        }

        getView().restoreRecipient(pendingRecipient, pendingPosition);
        setPendingSelection(null, -1);
    }

    private void setPendingSelection(Recipient r, int position) {
        pendingRecipient = r;
        pendingPosition = position;
    }

    public void onEmptyListShown() {
        runIfConnected(() -> getView().openAddRecipient());
    }
}
