package com.velleza.android.repositories;

import javax.a.a_2;

/**
 * Builds a CachingDataRepository from a form cache and a form remote source. Each get() makes a
 * new instance.
 */
public final class ProfileRepositoryFactory2 implements a.a.b_2<CachingDataRepository> {
  private final a_2<FormLocalSource> formSourceProvider;

  private final a_2<FormRemoteSource> apiProvider;

  public ProfileRepositoryFactory2(
      a_2<FormLocalSource> formSourceProvider, a_2<FormRemoteSource> apiProvider) {
    this.formSourceProvider = formSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CachingDataRepository get() {
    return provideProfileRepository(formSourceProvider, apiProvider);
  }

  /**
   * The providers are resolved in constructor order: form source, then api.
   */
  public static CachingDataRepository provideProfileRepository(
      a_2<FormLocalSource> formSourceProvider, a_2<FormRemoteSource> apiProvider) {
    return new CachingDataRepository(formSourceProvider.get(), apiProvider.get());
  }

  public static ProfileRepositoryFactory2 newInstance(
      a_2<FormLocalSource> formSourceProvider, a_2<FormRemoteSource> apiProvider) {
    return new ProfileRepositoryFactory2(formSourceProvider, apiProvider);
  }
}
