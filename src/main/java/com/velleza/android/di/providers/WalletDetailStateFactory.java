/*
 * Hands out WalletDetailPresenter.WalletDetailState objects from
 * AppModule.provideWalletDetailState, which takes no arguments. The chain get(), provide(),
 * provideFromModule() and provideNonNull() only forwards the module. The last step calls it and
 * checks for null.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.wallet.detail.WalletDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the wallet detail state, which the module creates with no dependencies.
 */
public final class WalletDetailStateFactory implements Factory<WalletDetailPresenter.WalletDetailState> {
  /**
   * The only state. Each request reads it and calls the module again, so reuse depends on what the
   * module returns.
   */
  private AppModule module;

  public WalletDetailStateFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates to provide(), so the module field must be set first.
   */
  @Override
  public WalletDetailPresenter.WalletDetailState get() {
    return provide();
  }

  public WalletDetailPresenter.WalletDetailState provide() {
    return provideFromModule(module);
  }

  /**
   * Only forwards, so provideNonNull() can also be called directly with a module.
   */
  public static WalletDetailPresenter.WalletDetailState provideFromModule(AppModule module) {
    return provideNonNull(module);
  }

  /**
   * A null state from the module is rejected with NullPointerException.
   */
  public static WalletDetailPresenter.WalletDetailState provideNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideWalletDetailState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
