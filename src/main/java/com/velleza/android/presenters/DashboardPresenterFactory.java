/*
 * Dagger factory for DashboardPresenter whose get() calls create(), which forwards all twelve
 * stored providers to the static createWith. createWith resolves the first six providers
 * (AppPreferences, AccountApi, SettingsRepository, FeatureQualificationApi, SafetyNetChecker and
 * UpgradePresenter) and builds through newInstance. It then resolves the last six and passes them
 * to the MemberInjector setters in a fixed order. Each provider is read exactly once per build,
 * and nothing is kept between builds.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.dashboard.UpgradePresenter;
import com.velleza.android.repositories.SettingsRepository;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.SafetyNetChecker;

/**
 * Builds DashboardPresenter in two phases: six constructor dependencies, then six members set
 * through MemberInjector.
 */
public final class DashboardPresenterFactory implements Factory<DashboardPresenter> {
  /**
   * profileProvider yields the AppPreferences, currencyProvider the AccountApi, countryProvider
   * the SettingsRepository, sessionProvider the FeatureQualificationApi, cacheProvider the
   * SafetyNetChecker and dashboardProvider the UpgradePresenter. These six go to the constructor
   * in that order.
   */
  private Provider<AppPreferences> profileProvider;

  private Provider<AccountApi> currencyProvider;

  private Provider<SettingsRepository> countryProvider;

  private Provider<FeatureQualificationApi> sessionProvider;

  private Provider<SafetyNetChecker> cacheProvider;

  private Provider<UpgradePresenter> dashboardProvider;

  /**
   * analyticsProvider yields the ConnectivityMonitor for setConfig, trackerProvider the
   * ScreenTracker for setSession, networkProvider the TokenStore for setTokenStore,
   * errorHandlerProvider the SchedulerProvider for setNavigator, prefsProvider the UserRepository
   * for setAnalytics and loggerProvider the AnalyticsTracker for setLogger.
   */
  private Provider<ConnectivityMonitor> analyticsProvider;

  private Provider<ScreenTracker> trackerProvider;

  private Provider<TokenStore> networkProvider;

  private Provider<SchedulerProvider> errorHandlerProvider;

  private Provider<UserRepository> prefsProvider;

  private Provider<AnalyticsTracker> loggerProvider;

  /**
   * Only assigns the twelve fields. No provider is called here, so creating the factory resolves
   * no dependency.
   */
  public DashboardPresenterFactory(
      Provider<AppPreferences> profileProvider,
      Provider<AccountApi> currencyProvider,
      Provider<SettingsRepository> countryProvider,
      Provider<FeatureQualificationApi> sessionProvider,
      Provider<SafetyNetChecker> cacheProvider,
      Provider<UpgradePresenter> dashboardProvider,
      Provider<ConnectivityMonitor> analyticsProvider,
      Provider<ScreenTracker> trackerProvider,
      Provider<TokenStore> networkProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<UserRepository> prefsProvider,
      Provider<AnalyticsTracker> loggerProvider) {
    this.profileProvider = profileProvider;
    this.currencyProvider = currencyProvider;
    this.countryProvider = countryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.dashboardProvider = dashboardProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.prefsProvider = prefsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each get() builds a new instance and resolves every provider again, with no caching.
   */
  @Override
  public DashboardPresenter get() {
    return create();
  }

  /**
   * Public entry point that gives callers outside Dagger the same build path as get(), using this
   * factory's stored providers.
   */
  public DashboardPresenter create() {
    return createWith(
        profileProvider,
        currencyProvider,
        countryProvider,
        sessionProvider,
        cacheProvider,
        dashboardProvider,
        analyticsProvider,
        trackerProvider,
        networkProvider,
        errorHandlerProvider,
        prefsProvider,
        loggerProvider);
  }

  /**
   * Provider field names do not match their types; the order of arguments here is what binds each
   * dependency to its slot.
   */
  public static DashboardPresenter createWith(
      Provider<AppPreferences> profileProvider,
      Provider<AccountApi> currencyProvider,
      Provider<SettingsRepository> countryProvider,
      Provider<FeatureQualificationApi> sessionProvider,
      Provider<SafetyNetChecker> cacheProvider,
      Provider<UpgradePresenter> dashboardProvider,
      Provider<ConnectivityMonitor> analyticsProvider,
      Provider<ScreenTracker> trackerProvider,
      Provider<TokenStore> networkProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<UserRepository> prefsProvider,
      Provider<AnalyticsTracker> loggerProvider) {
    // The constructor runs first, so the injected members below are not yet set while it executes.
    DashboardPresenter instance =
        newInstance(
            profileProvider.get(),
            currencyProvider.get(),
            countryProvider.get(),
            sessionProvider.get(),
            cacheProvider.get(),
            dashboardProvider.get());
    // These setters run after construction and before the instance is returned, so callers only
    // ever receive a fully populated presenter.
    MemberInjector.setConfig(instance, analyticsProvider.get());
    // Each setter call resolves its provider at that moment, so the providers are read strictly in
    // the order the setters run, from config through logger.
    MemberInjector.setSession(instance, trackerProvider.get());
    MemberInjector.setTokenStore(instance, networkProvider.get());
    MemberInjector.setNavigator(instance, errorHandlerProvider.get());
    MemberInjector.setAnalytics(instance, prefsProvider.get());
    // If an earlier provider throws, setLogger never runs and the partly injected presenter is
    // lost with the exception.
    MemberInjector.setLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Constructor-only path. The six injected members stay unset on its result unless the caller
   * fills them.
   */
  public static DashboardPresenter newInstance(
      AppPreferences profile,
      AccountApi currency,
      SettingsRepository country,
      FeatureQualificationApi session,
      SafetyNetChecker cache,
      UpgradePresenter dashboard) {
    return new DashboardPresenter(profile, currency, country, session, cache, dashboard);
  }
}
