/*
 * Creates HelpSupportScreen objects for dependency injection: the constructor stores six
 * providers, get hands them to the static newInstance, and that method builds the screen with its
 * no-argument constructor, then passes one value from each provider into it through
 * MemberInjector. Nothing is cached, so each get call builds a new screen and asks every provider
 * again.
 */
package com.velleza.android.kotlin.profile;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelpSupportScreenFactory implements Factory<HelpSupportScreen> {
  /**
   * The six provider fields are assigned only in the constructor and read only by get; none is
   * checked for null, so a null provider fails with a NullPointerException when get runs, not when
   * the factory is built.
   */
  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HelpSupportScreenFactory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public HelpSupportScreen get() {
    return newInstance(connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  public static HelpSupportScreen newInstance(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    HelpSupportScreen instance = new HelpSupportScreen();
    // Values are paired with setters by position in this method: ConnectivityMonitor to setConfig,
    // ScreenTracker to setSession, SchedulerProvider to setNavigator, UserRepository to
    // setAnalytics and AnalyticsTracker to setLogger; reordering these lines changes which setter
    // receives which value.
    MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProviderProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Returns a screen on which none of the six MemberInjector setters has run, leaving those values
   * to the caller.
   */
  public static HelpSupportScreen newInstance() {
    return new HelpSupportScreen();
  }
}
