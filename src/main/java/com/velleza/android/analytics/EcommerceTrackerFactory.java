/*
 * Dagger Factory that builds a new EcommerceTracker on each get, resolving each of its four
 * providers once per call and passing the results to the constructor in this order: Google
 * Analytics service, Tune tracker, Facebook service, logger.
 */
package com.velleza.android.analytics;

import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;
import com.velleza.android.kotlin.common.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EcommerceTrackerFactory implements Factory<EcommerceTracker>
{
  private final Provider<GoogleAnalyticsService> trackerProvider;

  private final Provider<TunePurchaseTracker> orderTrackerProvider;

  private final Provider<FacebookAnalyticsServiceImpl> facebookProvider;

  private final Provider<Logger> loggerProvider;

  public EcommerceTrackerFactory(Provider<GoogleAnalyticsService> trackerProvider, Provider<TunePurchaseTracker> orderTrackerProvider, Provider<FacebookAnalyticsServiceImpl> facebookProvider, Provider<Logger> loggerProvider)
  {
    this.trackerProvider = trackerProvider;
    this.orderTrackerProvider = orderTrackerProvider;
    this.facebookProvider = facebookProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EcommerceTracker get()
  {
    return createInstance();
  }

  public EcommerceTracker createInstance()
  {
    return newInstance(trackerProvider, orderTrackerProvider, facebookProvider, loggerProvider);
  }

  /**
   * Each call creates a fresh tracker, and each returned tracker has its own maxStep funnel state.
   */
  public static EcommerceTracker newInstance(Provider<GoogleAnalyticsService> trackerProvider, Provider<TunePurchaseTracker> orderTrackerProvider, Provider<FacebookAnalyticsServiceImpl> facebookProvider, Provider<Logger> loggerProvider)
  {
    return new EcommerceTracker(trackerProvider.get(), orderTrackerProvider.get(), facebookProvider.get(), loggerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static EcommerceTrackerFactory create(Provider<GoogleAnalyticsService> trackerProvider, Provider<TunePurchaseTracker> orderTrackerProvider, Provider<FacebookAnalyticsServiceImpl> facebookProvider, Provider<Logger> loggerProvider)
  {
    return new EcommerceTrackerFactory(trackerProvider, orderTrackerProvider, facebookProvider, loggerProvider);
  }

}
