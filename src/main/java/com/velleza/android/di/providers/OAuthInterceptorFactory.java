/*
 * Builds the OAuthInterceptor from a Logger, an OAuthApi and an OAuthCredentialsRepository, by way
 * of NetworkModule.provideRetryPolicy. get() forwards to provide(), which passes the three stored
 * providers to the static provideUseCase. That method resolves them in argument order and calls
 * provideValue, which invokes the module and rejects a null result. No state is kept beyond the
 * module and the providers, and none of them is reassigned after construction.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.api.OAuthApi;
import com.velleza.android.api.OAuthInterceptor;

import javax.inject.Provider;

/**
 * Builds the OAuthInterceptor binding through NetworkModule.provideRetryPolicy.
 */
public final class OAuthInterceptorFactory implements Factory<OAuthInterceptor> {
  private final NetworkModule module;

  /**
   * Resolved first, so the Logger exists before the OAuthApi and credentials repository are
   * requested.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<OAuthApi> oAuthApiProvider;

  /**
   * Resolved last; its value is handed to provideRetryPolicy as the third argument.
   */
  private final Provider<OAuthCredentialsRepository> oAuthCredentialsRepositoryProvider;

  public OAuthInterceptorFactory(NetworkModule module, Provider<Logger> loggerProvider, Provider<OAuthApi> oAuthApiProvider, Provider<OAuthCredentialsRepository> oAuthCredentialsRepositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.oAuthApiProvider = oAuthApiProvider;
    this.oAuthCredentialsRepositoryProvider = oAuthCredentialsRepositoryProvider;
  }

  @Override
  public OAuthInterceptor get() {
    return provide();
  }

  public OAuthInterceptor provide() {
    return provideUseCase(module, loggerProvider, oAuthApiProvider, oAuthCredentialsRepositoryProvider);
  }

  /**
   * OAuthApi is resolved before the interceptor exists, so its own factory runs first on each
   * call.
   */
  public static OAuthInterceptor provideUseCase(NetworkModule module, Provider<Logger> logger, Provider<OAuthApi> oAuthApi, Provider<OAuthCredentialsRepository> oAuthCredentialsRepository) {
    return provideValue(module, logger.get(), oAuthApi.get(), oAuthCredentialsRepository.get());
  }

  /**
   * Static counterpart of the constructor. No provider is queried here, so creating the factory
   * does not build an OAuthApi.
   */
  public static OAuthInterceptorFactory create(NetworkModule module, Provider<Logger> loggerProvider, Provider<OAuthApi> oAuthApiProvider, Provider<OAuthCredentialsRepository> oAuthCredentialsRepositoryProvider) {
    return new OAuthInterceptorFactory(module, loggerProvider, oAuthApiProvider, oAuthCredentialsRepositoryProvider);
  }

  /**
   * Usable with explicit instances, without providers.
   */
  public static OAuthInterceptor provideValue(NetworkModule instance, Logger logger, OAuthApi oAuthApi, OAuthCredentialsRepository oAuthCredentialsRepository) {
    OAuthInterceptor result = instance.provideRetryPolicy(logger, oAuthApi, oAuthCredentialsRepository);
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
