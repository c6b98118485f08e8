/*
 * Lets Dagger build AccountCleanupRepository. get and provide both go to the static
 * provideInstance, which asks the provider for a VelleZaAccountApi and constructs a new repository
 * on every call. The factory keeps no repository of its own.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCleanupRepositoryFactory implements Factory<AccountCleanupRepository> {
  private final Provider<VelleZaAccountApi> apiServiceProvider;

  public AccountCleanupRepositoryFactory(Provider<VelleZaAccountApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountCleanupRepository get() {
    return provide();
  }

  public AccountCleanupRepository provide() {
    return provideInstance(apiServiceProvider);
  }

  public static AccountCleanupRepository provideInstance(Provider<VelleZaAccountApi> apiServiceProvider) {
    return new AccountCleanupRepository(apiServiceProvider.get());
  }

  /**
   * Static entry point that wraps a provider in a new factory without calling it yet.
   */
  public static AccountCleanupRepositoryFactory create(Provider<VelleZaAccountApi> apiServiceProvider) {
    return new AccountCleanupRepositoryFactory(apiServiceProvider);
  }
}
