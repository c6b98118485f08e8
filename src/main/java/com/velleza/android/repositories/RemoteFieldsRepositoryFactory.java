/*
 * Dagger factory for RemoteFieldsRepository. `get` resolves the API provider and constructs a new
 * repository on every call.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;

import javax.inject.Provider;

public final class RemoteFieldsRepositoryFactory implements dagger.internal.Factory<RemoteFieldsRepository> {
  private final Provider<VelleZaAccountApi> apiProvider;

  public RemoteFieldsRepositoryFactory(Provider<VelleZaAccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteFieldsRepository get() {
    // Delegates to the static method so both creation paths share one body.
    return provideRemoteFieldsRepository(apiProvider);
  }

  public static RemoteFieldsRepository provideRemoteFieldsRepository(
      Provider<VelleZaAccountApi> apiProvider) {
    // The provider is resolved again on each call.
    return new RemoteFieldsRepository(apiProvider.get());
  }

  public static RemoteFieldsRepositoryFactory newInstance(Provider<VelleZaAccountApi> apiProvider) {
    // Only stores the provider; nothing is resolved until `get`.
    return new RemoteFieldsRepositoryFactory(apiProvider);
  }
}
