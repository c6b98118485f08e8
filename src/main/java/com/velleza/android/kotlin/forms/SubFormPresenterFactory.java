/*
 * Dagger factory that builds a new SubFormPresenter on every get(). The first four providers
 * supply the constructor arguments: form mapper, form validator, string resolver and field
 * validator. The field validator is passed on to the FormPresenter superclass. The other six
 * providers supply members that are set afterwards through MemberInjector. get() hands the stored
 * providers to the provider-taking newInstance. The overload that takes plain objects builds only
 * the constructor part.
 */
package com.velleza.android.kotlin.forms;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubFormPresenterFactory implements Factory<SubFormPresenter> {
  /**
   * The provider fields are not final, but they are assigned only in the constructor and read
   * again on every get().
   */
  private Provider<FormMapper> formMapperProvider;

  private Provider<FormValidator> formValidatorProvider;

  private Provider<StringResolver> stringResolverProvider;

  private Provider<FieldValidator> fieldValidatorProvider;

  /**
   * connectivityMonitorProvider through analyticsTrackerProvider map, in order, to setConfig,
   * setSession, setTokenStore, setNavigator, setAnalytics and setLogger.
   */
  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the ten providers without calling any of them, so creating the factory builds no
   * dependency.
   */
  public SubFormPresenterFactory(
      Provider<FormMapper> formMapperProvider,
      Provider<FormValidator> formValidatorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<FieldValidator> fieldValidatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.formMapperProvider = formMapperProvider;
    this.formValidatorProvider = formValidatorProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.fieldValidatorProvider = fieldValidatorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Every call resolves all ten providers again and returns a distinct presenter, so any sharing
   * has to come from scoped providers.
   */
  @Override
  public SubFormPresenter get() {
    // Delegating here keeps one build path shared with callers that use newInstance directly.
    return newInstance(formMapperProvider, formValidatorProvider, stringResolverProvider, fieldValidatorProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Constructor arguments come first, then members are set through MemberInjector; every provider
   * is called exactly once per instance, in parameter order.
   */
  public static SubFormPresenter newInstance(Provider<FormMapper> formMapperProvider,
      Provider<FormValidator> formValidatorProvider, Provider<StringResolver> stringResolverProvider,
      Provider<FieldValidator> fieldValidatorProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The four constructor providers are resolved left to right before the presenter exists. If
    // one of them throws, the build stops before any setter runs.
    SubFormPresenter instance = new SubFormPresenter(formMapperProvider.get(), formValidatorProvider.get(), stringResolverProvider.get(), fieldValidatorProvider.get());
    // The setter names do not match the injected types (connectivity monitor into setLogger,
    // scheduler provider into setNavigator, and so on); pairing here is positional, so reordering
    // parameters silently swaps dependencies.
    MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProviderProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    // setLogger receives the AnalyticsTracker last. If a provider throws during the setter phase,
    // the partly injected instance is never returned.
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Builds the presenter with constructor dependencies only; MemberInjector setters are skipped,
   * so injected members stay unset unless the caller sets them.
   */
  public static SubFormPresenter newInstance(FormMapper formMapper, FormValidator formValidator,
      StringResolver stringResolver, FieldValidator fieldValidator) {
    return new SubFormPresenter(formMapper, formValidator, stringResolver, fieldValidator);
  }
}
