/*
 * Builds WithdrawalCalculatorPresenter instances for dagger from thirteen providers. Seven of them
 * supply the constructor arguments: the quote presenter, the country and correspondents lookup,
 * the device id provider, the correspondent and delivery method flows, the number formatter and
 * the wallet payment service. The remaining six are passed through MemberInjector setters once the
 * presenter exists. get() and create() both end in createWithProviders using the stored providers.
 * newInstance takes the seven constructor values directly and runs no setters.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.NumberFormatter;
import com.velleza.android.services.WalletPaymentService;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.usecases.CorrespondentFlow;
import com.velleza.android.usecases.DeliveryMethodFlow;
import com.velleza.android.usecases.GetCountryAndCorrespondents;

import javax.inject.Provider;

public final class WithdrawalCalculatorPresenterFactory implements Factory<WithdrawalCalculatorPresenter> {
    /**
     * Each field keeps the constructor argument at the same position. The first seven feed the
     * presenter's constructor, and the last six feed the MemberInjector setters.
     * paymentUsecaseProvider supplies the CorrespondentFlow.
     */
    private Provider<ExchangeQuotePresenter> quotePresenterProvider;
    private Provider<GetCountryAndCorrespondents> getCountryAndCorrespondentsProvider;
    private Provider<DeviceIdProvider> deviceIdProviderProvider;
    private Provider<CorrespondentFlow> paymentUsecaseProvider;
    private Provider<DeliveryMethodFlow> deliveryMethodFlowProvider;
    private Provider<NumberFormatter> numberFormatterProvider;
    private Provider<WalletPaymentService> walletPaymentServiceProvider;
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<SchedulerProvider> schedulerProviderProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    public WithdrawalCalculatorPresenterFactory(
            Provider<ExchangeQuotePresenter> quotePresenterProvider,
            Provider<GetCountryAndCorrespondents> getCountryAndCorrespondentsProvider,
            Provider<DeviceIdProvider> deviceIdProviderProvider,
            Provider<CorrespondentFlow> paymentUsecaseProvider,
            Provider<DeliveryMethodFlow> deliveryMethodFlowProvider,
            Provider<NumberFormatter> numberFormatterProvider,
            Provider<WalletPaymentService> walletPaymentServiceProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<ScreenTracker> screenTrackerProvider,
            Provider<TokenStore> tokenStoreProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.quotePresenterProvider = quotePresenterProvider;
        this.getCountryAndCorrespondentsProvider = getCountryAndCorrespondentsProvider;
        this.deviceIdProviderProvider = deviceIdProviderProvider;
        this.paymentUsecaseProvider = paymentUsecaseProvider;
        this.deliveryMethodFlowProvider = deliveryMethodFlowProvider;
        this.numberFormatterProvider = numberFormatterProvider;
        this.walletPaymentServiceProvider = walletPaymentServiceProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.screenTrackerProvider = screenTrackerProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Untyped entry point of Factory; it simply delegates to create(), so every presenter it returns
     * is a fresh instance.
     */
    @Override
    public WithdrawalCalculatorPresenter get() {
        return create();
    }

    /**
     * The stored providers are passed in exactly the order createWithProviders declares its
     * parameters, so reordering either list without the other would hand the wrong provider to a
     * parameter of the same type.
     */
    public WithdrawalCalculatorPresenter create() {
        return createWithProviders(quotePresenterProvider,
                getCountryAndCorrespondentsProvider,
                deviceIdProviderProvider,
                paymentUsecaseProvider,
                deliveryMethodFlowProvider,
                numberFormatterProvider,
                walletPaymentServiceProvider,
                connectivityMonitorProvider,
                screenTrackerProvider,
                tokenStoreProvider,
                schedulerProviderProvider,
                userRepositoryProvider,
                analyticsTrackerProvider);
    }

    /**
     * This is static so a caller can supply its own providers without a factory instance. Every
     * provider has get() called once per build: the seven constructor providers first, then the
     * six setter providers.
     */
    public static WithdrawalCalculatorPresenter createWithProviders(
            Provider<ExchangeQuotePresenter> quotePresenterProvider,
            Provider<GetCountryAndCorrespondents> getCountryAndCorrespondentsProvider,
            Provider<DeviceIdProvider> deviceIdProviderProvider,
            Provider<CorrespondentFlow> paymentUsecaseProvider,
            Provider<DeliveryMethodFlow> deliveryMethodFlowProvider,
            Provider<NumberFormatter> numberFormatterProvider,
            Provider<WalletPaymentService> walletPaymentServiceProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<ScreenTracker> screenTrackerProvider,
            Provider<TokenStore> tokenStoreProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // The arguments follow the order of the parameter list, from the quote presenter through
        // the wallet payment service, which is the order the WithdrawalCalculatorPresenter
        // constructor receives them in.
        WithdrawalCalculatorPresenter result = new WithdrawalCalculatorPresenter(
                quotePresenterProvider.get(),
                getCountryAndCorrespondentsProvider.get(),
                deviceIdProviderProvider.get(),
                paymentUsecaseProvider.get(),
                deliveryMethodFlowProvider.get(),
                numberFormatterProvider.get(),
                walletPaymentServiceProvider.get());
        // Setters run on the constructed presenter in a fixed pairing: ConnectivityMonitor to
        // setConfig, ScreenTracker to setSession, TokenStore to setTokenStore, SchedulerProvider
        // to setNavigator, UserRepository to setAnalytics and AnalyticsTracker to setLogger.
        MemberInjector.setConfig(result, connectivityMonitorProvider.get());
        MemberInjector.setSession(result, screenTrackerProvider.get());
        MemberInjector.setTokenStore(result, tokenStoreProvider.get());
        MemberInjector.setNavigator(result, schedulerProviderProvider.get());
        MemberInjector.setAnalytics(result, userRepositoryProvider.get());
        MemberInjector.setLogger(result, analyticsTrackerProvider.get());
        return result;
    }

    /**
     * This builds from ready dependencies rather than providers and stops after the constructor.
     * The six MemberInjector setters are never called, so members they would fill keep their
     * base-class state.
     */
    public static WithdrawalCalculatorPresenter newInstance(
            ExchangeQuotePresenter quotePresenter,
            GetCountryAndCorrespondents getCountryAndCorrespondents,
            DeviceIdProvider deviceIdProvider,
            CorrespondentFlow paymentUsecase,
            DeliveryMethodFlow deliveryMethodFlow,
            NumberFormatter numberFormatter,
            WalletPaymentService walletPaymentService) {
        return new WithdrawalCalculatorPresenter(
                quotePresenter, getCountryAndCorrespondents, deviceIdProvider, paymentUsecase, deliveryMethodFlow,
                numberFormatter, walletPaymentService);
    }
}
