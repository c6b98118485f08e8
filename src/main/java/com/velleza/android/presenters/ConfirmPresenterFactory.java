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
 * Builds ConfirmPresenter with a bare constructor, then sets six shared base dependencies through
 * MemberInjector.
 */
public final class ConfirmPresenterFactory implements b_2<ConfirmPresenter> {
    private a_2<ConnectivityMonitor> connectivityMonitorProvider;
    private a_2<ScreenTracker> screenTrackerProvider;
    private a_2<TokenStore> tokenStoreProvider;
    private a_2<SchedulerProvider> schedulersProvider;
    private a_2<UserRepository> userRepositoryProvider;
    private a_2<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Untyped entry point; each call makes a fresh presenter.
     */
    @Override
    public Object get() {
        return create();
    }

    public ConfirmPresenter create() {
        return createWithDependencies(this.connectivityMonitorProvider, this.screenTrackerProvider, this.tokenStoreProvider, this.schedulersProvider, this.userRepositoryProvider, this.analyticsTrackerProvider);
    }

    /**
     * Reads each provider once, in the listed order, and sets it on the new instance before
     * returning.
     */
    public static ConfirmPresenter createWithDependencies(a_2<ConnectivityMonitor> connectivityMonitorProvider, a_2<ScreenTracker> screenTrackerProvider, a_2<TokenStore> tokenStoreProvider, a_2<SchedulerProvider> schedulersProvider, a_2<UserRepository> userRepositoryProvider, a_2<AnalyticsTracker> analyticsTrackerProvider) {
        // Going through createEmpty keeps construction in one place for both creation paths.
        ConfirmPresenter createEmpty = createEmpty();
        MemberInjector.setConfig(createEmpty, connectivityMonitorProvider.get());
        MemberInjector.setSession(createEmpty, screenTrackerProvider.get());
        MemberInjector.setTokenStore(createEmpty, tokenStoreProvider.get());
        MemberInjector.setNavigator(createEmpty, schedulersProvider.get());
        MemberInjector.setAnalytics(createEmpty, userRepositoryProvider.get());
        MemberInjector.setLogger(createEmpty, analyticsTrackerProvider.get());
        return createEmpty;
    }

    public static ConfirmPresenter createEmpty() {
        return new ConfirmPresenter();
    }
}
