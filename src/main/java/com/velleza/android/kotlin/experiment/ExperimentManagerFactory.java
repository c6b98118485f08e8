/*
 * Dagger factory for ExperimentManager that holds an Application provider and a DeviceIdProvider
 * provider and resolves both each time a manager is built. get() and the static create share one
 * build path. createFactory wraps a pair of providers in a new factory.
 */
package com.velleza.android.kotlin.experiment;

import android.app.Application;

import com.velleza.android.kotlin.common.platform.DeviceIdProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a fresh ExperimentManager on every get(); it keeps no instance, so
 * any sharing must come from a scoped binding around it.
 */
public final class ExperimentManagerFactory implements Factory<ExperimentManager> {
  /**
   * Both fields are final and set once in the constructor, so every build by a given factory draws
   * from the same two providers.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<DeviceIdProvider> deviceIdProvider;

  public ExperimentManagerFactory(Provider<Application> applicationProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ExperimentManager get() {
    // Providers are resolved only here, not in the constructor, so dependencies are created lazily
    // per call.
    return create(applicationProvider, deviceIdProvider);
  }

  /**
   * Returns a new factory on every call and neither caches nor reuses factories.
   */
  public static ExperimentManagerFactory createFactory(
      Provider<Application> applicationProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new ExperimentManagerFactory(applicationProvider, deviceIdProvider);
  }

  /**
   * Resolves the application first, then the device id provider, and passes both to the
   * constructor in that order.
   */
  public static ExperimentManager create(
      Provider<Application> applicationProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new ExperimentManager(
        applicationProvider.get(), deviceIdProvider.get());
  }
}
