/*
 * Produces a TokenStore from a SelectedCountryHolder by way of AppModule.provideTokenStore. get()
 * calls provideInstance(), which passes the stored module and provider to provideFromProvider().
 * That method resolves the holder and calls provideFromDependency(), where the module call and the
 * null check happen.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.repositories.SelectedCountryHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies TokenStore built from a SelectedCountryHolder through AppModule.
 */
public final class TokenStoreFactory implements Factory<TokenStore> {
  private AppModule module;

  /**
   * The only dependency. Its get() runs once per TokenStore request, inside provideFromProvider().
   */
  private Provider<SelectedCountryHolder> provider;

  public TokenStoreFactory(AppModule module, Provider<SelectedCountryHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TokenStoreFactory create(
      AppModule module, Provider<SelectedCountryHolder> provider) {
    return new TokenStoreFactory(module, provider);
  }

  @Override
  public TokenStore get() {
    // The value is resolved on every call, with no caching in this factory.
    return provideInstance();
  }

  public TokenStore provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static TokenStore provideFromProvider(
      AppModule module, Provider<SelectedCountryHolder> provider) {
    // The holder is resolved before the module runs, so an exception from its provider skips
    // provideTokenStore entirely.
    return provideFromDependency(module, provider.get());
  }

  public static TokenStore provideFromDependency(AppModule module, SelectedCountryHolder arg) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTokenStore(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
