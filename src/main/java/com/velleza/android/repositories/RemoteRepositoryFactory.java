/*
 * Dagger factory for RemoteRepository, built from the two API providers and Gson. `get` delegates
 * to `provideRemoteRepository`, which resolves each provider once and constructs a new instance
 * per call. `newInstance` only keeps the providers.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.api.VelleZaAccountApi;

import javax.inject.Provider;

public final class RemoteRepositoryFactory implements dagger.internal.Factory<RemoteRepository> {
  private final Provider<VelleZaApi> apiProvider;

  private final Provider<VelleZaAccountApi> profileApiProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteRepositoryFactory(Provider<VelleZaApi> apiProvider, Provider<VelleZaAccountApi> profileApiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.profileApiProvider = profileApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteRepository get() {
    // Argument order follows the constructor: VelleZaApi, then VelleZaAccountApi, then Gson.
    return provideRemoteRepository(apiProvider, profileApiProvider, gsonProvider);
  }

  public static RemoteRepository provideRemoteRepository(
      Provider<VelleZaApi> apiProvider,
      Provider<VelleZaAccountApi> profileApiProvider,
      Provider<Gson> gsonProvider) {
    // Each `get` call resolves all three providers again.
    return new RemoteRepository(apiProvider.get(), profileApiProvider.get(), gsonProvider.get());
  }

  public static RemoteRepositoryFactory newInstance(
      Provider<VelleZaApi> apiProvider,
      Provider<VelleZaAccountApi> profileApiProvider,
      Provider<Gson> gsonProvider) {
    // Nothing is resolved until `get`.
    return new RemoteRepositoryFactory(apiProvider, profileApiProvider, gsonProvider);
  }
}
