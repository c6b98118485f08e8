package com.velleza.android.kotlin.common.platform;

import android.app.Application;

import com.velleza.android.kotlin.common.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NetworkConnectivityMonitor from the Application and a Logger; cacheProvider holds the
 * Logger despite its name.
 */
public final class ConfigFactory implements Factory<NetworkConnectivityMonitor> {
  private final Provider<Application> applicationProvider;
  private final Provider<Logger> cacheProvider;

  public ConfigFactory(Provider<Application> applicationProvider, Provider<Logger> cacheProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public NetworkConnectivityMonitor get() {
    return create(applicationProvider, cacheProvider);
  }

  public static ConfigFactory createFactory(Provider<Application> applicationProvider,
      Provider<Logger> cacheProvider) {
    return new ConfigFactory(applicationProvider, cacheProvider);
  }

  /**
   * Resolves both providers per call, the Application first, and returns a new monitor each time.
   */
  public static NetworkConnectivityMonitor create(Provider<Application> applicationProvider,
      Provider<Logger> cacheProvider) {
    return new NetworkConnectivityMonitor(applicationProvider.get(), cacheProvider.get());
  }
}
