/*
 * Supplies WalletRecipientsPresenter.WalletRecipientsState objects from the no-argument
 * AppModule.provideWalletRecipientsState. A request forwards from get() through provide() and
 * provideFromModule() to provideNonNull(). Only that step calls the module and checks the result.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.wallet.recipients.WalletRecipientsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the wallet recipients state, which the module creates without any dependencies.
 */
public final class WalletRecipientsStateFactory implements Factory<WalletRecipientsPresenter.WalletRecipientsState> {
  /**
   * The only state. Each request reads it and asks the module afresh, so this class keeps no state
   * object between calls.
   */
  private AppModule module;

  public WalletRecipientsStateFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates to provide().
   */
  @Override
  public WalletRecipientsPresenter.WalletRecipientsState get() {
    return provide();
  }

  public WalletRecipientsPresenter.WalletRecipientsState provide() {
    return provideFromModule(module);
  }

  /**
   * Forwards without change. Being static, it lets a caller obtain a state with just a module.
   */
  public static WalletRecipientsPresenter.WalletRecipientsState provideFromModule(AppModule module) {
    return provideNonNull(module);
  }

  /**
   * Throws NullPointerException when the module returns a null state.
   */
  public static WalletRecipientsPresenter.WalletRecipientsState provideNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideWalletRecipientsState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
