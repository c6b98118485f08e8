/*
 * Maps a CachingDataRepository onto the ApiService binding. get() defers to provide(), which calls
 * provideRepositoryBinding with the stored module and provider. That method resolves one
 * repository and hands it to provideValue, where provideApiService produces the ApiService and a
 * null result is rejected. There is no create() method here, so the public constructor is the only
 * way to build the factory.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.repositories.CachingDataRepository;

import javax.inject.Provider;

/**
 * Delegates to AppModule.provideApiService, which returns the CachingDataRepository as the
 * ApiService.
 */
public final class ApiServiceBindingFactory implements Factory<ApiService> {
  private AppModule module;

  /**
   * Resolved on every provide() call; this factory holds no repository instance.
   */
  private Provider<CachingDataRepository> cachingDataRepositoryProvider;

  public ApiServiceBindingFactory(AppModule module, Provider<CachingDataRepository> cachingDataRepositoryProvider) {
    this.module = module;
    this.cachingDataRepositoryProvider = cachingDataRepositoryProvider;
  }

  @Override
  public ApiService get() {
    return provide();
  }

  /**
   * Uses the module and provider fields as they are on each call, with nothing resolved ahead of
   * time.
   */
  public ApiService provide() {
    return provideRepositoryBinding(module, cachingDataRepositoryProvider);
  }

  /**
   * Static, so a caller with only a module and a provider can get the ApiService without building
   * a factory.
   */
  public static ApiService provideRepositoryBinding(AppModule module, Provider<CachingDataRepository> cachingDataRepository) {
    return provideValue(module, cachingDataRepository.get());
  }

  /**
   * The static form takes a resolved repository and rejects a null result with
   * NullPointerException.
   */
  public static ApiService provideValue(AppModule instance, CachingDataRepository cachingDataRepository) {
    ApiService result = instance.provideApiService(cachingDataRepository);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
