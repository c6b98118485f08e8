/*
 * Supplies a StaticContentFetcher by taking a StaticContentRepository from its provider and
 * passing it to AppModule.provideStaticContentFetcher. A request runs get(), then provide(), then
 * provideFromProvider() and finally provideValue(). Each step turns the stored module and provider
 * into arguments one step closer to the module call. The static methods let a caller skip the
 * factory instance and pass the module with either a provider or a ready repository.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.StaticContentFetcher;
import com.velleza.android.repositories.StaticContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for StaticContentFetcher, backed by StaticContentRepository.
 */
public final class StaticContentFetcherFactory implements Factory<StaticContentFetcher> {
  private AppModule module;

  /**
   * Kept unresolved, so building this factory creates no repository; its get() runs only when a
   * fetcher is requested.
   */
  private Provider<StaticContentRepository> staticContentRepositoryProvider;

  public StaticContentFetcherFactory(AppModule module,
      Provider<StaticContentRepository> staticContentRepositoryProvider) {
    this.module = module;
    this.staticContentRepositoryProvider = staticContentRepositoryProvider;
  }

  public static StaticContentFetcherFactory create(AppModule module,
      Provider<StaticContentRepository> staticContentRepositoryProvider) {
    return new StaticContentFetcherFactory(module, staticContentRepositoryProvider);
  }

  /**
   * Delegates to provide(), so every call resolves the repository provider again.
   */
  @Override
  public StaticContentFetcher get() {
    return provide();
  }

  public StaticContentFetcher provide() {
    return provideFromProvider(module, staticContentRepositoryProvider);
  }

  /**
   * The repository is resolved before the module is called. If its provider throws,
   * provideStaticContentFetcher is never invoked.
   */
  public static StaticContentFetcher provideFromProvider(AppModule module,
      Provider<StaticContentRepository> staticContentRepositoryProvider) {
    return provideValue(module, staticContentRepositoryProvider.get());
  }

  /**
   * The binding is non-nullable; a null result is turned into a NullPointerException.
   */
  public static StaticContentFetcher provideValue(AppModule module,
      StaticContentRepository staticContentRepository) {
    return Preconditions.checkNotNull(module.provideStaticContentFetcher(staticContentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
