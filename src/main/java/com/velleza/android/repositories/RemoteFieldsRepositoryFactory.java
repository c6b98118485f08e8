package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi2;

import javax.a.a_2;

/**
 * Builds a RemoteFieldsRepository from a provider. Each get() makes a new instance.
 */
public final class RemoteFieldsRepositoryFactory implements a.a.b_2<RemoteFieldsRepository> {
  private final a_2<VelleZaApi2> apiProvider;

  public RemoteFieldsRepositoryFactory(a_2<VelleZaApi2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteFieldsRepository get() {
    return provideRemoteFieldsRepository(apiProvider);
  }

  public static RemoteFieldsRepository provideRemoteFieldsRepository(
      a_2<VelleZaApi2> apiProvider) {
    return new RemoteFieldsRepository(apiProvider.get());
  }

  public static RemoteFieldsRepositoryFactory newInstance(a_2<VelleZaApi2> apiProvider) {
    return new RemoteFieldsRepositoryFactory(apiProvider);
  }
}
