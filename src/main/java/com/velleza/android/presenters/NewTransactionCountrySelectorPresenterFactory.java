/*
 * Dagger factory for NewTransactionCountrySelectorPresenter. get and getPresenter both go through
 * the static newInstance. newInstance reads the recent-searches provider for the constructor, then
 * reads the six base providers and hands each value to a MemberInjector setter. createInstance is
 * a separate path that runs only the constructor. No presenter is cached, so every get() builds a
 * new one from freshly read providers.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.RecentSearchesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter from providers; a new presenter is created on every get() call.
 */
public final class NewTransactionCountrySelectorPresenterFactory implements Factory<NewTransactionCountrySelectorPresenter> {
  /**
   * Only this provider feeds the constructor; the other six are applied after construction.
   */
  private Provider<RecentSearchesRepository> countryRepositoryProvider;

  private Provider<ConnectivityMonitor> connectionMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Parameter order matches newInstance. The seven Provider types all differ, so a swap does not
   * compile.
   */
  public NewTransactionCountrySelectorPresenterFactory(Provider<RecentSearchesRepository> countryRepositoryProvider, Provider<ConnectivityMonitor> connectionMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public NewTransactionCountrySelectorPresenter get() {
    return getPresenter();
  }

  public NewTransactionCountrySelectorPresenter getPresenter() {
    return newInstance(countryRepositoryProvider, connectionMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * The constructor takes only the recent searches repository; the remaining dependencies are
   * pushed in afterwards through MemberInjector in this fixed order.
   */
  public static NewTransactionCountrySelectorPresenter newInstance(Provider<RecentSearchesRepository> countryRepositoryProvider, Provider<ConnectivityMonitor> connectionMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The constructor runs before any MemberInjector call, so nothing it does can rely on those
    // members.
    NewTransactionCountrySelectorPresenter instance = new NewTransactionCountrySelectorPresenter(countryRepositoryProvider.get());
    // Setter names differ from the argument types (setSession gets the ScreenTracker, setNavigator
    // the SchedulerProvider); keep the pairing by type when editing.
    MemberInjector.setConfig(instance, connectionMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    // Returned only after all six setters have run; a throwing provider propagates its exception
    // and no presenter is returned.
    return instance;
  }

  /**
   * Creates a presenter without the injected members, so anything relying on them is left unset.
   */
  public static NewTransactionCountrySelectorPresenter createInstance(RecentSearchesRepository recentSearchesRepository) {
    return new NewTransactionCountrySelectorPresenter(recentSearchesRepository);
  }
}
