package com.velleza.android.di.providers;

import com.velleza.android.repositories.ApiRepository;
import com.velleza.android.repositories.LookupRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory supplying LookupRepository2 from an ApiRepository through AppModule.
 */
public final class UserRepositoryFactory implements Factory<LookupRepository2> {
  private AppModule module;

  private Provider<ApiRepository> provider;

  public UserRepositoryFactory(
      AppModule module, Provider<ApiRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LookupRepository2 get() {
    // A new instance is resolved on every call, with no caching here.
    return provideInstance();
  }

  public LookupRepository2 provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static LookupRepository2 provideFromProvider(
      AppModule module, Provider<ApiRepository> provider) {
    return provideFromDependency(module, provider.get());
  }

  public static LookupRepository2 provideFromDependency(AppModule module, ApiRepository arg) {
    // A null result from the module fails with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLookupRepository2(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
