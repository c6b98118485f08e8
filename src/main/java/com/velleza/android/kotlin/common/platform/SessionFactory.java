package com.velleza.android.kotlin.common.platform;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker2;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ScreenTracker from the analytics tracker and the user security repository;
 * remoteProvider holds the UserSecurityRepository.
 */
public final class SessionFactory implements Factory<ScreenTracker> {
  private final Provider<AnalyticsTracker2> analyticsTracker2Provider;
  private final Provider<UserSecurityRepository> remoteProvider;

  public SessionFactory(Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<UserSecurityRepository> remoteProvider) {
    this.analyticsTracker2Provider = analyticsTracker2Provider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ScreenTracker get() {
    return create(analyticsTracker2Provider, remoteProvider);
  }

  public static SessionFactory createFactory(Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<UserSecurityRepository> remoteProvider) {
    return new SessionFactory(analyticsTracker2Provider, remoteProvider);
  }

  /**
   * Argument order matches the ScreenTracker constructor: tracker first, then repository. Both are
   * resolved on each call.
   */
  public static ScreenTracker create(Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<UserSecurityRepository> remoteProvider) {
    return new ScreenTracker(analyticsTracker2Provider.get(), remoteProvider.get());
  }
}
