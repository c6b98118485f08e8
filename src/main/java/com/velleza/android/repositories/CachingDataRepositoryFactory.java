/*
 * Dagger factory: get hands both stored providers to provideCachingDataRepository, which reads
 * them and builds the repository. newInstance wraps the factory constructor, so despite its name
 * it returns a factory, not a repository.
 */
package com.velleza.android.repositories;

import javax.inject.Provider;

/**
 * Builds a CachingDataRepository from a form cache and a form remote source. Each get() makes a
 * new instance.
 */
public final class CachingDataRepositoryFactory implements dagger.internal.Factory<CachingDataRepository> {
  /**
   * Final providers, each read once per built repository; the constructor resolves neither of
   * them.
   */
  private final Provider<FormLocalSource> formSourceProvider;

  private final Provider<RemoteUserRepository> apiProvider;

  public CachingDataRepositoryFactory(
      Provider<FormLocalSource> formSourceProvider, Provider<RemoteUserRepository> apiProvider) {
    this.formSourceProvider = formSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CachingDataRepository get() {
    return provideCachingDataRepository(formSourceProvider, apiProvider);
  }

  /**
   * The providers are resolved in constructor order: form source, then api.
   */
  public static CachingDataRepository provideCachingDataRepository(
      Provider<FormLocalSource> formSourceProvider, Provider<RemoteUserRepository> apiProvider) {
    return new CachingDataRepository(formSourceProvider.get(), apiProvider.get());
  }

  public static CachingDataRepositoryFactory newInstance(
      Provider<FormLocalSource> formSourceProvider, Provider<RemoteUserRepository> apiProvider) {
    return new CachingDataRepositoryFactory(formSourceProvider, apiProvider);
  }
}
