/*
 * Builds CalculatorPresenter instances for Dagger. The factory holds one Provider per dependency,
 * and get() and create() pass them all to createWithDependencies. That method reads each Provider
 * once, passes twelve of the values to the presenter's constructor, and hands the other six to
 * MemberInjector setters on the finished instance. Every call builds a new presenter; whether the
 * dependencies inside it are shared depends on what each Provider returns. newInstance takes
 * already-resolved values for the twelve constructor arguments only and skips the MemberInjector
 * step.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.services.WalletPaymentService;
import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.analytics.PerformanceTracer;
import com.velleza.android.usecases.ExchangeRateUseCase;
import com.velleza.android.usecases.GetCountryAndCorrespondents;
import com.velleza.android.usecases.GetCountryUseCase;
import com.velleza.android.usecases.PaymentDisclaimerUseCase;

import javax.inject.Provider;

public final class CalculatorPresenterFactory implements Factory<CalculatorPresenter> {

    /**
     * The first twelve Providers feed the presenter constructor in this order, which is also the
     * order of the constructor's parameters. Adding a field here means updating the constructor,
     * create and createWithDependencies together.
     */
    private Provider<GetCountryAndCorrespondents> countryAndCorrespondentsUseCase;
    private Provider<GetCountryUseCase> getCountryUseCase;
    private Provider<PaymentDisclaimerUseCase> paymentDisclaimerUseCase;
    private Provider<ExchangeRateUseCase> exchangeRateUseCase;
    private Provider<ExchangeQuotePresenter> exchangeQuotePresenter;
    private Provider<AppPreferences> appPreferences;
    private Provider<DeviceIdProvider> deviceIdProvider;
    private Provider<EcommerceTracker> ecommerceTracker;
    private Provider<PerformanceTracer> performanceTracer;
    private Provider<WalletPaymentService> walletPaymentService;
    private Provider<NumberFormatter> numberFormatter;
    private Provider<AccountApi> accountApi;

    /**
     * These six Providers are not constructor arguments; createWithDependencies passes their
     * values to MemberInjector after the presenter exists.
     */
    private Provider<ConnectivityMonitor> connectivityMonitor;

    private Provider<ScreenTracker> screenTracker;
    private Provider<TokenStore> tokenStore;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<UserRepository> userRepository;
    private Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Stores the Providers without calling them, so no dependency is resolved until get or create
     * runs. A null Provider is accepted here and only throws a NullPointerException when
     * createWithDependencies calls get on it.
     */
    public CalculatorPresenterFactory(
            Provider<GetCountryAndCorrespondents> countryAndCorrespondentsUseCase
            ,Provider<GetCountryUseCase> getCountryUseCase
            ,Provider<PaymentDisclaimerUseCase> paymentDisclaimerUseCase
            ,Provider<ExchangeRateUseCase> exchangeRateUseCase
            ,Provider<ExchangeQuotePresenter> exchangeQuotePresenter
            ,Provider<AppPreferences> appPreferences
            ,Provider<DeviceIdProvider> deviceIdProvider
            ,Provider<EcommerceTracker> ecommerceTracker
            ,Provider<PerformanceTracer> performanceTracer
            ,Provider<WalletPaymentService> walletPaymentService
            ,Provider<NumberFormatter> numberFormatter
            ,Provider<AccountApi> accountApi
            ,Provider<ConnectivityMonitor> connectivityMonitor
            ,Provider<ScreenTracker> screenTracker
            ,Provider<TokenStore> tokenStore
            ,Provider<SchedulerProvider> schedulerProvider
            ,Provider<UserRepository> userRepository
            ,Provider<AnalyticsTracker> analyticsTracker) {
        this.countryAndCorrespondentsUseCase = countryAndCorrespondentsUseCase;
        this.getCountryUseCase = getCountryUseCase;
        this.paymentDisclaimerUseCase = paymentDisclaimerUseCase;
        this.exchangeRateUseCase = exchangeRateUseCase;
        this.exchangeQuotePresenter = exchangeQuotePresenter;
        this.appPreferences = appPreferences;
        this.deviceIdProvider = deviceIdProvider;
        this.ecommerceTracker = ecommerceTracker;
        this.performanceTracer = performanceTracer;
        this.walletPaymentService = walletPaymentService;
        this.numberFormatter = numberFormatter;
        this.accountApi = accountApi;
        this.connectivityMonitor = connectivityMonitor;
        this.screenTracker = screenTracker;
        this.tokenStore = tokenStore;
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Dagger's entry point; it does no caching, so each call returns a different
     * CalculatorPresenter.
     */
    @Override
    public CalculatorPresenter get() {
        return create();
    }
    
    /**
     * Forwards the stored Providers in the order createWithDependencies declares them. Every
     * Provider has a distinct type argument, so a wrong order fails to compile rather than wiring
     * the wrong dependency.
     */
    public CalculatorPresenter create() {
        CalculatorPresenter instance = createWithDependencies(
                countryAndCorrespondentsUseCase,
                getCountryUseCase,
                paymentDisclaimerUseCase,
                exchangeRateUseCase,
                exchangeQuotePresenter,
                appPreferences,
                deviceIdProvider,
                ecommerceTracker,
                performanceTracer,
                walletPaymentService,
                numberFormatter,
                accountApi,
                connectivityMonitor,
                screenTracker,
                tokenStore,
                schedulerProvider,
                userRepository,
                analyticsTracker);
        return instance;
    }

    /**
     * Static, so it can build a presenter from any set of Providers without a factory instance.
     * Each Provider's get is called exactly once per build, in argument order: all twelve
     * constructor values are resolved before the constructor runs, then the six member values one
     * by one.
     */
    public static CalculatorPresenter createWithDependencies(
            Provider<GetCountryAndCorrespondents> countryAndCorrespondentsUseCase
            ,Provider<GetCountryUseCase> getCountryUseCase
            ,Provider<PaymentDisclaimerUseCase> paymentDisclaimerUseCase
            ,Provider<ExchangeRateUseCase> exchangeRateUseCase
            ,Provider<ExchangeQuotePresenter> exchangeQuotePresenter
            ,Provider<AppPreferences> appPreferences
            ,Provider<DeviceIdProvider> deviceIdProvider
            ,Provider<EcommerceTracker> ecommerceTracker
            ,Provider<PerformanceTracer> performanceTracer
            ,Provider<WalletPaymentService> walletPaymentService
            ,Provider<NumberFormatter> numberFormatter
            ,Provider<AccountApi> accountApi
            ,Provider<ConnectivityMonitor> connectivityMonitor
            ,Provider<ScreenTracker> screenTracker
            ,Provider<TokenStore> tokenStore
            ,Provider<SchedulerProvider> schedulerProvider
            ,Provider<UserRepository> userRepository
            ,Provider<AnalyticsTracker> analyticsTracker){
        // The constructor runs first with the twelve resolved values. The member setters below
        // need an existing instance, so nothing they set is available while the presenter's
        // constructor executes.
        CalculatorPresenter instance = new CalculatorPresenter(countryAndCorrespondentsUseCase.get(), getCountryUseCase.get(), paymentDisclaimerUseCase.get(), exchangeRateUseCase.get(), exchangeQuotePresenter.get(), appPreferences.get(), deviceIdProvider.get(), ecommerceTracker.get(), performanceTracer.get(), walletPaymentService.get(), numberFormatter.get(), accountApi.get());
        // Each setter receives the value of the Provider beside it: the connectivity monitor goes
        // to setConfig, the screen tracker to setSession, the token store to setTokenStore, the
        // scheduler provider to setNavigator, the user repository to setAnalytics and the
        // analytics tracker to setLogger; keep these pairs as they are when editing.
        MemberInjector.setConfig(instance, connectivityMonitor.get());
        MemberInjector.setSession(instance, screenTracker.get());
        MemberInjector.setTokenStore(instance, tokenStore.get());
        MemberInjector.setNavigator(instance, schedulerProvider.get());
        MemberInjector.setAnalytics(instance, userRepository.get());
        // After this last setter the instance has all eighteen dependencies and is returned.
        MemberInjector.setLogger(instance, analyticsTracker.get());
        return instance;
    }

    /**
     * Builds the presenter from values the caller has already resolved, without touching any
     * Provider and without the six MemberInjector calls, so those members stay as the constructor
     * leaves them.
     */
    public static CalculatorPresenter newInstance(GetCountryAndCorrespondents countryAndCorrespondentsUseCase, GetCountryUseCase getCountryUseCase, PaymentDisclaimerUseCase paymentDisclaimerUseCase, ExchangeRateUseCase exchangeRateUseCase, ExchangeQuotePresenter exchangeQuotePresenter, AppPreferences appPreferences, DeviceIdProvider deviceIdProvider, EcommerceTracker ecommerceTracker, PerformanceTracer performanceTracer, WalletPaymentService walletPaymentService, NumberFormatter numberFormatter, AccountApi accountApi) {
        return new CalculatorPresenter(countryAndCorrespondentsUseCase, getCountryUseCase, paymentDisclaimerUseCase, exchangeRateUseCase, exchangeQuotePresenter, appPreferences, deviceIdProvider, ecommerceTracker, performanceTracer, walletPaymentService, numberFormatter, accountApi);
    }
}
