/*
 * Builds TransactionListPresenter objects for dependency injection from nine providers. The
 * constructor stores the providers, and both get() and create() end in the static
 * createWithDependencies. That method passes three values through newInstance to build the
 * presenter, then hands the other six to MemberInjector setters on the new object. Each request
 * makes a new presenter and calls get() once on every provider.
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
import com.velleza.android.kotlin.forms.FieldValueApplier;
import com.velleza.android.kotlin.forms.FieldsValidator;
import com.velleza.android.repositories.FieldsRepository;

import javax.inject.Provider;

/**
 * The type it produces is TransactionListPresenter, as the Factory type argument and every
 * creation path show.
 */
public final class FormPresenterFactory
    implements Factory<TransactionListPresenter> {
  /**
   * The first three providers feed the presenter's constructor; the remaining six are used only
   * for member injection after construction.
   */
  private Provider<FieldsRepository> fieldsRepositoryProvider;

  private Provider<FieldValueApplier> fieldValueApplierProvider;

  private Provider<FieldsValidator> fieldsValidatorProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FormPresenterFactory(
      Provider<FieldsRepository> fieldsRepositoryProvider,
      Provider<FieldValueApplier> fieldValueApplierProvider,
      Provider<FieldsValidator> fieldsValidatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.fieldsRepositoryProvider = fieldsRepositoryProvider;
    this.fieldValueApplierProvider = fieldValueApplierProvider;
    this.fieldsValidatorProvider = fieldsValidatorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Satisfies the Provider contract by delegating to create(), so every get() returns a fresh
   * presenter rather than a cached one.
   */
  @Override
  public TransactionListPresenter get() {
    return create();
  }

  public TransactionListPresenter create() {
    return createWithDependencies(
        fieldsRepositoryProvider,
        fieldValueApplierProvider,
        fieldsValidatorProvider,
        connectivityMonitorProvider,
        screenTrackerProvider,
        tokenStoreProvider,
        schedulerProvider,
        userRepositoryProvider,
        analyticsTrackerProvider);
  }

  /**
   * Order matters here: the constructor arguments are fetched and the object is built first, and
   * only then are the six members set, so code in the presenter's constructor runs before these
   * members are assigned.
   */
  public static TransactionListPresenter createWithDependencies(
      Provider<FieldsRepository> fieldsRepositoryProvider,
      Provider<FieldValueApplier> fieldValueApplierProvider,
      Provider<FieldsValidator> fieldsValidatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    TransactionListPresenter instance =
        newInstance(
            fieldsRepositoryProvider.get(),
            fieldValueApplierProvider.get(),
            fieldsValidatorProvider.get());
    // Each setter receives the value from a fixed provider: connectivity monitor to setConfig,
    // screen tracker to setSession, token store to setTokenStore, scheduler provider to
    // setNavigator, user repository to setAnalytics, analytics tracker to setLogger; keep this
    // pairing when adding a dependency.
    MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
    MemberInjector.setSession(instance, screenTrackerProvider.get());
    MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
    MemberInjector.setNavigator(instance, schedulerProvider.get());
    MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
    MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Plain constructor call with already resolved values; it performs no member injection, so an
   * object built only through this method has none of the six MemberInjector values that
   * createWithDependencies sets.
   */
  public static TransactionListPresenter newInstance(
      FieldsRepository fieldsRepository,
      FieldValueApplier fieldValueApplier,
      FieldsValidator fieldsValidator) {
    return new TransactionListPresenter(
        fieldsRepository, fieldValueApplier, fieldsValidator);
  }
}
