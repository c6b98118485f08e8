/*
 * Creates ResetPasswordPresenter instances from eight providers. A device repository and a user
 * security repository go to the constructor through newInstance. The remaining six are read
 * afterwards and passed to MemberInjector setters on the new object. Both get() and create() end
 * in the static createWithDependencies, so every request yields a new presenter and reads each
 * provider once.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;

import javax.inject.Provider;

public final class ResetPasswordPresenterFactory
    implements Factory<ResetPasswordPresenter> {
  /**
   * These two providers feed the constructor; the six below are used only for member injection.
   */
  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<UserSecurityRepository> userSecurityRepositoryProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ResetPasswordPresenterFactory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserSecurityRepository> userSecurityRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userSecurityRepositoryProvider = userSecurityRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Delegates to create() and keeps no instance.
   */
  @Override
  public ResetPasswordPresenter get() {
    return create();
  }

  public ResetPasswordPresenter create() {
    return createWithDependencies(
        deviceRepositoryProvider,
        userSecurityRepositoryProvider,
        connectivityMonitorProvider,
        screenTrackerProvider,
        tokenStoreProvider,
        schedulerProvider,
        userRepositoryProvider,
        analyticsTrackerProvider);
  }

  /**
   * The presenter is built before any member is injected, so its constructor, which also creates a
   * fresh ResetPasswordState, runs without the injected members.
   */
  public static ResetPasswordPresenter createWithDependencies(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserSecurityRepository> userSecurityRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    ResetPasswordPresenter instance =
        newInstance(
            deviceRepositoryProvider.get(), userSecurityRepositoryProvider.get());
    // Pairing of providers to setters: connectivity monitor to setConfig, screen tracker to
    // setSession, token store to setTokenStore, scheduler provider to setNavigator, user
    // repository to setAnalytics, analytics tracker to setLogger.
    MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Builds the presenter without member injection; the device repository becomes its
   * resetPasswordUseCase and the user security repository its sessionChecker.
   */
  public static ResetPasswordPresenter newInstance(
      DeviceRepository deviceRepository,
      UserSecurityRepository userSecurityRepository) {
    return new ResetPasswordPresenter(deviceRepository, userSecurityRepository);
  }
}
