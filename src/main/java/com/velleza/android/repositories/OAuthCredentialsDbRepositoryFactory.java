/*
 * Dagger factory for OAuthCredentialsDbRepository. Each get() or provideInstance() builds a new
 * repository from the CoreDatabase the provider returns, and create() only keeps the provider.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.CoreDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OAuthCredentialsDbRepositoryFactory implements Factory<OAuthCredentialsDbRepository> {
  private final Provider<CoreDatabase> providerProvider;

  public OAuthCredentialsDbRepositoryFactory(Provider<CoreDatabase> provider) {
    this.providerProvider = provider;
  }

  @Override
  public OAuthCredentialsDbRepository get() {
    return new OAuthCredentialsDbRepository(providerProvider.get());
  }

  public static OAuthCredentialsDbRepository provideInstance(Provider<CoreDatabase> provider) {
    return new OAuthCredentialsDbRepository(provider.get());
  }

  public static OAuthCredentialsDbRepositoryFactory create(Provider<CoreDatabase> provider) {
    return new OAuthCredentialsDbRepositoryFactory(provider);
  }
}
