/*
 * Supplies ExchangeQuotePresenter instances to Dagger. get() and create() go through
 * createWithProviders, which reads the RateLookupUseCase and SchedulerProvider providers and
 * passes them to newInstance, so every path ends in the same two-argument constructor.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.usecases.RateLookupUseCase;

import javax.inject.Provider;

public final class ExchangeQuotePresenterFactory implements Factory<ExchangeQuotePresenter> {
  private Provider<RateLookupUseCase> quoteUseCaseProvider;

  private Provider<SchedulerProvider> schedulersProvider;

  public ExchangeQuotePresenterFactory(Provider<RateLookupUseCase> quoteUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.quoteUseCaseProvider = quoteUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ExchangeQuotePresenter get() {
    return create();
  }

  public ExchangeQuotePresenter create() {
    return ExchangeQuotePresenterFactory.createWithProviders(quoteUseCaseProvider, schedulersProvider);
  }

  public static ExchangeQuotePresenter createWithProviders(
      Provider<RateLookupUseCase> quoteUseCaseProvider, Provider<SchedulerProvider> schedulersProvider) {
    // No MemberInjector step follows, because ExchangeQuotePresenter takes both of its
    // dependencies through its constructor and does not extend BasePresenter.
    return ExchangeQuotePresenterFactory.newInstance(quoteUseCaseProvider.get(), schedulersProvider.get());
  }

  public static ExchangeQuotePresenter newInstance(RateLookupUseCase quoteUseCase,
      SchedulerProvider schedulers) {
    return new ExchangeQuotePresenter(quoteUseCase, schedulers);
  }
}
