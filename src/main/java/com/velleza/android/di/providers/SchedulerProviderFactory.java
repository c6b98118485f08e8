/*
 * Supplies the SchedulerProvider binding by passing a DefaultSchedulerProvider, the type nested in
 * SchedulerProvider, to AppModule.provideSchedulerProvider. get() and provide() share one body
 * that calls provideFromProvider. That method resolves the default provider and hands it to
 * provideValue, where the module is invoked and a null result is rejected. The module and provider
 * fields are final and set only in the constructor.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.SchedulerProvider.DefaultSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that exposes DefaultSchedulerProvider as the SchedulerProvider interface.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  /**
   * Provider of the concrete DefaultSchedulerProvider, not a scheduler itself; it is read only
   * inside provideFromProvider.
   */
  private final Provider<DefaultSchedulerProvider> defaultSchedulerProviderProvider;

  public SchedulerProviderFactory(AppModule module,
      Provider<DefaultSchedulerProvider> defaultSchedulerProviderProvider) {
    this.module = module;
    this.defaultSchedulerProviderProvider = defaultSchedulerProviderProvider;
  }

  /**
   * Resolves the default scheduler provider on every call; nothing is cached in this factory.
   */
  @Override
  public SchedulerProvider get() {
    return provideFromProvider(module, defaultSchedulerProviderProvider);
  }

  /**
   * Identical to get(), for callers that hold the concrete factory type.
   */
  public SchedulerProvider provide() {
    return provideFromProvider(module, defaultSchedulerProviderProvider);
  }

  public static SchedulerProvider provideFromProvider(AppModule module,
      Provider<DefaultSchedulerProvider> defaultSchedulerProviderProvider) {
    // An exception from building the default provider propagates here, before the module is
    // called.
    return provideValue(module, defaultSchedulerProviderProvider.get());
  }

  /**
   * Static creation point that mirrors the constructor.
   */
  public static SchedulerProviderFactory create(AppModule module,
      Provider<DefaultSchedulerProvider> defaultSchedulerProviderProvider) {
    return new SchedulerProviderFactory(module, defaultSchedulerProviderProvider);
  }

  /**
   * Accepts a scheduler provider directly; if the module returns null, NullPointerException is
   * thrown.
   */
  public static SchedulerProvider provideValue(AppModule module,
      DefaultSchedulerProvider defaultSchedulerProvider) {
    return Preconditions.checkNotNull(module.provideSchedulerProvider(defaultSchedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
