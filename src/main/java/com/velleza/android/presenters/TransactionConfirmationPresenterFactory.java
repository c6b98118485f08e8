/*
 * Builds TransactionConfirmationPresenter instances for Dagger from twelve providers. The first
 * six supply the presenter's constructor in this order: transaction source, preferences,
 * e-commerce tracker, rating check, settings repository and number formatter. The last six are
 * passed to MemberInjector setters after construction. Every get() reads each provider once and
 * returns a new presenter, so nothing is cached and each presenter starts with an empty State.
 * newInstance can call the package-private constructor because both classes share a package.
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
import com.velleza.android.repositories.SettingsRepository;
import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.usecases.TransactionRatingCheck;

public final class TransactionConfirmationPresenterFactory implements Factory<TransactionConfirmationPresenter> {
  /**
   * The providers from here through formatterProvider supply the presenter's own constructor
   * arguments.
   */
  private javax.inject.Provider<TransactionDataSource> repositoryProvider;

  private javax.inject.Provider<AppPreferences> sessionProvider;

  private javax.inject.Provider<EcommerceTracker> trackerProvider;

  private javax.inject.Provider<TransactionRatingCheck> reviewUseCaseProvider;

  private javax.inject.Provider<SettingsRepository> rateRepositoryProvider;

  private javax.inject.Provider<NumberFormatter> formatterProvider;

  /**
   * From here on, the providers feed MemberInjector rather than the constructor.
   */
  private javax.inject.Provider<ConnectivityMonitor> helperProvider;

  private javax.inject.Provider<ScreenTracker> networkUtilsProvider;

  private javax.inject.Provider<TokenStore> stringsProvider;

  private javax.inject.Provider<SchedulerProvider> dialogHelperProvider;

  private javax.inject.Provider<UserRepository> preferencesProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public TransactionConfirmationPresenterFactory(
      javax.inject.Provider<TransactionDataSource> repositoryProvider,
      javax.inject.Provider<AppPreferences> sessionProvider,
      javax.inject.Provider<EcommerceTracker> trackerProvider,
      javax.inject.Provider<TransactionRatingCheck> reviewUseCaseProvider,
      javax.inject.Provider<SettingsRepository> rateRepositoryProvider,
      javax.inject.Provider<NumberFormatter> formatterProvider,
      javax.inject.Provider<ConnectivityMonitor> helperProvider,
      javax.inject.Provider<ScreenTracker> networkUtilsProvider,
      javax.inject.Provider<TokenStore> stringsProvider,
      javax.inject.Provider<SchedulerProvider> dialogHelperProvider,
      javax.inject.Provider<UserRepository> preferencesProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
    this.rateRepositoryProvider = rateRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.helperProvider = helperProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stringsProvider = stringsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Delegates to createPresenter, which forwards all twelve stored providers.
   */
  @Override
  public TransactionConfirmationPresenter get() {
    return createPresenter();
  }

  public TransactionConfirmationPresenter createPresenter() {
    return newInstanceWithMixins(
        repositoryProvider,
        sessionProvider,
        trackerProvider,
        reviewUseCaseProvider,
        rateRepositoryProvider,
        formatterProvider,
        helperProvider,
        networkUtilsProvider,
        stringsProvider,
        dialogHelperProvider,
        preferencesProvider,
        analyticsProvider);
  }

  /**
   * Static, so a presenter can be built from providers without a factory instance.
   */
  public static TransactionConfirmationPresenter newInstanceWithMixins(
      javax.inject.Provider<TransactionDataSource> repositoryProvider,
      javax.inject.Provider<AppPreferences> sessionProvider,
      javax.inject.Provider<EcommerceTracker> trackerProvider,
      javax.inject.Provider<TransactionRatingCheck> reviewUseCaseProvider,
      javax.inject.Provider<SettingsRepository> rateRepositoryProvider,
      javax.inject.Provider<NumberFormatter> formatterProvider,
      javax.inject.Provider<ConnectivityMonitor> helperProvider,
      javax.inject.Provider<ScreenTracker> networkUtilsProvider,
      javax.inject.Provider<TokenStore> stringsProvider,
      javax.inject.Provider<SchedulerProvider> dialogHelperProvider,
      javax.inject.Provider<UserRepository> preferencesProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    // Construction comes first because the injector setters need an instance. Each setter gets the
    // provider in the matching position; for example, the UserRepository value goes to
    // setAnalytics and the AnalyticsTracker to setLogger.
    TransactionConfirmationPresenter instance =
    newInstance(
        repositoryProvider.get(),
        sessionProvider.get(),
        trackerProvider.get(),
        reviewUseCaseProvider.get(),
        rateRepositoryProvider.get(),
        formatterProvider.get()
    );
    
    MemberInjector.setConfig(instance, helperProvider.get());
    MemberInjector.setSession(instance, networkUtilsProvider.get());
    MemberInjector.setTokenStore(instance, stringsProvider.get());
    MemberInjector.setNavigator(instance, dialogHelperProvider.get());
    MemberInjector.setAnalytics(instance, preferencesProvider.get());
    MemberInjector.setLogger(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Bare construction: the result has none of the MemberInjector values set.
   */
  public static TransactionConfirmationPresenter newInstance(
      TransactionDataSource transactionRepository,
      AppPreferences navigator,
      EcommerceTracker transactionTracker,
      TransactionRatingCheck reviewUseCase,
      SettingsRepository rateRepository,
      NumberFormatter formatter) {
    return new TransactionConfirmationPresenter(
        transactionRepository,
        navigator,
        transactionTracker,
        reviewUseCase,
        rateRepository,
        formatter);
  }
}
