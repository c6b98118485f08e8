/*
 * Produces the OAuthApi binding from an OkHttpClient, an OAuthClientConfiguration, a Gson and a
 * SchedulerProvider. get() forwards to provide(), which calls the static provideRepositoryClient
 * with the four stored providers. That method resolves them and calls provideValue, where
 * NetworkModule.provideOAuthApi performs the construction and a null result is rejected. The
 * factory's only state is the module and the providers set in the constructor.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.velleza.android.airtime.OAuthClientConfiguration;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.api.OAuthApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OAuthApi binding through NetworkModule.provideOAuthApi. A new value is produced on
 * each get().
 */
public final class OAuthApiFactory implements Factory<OAuthApi> {
  private final NetworkModule module;

  /**
   * The HTTP client is resolved first, before the configuration, Gson and scheduler, so a failure
   * while building it stops the chain before those providers are touched.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OAuthClientConfiguration> oAuthClientConfigurationProvider;

  /**
   * Gson instance forwarded unchanged to provideOAuthApi; which Gson fills it is decided by
   * whoever calls create or the constructor.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OAuthApiFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<OAuthClientConfiguration> oAuthClientConfigurationProvider, Provider<Gson> gsonProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.oAuthClientConfigurationProvider = oAuthClientConfigurationProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OAuthApi get() {
    return provide();
  }

  public OAuthApi provide() {
    return provideRepositoryClient(module, okHttpClientProvider, oAuthClientConfigurationProvider, gsonProvider, schedulerProvider);
  }

  /**
   * The OAuth configuration, Gson and scheduler are resolved on every call, in argument order.
   */
  public static OAuthApi provideRepositoryClient(NetworkModule module, Provider<OkHttpClient> okHttpClient, Provider<OAuthClientConfiguration> oAuthConfig, Provider<Gson> gson, Provider<SchedulerProvider> schedulerProvider) {
    return provideValue(module, okHttpClient.get(), oAuthConfig.get(), gson.get(), schedulerProvider.get());
  }

  /**
   * Static counterpart to the constructor; it stores the providers without resolving any of them.
   */
  public static OAuthApiFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<OAuthClientConfiguration> oAuthClientConfigurationProvider, Provider<Gson> gsonProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new OAuthApiFactory(module, okHttpClientProvider, oAuthClientConfigurationProvider, gsonProvider, schedulerProvider);
  }

  /**
   * Static entry that takes resolved values, so the module method can be driven without providers.
   */
  public static OAuthApi provideValue(NetworkModule instance, OkHttpClient okHttpClient, OAuthClientConfiguration oAuthConfig, Gson gson, SchedulerProvider schedulerProvider) {
    // The NetworkModule is named instance here, but it is the same module the factory holds when
    // this is reached through get().
    OAuthApi result = instance.provideOAuthApi(okHttpClient, oAuthConfig, gson, schedulerProvider);
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
