/*
 * Binds the ListRepository interface by asking AppModule.provideListRepository to wrap a
 * FilteredListRepository. Calls flow from get() to provideInstance() to provideFromProvider, which
 * resolves the FilteredListRepository, and then to provideFromDependency, which invokes the module
 * and null-checks the result.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.FilteredListRepository;
import com.velleza.android.repositories.ListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes FilteredListRepository as ListRepository through AppModule.
 */
public final class ListRepositoryBindingFactory implements Factory<ListRepository> {
  private AppModule module;

  /**
   * Source of the FilteredListRepository argument; whether repeated get() calls share one
   * repository depends on this provider's scope, not on this class.
   */
  private Provider<FilteredListRepository> provider;

  public ListRepositoryBindingFactory(
      AppModule module, Provider<FilteredListRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ListRepository get() {
    // The value is resolved on every call, with no caching in this factory.
    return provideInstance();
  }

  public ListRepository provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static ListRepository provideFromProvider(
      AppModule module, Provider<FilteredListRepository> provider) {
    // The dependency is resolved before the module method runs, so a failure in its construction
    // surfaces here.
    return provideFromDependency(module, provider.get());
  }

  public static ListRepository provideFromDependency(
      AppModule module, FilteredListRepository arg) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideListRepository(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
