/*
 * Dagger factory that assembles ApiServiceRepository from two providers, one for VelleZaApi and
 * one for VelleZaAccountApi.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;
import com.velleza.android.api.VelleZaAccountApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceRepositoryFactory implements Factory<ApiServiceRepository> {
  private final Provider<VelleZaApi> apiServiceProvider;
  private final Provider<VelleZaAccountApi> walletApiServiceProvider;

  public ApiServiceRepositoryFactory(
      Provider<VelleZaApi> apiServiceProvider, 
      Provider<VelleZaAccountApi> walletApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.walletApiServiceProvider = walletApiServiceProvider;
  }

  @Override
  public ApiServiceRepository get() {
    // Each call resolves both providers and builds a new repository. The package-private
    // constructor can be reached because this factory is in the same package.
    return new ApiServiceRepository(apiServiceProvider.get(), walletApiServiceProvider.get());
  }

  public static ApiServiceRepository provideInstance(
      Provider<VelleZaApi> apiServiceProvider, 
      Provider<VelleZaAccountApi> walletApiServiceProvider) {
    return new ApiServiceRepository(apiServiceProvider.get(), walletApiServiceProvider.get());
  }

  /**
   * Only stores the two providers; neither is resolved until get() runs.
   */
  public static ApiServiceRepositoryFactory create(
      Provider<VelleZaApi> apiServiceProvider, 
      Provider<VelleZaAccountApi> walletApiServiceProvider) {
    return new ApiServiceRepositoryFactory(apiServiceProvider, walletApiServiceProvider);
  }
}
