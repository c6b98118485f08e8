/*
 * Assembles a VelleZaAccountApi from an OkHttpClient, two interceptors, an EnvironmentProvider,
 * two Gson instances and a SchedulerProvider. A request runs get() into provide(), which passes
 * the eight stored fields to provideApiService(). That method resolves the seven providers and
 * calls provideValue(), the only place in this class where the module is invoked. Both Gson inputs
 * share one type, so type checking cannot catch them being swapped. Their positions must be kept
 * by hand across the fields, the constructor, create() and the static methods.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.api.ContentLanguageInterceptor;
import com.velleza.android.api.EnvironmentProvider;
import com.velleza.android.api.VelleZaAccountApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the VelleZaAccountApi binding by handing each dependency to
 * NetworkModule.provideVelleZaAccountApi. Each call to get() builds a new instance; this class does
 * no caching itself.
 */
public final class VelleZaAccountApiFactory implements Factory<VelleZaAccountApi> {
  private final NetworkModule module;

  /**
   * Supplies the OkHttpClient, the first argument to the module.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the ContentLanguageInterceptor for the second argument; provideApiService() names
   * this slot userLanguageCountryHeader.
   */
  private final Provider<ContentLanguageInterceptor> networkProvider;

  /**
   * Supplies the HttpLoggingInterceptor for the third argument; provideApiService() names this
   * slot stethoRequestInterceptor.
   */
  private final Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  /**
   * Supplies the EnvironmentProvider for the fourth argument.
   */
  private final Provider<EnvironmentProvider> configProvider;

  /**
   * First of the two Gson providers; it feeds the gson parameter.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Second Gson provider; it feeds the gsonSerializer parameter and must stay after gsonProvider
   * in every argument list.
   */
  private final Provider<Gson> gsonSerializerProvider;

  /**
   * Supplies the SchedulerProvider, which is always the last argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Providers are stored unresolved, so no dependency is created until get() runs.
   */
  public VelleZaAccountApiFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ContentLanguageInterceptor> networkProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider, Provider<EnvironmentProvider> configProvider, Provider<Gson> gsonProvider, Provider<Gson> gsonSerializerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkProvider = networkProvider;
    this.interceptorProvider = interceptorProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.gsonSerializerProvider = gsonSerializerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VelleZaAccountApi get() {
    return provide();
  }

  /**
   * Resolves all seven providers on every call, so each call asks them for fresh values.
   */
  public VelleZaAccountApi provide() {
    return provideApiService(module, okHttpClientProvider, networkProvider, interceptorProvider, configProvider, gsonProvider, gsonSerializerProvider, schedulerProvider);
  }

  /**
   * Both Gson providers are passed through in a fixed order: the first fills the gson slot and the
   * second the gsonSerializer slot. Swapping them here would silently swap their roles in the
   * module.
   */
  public static VelleZaAccountApi provideApiService(NetworkModule module, Provider<OkHttpClient> okHttpClient, Provider<ContentLanguageInterceptor> userLanguageCountryHeader, Provider<okhttp3.logging.HttpLoggingInterceptor> stethoRequestInterceptor, Provider<EnvironmentProvider> environmentProvider, Provider<Gson> gson, Provider<Gson> gsonSerializer, Provider<SchedulerProvider> schedulerProvider) {
    // Arguments are resolved left to right. Any provider that throws stops the build before the
    // module is called.
    return provideValue(module, okHttpClient.get(), userLanguageCountryHeader.get(), stethoRequestInterceptor.get(), environmentProvider.get(), gson.get(), gsonSerializer.get(), schedulerProvider.get());
  }

  /**
   * Takes the same eight arguments in the same order as the constructor and passes them straight
   * through.
   */
  public static VelleZaAccountApiFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ContentLanguageInterceptor> networkProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider, Provider<EnvironmentProvider> configProvider, Provider<Gson> gsonProvider, Provider<Gson> gsonSerializerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new VelleZaAccountApiFactory(module, okHttpClientProvider, networkProvider, interceptorProvider, configProvider, gsonProvider, gsonSerializerProvider, schedulerProvider);
  }

  /**
   * Can be called directly with ready-made values, bypassing the providers.
   */
  public static VelleZaAccountApi provideValue(NetworkModule instance, OkHttpClient okHttpClient, ContentLanguageInterceptor userLanguageCountryHeader, okhttp3.logging.HttpLoggingInterceptor stethoRequestInterceptor, EnvironmentProvider environmentProvider, Gson gson, Gson gsonSerializer, SchedulerProvider schedulerProvider) {
    // The module receives the seven values in the order provideApiService() resolved them.
    VelleZaAccountApi result = instance.provideVelleZaAccountApi(okHttpClient, userLanguageCountryHeader, stethoRequestInterceptor, environmentProvider, gson, gsonSerializer, schedulerProvider);
    // A null from the module fails here with NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
