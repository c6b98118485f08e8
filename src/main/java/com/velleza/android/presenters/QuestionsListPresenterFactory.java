/*
 * Dagger factory that builds a QuestionsListPresenter: the transaction source goes to its
 * constructor, and six further dependencies are pushed into the new instance through
 * MemberInjector setters. get and createInstance resolve the stored providers on each call and
 * build a new presenter each time. create builds one from a ready transaction source and runs no
 * member injection.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.TransactionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsListPresenterFactory implements Factory<QuestionsListPresenter> {
  /**
   * Providers are stored, not resolved, so nothing is obtained from them until a presenter is
   * built.
   */
  private Provider<TransactionDataSource> repositoryProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public QuestionsListPresenterFactory(
      Provider<TransactionDataSource> repositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public QuestionsListPresenter get() {
    // Every call builds a new presenter; the factory keeps no instance.
    return createInstance();
  }

  /**
   * Construct a new instance of {@link QuestionsListPresenter} with {@code @Inject} members
   */
  public QuestionsListPresenter createInstance() {
    // Hands the stored providers over in the parameter order newInstance declares.
    return newInstance(repositoryProvider, connectivityMonitorProvider, screenTrackerProvider,
        tokenStoreProvider, schedulerProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  public static QuestionsListPresenter newInstance(
      Provider<TransactionDataSource> repositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The transaction source is the only constructor argument; everything else arrives afterwards
    // through MemberInjector.
    QuestionsListPresenter instance = new QuestionsListPresenter(repositoryProvider.get());

    // Each remaining provider is resolved once and its value handed to one MemberInjector setter,
    // in this fixed order, before the instance is returned.
    MemberInjector.setConfig(instance,
        connectivityMonitorProvider.get());

    MemberInjector.setSession(instance,
        screenTrackerProvider.get());

    MemberInjector.setTokenStore(instance,
        tokenStoreProvider.get());

    MemberInjector.setNavigator(instance,
        schedulerProvider.get());

    MemberInjector.setAnalytics(instance,
        userRepositoryProvider.get());

    MemberInjector.setLogger(instance,
        analyticsTrackerProvider.get());

    return instance;
  }

  /**
   * Skips MemberInjector, so the members those setters fill stay as the constructor leaves them.
   */
  public static QuestionsListPresenter create(TransactionDataSource repository) {
    return new QuestionsListPresenter(repository);
  }
}
