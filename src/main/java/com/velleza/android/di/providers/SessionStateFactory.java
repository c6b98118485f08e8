/*
 * Produces SessionState by handing a SessionMonitor to AppModule.provideSessionState. get() calls
 * provideInstance(), which passes the stored provider to provideFromProvider. That method resolves
 * the monitor and calls provideFromDependency, where the module builds the state and Preconditions
 * rejects a null.
 */
package com.velleza.android.di.providers;

import com.velleza.android.app.SessionMonitor;
import com.velleza.android.app.SessionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds SessionState from a SessionMonitor through AppModule.
 */
public final class SessionStateFactory implements Factory<SessionState> {
  private final AppModule module;

  /**
   * Supplies the SessionMonitor dependency; provideFromProvider names it sessionMonitorProvider.
   */
  private final Provider<SessionMonitor> provider;

  @Override
  public SessionState get() {
    // Each call fetches a new SessionMonitor from the provider and builds a new SessionState, with
    // nothing cached here.
    return provideInstance();
  }

  public SessionStateFactory(AppModule module, Provider<SessionMonitor> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Instance form of provideFromProvider, using the module and provider captured at construction.
   */
  public SessionState provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static SessionState provideFromProvider(
      AppModule module, Provider<SessionMonitor> sessionMonitorProvider) {
    // The monitor is resolved lazily, when get is called rather than when the factory is built.
    return provideFromDependency(module, sessionMonitorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two arguments.
   */
  public static SessionStateFactory create(
      AppModule module, Provider<SessionMonitor> provider) {
    return new SessionStateFactory(module, provider);
  }

  public static SessionState provideFromDependency(AppModule module, SessionMonitor dependency) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSessionState(dependency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
