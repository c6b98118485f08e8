/*
 * Dagger factory: get passes the stored API provider to createBankRepository, which reads it and
 * constructs a BankRepositoryImpl; create is a static shorthand for the factory constructor.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new BankRepositoryImpl.
 */
public final class BankRepositoryImplFactory implements Factory<BankRepositoryImpl> {
  /**
   * Held unread until a repository is built; being final, one factory always uses the same
   * provider.
   */
  private final Provider<VelleZaApi> velleZaApiProvider;

  public BankRepositoryImplFactory(Provider<VelleZaApi> velleZaApiProvider) {
    this.velleZaApiProvider = velleZaApiProvider;
  }

  @Override
  public BankRepositoryImpl get() {
    return createBankRepository(velleZaApiProvider);
  }

  /**
   * The provider is read once per call, so each repository gets whatever API instance the provider
   * returns then.
   */
  public static BankRepositoryImpl createBankRepository(Provider<VelleZaApi> velleZaApiProvider) {
    return new BankRepositoryImpl(velleZaApiProvider.get());
  }

  public static BankRepositoryImplFactory create(Provider<VelleZaApi> velleZaApiProvider) {
    return new BankRepositoryImplFactory(velleZaApiProvider);
  }
}
