/*
 * Builds LogoutHandler instances for Dagger from nine Providers, one per constructor parameter.
 * The constructor and create only store the Providers, and nothing is resolved until get() or
 * newInstance is called. That call runs get() on each Provider in constructor-parameter order and
 * passes the results straight to the LogoutHandler constructor. Whether the dependencies a handler
 * receives are shared depends on how each Provider is scoped.
 */
package com.velleza.android.services;

import com.velleza.android.app.NotificationCanceller;
import com.velleza.android.emarsys.EmarsysCrmManager;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutHandlerFactory implements Factory<LogoutHandler> {
  /**
   * Each field holds the Provider for the LogoutHandler constructor parameter of the same name.
   * The nine dependency types are all distinct, so passing them in the wrong order fails to
   * compile.
   */
  private final Provider<OAuthCredentialsRepository> sessionStoreProvider;

  private final Provider<UserSecurityRepository> sendPreferencesProvider;

  private final Provider<AppPreferences> pinStoreProvider;

  private final Provider<AnalyticsTracker> transferStoreProvider;

  private final Provider<EmarsysCrmManager> analyticsProvider;

  private final Provider<NotificationCanceller> cacheManagerProvider;

  private final Provider<CrashReporter> tokenManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<SessionDatabase> databaseProvider;

  public LogoutHandlerFactory(
      Provider<OAuthCredentialsRepository> sessionStoreProvider,
      Provider<UserSecurityRepository> sendPreferencesProvider,
      Provider<AppPreferences> pinStoreProvider,
      Provider<AnalyticsTracker> transferStoreProvider,
      Provider<EmarsysCrmManager> analyticsProvider,
      Provider<NotificationCanceller> cacheManagerProvider,
      Provider<CrashReporter> tokenManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<SessionDatabase> databaseProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.sendPreferencesProvider = sendPreferencesProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.transferStoreProvider = transferStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Delegates to newInstance so both paths resolve dependencies the same way. No LogoutHandler is
   * cached, so repeated calls construct separate handlers, each with freshly requested
   * dependencies.
   */
  @Override
  public LogoutHandler get() {
    return newInstance(
        sessionStoreProvider,
        sendPreferencesProvider,
        pinStoreProvider,
        transferStoreProvider,
        analyticsProvider,
        cacheManagerProvider,
        tokenManagerProvider,
        schedulersProvider,
        databaseProvider);
  }

  /**
   * Usable without a factory instance. The nine get() calls are argument evaluations, so a
   * Provider whose get() throws aborts the call before LogoutHandler's constructor runs.
   */
  public static LogoutHandler newInstance(
      Provider<OAuthCredentialsRepository> sessionStoreProvider,
      Provider<UserSecurityRepository> sendPreferencesProvider,
      Provider<AppPreferences> pinStoreProvider,
      Provider<AnalyticsTracker> transferStoreProvider,
      Provider<EmarsysCrmManager> analyticsProvider,
      Provider<NotificationCanceller> cacheManagerProvider,
      Provider<CrashReporter> tokenManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<SessionDatabase> databaseProvider) {
    return new LogoutHandler(
        sessionStoreProvider.get(),
        sendPreferencesProvider. get(),
        pinStoreProvider.get(),
        transferStoreProvider.get(),
        analyticsProvider.get(),
        cacheManagerProvider.get(),
        tokenManagerProvider.get(),
        schedulersProvider.get(),
        databaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that performs no checks on the Providers, so a null
   * Provider only fails later, when get() or newInstance dereferences it.
   */
  public static LogoutHandlerFactory create(
      Provider<OAuthCredentialsRepository> sessionStoreProvider,
      Provider<UserSecurityRepository> sendPreferencesProvider,
      Provider<AppPreferences> pinStoreProvider,
      Provider<AnalyticsTracker> transferStoreProvider,
      Provider<EmarsysCrmManager> analyticsProvider,
      Provider<NotificationCanceller> cacheManagerProvider,
      Provider<CrashReporter> tokenManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<SessionDatabase> databaseProvider) {
    return new LogoutHandlerFactory(
        sessionStoreProvider,
        sendPreferencesProvider,
        pinStoreProvider,
        transferStoreProvider,
        analyticsProvider,
        cacheManagerProvider,
        tokenManagerProvider,
        schedulersProvider,
        databaseProvider);
  }
}
