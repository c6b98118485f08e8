/*
 * Dagger Factory for GoogleAnalyticsTracker. It holds five providers and, on each get, resolves
 * them once in this order: application, device-id source, security repository, user repository,
 * logger. With the results it builds a new tracker, and because the tracker's constructor creates
 * a Google Analytics tracker, each get also creates one of those.
 */
package com.velleza.android.analytics;

import android.app.Application;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoogleAnalyticsTrackerFactory implements Factory<GoogleAnalyticsTracker>
{
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the DeviceIdProvider whose Android id setDimension sends as dimension 30.
   */
  private final Provider<DeviceIdProvider> sessionProvider;

  /**
   * Supplies the repository whose PIN state decides the login-status dimension.
   */
  private final Provider<UserSecurityRepository> userSessionProvider;

  /**
   * Supplies the repository whose config reference becomes dimension 1.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public GoogleAnalyticsTrackerFactory(Provider<Application> applicationProvider, Provider<DeviceIdProvider> sessionProvider, Provider<UserSecurityRepository> userSessionProvider, Provider<UserRepository> userRepositoryProvider, Provider<Logger> loggerProvider)
  {
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.userSessionProvider = userSessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleAnalyticsTracker get()
  {
    return createInstance();
  }

  public GoogleAnalyticsTracker createInstance()
  {
    return newInstance(applicationProvider, sessionProvider, userSessionProvider, userRepositoryProvider, loggerProvider);
  }

  public static GoogleAnalyticsTracker newInstance(Provider<Application> applicationProvider, Provider<DeviceIdProvider> sessionProvider, Provider<UserSecurityRepository> userSessionProvider, Provider<UserRepository> userRepositoryProvider, Provider<Logger> loggerProvider)
  {
    return new GoogleAnalyticsTracker(applicationProvider.get(), sessionProvider.get(), userSessionProvider.get(), userRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static GoogleAnalyticsTrackerFactory create(Provider<Application> applicationProvider, Provider<DeviceIdProvider> sessionProvider, Provider<UserSecurityRepository> userSessionProvider, Provider<UserRepository> userRepositoryProvider, Provider<Logger> loggerProvider)
  {
    return new GoogleAnalyticsTrackerFactory(applicationProvider, sessionProvider, userSessionProvider, userRepositoryProvider, loggerProvider);
  }

}
