package com.velleza.android.datalayer.persistence;

import android.app.Application;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SessionDatabase on every get call from the application, logger
 * and scheduler given by its three providers. It holds no instance, so each call constructs
 * another database object, which reads the key store and opens the Realm again.
 */
public final class SessionDatabaseFactory implements Factory<SessionDatabase> {
  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SessionDatabaseFactory(Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SessionDatabase get() {
    // Every get resolves all three providers again and returns a new SessionDatabase.
    return provideInstance(applicationProvider, loggerProvider, schedulerProvider);
  }

  /**
   * Static form of get that builds the database straight from the providers, with no factory
   * instance needed.
   */
  public static SessionDatabase provideInstance(Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new SessionDatabase(
        applicationProvider.get(), loggerProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get is called.
   */
  public static SessionDatabaseFactory create(Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new SessionDatabaseFactory(applicationProvider, loggerProvider, schedulerProvider);
  }
}
