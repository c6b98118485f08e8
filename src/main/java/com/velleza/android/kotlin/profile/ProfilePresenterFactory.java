/*
 * Builds ProfilePresenter objects for dependency injection in two phases: newInstance first calls
 * the presenter's five-argument constructor with values from the first five providers, then hands
 * one value from each remaining provider to a MemberInjector setter. get forwards all eleven
 * stored providers to that method, so every get call makes a new presenter and asks each provider
 * again. A second overload takes the five constructor values directly and skips the setter phase.
 */
package com.velleza.android.kotlin.profile;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.repository.LookupRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.AmountFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Eleven providers: the first five feed the constructor and the remaining six go through
 * MemberInjector.
 */
public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  /**
   * The fields keep the constructor's parameter order, and get passes them to the provider-based
   * newInstance in that order. Because all eleven provider types differ, swapping two arguments in
   * get is a compile error, but adding or moving a provider means changing the constructor, the
   * field list, get and that newInstance signature together.
   */
  private Provider<UnitCallbackRunner> unitCallbackRunnerProvider;

  private Provider<FeatureQualificationApi> featureQualificationApiProvider;

  private Provider<LookupRepository> lookupRepositoryProvider;

  private Provider<StringResolver> stringResolverProvider;

  private Provider<AmountFormatter> amountFormatterProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ProfilePresenterFactory(
      Provider<UnitCallbackRunner> unitCallbackRunnerProvider,
      Provider<FeatureQualificationApi> featureQualificationApiProvider,
      Provider<LookupRepository> lookupRepositoryProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.unitCallbackRunnerProvider = unitCallbackRunnerProvider;
    this.featureQualificationApiProvider = featureQualificationApiProvider;
    this.lookupRepositoryProvider = lookupRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(unitCallbackRunnerProvider, featureQualificationApiProvider, lookupRepositoryProvider, stringResolverProvider, amountFormatterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  public static ProfilePresenter newInstance(Provider<UnitCallbackRunner> unitCallbackRunnerProvider,
      Provider<FeatureQualificationApi> featureQualificationApiProvider, Provider<LookupRepository> lookupRepositoryProvider,
      Provider<StringResolver> stringResolverProvider, Provider<AmountFormatter> amountFormatterProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Java evaluates constructor arguments left to right, so the first five providers are asked in
    // field order before any setter provider is touched; if one of them throws, no presenter is
    // built and the later providers are never called.
    ProfilePresenter instance = new ProfilePresenter(unitCallbackRunnerProvider.get(), featureQualificationApiProvider.get(), lookupRepositoryProvider.get(), stringResolverProvider.get(), amountFormatterProvider.get());
    // Each remaining value goes to a setter chosen by position: ConnectivityMonitor to setConfig,
    // ScreenTracker to setSession, TokenStore to setTokenStore, SchedulerProvider to setNavigator,
    // UserRepository to setAnalytics and AnalyticsTracker to setLogger. The presenter is returned
    // only after all six calls finish.
    MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProviderProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * This overload takes already-resolved values, calls no provider and runs none of the six
   * MemberInjector setters, so the presenter it returns holds only its constructor dependencies.
   */
  public static ProfilePresenter newInstance(UnitCallbackRunner unitCallbackRunner,
      FeatureQualificationApi featureQualificationApi, LookupRepository lookupRepository, StringResolver stringResolver,
      AmountFormatter amountFormatter) {
    return new ProfilePresenter(unitCallbackRunner, featureQualificationApi, lookupRepository, stringResolver, amountFormatter);
  }
}
