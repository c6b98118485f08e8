/*
 * Supplies a UnitCallbackRunner built by AppModule.provideUnitCallbackRunner from a LogoutHandler.
 * get() delegates through provide() to provideFromProvider(), which resolves the handler. It then
 * calls provideValue(), where the module is called and a null result is refused.
 */
package com.velleza.android.di.providers;

import com.velleza.android.services.LogoutHandler;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the UnitCallbackRunner binding, built around the logout handler by AppModule.
 */
public final class UnitCallbackRunnerFactory implements Factory<UnitCallbackRunner> {
  private AppModule module;

  /**
   * Resolved on every request, so a new handler may be passed each time unless the provider itself
   * reuses one.
   */
  private Provider<LogoutHandler> logoutHandlerProvider;

  public UnitCallbackRunnerFactory(AppModule module,
      Provider<LogoutHandler> logoutHandlerProvider) {
    this.module = module;
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  /**
   * Delegates to provide().
   */
  @Override
  public UnitCallbackRunner get() {
    return provide();
  }

  public UnitCallbackRunner provide() {
    return provideFromProvider(module, logoutHandlerProvider);
  }

  public static UnitCallbackRunner provideFromProvider(AppModule module,
      Provider<LogoutHandler> logoutHandlerProvider) {
    // The handler is fetched before the module call. If its provider throws, no runner is built.
    return provideValue(module, logoutHandlerProvider.get());
  }

  /**
   * Throws NullPointerException when the module yields null.
   */
  public static UnitCallbackRunner provideValue(AppModule module, LogoutHandler logoutHandler) {
    return Preconditions.checkNotNull(module.provideUnitCallbackRunner(logoutHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
