/*
 * Builds WalletBalancePresenter instances for Dagger. The two constructor arguments come from the
 * first two providers, and the remaining six providers feed MemberInjector setters that fill the
 * presenter's inherited dependencies. Each get call builds a fresh presenter and calls get once on
 * every provider. newInstance builds a presenter without any of the MemberInjector calls.
 */
package com.velleza.android.presenters;

import com.velleza.android.services.NumberFormatter;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.TransferRepository;
import com.velleza.android.kotlin.common.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletBalancePresenterFactory implements Factory<WalletBalancePresenter> {
    /**
     * Field names do not follow their types, so go by each type parameter: for example,
     * walletProvider supplies the NumberFormatter and formatterProvider supplies the
     * UserRepository.
     */
    private Provider<TransferRepository> walletRepositoryProvider;
    private Provider<NumberFormatter> walletProvider;
    private Provider<ConnectivityMonitor> navigatorProvider;
    private Provider<ScreenTracker> errorHandlerProvider;
    private Provider<TokenStore> trackerProvider;
    private Provider<SchedulerProvider> stepsProvider;
    private Provider<UserRepository> formatterProvider;
    private Provider<AnalyticsTracker> analyticsProvider;

    public WalletBalancePresenterFactory(Provider<TransferRepository> walletRepositoryProvider,
                                         Provider<NumberFormatter> walletProvider,
                                         Provider<ConnectivityMonitor> navigatorProvider,
                                         Provider<ScreenTracker> errorHandlerProvider,
                                         Provider<TokenStore> trackerProvider,
                                         Provider<SchedulerProvider> stepsProvider,
                                         Provider<UserRepository> formatterProvider,
                                         Provider<AnalyticsTracker> analyticsProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.walletProvider = walletProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.trackerProvider = trackerProvider;
        this.stepsProvider = stepsProvider;
        this.formatterProvider = formatterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public WalletBalancePresenter get() {
        return createPresenter();
    }

    public WalletBalancePresenter createPresenter() {
        return injectPresenter(walletRepositoryProvider, walletProvider, navigatorProvider,
                errorHandlerProvider, trackerProvider, stepsProvider, formatterProvider, analyticsProvider);
    }

    /**
     * Takes the same providers in the same order as the constructor. Each provider has a distinct
     * type, so passing them in the wrong order fails to compile.
     */
    public static WalletBalancePresenter injectPresenter(Provider<TransferRepository> walletRepositoryProvider,
                                                         Provider<NumberFormatter> walletProvider,
                                                         Provider<ConnectivityMonitor> navigatorProvider,
                                                         Provider<ScreenTracker> errorHandlerProvider,
                                                         Provider<TokenStore> trackerProvider,
                                                         Provider<SchedulerProvider> stepsProvider,
                                                         Provider<UserRepository> formatterProvider,
                                                         Provider<AnalyticsTracker> analyticsProvider) {
        // Only the repository and the formatter go through the constructor; the six setter calls
        // below supply the rest.
        WalletBalancePresenter walletBalancePresenter = new WalletBalancePresenter(walletRepositoryProvider.get(),
                walletProvider.get());
        // Setter names do not match what they receive: setConfig gets the ConnectivityMonitor,
        // setSession the ScreenTracker, setNavigator the SchedulerProvider, setAnalytics the
        // UserRepository and setLogger the AnalyticsTracker.
        MemberInjector.setConfig(walletBalancePresenter, navigatorProvider.get());
        MemberInjector.setSession(walletBalancePresenter, errorHandlerProvider.get());
        MemberInjector.setTokenStore(walletBalancePresenter, trackerProvider.get());
        MemberInjector.setNavigator(walletBalancePresenter, stepsProvider.get());
        MemberInjector.setAnalytics(walletBalancePresenter, formatterProvider.get());
        MemberInjector.setLogger(walletBalancePresenter, analyticsProvider.get());
        return walletBalancePresenter;
    }

    /**
     * Skips member injection, so this factory leaves the six MemberInjector values unset.
     */
    public static WalletBalancePresenter newInstance(TransferRepository walletRepository,
                                                     NumberFormatter amountFormatter) {
        return new WalletBalancePresenter(walletRepository, amountFormatter);
    }
}
