/*
 * Dagger factory that builds a TransactionContactPresenter: the questionnaire store, transaction
 * source and logger go to its constructor, and six further dependencies are pushed into the new
 * instance through MemberInjector setters. get and createInstance resolve the stored providers on
 * each call and build a new presenter each time. create builds one from three ready objects and
 * runs no member injection.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.questions.QuestionnaireStore;
import com.velleza.android.repositories.TransactionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionContactPresenterFactory implements Factory<TransactionContactPresenter> {
  /**
   * Providers are stored, not resolved, so nothing is obtained from them until a presenter is
   * built.
   */
  private Provider<QuestionnaireStore> questionnaireStoreProvider;

  private Provider<TransactionDataSource> transactionDataSourceProvider;

  /**
   * Supplies the Logger that the constructor takes directly, separate from the six injected
   * members.
   */
  private Provider<Logger> loggerProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public TransactionContactPresenterFactory(
      Provider<QuestionnaireStore> questionnaireStoreProvider,
      Provider<TransactionDataSource> transactionDataSourceProvider, Provider<Logger> loggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.questionnaireStoreProvider = questionnaireStoreProvider;
    this.transactionDataSourceProvider = transactionDataSourceProvider;
    this.loggerProvider = loggerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public TransactionContactPresenter get() {
    // Every call builds a new presenter; the factory keeps no instance.
    return createInstance();
  }

  /**
   * Construct a new instance of {@link TransactionContactPresenter} with {@code @Inject} members
   */
  public TransactionContactPresenter createInstance() {
    // Hands the stored providers over in the parameter order newInstance declares.
    return newInstance(questionnaireStoreProvider, transactionDataSourceProvider, loggerProvider,
        connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider,
        schedulerProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  public static TransactionContactPresenter newInstance(
      Provider<QuestionnaireStore> questionnaireStoreProvider,
      Provider<TransactionDataSource> transactionDataSourceProvider, Provider<Logger> loggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The three constructor arguments are resolved first, before any member is injected.
    TransactionContactPresenter instance = new TransactionContactPresenter(
        questionnaireStoreProvider.get(), transactionDataSourceProvider.get(), loggerProvider.get());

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
  public static TransactionContactPresenter create(QuestionnaireStore questionnaireStore,
      TransactionDataSource transactionDataSource, Logger logger) {
    return new TransactionContactPresenter(questionnaireStore, transactionDataSource, logger);
  }
}
