package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.api.VelleZaApi2;

import javax.a.a_2;

/**
 * Builds a RemoteRepository from providers. Each get() asks every provider again, so each call
 * builds a new instance.
 */
public final class RemoteRepositoryFactory implements a.a.b_2<RemoteRepository> {
  private final a_2<VelleZaApi> apiProvider;

  private final a_2<VelleZaApi2> profileApiProvider;

  private final a_2<Gson> gsonProvider;

  public RemoteRepositoryFactory(a_2<VelleZaApi> apiProvider, a_2<VelleZaApi2> profileApiProvider, a_2<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.profileApiProvider = profileApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteRepository get() {
    return provideRemoteRepository(apiProvider, profileApiProvider, gsonProvider);
  }

  /**
   * The providers are resolved in constructor order: api, profileApi, gson.
   */
  public static RemoteRepository provideRemoteRepository(
      a_2<VelleZaApi> apiProvider,
      a_2<VelleZaApi2> profileApiProvider,
      a_2<Gson> gsonProvider) {
    return new RemoteRepository(apiProvider.get(), profileApiProvider.get(), gsonProvider.get());
  }

  public static RemoteRepositoryFactory newInstance(
      a_2<VelleZaApi> apiProvider,
      a_2<VelleZaApi2> profileApiProvider,
      a_2<Gson> gsonProvider) {
    return new RemoteRepositoryFactory(apiProvider, profileApiProvider, gsonProvider);
  }
}
