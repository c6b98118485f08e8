/*
 * Runs the wallet withdrawal calculator. selectWallet must come first: it stores the wallet,
 * attaches the quote view to ExchangeQuotePresenter and registers this presenter as the callback
 * of both flows. onStart then loads the country profile and correspondents for the user's country
 * and the wallet currency, removes the "ATP" and "WAL" services, builds a Route catalog, fetches a
 * first quote and offers delivery methods. Amount, currency, delivery method and flow
 * confirmations update WithdrawalState and fetch a new quote. submitWithdrawal quotes once more,
 * pays from the wallet and shows a receipt. WithdrawalState, together with the quote state, is
 * exposed through StateStore.
 */
package com.velleza.android.presenters;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.velleza.android.airtime.Route;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.services.WalletPaymentService;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.TransferType;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.model.Withdrawal;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.error.InsufficientWalletBalanceException;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.util.AtomicFlag;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.kotlin.inputsource.InputSource;
import com.velleza.android.usecases.CorrespondentFlow;
import com.velleza.android.usecases.DeliveryMethodFlow;
import com.velleza.android.usecases.GetCountryAndCorrespondents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WithdrawalCalculatorPresenter extends BasePresenter<WithdrawalCalculatorPresenter.WithdrawalCalculatorView>
        implements StateStore<WithdrawalCalculatorPresenter.WithdrawalState>,
        CorrespondentFlow.FlowCallback, DeliveryMethodFlow.DeliveryFlowCallback {

    /**
     * Always null; passed as the operator argument of the receipt's ConfirmationExtras.
     */
    static final String airtimeOperator = null;

    private final ExchangeQuotePresenter walletManager;
    private final GetCountryAndCorrespondents countryCorrespondentsUseCase;
    private final DeviceIdProvider countryAnalytics;
    private final CorrespondentFlow rateUseCase;
    private final DeliveryMethodFlow correspondentsUseCase;
    private final NumberFormatter moneyFormatter;
    private final WalletPaymentService withdrawalMapper;

    /**
     * Taken by submitWithdrawal and released when its stream ends, so taps made while a payment
     * runs are dropped.
     */
    private final AtomicFlag throttle;
    private WithdrawalState state;

    @Inject
    WithdrawalCalculatorPresenter(ExchangeQuotePresenter walletManager,
                                  GetCountryAndCorrespondents countryCorrespondentsUseCase,
                                  DeviceIdProvider countryAnalytics, CorrespondentFlow rateUseCase,
                                  DeliveryMethodFlow correspondentsUseCase,
                                  NumberFormatter moneyFormatter,
                                  WalletPaymentService withdrawalMapper) {
        this.walletManager = walletManager;
        this.countryCorrespondentsUseCase = countryCorrespondentsUseCase;
        this.countryAnalytics = countryAnalytics;
        this.rateUseCase = rateUseCase;
        this.correspondentsUseCase = correspondentsUseCase;
        this.moneyFormatter = moneyFormatter;
        this.withdrawalMapper = withdrawalMapper;

        this.throttle = new AtomicFlag();
        this.state = new WithdrawalState();
    }

    /**
     * Copies the quote presenter's state in before returning, so a saved WithdrawalState also
     * carries the quote; setState pushes it back the other way.
     */
    @Override
    public WithdrawalState getState() {
        state.walletDetails = walletManager.getQuoteState();
        return state;
    }

    @Override
    public void setState(WithdrawalState state) {
        walletManager.setQuoteState(state.walletDetails);
        this.state = state;
    }

    /**
     * Must run before onStart, which reads state.wallet; the wallet balance is what showSendAmount
     * displays.
     */
    public void selectWallet(@NonNull Wallet wallet, @NonNull ExchangeQuotePresenter.ExchangeQuoteView exchangeRateView) {
        state.wallet = wallet;

        walletManager.attachView(exchangeRateView);

        WithdrawalCalculatorView view = getView();
        view.showSendAmount(moneyFormatter.format(wallet.getBalance()), wallet.getCurrencyCode());
        view.showCountryCorrespondents(this.rateUseCase, this.correspondentsUseCase);
        this.rateUseCase.setCallback(this);
        this.correspondentsUseCase.setCallback(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // calculated is set once a quote arrives, so a later start, including one with restored
        // state, skips the loading and goes to confirmation.
        if (state.calculated) {
            showConfirmation();
        } else {
            screenViewService.trackScreen(ScreenCategory.WALLET_WITHDRAWAL, "/wallet-withdrawal/calculator");

            getView().showCalculator();

            // The user's country is used for both country arguments of the load.
            state.countryCode = userRepository.getUser().getCountryCode();
            addDisposable(buildCalculation()
                    .doOnComplete(() -> {
                        getView().showDeliveryMethods(
                                state.quote.getServices(),
                                state.deliveryMethod,
                                state.countryCode,
                                state.correspondents);
                        screenViewService.trackScreen(ScreenCategory.WALLET_WITHDRAWAL,
                                "/wallet-withdrawal/calculator/modal/delivery-method");
                    })
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.mainThread())
                    .subscribe(RxFunctions.noOpConsumer(), throwable -> {
                        // Any load or quote failure is reported with the flag set and closes the
                        // view.
                        errorPresenter.handleErrorWithFlag(throwable, true);
                        getView().finish();
                    }));
        }
    }

    /**
     * onContinue runs on every call; the confirmation screen is shown only after a payment
     * reference has been confirmed through onConfirmed.
     */
    private void showConfirmation() {
        walletManager.onContinue();
        if (state.paymentReference != null) {
            getView().showDeliveryMethod(state.deliveryMethod, state.accountName);
            getView().showConfirmationScreen();
        }
    }

    /**
     * Each correspondents result is mapped to a quote that is fetched after switching to the main
     * thread, where fetchQuote touches the view; every quote marks the state as calculated.
     */
    private io.reactivex.Observable<?> buildCalculation() {
        return loadCorrespondents().observeOn(scheduler.mainThread()).flatMap((Object ignored) -> fetchQuote())
                .doOnNext(ignored1 -> {
                    state.calculated = true;
                });
    }

    private io.reactivex.Observable<?> loadCorrespondents() {
        return countryCorrespondentsUseCase.load(state.countryCode, state.countryCode,
                    state.wallet.getCurrencyCode())
                .map(pair -> setScreenTrackingParams(pair, "ATP"))
                .map(pair -> setScreenTrackingParams(pair, "WAL"))
                .doOnNext(pair -> {
                    // Order matters here: sendCurrency is taken from the new catalog, and
                    // getCashCorrespondents reads both the catalog and that currency.
                    state.quote = pair.first;
                    List<Correspondent> correspondents = pair.second;
                    state.correspondentsCatalog = Route.make(state.quote, correspondents);
                    state.sendCurrency = state.correspondentsCatalog.getFirstSendMoneyCurrencyCode();
                    state.correspondents = getCashCorrespondents();
                });
    }

    // Drops the last delivery method and all correspondents whose product code matches the given code
    private Pair<CountryProfile, List<Correspondent>> setScreenTrackingParams(
            Pair<CountryProfile,
                    List<Correspondent>> pair, String code) {

        // Mutates the profile's service list and the correspondents list in place and returns the
        // same pair; codes match regardless of case.
        CountryProfile profile = pair.first;
        DeliveryMethod matchingDeliveryMethod = null;
        for (DeliveryMethod deliveryMethod : profile.getServices()) {
            if (deliveryMethod.getCode().equalsIgnoreCase(code)) {
                matchingDeliveryMethod = deliveryMethod;
            }
        }
        if (matchingDeliveryMethod != null) {
            profile.getServices().remove(matchingDeliveryMethod);
        }

        List<Correspondent> correspondents = pair.second;
        // Matches are collected first and removed afterwards, because removing from a list while
        // iterating it with for-each throws ConcurrentModificationException.
        List<Correspondent> toRemove = new ArrayList<>();

        for (Correspondent correspondent : correspondents) {
            if (correspondent.getProductCode().equalsIgnoreCase(code)) {
                toRemove.add(correspondent);
            }
        }

        correspondents.removeAll(toRemove);

        return pair;
    }

    private io.reactivex.Observable<Price> fetchQuote() {
        // With no amount entered yet the quote uses 10, and with no method chosen it uses the
        // catalog's default for the send currency.
        double sendAmount = sendAmountOrDefault();
        DeliveryMethod deliveryMethod = currentDeliveryMethod();
        Correspondent correspondent = findCorrespondent(state.sendCurrency, deliveryMethod);

        // showLoading runs when fetchQuote is called, not on subscribe; hideLoading follows the
        // first price or an error.
        getView().showLoading();
        return walletManager.fetchQuote(state.quote, state.quote, state.wallet.getCurrencyCode(),
                state.sendCurrency,
                sendAmount, state.isSendAmount, deliveryMethod.getCode(), correspondent, state.amountSource)
                .observeOn(scheduler.mainThread())
                .doOnNext(price -> {
                    state.calculation = price;
                    getView().hideLoading();
                    // Only a user-entered amount is checked. With a balance of 50, a quoted send
                    // of 60 throws, which turns the stream into an error, while a send of 50
                    // clears any shown error. The default amount of 10 is never checked.
                    if (state.sendAmount != null && price.getSend() > state.wallet.getBalance()) {
                        throw new InsufficientWalletBalanceException();
                    } else {
                        errorPresenter.clearError();
                    }
                })
                .doOnError(throwable -> getView().hideLoading());
    }

    public void onNoDeliveryMethod() {
        // Closes the screen only when no method was ever chosen; once a method has been chosen,
        // the current one is kept.
        if (state.deliveryMethod == null) {
            getView().finish();
        }
    }

    public void onDeliveryMethodSelected(@NonNull DeliveryMethod deliveryMethod) {
        // Computed before the assignment, so on a first selection currentDeliveryMethod still
        // returns the default and methodChanged compares against that default.
        boolean firstSelection = state.deliveryMethod == null;
        DeliveryMethod currentDeliveryMethod = currentDeliveryMethod();
        state.deliveryMethod = deliveryMethod;
        // An identity comparison, not equals.
        Boolean methodChanged = deliveryMethod != currentDeliveryMethod;
        if (methodChanged) {
            List<String> sendCurrencies = state.correspondentsCatalog.getCurrenciesForReceiveMethod(deliveryMethod);
            // Keeps the send currency when the new method supports it and otherwise takes the
            // first supported one; this needs a non-empty currency list.
            if (!sendCurrencies.contains(state.sendCurrency)) {
                state.sendCurrency = sendCurrencies.get(0);
            }
        }
        if (firstSelection) {
            getView().showFormError();
            walletManager.onRetry();
        }
    }

    public void onAmountEntered(double amount, boolean sendAmount) {
        // Captured before the fetch, so the correspondent flow starts after the quote only if no
        // payment reference had been confirmed when this method was called.
        boolean paymentReferenceMissing = state.paymentReference == null;
        state.sendAmount = amount;
        state.isSendAmount = sendAmount;
        // Marks the amount as user input, which fetchQuote forwards with the quote request.
        state.amountSource = InputSource.USER_INPUT;
        addDisposable(fetchQuote()
                .subscribe(price -> {
                    if (paymentReferenceMissing) {
                        rateUseCase.start(state.correspondentsCatalog, state.sendCurrency,
                                state.deliveryMethod);
                    }
                }, throwable -> errorPresenter.handleError(throwable)));
    }

    public void updateSendAmountPreview(double amount, boolean sendAmount) {
        state.sendAmount = amount;
        state.isSendAmount = sendAmount;

        // When sendAmount is true the entered amount is shown unchanged even though convertAmount
        // was called, so entering 20 as a send amount shows 20; otherwise the converted value is
        // shown.
        double finalAmount = walletManager.convertAmount(amount, sendAmount);
        if (sendAmount) {
            finalAmount = amount;
        }

        String finalAmountFormatted = moneyFormatter.format(finalAmount);
        getView().showAmount(finalAmountFormatted, state.wallet.getCurrencyCode());
    }

    public void showDeliveryMethods() {
        getView().showDeliveryMethodsByCurrency(state.correspondentsCatalog.getAllDeliveryMethodsByCurrency(),
                state.sendCurrency, currentDeliveryMethod(), state.quote.getCountryCode(),
                getCashCorrespondents());
    }

    public void onSendCurrencySelected(String currencyCode) {
        // Reuses the last quoted send amount, so switching currency requotes the same sum as a
        // send amount; state.calculation must already hold a quote.
        state.sendAmount = state.calculation.getSend();
        state.isSendAmount = true;
        state.sendCurrency = currencyCode;
        fetchQuote().subscribe(RxFunctions.noOpConsumer(), throwable -> errorPresenter.handleError(throwable));
    }

    public void onCurrencyAndMethodSelected(String currencyCode, DeliveryMethod deliveryMethod) {
        // The method is set first so that the requote below uses it.
        this.state.deliveryMethod = deliveryMethod;
        onSendCurrencySelected(currencyCode);
    }

    public void trackCalculatorEvent() {
        // Passes the current selection, including any confirmed correspondent, to the
        // DeliveryMethodFlow.
        correspondentsUseCase.start(state.sendCurrency, state.quote.getServices(),
                state.deliveryMethod, state.countryCode, state.correspondentsCatalog, state.correspondent);
    }

    public void submitWithdrawal() {
        // A second call while the flag is held does nothing.
        if (!throttle.tryAcquire()) {
            return;
        }

        // Quotes once more before paying, so the payment uses the current price; that quote also
        // refreshes state.calculation, which the receipt reads.
        io.reactivex.Observable<String> observable = fetchQuote()
                .map(price -> buildWithdrawalRequest(price))
                .flatMapSingle((Withdrawal withdrawal) -> withdrawalMapper.payWithWallet(withdrawal, state.wallet))
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(ignored -> {
                    getView().showCalculator();
                });

        // doFinally releases the flag on success, error and disposal alike.
        addDisposable(observable.doFinally(TrackerCompletionAction.of(throttle))
                .subscribe(transactionId -> {
                    ConfirmationExtras extras = new ConfirmationExtras(transactionId, state.quote.getCountryCode(),
                        "WAL", airtimeOperator,
                        state.calculation.getReceive(), state.calculation.getReceiveCurrency(),
                        TransferType.WITHDRAWAL);
                    getView().showReceipt(extras);
                }, throwable -> {
                    getView().showFormError();
                    errorPresenter.handleError(throwable);
                }));
    }

    @Override
    public void onCancelled() {
        walletManager.onRetry();
    }

    @Override
    public void onConfirmed(DeliveryMethod deliveryMethod, Correspondent correspondent,
                            String paymentRef, String bankAccountName, String mobileMoneyPhoneNumber) {

        // Stores the method and the number before delegating; the delegate stores the number again
        // along with the rest.
        state.deliveryMethod = deliveryMethod;
        state.mobileMoneyNumber = mobileMoneyPhoneNumber;
        onConfirmed(correspondent, paymentRef, bankAccountName, mobileMoneyPhoneNumber);
    }

    @Override
    public void onConfirmed(Correspondent correspondent, String paymentRef, String bankAccountName, String mobileMoneyPhoneNumber) {
        // Set before fetchQuote so the quote is priced with the confirmed correspondent rather
        // than the catalog's best one, because fetchQuote reads the state when it is called.
        state.correspondent = correspondent;
        addDisposable(fetchQuote().subscribe(RxFunctions.noOpConsumer(), throwable -> errorPresenter.handleError(throwable)));

        // These are set right after the fetch starts, without waiting for the quote; the screens
        // below show the confirmed method and account name.
        state.paymentReference = paymentRef;
        state.accountName = bankAccountName;
        state.mobileMoneyNumber = mobileMoneyPhoneNumber;
        getView().showDeliveryMethod(state.deliveryMethod, state.accountName);
        getView().showConfirmationScreen();
    }

    private Withdrawal buildWithdrawalRequest(@NonNull Price price) {
        // Requires a confirmed correspondent and a chosen delivery method; the Android ID from
        // DeviceIdProvider goes into the request.
        Withdrawal withdrawal =
                new Withdrawal(state.paymentReference,
                        state.correspondent.getId(),
                        state.deliveryMethod.getCode(), state.countryCode,
                        price.toWithdrawalPrice(),
                        state.sendCurrency,
                        countryAnalytics.getAndroidId());

        // Only the "MOB" method carries the mobile money number; other methods leave it unset.
        if (state.deliveryMethod.getCode().equals("MOB")) {
            withdrawal.setMobileMoneyAccountNumber(state.mobileMoneyNumber);
        }
        return withdrawal;
    }

    private List<Correspondent> getCashCorrespondents() {
        // Correspondents for delivery code "CSH" in the current send currency.
        return state.correspondentsCatalog.getCorrespondents(state.sendCurrency, "CSH");
    }

    private Correspondent findCorrespondent(@NonNull String sendCurrencyCode,
                                            DeliveryMethod deliveryMethod) {
        // A confirmed correspondent always wins; otherwise the best one for the currency and
        // method is picked from the catalog.
        if (state.correspondent == null) {
            List<Correspondent> correspondents = state.correspondentsCatalog.getCorrespondents(
                    sendCurrencyCode, deliveryMethod.getCode());
            return Correspondent.getBestCorrespondent(correspondents);
        } else {
            return state.correspondent;
        }
    }

    @NonNull
    private DeliveryMethod currentDeliveryMethod() {
        if (state.deliveryMethod == null) {
            // getBankDeliveryOrFirstDeliveryMethod chooses among the methods offered for the
            // current send currency.
            return DeliveryMethod.getBankDeliveryOrFirstDeliveryMethod(state.correspondentsCatalog.getDeliveryMethods(state.sendCurrency));
        } else {
            return state.deliveryMethod;
        }
    }

    private double sendAmountOrDefault() {
        // Null means no amount has been entered yet; 10 is the amount quoted until then.
        return state.sendAmount == null ? 10 : state.sendAmount;
    }

    /**
     * Serializable so it can be saved through StateStore; walletDetails is refreshed only by
     * getState.
     */
    static class WithdrawalState implements Serializable {
        Wallet wallet;
        ExchangeQuotePresenter.QuoteState walletDetails;

        String countryCode;
        Route correspondentsCatalog;
        CountryProfile quote;
        List<Correspondent> correspondents;
        Price calculation;
        boolean calculated;
        DeliveryMethod deliveryMethod;
        String sendCurrency;
        Correspondent correspondent;
        /**
         * Boxed so that null can mean no amount entered; fetchQuote skips the balance check while
         * it is null.
         */
        Double sendAmount;
        /**
         * Starts true, so the default amount of 10 is quoted with isSendAmount set.
         */
        boolean isSendAmount = true;
        String paymentReference;
        String accountName;
        String mobileMoneyNumber;
        /**
         * DEFAULT until onAmountEntered switches it to USER_INPUT.
         */
        InputSource amountSource = InputSource.DEFAULT;
    }

    public interface WithdrawalCalculatorView extends BaseView {

        void showSendAmount(String formattedRemainingBalance, String currencyCode);

        void showFormError();

        void showAmount(String amount, String currencyCode);

        void showCalculator();

        void showCountryCorrespondents(CorrespondentFlow rateUseCase, DeliveryMethodFlow correspondentsUseCase);

        void showReceipt(ConfirmationExtras extras);

        void showDeliveryMethods(List<DeliveryMethod> deliveryMethods, DeliveryMethod deliveryMethod, String countryCode, List<Correspondent> correspondents);

        void showDeliveryMethodsByCurrency(Map<String, CurrencyDeliveryMethods> deliveryMethodsByCurrency, String currency, DeliveryMethod selectedDeliveryMethod, String countryCode, List<Correspondent> correspondents);

        void showDeliveryMethod(DeliveryMethod deliveryMethod, String accountName);

        void showConfirmationScreen();

        void showLoading();

        void hideLoading();

        void finish();
    }

}
