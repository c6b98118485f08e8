/*
 * Builds TransferDetailsPresenter instances from eleven injected providers. get delegates to
 * createPresenter, which forwards the stored providers to the static createInstance.
 * createInstance builds the presenter from the first five providers and then applies the other six
 * through MemberInjector setters. newInstance calls only the constructor from ready-made
 * dependencies.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.TransactionDataSource;

import javax.inject.Provider;

public final class TransferDetailsPresenterFactory implements Factory<TransferDetailsPresenter>
{
  /**
   * The type parameter, not the field name, decides each provider's slot. For example,
   * analyticsProvider supplies the AccountApi used for the IdVerification flag.
   */
  private Provider<TransactionDataSource> transferRepositoryProvider;

  private Provider<AccountApi> analyticsProvider;

  private Provider<NumberFormatter> transferCodesProvider;

  private Provider<AppPreferences> sessionManagerProvider;

  private Provider<StringResolver> resourceProviderProvider;

  /**
   * navigatorProvider supplies the ConnectivityMonitor given to setConfig, and flowHelperProvider
   * the ScreenTracker given to setSession.
   */
  private Provider<ConnectivityMonitor> navigatorProvider;

  private Provider<ScreenTracker> flowHelperProvider;

  private Provider<TokenStore> eventsProvider;

  /**
   * dataRefresherProvider supplies the SchedulerProvider given to setNavigator, and
   * viewStateProvider the UserRepository given to setAnalytics.
   */
  private Provider<SchedulerProvider> dataRefresherProvider;

  private Provider<UserRepository> viewStateProvider;

  private Provider<AnalyticsTracker> loggerProvider;

  /**
   * Stores the providers only; nothing is requested from them until a presenter is built.
   */
  public TransferDetailsPresenterFactory(Provider<TransactionDataSource> transferRepositoryProvider, Provider<AccountApi> analyticsProvider, Provider<NumberFormatter> transferCodesProvider, Provider<AppPreferences> sessionManagerProvider, Provider<StringResolver> resourceProviderProvider, Provider<ConnectivityMonitor> navigatorProvider, Provider<ScreenTracker> flowHelperProvider, Provider<TokenStore> eventsProvider, Provider<SchedulerProvider> dataRefresherProvider, Provider<UserRepository> viewStateProvider, Provider<AnalyticsTracker> loggerProvider)
  {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.transferCodesProvider = transferCodesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.flowHelperProvider = flowHelperProvider;
    this.eventsProvider = eventsProvider;
    this.dataRefresherProvider = dataRefresherProvider;
    this.viewStateProvider = viewStateProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Keeps no instance, so each call builds a new presenter through createInstance.
   */
  @Override
  public TransferDetailsPresenter get()
  {
    return createPresenter();
  }

  public TransferDetailsPresenter createPresenter()
  {
    return createInstance(transferRepositoryProvider, analyticsProvider, transferCodesProvider, sessionManagerProvider, resourceProviderProvider, navigatorProvider, flowHelperProvider, eventsProvider, dataRefresherProvider, viewStateProvider, loggerProvider);
  }

  public static TransferDetailsPresenter createInstance(Provider<TransactionDataSource> transferRepositoryProvider, Provider<AccountApi> analyticsProvider, Provider<NumberFormatter> transferCodesProvider, Provider<AppPreferences> sessionManagerProvider, Provider<StringResolver> resourceProviderProvider, Provider<ConnectivityMonitor> navigatorProvider, Provider<ScreenTracker> flowHelperProvider, Provider<TokenStore> eventsProvider, Provider<SchedulerProvider> dataRefresherProvider, Provider<UserRepository> viewStateProvider, Provider<AnalyticsTracker> loggerProvider)
  {
    // Calls get once on each of the first five providers, in constructor order.
    TransferDetailsPresenter transferDetailsPresenter = new TransferDetailsPresenter(transferRepositoryProvider.get(), analyticsProvider.get(), transferCodesProvider.get(), sessionManagerProvider.get(), resourceProviderProvider.get());
    // Runs after construction, so the constructor cannot use these values. fetchTransfer and the
    // tracking calls depend on the scheduler and tracking fields set here.
    MemberInjector.setConfig(transferDetailsPresenter, navigatorProvider.get());
    MemberInjector.setSession(transferDetailsPresenter, flowHelperProvider.get());
    MemberInjector.setTokenStore(transferDetailsPresenter, eventsProvider.get());
    MemberInjector.setNavigator(transferDetailsPresenter, dataRefresherProvider.get());
    MemberInjector.setAnalytics(transferDetailsPresenter, viewStateProvider.get());
    MemberInjector.setLogger(transferDetailsPresenter, loggerProvider.get());
    return transferDetailsPresenter;
  }

  /**
   * Builds with the five constructor dependencies only; no MemberInjector setter is applied.
   */
  public static TransferDetailsPresenter newInstance(TransactionDataSource transferRepository, AccountApi analytics, NumberFormatter transferCodes, AppPreferences sessionManager, StringResolver resourceProvider)
  {
    return new TransferDetailsPresenter(transferRepository, analytics, transferCodes, sessionManager, resourceProvider);
  }
}
