/*
 * Builds TermsPresenter instances for dagger. The constructor receives only the LocalizationUtils
 * provider's value, and the other six providers' values are handed one at a time to MemberInjector
 * setters on the new presenter. get() and create() run createWithProviders with the stored
 * providers, so every build calls get() on each provider again. newInstance builds a presenter
 * from a LocalizationUtils alone and makes no MemberInjector calls.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.LocalizationUtils;

import javax.inject.Provider;

public final class TermsPresenterFactory implements Factory<TermsPresenter> {
    /**
     * Each field holds the provider passed at the same position in the constructor, and its
     * generic type, not its name, tells what it supplies; for instance, navigatorProvider supplies
     * the ConnectivityMonitor.
     */
    private Provider<LocalizationUtils> contentSourceProvider;
    private Provider<ConnectivityMonitor> navigatorProvider;
    private Provider<ScreenTracker> loggerProvider;
    private Provider<TokenStore> schedulerProvider;
    private Provider<SchedulerProvider> analyticsProvider;
    private Provider<UserRepository> dialogProvider;
    private Provider<AnalyticsTracker> errorProvider;

    public TermsPresenterFactory(
            Provider<LocalizationUtils> contentSourceProvider,
            Provider<ConnectivityMonitor> navigatorProvider,
            Provider<ScreenTracker> loggerProvider,
            Provider<TokenStore> schedulerProvider,
            Provider<SchedulerProvider> analyticsProvider,
            Provider<UserRepository> dialogProvider,
            Provider<AnalyticsTracker> errorProvider) {
        this.contentSourceProvider = contentSourceProvider;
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
    public TermsPresenter get() {
        return create();
    }

    public TermsPresenter create() {
        return createWithProviders(contentSourceProvider,
                navigatorProvider,
                loggerProvider,
                schedulerProvider,
                analyticsProvider,
                dialogProvider,
                errorProvider);
    }

    /**
     * This is static so it can run without a factory instance. It calls get() once on each
     * provider: the LocalizationUtils one first for the constructor, then the rest in parameter
     * order.
     */
    public static TermsPresenter createWithProviders(
            Provider<LocalizationUtils> contentSourceProvider,
            Provider<ConnectivityMonitor> navigatorProvider,
            Provider<ScreenTracker> loggerProvider,
            Provider<TokenStore> schedulerProvider,
            Provider<SchedulerProvider> analyticsProvider,
            Provider<UserRepository> dialogProvider,
            Provider<AnalyticsTracker> errorProvider){
        TermsPresenter result = new TermsPresenter(
                contentSourceProvider.get());
        // The ConnectivityMonitor goes to setConfig, the ScreenTracker to setSession, and so on
        // down the parameter list, with the AnalyticsTracker last to setLogger. The presenter is
        // fully constructed before any of these setters runs.
        com.velleza.android.kotlin.common.navigation.MemberInjector.setConfig(result, navigatorProvider.get());
        com.velleza.android.kotlin.common.navigation.MemberInjector.setSession(result, loggerProvider.get());
        com.velleza.android.kotlin.common.navigation.MemberInjector.setTokenStore(result, schedulerProvider.get());
        com.velleza.android.kotlin.common.navigation.MemberInjector.setNavigator(result, analyticsProvider.get());
        com.velleza.android.kotlin.common.navigation.MemberInjector.setAnalytics(result, dialogProvider.get());
        MemberInjector.setLogger(result, errorProvider.get());
        return result;
    }

    /**
     * The presenter gets only its LocalizationUtils here. None of the MemberInjector setters run,
     * so whatever those setters would fill stays as the base class leaves it.
     */
    public static TermsPresenter newInstance(LocalizationUtils contentSource) {
        return new TermsPresenter(contentSource);
    }
}
