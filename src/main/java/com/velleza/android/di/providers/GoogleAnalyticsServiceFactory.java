/*
 * Wraps a GoogleAnalyticsTracker into the GoogleAnalyticsService binding by calling
 * AppModule.provideGoogleAnalyticsService. get() and provide() both call provideFromProvider,
 * which fetches the tracker from the stored provider and passes it to provideValue. provideValue
 * calls the module and turns a null result into a NullPointerException. The factory stores only
 * the module and provider, both final, so it keeps no service between calls.
 */
package com.velleza.android.di.providers;

import com.velleza.android.analytics.GoogleAnalyticsTracker;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that wraps the Google Analytics tracker into GoogleAnalyticsService through AppModule.
 */
public final class GoogleAnalyticsServiceFactory implements Factory<GoogleAnalyticsService> {
  /**
   * Module holding the wrapping method; fixed at construction.
   */
  private final AppModule module;

  private final Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider;

  public GoogleAnalyticsServiceFactory(AppModule module,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider) {
    this.module = module;
    this.googleAnalyticsTrackerProvider = googleAnalyticsTrackerProvider;
  }

  /**
   * Fetches the tracker from its provider on each call; repeated calls may yield different
   * instances unless the provider is scoped.
   */
  @Override
  public GoogleAnalyticsService get() {
    return provideFromProvider(module, googleAnalyticsTrackerProvider);
  }

  /**
   * Same path as get(), usable by code that calls the factory directly.
   */
  public GoogleAnalyticsService provide() {
    return provideFromProvider(module, googleAnalyticsTrackerProvider);
  }

  /**
   * Static so the chain can run without a factory instance; the tracker is fetched once per call.
   */
  public static GoogleAnalyticsService provideFromProvider(AppModule module,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider) {
    return provideValue(module, googleAnalyticsTrackerProvider.get());
  }

  /**
   * Static creation point, equivalent to the constructor.
   */
  public static GoogleAnalyticsServiceFactory create(AppModule module,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider) {
    return new GoogleAnalyticsServiceFactory(module, googleAnalyticsTrackerProvider);
  }

  /**
   * Accepts the tracker directly; if the module returns null, checkNotNull throws with the message
   * shown.
   */
  public static GoogleAnalyticsService provideValue(AppModule module,
      GoogleAnalyticsTracker googleAnalyticsTracker) {
    return Preconditions.checkNotNull(module.provideGoogleAnalyticsService(googleAnalyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
