/*
 * Supplies QuestionnaireStore by passing a MemoryCachedStore to
 * AppModule.provideQuestionnaireStore. get() delegates to provideInstance(), which calls
 * provideFromProvider to resolve the store. provideFromDependency then invokes the module and
 * rejects a null result.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.questions.QuestionnaireStore;
import com.velleza.android.repositories.MemoryCachedStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies QuestionnaireStore built from a MemoryCachedStore.
 */
public final class QuestionnaireStoreFactory implements Factory<QuestionnaireStore> {
  private AppModule module;

  /**
   * Source of the MemoryCachedStore; any sharing of one cached store across get() calls comes from
   * this provider's scope.
   */
  private Provider<MemoryCachedStore> provider;

  public QuestionnaireStoreFactory(
      AppModule module, Provider<MemoryCachedStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QuestionnaireStore get() {
    // The value is resolved on every call, with no caching in this factory.
    return provideInstance();
  }

  public QuestionnaireStore provideInstance() {
    return provideFromProvider(module, provider);
  }

  public static QuestionnaireStore provideFromProvider(
      AppModule module, Provider<MemoryCachedStore> provider) {
    // The store is resolved before the module runs, so an exception from building it propagates
    // before provideQuestionnaireStore is called.
    return provideFromDependency(module, provider.get());
  }

  public static QuestionnaireStore provideFromDependency(
      AppModule module, MemoryCachedStore arg) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideQuestionnaireStore(arg),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
