package com.velleza.android.kotlin.common.platform;

import dagger.internal.Factory;

/**
 * Stateless singleton factory; each get() returns a new DefaultSchedulerProvider.
 */
public final class ResponseModelFactory implements Factory<SchedulerProvider.DefaultSchedulerProvider> {
  private static final ResponseModelFactory INSTANCE = new ResponseModelFactory();

  @Override
  public SchedulerProvider.DefaultSchedulerProvider get() {
    return newModel();
  }

  public static ResponseModelFactory create() {
    return INSTANCE;
  }

  public static SchedulerProvider.DefaultSchedulerProvider newModel() {
    return new SchedulerProvider.DefaultSchedulerProvider();
  }
}
