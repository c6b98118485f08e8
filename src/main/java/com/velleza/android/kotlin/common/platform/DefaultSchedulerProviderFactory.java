/*
 * Dagger factory for the nested SchedulerProvider.DefaultSchedulerProvider; it holds no state, so
 * create() returns one shared instance.
 */
package com.velleza.android.kotlin.common.platform;

import dagger.internal.Factory;

/**
 * Stateless singleton factory; each get() returns a new DefaultSchedulerProvider.
 */
public final class DefaultSchedulerProviderFactory implements Factory<SchedulerProvider.DefaultSchedulerProvider> {
  private static final DefaultSchedulerProviderFactory INSTANCE = new DefaultSchedulerProviderFactory();

  @Override
  public SchedulerProvider.DefaultSchedulerProvider get() {
    return newModel();
  }

  public static DefaultSchedulerProviderFactory create() {
    return INSTANCE;
  }

  /**
   * Also callable directly; every call builds a fresh provider, as get() does through it.
   */
  public static SchedulerProvider.DefaultSchedulerProvider newModel() {
    return new SchedulerProvider.DefaultSchedulerProvider();
  }
}
