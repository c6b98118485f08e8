/*
 * Builds PaymentMethodPresenter instances from eight providers: the transaction data source and
 * the ecommerce tracker go to the constructor, and six more values are passed to the new presenter
 * through MemberInjector setters. Both get and create end in the static newInstance, which
 * resolves each provider once per call, so each call yields a new presenter. provideInstance
 * serves callers that already hold the two constructor values and skips the member setters.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.TransactionDataSource;

public final class PaymentMethodPresenterFactory implements Factory<PaymentMethodPresenter> {
  /**
   * Providers are kept rather than resolved values, so each create call asks them again.
   */
  private javax.inject.Provider<TransactionDataSource> repository;

  private javax.inject.Provider<ConnectivityMonitor> validator;

  private javax.inject.Provider<ScreenTracker> errorReporter;

  private javax.inject.Provider<TokenStore> formatter;

  private javax.inject.Provider<SchedulerProvider> navigator;

  private javax.inject.Provider<UserRepository> resourceProvider;

  private javax.inject.Provider<EcommerceTracker> session;

  private javax.inject.Provider<AnalyticsTracker> tracker;

  /**
   * The ecommerce tracker provider is the second parameter, right after the data source, although
   * its field is declared later; callers must pass arguments in this parameter order, not in field
   * order.
   */
  public PaymentMethodPresenterFactory(javax.inject.Provider<TransactionDataSource> repository, javax.inject.Provider<EcommerceTracker> session, javax.inject.Provider<ConnectivityMonitor> validator, javax.inject.Provider<ScreenTracker> errorReporter, javax.inject.Provider<TokenStore> formatter, javax.inject.Provider<SchedulerProvider> navigator, javax.inject.Provider<UserRepository> resourceProvider, javax.inject.Provider<AnalyticsTracker> tracker) {
    this.repository = repository;
    this.session = session;
    this.validator = validator;
    this.errorReporter = errorReporter;
    this.formatter = formatter;
    this.navigator = navigator;
    this.resourceProvider = resourceProvider;
    this.tracker = tracker;
  }

  /**
   * Called by the injection framework because Factory extends Provider; it simply forwards to
   * create.
   */
  @Override
  public PaymentMethodPresenter get() {
    return create();
  }

  public PaymentMethodPresenter create() {
    return newInstance(repository, session, validator, errorReporter, formatter, navigator, resourceProvider, tracker);
  }

  /**
   * The two constructor dependencies are resolved first, then the six members are set one after
   * another, and the presenter is returned only once all of them have been assigned.
   */
  public static PaymentMethodPresenter newInstance(javax.inject.Provider<TransactionDataSource> repository, javax.inject.Provider<EcommerceTracker> session, javax.inject.Provider<ConnectivityMonitor> validator, javax.inject.Provider<ScreenTracker> errorReporter, javax.inject.Provider<TokenStore> formatter, javax.inject.Provider<SchedulerProvider> navigator, javax.inject.Provider<UserRepository> resourceProvider, javax.inject.Provider<AnalyticsTracker> tracker) {
    PaymentMethodPresenter instance = new PaymentMethodPresenter(repository.get(), session.get());
    MemberInjector.setConfig(instance, validator.get());
    MemberInjector.setSession(instance, errorReporter.get());
    MemberInjector.setTokenStore(instance, formatter.get());
    MemberInjector.setNavigator(instance, navigator.get());
    MemberInjector.setAnalytics(instance, resourceProvider.get());
    MemberInjector.setLogger(instance, tracker.get());
    return instance;
  }

  /**
   * Builds a presenter from the two given values only; none of the six members assigned by
   * newInstance are set here.
   */
  public static PaymentMethodPresenter provideInstance(TransactionDataSource repository, EcommerceTracker session) {
    return new PaymentMethodPresenter(repository, session);
  }
}
