/*
 * Builds RatesPresenter instances for dependency injection. The first two providers supply the
 * constructor arguments, and the remaining six provider values go to MemberInjector setters after
 * construction. get and createRatesPresenter both go through createWithMembers, so each call draws
 * fresh values from every provider and returns a new presenter. newInstance skips member injection
 * and passes only the constructor arguments.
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
import com.velleza.android.repositories.ListRepository;

import javax.inject.Provider;

public final  class RatesPresenterFactory implements Factory<RatesPresenter> {
  /**
   * All eight providers are held as given and read only when a presenter is built.
   */
  private Provider<ExchangeQuotePresenter> sendMoneyRepositoryProvider;

  private Provider<ListRepository> rateRepositoryProvider;

  private Provider<ConnectivityMonitor> loadingProvider;

  private Provider<ScreenTracker> errorHandlerProvider;

  private Provider<TokenStore> eventTrackerProvider;

  private Provider<SchedulerProvider> routerProvider;

  private Provider<UserRepository> countryProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  public RatesPresenterFactory(Provider<ExchangeQuotePresenter> sendMoneyRepositoryProvider,
      Provider<ListRepository> rateRepositoryProvider, Provider<ConnectivityMonitor> loadingProvider,
      Provider<ScreenTracker> errorHandlerProvider, Provider<TokenStore> eventTrackerProvider,
      Provider<SchedulerProvider> routerProvider, Provider<UserRepository> countryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    // The constructor only stores the providers; no provider's get is called until a presenter is
    // requested.
    this.sendMoneyRepositoryProvider = sendMoneyRepositoryProvider;
    this.rateRepositoryProvider = rateRepositoryProvider;
    this.loadingProvider = loadingProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.routerProvider = routerProvider;
    this.countryProvider = countryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RatesPresenter get() {
      return createRatesPresenter();
  }

  public RatesPresenter createRatesPresenter() {
    // Reads no provider itself; every get happens inside createWithMembers.
    return createWithMembers(sendMoneyRepositoryProvider, rateRepositoryProvider, loadingProvider, errorHandlerProvider, eventTrackerProvider, routerProvider, countryProvider, analyticsProvider);
}
  public static RatesPresenter createWithMembers(
        Provider<ExchangeQuotePresenter> sendMoneyRepositoryProvider,
        Provider<ListRepository> rateRepositoryProvider, Provider<ConnectivityMonitor> loadingProvider, Provider<ScreenTracker> errorHandlerProvider, Provider<TokenStore> eventTrackerProvider, Provider<SchedulerProvider> routerProvider, Provider<UserRepository> countryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    // The presenter is constructed first so the setters below have an instance to fill.
    RatesPresenter ratesPresenter = new RatesPresenter(sendMoneyRepositoryProvider.get(), rateRepositoryProvider.get());
    // The setters run in a fixed order and receive, in turn, the ConnectivityMonitor,
    // ScreenTracker, TokenStore, SchedulerProvider, UserRepository and AnalyticsTracker values.
    MemberInjector.setConfig(ratesPresenter,loadingProvider.get());
    MemberInjector.setSession(ratesPresenter,errorHandlerProvider.get());
    MemberInjector.setTokenStore(ratesPresenter,eventTrackerProvider.get());
    MemberInjector.setNavigator(ratesPresenter,routerProvider.get());
    MemberInjector.setAnalytics(ratesPresenter,countryProvider.get());
    MemberInjector.setLogger(ratesPresenter,analyticsProvider.get());
// Returned only after all six setters have been applied.
return ratesPresenter;
  }

  public static RatesPresenter newInstance(ExchangeQuotePresenter sendMoneyRepository,
      ListRepository rateRepository) {
    // No MemberInjector setter is called, so only the quote presenter and list repository are
    // supplied.
    return new RatesPresenter(sendMoneyRepository, rateRepository);
  }

}
