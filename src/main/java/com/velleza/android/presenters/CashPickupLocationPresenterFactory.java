/*
 * Builds CashPickupLocationPresenter instances for Dagger, giving the presenter its list
 * repository through the constructor and six more dependencies through MemberInjector once it
 * exists. get, create and createWithDependencies form one path, and every call produces a new
 * presenter; newInstance covers only the constructor part.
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
import com.velleza.android.repositories.ListRepository;

import javax.inject.Provider;

public final class CashPickupLocationPresenterFactory implements Factory<CashPickupLocationPresenter> {

    /**
     * The only constructor dependency; the presenter calls its getHistoryList to load locations by
     * country and state code.
     */
    private Provider<ListRepository> locationRepository;

    /**
     * Dependencies applied after construction through MemberInjector, not through the presenter's
     * constructor.
     */
    private Provider<ConnectivityMonitor> connectivityMonitor;

    private Provider<ScreenTracker> screenTracker;
    private Provider<TokenStore> tokenStore;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<UserRepository> userRepository;
    private Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Only stores the Providers; none is called until a presenter is built.
     */
    public CashPickupLocationPresenterFactory(
            Provider<ListRepository> locationRepository,
            Provider<ConnectivityMonitor> connectivityMonitor,
            Provider<ScreenTracker> screenTracker,
            Provider<TokenStore> tokenStore,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<UserRepository> userRepository,
            Provider<AnalyticsTracker> analyticsTracker) {
        this.locationRepository = locationRepository;
        this.connectivityMonitor = connectivityMonitor;
        this.screenTracker = screenTracker;
        this.tokenStore = tokenStore;
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * No caching: each call builds a fresh presenter with a new, empty state object created by the
     * presenter's constructor.
     */
    @Override
    public CashPickupLocationPresenter get() {
        return create();
    }
    
    public CashPickupLocationPresenter create() {
        CashPickupLocationPresenter instance = createWithDependencies(
                locationRepository,
                connectivityMonitor,
                screenTracker,
                tokenStore,
                schedulerProvider,
                userRepository,
                analyticsTracker);
        return instance;
    }

    /**
     * Calls each Provider's get once, the repository first, then the six members in the order
     * listed. Every Provider type is distinct, so a misordered argument does not compile.
     */
    public static CashPickupLocationPresenter createWithDependencies(
            Provider<ListRepository> locationRepository
            ,Provider<ConnectivityMonitor> connectivityMonitor
            ,Provider<ScreenTracker> screenTracker
            ,Provider<TokenStore> tokenStore
            ,Provider<SchedulerProvider> schedulerProvider
            ,Provider<UserRepository> userRepository
            ,Provider<AnalyticsTracker> analyticsTracker){
        // The presenter's constructor also creates its empty state, so a new instance has no
        // cached locations and its first loadLocations call goes to the repository.
        CashPickupLocationPresenter instance = new CashPickupLocationPresenter(locationRepository.get());
        MemberInjector.setConfig(instance, connectivityMonitor.get());
        MemberInjector.setSession(instance, screenTracker.get());
        MemberInjector.setTokenStore(instance, tokenStore.get());
        MemberInjector.setNavigator(instance, schedulerProvider.get());
        MemberInjector.setAnalytics(instance, userRepository.get());
        MemberInjector.setLogger(instance, analyticsTracker.get());
        return instance;
    }

    /**
     * Does not make the six MemberInjector calls; only the repository and the empty state come
     * from the constructor.
     */
    public static CashPickupLocationPresenter newInstance(ListRepository locationRepository) {
        return new CashPickupLocationPresenter(locationRepository);
    }
}
