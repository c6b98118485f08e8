/*
 * Builds RecipientListPresenter instances for Dagger. The TransactionDataSource provider feeds the
 * constructor, and six more providers are handed to MemberInjector setters after construction.
 * get() and create() both route through createWithProviders, so each call yields a new presenter
 * with all seven values set. newInstance uses only the data source and runs no setter.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.TransactionDataSource;

import javax.inject.Provider;

/**
 * Sharing RecipientListPresenter's package is what allows this class to reach its package-private
 * constructor.
 */
public final class RecipientListPresenterFactory implements Factory<RecipientListPresenter> {
  private Provider<TransactionDataSource> repositoryProvider;

  private Provider<ConnectivityMonitor> sessionProvider;

  private Provider<ScreenTracker> cacheProvider;

  private Provider<TokenStore> rateProvider;

  private Provider<SchedulerProvider> validatorProvider;

  private Provider<UserRepository> formatterProvider;

  /**
   * trackerProvider holds the AnalyticsTracker that ends up in setLogger.
   */
  private Provider<AnalyticsTracker> trackerProvider;

  public RecipientListPresenterFactory(Provider<TransactionDataSource> repositoryProvider,
      Provider<ConnectivityMonitor> sessionProvider, Provider<ScreenTracker> cacheProvider,
      Provider<TokenStore> rateProvider, Provider<SchedulerProvider> validatorProvider,
      Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.rateProvider = rateProvider;
    this.validatorProvider = validatorProvider;
    this.formatterProvider = formatterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RecipientListPresenter get() {
    return create();
  }

  public RecipientListPresenter create() {
    return RecipientListPresenterFactory.createWithProviders(repositoryProvider, sessionProvider, cacheProvider, rateProvider, validatorProvider, formatterProvider, trackerProvider);
  }

  public static RecipientListPresenter createWithProviders(
      Provider<TransactionDataSource> repositoryProvider, Provider<ConnectivityMonitor> sessionProvider,
      Provider<ScreenTracker> cacheProvider, Provider<TokenStore> rateProvider,
      Provider<SchedulerProvider> validatorProvider, Provider<UserRepository> formatterProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    // The constructor finishes before any MemberInjector call, so it runs without the six values
    // set below.
    RecipientListPresenter recipientListPresenter = new RecipientListPresenter(repositoryProvider.get());
    // Provider order decides the target: ConnectivityMonitor goes to setConfig, ScreenTracker to
    // setSession, TokenStore to setTokenStore, SchedulerProvider to setNavigator, UserRepository
    // to setAnalytics, and AnalyticsTracker to setLogger.
    MemberInjector.setConfig(recipientListPresenter, sessionProvider.get());
    MemberInjector.setSession(recipientListPresenter, cacheProvider.get());
    MemberInjector.setTokenStore(recipientListPresenter, rateProvider.get());
    MemberInjector.setNavigator(recipientListPresenter, validatorProvider.get());
    MemberInjector.setAnalytics(recipientListPresenter, formatterProvider.get());
    MemberInjector.setLogger(recipientListPresenter, trackerProvider.get());
    return recipientListPresenter;
  }

  /**
   * The presenter returned here has only its data source; none of the six MemberInjector values
   * are applied on this path.
   */
  public static RecipientListPresenter newInstance(TransactionDataSource repository) {
    return new RecipientListPresenter(repository);
  }
}
