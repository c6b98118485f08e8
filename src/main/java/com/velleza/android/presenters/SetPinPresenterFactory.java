/*
 * Creates SetPinPresenter instances from ten providers. newInstance receives the user security
 * repository, app preferences, unit callback runner and bank repository for the constructor. Six
 * further providers then supply the MemberInjector setters on the new object. Both get() and
 * create() end in the static createWithDependencies, so each call returns a new presenter and
 * reads each provider once.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;
import com.velleza.android.kotlin.common.repository.BankRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;

import javax.inject.Provider;

public final class SetPinPresenterFactory
    implements Factory<SetPinPresenter> {
  /**
   * The first four providers feed the constructor in this order; the six after them are used only
   * for member injection.
   */
  private Provider<UserSecurityRepository> userSecurityRepositoryProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UnitCallbackRunner> unitCallbackRunnerProvider;

  private Provider<BankRepository> bankRepositoryProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SetPinPresenterFactory(
      Provider<UserSecurityRepository> userSecurityRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UnitCallbackRunner> unitCallbackRunnerProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.userSecurityRepositoryProvider = userSecurityRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.unitCallbackRunnerProvider = unitCallbackRunnerProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Delegates to create(), so no instance is reused between calls.
   */
  @Override
  public SetPinPresenter get() {
    return create();
  }

  public SetPinPresenter create() {
    return createWithDependencies(
        userSecurityRepositoryProvider,
        appPreferencesProvider,
        unitCallbackRunnerProvider,
        bankRepositoryProvider,
        connectivityMonitorProvider,
        screenTrackerProvider,
        tokenStoreProvider,
        schedulerProvider,
        userRepositoryProvider,
        analyticsTrackerProvider);
  }

  /**
   * Construction comes before member injection, so the presenter's constructor runs before the six
   * members are set. The presenter's pinRequest is not set here; it is assigned separately through
   * setPinRequest.
   */
  public static SetPinPresenter createWithDependencies(
      Provider<UserSecurityRepository> userSecurityRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UnitCallbackRunner> unitCallbackRunnerProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    SetPinPresenter instance =
        newInstance(
            userSecurityRepositoryProvider.get(),
            appPreferencesProvider.get(),
            unitCallbackRunnerProvider.get(),
            bankRepositoryProvider.get());
    // Provider-to-setter pairing: connectivity monitor to setConfig, screen tracker to setSession,
    // token store to setTokenStore, scheduler provider to setNavigator, user repository to
    // setAnalytics, analytics tracker to setLogger.
    MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Constructor-only build without member injection. The arguments become the presenter's account,
   * pinOwner, pinLock and sessionTimer fields, in that order.
   */
  public static SetPinPresenter newInstance(
      UserSecurityRepository userSecurityRepository,
      AppPreferences appPreferences,
      UnitCallbackRunner unitCallbackRunner,
      BankRepository bankRepository) {
    return new SetPinPresenter(
        userSecurityRepository,
        appPreferences,
        unitCallbackRunner,
        bankRepository);
  }
}
