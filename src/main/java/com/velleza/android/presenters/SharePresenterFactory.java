/*
 * Dagger factory for SharePresenter: get() resolves the application and tracker providers and
 * constructs a new presenter on each call, while provideSharePresenter builds one from values that
 * are already resolved.
 */
package com.velleza.android.presenters;

import android.app.Application;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenterFactory implements Factory<SharePresenter> {
  private Provider<Application> applicationProvider;

  private Provider<AnalyticsTracker> trackerProvider;

  public SharePresenterFactory(Provider<Application> applicationProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SharePresenter get() {
    // Goes through createSharePresenter to the static newSharePresenter, so both paths share one
    // construction call.
    return createSharePresenter();
  }

  public SharePresenter createSharePresenter() {
    return newSharePresenter(applicationProvider, trackerProvider);
  }

  public static SharePresenter newSharePresenter(Provider<Application> applicationProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    // The provider order matches the constructor: application first, then analytics.
    return new SharePresenter(applicationProvider.get(), trackerProvider.get());
  }

  public static SharePresenter provideSharePresenter(Application application, AnalyticsTracker analytics) {
    return new SharePresenter(application, analytics);
  }
}
