/*
 * Builds WalletRegistrationPresenter instances for Dagger. The BankRepository provider feeds the
 * constructor, and the six other providers feed MemberInjector setters in the same setter order as
 * WalletBalancePresenterFactory. Each get builds a new presenter and calls get once on every
 * provider, while newInstance builds a presenter with no setter calls.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.BankRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRegistrationPresenterFactory implements Factory<WalletRegistrationPresenter> {
    /**
     * Field names do not follow their types: walletTrackerProvider supplies the
     * ConnectivityMonitor, navigatorProvider the ScreenTracker, errorHandlerProvider the
     * TokenStore, stepsProvider the SchedulerProvider and formatterProvider the UserRepository.
     */
    private Provider<BankRepository> interactorProvider;
    private Provider<ConnectivityMonitor> walletTrackerProvider;
    private Provider<ScreenTracker> navigatorProvider;
    private Provider<TokenStore> errorHandlerProvider;
    private Provider<SchedulerProvider> stepsProvider;
    private Provider<UserRepository> formatterProvider;
    private Provider<AnalyticsTracker> analyticsProvider;

    public WalletRegistrationPresenterFactory(Provider<BankRepository> interactorProvider,
                                              Provider<ConnectivityMonitor> walletTrackerProvider, Provider<ScreenTracker> navigatorProvider,
                                              Provider<TokenStore> errorHandlerProvider, Provider<SchedulerProvider> stepsProvider,
                                              Provider<UserRepository> formatterProvider,
                                              Provider<AnalyticsTracker> analyticsProvider) {
        this.interactorProvider = interactorProvider;
        this.walletTrackerProvider = walletTrackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.stepsProvider = stepsProvider;
        this.formatterProvider = formatterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public WalletRegistrationPresenter get() {
        return createPresenter();
    }

    public WalletRegistrationPresenter createPresenter() {
        return injectPresenter(interactorProvider, walletTrackerProvider, navigatorProvider,
                errorHandlerProvider, stepsProvider, formatterProvider, analyticsProvider);
    }

    /**
     * Static so the same wiring can be reused with any providers; each provider is read once, in
     * parameter order.
     */
    public static WalletRegistrationPresenter injectPresenter(Provider<BankRepository> interactorProvider,
                                                              Provider<ConnectivityMonitor> walletTrackerProvider, Provider<ScreenTracker> navigatorProvider,
                                                              Provider<TokenStore> errorHandlerProvider, Provider<SchedulerProvider> stepsProvider,
                                                              Provider<UserRepository> formatterProvider,
                                                              Provider<AnalyticsTracker> analyticsProvider) {
        // Only the BankRepository goes through the constructor, which also creates an empty
        // RegistrationState; the setters below supply the rest.
        WalletRegistrationPresenter walletRegistrationPresenter = new WalletRegistrationPresenter(interactorProvider.get());
        // Setter names do not match their values: setConfig takes the ConnectivityMonitor,
        // setSession the ScreenTracker, setNavigator the SchedulerProvider, setAnalytics the
        // UserRepository and setLogger the AnalyticsTracker.
        MemberInjector.setConfig(walletRegistrationPresenter, walletTrackerProvider.get());
        MemberInjector.setSession(walletRegistrationPresenter, navigatorProvider.get());
        MemberInjector.setTokenStore(walletRegistrationPresenter, errorHandlerProvider.get());
        MemberInjector.setNavigator(walletRegistrationPresenter, stepsProvider.get());
        MemberInjector.setAnalytics(walletRegistrationPresenter, formatterProvider.get());
        MemberInjector.setLogger(walletRegistrationPresenter, analyticsProvider.get());
        return walletRegistrationPresenter;
    }

    /**
     * Builds a presenter without the MemberInjector calls, so this factory leaves those six
     * dependencies unset.
     */
    public static WalletRegistrationPresenter newInstance(BankRepository interactor) {
        return new WalletRegistrationPresenter(interactor);
    }
}
