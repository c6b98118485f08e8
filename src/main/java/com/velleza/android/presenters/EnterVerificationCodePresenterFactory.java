/*
 * Builds EnterVerificationCodePresenter instances for Dagger's Factory contract. It holds eleven
 * Providers. The first five feed the presenter's constructor, and the other six are handed one by
 * one to MemberInjector setters after construction. get() and create() both end in
 * createWithProviders, so each call yields a new presenter with all eleven values read from their
 * providers. newInstance takes only the five constructor values and runs no MemberInjector step.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.mydetails.MyDetailsEventTracking;
import com.velleza.android.kotlin.questions.QuestionnaireStore;
import com.velleza.android.kotlin.questions.UpdateAccountQuestionSplitter;
import com.velleza.android.repositories.MfaRepository;

import javax.inject.Provider;

/**
 * Sharing the presenter's package is what lets this class call the package-private
 * EnterVerificationCodePresenter constructor.
 */
public final class EnterVerificationCodePresenterFactory implements Factory<EnterVerificationCodePresenter> {
  /**
   * Each provider is read only inside createWithProviders. Its argument position there, not its
   * field name, fixes where its value goes; for example, sessionProvider holds a
   * ConnectivityMonitor and ends up in setConfig.
   */
  private Provider<MfaRepository> repositoryProvider;

  private Provider<AppPreferences> preferencesProvider;

  private Provider<QuestionnaireStore> trackerProvider;

  private Provider<MyDetailsEventTracking> myDetailsProvider;

  private Provider<UpdateAccountQuestionSplitter> verificationTrackerProvider;

  private Provider<ConnectivityMonitor> sessionProvider;

  private Provider<ScreenTracker> cacheProvider;

  private Provider<TokenStore> rateProvider;

  private Provider<SchedulerProvider> validatorProvider;

  private Provider<UserRepository> formatterProvider;

  private Provider<AnalyticsTracker> schedulerProvider;

  public EnterVerificationCodePresenterFactory(Provider<MfaRepository> repositoryProvider,
      Provider<AppPreferences> preferencesProvider, Provider<QuestionnaireStore> trackerProvider,
      Provider<MyDetailsEventTracking> myDetailsProvider,
      Provider<UpdateAccountQuestionSplitter> verificationTrackerProvider,
      Provider<ConnectivityMonitor> sessionProvider, Provider<ScreenTracker> cacheProvider,
      Provider<TokenStore> rateProvider, Provider<SchedulerProvider> validatorProvider,
      Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.myDetailsProvider = myDetailsProvider;
    this.verificationTrackerProvider = verificationTrackerProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.rateProvider = rateProvider;
    this.validatorProvider = validatorProvider;
    this.formatterProvider = formatterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EnterVerificationCodePresenter get() {
    // Delegating to create() means each get() builds a new presenter rather than returning a
    // cached one.
    return create();
  }

  public EnterVerificationCodePresenter create() {
    return EnterVerificationCodePresenterFactory.createWithProviders(repositoryProvider, preferencesProvider, trackerProvider, myDetailsProvider, verificationTrackerProvider, sessionProvider, cacheProvider, rateProvider, validatorProvider, formatterProvider, schedulerProvider);
  }

  public static EnterVerificationCodePresenter createWithProviders(
      Provider<MfaRepository> repositoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<QuestionnaireStore> trackerProvider, Provider<MyDetailsEventTracking> myDetailsProvider,
      Provider<UpdateAccountQuestionSplitter> verificationTrackerProvider,
      Provider<ConnectivityMonitor> sessionProvider, Provider<ScreenTracker> cacheProvider,
      Provider<TokenStore> rateProvider, Provider<SchedulerProvider> validatorProvider,
      Provider<UserRepository> formatterProvider, Provider<AnalyticsTracker> schedulerProvider) {
    // Argument order must match the constructor: MfaRepository, AppPreferences,
    // QuestionnaireStore, MyDetailsEventTracking, UpdateAccountQuestionSplitter. The presenter
    // stores these as profileRepository, preferences, codeSender, analytics and tracker.
    EnterVerificationCodePresenter enterVerificationCodePresenter = new EnterVerificationCodePresenter(repositoryProvider.get(), preferencesProvider.get(), trackerProvider.get(), myDetailsProvider.get(), verificationTrackerProvider.get());
    // These six setters run only after the constructor has returned, so the constructor's own
    // work, such as its screen-tracking setup, happens before any of these values are handed over.
    MemberInjector.setConfig(enterVerificationCodePresenter, sessionProvider.get());
    MemberInjector.setSession(enterVerificationCodePresenter, cacheProvider.get());
    MemberInjector.setTokenStore(enterVerificationCodePresenter, rateProvider.get());
    MemberInjector.setNavigator(enterVerificationCodePresenter, validatorProvider.get());
    MemberInjector.setAnalytics(enterVerificationCodePresenter, formatterProvider.get());
    // schedulerProvider supplies the AnalyticsTracker given to setLogger, and this is the last
    // step before the presenter is returned.
    MemberInjector.setLogger(enterVerificationCodePresenter, schedulerProvider.get());
    return enterVerificationCodePresenter;
  }

  /**
   * Only the constructor runs here, so a presenter from this path never receives the six values
   * that createWithProviders passes to MemberInjector.
   */
  public static EnterVerificationCodePresenter newInstance(MfaRepository profileRepository,
      AppPreferences preferences, QuestionnaireStore codeSender,
      MyDetailsEventTracking analytics,
      UpdateAccountQuestionSplitter tracker) {
    return new EnterVerificationCodePresenter(profileRepository, preferences, codeSender, analytics, tracker);
  }
}
