/*
 * Dagger factory for DocumentUploadPresenter that wires it in two stages. createWith first builds
 * the presenter through newInstance with its three constructor dependencies, then assigns six more
 * values through MemberInjector setters. get and create both go through createWith and read every
 * provider on each call, so each call returns a new, fully wired presenter. What each provider
 * supplies is fixed by its type and its position in createWith, not by its field name.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.AuthHeaderProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.documentupload.DocumentStatusSource;

public final class DocumentUploadPresenterFactory implements Factory<DocumentUploadPresenter> {
  /**
   * Feeds the constructor together with the session and logger providers.
   */
  private Provider<DocumentStatusSource> repositoryProvider;

  private Provider<AuthHeaderProvider> sessionProvider;

  private Provider<Logger> loggerProvider;

  /**
   * This provider and the next five feed the MemberInjector setters instead of the constructor.
   */
  private Provider<ConnectivityMonitor> analyticsProvider;

  private Provider<ScreenTracker> trackerProvider;

  private Provider<TokenStore> sourceProvider;

  private Provider<SchedulerProvider> errorProvider;

  private Provider<UserRepository> prefsProvider;

  private Provider<AnalyticsTracker> eventsProvider;

  public DocumentUploadPresenterFactory(
      Provider<DocumentStatusSource> repositoryProvider,
      Provider<AuthHeaderProvider> sessionProvider,
      Provider<Logger> loggerProvider,
      Provider<ConnectivityMonitor> analyticsProvider,
      Provider<ScreenTracker> trackerProvider,
      Provider<TokenStore> sourceProvider,
      Provider<SchedulerProvider> errorProvider,
      Provider<UserRepository> prefsProvider,
      Provider<AnalyticsTracker> eventsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
    this.sourceProvider = sourceProvider;
    this.errorProvider = errorProvider;
    this.prefsProvider = prefsProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public DocumentUploadPresenter get() {
    return create();
  }

  public DocumentUploadPresenter create() {
    return createWith(
        repositoryProvider,
        sessionProvider,
        loggerProvider,
        analyticsProvider,
        trackerProvider,
        sourceProvider,
        errorProvider,
        prefsProvider,
        eventsProvider);
  }

  public static DocumentUploadPresenter createWith(
      Provider<DocumentStatusSource> repositoryProvider,
      Provider<AuthHeaderProvider> sessionProvider,
      Provider<Logger> loggerProvider,
      Provider<ConnectivityMonitor> analyticsProvider,
      Provider<ScreenTracker> trackerProvider,
      Provider<TokenStore> sourceProvider,
      Provider<SchedulerProvider> errorProvider,
      Provider<UserRepository> prefsProvider,
      Provider<AnalyticsTracker> eventsProvider) {
    DocumentUploadPresenter instance =
        newInstance(repositoryProvider.get(), sessionProvider.get(), loggerProvider.get());
    // Each setter takes the value from the provider in the matching position: setConfig the
    // ConnectivityMonitor, setSession the ScreenTracker, setTokenStore the TokenStore,
    // setNavigator the SchedulerProvider, setAnalytics the UserRepository and setLogger the
    // AnalyticsTracker.
    MemberInjector.setConfig(instance, analyticsProvider.get());
    MemberInjector.setSession(instance, trackerProvider.get());
    MemberInjector.setTokenStore(instance, sourceProvider.get());
    MemberInjector.setNavigator(instance, errorProvider.get());
    MemberInjector.setAnalytics(instance, prefsProvider.get());
    MemberInjector.setLogger(instance, eventsProvider.get());
    return instance;
  }

  /**
   * Unlike createWith, leaves every member assigned through MemberInjector unset.
   */
  public static DocumentUploadPresenter newInstance(
      DocumentStatusSource repository, AuthHeaderProvider sessionSource, Logger logger) {
    return new DocumentUploadPresenter(repository, sessionSource, logger);
  }
}
