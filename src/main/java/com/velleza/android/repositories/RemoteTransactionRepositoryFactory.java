package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.TransferApi;
import com.velleza.android.api.TransferApi2;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import a.a.b_2;
import javax.a.a_2;

import okhttp3.y;

/**
 * Injection factory resolving all six dependencies on each get.
 */
public final class RemoteTransactionRepositoryFactory implements b_2<RemoteTransactionRepository> {
  private final a_2<TransferApi> apiServiceProvider;

  private final a_2<y> httpClientProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Logger> loggerProvider;

  private final a_2<TransferApi2> legacyApiProvider;

  public RemoteTransactionRepositoryFactory(
      a_2<TransferApi> apiServiceProvider,
      a_2<y> httpClientProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<Gson> gsonProvider,
      a_2<Logger> loggerProvider,
      a_2<TransferApi2> legacyApiProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
    this.legacyApiProvider = legacyApiProvider;
  }

  @Override
  public RemoteTransactionRepository get() {
    return newInstance(
        apiServiceProvider,
        httpClientProvider,
        schedulerProvider,
        gsonProvider,
        loggerProvider,
        legacyApiProvider);
  }

  public static RemoteTransactionRepositoryFactory create(
      a_2<TransferApi> apiServiceProvider,
      a_2<y> httpClientProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<Gson> gsonProvider,
      a_2<Logger> loggerProvider,
      a_2<TransferApi2> legacyApiProvider) {
    return new RemoteTransactionRepositoryFactory(
        apiServiceProvider,
        httpClientProvider,
        schedulerProvider,
        gsonProvider,
        loggerProvider,
        legacyApiProvider);
  }

  /**
   * Argument order follows the repository constructor: api, client, scheduler, gson, logger,
   * legacy api.
   */
  public static RemoteTransactionRepository newInstance(
      a_2<TransferApi> apiServiceProvider,
      a_2<y> httpClientProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<Gson> gsonProvider,
      a_2<Logger> loggerProvider,
      a_2<TransferApi2> legacyApiProvider) {
    return new RemoteTransactionRepository(
        apiServiceProvider.get(),
        httpClientProvider.get(),
        schedulerProvider.get(),
        gsonProvider.get(),
        loggerProvider.get(),
        legacyApiProvider.get());
  }
}
