/*
 * Builds MyRecipientsPresenter instances for Dagger. It keeps seven Providers: the
 * BeneficiaryRepository goes to the constructor, and the other six are handed to MemberInjector
 * setters once the presenter exists. get() and create() both end in createWithProviders, so each
 * call returns a new presenter with all seven values set. newInstance builds one from the
 * repository alone and skips those setters.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

import javax.inject.Provider;

/**
 * Being in the same package as MyRecipientsPresenter is what allows calls to its package-private
 * constructor.
 */
public final class MyRecipientsPresenterFactory implements Factory<MyRecipientsPresenter> {
  private Provider<BeneficiaryRepository> repositoryProvider;

  private Provider<ConnectivityMonitor> sessionProvider;

  private Provider<ScreenTracker> cacheProvider;

  private Provider<TokenStore> rateProvider;

  private Provider<SchedulerProvider> validatorProvider;

  private Provider<UserRepository> formatterProvider;

  /**
   * trackerProvider supplies the AnalyticsTracker that createWithProviders passes to setLogger.
   */
  private Provider<AnalyticsTracker> trackerProvider;

  public MyRecipientsPresenterFactory(Provider<BeneficiaryRepository> repositoryProvider,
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
  public MyRecipientsPresenter get() {
    return create();
  }

  public MyRecipientsPresenter create() {
    return MyRecipientsPresenterFactory.createWithProviders(repositoryProvider, sessionProvider, cacheProvider, rateProvider, validatorProvider, formatterProvider, trackerProvider);
  }

  public static MyRecipientsPresenter createWithProviders(
      Provider<BeneficiaryRepository> repositoryProvider, Provider<ConnectivityMonitor> sessionProvider,
      Provider<ScreenTracker> cacheProvider, Provider<TokenStore> rateProvider,
      Provider<SchedulerProvider> validatorProvider, Provider<UserRepository> formatterProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    // The constructor runs first, including its screen-tracking setup, before any of the six
    // values below are handed over.
    MyRecipientsPresenter myRecipientsPresenter = new MyRecipientsPresenter(repositoryProvider.get());
    // Each setter gets the provider in its argument position: ConnectivityMonitor to setConfig,
    // ScreenTracker to setSession, TokenStore to setTokenStore, SchedulerProvider to setNavigator,
    // UserRepository to setAnalytics, and AnalyticsTracker to setLogger.
    MemberInjector.setConfig(myRecipientsPresenter, sessionProvider.get());
    MemberInjector.setSession(myRecipientsPresenter, cacheProvider.get());
    MemberInjector.setTokenStore(myRecipientsPresenter, rateProvider.get());
    MemberInjector.setNavigator(myRecipientsPresenter, validatorProvider.get());
    MemberInjector.setAnalytics(myRecipientsPresenter, formatterProvider.get());
    MemberInjector.setLogger(myRecipientsPresenter, trackerProvider.get());
    return myRecipientsPresenter;
  }

  /**
   * Only the constructor runs here, so the returned presenter has none of the six MemberInjector
   * values.
   */
  public static MyRecipientsPresenter newInstance(BeneficiaryRepository repository) {
    return new MyRecipientsPresenter(repository);
  }
}
