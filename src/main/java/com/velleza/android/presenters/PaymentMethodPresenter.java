/*
 * Drives the payment-method screen of an airtime transfer. start reads the transfer's transaction,
 * checks its price and shows one view model per method the backend offers, and onStart records
 * screen and ecommerce views. Picking a method leads to one of three paths: a bank-transfer view,
 * a Google Pay support check or a quote request. Web payment and free checkout run their own
 * repository calls. Every request shows the shared loading view while subscribed, hides it when it
 * ends, and is registered with addDisposable. The serializable state carries the quoted transfer
 * id into confirmTransfer and caches the web payment URL.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.airtime.TransactionLookup;
import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.errors.PaymentMethodNoPriceInTransactionException;
import com.velleza.android.errors.PaymentMethodSelectedNotFoundException;
import com.velleza.android.errors.WebPaymentCancelledException;
import com.velleza.android.errors.WebPaymentFailedException;
import com.velleza.android.services.WalletClient;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.payment.CardType;
import com.velleza.android.kotlin.api.payment.PaymentMethodType;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsEvent;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.country.Country;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.util.StringUtils;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.ui.viewmodel.PaymentMethodViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class PaymentMethodPresenter extends BasePresenter<PaymentMethodPresenter.PaymentMethodView>
        implements StateStore<PaymentMethodPresenter.PaymentMethodState> {

    /**
     * Repository for quotes, transaction lookups by id, web payment references and submission of
     * free transactions.
     */
    private final TransactionDataSource paymentRepository;
    /**
     * Used only by onStart, to report that the payment screen was viewed.
     */
    private final EcommerceTracker paymentRegistry;

    /**
     * Set by start. onStart, selection and every submission read it, so start must run before any
     * of them.
     */
    private PaymentMethod transfer;
    /**
     * The transaction read from the transfer in start; its price, methods, recipient id and
     * payment method feed every request below.
     */
    private Transaction transaction;
    /**
     * The Lombok getter and setter serve StateStore, so a saved copy can replace the one built in
     * the constructor.
     */
    @Getter @Setter private PaymentMethodState state;
    /**
     * Set in start and used only to check whether the device supports Google Pay for a method's
     * card types.
     */
    private WalletClient analytics;

    /**
     * Serializable so it can be saved with the screen. transferId is written by createTransfer and
     * read by confirmTransfer, and webPaymentUrl caches the link fetched by createPaymentUrl.
     */
    static class PaymentMethodState implements Serializable {
        String webPaymentUrl;
        String transferId;
    }

    PaymentMethodPresenter(
            TransactionDataSource paymentRepository,
            EcommerceTracker paymentRegistry) {
        this.paymentRepository = paymentRepository;
        this.paymentRegistry = paymentRegistry;
        // Starts empty: both fields stay null until a quote or a reference arrives.
        state = new PaymentMethodState();
    }

    public void start(String sourceCountryCode, PaymentMethod transfer, WalletClient analytics) {
        this.transfer = transfer;
        transaction = transfer.getTransaction();
        this.analytics = analytics;

        // Runs before the price check, so the welcome still shows when a missing price then closes
        // the screen.
        showWelcomeIfNew();

        Price price = transaction.getPrice();
        // Without a price there is no total to show and no send amount to compare with method
        // limits. The error is therefore reported with its flag set, and the screen closes before
        // any list is shown.
        if (price == null) {
            errorPresenter.handleErrorWithFlag(new PaymentMethodNoPriceInTransactionException(),
                    true);
            getView().finish();
            return;
        }

        boolean isCanada = sourceCountryCode.equalsIgnoreCase(Country.CANADA.getCountryCode());
        // Case-insensitive on both sides. Source "us" with product "ATP" gives false, while "US"
        // with any other product code gives true; the result reaches the view as its isUs flag.
        boolean isUsAndNotAtp = sourceCountryCode.equalsIgnoreCase("US") &&
                !transaction.getProductCode().equalsIgnoreCase("ATP");

        String sendCurrency = transfer.getTransaction().getPrice().getSendCurrency();
        List<PaymentMethodViewModel> options = buildMethodItems(transaction.getPaymentMethods(), sendCurrency);
        // The list is headed by the total from the backend, not by a figure worked out here from
        // the send amount and fees.
        double totalCostFromBackend = price.getTotal();
        getView().showPaymentMethods(totalCostFromBackend, sendCurrency, options, isUsAndNotAtp);

        // A positive send amount with a total at or below zero means nothing is owed. Send 10.0
        // with total 0.0 shows the zero-total view, while send 0.0 with total 0.0 does not.
        boolean hasPaymentShortCircuitOfZero = price.getSend() > 0 && price.getTotal() <= 0.0;
        if (hasPaymentShortCircuitOfZero) {
            getView().showZeroTotal();
        }
    }

    /**
     * Reads transfer and transaction, so it depends on start having run already.
     */
    @Override public void onStart() {
        super.onStart();
        CountryProfile countryProfile = transfer.getSendCountryProfile();

        screenViewService.trackScreen(ScreenCategory.TRANSFER_PROCESS, "/transfer-process/payment-method");
        paymentRegistry.trackViewPaymentScreen(transaction, countryProfile, transfer.getAirtimeOperator());
    }

    public void sendScreenView() {
    }

    /**
     * Clears the flag on the transfer before showing, so the welcome appears at most once for that
     * transfer object.
     */
    private void showWelcomeIfNew() {
        if (transfer.isNewlyActivated()) {
            transfer.setNewlyActivated(false);
            getView().showWelcome();
        }
    }

    /**
     * Maps each backend method to a view model, keeping the same order. A method is enabled only
     * when the send amount fits its maximum: a send of 150 against a maximum of 100 is disabled,
     * and 100 against 100 is enabled.
     */
    private List<PaymentMethodViewModel> buildMethodItems(
            List<com.velleza.android.kotlin.api.payment.PaymentMethod> transactionMethods, String sendCurrency) {
        List<PaymentMethodViewModel> methodViewModels = new ArrayList<>(transactionMethods.size());
        double amount = transaction.getPrice().getSend();

        for (com.velleza.android.kotlin.api.payment.PaymentMethod method : transactionMethods) {
            methodViewModels.add(PaymentMethodViewModel
                    .builder()
                    .id(method.getId())
                    .code(method.getCode())
                    .maximum(method.getMaximum())
                    .sendCurrency(sendCurrency)
                    .methodName(method.getName())
                    .description(method.getDescription())
                    .methodFeesDescriptions(method.getFeesDescriptions())
                    .enabled(amount <= method.getMaximum())
                    .icon(iconUrl(method))
                    .build());
        }

        return methodViewModels;
    }

    private String iconUrl(com.velleza.android.kotlin.api.payment.PaymentMethod method) {
        // Returns null when the method has no icon; otherwise returns the xxxhdpi image from its
        // resolutions.
        return method.getIcon() != null ? method.getIcon().getResolutions().getXxxhdpi() : null;
    }

    /**
     * Looks up the chosen id among the transaction's methods and records it on the transfer. It
     * then routes by kind: bank methods open the bank-transfer view, Google Pay goes through a
     * device support check, and any other method requests a quote.
     */
    public void selectPaymentMethod(int id) {
        final com.velleza.android.kotlin.api.payment.PaymentMethod paymentMethod =
                CollectionUtils.find(transaction.getPaymentMethods(), method -> method.getId() == id);

        // An id that is not in the list reports an error and leaves the transfer unchanged.
        if (paymentMethod == null) {
            errorPresenter.handleError(new PaymentMethodSelectedNotFoundException());
            return;
        }

        // Google Pay is tracked later, in handleAndroidPay, and only once the device is known to
        // support it.
        if (!paymentMethod.isGooglePay()) {
            eventTrackingService.trackPaymentMethod(paymentMethod.getName());
        }

        // The id is stored as its decimal string, so 7 becomes "7". Both id and code are set
        // before any branch, so every path carries the choice.
        transfer.getTransaction().setPaymentMethod(Integer.toString(paymentMethod.getId()));
        transfer.setPaymentMethodCode(paymentMethod.getCode());

        if (paymentMethod.getType() == PaymentMethodType.BANK) {
            getView().showBankTransfer(transfer);
        } else {
            if (paymentMethod.isGooglePay()) {
                handleAndroidPay(paymentMethod);
            } else {
                createTransfer();
            }
        }
    }

    /**
     * Asks the wallet client whether the method's card types are usable. A true result tracks the
     * method and shows the card types. A false result or a failed check logs the setup event and
     * shows the names built from those card types.
     */
    private void handleAndroidPay(com.velleza.android.kotlin.api.payment.PaymentMethod method) {
        List<CardType> cardTypes = method.getCardTypes();
        Disposable subscriber =
                analytics.checkAndroidPaySupport(cardTypes)
                        .doOnSubscribe(ignored -> loadingView.showLoading())
                        .doFinally(() -> loadingView.hideLoading())
                        .subscribe(isSupported -> {
                            if (isSupported) {
                                eventTrackingService.trackPaymentMethod(method.getName());
                                getView().showCardTypes(transfer, cardTypes);
                            } else {
                                logAndroidPaySetupFailure();
                                getView().showUnsupportedCards(CardType.Companion.getAndroidPayCardTypeNames(cardTypes));
                            }
                        }, throwable -> {
                            logAndroidPaySetupFailure();
                            getView().showUnsupportedCards(CardType.Companion.getAndroidPayCardTypeNames(cardTypes));
                        });
        addDisposable(subscriber);
    }

    /**
     * Shares its category and action with the two click events below and differs only by label.
     */
    private void logAndroidPaySetupFailure() {
        eventTrackingService.sendEvent(GoogleAnalyticsEvent.builder()
                .category("transfer process interaction")
                .action("android pay not setup")
                .label("display message")
                .build());
    }

    /**
     * Requests a quote for the transaction. The quote's id is stored in state.transferId, which
     * confirmTransfer needs, before the view is told the transfer exists.
     */
    private void createTransfer() {
        Disposable subscriber =
                paymentRepository.getTransactionQuote(transaction)
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe(ignored -> loadingView.showLoading())
                        .doFinally(() -> loadingView.hideLoading())
                        .subscribe(verification -> {
                            String transactionId = verification.getId();
                            state.transferId = transactionId;
                            getView().showTransferCreated(transfer, verification);
                        }, error -> errorPresenter.handleError(error));
        addDisposable(subscriber);
    }

    /**
     * Needs state.transferId, set by createTransfer or by a restored state. Each transaction found
     * waits for the login check to emit and is turned into its id. That id is written onto the
     * local transaction before the confirmation is shown.
     */
    public void confirmTransfer() {
        Disposable subscriber =
                paymentRepository.fetchTransactionById(state.transferId)
                        .retry(1L)
                        .concatMap((Function<Transaction, ObservableSource<String>>) transferId -> userRepository.isLoggedIn()
                                .map(ignored -> transferId.getId()))
                        .doOnSubscribe(ignored -> loadingView.showLoading())
                        .doFinally(() -> loadingView.hideLoading())
                        .observeOn(scheduler.mainThread())
                        .subscribe(id -> {
                            transaction.setId(id);
                            getView().showConfirmation(transfer.toConfirmationExtras());
                        }, error -> errorPresenter.handleErrorWithFlag(error, true));
        addDisposable(subscriber);
    }

    /**
     * Each web payment outcome below becomes its own exception type, sent to the shared error
     * presenter.
     */
    public void onWebPaymentCancelled() {
        errorPresenter.handleError(new WebPaymentCancelledException());
    }

    public void onWebPaymentFailed() {
        errorPresenter.handleError(new WebPaymentFailedException());
    }

    /**
     * Tracks the web payment on every call, then opens the cached URL if one exists. Only a blank
     * or missing cache triggers a reference request.
     */
    public void createPaymentUrl() {
        eventTrackingService.trackWebPayment();
        if (StringUtils.isBlank(state.webPaymentUrl)) {
            // The reference is keyed by the recipient id and the price id.
            final TransactionLookup transactionLookup = new TransactionLookup(
                    transaction.getRecipientId(), transaction.getPrice().getId());

            Disposable subscriber =
                    paymentRepository.fetchReference(transactionLookup)
                            .doOnSubscribe(ignored -> loadingView.showLoading())
                            .doFinally(() -> loadingView.hideLoading())
                            .observeOn(scheduler.mainThread())
                            .subscribe(url -> {
                                // Caching the URL here lets a repeat call reopen the same link
                                // without another request.
                                state.webPaymentUrl = url;
                                getView().openWebPaymentUrl(url);
                            }, error -> errorPresenter.handleError(error));
            addDisposable(subscriber);
        } else {
            getView().openWebPaymentUrl(state.webPaymentUrl);
        }
    }

    /**
     * Marks the transaction with the free-payment method id and the transfer with the free code
     * before submitting. The returned id is stored before the confirmation is shown; on failure
     * the error is reported and the screen closes.
     */
    public void payForFree() {
        transaction.setPaymentMethod(
                com.velleza.android.kotlin.api.payment.PaymentMethod.Companion.getPaymentMethodIdForFreeTransactions());
        transfer.setPaymentMethodCode(com.velleza.android.kotlin.api.payment.PaymentMethod.FREE_CODE);
        Disposable subscriber =
                paymentRepository.submitTransaction(transaction)
                        .doOnSubscribe(ignored -> loadingView.showLoading())
                        .doFinally(() -> loadingView.hideLoading())
                        .observeOn(scheduler.mainThread())
                        .subscribe(id -> {
                            transaction.setId(id);
                            getView().showConfirmation(transfer.toConfirmationExtras());
                        }, error -> {
                            errorPresenter.handleErrorWithFlag(error, true);
                            getView().finish();
                        });
        addDisposable(subscriber);
    }

    /**
     * Logs the setup click, then opens Google Pay setup.
     */
    public void onAndroidPaySetupClicked() {
        eventTrackingService.sendEvent(GoogleAnalyticsEvent.builder()
                .category("transfer process interaction")
                .action("android pay not setup")
                .label("click to setup android pay")
                .build());
        getView().showAndroidPaySetup();
    }

    /**
     * Only logs the choice; nothing is shown.
     */
    public void onAndroidPayLater() {
        eventTrackingService.sendEvent(GoogleAnalyticsEvent.builder()
                .category("transfer process interaction")
                .action("android pay not setup")
                .label("click to do later")
                .build());
    }

    /**
     * Screen callbacks driven by the presenter. finish closes the screen after a missing price or
     * a failed free payment.
     */
    public interface PaymentMethodView extends BaseView {
        void showZeroTotal();

        /**
         * isUs receives the US-and-not-ATP flag computed in start.
         */
        void showPaymentMethods(double doubleTotal, String totalCurrency,
                List<PaymentMethodViewModel> viewModels, boolean isUs);

        void openWebPaymentUrl(String url);

        void showConfirmation(ConfirmationExtras extras);

        void showBankTransfer(PaymentMethod transfer);

        void showCardTypes(PaymentMethod transfer, List<CardType> cardTypes);

        void showTransferCreated(PaymentMethod transfer, PaymentVerification verification);

        void showAndroidPaySetup();

        void showUnsupportedCards(String cardTypeNames);

        void showWelcome();

        void finish();
    }
}
