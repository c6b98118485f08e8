/*
 * Resolves FieldsRepository by fetching a RemoteFieldsRepository from the stored provider and
 * passing it to AppModule.provideFieldsRepository. get() forwards to provide(), which calls
 * provideBinding. provideBinding resolves the remote repository once and calls provideValue, where
 * the module result is checked for null before it is returned.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.repositories.FieldsRepository;
import com.velleza.android.repositories.RemoteFieldsRepository;

import javax.inject.Provider;

/**
 * Supplies FieldsRepository through AppModule.provideFieldsRepository, which returns the remote
 * implementation unchanged.
 */
public final class FieldsRepositoryBindingFactory implements Factory<FieldsRepository> {
  private AppModule module;

  /**
   * Assigned only in the constructor; its scope decides whether repeated get() calls pass the same
   * remote repository.
   */
  private Provider<RemoteFieldsRepository> remoteFieldsRepositoryProvider;

  public FieldsRepositoryBindingFactory(AppModule module, Provider<RemoteFieldsRepository> remoteFieldsRepositoryProvider) {
    this.module = module;
    this.remoteFieldsRepositoryProvider = remoteFieldsRepositoryProvider;
  }

  @Override
  public FieldsRepository get() {
    return provide();
  }

  /**
   * Reads the module and provider fields on every call.
   */
  public FieldsRepository provide() {
    return provideBinding(module, remoteFieldsRepositoryProvider);
  }

  /**
   * Static form of the chain, taking the module and provider explicitly.
   */
  public static FieldsRepository provideBinding(AppModule module, Provider<RemoteFieldsRepository> remoteFieldsRepository) {
    return provideValue(module, remoteFieldsRepository.get());
  }

  /**
   * Direct form with a ready RemoteFieldsRepository. A null result throws NullPointerException.
   */
  public static FieldsRepository provideValue(AppModule instance, RemoteFieldsRepository remoteFieldsRepository) {
    FieldsRepository result = instance.provideFieldsRepository(remoteFieldsRepository);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
