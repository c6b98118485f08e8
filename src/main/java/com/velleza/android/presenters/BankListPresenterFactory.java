/*
 * Dagger factory that builds a new BankListPresenter on each get(). create() passes the seven
 * stored providers to the provider-taking newInstance. That method resolves each provider once,
 * gives the BankRepository to the constructor, and hands the other six values to MemberInjector
 * setters in a fixed order.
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
import com.velleza.android.repositories.BankRepository;

import javax.inject.Provider;

public final class BankListPresenterFactory implements Factory<BankListPresenter> {
    private Provider<BankRepository> bankRepository;
    private Provider<ConnectivityMonitor> errorHandler;
    private Provider<ScreenTracker> resourceProvider;
    private Provider<TokenStore> networkMonitor;
    private Provider<SchedulerProvider> localeProvider;
    private Provider<UserRepository> formatter;
    private Provider<AnalyticsTracker> dispatcher;

    public BankListPresenterFactory(Provider<BankRepository> bankRepository, Provider<ConnectivityMonitor> errorHandler, Provider<ScreenTracker> resourceProvider, Provider<TokenStore> networkMonitor, Provider<SchedulerProvider> localeProvider, Provider<UserRepository> formatter, Provider<AnalyticsTracker> dispatcher) {
        this.bankRepository = bankRepository;
        this.errorHandler = errorHandler;
        this.resourceProvider = resourceProvider;
        this.networkMonitor = networkMonitor;
        this.localeProvider = localeProvider;
        this.formatter = formatter;
        this.dispatcher = dispatcher;
    }

    /**
     * Every call ends in a constructor call, so each call returns a separate presenter with its
     * own empty BankListState.
     */
    @Override public BankListPresenter get() {
        return create();
    }

    public BankListPresenter create() {
        return newInstance(bankRepository, errorHandler, resourceProvider, networkMonitor, localeProvider, formatter, dispatcher);
    }

    public static BankListPresenter newInstance(Provider<BankRepository> bankRepositoryProvider, Provider<ConnectivityMonitor> errorHandlerProvider, Provider<ScreenTracker> resourceProviderProvider, Provider<TokenStore> networkMonitorProvider, Provider<SchedulerProvider> localeProviderProvider, Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> dispatcherProvider) {
        // The constructor runs before the setters and uses only the repository and a new state. If
        // a later provider throws, the built instance is dropped.
        BankListPresenter instance = new BankListPresenter(bankRepositoryProvider.get());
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
     * Makes no MemberInjector calls, so only the repository is supplied by this method.
     */
    public static BankListPresenter newInstance(BankRepository bankRepository) {
        return new BankListPresenter(bankRepository);
    }
}
