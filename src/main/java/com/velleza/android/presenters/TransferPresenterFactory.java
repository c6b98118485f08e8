/*
 * Builds TransferPresenter instances for dagger. The GoogleAnalyticsEventSender goes to the
 * constructor, and the values of the six remaining providers are passed to MemberInjector setters
 * on the new presenter. get() and create() route through createWithProviders with the stored
 * providers, so each build resolves every provider again. newInstance constructs a presenter from
 * an event sender only.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.analytics.GoogleAnalyticsEventSender;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

import javax.inject.Provider;

public final class TransferPresenterFactory implements Factory<TransferPresenter> {
    /**
     * Each field keeps the constructor argument at the same position; the generic type shows what
     * it supplies, so repositoryProvider yields the event sender and navigatorProvider the
     * ConnectivityMonitor.
     */
    private Provider<GoogleAnalyticsEventSender> repositoryProvider;
    private Provider<ConnectivityMonitor> navigatorProvider;
    private Provider<ScreenTracker> loggerProvider;
    private Provider<TokenStore> schedulerProvider;
    private Provider<SchedulerProvider> analyticsProvider;
    private Provider<UserRepository> dialogProvider;
    private Provider<AnalyticsTracker> errorProvider;

    public TransferPresenterFactory(
            Provider<GoogleAnalyticsEventSender> repositoryProvider,
            Provider<ConnectivityMonitor> navigatorProvider,
            Provider<ScreenTracker> loggerProvider,
            Provider<TokenStore> schedulerProvider,
            Provider<SchedulerProvider> analyticsProvider,
            Provider<UserRepository> dialogProvider,
            Provider<AnalyticsTracker> errorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
        this.dialogProvider = dialogProvider;
        this.errorProvider = errorProvider;
    }

    /**
     * Untyped entry point of Factory; it delegates to create(), so every call returns a new presenter.
     */
    @Override
    public TransferPresenter get() {
        return create();
    }

    public TransferPresenter create() {
        return createWithProviders(repositoryProvider,
                navigatorProvider,
                loggerProvider,
                schedulerProvider,
                analyticsProvider,
                dialogProvider,
                errorProvider);
    }

    /**
     * This is static so it needs no factory instance. The event sender is resolved first, for the
     * constructor, and each of the other providers has get() called exactly once afterwards, in
     * parameter order.
     */
    public static TransferPresenter createWithProviders(
            Provider<GoogleAnalyticsEventSender> repositoryProvider,
            Provider<ConnectivityMonitor> navigatorProvider,
            Provider<ScreenTracker> loggerProvider,
            Provider<TokenStore> schedulerProvider,
            Provider<SchedulerProvider> analyticsProvider,
            Provider<UserRepository> dialogProvider,
            Provider<AnalyticsTracker> errorProvider) {
        TransferPresenter result = new TransferPresenter(repositoryProvider.get());
        // The setters run only after the constructor has returned, pairing ConnectivityMonitor
        // with setConfig through AnalyticsTracker with setLogger in the order of the parameters.
        MemberInjector.setConfig(result, navigatorProvider.get());
        MemberInjector.setSession(result, loggerProvider.get());
        MemberInjector.setTokenStore(result, schedulerProvider.get());
        MemberInjector.setNavigator(result, analyticsProvider.get());
        MemberInjector.setAnalytics(result, dialogProvider.get());
        MemberInjector.setLogger(result, errorProvider.get());
        return result;
    }

    /**
     * The result has only its event sender. No MemberInjector setter runs here, so the members
     * those setters fill keep whatever the base class gives them.
     */
    public static TransferPresenter newInstance(GoogleAnalyticsEventSender repository) {
        return new TransferPresenter(repository);
    }
}
