/*
 * Builds CustomerServiceQuestionPresenter instances for Dagger from seven providers, and every
 * get() reads each provider once to make a new presenter. The QuestionnaireStore goes to the
 * constructor. The other six values are then handed to MemberInjector setters, so the presenter's
 * inherited collaborators are set after construction and before the instance is returned. No
 * instance is cached, so each call yields a separate presenter with its own State.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.questions.QuestionnaireStore;

public final class CustomerServiceQuestionPresenterFactory implements Factory<CustomerServiceQuestionPresenter> {
  /**
   * Supplies the constructor argument; the six providers after it feed MemberInjector in
   * declaration order.
   */
  private javax.inject.Provider<QuestionnaireStore> repositoryProvider;

  private javax.inject.Provider<ConnectivityMonitor> helperProvider;

  private javax.inject.Provider<ScreenTracker> networkUtilsProvider;

  private javax.inject.Provider<TokenStore> stringsProvider;

  private javax.inject.Provider<SchedulerProvider> dialogHelperProvider;

  private javax.inject.Provider<UserRepository> preferencesProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public CustomerServiceQuestionPresenterFactory(
      javax.inject.Provider<QuestionnaireStore> repositoryProvider,
      javax.inject.Provider<ConnectivityMonitor> helperProvider,
      javax.inject.Provider<ScreenTracker> networkUtilsProvider,
      javax.inject.Provider<TokenStore> stringsProvider,
      javax.inject.Provider<SchedulerProvider> dialogHelperProvider,
      javax.inject.Provider<UserRepository> preferencesProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stringsProvider = stringsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Delegates to createPresenter, which forwards all seven stored providers to
   * newInstanceWithMixins.
   */
  @Override
  public CustomerServiceQuestionPresenter get() {
    return createPresenter();
  }

  public CustomerServiceQuestionPresenter createPresenter() {
    return newInstanceWithMixins(
        repositoryProvider,
        helperProvider,
        networkUtilsProvider,
        stringsProvider,
        dialogHelperProvider,
        preferencesProvider,
        analyticsProvider);
  }

  /**
   * Constructor-only path: the result has none of the MemberInjector values set.
   */
  public static CustomerServiceQuestionPresenter newInstance(QuestionnaireStore contactRepository) {
    return new CustomerServiceQuestionPresenter(contactRepository);
  }

  /**
   * Static, so a presenter can be assembled from providers without a factory instance.
   */
  public static CustomerServiceQuestionPresenter newInstanceWithMixins(
      javax.inject.Provider<QuestionnaireStore> repositoryProvider,
      javax.inject.Provider<ConnectivityMonitor> helperProvider,
      javax.inject.Provider<ScreenTracker> networkUtilsProvider,
      javax.inject.Provider<TokenStore> stringsProvider,
      javax.inject.Provider<SchedulerProvider> dialogHelperProvider,
      javax.inject.Provider<UserRepository> preferencesProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    // Construction comes first because the setters need an instance. Each setter receives the
    // value of the provider in the same position; for example, the ConnectivityMonitor goes to
    // setConfig.
    CustomerServiceQuestionPresenter instance =
    newInstance(
        repositoryProvider.get()
    );
    
    MemberInjector.setConfig(instance, helperProvider.get());
    MemberInjector.setSession(instance, networkUtilsProvider.get());
    MemberInjector.setTokenStore(instance, stringsProvider.get());
    MemberInjector.setNavigator(instance, dialogHelperProvider.get());
    MemberInjector.setAnalytics(instance, preferencesProvider.get());
    MemberInjector.setLogger(instance, analyticsProvider.get());
    return instance;
  }
}
