/*
 * Runs the send-money calculator screen and keeps every choice in one serializable
 * CalculatorState. calculate loads the receive country, payment disclaimer and client
 * configuration in parallel, then restores saved options, fetches a quote and restores the amount.
 * User events for amount, currency, delivery method, correspondent, recipient and promo code
 * update the state and call fetchQuote, which gets a price through calculatorStore, reapplies any
 * promo code and checks any locked wallet balance. submitTransfer refreshes the quote, then shows
 * the disclaimer or passes an activation check before startTransfer pays from the wallet or opens
 * the payment screen. attach must run before calculate, because most paths use flowController.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.Route;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.calculator.CalculatorView;
import com.velleza.android.calculator.TotalsTableView;
import com.velleza.android.errors.AirtimeOnlyServiceAvailableException;
import com.velleza.android.errors.CalculatorNoPriceWhenPaymentStartedException;
import com.velleza.android.kotlin.api.model.ClientConfiguration;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Currency;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CoreCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.kotlin.inputsource.InputSource;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.error.ErrorCode;
import com.velleza.android.kotlin.common.error.InsufficientWalletBalanceException;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.util.AmountFormatter;
import com.velleza.android.kotlin.common.util.AtomicFlag;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.services.WalletPaymentService;
import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.analytics.PerformanceTracer;
import com.velleza.android.ui.viewmodel.TotalsTablesViewModel;
import com.velleza.android.usecases.ExchangeRateUseCase;
import com.velleza.android.usecases.GetCountryAndCorrespondents;
import com.velleza.android.usecases.GetCountryUseCase;
import com.velleza.android.usecases.PaymentDisclaimerUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Presenter for the calculator screen.
 */
public class CalculatorPresenter extends BasePresenter<CalculatorView> implements StateStore {
    /**
     * These null constants are passed to showPrompt so the icon and tracking-label arguments read
     * by name at each call site.
     */
    static final Integer noIconRes = null;
    static final String noTrackingLabel = null;

    /**
     * This is the single store for all screen choices; setState replaces it whole, and its
     * quoteState is synced with calculatorStore only in buildState and setState.
     */
    CalculatorState state;
    /**
     * Flow controller to show total tables and promo codes.
     */
    private TotalsTableView flowController;
    private final GetCountryAndCorrespondents countryAndCorrespondentsUseCase;
    private final GetCountryUseCase sendLimitUseCase;
    private final PaymentDisclaimerUseCase paymentMethodUseCase;
    private final ExchangeRateUseCase promoUseCase;
    /**
     * Fetches quotes, converts typed amounts and holds the quote state that buildState and
     * setState copy in and out.
     */
    private final ExchangeQuotePresenter calculatorStore;
    private final AppPreferences onboardingManager;
    private final DeviceIdProvider deviceIdProvider;
    private final EcommerceTracker analytics;
    private final PerformanceTracer eventTracker;
    private final WalletPaymentService config;
    private final AmountFormatter balanceFormatter;
    /**
     * processWalletPayment acquires this flag before paying and releases it in doFinally, so a
     * second wallet payment started while one is running returns without paying.
     */
    private final AtomicFlag submitGuard;
    /**
     * Holds only the connectivity subscription from sendScreenView, apart from the subscriptions
     * given to addDisposable, and is emptied by clearSubscriptions.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables2 = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Used only by loadFeatures, to fetch the client configuration whose flags runIfConnected
     * reads.
     */
    private final AccountApi priceUseCase;

    @Override
    public void setState(Serializable state) {
        // Any Serializable other than a CalculatorState fails this cast with a ClassCastException.
        setState((CalculatorState) state);
    }

    @Override
    public Serializable getState() {
        // Goes through buildState so the saved state carries calculatorStore's latest quote state.
        return buildState();
    }

    /**
     * The NumberFormatter argument is kept as the AmountFormatter field. The state starts fresh,
     * with a send amount of 10.0 and inputSource DEFAULT.
     */
    CalculatorPresenter(GetCountryAndCorrespondents countryAndCorrespondentsUseCase,
                        GetCountryUseCase sendLimitUseCase,
                        PaymentDisclaimerUseCase paymentMethodUseCase,
                        ExchangeRateUseCase promoUseCase,
                        ExchangeQuotePresenter calculatorStore,
                        AppPreferences onboardingManager,
                        DeviceIdProvider deviceIdProvider,
                        EcommerceTracker analytics,
                        PerformanceTracer eventTracker,
                        WalletPaymentService config,
                        NumberFormatter balanceFormatter,
                        AccountApi priceUseCase) {
        this.countryAndCorrespondentsUseCase = countryAndCorrespondentsUseCase;
        this.sendLimitUseCase = sendLimitUseCase;
        this.paymentMethodUseCase = paymentMethodUseCase;
        this.promoUseCase = promoUseCase;
        this.calculatorStore = calculatorStore;
        this.onboardingManager = onboardingManager;
        this.deviceIdProvider = deviceIdProvider;
        this.analytics = analytics;
        this.eventTracker = eventTracker;
        this.config = config;
        this.balanceFormatter = balanceFormatter;
        this.priceUseCase = priceUseCase;
        this.submitGuard = new AtomicFlag();
        state = new CalculatorState();
    }

    public void sendScreenView() {
        // Subscribes to connectivity updates and fetches a new quote only when the network goes
        // from DISCONNECTED to CONNECTED.
        disposables2.add(
                networkService.observeState(false).subscribe((io.reactivex.functions.Consumer<ConnectivityMonitor.NetworkState>) newState -> {
                    // The previous value is read before it is overwritten so the transition can be
                    // seen. DISCONNECTED then CONNECTED fetches once, and CONNECTED then CONNECTED
                    // does nothing. The first emission is compared against a null networkState, so
                    // it never fetches.
                    ConnectivityMonitor.NetworkState previous = state.networkState;
                    state.networkState = newState;
                    if (previous == ConnectivityMonitor.NetworkState.DISCONNECTED &&
                            newState == ConnectivityMonitor.NetworkState.CONNECTED) {
                        // Errors from this refresh go to errorPresenter and do not end the
                        // connectivity subscription.
                        fetchQuote().subscribe(RxFunctions.noOpAction(), e1 -> errorPresenter.handleError(e1));
                    }
                }, RxFunctions.errorConsumer()));
    }


    public void clearSubscriptions() {
        // CompositeDisposable.clear disposes the held subscriptions but keeps the container
        // usable, so sendScreenView can subscribe again later.
        disposables2.clear();
    }

    public CalculatorState buildState() {
        // Copies the current quote state into the live state object and returns that same object,
        // not a snapshot.
        state.quoteState = calculatorStore.getQuoteState();
        return state;
    }

    public void setState(CalculatorState state) {
        // Pushes the saved quote state into calculatorStore before adopting the state, so a later
        // hasQuote check in calculate sees the restored quote.
        calculatorStore.setQuoteState(state.quoteState);
        this.state = state;
    }

    @Override
    public void onStart() {
        screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS, "/calculation-process/calculator");
    }

    public void attach(ExchangeQuotePresenter.ExchangeQuoteView quoteView, TotalsTableView flowController) {
        // flowController is dereferenced by refreshView, resolveSavedInputs, fetchQuote and the
        // promo and delivery-method paths, so this call must come first.
        this.flowController = flowController;
        calculatorStore.attachView(quoteView);
    }

    public void showDeliveryMethods() {
        // Needs state.route, which exists only after loadCountryData. With one currency or none
        // that has delivery methods, no picker is shown.
        Map<String, CurrencyDeliveryMethods> allMethodCurrencies = state.route.getAllDeliveryMethodsByCurrency();
        if (allMethodCurrencies.size() > 1) {
            getView().showDeliveryMethodPicker(allMethodCurrencies,
                    state.receiveCurrency,
                    state.deliveryMethod,
                    state.receiveCountry.getCountryCode(),
                    getCashCorrespondents());
        }
    }

    public void showSplitDeliveryMethods() {
        // The split delivery methods are looked up by receive currency, so nothing is shown until
        // one is chosen.
        if (state.receiveCurrency == null) {
            return;
        }
        getView().showSplitDeliveryMethodPicker(state.receiveCurrency,
                state.route.getSplitDeliveryMethods(state.receiveCurrency),
                state.deliveryMethod,
                state.receiveCountry.getCountryCode(),
                getCashCorrespondents());
        screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS,
                "/calculation-process/calculator/modal/delivery-method");
    }

    private List<Correspondent> getCashCorrespondents() {
        // Cash correspondents are those on the route for the current receive currency under the
        // "CSH" product code, and both delivery method pickers receive them.
        return state.route.getCorrespondents(state.receiveCurrency, "CSH");
    }

    public void showRecipientCorrespondents() {
        // Only the receive currency is checked here. The delivery method is then used for the
        // lookup, prompt, title and screen name.
        if (state.receiveCurrency == null) {
            return;
        }
        getView().showCorrespondentPicker(state.route.getCorrespondents(state.receiveCurrency, state.deliveryMethod.getCode()),
                state.deliveryMethod.getCorrespondentSelectionPrompt(),
                state.deliveryMethod.getCorrespondentSelectionTitle(),
                state.correspondent);
        // The tracked path uses the lowercased code in Locale.US, so "CSH" becomes
        // "/calculation-process/calculator/modal/csh/details".
        String screenName = String.format(Locale.US, "/calculation-process/calculator/modal/%s/details", state.deliveryMethod.getCode().toLowerCase(Locale.US));
        screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS, screenName);
    }

    public void showRecipientDetails() {
        // The form needs the delivery method's fields for its schema and its code, so it is not
        // opened before a method is chosen.
        if (state.deliveryMethod == null) {
            return;
        }
        // The form gets the recipient as returned by ActivityUtils.copyRecipient, together with a
        // schema built from the method's fields, the receive country, the correspondent id and the
        // method code.
        Recipient recipient = ActivityUtils.copyRecipient(state.recipient);
        getView().showRecipientForm(recipient,
                new DetailsSchema(state.deliveryMethod.getFields()),
                state.receiveCountry.getCountry(),
                state.correspondent.getId(),
                state.deliveryMethod.getCode());
        screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS,
                "/calculation-process/calculator/modal/recipient-details");
    }

    public void refreshView() {
        // calculate calls this instead of reloading when a quote is already present. It tells
        // calculatorStore to continue, then redraws the balance, the delivery method, the
        // correspondent or its prompt, the totals and the buttons from the existing state.
        calculatorStore.onContinue();
        CalculatorView view = getView();
        showBalance();
        if (state.deliveryMethod != null) {
            view.showDeliveryMethod(state.deliveryMethod);
            if (state.correspondent != null) {
                view.showCorrespondent(CalculatorView.CorrespondentViewModel.builder()
                        .correspondent(state.correspondent)
                        .label(state.deliveryMethod.getCorrespondentSelectionLabel())
                        .build());
            } else {
                view.showCorrespondentPrompt(state.deliveryMethod.getCorrespondentSelectionPrompt());
            }
        }

        // Only reached when hasQuote held or quoteState was restored, because a null quoteState
        // would fail here. The totals come from the stored quote, not from state.price.
        if (state.quoteState.quote != null) {
            flowController.bindTotals(TotalsTablesViewModel.forPromoCodeOption(state.sendCurrency, state.receiveCurrency, state.quoteState.quote));
        }
        // The totals view is refreshed only when the table is expanded.
        if (flowController.isExpanded()) {
            view.updateTotals();
        }

        updateContinueButton();
        updateCallToAction();
    }

    private Completable loadCountryData(CountryProfile fromCountryProfile, String toCurrencyCode, String fromCurrencyCode) {
        // Each emitted pair carries the receive country profile and its correspondents.
        // ignoreElements turns the stream into a Completable that completes when the use case
        // finishes.
        return countryAndCorrespondentsUseCase
                .load(fromCountryProfile.getCountryCode(), toCurrencyCode, fromCurrencyCode)
                .doOnNext(countryCorrespondents -> {
                    // The pair's parts are raw-cast. The Route built from both is what every
                    // currency, delivery method and correspondent lookup on this screen uses.
                    CountryProfile receiveCountry = (CountryProfile) countryCorrespondents.first;
                    List correspondents = (List) countryCorrespondents.second;
                    state.receiveCountry = receiveCountry;
                    state.correspondents = correspondents;
                    state.route = Route.make(receiveCountry, correspondents);
                })
                .ignoreElements();
    }

    public void calculate(CalculatorConfiguration configuration, AirtimeCalculatorConfiguration airtimeConfiguration) {
        // A quote that is already present, for example after setState restored one, short-circuits
        // the whole load and just redraws.
        if (hasQuote()) {
            refreshView();
            return;
        }

        // sendCountry and lockedOptions must be set before restoreCurrency, which reads both.
        CoreCalculatorConfiguration coreConfig = configuration.getCore();
        state.sendCountry = coreConfig.getSendCountryProfile();
        String toCountry = coreConfig.getReceiveCountryCode();
        CalculatorConfiguration.CalculatorDefaults defaults = configuration.getDefaultOptions();
        state.airtimeConfig = airtimeConfiguration;
        state.lockedOptions = configuration.getLockedOptions();

        // Must run before initialLoad is built, because loadCountryData takes state.sendCurrency
        // as an argument right away.
        restoreCurrency(defaults);

        // Loads the country data, the payment disclaimer and the client configuration in parallel.
        Completable initialLoad = Completable.merge(Arrays.asList(new Completable[]{
                loadCountryData(state.sendCountry, toCountry, state.sendCurrency),
                loadConfig(),
                loadFeatures()
        }));

        // The trace name separates screens opened with preselected values from fresh ones.
        final String eventName = configuration.getHasPreselectedValues() ?
                "calculator screen loading - send again" :
                "calculator screen loading - send new";

        // The trace starts on subscribe and stops in doFinally, so it is closed on success, error
        // and disposal alike.
        final PerformanceTracer.PerformanceTrace trace = eventTracker.createTrace(eventName)
                .putAttribute("send_country", state.sendCountry.getCountryCode())
                .putAttribute("receive_country", toCountry);

        // After the parallel load, the steps run in order on the main thread: show the balance,
        // reject airtime-only routes, restore saved inputs, fetch a quote, then restore the
        // amount. Completable.defer delays building each later step until the previous one
        // completes. Without it, resolveSavedInputs would run at once and read a receiveCountry
        // that is not yet loaded.
        addDisposable(initialLoad
                .observeOn(scheduler.mainThread())
                .doOnComplete(this::showBalance)
                .doOnComplete(() -> {
                    // Throwing inside doOnComplete turns the completion into an error, which the
                    // error consumer below sends to openAirtime.
                    if (state.route.onlyAirtimeAvailable()) {
                        throw new AirtimeOnlyServiceAvailableException();
                    }
                })
                .andThen(Completable.defer((Callable<CompletableSource>) () -> resolveSavedInputs(defaults)))
                .andThen(Completable.defer((Callable<Completable>) this::fetchQuote))
                .andThen(Completable.defer((Callable<CompletableSource>) () -> restoreAmount(defaults)))
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> {
                    // The full-screen loader is shown here, so fetchQuote skips its own quote
                    // spinner during the initial load.
                    loadingView.showLoading();
                    trace.start();
                })
                .doFinally(() -> {
                    loadingView.hideLoading();
                    trace.stop();
                })
                .subscribe(() -> {
                    // Commencement is tracked only when a delivery method was restored, because
                    // its code is required.
                    if (state.deliveryMethod != null) {
                        analytics.trackCommenceProcess(state.price, state.sendCountry, state.receiveCountry.getCountry(), state.deliveryMethod.getCode(), null);
                    }
                    // onQuoteRestored and the enabled buttons depend on inputSource, which
                    // restoreAmount has set by this point.
                    if (state.inputSource.isUserEntered()) {
                        getView().onQuoteRestored();
                    }
                    if (configuration.getHasPreselectedValues()) {
                        showFirstTimeHint();
                    }
                    updateContinueButton();
                    updateCallToAction();
                }, e -> {
                    // Any failure ends the screen. Airtime-only routes first open the airtime
                    // calculator, and other errors go to errorPresenter with the flag set.
                    if (e instanceof AirtimeOnlyServiceAvailableException) {
                        openAirtime();
                    } else {
                        errorPresenter.handleErrorWithFlag(e, true);
                    }
                    getView().finish();
                }));
    }

    private Completable resolveSavedInputs(CalculatorConfiguration.CalculatorDefaults defaults) {
        // Each restore step runs only if the previous one succeeded. A saved currency that is no
        // longer offered shows a prompt and skips the delivery method and correspondent, and an
        // invalid delivery method skips the correspondent.
        boolean success = true;
        String receiveCurrencyOption = defaults.getReceiveCurrency();
        if (receiveCurrencyOption != null) {
            success = restoreReceiveCurrency(receiveCurrencyOption);
        }
        String deliveryMethodOption = defaults.getDeliveryMethodCode();
        if (success && deliveryMethodOption != null) {
            success = restoreDeliveryMethod(deliveryMethodOption);
        }
        String correspondentOption = defaults.getCorrespondentId();
        if (success && correspondentOption != null) {
            restoreCorrespondent(correspondentOption);
        }
        // The promo code, even null, is always taken from the defaults. fetchQuote applies it when
        // the quote is fetched later in the chain.
        state.promoCode = defaults.getPromoCode();
        if (defaults.getExpandTotalsTable()) {
            flowController.expand();
        }
        String recipientId = defaults.getRecipientId();
        // With no saved recipient this step completes at once; otherwise the chain waits until the
        // recipient is loaded.
        if (recipientId == null) {
            return Completable.complete();
        }
        return loadRecipient(recipientId);
    }

    private void restoreCurrency(CalculatorConfiguration.CalculatorDefaults defaults) {
        // A locked funding wallet fixes the send currency. Otherwise the saved currency is kept
        // only if the send country still lists it, so a saved "EUR" missing from that list falls
        // back to the country's default send currency.
        Wallet wallet = state.lockedOptions.getFundingWallet();
        if (wallet != null) {
            state.sendCurrency = wallet.getCurrencyCode();
        } else {
            final String sendCurrencyOption = defaults.getSendCurrency();
            final boolean hasSendCurrency = Currency.hasCurrency(state.sendCountry.getCurrencies().getSend(), sendCurrencyOption);
            final String defaultSendCurrency = state.sendCountry.getDefaultSendCurrencyCode();
            state.sendCurrency = hasSendCurrency ? sendCurrencyOption : defaultSendCurrency;
        }
    }

    /*
     * Keeps the saved receive currency if the receive country still offers it,
     * otherwise prompts the user and leaves the receive currency unset.
     */
    private boolean restoreReceiveCurrency(String receiveCurrencyOption) {
        // On failure the receive currency keeps its current value, null on a fresh state, so
        // getSelectedReceiveCurrency falls back to the route's first send-money currency when
        // quoting.
        final boolean receiveCurrencyValid = Currency.hasCurrency(state.receiveCountry.getCurrencies().getReceive(), receiveCurrencyOption);
        if (!receiveCurrencyValid) {
            // The "no_action" token is ignored by onDialogResult, so closing this prompt only
            // dismisses it.
            getView().showPrompt(R.string.prompt_previous_currency_unavailable_title,
                    R.string.prompt_previous_currency_unavailable,
                    ErrorCode.CURRENCY_NO_LONGER_AVAILABLE,
                    noIconRes,
                    R.string.action_continue,
                    true,
                    "no_action",
                    noTrackingLabel);
            return false;
        } else {
            state.receiveCurrency = receiveCurrencyOption;
            return true;
        }
    }

    /*
     * Keeps the saved delivery method if the receive country still offers it,
     * otherwise prompts the user and leaves the delivery method unset.
     */
    private boolean restoreDeliveryMethod(final String deliveryMethodOption) {
        // The method is looked up among the receive country's services, and a null result means
        // the saved code is no longer offered.
        DeliveryMethod deliveryMethod = DeliveryMethod.findByCode(deliveryMethodOption, state.receiveCountry.getServices());
        final boolean deliveryMethodValid = deliveryMethod != null;
        if (!deliveryMethodValid) {
            // When onDialogResult receives the "delivery_method_invalid" token, it opens the split
            // delivery method picker so the user can choose again.
            getView().showPrompt(R.string.prompt_delivery_method_unavailable_title,
                    R.string.prompt_delivery_method_unavailable,
                    ErrorCode.DELIVERY_METHOD_NO_LONGER_AVAILABLE,
                    noIconRes,
                    R.string.action_continue,
                    true,
                    "delivery_method_invalid",
                    noTrackingLabel);
            return false;
        }
        // The correspondent prompt is shown with changes enabled because the correspondent has not
        // been restored at this point.
        setDeliveryMethod(deliveryMethod);
        showCorrespondentPrompt(deliveryMethod);
        return true;
    }

    /*
     * Restores the saved correspondent and switches the receive currency to one it supports.
     * If the correspondent is gone, the user is asked to pick one unless only one is available.
     */
    private void restoreCorrespondent(final String id) {
        final String receiveCurrency;
        final String deliveryMethodCode;
        // When the saved correspondent still exists, its product code sets the delivery method,
        // overriding any method restored earlier.
        Correspondent matchingCorrespondent = Correspondent.findCorrespondentById(state.correspondents, id);
        if (matchingCorrespondent != null) {
            setDeliveryMethod(DeliveryMethod.findByCode(matchingCorrespondent.getProductCode(), state.receiveCountry.getServices()));
            boolean receiveCurrencyIsAvailable = false;
            receiveCurrency = state.receiveCurrency;
            // The match ignores case. If the receive currency is "GBP" and the correspondent
            // offers {"USD","EUR"}, no match is found and the currency switches to "USD" below.
            for (String currency : matchingCorrespondent.getCurrencyCode()) {
                if (currency.equalsIgnoreCase(receiveCurrency)) {
                    receiveCurrencyIsAvailable = true;
                    break;
                }
            }
            if (!receiveCurrencyIsAvailable) {
                // Correspondent may be available in different currency
                // set to first available currency
                state.receiveCurrency = matchingCorrespondent.getCurrencyCode()[0];
            }

            // The user may change the correspondent only when the route offers more than one for
            // this currency and method.
            setCorrespondent(matchingCorrespondent, state.route.getCorrespondents(state.receiveCurrency, state.deliveryMethod.getCode()).size() > 1);
        } else {
            // With the saved correspondent gone, the lookup uses the same currency and method
            // fallbacks that fetchQuote uses.
            receiveCurrency = getSelectedReceiveCurrency();
            deliveryMethodCode = getDeliveryMethodCode(receiveCurrency);
            final List<Correspondent> selectedCorrespondents = state.route.getCorrespondents(receiveCurrency, deliveryMethodCode);
            final boolean multipleOptions = selectedCorrespondents.size() > 1;
            if (multipleOptions) {
                // Correspondent no longer available, ask the user to pick one.
                getView().clearCorrespondent();
                // When onDialogResult receives the "correspondent_invalid" token, it opens the
                // correspondent picker.
                getView().showPrompt(R.string.prompt_select_correspondent_title,
                        R.string.prompt_select_correspondent,
                        ErrorCode.CORRESPONDENT_NO_LONGER_AVAILABLE,
                        noIconRes,
                        R.string.action_continue,
                        true,
                        "correspondent_invalid",
                        noTrackingLabel);
            } else {
                // if there is only one option available select that directly.
                setCorrespondent(selectedCorrespondents.get(0), false);
            }
        }
    }

    /*
     * Load existing recipient, has follow on effects across screen.
     */
    private Completable loadRecipient(String id) {
        // Each value emitted by getCountry for this id is handled as a Recipient. It is observed
        // on the main thread because setRecipient and updateRecipientStatus update the view.
        return sendLimitUseCase.getCountry(id)
                .observeOn(scheduler.mainThread())
                .doOnNext(recipient -> {
                    setRecipient(recipient);
                    // setRecipient marks the recipient valid, and this call then recomputes
                    // validity from the required fields, so the order matters.
                    updateRecipientStatus();
                }).ignoreElements();
    }

    /*
     * Restore send amount from the defaults or the country's default send amount and fetch a new quote.
     * PRE: all other restore methods have already been called.
     */
    private Completable restoreAmount(CalculatorConfiguration.CalculatorDefaults defaults) {
        // state.price must already hold the quote from the preceding fetchQuote in calculate's
        // chain, because its currency pair selects the country's default amount.
        final Double defaultSendAmount = state.receiveCountry.getDefaultSendAmountForCurrency(state.price.getSendCurrency(), state.price.getReceiveCurrency());
        // A saved amount counts only when it is non-null and above zero, so 0.0 is treated the
        // same as no saved amount.
        final boolean hasRestoreAmount = defaults.getSendAmount() != null && defaults.getSendAmount() > 0;
        final boolean hasDefaultAmount = defaultSendAmount != null;
        if (!hasRestoreAmount && !hasDefaultAmount) {
            // no send amount available from restore or default
            state.inputSource = InputSource.DEFAULT;
            // No new quote is fetched here; the quote fetched just before, with the state's
            // initial amount, stays in place.
            return Completable.complete();
        } else if (hasRestoreAmount) {
            state.inputSource = InputSource.PREVIOUS_INPUT;
            return applyAmount(defaults.getSendAmount());
        } else {
            // no restore amount available, use the country's default send amount
            state.sendAmount = defaultSendAmount;
            state.inputSource = InputSource.API_DEFAULT;
            return fetchQuote();
        }
    }

    private Completable applyAmount(Double amount) {
        final String selectedReceiveCurrency = getSelectedReceiveCurrency();
        final String selectedDeliveryMethod = getDeliveryMethodCode(selectedReceiveCurrency);
        final Correspondent selectedCorrespondent = getSelectedCorrespondent(selectedReceiveCurrency, selectedDeliveryMethod);
        // The send amount is converted with the current quote's rate. For 200 at rate 1.5 the
        // receive amount is 300, which exceeds a limit of 250 and triggers the prompt. A limit of
        // zero or below means no limit.
        final double receiveAmount = amount * state.price.getExchangeRate();
        if (selectedCorrespondent.getLimit() > 0 && receiveAmount > selectedCorrespondent.getLimit()) {
            getView().showPrompt(R.string.prompt_adjust_amount_title,
                    R.string.prompt_adjust_amount,
                    ErrorCode.AMOUNT_ABOVE_LIMIT,
                    noIconRes,
                    R.string.action_continue,
                    true,
                    "no_action",
                    MoneyFormatter.formatWithOptionalCode(selectedCorrespondent.getLimit(), selectedReceiveCurrency));
            // An amount over the limit is dropped. The send amount goes back to 10 with DEFAULT
            // input, and the quote already shown is not refreshed.
            state.sendAmount = 10;
            state.inputSource = InputSource.DEFAULT;
            return Completable.complete();
        } else {
            state.sendAmount = amount;
            state.inputSource = InputSource.PREVIOUS_INPUT;
            return fetchQuote();
        }
    }

    private void showBalance() {
        // A locked funding wallet shows its formatted balance. Otherwise the receive country's
        // name is shown once it is loaded, and with neither, nothing changes.
        final Wallet wallet = state.lockedOptions.getFundingWallet();
        if (wallet != null) {
            getView().showWalletBalance(balanceFormatter.format(wallet.getBalance()), wallet.getCurrencyCode());
        } else if (state.receiveCountry != null) {
            getView().showReceiveCountry(state.receiveCountry.getCountry().getName());
        }
    }

    private void openAirtime() {
        // Builds a send-money configuration from the current choices, with the totals table not
        // expanded, and an airtime configuration. Both share the locked options, so the airtime
        // screen can hand control back with the same selections.
        final CoreCalculatorConfiguration core = new CoreCalculatorConfiguration(state.sendCountry, state.receiveCountry.getCountryCode());
        // A missing price, or a send of exactly 10, the same value as the state's initial and
        // reset amount, is passed on as no amount.
        final Double sendAmount = state.price == null || state.price.getSend() == 10 ? null : (double) state.price.getSend();
        final CalculatorConfiguration sendMoneyConfig = new CalculatorConfiguration(core,
                new CalculatorConfiguration.CalculatorDefaults(sendAmount,
                        state.sendCurrency,
                        state.receiveCurrency,
                        state.deliveryMethod == null ? null : state.deliveryMethod.getCode(),
                        state.correspondent == null ? null : state.correspondent.getId(),
                        state.recipient == null ? null : state.recipient.getId(),
                        state.promoCode,
                        false),
                state.lockedOptions);
        final AirtimeCalculatorConfiguration airtimeConfig = new AirtimeCalculatorConfiguration(core,
                new AirtimeCalculatorConfiguration.AirtimeDefaults(state.sendCurrency,
                        state.airtimeConfig == null ? null : state.airtimeConfig.getDefaultOptions().getTopUpId(),
                        state.recipient == null ? null : state.recipient.getId(),
                        state.promoCode),
                state.lockedOptions);
        getView().openAirtimeCalculator(airtimeConfig, sendMoneyConfig);
    }

    private void showFirstTimeHint() {
        // The hint is shown at most once, because the flag is marked right after the hint is
        // shown.
        if (!onboardingManager.isFirstSendAgainMessageShown()) {
            getView().showSendAgainHint();
            onboardingManager.markFirstSendAgainMessageShown();
        }
    }

    /*
     * Load the payment disclaimer.
     */
    private Completable loadConfig() {
        // A non-null disclaimer stored here later makes proceedToPayment show it instead of
        // starting the transfer.
        return paymentMethodUseCase.getPaymentDisclaimer()
                .doOnNext(paymentDisclaimer -> state.paymentDisclaimer = paymentDisclaimer)
                .ignoreElements();
    }

    /*
     * Load any extra information about the client.
     */
    private Completable loadFeatures() {
        // The client configuration comes from DB_OR_API, and runIfConnected later reads its
        // "WalletTab" flag.
        return priceUseCase.fetchAccount(DataSource.DB_OR_API)
                .doOnNext(clientConfiguration -> state.clientConfig = clientConfiguration)
                .ignoreElements();
    }

    private boolean hasQuote() {
        // This check is null-safe, so a fresh state with no quoteState counts as having no quote.
        return state.quoteState != null && state.quoteState.quote != null;
    }

    public void onDialogResult(String tokenId) {
        // Maps prompt tokens to the picker the user must revisit, and ignores all other tokens,
        // including "no_action".
        switch (tokenId) {
            case "delivery_method_invalid":
                showSplitDeliveryMethods();
                break;
            case "correspondent_invalid":
                showRecipientCorrespondents();
                break;
            default:
                break;
        }
    }

    public void trackBack() {
        eventTrackingService.trackBackButtonCancel(1);
    }

    private Completable fetchQuote() {
        // Unset choices fall back to the route's first send-money currency, then the bank or first
        // delivery method, then the best correspondent. None of these fallbacks is written to the
        // state here.
        final String receiveCurrency = getSelectedReceiveCurrency();
        final String deliveryMethodCode = getDeliveryMethodCode(receiveCurrency);
        final Correspondent correspondent = getSelectedCorrespondent(receiveCurrency, deliveryMethodCode);

        // The inline quote spinner is skipped while the full-screen loader is already showing.
        if (!loadingView.isLoading()) {
            getView().showQuoteLoading();
        }

        return calculatorStore.fetchQuote(state.sendCountry, state.receiveCountry, state.sendCurrency, receiveCurrency, state.sendAmount, state.sendAmountFromUser, deliveryMethodCode, correspondent, state.inputSource)
                .observeOn(scheduler.mainThread())
                .doOnNext(price -> {
                    state.price = price;
                    // The state adopts the currency the quote came back in, so a null selection
                    // becomes concrete after the first quote.
                    state.receiveCurrency = price.getReceiveCurrency();
                    // only update total screen if current user input
                    if (state.inputSource.isUserEntered()) {
                        // only update total screen if no promo code is set
                        if (state.promoCode == null) {
                            flowController.bindTotals(TotalsTablesViewModel.forPromoCodeOption(state.sendCurrency, state.receiveCurrency, price));
                        }
                        analytics.trackCalculation(price, state.sendCountry, state.receiveCountry.getCountry(), deliveryMethodCode, null);
                        getView().setDetailsVisible(true);
                    }
                    errorPresenter.clearError();
                })
                .flatMap(price -> {
                    // With a promo code set, the emitted price is replaced by applyPromoCode's
                    // result, which is the same state.price object after it is discounted.
                    if (state.promoCode == null) {
                        return io.reactivex.Observable.just(price);
                    } else {
                        return applyPromoCode(state.sendCountry.getCountryCode(), state.price.getId(), state.promoCode);
                    }
                })
                .doOnNext(price -> {
                    // Checked only for user-entered input with a locked wallet. A balance of 50
                    // against a quoted send of 60 throws, and the quote fetch fails with
                    // InsufficientWalletBalanceException.
                    final Wallet wallet = state.lockedOptions.getFundingWallet();
                    if (wallet != null && state.inputSource.isUserEntered()) {
                        if (price.getSend() > wallet.getBalance()) {
                            throw new InsufficientWalletBalanceException();
                        }
                    }
                })
                .doAfterTerminate(() -> getView().hideQuoteLoading())
                .ignoreElements();
    }

    private String getSelectedReceiveCurrency() {
        return state.receiveCurrency == null ?
                state.route.getFirstSendMoneyCurrencyCode() :
                state.receiveCurrency;
    }

    private String getDeliveryMethodCode(String currency) {
        return state.deliveryMethod == null ?
                DeliveryMethod.getBankDeliveryOrFirstDeliveryMethod(state.route.getDeliveryMethods(currency)).getCode() :
                state.deliveryMethod.getCode();
    }

    private Correspondent getSelectedCorrespondent(String receiveCurrency, String deliveryMethodCode) {
        return state.correspondent == null ?
                Correspondent.getBestCorrespondent(state.route.getCorrespondents(receiveCurrency, deliveryMethodCode)) :
                state.correspondent;
    }

    private io.reactivex.Observable<Price> applyPromoCode(String countryCode, String quoteId, String promoCode) {
        // Errors never escape. A rejected promo code is cleared, the discount is set to 0 and the
        // totals are redrawn, so the quote still succeeds without the discount.
        return promoUseCase.getExchangeRate(countryCode, quoteId, promoCode)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .map(rate -> {
                    state.promoCode = promoCode;
                    state.price.setPromoCode(promoCode);
                    state.price.setDiscount(rate);
                    flowController.bindTotals(TotalsTablesViewModel.forPromoCodeOption(state.sendCurrency, state.receiveCurrency, state.price));
                    return state.price;
                })
                .onErrorReturn((io.reactivex.functions.Function<Throwable, Price>) e -> {
                    state.promoCode = null;
                    state.price.setPromoCode(null);
                    state.price.setDiscount(0.);
                    flowController.bindTotals(TotalsTablesViewModel.forPromoCodeOption(state.sendCurrency, state.receiveCurrency, state.price));
                    return state.price;
                });
    }

    public void onSendAmountEntered(double amount, boolean inequality, boolean shouldShowTotals) {
        // Typed amounts are ignored until the receive country is loaded or when the caller says
        // totals should not be shown.
        if (state.receiveCountry == null || !shouldShowTotals) {
            return;
        }
        state.sendAmount = amount;
        state.sendAmountFromUser = inequality;
        // Marking the input as user-entered turns on totals, analytics, the wallet balance check
        // and the exit confirmation.
        state.inputSource = InputSource.USER_INPUT;
        eventTrackingService.trackCalculatorAmountEntry(inequality);
        fetchQuote().subscribe(() -> {
            getView().updateTotals();
            updateContinueButton();
            updateCallToAction();
        }, e -> errorPresenter.handleError(e));
    }

    public void onSendAmountChanged(double amount, boolean inequality) {
        // Only converts locally through calculatorStore; no quote is fetched and inputSource is
        // unchanged.
        state.sendAmount = amount;
        state.sendAmountFromUser = inequality;
        calculatorStore.convertAmount(amount, inequality);
    }

    public void onReceiveCurrencySelected(String receiveCurrency) {
        state.receiveCurrency = receiveCurrency;
        // A currency that the route does not offer for send money leads to the airtime calculator,
        // after it has been stored.
        if (!state.route.isSendMoneyCurrency(receiveCurrency)) {
            openAirtime();
            return;
        }

        // Requires a current price. Its send amount is reused, marked as user-sent, so the new
        // quote keeps the same send value in the new receive currency.
        state.sendAmount = state.price.getSend();
        state.sendAmountFromUser = true;

        if (state.deliveryMethod != null) {
            // Re-selecting the current method re-evaluates correspondents for the new currency.
            // That path fetches a quote too, so two quote requests start when a method is set.
            selectDeliveryMethod(state.deliveryMethod);
        }
        fetchQuote().subscribe(RxFunctions.noOpAction(), e -> errorPresenter.handleError(e));
    }

    public void onDeliveryMethodSelected(String receiveCurrency, DeliveryMethod deliveryMethod) {
        // The method is stored first so onReceiveCurrencySelected re-selects it for the new
        // currency.
        state.deliveryMethod = deliveryMethod;
        onReceiveCurrencySelected(receiveCurrency);
    }

    public void onDeliveryMethodPicked(DeliveryMethod deliveryMethod) {
        eventTrackingService.trackSelectService(1, deliveryMethod.getCode());
        selectDeliveryMethod(deliveryMethod);
    }

    private void selectDeliveryMethod(DeliveryMethod deliveryMethod) {
        CalculatorView view = getView();
        // The "ATP" code leaves this screen for the airtime calculator without changing the state.
        if (deliveryMethod.getCode().equals("ATP")) {
            openAirtime();
            return;
        }
        // Must be read before the assignment below. The totals view is shown only on the first
        // choice of a delivery method.
        boolean firstDeliverySelection = state.deliveryMethod == null;
        if (firstDeliverySelection) {
            flowController.show();
        }
        state.deliveryMethod = deliveryMethod;
        // if new method only has one correspondent, then automatically set it
        List<Correspondent> correspondents = state.route.getCorrespondents(
                state.receiveCurrency,
                state.deliveryMethod.getCode());

        if (correspondents.size() == 1) {
            // A lone correspondent is selected automatically. The line after it must follow,
            // because setCorrespondent enables changes and that line disables them again.
            onCorrespondentSelected(correspondents.get(0));
            view.setCorrespondentChangeEnabled(false);
        } else if (state.correspondent != null) {
            // if new method has different options - clear correspondent
            state.correspondent = null;
            showCorrespondentPrompt(deliveryMethod);
            getView().clearCorrespondent();
            getView().disableRecipient();
            state.recipientValid = false;
            updateContinueButton();
        } else {
            view.showCorrespondentPrompt(deliveryMethod.getCorrespondentSelectionPrompt());
            view.setCorrespondentChangeEnabled(true);
        }

        view.showDeliveryMethod(deliveryMethod);
        analytics.trackCommenceProcess(state.price, state.sendCountry, state.receiveCountry.getCountry(), state.deliveryMethod.getCode(), null);
        fetchQuote().subscribe(RxFunctions.noOpAction(), e -> errorPresenter.handleError(e));
    }

    private void showCorrespondentPrompt(DeliveryMethod deliveryMethod) {
        getView().showCorrespondentPrompt(deliveryMethod.getCorrespondentSelectionPrompt());
        getView().setCorrespondentChangeEnabled(true);
    }

    public void onCorrespondentSelected(Correspondent correspondent) {
        // Requires a delivery method, because its code is tracked and used for the correspondent
        // label.
        eventTrackingService.trackServiceDetails(state.deliveryMethod.getCode(), correspondent.getId());
        setCorrespondent(correspondent, true);

        if (state.recipient != null) {
            // Clear bank accounts on recipient
            state.recipient.setBankAccount(null);

            updateRecipientStatus();
        } else {
            getView().enableRecipient();
        }

        fetchQuote().subscribe(RxFunctions.noOpAction(), e -> errorPresenter.handleError(e));
        // The continue button is updated right away without waiting for the quote; inputSource,
        // recipientValid and loading still gate it.
        updateContinueButton();
    }

    private void setDeliveryMethod(DeliveryMethod deliveryMethod) {
        state.deliveryMethod = deliveryMethod;
        getView().showDeliveryMethod(deliveryMethod);
        getView().setDetailsVisible(true);
    }

    /**
     * The label is read from state.deliveryMethod, so a delivery method must be set before a
     * correspondent.
     */
    private void setCorrespondent(Correspondent correspondent, boolean changeEnabled) {
        state.correspondent = correspondent;
        getView().setCorrespondentChangeEnabled(changeEnabled);
        getView().showCorrespondent(CalculatorView.CorrespondentViewModel.builder()
                .correspondent(correspondent)
                .label(state.deliveryMethod.getCorrespondentSelectionLabel())
                .build());
    }

    private void setRecipient(Recipient recipient) {
        state.recipient = recipient;
        getView().showRecipient(recipient);
        // This sets validity unconditionally; callers that need field checks call
        // updateRecipientStatus afterwards.
        state.recipientValid = true;
        updateContinueButton();
    }

    private void updateRecipientStatus() {
        final Recipient recipient = state.recipient;
        boolean allRequiredFieldsAreValid = true;
        // The loop stops at the first required field whose value is blank. A required name that is
        // filled and a required account that is empty make the recipient invalid.
        for (FieldInfo fieldInfo : state.receiveCountry.getDeliveryMethodFields(state.deliveryMethod)) {
            if (fieldInfo.getRequired()) {
                final String receiveValue = recipient.getFieldValueBySchemaId(fieldInfo.getId());
                if (MoneyFormatter.isBlank(receiveValue)) {
                    allRequiredFieldsAreValid = false;
                    break;
                }
            }
        }
        final CalculatorView view = getView();
        // Without a correspondent the recipient is disabled, yet recipientValid still reflects the
        // field check.
        if (state.correspondent == null) {
            view.disableRecipient();
        } else if (allRequiredFieldsAreValid) {
            view.showRecipientComplete();
        } else {
            view.showRecipientIncomplete();
        }
        state.recipientValid = allRequiredFieldsAreValid;
    }

    public void onPromoCodeClicked() {
        // The promo form needs the current quote id and send country, so it does not open before a
        // quote exists.
        if (state.price != null && state.sendCountry != null) {
            getView().showPromoCodeForm(state.sendCountry.getCountryCode(), state.price.getId());
            screenViewService.trackScreen(ScreenCategory.CALCULATION_PROCESS,
                    "/calculation-process/calculator/modal/promo-code");
        }
    }

    public void clearPromoCode() {
        state.promoCode = null;
        if (state.price != null) {
            state.price.setDiscount(0.);
            state.price.setPromoCode(null);
            flowController.bindTotals(TotalsTablesViewModel.forPromoCodeOption(state.sendCurrency, state.receiveCurrency, state.price));
        }
    }

    public void onPromoApplied(String promoCode, double discount, String quoteId) {
        // A promo result for an older quote is ignored. A promo applied to quote "q1" after a
        // refetch produced "q2" changes nothing.
        if (!state.price.getId().equals(quoteId)) {
            return;
        }
        state.promoCode = promoCode;
        state.price.setPromoCode(promoCode);
        state.price.setDiscount(discount);
        flowController.bindTotals(TotalsTablesViewModel.forPromoCodeOption(state.sendCurrency, state.receiveCurrency, state.price));
    }

    public void onRecipientSelected(Recipient recipient) {
        setRecipient(recipient);
    }

    public void submitTransfer() {
        // The quote is refetched before paying so the payment uses a current price. The loader is
        // hidden on both outcomes.
        fetchQuote()
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> loadingView.showLoading())
                .subscribe(() -> {
                    loadingView.hideLoading();
                    proceedToPayment();
                }, e -> {
                    loadingView.hideLoading();
                    errorPresenter.handleError(e);
                });
    }

    private void proceedToPayment() {
        // A disclaimer, when loaded, is shown instead of continuing; the transfer does not start
        // from this path.
        if (state.paymentDisclaimer != null) {
            eventTrackingService.trackUsDisclosureView();
            getView().showPaymentDisclaimer(state.paymentDisclaimer);
        } else {
            runIfConnected(this::startTransfer);
        }
    }

    /**
     * Returns Unit so it can be passed to runIfConnected as a Function0. Only the price is
     * checked, and the recipient, correspondent and delivery method must also be set.
     */
    private Unit startTransfer() {
        if (state.price == null) {
            errorPresenter.handleErrorWithFlag(new CalculatorNoPriceWhenPaymentStartedException(), true);
            return Unit.INSTANCE;
        }

        final Transaction transaction = Transaction.builder().recipientId(state.recipient.getId()).correspondentId(state.correspondent.getId()).productCode(state.deliveryMethod.getCode()).price(state.price).deviceId(deviceIdProvider.getAndroidId()).build();
        final PaymentMethod paymentMethod = new PaymentMethod(transaction);
        paymentMethod.setSendCountryProfile(state.sendCountry);
        paymentMethod.setReceiveCountryProfile(state.receiveCountry);
        paymentMethod.setRecipient(state.recipient);
        paymentMethod.setNewlyActivated(state.newlyActivated);

        // Only the "MOB" delivery method adds the recipient's mobile account number to the
        // transaction.
        if ("MOB".equals(state.deliveryMethod.getCode())) {
            transaction.setMobileAccountNumber(state.recipient.getMobileAccountNumber());
        }

        // A locked funding wallet pays directly. Otherwise the payment screen opens with the
        // country code from the user's configuration.
        final Wallet wallet = state.lockedOptions.getFundingWallet();
        if (wallet != null) {
            processWalletPayment(paymentMethod, wallet);
        } else {
            getView().openPayment(userRepository.getConfig().getCountry().getCode(), paymentMethod);
        }

        return Unit.INSTANCE;
    }

    private void processWalletPayment(PaymentMethod paymentMethod, Wallet wallet) {
        // Returns without paying while an earlier wallet payment is still running.
        if (!submitGuard.tryAcquire()) {
            return;
        }
        addDisposable(
                config.payTransactionWithWallet(paymentMethod, wallet)
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe(disposable -> loadingView.showLoading())
                        .doFinally(() -> {
                            loadingView.hideLoading();
                            submitGuard.release();
                        })
                        .subscribe(result -> getView().openConfirmation(result.toConfirmationExtras()), e -> errorPresenter.handleError(e)));
    }

    public void onActivated() {
        // Records that the account was just activated and starts the transfer directly, without
        // the activation check.
        state.newlyActivated = true;
        startTransfer();
    }

    private void runIfConnected(Function0<Unit> function) {
        // Passes when the account is activated or the "WalletTab" flag is on, and shows activation
        // only when both are off. It needs clientConfig, which loadFeatures sets during calculate.
        final boolean accountActivated = userRepository.getConfig().isActivated();
        final boolean walletEnabled = state.clientConfig.isFlagEnabled("WalletTab");
        if (!accountActivated && !walletEnabled) {
            getView().showActivation();
        } else {
            function.invoke();
        }
    }

    public void onContinue() {
        runIfConnected(this::startTransfer);
    }

    @Override
    public void clearTokens() {
        super.clearTokens();
        CalculatorView view = getView();
        eventTrackingService.trackBackButton(1);
        // Leaving needs confirmation only after user-entered input; default or restored-by-API
        // amounts exit at once.
        if (!state.inputSource.isUserEntered()) {
            view.finish();
        } else {
            view.showExitConfirmation();
        }
    }

    public void onCancel() {
        eventTrackingService.trackBackButtonOk(1);
        getView().finish();
    }

    public void setLoading(boolean loading) {
        // While loading, both the continue and call-to-action buttons are disabled.
        state.loading = loading;
        updateContinueButton();
        updateCallToAction();
    }

    private void updateContinueButton() {
        // All four conditions must hold: not loading, a valid recipient, user-entered input and a
        // chosen correspondent.
        getView().setContinueEnabled(!state.loading && state.recipientValid && state.inputSource.isUserEntered() && state.correspondent != null);
    }

    private void updateCallToAction() {
        // Disabled only when a funding wallet is locked and the send and receive country codes
        // match ignoring case, such as "GB" and "gb". Otherwise it follows loading and user input.
        if (state.lockedOptions == null ||
                state.lockedOptions.getFundingWallet() == null ||
                !isSameCountry()) {
            getView().setCallToActionEnabled(!state.loading && state.inputSource.isUserEntered());
        } else {
            getView().setCallToActionEnabled(false);
        }
    }

    private boolean isSameCountry() {
        // An unloaded receive country counts as a different country.
        if (state.receiveCountry == null) {
            return false;
        }
        return state.sendCountry.getCountryCode().equalsIgnoreCase(state.receiveCountry.getCountryCode());
    }

    /**
     * Every field is written when this state is serialized, so values stored in it must themselves
     * be serializable at runtime.
     */
    static class CalculatorState implements Serializable {
        CountryProfile sendCountry;
        CountryProfile receiveCountry;
        String sendCurrency;
        String receiveCurrency;
        List<Correspondent> correspondents;
        Route route;
        DeliveryMethod deliveryMethod;
        Correspondent correspondent;
        Price price;
        String promoCode;
        ExchangeQuotePresenter.QuoteState quoteState;
        Recipient recipient;
        String paymentDisclaimer;
        /**
         * Set by setRecipient and updateRecipientStatus, cleared when the correspondent is reset,
         * and it gates the continue button.
         */
        boolean recipientValid;
        boolean loading;
        /**
         * Starts as null, so the first connectivity update can never look like a reconnection.
         */
        ConnectivityMonitor.NetworkState networkState;
        /**
         * Used until restoreAmount or user input replaces it; applyAmount resets it to 10 when the
         * limit is exceeded.
         */
        double sendAmount = 10.0;
        boolean sendAmountFromUser = true;
        /**
         * Stays DEFAULT until an amount is restored or typed. It gates the buttons, totals,
         * analytics, the wallet check and the exit confirmation.
         */
        InputSource inputSource = InputSource.DEFAULT;
        LockedCalculatorOptions lockedOptions;
        AirtimeCalculatorConfiguration airtimeConfig;
        ClientConfiguration clientConfig;
        /**
         * Set only by onActivated and passed on to the PaymentMethod in startTransfer.
         */
        boolean newlyActivated;
    }
}
