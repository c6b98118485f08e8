/*
 * Dagger factory for PinPresenter. get delegates to build, which passes all eleven stored
 * providers to the static buildWithProviders. That method reads the first five for the
 * constructor, then hands the other six one by one to MemberInjector setters. newInstance offers
 * the constructor alone for callers that already hold the five values. Field names here describe
 * neither the provided types nor the setters they feed, so the Provider type parameters are the
 * reliable guide.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.TransferLoader;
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

/**
 * Builds a PinPresenter with five constructor dependencies, then sets six more on the finished
 * instance through MemberInjector.
 */
public final class PinPresenterFactory implements Factory<PinPresenter> {
  /**
   * The constructor inputs come first: profile, account, settings, contact and currency providers
   * carry, in that order, UserSecurityRepository, AppPreferences, TransferLoader,
   * UnitCallbackRunner and BankRepository.
   */
  private Provider<UserSecurityRepository> profileProvider;

  private Provider<AppPreferences> accountProvider;

  private Provider<TransferLoader> settingsProvider;

  private Provider<UnitCallbackRunner> contactProvider;

  private Provider<BankRepository> currencyProvider;

  /**
   * The remaining six feed MemberInjector: cacheProvider carries a ScreenTracker, rateProvider a
   * TokenStore, validatorProvider a SchedulerProvider, formatterProvider a UserRepository and
   * trackerProvider an AnalyticsTracker.
   */
  private Provider<ConnectivityMonitor> sessionProvider;

  private Provider<ScreenTracker> cacheProvider;

  private Provider<TokenStore> rateProvider;

  private Provider<SchedulerProvider> validatorProvider;

  private Provider<UserRepository> formatterProvider;

  private Provider<AnalyticsTracker> trackerProvider;

  /**
   * Argument order must match the field list and buildWithProviders; each position has a distinct
   * Provider type, so a swap fails to compile.
   */
  public PinPresenterFactory(Provider<UserSecurityRepository> profileProvider, Provider<AppPreferences> accountProvider, Provider<TransferLoader> settingsProvider, Provider<UnitCallbackRunner> contactProvider, Provider<BankRepository> currencyProvider, Provider<ConnectivityMonitor> sessionProvider, Provider<ScreenTracker> cacheProvider, Provider<TokenStore> rateProvider, Provider<SchedulerProvider> validatorProvider, Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> trackerProvider) {
    this.profileProvider = profileProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.contactProvider = contactProvider;
    this.currencyProvider = currencyProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.rateProvider = rateProvider;
    this.validatorProvider = validatorProvider;
    this.formatterProvider = formatterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PinPresenter get() {
    return build();
  }

  /**
   * Each call asks every provider again, so whether instances are shared depends on how the
   * providers are scoped.
   */
  public PinPresenter build() {
    return PinPresenterFactory.buildWithProviders(profileProvider, accountProvider, settingsProvider, contactProvider, currencyProvider, sessionProvider, cacheProvider, rateProvider, validatorProvider, formatterProvider, trackerProvider);
  }

  /**
   * Providers are read left to right: the five constructor providers first, inside the constructor
   * argument list, then the six injector providers in the order of the setter calls.
   */
  public static PinPresenter buildWithProviders(Provider<UserSecurityRepository> profileProvider, Provider<AppPreferences> accountProvider, Provider<TransferLoader> settingsProvider, Provider<UnitCallbackRunner> contactProvider, Provider<BankRepository> currencyProvider, Provider<ConnectivityMonitor> sessionProvider, Provider<ScreenTracker> cacheProvider, Provider<TokenStore> rateProvider, Provider<SchedulerProvider> validatorProvider, Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> trackerProvider) {
    // Construction has to come first because the MemberInjector calls below need an existing
    // instance to write into.
    PinPresenter profileSection = new PinPresenter(profileProvider.get(), accountProvider.get(), settingsProvider.get(), contactProvider.get(), currencyProvider.get());
    // The provider names do not match what they carry: sessionProvider supplies a
    // ConnectivityMonitor, and the names of the injector setters below do not match their argument
    // types either. Follow the types, not the names.
    MemberInjector.setConfig(profileSection, sessionProvider.get());
    // setSession takes the ScreenTracker and setTokenStore the TokenStore. The next three pair
    // SchedulerProvider with setNavigator, UserRepository with setAnalytics and AnalyticsTracker
    // with setLogger.
    MemberInjector.setSession(profileSection, cacheProvider.get());
    MemberInjector.setTokenStore(profileSection, rateProvider.get());
    MemberInjector.setNavigator(profileSection, validatorProvider.get());
    MemberInjector.setAnalytics(profileSection, formatterProvider.get());
    MemberInjector.setLogger(profileSection, trackerProvider.get());
    // The returned presenter has all eleven dependencies applied; newInstance applies only the
    // first five.
    return profileSection;
  }

  /**
   * Only runs the constructor. The six members set by buildWithProviders are left unset.
   */
  public static PinPresenter newInstance(UserSecurityRepository profileRepository,
      AppPreferences account, TransferLoader settings, UnitCallbackRunner contactLoader,
      BankRepository currencyLoader) {
    return new PinPresenter(profileRepository, account, settings, contactLoader, currencyLoader);
  }
}
