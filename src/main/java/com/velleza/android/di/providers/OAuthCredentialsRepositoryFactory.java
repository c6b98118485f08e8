/*
 * Supplies the OAuthCredentialsRepository binding by having
 * AppModule.provideOAuthCredentialsRepository expose an OAuthCredentialsDbRepository. Both get()
 * and provide() call provideFromProvider, which resolves the database repository from its provider
 * and passes it to provideValue. provideValue invokes the module and turns a null result into
 * NullPointerException. The factory holds only the module and that one provider, both fixed at
 * construction.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.repositories.OAuthCredentialsDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that exposes the database-backed credentials store as the OAuthCredentialsRepository
 * interface.
 */
public final class OAuthCredentialsRepositoryFactory implements Factory<OAuthCredentialsRepository> {
  private final AppModule module;

  /**
   * Source of the concrete database repository; it is not called until a value is requested.
   */
  private final Provider<OAuthCredentialsDbRepository> oAuthCredentialsDbRepositoryProvider;

  public OAuthCredentialsRepositoryFactory(AppModule module,
      Provider<OAuthCredentialsDbRepository> oAuthCredentialsDbRepositoryProvider) {
    this.module = module;
    this.oAuthCredentialsDbRepositoryProvider = oAuthCredentialsDbRepositoryProvider;
  }

  /**
   * Resolves the database repository on every call; any sharing of the store comes from the
   * provider's scope, not from here.
   */
  @Override
  public OAuthCredentialsRepository get() {
    return provideFromProvider(module, oAuthCredentialsDbRepositoryProvider);
  }

  /**
   * Same path as get(); both return whatever the module hands back for the resolved repository.
   */
  public OAuthCredentialsRepository provide() {
    return provideFromProvider(module, oAuthCredentialsDbRepositoryProvider);
  }

  public static OAuthCredentialsRepository provideFromProvider(AppModule module,
      Provider<OAuthCredentialsDbRepository> oAuthCredentialsDbRepositoryProvider) {
    // Any exception thrown while building the database repository propagates from here, and the
    // module is then never called.
    return provideValue(module, oAuthCredentialsDbRepositoryProvider.get());
  }

  /**
   * Static creation point mirroring the constructor.
   */
  public static OAuthCredentialsRepositoryFactory create(AppModule module,
      Provider<OAuthCredentialsDbRepository> oAuthCredentialsDbRepositoryProvider) {
    return new OAuthCredentialsRepositoryFactory(module, oAuthCredentialsDbRepositoryProvider);
  }

  /**
   * Accepts the repository directly; a null from the module raises NullPointerException with the
   * message shown.
   */
  public static OAuthCredentialsRepository provideValue(AppModule module,
      OAuthCredentialsDbRepository oAuthCredentialsDbRepository) {
    return Preconditions.checkNotNull(module.provideOAuthCredentialsRepository(oAuthCredentialsDbRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
