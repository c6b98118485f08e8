/*
 * Adapts a NetworkConnectivityMonitor to the ConnectivityMonitor binding through
 * AppModule.provideConnectivityMonitor. get() and provide() each call provideFromProvider, which
 * takes a monitor from the stored provider and gives it to provideValue. provideValue calls the
 * module and throws NullPointerException with a fixed message on a null result. The two fields are
 * final and set once, so the factory itself holds no monitor between calls.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.NetworkConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that exposes the network connectivity monitor as the ConnectivityMonitor interface.
 */
public final class ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final AppModule module;

  /**
   * Queried on each resolution; the monitor it returns is passed to the module and not kept here.
   */
  private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

  public ConnectivityMonitorFactory(AppModule module, Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider) {
    this.module = module;
    this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
  }

  /**
   * Resolves the monitor on every call; whether it is shared depends on how its provider is
   * scoped.
   */
  @Override
  public ConnectivityMonitor get() {
    return provideFromProvider(module, networkConnectivityMonitorProvider);
  }

  /**
   * Same path as get(): provider, module, null check.
   */
  public ConnectivityMonitor provide() {
    return provideFromProvider(module, networkConnectivityMonitorProvider);
  }

  /**
   * Static so the chain can run with just a module and a provider.
   */
  public static ConnectivityMonitor provideFromProvider(AppModule module,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider) {
    return provideValue(module, networkConnectivityMonitorProvider.get());
  }

  /**
   * Static creation point that mirrors the constructor arguments one to one.
   */
  public static ConnectivityMonitorFactory create(AppModule module,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider) {
    return new ConnectivityMonitorFactory(module, networkConnectivityMonitorProvider);
  }

  /**
   * Takes the monitor directly for callers that already hold one; a null from the module throws
   * NullPointerException.
   */
  public static ConnectivityMonitor provideValue(AppModule module,
      NetworkConnectivityMonitor networkConnectivityMonitor) {
    return Preconditions.checkNotNull(module.provideConnectivityMonitor(networkConnectivityMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
