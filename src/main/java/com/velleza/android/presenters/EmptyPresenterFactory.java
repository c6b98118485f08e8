/*
 * Dagger factory for EmptyPresenter, which takes no constructor arguments: each build creates the
 * presenter and then hands it six dependencies through MemberInjector setters. get and create read
 * the providers stored at construction, createWithDependencies can be called with any providers,
 * and createEmpty skips injection entirely.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import javax.inject.Provider;

public final class EmptyPresenterFactory implements Factory<EmptyPresenter> {
    /**
     * Parameter order here matches createWithDependencies, which create relies on when it passes
     * the fields positionally.
     */
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<SchedulerProvider> schedulersProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The six providers are kept, not resolved, so each presenter built later pulls its
     * dependencies at that time.
     */
    public EmptyPresenterFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulersProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.screenTrackerProvider = screenTrackerProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.schedulersProvider = schedulersProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public EmptyPresenter get() {
        return create();
    }

    public EmptyPresenter create() {
        return createWithDependencies(this.connectivityMonitorProvider, this.screenTrackerProvider, this.tokenStoreProvider, this.schedulersProvider, this.userRepositoryProvider, this.analyticsTrackerProvider);
    }

    /**
     * Each provider's get runs once per presenter, so whether presenters share a dependency
     * depends on how that provider is scoped.
     */
    public static EmptyPresenter createWithDependencies(Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulersProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        EmptyPresenter presenter = new EmptyPresenter();
        // Injection happens after construction, so nothing in EmptyPresenter's constructor can
        // rely on these members; the presenter is fully wired only once all six setters have run.
        MemberInjector.setConfig(presenter, connectivityMonitorProvider.get());
        MemberInjector.setSession(presenter, screenTrackerProvider.get());
        MemberInjector.setTokenStore(presenter, tokenStoreProvider.get());
        MemberInjector.setNavigator(presenter, schedulersProvider.get());
        MemberInjector.setAnalytics(presenter, userRepositoryProvider.get());
        MemberInjector.setLogger(presenter, analyticsTrackerProvider.get());
        return presenter;
    }

    /**
     * Returns a presenter on which none of the six setters has run.
     */
    public static EmptyPresenter createEmpty() {
        return new EmptyPresenter();
    }
}
