/*
 * Builds ChangePinPresenter instances for Dagger: the UnitCallbackRunner goes to the constructor,
 * and six other dependencies are applied through MemberInjector afterwards. Every get or create
 * call resolves each Provider once and returns a new presenter.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

import javax.inject.Provider;

public final class ChangePinPresenterFactory implements Factory<ChangePinPresenter> {

    /**
     * The presenter's only constructor dependency; its changePin method hands the runner a
     * callback that sends the view to the starter screen.
     */
    private Provider<UnitCallbackRunner> unitCallbackRunner;

    /**
     * Applied only after construction, through MemberInjector.
     */
    private Provider<ConnectivityMonitor> connectivityMonitor;

    private Provider<ScreenTracker> screenTracker;
    private Provider<TokenStore> tokenStore;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<UserRepository> userRepository;
    private Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Stores the Providers; nothing is resolved here.
     */
    public ChangePinPresenterFactory(
            Provider<UnitCallbackRunner> unitCallbackRunner
            ,Provider<ConnectivityMonitor> connectivityMonitor
            ,Provider<ScreenTracker> screenTracker
            ,Provider<TokenStore> tokenStore
            ,Provider<SchedulerProvider> schedulerProvider
            ,Provider<UserRepository> userRepository
            ,Provider<AnalyticsTracker> analyticsTracker){
        this.unitCallbackRunner = unitCallbackRunner;
        this.connectivityMonitor = connectivityMonitor;
        this.screenTracker = screenTracker;
        this.tokenStore = tokenStore;
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * No caching; each call builds a new presenter.
     */
    @Override
    public ChangePinPresenter get() {
        return create();
    }
    
    /**
     * Keeps the argument order of createWithDependencies; because the Provider types are distinct,
     * a misordering is a compile error.
     */
    public ChangePinPresenter create() {
        ChangePinPresenter instance = createWithDependencies(
                unitCallbackRunner,
                connectivityMonitor,
                screenTracker,
                tokenStore,
                schedulerProvider,
                userRepository,
                analyticsTracker);
        return instance;
    }

    /**
     * Resolves the runner and constructs the presenter, which sets its screen tracking parameters
     * in its constructor. It then resolves and applies the six remaining dependencies one by one.
     */
    public static ChangePinPresenter createWithDependencies(
            Provider<UnitCallbackRunner> unitCallbackRunner
            ,Provider<ConnectivityMonitor> connectivityMonitor
            ,Provider<ScreenTracker> screenTracker
            ,Provider<TokenStore> tokenStore
            ,Provider<SchedulerProvider> schedulerProvider
            ,Provider<UserRepository> userRepository
            ,Provider<AnalyticsTracker> analyticsTracker){
        ChangePinPresenter instance = new ChangePinPresenter(unitCallbackRunner.get());
        // Same Provider-to-setter pairing as the other presenter factories; the instance must
        // exist before these calls.
        MemberInjector.setConfig(instance, connectivityMonitor.get());
        MemberInjector.setSession(instance, screenTracker.get());
        MemberInjector.setTokenStore(instance, tokenStore.get());
        MemberInjector.setNavigator(instance, schedulerProvider.get());
        MemberInjector.setAnalytics(instance, userRepository.get());
        MemberInjector.setLogger(instance, analyticsTracker.get());
        return instance;
    }

    /**
     * Constructor-only path, without the six MemberInjector calls.
     */
    public static ChangePinPresenter newInstance(UnitCallbackRunner unitCallbackRunner) {
        return new ChangePinPresenter(unitCallbackRunner);
    }
}
