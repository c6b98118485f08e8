/*
 * Dagger factory that builds a new FinishPresenter on each get(). The presenter constructor takes
 * no arguments, so all six stored providers are resolved in newInstance and handed to
 * MemberInjector setters in a fixed order.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

import javax.inject.Provider;

public final class FinishPresenterFactory implements Factory<FinishPresenter> {
    private Provider<ConnectivityMonitor> errorHandler;
    private Provider<ScreenTracker> resourceProvider;
    private Provider<TokenStore> networkMonitor;
    private Provider<SchedulerProvider> localeProvider;
    private Provider<UserRepository> formatter;
    private Provider<AnalyticsTracker> dispatcher;

    public FinishPresenterFactory(Provider<ConnectivityMonitor> errorHandler, Provider<ScreenTracker> resourceProvider, Provider<TokenStore> networkMonitor, Provider<SchedulerProvider> localeProvider, Provider<UserRepository> formatter, Provider<AnalyticsTracker> dispatcher) {
        this.errorHandler = errorHandler;
        this.resourceProvider = resourceProvider;
        this.networkMonitor = networkMonitor;
        this.localeProvider = localeProvider;
        this.formatter = formatter;
        this.dispatcher = dispatcher;
    }

    /**
     * Every call ends in a constructor call, so each call returns a separate presenter.
     */
    @Override public FinishPresenter get() {
        return create();
    }

    public FinishPresenter create() {
        return newInstance(errorHandler, resourceProvider, networkMonitor, localeProvider, formatter, dispatcher);
    }

    public static FinishPresenter newInstance(Provider<ConnectivityMonitor> errorHandlerProvider, Provider<ScreenTracker> resourceProviderProvider, Provider<TokenStore> networkMonitorProvider, Provider<SchedulerProvider> localeProviderProvider, Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> dispatcherProvider) {
        // Constructed before any setter runs. If a provider throws partway through, the instance
        // is dropped.
        FinishPresenter instance = new FinishPresenter();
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
     * Makes no MemberInjector calls, so none of the six values are set by this method.
     */
    public static FinishPresenter newInstance() {
        return new FinishPresenter();
    }
}
