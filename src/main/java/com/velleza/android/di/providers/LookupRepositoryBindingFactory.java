/*
 * Binds the LookupRepository interface by passing a LookupRepositoryImpl to
 * AppModule.provideLookupRepository. get() delegates to provideInstance(), which calls
 * provideFromProvider to resolve the implementation. provideFromDependency then invokes the module
 * and rejects a null result.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.LookupRepository;
import com.velleza.android.repositories.LookupRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes LookupRepositoryImpl as LookupRepository through AppModule.
 */
public final class LookupRepositoryBindingFactory implements Factory<LookupRepository> {
  private AppModule module;

  /**
   * Source of the LookupRepositoryImpl; any sharing of one implementation across get() calls comes
   * from this provider's scope.
   */
  private Provider<LookupRepositoryImpl> provider;

  public LookupRepositoryBindingFactory(
      AppModule module, Provider<LookupRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LookupRepository get() {
    // The value is resolved on every call, with no caching in this factory.
    return provideInstance();
  }

  public LookupRepository provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static LookupRepository provideFromProvider(
      AppModule module, Provider<LookupRepositoryImpl> provider) {
    // Resolving the implementation first means an exception from its construction propagates
    // before the module is called.
    return provideFromDependency(module, provider.get());
  }

  public static LookupRepository provideFromDependency(AppModule module, LookupRepositoryImpl arg) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLookupRepository(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
