/*
 * Builds StarterPresenter instances from fourteen injected providers. get delegates to
 * createPresenter, which forwards the stored providers to the static createInstance.
 * createInstance builds the presenter from the first eight providers and then passes the remaining
 * six to MemberInjector setters. newInstance calls only the constructor, so a presenter from it
 * has none of the member-injected values.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.SafetyNetChecker;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.login.LoginUpgradePresenter;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.usecases.DeeplinkHandler;

import javax.inject.Provider;

public final class StarterPresenterFactory implements Factory<StarterPresenter>
{
  /**
   * The type parameter, not the field name, decides where each provider goes. For example,
   * analyticsProvider supplies the AccountApi that the presenter uses to fetch the account.
   */
  private Provider<AppPreferences> sessionManagerProvider;

  private Provider<DeeplinkHandler> useCaseProvider;

  private Provider<UserSecurityRepository> configProvider;

  private Provider<SafetyNetChecker> dataSourceProvider;

  private Provider<CountryProfileRepository> userRepositoryProvider;

  private Provider<ApiService> apiProviderProvider;

  private Provider<AccountApi> analyticsProvider;

  private Provider<LoginUpgradePresenter> loginDelegateProvider;

  /**
   * navigatorProvider supplies the ConnectivityMonitor that createInstance hands to setConfig.
   */
  private Provider<ConnectivityMonitor> navigatorProvider;

  /**
   * viewStateProvider supplies the ScreenTracker given to setSession, and eventsProvider the
   * TokenStore given to setTokenStore.
   */
  private Provider<ScreenTracker> viewStateProvider;

  private Provider<TokenStore> eventsProvider;

  /**
   * resourceProvider supplies the SchedulerProvider given to setNavigator.
   */
  private Provider<SchedulerProvider> resourceProvider;

  /**
   * errorHandlerProvider supplies the UserRepository given to setAnalytics.
   */
  private Provider<UserRepository> errorHandlerProvider;

  private Provider<AnalyticsTracker> loggerProvider;

  /**
   * Stores the providers only; nothing is requested until get or createPresenter runs.
   */
  public StarterPresenterFactory(Provider<AppPreferences> sessionManagerProvider, Provider<DeeplinkHandler> useCaseProvider, Provider<UserSecurityRepository> configProvider, Provider<SafetyNetChecker> dataSourceProvider, Provider<CountryProfileRepository> userRepositoryProvider, Provider<ApiService> apiProviderProvider, Provider<AccountApi> analyticsProvider, Provider<LoginUpgradePresenter> loginDelegateProvider, Provider<ConnectivityMonitor> navigatorProvider, Provider<ScreenTracker> viewStateProvider, Provider<TokenStore> eventsProvider, Provider<SchedulerProvider> resourceProvider, Provider<UserRepository> errorHandlerProvider, Provider<AnalyticsTracker> loggerProvider)
  {
    this.sessionManagerProvider = sessionManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.configProvider = configProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProviderProvider = apiProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.loginDelegateProvider = loginDelegateProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.eventsProvider = eventsProvider;
    this.resourceProvider = resourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Holds no instance, so every call yields a presenter built by createInstance from fresh
   * provider calls.
   */
  @Override
  public StarterPresenter get()
  {
    return createPresenter();
  }

  public StarterPresenter createPresenter()
  {
    // Passes all fourteen providers in the order createInstance declares them.
    return createInstance(sessionManagerProvider, useCaseProvider, configProvider, dataSourceProvider, userRepositoryProvider, apiProviderProvider, analyticsProvider, loginDelegateProvider, navigatorProvider, viewStateProvider, eventsProvider, resourceProvider, errorHandlerProvider, loggerProvider);
  }

  public static StarterPresenter createInstance(Provider<AppPreferences> sessionManagerProvider, Provider<DeeplinkHandler> useCaseProvider, Provider<UserSecurityRepository> configProvider, Provider<SafetyNetChecker> dataSourceProvider, Provider<CountryProfileRepository> userRepositoryProvider, Provider<ApiService> apiProviderProvider, Provider<AccountApi> analyticsProvider, Provider<LoginUpgradePresenter> loginDelegateProvider, Provider<ConnectivityMonitor> navigatorProvider, Provider<ScreenTracker> viewStateProvider, Provider<TokenStore> eventsProvider, Provider<SchedulerProvider> resourceProvider, Provider<UserRepository> errorHandlerProvider, Provider<AnalyticsTracker> loggerProvider)
  {
    // Calls get once on each of the first eight providers, in constructor order, lining them up by
    // type.
    StarterPresenter starterPresenter = new StarterPresenter(sessionManagerProvider.get(), useCaseProvider.get(), configProvider.get(), dataSourceProvider.get(), userRepositoryProvider.get(), apiProviderProvider.get(), analyticsProvider.get(), loginDelegateProvider.get());
    // These setters run after construction, so the StarterPresenter constructor cannot depend on
    // them. onStart and fetchStarterData use scheduler, tracking and error fields, so the
    // presenter should come from here or receive these values some other way.
    MemberInjector.setConfig(starterPresenter, navigatorProvider.get());
    MemberInjector.setSession(starterPresenter, viewStateProvider.get());
    MemberInjector.setTokenStore(starterPresenter, eventsProvider.get());
    MemberInjector.setNavigator(starterPresenter, resourceProvider.get());
    MemberInjector.setAnalytics(starterPresenter, errorHandlerProvider.get());
    MemberInjector.setLogger(starterPresenter, loggerProvider.get());
    return starterPresenter;
  }

  /**
   * Builds with the eight constructor dependencies only and applies no MemberInjector setter.
   */
  public static StarterPresenter newInstance(AppPreferences sessionManager, DeeplinkHandler useCase, UserSecurityRepository config, SafetyNetChecker dataSource, CountryProfileRepository userRepository, ApiService apiProvider, AccountApi analytics, LoginUpgradePresenter loginDelegate)
  {
    return new StarterPresenter(sessionManager, useCase, config, dataSource, userRepository, apiProvider, analytics, loginDelegate);
  }
}
