/*
 * Builds ErrorMessageFactory from a MessageConfiguration by calling
 * AppModule.provideErrorMessageFactory. get() goes through provideInstance and the static
 * provideFromProvider, which resolves the configuration once. It then passes the configuration to
 * provideFromDependency for the module call and the null check.
 */
package com.velleza.android.di.providers;

import com.velleza.android.config.MessageConfiguration;
import com.velleza.android.kotlin.common.error.ErrorMessageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies ErrorMessageFactory from a MessageConfiguration.
 */
public final class ErrorMessageFactoryFactory implements Factory<ErrorMessageFactory> {
  private AppModule module;

  /**
   * Source of the MessageConfiguration argument; set only in the constructor and queried once per
   * get().
   */
  private Provider<MessageConfiguration> provider;

  public ErrorMessageFactoryFactory(AppModule module, Provider<MessageConfiguration> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ErrorMessageFactory get() {
    // The value is resolved on every call, with no caching in this factory.
    return provideInstance();
  }

  public ErrorMessageFactory provideInstance() {
    return provideFromProvider(module, provider);
  }

  /**
   * Static form of the chain, usable without a factory instance.
   */
  public static ErrorMessageFactory provideFromProvider(
      AppModule module, Provider<MessageConfiguration> provider) {
    return provideFromDependency(module, provider.get());
  }

  public static ErrorMessageFactory provideFromDependency(
      AppModule module, MessageConfiguration arg) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideErrorMessageFactory(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
