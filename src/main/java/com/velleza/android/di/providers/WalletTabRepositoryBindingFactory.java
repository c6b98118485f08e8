/*
 * Offers a WalletTabRepository under the BankRepository type by passing it through
 * AppModule.provideBankRepository. Anyone asking for BankRepository gets whatever the module
 * returns for the given repository. get() runs through provide() and provideFromProvider(), which
 * resolves the repository, into provideValue(), where the module call and the null check happen.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.BankRepository;
import com.velleza.android.repositories.WalletTabRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that exposes WalletTabRepository as the BankRepository interface.
 */
public final class WalletTabRepositoryBindingFactory implements Factory<BankRepository> {
  private AppModule module;

  /**
   * Requested on every get(), so whether the repository instance changes or repeats is decided by
   * this provider alone.
   */
  private Provider<WalletTabRepository> walletTabRepositoryProvider;

  public WalletTabRepositoryBindingFactory(AppModule module,
      Provider<WalletTabRepository> walletTabRepositoryProvider) {
    this.module = module;
    this.walletTabRepositoryProvider = walletTabRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static WalletTabRepositoryBindingFactory create(AppModule module,
      Provider<WalletTabRepository> walletTabRepositoryProvider) {
    return new WalletTabRepositoryBindingFactory(module, walletTabRepositoryProvider);
  }

  /**
   * Delegates to provide(); each call resolves the repository provider again.
   */
  @Override
  public BankRepository get() {
    return provide();
  }

  public BankRepository provide() {
    return provideFromProvider(module, walletTabRepositoryProvider);
  }

  public static BankRepository provideFromProvider(AppModule module,
      Provider<WalletTabRepository> walletTabRepositoryProvider) {
    // If the repository provider throws, provideBankRepository is never reached.
    return provideValue(module, walletTabRepositoryProvider.get());
  }

  /**
   * A null from the module is turned into a NullPointerException.
   */
  public static BankRepository provideValue(AppModule module,
      WalletTabRepository walletTabRepository) {
    return Preconditions.checkNotNull(module.provideBankRepository(walletTabRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
