package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.repository.DataRepository;
import com.velleza.android.repositories.CachingDataRepository;

import javax.inject.Provider;

/**
 * Delegates to AppModule.provideApiService, which returns the CachingDataRepository as the
 * DataRepository.
 */
public final class RepositoryBindingFactory2 implements Factory<DataRepository> {
  private AppModule module;

  private Provider<CachingDataRepository> cachingDataRepositoryProvider;

  @Override
  public DataRepository get() {
    return provide();
  }

  /**
   * Uses the module and provider fields as they are on each call, with nothing resolved ahead of
   * time.
   */
  public DataRepository provide() {
    return provideRepositoryBinding(module, cachingDataRepositoryProvider);
  }

  public static DataRepository provideRepositoryBinding(AppModule module, Provider<CachingDataRepository> cachingDataRepository) {
    return provideValue(module, cachingDataRepository.get());
  }

  /**
   * The static form takes a resolved repository and rejects a null result with
   * NullPointerException.
   */
  public static DataRepository provideValue(AppModule instance, CachingDataRepository cachingDataRepository) {
    DataRepository result = instance.provideApiService(cachingDataRepository);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
