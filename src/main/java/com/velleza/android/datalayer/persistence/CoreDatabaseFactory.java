/*
 * Dagger factory that builds a new CoreDatabase on every get call from the application, logger and
 * scheduler supplied by its three providers. It keeps no instance of its own, so each call
 * constructs a new object, which loads the key store and opens the Realm again.
 */
package com.velleza.android.datalayer.persistence;

import android.app.Application;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreDatabaseFactory implements Factory<CoreDatabase> {
  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CoreDatabaseFactory(Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CoreDatabase get() {
    // Each get resolves all three providers again, so the providers decide whether the same
    // application, logger and scheduler come back.
    return provideInstance(applicationProvider, loggerProvider, schedulerProvider);
  }

  /**
   * Static form of get that lets callers build the database from providers without holding a
   * factory.
   */
  public static CoreDatabase provideInstance(Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CoreDatabase(
        applicationProvider.get(), loggerProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static CoreDatabaseFactory create(Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CoreDatabaseFactory(applicationProvider, loggerProvider, schedulerProvider);
  }
}
