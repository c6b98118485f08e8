/*
 * Dagger factory wiring: get() delegates to the static create(), which the generated graph can
 * also call directly with its own provider.
 */
package com.velleza.android.kotlin.common.platform;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DeviceIdProvider from the Application on each call, with no caching here.
 */
public final class DeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  /**
   * Held for the factory's life and read only when a provider is built.
   */
  private final Provider<Application> applicationProvider;

  public DeviceIdProviderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return create(applicationProvider);
  }

  /**
   * Wraps a provider in a new factory; the provider is not resolved yet.
   */
  public static DeviceIdProviderFactory createFactory(Provider<Application> applicationProvider) {
    return new DeviceIdProviderFactory(applicationProvider);
  }

  /**
   * Each call yields a distinct DeviceIdProvider unless the binding is scoped.
   */
  public static DeviceIdProvider create(Provider<Application> applicationProvider) {
    return new DeviceIdProvider(applicationProvider.get());
  }
}
