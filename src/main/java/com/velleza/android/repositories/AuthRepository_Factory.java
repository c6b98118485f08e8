/*
 * Dagger factory for AuthRepository that keeps one Provider for each of the repository's three
 * dependencies and builds a new repository on each get(). The dependencies are taken from the
 * providers only when newInstance runs, in the order login API, account API, encryptor, matching
 * the constructor's parameters. create is the static entry point that stores the providers, and
 * newInstance can also be called directly with providers.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.LoginApi;
import com.velleza.android.services.PayloadEncryptor;
import com.velleza.android.kotlin.common.repository.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<LoginApi> serviceProvider;

  /**
   * Supplies the AccountApi that the repository reads the SecureLogin flag from.
   */
  private final Provider<AccountApi> configProvider;

  private final Provider<PayloadEncryptor> credentialsEncoderProvider;

  public AuthRepository_Factory(
      Provider<LoginApi> serviceProvider,
      Provider<AccountApi> configProvider,
      Provider<PayloadEncryptor> credentialsEncoderProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.credentialsEncoderProvider = credentialsEncoderProvider;
  }

  @Override
  public AuthRepository get() {
    return provideRepository();
  }

  public AuthRepository provideRepository() {
    return newInstance(serviceProvider, configProvider, credentialsEncoderProvider);
  }

  public static AuthRepository newInstance(
      Provider<LoginApi> serviceProvider,
      Provider<AccountApi> configProvider,
      Provider<PayloadEncryptor> credentialsEncoderProvider) {
    return new AuthRepository(serviceProvider.get(), configProvider.get(), credentialsEncoderProvider.get());
  }

  public static AuthRepository_Factory create(
      Provider<LoginApi> serviceProvider,
      Provider<AccountApi> configProvider,
      Provider<PayloadEncryptor> credentialsEncoderProvider) {
    return new AuthRepository_Factory(serviceProvider, configProvider, credentialsEncoderProvider);
  }
}
