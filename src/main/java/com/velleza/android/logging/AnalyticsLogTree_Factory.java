/*
 * Dagger factory that builds an AnalyticsLogTree from a crash reporter provider and an analytics
 * sender provider.
 */
package com.velleza.android.logging;

import com.velleza.android.services.CrashReporter;
import com.velleza.android.analytics.GoogleAnalyticsEventSender;

public final class AnalyticsLogTree_Factory implements dagger.internal.Factory<AnalyticsLogTree> {
  private final javax.inject.Provider<CrashReporter> crashReporterProvider;

  private final javax.inject.Provider<GoogleAnalyticsEventSender> trackerProvider;

  public AnalyticsLogTree_Factory(
      javax.inject.Provider<CrashReporter> crashReporterProvider,
      javax.inject.Provider<GoogleAnalyticsEventSender> trackerProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsLogTree get() {
    // Nothing is cached here, so every call builds and returns a new tree.
    return provide();
  }

  public AnalyticsLogTree provide() {
    return provideInstance(crashReporterProvider, trackerProvider);
  }

  public static AnalyticsLogTree provideInstance(
      javax.inject.Provider<CrashReporter> crashReporterProvider,
      javax.inject.Provider<GoogleAnalyticsEventSender> trackerProvider) {
    // Both providers are queried at construction time, in this order, so each new tree gets
    // whatever instances they hand out at that moment.
    return new AnalyticsLogTree(crashReporterProvider.get(), trackerProvider.get());
  }

  public static AnalyticsLogTree_Factory create(
      javax.inject.Provider<CrashReporter> crashReporterProvider,
      javax.inject.Provider<GoogleAnalyticsEventSender> trackerProvider) {
    return new AnalyticsLogTree_Factory(crashReporterProvider, trackerProvider);
  }
}
