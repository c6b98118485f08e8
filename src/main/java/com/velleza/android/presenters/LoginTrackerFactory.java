/*
 * Builds LoginTracker instances from seven providers: the CRM manager goes to the constructor, and
 * the other six values are handed to the new tracker through MemberInjector setters before it is
 * returned. Both get and create end in the static newInstance, which asks every provider for its
 * value once per call, so each call yields a separate tracker. provideInstance takes an already
 * resolved CRM manager and sets no members at all.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.emarsys.EmarsysCrmManager;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

public final class LoginTrackerFactory implements Factory<LoginTracker> {
  /**
   * Providers are stored rather than their values, so every create call fetches the values again.
   */
  private javax.inject.Provider<EmarsysCrmManager> loginCallback;

  private javax.inject.Provider<ConnectivityMonitor> validator;

  private javax.inject.Provider<ScreenTracker> errorReporter;

  private javax.inject.Provider<TokenStore> formatter;

  private javax.inject.Provider<SchedulerProvider> navigator;

  private javax.inject.Provider<UserRepository> resourceProvider;

  private javax.inject.Provider<AnalyticsTracker> tracker;

  public LoginTrackerFactory(javax.inject.Provider<EmarsysCrmManager> loginCallback, javax.inject.Provider<ConnectivityMonitor> validator, javax.inject.Provider<ScreenTracker> errorReporter, javax.inject.Provider<TokenStore> formatter, javax.inject.Provider<SchedulerProvider> navigator, javax.inject.Provider<UserRepository> resourceProvider, javax.inject.Provider<AnalyticsTracker> tracker) {
    this.loginCallback = loginCallback;
    this.validator = validator;
    this.errorReporter = errorReporter;
    this.formatter = formatter;
    this.navigator = navigator;
    this.resourceProvider = resourceProvider;
    this.tracker = tracker;
  }

  /**
   * Factory extends the javax Provider interface, so this is the entry point the injection
   * framework calls; it only defers to create.
   */
  @Override
  public LoginTracker get() {
    return create();
  }

  public LoginTracker create() {
    return newInstance(loginCallback, validator, errorReporter, formatter, navigator, resourceProvider, tracker);
  }

  /**
   * Constructor injection runs first, then the six member setters in a fixed order, and the
   * tracker is returned only after all six have been applied.
   */
  public static LoginTracker newInstance(javax.inject.Provider<EmarsysCrmManager> loginCallback, javax.inject.Provider<ConnectivityMonitor> validator, javax.inject.Provider<ScreenTracker> errorReporter, javax.inject.Provider<TokenStore> formatter, javax.inject.Provider<SchedulerProvider> navigator, javax.inject.Provider<UserRepository> resourceProvider, javax.inject.Provider<AnalyticsTracker> tracker) {
    LoginTracker instance = new LoginTracker(loginCallback.get());
    MemberInjector.setConfig(instance, validator.get());
    MemberInjector.setSession(instance, errorReporter.get());
    MemberInjector.setTokenStore(instance, formatter.get());
    MemberInjector.setNavigator(instance, navigator.get());
    MemberInjector.setAnalytics(instance, resourceProvider.get());
    MemberInjector.setLogger(instance, tracker.get());
    return instance;
  }

  /**
   * Builds a tracker from a ready CRM manager only; none of the six members that newInstance sets
   * are assigned here.
   */
  public static LoginTracker provideInstance(EmarsysCrmManager loginCallback) {
    return new LoginTracker(loginCallback);
  }
}
