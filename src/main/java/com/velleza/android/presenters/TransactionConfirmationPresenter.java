/*
 * Presents the screen shown after a transfer: it fetches the transaction's confirmation once and
 * caches it in a serializable State. When the fetch fails, it falls back to a pending view model
 * built from the request extras. runIfConnected starts the flow and must run before onStart, which
 * reads the stored request to pick the screen to track. A successful fetch records the purchase,
 * shows the confirmation, then shows either a disclaimer or, when there is none, a possible rating
 * prompt. Later handlers for actions, viewing the transaction, exchange-rate subscription and app
 * feedback read the cached response or the fallback model.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.errors.TransactionConfirmationNetworkLoadingException;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.ConfirmationDisclaimer;
import com.velleza.android.kotlin.api.model.TransactionConfirmation;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.api.model.Transaction;
import com.velleza.android.kotlin.api.model.TransferType;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.kotlin.confirmation.TransactionConfirmationFallbackViewModel;
import com.velleza.android.repositories.SettingsRepository;
import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.usecases.TransactionRatingCheck;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class TransactionConfirmationPresenter extends BasePresenter<TransactionConfirmationPresenter.View>
        implements StateStore {

    /**
     * Used only to turn off the satisfaction prompt when the user agrees to rate the app.
     */
    private AppPreferences navigator;
    private TransactionDataSource transactionRepository;
    private TransactionRatingCheck reviewUseCase;
    /**
     * Set when the fetch failed, and while non-null it takes precedence in
     * onViewTransactionClicked. It is not part of State, so it is not saved and is rebuilt on
     * redisplay.
     */
    private TransactionConfirmationFallbackViewModel pendingConfirmation;
    private EcommerceTracker transactionTracker;
    private NumberFormatter formatter;
    private final SettingsRepository rateRepository;
    @Getter
    @Setter
    private State state;

    /**
     * Restores a State returned earlier by saveState; any other Serializable fails the cast.
     */
    @Override
    public void setState(Serializable serializable) {
        setState((State) serializable);
    }

    public Serializable saveState() {
        return getState();
    }

    TransactionConfirmationPresenter(TransactionDataSource transactionRepository, AppPreferences navigator, EcommerceTracker transactionTracker,
                                     TransactionRatingCheck reviewUseCase,
                                     SettingsRepository rateRepository,
                                     NumberFormatter formatter) {
        this.transactionRepository = transactionRepository;
        this.navigator = navigator;
        this.transactionTracker = transactionTracker;

        this.reviewUseCase = reviewUseCase;
        this.rateRepository = rateRepository;
        this.formatter = formatter;

        state = new State();
    }

    /**
     * Once loaded, redisplays without a new request: the cached response if the fetch succeeded,
     * otherwise a fresh fallback from the given extras. Purchase tracking and the disclaimer run
     * only inside the first success callback, so they are not repeated on redisplay.
     */
    public void runIfConnected(ConfirmationExtras data) {
        if (state.loaded) {
            if (state.response != null) {
                getView().showConfirmation(state.response);
            } else {
                pendingConfirmation = new TransactionConfirmationFallbackViewModel(data.getTransactionId(), data.getRecipientName(), data.getReceiveAmount(), data.getReceiveCurrency(), formatter);
                getView().showPendingConfirmation(pendingConfirmation);
            }
            return;
        }

        // Stored before the request so onStart can read the transfer type even while the fetch is
        // still pending.
        state.request = data;

        addDisposable(transactionRepository.fetchPricing(data.getTransactionId(), data.getSendCountryCode(), data.getPaymentMethodCode(), data.getWalletTransferType())
                .observeOn(scheduler.mainThread())
                .subscribe((TransactionConfirmation confirmation) -> {
                    // loaded and response are set before anything else so that a later
                    // runIfConnected reuses this result.
                    state.loaded = true;
                    state.response = confirmation;

                    // The user's country code from getUser is passed in as the payment location
                    // argument.
                    trackPurchase(confirmation, data.isSendAmount(), userRepository.getUser().getCountryCode(), data.getPaymentMethodCode(), data.getAirtimeOperator());

                    getView().showConfirmation(confirmation);
                    // Runs after the confirmation is shown and chooses between the disclaimer and
                    // the rating check.
                    showDisclaimer(confirmation);

                }, throwable -> {
                    // A failure also counts as loaded, so the fetch is not retried. The screen
                    // falls back to the extras, and the error is reported wrapped in
                    // TransactionConfirmationNetworkLoadingException.
                    state.loaded = true;
                    pendingConfirmation = new TransactionConfirmationFallbackViewModel(data.getTransactionId(), data.getRecipientName(), data.getReceiveAmount(), data.getReceiveCurrency(), formatter);
                    getView().showPendingConfirmation(pendingConfirmation);
                    errorPresenter.reportError(new TransactionConfirmationNetworkLoadingException(throwable));
                })
        );
    }

    /**
     * Reads state.request, so runIfConnected or a restored State must have supplied it. A
     * WITHDRAWAL transfer type tracks the wallet-withdrawal screen; any other type tracks the
     * thank-you screen.
     */
    @Override
    public void onStart() {
        if (state.request.getWalletTransferType() == TransferType.WITHDRAWAL) {
            screenViewService.trackScreen(ScreenCategory.WALLET_WITHDRAWAL, "/wallet-withdrawal/withdrawal-confirmation");
        } else {
            screenViewService.trackScreen(ScreenCategory.CONFIRMATION, "/confirmation/thank-you");
        }
    }

    /**
     * A disclaimer takes the place of the rating check at this point; only a confirmation without
     * one reaches showRatingIfNeeded.
     */
    private void showDisclaimer(TransactionConfirmation confirmation) {
        ConfirmationDisclaimer disclaimer = confirmation.getDisclaimer();

        if (disclaimer != null) {
            getView().showNotice(disclaimer.getTitle(), disclaimer.getContent());
        } else {
            showRatingIfNeeded(confirmation);
        }
    }

    /**
     * Runs the rating check on the cached response, which is null if the fetch failed.
     */
    public void sendScreenView() {
        showRatingIfNeeded(state.response);
    }

    public void dismissDialog() {
        getView().showRetry();
    }

    /**
     * Action strings not listed are ignored. ShareSummary and SendReceipt read state.response, so
     * they need a successful fetch.
     */
    public void handleAction(String action) {
        switch (action) {
            case "ReferFriend":
                eventTrackingService.trackReferAFriendClick();
                getView().showReferFriend();
                break;
            case "ExchangeRateNotSubscribed":
                eventTrackingService.trackSubscribePopupView();
                getView().showRateNotSubscribed();
                break;
            case "ExchangeRateSubscribed":
                eventTrackingService.trackManageNotifications();
                getView().showRateSubscribed();
                break;
            case "ShareSummary":
                eventTrackingService.trackSharePopupView();
                getView().showShareDialog(R.string.share_with, R.string.velleza_transfer_receipt, state.response.getShareSummaryValue());
                break;
            case "SendReceipt":
                eventTrackingService.trackUsReceiptView();
                getView().showReceiptDialog(R.string.prompt_transaction_receipt, state.response.getSendReceiptValue());
                break;
        }
    }

    /**
     * The fallback, if present, decides first: an empty recipient name opens the wallet, otherwise
     * the transaction details open by id. Without a fallback, the cached response's call-to-action
     * flag chooses between the wallet and the details.
     */
    public void onViewTransactionClicked() {
        if (pendingConfirmation != null) {

            if (pendingConfirmation.isRecipientNameEmpty()) {
                getView().showWalletView();
            } else {
                getView().showTransactionDetails(pendingConfirmation.getTransactionId());
            }

            return;
        }

        if (state.response.isCallToActionViewWallet()) {
            getView().showWalletView();
        } else {
            eventTrackingService.trackTransferProgress();
            Transaction transaction = state.response.getTransaction();
            getView().showTransactionDetails(transaction.getId());
        }
    }

    /**
     * Needs a loaded response for the receive country and the field ids. The not-subscribed field
     * id is read up front and sent to showRateLoadError as soon as the request is subscribed.
     * Success reports both field ids through showFieldsUpdated; failure goes to the error
     * presenter before showRateError.
     */
    public void checkExchangeRateSubscription() {
        eventTrackingService.trackSubscribeClick();

        FXNotification notification = FXNotification.from(state.response.getTransaction().getReceiveCountry());

        String notSubscribedFieldId = state.response.getExchangeRateNotSubscribedFieldId();

        addDisposable(rateRepository.getNotificationPreferencesByRequest(notification)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(disposableViewModel -> getView().showRateLoadError(notSubscribedFieldId))
                .subscribe(preferences -> getView().showFieldsUpdated(state.response.getExchangeRateSubscribedFieldId(), state.response.getExchangeRateNotSubscribedFieldId()),
                        error -> {
                            errorPresenter.handleError(error);
                            getView().showRateError(notSubscribedFieldId);
                        }));
    }

    public void onContinueClicked() {
        eventTrackingService.trackSubscribeDecline();
        getView().showDone();
    }

    /**
     * isFirstTransaction is true only when the count is exactly 1: a count of 1 gives true, while
     * 2 or 0 give false. Account details come from getConfig, while the location argument came
     * from getUser.
     */
    private void trackPurchase(TransactionConfirmation confirmation,
                               boolean isSendAmount,
                               String paymentLocation,
                               String paymentMethodCode,
                               String airtimeOperator) {
        boolean isFirstTransaction = confirmation.getTransactionCount() == 1;

        Account user = userRepository.getConfig();

        transactionTracker.getPurchaseTracker().trackPurchase(
                user.getEmail(),
                user.getId(),
                user.getCountry().getCode(),
                confirmation.getTransaction(),
                paymentLocation,
                paymentMethodCode,
                isFirstTransaction,
                isSendAmount,
                airtimeOperator);
    }

    /**
     * The decision rests entirely with TransactionRatingCheck; this method only shows the prompt.
     */
    private void showRatingIfNeeded(TransactionConfirmation confirmationViewModel) {
        if (reviewUseCase.shouldPromptRating(confirmationViewModel)) {
            getView().showRatingPrompt();
        }
    }

    /**
     * Agreeing disables the satisfaction prompt before opening the store listing.
     */
    public void onConfirmClicked() {
        eventTrackingService.trackFeedbackLikesApp(true);

        navigator.disableUserSatisfactionPrompt();
        getView().openStoreListing();
    }

    /**
     * Tracks the same feedback event as onConfirmClicked, but with false.
     */
    public void onDeclineClicked() {
        eventTrackingService.trackFeedbackLikesApp(false);

        getView().showDeclined();
    }

    /**
     * Tracks that feedback was sent and passes the account full name and id to the view.
     */
    public void onContactSupport() {
        eventTrackingService.trackFeedbackSendFeedback(true);

        Account user = userRepository.getConfig();

        getView().sendFeedbackEmail(
                "apps@mail.example",
                user.getFullName(),
                user.getId());
    }

    /**
     * Pairs with onContactSupport, tracking the same event with false.
     */
    public void onSupportDismissed() {
        eventTrackingService.trackFeedbackSendFeedback(false);
    }

    public interface View extends BaseView {
        void showTransactionDetails(String referenceCode);

        void showRateSubscribed();

        void showRateNotSubscribed();

        void showConfirmation(TransactionConfirmation confirmationViewModel);

        void showRateLoadError(String notSubscribedField);

        void showRateError(String notSubscribedField);

        void showFieldsUpdated(String subscribedField, String notSubscribedField);

        void showReferFriend();

        void showShareDialog(int titleId, int bodyId, String content);

        void showReceiptDialog(int titleId, String content);

        void showRetry();

        void showNotice(String title, String content);

        void showRatingPrompt();

        void sendFeedbackEmail(String email, String firstname, String lastname);

        void showDeclined();

        void openStoreListing();

        void showDone();

        void showWalletView();

        void showPendingConfirmation(TransactionConfirmationFallbackViewModel pendingConfirmation);
    }

    /**
     * loaded is kept separate from response because a failed fetch leaves response null while
     * loaded is true.
     */
    static class State implements Serializable {

        boolean loaded;
        ConfirmationExtras request;
        TransactionConfirmation response;
    }
}
