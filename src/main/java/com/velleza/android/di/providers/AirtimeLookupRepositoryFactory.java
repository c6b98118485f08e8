/*
 * Produces AirtimeLookupRepository values for injection. get() calls provideInstance(), which
 * hands the module and ApiRepository provider to the static provideFromProvider. That method
 * resolves one ApiRepository and passes it to provideAirtimeLookupRepository, with a non-null
 * check on the result. The static methods also let callers supply an ApiRepository they have
 * already resolved.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.ApiRepository;
import com.velleza.android.repositories.AirtimeLookupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory supplying AirtimeLookupRepository from an ApiRepository through AppModule.
 */
public final class AirtimeLookupRepositoryFactory implements Factory<AirtimeLookupRepository> {
  /**
   * Not final, but only the constructor assigns it in this class.
   */
  private AppModule module;

  /**
   * Source of the ApiRepository argument; its get() runs once for each repository provided.
   */
  private Provider<ApiRepository> provider;

  public AirtimeLookupRepositoryFactory(
      AppModule module, Provider<ApiRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AirtimeLookupRepository get() {
    // A new instance is resolved on every call, with no caching here.
    return provideInstance();
  }

  public AirtimeLookupRepository provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static AirtimeLookupRepository provideFromProvider(
      AppModule module, Provider<ApiRepository> provider) {
    return provideFromDependency(module, provider.get());
  }

  public static AirtimeLookupRepository provideFromDependency(AppModule module, ApiRepository arg) {
    // A null result from the module fails with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAirtimeLookupRepository(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
