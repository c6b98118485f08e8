/*
 * Creates SelectRecipientPresenter instances from eight providers. The analytics tracker,
 * destination check and transaction data source go to the constructor through newInstance. Five
 * further providers, plus the analytics tracker provider a second time, then supply the six
 * MemberInjector setters. Both get() and create() lead to the static createWithDependencies, so
 * each request makes a new presenter.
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
import com.velleza.android.usecases.DestinationCheck;

import javax.inject.Provider;

public final class SelectRecipientPresenterFactory
    implements Factory<SelectRecipientPresenter> {
  /**
   * Used twice per creation, once for the constructor and once for setLogger; no separate provider
   * exists for the logger slot.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<DestinationCheck> destinationCheckProvider;

  private Provider<TransactionDataSource> transactionDataSourceProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public SelectRecipientPresenterFactory(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DestinationCheck> destinationCheckProvider,
      Provider<TransactionDataSource> transactionDataSourceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.destinationCheckProvider = destinationCheckProvider;
    this.transactionDataSourceProvider = transactionDataSourceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Delegates to create(); instances are not cached.
   */
  @Override
  public SelectRecipientPresenter get() {
    return create();
  }

  public SelectRecipientPresenter create() {
    return createWithDependencies(
        analyticsTrackerProvider,
        destinationCheckProvider,
        transactionDataSourceProvider,
        connectivityMonitorProvider,
        screenTrackerProvider,
        tokenStoreProvider,
        schedulerProvider,
        userRepositoryProvider);
  }

  /**
   * The presenter is built before any member injection, so its constructor runs before the
   * injected members are set.
   */
  public static SelectRecipientPresenter createWithDependencies(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DestinationCheck> destinationCheckProvider,
      Provider<TransactionDataSource> transactionDataSourceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    SelectRecipientPresenter instance =
        newInstance(
            analyticsTrackerProvider.get(),
            destinationCheckProvider.get(),
            transactionDataSourceProvider.get());
    // Provider-to-setter pairing: connectivity monitor to setConfig, screen tracker to setSession,
    // token store to setTokenStore, scheduler provider to setNavigator, user repository to
    // setAnalytics.
    MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    // Calls analyticsTrackerProvider.get() a second time; whether this returns the same tracker
    // the constructor received depends on how the provider is scoped.
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Constructor-only build with no member injection, keeping the constructor's argument order.
   */
  public static SelectRecipientPresenter newInstance(
      AnalyticsTracker analyticsTracker,
      DestinationCheck destinationCheck,
      TransactionDataSource transactionDataSource) {
    return new SelectRecipientPresenter(
        analyticsTracker, destinationCheck, transactionDataSource);
  }
}
