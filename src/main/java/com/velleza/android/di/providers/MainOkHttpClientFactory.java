/*
 * get() calls provide(), which passes the six stored providers to the static provideHttpClient.
 * That method resolves them and hands the values to provideValue, where
 * NetworkModule.provideMainClient builds the client and a null result is rejected. The module and
 * providers are final fields set only in the constructor, so the factory holds no state that
 * changes between calls.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.api.BasicAuthInterceptor;
import com.velleza.android.api.WelrorelTokenInterceptor;
import com.velleza.android.api.HeaderInterceptor;
import com.velleza.android.api.InMemoryCookieJar;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient through NetworkModule.provideMainClient from the cookie jar, the three
 * interceptors, the okhttp3.logging.HttpLoggingInterceptor value and the logger.
 */
public final class MainOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose provideMainClient does the actual construction; this class only resolves and
   * forwards its arguments.
   */
  private final NetworkModule module;

  /**
   * Cookie jar handed to provideMainClient as its first argument.
   */
  private final Provider<InMemoryCookieJar> cookieJarProvider;

  /**
   * Supplies the token interceptor, which is resolved second.
   */
  private final Provider<WelrorelTokenInterceptor> welrorelTokenInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  /**
   * Uses the fully qualified okhttp3.logging type because that package is not imported in this
   * file.
   */
  private final Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  /**
   * Logger passed last to provideMainClient, after all the interceptors.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * Keeps the providers unresolved so construction stays cheap and has no side effects.
   */
  public MainOkHttpClientFactory(NetworkModule module, Provider<InMemoryCookieJar> cookieJarProvider, Provider<WelrorelTokenInterceptor> welrorelTokenInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<BasicAuthInterceptor> basicAuthInterceptorProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
    this.welrorelTokenInterceptorProvider = welrorelTokenInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provide();
  }

  /**
   * Every call yields a separately built client, since the providers are re-read each time.
   */
  public OkHttpClient provide() {
    return provideHttpClient(module, cookieJarProvider, welrorelTokenInterceptorProvider, headerInterceptorProvider, basicAuthInterceptorProvider, interceptorProvider, loggerProvider);
  }

  /**
   * The okhttp3.logging.HttpLoggingInterceptor provider is passed into the stethoRequestInterceptor slot. Argument order
   * must match provideMainClient exactly, because several parameters are interceptors.
   */
  public static OkHttpClient provideHttpClient(NetworkModule module, Provider<InMemoryCookieJar> cookieJar, Provider<WelrorelTokenInterceptor> welrorelTokenInterceptor, Provider<HeaderInterceptor> headerInterceptor, Provider<BasicAuthInterceptor> basicAuthInterceptor, Provider<okhttp3.logging.HttpLoggingInterceptor> stethoRequestInterceptor, Provider<Logger> logger) {
    // Providers are resolved left to right: cookie jar, token, header, basic auth, logging
    // interceptor, then logger. If one throws, the later ones are never requested and no client is
    // built.
    return provideValue(module, cookieJar.get(), welrorelTokenInterceptor.get(), headerInterceptor.get(), basicAuthInterceptor.get(), stethoRequestInterceptor.get(), logger.get());
  }

  /**
   * Static counterpart of the constructor; like it, it only stores the providers.
   */
  public static MainOkHttpClientFactory create(NetworkModule module, Provider<InMemoryCookieJar> cookieJarProvider, Provider<WelrorelTokenInterceptor> welrorelTokenInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<BasicAuthInterceptor> basicAuthInterceptorProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider, Provider<Logger> loggerProvider) {
    return new MainOkHttpClientFactory(module, cookieJarProvider, welrorelTokenInterceptorProvider, headerInterceptorProvider, basicAuthInterceptorProvider, interceptorProvider, loggerProvider);
  }

  /**
   * Direct form taking already resolved dependencies.
   */
  public static OkHttpClient provideValue(NetworkModule instance, InMemoryCookieJar cookieJar, WelrorelTokenInterceptor welrorelTokenInterceptor, HeaderInterceptor headerInterceptor, BasicAuthInterceptor basicAuthInterceptor, okhttp3.logging.HttpLoggingInterceptor stethoRequestInterceptor, Logger logger) {
    // The module owns all client configuration, and this method only forwards the resolved values.
    // The parameter named instance is the same NetworkModule the factory stores when this is
    // reached through get().
    OkHttpClient result = instance.provideMainClient(cookieJar, welrorelTokenInterceptor, headerInterceptor, basicAuthInterceptor, stethoRequestInterceptor, logger);
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
