/*
 * Supplies WalletLandingPresenter.LandingState objects from the no-argument
 * AppModule.provideLandingState. Each get() forwards through provide() and provideFromModule() to
 * provideNonNull(), which is where the module is called.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.wallet.landing.WalletLandingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the wallet landing state, which the module creates with no dependencies.
 */
public final class WalletLandingStateFactory implements Factory<WalletLandingPresenter.LandingState> {
  /**
   * Read on every request. Nothing here stores a state, so whether calls share one depends on the
   * module.
   */
  private AppModule module;

  public WalletLandingStateFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates to provide().
   */
  @Override
  public WalletLandingPresenter.LandingState get() {
    return provide();
  }

  public WalletLandingPresenter.LandingState provide() {
    return provideFromModule(module);
  }

  /**
   * Pure forwarding. Being static, it can be used without a factory instance.
   */
  public static WalletLandingPresenter.LandingState provideFromModule(AppModule module) {
    return provideNonNull(module);
  }

  /**
   * checkNotNull throws NullPointerException if the module returns null.
   */
  public static WalletLandingPresenter.LandingState provideNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideLandingState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
