/*
 * Dagger Factory for PerformanceTracer, which has no dependencies, so one shared factory instance
 * serves every caller while each get still returns a new tracer.
 */
package com.velleza.android.analytics;

import dagger.internal.Factory;

public final class PerformanceTracerFactory implements Factory<PerformanceTracer>
{
  private static final PerformanceTracerFactory INSTANCE = new PerformanceTracerFactory();

  @Override
  public PerformanceTracer get()
  {
    return createInstance();
  }

  public PerformanceTracer createInstance()
  {
    return newInstance();
  }

  public static PerformanceTracer newInstance()
  {
    return new PerformanceTracer();
  }

  public static PerformanceTracerFactory getInstance()
  {
    return INSTANCE;
  }
}
