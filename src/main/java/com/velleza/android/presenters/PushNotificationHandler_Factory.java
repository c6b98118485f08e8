/*
 * Creates PushNotificationHandler instances for injection. get calls newInstance, which takes the
 * analytics object and Gson from their providers and passes them to the constructor, so every get
 * builds a new handler. createInstance takes both dependencies directly.
 */
package com.velleza.android.presenters;

import com.google.gson.Gson;
import com.velleza.android.emarsys.EmarsysCrmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHandler_Factory implements Factory<PushNotificationHandler> {
  private Provider<EmarsysCrmManager> analyticsProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Keeps both providers unresolved until get runs.
   */
  public PushNotificationHandler_Factory(Provider<EmarsysCrmManager> analyticsProvider, Provider<Gson> gsonProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushNotificationHandler get() {
    return getHandler();
  }

  public PushNotificationHandler getHandler() {
    return newInstance(analyticsProvider, gsonProvider);
  }

  public static PushNotificationHandler newInstance(Provider<EmarsysCrmManager> analyticsProvider, Provider<Gson> gsonProvider) {
    return new PushNotificationHandler(analyticsProvider.get(), gsonProvider.get());
  }

  public static PushNotificationHandler createInstance(EmarsysCrmManager emarsysCrmManager, Gson gson) {
    return new PushNotificationHandler(emarsysCrmManager, gson);
  }
}
