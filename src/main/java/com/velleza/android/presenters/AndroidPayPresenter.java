/*
 * Runs an Android Pay checkout for one transaction. start() shows the total, then either asks the
 * WalletClient whether Android Pay is supported or shows card details already held in state. After
 * that, the view feeds back onPaymentDetails, submitPayment and sendAndroidPayToken. The token is
 * attached to the transaction and sent for a quote, and the login check is awaited. startPolling
 * then fetches the returned status URI, and handlePollResult shows a confirmation or an error.
 * Progress lives in the serializable PresenterState exposed through StateStore, so calling start()
 * again on restored state resumes polling or reports an interrupted post.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.airtime.TransactionStatus;
import com.velleza.android.errors.AndroidPayException;
import com.velleza.android.errors.AndroidPayFullWalletException;
import com.velleza.android.errors.AndroidPayNoTransactionStatusUriException;
import com.velleza.android.errors.AndroidPayPaymentErrorException;
import com.velleza.android.errors.AndroidPayResumingWhilePostingTransactionException;
import com.velleza.android.errors.AndroidPaySDKException;
import com.velleza.android.services.WalletClient;
import com.velleza.android.kotlin.api.payment.AndroidPayDetails;
import com.velleza.android.kotlin.api.payment.CardType;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsEvent;
import com.velleza.android.kotlin.common.analytics.PaymentStatsEvent;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.repositories.TransactionDataSource;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Presenter for Android Pay payment
 */
public class AndroidPayPresenter extends BasePresenter<AndroidPayPresenter.AndroidPayView>
        implements StateStore<AndroidPayPresenter.PresenterState> {

    private final TransactionDataSource transactionRepository;
    private final Logger analytics;

    /**
     * Lombok getter and setter let StateStore save or replace the whole state. start() must run
     * after any replacement, because it decides what to do from instrument, statusResponse and
     * posting.
     */
    @Getter @Setter
    private PresenterState state;
    /**
     * Kept outside PresenterState, so it is not saved with the state and must be passed again on
     * every start(). loadCardTypes dereferences it, so reloadCardTypes cannot run before start().
     */
    private WalletClient errorLogger;

    // region Screen Lifecycle

    AndroidPayPresenter(TransactionDataSource transactionRepository, Logger analytics) {
        this.transactionRepository = transactionRepository;
        this.analytics = analytics;
        state = new PresenterState();
    }

    @Override public void onStart() {
        screenViewService.trackScreen(ScreenCategory.TRANSFER_PROCESS, "/transfer-process/send-android-pay");
    }

    public void start(final PaymentMethod paymentMethod, WalletClient errorLogger, List<CardType> cardTypes) {
        state.transaction = paymentMethod;
        state.cardTypes = cardTypes;
        this.errorLogger = errorLogger;

        getView().showTotal(
                state.transaction.getTransaction().getPrice().getSendCurrency(),
                state.transaction.getTransaction().getPrice().getTotal());

        // No stored card details means the wallet has not answered yet, so the presenter shows
        // loading and checks support. Otherwise the state already has details, and they are
        // re-shown without a new wallet request.
        if (state.instrument == null) {
            loadingView.showLoading();
            loadCardTypes();
        } else {
            restoreInstrument();
        }

        // A saved status means a quote was already accepted, so polling restarts on its URI. If
        // only posting is set, the token was sent but no response was recorded. The flag is
        // cleared before reporting, so a later start() does not report the same interruption
        // again.
        if (state.statusResponse != null) {
            startPolling(state.statusResponse);
        } else if (state.posting) {
            state.posting = false;
            errorPresenter.handleError(new AndroidPayResumingWhilePostingTransactionException());
        }
    }

    public void onPaymentDetails(PaymentDetails details) {
        loadingView.hideLoading();
        this.state.instrument = details;

        restoreInstrument();
    }

    public void reloadCardTypes() {
        loadCardTypes();
    }

    // endregion

    // region Public API

    public void submitPayment() {
        // state.instrument must already be set, by onPaymentDetails or by restored state, because
        // its transaction id is read next. posting stays true until the quote stream ends or
        // startPolling runs.
        getView().showLoading();
        state.posting = true;

        getView().showPriceWithCard(
                state.instrument.googleTransactionId,
                state.transaction.getTransaction().getPrice().getSendCurrency(),
                state.transaction.getTransaction().getPrice().getTotal());
    }

    public void sendAndroidPayToken(final String token) {
        // The token string is parsed as JSON and stored on the transaction before the quote
        // request, which sends the whole transaction.
        state.transaction.getTransaction().setAndroidPayInfo(AndroidPayDetails.Companion.fromJson(token));

        addDisposable(transactionRepository
                .getTransactionQuote(state.transaction.getTransaction())
                .concatMap(verification -> userRepository
                        .isLoggedIn()
                        .map((__) -> verification)
                )
                .observeOn(scheduler.mainThread())
                .doAfterTerminate(() -> state.posting = false)
                .subscribe(this::startPolling, throwable -> {
                    getView().hideLoading();
                    errorPresenter.handleError(throwable);
                }));
    }

    private void startPolling(PaymentVerification status) {
        state.posting = false;
        // Saves the status first, so a screen recreated mid-fetch finds it and start() calls this
        // method again. A blank URI then stops with the same error each time.
        state.statusResponse = status;
        final String url = status.getStatusUri();

        if (MoneyFormatter.isBlank(url)) {
            errorPresenter.handleError(new AndroidPayNoTransactionStatusUriException());
            return;
        }

        // Set once before the fetch is subscribed and not reset per item, so every status emitted
        // is measured from this same start.
        state.pollStartTime = System.currentTimeMillis();
        addDisposable(transactionRepository.fetchTransactionStatus(url)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe((__) -> getView().showLoading())
                .doFinally(() -> getView().hideLoading())
                .subscribe(urlStatus -> {
                    reportPollingDuration();
                    handlePollResult(urlStatus);
                }, errorPresenter::handleError));
    }

    private void reportPollingDuration() {
        // Example: pollStartTime 10000 and a current time of 13500 give 3500 ms. This is logged
        // with the user config id, the label "polling status" and the payment method code.
        long duration = System.currentTimeMillis() - state.pollStartTime;
        PaymentStatsEvent event =
                new PaymentStatsEvent(
                        userRepository.getConfig().getId(),
                        "polling status",
                        state.transaction.getPaymentMethodCode(),
                        duration);
        analytics.logErrorEvent(event);
    }

    private void handlePollResult(TransactionStatus urlStatus) {
        // Code 2 stores the returned transaction id before confirmation extras are built from the
        // transaction. Code 1 reports the returned error message. Any other code is ignored here.
        switch (urlStatus.getStatusCode()) {
            case 2:
                state.transaction.getTransaction().setId(urlStatus.getTransactionId());
                getView().showConfirmation(state.transaction.toConfirmationExtras());
                break;
            case 1:
                errorPresenter.handleError(new AndroidPayPaymentErrorException(urlStatus.getErrorMessage()));
                break;
        }
    }

    public void cancel() {
        loadingView.hideLoading();
        getView().finish();
    }

    public void showCardTypes() {
        getView().showMessage(CardType.Companion.getAndroidPayCardTypeNames(state.cardTypes));
    }

    /**
     * @param errorCode Error code from SDK
     */
    public void onSdkError(int errorCode) {
        // Hides loading through loadingView, whereas onFullWalletError hides it through the view.
        // Both then log the code and report a fixed exception type.
        loadingView.hideLoading();
        logError(errorCode);

        errorPresenter.handleError(new AndroidPaySDKException());
    }

    /**
     * @param errorCode Error code from SDK
     */
    public void onFullWalletError(int errorCode) {
        getView().hideLoading();
        logError(errorCode);

        errorPresenter.handleError(new AndroidPayFullWalletException());
    }

    public void onSetupAndroidPayClicked() {
        getView().openWalletDownload();
    }

    public void onBack() {
        getView().finish();
    }

    // endregion

    private void logError(int errorCode) {
        // Built only to carry the code into the warning log and never thrown. The same code also
        // becomes the readable label of the analytics event.
        @SuppressWarnings({"ThrowableResultOfMethodCallIgnored", "ThrowableInstanceNeverThrown"})
        AndroidPayException ex = new AndroidPayException(errorCode);
        analytics.logWarningException(ex, ex.getMessage());

        eventTrackingService.sendEvent(GoogleAnalyticsEvent.builder()
                .category("error messages")
                .action("android pay error")
                .label(errorMessage(errorCode))
                .build());
    }

    /**
     * Any code not listed gives a generated label, for example 7 becomes "Unmapped error, Error
     * code: 7". Every code therefore yields a non-null label.
     */
    private static String errorMessage(int errorCode) {
        switch(errorCode) {
            case 402:
                return "Service unavailable";
            case 406:
                return "Spending limit exceeded";
            case 404:
                return "Invalid parameters";
            case 411:
                return "Authentication failure";
            case 409:
                return "Buyer account error";
            case 405:
                return "Merchant account error";
            case 410:
                return "Invalid transaction";
            case 412:
                return "Unsupported API version";
            case 413:
                return "Unknown error";
            case 601:
                return "Parsing full wallet response error";
            case 602:
                return "Getting error code for masked wallet error";
            case 603:
                return "Getting error code for full wallet error";
            case 604:
                return "Connecting to google api client error";
            default:
                return "Unmapped error, Error code: " + errorCode;
        }
    }

    private void loadCardTypes() {
        // When Android Pay is supported, the price is shown and loading is left on until
        // onPaymentDetails hides it. When it is not, loading is hidden and the accepted card names
        // are shown instead.
        addDisposable(errorLogger
                .checkAndroidPaySupport(state.cardTypes)
                .doOnSubscribe(t -> loadingView.showLoading())
                .subscribe(supported -> {
                    if (supported) {
                        getView().showPrice(
                                state.transaction.getTransaction().getPrice().getSendCurrency(),
                                state.transaction.getTransaction().getPrice().getTotal());
                    } else {
                        loadingView.hideLoading();
                        getView().showMessage(CardType.Companion.getAndroidPayCardTypeNames(state.cardTypes));
                    }
                }, throwable -> {
                    loadingView.hideLoading();
                    errorPresenter.handleError(throwable);
                }));
    }

    private void restoreInstrument() {
        // Needs a non-null state.instrument. The raw card type string is converted to a CardType,
        // and the email and descriptions are passed to the view in that order.
        final CardType cardType = CardType.Companion.fromAndroidInstrumentType(state.instrument.cardType);

        getView().showCardDetails(
                state.instrument.getEmail(),
                state.instrument.getDescriptions(),
                cardType);
    }

    public interface AndroidPayView extends BaseView {
        /**
         * Shows a loading progress indicator.
         */
        void showLoading();

        /**
         * Opens the wallet download page and closes the screen.
         */
        void openWalletDownload();

        /**
         * Shows the names of the supported card types.
         */
        void showMessage(String cardDescriptions);

        /**
         * @param transactionId Google transaction id
         * @param currencyCode  Transaction currency code
         * @param total         Transaction amount
         */
        void showPriceWithCard(String transactionId, String currencyCode, double total);

        void showCardDetails(String cardNetwork, String[] cardNumbers, CardType instrumentType);

        /**
         * Shows the price
         * @param currencyCode  Transaction currency code
         * @param total         Transaction amount
         */
        void showPrice(String currencyCode, double total);

        /**
         * Shows the confirmation screen.
         *
         * @param extras The content of the confirmation screen
         */
        void showConfirmation(ConfirmationExtras extras);

        /**
         * Shows total price
         * @param currencyCode  Transaction currency code
         * @param total         Transaction amount
         */
        void showTotal(String currencyCode, double total);

        /**
         * Hides the loading progress indicator.
         */
        void hideLoading();

        /**
         * Finishes the activity.
         */
        void finish();
    }

    /**
     * googleTransactionId and cardType have no getters; the enclosing presenter reads them as
     * private fields, which Java allows for nested classes. The class is Serializable so it can be
     * saved inside PresenterState.
     */
    @Builder
    public static class PaymentDetails implements Serializable {

        private String googleTransactionId;
        private String cardType;
        @Getter
        private String email;
        @Getter
        private String[] descriptions;
    }

    static class PresenterState implements Serializable {
        PaymentMethod transaction;
        PaymentDetails instrument;
        PaymentVerification statusResponse;
        /**
         * True from submitPayment until the quote request ends or polling starts. If start() sees
         * it true with no statusResponse, that marks an interrupted post.
         */
        boolean posting;
        List<CardType> cardTypes;
        long pollStartTime;
    }
}
