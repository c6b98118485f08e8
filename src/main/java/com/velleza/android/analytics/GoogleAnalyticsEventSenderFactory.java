/*
 * Dagger Factory that creates a new GoogleAnalyticsEventSender, and with it a new tracker from the
 * shared GoogleAnalytics instance, on each get, using the Application from its provider.
 */
package com.velleza.android.analytics;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoogleAnalyticsEventSenderFactory implements Factory<GoogleAnalyticsEventSender>
{
  private final Provider<Application> applicationProvider;

  public GoogleAnalyticsEventSenderFactory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleAnalyticsEventSender get()
  {
    return createInstance();
  }

  public GoogleAnalyticsEventSender createInstance()
  {
    return newInstance(applicationProvider);
  }

  public static GoogleAnalyticsEventSender newInstance(Provider<Application> applicationProvider)
  {
    return new GoogleAnalyticsEventSender(applicationProvider.get());
  }

  /**
   * Stores the provider only; nothing is created until get.
   */
  public static GoogleAnalyticsEventSenderFactory create(Provider<Application> applicationProvider)
  {
    return new GoogleAnalyticsEventSenderFactory(applicationProvider);
  }

}
