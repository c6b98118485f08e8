/*
 * Dagger factory that builds an ActivationCodePresenter from seven providers. get() delegates to
 * createActivationPresenter, which forwards the stored providers to the static
 * newActivationPresenter. That method resolves the repository for the constructor and passes each
 * of the other six resolved values, in a fixed order, to a MemberInjector setter.
 * provideActivationPresenter builds a presenter from an already resolved repository and calls no
 * MemberInjector setter.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.AccountCleanupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationCodePresenterFactory implements Factory<ActivationCodePresenter> {
  /**
   * Only this provider feeds the constructor; the other six feed MemberInjector setters in
   * newActivationPresenter.
   */
  private Provider<AccountCleanupRepository> activationRepositoryProvider;

  private Provider<ConnectivityMonitor> interactorProvider;

  private Provider<ScreenTracker> navigatorProvider;

  private Provider<TokenStore> errorHandlerProvider;

  private Provider<SchedulerProvider> loggerProvider;

  private Provider<UserRepository> sessionProvider;

  private Provider<AnalyticsTracker> trackerProvider;

  public ActivationCodePresenterFactory(
      Provider<AccountCleanupRepository> activationRepositoryProvider,
      Provider<ConnectivityMonitor> interactorProvider,
      Provider<ScreenTracker> navigatorProvider,
      Provider<TokenStore> errorHandlerProvider,
      Provider<SchedulerProvider> loggerProvider,
      Provider<UserRepository> sessionProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ActivationCodePresenter get() {
    // Each call calls get() on every provider again and constructs a new presenter; nothing is
    // cached in this factory.
    return createActivationPresenter();
  }

  public ActivationCodePresenter createActivationPresenter() {
    return newActivationPresenter(activationRepositoryProvider, interactorProvider, navigatorProvider, errorHandlerProvider, loggerProvider, sessionProvider, trackerProvider);
  }

  public static ActivationCodePresenter newActivationPresenter(
      Provider<AccountCleanupRepository> activationRepositoryProvider,
      Provider<ConnectivityMonitor> interactorProvider, Provider<ScreenTracker> navigatorProvider,
      Provider<TokenStore> errorHandlerProvider, Provider<SchedulerProvider> loggerProvider,
      Provider<UserRepository> sessionProvider, Provider<AnalyticsTracker> trackerProvider) {
    // The constructor argument comes first, then the setters; each provider is resolved at this
    // moment, so the presenter receives whatever instance its provider yields now.
    ActivationCodePresenter instance = new ActivationCodePresenter(activationRepositoryProvider.get());
    // The setter calls pair each provider with a fixed setter by position, so reordering the
    // parameters or these lines changes which value each setter receives.
    MemberInjector.setConfig(instance, interactorProvider.get());
    MemberInjector.setSession(instance, navigatorProvider.get());
    MemberInjector.setTokenStore(instance, errorHandlerProvider.get());
    MemberInjector.setNavigator(instance, loggerProvider.get());
    MemberInjector.setAnalytics(instance, sessionProvider.get());
    MemberInjector.setLogger(instance, trackerProvider.get());
    return instance;
  }

  public static ActivationCodePresenter provideActivationPresenter(
      AccountCleanupRepository activationRepository) {
    // Unlike newActivationPresenter, none of the MemberInjector setters are called here.
    return new ActivationCodePresenter(activationRepository);
  }
}
