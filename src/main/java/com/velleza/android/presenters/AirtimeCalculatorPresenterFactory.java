/*
 * Builds a new AirtimeCalculatorPresenter for Dagger from nineteen stored providers. Each get()
 * goes through create() to the provider-taking newInstance. That method resolves every provider
 * once and passes the first thirteen values to the presenter constructor. It then hands the
 * remaining six to MemberInjector setters in a fixed order. A second newInstance overload takes
 * thirteen resolved values and builds the presenter without any MemberInjector calls.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.services.WalletPaymentService;
import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.repositories.ListRepository;
import com.velleza.android.repositories.AirtimeLookupRepository;
import com.velleza.android.repositories.PriceRepository;
import com.velleza.android.usecases.ExchangeRateUseCase;
import com.velleza.android.usecases.PaymentDisclaimerUseCase;

import javax.inject.Provider;

public final class AirtimeCalculatorPresenterFactory implements Factory<AirtimeCalculatorPresenter> {
    /**
     * Providers stay unresolved here; the factory constructor calls no get(), so no dependency is
     * obtained until a presenter is requested.
     */
    private Provider<AirtimeLookupRepository> userRepository;
    private Provider<CountryProfileRepository> paymentRepository;
    private Provider<PriceRepository> sessionRepository;
    private Provider<ListRepository> cardRepository;
    private Provider<ExchangeRateUseCase> recipientUseCase;
    private Provider<PaymentDisclaimerUseCase> transferUseCase;
    private Provider<BeneficiaryRepository> schedulers;
    private Provider<AppPreferences> analytics;
    private Provider<DeviceIdProvider> logger;
    private Provider<EcommerceTracker> appInfo;
    private Provider<WalletPaymentService> deviceInfo;
    private Provider<NumberFormatter> preferences;
    private Provider<AccountApi> validator;
    private Provider<ConnectivityMonitor> errorHandler;
    private Provider<ScreenTracker> resourceProvider;
    private Provider<TokenStore> networkMonitor;
    private Provider<SchedulerProvider> localeProvider;
    private Provider<UserRepository> formatter;
    private Provider<AnalyticsTracker> dispatcher;

    /**
     * Each parameter has a distinct Provider type, so putting one provider into another's position
     * fails to compile instead of wiring the wrong dependency.
     */
    public AirtimeCalculatorPresenterFactory(Provider<AirtimeLookupRepository> userRepository, Provider<CountryProfileRepository> paymentRepository, Provider<PriceRepository> sessionRepository, Provider<ListRepository> cardRepository, Provider<ExchangeRateUseCase> recipientUseCase, Provider<PaymentDisclaimerUseCase> transferUseCase, Provider<BeneficiaryRepository> schedulers, Provider<AppPreferences> analytics, Provider<DeviceIdProvider> logger, Provider<EcommerceTracker> appInfo, Provider<WalletPaymentService> deviceInfo, Provider<NumberFormatter> preferences, Provider<AccountApi> validator, Provider<ConnectivityMonitor> errorHandler, Provider<ScreenTracker> resourceProvider, Provider<TokenStore> networkMonitor, Provider<SchedulerProvider> localeProvider, Provider<UserRepository> formatter, Provider<AnalyticsTracker> dispatcher) {
        this.userRepository = userRepository;
        this.paymentRepository = paymentRepository;
        this.sessionRepository = sessionRepository;
        this.cardRepository = cardRepository;
        this.recipientUseCase = recipientUseCase;
        this.transferUseCase = transferUseCase;
        this.schedulers = schedulers;
        this.analytics = analytics;
        this.logger = logger;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.preferences = preferences;
        this.validator = validator;
        this.errorHandler = errorHandler;
        this.resourceProvider = resourceProvider;
        this.networkMonitor = networkMonitor;
        this.localeProvider = localeProvider;
        this.formatter = formatter;
        this.dispatcher = dispatcher;
    }

    /**
     * Dagger's entry point. Every call ends in a constructor call, so each one returns a separate
     * presenter; whether the injected dependencies are shared is up to the providers.
     */
    @Override public AirtimeCalculatorPresenter get() {
        return create();
    }

    /**
     * Passes the stored providers through unchanged, so the static overload works the same for
     * callers that hold their own providers.
     */
    public AirtimeCalculatorPresenter create() {
        return newInstance(userRepository, paymentRepository, sessionRepository, cardRepository, recipientUseCase, transferUseCase, schedulers, analytics, logger, appInfo, deviceInfo, preferences, validator, errorHandler, resourceProvider, networkMonitor, localeProvider, formatter, dispatcher);
    }

    /**
     * Calls get() on each provider exactly once per invocation, left to right as Java evaluates
     * arguments. If one of the first thirteen throws, no presenter is built. If one of the last
     * six throws, the already constructed instance is dropped and nothing is returned.
     */
    public static AirtimeCalculatorPresenter newInstance(Provider<AirtimeLookupRepository> userRepositoryProvider, Provider<CountryProfileRepository> paymentRepositoryProvider, Provider<PriceRepository> sessionRepositoryProvider, Provider<ListRepository> cardRepositoryProvider, Provider<ExchangeRateUseCase> recipientUseCaseProvider, Provider<PaymentDisclaimerUseCase> transferUseCaseProvider, Provider<BeneficiaryRepository> schedulersProvider, Provider<AppPreferences> analyticsProvider, Provider<DeviceIdProvider> loggerProvider, Provider<EcommerceTracker> appInfoProvider, Provider<WalletPaymentService> deviceInfoProvider, Provider<NumberFormatter> preferencesProvider, Provider<AccountApi> validatorProvider, Provider<ConnectivityMonitor> errorHandlerProvider, Provider<ScreenTracker> resourceProviderProvider, Provider<TokenStore> networkMonitorProvider, Provider<SchedulerProvider> localeProviderProvider, Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> dispatcherProvider) {
        AirtimeCalculatorPresenter instance = new AirtimeCalculatorPresenter(userRepositoryProvider.get(), paymentRepositoryProvider.get(), sessionRepositoryProvider.get(), cardRepositoryProvider.get(), recipientUseCaseProvider.get(), transferUseCaseProvider.get(), schedulersProvider.get(), analyticsProvider.get(), loggerProvider.get(), appInfoProvider.get(), deviceInfoProvider.get(), preferencesProvider.get(), validatorProvider.get());
        // The six extra values are set only after the constructor has returned, so the presenter's
        // constructor cannot use them. The order is ConnectivityMonitor to setConfig,
        // ScreenTracker to setSession, TokenStore to setTokenStore, SchedulerProvider to
        // setNavigator, UserRepository to setAnalytics, and AnalyticsTracker to setLogger.
        MemberInjector.setConfig(instance, errorHandlerProvider.get());
        MemberInjector.setSession(instance, resourceProviderProvider.get());
        MemberInjector.setTokenStore(instance, networkMonitorProvider.get());
        MemberInjector.setNavigator(instance, localeProviderProvider.get());
        MemberInjector.setAnalytics(instance, formatterProvider.get());
        MemberInjector.setLogger(instance, dispatcherProvider.get());
        return instance;
    }

    /**
     * Makes no MemberInjector calls, so a presenter from this overload holds only the thirteen
     * constructor values. The six values that the provider overload injects are not set by this
     * method.
     */
    public static AirtimeCalculatorPresenter newInstance(AirtimeLookupRepository userRepository, CountryProfileRepository paymentRepository, PriceRepository sessionRepository, ListRepository cardRepository, ExchangeRateUseCase recipientUseCase, PaymentDisclaimerUseCase transferUseCase, BeneficiaryRepository schedulers, AppPreferences analytics, DeviceIdProvider logger, EcommerceTracker appInfo, WalletPaymentService deviceInfo, NumberFormatter preferences, AccountApi validator) {
        return new AirtimeCalculatorPresenter(userRepository, paymentRepository, sessionRepository, cardRepository, recipientUseCase, transferUseCase, schedulers, analytics, logger, appInfo, deviceInfo, preferences, validator);
    }
}
