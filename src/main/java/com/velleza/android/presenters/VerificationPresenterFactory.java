/*
 * Dagger factory that builds a VerificationPresenter: the screen tracker goes to its constructor,
 * and six further dependencies are pushed into the new instance through MemberInjector setters.
 * get and createInstance resolve the stored providers on each call and build a new presenter each
 * time. create builds one from a ready screen tracker and runs no member injection.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationPresenterFactory implements Factory<VerificationPresenter> {
  /**
   * Used twice per build: once for the constructor and once for setSession.
   */
  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public VerificationPresenterFactory(Provider<ScreenTracker> screenTrackerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.screenTrackerProvider = screenTrackerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public VerificationPresenter get() {
    // Every call builds a new presenter; the factory keeps no instance.
    return createInstance();
  }

  /**
   * Construct a new instance of {@link VerificationPresenter} with {@code @Inject} members
   */
  public VerificationPresenter createInstance() {
    // Hands the stored providers over in the parameter order newInstance declares.
    return newInstance(screenTrackerProvider, connectivityMonitorProvider, tokenStoreProvider,
        schedulerProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  public static VerificationPresenter newInstance(
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The screen tracker provider is queried here and again for setSession; whether both calls
    // give the same object depends on how the provider is scoped.
    VerificationPresenter instance = new VerificationPresenter(screenTrackerProvider.get());

    // Each remaining provider is resolved and its value handed to one MemberInjector setter, in
    // this fixed order, before the instance is returned.
    MemberInjector.setConfig(instance,
        connectivityMonitorProvider.get());

    MemberInjector.setSession(instance,
        screenTrackerProvider.get());

    MemberInjector.setTokenStore(instance,
        tokenStoreProvider.get());

    MemberInjector.setNavigator(instance,
        schedulerProvider.get());

    MemberInjector.setAnalytics(instance,
        userRepositoryProvider.get());

    MemberInjector.setLogger(instance,
        analyticsTrackerProvider.get());

    return instance;
  }

  /**
   * Skips MemberInjector, so only the screen tracker set by the constructor is in place.
   */
  public static VerificationPresenter create(ScreenTracker screenViewService) {
    return new VerificationPresenter(screenViewService);
  }
}
