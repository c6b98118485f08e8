/*
 * Builds SelectCountryPresenter instances for dependency injection. The country profile repository
 * and preferences go to the constructor, and the other six provider values are set on the new
 * presenter through MemberInjector. get delegates to createSelectCountryPresenter, which routes
 * through createWithMembers. newInstance constructs with the two constructor arguments only and
 * calls no setter.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.CountryProfileRepository;

import javax.inject.Provider;

public final  class SelectCountryPresenterFactory implements Factory<SelectCountryPresenter> {
  /**
   * Providers are stored as given and read only inside createWithMembers.
   */
  private Provider<CountryProfileRepository> countryRepositoryProvider;

  private Provider<AppPreferences> preferencesProvider;

  private Provider<ConnectivityMonitor> loadingProvider;

  private Provider<ScreenTracker> errorHandlerProvider;

  private Provider<TokenStore> eventTrackerProvider;

  private Provider<SchedulerProvider> routerProvider;

  private Provider<UserRepository> countryProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  public SelectCountryPresenterFactory(
      Provider<CountryProfileRepository> countryRepositoryProvider,
      Provider<AppPreferences> preferencesProvider, Provider<ConnectivityMonitor> loadingProvider, Provider<ScreenTracker> errorHandlerProvider, Provider<TokenStore> eventTrackerProvider, Provider<SchedulerProvider> routerProvider, Provider<UserRepository> countryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    // The constructor only records the providers; no value is fetched from them here.
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.loadingProvider = loadingProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.routerProvider = routerProvider;
    this.countryProvider = countryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectCountryPresenter get() {
      return createSelectCountryPresenter();
  }

  /**
   * Each call builds a new presenter from the current provider values. Nothing is cached.
   */
  public SelectCountryPresenter createSelectCountryPresenter() {
    return createWithMembers(countryRepositoryProvider, preferencesProvider, loadingProvider, errorHandlerProvider, eventTrackerProvider, routerProvider, countryProvider, analyticsProvider);
}
  public static SelectCountryPresenter createWithMembers(
        Provider<CountryProfileRepository> countryRepositoryProvider,
        Provider<AppPreferences> preferencesProvider, Provider<ConnectivityMonitor> loadingProvider, Provider<ScreenTracker> errorHandlerProvider, Provider<TokenStore> eventTrackerProvider, Provider<SchedulerProvider> routerProvider, Provider<UserRepository> countryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    // Each provider's get is called once per presenter built, starting with the two constructor
    // arguments.
    SelectCountryPresenter selectCountryPresenter = new SelectCountryPresenter(countryRepositoryProvider.get(), preferencesProvider.get());
    // The setters receive, in order, the ConnectivityMonitor, ScreenTracker, TokenStore,
    // SchedulerProvider, UserRepository and AnalyticsTracker values.
    MemberInjector.setConfig(selectCountryPresenter,loadingProvider.get());
    MemberInjector.setSession(selectCountryPresenter,errorHandlerProvider.get());
    MemberInjector.setTokenStore(selectCountryPresenter,eventTrackerProvider.get());
    MemberInjector.setNavigator(selectCountryPresenter,routerProvider.get());
    MemberInjector.setAnalytics(selectCountryPresenter,countryProvider.get());
    MemberInjector.setLogger(selectCountryPresenter,analyticsProvider.get());
// Returned after all six setters have been applied.
return selectCountryPresenter;
  }

  public static SelectCountryPresenter newInstance(
      CountryProfileRepository countryRepository, AppPreferences preferences) {
    // No MemberInjector setter runs here, so only the repository and preferences are supplied.
    return new SelectCountryPresenter(countryRepository, preferences);
  }

}
