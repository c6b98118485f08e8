/*
 * Builds the AnalyticsTracker from a GoogleAnalyticsService, a TuneTracker, a
 * FacebookAnalyticsServiceImpl and a LocalizationUtils. get() and provide() both go straight to
 * the static provideFromProvider with the five stored fields. That method resolves the four
 * providers and hands the instances through provideValue to provideAnalyticsTracker. The module
 * decides how the four are combined; this factory only fixes the order of resolution and enforces
 * a non-null result. All fields are final and set in the constructor, which create() also uses.
 */
package com.velleza.android.di.providers;

import com.velleza.android.analytics.FacebookAnalyticsServiceImpl;
import com.velleza.android.services.analytics.TuneTracker;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;
import com.velleza.android.kotlin.common.util.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds the AnalyticsTracker binding from AppModule, combining four trackers
 * into one; nothing is cached here.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  /**
   * Supplies the GoogleAnalyticsService passed first to provideAnalyticsTracker.
   */
  private final Provider<GoogleAnalyticsService> commonProvider;

  /**
   * Supplies the TuneTracker, the second argument to provideAnalyticsTracker.
   */
  private final Provider<TuneTracker> apiProvider;

  /**
   * Supplies the FacebookAnalyticsServiceImpl, the third argument.
   */
  private final Provider<FacebookAnalyticsServiceImpl> networkProvider;

  /**
   * Supplies the LocalizationUtils passed last, as the fourth argument.
   */
  private final Provider<LocalizationUtils> clockProvider;

  public AnalyticsTrackerFactory(AppModule module,
      Provider<GoogleAnalyticsService> commonProvider, Provider<TuneTracker> apiProvider,
      Provider<FacebookAnalyticsServiceImpl> networkProvider, Provider<LocalizationUtils> clockProvider) {
    this.module = module;
    this.commonProvider = commonProvider;
    this.apiProvider = apiProvider;
    this.networkProvider = networkProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Resolves all four dependencies afresh on every call; any scoping is up to the providers passed
   * in.
   */
  @Override
  public AnalyticsTracker get() {
    return provideFromProvider(module, commonProvider, apiProvider, networkProvider, clockProvider);
  }

  /**
   * Takes the same path as get() with no extra work, and neither method keeps the result.
   */
  public AnalyticsTracker provide() {
    return provideFromProvider(module, commonProvider, apiProvider, networkProvider, clockProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the four providers are queried in that order,
   * and a failure in one skips the rest.
   */
  public static AnalyticsTracker provideFromProvider(AppModule module,
      Provider<GoogleAnalyticsService> commonProvider, Provider<TuneTracker> apiProvider,
      Provider<FacebookAnalyticsServiceImpl> networkProvider, Provider<LocalizationUtils> clockProvider) {
    // For example, if apiProvider.get() throws, the GoogleAnalyticsService has already been
    // resolved and is dropped, and provideAnalyticsTracker is never called.
    return provideValue(module, commonProvider.get(), apiProvider.get(), networkProvider.get(), clockProvider.get());
  }

  /**
   * Same as the constructor; the graph is meant to be wired through this static entry point.
   */
  public static AnalyticsTrackerFactory create(AppModule module,
      Provider<GoogleAnalyticsService> commonProvider, Provider<TuneTracker> apiProvider,
      Provider<FacebookAnalyticsServiceImpl> networkProvider, Provider<LocalizationUtils> clockProvider) {
    return new AnalyticsTrackerFactory(module, commonProvider, apiProvider, networkProvider, clockProvider);
  }

  /**
   * Takes ready instances so callers can bypass the providers; a null from the module throws
   * NullPointerException.
   */
  public static AnalyticsTracker provideValue(AppModule module, GoogleAnalyticsService commonTracker,
      TuneTracker apiTracker, FacebookAnalyticsServiceImpl networkTracker,
      LocalizationUtils clockTracker) {
    return Preconditions.checkNotNull(module.provideAnalyticsTracker(commonTracker, apiTracker, networkTracker, clockTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
