/*
 * Produces WalletRecipientsPresenter instances for Dagger from nine providers captured by the
 * constructor. Each get() delegates through createPresenter to the provider-taking newInstance.
 * That method reads an AmountFormatter, a RecipientListBuilder and the recipients state for the
 * constructor. It then hands a ConnectivityMonitor, ScreenTracker, TokenStore, SchedulerProvider,
 * UserRepository and AnalyticsTracker to MemberInjector setters in that order. The overload taking
 * three plain values builds the presenter without those setter calls.
 */
package com.velleza.android.kotlin.wallet.recipients;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.AmountFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletRecipientsPresenterFactory implements Factory<WalletRecipientsPresenter> {
    /**
     * Field names here match their provided types, except numberFormatterProvider, which yields an
     * AmountFormatter.
     */
    private Provider<AmountFormatter> numberFormatterProvider;

    private Provider<RecipientListBuilder> recipientListBuilderProvider;

    private Provider<WalletRecipientsPresenter.WalletRecipientsState> walletRecipientsStateProvider;

    private Provider<ConnectivityMonitor> connectivityProvider;

    private Provider<ScreenTracker> screenTrackerProvider;

    private Provider<TokenStore> tokenStoreProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    public WalletRecipientsPresenterFactory(Provider<AmountFormatter> numberFormatterProvider,
            Provider<RecipientListBuilder> recipientListBuilderProvider,
            Provider<WalletRecipientsPresenter.WalletRecipientsState> walletRecipientsStateProvider,
            Provider<ConnectivityMonitor> connectivityProvider, Provider<ScreenTracker> screenTrackerProvider,
            Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulerProvider,
            Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.numberFormatterProvider = numberFormatterProvider;
        this.recipientListBuilderProvider = recipientListBuilderProvider;
        this.walletRecipientsStateProvider = walletRecipientsStateProvider;
        this.connectivityProvider = connectivityProvider;
        this.screenTrackerProvider = screenTrackerProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public WalletRecipientsPresenter get() {
        // Every call returns a new presenter and triggers one get() on each of the nine providers.
        return createPresenter();
    }

    public WalletRecipientsPresenter createPresenter() {
        return newInstance(this.numberFormatterProvider, this.recipientListBuilderProvider,
                this.walletRecipientsStateProvider, this.connectivityProvider, this.screenTrackerProvider,
                this.tokenStoreProvider, this.schedulerProvider, this.userRepositoryProvider, this.analyticsProvider);
    }

    public static WalletRecipientsPresenter newInstance(Provider<AmountFormatter> numberFormatterProvider,
            Provider<RecipientListBuilder> recipientListBuilderProvider,
            Provider<WalletRecipientsPresenter.WalletRecipientsState> walletRecipientsStateProvider,
            Provider<ConnectivityMonitor> connectivityProvider, Provider<ScreenTracker> screenTrackerProvider,
            Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulerProvider,
            Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
        // Construction uses the first three providers. The presenter is fully built before the
        // setter calls below, so its constructor cannot see those members as assigned by this
        // factory.
        WalletRecipientsPresenter walletRecipientsPresenter = new WalletRecipientsPresenter(
                numberFormatterProvider.get(), recipientListBuilderProvider.get(),
                walletRecipientsStateProvider.get());
        // A null provider throws a NullPointerException at its get(). From here on, that happens
        // after the presenter has been constructed, and the presenter is then dropped.
        MemberInjector.setConfig(walletRecipientsPresenter, connectivityProvider.get());
        MemberInjector.setSession(walletRecipientsPresenter, screenTrackerProvider.get());
        MemberInjector.setTokenStore(walletRecipientsPresenter, tokenStoreProvider.get());
        // Values go by parameter, not by setter name: setNavigator receives the SchedulerProvider
        // and setAnalytics the UserRepository, while setLogger below receives the
        // AnalyticsTracker.
        MemberInjector.setNavigator(walletRecipientsPresenter, schedulerProvider.get());
        MemberInjector.setAnalytics(walletRecipientsPresenter, userRepositoryProvider.get());
        MemberInjector.setLogger(walletRecipientsPresenter, analyticsProvider.get());
        return walletRecipientsPresenter;
    }

    /**
     * Only the constructor runs, so the six members set through MemberInjector are not assigned on
     * this path. The parameter order is formatter, builder, then state, with the state last rather
     * than first as in the other presenters' factories.
     */
    public static WalletRecipientsPresenter newInstance(AmountFormatter numberFormatter,
            RecipientListBuilder recipientListBuilder, WalletRecipientsPresenter.WalletRecipientsState state) {
        return new WalletRecipientsPresenter(numberFormatter, recipientListBuilder, state);
    }
}
