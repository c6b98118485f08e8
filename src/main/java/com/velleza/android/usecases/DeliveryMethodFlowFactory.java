/*
 * Builds DeliveryMethodFlow for dependency injection, either from a Provider of ScreenTracker or
 * from a ScreenTracker passed in directly. get() resolves the Provider on each call, and every
 * call returns a new flow. The flow's constructor is package-private, so these public methods let
 * code outside the package create one.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.common.platform.ScreenTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryMethodFlowFactory implements Factory<DeliveryMethodFlow> {
  private Provider<ScreenTracker> analyticsProvider;

  public DeliveryMethodFlowFactory(Provider<ScreenTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeliveryMethodFlow get() {  
    return provideInstance(analyticsProvider);  }

  public static DeliveryMethodFlow provideInstance(Provider<ScreenTracker> analyticsProvider) {  
    return new DeliveryMethodFlow(analyticsProvider.get());
  }

  public static DeliveryMethodFlow newDeliveryMethodFlow(ScreenTracker analytics) {  
    return new DeliveryMethodFlow(analytics);
  }
}
