/*
 * Dagger factory for RemoteDataSource. `get` resolves the account API and Gson providers and
 * builds a new instance on each call.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.VelleZaAccountApi;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements dagger.internal.Factory<RemoteDataSource> {
  private final Provider<VelleZaAccountApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteDataSourceFactory(Provider<VelleZaAccountApi> apiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Shares the static creation path with callers that hold the providers directly.
    return provideRemoteDataSource(apiProvider, gsonProvider);
  }

  public static RemoteDataSource provideRemoteDataSource(
      Provider<VelleZaAccountApi> apiProvider, Provider<Gson> gsonProvider) {
    // Provider order matches the constructor: the API first, then Gson.
    return new RemoteDataSource(apiProvider.get(), gsonProvider.get());
  }

  public static RemoteDataSourceFactory newInstance(
      Provider<VelleZaAccountApi> apiProvider, Provider<Gson> gsonProvider) {
    // Stores the providers; resolution is deferred to `get`.
    return new RemoteDataSourceFactory(apiProvider, gsonProvider);
  }
}
