/*
 * Dagger factory that builds a new ContactUsPresenter on every get() and resolves each of its nine
 * providers once per build. get() forwards the stored providers to the static create, which calls
 * the first three to construct the presenter and then passes the other six results to
 * MemberInjector setters. Each provider is paired with its setter by parameter position, so the
 * constructor, the fields and the static create must keep the same order. The second create takes
 * ready objects and sets only the constructor dependencies.
 */
package com.velleza.android.kotlin.contactus;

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

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ContactUsPresenter with constructor arguments first, then fills the BasePresenter fields
 * through MemberInjector.
 */
public final class ContactUsPresenterFactory implements Factory<ContactUsPresenter> {
  /**
   * Provider names do not describe their types: accountProvider yields the QuestionnaireStore,
   * profileProvider the MyDetailsEventTracking and modelProvider the
   * UpdateAccountQuestionSplitter, which are the three constructor arguments.
   */
  private Provider<QuestionnaireStore> accountProvider;
  private Provider<MyDetailsEventTracking> profileProvider;
  private Provider<UpdateAccountQuestionSplitter> modelProvider;
  /**
   * The remaining six providers feed only MemberInjector setters: config goes to setConfig,
   * session to setSession, repository to setTokenStore, navigator to setNavigator, analytics to
   * setAnalytics and logger to setLogger.
   */
  private Provider<ConnectivityMonitor> configProvider;
  private Provider<ScreenTracker> sessionProvider;
  private Provider<TokenStore> repositoryProvider;
  private Provider<SchedulerProvider> navigatorProvider;
  private Provider<UserRepository> analyticsProvider;
  private Provider<AnalyticsTracker> loggerProvider;

  /**
   * Only stores the providers and resolves none of them, so a failing provider shows up only when
   * a presenter is built.
   */
  public ContactUsPresenterFactory(
      Provider<QuestionnaireStore> accountProvider,
      Provider<MyDetailsEventTracking> profileProvider,
      Provider<UpdateAccountQuestionSplitter> modelProvider,
      Provider<ConnectivityMonitor> configProvider,
      Provider<ScreenTracker> sessionProvider,
      Provider<TokenStore> repositoryProvider,
      Provider<SchedulerProvider> navigatorProvider,
      Provider<UserRepository> analyticsProvider,
      Provider<AnalyticsTracker> loggerProvider) {
    this.accountProvider = accountProvider;
    this.profileProvider = profileProvider;
    this.modelProvider = modelProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call yields a distinct presenter and calls every provider again, so any sharing depends
   * on how the providers themselves are scoped.
   */
  @Override
  public ContactUsPresenter get() {
    // Passes the fields straight through.
    return create(accountProvider, profileProvider, modelProvider, configProvider, sessionProvider,
        repositoryProvider, navigatorProvider, analyticsProvider, loggerProvider);
  }

  /**
   * Calls each provider exactly once, in parameter order: the three constructor providers first,
   * then the six setter providers from setConfig through setLogger.
   */
  public static ContactUsPresenter create(Provider<QuestionnaireStore> accountProvider,
      Provider<MyDetailsEventTracking> profileProvider,
      Provider<UpdateAccountQuestionSplitter> modelProvider,
      Provider<ConnectivityMonitor> configProvider, Provider<ScreenTracker> sessionProvider,
      Provider<TokenStore> repositoryProvider, Provider<SchedulerProvider> navigatorProvider,
      Provider<UserRepository> analyticsProvider, Provider<AnalyticsTracker> loggerProvider) {
    // The constructor runs before any field injection, so the constructor must not read the
    // injected BasePresenter fields, which are still unset at that point.
    ContactUsPresenter instance = new ContactUsPresenter(accountProvider.get(), profileProvider.get(), modelProvider.get());
    // Field names do not match the types they receive: config feeds networkService, session
    // screenViewService, repository deeplinkRepository, navigator scheduler, analytics
    // userRepository, logger eventTrackingService.
    MemberInjector.setConfig(instance, configProvider.get());
    MemberInjector.setSession(instance, sessionProvider.get());
    MemberInjector.setTokenStore(instance, repositoryProvider.get());
    MemberInjector.setNavigator(instance, navigatorProvider.get());
    MemberInjector.setAnalytics(instance, analyticsProvider.get());
    // setLogger runs last. If any earlier provider throws, the exception leaves this method and
    // the partly injected instance is never returned.
    MemberInjector.setLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Builds only the constructor part and skips the six base-class members, so those fields stay
   * unset on the result.
   */
  public static ContactUsPresenter create(QuestionnaireStore questionnaireStore,
      MyDetailsEventTracking myDetailsEventTracking,
      UpdateAccountQuestionSplitter updateAccountQuestionSplitter) {
    return new ContactUsPresenter(questionnaireStore, myDetailsEventTracking, updateAccountQuestionSplitter);
  }
}
