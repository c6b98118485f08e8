/*
 * Supplies an OkHttpClient by resolving six providers, five interceptors and a Logger, and passing
 * the results to NetworkModule.provideConfiguredClient. get() goes through provide() to the static
 * provideInterceptingHttpClient, which resolves the providers and hands the instances to
 * provideValue. provideValue makes the module call and rejects a null result. The factory holds no
 * client of its own, so each get() resolves the providers and calls the module again.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.api.AuthHeaderInterceptor;
import com.velleza.android.api.WelrorelTokenInterceptor;
import com.velleza.android.api.HeaderInterceptor;
import com.velleza.android.api.OAuthInterceptor;
import com.velleza.android.api.TokenRefreshInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a second OkHttpClient through provideConfiguredClient, with token refresh, auth header
 * and OAuth interceptors. It is separate from MainOkHttpClientFactory's client and has no cookie jar
 * argument.
 */
public final class InterceptingHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module whose provideConfiguredClient builds the client; the same module is used on every
   * get().
   */
  private final NetworkModule module;

  /**
   * Providers are kept instead of resolved instances, so no interceptor is resolved until get()
   * runs.
   */
  private final Provider<WelrorelTokenInterceptor> welrorelTokenInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  /**
   * The Logger is resolved with the interceptors and passed on to provideConfiguredClient.
   */
  private final Provider<Logger> loggerProvider;

  public InterceptingHttpClientFactory(NetworkModule module, Provider<WelrorelTokenInterceptor> welrorelTokenInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<OAuthInterceptor> oAuthInterceptorProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.welrorelTokenInterceptorProvider = welrorelTokenInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.oAuthInterceptorProvider = oAuthInterceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Delegates to provide(), so get() and provide() yield a client built the same way.
    return provide();
  }

  public OkHttpClient provide() {
    // Passes the stored providers to the static form, so the same build path is also reachable
    // without an instance of this factory.
    return provideInterceptingHttpClient(module, welrorelTokenInterceptorProvider, headerInterceptorProvider, tokenRefreshInterceptorProvider, authHeaderInterceptorProvider, oAuthInterceptorProvider, loggerProvider);
  }

  public static OkHttpClient provideInterceptingHttpClient(NetworkModule module, Provider<WelrorelTokenInterceptor> welrorelTokenInterceptor, Provider<HeaderInterceptor> headerInterceptor, Provider<TokenRefreshInterceptor> tokenRefreshInterceptor, Provider<AuthHeaderInterceptor> authHeaderInterceptor, Provider<OAuthInterceptor> oAuthInterceptor, Provider<Logger> logger) {
    // Each provider's get() is called exactly once per call, in argument order, and the resolved
    // objects go straight to provideValue.
    return provideValue(module, welrorelTokenInterceptor.get(), headerInterceptor.get(), tokenRefreshInterceptor.get(), authHeaderInterceptor.get(), oAuthInterceptor.get(), logger.get());
  }

  public static InterceptingHttpClientFactory create(NetworkModule module, Provider<WelrorelTokenInterceptor> welrorelTokenInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<OAuthInterceptor> oAuthInterceptorProvider, Provider<Logger> loggerProvider) {
    // A static counterpart to the constructor; it builds a new factory on every call and does no
    // resolving itself.
    return new InterceptingHttpClientFactory(module, welrorelTokenInterceptorProvider, headerInterceptorProvider, tokenRefreshInterceptorProvider, authHeaderInterceptorProvider, oAuthInterceptorProvider, loggerProvider);
  }

  public static OkHttpClient provideValue(NetworkModule instance, WelrorelTokenInterceptor welrorelTokenInterceptor, HeaderInterceptor headerInterceptor, TokenRefreshInterceptor tokenRefreshInterceptor, AuthHeaderInterceptor authHeaderInterceptor, OAuthInterceptor oAuthInterceptor, Logger logger) {
    // Arguments are passed in the order provideConfiguredClient declares them; how the
    // interceptors are added to the client is decided by that method.
    OkHttpClient result = instance.provideConfiguredClient(welrorelTokenInterceptor, headerInterceptor, tokenRefreshInterceptor, authHeaderInterceptor, oAuthInterceptor, logger);
    // checkNotNull throws NullPointerException with this message if the module returned null, so a
    // null client never leaves the factory.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
