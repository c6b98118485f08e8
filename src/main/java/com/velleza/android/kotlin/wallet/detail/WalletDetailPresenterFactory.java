/*
 * Supplies WalletDetailPresenter instances to Dagger from nine providers held since construction.
 * A factory comes from either the public constructor or the static create, which just forwards to
 * it. Its get() then delegates through createPresenter to the provider-taking newInstance. That
 * method reads the detail state, CoroutineContextProvider and TransferHistoryBuilder for the
 * constructor. It then hands six more values to MemberInjector setters on the new presenter in a
 * fixed order, while the three-argument newInstance runs the constructor alone.
 */
package com.velleza.android.kotlin.wallet.detail;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.CoroutineContextProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletDetailPresenterFactory implements Factory<WalletDetailPresenter> {
    /**
     * Type parameters, not names, show what each field yields: walletProvider gives a
     * CoroutineContextProvider, transferProvider a TransferHistoryBuilder and balanceProvider a
     * ConnectivityMonitor.
     */
    private Provider<WalletDetailPresenter.WalletDetailState> detailProvider;

    private Provider<CoroutineContextProvider> walletProvider;

    private Provider<TransferHistoryBuilder> transferProvider;

    private Provider<ConnectivityMonitor> balanceProvider;

    private Provider<ScreenTracker> helperProvider;

    private Provider<TokenStore> fetcherProvider;

    private Provider<SchedulerProvider> repositoryProvider;

    private Provider<UserRepository> utilsProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    public WalletDetailPresenterFactory(Provider<WalletDetailPresenter.WalletDetailState> detailProvider,
            Provider<CoroutineContextProvider> walletProvider, Provider<TransferHistoryBuilder> transferProvider,
            Provider<ConnectivityMonitor> balanceProvider, Provider<ScreenTracker> helperProvider,
            Provider<TokenStore> fetcherProvider, Provider<SchedulerProvider> repositoryProvider,
            Provider<UserRepository> utilsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.detailProvider = detailProvider;
        this.walletProvider = walletProvider;
        this.transferProvider = transferProvider;
        this.balanceProvider = balanceProvider;
        this.helperProvider = helperProvider;
        this.fetcherProvider = fetcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Gives the same result as calling the constructor with the same arguments in the same order.
     */
    public static WalletDetailPresenterFactory create(Provider<WalletDetailPresenter.WalletDetailState> detailProvider,
            Provider<CoroutineContextProvider> walletProvider, Provider<TransferHistoryBuilder> transferProvider,
            Provider<ConnectivityMonitor> balanceProvider, Provider<ScreenTracker> helperProvider,
            Provider<TokenStore> fetcherProvider, Provider<SchedulerProvider> repositoryProvider,
            Provider<UserRepository> utilsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new WalletDetailPresenterFactory(detailProvider, walletProvider, transferProvider, balanceProvider,
                helperProvider, fetcherProvider, repositoryProvider, utilsProvider, analyticsProvider);
    }

    @Override
    public WalletDetailPresenter get() {
        // Nothing is cached: every call constructs a fresh presenter and calls get() once on each
        // of the nine providers.
        return createPresenter();
    }

    public WalletDetailPresenter createPresenter() {
        return newInstance(this.detailProvider, this.walletProvider, this.transferProvider, this.balanceProvider,
                this.helperProvider, this.fetcherProvider, this.repositoryProvider, this.utilsProvider,
                this.analyticsProvider);
    }

    /**
     * Every provider argument must be non-null, or its get() call throws a NullPointerException.
     * If the null is one of the last six, the presenter has already been built and is lost.
     */
    public static WalletDetailPresenter newInstance(Provider<WalletDetailPresenter.WalletDetailState> detailProvider,
            Provider<CoroutineContextProvider> walletProvider, Provider<TransferHistoryBuilder> transferProvider,
            Provider<ConnectivityMonitor> balanceProvider, Provider<ScreenTracker> helperProvider,
            Provider<TokenStore> fetcherProvider, Provider<SchedulerProvider> repositoryProvider,
            Provider<UserRepository> utilsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        // Construction happens before any setter, so the presenter's constructor sees none of the
        // six members that the calls below assign.
        WalletDetailPresenter walletDetailPresenter = new WalletDetailPresenter(detailProvider.get(),
                walletProvider.get(), transferProvider.get());
        // Values reach setters by position. balanceProvider (ConnectivityMonitor) feeds setConfig,
        // helperProvider (ScreenTracker) setSession and fetcherProvider setTokenStore.
        // repositoryProvider (SchedulerProvider) feeds setNavigator, utilsProvider
        // (UserRepository) setAnalytics and analyticsProvider setLogger.
        MemberInjector.setConfig(walletDetailPresenter, balanceProvider.get());
        MemberInjector.setSession(walletDetailPresenter, helperProvider.get());
        MemberInjector.setTokenStore(walletDetailPresenter, fetcherProvider.get());
        MemberInjector.setNavigator(walletDetailPresenter, repositoryProvider.get());
        MemberInjector.setAnalytics(walletDetailPresenter, utilsProvider.get());
        MemberInjector.setLogger(walletDetailPresenter, analyticsProvider.get());
        return walletDetailPresenter;
    }

    /**
     * Builds a presenter from values already in hand and skips every MemberInjector call, so those
     * six members stay unassigned on this path.
     */
    public static WalletDetailPresenter newInstance(WalletDetailPresenter.WalletDetailState detailState,
            CoroutineContextProvider walletHelper, TransferHistoryBuilder transferBuilder) {
        return new WalletDetailPresenter(detailState, walletHelper, transferBuilder);
    }
}
