/*
 * Supplies ReferAFriendPresenter instances from ten providers. The constructor needs four values,
 * passed through newInstance: a lookup repository, a string resolver, localization utilities and
 * an amount formatter. The other six providers are read after construction and handed to
 * MemberInjector setters. get() delegates to create(), which forwards the stored providers to the
 * static createWithDependencies, so each request builds a new presenter and calls get() once per
 * provider.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.repository.LookupRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.AmountFormatter;
import com.velleza.android.kotlin.common.util.LocalizationUtils;

import javax.inject.Provider;

public final class ReferAFriendPresenterFactory
    implements Factory<ReferAFriendPresenter> {
  /**
   * Each field matches its type by its position in the constructor rather than by its name;
   * configProvider, for example, supplies the LookupRepository and apiProvider the
   * ConnectivityMonitor.
   */
  private Provider<LookupRepository> configProvider;

  private Provider<StringResolver> sessionProvider;

  private Provider<LocalizationUtils> trackerProvider;

  private Provider<AmountFormatter> storageProvider;

  private Provider<ConnectivityMonitor> apiProvider;

  private Provider<ScreenTracker> clockProvider;

  private Provider<TokenStore> loggerProvider;

  private Provider<SchedulerProvider> prefsProvider;

  private Provider<UserRepository> schedulerProvider;

  private Provider<AnalyticsTracker> contextProvider;

  public ReferAFriendPresenterFactory(
      Provider<LookupRepository> configProvider,
      Provider<StringResolver> sessionProvider,
      Provider<LocalizationUtils> trackerProvider,
      Provider<AmountFormatter> storageProvider,
      Provider<ConnectivityMonitor> apiProvider,
      Provider<ScreenTracker> clockProvider,
      Provider<TokenStore> loggerProvider,
      Provider<SchedulerProvider> prefsProvider,
      Provider<UserRepository> schedulerProvider,
      Provider<AnalyticsTracker> contextProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Delegates to create(); no instance is cached between calls.
   */
  @Override
  public ReferAFriendPresenter get() {
    return create();
  }

  public ReferAFriendPresenter create() {
    return createWithDependencies(
        configProvider,
        sessionProvider,
        trackerProvider,
        storageProvider,
        apiProvider,
        clockProvider,
        loggerProvider,
        prefsProvider,
        schedulerProvider,
        contextProvider);
  }

  /**
   * The four constructor dependencies are resolved and the presenter built before the six member
   * values are set, so the presenter's constructor runs before any injected member is present.
   */
  public static ReferAFriendPresenter createWithDependencies(
      Provider<LookupRepository> configProvider,
      Provider<StringResolver> sessionProvider,
      Provider<LocalizationUtils> trackerProvider,
      Provider<AmountFormatter> storageProvider,
      Provider<ConnectivityMonitor> apiProvider,
      Provider<ScreenTracker> clockProvider,
      Provider<TokenStore> loggerProvider,
      Provider<SchedulerProvider> prefsProvider,
      Provider<UserRepository> schedulerProvider,
      Provider<AnalyticsTracker> contextProvider) {
    ReferAFriendPresenter instance =
        newInstance(
            configProvider.get(),
            sessionProvider.get(),
            trackerProvider.get(),
            storageProvider.get());
    // Pairing: apiProvider to setConfig, clockProvider to setSession, loggerProvider to
    // setTokenStore, prefsProvider to setNavigator, schedulerProvider to setAnalytics and
    // contextProvider to setLogger.
    MemberInjector.setConfig(instance, apiProvider.get());
    MemberInjector.setSession(instance, clockProvider.get());
    MemberInjector.setTokenStore(instance, loggerProvider.get());
    MemberInjector.setNavigator(instance, prefsProvider.get());
    MemberInjector.setAnalytics(instance, schedulerProvider.get());
    MemberInjector.setLogger(instance, contextProvider.get());
    return instance;
  }

  /**
   * Builds the presenter from resolved values only, with no member injection, keeping the
   * constructor's argument order.
   */
  public static ReferAFriendPresenter newInstance(
      LookupRepository lookupRepository,
      StringResolver stringResolver,
      LocalizationUtils localizationUtils,
      AmountFormatter amountFormatter) {
    return new ReferAFriendPresenter(
        lookupRepository, stringResolver, localizationUtils, amountFormatter);
  }
}
