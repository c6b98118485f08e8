/*
 * Dagger factory: get passes the stored API provider to createLookupRepository, which reads it
 * once and constructs a LookupRepositoryImpl; create is a static wrapper around the factory
 * constructor.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() creates a new LookupRepositoryImpl from the current provider value.
 */
public final class LookupRepositoryImplFactory implements Factory<LookupRepositoryImpl> {
  /**
   * Final; the factory reads it only when a repository is built, never at construction.
   */
  private final Provider<VelleZaApi> velleZaApiProvider;

  @Override
  public LookupRepositoryImpl get() {
    return createLookupRepository(velleZaApiProvider);
  }

  public LookupRepositoryImplFactory(Provider<VelleZaApi> velleZaApiProvider) {
    this.velleZaApiProvider = velleZaApiProvider;
  }

  /**
   * Static so generated components can build the repository without a factory instance.
   */
  public static LookupRepositoryImpl createLookupRepository(Provider<VelleZaApi> velleZaApiProvider) {
    return new LookupRepositoryImpl(velleZaApiProvider.get());
  }

  public static LookupRepositoryImplFactory create(Provider<VelleZaApi> velleZaApiProvider) {
    return new LookupRepositoryImplFactory(velleZaApiProvider);
  }
}
