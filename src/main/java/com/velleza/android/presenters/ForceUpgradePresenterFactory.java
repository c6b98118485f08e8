/*
 * Dagger factory that produces ForceUpgradePresenter instances: get delegates to create, which
 * passes the six stored providers to the static createWithDependencies. That method builds a
 * presenter through createEmpty with no constructor arguments, then reads each provider once and
 * hands its value to a MemberInjector setter. Every get() therefore yields a separate presenter.
 * The providers are only stored in the constructor and are read at creation time.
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

/**
 * Builds ForceUpgradePresenter with a bare constructor, then sets six shared base dependencies through
 * MemberInjector.
 */
public final class ForceUpgradePresenterFactory implements Factory<ForceUpgradePresenter> {
    /**
     * Held unread until a presenter is built; the setter each one feeds is fixed by
     * createWithDependencies, not by the field name.
     */
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<SchedulerProvider> schedulersProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    public ForceUpgradePresenterFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulersProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.screenTrackerProvider = screenTrackerProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.schedulersProvider = schedulersProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Untyped entry point; each call makes a fresh presenter.
     */
    @Override
    public ForceUpgradePresenter get() {
        return create();
    }

    /**
     * Typed counterpart of get(); both take the same static path, so the presenter always receives
     * the values of the field providers.
     */
    public ForceUpgradePresenter create() {
        return createWithDependencies(this.connectivityMonitorProvider, this.screenTrackerProvider, this.tokenStoreProvider, this.schedulersProvider, this.userRepositoryProvider, this.analyticsTrackerProvider);
    }

    /**
     * Reads each provider once, in the listed order, and sets it on the new instance before
     * returning.
     */
    public static ForceUpgradePresenter createWithDependencies(Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulersProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // Going through createEmpty keeps construction in one place for both creation paths.
        ForceUpgradePresenter createEmpty = createEmpty();
        // Setter names do not match the argument types: setConfig takes the ConnectivityMonitor
        // and setAnalytics the UserRepository. Keep each pairing by type when editing.
        MemberInjector.setConfig(createEmpty, connectivityMonitorProvider.get());
        MemberInjector.setSession(createEmpty, screenTrackerProvider.get());
        MemberInjector.setTokenStore(createEmpty, tokenStoreProvider.get());
        MemberInjector.setNavigator(createEmpty, schedulersProvider.get());
        MemberInjector.setAnalytics(createEmpty, userRepositoryProvider.get());
        MemberInjector.setLogger(createEmpty, analyticsTrackerProvider.get());
        // All six setters have run before the presenter is returned. If a provider throws, the
        // exception propagates and no presenter comes back from this path.
        return createEmpty;
    }

    /**
     * Public entry for an instance with no MemberInjector values applied; createWithDependencies
     * builds on it.
     */
    public static ForceUpgradePresenter createEmpty() {
        return new ForceUpgradePresenter();
    }
}
