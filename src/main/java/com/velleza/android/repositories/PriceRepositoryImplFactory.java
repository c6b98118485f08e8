/*
 * Dagger factory for PriceRepositoryImpl. get goes through provide to the static provideInstance,
 * which reads the API, Gson and Logger providers in that order and passes them to the constructor;
 * create wraps the factory constructor. Every call reads the providers again, so whether instances
 * are shared is up to how they are scoped.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.kotlin.common.logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PriceRepositoryImpl from three providers; each get() creates a new
 * instance.
 */
public final class PriceRepositoryImplFactory implements Factory<PriceRepositoryImpl> {
  private final Provider<VelleZaApi> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Despite its name, this provider supplies a Logger, passed as the third constructor argument.
   */
  private final Provider<Logger> preferencesProvider;

  /**
   * Parameter order matches create and the field list; the three Provider types differ, so a
   * mismatch fails to compile.
   */
  public PriceRepositoryImplFactory(Provider<VelleZaApi> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<Logger> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PriceRepositoryImpl get() {
    // Delegates so get() and provide() always build the same way.
    return provide();
  }

  public PriceRepositoryImpl provide() {
    return provideInstance(apiServiceProvider, gsonProvider, preferencesProvider);
  }

  /**
   * Resolves every provider at call time, so each call sees the provider's current objects.
   */
  public static PriceRepositoryImpl provideInstance(
      Provider<VelleZaApi> apiServiceProvider, Provider<Gson> gsonProvider, Provider<Logger> preferencesProvider) {
    return new PriceRepositoryImpl(
        apiServiceProvider.get(), gsonProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get().
   */
  public static PriceRepositoryImplFactory create(
      Provider<VelleZaApi> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Logger> preferencesProvider) {
    return new PriceRepositoryImplFactory(apiServiceProvider, gsonProvider, preferencesProvider);
  }
}
