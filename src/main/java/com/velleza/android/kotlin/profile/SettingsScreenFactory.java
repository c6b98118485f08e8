/*
 * Supplies SettingsScreen objects for dependency injection: six providers are stored at
 * construction, get passes them to the static newInstance, and that method creates the screen with
 * no arguments and sets one value from each provider through MemberInjector. Every get call yields
 * a new screen and a fresh get on each provider, since nothing is cached.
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

/**
 * Same injection shape as HelpSupportScreenFactory.
 */
public final class SettingsScreenFactory implements Factory<SettingsScreen> {
  /**
   * Each provider field is written only by the constructor and read only by get; a null provider
   * is not caught here and surfaces as a NullPointerException on the first get.
   */
  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SettingsScreenFactory(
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
  public SettingsScreen get() {
    return newInstance(connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  public static SettingsScreen newInstance(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The screen exists before any dependency is set, so each value below is absent until its
    // MemberInjector call has run.
    SettingsScreen instance = new SettingsScreen();
    // Setters take values by position: ConnectivityMonitor to setConfig, ScreenTracker to
    // setSession, TokenStore to setTokenStore, SchedulerProvider to setNavigator, UserRepository
    // to setAnalytics and AnalyticsTracker to setLogger; providers are asked in that order.
    MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProviderProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Builds a bare screen; none of the six MemberInjector setters runs, so the caller must supply
   * those values.
   */
  public static SettingsScreen newInstance() {
    return new SettingsScreen();
  }
}
