/*
 * Produces the UserRepository binding from a CachedRepository by calling
 * AppModule.provideCachedUserRepository. get() and provide() both run provideFromProvider, which
 * takes a CachedRepository from the stored provider and passes it to provideValue for the module
 * call and the null check. Because no result is stored, two get() calls make two module calls.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.CachedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that exposes CachedRepository as the UserRepository interface through AppModule.
 */
public final class CachedRepositoryBindingFactory implements Factory<UserRepository> {
  private final AppModule module;

  /**
   * Source of the CachedRepository argument; it is queried once per resolution, so its scope
   * decides whether the same repository is passed each time.
   */
  private final Provider<CachedRepository> cachedRepositoryProvider;

  public CachedRepositoryBindingFactory(AppModule module, Provider<CachedRepository> cachedRepositoryProvider) {
    this.module = module;
    this.cachedRepositoryProvider = cachedRepositoryProvider;
  }

  /**
   * Resolves the cached repository on every call; this factory holds no instance itself.
   */
  @Override
  public UserRepository get() {
    return provideFromProvider(module, cachedRepositoryProvider);
  }

  /**
   * Identical to get(); either may be called.
   */
  public UserRepository provide() {
    return provideFromProvider(module, cachedRepositoryProvider);
  }

  /**
   * The provider is read before the module is called, so a failure in the provider surfaces before
   * the module runs.
   */
  public static UserRepository provideFromProvider(AppModule module,
      Provider<CachedRepository> cachedRepositoryProvider) {
    return provideValue(module, cachedRepositoryProvider.get());
  }

  /**
   * Static creation point that mirrors the constructor.
   */
  public static CachedRepositoryBindingFactory create(AppModule module,
      Provider<CachedRepository> cachedRepositoryProvider) {
    return new CachedRepositoryBindingFactory(module, cachedRepositoryProvider);
  }

  /**
   * The module must not return null; checkNotNull throws NullPointerException otherwise.
   */
  public static UserRepository provideValue(AppModule module, CachedRepository cachedRepository) {
    return Preconditions.checkNotNull(module.provideCachedUserRepository(cachedRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
