package com.velleza.android.repositories;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import a.a.b_2;
import javax.a.a_2;

import okhttp3.y;

/**
 * Injection factory that pulls one instance from each provider on every get, so each call builds a
 * new repository.
 */
public final class StaticContentRepositoryFactory implements b_2<StaticContentRepository> {
  private final a_2<y> httpClientProvider;

  private final a_2<Logger> loggerProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  public StaticContentRepositoryFactory(
      a_2<y> httpClientProvider,
      a_2<Logger> loggerProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StaticContentRepository get() {
    return newInstance(httpClientProvider, loggerProvider, schedulerProvider);
  }

  public static StaticContentRepositoryFactory create(
      a_2<y> httpClientProvider,
      a_2<Logger> loggerProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    return new StaticContentRepositoryFactory(
        httpClientProvider, loggerProvider, schedulerProvider);
  }

  /**
   * Providers are resolved in constructor order: client, logger, scheduler.
   */
  public static StaticContentRepository newInstance(
      a_2<y> httpClientProvider, a_2<Logger> loggerProvider, a_2<SchedulerProvider> schedulerProvider) {
    return new StaticContentRepository(
        httpClientProvider.get(), loggerProvider.get(), schedulerProvider.get());
  }
}
