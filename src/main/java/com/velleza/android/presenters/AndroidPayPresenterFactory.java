/*
 * Dagger factory that builds a new AndroidPayPresenter on each get(). It stores eight providers,
 * and create() passes them to the provider-taking newInstance. That method resolves each provider
 * once, gives the TransactionDataSource and Logger to the constructor, and passes the other six
 * values to MemberInjector setters.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.TransactionDataSource;

import javax.inject.Provider;

public final class AndroidPayPresenterFactory implements Factory<AndroidPayPresenter> {
    private Provider<TransactionDataSource> transactionRepository;
    private Provider<Logger> analytics;
    private Provider<ConnectivityMonitor> errorHandler;
    private Provider<ScreenTracker> resourceProvider;
    private Provider<TokenStore> networkMonitor;
    private Provider<SchedulerProvider> localeProvider;
    private Provider<UserRepository> formatter;
    private Provider<AnalyticsTracker> dispatcher;

    public AndroidPayPresenterFactory(Provider<TransactionDataSource> transactionRepository, Provider<Logger> analytics, Provider<ConnectivityMonitor> errorHandler, Provider<ScreenTracker> resourceProvider, Provider<TokenStore> networkMonitor, Provider<SchedulerProvider> localeProvider, Provider<UserRepository> formatter, Provider<AnalyticsTracker> dispatcher) {
        this.transactionRepository = transactionRepository;
        this.analytics = analytics;
        this.errorHandler = errorHandler;
        this.resourceProvider = resourceProvider;
        this.networkMonitor = networkMonitor;
        this.localeProvider = localeProvider;
        this.formatter = formatter;
        this.dispatcher = dispatcher;
    }

    /**
     * Each call constructs a separate presenter, and each presenter starts with its own empty
     * PresenterState.
     */
    @Override public AndroidPayPresenter get() {
        return create();
    }

    public AndroidPayPresenter create() {
        return newInstance(transactionRepository, analytics, errorHandler, resourceProvider, networkMonitor, localeProvider, formatter, dispatcher);
    }

    public static AndroidPayPresenter newInstance(Provider<TransactionDataSource> transactionRepositoryProvider, Provider<Logger> analyticsProvider, Provider<ConnectivityMonitor> errorHandlerProvider, Provider<ScreenTracker> resourceProviderProvider, Provider<TokenStore> networkMonitorProvider, Provider<SchedulerProvider> localeProviderProvider, Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> dispatcherProvider) {
        // The constructor runs before any setter and uses only its two parameters plus the new
        // state. Values set by the six MemberInjector calls therefore exist only once this method
        // returns.
        AndroidPayPresenter instance = new AndroidPayPresenter(transactionRepositoryProvider.get(), analyticsProvider.get());
        // Order: ConnectivityMonitor to setConfig, ScreenTracker to setSession, TokenStore to
        // setTokenStore, SchedulerProvider to setNavigator, UserRepository to setAnalytics, and
        // AnalyticsTracker to setLogger.
        MemberInjector.setConfig(instance, errorHandlerProvider.get());
        MemberInjector.setSession(instance, resourceProviderProvider.get());
        MemberInjector.setTokenStore(instance, networkMonitorProvider.get());
        MemberInjector.setNavigator(instance, localeProviderProvider.get());
        MemberInjector.setAnalytics(instance, formatterProvider.get());
        MemberInjector.setLogger(instance, dispatcherProvider.get());
        return instance;
    }

    /**
     * Builds from two resolved values and makes no MemberInjector calls, so the six values
     * injected by the other overload are not set here.
     */
    public static AndroidPayPresenter newInstance(TransactionDataSource transactionRepository, Logger analytics) {
        return new AndroidPayPresenter(transactionRepository, analytics);
    }
}
