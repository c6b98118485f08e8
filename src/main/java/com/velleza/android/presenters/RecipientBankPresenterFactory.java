/*
 * Builds RecipientBankPresenter instances from eight providers: the beneficiary and bank
 * repositories go to the constructor, and the remaining six values are set on the new presenter
 * through MemberInjector before it is returned. Both get and create lead to the static
 * newInstance, which calls each provider once per invocation, so every get produces a separate
 * presenter with a fresh empty state. provideInstance builds one from two resolved repositories
 * without setting any member.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.repositories.BankRepository;

public final class RecipientBankPresenterFactory implements Factory<RecipientBankPresenter> {
  /**
   * Providers rather than values are held, so every create call resolves them again.
   */
  private javax.inject.Provider<BeneficiaryRepository> bankDataSource;

  private javax.inject.Provider<BankRepository> recipientRepository;

  private javax.inject.Provider<ConnectivityMonitor> validator;

  private javax.inject.Provider<ScreenTracker> errorReporter;

  private javax.inject.Provider<TokenStore> formatter;

  private javax.inject.Provider<SchedulerProvider> navigator;

  private javax.inject.Provider<UserRepository> resourceProvider;

  private javax.inject.Provider<AnalyticsTracker> tracker;

  /**
   * Parameters follow field declaration order here, and each is stored as given.
   */
  public RecipientBankPresenterFactory(javax.inject.Provider<BeneficiaryRepository> bankDataSource, javax.inject.Provider<BankRepository> recipientRepository, javax.inject.Provider<ConnectivityMonitor> validator, javax.inject.Provider<ScreenTracker> errorReporter, javax.inject.Provider<TokenStore> formatter, javax.inject.Provider<SchedulerProvider> navigator, javax.inject.Provider<UserRepository> resourceProvider, javax.inject.Provider<AnalyticsTracker> tracker) {
    this.bankDataSource = bankDataSource;
    this.recipientRepository = recipientRepository;
    this.validator = validator;
    this.errorReporter = errorReporter;
    this.formatter = formatter;
    this.navigator = navigator;
    this.resourceProvider = resourceProvider;
    this.tracker = tracker;
  }

  /**
   * Factory extends the javax Provider interface, so the framework calls this method; it simply
   * defers to create.
   */
  @Override
  public RecipientBankPresenter get() {
    return create();
  }

  public RecipientBankPresenter create() {
    return newInstance(bankDataSource, recipientRepository, validator, errorReporter, formatter, navigator, resourceProvider, tracker);
  }

  /**
   * Resolves the two repositories for the constructor, then applies the six member setters in a
   * fixed order. initDataSources is not called, so the presenter's loaders stay null until
   * something else calls it.
   */
  public static RecipientBankPresenter newInstance(javax.inject.Provider<BeneficiaryRepository> bankDataSource, javax.inject.Provider<BankRepository> recipientRepository, javax.inject.Provider<ConnectivityMonitor> validator, javax.inject.Provider<ScreenTracker> errorReporter, javax.inject.Provider<TokenStore> formatter, javax.inject.Provider<SchedulerProvider> navigator, javax.inject.Provider<UserRepository> resourceProvider, javax.inject.Provider<AnalyticsTracker> tracker) {
    RecipientBankPresenter instance = new RecipientBankPresenter(bankDataSource.get(), recipientRepository.get());
    MemberInjector.setConfig(instance, validator.get());
    MemberInjector.setSession(instance, errorReporter.get());
    MemberInjector.setTokenStore(instance, formatter.get());
    MemberInjector.setNavigator(instance, navigator.get());
    MemberInjector.setAnalytics(instance, resourceProvider.get());
    MemberInjector.setLogger(instance, tracker.get());
    return instance;
  }

  /**
   * Sets none of the six members and does not call initDataSources.
   */
  public static RecipientBankPresenter provideInstance(BeneficiaryRepository bankDataSource, BankRepository recipientRepository) {
    return new RecipientBankPresenter(bankDataSource, recipientRepository);
  }
}
