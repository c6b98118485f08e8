/*
 * Exposes a FailSafeUserRepository as the UserRepository binding through
 * AppModule.provideFailSafeUserRepository. get() calls provideInstance, which runs
 * provideFromProvider to fetch the repository from the stored provider. provideFromDependency then
 * makes the module call and the null check. No result is kept between calls.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.FailSafeUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes a FailSafeUserRepository as UserRepository through AppModule.
 */
public final class FailSafeUserRepositoryBindingFactory implements Factory<UserRepository> {
  private AppModule module;

  /**
   * Set only in the constructor; queried once per get(), so its scope decides which repository the
   * module receives.
   */
  private Provider<FailSafeUserRepository> provider;

  public FailSafeUserRepositoryBindingFactory(
      AppModule module, Provider<FailSafeUserRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserRepository get() {
    // The value is resolved on every call, with no caching in this class.
    return provideInstance();
  }

  /**
   * Instance entry point; it reads both fields and delegates to the static chain.
   */
  public UserRepository provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static UserRepository provideFromProvider(
      AppModule module, Provider<FailSafeUserRepository> provider) {
    return provideFromDependency(module, provider.get());
  }

  public static UserRepository provideFromDependency(
      AppModule module, FailSafeUserRepository arg) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFailSafeUserRepository(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
