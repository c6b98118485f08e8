/*
 * Builds DocumentStatusSource from a ProfileRepository through
 * AppModule.provideDocumentStatusSource. get() runs provideInstance, which passes the stored
 * module and provider to provideFromProvider. That resolves the ProfileRepository and hands it to
 * provideFromDependency for the module call and the null check.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.documentupload.DocumentStatusSource;
import com.velleza.android.repositories.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies DocumentStatusSource from a ProfileRepository.
 */
public final class DocumentStatusSourceFactory implements Factory<DocumentStatusSource> {
  private AppModule module;
  /**
   * Both fields are set only in the constructor; the provider is read once per get().
   */
  private Provider<ProfileRepository> provider;

  public DocumentStatusSourceFactory(AppModule module, Provider<ProfileRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Static counterpart of the constructor; it stores the provider without resolving it.
   */
  public static DocumentStatusSourceFactory create(
      AppModule module, Provider<ProfileRepository> provider) {
    return new DocumentStatusSourceFactory(module, provider);
  }

  @Override
  public DocumentStatusSource get() {
    // The value is resolved on every call, with no caching in this factory.
    return provideInstance();
  }

  public DocumentStatusSource provideInstance() {
    return provideFromProvider(module, provider);
  }

  /**
   * Static form of the chain, for callers holding a module and a provider.
   */
  public static DocumentStatusSource provideFromProvider(
      AppModule module, Provider<ProfileRepository> provider) {
    return provideFromDependency(module, provider.get());
  }

  public static DocumentStatusSource provideFromDependency(
      AppModule module, ProfileRepository arg) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDocumentStatusSource(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
