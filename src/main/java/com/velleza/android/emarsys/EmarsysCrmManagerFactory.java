/*
 * Dagger factory that builds EmarsysCrmManager from nine injected providers. get() delegates to
 * provideInstance, which resolves each provider once and passes the values to the manager
 * constructor in the same parameter order, so every get() call yields a new manager. create() only
 * wraps the providers, and nothing is resolved until get() runs. newEmarsysCrmManager builds a
 * manager directly from values the caller already holds, without providers.
 */
package com.velleza.android.emarsys;

import android.app.Application;

import com.google.gson.Gson;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.util.LocalizationUtils;

import dagger.internal.Factory;

import io.reactivex.Observable;
import java.util.Locale;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EmarsysCrmManagerFactory implements Factory<EmarsysCrmManager> {
  /**
   * Each provider field matches one parameter of the manager constructor, and the order must stay
   * in line with that constructor whenever either side changes.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Logger> logProvider;

  private final Provider<Observable<Locale>> localeObservableProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConnectivityMonitor> networkServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DeviceIdProvider> deviceIdServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public EmarsysCrmManagerFactory(
      Provider<Application> contextProvider,
      Provider<Logger> logProvider,
      Provider<Observable<Locale>> localeObservableProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectivityMonitor> networkServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DeviceIdProvider> deviceIdServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
    this.localeObservableProvider = localeObservableProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.deviceIdServiceProvider = deviceIdServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Builds a fresh manager on every call, because this class keeps no instance of its own.
   */
  @Override
  public EmarsysCrmManager get() {
    return provideInstance(contextProvider, logProvider, localeObservableProvider, okHttpClientProvider, gsonProvider, networkServiceProvider, schedulerProvider, deviceIdServiceProvider, localizationUtilsProvider);
  }

  /**
   * Each provider's get() runs once, in argument order; each manager built this way then reads the
   * manifest metadata and subscribes to the locale stream in its own constructor.
   */
  public static EmarsysCrmManager provideInstance(
      Provider<Application> contextProvider,
      Provider<Logger> logProvider,
      Provider<Observable<Locale>> localeObservableProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectivityMonitor> networkServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DeviceIdProvider> deviceIdServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new EmarsysCrmManager(contextProvider.get(), logProvider.get(), localeObservableProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), networkServiceProvider.get(), schedulerProvider.get(), deviceIdServiceProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * Only stores the providers; no dependency is created at this point.
   */
  public static EmarsysCrmManagerFactory create(
      Provider<Application> contextProvider,
      Provider<Logger> logProvider,
      Provider<Observable<Locale>> localeObservableProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectivityMonitor> networkServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DeviceIdProvider> deviceIdServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new EmarsysCrmManagerFactory(contextProvider, logProvider, localeObservableProvider, okHttpClientProvider, gsonProvider, networkServiceProvider, schedulerProvider, deviceIdServiceProvider, localizationUtilsProvider);
  }

  /**
   * Skips providers entirely for callers that already hold the dependencies, and behaves the same
   * as calling the manager constructor.
   */
  public static EmarsysCrmManager newEmarsysCrmManager(
      Application context,
      Logger log,
      Observable<Locale> localeObservable,
      OkHttpClient okHttpClient,
      Gson gson,
      ConnectivityMonitor networkService,
      SchedulerProvider scheduler,
      DeviceIdProvider deviceIdService,
      LocalizationUtils localizationUtils) {
    return new EmarsysCrmManager(context, log, localeObservable, okHttpClient, gson, networkService, scheduler, deviceIdService, localizationUtils);
  }
}
