package com.velleza.android.kotlin.common.util;

import dagger.internal.Factory;

/**
 * Stateless singleton factory; each get() creates a new MoneyFormatter with no arguments.
 */
public final class EventFactory implements Factory<MoneyFormatter> {
  private static final EventFactory INSTANCE = new EventFactory();

  @Override
  public MoneyFormatter get() {
    return newEvent();
  }

  public static EventFactory create() {
    return INSTANCE;
  }

  public static MoneyFormatter newEvent() {
    return new MoneyFormatter();
  }
}
