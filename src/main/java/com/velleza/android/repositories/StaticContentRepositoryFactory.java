/*
 * Dagger factory that builds a StaticContentRepository from providers of an OkHttpClient, a Logger
 * and a SchedulerProvider.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
public final class StaticContentRepositoryFactory implements Factory<StaticContentRepository> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StaticContentRepositoryFactory(
      Provider<OkHttpClient> httpClientProvider,
      Provider<Logger> loggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StaticContentRepository get() {
    // Every get() creates a new repository; this factory keeps no instance between calls.
    return newInstance(httpClientProvider, loggerProvider, schedulerProvider);
  }

  public static StaticContentRepositoryFactory create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<Logger> loggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the providers; none is resolved until get() is called.
    return new StaticContentRepositoryFactory(
        httpClientProvider, loggerProvider, schedulerProvider);
  }

  public static StaticContentRepository newInstance(
      Provider<OkHttpClient> httpClientProvider, Provider<Logger> loggerProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Each provider is resolved once per build and passed in the constructor's order: client,
    // logger, scheduler.
    return new StaticContentRepository(
        httpClientProvider.get(), loggerProvider.get(), schedulerProvider.get());
  }
}
