package com.velleza.android.presenters;

import a.a.b_2;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import javax.a.a_2;

/**
 * Builds EmptyPresenter by constructing it bare, then setting six shared base dependencies through
 * MemberInjector.
 */
public final class EmptyPresenterFactory implements b_2<EmptyPresenter> {
    private a_2<ConnectivityMonitor> connectivityMonitorProvider;
    private a_2<ScreenTracker> screenTrackerProvider;
    private a_2<TokenStore> tokenStoreProvider;
    private a_2<SchedulerProvider> schedulersProvider;
    private a_2<UserRepository> userRepositoryProvider;
    private a_2<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Untyped entry point; each call builds a new presenter, so instances are never shared.
     */
    @Override
    public Object get() {
        return create();
    }

    public EmptyPresenter create() {
        return createWithDependencies(this.connectivityMonitorProvider, this.screenTrackerProvider, this.tokenStoreProvider, this.schedulersProvider, this.userRepositoryProvider, this.analyticsTrackerProvider);
    }

    /**
     * Each provider is read once per call, in the order listed, and its value is handed to the
     * MemberInjector setter on that line.
     */
    public static EmptyPresenter createWithDependencies(a_2<ConnectivityMonitor> connectivityMonitorProvider, a_2<ScreenTracker> screenTrackerProvider, a_2<TokenStore> tokenStoreProvider, a_2<SchedulerProvider> schedulersProvider, a_2<UserRepository> userRepositoryProvider, a_2<AnalyticsTracker> analyticsTrackerProvider) {
        // Dependencies are set after construction, so the constructor must not touch any injected
        // member.
        EmptyPresenter presenter = new EmptyPresenter();
        MemberInjector.setConfig(presenter, connectivityMonitorProvider.get());
        MemberInjector.setSession(presenter, screenTrackerProvider.get());
        MemberInjector.setTokenStore(presenter, tokenStoreProvider.get());
        MemberInjector.setNavigator(presenter, schedulersProvider.get());
        MemberInjector.setAnalytics(presenter, userRepositoryProvider.get());
        MemberInjector.setLogger(presenter, analyticsTrackerProvider.get());
        return presenter;
    }

    /**
     * Returns a presenter with no dependencies set; callers must inject before use.
     */
    public static EmptyPresenter createEmpty() {
        return new EmptyPresenter();
    }
}
