/*
 * Dagger Factory producing a new FacebookAnalyticsServiceImpl on each get from the Application
 * provider; since the constructor configures the Facebook SDK, each call repeats that setup and
 * creates another logger.
 */
package com.velleza.android.analytics;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FacebookAnalyticsServiceImplFactory implements Factory<FacebookAnalyticsServiceImpl>
{
  private final Provider<Application> applicationProvider;

  public FacebookAnalyticsServiceImplFactory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FacebookAnalyticsServiceImpl get()
  {
    return createInstance();
  }

  public FacebookAnalyticsServiceImpl createInstance()
  {
    return newInstance(applicationProvider);
  }

  public static FacebookAnalyticsServiceImpl newInstance(Provider<Application> applicationProvider)
  {
    return new FacebookAnalyticsServiceImpl(applicationProvider.get());
  }

  /**
   * Only stores the provider; the Application is fetched when get is called.
   */
  public static FacebookAnalyticsServiceImplFactory create(Provider<Application> applicationProvider)
  {
    return new FacebookAnalyticsServiceImplFactory(applicationProvider);
  }

}
