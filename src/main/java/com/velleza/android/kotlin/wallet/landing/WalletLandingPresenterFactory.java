/*
 * Creates WalletLandingPresenter objects for Dagger from nine providers stored at construction.
 * Each get() goes through createPresenter to the static newInstance. That method builds the
 * presenter from the landing state, TransferRepository and MoneyFormatter, then passes the
 * remaining six provided values to MemberInjector setters. The three-argument newInstance only
 * calls the constructor.
 */
package com.velleza.android.kotlin.wallet.landing;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.TransferRepository;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletLandingPresenterFactory implements Factory<WalletLandingPresenter> {
    /**
     * What each field yields follows its type parameter: walletProvider gives a
     * TransferRepository, transferProvider a MoneyFormatter and balanceProvider a
     * ConnectivityMonitor.
     */
    private Provider<WalletLandingPresenter.LandingState> landingProvider;

    private Provider<TransferRepository> walletProvider;

    private Provider<MoneyFormatter> transferProvider;

    private Provider<ConnectivityMonitor> balanceProvider;

    private Provider<ScreenTracker> helperProvider;

    private Provider<TokenStore> fetcherProvider;

    private Provider<SchedulerProvider> repositoryProvider;

    private Provider<UserRepository> utilsProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    public WalletLandingPresenterFactory(Provider<WalletLandingPresenter.LandingState> landingProvider,
            Provider<TransferRepository> walletProvider, Provider<MoneyFormatter> transferProvider,
            Provider<ConnectivityMonitor> balanceProvider, Provider<ScreenTracker> helperProvider,
            Provider<TokenStore> fetcherProvider, Provider<SchedulerProvider> repositoryProvider,
            Provider<UserRepository> utilsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.landingProvider = landingProvider;
        this.walletProvider = walletProvider;
        this.transferProvider = transferProvider;
        this.balanceProvider = balanceProvider;
        this.helperProvider = helperProvider;
        this.fetcherProvider = fetcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public WalletLandingPresenter get() {
        // Each call makes a new presenter, nothing here keeps the previous one, and each
        // provider's get() runs once per call.
        return createPresenter();
    }

    public WalletLandingPresenter createPresenter() {
        return newInstance(this.landingProvider, this.walletProvider, this.transferProvider, this.balanceProvider,
                this.helperProvider, this.fetcherProvider, this.repositoryProvider, this.utilsProvider,
                this.analyticsProvider);
    }

    /**
     * A null provider argument throws a NullPointerException at its get() call.
     */
    public static WalletLandingPresenter newInstance(Provider<WalletLandingPresenter.LandingState> landingProvider,
            Provider<TransferRepository> walletProvider, Provider<MoneyFormatter> transferProvider,
            Provider<ConnectivityMonitor> balanceProvider, Provider<ScreenTracker> helperProvider,
            Provider<TokenStore> fetcherProvider, Provider<SchedulerProvider> repositoryProvider,
            Provider<UserRepository> utilsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        // The first three providers supply the constructor arguments in this order. The presenter
        // exists before any of the six setters below runs.
        WalletLandingPresenter walletLandingPresenter = new WalletLandingPresenter(landingProvider.get(),
                walletProvider.get(), transferProvider.get());
        // Setters get their values by position: ConnectivityMonitor to setConfig, ScreenTracker to
        // setSession and TokenStore to setTokenStore. SchedulerProvider goes to setNavigator,
        // UserRepository to setAnalytics and AnalyticsTracker to setLogger.
        MemberInjector.setConfig(walletLandingPresenter, balanceProvider.get());
        MemberInjector.setSession(walletLandingPresenter, helperProvider.get());
        MemberInjector.setTokenStore(walletLandingPresenter, fetcherProvider.get());
        MemberInjector.setNavigator(walletLandingPresenter, repositoryProvider.get());
        MemberInjector.setAnalytics(walletLandingPresenter, utilsProvider.get());
        MemberInjector.setLogger(walletLandingPresenter, analyticsProvider.get());
        // The returned presenter has all six MemberInjector members assigned, unlike one built
        // through the overload below.
        return walletLandingPresenter;
    }

    /**
     * This path only runs the constructor: none of the MemberInjector setters are called, so those
     * members are left for the caller to assign.
     */
    public static WalletLandingPresenter newInstance(WalletLandingPresenter.LandingState landingState,
            TransferRepository transferRepository, MoneyFormatter moneyFormatter) {
        return new WalletLandingPresenter(landingState, transferRepository, moneyFormatter);
    }
}
