/*
 * Dagger factory: createFactory stores the two providers, and each get() hands them to the static
 * create(), which builds the monitor. Nothing is resolved until get() is called, so the
 * Application and Logger need only be available by then.
 */
package com.velleza.android.kotlin.common.platform;

import android.app.Application;

import com.velleza.android.kotlin.common.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NetworkConnectivityMonitor from the Application and a Logger; cacheProvider holds the
 * Logger despite its name.
 */
public final class NetworkConnectivityMonitorFactory implements Factory<NetworkConnectivityMonitor> {
  private final Provider<Application> applicationProvider;
  /**
   * Passed as the monitor's second constructor argument.
   */
  private final Provider<Logger> cacheProvider;

  public NetworkConnectivityMonitorFactory(Provider<Application> applicationProvider, Provider<Logger> cacheProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public NetworkConnectivityMonitor get() {
    // Delegates to create(), so both entry points build the monitor the same way.
    return create(applicationProvider, cacheProvider);
  }

  /**
   * Only stores the providers; resolution waits for get() or create().
   */
  public static NetworkConnectivityMonitorFactory createFactory(Provider<Application> applicationProvider,
      Provider<Logger> cacheProvider) {
    return new NetworkConnectivityMonitorFactory(applicationProvider, cacheProvider);
  }

  /**
   * Resolves both providers per call, the Application first, and returns a new monitor each time.
   */
  public static NetworkConnectivityMonitor create(Provider<Application> applicationProvider,
      Provider<Logger> cacheProvider) {
    return new NetworkConnectivityMonitor(applicationProvider.get(), cacheProvider.get());
  }
}
