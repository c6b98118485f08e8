/*
 * Builds WithdrawalFieldsPresenter instances for dagger. The TransferRepository goes to the
 * constructor, and the six other providers' values are passed to MemberInjector setters once the
 * presenter exists. get() and create() both end in createWithProviders with the stored providers,
 * so every build resolves each provider anew. newInstance builds from a repository alone.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.TransferRepository;
import com.velleza.android.kotlin.common.repository.UserRepository;

import javax.inject.Provider;

public final class WithdrawalFieldsPresenterFactory implements Factory<WithdrawalFieldsPresenter> {
    /**
     * Each field keeps the constructor argument at the same position. The generic type, not the
     * name, says what it supplies; schedulerProvider, for example, yields the TokenStore.
     */
    private Provider<TransferRepository> repositoryProvider;
    private Provider<ConnectivityMonitor> navigatorProvider;
    private Provider<ScreenTracker> loggerProvider;
    private Provider<TokenStore> schedulerProvider;
    private Provider<SchedulerProvider> analyticsProvider;
    private Provider<UserRepository> dialogProvider;
    private Provider<AnalyticsTracker> errorProvider;

    public WithdrawalFieldsPresenterFactory(
            Provider<TransferRepository> repositoryProvider,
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
    public WithdrawalFieldsPresenter get() {
        return create();
    }

    public WithdrawalFieldsPresenter create() {
        return createWithProviders(repositoryProvider,
                navigatorProvider,
                loggerProvider,
                schedulerProvider,
                analyticsProvider,
                dialogProvider,
                errorProvider);
    }

    /**
     * This is static so it runs without a factory instance. The repository provider is resolved
     * first, and then each of the others has get() called once, in parameter order.
     */
    public static WithdrawalFieldsPresenter createWithProviders(
            Provider<TransferRepository> repositoryProvider,
            Provider<ConnectivityMonitor> navigatorProvider,
            Provider<ScreenTracker> loggerProvider,
            Provider<TokenStore> schedulerProvider,
            Provider<SchedulerProvider> analyticsProvider,
            Provider<UserRepository> dialogProvider,
            Provider<AnalyticsTracker> errorProvider) {
        WithdrawalFieldsPresenter result = new WithdrawalFieldsPresenter(
                repositoryProvider.get());
        // The setters act on the already-constructed presenter, pairing ConnectivityMonitor with
        // setConfig down to AnalyticsTracker with setLogger.
        MemberInjector.setConfig(result, navigatorProvider.get());
        MemberInjector.setSession(result, loggerProvider.get());
        MemberInjector.setTokenStore(result, schedulerProvider.get());
        MemberInjector.setNavigator(result, analyticsProvider.get());
        MemberInjector.setAnalytics(result, dialogProvider.get());
        MemberInjector.setLogger(result, errorProvider.get());
        return result;
    }

    /**
     * Only the repository is set. None of the MemberInjector setters run, so members they would
     * fill keep whatever the base class gives them.
     */
    public static WithdrawalFieldsPresenter newInstance(TransferRepository repository) {
        return new WithdrawalFieldsPresenter(repository);
    }
}
