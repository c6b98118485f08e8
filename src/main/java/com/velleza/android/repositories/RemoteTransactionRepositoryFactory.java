/*
 * Dagger factory that builds a RemoteTransactionRepository from providers of its six dependencies.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.TransferApi;
import com.velleza.android.api.TransferDetailsApi;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
public final class RemoteTransactionRepositoryFactory implements Factory<RemoteTransactionRepository> {
  /**
   * Providers are held rather than their values, so each get() asks them again and receives
   * whatever instance they hand out at that time.
   */
  private final Provider<TransferApi> apiServiceProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TransferDetailsApi> legacyApiProvider;

  public RemoteTransactionRepositoryFactory(
      Provider<TransferApi> apiServiceProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider,
      Provider<TransferDetailsApi> legacyApiProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
    this.legacyApiProvider = legacyApiProvider;
  }

  @Override
  public RemoteTransactionRepository get() {
    // Builds a new repository on every call by delegating to newInstance with the stored
    // providers; no instance is kept.
    return newInstance(
        apiServiceProvider,
        httpClientProvider,
        schedulerProvider,
        gsonProvider,
        loggerProvider,
        legacyApiProvider);
  }

  /**
   * Static entry point that only wraps the six providers; nothing is resolved until get() is
   * called.
   */
  public static RemoteTransactionRepositoryFactory create(
      Provider<TransferApi> apiServiceProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider,
      Provider<TransferDetailsApi> legacyApiProvider) {
    return new RemoteTransactionRepositoryFactory(
        apiServiceProvider,
        httpClientProvider,
        schedulerProvider,
        gsonProvider,
        loggerProvider,
        legacyApiProvider);
  }

  public static RemoteTransactionRepository newInstance(
      Provider<TransferApi> apiServiceProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider,
      Provider<TransferDetailsApi> legacyApiProvider) {
    // Each provider is resolved once per build, and the values go in the constructor's order:
    // TransferApi, OkHttpClient, SchedulerProvider, Gson, Logger, then TransferDetailsApi last.
    // All six types differ, so a swapped argument fails to compile rather than wiring the wrong
    // object.
    return new RemoteTransactionRepository(
        apiServiceProvider.get(),
        httpClientProvider.get(),
        schedulerProvider.get(),
        gsonProvider.get(),
        loggerProvider.get(),
        legacyApiProvider.get());
  }
}
