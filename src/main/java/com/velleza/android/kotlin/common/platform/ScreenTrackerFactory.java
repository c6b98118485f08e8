/*
 * Dagger factory that wires ScreenTracker to its two dependencies: get() passes the stored
 * providers to the static create(), and createFactory is the static way to make the factory
 * itself. No instance is kept between calls, so each get() yields a new tracker.
 */
package com.velleza.android.kotlin.common.platform;

import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ScreenTracker from the analytics tracker and the user security repository;
 * remoteProvider holds the UserSecurityRepository.
 */
public final class ScreenTrackerFactory implements Factory<ScreenTracker> {
  /**
   * Supplies the GoogleAnalyticsService, passed as the tracker's first argument.
   */
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;
  private final Provider<UserSecurityRepository> remoteProvider;

  public ScreenTrackerFactory(Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<UserSecurityRepository> remoteProvider) {
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ScreenTracker get() {
    // Resolves both providers now; a provider that fails throws out of get() before any tracker
    // exists.
    return create(googleAnalyticsServiceProvider, remoteProvider);
  }

  /**
   * Stores the providers without resolving them.
   */
  public static ScreenTrackerFactory createFactory(Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<UserSecurityRepository> remoteProvider) {
    return new ScreenTrackerFactory(googleAnalyticsServiceProvider, remoteProvider);
  }

  /**
   * Argument order matches the ScreenTracker constructor: tracker first, then repository. Both are
   * resolved on each call.
   */
  public static ScreenTracker create(Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<UserSecurityRepository> remoteProvider) {
    return new ScreenTracker(googleAnalyticsServiceProvider.get(), remoteProvider.get());
  }
}
