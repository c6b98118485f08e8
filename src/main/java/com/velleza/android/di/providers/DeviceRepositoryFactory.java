/*
 * Resolves DeviceRepository by fetching an ApiServiceRepository from the stored provider and
 * passing it to AppModule.provideDeviceRepository. get() forwards to provide(), which runs
 * provideFromProvider and then provideValue for the module call and the null check. Nothing is
 * cached, so each get() reaches the module again.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.repositories.ApiServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DeviceRepository, backed by ApiServiceRepository through AppModule.
 */
public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
  private AppModule module;

  /**
   * Source of the ApiServiceRepository argument; queried once per resolution.
   */
  private Provider<ApiServiceRepository> apiServiceRepositoryProvider;

  public DeviceRepositoryFactory(AppModule module,
      Provider<ApiServiceRepository> apiServiceRepositoryProvider) {
    this.module = module;
    this.apiServiceRepositoryProvider = apiServiceRepositoryProvider;
  }

  /**
   * Delegates to provide().
   */
  @Override
  public DeviceRepository get() {
    return provide();
  }

  public DeviceRepository provide() {
    return provideFromProvider(module, apiServiceRepositoryProvider);
  }

  /**
   * Static so the same chain can run without a factory instance.
   */
  public static DeviceRepository provideFromProvider(AppModule module,
      Provider<ApiServiceRepository> apiServiceRepositoryProvider) {
    return provideValue(module, apiServiceRepositoryProvider.get());
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static DeviceRepository provideValue(AppModule module,
      ApiServiceRepository apiServiceRepository) {
    return Preconditions.checkNotNull(module.provideDeviceRepository(apiServiceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
