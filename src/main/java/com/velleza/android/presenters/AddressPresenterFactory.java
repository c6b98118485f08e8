/*
 * Dagger factory that builds a new AddressPresenter on every get(), through provide() and the
 * static provideTransfer. provideTransfer resolves the repository, config, formState and
 * formValues providers for the constructor, then passes five more provider results and a second
 * config result to MemberInjector setters. Field names do not describe their types: validator
 * yields the ConnectivityMonitor, store the ScreenTracker, converter the TokenStore and mapper the
 * SchedulerProvider.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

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

public final class AddressPresenterFactory implements Factory<AddressPresenter> {
  /**
   * repository, config, formState and formValues feed the constructor in that order.
   */
  private Provider<FieldsRepository> repository;

  private Provider<UserRepository> config;

  private Provider<FieldValueApplier> formState;

  private Provider<FieldsValidator> formValues;

  private Provider<ConnectivityMonitor> validator;

  private Provider<ScreenTracker> store;

  private Provider<TokenStore> converter;

  private Provider<SchedulerProvider> mapper;

  private Provider<AnalyticsTracker> logger;

  /**
   * Stores the nine providers without resolving any. Resolution waits for get() or provide().
   */
  public AddressPresenterFactory(Provider<FieldsRepository> repository, Provider<UserRepository> config, Provider<FieldValueApplier> formState, Provider<FieldsValidator> formValues, Provider<ConnectivityMonitor> validator, Provider<ScreenTracker> store, Provider<TokenStore> converter, Provider<SchedulerProvider> mapper, Provider<AnalyticsTracker> logger) {
    this.repository = repository;
    this.config = config;
    this.formState = formState;
    this.formValues = formValues;
    this.validator = validator;
    this.store = store;
    this.converter = converter;
    this.mapper = mapper;
    this.logger = logger;
  }

  /**
   * Each call returns a distinct presenter, and the factory keeps no instance.
   */
  @Override
  public AddressPresenter get() {
    return provide();
  }

  /**
   * Uses the instance's provider fields.
   */
  public AddressPresenter provide() {
    // Passes the fields unchanged, so provide() and get() build the same way.
    return provideTransfer(repository, config, formState, formValues, validator, store, converter, mapper, logger);
  }

  /**
   * Builds with the four constructor dependencies first, then sets the remaining members through
   * MemberInjector, so every setter sees a constructed instance.
   */
  public static AddressPresenter provideTransfer(Provider<FieldsRepository> repository, Provider<UserRepository> config, Provider<FieldValueApplier> formState, Provider<FieldsValidator> formValues, Provider<ConnectivityMonitor> validator, Provider<ScreenTracker> store, Provider<TokenStore> converter, Provider<SchedulerProvider> mapper, Provider<AnalyticsTracker> logger) {
    // If any of these four providers throws, no presenter is built and no setter runs.
    AddressPresenter instance = newInstance(repository.get(), config.get(), formState.get(), formValues.get());
    // Each provider is read once per build here, except config, which is read twice, so a
    // non-scoped config provider can hand two different objects to one presenter.
    MemberInjector.setConfig(instance, validator.get());
    MemberInjector.setSession(instance, store.get());
    MemberInjector.setTokenStore(instance, converter.get());
    MemberInjector.setNavigator(instance, mapper.get());
    // The analytics member is set from the config provider, not from the logger provider, and the
    // logger provider then feeds setLogger.
    MemberInjector.setAnalytics(instance, config.get());
    // setLogger runs last, and the instance is returned only after all six setters have finished.
    MemberInjector.setLogger(instance, logger.get());
    return instance;
  }

  /**
   * Builds only the constructor part. The six MemberInjector members stay unset unless the caller
   * sets them.
   */
  public static AddressPresenter newInstance(FieldsRepository repository, UserRepository config, FieldValueApplier formState, FieldsValidator formValues) {
    return new AddressPresenter(repository, config, formState, formValues);
  }
}
