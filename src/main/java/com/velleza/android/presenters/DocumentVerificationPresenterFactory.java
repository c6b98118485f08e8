/*
 * Dagger factory for DocumentVerificationPresenter. createWith builds the presenter from the
 * HelpUrls provider through newInstance, then assigns six values through MemberInjector setters;
 * get and create both go through it. Every provider is read on each call, so each call yields a
 * new presenter.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.HelpUrls;

public final class DocumentVerificationPresenterFactory implements Factory<DocumentVerificationPresenter> {
  /**
   * The only provider that feeds the constructor; the other six feed the MemberInjector setters.
   */
  private Provider<HelpUrls> tokenProvider;

  private Provider<ConnectivityMonitor> networkProvider;

  private Provider<ScreenTracker> loggerProvider;

  private Provider<TokenStore> sessionProvider;

  private Provider<SchedulerProvider> errorHandlerProvider;

  private Provider<UserRepository> prefsProvider;

  private Provider<AnalyticsTracker> eventsProvider;

  public DocumentVerificationPresenterFactory(
      Provider<HelpUrls> tokenProvider,
      Provider<ConnectivityMonitor> networkProvider,
      Provider<ScreenTracker> loggerProvider,
      Provider<TokenStore> sessionProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<UserRepository> prefsProvider,
      Provider<AnalyticsTracker> eventsProvider) {
    this.tokenProvider = tokenProvider;
    this.networkProvider = networkProvider;
    this.loggerProvider = loggerProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.prefsProvider = prefsProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public DocumentVerificationPresenter get() {
    return create();
  }

  public DocumentVerificationPresenter create() {
    return createWith(
        tokenProvider,
        networkProvider,
        loggerProvider,
        sessionProvider,
        errorHandlerProvider,
        prefsProvider,
        eventsProvider);
  }

  public static DocumentVerificationPresenter createWith(
      Provider<HelpUrls> tokenProvider,
      Provider<ConnectivityMonitor> networkProvider,
      Provider<ScreenTracker> loggerProvider,
      Provider<TokenStore> sessionProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<UserRepository> prefsProvider,
      Provider<AnalyticsTracker> eventsProvider) {
    // The setters run after construction, so the constructor sees only tokenSource.
    DocumentVerificationPresenter instance = newInstance(tokenProvider.get());
    // The setters take values in this order: ConnectivityMonitor to setConfig, ScreenTracker to
    // setSession, TokenStore to setTokenStore, SchedulerProvider to setNavigator, UserRepository
    // to setAnalytics and AnalyticsTracker to setLogger.
    MemberInjector.setConfig(instance, networkProvider.get());
    MemberInjector.setSession(instance, loggerProvider.get());
    MemberInjector.setTokenStore(instance, sessionProvider.get());
    MemberInjector.setNavigator(instance, errorHandlerProvider.get());
    MemberInjector.setAnalytics(instance, prefsProvider.get());
    MemberInjector.setLogger(instance, eventsProvider.get());
    return instance;
  }

  /**
   * Unlike createWith, leaves every member assigned through MemberInjector unset.
   */
  public static DocumentVerificationPresenter newInstance(HelpUrls tokenSource) {
    return new DocumentVerificationPresenter(tokenSource);
  }
}
