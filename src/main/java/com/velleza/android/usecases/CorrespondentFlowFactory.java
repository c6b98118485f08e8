/*
 * Builds CorrespondentFlow for dependency injection, either from a Provider of ScreenTracker or
 * from a ScreenTracker passed in directly. get() resolves the Provider on each call, and every
 * call returns a new flow. The flow's constructor is package-private, so these public methods let
 * code outside the package create one.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.common.platform.ScreenTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CorrespondentFlowFactory implements Factory<CorrespondentFlow> {
  private Provider<ScreenTracker> analyticsProvider;

  public CorrespondentFlowFactory(Provider<ScreenTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CorrespondentFlow get() {  
    return provideInstance(analyticsProvider);  }

  public static CorrespondentFlow provideInstance(Provider<ScreenTracker> analyticsProvider) {  
    return new CorrespondentFlow(analyticsProvider.get());
  }

  public static CorrespondentFlow newCorrespondentFlow(ScreenTracker analytics) {  
    return new CorrespondentFlow(analytics);
  }
}
