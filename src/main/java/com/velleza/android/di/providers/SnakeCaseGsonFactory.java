/*
 * Produces a Gson by calling NetworkModule.provideSnakeCaseGson. get(), provide() and provideGson
 * form a straight chain of delegation ending in provideGsonInstance, which calls the module and
 * null-checks its result.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

/**
 * Supplies Gson from NetworkModule.provideSnakeCaseGson and needs no other dependency.
 */
public final class SnakeCaseGsonFactory implements Factory<Gson> {
  /**
   * The factory's only state, and the sole input to every call in the chain.
   */
  private final NetworkModule module;

  public SnakeCaseGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provide();
  }

  public Gson provide() {
    return provideGson(module);
  }

  public static Gson provideGson(NetworkModule module) {
    return provideGsonInstance(module);
  }

  /**
   * Static counterpart of the constructor.
   */
  public static SnakeCaseGsonFactory create(NetworkModule module) {
    return new SnakeCaseGsonFactory(module);
  }

  /**
   * A new Gson is requested from the module on each call, and a null result fails with
   * NullPointerException.
   */
  public static Gson provideGsonInstance(NetworkModule instance) {
    Gson result = instance.provideSnakeCaseGson();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
