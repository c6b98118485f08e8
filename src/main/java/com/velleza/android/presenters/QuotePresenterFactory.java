/*
 * Dagger factory for QuotePresenter. get and createPresenter route the seven stored providers into
 * the static newInstanceWithMixins. That method builds the presenter through newInstance with the
 * ExchangeRateUseCase, then passes the other six provider values to MemberInjector setters in a
 * fixed order. newInstance on its own is the constructor-only path. Nothing is cached, so repeated
 * get() calls give separate presenters unless the providers themselves return shared objects.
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
import com.velleza.android.usecases.ExchangeRateUseCase;

/**
 * Builds a QuotePresenter from an ExchangeRateUseCase, then sets
 * base-class members.
 */
public final class QuotePresenterFactory implements Factory<QuotePresenter> {
  /**
   * The only constructor dependency; read once per presenter as the first step of
   * newInstanceWithMixins.
   */
  private javax.inject.Provider<ExchangeRateUseCase> useCaseProvider;

  /**
   * Field names do not follow the provided types; viewProvider supplies the ConnectivityMonitor.
   */
  private javax.inject.Provider<ConnectivityMonitor> viewProvider;

  /**
   * As with viewProvider, these names do not describe their types. networkUtilsProvider supplies
   * the ScreenTracker, stringsProvider the TokenStore, dialogHelperProvider the SchedulerProvider,
   * preferencesProvider the UserRepository and analyticsProvider the AnalyticsTracker.
   */
  private javax.inject.Provider<ScreenTracker> networkUtilsProvider;

  private javax.inject.Provider<TokenStore> stringsProvider;

  private javax.inject.Provider<SchedulerProvider> dialogHelperProvider;

  private javax.inject.Provider<UserRepository> preferencesProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; none is read until a presenter is created.
   */
  public QuotePresenterFactory(
      javax.inject.Provider<ExchangeRateUseCase> useCaseProvider,
      javax.inject.Provider<ConnectivityMonitor> viewProvider,
      javax.inject.Provider<ScreenTracker> networkUtilsProvider,
      javax.inject.Provider<TokenStore> stringsProvider,
      javax.inject.Provider<SchedulerProvider> dialogHelperProvider,
      javax.inject.Provider<UserRepository> preferencesProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.viewProvider = viewProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stringsProvider = stringsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * No caching. Each call returns a new presenter and calls get on every provider.
   */
  @Override
  public QuotePresenter get() {
    return createPresenter();
  }

  /**
   * Passes the fields in declaration order, which is also the parameter order of
   * newInstanceWithMixins.
   */
  public QuotePresenter createPresenter() {
    return newInstanceWithMixins(
        useCaseProvider,
        viewProvider,
        networkUtilsProvider,
        stringsProvider,
        dialogHelperProvider,
        preferencesProvider,
        analyticsProvider);
  }

  /**
   * Runs the constructor only, with no MemberInjector members set.
   */
  public static QuotePresenter newInstance(ExchangeRateUseCase getExchangeRate) {
    return new QuotePresenter(getExchangeRate);
  }

  /**
   * Argument order must match createPresenter. Each Provider type differs, so a swap fails to
   * compile.
   */
  public static QuotePresenter newInstanceWithMixins(
      javax.inject.Provider<ExchangeRateUseCase> useCaseProvider,
      javax.inject.Provider<ConnectivityMonitor> viewProvider,
      javax.inject.Provider<ScreenTracker> networkUtilsProvider,
      javax.inject.Provider<TokenStore> stringsProvider,
      javax.inject.Provider<SchedulerProvider> dialogHelperProvider,
      javax.inject.Provider<UserRepository> preferencesProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    // Reusing newInstance keeps the constructor call identical on both creation paths.
    QuotePresenter instance =
    newInstance(
        useCaseProvider.get()
    );
    
    // Runs after construction, so the constructor cannot rely on these members.
    MemberInjector.setConfig(instance, viewProvider.get());
    // Setter names follow neither the argument types nor the field names: setSession receives the
    // ScreenTracker and setLogger the AnalyticsTracker, for example.
    MemberInjector.setSession(instance, networkUtilsProvider.get());
    MemberInjector.setTokenStore(instance, stringsProvider.get());
    MemberInjector.setNavigator(instance, dialogHelperProvider.get());
    MemberInjector.setAnalytics(instance, preferencesProvider.get());
    MemberInjector.setLogger(instance, analyticsProvider.get());
    // If any provider throws, the exception propagates and the partly built presenter is not
    // returned.
    return instance;
  }
}
