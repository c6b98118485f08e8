package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AccountCleanupRepository; every get() builds a new one.
 */
public final class AccountCleanupRepositoryFactory implements Factory<AccountCleanupRepository> {
  private final Provider<VelleZaApi2> apiServiceProvider;

  public AccountCleanupRepositoryFactory(Provider<VelleZaApi2> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountCleanupRepository get() {
    return provide();
  }

  public AccountCleanupRepository provide() {
    return provideInstance(apiServiceProvider);
  }

  public static AccountCleanupRepository provideInstance(Provider<VelleZaApi2> apiServiceProvider) {
    // The API service is resolved from its provider on each call.
    return new AccountCleanupRepository(apiServiceProvider.get());
  }

  /**
   * Keeps the provider only; construction waits for get().
   */
  public static AccountCleanupRepositoryFactory create(Provider<VelleZaApi2> apiServiceProvider) {
    return new AccountCleanupRepositoryFactory(apiServiceProvider);
  }
}
