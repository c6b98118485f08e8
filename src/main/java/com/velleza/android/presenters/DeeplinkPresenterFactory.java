/*
 * Dagger factory that builds a DeeplinkPresenter from five providers. get delegates to create,
 * which calls the static createWith; createWith pulls one value from each provider and passes them
 * to newInstance. Because the providers are read on every get, each call yields a new presenter.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

public final class DeeplinkPresenterFactory implements Factory<DeeplinkPresenter> {
  /**
   * Provider fields reach the presenter constructor by their position in createWith, not by their
   * names; this one supplies the TokenStore.
   */
  private Provider<TokenStore> sourceProvider;

  private Provider<UserRepository> prefsProvider;

  private Provider<FeatureQualificationApi> schedulerProvider;

  private Provider<SchedulerProvider> errorHandlerProvider;

  private Provider<Logger> loggerProvider;

  public DeeplinkPresenterFactory(
      Provider<TokenStore> sourceProvider,
      Provider<UserRepository> prefsProvider,
      Provider<FeatureQualificationApi> schedulerProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<Logger> loggerProvider) {
    this.sourceProvider = sourceProvider;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeeplinkPresenter get() {
    return create();
  }

  public DeeplinkPresenter create() {
    return createWith(
        sourceProvider,
        prefsProvider,
        schedulerProvider,
        errorHandlerProvider,
        loggerProvider);
  }

  /**
   * Being static, it needs no factory instance. The get calls run in the constructor's parameter
   * order: token store, user repository, feature qualification API, scheduler, logger.
   */
  public static DeeplinkPresenter createWith(
      Provider<TokenStore> sourceProvider,
      Provider<UserRepository> prefsProvider,
      Provider<FeatureQualificationApi> schedulerProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<Logger> loggerProvider) {
    return newInstance(
        sourceProvider.get(),
        prefsProvider.get(),
        schedulerProvider.get(),
        errorHandlerProvider.get(),
        loggerProvider.get());
  }

  /**
   * The presenter constructor is package-private, so code outside this package constructs it
   * through this method.
   */
  public static DeeplinkPresenter newInstance(
      TokenStore preferences,
      UserRepository userProvider,
      FeatureQualificationApi referralRepository,
      SchedulerProvider scheduler,
      Logger logger) {
    return new DeeplinkPresenter(preferences, userProvider, referralRepository, scheduler, logger);
  }
}
