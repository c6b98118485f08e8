package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.VelleZaApi2;

import javax.a.a_2;

/**
 * Builds a RemoteDataSource from providers. Each get() resolves both providers again and returns a
 * new instance.
 */
public final class RemoteDataSourceFactory implements a.a.b_2<RemoteDataSource> {
  private final a_2<VelleZaApi2> apiProvider;

  private final a_2<Gson> gsonProvider;

  public RemoteDataSourceFactory(a_2<VelleZaApi2> apiProvider, a_2<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteDataSource get() {
    return provideRemoteDataSource(apiProvider, gsonProvider);
  }

  /**
   * The providers are resolved in constructor order: api, then gson.
   */
  public static RemoteDataSource provideRemoteDataSource(
      a_2<VelleZaApi2> apiProvider, a_2<Gson> gsonProvider) {
    return new RemoteDataSource(apiProvider.get(), gsonProvider.get());
  }

  public static RemoteDataSourceFactory newInstance(
      a_2<VelleZaApi2> apiProvider, a_2<Gson> gsonProvider) {
    return new RemoteDataSourceFactory(apiProvider, gsonProvider);
  }
}
