package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new BankRepositoryImpl.
 */
public final class BankRepositoryFactory implements Factory<BankRepositoryImpl> {
  private final Provider<VelleZaApi> velleZaApiProvider;

  public BankRepositoryFactory(Provider<VelleZaApi> velleZaApiProvider) {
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

  public static BankRepositoryFactory create(Provider<VelleZaApi> velleZaApiProvider) {
    return new BankRepositoryFactory(velleZaApiProvider);
  }
}
