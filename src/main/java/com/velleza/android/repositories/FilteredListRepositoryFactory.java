/*
 * Dagger factory that builds FilteredListRepository from a VelleZaApi provider; each get() reads
 * the provider and returns a new repository, while create() only wraps the provider.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredListRepositoryFactory implements Factory<FilteredListRepository> {
  private final Provider<VelleZaApi> apiServiceProvider;

  @Override
  public FilteredListRepository get() {
    return createFilteredListRepository(apiServiceProvider);
  }

  public FilteredListRepositoryFactory(Provider<VelleZaApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static FilteredListRepository createFilteredListRepository(Provider<VelleZaApi> apiServiceProvider) {
    // The provider is read at build time, not when the factory is constructed.
    return new FilteredListRepository(apiServiceProvider.get());
  }

  public static FilteredListRepositoryFactory create(Provider<VelleZaApi> apiServiceProvider) {
    return new FilteredListRepositoryFactory(apiServiceProvider);
  }
}
