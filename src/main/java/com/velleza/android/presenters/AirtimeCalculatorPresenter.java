/*
 * Drives an airtime top-up screen. It loads the send and receive country, an airtime
 * correspondent, the mobile operator for the entered number, the list of top-up amounts and a
 * price, and keeps all of it in one serializable CalculatorState that every handler reads and
 * writes. onQuoteLoaded is the entry point: it fills state from the two supplied configurations,
 * then runs the country and correspondent load, or the recipient-plus-top-up chain when a
 * recipient id is preset, in parallel with the disclaimer and account loads. Later user events
 * each change one part of state and then recompute whether submit is enabled. Submitting builds a
 * Transaction and either pays from the locked funding wallet or opens the payment screen.
 */
package com.velleza.android.presenters;

import android.support.v4.util.Pair;

import com.velleza.android.airtime.Route;
import com.velleza.android.airtime.AirtimeOperator;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.TopUpAmount;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.errors.AirtimeNullTopUpIdException;
import com.velleza.android.errors.AirtimeOperatorNotFoundException;
import com.velleza.android.errors.AirtimeTopUpNoLongerAvailableException;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.model.Address;
import com.velleza.android.kotlin.api.model.ClientConfiguration;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.error.InsufficientWalletBalanceException;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.util.AtomicFlag;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.repositories.ListRepository;
import com.velleza.android.repositories.AirtimeLookupRepository;
import com.velleza.android.repositories.PriceRepository;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.services.WalletPaymentService;
import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.ui.viewmodel.TotalsTablesViewModel;
import com.velleza.android.usecases.ExchangeRateUseCase;
import com.velleza.android.usecases.PaymentDisclaimerUseCase;
import com.velleza.android.app.ValidationUtils;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.calculator.AirtimeCalculatorView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates getState and setState for the state field, and these serve as the StateStore
 * accessors, so the whole calculator can be saved and restored as one object.
 */
public class AirtimeCalculatorPresenter extends BasePresenter<AirtimeCalculatorView> implements StateStore<AirtimeCalculatorPresenter.CalculatorState> {

    private final AirtimeLookupRepository airtimeRepository;
    private final CountryProfileRepository countryRepository;
    private final PriceRepository currencyRepository;
    private final ListRepository mobileRepository;
    private final ExchangeRateUseCase operatorUseCase;
    private final PaymentDisclaimerUseCase configUseCase;
    private final BeneficiaryRepository recipientUseCase;
    private final AppPreferences walletPrompt;
    private final DeviceIdProvider deviceInfo;
    private final EcommerceTracker promoTracker;
    private final WalletPaymentService confirmUseCase;
    private final NumberFormatter serviceUseCase;
    private final AccountApi featureRepository;
    /**
     * Taken in confirmTopUp and released in its doFinally, so a second wallet payment cannot start
     * while one is still in flight.
     */
    private final AtomicFlag submitGuard = new AtomicFlag();

    @Getter
    @Setter
    CalculatorState state = new CalculatorState();

    /**
     * Serializable so the presenter's state can be stored and handed back through setState. The
     * handlers dereference sendCountry, receiveCountry, product, correspondent and quote without
     * null checks, so these must be filled by onQuoteLoaded and loadCountryAndOperator first.
     */
    static class CalculatorState implements Serializable {

        CountryProfile sendCountry;
        CountryProfile receiveCountry;
        /**
         * Used with the country code in the profile, list, lookup and price requests.
         */
        String sendCurrencyCode;
        String promoCode;
        String receiveCurrencyCode;
        String walletCurrencyCode;
        /**
         * Holds the value from getPaymentDisclaimer. While it is non-null, onMobileSubmitted shows
         * it instead of submitting.
         */
        String appVersion;
        /**
         * Stored without the dial code or "+"; getFullMobileNo adds the dial code when a full
         * number is needed.
         */
        String mobileNo;

        /**
         * Set by onWalletActivated and copied into the PaymentMethod at submit.
         */
        boolean newlyActivated;

        DeliveryMethod product;
        Route catalog;
        AirtimeOperator operator;
        Correspondent correspondent;
        /**
         * Last list from loadTopUpList. topUp must be one of its elements, or loadTopUpList clears
         * topUp.
         */
        List<TopUpAmount> topUps;
        TopUpAmount topUp;
        Price price;
        Recipient recipient;
        /**
         * Supplied to onQuoteLoaded. showAirtimeSummary reuses its default and locked options when
         * reopening the calculator.
         */
        CalculatorConfiguration paymentMethod;
        /**
         * Its locked funding wallet decides the flow: with a wallet, the balance is shown, prices
         * are checked against it and payment goes through confirmTopUp; without one, the payment
         * screen opens.
         */
        AirtimeCalculatorConfiguration quote;
        /**
         * Filled by loadFeatureFlags and read by runIfConnected for the "WalletTab" flag.
         */
        ClientConfiguration featureFlags;
    }

    AirtimeCalculatorPresenter(AirtimeLookupRepository airtimeRepository,
                               CountryProfileRepository countryRepository,
                               PriceRepository currencyRepository,
                               ListRepository mobileRepository,
                               ExchangeRateUseCase operatorUseCase,
                               PaymentDisclaimerUseCase configUseCase,
                               BeneficiaryRepository recipientUseCase, AppPreferences walletPrompt,
                               DeviceIdProvider deviceInfo, EcommerceTracker promoTracker,
                               WalletPaymentService confirmUseCase,
                               NumberFormatter serviceUseCase,
                               AccountApi featureRepository) {

        this.airtimeRepository = airtimeRepository;
        this.countryRepository = countryRepository;
        this.currencyRepository = currencyRepository;
        this.mobileRepository = mobileRepository;
        this.operatorUseCase = operatorUseCase;
        this.configUseCase = configUseCase;
        this.recipientUseCase = recipientUseCase;
        this.walletPrompt = walletPrompt;
        this.deviceInfo = deviceInfo;
        this.promoTracker = promoTracker;
        this.confirmUseCase = confirmUseCase;
        this.serviceUseCase = serviceUseCase;
        this.featureRepository = featureRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen logs another view.
        screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS, "/calculation-process/airtime-calculator");
    }

    public void onQuoteLoaded(AirtimeCalculatorConfiguration airtimeConfig, CalculatorConfiguration quote) {

        // When state already holds a receive country and correspondent, such as after a restore,
        // nothing is fetched again and the cached price and balance are only redrawn.
        if (state.receiveCountry != null && state.correspondent != null) {
            reloadPrice();
            return;
        }

        state.sendCountry = airtimeConfig.getCore().getSendCountryProfile();
        state.sendCurrencyCode = airtimeConfig.getCore().getReceiveCountryCode();
        state.promoCode = airtimeConfig.getDefaultOptions().getPromoCode();

        state.paymentMethod = quote;
        state.quote = airtimeConfig;

        Wallet wallet = state.quote.getLockedOptions().getFundingWallet();
        // Without a funding wallet, the send country's default send currency is used as the wallet
        // currency.
        state.walletCurrencyCode = wallet == null ? state.sendCountry.getDefaultSendCurrencyCode() : wallet.getCurrencyCode();

        String recipientId = airtimeConfig.getDefaultOptions().getRecipientId();
        String topUpId = airtimeConfig.getDefaultOptions().getTopUpId();

        // loadTopUps already contains loadCountryAndOperator through its zip, so the country data
        // is loaded in both branches.
        io.reactivex.Observable<?> source = recipientId == null ? loadCountryAndOperator() : loadTopUps(recipientId, topUpId);

        // Completable.merge completes only after all three loads finish, so the view updates in
        // the success block see a full state. Any single error disposes the rest, reports the
        // error and closes the screen.
        addDisposable(io.reactivex.Completable.merge(Arrays.asList(source.ignoreElements(), loadSettings(), loadFeatureFlags()))
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> loadingView.showLoading())
                .doFinally(() -> loadingView.hideLoading())
                .subscribe(() -> {
                    showBalance();
                    updateConfirmButton();
                    showWalletPromptIfNeeded();
                    updateSendMoneyView();
                }, error -> {
                    errorPresenter.handleErrorWithFlag(error, true);
                    getView().finish();
                }));
    }

    private void updateSendMoneyView() {
        // Hides the keyboard only when a route exists, its isSendMoneyCurrency check fails for the
        // receive currency, and a payment configuration was supplied.
        if (state.catalog != null && !state.catalog.isSendMoneyCurrency(state.receiveCurrencyCode) && state.paymentMethod != null) {
            getView().hideKeyboard();
        }
    }

    /**
     * Chains a preset recipient into a full calculator. The recipient and the
     * country/correspondent load run together. Then the operator lookup and the top-up list run
     * together. Then, if a top-up id is preset, its price is fetched.
     */
    private io.reactivex.Observable<Object> loadTopUps(String recipientId, String topUpId) {

        AirtimeCalculatorView view = getView();

        // Picks the preset top-up out of the fetched list by id. When no id matches, it reports
        // AirtimeTopUpNoLongerAvailableException and shows retry, but throws nothing, so the chain
        // goes on.
        io.reactivex.functions.Consumer<List<TopUpAmount>> onTopUps = topUps -> {
            if (topUpId == null) return;
            for (TopUpAmount topUp : topUps) {
                if (topUp.getId().equals(topUpId)) {
                    state.topUp = topUp;
                    view.showTopUpAmount(state.receiveCurrencyCode, topUp);
                    view.setRecipientSelectionVisible(true);
                    return;
                }
            }
            errorPresenter.reportError(new AirtimeTopUpNoLongerAvailableException());
            view.showRetry();
        };

        io.reactivex.Observable observable = io.reactivex.Observable.zip(loadRecipient(recipientId), loadCountryAndOperator(), RxFunctions.objectPairFunction())
                .doOnNext(result -> {
                    // zip emits only after loadCountryAndOperator's doOnNext has set
                    // receiveCountry, and loadRecipient has set mobileNo, so getFullMobileNo has
                    // both parts here.
                    final String fullMobileNo = "+" + getFullMobileNo();
                    state.recipient.setMobileNo(fullMobileNo);
                })
                .flatMap((io.reactivex.functions.Function<Object, io.reactivex.ObservableSource<?>>) result -> io.reactivex.Observable.zip(loadOperator(), loadTopUpList().doOnNext(onTopUps), RxFunctions.objectPairFunction())
                        .onErrorResumeNext((Throwable error) -> {
                            errorPresenter.reportError(error);
                            return io.reactivex.Observable.empty();
                        }));

        // With a preset top-up id, the price is requested for that id after the operator and list
        // stages emit.
        return topUpId != null ? observable.flatMap((io.reactivex.functions.Function<Object, io.reactivex.ObservableSource>) result -> loadTopUp(topUpId)) : observable;
    }

    private void showWalletPromptIfNeeded() {

        // The preference makes this dialog a one-time prompt: it is shown at most once until the
        // preference is reset.
        final boolean firstSendAgainMessageNotShown = !walletPrompt.isFirstSendAgainMessageShown();

        // Shown only when the quote came with preselected values, and marked shown right away so
        // later loads skip it.
        if (firstSendAgainMessageNotShown && state.quote.getHasPreselectedValues()) {
            getView().showDialog();
            walletPrompt.markFirstSendAgainMessageShown();
        }
    }

    /**
     * Redraws from cached state without any request. The summary is drawn only when a price was
     * already loaded.
     */
    private void reloadPrice() {

        AirtimeCalculatorView view = getView();

        showBalance();
        if (state.price != null)
            view.showSummary(TotalsTablesViewModel.forHiddenFxRate(state.walletCurrencyCode, state.receiveCurrencyCode, state.price));
        updateConfirmButton();
    }

    public void showProductOptions() {
        // Passes only the route's correspondents for the receive currency and the code "CSH" to
        // the product picker.
        List<Correspondent> correspondents = state.catalog.getCorrespondents(state.receiveCurrencyCode, "CSH");
        getView().showProducts(state.receiveCountry.getServices(), state.product, state.sendCurrencyCode, correspondents);
    }

    public void onProductSelected(DeliveryMethod product) {
        // Compares by reference, so picking the current product does nothing. Any other product is
        // tracked and the calculator is reopened with that product code.
        if (product == state.product) {
            return;
        }
        eventTrackingService.trackSelectService(2, product.getCode());
        showAirtimeSummary(product.getCode());
    }

    public void onMobileChanged(String mobileNo) {
        // Ignored when the number is unchanged or the receive country is not loaded yet, because
        // the dial code comes from that country.
        if (!mobileNo.equals(state.mobileNo) && state.receiveCountry != null) {
            // An invalid number only marks the field invalid. state.mobileNo keeps its previous
            // value.
            boolean isValid = ValidationUtils.isValidPhone(mobileNo);
            getView().setMobileNumberValid(isValid);
            if (isValid) {
                AirtimeCalculatorView view = getView();
                state.mobileNo = mobileNo;
                view.setMobileNumberValid(true);
                errorPresenter.clearError();
                // Looks up the operator, then the top-up list for the new number. If a recipient
                // is already chosen, the beneficiary is updated with the new full number. Without
                // a recipient the chain completes empty, so the success consumer does not run.
                io.reactivex.Observable request = loadOperator()
                        .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<AirtimeOperator, io.reactivex.ObservableSource>) operator -> loadTopUpList()))
                        .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) topUps -> {
                            if (state.recipient != null) {
                                String fullMobileNo = "+" + getFullMobileNo();
                                state.recipient.setMobileNo(fullMobileNo);
                                return recipientUseCase.updateBeneficiary(state.recipient, state.correspondent.getId(), state.product.getCode());
                            }
                            return io.reactivex.Observable.empty();
                        }))
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe(disposable -> {
                            view.showProgress();
                        });
                addDisposable(request.doFinally(view::hideProgress).subscribe((io.reactivex.functions.Consumer<String>) result -> {
                    updateConfirmButton();
                }, (io.reactivex.functions.Consumer<Throwable>) error -> {
                    // Clearing mobileNo disables submit through updateConfirmButton. It also lets
                    // the same number be entered again, because the equality check above no longer
                    // matches.
                    state.mobileNo = null;
                    updateConfirmButton();
                    view.setTopUpAmountVisible(false);
                    view.setRecipientSelectionVisible(false);
                    view.setTotalsVisible(false);
                    // Errors that handleErrorMessage yields a message for are tracked as mobile
                    // errors before being shown. Other errors are shown directly.
                    HttpErrorsKt.handleErrorMessage(error, message -> {
                        eventTrackingService.trackAirtimeMobileError(message);
                        errorPresenter.handleError(error);
                    }, otherError -> errorPresenter.handleError(otherError));
                }));
            }
        }
    }

    private void updateConfirmButton() {
        // All five parts of a top-up must be present. With any one missing, submit stays disabled.
        final boolean enabled = state.mobileNo != null && state.operator != null && state.topUp != null && state.recipient != null && state.price != null;
        getView().setSubmitEnabled(enabled);
    }

    public void onMobileSubmitted(String mobileNo) {

        // A number that differs from the one in state goes through the change path instead of
        // being submitted.
        if (!mobileNo.equals(state.mobileNo)) {
            onMobileChanged(mobileNo);
            return;
        }

        // The disclaimer takes priority: while appVersion is set, each submit from the keyboard
        // shows it and returns.
        if (state.appVersion != null) {
            getView().showPaymentDisclaimer(state.appVersion);
            return;
        }

        // An incomplete form is ignored here without any message.
        if (state.operator == null || state.topUp == null || state.recipient == null || state.price == null) {
            return;
        }

        // Wrapped as a Function0 returning Unit so runIfConnected can invoke it.
        runIfConnected(() -> {
            submitTopUp();
            return Unit.INSTANCE;
        });
    }

    public void showTopUpAmountModal() {
        getView().showOptions(state.receiveCurrencyCode, state.topUps, state.topUp);
        screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS, "/calculation-process/airtime-calculator/modal/top-up-amount");
    }

    public void onTopUpSelected(TopUpAmount topUp) {
        // The new top-up is stored and shown before its price arrives. updateConfirmButton below
        // runs now with whatever price is in state, and runs again once the new price is loaded.
        state.topUp = topUp;
        AirtimeCalculatorView view = getView();
        view.showTopUpAmount(state.receiveCurrencyCode, topUp);
        addDisposable(loadTopUp(state.topUp.getId())
                .doOnSubscribe(disposable -> {
                    view.showProgress();
                })
                .doFinally(view::hideProgress)
                .subscribe((io.reactivex.functions.Consumer<Price>) price -> {
                    getView().expandTotals();
                    updateConfirmButton();
                }, (io.reactivex.functions.Consumer<Throwable>) error -> {
                    // Errors are only reported here. loadTopUp's doOnError has already cleared
                    // state.price.
                    errorPresenter.reportError(error);
                }));

        eventTrackingService.trackAirtimeTopUp(state.topUp.getAmount());
        view.setRecipientSelectionVisible(true);
        updateConfirmButton();
    }

    public void showRecipientDetails() {

        // The form receives the result of ActivityUtils.copyRecipient rather than state.recipient
        // itself. state changes only when onRecipientSelected is called.
        final Recipient recipient = ActivityUtils.copyRecipient(state.recipient);

        List<FieldInfo> fields = state.product.getFields();
        // The mobile field is dropped from the form schema, because the number is filled in from
        // the one entered on this screen.
        fields.remove(FieldInfo.getFieldForId("FLD_0Mobile", fields));

        DetailsSchema detailsSchema = new DetailsSchema(fields);

        // With no recipient yet, a new one is created with the receive country in its address and
        // the full number prefilled.
        if (recipient == null) {
            Recipient newRecipient = new Recipient();
            newRecipient.setAddress(Address.builder().country(state.receiveCountry.getCountry()).build());
            newRecipient.setMobileNo("+" + getFullMobileNo());
            getView().showRecipientForm(detailsSchema, newRecipient, state.receiveCountry.getCountry(),
                    state.correspondent.getId(), state.product.getCode());
        } else {
            recipient.setMobileNo("+" + getFullMobileNo());
            getView().showRecipientForm(detailsSchema, recipient, state.receiveCountry.getCountry(),
                    state.correspondent.getId(), state.product.getCode());
        }
        screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS,
                "/calculation-process/airtime-calculator/modal/recipient-details");
    }

    public void onRecipientSelected(Recipient recipient) {

        // The totals collapse only when the first recipient is chosen, not when one recipient is
        // replaced with another.
        final boolean newRecipient = state.recipient == null;
        if (newRecipient) {
            getView().collapseTotals();
        }

        state.recipient = recipient;
        getView().showRecipient(recipient);
        updateConfirmButton();
    }

    public void onWalletActivated() {
        // Records the activation for the PaymentMethod, then submits directly. runIfConnected is
        // skipped here because activation has just happened.
        state.newlyActivated = true;
        submitTopUp();
    }

    @Override
    public void clearTokens() {

        super.clearTokens();

        AirtimeCalculatorView view = getView();

        // Tracks the back press before deciding whether to close or ask for confirmation.
        eventTrackingService.trackBackButton(2);

        // With no number entered there is nothing to lose, so the screen closes. Otherwise the
        // user confirms leaving first.
        if (state.mobileNo == null) {
            view.finish();
        } else {
            view.showExitConfirmation();
        }
    }

    public void onCancel() {
        // Called once the exit is confirmed, and always closes the screen.
        eventTrackingService.trackBackButtonOk(2);
        getView().finish();
    }

    /**
     * Returns Unit so it can serve as the Function0 that onSubmit passes by method reference.
     */
    private Unit submitTopUp() {

        // A missing top-up is handled as a flagged error and closes the screen instead of building
        // a transaction.
        if (state.topUp == null) {
            errorPresenter.handleErrorWithFlag(new AirtimeNullTopUpIdException(), true);
            getView().finish();
            return Unit.INSTANCE;
        }

        // The transaction carries the raw state.mobileNo, without the dial code. The device id
        // comes from getAndroidId.
        final Transaction transaction = Transaction.builder()
                .recipientId(state.recipient.getId())
                .correspondentId(state.correspondent.getId())
                .productCode(state.product.getCode())
                .price(state.price)
                .airtimeTopUpId(state.topUp.getId())
                .mobile(state.mobileNo)
                .deviceId(deviceInfo.getAndroidId())
                .build();

        final PaymentMethod paymentMethod = new PaymentMethod(transaction);

        paymentMethod.setSendCountryProfile(state.sendCountry);
        paymentMethod.setReceiveCountryProfile(state.receiveCountry);
        paymentMethod.setRecipient(state.recipient);
        paymentMethod.setAirtimeOperator(state.operator.getName());
        paymentMethod.setNewlyActivated(state.newlyActivated);

        final Wallet wallet = state.quote.getLockedOptions().getFundingWallet();
        // With a locked funding wallet, payment goes through confirmTopUp. Otherwise the payment
        // screen opens with the user's country code.
        if (wallet != null) {
            confirmTopUp(paymentMethod, wallet);
        } else {
            getView().openPayment(userRepository.getUser().getCountry().getCode(), paymentMethod);
        }

        return Unit.INSTANCE;
    }

    private void confirmTopUp(PaymentMethod paymentMethod, Wallet wallet) {

        // Returns early when the guard is already held, so repeated taps send only one payment.
        if (!submitGuard.tryAcquire()) {
            return;
        }

        addDisposable(confirmUseCase.payTransactionWithWallet(paymentMethod, wallet)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(disposable -> {
                    loadingView.showLoading();
                })
                .doFinally(() -> {
                    loadingView.hideLoading();
                    // Released in doFinally so the guard frees on success, error or disposal.
                    submitGuard.release();
                }).subscribe(payment -> getView().showConfirmation(payment.toConfirmationExtras()), error -> {
                    // A failed wallet payment is shown as a flagged error and the screen closes.
                    errorPresenter.handleErrorWithFlag(error, true);
                    getView().finish();
                }));
    }

    /**
     * Runs the action only when the user's config is activated or the "WalletTab" flag is on.
     * Otherwise it shows activation, which can lead back to onWalletActivated. state.featureFlags
     * is read directly, so loadFeatureFlags must have completed first.
     */
    private void runIfConnected(kotlin.jvm.functions.Function0 runnable) {

        final boolean isActivatedWallet = userRepository.getConfig().isActivated();
        final boolean isWalletTabEnabled = state.featureFlags.isFlagEnabled("WalletTab");

        if (isActivatedWallet || isWalletTabEnabled) {
            runnable.invoke();
        } else {
            getView().showActivation();
        }
    }

    public void showPromoCodeModal() {
        // Needs a loaded price, because the form is keyed to the price id.
        if (state.price != null) {
            // The price id is handed to the form so applyPromoCode can match its reply to the
            // current price.
            getView().showPromoCodeForm(state.sendCountry.getCountryCode(), state.price.getId());
            screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS, "/calculation-process/airtime-calculator/modal/promo-code");
        }
    }

    public void removePromoCode() {
        // Clearing promoCode also stops later price loads from asking for a discount again.
        state.promoCode = null;

        if (state.price != null) {
            // The discount is reset to 0.0 on the cached price and the summary is redrawn, with no
            // request.
            state.price.setDiscount(0.0);
            state.price.setPromoCode(null);
            getView().showSummary(TotalsTablesViewModel.forHiddenFxRate(state.walletCurrencyCode, state.receiveCurrencyCode, state.price));
        }
    }

    public void applyPromoCode(String promoCode, double discount, String priceId) {
        // A reply for an older price id is dropped. For example, if the top-up changed while the
        // promo form was open, the new price id no longer matches. This assumes state.price is
        // set.
        if (!state.price.getId().equals(priceId)) return;

        state.promoCode = promoCode;
        state.price.setPromoCode(promoCode);
        state.price.setDiscount(discount);

        getView().showSummary(TotalsTablesViewModel.forHiddenFxRate(state.walletCurrencyCode, state.receiveCurrencyCode, state.price));
    }

    public void onSubmit() {
        // Same gate as a keyboard submit, but without the disclaimer and completeness checks of
        // onMobileSubmitted.
        runIfConnected(this::submitTopUp);
    }

    private String getFullMobileNo() {
        // Concatenates without a separator. For example, dial code "234" and mobileNo "8012345"
        // give "2348012345", and callers add "+" when they need it.
        return state.receiveCountry.getCountry().getDialCode() + state.mobileNo;
    }

    public void onSummaryRequested() {
        // Reopens the calculator with the current selections and no product code.
        showAirtimeSummary(null);
    }

    /**
     * Builds two configurations to reopen the calculator. The airtime one carries the current
     * wallet currency, top-up id, recipient id and promo code. The general one merges the supplied
     * quote's defaults with these and the product code, and keeps its locks, or default locks when
     * no quote was supplied.
     */
    private void showAirtimeSummary(String productCode) {

        CalculatorConfiguration.CalculatorDefaults oldDefaults = null;

        final AirtimeCalculatorConfiguration.AirtimeDefaults newDefaults = new AirtimeCalculatorConfiguration.AirtimeDefaults(state.walletCurrencyCode, state.topUp != null ? state.topUp.getId() : null,
                state.recipient != null ? state.recipient.getId() : null, state.promoCode);

        final AirtimeCalculatorConfiguration airtimeConfiguration = new AirtimeCalculatorConfiguration(state.quote.getCore(), newDefaults, state.quote.getLockedOptions());

        LockedCalculatorOptions locks = LockedCalculatorOptions.createDefault();

        if (state.paymentMethod != null) {
            oldDefaults = state.paymentMethod.getDefaultOptions();
            locks = state.paymentMethod.getLockedOptions();
        }

        CalculatorConfiguration.CalculatorDefaults defaults = CalculatorConfiguration.CalculatorDefaults.merge(oldDefaults, newDefaults, productCode);
        CalculatorConfiguration configuration = new CalculatorConfiguration(state.quote.getCore(), defaults, locks);

        getView().openCalculator(configuration, airtimeConfiguration);
    }

    public void onConfirmationDismissed() {
        // Only tracked. The screen stays open.
        eventTrackingService.trackBackButtonCancel(2);
    }

    /**
     * Fetches the country profile and the filtered correspondent list together, then derives
     * product, correspondent, receive currency and route from them. Each failure case shows
     * failure and returns early without an error, so the fields after it stay null and
     * onQuoteLoaded's merge still completes.
     */
    private io.reactivex.Observable<Pair<CountryProfile, List<Correspondent>>> loadCountryAndOperator() {

        return io.reactivex.Observable.zip(countryRepository.getProfileBySource(state.sendCurrencyCode, DataSource.API),
                mobileRepository.getFilteredList(state.sendCountry.getCountryCode(), state.sendCurrencyCode, state.walletCurrencyCode),
                Pair::new)
                .observeOn(scheduler.mainThread())
                .doOnNext(pair -> {
                    state.receiveCountry = (CountryProfile) pair.first;
                    // Only the service with code "ATP" is used. Without it, the screen cannot
                    // offer a top-up.
                    state.product = DeliveryMethod.findByCode("ATP", state.receiveCountry.getServices());

                    if (state.product == null) {
                        getView().showFailure(); //no ATP
                        return;
                    }

                    getView().showDeliveryMethod(state.product);

                    final String dialCode = state.receiveCountry.getCountry().getDialCode();

                    getView().showDialCode(dialCode, state.receiveCountry.getCountryCode());

                    if (pair.second == null || ((List<Correspondent>) pair.second).isEmpty()) {
                        getView().showFailure(); //no ATP
                        return;
                    }

                    // The first correspondent whose product code is "ATP" is chosen. Others in the
                    // list still go into the route below.
                    state.correspondent = CollectionUtils.findFirst((List<Correspondent>) pair.second, item -> item.getProductCode().equals("ATP"));
                    if (state.correspondent == null) {
                        getView().showFailure(); //no ATP
                        return;
                    }
                    // Takes the first entry of the correspondent's currency array as the receive
                    // currency.
                    state.receiveCurrencyCode = state.correspondent.getCurrencyCode()[0];
                    state.catalog = Route.make(state.receiveCountry, (List<Correspondent>) pair.second);
                });
    }

    private io.reactivex.Observable<AirtimeOperator> loadOperator() {

        // The number is read when the Observable is built, not when it is subscribed, so it
        // reflects state.mobileNo at that moment.
        final String fullMobileNo = getFullMobileNo();

        return airtimeRepository.getLookup(state.sendCountry.getCountryCode(), state.sendCurrencyCode, fullMobileNo)
                .observeOn(scheduler.mainThread())
                .doOnNext(operator -> {
                    state.operator = operator;
                }).onErrorResumeNext(error -> {
                    getView().setMobileNumberValid(false);
                    return HttpErrorsKt.mapHttpError(error, code -> code == 404,
                            innerError -> io.reactivex.Observable.error(new AirtimeOperatorNotFoundException()),
                            (kotlin.jvm.functions.Function1<Throwable, io.reactivex.Observable>) io.reactivex.Observable::error);
                });
    }

    private io.reactivex.Observable<Recipient> loadRecipient(String id) {
        // Always fetched from the API. The recipient's number becomes state.mobileNo and is shown
        // in the field.
        return recipientUseCase.fetchBeneficiary(id, DataSource.API)
                .observeOn(scheduler.mainThread())
                .doOnNext(value -> {
                    state.recipient = value;
                    getView().showRecipient(value);
                    state.mobileNo = value.getMobileNo();
                    getView().showMobileNumber(state.mobileNo);
                });
    }

    private io.reactivex.Observable<Price> loadTopUp(String id) {

        AirtimeCalculatorView view = getView();

        // Prices the chosen top-up for the raw mobileNo and wallet currency, applies any promo
        // discount, then stores and shows the result.
        return currencyRepository.getPriceByCodes(state.sendCountry.getCountryCode(), state.sendCurrencyCode, state.mobileNo, id, state.walletCurrencyCode)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(disposable -> {
                    view.showProgress();
                })
                .doFinally(view::hideProgress)
                .flatMap((io.reactivex.functions.Function<Price, io.reactivex.Observable<Price>>) price -> applyPromoDiscount(price))
                .doOnNext(value -> {
                    state.price = value;
                    view.showSummary(TotalsTablesViewModel.forHiddenFxRate(state.walletCurrencyCode, state.receiveCurrencyCode, value));

                    // Both tracking calls run before the balance check below, so they fire even
                    // when the price then fails that check.
                    promoTracker.trackCalculation(state.price, state.sendCountry, state.receiveCountry.getCountry(), state.product.getCode(), state.correspondent.getName());
                    promoTracker.trackCommenceProcess(state.price, state.sendCountry, state.receiveCountry.getCountry(), state.product.getCode(), state.correspondent.getName());
                })
                .doOnNext(price -> {
                    final Wallet wallet = state.quote.getLockedOptions().getFundingWallet();
                    // Strictly greater, so a send of 40.0 against a balance of 40.0 passes, while
                    // 50.0 against 40.0 throws after the price was already shown.
                    if (wallet != null && price.getSend() > wallet.getBalance()) {
                        throw new InsufficientWalletBalanceException();
                    }
                })
                .doOnError((io.reactivex.functions.Consumer<Throwable>) error -> {
                    // Placed last, so any failure in the request, the promo step or the balance
                    // check leaves state.price null and submit disabled.
                    state.price = null;
                });
    }

    private void showBalance() {
        final Wallet wallet = state.quote.getLockedOptions().getFundingWallet();
        // With a wallet, the formatted balance and its currency are shown. Without one, the
        // receive country's name is shown instead.
        if (wallet != null) {
            getView().showWalletBalance(serviceUseCase.format(wallet.getBalance()), wallet.getCurrencyCode());
        } else {
            getView().showReceiveCountry(state.receiveCountry.getCountry().getName());
        }
    }

    private io.reactivex.Observable<Price> applyPromoDiscount(final Price price) {

        // Without a promo code, the price passes through unchanged and no request is made.
        if (state.promoCode == null) {
            return io.reactivex.Observable.just(price);
        }

        final ExchangeRateUseCase useCase = operatorUseCase;
        return useCase.getExchangeRate(state.sendCountry.getCountryCode(), price.getId(), state.promoCode)
                .observeOn(scheduler.mainThread())
                .map(discount -> {
                    price.setPromoCode(state.promoCode);
                    price.setDiscount(discount);
                    return price;
                }).onErrorResumeNext(error -> {
                    //if loading the discount fails, continue without applying the discount
                    state.promoCode = null;
                    price.setPromoCode(null);
                    price.setDiscount(0.0);
                    return io.reactivex.Observable.just(price);
                });
    }

    private io.reactivex.Completable loadSettings() {

        // ignoreElements keeps only completion or error for onQuoteLoaded's merge. The disclaimer
        // value itself is stored in appVersion.
        return configUseCase.getPaymentDisclaimer()
                .doOnNext(disclaimer -> {
                    state.appVersion = disclaimer;
                }).ignoreElements();
    }

    private io.reactivex.Completable loadFeatureFlags() {

        // Uses DB_OR_API as the source and stores the account result as the feature flags that
        // runIfConnected reads.
        return featureRepository.fetchAccount(DataSource.DB_OR_API)
                .doOnNext(client -> {
                    state.featureFlags = client;
                }).ignoreElements();
    }

    /**
     * Fetches the top-up amounts for the current number and reconciles the chosen top-up with the
     * new list.
     */
    private io.reactivex.Observable<List<TopUpAmount>> loadTopUpList() {

        AirtimeCalculatorView view = getView();

        return airtimeRepository.getLookupList(state.sendCountry.getCountryCode(), state.sendCurrencyCode, state.mobileNo, state.walletCurrencyCode)
                .observeOn(scheduler.mainThread()).doOnNext(topUps -> {
                    state.topUps = topUps;
                    view.setTopUpAmountVisible(true);

                    // No choice yet shows the empty state. A choice missing from the new list is
                    // cleared and retry is offered. A choice still present keeps the recipient and
                    // totals sections visible.
                    if (state.topUp == null) {
                        view.showEmptyState();
                    } else if (!state.topUps.contains(state.topUp)) {
                        state.topUp = null;
                        view.showEmptyState();
                        view.showRetry();
                    } else {
                        view.setRecipientSelectionVisible(true);
                        view.setTotalsVisible(true);
                    }

                    // Clears an earlier error, for example from a failed lookup, once a list
                    // arrives.
                    errorPresenter.clearError();

                }).doOnError((io.reactivex.functions.Consumer<Throwable>) error -> {
                    // A failed list load marks the mobile number invalid. The error itself is left
                    // to the subscriber.
                    view.setMobileNumberValid(false);
                });
    }
}
