/*
 * Builds NotificationSettingsPresenter instances for injection. get calls newInstance, which asks
 * the settings-repository provider for the constructor argument and then hands each of the other
 * six providers' values to a MemberInjector setter on the new presenter. A new presenter is
 * created on every get, and each provider's get is called once per presenter. createInstance
 * builds a presenter from a repository alone, without any of the setter calls.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  private Provider<SettingsRepository> repositoryProvider;

  private Provider<ConnectivityMonitor> connectionMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers. No dependency is resolved until get runs.
   */
  public NotificationSettingsPresenter_Factory(Provider<SettingsRepository> repositoryProvider, Provider<ConnectivityMonitor> connectionMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public NotificationSettingsPresenter get() {
    return getPresenter();
  }

  public NotificationSettingsPresenter getPresenter() {
    return newInstance(repositoryProvider, connectionMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  public static NotificationSettingsPresenter newInstance(Provider<SettingsRepository> repositoryProvider, Provider<ConnectivityMonitor> connectionMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The constructor runs first, so the instance exists before the setters below fill in its
    // remaining members.
    NotificationSettingsPresenter instance = new NotificationSettingsPresenter(repositoryProvider.get());
    // All six setters run before the instance is returned, so a caller of get never receives a
    // presenter with these members unset. Each setter receives exactly the provider value passed
    // beside it here.
    MemberInjector.setConfig(instance, connectionMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * No MemberInjector setter runs, so only the repository comes from the caller.
   */
  public static NotificationSettingsPresenter createInstance(SettingsRepository settingsRepository) {
    return new NotificationSettingsPresenter(settingsRepository);
  }
}
