/*
 * Lets Dagger build RetryFunctionCreator. get and provide both go to the static provideInstance,
 * which asks the provider for a SessionState and constructs a new creator on each call. create
 * wraps a provider in a new factory without calling it.
 */
package com.velleza.android.repositories;

import com.velleza.android.app.SessionState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryFunctionCreatorFactory implements Factory<RetryFunctionCreator> {
  private final Provider<SessionState> retryConfigProvider;

  public RetryFunctionCreatorFactory(Provider<SessionState> retryConfigProvider) {
    this.retryConfigProvider = retryConfigProvider;
  }

  @Override
  public RetryFunctionCreator get() {
    return provide();
  }

  public RetryFunctionCreator provide() {
    return provideInstance(retryConfigProvider);
  }

  public static RetryFunctionCreator provideInstance(
      Provider<SessionState> retryConfigProvider) {
    return new RetryFunctionCreator(retryConfigProvider.get());
  }

  public static RetryFunctionCreatorFactory create(Provider<SessionState> retryConfigProvider) {
    return new RetryFunctionCreatorFactory(retryConfigProvider);
  }
}
