/*
 * Dagger factory for LogFileTree that pulls the application, crash reporter and analytics sender
 * from their providers each time a tree is requested.
 */
package com.velleza.android.logging;

import android.app.Application;

import com.velleza.android.services.CrashReporter;
import com.velleza.android.analytics.GoogleAnalyticsEventSender;

public final class LogFileTree_Factory implements dagger.internal.Factory<LogFileTree> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<CrashReporter> crashReporterProvider;

  private final javax.inject.Provider<GoogleAnalyticsEventSender> trackerProvider;

  public LogFileTree_Factory(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CrashReporter> crashReporterProvider,
      javax.inject.Provider<GoogleAnalyticsEventSender> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LogFileTree get() {
    // No instance is kept, so each get() call yields a separate tree with its own empty log
    // history and its own subject.
    return provide();
  }

  public LogFileTree provide() {
    return provideInstance(applicationProvider, crashReporterProvider, trackerProvider);
  }

  public static LogFileTree provideInstance(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CrashReporter> crashReporterProvider,
      javax.inject.Provider<GoogleAnalyticsEventSender> trackerProvider) {
    // Providers are read in argument order: application, crash reporter, then analytics sender.
    // The crash reporter is passed to the base tree and also stored again by LogFileTree.
    return new LogFileTree(applicationProvider.get(), crashReporterProvider.get(), trackerProvider.get());
  }

  public static LogFileTree_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CrashReporter> crashReporterProvider,
      javax.inject.Provider<GoogleAnalyticsEventSender> trackerProvider) {
    // Static entry point equivalent to the constructor, for callers that hold only the three
    // providers.
    return new LogFileTree_Factory(
        applicationProvider, crashReporterProvider, trackerProvider);
  }
}
